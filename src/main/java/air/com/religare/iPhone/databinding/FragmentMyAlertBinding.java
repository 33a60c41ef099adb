/*
 * Binds the alert list layout, which has a swipe-refresh container, a button, a progress bar, a
 * data container, a no-data text, a list and a spinner, all under a FrameLayout root. The inflate
 * overloads inflate the layout and pass the new view to bind. bind resolves the seven children in
 * the order the fields are declared and either returns a complete binding or throws, naming the
 * first child it could not find. The fields are final and set once, so a binding always refers to
 * one fixed view tree.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMyAlertBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SwipeRefreshLayout activityMainSwipeRefreshLayout;

    @NonNull
    public final Button btnMyAlerts;

    @NonNull
    public final ProgressBar progressBarTrade;

    @NonNull
    public final RelativeLayout relativeDataLayout;

    @NonNull
    public final TextView textNoData;

    @NonNull
    public final RecyclerView tradeBookList;

    @NonNull
    public final Spinner tradeBookSpinner;

    private FragmentMyAlertBinding(@NonNull FrameLayout rootView,
            @NonNull SwipeRefreshLayout activityMainSwipeRefreshLayout,
            @NonNull Button btnMyAlerts, @NonNull ProgressBar progressBarTrade,
            @NonNull RelativeLayout relativeDataLayout, @NonNull TextView textNoData,
            @NonNull RecyclerView tradeBookList, @NonNull Spinner tradeBookSpinner) {
        this.rootView = rootView;
        this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
        this.btnMyAlerts = btnMyAlerts;
        this.progressBarTrade = progressBarTrade;
        this.relativeDataLayout = relativeDataLayout;
        this.textNoData = textNoData;
        this.tradeBookList = tradeBookList;
        this.tradeBookSpinner = tradeBookSpinner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // This delegates with no parent and no attaching, so the result matches a call to the
        // three-argument form with null and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attach false makes the inflater build layout params for
        // that parent but leaves the tree unattached until the check below.
        View root = inflater.inflate(R.layout.fragment_my_alert, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        // bind gets the inflated root itself, so the children are searched beneath the new tree
        // and never in the rest of the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentMyAlertBinding bind(@NonNull View rootView) {
        // On the first missing child view, id holds its resource id for the error message.
        int id;
        // Leaving this block early is the only way to reach the error path, and id always names
        // the lookup that just failed at that moment.
        missingId: {
            id = R.id.activity_main_swipe_refresh_layout;
            // The declared type must match the view's class in the layout, because the generic
            // lookup casts without a check.
            SwipeRefreshLayout activityMainSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (activityMainSwipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.btn_my_alerts;
            Button btnMyAlerts = ViewBindings.findChildViewById(rootView, id);
            if (btnMyAlerts == null) {
                break missingId;
            }

            id = R.id.progressBarTrade;
            ProgressBar progressBarTrade = ViewBindings.findChildViewById(rootView, id);
            if (progressBarTrade == null) {
                break missingId;
            }

            id = R.id.relative_data_layout;
            RelativeLayout relativeDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeDataLayout == null) {
                break missingId;
            }

            id = R.id.text_no_data;
            TextView textNoData = ViewBindings.findChildViewById(rootView, id);
            if (textNoData == null) {
                break missingId;
            }

            id = R.id.trade_book_list;
            RecyclerView tradeBookList = ViewBindings.findChildViewById(rootView, id);
            if (tradeBookList == null) {
                break missingId;
            }

            id = R.id.trade_book_spinner;
            Spinner tradeBookSpinner = ViewBindings.findChildViewById(rootView, id);
            if (tradeBookSpinner == null) {
                break missingId;
            }

            // This runs only if all seven lookups found their views. For example, a layout lacking
            // trade_book_spinner would pass the first six checks, break with id set to that
            // spinner's resource, and never reach here. The cast fails if the root is not a
            // FrameLayout.
            return new FragmentMyAlertBinding((FrameLayout) rootView, activityMainSwipeRefreshLayout,
                    btnMyAlerts, progressBarTrade, relativeDataLayout, textNoData,
                    tradeBookList, tradeBookSpinner);
        }
        // The resource name makes the exception readable, showing the entry name of the missing id
        // instead of its raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
