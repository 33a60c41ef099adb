/*
 * Binds one CgScripDetail quote onto the quote screen's price views. The constructor receives the
 * inflated views as an array of slots and hands them to the parent class. setQuoteData stores the
 * quote and sets a dirty bit, and executeBindings later reads the quote, formats price, change,
 * percentage, volume and the two timestamps, and writes them to five TextViews. The dirty flags
 * are read and written under the object lock: bit 0x1 means a new quote and bit 0x2 means a full
 * refresh, and either one triggers the same complete rebind. One reusable layout-change listener
 * forwards layout events from four of the text views to the current quote.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.utils.BindingUtils;
import air.com.religare.iPhone.utils.CgUtils;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class GetQuoteDataBindingImpl extends GetQuoteDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slots 0 to
        // 5, the root and the five bound text views, are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bottom_panel, 6);
        sViewsWithIds.put(R.id.tv_bottom_panel_watchlist, 7);
        sViewsWithIds.put(R.id.tv_bottom_panel_buy, 8);
        sViewsWithIds.put(R.id.tv_bottom_panel_sell, 9);
        sViewsWithIds.put(R.id.tv_bottom_panel_set_alert, 10);
        sViewsWithIds.put(R.id.ll_main_values, 11);
        sViewsWithIds.put(R.id.ll_variable_values, 12);
        sViewsWithIds.put(R.id.llExchangeSelection, 13);
        sViewsWithIds.put(R.id.spinner_market, 14);
        sViewsWithIds.put(R.id.img_drop_down, 15);
        sViewsWithIds.put(R.id.layout_chart, 16);
        sViewsWithIds.put(R.id.mini_linechart, 17);
        sViewsWithIds.put(R.id.progress_bar_chart, 18);
        sViewsWithIds.put(R.id.sliding_tab_scrip, 19);
        sViewsWithIds.put(R.id.pager_scrip, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private View.OnLayoutChangeListener mOldQuoteDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
    @Nullable
    private OnLayoutChangeListenerImpl mQuoteDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener;

    public GetQuoteDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the total slot count: the root, five bound text views and fifteen views that only
        // have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private GetQuoteDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observable fields, which is why onFieldChange never has
        // anything to react to. Each cast must match the view type at that slot, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.github.mikephil.charting.charts.LineChart) bindings[17]
            , (androidx.viewpager2.widget.ViewPager2) bindings[20]
            , (android.widget.ProgressBar) bindings[18]
            , (com.google.android.material.tabs.TabLayout) bindings[19]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLtp.setTag(null);
        this.tvMarketDate.setTag(null);
        this.tvMarketVol.setTag(null);
        this.tvPercentageChange.setTag(null);
        this.tvPreviousClose.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and schedules the first bind, so the views show formatted zero values even
        // before any quote is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any pending 0x1 bit is overwritten.
                // Both bits lead to the same full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. Because mDirtyFlags starts as all ones, this returns true until
            // the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 66 is accepted, and any other id returns false. A value of the wrong
        // type throws ClassCastException.
        if (66 == variableId) {
            setQuoteData((CgScripDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuoteData(@Nullable CgScripDetail QuoteData) {
        // Only the dirty bit is guarded by the lock; the field itself is written outside it.
        this.mQuoteData = QuoteData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers that property 66 changed, then schedules a rebind instead of updating
        // the views immediately.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setQuoteData that arrives during
        // binding sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CgScripDetail quoteData = mQuoteData;
        int quoteDataSID = 0;
        float quoteDataLTP = 0f;
        java.lang.String quoteDataLTT = null;
        java.lang.String quoteDataLUT = null;
        long quoteDataVOL = 0L;
        float quoteDataCV = 0f;
        float quoteDataCP = 0f;
        OnLayoutChangeListenerImpl quoteDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener = null;
        java.lang.String quoteDataLTPFormatted = null;
        java.lang.String marketDateText = null;
        java.lang.String quoteDataVOLFormatted = null;
        java.lang.String quoteDataCPPercentage = null;
        java.lang.String quoteDataCVFormatted = null;

        // Mask 0x3 covers both a new quote and invalidateAll. With a null quote every number stays
        // 0, LTT and LUT stay null, and the listener stays null, but the views still receive
        // formatted values.
        if ((dirtyFlags & 0x3L) != 0) {

                // The listener is created once and then pointed at each new quote through
                // setValue, which returns the same instance for a non-null quote.
                if (quoteData != null) {
                    // read quoteData.LTP
                    quoteDataLTP = quoteData.LTP;
                    // read quoteData.SID
                    quoteDataSID = quoteData.SID;
                    // read quoteData.LTT
                    quoteDataLTT = quoteData.LTT;
                    // read quoteData::onLayoutChange
                    quoteDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener = (((mQuoteDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener == null) ? (mQuoteDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener = new OnLayoutChangeListenerImpl()) : mQuoteDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener).setValue(quoteData));
                    // read quoteData.LUT
                    quoteDataLUT = quoteData.LUT;
                    // read quoteData.VOL
                    quoteDataVOL = quoteData.VOL;
                    // read quoteData.CV
                    quoteDataCV = quoteData.CV;
                    // read quoteData.CP
                    quoteDataCP = quoteData.CP;
                }
            quoteDataLTPFormatted = CgScripDetail.getFormattedValue(quoteDataSID, quoteDataLTP);
            quoteDataCVFormatted = CgScripDetail.getFormattedValue(quoteDataSID, quoteDataCV);
            quoteDataCPPercentage = CgScripDetail.formatFloatToStringPercentage(quoteDataSID, quoteDataCP);
            // Volume is turned into a string first, for example 1500000L becomes "1500000", and is
            // then passed to setCurrencyFormat with 0 as its second argument.
            quoteDataVOLFormatted = CgScripDetail.setCurrencyFormat(String.valueOf(quoteDataVOL), 0);
            // Both timestamps go through the same date helper. When the quote is null, that helper
            // receives null for each one.
            marketDateText = "LTT : " + CgUtils.getFormattedDateGetQuoteScrip(quoteDataLTT) + " | LUT : " + CgUtils.getFormattedDateGetQuoteScrip(quoteDataLUT);
            }
        if ((dirtyFlags & 0x3L) != 0) {
            // The previous listener is passed along with the new one, so the adapter can detach
            // the old listener before attaching the new one and repeated binds do not stack
            // listeners.
            ViewBindingAdapter.setOnLayoutChangeListener(this.tvLtp, mOldQuoteDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener, quoteDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.tvLtp, quoteDataLTPFormatted);
            BindingUtils.setAnimation(this.tvLtp, quoteDataSID);
            TextViewBindingAdapter.setText(this.tvMarketDate, marketDateText);
            // tvMarketDate gets its text and animation but no layout-change listener, unlike the
            // other four views.
            BindingUtils.setAnimation(this.tvMarketDate, quoteDataSID);
            ViewBindingAdapter.setOnLayoutChangeListener(this.tvMarketVol, mOldQuoteDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener, quoteDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.tvMarketVol, quoteDataVOLFormatted);
            BindingUtils.setAnimation(this.tvMarketVol, quoteDataSID);
            ViewBindingAdapter.setOnLayoutChangeListener(this.tvPercentageChange, mOldQuoteDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener, quoteDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.tvPercentageChange, quoteDataCPPercentage);
            // The colour is chosen from the raw CP float, while the text shows the formatted
            // percentage string.
            CgScripDetail.setTextColor(this.tvPercentageChange, quoteDataCP);
            BindingUtils.setAnimation(this.tvPercentageChange, quoteDataSID);
            ViewBindingAdapter.setOnLayoutChangeListener(this.tvPreviousClose, mOldQuoteDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener, quoteDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.tvPreviousClose, quoteDataCVFormatted);
            CgScripDetail.setTextColor(this.tvPreviousClose, quoteDataCV);
            BindingUtils.setAnimation(this.tvPreviousClose, quoteDataSID);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Remembers the listener just installed so the next bind can detach it. With a null
            // quote this becomes null.
            this.mOldQuoteDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener = quoteDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
        }
    }
    // Listener Stub Implementations
    public static class OnLayoutChangeListenerImpl implements android.view.View.OnLayoutChangeListener{
        /**
         * The quote that receives the forwarded layout events. It is replaced on every bind that
         * has a non-null quote.
         */
        private air.com.religare.iPhone.cloudganga.getquote.CgScripDetail value;
        public OnLayoutChangeListenerImpl setValue(air.com.religare.iPhone.cloudganga.getquote.CgScripDetail value) {
            this.value = value;
            // Returning null for a null quote means the caller installs no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onLayoutChange(android.view.View arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6, int arg7, int arg8) {
            // Forwards all nine arguments unchanged. The listener is only attached after setValue
            // has returned this for a non-null value.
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
