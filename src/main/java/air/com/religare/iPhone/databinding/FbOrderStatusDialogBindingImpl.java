/*
 * Implements the order status dialog binding for a layout that declares no variables or
 * expressions. A static table gives each view ID a slot in a 26-entry array. mapBindings walks the
 * inflated tree to fill that array, and the constructor casts each slot to its field's type and
 * passes them to the parent in parameter order. A dirty-flag word, guarded by synchronizing on the
 * instance, marks whether a rebind is pending; since there is nothing to bind, executeBindings
 * only clears it.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FbOrderStatusDialogBindingImpl extends FbOrderStatusDialogBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are array slots, not counts. Slot 0 is kept for the ScrollView root, which has no
        // entry, and the highest slot, 25, fixes the array length of 26 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_close, 1);
        sViewsWithIds.put(R.id.imgview_ord_status, 2);
        sViewsWithIds.put(R.id.txt_order_status, 3);
        sViewsWithIds.put(R.id.orderTags, 4);
        sViewsWithIds.put(R.id.txt_order_type, 5);
        sViewsWithIds.put(R.id.txt_order_product, 6);
        sViewsWithIds.put(R.id.txt_stop_loss, 7);
        sViewsWithIds.put(R.id.tvGTD, 8);
        sViewsWithIds.put(R.id.tvOrderDetails, 9);
        sViewsWithIds.put(R.id.llPriceQty, 10);
        sViewsWithIds.put(R.id.tvQty, 11);
        sViewsWithIds.put(R.id.tvQtyVal, 12);
        sViewsWithIds.put(R.id.tvPrice, 13);
        sViewsWithIds.put(R.id.tvPriceVal, 14);
        sViewsWithIds.put(R.id.tvOrderSummary, 15);
        sViewsWithIds.put(R.id.layoutRejection, 16);
        sViewsWithIds.put(R.id.infoIcon, 17);
        sViewsWithIds.put(R.id.tvRejectionReason, 18);
        sViewsWithIds.put(R.id.divider, 19);
        sViewsWithIds.put(R.id.text_order_status_msg, 20);
        sViewsWithIds.put(R.id.divider2, 21);
        sViewsWithIds.put(R.id.tvAddFund, 22);
        sViewsWithIds.put(R.id.buttonLayout, 23);
        sViewsWithIds.put(R.id.btn_my_order, 24);
        sViewsWithIds.put(R.id.btn_place_new_order, 25);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FbOrderStatusDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inline as an argument because its array must exist before the private
        // constructor's super call can use it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FbOrderStatusDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Each argument reads the slot its
        // ID was given above: R.id.btn_my_order was put at 24, so bindings[24] becomes btnMyOrder.
        // Changing the table without these indexes would put views into the wrong fields or fail
        // the casts.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag on the root ScrollView; setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so hasPendingBindings reports true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has nothing else to track.
                mDirtyFlags = 0x1L;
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
            // The layout has no variables; true is returned for every variableId and nothing is
            // stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because the local field count is 0, so no observed field can report a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work, which makes hasPendingBindings return false
            // afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
