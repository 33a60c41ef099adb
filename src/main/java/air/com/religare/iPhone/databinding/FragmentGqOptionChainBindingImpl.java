/*
 * Binds the option-chain fragment layout to two variables, an int SID and a nullable Float
 * currentLTP, and keeps one view, tvsp, showing "Spot Price : " followed by
 * CgScrip.getFormattedValue of those two values. Setters store a value, set a bit in mDirtyFlags
 * and call requestRebind. executeBindings later takes a snapshot of those bits and clears them
 * under the lock, then rewrites the text if any bit was set. The other views are looked up only
 * once, at construction, from the id-to-slot table built in the static block.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentGqOptionChainBindingImpl extends FragmentGqOptionChainBinding  {

    /**
     * Null because this layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and slot 1 is
        // tvsp, which has no id here and is found by its layout tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvNoData, 2);
        sViewsWithIds.put(R.id.recycler_view_option_chain_date, 3);
        sViewsWithIds.put(R.id.llMainOptionChain, 4);
        sViewsWithIds.put(R.id.llCallPut, 5);
        sViewsWithIds.put(R.id.llCallBtn, 6);
        sViewsWithIds.put(R.id.ivSell, 7);
        sViewsWithIds.put(R.id.tvSell, 8);
        sViewsWithIds.put(R.id.tvStrike, 9);
        sViewsWithIds.put(R.id.llPutBtn, 10);
        sViewsWithIds.put(R.id.tvBuy, 11);
        sViewsWithIds.put(R.id.ivBuy, 12);
        sViewsWithIds.put(R.id.llRowOne, 13);
        sViewsWithIds.put(R.id.spStrikePriceSpinner, 14);
        sViewsWithIds.put(R.id.rvOptionChain, 15);
        sViewsWithIds.put(R.id.tvNoDatafound, 16);
        sViewsWithIds.put(R.id.progress_bar, 17);
        sViewsWithIds.put(R.id.llSecondRv, 18);
        sViewsWithIds.put(R.id.llCall, 19);
        sViewsWithIds.put(R.id.llBackBtn, 20);
        sViewsWithIds.put(R.id.ivBack, 21);
        sViewsWithIds.put(R.id.tvBack, 22);
        sViewsWithIds.put(R.id.toggle_container, 23);
        sViewsWithIds.put(R.id.tvIV, 24);
        sViewsWithIds.put(R.id.tvGreek, 25);
        sViewsWithIds.put(R.id.toggle_container_put, 26);
        sViewsWithIds.put(R.id.tvIVPut, 27);
        sViewsWithIds.put(R.id.tvGreekPut, 28);
        sViewsWithIds.put(R.id.tvCall, 29);
        sViewsWithIds.put(R.id.llCallIVListHeader, 30);
        sViewsWithIds.put(R.id.llPutIVListHeader, 31);
        sViewsWithIds.put(R.id.llCallGreeksListHeader, 32);
        sViewsWithIds.put(R.id.llPutGreeksListHeader, 33);
        sViewsWithIds.put(R.id.rvOptionChainCallData, 34);
        sViewsWithIds.put(R.id.rvOptionChainPutData, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentGqOptionChainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 36 slots cover indices 0 to 35: the root, tvsp and the 34 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentGqOptionChainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable objects are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tags used to locate these two views, once the lookup is done.
        this.mboundView0.setTag(null);
        this.tvsp.setTag(null);
        // Attaches this binding to the root view so that bind() on the same view can find it.
        setRootTag(root);
        // Forces the first pass to write tvsp even before either variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2, which is not tied to any variable. It still falls inside the
                // 0x7 mask, so the next executeBindings recomputes everything.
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
        // Id 1 is SID and id 12 is currentLTP. The value for id 1 is unboxed as an Integer. Any
        // other id returns false so the caller knows this layout has no such variable.
        if (1 == variableId) {
            setSID((int) variable);
        }
        else if (12 == variableId) {
            setCurrentLTP((Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSID(int SID) {
        // The field is written before the flag, so a rebind triggered by the flag reads the new
        // value.
        this.mSID = SID;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Only schedules a rebind; the text changes when executeBindings runs, not during this
        // call.
        super.requestRebind();
    }
    @Override
    public void setCurrentLTP(@Nullable Float currentLTP) {
        this.mCurrentLTP = currentLTP;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a setter running during this pass sets
            // fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int sid = mSID;
        java.lang.Float currentLTP = mCurrentLTP;
        java.lang.String tvspAndroidStringSpotPriceCurrentLTPCurrentLTP = null;

        // Any one of the three flags rebuilds the text. For example, setSID(5) leaves the flags at
        // 0x1, and 0x1 & 0x7 is nonzero, so the text is rebuilt. A null currentLTP is unboxed by
        // safeUnbox to 0f.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read "Spot Price : " + CgScrip.getFormattedValue(SID, currentLTP)
                    tvspAndroidStringSpotPriceCurrentLTPCurrentLTP = "Spot Price : " + air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(sid, androidx.databinding.ViewDataBinding.safeUnbox(currentLTP));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvsp, tvspAndroidStringSpotPriceCurrentLTPCurrentLTP);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SID
        flag 1 (0x2L): currentLTP
        flag 2 (0x4L): null
    flag mapping end*/
}
