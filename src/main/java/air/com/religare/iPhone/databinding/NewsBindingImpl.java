package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.markets.ViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the news detail layout, whose root is a NestedScrollView. Only the date text is driven by
 * data, from both the Long and the String date; the title and news views are exposed but not
 * bound. setLongDate and setStrDate each set their own dirty bit and request a rebind.
 * executeBindings passes both dates to setItemDate whenever either has changed or after a full
 * invalidate. The type value is stored but takes no part in binding.
 */
public class NewsBindingImpl extends NewsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Title and news have ids and no expressions, so they are mapped by id to slots 2 and 3; the
    // date view in slot 1 is found by its tag instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.news, 3);
  }

  @NonNull
  private final NestedScrollView mboundView0;

  /**
   * Bit 0x1 marks longDate, 0x4 strDate and 0x8 a full invalidate; the value starts at -1 so the
   * binding reads as pending until invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public NewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private NewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    // Only the views found by tag have their tags cleared; title and news were found by id.
    this.date.setTag(null);
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the invalidate bit 0x8, which the 0xd mask in executeBindings includes.
        mDirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // Ids 37, 77 and 73 select longDate, type and strDate; the type must be a non-null Integer,
      // because the cast unboxes it.
      if (37 == variableId) {
        setLongDate((Long) variable);
      }
      else if (77 == variableId) {
        setType((int) variable);
      }
      else if (73 == variableId) {
        setStrDate((String) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setLongDate(@Nullable Long LongDate) {
    this.mLongDate = LongDate;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }
  @Override
  public void setType(int Type) {
    // Only stores the value: it sets no dirty bit, sends no notification and requests no rebind,
    // and executeBindings does not read mType.
    this.mType = Type;
  }
  @Override
  public void setStrDate(@Nullable String StrDate) {
    this.mStrDate = StrDate;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(73);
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
      // Copying and clearing under the lock means a date set during binding marks a fresh bit and
      // triggers another pass.
      mDirtyFlags = 0;
    }
    java.lang.Long longDate = mLongDate;
    java.lang.String strDate = mStrDate;

    // 0xd is 0x1|0x4|0x8, so a change to either date or a full invalidate rewrites the date text.
    // Both values go to the adapter whichever one changed.
    if ((dirtyFlags & 0xdL) != 0) {
      ViewBindingAdapter.setItemDate(this.date, strDate, longDate);
    }
  }
}
