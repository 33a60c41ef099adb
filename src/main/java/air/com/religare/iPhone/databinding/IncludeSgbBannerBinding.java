/*
 * Declares the binding for the include_sgb_banner layout. It exposes the layout's three images and
 * one text view as final fields and holds no bindable data. Instances come from inflate, which
 * builds a fresh view tree, or from bind, which wraps a view already inflated from that layout.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeSgbBannerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAdvantages;

    @NonNull
    public final ImageView ivExpand;

    @NonNull
    public final ImageView ivSgbBanner;

    @NonNull
    public final TextView tvAdvantages;

    /**
     * Stores the views in the order the subclass passes them. ivAdvantages, ivExpand and
     * ivSgbBanner share a type, so swapping two of them would still compile but bind the wrong
     * image.
     */
    protected IncludeSgbBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAdvantages,
                                      ImageView ivExpand, ImageView ivSgbBanner, TextView tvAdvantages) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAdvantages = ivAdvantages;
        this.ivExpand = ivExpand;
        this.ivSgbBanner = ivSgbBanner;
        this.tvAdvantages = tvAdvantages;
    }

    /**
     * Uses the default binding component. With attachToRoot false, the banner is not added to
     * root.
     */
    @NonNull
    public static IncludeSgbBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeSgbBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.include_sgb_banner, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to
     * its hierarchy.
     */
    @NonNull
    public static IncludeSgbBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeSgbBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.include_sgb_banner, null, false, component);
    }
    /**
     * Wraps a view already inflated from include_sgb_banner, using the default component.
     */
    public static IncludeSgbBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeSgbBannerBinding bind(@NonNull View view, @Nullable Object component) {
        return (IncludeSgbBannerBinding)bind(component, view, R.layout.include_sgb_banner);
    }
}
