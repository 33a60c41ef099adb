/*
 * Gathers the two research-dialog buttons and the product and status spinners of
 * fb_filter_research into one holder. Instances come from bind, called directly or through
 * inflate, which looks up each view in a fixed order and throws naming the first id it cannot
 * find.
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

public final class FbFilterResearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnResearchDialogCancel;

    @NonNull
    public final Button btnResearchFilterOk;

    @NonNull
    public final Spinner spProductType;

    @NonNull
    public final Spinner spStatus;

    /**
     * Delegates with a null parent and attachToParent false.
     */
    @NonNull
    public static FbFilterResearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the root to parent only when attachToParent is true; parent
     * must be non-null in that case.
     */
    @NonNull
    public static FbFilterResearchBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fb_filter_research, parent, false);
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
     * Reached only from bind, after all four lookups have succeeded.
     */
    private FbFilterResearchBinding(@NonNull LinearLayout rootView,
                                    @NonNull Button btnResearchDialogCancel, @NonNull Button btnResearchFilterOk,
                                    @NonNull Spinner spProductType, @NonNull Spinner spStatus) {
        this.rootView = rootView;
        this.btnResearchDialogCancel = btnResearchDialogCancel;
        this.btnResearchFilterOk = btnResearchFilterOk;
        this.spProductType = spProductType;
        this.spStatus = spStatus;
    }

    /**
     * id is updated before every lookup, so a break leaves it on the missing view. With no
     * sp_product_type, the message carries that id's resource name even if sp_status is also
     * absent, because the search stops at the first miss. The root must be a LinearLayout for the
     * cast.
     */
    @NonNull
    public static FbFilterResearchBinding bind(@NonNull View rootView) {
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

            return new FbFilterResearchBinding((LinearLayout) rootView, btnResearchDialogCancel,
                    btnResearchFilterOk, spProductType, spStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
