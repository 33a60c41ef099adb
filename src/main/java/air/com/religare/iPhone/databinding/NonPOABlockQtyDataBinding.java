/*
 * Exposes the views of layout_non_poa_block_qty_item together with two bindable variables: a
 * checked flag and a demat holding record. The views are a checkbox, a quantity edit box with
 * minus and plus icons, text views for scrip name, segment, last traded time and a quote button,
 * and two containers. The setters are abstract, and a subclass stores each value, marks it dirty
 * and schedules a rebind. The getters only return the stored fields. The inflate and bind
 * overloads resolve the default component and pass the layout id to the base class helpers.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.DematHoldingReponse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class NonPOABlockQtyDataBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbBlockHolding;

  @NonNull
  public final AppCompatEditText etQtyToBlock;

  @NonNull
  public final ImageView ivMinusQty;

  @NonNull
  public final ImageView ivPlusQty;

  @NonNull
  public final TextView lastTradedTime;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutHoldingParent;

  @NonNull
  public final TextView tvGetQuoteBtn;

  @NonNull
  public final TextView tvSegmentName;

  @NonNull
  public final TextView txtScripName;

  /**
   * Boxed, so null can be stored. The subclass shows null as unchecked.
   */
  @Bindable
  protected Boolean mIsChecked;

  /**
   * May be null; the subclass then binds default values in place of the record's fields.
   */
  @Bindable
  protected DematHoldingReponse.DematData mDematData;

  /**
   * Each view argument is assigned to its public final field. The subclass decides which inflated
   * view goes into which parameter.
   */
  protected NonPOABlockQtyDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbBlockHolding, AppCompatEditText etQtyToBlock, ImageView ivMinusQty,
      ImageView ivPlusQty, TextView lastTradedTime, LinearLayout layoutContainer,
      LinearLayout layoutHoldingParent, TextView tvGetQuoteBtn, TextView tvSegmentName,
      TextView txtScripName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbBlockHolding = cbBlockHolding;
    this.etQtyToBlock = etQtyToBlock;
    this.ivMinusQty = ivMinusQty;
    this.ivPlusQty = ivPlusQty;
    this.lastTradedTime = lastTradedTime;
    this.layoutContainer = layoutContainer;
    this.layoutHoldingParent = layoutHoldingParent;
    this.tvGetQuoteBtn = tvGetQuoteBtn;
    this.tvSegmentName = tvSegmentName;
    this.txtScripName = txtScripName;
  }

  /**
   * Implementations store the value and schedule a rebind rather than updating the checkbox at
   * once.
   */
  public abstract void setIsChecked(@Nullable Boolean IsChecked);

  @Nullable
  public Boolean getIsChecked() {
    return mIsChecked;
  }

  /**
   * Implementations schedule a rebind of every view that shows a field of the record.
   */
  public abstract void setDematData(@Nullable DematHoldingReponse.DematData DematData);

  @Nullable
  public DematHoldingReponse.DematData getDematData() {
    return mDematData;
  }

  @NonNull
  public static NonPOABlockQtyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NonPOABlockQtyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<NonPOABlockQtyDataBinding>inflateInternal(inflater, R.layout.layout_non_poa_block_qty_item, root, attachToRoot, component);
  }

  @NonNull
  public static NonPOABlockQtyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NonPOABlockQtyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<NonPOABlockQtyDataBinding>inflateInternal(inflater, R.layout.layout_non_poa_block_qty_item, null, false, component);
  }

  public static NonPOABlockQtyDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NonPOABlockQtyDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, after the base class checks it against this layout
    // id.
    return (NonPOABlockQtyDataBinding)bind(component, view, R.layout.layout_non_poa_block_qty_item);
  }
}
