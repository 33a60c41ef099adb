/*
 * Binds a ConstraintLayout row to two variables, an int type and a PutCallRatioModel.Data. Each
 * setter stores its value, sets one bit in mDirtyFlags, notifies listeners and schedules a rebind.
 * executeBindings later takes and clears those bits under the object lock and refreshes only the
 * views they affect. Bit 0x1 is type, 0x2 is putCall, and 0x4 marks a full invalidation, which the
 * constructor requests so that the first pass fills every view.
 */
package air.com.religare.iPhone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterCallPutRatioBindingImpl extends AdapterCallPutRatioBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterCallPutRatioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views into an array: the root at index 0 and the three text views
        // at indices 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterCallPutRatioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The lookup tags are cleared once each view has been captured in a field.
        this.mboundView0.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone satisfies every mask tested in
                // executeBindings.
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
        // The variable must be a non-null Integer here, since unboxing null to int throws
        // NullPointerException.
        if (77 == variableId) {
            setType((int) variable);
        }
        else if (65 == variableId) {
            setPutCall((air.com.religare.iPhone.markets.data.apiData.PutCallRatioModel.Data) variable);
        }
        else {
            variableSet = false;
        }
            // A false result tells the caller that this binding has no variable with that id.
            return variableSet;
    }

    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setPutCall(@Nullable air.com.religare.iPhone.markets.data.apiData.PutCallRatioModel.Data PutCall) {
        this.mPutCall = PutCall;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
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
            mDirtyFlags = 0;
        }
        int type = mType;
        air.com.religare.iPhone.markets.data.apiData.PutCallRatioModel.Data putCall = mPutCall;
        java.lang.String putCallSymbol = null;

        // The first test is implied by the second, so this reduces to a putCall change or a full
        // invalidation; a type-only change (0x1) skips reading the symbol.
        if (((dirtyFlags & 0x7L) != 0) && ((dirtyFlags & 0x6L) != 0)) {


                // A null putCall leaves the symbol null, so textView1 is set to null text.
                if (putCall != null) {
                    // read putCall.symbol
                    putCallSymbol = putCall.getSymbol();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, putCallSymbol);
        }
        // Both adapters take type and putCall, so any of the three bits refreshes them; for
        // example, setType alone leaves dirtyFlags at 0x1 and only these two calls run.
        if ((dirtyFlags & 0x7L) != 0) {

            air.com.religare.iPhone.markets.ViewBindingAdapter.setPCRValue(this.textView2, type, putCall);
            air.com.religare.iPhone.markets.ViewBindingAdapter.setPCRQtyValue(this.textView4, type, putCall);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): putCall
        flag 2 (0x4L): null
    flag mapping end*/
}
