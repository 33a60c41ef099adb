/*
 * Binds one PositionData to a net-position row: a root FrameLayout plus views for name, LTP,
 * quantity, buy/sell, product, change, previous close, real value, debt tag, segment and alert.
 * setNetPos and invalidateAll set a dirty bit under the object lock and request a rebind.
 * executeBindings later takes a copy of those bits, clears them, derives every display value from
 * the position's fields in one pass, and writes them to the views. Every view is rewritten
 * whenever either bit is set, so there is no partial update. One OnLayoutChangeListenerImpl is
 * kept across binds and pointed at the current position.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.utils.BindingUtils;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.OrderUtils;
import air.com.religare.iPhone.websocket.data.PositionData;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

@SuppressWarnings("unchecked")
public class NewNetPositionGroupDataBindingImpl extends NewNetPositionGroupDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bound expressions are mapped to their slots in the 17-entry
        // bindings array: 14 is the container, 15 the row layout and 16 the name/LTP layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 14);
        sViewsWithIds.put(R.id.layout_row_data, 15);
        sViewsWithIds.put(R.id.rl_name_ltp, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameRoot;
    @NonNull
    private final android.widget.TextView realValueView;
    // variables
    private OnLayoutChangeListenerImpl mNetPosOnLayoutChangeAndroidViewViewOnLayoutChangeListener;

    // old set of listeners
    private View.OnLayoutChangeListener mOldNetPosOnLayoutChangeAndroidViewViewOnLayoutChangeListener;

    // State variables
    private long mDirtyFlags = -1L;
    public NewNetPositionGroupDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the inflated root for 17 views, placing them by sViewsWithIds or by their layout
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root frame and slot 8 the real-value text; the other slots go to the
     * superclass in the order passed.
     */
    private NewNetPositionGroupDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[14]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        // The layout tags served only to find these views during mapping, so they are cleared
        // here.
        this.dragHandle.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.realValueView = (android.widget.TextView) bindings[8];
        this.realValueView.setTag(null);
        this.textBuySell.setTag(null);
        this.textProduct.setTag(null);
        this.textQty.setTag(null);
        this.textRealVal.setTag(null);
        this.tvDebt.setTag(null);
        this.tvLtp.setTag(null);
        this.tvName.setTag(null);
        this.tvPercentageChange.setTag(null);
        this.tvPreviousClose.setTag(null);
        this.tvSegmentName.setTag(null);
        this.txtAlert.setTag(null);
        // Marks the root as belonging to this binding, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the invalidate bit 0x2 is left; the 0x3 mask in
                // executeBindings still matches it, so all views bind even if netPos was never
                // set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1, means a rebind is pending.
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
        // Id 47 is the netPos variable; any other id returns false and changes nothing. A value of
        // another type under id 47 throws ClassCastException at the cast.
        if (47 == variableId) {
            setNetPos((PositionData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNetPos(@Nullable PositionData NetPos) {
        // The field is written before the lock is taken; the 0x1 bit set under the lock is what
        // executeBindings reads. Null is accepted and renders the defaults.
        this.mNetPos = NetPos;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 47 are notified before the rebind is queued.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change ever triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setNetPos that arrives during binding
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PositionData netPos = mNetPos;
        // These are the values used when netPos is null: numbers stay zero and strings stay null,
        // so the helpers below still run with sid 0.
        int netPosSid = 0;
        float netPosGl = 0f;
        float netPosCp = 0f;
        float netPosCv = 0f;
        java.lang.String netPosCmbSid = null;
        java.lang.String netPosPrt = null;
        java.lang.String anpText = null;
        java.lang.String scripName = null;
        java.lang.String productType = null;
        java.lang.String quantityText = null;
        java.lang.String ltpText = null;
        java.lang.String percentageChangeText = null;
        java.lang.String previousCloseText = null;
        java.lang.String segmentName = null;
        java.lang.String buySellText = null;
        int buySellVisibility = 0;
        int debtVisibility = 0;
        int buySellColor = 0;
        int dragHandleColor = 0;
        OnLayoutChangeListenerImpl netPosOnLayoutChangeListener = null;

        // Either a new position (0x1) or a full invalidate (0x2) recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String netPosSy = null;
            java.lang.String netPosSe = null;
            java.lang.String netPosDe = null;
            float netPosAnp = 0f;
            float netPosLtp = 0f;
            int netPosTn = 0;
            int netPosQty = 0;

            // A null position leaves every local at its default and netPosOnLayoutChangeListener
            // null, so the adapter later removes the previous listener from tvName without adding
            // one.
            if (netPos != null) {
                netPosCmbSid = netPos.CMB_SID;
                netPosSy = netPos.SY;
                netPosSe = netPos.SE;
                netPosAnp = netPos.ANP;
                netPosTn = netPos.TN;
                netPosSid = netPos.SID;
                netPosGl = netPos.GL;
                netPosDe = netPos.DE;
                netPosQty = netPos.QTY;
                // reuse one listener wrapper and point it at the current position
                OnLayoutChangeListenerImpl listenerImpl = this.mNetPosOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
                if (listenerImpl == null) {
                    listenerImpl = new OnLayoutChangeListenerImpl();
                    this.mNetPosOnLayoutChangeAndroidViewViewOnLayoutChangeListener = listenerImpl;
                }
                // setValue returns the same wrapper for a non-null position, so after the first
                // bind the old and new listeners are one instance.
                netPosOnLayoutChangeListener = listenerImpl.setValue(netPos);
                netPosCp = netPos.CP;
                netPosCv = netPos.CV;
                netPosPrt = netPos.PRT;
                netPosLtp = netPos.LTP;
            }

            // Every formatter and helper receives the sid alongside its value.
            boolean netPosIsDebtStock = CgUtils.isDebtStock(netPosSid, netPosSe, netPosTn);
            anpText = CgScrip.getFormattedValue(netPosSid, netPosAnp);
            java.lang.String scripIdText = String.valueOf(netPosSid);
            // Zero counts as a gain: a GL of 0 gives the green handle.
            boolean netPosGlPositive = netPosGl >= 0.0;
            scripName = CgUtils.setScripName(netPosSid, netPosSy, netPosSe, netPosDe, netPosTn);
            // The sign of the quantity gives the direction. QTY -5 shows "5" with SELL, QTY 12
            // shows "12" with BUY, and QTY 0 hides the buy/sell label.
            int absQty = Math.abs(netPosQty);
            boolean netPosQtyZero = netPosQty == 0;
            boolean netPosIsBuy = netPosQty > 0;
            java.lang.String percentageValue = CgScrip.getFormattedValue(netPosSid, netPosCp);
            previousCloseText = CgScrip.getFormattedValue(netPosSid, netPosCv);
            productType = OrderUtils.getProductType(netPosPrt, netPosSid);
            ltpText = CgScrip.getFormattedValue(netPosSid, netPosLtp);
            // These marks record in the local copy of the flags which side of each test holds:
            // 0x20/0x10 for debt stock, 0x200/0x100 for gain, 0x8/0x4 for zero quantity and
            // 0x880/0x440 for buy. The values below are chosen from the same booleans.
            if((dirtyFlags & 0x3L) != 0) {
                if(netPosIsDebtStock) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(netPosGlPositive) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(netPosQtyZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(netPosIsBuy) {
                        dirtyFlags |= 0x880L;
                }
                else {
                        dirtyFlags |= 0x440L;
                }
            }

            debtVisibility = netPosIsDebtStock ? View.VISIBLE : View.GONE;
            // The segment name is looked up from the sid converted to a string; for a null
            // position that is "0".
            segmentName = CgUtils.getSegmentNameById(scripIdText);
            dragHandleColor = netPosGlPositive ? ViewDataBinding.getColorFromResource(dragHandle, R.color.app_green) : ViewDataBinding.getColorFromResource(dragHandle, R.color.net_pos_real_unreal_value);
            quantityText = String.valueOf(absQty);
            buySellVisibility = netPosQtyZero ? View.GONE : View.VISIBLE;
            buySellColor = netPosIsBuy ? ViewDataBinding.getColorFromResource(textBuySell, R.color.app_green) : ViewDataBinding.getColorFromResource(textBuySell, R.color.net_pos_real_unreal_value);
            // When QTY is 0 the text is "SELL", but the view is GONE, so nothing shows.
            buySellText = netPosIsBuy ? "BUY" : "SELL";
            // The formatted change is wrapped in brackets, so a formatted value of "1.25" becomes
            // "(1.25%)".
            percentageChangeText = "(" + percentageValue + "%)";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The handle background is a plain colour drawable built from the chosen colour int.
            ViewBindingAdapter.setBackground(this.dragHandle, Converters.convertColorToDrawable(dragHandleColor));
            TextViewBindingAdapter.setText(this.realValueView, anpText);
            this.textBuySell.setVisibility(buySellVisibility);
            TextViewBindingAdapter.setText(this.textBuySell, buySellText);
            this.textBuySell.setTextColor(buySellColor);
            TextViewBindingAdapter.setText(this.textProduct, productType);
            TextViewBindingAdapter.setText(this.textQty, quantityText);
            // textRealVal takes only its colour and animation from GL; the formatted ANP text goes
            // to realValueView above.
            CgScripDetail.setTextColor(this.textRealVal, netPosGl);
            BindingUtils.setAnimation(this.textRealVal, netPosSid);
            this.tvDebt.setVisibility(debtVisibility);
            TextViewBindingAdapter.setText(this.tvLtp, ltpText);
            BindingUtils.setAnimation(this.tvLtp, netPosSid);
            // The adapter receives both the old and the new listener, so it removes the previous
            // one before adding the current one; a null new listener only removes.
            ViewBindingAdapter.setOnLayoutChangeListener(this.tvName, this.mOldNetPosOnLayoutChangeAndroidViewViewOnLayoutChangeListener, netPosOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.tvName, scripName);
            TextViewBindingAdapter.setText(this.tvPercentageChange, percentageChangeText);
            CgScripDetail.setTextColor(this.tvPercentageChange, netPosCp);
            BindingUtils.setAnimation(this.tvPercentageChange, netPosSid);
            TextViewBindingAdapter.setText(this.tvPreviousClose, previousCloseText);
            CgScripDetail.setTextColor(this.tvPreviousClose, netPosCv);
            BindingUtils.setAnimation(this.tvPreviousClose, netPosSid);
            // PositionData's static helpers decide the segment view from the segment name and
            // combined sid, and the alert from the product type.
            PositionData.setVisibilityOfSquareOffButton(this.tvSegmentName, segmentName, netPosCmbSid);
            PositionData.setVisibilityOfError(this.txtAlert, netPosPrt);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Stored after binding so the next pass can give it to the adapter as the listener to
            // remove.
            this.mOldNetPosOnLayoutChangeAndroidViewViewOnLayoutChangeListener = netPosOnLayoutChangeListener;
        }
    }
    // callback impls
    public static class OnLayoutChangeListenerImpl implements android.view.View.OnLayoutChangeListener{
        /**
         * Position that layout events are forwarded to; it is reassigned on every bind with a
         * non-null position.
         */
        private PositionData value;
        public OnLayoutChangeListenerImpl setValue(PositionData value) {
            this.value = value;
            // Returning null for a null value means the caller would install no listener.
            return value == null ? null : this;
        }
        @Override
        public void onLayoutChange(android.view.View arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6, int arg7, int arg8) {
            // Passes all nine layout arguments unchanged to the bound position.
            this.value.onLayoutChange(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8); 
        }
    }
}
