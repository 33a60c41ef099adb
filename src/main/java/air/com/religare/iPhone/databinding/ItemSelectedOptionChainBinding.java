/*
 * Wraps the item_selected_option_chain layout, whose root is a single TextView. The binding holds
 * only that view and returns it from getRoot.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemSelectedOptionChainBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemSelectedOptionChainBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectedOptionChainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectedOptionChainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; addView does the attaching, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_selected_option_chain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectedOptionChainBinding bind(@NonNull View rootView) {
        // Rejects null explicitly, giving the parameter name. The cast below throws if the root is
        // not a TextView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemSelectedOptionChainBinding((TextView) rootView);
    }
}
