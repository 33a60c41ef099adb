/*
 * Concrete binding for the news row: it collects the four tagged views of the inflated layout,
 * tracks pending work in a dirty-flag bitmask, and on each pass copies the heading, source, date
 * and type of the current item into the views. setNewsItem sets bit 0x1 and invalidateAll sets bit
 * 0x2, and both request a rebind. executeBindings snapshots and clears the mask under the object
 * lock before reading mNewsItem, so a set that happens during a pass leaves a fresh bit for the
 * next pass. No observable fields are watched, so only the setter or an invalidation changes what
 * is shown.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.markets.data.apiData.NewsItemModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterAllNewsBindingImpl extends AdapterAllNewsBinding {

    /**
     * Both are null: there are no included layouts and no id-only views, so mapBindings finds all
     * four views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * 4 is the number of tagged views, indices 0 to 3, that mapBindings returns.
     */
    public AdapterAllNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Index 0 is the root RelativeLayout, 1 the heading, 2 the date text and 3 an unnamed text
     * view kept as mboundView3; zero local fields are observed.
     */
    private AdapterAllNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared once the views are mapped; setRootTag then puts this binding on the
        // root so a later bind of the same view can find it.
        this.layoutHolder.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textDateTime.setTag(null);
        this.textHeading.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the views are filled even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x2, which alone passes the 0x3 tests in executeBindings:
                // 0x2 & 0x3 = 0x2, so every view is refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask starts as all ones, so this is true right after construction and stays true
            // until a pass clears it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the same variable id this binding notifies in setNewsItem; any other id returns
        // false and changes nothing.
        if (50 == variableId) {
            setNewsItem((air.com.religare.iPhone.markets.data.apiData.NewsItemModel.NewsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewsItem(@Nullable NewsItemModel.NewsData newsItem) {
        // The field is written before the dirty bit, so the scheduled pass reads the new item.
        this.mNewsItem = newsItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Views do not change here; they update on the queued pass.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field-change events never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen together under the lock, so a bit set by a concurrent
        // setNewsItem is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        air.com.religare.iPhone.markets.data.apiData.NewsItemModel.NewsData newsItem = mNewsItem;
        java.lang.String newsItemHeading = null;
        java.lang.String newsItemSource = null;
        java.lang.String newsItemNewsDate = null;
        java.lang.Integer newsItemNewsType = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all four locals stay null, and the views are bound with nulls
                // rather than skipped.
                if (newsItem != null) {
                    // read newsItem.heading
                    newsItemHeading = newsItem.getHeading();
                    // read newsItem.sourceName
                    newsItemSource = newsItem.getSourceName();
                    // read newsItem.newsDate
                    newsItemNewsDate = newsItem.getNewsDate();
                    // read newsItem.newsType
                    newsItemNewsType = newsItem.getNewsType();
                }
        }
        // Either a new item (0x1) or a full invalidation (0x2) rewrites all three views; source
        // and type are combined into the unnamed view by setNewsTag.
        if ((dirtyFlags & 0x3L) != 0) {

            air.com.religare.iPhone.markets.ViewBindingAdapter.setNewsTag(this.mboundView3, newsItemSource, newsItemNewsType);
            air.com.religare.iPhone.markets.ViewBindingAdapter.setNewsDate(this.textDateTime, newsItemNewsDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textHeading, newsItemHeading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newsItem
        flag 1 (0x2L): null
    flag mapping end*/
}
