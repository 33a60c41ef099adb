/*
 * Holds the view fields of the position-square acknowledgement layout and the static ways to get a
 * binding for it, either by inflating adapter_position_square_acknowledgement or by binding a view
 * that is already inflated. Every inflate and bind overload ends in a ViewDataBinding helper keyed
 * by that layout id. The overloads without a component fill in DataBindingUtil's default
 * component.
 */
package air.com.religare.iPhone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterPositionSquareAcknowledgementBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSquareOrderAsk;
    @NonNull
    public final ConstraintLayout clAcknowledgeChild;
    @NonNull
    public final ImageView ivAckClose;
    @NonNull
    public final ImageView ivCircleSubmit;
    @NonNull
    public final TextView tvHeadingInner;

    protected AdapterPositionSquareAcknowledgementBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnSquareOrderAsk, ConstraintLayout clAcknowledgeChild,
        ImageView ivAckClose, ImageView ivCircleSubmit, TextView tvHeadingInner) {
        // The subclass constructor passes in the views after mapping the layout; the fields are
        // final, so this binding controls the same view objects for its whole life.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSquareOrderAsk = btnSquareOrderAsk;
        this.clAcknowledgeChild = clAcknowledgeChild;
        this.ivAckClose = ivAckClose;
        this.ivCircleSubmit = ivCircleSubmit;
        this.tvHeadingInner = tvHeadingInner;
    }

    @NonNull
    public static AdapterPositionSquareAcknowledgementBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterPositionSquareAcknowledgementBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterPositionSquareAcknowledgementBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied.
        return ViewDataBinding.<AdapterPositionSquareAcknowledgementBinding>inflateInternal(inflater, air.com.religare.iPhone.R.layout.adapter_position_square_acknowledgement, null, false, component);
    }

    @Deprecated
    @NonNull
    public static AdapterPositionSquareAcknowledgementBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Here the caller chooses the parent and whether the new view is attached to it.
        return ViewDataBinding.<AdapterPositionSquareAcknowledgementBinding>inflateInternal(inflater, air.com.religare.iPhone.R.layout.adapter_position_square_acknowledgement, root, attachToRoot, component);
    }

    public static AdapterPositionSquareAcknowledgementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterPositionSquareAcknowledgementBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast expects the view to come from this layout, whose id is passed so that bind
        // builds the matching binding.
        return (AdapterPositionSquareAcknowledgementBinding)bind(component, view, air.com.religare.iPhone.R.layout.adapter_position_square_acknowledgement);
    }
}
