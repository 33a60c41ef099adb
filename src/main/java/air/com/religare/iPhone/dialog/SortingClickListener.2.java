package air.com.religare.iPhone.dialog;

import air.com.religare.iPhone.mvvm.presentation.ui.portfolio.tabs.PortfolioSegmentFragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Keeps the sort dialog's state fixed at construction so a click can be forwarded to the static
 * DialogUtil.applyPortfolioSort without a capturing lambda.
 */
public final class SortingClickListener implements View.OnClickListener {
    public final DialogUtil dialogUtil;
    public final AlertDialog dialog;
    public final boolean ascending;
    public final SharedPreferences preferences;
    public final PortfolioSegmentFragment.OnSortingSelectedListener sortingListener;
    public final Activity activity;

    public SortingClickListener(DialogUtil dialogUtil, AlertDialog dialog, boolean ascending, SharedPreferences preferences, PortfolioSegmentFragment.OnSortingSelectedListener sortingListener, Activity activity) {
        this.dialogUtil = dialogUtil;
        this.dialog = dialog;
        this.ascending = ascending;
        this.preferences = preferences;
        this.sortingListener = sortingListener;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed on together with all the captured state.
        DialogUtil.applyPortfolioSort(dialogUtil, dialog, ascending, preferences, sortingListener, activity, v);
    }
}
