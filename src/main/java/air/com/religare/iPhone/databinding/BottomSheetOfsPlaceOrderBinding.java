/*
 * Declares the view references, the two nested layout bindings and the bindable ofsData value of
 * the OFS place-order bottom sheet, plus factory methods that inflate or attach its layout. A
 * concrete subclass supplies the views through the protected constructor and implements
 * setOfsData, while getOfsData reads mOfsData back. Each inflate and bind overload without a
 * component argument fills in DataBindingUtil's default component and forwards to a deprecated
 * overload. That overload names the bottom_sheet_ofs_place_order layout and casts the result to
 * this type.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.markets.mvvm.model.ActiveOFSModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetOfsPlaceOrderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btCancel;
    @NonNull
    public final AppCompatButton btProceed;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final AppCompatEditText etPrice;
    @NonNull
    public final AppCompatEditText etQty;
    @NonNull
    public final ImageView imageView6;
    /**
     * This is a nested binding for the included order-confirmation layout, not a view, so its own
     * views are reached through its fields.
     */
    @NonNull
    public final LayoutOfsOrderConfirmationBinding layoutOfsOrderConfirm;
    /**
     * A nested binding for the included order-status layout, reached the same way as the
     * confirmation binding.
     */
    @NonNull
    public final LayoutOfsOrderStatusBinding layoutOfsOrderStatus;
    @NonNull
    public final ConstraintLayout layoutPlaceOrder;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final LinearLayout llROI;
    @NonNull
    public final TextView textView42;
    @NonNull
    public final TextView textView43;
    @NonNull
    public final TextView textView44;
    @NonNull
    public final TextView tvAllocationDate;
    @NonNull
    public final TextView tvCloses;
    @NonNull
    public final TextView tvCompanyName;
    @NonNull
    public final TextView tvEffectiveYield;
    @NonNull
    public final TextView tvExchange;
    @NonNull
    public final TextView tvIssueDate;
    @NonNull
    public final TextView tvModify;
    @NonNull
    public final TextView tvOpening;
    @NonNull
    public final View view11;
    @NonNull
    public final View view12;
    @Bindable
    protected ActiveOFSModel.Result mOfsData;

    /**
     * The parameter order must match the order in which the subclass passes the mapped views.
     * Swapping two parameters of the same type still compiles but wires the wrong view to a field.
     */
    protected BottomSheetOfsPlaceOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btCancel
        , AppCompatButton btProceed
        , AppCompatCheckBox checkBox
        , AppCompatEditText etPrice
        , AppCompatEditText etQty
        , ImageView imageView6
        , LayoutOfsOrderConfirmationBinding layoutOfsOrderConfirm
        , LayoutOfsOrderStatusBinding layoutOfsOrderStatus
        , ConstraintLayout layoutPlaceOrder
        , LinearLayout llPrice
        , LinearLayout llROI
        , TextView textView42
        , TextView textView43
        , TextView textView44
        , TextView tvAllocationDate
        , TextView tvCloses
        , TextView tvCompanyName
        , TextView tvEffectiveYield
        , TextView tvExchange
        , TextView tvIssueDate
        , TextView tvModify
        , TextView tvOpening
        , View view11
        , View view12
    ) {
        // The base class keeps the component, the root and the count of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btCancel = btCancel;
        this.btProceed = btProceed;
        this.checkBox = checkBox;
        this.etPrice = etPrice;
        this.etQty = etQty;
        this.imageView6 = imageView6;
        this.layoutOfsOrderConfirm = layoutOfsOrderConfirm;
        this.layoutOfsOrderStatus = layoutOfsOrderStatus;
        this.layoutPlaceOrder = layoutPlaceOrder;
        this.llPrice = llPrice;
        this.llROI = llROI;
        this.textView42 = textView42;
        this.textView43 = textView43;
        this.textView44 = textView44;
        this.tvAllocationDate = tvAllocationDate;
        this.tvCloses = tvCloses;
        this.tvCompanyName = tvCompanyName;
        this.tvEffectiveYield = tvEffectiveYield;
        this.tvExchange = tvExchange;
        this.tvIssueDate = tvIssueDate;
        this.tvModify = tvModify;
        this.tvOpening = tvOpening;
        this.view11 = view11;
        this.view12 = view12;
    }

    /**
     * Left to the concrete binding; the annotation allows null.
     */
    public abstract void setOfsData(@Nullable ActiveOFSModel.Result ofsData);

    /**
     * Returns the value last stored in mOfsData, which stays null until one is set.
     */
    @Nullable
    public ActiveOFSModel.Result getOfsData() {
        return mOfsData;
    }

    @NonNull
    public static BottomSheetOfsPlaceOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This overload inflates with no parent and without attaching, so the caller must add the
     * returned root view itself.
     */
    @NonNull
    public static BottomSheetOfsPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BottomSheetOfsPlaceOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BottomSheetOfsPlaceOrderBinding) ViewDataBinding.inflateInternal(inflater, air.com.religare.iPhone.R.layout.bottom_sheet_ofs_place_order, null, false, component);
    }
    /**
     * Here root and attachToRoot go straight to inflateInternal, which inflates
     * bottom_sheet_ofs_place_order and returns its binding cast to this type.
     */
    @Deprecated
    @NonNull
    public static BottomSheetOfsPlaceOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BottomSheetOfsPlaceOrderBinding) ViewDataBinding.inflateInternal(inflater, air.com.religare.iPhone.R.layout.bottom_sheet_ofs_place_order, root, attachToRoot, component);
    }
    /**
     * Attaches to a view already inflated from bottom_sheet_ofs_place_order, using the default
     * component.
     */
    public static BottomSheetOfsPlaceOrderBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BottomSheetOfsPlaceOrderBinding bind(@NonNull View view, @Nullable Object component) {
        return (BottomSheetOfsPlaceOrderBinding) ViewDataBinding.bind(component, view, air.com.religare.iPhone.R.layout.bottom_sheet_ofs_place_order);
    }
}
