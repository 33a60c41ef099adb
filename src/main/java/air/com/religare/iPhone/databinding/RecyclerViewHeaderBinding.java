/*
 * Holds typed references to the recycler header layout, whose root LinearLayout also serves as
 * layoutContainer and whose child TextView is tvRecyclerHeader. inflate creates the views, and
 * bind looks them up and throws at once if the text view is missing.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerViewHeaderBinding  implements ViewBinding {

        @NonNull
        private final LinearLayout rootView;
        @NonNull
        public final LinearLayout layoutContainer; 
        @NonNull
        public final TextView tvRecyclerHeader; 

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }



    @NonNull
    public static RecyclerViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root receives no layout params from its container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only and is never attached to here; addView below does
        // the attaching, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.recycler_view_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout or the cast throws ClassCastException, and that same object
     * becomes both the root and layoutContainer.
     */
    @NonNull
    public static RecyclerViewHeaderBinding bind(@NonNull View rootView) {

            // the root view is also the container layout
            LinearLayout layoutContainer = (LinearLayout) rootView;  
            // The search looks only below the root, never at the root itself.
            TextView tvRecyclerHeader = ViewBindings.findChildViewById(rootView, R.id.tv_recycler_header);
            if (tvRecyclerHeader == null) {
                // A missing text view is reported with its resource name rather than producing a
                // binding with a null field.
                String resourceId = rootView.getResources().getResourceName(R.id.tv_recycler_header);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
            }


        return new RecyclerViewHeaderBinding(layoutContainer, layoutContainer, tvRecyclerHeader);
    }

    private RecyclerViewHeaderBinding(@NonNull LinearLayout rootView,
                                      @NonNull LinearLayout layoutContainer,
                                      @NonNull TextView tvRecyclerHeader) {
        // rootView backs getRoot and, when built through bind, is the same instance as
        // layoutContainer.
        this.rootView = rootView;
        this.layoutContainer = layoutContainer;
        this.tvRecyclerHeader = tvRecyclerHeader;
    }
}
