/*
 * Shows a market name in a row: the IN value of a CgIndices object is written into one TextView
 * inside a LinearLayout root. A call to setIndices, or to setVariable with id 31, stores the
 * object, sets a dirty bit and asks for a rebind. executeBindings later reads and clears the dirty
 * bits under the lock, and it copies the text only when one of the bits it checks is set.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.cloudganga.login.CgIndices;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AddMarketRowDataBindingImpl extends AddMarketRowDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new indices object and bit 2 marks a full refresh. Any non-zero value means a
     * rebind is still pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AddMarketRowDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views: index 0 is the root LinearLayout and index 1 is the
        // market-name TextView passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AddMarketRowDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewMarketName.setTag(null);
        setRootTag(root);
        // Sets the flags to 2 and requests a rebind, so the first executeBindings fills the text
        // even before any indices are set. In that case the text is null.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object instance, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 31 is accepted. Any other id returns false, which tells the caller the variable
        // does not belong to this layout.
        if (31 == variableId) {
            setIndices((CgIndices) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIndices(@Nullable CgIndices Indices) {
        this.mIndices = Indices;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CgIndices myIndices = this.mIndices;
        String iNIndex = null;
        // Mask 3 covers both bits. After invalidateAll the flags are 2, and 2 & 3 = 2, so the text
        // is refreshed. After setIndices alone, 1 & 3 = 1.
        long lPin = dirtyFlags & 3;
        if (lPin != 0) {
            // With no indices object, iNIndex stays null and the text view gets null.
            if (myIndices != null) {
                iNIndex = myIndices.IN;
            }
        }
        if (lPin != 0) {
            TextViewBindingAdapter.setText(this.textviewMarketName, iNIndex);
        }
    }
}
