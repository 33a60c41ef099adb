/*
 * Holds the views of one child row in the holdings list for the layout
 * layout_holding_non_poa_item_child, together with the DematData record that row shows. Callers
 * create it through the static inflate or bind overloads, and all of them end in ViewDataBinding's
 * inflateInternal or bind for that layout. The overloads without a component pass
 * DataBindingUtil's default component. Once created, the row gets its record through setDematData,
 * which a concrete subclass implements so the row's text views are refreshed from it.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.DematHoldingReponse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class NonPOAHoldingListItemChildDataBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHoldingQuickBuy;

  @NonNull
  public final EditText edtxtHoldingQuantity;

  @NonNull
  public final ImageView ivSetQty;

  @NonNull
  public final LinearLayout layoutHoldingDetails;

  @NonNull
  public final LinearLayout layoutHoldingMinusBtn;

  @NonNull
  public final LinearLayout llMidFunction;

  @NonNull
  public final TextView txtQuantity;

  /**
   * The record behind the row, returned as is by getDematData; it stays null until a setter
   * assigns it.
   */
  @Bindable
  protected DematHoldingReponse.DematData mDematData;

  /**
   * The views arrive already located, so every public view field can be final and set once;
   * _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected NonPOAHoldingListItemChildDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnHoldingQuickBuy, EditText edtxtHoldingQuantity,
      ImageView ivSetQty, LinearLayout layoutHoldingDetails, LinearLayout layoutHoldingMinusBtn,
      LinearLayout llMidFunction, TextView txtQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHoldingQuickBuy = btnHoldingQuickBuy;
    this.edtxtHoldingQuantity = edtxtHoldingQuantity;
    this.ivSetQty = ivSetQty;
    this.layoutHoldingDetails = layoutHoldingDetails;
    this.layoutHoldingMinusBtn = layoutHoldingMinusBtn;
    this.llMidFunction = llMidFunction;
    this.txtQuantity = txtQuantity;
  }

  /**
   * Left abstract so that inflate and bind can return this base type while a concrete subclass
   * stores the record and schedules the refresh.
   */
  public abstract void setDematData(@Nullable DematHoldingReponse.DematData dematData);

  @Nullable
  public DematHoldingReponse.DematData getDematData() {
    return mDematData;
  }

  @NonNull
  public static NonPOAHoldingListItemChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NonPOAHoldingListItemChildDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NonPOAHoldingListItemChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; attachToRoot is passed on unchanged, and root may be null
    // when the view is not to be attached anywhere.
    return ViewDataBinding.<NonPOAHoldingListItemChildDataBinding>inflateInternal(inflater, R.layout.layout_holding_non_poa_item_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NonPOAHoldingListItemChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NonPOAHoldingListItemChildDataBinding>inflateInternal(inflater, R.layout.layout_holding_non_poa_item_child, null, false, component);
  }

  public static NonPOAHoldingListItemChildDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NonPOAHoldingListItemChildDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one; the result of
    // ViewDataBinding.bind is cast to this type.
    return (NonPOAHoldingListItemChildDataBinding)bind(component, view, R.layout.layout_holding_non_poa_item_child);
  }
}
