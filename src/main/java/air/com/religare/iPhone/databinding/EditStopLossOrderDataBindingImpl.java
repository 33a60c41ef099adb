/*
 * Binds a CgPlaceOrder and a CgOrder to a form of edit texts, two range labels and an OK button,
 * and keeps the views in step when either object is replaced. Each setter stores its object, sets
 * its own bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under a lock and refreshes only the view groups whose mask overlaps them. Bit 0x1 marks
 * placeOrder, 0x2 marks cgOrder, and 0x4, set by invalidateAll, forces every group. Layout changes
 * on the two range labels are forwarded to the current CgPlaceOrder through one reused
 * OnLayoutChangeListenerImpl.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.placeOrder.CgPlaceOrder;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds three view references beyond those passed to the superclass, one reusable listener
 * adapter, the last listener installed, and the dirty-bit state that drives executeBindings.
 */
public class EditStopLossOrderDataBindingImpl extends EditStopLossOrderDataBinding  {

    /**
     * No included layouts are declared, so null is passed on to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to their slot in the bindings array; slots 8 to 16 are filled from this
     * table, while slots 0 to 7 hold the views whose tags the private constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_vertical_50, 8);
        sViewsWithIds.put(R.id.txt_confirmation_head, 9);
        sViewsWithIds.put(R.id.btn_cancel_edit_dialog, 10);
        sViewsWithIds.put(R.id.layout_sl, 11);
        sViewsWithIds.put(R.id.layout_trail_my_sl_header, 12);
        sViewsWithIds.put(R.id.txt_trail_my_sl, 13);
        sViewsWithIds.put(R.id.switch_sl_trail, 14);
        sViewsWithIds.put(R.id.layout_mkt_price_moved_by, 15);
        sViewsWithIds.put(R.id.layout_trail_sl_by, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Range label built from SL_TPL and SL_TPH; it also receives the place-order layout-change
     * listener.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Range label built from SL_LPL and SL_LPH, with the same listener as mboundView1.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private OnLayoutChangeListenerImpl mPlaceOrderOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
    // Old values
    private android.view.View.OnLayoutChangeListener mOldPlaceOrderOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
    // State
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 17-slot array, indices 0 to 16, which the private
     * constructor then unpacks by index.
     */
    public EditStopLossOrderDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private EditStopLossOrderDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot mapBindings used for that view, or the cast fails or
        // the wrong view is bound.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.Switch) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        // Tags on the bound views are cleared once their references are held.
        this.btnOk.setTag(null);
        this.edtxtMktPriceMovedBy.setTag(null);
        this.edtxtSlLimitPrice.setTag(null);
        this.edtxtSlTriggerPrice.setTag(null);
        this.edtxtTrailSlBy.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // The root is associated with this binding, then invalidateAll schedules the first full
        // pass so the views show values even before any model is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 rather than OR-ing, which also overwrites the initial -1L. The
     * bit belongs to neither setter but overlaps every mask: 0x4 & 0x5 = 0x4 and 0x4 & 0x6 = 0x4,
     * so the next pass refreshes every view group.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from a setter or invalidateAll call until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id: 61 goes to setPlaceOrder and 7 to setCgOrder. Any other id returns
     * false and changes nothing. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (61 == variableId) {
            setPlaceOrder((CgPlaceOrder) variable);
        }
        else if (7 == variableId) {
            setCgOrder((CgOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which overlaps masks 0x5 and 0x7 but not 0x6 (0x1 & 0x6 = 0). A new place
     * order therefore refreshes the button, the listeners and the range labels, but not the four
     * edit texts.
     */
    @Override
    public void setPlaceOrder(@Nullable CgPlaceOrder PlaceOrder) {
        this.mPlaceOrder = PlaceOrder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which overlaps 0x6 and 0x7 but not 0x5. The edit texts, input filters and
     * range labels are redone, while the button colour and listeners are left as they were.
     */
    @Override
    public void setCgOrder(@Nullable CgOrder CgOrder) {
        this.mCgOrder = CgOrder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a change notice for any field reports false and
     * triggers nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Copies and clears the flags under the lock before reading the models. A setter that runs
     * during the pass then sets fresh bits and requests another rebind, so its change is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CgPlaceOrder placeOrder = mPlaceOrder;
        CgOrder cgOrder = mCgOrder;

        // When a model is null, these defaults stand: prices and SID stay 0 and are still
        // formatted, and strings stay null for any group that is skipped.
        float placeOrderSL_TPH = 0.0f;
        float placeOrderSL_TPL = 0.0f;
        float placeOrderSL_LPH = 0.0f;
        float placeOrderSL_LPL = 0.0f;
        android.view.View.OnLayoutChangeListener placeOrderOnLayoutChangeAndroidViewViewOnLayoutChangeListener = null;
        float cgOrderSL_JP = 0.0f;
        float cgOrderLTP_JP = 0.0f;
        int placeOrderBS = 0;
        int cgOrderSID = 0;
        float cgOrderSL_TP = 0.0f;
        java.lang.String placeOrderSL_TPHcgOrderSIDCgScripFormattedValuePlaceOrderSL_TPH = null;
        java.lang.String placeOrderSL_LPHcgOrderSIDCgScripFormattedValuePlaceOrderSL_LPH = null;
        java.lang.String placeOrderSL_TPLcgOrderSIDCgScripFormattedValuePlaceOrderSL_TPL = null;
        java.lang.String placeOrderSL_LPLcgOrderSIDCgScripFormattedValuePlaceOrderSL_LPL = null;
        java.lang.String mboundView1AndroidStringPriceRangeSlTplcgOrderSIDCgScripFormattedValuePlaceOrderSL_TPLN = null;
        java.lang.String mboundView3AndroidStringPriceRangeSlLplcgOrderSIDCgScripFormattedValuePlaceOrderSL_LPLN = null;
        int placeOrderBSOneBooleanTrueCandroidColorApp_greenCandroidColorNet_pos_real_unreal_value = 0;
        java.lang.String edtxtTrailSlByCgOrderSL_JPEdtxtTrailSlByAndroidStringValeuJava = null;
        java.lang.String edtxtMktPriceMovedByCgOrderLTP_JPEdtxtMktPriceMovedByAndroidStringValeuJava = null;
        java.lang.String edtxtSlTriggerPriceCgOrderSL_TPEdtxtSlTriggerPriceAndroidStringValeuJava = null;

        // Any dirty bit enters here. SID is read in this outer block, not in the 0x6 branch,
        // because the range labels and the three cgOrder prices are all formatted against it.
        if ((dirtyFlags & 0x7L) != 0) {



                if (placeOrder != null) {
                    // read placeOrder.SL_TPH
                    placeOrderSL_TPH = placeOrder.SL_TPH;
                    // read placeOrder.SL_TPL
                    placeOrderSL_TPL = placeOrder.SL_TPL;
                    // read placeOrder.SL_LPH
                    placeOrderSL_LPH = placeOrder.SL_LPH;
                    // read placeOrder.SL_LPL
                    placeOrderSL_LPL = placeOrder.SL_LPL;
                }
                // With cgOrder null, SID stays 0, and every getFormattedValue call below receives
                // 0 as its first argument.
                if (cgOrder != null) {
                    // read cgOrder.SID
                    cgOrderSID = cgOrder.SID;
                }


                // read air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(cgOrder.SID, placeOrder.SL_TPH)
                placeOrderSL_TPHcgOrderSIDCgScripFormattedValuePlaceOrderSL_TPH = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(cgOrderSID, placeOrderSL_TPH);
                // read air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(cgOrder.SID, placeOrder.SL_LPH)
                placeOrderSL_LPHcgOrderSIDCgScripFormattedValuePlaceOrderSL_LPH = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(cgOrderSID, placeOrderSL_LPH);
                // read air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(cgOrder.SID, placeOrder.SL_TPL)
                placeOrderSL_TPLcgOrderSIDCgScripFormattedValuePlaceOrderSL_TPL = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(cgOrderSID, placeOrderSL_TPL);
                // read air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(cgOrder.SID, placeOrder.SL_LPL)
                placeOrderSL_LPLcgOrderSIDCgScripFormattedValuePlaceOrderSL_LPL = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(cgOrderSID, placeOrderSL_LPL);

                // read price range text + " (" + SL_TPL + "-" + SL_TPH + ")"
                mboundView1AndroidStringPriceRangeSlTplcgOrderSIDCgScripFormattedValuePlaceOrderSL_TPLN = (mboundView1.getResources().getString(R.string.str_price_range)) + (" (") + (placeOrderSL_TPLcgOrderSIDCgScripFormattedValuePlaceOrderSL_TPL) + ("-") + (placeOrderSL_TPHcgOrderSIDCgScripFormattedValuePlaceOrderSL_TPH) + (")");
                // read price range text + " (" + SL_LPL + "-" + SL_LPH + ")"
                mboundView3AndroidStringPriceRangeSlLplcgOrderSIDCgScripFormattedValuePlaceOrderSL_LPLN = (mboundView3.getResources().getString(R.string.str_price_range)) + (" (") + (placeOrderSL_LPLcgOrderSIDCgScripFormattedValuePlaceOrderSL_LPL) + ("-") + (placeOrderSL_LPHcgOrderSIDCgScripFormattedValuePlaceOrderSL_LPH) + (")");
            // Reached only through bit 0x1 or 0x4. With placeOrder null, BS stays 0 and the
            // listener stays null.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (placeOrder != null) {
                        // read placeOrder.BS
                        placeOrderBS = placeOrder.BS;
                        // The adapter is created once and then reused. setValue swaps in the
                        // current place order and returns the adapter itself, or null when given
                        // null.
                        if (mPlaceOrderOnLayoutChangeAndroidViewViewOnLayoutChangeListener == null) {
                            mPlaceOrderOnLayoutChangeAndroidViewViewOnLayoutChangeListener = new OnLayoutChangeListenerImpl();
                        }
                        placeOrderOnLayoutChangeAndroidViewViewOnLayoutChangeListener = mPlaceOrderOnLayoutChangeAndroidViewViewOnLayoutChangeListener.setValue(placeOrder);
                    }
                    // read placeOrder.BS == 1
                    boolean placeOrderBSOneBooleanTrueC = (placeOrderBS == 1);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (placeOrderBSOneBooleanTrueC) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.getColorFromResource(btnOk, (BS == 1) ? (R.color.app_green) : (R.color.net_pos_real_unreal_value))
                    placeOrderBSOneBooleanTrueCandroidColorApp_greenCandroidColorNet_pos_real_unreal_value = androidx.databinding.ViewDataBinding.getColorFromResource(btnOk, (placeOrderBSOneBooleanTrueC) ? (R.color.app_green) : (R.color.net_pos_real_unreal_value));
            }
            // Reached only through bit 0x2 or 0x4. With cgOrder null, the three prices stay 0 and
            // are formatted as 0 for the edit texts.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (cgOrder != null) {
                        // read cgOrder.SL_JP
                        cgOrderSL_JP = cgOrder.SL_JP;
                        // read cgOrder.LTP_JP
                        cgOrderLTP_JP = cgOrder.LTP_JP;
                        // read cgOrder.SL_TP
                        cgOrderSL_TP = cgOrder.SL_TP;
                    }


                    // read air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(cgOrder.SID, cgOrder.SL_JP)
                    edtxtTrailSlByCgOrderSL_JPEdtxtTrailSlByAndroidStringValeuJava = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(cgOrderSID, cgOrderSL_JP);
                    // read air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(cgOrder.SID, cgOrder.LTP_JP)
                    edtxtMktPriceMovedByCgOrderLTP_JPEdtxtMktPriceMovedByAndroidStringValeuJava = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(cgOrderSID, cgOrderLTP_JP);
                    // read air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(cgOrder.SID, cgOrder.SL_TP)
                    edtxtSlTriggerPriceCgOrderSL_TPEdtxtSlTriggerPriceAndroidStringValeuJava = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(cgOrderSID, cgOrderSL_TP);
            }
        }
        // A BS of 1 gives app_green text. Any other value, including 0 from a null place order,
        // gives net_pos_real_unreal_value. BS is also passed to CgScrip.setBackgroundColor.
        if ((dirtyFlags & 0x5L) != 0) {

            btnOk.setTextColor(placeOrderBSOneBooleanTrueCandroidColorApp_greenCandroidColorNet_pos_real_unreal_value);
            air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.setBackgroundColor(btnOk, placeOrderBS);
            // The adapter removes the old listener and adds the new one, so the old reference
            // saved at the end of this method must be the one actually attached. A null new value
            // only removes the old listener.
            androidx.databinding.adapters.ViewBindingAdapter.setOnLayoutChangeListener(this.mboundView1, mOldPlaceOrderOnLayoutChangeAndroidViewViewOnLayoutChangeListener, placeOrderOnLayoutChangeAndroidViewViewOnLayoutChangeListener);
            androidx.databinding.adapters.ViewBindingAdapter.setOnLayoutChangeListener(this.mboundView3, mOldPlaceOrderOnLayoutChangeAndroidViewViewOnLayoutChangeListener, placeOrderOnLayoutChangeAndroidViewViewOnLayoutChangeListener);
        }
        // Three edit texts get text plus a SID-based input filter. edtxtSlLimitPrice gets only the
        // filter; its text is not set here.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtxtMktPriceMovedBy, edtxtMktPriceMovedByCgOrderLTP_JPEdtxtMktPriceMovedByAndroidStringValeuJava);
            air.com.religare.iPhone.cloudganga.placeOrder.CgPlaceOrder.setInputFilter(this.edtxtMktPriceMovedBy, cgOrderSID);
            air.com.religare.iPhone.cloudganga.placeOrder.CgPlaceOrder.setInputFilter(this.edtxtSlLimitPrice, cgOrderSID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtxtSlTriggerPrice, edtxtSlTriggerPriceCgOrderSL_TPEdtxtSlTriggerPriceAndroidStringValeuJava);
            air.com.religare.iPhone.cloudganga.placeOrder.CgPlaceOrder.setInputFilter(this.edtxtSlTriggerPrice, cgOrderSID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtxtTrailSlBy, edtxtTrailSlByCgOrderSL_JPEdtxtTrailSlByAndroidStringValeuJava);
            air.com.religare.iPhone.cloudganga.placeOrder.CgPlaceOrder.setInputFilter(this.edtxtTrailSlBy, cgOrderSID);
        }
        // Each label reads as the price-range string followed by low-high in brackets. If SL_TPL
        // and SL_TPH format to 95.5 and 105.5, mboundView1 ends with " (95.5-105.5)". Both labels
        // depend on both models, hence mask 0x7.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringPriceRangeSlTplcgOrderSIDCgScripFormattedValuePlaceOrderSL_TPLN);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringPriceRangeSlLplcgOrderSIDCgScripFormattedValuePlaceOrderSL_LPLN);
        }
        // Saved only after both labels were handed the new listener, so the next 0x5 pass detaches
        // exactly this one before attaching its replacement.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mOldPlaceOrderOnLayoutChangeAndroidViewViewOnLayoutChangeListener = placeOrderOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
        }
    }
    // callback impls
    public static class OnLayoutChangeListenerImpl implements android.view.View.OnLayoutChangeListener{
        /**
         * Place order that receives the layout events; each 0x5 pass replaces it through setValue.
         */
        private CgPlaceOrder value;
        /**
         * Returning null for a null value lets the binding pass null to the adapter, which then
         * installs no listener.
         */
        public OnLayoutChangeListenerImpl setValue(CgPlaceOrder value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards all nine layout arguments unchanged to the held CgPlaceOrder's onLayoutChange.
         */
        @Override
        public void onLayoutChange(android.view.View arg0, int arg1, int arg2, int arg3, int arg4,
            int arg5, int arg6, int arg7, int arg8) {
            this.value.onLayoutChange(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8); 
        }
    }
}
