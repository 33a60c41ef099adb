/*
 * Binds the gainers and losers panel: a FrameLayout root with a gainers block and a losers block,
 * each paired with a value text and a percentage-change text, plus a RecyclerView. Both a fresh
 * inflation and an existing root pass through bind, which looks up the seven children one after
 * another. The binding is built only when all seven are present; the first absent view stops the
 * search and is named in the thrown exception.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCgGainLossBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * These are the containers for the two sides; their text views are bound as separate fields, all
   * searched from rootView rather than through these layouts.
   */
  @NonNull
  public final LinearLayout layoutGainers;

  @NonNull
  public final LinearLayout layoutLosers;

  @NonNull
  public final RecyclerView recyclerGainLoss;

  @NonNull
  public final TextView txtGainerPercentageChange;

  @NonNull
  public final TextView txtGainerValue;

  @NonNull
  public final TextView txtLosersPercentageChange;

  @NonNull
  public final TextView txtLosersValue;

  /**
   * Private, so only bind can create an instance, and only after every lookup has succeeded.
   */
  private FragmentCgGainLossBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutGainers, @NonNull LinearLayout layoutLosers,
      @NonNull RecyclerView recyclerGainLoss, @NonNull TextView txtGainerPercentageChange,
      @NonNull TextView txtGainerValue, @NonNull TextView txtLosersPercentageChange,
      @NonNull TextView txtLosersValue) {
    this.rootView = rootView;
    this.layoutGainers = layoutGainers;
    this.layoutLosers = layoutLosers;
    this.recyclerGainLoss = recyclerGainLoss;
    this.txtGainerPercentageChange = txtGainerPercentageChange;
    this.txtGainerValue = txtGainerValue;
    this.txtLosersPercentageChange = txtLosersPercentageChange;
    this.txtLosersValue = txtLosersValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCgGainLossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCgGainLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root may take layout parameters from the parent but is attached only by the addView
    // below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cg_gain_loss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCgGainLossBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; for example, if txt_gainer_value is missing, the block breaks
    // with id set to it, the two later lookups are skipped, and the message reports that name.
    missingId: {
      id = R.id.layout_gainers;
      LinearLayout layoutGainers = ViewBindings.findChildViewById(rootView, id);
      if (layoutGainers == null) {
        break missingId;
      }

      id = R.id.layout_losers;
      LinearLayout layoutLosers = ViewBindings.findChildViewById(rootView, id);
      if (layoutLosers == null) {
        break missingId;
      }

      id = R.id.recycler_gain_loss;
      RecyclerView recyclerGainLoss = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGainLoss == null) {
        break missingId;
      }

      id = R.id.txt_gainer_percentage_change;
      TextView txtGainerPercentageChange = ViewBindings.findChildViewById(rootView, id);
      if (txtGainerPercentageChange == null) {
        break missingId;
      }

      id = R.id.txt_gainer_value;
      TextView txtGainerValue = ViewBindings.findChildViewById(rootView, id);
      if (txtGainerValue == null) {
        break missingId;
      }

      id = R.id.txt_losers_percentage_change;
      TextView txtLosersPercentageChange = ViewBindings.findChildViewById(rootView, id);
      if (txtLosersPercentageChange == null) {
        break missingId;
      }

      id = R.id.txt_losers_value;
      TextView txtLosersValue = ViewBindings.findChildViewById(rootView, id);
      if (txtLosersValue == null) {
        break missingId;
      }

      return new FragmentCgGainLossBinding((FrameLayout) rootView, layoutGainers, layoutLosers,
          recyclerGainLoss, txtGainerPercentageChange, txtGainerValue, txtLosersPercentageChange,
          txtLosersValue);
    }
    // getResourceName turns the numeric ID into its resource name so the error message is
    // readable; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
