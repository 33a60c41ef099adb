/*
 * Writes the header scrip's TTL and indicesName, joined by two spaces, into the single TextView
 * that makes up the whole header layout. setHeader sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings clears both under the lock and rewrites the text when either was set.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TopGainerLoserHeaderDataBindingImpl extends TopGainerLoserHeaderDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is found by id; the root TextView in slot 0 is the only view mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TopGainerLoserHeaderDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TopGainerLoserHeaderDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (TextView) bindings[0];
        // The root's tag is reset and the binding is tagged on the root, then a full bind is
        // queued.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which the 0x3 mask in executeBindings always
            // matches.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 26, the same id setHeader notifies, is accepted; other ids return false.
        if (26 == variableId) {
            setHeader((CgScrip) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeader(@Nullable CgScrip Header) {
        this.mHeader = Header;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setHeader and invalidateAll trigger updates.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CgScrip header = mHeader;
        java.lang.String headerIndicesName = null;
        java.lang.String headerTTLHeaderIndicesName = null;
        java.lang.String headerTTL = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (header != null) {
                // read header.indicesName and header.TTL
                headerIndicesName = header.indicesName;
                headerTTL = header.TTL;
            }
            // read header.TTL + "  " + header.indicesName
            headerTTLHeaderIndicesName = headerTTL + "  " + headerIndicesName;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, headerTTLHeaderIndicesName);
        }
    }
}
