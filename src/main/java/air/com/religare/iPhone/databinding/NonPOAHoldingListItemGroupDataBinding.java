/*
 * Holds the views of one group header row for layout_non_poa_holding_group_item: a checkbox, two
 * containers and the scrip name text. It also carries two bound values, the DematData record and
 * an isChecked flag. The static inflate and bind overloads create it through ViewDataBinding for
 * this layout and use DataBindingUtil's default component when none is given. Callers set the
 * record and the flag through the abstract setters, which a concrete subclass implements to
 * refresh the row.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.DematHoldingReponse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class NonPOAHoldingListItemGroupDataBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbBlockHolding;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutHoldingParent;

  @NonNull
  public final TextView txtScripName;

  /**
   * It is boxed, so it may be null; the concrete binding reads it with ViewDataBinding.safeUnbox,
   * which turns null into false for the checkbox.
   */
  @Bindable
  protected Boolean mIsChecked;

  /**
   * It stays null until setDematData runs; getDematData returns it unchanged.
   */
  @Bindable
  protected DematHoldingReponse.DematData mDematData;

  /**
   * The views arrive already located, so each public view field is final and assigned once;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected NonPOAHoldingListItemGroupDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cbBlockHolding, LinearLayout layoutContainer,
      LinearLayout layoutHoldingParent, TextView txtScripName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbBlockHolding = cbBlockHolding;
    this.layoutContainer = layoutContainer;
    this.layoutHoldingParent = layoutHoldingParent;
    this.txtScripName = txtScripName;
  }

  /**
   * Abstract so that inflate and bind can return this base type; the concrete subclass stores the
   * flag and schedules a refresh.
   */
  public abstract void setIsChecked(@Nullable Boolean isChecked);

  @Nullable
  public Boolean getIsChecked() {
    return mIsChecked;
  }

  public abstract void setDematData(@Nullable DematHoldingReponse.DematData dematData);

  @Nullable
  public DematHoldingReponse.DematData getDematData() {
    return mDematData;
  }

  @NonNull
  public static NonPOAHoldingListItemGroupDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NonPOAHoldingListItemGroupDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NonPOAHoldingListItemGroupDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; root may be null, and then nothing is attached.
    return ViewDataBinding.<NonPOAHoldingListItemGroupDataBinding>inflateInternal(inflater, R.layout.layout_non_poa_holding_group_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NonPOAHoldingListItemGroupDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NonPOAHoldingListItemGroupDataBinding>inflateInternal(inflater, R.layout.layout_non_poa_holding_group_item, null, false, component);
  }

  public static NonPOAHoldingListItemGroupDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NonPOAHoldingListItemGroupDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of creating one; the result of
    // ViewDataBinding.bind is cast to this type.
    return (NonPOAHoldingListItemGroupDataBinding)bind(component, view, R.layout.layout_non_poa_holding_group_item);
  }
}
