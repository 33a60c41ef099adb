/*
 * Implements the portfolio overview binding, which has no expressions to compute. The constructor
 * maps fourteen views by id into the base class fields. The dirty-flag methods still follow the
 * pending-rebind protocol even though executeBindings writes to no view. mDirtyFlags is guarded by
 * the object lock; invalidateAll sets it and the next executeBindings pass clears it.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentOverviewPortfolioBindingImpl extends FragmentOverviewPortfolioBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each view id maps to its slot in the bindings array. Slot 0 holds the root, so the listed
    // slots run from 1 to 14.
    sViewsWithIds.put(R.id.layout_watchlist_second, 1);
    sViewsWithIds.put(R.id.layout_market_value, 2);
    sViewsWithIds.put(R.id.txt_market_value_label, 3);
    sViewsWithIds.put(R.id.txt_market_value, 4);
    sViewsWithIds.put(R.id.img_up_mkt, 5);
    sViewsWithIds.put(R.id.layout_unrealized, 6);
    sViewsWithIds.put(R.id.txt_unrealized_value, 7);
    sViewsWithIds.put(R.id.txt_unrealized_perc_value, 8);
    sViewsWithIds.put(R.id.img_up_unrealized, 9);
    sViewsWithIds.put(R.id.layout_today_gain_loss, 10);
    sViewsWithIds.put(R.id.txt_todays_unrealized_value, 11);
    sViewsWithIds.put(R.id.txt_todays_unrealized_perc_value, 12);
    sViewsWithIds.put(R.id.img_up_todays, 13);
    sViewsWithIds.put(R.id.frame_overview_container_portfolio, 14);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentOverviewPortfolioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots: the root plus the fourteen ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentOverviewPortfolioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[14]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        );
    // The root's mapping tag is cleared, and setRootTag records this binding on the root view.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules one pass, so hasPendingBindings reports true until that pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag in use; any non-zero value means a pass is due.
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
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers no observable fields, so this never reports a change.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, clearing the flags is the whole pass, and
      // hasPendingBindings returns false afterwards.
      mDirtyFlags = 0;
    }
  }
}
