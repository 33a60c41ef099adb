/*
 * Concrete binding for fragment_get_quote: it resolves each view into an array slot, hands them to
 * the parent constructor, and keeps the text on three TextViews in step with the bound
 * CgScripDetail. Changes are recorded as bits in mDirtyFlags under a lock on this object:
 * setQuoteData sets 0x1, invalidateAll sets 0x2, and each call asks for a rebind. executeBindings
 * then takes and clears the bits. It reads LTP, SID, CV and CP from the quote and formats them
 * through static helpers on CgScripDetail. It then writes the text, colour and animation of tvLtp,
 * tvPercentageChange and tvPreviousClose.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentGetQuoteBindingImpl extends FragmentGetQuoteBinding  {

    /**
     * No included layouts are registered in this table, so the included exchange layout is found
     * by id like any other view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to the array slot that the private constructor reads. Slots 0 to 4 are
        // absent here, and those are exactly the views whose tags the constructor clears after
        // mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 5 holds the root view of the included layout, which the private constructor wraps
        // in GqSwitchButtonOverviewBinding.
        sViewsWithIds.put(R.id.included_ExchangeLayout, 5);
        sViewsWithIds.put(R.id.chart_cardview, 6);
        sViewsWithIds.put(R.id.rlHeader, 7);
        sViewsWithIds.put(R.id.tvScripName, 8);
        sViewsWithIds.put(R.id.tvReco, 9);
        sViewsWithIds.put(R.id.tvHoldingQty, 10);
        sViewsWithIds.put(R.id.chart_data_layout, 11);
        sViewsWithIds.put(R.id.gqProgressbar, 12);
        sViewsWithIds.put(R.id.tabLayoutContainer, 13);
        sViewsWithIds.put(R.id.tabLayout, 14);
        sViewsWithIds.put(R.id.vpGetQuote, 15);
        sViewsWithIds.put(R.id.llBuySell, 16);
        sViewsWithIds.put(R.id.llSellBtn, 17);
        sViewsWithIds.put(R.id.ivSell, 18);
        sViewsWithIds.put(R.id.tvSell, 19);
        sViewsWithIds.put(R.id.llBuyBtn, 20);
        sViewsWithIds.put(R.id.ivBuy, 21);
        sViewsWithIds.put(R.id.tvBuy, 22);
        sViewsWithIds.put(R.id.tvHoldSell, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Along with mboundView0, the root FrameLayout at slot 0, this keeps the LinearLayout at slot
     * 1. Neither has a public field; they are held here so their tags can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentGetQuoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the highest slot (23) plus one. A smaller count would leave the later views
        // unmapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view class in the layout, or building the binding fails with
     * ClassCastException. The arguments follow the parent constructor's order, not slot order: for
     * example tvLtp is slot 2, tvPreviousClose slot 3 and tvPercentageChange slot 4.
     */
    private FragmentGetQuoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included layout is wrapped only when slot 5 holds a view; otherwise null is passed
        // in its place.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[12]
            , (bindings[5] != null) ? air.com.religare.iPhone.databinding.GqSwitchButtonOverviewBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (androidx.viewpager2.widget.ViewPager2) bindings[15]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Tags on slots 0 to 4 are cleared only after mapBindings has already resolved those views
        // into the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLtp.setTag(null);
        this.tvPercentageChange.setTag(null);
        this.tvPreviousClose.setTag(null);
        setRootTag(root);
        // The flag word starts as all ones from its initializer, and invalidateAll replaces it
        // with 0x2. This forces a first full bind, so the first executeBindings writes all three
        // TextViews even while quoteData is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so a full invalidate drops any pending
                // quoteData bit; the 0x3 mask in executeBindings covers both cases anyway.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock; requestRebind schedules the binding pass rather than running
        // executeBindings inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value, until
            // executeBindings zeroes the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66 is the binding id of quoteData
        if (66 == variableId) {
            // A value that is not a CgScripDetail fails this cast with ClassCastException instead
            // of making the method return false.
            setQuoteData((air.com.religare.iPhone.cloudganga.getquote.CgScripDetail) variable);
        }
        else {
            // Unknown ids return false and leave the current quote unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuoteData(@Nullable air.com.religare.iPhone.cloudganga.getquote.CgScripDetail QuoteData) {
        // The field is written before the flag is raised under the lock. A bind pass that takes
        // the lock and sees bit 0x1 therefore also reads the new quote.
        this.mQuoteData = QuoteData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable fields are tracked and no field
        // change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step. A setQuoteData that lands during this
        // pass raises a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String quoteDataGetFormattedValueSIDLTPQuoteDataLTPVIEWSUPPLIEDLTPGetFormattedValueSIDLTPQuoteDataLTPQuoteDataCVGetFormattedValueWithPlusMinusSymbolSIDCVQuoteDataCVQuoteDataCPLPARANTHISISGetFormattedValueWithPlusMinusSymbolSIDCPQuoteDataCPPERCENTAGERPARANTHIS = null;
        // These defaults stay in use when quoteData is null: SID 0 and LTP, CV and CP of 0f are
        // still formatted and shown.
        float quoteDataLTP = 0f;
        int quoteDataSID = 0;
        float quoteDataCV = 0f;
        float quoteDataCP = 0f;
        air.com.religare.iPhone.cloudganga.getquote.CgScripDetail quoteData = mQuoteData;
        java.lang.String quoteDataGetFormattedValueWithPlusMinusSymbolSIDCPQuoteDataCPPERCENTAGERPARANTHIS = null;
        java.lang.String quoteDataCVQuoteDataCPLPARANTHISISGetFormattedValueWithPlusMinusSymbolSIDCPQuoteDataCPPERCENTAGERPARANTHIS = null;
        java.lang.String quoteDataGetFormattedValueWithPlusMinusSymbolSIDCVQuoteDataCV = null;

        // Mask 0x3 covers bit 0x1 from setQuoteData and bit 0x2 from invalidateAll, so either one
        // recomputes all three strings. The percentage text is built in two steps. With CP at 1.5
        // and the formatter's result written F, the text is first "(" + F and then "(" + F + "%)".
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null quote these field reads are skipped, and formatting below runs on
                // the zero defaults.
                if (quoteData != null) {
                    // read CgScripDetail.LTP
                    quoteDataLTP = quoteData.LTP;
                    // read CgScripDetail.SID
                    quoteDataSID = quoteData.SID;
                    // read CgScripDetail.CV
                    quoteDataCV = quoteData.CV;
                    // read CgScripDetail.CP
                    quoteDataCP = quoteData.CP;
                }


                // read CgScripDetail.getFormattedValue(SID,LTP)
                quoteDataGetFormattedValueSIDLTPQuoteDataLTPVIEWSUPPLIEDLTPGetFormattedValueSIDLTPQuoteDataLTPQuoteDataCVGetFormattedValueWithPlusMinusSymbolSIDCVQuoteDataCVQuoteDataCPLPARANTHISISGetFormattedValueWithPlusMinusSymbolSIDCPQuoteDataCPPERCENTAGERPARANTHIS = air.com.religare.iPhone.cloudganga.getquote.CgScripDetail.getFormattedValue(quoteDataSID, quoteDataLTP);
                // read CgScripDetail.getFormattedValueWithPlusMinusSymbol(SID,CV)
                quoteDataGetFormattedValueWithPlusMinusSymbolSIDCVQuoteDataCV = air.com.religare.iPhone.cloudganga.getquote.CgScripDetail.getFormattedValueWithPlusMinusSymbol(quoteDataSID, quoteDataCV);
                // read "("+CgScripDetail.getFormattedValueWithPlusMinusSymbol(SID,CP)
                quoteDataCVQuoteDataCPLPARANTHISISGetFormattedValueWithPlusMinusSymbolSIDCPQuoteDataCPPERCENTAGERPARANTHIS = "("+air.com.religare.iPhone.cloudganga.getquote.CgScripDetail.getFormattedValueWithPlusMinusSymbol(quoteDataSID, quoteDataCP);
                // read CgScripDetail.getFormattedValueWithPlusMinusSymbol(SID,CP)+"%)"
                quoteDataGetFormattedValueWithPlusMinusSymbolSIDCPQuoteDataCPPERCENTAGERPARANTHIS = quoteDataCVQuoteDataCPLPARANTHISISGetFormattedValueWithPlusMinusSymbolSIDCPQuoteDataCPPERCENTAGERPARANTHIS+"%)";
        }
        // Each view gets its text, then its colour, then its animation. tvPreviousClose receives
        // CV formatted with a sign, and its colour is set from CV. tvPercentageChange takes its
        // colour from CP, and all three views animate with SID.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLtp, quoteDataGetFormattedValueSIDLTPQuoteDataLTPVIEWSUPPLIEDLTPGetFormattedValueSIDLTPQuoteDataLTPQuoteDataCVGetFormattedValueWithPlusMinusSymbolSIDCVQuoteDataCVQuoteDataCPLPARANTHISISGetFormattedValueWithPlusMinusSymbolSIDCPQuoteDataCPPERCENTAGERPARANTHIS);
            air.com.religare.iPhone.utils.BindingUtils.setAnimation(this.tvLtp, quoteDataSID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPercentageChange, quoteDataGetFormattedValueWithPlusMinusSymbolSIDCPQuoteDataCPPERCENTAGERPARANTHIS);
            air.com.religare.iPhone.cloudganga.getquote.CgScripDetail.setTextColor(this.tvPercentageChange, quoteDataCP);
            air.com.religare.iPhone.utils.BindingUtils.setAnimation(this.tvPercentageChange, quoteDataSID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPreviousClose, quoteDataGetFormattedValueWithPlusMinusSymbolSIDCVQuoteDataCV);
            air.com.religare.iPhone.cloudganga.getquote.CgScripDetail.setTextColor(this.tvPreviousClose, quoteDataCV);
            air.com.religare.iPhone.utils.BindingUtils.setAnimation(this.tvPreviousClose, quoteDataSID);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quoteData
        flag 1 (0x2L): null
    flag mapping end*/
}
