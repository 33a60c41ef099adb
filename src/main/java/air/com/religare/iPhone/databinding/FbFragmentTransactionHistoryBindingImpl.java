/*
 * Concrete binding for the transaction-history layout. The public constructor has mapBindings walk
 * the inflated tree once, putting the root LinearLayout at slot 0 and each id-bearing child at the
 * slot fixed in sViewsWithIds. The private constructor then casts those slots and passes them to
 * the abstract parent. The layout declares no variables or observed fields, so the dirty flag only
 * records whether a bind pass is pending, and executeBindings just clears it.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FbFragmentTransactionHistoryBindingImpl extends FbFragmentTransactionHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 must match the indexes read from bindings in the private constructor; for
        // example txt_ltp is stored in slot 2, which is cast to TextView and passed as txtLtp.
        sViewsWithIds.put(R.id.txt_scrip_name, 1);
        sViewsWithIds.put(R.id.txt_ltp, 2);
        sViewsWithIds.put(R.id.txt_qty, 3);
        sViewsWithIds.put(R.id.txt_percentage_values, 4);
        sViewsWithIds.put(R.id.spinner_buy_sell_all, 5);
        sViewsWithIds.put(R.id.spinner_financial_yr, 6);
        sViewsWithIds.put(R.id.txt_no_data_found, 7);
        sViewsWithIds.put(R.id.recycler_view_transaction_history, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FbFragmentTransactionHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root at index 0 plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FbFragmentTransactionHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag carried by the inflated root before setRootTag attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before a bind pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag bit this layout needs, since it has no variables to
                // track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply to views, so the pass only resets the flag, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
