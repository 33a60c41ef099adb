/*
 * Concrete binding for fragment_equity_puller that fills the parent class's view fields from a
 * slot array. The public constructor asks mapBindings to walk the inflated tree into a 14-slot
 * array, using sViewsWithIds to decide which id lands in which slot. The private constructor then
 * casts each slot to its view type. The layout has no variables or observed fields, so the
 * invalidateAll, requestRebind and executeBindings cycle only sets and clears one dirty flag.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentEquityPullerBindingImpl extends FragmentEquityPullerBinding  {

    /**
     * No included layouts here, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids take slots 1 to 13 and the array size passed to mapBindings is 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout2, 1);
        sViewsWithIds.put(R.id.spinnerExchType, 2);
        sViewsWithIds.put(R.id.tvSpotPrice, 3);
        sViewsWithIds.put(R.id.linearLayout3, 4);
        sViewsWithIds.put(R.id.ll_puller, 5);
        sViewsWithIds.put(R.id.tvPullerCount, 6);
        sViewsWithIds.put(R.id.tvPullerContribution, 7);
        sViewsWithIds.put(R.id.ll_draggers, 8);
        sViewsWithIds.put(R.id.tvDraggerCount, 9);
        sViewsWithIds.put(R.id.tvDraggerContribution, 10);
        sViewsWithIds.put(R.id.rv_puller_drager, 11);
        sViewsWithIds.put(R.id.textView16, 12);
        sViewsWithIds.put(R.id.tvNoData, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentEquityPullerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentEquityPullerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count; each argument takes the slot its id was given above, for
        // example bindings[4] for R.id.linearLayout3 and bindings[11] for R.id.rv_puller_drager,
        // in the order of the parent constructor's parameters rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 holds the root, which must be a ConstraintLayout for this cast.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding against the root view, so a later lookup from that view finds this
        // instance.
        setRootTag(root);
        // Starts in the dirty state so a first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit is enough because there are no variables; during construction this
                // overwrites the all-ones initial value of mDirtyFlags.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without keeping the value, since no field in this class
        // holds a variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and there is never a
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing needs to be pushed into the views, so a rebind only clears the pending
            // state, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every read and write of this field happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
