/*
 * Declares the quick-sell card's binding. It holds the scrip being shown and one public final
 * field for each view the layout names. Its static inflate and bind factories build an instance
 * from R.layout.fb_quick_sell_cardview through the data binding library. A subclass fills the view
 * fields through the protected constructor and implements setScripData;
 * QuickSellCardviewDataBindingImpl is that subclass, and it turns the scrip into texts and
 * colours.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class QuickSellCardviewDataBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Starts null, is read by getScripData, and is written by the subclass's setScripData, which
     * also schedules the rebind.
     */
    @Bindable
    protected air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip mScripData;

    /**
     * Each view argument is stored as given in its matching final field; _localFieldCount goes to
     * ViewDataBinding, and QuickSellCardviewDataBindingImpl passes 0 because it observes no
     * fields.
     */
    protected QuickSellCardviewDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull EditText etxtSellPrice
        , @NonNull EditText etxtSellQuantity
            , @NonNull ImageView imgClose
        , @NonNull LinearLayout layoutMinusBtn
        , @NonNull LinearLayout layoutPlusBtn
        , @NonNull LinearLayout layoutPrice
        , @NonNull Switch switchMarketOrder
        , @NonNull TextView textQuantity
        , @NonNull TextView tvLtp
        , @NonNull TextView tvName
        , @NonNull TextView tvPercentageChange
        , @NonNull TextView tvProfileTwoFactorAuthTitle
        , @NonNull TextView txtPlaceOrderSell
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etxtSellPrice = etxtSellPrice;
        this.etxtSellQuantity = etxtSellQuantity;
        this.imgClose = imgClose;
        this.layoutMinusBtn = layoutMinusBtn;
        this.layoutPlusBtn = layoutPlusBtn;
        this.layoutPrice = layoutPrice;
        this.switchMarketOrder = switchMarketOrder;
        this.textQuantity = textQuantity;
        this.tvLtp = tvLtp;
        this.tvName = tvName;
        this.tvPercentageChange = tvPercentageChange;
        this.tvProfileTwoFactorAuthTitle = tvProfileTwoFactorAuthTitle;
        this.txtPlaceOrderSell = txtPlaceOrderSell;
    }
    @NonNull
    public final EditText etxtSellPrice;
    @NonNull
    public final EditText etxtSellQuantity;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final LinearLayout layoutMinusBtn;
    @NonNull
    public final LinearLayout layoutPlusBtn;
    @NonNull
    public final LinearLayout layoutPrice;
    @NonNull
    public final Switch switchMarketOrder;
    @NonNull
    public final TextView textQuantity;
    @NonNull
    public final TextView tvLtp;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPercentageChange;
    @NonNull
    public final TextView tvProfileTwoFactorAuthTitle;
    @NonNull
    public final TextView txtPlaceOrderSell;
    /**
     * The implementation stores the scrip, sets its dirty bit and requests a rebind; null is
     * allowed.
     */
    public abstract void setScripData(@Nullable air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip scripData);

    @Nullable
    public air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip getScripData() {
        // Returns the last value given to setScripData without refreshing any view.
        return mScripData;
    }

    @NonNull
    public static QuickSellCardviewDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the attachToRoot flag goes through unchanged to the
        // library's inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QuickSellCardviewDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the library returning the binding registered for
        // fb_quick_sell_cardview; component lets a caller supply its own DataBindingComponent in
        // place of the default.
        return (QuickSellCardviewDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fb_quick_sell_cardview, root, attachToRoot, component);
    }
    @NonNull
    public static QuickSellCardviewDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QuickSellCardviewDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Behaves like the four-argument form with a null parent and attaching turned off.
        return (QuickSellCardviewDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fb_quick_sell_cardview, null, false, component);
    }
    public static QuickSellCardviewDataBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of creating new views, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static QuickSellCardviewDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of an inflated fb_quick_sell_cardview.
        return (QuickSellCardviewDataBinding) ViewDataBinding.bind(component, view, R.layout.fb_quick_sell_cardview);
    }
}
