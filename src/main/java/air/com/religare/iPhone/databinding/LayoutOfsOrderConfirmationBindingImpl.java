/*
 * Implements the confirmation-layout binding for the ActiveOFSModel.Result variable: it maps the
 * layout's views into a fixed array of sixteen slots, passes the slots to the base constructor,
 * and rebinds when the variable changes. State is a single long of dirty flags guarded by
 * synchronized(this). setOfsData and invalidateAll set bits and request a rebind, and
 * executeBindings later takes and clears those bits and copies the result's category and symbol
 * into textView75 and tvCompanyName. No observed field is tracked, so only setOfsData or
 * invalidateAll cause a rebind.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutOfsOrderConfirmationBindingImpl extends LayoutOfsOrderConfirmationBinding  {

    /**
     * No included layouts are declared, so sIncludes is null and mapBindings only resolves views
     * in this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0, 1 and 2 are absent here
        // because the root, tvCompanyName and textView75 are found by tag rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.btCancel maps to slot 14, and the constructor passes bindings[14] as
        // the btCancel argument.
        sViewsWithIds.put(R.id.tvOrderConfirmation, 3);
        sViewsWithIds.put(R.id.view11, 4);
        sViewsWithIds.put(R.id.imageView6, 5);
        sViewsWithIds.put(R.id.tvExchange, 6);
        sViewsWithIds.put(R.id.textView72, 7);
        sViewsWithIds.put(R.id.textView42, 8);
        sViewsWithIds.put(R.id.textView74, 9);
        sViewsWithIds.put(R.id.textView73, 10);
        sViewsWithIds.put(R.id.tvEnteredPrice, 11);
        sViewsWithIds.put(R.id.tvEnteredQty, 12);
        sViewsWithIds.put(R.id.tvTotalAmt, 13);
        sViewsWithIds.put(R.id.btCancel, 14);
        sViewsWithIds.put(R.id.btConfirm, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutOfsOrderConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: the thirteen id slots 3 to 15 plus slots 0 to 2 filled from tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutOfsOrderConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor, so bindings[2] becomes textView75
        // and bindings[1] becomes tvCompanyName even though their slots are out of order; the 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The three tagged views have their tags cleared once mapped, since those tags were only
        // used to locate them.
        this.rootLayout.setTag(null);
        this.textView75.setTag(null);
        this.tvCompanyName.setTag(null);
        setRootTag(root);
        // Runs after setRootTag so the first rebind is already scheduled before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with flag 1, which together with the 0x3 mask in
                // executeBindings forces the texts to be rewritten even when no variable has
                // changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 52 is the same id that setOfsData notifies with; any other id leaves the binding
        // untouched and returns false.
        if (52 == variableId) {
            setOfsData((air.com.religare.iPhone.markets.mvvm.model.ActiveOFSModel.Result) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOfsData(@Nullable air.com.religare.iPhone.markets.mvvm.model.ActiveOFSModel.Result OfsData) {
        this.mOfsData = OfsData;
        synchronized(this) {
            // Sets flag 0 with OR so a pending invalidateAll bit is kept rather than overwritten.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of variable 52 before scheduling the rebind, so they hear of the
        // change before the views are updated.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observable fields whose changes would
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setOfsData that runs during
            // this method sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ofsDataCategory = null;
        java.lang.String ofsDataSymbol = null;
        // Read once into a local so both texts come from the same object even if setOfsData runs
        // meanwhile.
        air.com.religare.iPhone.markets.mvvm.model.ActiveOFSModel.Result vmOfsData = mOfsData;

        // 0x3 covers both flags, so a changed variable or a full invalidation each cause the two
        // texts to be refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null result leaves both strings null, so the two texts are set from null
                // instead of keeping old values.
                if (vmOfsData != null) {
                    // read ofsData.category
                    ofsDataCategory = vmOfsData.getCategory();
                    // read ofsData.symbol
                    ofsDataSymbol = vmOfsData.getSymbol();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // textView75 shows the category and tvCompanyName shows the symbol; only these two
            // views depend on the variable.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView75, ofsDataCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, ofsDataSymbol);
        }
    }
    /**
     * Starts with every bit set so the binding counts as pending from construction; invalidateAll
     * in the constructor then narrows it to flag 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ofsData
        flag 1 (0x2L): null
    flag mapping end*/
}
