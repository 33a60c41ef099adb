/*
 * Binds the fb_manage_funds_fragment layout: a RelativeLayout root holding a RecyclerView, a
 * ProgressBar, several TextViews and an included profile layout. inflate creates the tree and
 * passes it to bind, which searches each required id in turn. bind builds a nested
 * TopListMyProfileBinding from the included view as soon as that view is found, and constructs
 * this class only at the end. The first id that cannot be found stops bind with a
 * NullPointerException carrying that id's resource name, so a returned binding holds every field
 * non-null.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FbManageFundsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View grayLine;

  /**
   * Nested binding for the included profile layout; its views are reached through this object, not
   * through a plain view field.
   */
  @NonNull
  public final TopListMyProfileBinding includeProfile;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutInfo;

  @NonNull
  public final RecyclerView manageFundsRecylerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtAvailableMarginValue;

  @NonNull
  public final TextView txtCashAvailableValue;

  @NonNull
  public final TextView txtModifyRequest;

  @NonNull
  public final TextView txtViewTransactionHistory;

  private FbManageFundsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull View grayLine,
      @NonNull TopListMyProfileBinding includeProfile, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayoutInfo, @NonNull RecyclerView manageFundsRecylerView,
      @NonNull ProgressBar progressBar, @NonNull TextView txtAvailableMarginValue,
      @NonNull TextView txtCashAvailableValue, @NonNull TextView txtModifyRequest,
      @NonNull TextView txtViewTransactionHistory) {
    this.rootView = rootView;
    this.grayLine = grayLine;
    this.includeProfile = includeProfile;
    this.linearLayout = linearLayout;
    this.linearLayoutInfo = linearLayoutInfo;
    this.manageFundsRecylerView = manageFundsRecylerView;
    this.progressBar = progressBar;
    this.txtAvailableMarginValue = txtAvailableMarginValue;
    this.txtCashAvailableValue = txtCashAvailableValue;
    this.txtModifyRequest = txtModifyRequest;
    this.txtViewTransactionHistory = txtViewTransactionHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbManageFundsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbManageFundsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so the returned binding always wraps
    // the layout root. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fb_manage_funds_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbManageFundsFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is rewritten before every lookup, so a break leaves the last searched id for the message.
    // For example, if progress_bar is absent, the lookups after it never run and the message names
    // progress_bar.
    missingId: {
      id = R.id.gray_line;
      View grayLine = ViewBindings.findChildViewById(rootView, id);
      if (grayLine == null) {
        break missingId;
      }

      id = R.id.include_profile;
      View includeProfile = ViewBindings.findChildViewById(rootView, id);
      if (includeProfile == null) {
        break missingId;
      }
      // The nested bind runs between lookups, so anything it throws stops this bind before
      // linearLayout and the later ids are checked.
      TopListMyProfileBinding binding_includeProfile = TopListMyProfileBinding.bind(includeProfile);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout_info;
      LinearLayout linearLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutInfo == null) {
        break missingId;
      }

      id = R.id.manage_funds_recyler_view;
      // The RecyclerView is stored exactly as found; this binding sets no adapter or layout
      // manager on it.
      RecyclerView manageFundsRecylerView = ViewBindings.findChildViewById(rootView, id);
      if (manageFundsRecylerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_available_margin_value;
      TextView txtAvailableMarginValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableMarginValue == null) {
        break missingId;
      }

      id = R.id.txt_cash_available_value;
      TextView txtCashAvailableValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCashAvailableValue == null) {
        break missingId;
      }

      id = R.id.txt_modify_request;
      TextView txtModifyRequest = ViewBindings.findChildViewById(rootView, id);
      if (txtModifyRequest == null) {
        break missingId;
      }

      id = R.id.txt_view_transaction_history;
      TextView txtViewTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtViewTransactionHistory == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException for any other root type, after all
      // child lookups have passed.
      return new FbManageFundsFragmentBinding((RelativeLayout) rootView, grayLine,
          binding_includeProfile, linearLayout, linearLayoutInfo, manageFundsRecylerView,
          progressBar, txtAvailableMarginValue, txtCashAvailableValue, txtModifyRequest,
          txtViewTransactionHistory);
    }
    // getResourceName turns the numeric id into its full package, type and name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
