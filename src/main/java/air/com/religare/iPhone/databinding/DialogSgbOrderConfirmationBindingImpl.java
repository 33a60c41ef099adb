/*
 * The concrete binding for the SGB order confirmation layout. Its constructor has
 * ViewDataBinding.mapBindings walk the inflated tree once into a 29-slot array, then passes the
 * slots to the abstract parent in parameter order. sViewsWithIds maps each child id to its slot,
 * and slot 0 holds the CardView root. No variables or observable fields are handled, so the
 * dirty-flag cycle only sets one bit and clears it, and executeBindings writes nothing to the
 * views.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogSgbOrderConfirmationBindingImpl extends DialogSgbOrderConfirmationBinding  {

    /**
     * Null because the layout pulls in no other binding layouts, so mapBindings has no included
     * bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because mapBindings reserves slot 0 for the root. The size passed to
        // mapBindings, 29, is the highest slot, 28, plus one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.layoutConfirmation, 2);
        sViewsWithIds.put(R.id.textView37, 3);
        sViewsWithIds.put(R.id.imageView5, 4);
        sViewsWithIds.put(R.id.tvSgbName, 5);
        sViewsWithIds.put(R.id.tvSgbSymbol, 6);
        sViewsWithIds.put(R.id.tvSgbQty, 7);
        sViewsWithIds.put(R.id.tvSgbAmt, 8);
        sViewsWithIds.put(R.id.btConfirm, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.layoutInsufficientBalance, 11);
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.ivInsufficientBal, 13);
        sViewsWithIds.put(R.id.tvAvailableFund, 14);
        sViewsWithIds.put(R.id.tvRequiredMargin, 15);
        sViewsWithIds.put(R.id.view, 16);
        sViewsWithIds.put(R.id.llShortfall, 17);
        sViewsWithIds.put(R.id.tvShortFallAmount, 18);
        sViewsWithIds.put(R.id.btnAddFunds, 19);
        sViewsWithIds.put(R.id.llAvailableQty, 20);
        sViewsWithIds.put(R.id.or, 21);
        sViewsWithIds.put(R.id.tvAvailable, 22);
        sViewsWithIds.put(R.id.tvShortFallQty, 23);
        sViewsWithIds.put(R.id.btnModifyQty, 24);
        sViewsWithIds.put(R.id.llOrderResponse, 25);
        sViewsWithIds.put(R.id.ivSgbOrderResponse, 26);
        sViewsWithIds.put(R.id.tvOrderMsg, 27);
        sViewsWithIds.put(R.id.btnSgbOrderBook, 28);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public DialogSgbOrderConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The this-call lets mapBindings run before the fields are set, and hands its array to the
        // private constructor that unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private DialogSgbOrderConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds. For example, btConfirm is registered at slot 9 and
        // read from bindings[9]; a mismatch would cast the wrong view. The 0 means there are no
        // observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[28]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[16]
            );
        // The root CardView is kept privately. Clearing its tag and then calling setRootTag stores
        // this binding on the root view, where the data binding library can find it later.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, marks the binding dirty and schedules a first
        // executeBindings pass through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else can change; hasPendingBindings reports
                // true until executeBindings resets this to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock as every other read or write of mDirtyFlags, so a check made during
        // a rebind sees a consistent value.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered, no field change can make the binding dirty, so no
        // rebind is ever requested from here.
        return false;
    }

    // The layout has no bound expressions, so this only clears the dirty flags.
    @Override
    protected void executeBindings() {
        // Clears the flags under the same lock used by invalidateAll, so a concurrent invalidation
        // is not lost halfway.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones so that hasPendingBindings is true from construction. Field initializers
     * run before the constructor body, so invalidateAll then narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
