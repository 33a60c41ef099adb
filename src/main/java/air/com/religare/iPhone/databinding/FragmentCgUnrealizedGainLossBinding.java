/*
 * Declares the data-binding base for the unrealized gain/loss layout. It holds typed fields for
 * the gainer and loser summary panels, their count, value and percentage labels, a progress bar, a
 * list and a no-data label. Construction goes through ViewDataBinding, whose inflateInternal and
 * bind pick the binding class for the layout and build it, and the concrete subclass supplies the
 * views. The overloads without a component argument fill in DataBindingUtil's default component
 * and forward to the deprecated overloads that accept one.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCgUnrealizedGainLossBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutUnrealizedGainers;

  @NonNull
  public final LinearLayout layoutUnrealizedLosers;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerUnrealizedGainLoss;

  @NonNull
  public final TextView txtGainer;

  @NonNull
  public final TextView txtGainerCount;

  @NonNull
  public final TextView txtGainerPercentage;

  @NonNull
  public final TextView txtGainerValue;

  @NonNull
  public final TextView txtLosers;

  @NonNull
  public final TextView txtLosersCount;

  @NonNull
  public final TextView txtLosersPercentage;

  @NonNull
  public final TextView txtLosersValue;

  @NonNull
  public final TextView txtNoDataFoundOverview;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the views arrive
   * already resolved by the subclass and are not null-checked here.
   */
  protected FragmentCgUnrealizedGainLossBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutUnrealizedGainers, LinearLayout layoutUnrealizedLosers,
      ProgressBar progressBar, RecyclerView recyclerUnrealizedGainLoss, TextView txtGainer,
      TextView txtGainerCount, TextView txtGainerPercentage, TextView txtGainerValue,
      TextView txtLosers, TextView txtLosersCount, TextView txtLosersPercentage,
      TextView txtLosersValue, TextView txtNoDataFoundOverview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutUnrealizedGainers = layoutUnrealizedGainers;
    this.layoutUnrealizedLosers = layoutUnrealizedLosers;
    this.progressBar = progressBar;
    this.recyclerUnrealizedGainLoss = recyclerUnrealizedGainLoss;
    this.txtGainer = txtGainer;
    this.txtGainerCount = txtGainerCount;
    this.txtGainerPercentage = txtGainerPercentage;
    this.txtGainerValue = txtGainerValue;
    this.txtLosers = txtLosers;
    this.txtLosersCount = txtLosersCount;
    this.txtLosersPercentage = txtLosersPercentage;
    this.txtLosersValue = txtLosersValue;
    this.txtNoDataFoundOverview = txtNoDataFoundOverview;
  }

  @NonNull
  public static FragmentCgUnrealizedGainLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot true and a non-null root, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCgUnrealizedGainLossBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCgUnrealizedGainLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_cg_unrealized_gain_loss and binds it through the
    // data-binding mapper, so the returned object is a subclass instance built for that layout.
    return ViewDataBinding.<FragmentCgUnrealizedGainLossBinding>inflateInternal(inflater, R.layout.fragment_cg_unrealized_gain_loss, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCgUnrealizedGainLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCgUnrealizedGainLossBinding>inflateInternal(inflater, R.layout.fragment_cg_unrealized_gain_loss, null, false, component);
  }

  public static FragmentCgUnrealizedGainLossBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCgUnrealizedGainLossBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells the mapper which binding to create for the view, and the result is cast
    // down to this type.
    return (FragmentCgUnrealizedGainLossBinding)bind(component, view, R.layout.fragment_cg_unrealized_gain_loss);
  }
}
