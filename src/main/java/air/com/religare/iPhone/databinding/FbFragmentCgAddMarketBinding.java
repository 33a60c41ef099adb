/*
 * Holds the progress bar, the BSE and NSE radio buttons with their group, the search-list
 * RecyclerView and the no-data text of the fb_fragment_cg_add_market layout. Calling inflate or
 * bind resolves all six views once. bind stops at the first absent view in lookup order and throws
 * with its resource name, so any object it returns has every field set.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FbFragmentCgAddMarketBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RadioButton radioBSE;

    @NonNull
    public final RadioGroup radioGrpExchange;

    @NonNull
    public final RadioButton radioNSE;

    @NonNull
    public final RecyclerView recyclerviewSearchList;

    @NonNull
    public final TextView textviewNoData;

    /**
     * Delegates with no parent and attachToParent false.
     */
    @NonNull
    public static FbFragmentCgAddMarketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated without attaching and added with addView only when attachToParent is
     * true, which needs parent to be non-null.
     */
    @NonNull
    public static FbFragmentCgAddMarketBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fb_fragment_cg_add_market, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Private: fields are set only after bind has found every view.
     */
    private FbFragmentCgAddMarketBinding(@NonNull LinearLayout rootView,
                                         @NonNull ProgressBar progressBar, @NonNull RadioButton radioBSE,
                                         @NonNull RadioGroup radioGrpExchange, @NonNull RadioButton radioNSE,
                                         @NonNull RecyclerView recyclerviewSearchList,
                                         @NonNull TextView textviewNoData) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.radioBSE = radioBSE;
        this.radioGrpExchange = radioGrpExchange;
        this.radioNSE = radioNSE;
        this.recyclerviewSearchList = recyclerviewSearchList;
        this.textviewNoData = textviewNoData;
    }

    /**
     * The lookup order is progressBar, radioBSE, radioGrpExchange, radioNSE,
     * recyclerview_search_list, textview_no_data. id is set before each lookup, so if only
     * textview_no_data is missing, the first five succeed and the message names it. The root must
     * be a LinearLayout for the cast at the end.
     */
    @NonNull
    public static FbFragmentCgAddMarketBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.radioBSE;
            RadioButton radioBSE = ViewBindings.findChildViewById(rootView, id);
            if (radioBSE == null) {
                break missingId;
            }

            id = R.id.radioGrpExchange;
            RadioGroup radioGrpExchange = ViewBindings.findChildViewById(rootView, id);
            if (radioGrpExchange == null) {
                break missingId;
            }

            id = R.id.radioNSE;
            RadioButton radioNSE = ViewBindings.findChildViewById(rootView, id);
            if (radioNSE == null) {
                break missingId;
            }

            id = R.id.recyclerview_search_list;
            RecyclerView recyclerviewSearchList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewSearchList == null) {
                break missingId;
            }

            id = R.id.textview_no_data;
            TextView textviewNoData = ViewBindings.findChildViewById(rootView, id);
            if (textviewNoData == null) {
                break missingId;
            }

            return new FbFragmentCgAddMarketBinding((LinearLayout) rootView, progressBar, radioBSE,
                    radioGrpExchange, radioNSE, recyclerviewSearchList, textviewNoData);
        }
        // Resolves the numeric id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
