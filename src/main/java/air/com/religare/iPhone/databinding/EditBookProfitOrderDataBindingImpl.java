/*
 * Binds a CgPlaceOrder to the edit-book-profit dialog. setPlaceOrder stores the order, sets dirty
 * bit 0x1 and asks for a rebind. executeBindings then reads the order's SID, BS, P_PL and P_PH to
 * color and tint the OK button, limit the price field's input by SID, and fill the price-range
 * text. The dirty bits are shared state guarded by synchronizing on the binding, and bit 0x2 means
 * everything must be rebound. One reusable OnLayoutChangeListenerImpl passes layout changes of two
 * text views back to the bound order.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.placeOrder.CgPlaceOrder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class EditBookProfitOrderDataBindingImpl extends EditBookProfitOrderDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that have no binding tag to their slots in the bindings array, so
        // mapBindings can also place the heading (5), the cancel icon (6) and the price layout
        // (7).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_confirmation_head, 5);
        sViewsWithIds.put(R.id.btn_cancel_edit_dialog, 6);
        sViewsWithIds.put(R.id.layout_profit_order_price, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRoot;
    @NonNull
    private final TextView priceRangeText;
    // variables
    private View.OnLayoutChangeListener oldLayoutChangeListener;
    private EditBookProfitOrderDataBindingImpl.OnLayoutChangeListenerImpl layoutChangeListener;

    public EditBookProfitOrderDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 4 come from binding tags in the layout, and 5 to 7 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EditBookProfitOrderDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // The tagged views get their binding tags cleared now that mapBindings has resolved them;
        // the root is tagged again through setRootTag so the binding can be found from it.
        this.btnOk.setTag(null);
        this.editProfitOrderPrice.setTag(null);
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.priceRangeText = (android.widget.TextView) bindings[1];
        this.priceRangeText.setTag(null);
        this.textProfitPriceLabel.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views show the state for a null order right
        // away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for rebinding everything; it replaces the flags rather than ORing
                // into them, and executeBindings treats any bit in 0x3 the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 61 is the generated id of the placeOrder variable; any other id is reported back as not
        // set.
        if (61 == variableId) {
            setPlaceOrder((air.com.religare.iPhone.cloudganga.placeOrder.CgPlaceOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaceOrder(@Nullable air.com.religare.iPhone.cloudganga.placeOrder.CgPlaceOrder PlaceOrder) {
        this.mPlaceOrder = PlaceOrder;
        synchronized(this) {
            // Bit 0x1 marks the order as changed; the lock keeps this OR from racing with
            // executeBindings clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags in one locked step, so a change that arrives during this
            // pass sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read place_order
        CgPlaceOrder placeOrder = mPlaceOrder;
        // Stays null when the order is null, and that later removes the listener from both text
        // views.
        EditBookProfitOrderDataBindingImpl.OnLayoutChangeListenerImpl placeOrderAndroidViewOnLayoutChange = null;
        int btnOkTextColor = 0;
        int placeOrderB_S = 0;
        int placeOrderSID = 0;
        String priceRangeLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {
            float placeOrderP_PL = 0;
            float placeOrderP_PH = 0;
            if (placeOrder != null) {
                // read place_order.SID
                placeOrderSID = placeOrder.SID;
                // One listener instance is created lazily and pointed at each new order, so no new
                // object is made per rebind.
                if (this.layoutChangeListener == null) {
                    this.layoutChangeListener = new OnLayoutChangeListenerImpl();
                }
                placeOrderAndroidViewOnLayoutChange = this.layoutChangeListener.setValue(placeOrder);
                // read place_order.BS
                placeOrderB_S = placeOrder.BS;
                // read place_order.P_PL
                placeOrderP_PL = placeOrder.P_PL;
                // read place_order.P_PH
                placeOrderP_PH = placeOrder.P_PH;
            }

            // is place_order.BS == 1
            boolean placeOrderBSEQ1 = placeOrderB_S == 1;
            // With a null order these format SID 0 and price 0, so the label still shows a range.
            String formattedLowPrice = CgScrip.getFormattedValue(placeOrderSID, placeOrderP_PL);
            String formattedHighPrice = CgScrip.getFormattedValue(placeOrderSID, placeOrderP_PH);
            if((dirtyFlags & 0x3L) != 0) {
                if(placeOrderBSEQ1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // BS == 1 picks app_green; any other BS, including 0 for a null order, picks
            // net_pos_real_unreal_value.
            btnOkTextColor = getColorFromResource(this.btnOk,
                    placeOrderBSEQ1 ? R.color.app_green : R.color.net_pos_real_unreal_value);
            // With formatted bounds L and H, the text is the str_price_range string followed by "
            // (L-H)".
            priceRangeLabel = priceRangeText.getResources().getString(R.string.str_price_range) + " ("
                    + formattedLowPrice + "-" + formattedHighPrice + ")";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnOk.setTextColor(btnOkTextColor);
            CgScrip.setBackgroundColor(this.btnOk, placeOrderB_S);
            CgPlaceOrder.setInputFilter(this.editProfitOrderPrice, placeOrderSID);
            // The adapter removes the previous listener before it adds the new one, so both views
            // must receive the same old listener before oldLayoutChangeListener is overwritten
            // below.
            ViewBindingAdapter.setOnLayoutChangeListener(this.priceRangeText, this.oldLayoutChangeListener,
                    placeOrderAndroidViewOnLayoutChange);
            TextViewBindingAdapter.setText(this.priceRangeText, priceRangeLabel);
            ViewBindingAdapter.setOnLayoutChangeListener(this.textProfitPriceLabel, this.oldLayoutChangeListener,
                    placeOrderAndroidViewOnLayoutChange);
            this.oldLayoutChangeListener = placeOrderAndroidViewOnLayoutChange;
        }
    }
    /**
     * Lets a layout-change listener be bound to a CgPlaceOrder method; the instance holds the
     * current order.
     */
    public static class OnLayoutChangeListenerImpl implements android.view.View.OnLayoutChangeListener{
        private air.com.religare.iPhone.cloudganga.placeOrder.CgPlaceOrder value;
        @Override
        public void onLayoutChange(android.view.View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Passes all eight coordinates to the order unchanged.
            this.value.onLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        }
        public OnLayoutChangeListenerImpl setValue(air.com.religare.iPhone.cloudganga.placeOrder.CgPlaceOrder value) {
            this.value = value; 
            // Returning null for a null order tells the caller to install no listener at all.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
