/*
 * Shows a scrip quote and a maturity date in a quote overview layout. Each setter stores its
 * value, sets its own dirty bit and schedules a rebind. executeBindings later takes and clears the
 * bits under the object lock and recomputes only the view groups whose bits are set. invalidateAll
 * sets a third bit that both group masks include, so every view is refreshed. Quote-dependent
 * views also get a shared layout-change listener that forwards events to the current quote object,
 * and the listener from the previous pass is remembered so it can be swapped out.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.utils.CgUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class GetQuoteOverviewDataBindingImpl extends GetQuoteOverviewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, mapped to their fixed slots in the bindings
     * array (13 to 20) so the constructor can hand them to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_sub_values, 13);
        sViewsWithIds.put(R.id.tx_prev_close_title, 14);
        sViewsWithIds.put(R.id.tx_high_title, 15);
        sViewsWithIds.put(R.id.tx_open_price_title, 16);
        sViewsWithIds.put(R.id.txt_high, 17);
        sViewsWithIds.put(R.id.txt_low, 18);
        sViewsWithIds.put(R.id.llMaturity, 19);
        sViewsWithIds.put(R.id.ivRefresh, 20);
    }
    // views
    @NonNull
    private final FrameLayout frameRoot;
    @NonNull
    private final TextView txtLotSize;
    @NonNull
    private final TextView txtMaturityDate;
    // listeners
    private QuoteDataLayoutListener mQuoteDataListener;
    /**
     * The listener attached in the previous bind pass; passing it to setOnLayoutChangeListener
     * lets the adapter remove it from each view before adding the new one.
     */
    private View.OnLayoutChangeListener mOldQuoteDataListener;
    /**
     * Starts with every bit set, though the constructor's invalidateAll replaces it with 0x4 at
     * once.
     */
    private long mDirtyFlags = -1L;

    public GetQuoteOverviewDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 21 slots, indexes 0 to 20: the bound views in slots 0 to 12 and the
        // id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private GetQuoteOverviewDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are tracked, which is why onFieldChange has nothing to
        // handle; the slot order here must match the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[20]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[6]
            , (TextView) bindings[14]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            );
        // Slot 0 is the root frame, and slots 11 and 12 are the lot-size and maturity views kept
        // only in this class; the other views are held as superclass fields.
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.txtLotSize = (TextView) bindings[11];
        this.txtLotSize.setTag(null);
        this.txtMaturityDate = (TextView) bindings[12];
        this.txtMaturityDate.setTag(null);
        this.txAvgTradePrice.setTag(null);
        this.txHighValue.setTag(null);
        this.txLowCir.setTag(null);
        this.txOpenPriceValue.setTag(null);
        this.txPrevCloseValue.setTag(null);
        this.txTodayHPrice.setTag(null);
        this.txTodayLPrice.setTag(null);
        this.txTradedVal.setTag(null);
        this.txUppCir.setTag(null);
        this.txWeekHPrice.setTag(null);
        // invalidateAll runs last, so the first pass binds every view only after all references
        // are assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x4 alone is enough because it is part of both the
                // 0x5 and 0x6 masks used in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included child bindings exist, so only this object's flags decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones the setters pass to notifyPropertyChanged; any other id
        // returns false, and a value of the wrong type fails at the cast.
        if (39 == variableId) {
            setMaturityDate((String) variable);
        }
        else if (66 == variableId) {
            setQuoteData((CgScripDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMaturityDate(@Nullable String MaturityDate) {
        // The field is stored before the bit is set, so a rebind triggered by the bit reads the
        // new value.
        this.mMaturityDate = MaturityDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setQuoteData(@Nullable CgScripDetail QuoteData) {
        this.mQuoteData = QuoteData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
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
        // Copying and clearing in one locked step means a setter that runs during binding leaves
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String maturityDate = mMaturityDate;
        CgScripDetail quoteData = mQuoteData;
        String maturityDateFormatted = null;
        QuoteDataLayoutListener quoteDataListener = null;
        String quoteDataLotSize = null;
        String quoteDataPCFormatted = null;
        String quoteDataATPFormatted = null;
        String quoteDataTVFormatted = null;
        String quoteDataDHPFormatted = null;
        String quoteDataDLPFormatted = null;
        String quoteDataOPFormatted = null;
        String quoteDataLCLFormatted = null;
        String quoteDataUCLFormatted = null;
        String quoteDataHighLowValue = null;
        String quoteDataWeekHighLowValue = null;

        // 0x5 is the maturity bit 0x1 plus the full-refresh bit 0x4. Example: after only
        // setMaturityDate the flags are 0x1, so 0x1 & 0x5 is nonzero and the date is formatted,
        // while 0x1 & 0x6 is zero and no quote view is touched.
        if ((dirtyFlags & 0x5L) != 0) {
            maturityDateFormatted = CgUtils.getMaturityDate(maturityDate);
        }

        // 0x6 is the quote bit 0x2 plus the full-refresh bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            float quoteDataPC = 0.0f;
            float quoteDataATP = 0.0f;
            float quoteDataDHP = 0.0f;
            float quoteDataDLP = 0.0f;
            float quoteDataOP = 0.0f;
            float quoteDataLCL = 0.0f;
            float quoteDataUCL = 0.0f;
            int quoteDataRL = 0;
            int quoteDataSID = 0;
            String quoteDataTV = null;

            // Called before the null check, so these helpers receive quoteData even when it is
            // null.
            quoteDataHighLowValue = CgScripDetail.getHighLowValue(quoteData, false);
            quoteDataWeekHighLowValue = CgScripDetail.getHighLowValue(quoteData, true);

            // With a null quote every number stays 0, the traded value stays null and the listener
            // stays null, so the views show values formatted from zero and lose their layout
            // listener.
            if (quoteData != null) {
                quoteDataPC = quoteData.PC;
                // One listener instance is created lazily and reused across passes; setValue
                // points it at the current quote.
                if (mQuoteDataListener == null) {
                    mQuoteDataListener = new QuoteDataLayoutListener();
                }
                quoteDataListener = mQuoteDataListener.setValue(quoteData);
                quoteDataRL = quoteData.RL;
                quoteDataSID = quoteData.SID;
                quoteDataATP = quoteData.ATP;
                quoteDataTV = quoteData.TV;
                quoteDataDHP = quoteData.DHP;
                quoteDataDLP = quoteData.DLP;
                quoteDataOP = quoteData.OP;
                quoteDataLCL = quoteData.LCL;
                quoteDataUCL = quoteData.UCL;
            }

            // Example: a lot size RL of 50 becomes the text "50"; with no quote it becomes "0".
            quoteDataLotSize = String.valueOf(quoteDataRL);
            // Each price is formatted together with the scrip id SID, so the same float can render
            // differently for different scrips.
            quoteDataPCFormatted = CgScripDetail.getFormattedValue(quoteDataSID, quoteDataPC);
            quoteDataATPFormatted = CgScripDetail.getFormattedValue(quoteDataSID, quoteDataATP);
            quoteDataTVFormatted = CgUtils.getBigCurrencyFormatedValue(quoteDataTV, false);
            quoteDataDHPFormatted = CgScripDetail.getFormattedValue(quoteDataSID, quoteDataDHP);
            quoteDataDLPFormatted = CgScripDetail.getFormattedValue(quoteDataSID, quoteDataDLP);
            quoteDataOPFormatted = CgScripDetail.getFormattedValue(quoteDataSID, quoteDataOP);
            quoteDataLCLFormatted = CgScripDetail.getFormattedValue(quoteDataSID, quoteDataLCL);
            quoteDataUCLFormatted = CgScripDetail.getFormattedValue(quoteDataSID, quoteDataUCL);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Every quote view, including the lot-size view, gets the same listener, and the one
            // from the previous pass is removed first.
            ViewBindingAdapter.setOnLayoutChangeListener(this.txtLotSize, this.mOldQuoteDataListener, quoteDataListener);
            TextViewBindingAdapter.setText(this.txtLotSize, quoteDataLotSize);
            ViewBindingAdapter.setOnLayoutChangeListener(this.txAvgTradePrice, this.mOldQuoteDataListener, quoteDataListener);
            TextViewBindingAdapter.setText(this.txAvgTradePrice, quoteDataATPFormatted);
            ViewBindingAdapter.setOnLayoutChangeListener(this.txHighValue, this.mOldQuoteDataListener, quoteDataListener);
            TextViewBindingAdapter.setText(this.txHighValue, quoteDataHighLowValue);
            ViewBindingAdapter.setOnLayoutChangeListener(this.txLowCir, this.mOldQuoteDataListener, quoteDataListener);
            TextViewBindingAdapter.setText(this.txLowCir, quoteDataLCLFormatted);
            ViewBindingAdapter.setOnLayoutChangeListener(this.txOpenPriceValue, this.mOldQuoteDataListener, quoteDataListener);
            TextViewBindingAdapter.setText(this.txOpenPriceValue, quoteDataOPFormatted);
            ViewBindingAdapter.setOnLayoutChangeListener(this.txPrevCloseValue, this.mOldQuoteDataListener, quoteDataListener);
            TextViewBindingAdapter.setText(this.txPrevCloseValue, quoteDataPCFormatted);
            ViewBindingAdapter.setOnLayoutChangeListener(this.txTodayHPrice, this.mOldQuoteDataListener, quoteDataListener);
            TextViewBindingAdapter.setText(this.txTodayHPrice, quoteDataDHPFormatted);
            ViewBindingAdapter.setOnLayoutChangeListener(this.txTodayLPrice, this.mOldQuoteDataListener, quoteDataListener);
            TextViewBindingAdapter.setText(this.txTodayLPrice, quoteDataDLPFormatted);
            ViewBindingAdapter.setOnLayoutChangeListener(this.txTradedVal, this.mOldQuoteDataListener, quoteDataListener);
            TextViewBindingAdapter.setText(this.txTradedVal, quoteDataTVFormatted);
            ViewBindingAdapter.setOnLayoutChangeListener(this.txUppCir, this.mOldQuoteDataListener, quoteDataListener);
            TextViewBindingAdapter.setText(this.txUppCir, quoteDataUCLFormatted);
            ViewBindingAdapter.setOnLayoutChangeListener(this.txWeekHPrice, this.mOldQuoteDataListener, quoteDataListener);
            TextViewBindingAdapter.setText(this.txWeekHPrice, quoteDataWeekHighLowValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Only reached when the maturity bit or the full-refresh bit is set, so a quote update
            // leaves the date text alone.
            TextViewBindingAdapter.setText(this.txtMaturityDate, maturityDateFormatted);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Must run after all the listener swaps above, so the next pass removes exactly the
            // listener attached now.
            this.mOldQuoteDataListener = quoteDataListener;
        }
    }
    // callback impls
    public  static  class  QuoteDataLayoutListener implements View.OnLayoutChangeListener{
        /**
         * Quote that receives layout events; replaced on each bind pass through setValue.
         */
        private CgScripDetail value;
        @Override
        public void onLayoutChange(View arg0, int arg1,int arg2,int arg3,int arg4,int arg5,int arg6,int arg7,int arg8){
            // Forwards the view and all eight bounds arguments unchanged to the quote's own
            // onLayoutChange.
            this.value.onLayoutChange(arg0, arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8); 
        }
        public QuoteDataLayoutListener setValue(CgScripDetail value){
            this.value = value;
            // Returns null for a null quote, so the binding attaches no listener rather than one
            // with nothing to forward to.
            return value == null? null: this;
        }
    }
    /* flag mapping
        flag 0 (0x1L): maturityDate
        flag 1 (0x2L): quoteData
        flag 2 (0x4L): null
    flag mapping end*/
}
