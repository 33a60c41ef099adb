/*
 * Declares the view references and the bindable index for the fragment_index_detail layout, plus
 * static helpers that inflate that layout or attach to an existing view and return a binding of
 * this type. A subclass supplies setIndex and the binding logic, and its constructor passes in
 * views already found in the inflated tree. The short inflate and bind overloads pass the default
 * binding component on to the deprecated overloads, which do the work.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IndicesDataBinding extends ViewDataBinding {

    @NonNull
    public final androidx.fragment.app.FragmentContainerView indexContainerViewSmallTVChart;

    @NonNull
    public final android.widget.LinearLayout linearLayout11;

    @NonNull
    public final android.widget.LinearLayout llTabPager;

    @NonNull
    public final android.widget.TextView mainValue;

    @NonNull
    public final air.com.religare.iPhone.dashboard.CustomViewPager pagerIndex;

    @NonNull
    public final android.widget.TextView tvIndexDate;

    @NonNull
    public final android.widget.TextView tvIndexName;

    @NonNull
    public final android.widget.TextView updatePercentage;

    @NonNull
    public final android.widget.TextView updateValue;

    /**
     * Holds the index last passed to setIndex; it is null until set, and the subclass reads it
     * when binding.
     */
    @Bindable
    protected air.com.religare.iPhone.cloudganga.login.CgIndices mIndex;

    /**
     * Takes views found by the subclass and stores them in final fields. _localFieldCount tells
     * the base class how many observable fields it tracks.
     */
    protected IndicesDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView indexContainerViewSmallTVChart, android.widget.LinearLayout linearLayout11, android.widget.LinearLayout llTabPager
        , android.widget.TextView mainValue, air.com.religare.iPhone.dashboard.CustomViewPager pagerIndex, android.widget.TextView tvIndexDate
        , android.widget.TextView tvIndexName, android.widget.TextView updatePercentage, android.widget.TextView updateValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indexContainerViewSmallTVChart = indexContainerViewSmallTVChart;
        this.linearLayout11 = linearLayout11;
        this.llTabPager = llTabPager;
        this.mainValue = mainValue;
        this.pagerIndex = pagerIndex;
        this.tvIndexDate = tvIndexDate;
        this.tvIndexName = tvIndexName;
        this.updatePercentage = updatePercentage;
        this.updateValue = updateValue;
    }

    /**
     * The subclass stores the value, marks it dirty and schedules a rebind.
     */
    public abstract void setIndex(@Nullable air.com.religare.iPhone.cloudganga.login.CgIndices Index);
    @Nullable
    public air.com.religare.iPhone.cloudganga.login.CgIndices getIndex() {
        return mIndex;
    }

    @NonNull
    public static IndicesDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IndicesDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated fragment_index_detail layout.
     */
    public static IndicesDataBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IndicesDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates through data binding, so the result comes back already wrapped
        // in a binding of this type.
        return ViewDataBinding.<IndicesDataBinding>inflateInternal(inflater, R.layout.fragment_index_detail, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static IndicesDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<IndicesDataBinding>inflateInternal(inflater, R.layout.fragment_index_detail, null, false, component);
    }
    @Deprecated
    public static IndicesDataBinding bind(@NonNull View view, @Nullable Object component) {
        return (IndicesDataBinding)bind(component, view, R.layout.fragment_index_detail);
    }
}
