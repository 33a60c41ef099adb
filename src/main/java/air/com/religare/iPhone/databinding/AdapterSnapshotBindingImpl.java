/*
 * Shows one MarketSnapshot in a LinearLayout row: its NS text, its SUB text and its TS time value.
 * setSnapshot stores the object, sets dirty bit 0x1 and requests a rebind. executeBindings takes
 * and clears the bits under the lock, reads the three public fields directly and writes all three
 * views. Bit 0x2, set by invalidateAll from the constructor, makes the first pass write the views
 * even when no snapshot is set.
 */
package air.com.religare.iPhone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterSnapshotBindingImpl extends AdapterSnapshotBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapterSnapshotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 is the root LinearLayout and slots 1 to 3 are the TextViews; no
        // id-only views are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterSnapshotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSnapshot.setTag(null);
        this.tvSnapshotTime.setTag(null);
        this.tvSnapshotType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which falls inside the 0x3 mask, so the next
                // pass rewrites every view.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 71 is accepted; other ids return false, and an object of the wrong type fails at
        // the cast.
        if (71 == variableId) {
            setSnapshot((air.com.religare.iPhone.markets.data.firebase.MarketSnapshot) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSnapshot(@Nullable air.com.religare.iPhone.markets.data.firebase.MarketSnapshot Snapshot) {
        this.mSnapshot = Snapshot;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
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
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock means a setSnapshot call made during binding sets a
            // new bit and is bound on the next pass.
            mDirtyFlags = 0;
        }
        air.com.religare.iPhone.markets.data.firebase.MarketSnapshot snapshot = mSnapshot;
        java.lang.String snapshotSUB = null;
        long snapshotTS = 0;
        java.lang.String snapshotNS = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null snapshot, both texts stay null and TS stays 0, so the views are
                // cleared and setSnapshotDate receives 0.
                if (snapshot != null) {
                    // read snapshot.SUB
                    snapshotSUB = snapshot.SUB;
                    // read snapshot.TS
                    snapshotTS = snapshot.TS;
                    // read snapshot.NS
                    snapshotNS = snapshot.NS;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSnapshot, snapshotNS);
            // Passes the raw TS long; the formatting is up to setSnapshotDate.
            air.com.religare.iPhone.markets.ViewBindingAdapter.setSnapshotDate(this.tvSnapshotTime, snapshotTS);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSnapshotType, snapshotSUB);
        }
    }
    /**
     * Starts with all bits set, so pending work is reported until invalidateAll narrows the flags
     * to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): snapshot
        flag 1 (0x2L): null
    flag mapping end*/
}
