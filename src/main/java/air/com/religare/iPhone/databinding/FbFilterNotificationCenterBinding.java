/*
 * Finds the cancel button, the OK button and the spinner in the fb_filter_notification_center
 * layout and holds them in one object, either by inflating the layout or by binding a view that is
 * already inflated. bind checks the views in a fixed order and fails fast with the resource name
 * of the first one that is missing.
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

public final class FbFilterNotificationCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnFilterCancel;

    @NonNull
    public final Button btnFilterOk;

    @NonNull
    public final Spinner spBuySell;

    /**
     * Delegates with no parent and attachToParent false, so the root is returned unattached.
     */
    @NonNull
    public static FbFilterNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated unattached and then added with addView when attachToParent is
     * true, so parent must be non-null in that case.
     */
    @NonNull
    public static FbFilterNotificationCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fb_filter_notification_center, parent, false);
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

    private FbFilterNotificationCenterBinding(@NonNull LinearLayout rootView, @NonNull Button btnFilterCancel,
                                              @NonNull Button btnFilterOk, @NonNull Spinner spBuySell) {
        this.rootView = rootView;
        this.btnFilterCancel = btnFilterCancel;
        this.btnFilterOk = btnFilterOk;
        this.spBuySell = spBuySell;
    }

    /**
     * Each step sets id before its lookup, so after a break, id names the view that was not found.
     * getResourceName turns it into text for the NullPointerException. The root must be a
     * LinearLayout, or the final cast fails.
     */
    @NonNull
    public static FbFilterNotificationCenterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_filter_cancel;
            Button btnFilterCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterCancel == null) {
                break missingId;
            }

            id = R.id.btn_filter_ok;
            Button btnFilterOk = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterOk == null) {
                break missingId;
            }

            id = R.id.sp_buy_sell;
            Spinner spBuySell = ViewBindings.findChildViewById(rootView, id);
            if (spBuySell == null) {
                break missingId;
            }

            return new FbFilterNotificationCenterBinding((LinearLayout) rootView, btnFilterCancel,
                    btnFilterOk, spBuySell);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
