/*
 * Pushes one FiiDiiDerivativeModel.Datum into five TextViews of the layout, all through
 * ViewBindingAdapter. The first view gets the Datum object itself, and the other four get net-cash
 * strings read from it. setFiiDiiData (or setVariable with id 22) stores the Datum, sets dirty
 * flag 0x1 and schedules a rebind, while invalidateAll sets flag 0x2 instead. executeBindings then
 * takes and clears the flags under the instance lock and rewrites all five views when either flag
 * is set. mDirtyFlags is the state shared between the setters and that pass, which is why each
 * access to it is synchronized.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDervFiiDiiBindingImpl extends FragmentDervFiiDiiBinding  {

    /**
     * The layout includes no other binding layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the bindings array. Ids are listed only for slots 6 to 8, which
     * the base class exposes; slots 0 to 5 are the bound views, which are mapped without an id
     * here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_fii, 6);
        sViewsWithIds.put(R.id.tvtotal, 7);
        sViewsWithIds.put(R.id.layout_retry, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the whole Datum, not a string, through setDervFiiDiiDate.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * mboundView2 to mboundView5 receive, in this order, the index future, index option, stock
     * future and stock option net cash strings of the Datum.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentDervFiiDiiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 5 for the bound views and 6 to 8 for the ids in sViewsWithIds. The
        // filled array goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDervFiiDiiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 is wrapped as a LayoutRetryBinding only when that view was found; otherwise the
        // base class gets null. The 0 is the local field count, since this binding observes no
        // fields.
        super(bindingComponent, root, 0
            , (bindings[8] != null) ? air.com.religare.iPhone.databinding.LayoutRetryBinding.bind((android.view.View) bindings[8]) : null
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the mapping pass read, leaving each bound view's tag free; the same
        // is done for every bound view below.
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
        // Marks the root as belonging to this binding. The constructor then calls invalidateAll,
        // so the first pass writes all views even before any Datum is set.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. 0x2 lies inside the 0x3 mask that
                // executeBindings tests, so all five views are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any flag still set means executeBindings has work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the only variable id this binding accepts. Any other id leaves state untouched and
        // returns false, so the caller learns that the variable was not set.
        if (22 == variableId) {
            setFiiDiiData((air.com.religare.iPhone.markets.data.apiData.FiiDiiDerivativeModel.Datum) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFiiDiiData(@Nullable air.com.religare.iPhone.markets.data.apiData.FiiDiiDerivativeModel.Datum FiiDiiData) {
        // The field is written before the flag is raised, so the pass that sees 0x1 reads the new
        // Datum.
        this.mFiiDiiData = FiiDiiData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports id 22 as changed to property listeners, then schedules the rebind.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked: the switch has no cases and every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock. A setter that runs after this point raises its
        // flag again and gets another pass, instead of having its change lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        air.com.religare.iPhone.markets.data.apiData.FiiDiiDerivativeModel.Datum fiiDiiData = mFiiDiiData;
        // Named like a text but typed as Datum: the first view is handed the Datum object as it
        // is.
        air.com.religare.iPhone.markets.data.apiData.FiiDiiDerivativeModel.Datum mboundView1Text = null;
        java.lang.String mboundView2Text = null;
        java.lang.String mboundView3Text = null;
        java.lang.String mboundView4Text = null;
        java.lang.String mboundView5Text = null;

        // Example: after setFiiDiiData the flags are 0x1, and 0x1 & 0x3 = 1, so values are read.
        // After invalidateAll they are 0x2, and 0x2 & 0x3 = 2, with the same result. With no flag
        // set, the views keep their current text.
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView1Text = fiiDiiData;
            // With a null Datum the four strings stay null, and null is still passed to each
            // adapter call below.
            if (fiiDiiData != null) {
                mboundView2Text = fiiDiiData.getIndexFutNetCash();
                mboundView3Text = fiiDiiData.getIndexOptNetCash();
                mboundView4Text = fiiDiiData.getStockFutNetCash();
                mboundView5Text = fiiDiiData.getStockOptNetCash();
            }
        }
        // Both flags lead to the same five adapter calls, so a new Datum rewrites every view, not
        // only the ones whose value changed.
        if ((dirtyFlags & 0x3L) != 0) {
            air.com.religare.iPhone.markets.ViewBindingAdapter.setDervFiiDiiDate(this.mboundView1, mboundView1Text);
            air.com.religare.iPhone.markets.ViewBindingAdapter.setDervNetCash(this.mboundView2, mboundView2Text);
            air.com.religare.iPhone.markets.ViewBindingAdapter.setDervNetCash(this.mboundView3, mboundView3Text);
            air.com.religare.iPhone.markets.ViewBindingAdapter.setDervNetCash(this.mboundView4, mboundView4Text);
            air.com.religare.iPhone.markets.ViewBindingAdapter.setDervNetCash(this.mboundView5, mboundView5Text);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fiiDiiData
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
