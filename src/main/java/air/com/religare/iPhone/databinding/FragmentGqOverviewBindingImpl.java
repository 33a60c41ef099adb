/*
 * Binds the GQ overview layout to one CgScripDetail quote. The quote feeds a volume line in its
 * own TextView and goes to the key stats and market depth included bindings; the third included
 * binding, for recommendations, is only invalidated and rebound. setQuoteData stores the quote,
 * sets a dirty bit and requests a rebind. executeBindings later takes and clears the bits under
 * the lock, sets the views, then runs the included bindings. mDirtyFlags, guarded by
 * synchronized(this), is the state every setter and change handler shares with executeBindings.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FragmentGqOverviewBindingImpl extends FragmentGqOverviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 is the size of the bindings array and must equal the count passed to mapBindings in
        // the public constructor. The three included layouts sit under the view at slot 1 and land
        // in slots 3, 4 and 5, the indices the private constructor casts to the included binding
        // types.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"layout_gq_recommendation", "layout_gq_market_depth", "layout_gq_key_stats"},
            new int[] {3, 4, 5},
            new int[] {air.com.religare.iPhone.R.layout.layout_gq_recommendation,
                air.com.religare.iPhone.R.layout.layout_gq_market_depth,
                air.com.religare.iPhone.R.layout.layout_gq_key_stats});
        // Maps each view with an id to its slot, 6 through 16, so the private constructor can take
        // it from the array by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtRecommendation, 6);
        sViewsWithIds.put(R.id.txtAnalysisTool, 7);
        sViewsWithIds.put(R.id.llTechAnalysis, 8);
        sViewsWithIds.put(R.id.progressBarTechAnalysis, 9);
        sViewsWithIds.put(R.id.smallTradingWebView, 10);
        sViewsWithIds.put(R.id.llAnalysisTool, 11);
        sViewsWithIds.put(R.id.txtMarketDepth, 12);
        sViewsWithIds.put(R.id.txtKeyStats, 13);
        sViewsWithIds.put(R.id.fragmentContainerViewSmallTVChart, 14);
        sViewsWithIds.put(R.id.llNews, 15);
        sViewsWithIds.put(R.id.fragmentContainerView, 16);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flags: 0x1 layoutGqRecommendation, 0x2 layoutKeyStats, 0x4 layoutMarketDepth,
    // 0x8 quoteData, 0x10 invalidate all
    private long mDirtyFlags = -1L;
    
    public FragmentGqOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentGqOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, matching ids 0 to 2 in onFieldChange. Each
        // array index here must match the slot given in the static block, or the cast hits the
        // wrong object.
        super(bindingComponent, root, 3
            , (androidx.fragment.app.FragmentContainerView) bindings[16]
            , (androidx.fragment.app.FragmentContainerView) bindings[14]
            , (air.com.religare.iPhone.databinding.FragmentGQRecommendation) bindings[3]
            , (air.com.religare.iPhone.databinding.LayoutGqKeyStatsBinding) bindings[5]
            , (air.com.religare.iPhone.databinding.LayoutGqMarketDepthBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.webkit.WebView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        setContainedBinding(this.layoutGqRecommendation);
        setContainedBinding(this.layoutKeyStats);
        setContainedBinding(this.layoutMarketDepth);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the volume text and passes the
        // quote to the included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone falls inside the 0x18 mask tested in
                // executeBindings. The included bindings are invalidated too, so they also rebind
                // in full.
                mDirtyFlags = 0x10L;
        }
        layoutGqRecommendation.invalidateAll();
        layoutMarketDepth.invalidateAll();
        layoutKeyStats.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutGqRecommendation.hasPendingBindings()) {
            return true;
        }
        if (layoutMarketDepth.hasPendingBindings()) {
            return true;
        }
        if (layoutKeyStats.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66 is the variable id for quoteData, the same id notified in setQuoteData. Any other id
        // is ignored and returns false; a value of another type fails the cast with
        // ClassCastException.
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
        this.mQuoteData = QuoteData;
        synchronized(this) {
            // Bit 0x8 marks quoteData dirty; together with 0x10 it makes up the 0x18 mask
            // executeBindings tests.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutGqRecommendation.setLifecycleOwner(lifecycleOwner);
        layoutMarketDepth.setLifecycleOwner(lifecycleOwner);
        layoutKeyStats.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an included binding by its local field id: 0 is recommendation, 1
        // key stats, 2 market depth; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutGqRecommendation((air.com.religare.iPhone.databinding.FragmentGQRecommendation) object, fieldId);
            case 1 :
                return onChangeLayoutKeyStats((air.com.religare.iPhone.databinding.LayoutGqKeyStatsBinding) object, fieldId);
            case 2 :
                return onChangeLayoutMarketDepth((air.com.religare.iPhone.databinding.LayoutGqMarketDepthBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutGqRecommendation(air.com.religare.iPhone.databinding.FragmentGQRecommendation LayoutGqRecommendation, int fieldId) {
        // Only fieldId 0 counts and sets bit 0x1; other ids return false and leave the flags
        // alone. Bits 0x1, 0x2 and 0x4 fall outside the 0x18 mask, so they make hasPendingBindings
        // true, but executeBindings only clears them and runs the included bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutKeyStats(air.com.religare.iPhone.databinding.LayoutGqKeyStatsBinding LayoutKeyStats, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutMarketDepth(air.com.religare.iPhone.databinding.LayoutGqMarketDepthBinding LayoutMarketDepth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags inside one lock, so a change arriving while views are
            // being set leaves fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        air.com.religare.iPhone.cloudganga.getquote.CgScripDetail quoteData = mQuoteData;
        java.lang.String quoteDataVOLJavaLangStringConcatgetFormattedValueQuoteDataSIDQuoteDataVOL = null;
        long quoteDataVOL = 0;
        int quoteDataSID = 0;

        // 0x18 is quoteData 0x8 plus invalidate-all 0x10. After setQuoteData alone the flags are
        // 0x8, and 0x8 & 0x18 is nonzero, so the text is rebuilt. After a key stats change alone
        // they are 0x2, and 0x2 & 0x18 is 0, so this block is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
                // With a null quote, VOL and SID stay 0, and the text is still built from
                // getFormattedValue(0, 0).
                if (quoteData != null) {
                    // read QuoteData.VOL
                    quoteDataVOL = quoteData.VOL;
                    // read QuoteData.SID
                    quoteDataSID = quoteData.SID;
                }
                // read "Volume : " + QuoteData.getFormattedValue(QuoteData.SID,QuoteData.VOL)
                quoteDataVOLJavaLangStringConcatgetFormattedValueQuoteDataSIDQuoteDataVOL = ("Volume : " + (air.com.religare.iPhone.cloudganga.getquote.CgScripDetail.getFormattedValue(quoteDataSID, quoteDataVOL)));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The same quote, possibly null, goes to both included bindings; the recommendation
            // binding gets no data here.
            this.layoutKeyStats.setStatsData(quoteData);
            this.layoutMarketDepth.setDepthData(quoteData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, quoteDataVOLJavaLangStringConcatgetFormattedValueQuoteDataSIDQuoteDataVOL);
        }
        // Included bindings run last, so they bind the quote set just above in this same pass.
        executeBindingsOn(layoutGqRecommendation);
        executeBindingsOn(layoutMarketDepth);
        executeBindingsOn(layoutKeyStats);
    }
}
