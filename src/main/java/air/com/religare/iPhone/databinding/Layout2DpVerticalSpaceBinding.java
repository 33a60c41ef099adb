/*
 * Wraps the layout_2_dp_vertical_space layout, whose root is a single Space with no children.
 * Binding only checks that root for null and casts it.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class Layout2DpVerticalSpaceBinding implements ViewBinding {
    @NonNull
    private final Space rootView;

    private Layout2DpVerticalSpaceBinding(@NonNull Space rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Space getRoot() {
        return rootView;
    }

    @NonNull
    public static Layout2DpVerticalSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Layout2DpVerticalSpaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; addView does the attaching, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_2_dp_vertical_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Layout2DpVerticalSpaceBinding bind(@NonNull View rootView) {
        // Rejects null explicitly, giving the parameter name. The cast below throws if the root is
        // not a Space.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new Layout2DpVerticalSpaceBinding((Space) rootView);
    }
}
