/*
 * Concrete binding for the add-fund status dialog. mapBindings walks the root once and fills a
 * fifteen-slot array: slot 0 for the root and slots 1 to 14 for the ids listed in sViewsWithIds.
 * The private constructor then casts each slot to the field type expected by the parent
 * constructor. Because the layout has no variables or observed fields, a dirty flag is the only
 * state, and executeBindings just clears it.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogUpiAddfundStatusBindingImpl extends DialogUpiAddfundStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps each view id to its slot in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the indexes the constructor reads: text_status goes to slot 1,
        // which is passed as the textStatus argument, and text_close to slot 14, passed as
        // textClose.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_status, 1);
        sViewsWithIds.put(R.id.image_close, 2);
        sViewsWithIds.put(R.id.img_status, 3);
        sViewsWithIds.put(R.id.txt_img, 4);
        sViewsWithIds.put(R.id.text_dialog_name, 5);
        sViewsWithIds.put(R.id.text_failure_reason, 6);
        sViewsWithIds.put(R.id.test_status_des, 7);
        sViewsWithIds.put(R.id.text_amount, 8);
        sViewsWithIds.put(R.id.text_status1, 9);
        sViewsWithIds.put(R.id.text_status2, 10);
        sViewsWithIds.put(R.id.text_place_order, 11);
        sViewsWithIds.put(R.id.layout_failed, 12);
        sViewsWithIds.put(R.id.text_retry, 13);
        sViewsWithIds.put(R.id.text_close, 14);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public DialogUpiAddfundStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: fourteen mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogUpiAddfundStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            );
        // Slot 0 is the layout root; clearing its tag leaves only the tag set by setRootTag, which
        // ties this binding to the view.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags ends at 1 and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because there are no variables to track.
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
        // No layout variables exist, so nothing is stored and every id yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; clearing the flag makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
