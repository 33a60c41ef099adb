/*
 * Binds a layout holding a progress bar and a RecyclerView to typed fields. inflate builds the
 * view tree and passes it to bind. bind looks up both children by id, in order, and returns a
 * holder with them and the RelativeLayout root, or throws naming the first id it did not find.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCgManageFundsPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressbarOverview;

  @NonNull
  public final RecyclerView rvAddWithdrawFunds;

  private FragmentCgManageFundsPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressbarOverview, @NonNull RecyclerView rvAddWithdrawFunds) {
    this.rootView = rootView;
    this.progressbarOverview = progressbarOverview;
    this.rvAddWithdrawFunds = rvAddWithdrawFunds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCgManageFundsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCgManageFundsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the returned view as the inflated layout,
    // with parent only supplying layout parameters; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cg_manage_funds_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCgManageFundsPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, progressbar_overview first; if both views are absent, the
    // message names progressbar_overview.
    missingId: {
      id = R.id.progressbar_overview;
      ProgressBar progressbarOverview = ViewBindings.findChildViewById(rootView, id);
      if (progressbarOverview == null) {
        break missingId;
      }

      id = R.id.rv_add_withdraw_funds;
      RecyclerView rvAddWithdrawFunds = ViewBindings.findChildViewById(rootView, id);
      if (rvAddWithdrawFunds == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCgManageFundsPagerBinding((RelativeLayout) rootView, progressbarOverview,
          rvAddWithdrawFunds);
    }
    // id still holds the value set just before the failed lookup, so the message names the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
