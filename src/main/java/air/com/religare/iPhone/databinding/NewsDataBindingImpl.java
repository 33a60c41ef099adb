/*
 * Binds a NewsEntity to the news row: the heading text shows the entity's head text and the date
 * text its newsDate. setNews stores the entity, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings clears the bits under the lock and writes both texts
 * whenever either bit is set.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.database.NewsEntity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NewsDataBindingImpl extends NewsDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public NewsDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the holder and also the root, 1 the heading, 2 the date-time.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private NewsDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // Each of the three views was found by its tag, so each tag is cleared.
    this.layoutHolder.setTag(null);
    this.textDateTime.setTag(null);
    this.textHeading.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the invalidate bit remains, which is enough for the 0x3 mask to rebind with or
        // without an entity.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // Id 49 selects news and any other id returns false; a value that is not a NewsEntity throws
      // ClassCastException at the cast.
      if (49 == variableId) {
        setNews((NewsEntity) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setNews(@Nullable NewsEntity News) {
    this.mNews = News;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(49);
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
      // Copying and clearing under the lock means a setNews during binding schedules another pass
      // instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String newsDate = null;
    java.lang.String strHead = null;
    NewsEntity news = mNews;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null entity leaves both strings null, which blanks both texts.
        if (news != null) {
          // read news.strHead
          strHead = news.getStrHead();
          // read news.newsDate
          newsDate = news.newsDate;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The heading is read through a getter, while the date comes straight from the field.
      TextViewBindingAdapter.setText(this.textDateTime, newsDate);
      TextViewBindingAdapter.setText(this.textHeading, strHead);
    }
  }
}
