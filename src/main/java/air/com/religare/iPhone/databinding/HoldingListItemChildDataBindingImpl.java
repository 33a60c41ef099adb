/*
 * Concrete binding for the holdings child row. It collects the layout's views into one array,
 * passes the id'd ones to the superclass, keeps ten id-less views privately, and writes the
 * CgHoldings quantities and values into nine of them. setVariable or setCgHoldings stores the
 * record, sets a dirty bit and requests a rebind. executeBindings later snapshots the bits, reads
 * the record's fields once and pushes them through TextViewBindingAdapter or
 * HoldingData.setFreeQty. The dirty flags are shared between these paths and guarded by
 * synchronized blocks.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HoldingListItemChildDataBindingImpl extends HoldingListItemChildDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 10 to 36. Slots 0 to 9 belong to the root and the nine id-less text
        // views that the binding writes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_holding_details, 10);
        sViewsWithIds.put(R.id.ll_mid_function, 11);
        sViewsWithIds.put(R.id.layout_holding_square_off, 12);
        sViewsWithIds.put(R.id.textview_sq_off_sell, 13);
        sViewsWithIds.put(R.id.layout_holding_set_alert, 14);
        sViewsWithIds.put(R.id.textview_set_alert, 15);
        sViewsWithIds.put(R.id.layout_holding_get_quote, 16);
        sViewsWithIds.put(R.id.textview_get_quote, 17);
        sViewsWithIds.put(R.id.btn_holding_quick_buy, 18);
        sViewsWithIds.put(R.id.layout_holding_swipe_quick_buy_sell, 19);
        sViewsWithIds.put(R.id.btn_holding_swipe_quick_sell, 20);
        sViewsWithIds.put(R.id.layout_holding_swipe_get_quote, 21);
        sViewsWithIds.put(R.id.layout_holding_swipe_set_alert, 22);
        sViewsWithIds.put(R.id.layout_holding_swipe_square_off, 23);
        sViewsWithIds.put(R.id.textview_sq_off_buy, 24);
        sViewsWithIds.put(R.id.btn_holding_swipe_quick_buy, 25);
        sViewsWithIds.put(R.id.layout_holding_place_order, 26);
        sViewsWithIds.put(R.id.btn_holding_place_sell_order, 27);
        sViewsWithIds.put(R.id.txt_quantity, 28);
        sViewsWithIds.put(R.id.edtxt_holding_quantity, 29);
        sViewsWithIds.put(R.id.layout_holding_minus_btn, 30);
        sViewsWithIds.put(R.id.layout_holding_plus_btn, 31);
        sViewsWithIds.put(R.id.layout_holding_price, 32);
        sViewsWithIds.put(R.id.edtxt_holding_price, 33);
        sViewsWithIds.put(R.id.btn_holding_place_buy_order, 34);
        sViewsWithIds.put(R.id.layout_holding_market_order, 35);
        sViewsWithIds.put(R.id.switch_market_order, 36);
    }
    /**
     * Root of the row. Like the nine text views below it, it has no entry in the id table; it sits
     * in slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView9 show, in order: TAQ; DPA through HoldingData.setFreeQty; DPA as
     * text; TBQ; SSQ; TFQ; TCS; TCQ; and the value CgScrip.getFormattedValue makes from SID and
     * TSC.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public HoldingListItemChildDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 slots cover indices 0 to 36: ten id-less views plus the twenty-seven from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private HoldingListItemChildDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // btnHoldingPlaceBuyOrder comes from slot 34, and txtQuantity, the last argument, from
        // slot 28. A mismatched index would fail the cast or bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[20]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[29]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Switch) bindings[36]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[28]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view has its tag cleared here, and setRootTag then stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views show zero values even before any record is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit and 0x1 marks a changed CgHoldings.
                // executeBindings tests 0x5, so either bit causes a full pass over all nine views.
                mDirtyFlags = 0x4L;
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
        // Variable id 5 goes to setCgHoldings and 69 to setScripData. Any other id changes nothing
        // and returns false, telling the caller the variable is not part of this layout.
        if (5 == variableId) {
            // The cast throws ClassCastException if the value is not a CgHoldings; null passes
            // through.
            setCgHoldings((air.com.religare.iPhone.cloudganga.reports.holdings.CgHoldings) variable);
        }
        else if (69 == variableId) {
            setScripData((air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCgHoldings(@Nullable air.com.religare.iPhone.cloudganga.reports.holdings.CgHoldings CgHoldings) {
        this.mCgHoldings = CgHoldings;
        synchronized(this) {
            // The bit is set under the lock, so the change is either picked up by a pass that is
            // snapshotting or left set for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners that variable 5 changed. requestRebind then schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setScripData(@Nullable air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip ScripData) {
        // No dirty bit or rebind here; since executeBindings never reads mScripData, a new value
        // changes nothing on screen.
        this.mScripData = ScripData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because, with a local field count of 0, nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. A setter that runs during this pass sets
        // a fresh bit and requests another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfCgHoldingsTotalBlockedQty = null;
        // Reads the field once into a local, so every value in this pass comes from the same
        // record even if setCgHoldings runs meanwhile.
        air.com.religare.iPhone.cloudganga.reports.holdings.CgHoldings cgHoldings = mCgHoldings;
        java.lang.String stringValueOfScripDataSecurityIdCgHoldingsTotalSecurityCharge = null;
        java.lang.String stringValueOfCgHoldingsTotalCurrentQty = null;
        java.lang.String stringValueOfCgHoldingsPendingSellQty = null;
        java.lang.String stringValueOfCgHoldingsTotalAvailableQty = null;
        java.lang.String stringValueOfCgHoldingsDpAvailableQty = null;
        int cgHoldingsTotalBlockedQty = 0;
        int cgHoldingsTotalFreeQty = 0;
        int cgHoldingsDpAvailableQty = 0;
        java.lang.String stringValueOfCgHoldingsTotalCostValue = null;
        java.lang.String stringValueOfCgHoldingsTotalFreeQty = null;
        float cgHoldingsTotalSecurityCharge = 0;
        int cgHoldingsTotalCurrentQty = 0;
        int cgHoldingsPendingSellQty = 0;
        int cgHoldingsTotalAvailableQty = 0;
        int scripDataSecurityId = 0;
        double cgHoldingsTotalCostValue = 0;

        // Skipped when neither bit is set, which leaves the views as they are.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null record every local keeps its 0 default. The int fields show "0", TCS
                // shows "0.0" because it is a double, and setFreeQty receives 0.
                if (cgHoldings != null) {
                    // read CgHoldings.TBQ
                    cgHoldingsTotalBlockedQty = cgHoldings.TBQ;
                    // read CgHoldings.TFQ
                    cgHoldingsTotalFreeQty = cgHoldings.TFQ;
                    // read CgHoldings.TSC
                    cgHoldingsTotalSecurityCharge = cgHoldings.TSC;
                    // read CgHoldings.TCQ
                    cgHoldingsTotalCurrentQty = cgHoldings.TCQ;
                    // read CgHoldings.TCS
                    cgHoldingsTotalCostValue = cgHoldings.TCS;
                    // read CgHoldings.SSQ
                    cgHoldingsPendingSellQty = cgHoldings.SSQ;
                    // read CgHoldings.SID
                    scripDataSecurityId = cgHoldings.SID;
                    // read CgHoldings.DPA
                    cgHoldingsDpAvailableQty = cgHoldings.DPA;
                    // read CgHoldings.TAQ
                    cgHoldingsTotalAvailableQty = cgHoldings.TAQ;
                }


                // read String.valueOf(CgHoldings.TBQ)
                stringValueOfCgHoldingsTotalBlockedQty = java.lang.String.valueOf(cgHoldingsTotalBlockedQty);
                // read String.valueOf(CgHoldings.TFQ)
                stringValueOfCgHoldingsTotalFreeQty = java.lang.String.valueOf(cgHoldingsTotalFreeQty);
                // read String.valueOf(CgHoldings.TCQ)
                stringValueOfCgHoldingsTotalCurrentQty = java.lang.String.valueOf(cgHoldingsTotalCurrentQty);
                // read String.valueOf(CgHoldings.TCS)
                stringValueOfCgHoldingsTotalCostValue = java.lang.String.valueOf(cgHoldingsTotalCostValue);
                // read String.valueOf(CgHoldings.SSQ)
                stringValueOfCgHoldingsPendingSellQty = java.lang.String.valueOf(cgHoldingsPendingSellQty);
                // read CgScrip.getFormattedValue(CgHoldings.SID, CgHoldings.TSC)
                stringValueOfScripDataSecurityIdCgHoldingsTotalSecurityCharge = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(scripDataSecurityId, cgHoldingsTotalSecurityCharge);
                // read String.valueOf(CgHoldings.DPA)
                stringValueOfCgHoldingsDpAvailableQty = java.lang.String.valueOf(cgHoldingsDpAvailableQty);
                // read String.valueOf(CgHoldings.TAQ)
                stringValueOfCgHoldingsTotalAvailableQty = java.lang.String.valueOf(cgHoldingsTotalAvailableQty);
        }
        // Uses the same mask as the read block, so views are written only when the strings above
        // were computed.
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText compares the new value with the current text and
            // skips the update when they match.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueOfCgHoldingsTotalAvailableQty);
            // The custom adapter receives the raw int DPA, not a string; mboundView3 shows the
            // same DPA value as plain text.
            air.com.religare.iPhone.websocket.data.HoldingData.setFreeQty(this.mboundView2, cgHoldingsDpAvailableQty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfCgHoldingsDpAvailableQty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfCgHoldingsTotalBlockedQty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringValueOfCgHoldingsPendingSellQty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringValueOfCgHoldingsTotalFreeQty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringValueOfCgHoldingsTotalCostValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, stringValueOfCgHoldingsTotalCurrentQty);
            // The security id passed here is cgHoldings.SID despite the local's name; mScripData
            // is not consulted. With a null record both arguments are 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, stringValueOfScripDataSecurityIdCgHoldingsTotalSecurityCharge);
        }
    }
    /**
     * All bits start set, and the constructor's invalidateAll replaces them with 0x4 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
