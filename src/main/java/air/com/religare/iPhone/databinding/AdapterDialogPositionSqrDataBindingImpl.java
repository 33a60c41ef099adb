/*
 * Concrete binding for the position row: it places the four views of the inflated tree into
 * fields, keeps the row model, and tracks pending work in a dirty-flag word guarded by the
 * instance lock. The constructor maps the views, clears the root tag and calls invalidateAll so a
 * first pass is scheduled; executeBindings then only resets the flags.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.placeOrder.PlaceOrderModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterDialogPositionSqrDataBindingImpl extends AdapterDialogPositionSqrDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array: rl_name_ltp to 1, tv_name to 2, text_gain_loss
   * to 3; slot 0 is the root card.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_name_ltp, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.text_gain_loss, 3);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public AdapterDialogPositionSqrDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root card plus the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AdapterDialogPositionSqrDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means no observable fields are watched, which is why onFieldChange
    // returns false. Slot order differs from parameter order: text_gain_loss is slot 3 and tv_name
    // slot 2.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.layoutRowData.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags with 0x2, so hasPendingBindings reports true until
        // executeBindings zeroes them.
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
    // 47 is the id this layout uses for netPos; any other id returns false so the caller can tell
    // the variable was not taken.
    if (47 == variableId) {
      setNetPos((PlaceOrderModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNetPos(@Nullable PlaceOrderModel NetPos) {
    // Only stores the model; no dirty bit is set and no rebind is requested.
    this.mNetPos = NetPos;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // the layout binds no expressions, so only the flags are cleared
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
