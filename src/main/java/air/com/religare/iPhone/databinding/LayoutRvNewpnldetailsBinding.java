/*
 * Holds typed references to the views of layout_rv_newpnldetails: one ConstraintLayout and
 * eighteen TextViews. The static bind and inflate methods route through ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with this layout's id, then cast the result to this type. The
 * no-component overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads that take it explicitly. Because the fields are final, only the protected
 * constructor can set them, from views a subclass has already located.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutRvNewpnldetailsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutRowData;
    @NonNull
    public final TextView tvAvgbuyprice;
    @NonNull
    public final TextView tvAvgbuypriceVal;
    @NonNull
    public final TextView tvAvgsellprice;
    @NonNull
    public final TextView tvAvgsellpriceVal;
    @NonNull
    public final TextView tvBuydate;
    @NonNull
    public final TextView tvOpType;
    @NonNull
    public final TextView tvOveralgnlval;
    @NonNull
    public final TextView tvQtyVal;
    @NonNull
    public final TextView tvSelldate;
    @NonNull
    public final TextView tvSellvalue;
    @NonNull
    public final TextView tvStrAvgbuyprice;
    @NonNull
    public final TextView tvStrAvgbuypriceVal;
    @NonNull
    public final TextView tvStrAvgselldate;
    @NonNull
    public final TextView tvStrBuydate;
    @NonNull
    public final TextView tvStrGnl;
    @NonNull
    public final TextView tvStrQty;
    @NonNull
    public final TextView tvStrSelldate;
    @NonNull
    public final TextView tvStrStrike;

    /**
     * Wraps a view that was already inflated from layout_rv_newpnldetails; the view is not
     * inflated again.
     */
    public static LayoutRvNewpnldetailsBinding bind(@NonNull View rootView) {
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutRvNewpnldetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates without a parent, so the result
        // is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Mirrors LayoutInflater.inflate: when attachToRoot is true the new view is added to root, and
     * when false, root only supplies layout parameters.
     */
    @NonNull
    public static LayoutRvNewpnldetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRvNewpnldetailsBinding bind(@NonNull View rootView,
            @Nullable Object component) {
        // The cast assumes the binding returned for R.layout.layout_rv_newpnldetails is a
        // LayoutRvNewpnldetailsBinding.
        return (LayoutRvNewpnldetailsBinding) ViewDataBinding.bind(component, rootView,
                R.layout.layout_rv_newpnldetails);
    }

    @NonNull
    @Deprecated
    public static LayoutRvNewpnldetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal both inflates the layout and builds its binding, so the views are looked
        // up once here rather than on every access.
        return (LayoutRvNewpnldetailsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_rv_newpnldetails, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutRvNewpnldetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null parent and false means the caller must place getRoot() in a container
        // itself.
        return (LayoutRvNewpnldetailsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_rv_newpnldetails, null, false, component);
    }

    /**
     * Each view argument is stored in the field of the same name, in parameter order. A subclass
     * that swaps two arguments compiles without error but leaves, for example, tvBuydate pointing
     * at the wrong TextView.
     */
    protected LayoutRvNewpnldetailsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout layoutRowData, TextView tvAvgbuyprice,
            TextView tvAvgbuypriceVal, TextView tvAvgsellprice, TextView tvAvgsellpriceVal,
            TextView tvBuydate, TextView tvOpType, TextView tvOveralgnlval, TextView tvQtyVal,
            TextView tvSelldate, TextView tvSellvalue, TextView tvStrAvgbuyprice,
            TextView tvStrAvgbuypriceVal, TextView tvStrAvgselldate, TextView tvStrBuydate,
            TextView tvStrGnl, TextView tvStrQty, TextView tvStrSelldate, TextView tvStrStrike) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRowData=layoutRowData;    this.tvAvgbuyprice=tvAvgbuyprice;    this.tvAvgbuypriceVal=tvAvgbuypriceVal;    this.tvAvgsellprice=tvAvgsellprice;    this.tvAvgsellpriceVal=tvAvgsellpriceVal;    this.tvBuydate=tvBuydate;    this.tvOpType=tvOpType;    this.tvOveralgnlval=tvOveralgnlval;    this.tvQtyVal=tvQtyVal;    this.tvSelldate=tvSelldate;    this.tvSellvalue=tvSellvalue;    this.tvStrAvgbuyprice=tvStrAvgbuyprice;    this.tvStrAvgbuypriceVal=tvStrAvgbuypriceVal;    this.tvStrAvgselldate=tvStrAvgselldate;    this.tvStrBuydate=tvStrBuydate;    this.tvStrGnl=tvStrGnl;    this.tvStrQty=tvStrQty;    this.tvStrSelldate=tvStrSelldate;    this.tvStrStrike=tvStrStrike;}
}
