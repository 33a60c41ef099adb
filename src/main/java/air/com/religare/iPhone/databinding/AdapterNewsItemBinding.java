/*
 * Gives typed access to the three TextViews of the adapter_news_item layout and holds the NewsData
 * item bound to them. The static bind and inflate methods wrap an existing view or inflate the
 * layout through the data binding library, then cast the result to this type. setNewsItem is left
 * abstract, so the subclass decides how the item's values reach the views.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.markets.data.apiData.NewsItemModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterNewsItemBinding extends ViewDataBinding {

    // Variable declarations
    @Bindable
    protected NewsItemModel.NewsData mNewsItem;

    /**
     * Every view field is non-null and final, and each is set once in the constructor.
     */
    @NonNull
    public final TextView textView28;

    @NonNull
    public final TextView textView29;

    @NonNull
    public final TextView textView34;

    public static AdapterNewsItemBinding bind(@NonNull View view) {
        // Uses the default binding component. The view should be the root of an inflated
        // adapter_news_item layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterNewsItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is false, the parent only gives layout params and the caller adds
        // the view itself.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterNewsItemBinding bind(@NonNull View view, @Nullable Object object) {
        return (AdapterNewsItemBinding) bind(object, view, R.layout.adapter_news_item);
    }

    @Deprecated
    @NonNull
    public static AdapterNewsItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object object) {
        return (AdapterNewsItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_news_item, viewGroup, attachToParent, object);
    }

    @NonNull
    public static AdapterNewsItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterNewsItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object object) {
        // Inflates with no parent and does not attach, so the root has no parent layout params.
        return (AdapterNewsItemBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_news_item, null, false, object);
    }

    /**
     * Subclasses pass the three views in this order. All of them are TextViews, so a swapped order
     * would compile but would show values in the wrong places.
     */
    protected AdapterNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView28, TextView textView29, TextView textView34) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView28 = textView28;
        this.textView29 = textView29;
        this.textView34 = textView34;
    }

    // Setter Getter for all the binded variables
    //---Setters

    public abstract void setNewsItem(@Nullable NewsItemModel.NewsData newsItem);

    //---Getters

    @Nullable
    public NewsItemModel.NewsData getNewsItem() {
        // Returns the stored item without running pending bindings.
        return this.mNewsItem;
    }
}
