/*
 * Gathers two buttons and three spinners from the fb_filter_personal_research layout into one
 * holder, made by inflating the layout or by binding an existing view. Both inflate methods end in
 * bind, which looks up each child in a fixed order and throws with the id name of the first one it
 * cannot find.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FbFilterPersonalResearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnResearchDialogCancel;

    @NonNull
    public final Button btnResearchFilterOk;

    @NonNull
    public final Spinner spCategoryType;

    @NonNull
    public final Spinner spProductType;

    @NonNull
    public final Spinner spStatus;

    /**
     * Shortcut for an inflate with no parent and no attaching.
     */
    @NonNull
    public static FbFilterPersonalResearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself. When attachToParent is true, the root is added with
     * addView afterwards, which needs a non-null parent.
     */
    @NonNull
    public static FbFilterPersonalResearchBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fb_filter_personal_research, parent, false);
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
     * Private, so instances come only from bind, after every view has been found.
     */
    private FbFilterPersonalResearchBinding(@NonNull LinearLayout rootView,
                                            @NonNull Button btnResearchDialogCancel, @NonNull Button btnResearchFilterOk,
                                            @NonNull Spinner spCategoryType, @NonNull Spinner spProductType,
                                            @NonNull Spinner spStatus) {
        this.rootView = rootView;
        this.btnResearchDialogCancel = btnResearchDialogCancel;
        this.btnResearchFilterOk = btnResearchFilterOk;
        this.spCategoryType = spCategoryType;
        this.spProductType = spProductType;
        this.spStatus = spStatus;
    }

    /**
     * The labelled block lets any failed lookup break straight to the error path, with id still
     * holding the missing view's id. Lookups run in the order cancel, OK, category, product,
     * status, so with both the category and status spinners absent, the error names
     * sp_category_type. The root is cast to LinearLayout at the end.
     */
    @NonNull
    public static FbFilterPersonalResearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_research_dialog_cancel;
            Button btnResearchDialogCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnResearchDialogCancel == null) {
                break missingId;
            }

            id = R.id.btn_research_filter_ok;
            Button btnResearchFilterOk = ViewBindings.findChildViewById(rootView, id);
            if (btnResearchFilterOk == null) {
                break missingId;
            }

            id = R.id.sp_category_type;
            Spinner spCategoryType = ViewBindings.findChildViewById(rootView, id);
            if (spCategoryType == null) {
                break missingId;
            }

            id = R.id.sp_product_type;
            Spinner spProductType = ViewBindings.findChildViewById(rootView, id);
            if (spProductType == null) {
                break missingId;
            }

            id = R.id.sp_status;
            Spinner spStatus = ViewBindings.findChildViewById(rootView, id);
            if (spStatus == null) {
                break missingId;
            }

            return new FbFilterPersonalResearchBinding((LinearLayout) rootView,
                    btnResearchDialogCancel, btnResearchFilterOk, spCategoryType, spProductType,
                    spStatus);
        }
        // Converts the numeric id into its resource name so the exception says which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
