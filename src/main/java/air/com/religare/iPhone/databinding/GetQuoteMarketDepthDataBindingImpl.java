/*
 * Binds a market-depth table to a CgScripDetail quote: five bid rows, five ask rows, and total bid
 * and sell quantities. The constructor collects the layout's views into fields and marks
 * everything dirty. setQuoteData stores the quote and sets a dirty bit. executeBindings later
 * reads the quote's fields, formats prices through devidePrizeByDL and quantities through
 * setCurrencyFormat, and writes the text into the views. One reusable listener object forwards
 * layout changes of every bound text view to the current quote, and dirty flags are only read or
 * written under the binding's own lock.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * Concrete binding: the superclass receives the row layouts and the twenty txAsk/txBid text views,
 * and this class fills and updates them.
 */
public class GetQuoteMarketDepthDataBindingImpl extends GetQuoteMarketDepthDataBinding {

    /**
     * No included layouts, so mapBindings gets no include information.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns the title row and the five row layouts to slots 23-28 of the bindings array, so
        // mapBindings places these views by id; slots 0-22 hold the root and the views read back
        // in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_table_title, 23);
        sViewsWithIds.put(R.id.ll_table_row_1, 24);
        sViewsWithIds.put(R.id.ll_table_row_2, 25);
        sViewsWithIds.put(R.id.ll_table_row_3, 26);
        sViewsWithIds.put(R.id.ll_table_row_4, 27);
        sViewsWithIds.put(R.id.ll_table_row_5, 28);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    // listeners
    private OnLayoutChangeListenerImpl quoteDataListener;
    /**
     * Listener attached on the last pass that ran. It is passed as the old value on the next pass
     * so ViewBindingAdapter can remove it before adding the new one, and it is null until a pass
     * runs with a quote.
     */
    private android.view.View.OnLayoutChangeListener oldQuoteDataListener;

    // total bid quantity
    @NonNull
    private final android.widget.TextView totalBidQtyView;
    // total sell quantity
    @NonNull
    private final android.widget.TextView totalSellQtyView;

    public GetQuoteMarketDepthDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a 29-slot array (indexes 0-28), which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private GetQuoteMarketDepthDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which matches onFieldChange ignoring every change. Row
        // layouts come from slots 24-28 and then the title from 23. The text views follow in four
        // groups of five, each stepping by four through slots 1-20 (3,7,11,15,19, then 4,8,…, then
        // 1,5,…, then 2,6,…), so slots 1-4 hold one entry from each group, 5-8 the next, and so
        // on.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            );
        // The root and the two total-quantity views (slots 21 and 22) are kept in this class
        // rather than passed to the superclass.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Each view's tag is reset once its reference is stored, so the tags used to locate views
        // during mapping do not stay on them.
        this.rootFrame.setTag(null);
        this.totalBidQtyView = (android.widget.TextView) bindings[21];
        this.totalBidQtyView.setTag(null);
        this.totalSellQtyView = (android.widget.TextView) bindings[22];
        this.totalSellQtyView.setTag(null);
        // The superclass fields were set by super(...), so their tags can be cleared here in the
        // same way.
        this.txAskPrice1.setTag(null);
        this.txAskPrice2.setTag(null);
        this.txAskPrice3.setTag(null);
        this.txAskPrice4.setTag(null);
        this.txAskPrice5.setTag(null);
        this.txAskQty1.setTag(null);
        this.txAskQty2.setTag(null);
        this.txAskQty3.setTag(null);
        this.txAskQty4.setTag(null);
        this.txAskQty5.setTag(null);
        this.txBidPrice1.setTag(null);
        this.txBidPrice2.setTag(null);
        this.txBidPrice3.setTag(null);
        this.txBidPrice4.setTag(null);
        this.txBidPrice5.setTag(null);
        this.txBidQty1.setTag(null);
        this.txBidQty2.setTag(null);
        this.txBidQty3.setTag(null);
        this.txBidQty4.setTag(null);
        this.txBidQty5.setTag(null);
        // Links the root view to this binding so a later lookup of the binding from that view
        // finds this object.
        setRootTag(root);
        // Marks all bindings dirty and schedules the first pass, so the views are filled even
        // before any quote is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x2 alone means "rebind everything". A fresh
                // binding goes from the all-ones initial value to exactly 0x2.
                mDirtyFlags = 0x2L;
        }
        // Only schedules executeBindings; the rebind runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, 0x1 from setQuoteData or 0x2 from invalidateAll, means a change has
            // not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66 is the id this binding uses for quoteData, the same one setQuoteData sends to
        // notifyPropertyChanged. Any other id is refused with false, and a non-CgScripDetail
        // object under id 66 fails the cast with ClassCastException.
        if (66 == variableId) {
            setQuoteData((air.com.religare.iPhone.cloudganga.getquote.CgScripDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuoteData(@Nullable air.com.religare.iPhone.cloudganga.getquote.CgScripDetail QuoteData) {
        // Null is accepted; executeBindings then formats zeros for every cell and detaches the
        // layout listener.
        this.mQuoteData = QuoteData;
        synchronized(this) {
            // OR keeps a pending 0x2. For example, right after construction the flags are 0x2, and
            // this call makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding, using the quoteData id.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to and
        // nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock: a setQuoteData that arrives during this pass sets
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The quote is read once into a local, so the whole pass uses one object even if the field
        // is replaced meanwhile.
        CgScripDetail quoteData = mQuoteData;
        // Stays null when the quote is null, which makes the apply step detach the old listener
        // and attach none.
        OnLayoutChangeListenerImpl quoteDataViewOnLayoutChangeListener = null;
        // The formatted strings are declared outside the compute block so the apply block below
        // can read them.
        java.lang.String quoteDataTBQString0 = null;
        java.lang.String quoteDataTSQString0 = null;
        java.lang.String quoteDataSQ1String0 = null;
        java.lang.String quoteDataSQ2String0 = null;
        java.lang.String quoteDataSQ3String0 = null;
        java.lang.String quoteDataSQ4String0 = null;
        java.lang.String quoteDataSQ5String0 = null;
        java.lang.String quoteDataBQ1String0 = null;
        java.lang.String quoteDataBQ2String0 = null;
        java.lang.String quoteDataBQ3String0 = null;
        java.lang.String quoteDataBQ4String0 = null;
        java.lang.String quoteDataBQ5String0 = null;
        java.lang.String quoteDataDevidePrizeByDLSP1Float0 = null;
        java.lang.String quoteDataDevidePrizeByDLSP2Float0 = null;
        java.lang.String quoteDataDevidePrizeByDLSP3Float0 = null;
        java.lang.String quoteDataDevidePrizeByDLSP4Float0 = null;
        java.lang.String quoteDataDevidePrizeByDLSP5Float0 = null;
        java.lang.String quoteDataDevidePrizeByDLBP1Float0 = null;
        java.lang.String quoteDataDevidePrizeByDLBP2Float0 = null;
        java.lang.String quoteDataDevidePrizeByDLBP3Float0 = null;
        java.lang.String quoteDataDevidePrizeByDLBP4Float0 = null;
        java.lang.String quoteDataDevidePrizeByDLBP5Float0 = null;

        // The mask 0x3 covers both flags, so either a new quote or invalidateAll recomputes every
        // cell; there is no per-field partial update.
        if ((dirtyFlags & 0x3L) != 0) {
                // Zero defaults: with a null quote every price and quantity below is computed from
                // 0, with SID and DL also 0.
                long quoteDataTBQ = 0;
                long quoteDataTSQ = 0;
                long quoteDataSQ1 = 0;
                long quoteDataSQ2 = 0;
                long quoteDataSQ3 = 0;
                long quoteDataSQ4 = 0;
                long quoteDataSQ5 = 0;
                long quoteDataBQ1 = 0;
                long quoteDataBQ2 = 0;
                long quoteDataBQ3 = 0;
                long quoteDataBQ4 = 0;
                long quoteDataBQ5 = 0;
                float quoteDataSP1 = 0;
                float quoteDataSP2 = 0;
                float quoteDataSP3 = 0;
                float quoteDataSP4 = 0;
                float quoteDataSP5 = 0;
                float quoteDataBP1 = 0;
                float quoteDataBP2 = 0;
                float quoteDataBP3 = 0;
                float quoteDataBP4 = 0;
                float quoteDataBP5 = 0;
                int quoteDataDL = 0;
                int quoteDataSID = 0;

                if (quoteData != null) {
                    // listener that forwards layout changes to quoteData
                    if (quoteDataListener == null) {
                        // Created lazily once and reused across quotes; only its target changes.
                        quoteDataListener = new OnLayoutChangeListenerImpl();
                    }
                    // setValue retargets the shared listener to this quote and returns the same
                    // instance, since the quote here is non-null.
                    quoteDataViewOnLayoutChangeListener = quoteDataListener.setValue(quoteData);
                    // Copies every field the pass needs into locals. The order of the reads is
                    // irrelevant because each one is independent.
                    quoteDataTBQ = quoteData.TBQ;
                    quoteDataBP5 = quoteData.BP5;
                    quoteDataSP5 = quoteData.SP5;
                    quoteDataBP1 = quoteData.BP1;
                    quoteDataBP3 = quoteData.BP3;
                    quoteDataSP3 = quoteData.SP3;
                    quoteDataSP1 = quoteData.SP1;
                    quoteDataDL = quoteData.DL;
                    quoteDataSQ5 = quoteData.SQ5;
                    quoteDataSQ1 = quoteData.SQ1;
                    quoteDataBQ3 = quoteData.BQ3;
                    quoteDataSQ3 = quoteData.SQ3;
                    quoteDataBQ5 = quoteData.BQ5;
                    quoteDataBQ1 = quoteData.BQ1;
                    quoteDataSID = quoteData.SID;
                    quoteDataTSQ = quoteData.TSQ;
                    quoteDataSP4 = quoteData.SP4;
                    quoteDataBP2 = quoteData.BP2;
                    quoteDataBP4 = quoteData.BP4;
                    quoteDataSP2 = quoteData.SP2;
                    quoteDataBQ2 = quoteData.BQ2;
                    quoteDataSQ2 = quoteData.SQ2;
                    quoteDataBQ4 = quoteData.BQ4;
                    quoteDataSQ4 = quoteData.SQ4;
                }

                // prices scaled by the scrip's decimal locator
                quoteDataDevidePrizeByDLSP1Float0 = CgScripDetail.devidePrizeByDL(quoteDataSID, quoteDataSP1, quoteDataDL);
                // Each of the ten prices goes through devidePrizeByDL with the quote's SID and DL;
                // for example, BP5 is passed as (SID, BP5, DL). Ask cells use SP1-SP5 and bid
                // cells use BP1-BP5.
                quoteDataDevidePrizeByDLBP5Float0 = CgScripDetail.devidePrizeByDL(quoteDataSID, quoteDataBP5, quoteDataDL);
                quoteDataDevidePrizeByDLBP3Float0 = CgScripDetail.devidePrizeByDL(quoteDataSID, quoteDataBP3, quoteDataDL);
                quoteDataDevidePrizeByDLBP1Float0 = CgScripDetail.devidePrizeByDL(quoteDataSID, quoteDataBP1, quoteDataDL);
                quoteDataDevidePrizeByDLSP5Float0 = CgScripDetail.devidePrizeByDL(quoteDataSID, quoteDataSP5, quoteDataDL);
                quoteDataDevidePrizeByDLSP3Float0 = CgScripDetail.devidePrizeByDL(quoteDataSID, quoteDataSP3, quoteDataDL);
                quoteDataDevidePrizeByDLSP4Float0 = CgScripDetail.devidePrizeByDL(quoteDataSID, quoteDataSP4, quoteDataDL);
                quoteDataDevidePrizeByDLBP2Float0 = CgScripDetail.devidePrizeByDL(quoteDataSID, quoteDataBP2, quoteDataDL);
                quoteDataDevidePrizeByDLBP4Float0 = CgScripDetail.devidePrizeByDL(quoteDataSID, quoteDataBP4, quoteDataDL);
                quoteDataDevidePrizeByDLSP2Float0 = CgScripDetail.devidePrizeByDL(quoteDataSID, quoteDataSP2, quoteDataDL);

                // quantities in currency format without decimals
                quoteDataTBQString0 = CgScripDetail.setCurrencyFormat(String.valueOf(quoteDataTBQ), 0);
                // Quantities are longs turned into decimal strings before formatting. For example,
                // an SQ5 of 2500 is passed as "2500" with 0 as the second argument, and the totals
                // TBQ and TSQ go through the same path.
                quoteDataSQ5String0 = CgScripDetail.setCurrencyFormat(String.valueOf(quoteDataSQ5), 0);
                quoteDataSQ1String0 = CgScripDetail.setCurrencyFormat(String.valueOf(quoteDataSQ1), 0);
                quoteDataBQ3String0 = CgScripDetail.setCurrencyFormat(String.valueOf(quoteDataBQ3), 0);
                quoteDataSQ3String0 = CgScripDetail.setCurrencyFormat(String.valueOf(quoteDataSQ3), 0);
                quoteDataBQ5String0 = CgScripDetail.setCurrencyFormat(String.valueOf(quoteDataBQ5), 0);
                quoteDataBQ1String0 = CgScripDetail.setCurrencyFormat(String.valueOf(quoteDataBQ1), 0);
                quoteDataTSQString0 = CgScripDetail.setCurrencyFormat(String.valueOf(quoteDataTSQ), 0);
                quoteDataBQ2String0 = CgScripDetail.setCurrencyFormat(String.valueOf(quoteDataBQ2), 0);
                quoteDataSQ2String0 = CgScripDetail.setCurrencyFormat(String.valueOf(quoteDataSQ2), 0);
                quoteDataBQ4String0 = CgScripDetail.setCurrencyFormat(String.valueOf(quoteDataBQ4), 0);
                quoteDataSQ4String0 = CgScripDetail.setCurrencyFormat(String.valueOf(quoteDataSQ4), 0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For each view the old listener is removed and the current one added, then the text
            // is set. With a null quote the old listener is removed and none is added. When
            // consecutive passes both have a quote, old and new are the same instance.
            ViewBindingAdapter.setOnLayoutChangeListener(this.totalBidQtyView, oldQuoteDataListener, quoteDataViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.totalBidQtyView, quoteDataTBQString0);
            // The totals also receive the listener, so layout changes of all 22 text views reach
            // the quote.
            ViewBindingAdapter.setOnLayoutChangeListener(this.totalSellQtyView, oldQuoteDataListener, quoteDataViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.totalSellQtyView, quoteDataTSQString0);
            // The view's number matches the field index: ask prices from SP, ask quantities from
            // SQ, bid prices from BP and bid quantities from BQ.
            ViewBindingAdapter.setOnLayoutChangeListener(this.txAskPrice1, oldQuoteDataListener, quoteDataViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.txAskPrice1, quoteDataDevidePrizeByDLSP1Float0);
            ViewBindingAdapter.setOnLayoutChangeListener(this.txAskPrice2, oldQuoteDataListener, quoteDataViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.txAskPrice2, quoteDataDevidePrizeByDLSP2Float0);
            ViewBindingAdapter.setOnLayoutChangeListener(this.txAskPrice3, oldQuoteDataListener, quoteDataViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.txAskPrice3, quoteDataDevidePrizeByDLSP3Float0);
            ViewBindingAdapter.setOnLayoutChangeListener(this.txAskPrice4, oldQuoteDataListener, quoteDataViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.txAskPrice4, quoteDataDevidePrizeByDLSP4Float0);
            ViewBindingAdapter.setOnLayoutChangeListener(this.txAskPrice5, oldQuoteDataListener, quoteDataViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.txAskPrice5, quoteDataDevidePrizeByDLSP5Float0);
            ViewBindingAdapter.setOnLayoutChangeListener(this.txAskQty1, oldQuoteDataListener, quoteDataViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.txAskQty1, quoteDataSQ1String0);
            ViewBindingAdapter.setOnLayoutChangeListener(this.txAskQty2, oldQuoteDataListener, quoteDataViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.txAskQty2, quoteDataSQ2String0);
            ViewBindingAdapter.setOnLayoutChangeListener(this.txAskQty3, oldQuoteDataListener, quoteDataViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.txAskQty3, quoteDataSQ3String0);
            ViewBindingAdapter.setOnLayoutChangeListener(this.txAskQty4, oldQuoteDataListener, quoteDataViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.txAskQty4, quoteDataSQ4String0);
            ViewBindingAdapter.setOnLayoutChangeListener(this.txAskQty5, oldQuoteDataListener, quoteDataViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.txAskQty5, quoteDataSQ5String0);
            ViewBindingAdapter.setOnLayoutChangeListener(this.txBidPrice1, oldQuoteDataListener, quoteDataViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.txBidPrice1, quoteDataDevidePrizeByDLBP1Float0);
            ViewBindingAdapter.setOnLayoutChangeListener(this.txBidPrice2, oldQuoteDataListener, quoteDataViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.txBidPrice2, quoteDataDevidePrizeByDLBP2Float0);
            ViewBindingAdapter.setOnLayoutChangeListener(this.txBidPrice3, oldQuoteDataListener, quoteDataViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.txBidPrice3, quoteDataDevidePrizeByDLBP3Float0);
            ViewBindingAdapter.setOnLayoutChangeListener(this.txBidPrice4, oldQuoteDataListener, quoteDataViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.txBidPrice4, quoteDataDevidePrizeByDLBP4Float0);
            ViewBindingAdapter.setOnLayoutChangeListener(this.txBidPrice5, oldQuoteDataListener, quoteDataViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.txBidPrice5, quoteDataDevidePrizeByDLBP5Float0);
            ViewBindingAdapter.setOnLayoutChangeListener(this.txBidQty1, oldQuoteDataListener, quoteDataViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.txBidQty1, quoteDataBQ1String0);
            ViewBindingAdapter.setOnLayoutChangeListener(this.txBidQty2, oldQuoteDataListener, quoteDataViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.txBidQty2, quoteDataBQ2String0);
            ViewBindingAdapter.setOnLayoutChangeListener(this.txBidQty3, oldQuoteDataListener, quoteDataViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.txBidQty3, quoteDataBQ3String0);
            ViewBindingAdapter.setOnLayoutChangeListener(this.txBidQty4, oldQuoteDataListener, quoteDataViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.txBidQty4, quoteDataBQ4String0);
            ViewBindingAdapter.setOnLayoutChangeListener(this.txBidQty5, oldQuoteDataListener, quoteDataViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.txBidQty5, quoteDataBQ5String0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Recorded after applying, so this pass still removed the previous listener and the
            // next pass removes exactly the one attached now.
            oldQuoteDataListener = quoteDataViewOnLayoutChangeListener;
        }
    }
    // Listener Stub Implementations
    public static class OnLayoutChangeListenerImpl implements android.view.View.OnLayoutChangeListener{
        /**
         * The quote that layout events are forwarded to, replaced on every pass that has a quote.
         */
        private air.com.religare.iPhone.cloudganga.getquote.CgScripDetail value;
        public OnLayoutChangeListenerImpl setValue(air.com.religare.iPhone.cloudganga.getquote.CgScripDetail value) {
            this.value = value;
            // Returns null for a null quote so no listener gets attached; otherwise it returns
            // this same instance.
            return value == null ? null : this;
        }
        @Override
        public void onLayoutChange(android.view.View arg0, int arg1, int arg2, int arg3, int arg4,
            int arg5, int arg6, int arg7, int arg8) {
            // Forwards the view and all eight coordinates unchanged to the quote's own
            // onLayoutChange.
            this.value.onLayoutChange(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quoteData
        flag 1 (0x2L): null
    flag mapping end*/
}
