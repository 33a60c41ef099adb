/*
 * Declares the binding for the fb_indices_list_item layout. It exposes sixteen views as final
 * fields and holds two bindable inputs, a CgIndices and a Double named prevLtp. A caller obtains
 * the binding through inflate or bind and sets the inputs through the abstract setters, and a
 * subclass turns them into view contents; the getters return whatever was last stored.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.CgIndices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class IndexListDataBinding extends ViewDataBinding {

    @NonNull
    public final CardView chartCardview;

    @NonNull
    public final FrameLayout flIndexView;

    @NonNull
    public final RelativeLayout higLowLayout;

    @NonNull
    public final ImageView imageviewMarketIcon;

    @NonNull
    public final ImageView imgMarketUp;

    @NonNull
    public final LinearLayout llAddMore;

    @NonNull
    public final LinearLayout llSensexList;

    @NonNull
    public final TextView mainValue;

    /**
     * Holds the last value passed to setIndex; it may be null.
     */
    @Bindable
    protected CgIndices mIndex;

    /**
     * Boxed, so it stays null until a value is set. Anyone reading it through getPrevLtp must
     * check for null before unboxing.
     */
    @Bindable
    protected Double mPrevLtp;

    @NonNull
    public final TextView textviewMarketname;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvHighText;

    @NonNull
    public final TextView tvHighValue;

    @NonNull
    public final TextView tvLowVText;

    @NonNull
    public final TextView tvLowValue;

    @NonNull
    public final TextView updatePercentage;

    @NonNull
    public final TextView updateValue;

    /**
     * The views arrive in alphabetical order of their names. Nine are TextViews and several other
     * types repeat, so only the order of the subclass call keeps each field on its own view.
     */
    protected IndexListDataBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView chartCardview,
                                   FrameLayout flIndexView, RelativeLayout higLowLayout, ImageView imageviewMarketIcon, ImageView imgMarketUp,
                                   LinearLayout llAddMore, LinearLayout llSensexList, TextView mainValue, TextView textviewMarketname,
                                   TextView title, TextView tvHighText, TextView tvHighValue, TextView tvLowVText, TextView tvLowValue,
                                   TextView updatePercentage, TextView updateValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartCardview = chartCardview;
        this.flIndexView = flIndexView;
        this.higLowLayout = higLowLayout;
        this.imageviewMarketIcon = imageviewMarketIcon;
        this.imgMarketUp = imgMarketUp;
        this.llAddMore = llAddMore;
        this.llSensexList = llSensexList;
        this.mainValue = mainValue;
        this.textviewMarketname = textviewMarketname;
        this.title = title;
        this.tvHighText = tvHighText;
        this.tvHighValue = tvHighValue;
        this.tvLowVText = tvLowVText;
        this.tvLowValue = tvLowValue;
        this.updatePercentage = updatePercentage;
        this.updateValue = updateValue;
    }

    public abstract void setIndex(@Nullable CgIndices index);

    @Nullable
    public CgIndices getIndex() {
        return mIndex;
    }

    public abstract void setPrevLtp(@Nullable Double prevLtp);

    @Nullable
    public Double getPrevLtp() {
        return mPrevLtp;
    }

    /**
     * Inflates from fb_indices_list_item with the default component. With attachToRoot false, the
     * item is not added to root, so a list container can add it later.
     */
    @NonNull
    public static IndexListDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IndexListDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fb_indices_list_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view.
     */
    @NonNull
    public static IndexListDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Works like the overloads above but takes an explicit component. Both deprecated forms pass
     * it straight to inflateInternal.
     */
    @Deprecated
    @NonNull
    public static IndexListDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fb_indices_list_item, null, false, component);
    }
    /**
     * Wraps a view already inflated from fb_indices_list_item, using the default component.
     */
    public static IndexListDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result of ViewDataBinding.bind, which looks the binding up using this item's
     * layout id.
     */
    @Deprecated
    public static IndexListDataBinding bind(@NonNull View view, @Nullable Object component) {
        return (IndexListDataBinding)bind(component, view, R.layout.fb_indices_list_item);
    }
}
