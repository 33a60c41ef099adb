/*
 * Base binding for the top_list_detail_item_fb row layout. It exposes fifteen views as final
 * fields and holds the bound TopGainLoseScript in mGainerLoser, leaving writes to the subclass's
 * setGainerLoser. The static inflate and bind methods go through the data binding library with the
 * default component, which builds the binding for that layout and returns it typed as this class.
 * The overloads that take a component are marked deprecated and are the ones the others delegate
 * to.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.offLogin.TopGainLoseScript;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TopGainLoseDataBinding extends ViewDataBinding {
  @NonNull
  public final View dragHandle;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final FrameLayout layoutContainerOuter;

  @NonNull
  public final LinearLayout layoutRowData;

  @NonNull
  public final TextView marketId;

  @NonNull
  public final TextView marketLable;

  @NonNull
  public final TextView marketName;

  @NonNull
  public final TextView textNoData;

  @NonNull
  public final TextView tvCommunicationLtd;

  @NonNull
  public final TextView tvCommunicationPercentage;

  @NonNull
  public final TextView tvCommunicationValue;

  @NonNull
  public final TextView tvReliance;

  @NonNull
  public final TextView tvRelianceValue;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvVolumeNumber;

  @Bindable
  protected TopGainLoseScript mGainerLoser;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already looked up from the layout.
   */
  protected TopGainLoseDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dragHandle, FrameLayout layoutContainer, FrameLayout layoutContainerOuter,
      LinearLayout layoutRowData, TextView marketId, TextView marketLable, TextView marketName,
      TextView textNoData, TextView tvCommunicationLtd, TextView tvCommunicationPercentage,
      TextView tvCommunicationValue, TextView tvReliance, TextView tvRelianceValue,
      TextView tvVolume, TextView tvVolumeNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragHandle = dragHandle;
    this.layoutContainer = layoutContainer;
    this.layoutContainerOuter = layoutContainerOuter;
    this.layoutRowData = layoutRowData;
    this.marketId = marketId;
    this.marketLable = marketLable;
    this.marketName = marketName;
    this.textNoData = textNoData;
    this.tvCommunicationLtd = tvCommunicationLtd;
    this.tvCommunicationPercentage = tvCommunicationPercentage;
    this.tvCommunicationValue = tvCommunicationValue;
    this.tvReliance = tvReliance;
    this.tvRelianceValue = tvRelianceValue;
    this.tvVolume = tvVolume;
    this.tvVolumeNumber = tvVolumeNumber;
  }

  @Nullable
  public TopGainLoseScript getGainerLoser() {
    return mGainerLoser;
  }

  /**
   * The implementation stores the value, sets a dirty bit and schedules a rebind; the views change
   * only once bindings execute.
   */
  public abstract void setGainerLoser(@Nullable TopGainLoseScript gainerLoser);

  @NonNull
  public static TopGainLoseDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, which may be null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopGainLoseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<TopGainLoseDataBinding>inflateInternal(inflater, R.layout.top_list_detail_item_fb, null, false, component);
  }

  @NonNull
  public static TopGainLoseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopGainLoseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the row is added to root as part of inflation.
    return ViewDataBinding.<TopGainLoseDataBinding>inflateInternal(inflater, R.layout.top_list_detail_item_fb, root, attachToRoot, component);
  }

  public static TopGainLoseDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopGainLoseDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from top_list_detail_item_fb, since the binding is
    // resolved for that layout id.
    return (TopGainLoseDataBinding)bind(component, view, R.layout.top_list_detail_item_fb);
  }
}
