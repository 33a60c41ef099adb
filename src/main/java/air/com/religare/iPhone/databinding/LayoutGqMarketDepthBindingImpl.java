/*
 * Binds one CgScripDetail market depth snapshot to a five-level table of TextViews: BP, BO and BQ
 * levels 1 to 5 fill bidRow, ordersRow and qtyRow, SP, SO and SQ fill askRow, ordersRightRow and
 * qtyRightRow, and TSQ and TBQ fill the two totals. setDepthData stores the object, sets dirty bit
 * 0x1 and asks for a rebind. executeBindings later reads and clears mDirtyFlags under the lock,
 * copies every field into locals, formats them into strings and writes them to the views.
 * invalidateAll sets bit 0x2 so that a full pass also runs with no data, in which case the zero
 * defaults are shown. mDirtyFlags is the only state shared between the setters and the binding
 * pass, and every access to it holds synchronized(this).
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutGqMarketDepthBindingImpl extends LayoutGqMarketDepthBinding {

    /**
     * No included layouts, so mapBindings gets null here and fills no slots for child bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have an id but no binding expression to slots 33 to 48 of the
     * bindings array. Slots 0 to 32 hold the root and the 32 bound TextViews, whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 33);
        sViewsWithIds.put(R.id.qtyHeader, 34);
        sViewsWithIds.put(R.id.ordersHeader, 35);
        sViewsWithIds.put(R.id.bidHeader, 36);
        sViewsWithIds.put(R.id.askHeader, 37);
        sViewsWithIds.put(R.id.ordersHeaderRight, 38);
        sViewsWithIds.put(R.id.qtyHeaderRight, 39);
        sViewsWithIds.put(R.id.headerLlRow1, 40);
        sViewsWithIds.put(R.id.headerLlRow2, 41);
        sViewsWithIds.put(R.id.headerLlRow3, 42);
        sViewsWithIds.put(R.id.headerLlRow4, 43);
        sViewsWithIds.put(R.id.headerLlRow5, 44);
        sViewsWithIds.put(R.id.view1, 45);
        sViewsWithIds.put(R.id.tvTotalBidsLabel, 46);
        sViewsWithIds.put(R.id.tvTotalAsksLabel, 47);
        sViewsWithIds.put(R.id.dividerLine, 48);
    }

    /**
     * mapBindings walks the view tree and fills an array of 49 slots, indexes 0 to 48. That count
     * must stay one above the highest slot used here and in sViewsWithIds, or the lookups below go
     * out of range.
     */
    public LayoutGqMarketDepthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the views to the superclass in its parameter order, and each cast must match the real
     * view type or inflation fails with ClassCastException. The 0 is the number of observed local
     * fields, which is why onFieldChange has nothing to handle.
     */
    private LayoutGqMarketDepthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[46]
            , (android.view.View) bindings[45]
            );
        // Clears the tags that mapBindings used to find these 33 views, so those tag values don't
        // stay on the views after lookup.
        this.askRow1.setTag(null);
        this.askRow2.setTag(null);
        this.askRow3.setTag(null);
        this.askRow4.setTag(null);
        this.askRow5.setTag(null);
        this.bidRow1.setTag(null);
        this.bidRow2.setTag(null);
        this.bidRow3.setTag(null);
        this.bidRow4.setTag(null);
        this.bidRow5.setTag(null);
        this.ordersRightRow1.setTag(null);
        this.ordersRightRow2.setTag(null);
        this.ordersRightRow3.setTag(null);
        this.ordersRightRow4.setTag(null);
        this.ordersRightRow5.setTag(null);
        this.ordersRow1.setTag(null);
        this.ordersRow2.setTag(null);
        this.ordersRow3.setTag(null);
        this.ordersRow4.setTag(null);
        this.ordersRow5.setTag(null);
        this.parentConstraintLayout.setTag(null);
        this.qtyRightRow1.setTag(null);
        this.qtyRightRow2.setTag(null);
        this.qtyRightRow3.setTag(null);
        this.qtyRightRow4.setTag(null);
        this.qtyRightRow5.setTag(null);
        this.qtyRow1.setTag(null);
        this.qtyRow2.setTag(null);
        this.qtyRow3.setTag(null);
        this.qtyRow4.setTag(null);
        this.qtyRow5.setTag(null);
        this.tvTotalAsks.setTag(null);
        this.tvTotalBids.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to its
        // binding.
        setRootTag(root);
        // Forces a first pass, so the cells show the zero defaults even before setDepthData is
        // called.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the 0x2 flag. Because executeBindings tests the mask 0x3, this one
     * bit is enough to rebind every cell.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true from the time a setter or invalidateAll marks a bit until executeBindings takes
     * the flags and resets them to 0. There are no child bindings, so no other flags are checked.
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
     * 17 is the same id that setDepthData passes to notifyPropertyChanged. A value of any other
     * type than CgScripDetail throws ClassCastException, and every other id returns false so the
     * caller knows nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setDepthData((air.com.religare.iPhone.cloudganga.getquote.CgScripDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted and renders as zeros. Several calls made before the pending rebind runs set
     * the same bit, so only one executeBindings runs, and it uses the object stored last.
     */
    @Override
    public void setDepthData(@Nullable air.com.religare.iPhone.cloudganga.getquote.CgScripDetail DepthData) {
        this.mDepthData = DepthData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so changes made inside an existing CgScripDetail are
     * never seen. To refresh the table, call setDepthData again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Always recomputes all 32 strings. Both dirty bits lead to the same full pass, so no cell is
     * updated on its own.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them in one locked step means a setDepthData that arrives
        // during the pass sets a bit again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so all cells come from one object even if a setter replaces it
        // part-way through the pass.
        air.com.religare.iPhone.cloudganga.getquote.CgScripDetail depthData = mDepthData;
        // These defaults stay in place when depthData is null, so the order and quantity cells
        // show "0" and the price cells show whatever devidePrizeByDL returns for zero inputs.
        int depthDataSID = 0;
        int depthDataDL = 0;
        float depthDataSP1 = 0f;
        float depthDataSP2 = 0f;
        float depthDataSP3 = 0f;
        float depthDataSP4 = 0f;
        float depthDataSP5 = 0f;
        float depthDataBP1 = 0f;
        float depthDataBP2 = 0f;
        float depthDataBP3 = 0f;
        float depthDataBP4 = 0f;
        float depthDataBP5 = 0f;
        long depthDataSO1 = 0;
        long depthDataSO2 = 0;
        long depthDataSO3 = 0;
        long depthDataSO4 = 0;
        long depthDataSO5 = 0;
        long depthDataBO1 = 0;
        long depthDataBO2 = 0;
        long depthDataBO3 = 0;
        long depthDataBO4 = 0;
        long depthDataBO5 = 0;
        long depthDataSQ1 = 0;
        long depthDataSQ2 = 0;
        long depthDataSQ3 = 0;
        long depthDataSQ4 = 0;
        long depthDataSQ5 = 0;
        long depthDataBQ1 = 0;
        long depthDataBQ2 = 0;
        long depthDataBQ3 = 0;
        long depthDataBQ4 = 0;
        long depthDataBQ5 = 0;
        long depthDataTSQ = 0;
        long depthDataTBQ = 0;
        java.lang.String askRow1Text = null;
        java.lang.String askRow2Text = null;
        java.lang.String askRow3Text = null;
        java.lang.String askRow4Text = null;
        java.lang.String askRow5Text = null;
        java.lang.String bidRow1Text = null;
        java.lang.String bidRow2Text = null;
        java.lang.String bidRow3Text = null;
        java.lang.String bidRow4Text = null;
        java.lang.String bidRow5Text = null;
        java.lang.String ordersRightRow1Text = null;
        java.lang.String ordersRightRow2Text = null;
        java.lang.String ordersRightRow3Text = null;
        java.lang.String ordersRightRow4Text = null;
        java.lang.String ordersRightRow5Text = null;
        java.lang.String ordersRow1Text = null;
        java.lang.String ordersRow2Text = null;
        java.lang.String ordersRow3Text = null;
        java.lang.String ordersRow4Text = null;
        java.lang.String ordersRow5Text = null;
        java.lang.String qtyRightRow1Text = null;
        java.lang.String qtyRightRow2Text = null;
        java.lang.String qtyRightRow3Text = null;
        java.lang.String qtyRightRow4Text = null;
        java.lang.String qtyRightRow5Text = null;
        java.lang.String qtyRow1Text = null;
        java.lang.String qtyRow2Text = null;
        java.lang.String qtyRow3Text = null;
        java.lang.String qtyRow4Text = null;
        java.lang.String qtyRow5Text = null;
        java.lang.String tvTotalAsksText = null;
        java.lang.String tvTotalBidsText = null;

        // Runs whenever bit 0x1 (new data) or 0x2 (invalidateAll) is set.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null snapshot this block is skipped and the formatting below works on the
                // zero defaults, so it never dereferences null.
                if (depthData != null) {
                    // read depthData fields
                    depthDataSID = depthData.SID;
                    depthDataDL = depthData.DL;
                    depthDataSP1 = depthData.SP1;
                    depthDataSP2 = depthData.SP2;
                    depthDataSP3 = depthData.SP3;
                    depthDataSP4 = depthData.SP4;
                    depthDataSP5 = depthData.SP5;
                    depthDataBP1 = depthData.BP1;
                    depthDataBP2 = depthData.BP2;
                    depthDataBP3 = depthData.BP3;
                    depthDataBP4 = depthData.BP4;
                    depthDataBP5 = depthData.BP5;
                    depthDataSO1 = depthData.SO1;
                    depthDataSO2 = depthData.SO2;
                    depthDataSO3 = depthData.SO3;
                    depthDataSO4 = depthData.SO4;
                    depthDataSO5 = depthData.SO5;
                    depthDataBO1 = depthData.BO1;
                    depthDataBO2 = depthData.BO2;
                    depthDataBO3 = depthData.BO3;
                    depthDataBO4 = depthData.BO4;
                    depthDataBO5 = depthData.BO5;
                    depthDataSQ1 = depthData.SQ1;
                    depthDataSQ2 = depthData.SQ2;
                    depthDataSQ3 = depthData.SQ3;
                    depthDataSQ4 = depthData.SQ4;
                    depthDataSQ5 = depthData.SQ5;
                    depthDataBQ1 = depthData.BQ1;
                    depthDataBQ2 = depthData.BQ2;
                    depthDataBQ3 = depthData.BQ3;
                    depthDataBQ4 = depthData.BQ4;
                    depthDataBQ5 = depthData.BQ5;
                    depthDataTSQ = depthData.TSQ;
                    depthDataTBQ = depthData.TBQ;
                }

                // read CgScripDetail.devidePrizeByDL(depthData.SID, price, depthData.DL)
                askRow1Text = air.com.religare.iPhone.cloudganga.getquote.CgScripDetail.devidePrizeByDL(depthDataSID, depthDataSP1, depthDataDL);
                askRow2Text = air.com.religare.iPhone.cloudganga.getquote.CgScripDetail.devidePrizeByDL(depthDataSID, depthDataSP2, depthDataDL);
                askRow3Text = air.com.religare.iPhone.cloudganga.getquote.CgScripDetail.devidePrizeByDL(depthDataSID, depthDataSP3, depthDataDL);
                askRow4Text = air.com.religare.iPhone.cloudganga.getquote.CgScripDetail.devidePrizeByDL(depthDataSID, depthDataSP4, depthDataDL);
                askRow5Text = air.com.religare.iPhone.cloudganga.getquote.CgScripDetail.devidePrizeByDL(depthDataSID, depthDataSP5, depthDataDL);
                bidRow1Text = air.com.religare.iPhone.cloudganga.getquote.CgScripDetail.devidePrizeByDL(depthDataSID, depthDataBP1, depthDataDL);
                bidRow2Text = air.com.religare.iPhone.cloudganga.getquote.CgScripDetail.devidePrizeByDL(depthDataSID, depthDataBP2, depthDataDL);
                bidRow3Text = air.com.religare.iPhone.cloudganga.getquote.CgScripDetail.devidePrizeByDL(depthDataSID, depthDataBP3, depthDataDL);
                bidRow4Text = air.com.religare.iPhone.cloudganga.getquote.CgScripDetail.devidePrizeByDL(depthDataSID, depthDataBP4, depthDataDL);
                bidRow5Text = air.com.religare.iPhone.cloudganga.getquote.CgScripDetail.devidePrizeByDL(depthDataSID, depthDataBP5, depthDataDL);
                // read String.valueOf(order counts and quantities)
                ordersRightRow1Text = java.lang.String.valueOf(depthDataSO1);
                ordersRightRow2Text = java.lang.String.valueOf(depthDataSO2);
                ordersRightRow3Text = java.lang.String.valueOf(depthDataSO3);
                ordersRightRow4Text = java.lang.String.valueOf(depthDataSO4);
                ordersRightRow5Text = java.lang.String.valueOf(depthDataSO5);
                ordersRow1Text = java.lang.String.valueOf(depthDataBO1);
                ordersRow2Text = java.lang.String.valueOf(depthDataBO2);
                ordersRow3Text = java.lang.String.valueOf(depthDataBO3);
                ordersRow4Text = java.lang.String.valueOf(depthDataBO4);
                ordersRow5Text = java.lang.String.valueOf(depthDataBO5);
                qtyRightRow1Text = java.lang.String.valueOf(depthDataSQ1);
                qtyRightRow2Text = java.lang.String.valueOf(depthDataSQ2);
                qtyRightRow3Text = java.lang.String.valueOf(depthDataSQ3);
                qtyRightRow4Text = java.lang.String.valueOf(depthDataSQ4);
                qtyRightRow5Text = java.lang.String.valueOf(depthDataSQ5);
                qtyRow1Text = java.lang.String.valueOf(depthDataBQ1);
                qtyRow2Text = java.lang.String.valueOf(depthDataBQ2);
                qtyRow3Text = java.lang.String.valueOf(depthDataBQ3);
                qtyRow4Text = java.lang.String.valueOf(depthDataBQ4);
                qtyRow5Text = java.lang.String.valueOf(depthDataBQ5);
                // totals are shown as "amount(percent%)"
                float totalAsksPercent = air.com.religare.iPhone.cloudganga.getquote.CgScripDetail.totalBidPercent(depthDataTSQ, depthDataTBQ);
                float totalBidsPercent = air.com.religare.iPhone.cloudganga.getquote.CgScripDetail.totalBidPercent(depthDataTBQ, depthDataTSQ);
                // The percent is a float joined by string concatenation, so Java's float
                // formatting applies and 60.0f appears as "(60.0%)", not "(60%)".
                tvTotalAsksText = air.com.religare.iPhone.cloudganga.getquote.CgScripDetail.setCurrencyFormat(java.lang.String.valueOf(depthDataTSQ), 0) + "(" + totalAsksPercent + "%)";
                tvTotalBidsText = air.com.religare.iPhone.cloudganga.getquote.CgScripDetail.setCurrencyFormat(java.lang.String.valueOf(depthDataTBQ), 0) + "(" + totalBidsPercent + "%)";
        }

        // Uses the same mask as the compute step, so the views are written only when the strings
        // above were computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text has the same contents
            // as the current text, so cells that did not change are not set again.
            TextViewBindingAdapter.setText(this.askRow1, askRow1Text);
            TextViewBindingAdapter.setText(this.askRow2, askRow2Text);
            TextViewBindingAdapter.setText(this.askRow3, askRow3Text);
            TextViewBindingAdapter.setText(this.askRow4, askRow4Text);
            TextViewBindingAdapter.setText(this.askRow5, askRow5Text);
            TextViewBindingAdapter.setText(this.bidRow1, bidRow1Text);
            TextViewBindingAdapter.setText(this.bidRow2, bidRow2Text);
            TextViewBindingAdapter.setText(this.bidRow3, bidRow3Text);
            TextViewBindingAdapter.setText(this.bidRow4, bidRow4Text);
            TextViewBindingAdapter.setText(this.bidRow5, bidRow5Text);
            TextViewBindingAdapter.setText(this.ordersRightRow1, ordersRightRow1Text);
            TextViewBindingAdapter.setText(this.ordersRightRow2, ordersRightRow2Text);
            TextViewBindingAdapter.setText(this.ordersRightRow3, ordersRightRow3Text);
            TextViewBindingAdapter.setText(this.ordersRightRow4, ordersRightRow4Text);
            TextViewBindingAdapter.setText(this.ordersRightRow5, ordersRightRow5Text);
            TextViewBindingAdapter.setText(this.ordersRow1, ordersRow1Text);
            TextViewBindingAdapter.setText(this.ordersRow2, ordersRow2Text);
            TextViewBindingAdapter.setText(this.ordersRow3, ordersRow3Text);
            TextViewBindingAdapter.setText(this.ordersRow4, ordersRow4Text);
            TextViewBindingAdapter.setText(this.ordersRow5, ordersRow5Text);
            TextViewBindingAdapter.setText(this.qtyRightRow1, qtyRightRow1Text);
            TextViewBindingAdapter.setText(this.qtyRightRow2, qtyRightRow2Text);
            TextViewBindingAdapter.setText(this.qtyRightRow3, qtyRightRow3Text);
            TextViewBindingAdapter.setText(this.qtyRightRow4, qtyRightRow4Text);
            TextViewBindingAdapter.setText(this.qtyRightRow5, qtyRightRow5Text);
            TextViewBindingAdapter.setText(this.qtyRow1, qtyRow1Text);
            TextViewBindingAdapter.setText(this.qtyRow2, qtyRow2Text);
            TextViewBindingAdapter.setText(this.qtyRow3, qtyRow3Text);
            TextViewBindingAdapter.setText(this.qtyRow4, qtyRow4Text);
            TextViewBindingAdapter.setText(this.qtyRow5, qtyRow5Text);
            TextViewBindingAdapter.setText(this.tvTotalAsks, tvTotalAsksText);
            TextViewBindingAdapter.setText(this.tvTotalBids, tvTotalBidsText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): depthData
        flag 1 (0x2L): null
    flag mapping end*/
}
