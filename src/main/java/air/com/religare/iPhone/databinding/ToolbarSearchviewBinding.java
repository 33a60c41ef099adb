/*
 * Keeps direct references to the six children of the toolbar search layout: a CardView, two
 * ImageViews, an EditText, a LinearLayout and an inner RelativeLayout, all under a RelativeLayout
 * root. inflate builds the view tree and hands its root to bind. bind resolves the children by id
 * in a fixed order and stores them in final fields, so nothing changes after construction. The
 * first child not found ends the lookup and is reported by resource name in a
 * NullPointerException.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarSearchviewBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardSearch;

    @NonNull
    public final ImageView clearSearch;

    @NonNull
    public final EditText editTextSearch;

    @NonNull
    public final ImageView imageSearchBack;

    @NonNull
    public final LinearLayout linearLayoutSearch;

    @NonNull
    public final RelativeLayout viewSearch;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * each argument was found.
     */
    private ToolbarSearchviewBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cardSearch, @NonNull ImageView clearSearch,
            @NonNull EditText editTextSearch, @NonNull ImageView imageSearchBack,
            @NonNull LinearLayout linearLayoutSearch, @NonNull RelativeLayout viewSearch) {
        this.rootView = rootView;
        this.cardSearch = cardSearch;
        this.clearSearch = clearSearch;
        this.editTextSearch = editTextSearch;
        this.imageSearchBack = imageSearchBack;
        this.linearLayoutSearch = linearLayoutSearch;
        this.viewSearch = viewSearch;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarSearchviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarSearchviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the call return the inflated root rather than
        // the parent; when attachToParent is true, the root is added afterwards, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.toolbar_searchview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarSearchviewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Lookups run card_search, clearSearch, edit_text_search, image_search_back,
        // linearLayout_search and view_search, and only the first missing one is named. For
        // example, if both edit_text_search and view_search are absent, the message names
        // edit_text_search.
        missingId: {
            id = R.id.card_search;
            CardView cardSearch = ViewBindings.findChildViewById(rootView, id);
            if (cardSearch == null) {
                break missingId;
            }

            id = R.id.clearSearch;
            ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
            if (clearSearch == null) {
                break missingId;
            }

            id = R.id.edit_text_search;
            EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
            if (editTextSearch == null) {
                break missingId;
            }

            id = R.id.image_search_back;
            ImageView imageSearchBack = ViewBindings.findChildViewById(rootView, id);
            if (imageSearchBack == null) {
                break missingId;
            }

            id = R.id.linearLayout_search;
            LinearLayout linearLayoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutSearch == null) {
                break missingId;
            }

            id = R.id.view_search;
            RelativeLayout viewSearch = ViewBindings.findChildViewById(rootView, id);
            if (viewSearch == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout.
            return new ToolbarSearchviewBinding((RelativeLayout) rootView, cardSearch, clearSearch,
                    editTextSearch, imageSearchBack, linearLayoutSearch, viewSearch);
        }
        // getResourceName turns the numeric id into its readable resource name, which is appended
        // to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
