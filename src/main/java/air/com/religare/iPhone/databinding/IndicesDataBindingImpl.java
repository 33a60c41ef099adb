/*
 * Binds a CgIndices value to the index detail header: formatted last price, absolute change,
 * percentage change, and the update time through setIndicesDate. setIndex stores the value, sets
 * dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings then
 * takes the bits under the lock and, if either is set, recomputes every text and colour together.
 * Both change texts are coloured by sign, with green for zero and above.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IndicesDataBindingImpl extends IndicesDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Has no included layouts. Slots 5 to 9 hold views found by id that have no expressions,
        // and slots 0 to 4 hold the tagged views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout11, 5);
        sViewsWithIds.put(R.id.tv_index_name, 6);
        sViewsWithIds.put(R.id.llTabPager, 7);
        sViewsWithIds.put(R.id.indexContainerViewSmallTVChart, 8);
        sViewsWithIds.put(R.id.pagerIndex, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IndicesDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 10 view slots from the root before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IndicesDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (air.com.religare.iPhone.dashboard.CustomViewPager) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mainValue.setTag(null);
        // The root LinearLayout in slot 0 has no superclass field, so it is kept here to clear its
        // tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIndexDate.setTag(null);
        this.updatePercentage.setTag(null);
        this.updateValue.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 checks in executeBindings, which forces a full
                // refresh.
                mDirtyFlags = 0x2L;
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

    /**
     * Only variable id 28, the index, exists here; any other id returns false, and a value of the
     * wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setIndex((air.com.religare.iPhone.cloudganga.login.CgIndices) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the index before setting bit 0x1 so the next pass reads it, then notifies property 28
     * and requests a rebind.
     */
    public void setIndex(@Nullable air.com.religare.iPhone.cloudganga.login.CgIndices Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setIndex during binding schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        air.com.religare.iPhone.cloudganga.login.CgIndices Index = mIndex;
        java.lang.String mainValueConvertedValue = null;
        java.lang.String IndexLUT = null;
        java.lang.String updateValueConvertedValue = null;
        java.lang.String updatePercentageTextView = null;
        int updateValueCVTextColor = 0;
        int updatePercentageCPTextColor = 0;

        // Both bits lead to the same work, so every output is recomputed in one pass.
        if ((dirtyFlags & 0x3L) != 0) {
            float Indexcv = 0;
            int IndexSID = 0;
            float Indexcp = 0;
            float Indexltp = 0;

                // A null index leaves the numbers at 0 and LUT null, so CV and CP of 0 count as
                // non-negative and both change texts turn green.
                if (Index != null) {
                    Indexcv = Index.CV;
                    IndexSID = Index.SID;
                    Indexcp = Index.CP;
                    Indexltp = Index.LTP;
                    IndexLUT = Index.LUT;
                }
                // A CV of -3.2 fails this test, so updateValue takes net_pos_real_unreal_value.
                boolean IndexCVPositive = Indexcv >= 0;
                updateValueConvertedValue = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(IndexSID, Indexcv);
                java.lang.String IndexCPConvertedValue = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(IndexSID, Indexcp);
                boolean IndexCPPositive = Indexcp >= 0;
                mainValueConvertedValue = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(IndexSID, Indexltp);
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= (IndexCVPositive)?0x8L:0x4L;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= (IndexCPPositive)?0x20L:0x10L;
                }
                updateValueCVTextColor = getColorFromResource(updateValue, IndexCVPositive ? R.color.app_green : R.color.net_pos_real_unreal_value);
                updatePercentageCPTextColor = getColorFromResource(updatePercentage, IndexCPPositive ? R.color.app_green : R.color.net_pos_real_unreal_value);
                // A CP formatted as -0.8 shows as (-0.8%).
                updatePercentageTextView = "(" + IndexCPConvertedValue + "%)";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainValue, mainValueConvertedValue);
            // LUT goes to setIndicesDate as given, null included.
            air.com.religare.iPhone.markets.ViewBindingAdapter.setIndicesDate(this.tvIndexDate, IndexLUT);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updatePercentage, updatePercentageTextView);
            this.updatePercentage.setTextColor(updatePercentageCPTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateValue, updateValueConvertedValue);
            this.updateValue.setTextColor(updateValueCVTextColor);
        }
    }
}
