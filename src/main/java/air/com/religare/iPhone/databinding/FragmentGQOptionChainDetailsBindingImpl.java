/*
 * Implements the option-chain details binding. The constructor maps the inflated tree into an
 * 18-slot array, fills the typed fields from fixed slots and schedules a first full rebind. Three
 * dirty bits record what changed: the included market-depth binding (0x1), the quote variable
 * (0x2) and a full invalidation (0x4). executeBindings takes and clears these bits under the
 * object lock. When the quote bit or the full-invalidation bit is set, it formats the quote into
 * two text views and passes the quote to the included binding, which then runs its own pending
 * work.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FragmentGQOptionChainDetailsBindingImpl extends FragmentGQOptionChainDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds the include of layout_gq_market_depth, whose binding lands in
        // slot 3 of the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_gq_market_depth"},
            new int[] {3},
            new int[] {R.layout.layout_gq_market_depth});
        // Views addressed by id get slots 4 to 17; slots 0, 1 and 2 (root, tvPreviousClose,
        // tvPercentageChange) are the ones whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftColumn, 4);
        sViewsWithIds.put(R.id.txtscripName, 5);
        sViewsWithIds.put(R.id.txtDateAndStrike, 6);
        sViewsWithIds.put(R.id.rightColumn, 7);
        sViewsWithIds.put(R.id.txtLTP, 8);
        sViewsWithIds.put(R.id.txtMarketDepth, 9);
        sViewsWithIds.put(R.id.tvGetQuote, 10);
        sViewsWithIds.put(R.id.ll_mid_function, 11);
        sViewsWithIds.put(R.id.llSellBtn, 12);
        sViewsWithIds.put(R.id.ivSell, 13);
        sViewsWithIds.put(R.id.tvSell, 14);
        sViewsWithIds.put(R.id.llBuyBtn, 15);
        sViewsWithIds.put(R.id.ivBuy, 16);
        sViewsWithIds.put(R.id.tvBuy, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-invalidation bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentGQOptionChainDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentGQOptionChainDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[16]
            , (ImageView) bindings[13]
            , (air.com.religare.iPhone.databinding.LayoutGqMarketDepthBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (TextView) bindings[17]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            );
        // Registers the included binding as observed local field 0, so its changes arrive in
        // onFieldChange.
        setContainedBinding(this.layoutMarketDepth);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPercentageChange.setTag(null);
        this.tvPreviousClose.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings runs the text updates even if no quote is ever set, in
        // which case zero values are used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the full-invalidation bit; the included
                // binding is invalidated too, so both redraw together.
                mDirtyFlags = 0x4L;
        }
        layoutMarketDepth.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutMarketDepth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 67 is the same variable id this class passes to notifyPropertyChanged; any other id
        // returns false, so the caller knows the variable does not belong to this binding.
        if (67 == variableId) {
            setQuoteDataForDetailsPage((CgScripDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuoteDataForDetailsPage(@Nullable CgScripDetail QuoteDataForDetailsPage) {
        this.mQuoteDataForDetailsPage = QuoteDataForDetailsPage;
        synchronized(this) {
            // Sets the quote bit before requesting the rebind so that executeBindings sees it; the
            // lock keeps this from racing with another thread that is reading and clearing the
            // flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutMarketDepth.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutMarketDepth((air.com.religare.iPhone.databinding.LayoutGqMarketDepthBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutMarketDepth(air.com.religare.iPhone.databinding.LayoutGqMarketDepthBinding LayoutMarketDepth, int fieldId) {
        // Only field id 0 of the included binding sets bit 0x1, and returning true signals that a
        // rebind is needed; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means changes made while binding runs set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringFormatCGScripDetailCPJavaLangFloatCGScripDetailSIDJavaLangObject = null;
        int cGScripDetailSID = 0;
        float cGScripDetailCP = 0f;
        java.lang.String javaLangStringFormatCGScripDetailCVJavaLangFloatCGScripDetailSIDJavaLangObject = null;
        float cGScripDetailCV = 0f;
        CgScripDetail quoteDataForDetailsPage = mQuoteDataForDetailsPage;

        // 0x6 combines the quote bit and the full-invalidation bit, so a change in the included
        // binding alone (0x1) skips this work. With a null quote, CP, SID and CV stay 0 and are
        // formatted as zeros.
        if ((dirtyFlags & 0x6L) != 0) {



                if (quoteDataForDetailsPage != null) {
                    // read quoteDataForDetailsPage.CP
                    cGScripDetailCP = quoteDataForDetailsPage.CP;
                    // read quoteDataForDetailsPage.SID
                    cGScripDetailSID = quoteDataForDetailsPage.SID;
                    // read quoteDataForDetailsPage.CV
                    cGScripDetailCV = quoteDataForDetailsPage.CV;
                }


                // read CGScripDetail.formatFloatToStringPercentage(quoteDataForDetailsPage.SID, quoteDataForDetailsPage.CP)
                javaLangStringFormatCGScripDetailCPJavaLangFloatCGScripDetailSIDJavaLangObject = CgScripDetail.formatFloatToStringPercentage(cGScripDetailSID, cGScripDetailCP);
                // read CGScripDetail.getFormattedValue(quoteDataForDetailsPage.SID, quoteDataForDetailsPage.CV)
                javaLangStringFormatCGScripDetailCVJavaLangFloatCGScripDetailSIDJavaLangObject = CgScripDetail.getFormattedValue(cGScripDetailSID, cGScripDetailCV);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Hands the quote to the included binding before executeBindingsOn below runs it, so
            // the depth views use the current quote.
            this.layoutMarketDepth.setDepthData(quoteDataForDetailsPage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPercentageChange, javaLangStringFormatCGScripDetailCPJavaLangFloatCGScripDetailSIDJavaLangObject);
            // Text and colour both come from CP, while SID is what setAnimation receives.
            air.com.religare.iPhone.cloudganga.getquote.CgScripDetail.setTextColor(this.tvPercentageChange, cGScripDetailCP);
            air.com.religare.iPhone.utils.BindingUtils.setAnimation(this.tvPercentageChange, cGScripDetailSID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPreviousClose, javaLangStringFormatCGScripDetailCVJavaLangFloatCGScripDetailSIDJavaLangObject);
            air.com.religare.iPhone.cloudganga.getquote.CgScripDetail.setTextColor(this.tvPreviousClose, cGScripDetailCV);
            air.com.religare.iPhone.utils.BindingUtils.setAnimation(this.tvPreviousClose, cGScripDetailSID);
        }
        // Runs outside the dirty check, so the included binding flushes its own pending changes on
        // every pass.
        executeBindingsOn(layoutMarketDepth);
    }
    /* flag mapping
        flag 0 (0x1L): layoutMarketDepth
        flag 1 (0x2L): quoteDataForDetailsPage
        flag 2 (0x4L): null
    flag mapping end*/
}
