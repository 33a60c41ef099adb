/*
 * Forwards the portfolio sort dialog's OK click to DialogUtil.applyPortfolioSort, carrying
 * everything that call needs. At construction it captures the DialogUtil whose toggle fields
 * showPortfolioSortByDialog bound, plus the dialog, the open or closed flag, the preferences, the
 * listener and the activity. The toggles are read only when OK is pressed, so their state at that
 * moment decides the saved id.
 */
package air.com.religare.iPhone.dialog;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import air.com.religare.iPhone.mvvm.presentation.ui.portfolio.tabs.PortfolioSegmentFragment;

public class SortingClickListener implements View.OnClickListener {

    private final DialogUtil util;
    private final AlertDialog dialog;
    private final boolean isOpen;
    private final SharedPreferences preferences;
    PortfolioSegmentFragment.OnSortingSelectedListener sortingListener;
    Activity activity;

    SortingClickListener(DialogUtil dialogUtil, AlertDialog ad, boolean isOpen, final SharedPreferences sp,
                         PortfolioSegmentFragment.OnSortingSelectedListener sortingListener, Activity activity) {
        this.util = dialogUtil;
        this.dialog = ad;
        this.isOpen = isOpen;
        this.preferences = sp;
        this.sortingListener = sortingListener;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.applyPortfolioSort(util, dialog, isOpen, preferences, sortingListener, activity, v);
    }
}
