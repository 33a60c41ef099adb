/*
 * Binds a NewsItemModel.NewsData to a LinearLayout row of three TextViews. Heading, source name
 * and date are copied into them, and the source name and news type go to setNewsTag. Setters and
 * invalidateAll only set bits in mDirtyFlags and call requestRebind. executeBindings later takes
 * and clears those bits under the object lock and writes the views.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterNewsItemBindingImpl extends AdapterNewsItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AdapterNewsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots, indexes 0 to 3. Both static tables are null, so every view
        // is found by its binding tag alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterNewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable is watched. The TextViews come from
        // bindings 1, 3 and 2, so textView34 sits in slot 3 and textView29 in slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView28.setTag(null);
        this.textView34.setTag(null);
        this.textView29.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is tied to no variable but falls inside the 0x3 mask. The first pass
                // therefore rewrites every view even when no item was set, writing null text.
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
        // Only variable id 50 is handled, the same id setNewsItem announces. Other ids return
        // false, and an object of the wrong type fails the cast.
        if (50 == variableId) {
            setNewsItem((air.com.religare.iPhone.markets.data.apiData.NewsItemModel.NewsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewsItem(@Nullable air.com.religare.iPhone.markets.data.apiData.NewsItemModel.NewsData NewsItem) {
        this.mNewsItem = NewsItem;
        synchronized(this) {
            // The OR keeps any bit already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A setter that runs during the
            // writes below sets a fresh bit and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        air.com.religare.iPhone.markets.data.apiData.NewsItemModel.NewsData newsItem = mNewsItem;
        java.lang.String textView28Text = null;
        java.lang.String textView34Text = null;
        java.lang.Integer textView34Value = null;
        java.lang.String textView29Text = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves all four values null, which clears the texts rather than skipping
            // them.
            if (newsItem != null) {
                textView28Text = newsItem.getHeading();
                textView34Text = newsItem.getSourceName();
                textView34Value = newsItem.getNewsType();
                textView29Text = newsItem.getNewsDate();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView28, textView28Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView34, textView34Text);
            // This runs after the plain setText on the same view, so whatever setNewsTag applies
            // to textView34 comes last.
            air.com.religare.iPhone.markets.ViewBindingAdapter.setNewsTag(this.textView34, textView34Text, textView34Value);
            air.com.religare.iPhone.markets.ViewBindingAdapter.setNewsDate(this.textView29, textView29Text);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newsItem
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
