/*
 * Declares the view references of the NCD order-success sheet and the factory methods that inflate
 * it or attach it to an existing view. Each inflate and bind overload without a component argument
 * fills in DataBindingUtil's default component and forwards to a deprecated overload. That
 * overload names the bottom_sheet_ncd_order_success layout and casts the result to this type.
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
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetNcdOrderSuccessBinding extends ViewDataBinding {
    @NonNull
    public final Button btCheckStatus;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final View view10;
    /**
     * The views arrive already found by the concrete subclass, and _localFieldCount is passed
     * through to ViewDataBinding for its observed fields.
     */
    protected BottomSheetNcdOrderSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btCheckStatus
        , ImageView ivClose
        , ImageView ivIcon
        , TextView tvStatus
        , View view10
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btCheckStatus = btCheckStatus;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.tvStatus = tvStatus;
        this.view10 = view10;
    }

    @NonNull
    public static BottomSheetNcdOrderSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BottomSheetNcdOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent and without attaching, so the caller must add the
        // returned root view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BottomSheetNcdOrderSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BottomSheetNcdOrderSuccessBinding) ViewDataBinding.inflateInternal(inflater, air.com.religare.iPhone.R.layout.bottom_sheet_ncd_order_success, null, false, component);
    }
    /**
     * Here root and attachToRoot go straight to inflateInternal, so the parent decides the layout
     * params and, if attachToRoot is true, receives the view.
     */
    @Deprecated
    @NonNull
    public static BottomSheetNcdOrderSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BottomSheetNcdOrderSuccessBinding) ViewDataBinding.inflateInternal(inflater, air.com.religare.iPhone.R.layout.bottom_sheet_ncd_order_success, root, attachToRoot, component);
    }
    /**
     * Expects a view inflated from bottom_sheet_ncd_order_success; the result is cast to this
     * type.
     */
    public static BottomSheetNcdOrderSuccessBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BottomSheetNcdOrderSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        return (BottomSheetNcdOrderSuccessBinding) ViewDataBinding.bind(component, view, air.com.religare.iPhone.R.layout.bottom_sheet_ncd_order_success);
    }
}
