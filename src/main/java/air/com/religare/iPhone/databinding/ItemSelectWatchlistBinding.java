/*
 * Binds the item_select_watchlist row without data binding. inflate builds the view tree, and bind
 * looks up its four required children by id and keeps them with the RelativeLayout root. A missing
 * child stops binding with an exception that names the missing id.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSelectWatchlistBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RadioButton radioBtnWL;

    @NonNull
    public final TextView tvDefault;

    @NonNull
    public final TextView txtNoOfWatchlists;

    @NonNull
    public final TextView txtSelectedWatchlistName;

    private ItemSelectWatchlistBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton radioBtnWL,
            @NonNull TextView tvDefault, @NonNull TextView txtNoOfWatchlists,
            @NonNull TextView txtSelectedWatchlistName) {
        this.rootView = rootView;
        this.radioBtnWL = radioBtnWL;
        this.tvDefault = tvDefault;
        this.txtNoOfWatchlists = txtNoOfWatchlists;
        this.txtSelectedWatchlistName = txtSelectedWatchlistName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the root gets no layout parameters from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectWatchlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout parameters, and attaching is done separately by
        // addView. When attachToParent is true the parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.item_select_watchlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectWatchlistBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every lookup one shared failure path. id always holds the id
        // being searched, so after a break it names the view that was not found.
        missingId: {
            id = R.id.radioBtnWL;
            RadioButton radioBtnWL = ViewBindings.findChildViewById(rootView, id);
            if (radioBtnWL == null) {
                break missingId;
            }

            id = R.id.tvDefault;
            TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvDefault == null) {
                break missingId;
            }

            id = R.id.txt_no_of_watchlists;
            TextView txtNoOfWatchlists = ViewBindings.findChildViewById(rootView, id);
            if (txtNoOfWatchlists == null) {
                break missingId;
            }

            id = R.id.txt_selected_watchlist_name;
            TextView txtSelectedWatchlistName = ViewBindings.findChildViewById(rootView, id);
            if (txtSelectedWatchlistName == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws.
            return new ItemSelectWatchlistBinding((RelativeLayout) rootView, radioBtnWL, tvDefault, txtNoOfWatchlists,
                    txtSelectedWatchlistName);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
