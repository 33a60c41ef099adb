/*
 * Holds typed references to the views of the layout_rv_newpnl layout: one ConstraintLayout row and
 * eleven TextViews. Every static bind and inflate method ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with this layout's resource id, then casts the returned binding
 * to this type. The view fields are final, so the protected constructor is the only place they are
 * set; a subclass must locate the views first and pass them in.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutRvNewpnlBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutRowData;
    @NonNull
    public final TextView tvGainLoss;
    @NonNull
    public final TextView tvLongGl;
    @NonNull
    public final TextView tvLongGlVal;
    @NonNull
    public final TextView tvOgl;
    @NonNull
    public final TextView tvQtyVal;
    @NonNull
    public final TextView tvScripname;
    @NonNull
    public final TextView tvShortGl;
    @NonNull
    public final TextView tvShortGlVal;
    @NonNull
    public final TextView tvSpeculative;
    @NonNull
    public final TextView tvSpeculativeVal;
    @NonNull
    public final TextView tvqty;

    /**
     * Wraps a view already inflated from layout_rv_newpnl, using whatever default component
     * DataBindingUtil currently holds.
     */
    public static LayoutRvNewpnlBinding bind(@NonNull View rootView) {
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutRvNewpnlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Behaves like LayoutInflater.inflate with the same root and attachToRoot, but returns the
     * binding; the inflated view is reached through getRoot().
     */
    @NonNull
    public static LayoutRvNewpnlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRvNewpnlBinding bind(@NonNull View rootView,
            @Nullable Object component) {
        // The cast assumes the binding produced for R.layout.layout_rv_newpnl is a
        // LayoutRvNewpnlBinding.
        return (LayoutRvNewpnlBinding) ViewDataBinding.bind(component, rootView, R.layout.layout_rv_newpnl);
    }

    @NonNull
    @Deprecated
    public static LayoutRvNewpnlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (LayoutRvNewpnlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_rv_newpnl, root,
                attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutRvNewpnlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        return (LayoutRvNewpnlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_rv_newpnl, null,
                false, component);
    }

    /**
     * _localFieldCount is the number of observed fields the subclass tracks. The views after it
     * are stored exactly as given, so a caller must pass them in the parameter order or fields
     * will hold the wrong TextView.
     */
    protected LayoutRvNewpnlBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout layoutRowData, TextView tvGainLoss,
            TextView tvLongGl, TextView tvLongGlVal, TextView tvOgl, TextView tvQtyVal,
            TextView tvScripname, TextView tvShortGl, TextView tvShortGlVal,
            TextView tvSpeculative, TextView tvSpeculativeVal, TextView tvqty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRowData=layoutRowData;    this.tvGainLoss=tvGainLoss;    this.tvLongGl=tvLongGl;    this.tvLongGlVal=tvLongGlVal;    this.tvOgl=tvOgl;    this.tvQtyVal=tvQtyVal;    this.tvScripname=tvScripname;    this.tvShortGl=tvShortGl;    this.tvShortGlVal=tvShortGlVal;    this.tvSpeculative=tvSpeculative;    this.tvSpeculativeVal=tvSpeculativeVal;    this.tvqty=tvqty;}
}
