/*
 * Binds one CgOrder to a row made of a LinearLayout root and eleven TextViews, plus a LinearLayout
 * handed to the base class. setOrderData stores the order and sets dirty bit 0x1, invalidateAll
 * sets bit 0x2, and both ask for a rebind. executeBindings later takes and clears those bits under
 * the object lock, reads the order's fields, formats them through OrderUtils, CgScrip and
 * String.valueOf, and writes them to the views. One OnLayoutChangeListenerImpl is kept across
 * rebinds, pointed at the current order and attached to two of the TextViews.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BracketOrderChildDataBindingImpl extends BracketOrderChildDataBinding {

    /**
     * No included layouts, so mapBindings resolves every view from this layout alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the layout_jump_price id to slot 12, so mapBindings finds that view by id and
        // stores it at bindings[12].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_jump_price, 12);
    }
    /**
     * Kept across rebinds so the same listener object is reused and only its target order changes.
     */
    private OnLayoutChangeListenerImpl mOrderDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
    /**
     * The listener attached in the previous pass, handed to the adapter as the old value so it can
     * detach it before attaching the new one.
     */
    private android.view.View.OnLayoutChangeListener mOldOrderDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;

    public BracketOrderChildDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array: slots 0 to 11 hold the bound views and slot 12 holds
        // the id-mapped LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private BracketOrderChildDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[12]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find each view, so the views carry no binding
        // marker after lookup.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every view, even with no
        // order set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 bit is replaced; the 0x3 mask in
            // executeBindings treats either bit as a full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 58 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (58 == variableId) {
            setOrderData((CgOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderData(@Nullable CgOrder OrderData) {
        this.mOrderData = OrderData;
        synchronized(this) {
            // The lock pairs with the read-and-clear in executeBindings, so a bit set here is
            // either seen by the running pass or left for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Raises a change for the same id that setVariable accepts.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them at once; a setOrderData during this pass
        // sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderDataPRTGetOrderForStringFromCode = null;
        java.lang.String orderDataSL_JPJavaLangString = null;
        java.lang.String orderDataTVGetFormattedValueOrderDataSIDOrderDataTVF = null;
        java.lang.String orderDataTPGetFormattedValueOrderDataSIDOrderDataTPF = null;
        java.lang.String orderDataOR_T = null;
        java.lang.String orderDataTYPEGetOrderTypeOrderDataTYPE = null;
        float orderDataTV = 0;
        float orderDataTP = 0;
        float orderDataSL_JP = 0;
        OnLayoutChangeListenerImpl orderDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener = null;
        java.lang.String orderDataCON = null;
        int orderDataSID = 0;
        java.lang.String orderDataEX = null;
        int orderDataOT = 0;
        java.lang.String orderDataIN = null;
        java.lang.String orderDataINGetInstrumentTypeByNameOrderDataIN = null;
        java.lang.String orderDataOS = null;
        java.lang.String orderDataER = null;
        java.lang.String orderDataLTPJPJavaLangString = null;
        float orderDataLTP_JP = 0;
        // mOrderData is read once into a local, so every view in this pass shows the same order.
        air.com.religare.iPhone.cloudganga.reports.order.CgOrder orderData = mOrderData;

        // 0x3 covers both bits; for example, after invalidateAll the flags are 0x2, 0x2 & 0x3 = 2,
        // so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null order the strings stay null and the numbers stay 0; these defaults
                // still go to the formatters below.
                if (orderData != null) {
                    // read orderData.PRT
                    orderDataPRTGetOrderForStringFromCode = orderData.PRT;
                    // read orderData.TV
                    orderDataTV = orderData.TV;
                    // read orderData.TP
                    orderDataTP = orderData.TP;
                    // read orderData.SL_JP
                    orderDataSL_JP = orderData.SL_JP;
                    // read orderData::onLayoutChange
                    orderDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener = ((mOrderDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener == null) ? (mOrderDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener = new OnLayoutChangeListenerImpl()) : mOrderDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener).setValue(orderData);
                    // read orderData.CON
                    orderDataCON = orderData.CON;
                    // read orderData.OR_T
                    orderDataOR_T = orderData.OR_T;
                    // read orderData.SID
                    orderDataSID = orderData.SID;
                    // read orderData.EX
                    orderDataEX = orderData.EX;
                    // read orderData.OT
                    orderDataOT = orderData.OT;
                    // read orderData.IN
                    orderDataIN = orderData.IN;
                    // read orderData.OS
                    orderDataOS = orderData.OS;
                    // read orderData.ER
                    orderDataER = orderData.ER;
                    // read orderData.LTP_JP
                    orderDataLTP_JP = orderData.LTP_JP;
                }


                // read OrderUtils::getOrderForStringFromCode(orderData.PRT)
                orderDataPRTGetOrderForStringFromCode = air.com.religare.iPhone.utils.OrderUtils.getOrderForStringFromCode(orderDataPRTGetOrderForStringFromCode);

            // String.valueOf on a float keeps the decimal point, so 12.5f becomes "12.5" and 100f
            // becomes "100.0"; a null order shows "0.0".
            orderDataSL_JPJavaLangString = java.lang.String.valueOf(orderDataSL_JP);
                // read CgScrip::getFormattedValue(orderData.SID, orderData.TV)
                orderDataTVGetFormattedValueOrderDataSIDOrderDataTVF = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(orderDataSID, orderDataTV);
                // read CgScrip::getFormattedValue(orderData.SID, orderData.TP)
                orderDataTPGetFormattedValueOrderDataSIDOrderDataTPF = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(orderDataSID, orderDataTP);

                // read OrderUtils::getOrderType(orderData.OT)
                orderDataTYPEGetOrderTypeOrderDataTYPE = air.com.religare.iPhone.utils.OrderUtils.getOrderType(orderDataOT);
                // read OrderUtils::getInstrumentTypeByName(orderData.IN)
                orderDataINGetInstrumentTypeByNameOrderDataIN = air.com.religare.iPhone.utils.OrderUtils.getInstrumentTypeByName(orderDataIN);

            orderDataLTPJPJavaLangString = java.lang.String.valueOf(orderDataLTP_JP);

            }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, orderDataTVGetFormattedValueOrderDataSIDOrderDataTVF);
            // The same listener instance goes to mboundView10 and mboundView9; with a null order
            // it is null, so the old one is detached and nothing is added.
            androidx.databinding.adapters.ViewBindingAdapter.setOnLayoutChangeListener(this.mboundView10, mOldOrderDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener, orderDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, orderDataEX);
            // Both orderData.OS and orderData.ER go to the static CgOrder adapter, which decides
            // the text of mboundView11.
            air.com.religare.iPhone.cloudganga.reports.order.CgOrder.setErrorMsg(this.mboundView11, orderDataOS, orderDataER);

            air.com.religare.iPhone.cloudganga.reports.order.CgOrder.setOrderTimeText(this.mboundView2, orderDataOR_T);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderDataTPGetFormattedValueOrderDataSIDOrderDataTPF);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderDataPRTGetOrderForStringFromCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, orderDataLTPJPJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, orderDataSL_JPJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, orderDataTYPEGetOrderTypeOrderDataTYPE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, orderDataCON);
            androidx.databinding.adapters.ViewBindingAdapter.setOnLayoutChangeListener(this.mboundView9, mOldOrderDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener, orderDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, orderDataINGetInstrumentTypeByNameOrderDataIN);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Remembers the listener just attached so the next pass can detach it before attaching
            // the new value.
            mOldOrderDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener = orderDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
        }
    }

    // callback impls
    public static class OnLayoutChangeListenerImpl implements android.view.View.OnLayoutChangeListener{
        private air.com.religare.iPhone.cloudganga.reports.order.CgOrder value;
        /**
         * Returns null for a null order, so the binding detaches the listener instead of leaving
         * one with no target.
         */
        public OnLayoutChangeListenerImpl setValue(air.com.religare.iPhone.cloudganga.reports.order.CgOrder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onLayoutChange(android.view.View arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6, int arg7, int arg8) {
            // value is set whenever this listener is attached, because setValue returns null and
            // the binding attaches nothing when no order exists.
            this.value.onLayoutChange(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
        }
    }
    /* flag mapping
        flag 0 (0x1L): orderData
        flag 1 (0x2L): null
    flag mapping end*/
}
