/*
 * Wraps an inflated mover-category row whose root view is itself the single TextView this binding
 * exposes.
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

public final class MoverCategoryItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView txtSelected;

    @NonNull
    public static MoverCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoverCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the call returns the row itself rather than the
        // parent; the row is then added by hand. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.mover_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    private MoverCategoryItemBinding(@NonNull TextView rootView, @NonNull TextView txtSelected) {
        this.rootView = rootView;
        this.txtSelected = txtSelected;
    }

    @NonNull
    public static MoverCategoryItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root and txtSelected are the same object. A root that is not a TextView throws
        // ClassCastException here.
        TextView txtSelected = ((TextView) rootView);

        return new MoverCategoryItemBinding((TextView) rootView, txtSelected);
    }
}
