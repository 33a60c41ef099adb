/*
 * Wraps the inflated market snapshot layout and keeps typed references to its progress bar, list
 * and error text, so callers need no repeated lookups. Both inflate overloads lead into bind,
 * which resolves each child once and stops at the first missing one. getRoot then returns the
 * layout's root for a fragment or activity to display.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMarketSnapshotBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressSnapshot;

    @NonNull
    public final RecyclerView rvMarketSnapshot;

    @NonNull
    public final TextView tvSnapshotError;

    private FragmentMarketSnapshotBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar progressSnapshot, @NonNull RecyclerView rvMarketSnapshot,
            @NonNull TextView tvSnapshotError) {
        this.rootView = rootView;
        this.progressSnapshot = progressSnapshot;
        this.rvMarketSnapshot = rvMarketSnapshot;
        this.tvSnapshotError = tvSnapshotError;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMarketSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the inflated root gets no layout params from any parent
        // and stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMarketSnapshotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent only supplies layout params, and the addView below handles attaching.
        // For that reason parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_market_snapshot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarketSnapshotBinding bind(@NonNull View rootView) {
        // On the first missing child view, id holds its resource id for the error message.
        int id;
        // The labeled block allows each failed lookup to leave through one shared error path
        // instead of three copies of it.
        missingId: {
            id = R.id.progress_snapshot;
            ProgressBar progressSnapshot = ViewBindings.findChildViewById(rootView, id);
            if (progressSnapshot == null) {
                break missingId;
            }

            id = R.id.rv_market_snapshot;
            RecyclerView rvMarketSnapshot = ViewBindings.findChildViewById(rootView, id);
            if (rvMarketSnapshot == null) {
                break missingId;
            }

            id = R.id.tv_snapshot_error;
            TextView tvSnapshotError = ViewBindings.findChildViewById(rootView, id);
            if (tvSnapshotError == null) {
                break missingId;
            }

            // This line is reached only when all three lookups succeed. For example, if
            // rv_market_snapshot were absent, id would stay at that value after the break, and
            // tv_snapshot_error would never be looked up. The cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new FragmentMarketSnapshotBinding((RelativeLayout) rootView, progressSnapshot,
                    rvMarketSnapshot, tvSnapshotError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
