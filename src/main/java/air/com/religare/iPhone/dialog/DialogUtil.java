/*
 * Builds and shows the app's alert dialogs, a bottom sheet, a popup menu and two sort pickers, and
 * reports each user choice through a callback the caller supplies. Most helpers stand alone: they
 * inflate or build a dialog, wire button listeners that call back and then dismiss, and show it.
 * The watchlist and portfolio sort pickers keep their ToggleButtons in instance fields, so the
 * order matters: bind the views, attach a listener that keeps one toggle on, then check the toggle
 * for a stored sort id. On OK the checked toggle is read back into an id, 101 to 108 for the
 * watchlist or 101 to 116 for the portfolio. The portfolio OK button goes through
 * SortingClickListener into the static applyPortfolioSort, which saves the id in SharedPreferences
 * under a key for the open or the closed tab.
 */
package air.com.religare.iPhone.dialog;

import air.com.religare.iPhone.EventTracking;
import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.watchlist.SelectWatchListDialog;
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.CgMyWatchlist;
import air.com.religare.iPhone.dashboard.watchlist.AddWatchlistsFragment;
import air.com.religare.iPhone.markets.MarketConstants;
import air.com.religare.iPhone.markets.MarketDashboardFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.GetQuoteParentFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.portfolio.tabs.PortfolioSegmentFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.watchlist.MyWatchlistFragment;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class DialogUtil {

    private static final String TAG = DialogUtil.class.getSimpleName();
    private String title;
    /**
     * Holds the most recent pick from either radio-list overload. It is written in the click
     * handler before the callback runs, so it always reflects the last tap on this instance.
     */
    private String radioValue;
    private OnDialogCloseListener dialogCloseListener;
    private int selectedIndex;
    private Context context;

    /**
     * Shared, mutable list of every watchlist, read by showChooseWatchListDialog. When it is null
     * or empty, the picker gets a fresh empty list instead, so it never receives null.
     */
    public static List<CgMyWatchlist> cgMyWatchlistAll;

    /**
     * Shows a single-choice list with slectedVal pre-checked (AlertDialog treats -1 as none
     * checked). There is no OK button: one tap writes value[which] into tvview, records the pick,
     * fires the callback and dismisses. The callback must be non-null, since it is called without
     * a check.
     */
    public void showDialogWithRadioGrp(final Activity ctx, final TextView tvview, String title, final String[] value, int slectedVal, final OnDialogCloseListener callback) {
        this.title = title;
        CgUtils.showLog(TAG, "TITLE = " + this.title);
        this.context = ctx;
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ctx);
        builder.setTitle(this.title);
        builder.setSingleChoiceItems(value, slectedVal, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                radioValue = value[which];
                selectedIndex = which;
                tvview.setText(value[which]);
                // The callback runs before dismiss, so it already sees tvview updated. For
                // example, with value {"Day","Week"} and a tap on row 1, tvview shows "Week" and
                // the callback gets which = 1 and the same TextView.
                callback.onDialogClose(true, which, tvview);
                dialog.dismiss();
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
        // The dialog stays cancelable, so back press or an outside touch closes the list without
        // any callback. Callers must not count on being told when the user backs out.
        dialog.setCancelable(true);
    }

    /**
     * Same single-choice list as the TextView overload, but it touches no view. The caller's CODE
     * is echoed back with the picked index and string, so one callback can tell several pickers
     * apart.
     */
    public void showDialogWithRadioGrp(final Activity ctx, final int CODE, String title, final String[] value, int slectedVal, final OnDialogCloseListenerWithCode callback) {
        this.title = title;
        CgUtils.showLog(TAG, "TITLE = " + this.title);
        this.context = ctx;
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ctx);
        builder.setTitle(this.title);
        builder.setSingleChoiceItems(value, slectedVal, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                radioValue = value[which];
                selectedIndex = which;
                callback.onDialogClose(true, which, radioValue, CODE);
                dialog.dismiss();
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
        dialog.setCancelable(true);
    }

    /**
     * Returns true when any watchlist in the list has a W_N equal to userInput, ignoring case. A
     * null list and null names count as no match. The rename dialog uses it to reject duplicates:
     * "tech" clashes with an existing "Tech".
     */
    private boolean checkForWatchlistName(String userInput, List<CgMyWatchlist> cgMyWatchlists) {
        if (cgMyWatchlists != null) {
            for (CgMyWatchlist cgmyWatchList : cgMyWatchlists) {
                if (cgmyWatchList.W_N != null) {
                    if (cgmyWatchList.W_N.equalsIgnoreCase(userInput))
                        return true;
                }
            }
        }
        return false;
    }
    /**
     * Toggles for both sort pickers. initializeDialogControls binds the first eight to the
     * watchlist layout, and showPortfolioSortByDialog binds the port* fields and the UnRealized
     * through SellValue fields to the portfolio layout. They stay null until bound, so listeners
     * and readers that touch them may only run after the matching dialog is built.
     */
    ToggleButton tglBtnAlphabeticalUp,
            tglBtnAlphabeticalDown,
            tglBtnAbsoluteChangeUp,
            tglBtnAbsoluteChangeDown,
            tglBtnPercChangeUp,
            tglBtnPercChangeDown,
            tglBtnLTPBasedUp,
            tglBtnLTPBasedDown,
            tglBtnUnRealizedGLUp,
            tglBtnUnRealizedGLDown,
            tglBtnRealizedGLUp,
            tglBtnRealizedGLDown,
            tglBtnTodayGLUp,
            tglBtnTodayGLDown,
            tglBtnCMVUp,
            tglBtnCMVDown,
            tglBtnInvCostUp,
            tglBtnInvCostDown,
            tglBtnBuyValueUp,
            tglBtnBuyValueDown,
            tglBtnSellValueUp,
            tglBtnSellValueDown,
            portTglBtnAlphabeticalUp,
            portTglBtnAlphabeticalDown;
    /**
     * The current watchlist sort dialog, kept in a field so the cancel and OK lambdas dismiss the
     * instance this call created. A second call on the same DialogUtil replaces it.
     */
    AlertDialog sortAlertDialog;

    /**
     * Checks only the toggle that matches sortId and unchecks the rest. Ids 101 to 108 follow
     * field order, an up then a down for each criterion. Any other value leaves all eight off, so
     * OK would then ask the user to pick one. For example, sortId 106 checks tglBtnPercChangeDown
     * only.
     */
    private void setInitialToggleSelection(int sortId) {
        if(sortId != 101){
            tglBtnAlphabeticalUp.setChecked(false);
        }else{
            tglBtnAlphabeticalUp.setChecked(true);
        }

        if(sortId != 102){
            tglBtnAlphabeticalDown.setChecked(false);
        }else{
            tglBtnAlphabeticalDown.setChecked(true);
        }

        if(sortId != 103){
            tglBtnAbsoluteChangeUp.setChecked(false);
        }else{
            tglBtnAbsoluteChangeUp.setChecked(true);
        }

        if(sortId != 104){
            tglBtnAbsoluteChangeDown.setChecked(false);
        }else{
            tglBtnAbsoluteChangeDown.setChecked(true);
        }

        if(sortId != 105){
            tglBtnPercChangeUp.setChecked(false);
        }else{
            tglBtnPercChangeUp.setChecked(true);
        }

        if(sortId != 106){
            tglBtnPercChangeDown.setChecked(false);
        }else{
            tglBtnPercChangeDown.setChecked(true);
        }

        if(sortId != 107){
            tglBtnLTPBasedUp.setChecked(false);
        }else{
            tglBtnLTPBasedUp.setChecked(true);
        }

        if(sortId != 108){
            tglBtnLTPBasedDown.setChecked(false);
        }else{
            tglBtnLTPBasedDown.setChecked(true);
        }

    }

    /**
     * show watchlist dialog.
     */
    public static void showChooseWatchListDialog(Fragment fragment, String stockNSECode, String type) {
        // Builds the picker from the shared watchlists, or from an empty list when none are
        // cached. It is shown in the fragment's child FragmentManager under
        // SelectWatchListDialog.TAG, and any exception is printed and swallowed.
        try {
            SelectWatchListDialog mDialog;
            if (cgMyWatchlistAll != null && (!cgMyWatchlistAll.isEmpty())) {
                mDialog = SelectWatchListDialog.newInstance(cgMyWatchlistAll, stockNSECode, type);
            } else {
                List<CgMyWatchlist> myList = new ArrayList<>();
                mDialog = SelectWatchListDialog.newInstance(myList, stockNSECode, type);
            }
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            // The tag lookup stops repeated taps from stacking pickers: if a fragment with this
            // tag is already added, the call returns and shows nothing new.
            Fragment prev = fragmentManager.findFragmentByTag(SelectWatchListDialog.TAG);
            if (prev != null && prev.isAdded()) {
                return;
            }
            // When a tagged fragment exists but is not yet added, neither branch runs, so nothing
            // is shown on that call.
            if (prev == null && !mDialog.isAdded() && !mDialog.isVisible()) {
                // Runs queued fragment transactions first, so the state checked above matches what
                // the manager holds before the new dialog is added.
                fragmentManager.executePendingTransactions();
                mDialog.show(fragmentManager, SelectWatchListDialog.TAG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the hold-sell label of a quote screen when the quoted scrip is among the client's
     * holdings (MarketConstants.holdingQtyDataMap, keyed by token), and hides it otherwise.
     */
    public static void updateLLBtnVisibility(Fragment fragment, View holdSellView) {
        // Returns early for any fragment that is not an added GetQuoteParentFragment, and for a
        // null view, so callers may pass whatever fragment they hold.
        if (!(fragment instanceof GetQuoteParentFragment) || !fragment.isAdded() || holdSellView == null) {
            return;
        }
        // The token is looked up in its String form, e.g. 2885 becomes "2885". The label is shown
        // only when the holdings map has that exact key.
        String token = String.valueOf(((GetQuoteParentFragment) fragment).getTokenNumber());
        holdSellView.setVisibility(MarketConstants.holdingQtyDataMap.containsKey(token) ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the disclaimer layout in a cancelable dialog that its Okay button closes. Failures
     * while inflating or showing are printed and swallowed.
     */
    public static void showDisclaimerDialog(Context context) {
        try {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_disclaimer, null);
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context)
                    .setView(view)
                    .setCancelable(true);

            android.app.AlertDialog alertDialog = builder.create();
            Button btnOk = view.findViewById(R.id.btnOkay);
            btnOk.setOnClickListener(v -> {
                alertDialog.dismiss();
            });

            alertDialog.show();
            // The window is styled after show(), once it exists. A transparent background lets the
            // layout's own shape show, and the width is 90% of the screen: 1080 px gives 972 px,
            // and the int cast truncates, so 1081 px gives 972 rather than 972.9. Height wraps
            // content.
            if (alertDialog.getWindow() != null) {
                alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.90);
                alertDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable prompt from dialog_nominee. The layout's own texts are used unless
     * type equals the INCOME pop-up type, in which case the header, note, body and button text are
     * swapped for the income strings. When isCompulsary is true the skip link is hidden, so the
     * action button is the only way out.
     */
    public static void showNomineeOrIncomeDialog(Activity activity, boolean isCompulsary, int type) {
        try {

            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            View view = inflater.inflate(R.layout.dialog_nominee, null, false);
            builder.setView(view);
            Button btnActionBtn = view.findViewById(R.id.btnActionBtn);
            TextView tvSkip = view.findViewById(R.id.tvSkip);
            TextView tvHeader = view.findViewById(R.id.tvHeader);
            TextView tvNote = view.findViewById(R.id.tvNote);
            TextView tvBody = view.findViewById(R.id.tvBody);
            if (isCompulsary) {
                tvSkip.setVisibility(View.GONE);
            }

            if (type == CgConstants.CMC_POP_UP_TYPE.INCOME.type) {
                btnActionBtn.setText(activity.getResources().getString(R.string.str_income_update));
                tvHeader.setText(activity.getResources().getString(R.string.str_income_header));
                tvNote.setText(activity.getResources().getString(R.string.str_income_note));
                tvBody.setText(activity.getResources().getString(R.string.str_income_body));
            }
            android.app.AlertDialog alertDialog = builder.create();
            btnActionBtn.setOnClickListener(v -> {
                try {

                    // The action button redirects through CgUtils with the income or nominee
                    // change type and a matching source tag. Any other type skips the redirect and
                    // just closes the dialog.
                    String source = "IncomePopUp";
                    if (type == CgConstants.CMC_POP_UP_TYPE.INCOME.type) {
                        source = "IncomePopUp";
                        CgUtils.redirectToCelusionCMC(activity, CgConstants.CMC_CHANGE_TYPE.AnnualIncomeChange.name(), source);
                    } else if (type == CgConstants.CMC_POP_UP_TYPE.NOMINEE.type) {
                        source = "NomineePopUp";
                        CgUtils.redirectToCelusionCMC(activity, CgConstants.CMC_CHANGE_TYPE.NomineeChange.name(), source);
                    }

                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // Skip cancels the dialog without redirecting. It can only be tapped when isCompulsary
            // was false.
            tvSkip.setOnClickListener(v -> {

                if (alertDialog != null) {
                    alertDialog.cancel();
                }
            });

            // Shown only while the activity is not destroyed, because a dialog cannot be attached
            // to a dead activity's window. Turning off cancelable and outside-touch cancel makes
            // back press and outside taps do nothing.
            if (alertDialog != null && !alertDialog.isShowing() && !activity.isDestroyed()) {
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a fixed notice that cannot be cancelled. Its single action button is the only way to
     * close it and does nothing beyond cancelling the dialog.
     */
    public static void showNonIndividualAccountDialog(Activity activity) {
        try {

            android.app.AlertDialog.Builder builderSingle = new android.app.AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            View view = inflater.inflate(R.layout.dialog_non_individual, null, false);
            builderSingle.setView(view);
            Button btnActionBtn = view.findViewById(R.id.btnActionBtn);

            android.app.AlertDialog alertDialog = builderSingle.create();
            btnActionBtn.setOnClickListener(v -> {

                if (alertDialog != null) {
                    alertDialog.cancel();
                }
            });

            if (alertDialog != null && !alertDialog.isShowing() && !activity.isDestroyed()) {
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a cancelable bottom sheet that offers segment activation. The close icon and the skip
     * link just dismiss, while activate redirects through CgUtils with the SegmentActivation
     * change type and then dismisses. segment and source are used only for the tracking event.
     */
    public static void showSegmentEnableDialog(Activity activity, String segment, String source) {

        try {
            BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme);
            LayoutInflater inflater = activity.getLayoutInflater();
            View view = inflater.inflate(R.layout.layout_payorder_error_form, null, false);
            dialog.setContentView(view);

            ImageView imgViewClose = view.findViewById(R.id.btn_close);
            Button btnActivate = view.findViewById(R.id.btn_activate);
            TextView tv_skip = view.findViewById(R.id.tv_skip);

            imgViewClose.setOnClickListener(v -> {
                dialog.dismiss();
            });

            btnActivate.setOnClickListener(v -> {
                CgUtils.redirectToCelusionCMC(activity, CgConstants.CMC_CHANGE_TYPE.SegmentActivation.name(), "SegmentActivationPopUp");
                if (dialog.isShowing())
                    dialog.dismiss();
            });


            tv_skip.setOnClickListener(v -> {
                dialog.dismiss();
            });

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

            // The event is sent after show(), so an exception while building or showing skips the
            // tracking call as well.
            EventTracking.INSTANCE.sendSegmentActivateShown(activity, source, segment);

        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * Binds the eight watchlist sort toggles from the inflated fb_sorting_watchlist view. It must
     * run before the listener and selection helpers, which dereference these fields.
     */
    void initializeDialogControls(View view) {
        tglBtnAlphabeticalUp = view.findViewById(R.id.toggle_btn_alphabetical_up);
        tglBtnAlphabeticalDown = view.findViewById(R.id.toggle_btn_alphabetical_down);
        tglBtnAbsoluteChangeUp = view.findViewById(R.id.toggle_btn_absolute_change_up);
        tglBtnAbsoluteChangeDown = view.findViewById(R.id.toggle_btn_absolute_change_down);
        tglBtnPercChangeUp = view.findViewById(R.id.toggle_btn_perc_change_up);
        tglBtnPercChangeDown = view.findViewById(R.id.toggle_btn_perc_change_down);
        tglBtnLTPBasedUp = view.findViewById(R.id.toggle_btn_ltp_based_up);
        tglBtnLTPBasedDown = view.findViewById(R.id.toggle_btn_ltp_based_down);

    }

    /**
     * True when at least one of the eight watchlist toggles is on. The OK handler uses it to
     * reject a submit with nothing chosen, which happens after the user unchecks the only checked
     * toggle.
     */
    boolean anythingChecked() {
        return tglBtnAlphabeticalUp.isChecked() ||
                tglBtnAlphabeticalDown.isChecked() ||
                tglBtnAbsoluteChangeUp.isChecked() ||
                tglBtnAbsoluteChangeDown.isChecked() ||
                tglBtnPercChangeUp.isChecked() ||
                tglBtnPercChangeDown.isChecked() ||
                tglBtnLTPBasedUp.isChecked() ||
                tglBtnLTPBasedDown.isChecked();
    }

    /**
     * Makes the eight watchlist toggles act as a radio group. When one turns on, every other one,
     * found by view id, is turned off. Turning a toggle off does nothing, so the user can end up
     * with none selected. Each toggle switched off here re-enters this listener with isChecked
     * false and returns at once.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (CompoundButton buttonView, boolean isChecked) -> {
        if (isChecked) {
            if (buttonView.getId() != R.id.toggle_btn_alphabetical_up) {
                tglBtnAlphabeticalUp.setChecked(false);
            }
            if (buttonView.getId() != R.id.toggle_btn_alphabetical_down) {
                tglBtnAlphabeticalDown.setChecked(false);
            }
            if (buttonView.getId() != R.id.toggle_btn_absolute_change_up) {
                tglBtnAbsoluteChangeUp.setChecked(false);
            }
            if (buttonView.getId() != R.id.toggle_btn_absolute_change_down) {
                tglBtnAbsoluteChangeDown.setChecked(false);
            }
            if (buttonView.getId() != R.id.toggle_btn_perc_change_up) {
                tglBtnPercChangeUp.setChecked(false);
            }
            if (buttonView.getId() != R.id.toggle_btn_perc_change_down) {
                tglBtnPercChangeDown.setChecked(false);
            }
            if (buttonView.getId() != R.id.toggle_btn_ltp_based_up) {
                tglBtnLTPBasedUp.setChecked(false);
            }
            if (buttonView.getId() != R.id.toggle_btn_ltp_based_down) {
                tglBtnLTPBasedDown.setChecked(false);
            }
        }
    };

    /**
     * Radio-group behaviour for the sixteen portfolio toggles, done by clearing all of them,
     * including the one just tapped, and then rechecking buttonView, so exactly one remains on.
     * Clearing the other toggles re-enters this listener with false, which does nothing.
     */
    CompoundButton.OnCheckedChangeListener onPortfolioCheckedChangeListener = (CompoundButton buttonView, boolean isChecked) -> {
        if (isChecked) {
            portTglBtnAlphabeticalUp.setChecked(false);
            portTglBtnAlphabeticalDown.setChecked(false);
            tglBtnUnRealizedGLUp.setChecked(false);
            tglBtnUnRealizedGLDown.setChecked(false);
            tglBtnRealizedGLUp.setChecked(false);
            tglBtnRealizedGLDown.setChecked(false);
            tglBtnTodayGLUp.setChecked(false);
            tglBtnTodayGLDown.setChecked(false);
            tglBtnCMVUp.setChecked(false);
            tglBtnCMVDown.setChecked(false);
            tglBtnInvCostUp.setChecked(false);
            tglBtnInvCostDown.setChecked(false);
            tglBtnBuyValueUp.setChecked(false);
            tglBtnBuyValueDown.setChecked(false);
            tglBtnSellValueUp.setChecked(false);
            tglBtnSellValueDown.setChecked(false);
            buttonView.setChecked(true);
        }
    };

    /**
     * Stores the listener and logs it. A null value is accepted and only logged.
     */
    public void setListener(OnDialogCloseListener dialogCloseListener) {
        CgUtils.showLog(TAG, "SET LISTNER >" + dialogCloseListener);
        this.dialogCloseListener = dialogCloseListener;

        if (this.dialogCloseListener == null) {
            CgUtils.showLog(TAG, "SET LISTNER dialogCloseListener is null");
        }
    }

    /**
     * Attaches the shared radio-group listener to all eight watchlist toggles. It must follow
     * initializeDialogControls, since the fields are null before that.
     */
    void setOnCheckedChangeListenerToToggleButtons() {
        tglBtnAlphabeticalUp.setOnCheckedChangeListener(onCheckedChangeListener);
        tglBtnAlphabeticalDown.setOnCheckedChangeListener(onCheckedChangeListener);
        tglBtnAbsoluteChangeUp.setOnCheckedChangeListener(onCheckedChangeListener);
        tglBtnAbsoluteChangeDown.setOnCheckedChangeListener(onCheckedChangeListener);
        tglBtnPercChangeUp.setOnCheckedChangeListener(onCheckedChangeListener);
        tglBtnPercChangeDown.setOnCheckedChangeListener(onCheckedChangeListener);
        tglBtnLTPBasedUp.setOnCheckedChangeListener(onCheckedChangeListener);
        tglBtnLTPBasedDown.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * Offers to create a watchlist, using a fresh DialogUtil and the two-button dialog. The
     * context is cast to MainActivity without a check, so any other Context fails the cast.
     * Nothing is shown while the activity is finishing. OK opens AddWatchlistsFragment and cancel
     * switches to MarketDashboardFragment, each through MainActivity.switchContent.
     */
    public void showAddWatchListDialog(final Context context) {
        if (context != null && (!((MainActivity) context).isFinishing())) {
            new DialogUtil().showDialogWithTwoCallback(context, null, context.getResources().getString(R.string.create_new_watchlist), context.getResources().getString(R.string.no_watchlist), new OnDialogCloseListener() {
                @Override
                public void onDialogClose(boolean isOkClicked, int position, TextView... data) {
                    //this is for Watch List (Create New Watch List Option)
                    try {
                        if (isOkClicked) {
                            Fragment fragment = new AddWatchlistsFragment();
                            Bundle args = new Bundle();
                            args.putInt("CNT", 0);
                            fragment.setArguments(args);
                            ((MainActivity) context).switchContent(fragment, "AddWatchlistsFragment", true);
                        } else {
                            ((MainActivity) context).switchContent(new MarketDashboardFragment(), "DashboardFragment", false);
                        }
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * function to show confirmation dialog while deleting all scrip or watchlist.
     */
    public void showDeleteConfirmationDialog(Context context, boolean isWatchlist, int scripCount, MyWatchlistFragment.OnConfirmationListener confirmationListener) {
        // Does nothing for a null context. Both buttons share one listener: OK calls
        // onConfirmClick with the fixed string "WL", whatever is being deleted, and either button
        // then dismisses.
        if (context == null) return;
        android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View d = inflater.inflate(R.layout.fb_layout_delete_confirmation, null, false);
        adb.setView(d);
        final android.app.AlertDialog ad = adb.create();
        View.OnClickListener clickListener = v -> {
            if (v.getId() == R.id.btn_ok)
                confirmationListener.onConfirmClick("WL");
            ad.dismiss();
        };
        d.findViewById(R.id.btn_ok).setOnClickListener(clickListener);
        d.findViewById(R.id.btn_cancel).setOnClickListener(clickListener);
        TextView txt_msg = d.findViewById(R.id.txt_msg);
        // Which message shows: the layout default for a single scrip, the multi-scrip text when
        // scripCount > 1, and the watchlist text when isWatchlist is true. The watchlist text wins
        // because it is set last, so isWatchlist true with scripCount 5 shows the watchlist
        // message.
        if (scripCount > 1)
            txt_msg.setText(context.getResources().getString(R.string.str_del_scrips_confirmation));

        if (isWatchlist)
            txt_msg.setText(context.getResources().getString(R.string.str_del_watchlist_confirmation));
        ad.show();
    }

    /**
     * One-button message dialog. Only OK reaches the callback, with isOkClicked true and position
     * set to the BUTTON_POSITIVE constant (-1), not a list index. Because the dialog stays
     * cancelable, back press or an outside touch closes it silently. Errors while creating or
     * showing are printed, not thrown.
     */
    public void showDialogWithCallback(final Context ctx, final TextView tvview, String title, String msg, final OnDialogCloseListener callback) {
        android.app.AlertDialog.Builder alertdialogbuilder = new android.app.AlertDialog.Builder(ctx);
        alertdialogbuilder.setTitle(title);
        alertdialogbuilder.setMessage(msg);
        alertdialogbuilder.setPositiveButton(ctx.getResources().getString(R.string.ok), (dialog, which) -> {
            callback.onDialogClose(true, which, tvview);
            dialog.dismiss();
        });
        try {
            Dialog dialog = alertdialogbuilder.create();
            dialog.show();
            dialog.setCancelable(true);
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * OK reports true and cancel reports false, each with the button constant as position and the
     * same tvview, so callers branch on the flag alone. setCancelable(false), applied after show,
     * blocks back press and outside touches, so one of the two buttons must be used.
     */
    public void showDialogWithTwoCallback(final Context ctx, final TextView tvview, String title, String msg, final OnDialogCloseListener callback) {
        android.app.AlertDialog.Builder alertdialogbuilder = new android.app.AlertDialog.Builder(ctx);
        alertdialogbuilder.setTitle(title);
        alertdialogbuilder.setMessage(msg);
        alertdialogbuilder.setPositiveButton(ctx.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onDialogClose(true, which, tvview);
                dialog.dismiss();
            }
        });

        alertdialogbuilder.setNegativeButton(ctx.getResources().getString(R.string.cancel), (dialog, which) -> {
            callback.onDialogClose(false, which, tvview);
            dialog.dismiss();
        });

        Dialog dialog = alertdialogbuilder.create();
        dialog.show();
        dialog.setCancelable(false);
    }

    /**
     * Same two-button flow as showDialogWithTwoCallback, except the caller chooses cancelability.
     * When isCancelable is true, back press closes the dialog with no callback at all.
     */
    public void showOkDialogWithTwoCallback(final Context ctx, final TextView tvview, String title, String msg, final OnDialogCloseListener callback, boolean isCancelable) {
        android.app.AlertDialog.Builder alertdialogbuilder = new android.app.AlertDialog.Builder(ctx);
        alertdialogbuilder.setTitle(title);
        alertdialogbuilder.setMessage(msg);
        alertdialogbuilder.setPositiveButton(ctx.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onDialogClose(true, which, tvview);
                dialog.dismiss();
            }
        });

        alertdialogbuilder.setNegativeButton(ctx.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onDialogClose(false, which, tvview);
                dialog.dismiss();
            }
        });
        Dialog dialog = alertdialogbuilder.create();
        dialog.show();
        dialog.setCancelable(isCancelable);
    }

    /**
     * Builds the portfolio sort dialog: binds the sixteen toggles into this instance's fields,
     * attaches the portfolio radio listener, restores the saved id for the open or closed tab, and
     * hands OK to a SortingClickListener that reads those same fields. Because the state lives on
     * this DialogUtil, one instance should not drive two of these dialogs at once.
     */
    public void showPortfolioSortByDialog(final Activity activity, final boolean isOpen, final SharedPreferences sp,  PortfolioSegmentFragment.OnSortingSelectedListener sortingListener) {
        AlertDialog.Builder adb = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View d = inflater.inflate(R.layout.fb_sorting_portfolio, null, false);
        adb.setView(d);
        final AlertDialog ad = adb.create();
        ad.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        Button btn_cancel = d.findViewById(R.id.btn_portfolio_cancel);
        Button btn_ok = d.findViewById(R.id.btn_portfolio_ok);

        LinearLayout layout_portfolio_zero = d.findViewById(R.id.layout_portfolio_zero);
        LinearLayout layout_portfolio_positive_negative = d.findViewById(R.id.layout_portfolio_positive_negative);
        LinearLayout layout_portfolio_today_gain_loss = d.findViewById(R.id.layout_portfolio_today_gain_loss);

        // The alphabetical toggles use the same view ids as in the watchlist layout, but they are
        // stored in the port* fields, so the two pickers never share toggle references.
        portTglBtnAlphabeticalUp = d.findViewById(R.id.toggle_btn_alphabetical_up);
        portTglBtnAlphabeticalDown = d.findViewById(R.id.toggle_btn_alphabetical_down);
        tglBtnUnRealizedGLUp = d.findViewById(R.id.toggle_btn_unrealized_up);
        tglBtnUnRealizedGLDown = d.findViewById(R.id.toggle_btn_unrealized_down);
        tglBtnRealizedGLUp = d.findViewById(R.id.toggle_btn_realized_up);
        tglBtnRealizedGLDown = d.findViewById(R.id.toggle_btn_realized_down);
        tglBtnTodayGLUp = d.findViewById(R.id.toggle_btn_today_gl_up);
        tglBtnTodayGLDown = d.findViewById(R.id.toggle_btn_today_gl_down);
        tglBtnCMVUp = d.findViewById(R.id.toggle_btn_cmv_up);
        tglBtnCMVDown = d.findViewById(R.id.toggle_btn_cmv_down);
        tglBtnInvCostUp = d.findViewById(R.id.toggle_btn_inv_cost_up);
        tglBtnInvCostDown = d.findViewById(R.id.toggle_btn_inv_cost_down);
        tglBtnBuyValueUp = d.findViewById(R.id.toggle_btn_buy_value_up);
        tglBtnBuyValueDown = d.findViewById(R.id.toggle_btn_buy_value_down);
        tglBtnSellValueUp = d.findViewById(R.id.toggle_btn_sell_value_up);
        tglBtnSellValueDown = d.findViewById(R.id.toggle_btn_sell_value_down);

        portTglBtnAlphabeticalUp.setOnCheckedChangeListener(onPortfolioCheckedChangeListener);
        portTglBtnAlphabeticalDown.setOnCheckedChangeListener(onPortfolioCheckedChangeListener);
        tglBtnUnRealizedGLUp.setOnCheckedChangeListener(onPortfolioCheckedChangeListener);
        tglBtnUnRealizedGLDown.setOnCheckedChangeListener(onPortfolioCheckedChangeListener);
        tglBtnRealizedGLUp.setOnCheckedChangeListener(onPortfolioCheckedChangeListener);
        tglBtnRealizedGLDown.setOnCheckedChangeListener(onPortfolioCheckedChangeListener);
        tglBtnTodayGLUp.setOnCheckedChangeListener(onPortfolioCheckedChangeListener);
        tglBtnTodayGLDown.setOnCheckedChangeListener(onPortfolioCheckedChangeListener);
        tglBtnCMVUp.setOnCheckedChangeListener(onPortfolioCheckedChangeListener);
        tglBtnCMVDown.setOnCheckedChangeListener(onPortfolioCheckedChangeListener);
        tglBtnInvCostUp.setOnCheckedChangeListener(onPortfolioCheckedChangeListener);
        tglBtnInvCostDown.setOnCheckedChangeListener(onPortfolioCheckedChangeListener);
        tglBtnBuyValueUp.setOnCheckedChangeListener(onPortfolioCheckedChangeListener);
        tglBtnBuyValueDown.setOnCheckedChangeListener(onPortfolioCheckedChangeListener);
        tglBtnSellValueUp.setOnCheckedChangeListener(onPortfolioCheckedChangeListener);
        tglBtnSellValueDown.setOnCheckedChangeListener(onPortfolioCheckedChangeListener);

        // The open and closed tabs keep separate saved ids. Both default to 101, which checks
        // portTglBtnAlphabeticalUp, when nothing is stored yet.
        int sortId;
        if(isOpen){
            sortId = sp.getInt("portfolioSortIdOpen", 101);
        } else {
            sortId = sp.getInt("portfolioSortIdClosed", 101);
        }


        // All toggles are cleared first, so only the restored one ends up on. Each clear runs the
        // listener with false, which does nothing.
        portTglBtnAlphabeticalUp.setChecked(false);
        portTglBtnAlphabeticalDown.setChecked(false);
        tglBtnUnRealizedGLUp.setChecked(false);
        tglBtnUnRealizedGLDown.setChecked(false);
        tglBtnRealizedGLUp.setChecked(false);
        tglBtnRealizedGLDown.setChecked(false);
        tglBtnTodayGLUp.setChecked(false);
        tglBtnTodayGLDown.setChecked(false);
        tglBtnCMVUp.setChecked(false);
        tglBtnCMVDown.setChecked(false);
        tglBtnInvCostUp.setChecked(false);
        tglBtnInvCostDown.setChecked(false);
        tglBtnBuyValueUp.setChecked(false);
        tglBtnBuyValueDown.setChecked(false);
        tglBtnSellValueUp.setChecked(false);
        tglBtnSellValueDown.setChecked(false);

        // Ids 101 to 116 follow field order, an up then a down for each criterion; for example,
        // 110 checks tglBtnCMVDown. An id outside this range leaves every toggle off, and OK then
        // asks for a choice.
        if(sortId == 101){
            portTglBtnAlphabeticalUp.setChecked(true);
        }else if(sortId == 102){
            portTglBtnAlphabeticalDown.setChecked(true);
        }else if(sortId == 103){
            tglBtnUnRealizedGLUp.setChecked(true);
        }else if(sortId == 104){
            tglBtnUnRealizedGLDown.setChecked(true);
        }else if(sortId == 105){
            tglBtnRealizedGLUp.setChecked(true);
        }else if(sortId == 106){
            tglBtnRealizedGLDown.setChecked(true);
        }else if(sortId == 107){
            tglBtnTodayGLUp.setChecked(true);
        }else if(sortId == 108){
            tglBtnTodayGLDown.setChecked(true);
        }else if(sortId == 109){
            tglBtnCMVUp.setChecked(true);
        }else if(sortId == 110){
            tglBtnCMVDown.setChecked(true);
        }else if(sortId == 111){
            tglBtnInvCostUp.setChecked(true);
        }else if(sortId == 112){
            tglBtnInvCostDown.setChecked(true);
        }else if(sortId == 113){
            tglBtnBuyValueUp.setChecked(true);
        }else if(sortId == 114){
            tglBtnBuyValueDown.setChecked(true);
        }else if(sortId == 115){
            tglBtnSellValueUp.setChecked(true);
        }else if(sortId == 116){
            tglBtnSellValueDown.setChecked(true);
        }

        // OK goes to SortingClickListener, which passes this instance on to applyPortfolioSort so
        // the toggle fields can be read there.
        btn_ok.setOnClickListener(new SortingClickListener(this, ad, isOpen, sp, sortingListener, activity));

        btn_cancel.setOnClickListener(v -> {
            ad.dismiss();
        });

        // The extra sections depend on the tab: the zero section shows only for the closed tab,
        // and the positive/negative and today gain/loss sections show only for the open tab.
        layout_portfolio_zero.setVisibility(View.GONE);
        layout_portfolio_positive_negative.setVisibility(View.GONE);
        layout_portfolio_today_gain_loss.setVisibility(View.GONE);

        if(isOpen) {
            layout_portfolio_positive_negative.setVisibility(View.VISIBLE);
            layout_portfolio_today_gain_loss.setVisibility(View.VISIBLE);
        } else {
            layout_portfolio_zero.setVisibility(View.VISIBLE);
        }

        // Not shown while the activity is finishing.
        if (!activity.isFinishing())
            ad.show();
    }

    /**
     * Dismisses the dialog first, then reads the toggles through dialogUtil. If any is checked,
     * the first checked one in field order is mapped to an id from 101 to 116. That id is saved
     * under the key for the open or closed tab, so the next showPortfolioSortByDialog restores it,
     * and it is then passed to sortingListener with a confirming snackbar. With nothing checked,
     * only an error dialog appears and nothing is saved.
     */
    public static void applyPortfolioSort(DialogUtil dialogUtil, final AlertDialog ad,
                                          boolean isOpen, final SharedPreferences sp, PortfolioSegmentFragment.OnSortingSelectedListener sortingListener,
                                          Activity activity, View view) {
        ad.dismiss();
        if (dialogUtil.portTglBtnAlphabeticalUp.isChecked() || dialogUtil.portTglBtnAlphabeticalDown.isChecked() ||
                dialogUtil.tglBtnUnRealizedGLUp.isChecked() || dialogUtil.tglBtnUnRealizedGLDown.isChecked() ||
                dialogUtil.tglBtnRealizedGLUp.isChecked() || dialogUtil.tglBtnRealizedGLDown.isChecked() ||
                dialogUtil.tglBtnTodayGLUp.isChecked() || dialogUtil.tglBtnTodayGLDown.isChecked() ||
                dialogUtil.tglBtnCMVUp.isChecked() || dialogUtil.tglBtnCMVDown.isChecked() ||
                dialogUtil.tglBtnInvCostUp.isChecked() || dialogUtil.tglBtnInvCostDown.isChecked() ||
                dialogUtil.tglBtnBuyValueUp.isChecked() || dialogUtil.tglBtnBuyValueDown.isChecked() ||
                dialogUtil.tglBtnSellValueUp.isChecked() || dialogUtil.tglBtnSellValueDown.isChecked()) {
            // The chain is read top down. For example, with only tglBtnInvCostUp checked it falls
            // through to 111; the initial 101 is only a starting value, since the guard above
            // ensures one branch matches.
            int msgId = 101;
            if (dialogUtil.portTglBtnAlphabeticalUp.isChecked()) {
                msgId = 101;
            } else if (dialogUtil.portTglBtnAlphabeticalDown.isChecked()) {
                msgId = 102;
            } else if (dialogUtil.tglBtnUnRealizedGLUp.isChecked()) {
                msgId = 103;
            } else if (dialogUtil.tglBtnUnRealizedGLDown.isChecked()) {
                msgId = 104;
            } else if (dialogUtil.tglBtnRealizedGLUp.isChecked()) {
                msgId = 105;
            } else if (dialogUtil.tglBtnRealizedGLDown.isChecked()) {
                msgId = 106;
            } else if (dialogUtil.tglBtnTodayGLUp.isChecked()) {
                msgId = 107;
            } else if (dialogUtil.tglBtnTodayGLDown.isChecked()) {
                msgId = 108;
            } else if (dialogUtil.tglBtnCMVUp.isChecked()) {
                msgId = 109;
            } else if (dialogUtil.tglBtnCMVDown.isChecked()) {
                msgId = 110;
            } else if (dialogUtil.tglBtnInvCostUp.isChecked()) {
                msgId = 111;
            } else if (dialogUtil.tglBtnInvCostDown.isChecked()) {
                msgId = 112;
            } else if (dialogUtil.tglBtnBuyValueUp.isChecked()) {
                msgId = 113;
            } else if (dialogUtil.tglBtnBuyValueDown.isChecked()) {
                msgId = 114;
            } else if (dialogUtil.tglBtnSellValueUp.isChecked()) {
                msgId = 115;
            } else if (dialogUtil.tglBtnSellValueDown.isChecked()) {
                msgId = 116;
            }

            if(isOpen) {
                // commit() writes synchronously before returning, so the saved id is already on
                // disk when the listener runs.
                sp.edit().putInt("portfolioSortIdOpen", msgId).commit();
            } else {
                sp.edit().putInt("portfolioSortIdClosed", msgId).commit();
            }

            sortingListener.onSortSelected(msgId);
            ad.dismiss();
            CgUtils.showSnackBarNormal(activity, "Sorting done successfully");
        } else {
            CgUtils.showDialog(activity, "Please select any one option");
        }

    }

    /**
     * Watchlist counterpart with eight toggles: bind them, attach the listener, then check the
     * toggle for the caller's sortId. Unlike the portfolio picker it saves nothing and passes the
     * chosen id to the listener as a String, e.g. "106" for tglBtnPercChangeDown.
     */
    public void showWatchlistSortByDialog(final Activity activity, int sortId, MyWatchlistFragment.OnConfirmationListener listener) {
        AlertDialog.Builder adb = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View d = inflater.inflate(R.layout.fb_sorting_watchlist, null, false);
        adb.setView(d);
        this.sortAlertDialog = adb.create();
        this.sortAlertDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        Button btn_cancel = d.findViewById(R.id.btn_cancel);
        Button btn_ok = d.findViewById(R.id.btn_ok);

        initializeDialogControls(d);
        setOnCheckedChangeListenerToToggleButtons();
        setInitialToggleSelection(sortId);

        btn_cancel.setOnClickListener(v -> {
            this.sortAlertDialog.dismiss();
        });
        // OK closes the dialog in both branches. With nothing checked, the error dialog appears
        // and the listener is not called.
        btn_ok.setOnClickListener(v -> {
            if (this.anythingChecked()) {
                int msgId = 101;
                if (tglBtnAlphabeticalUp.isChecked()) {
                    msgId = 101;
                } else if (tglBtnAlphabeticalDown.isChecked()) {
                    msgId = 102;
                } else if (tglBtnAbsoluteChangeUp.isChecked()) {
                    msgId = 103;
                } else if (tglBtnAbsoluteChangeDown.isChecked()) {
                    msgId = 104;
                } else if (tglBtnPercChangeUp.isChecked()) {
                    msgId = 105;
                } else if (tglBtnPercChangeDown.isChecked()) {
                    msgId = 106;
                } else if (tglBtnLTPBasedUp.isChecked()) {
                    msgId = 107;
                } else if (tglBtnLTPBasedDown.isChecked()) {
                    msgId = 108;
                }

                listener.onConfirmClick(String.valueOf(msgId));
            } else {
                CgUtils.showDialog(activity, "Please select any one option");
            }
            this.sortAlertDialog.dismiss();
        });

        this.sortAlertDialog.show();
    }

    /**
     * Name prompt prefilled with selWatListName. OK trims the input and keeps the dialog open with
     * an inline error for an empty name or for one matching any name in cgMyWatchlists, ignoring
     * case. Otherwise it dismisses and passes the trimmed name on, so "  Tech  " arrives as
     * "Tech". If selWatListName is itself in the list, submitting it unchanged is rejected as
     * already present.
     */
    public void showRenameWatchlistDialog(final Activity activity, String selWatListName, List<CgMyWatchlist> cgMyWatchlists, MyWatchlistFragment.OnConfirmationListener watchlistCreationListener) {
        if (activity == null) return;

        android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View d = inflater.inflate(R.layout.fb_rename_my_watchlist, null, false);
        adb.setView(d);
        final android.app.AlertDialog ad = adb.create();
        if (ad.getWindow() != null)
            ad.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        Button btn_cancel = d.findViewById(R.id.btn_cancel_w_name);
        Button btn_ok = d.findViewById(R.id.btn_ok_w_name);
        EditText editSearch = d.findViewById(R.id.edit_text_watchlist_name);
        TextView text_error = d.findViewById(R.id.text_error);

        if (selWatListName != null)
            editSearch.setText(selWatListName);

        btn_cancel.setOnClickListener(v -> {
            ad.dismiss();
        });
        btn_ok.setOnClickListener(v -> {
            if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                if (text_error != null) {
                    text_error.setVisibility(View.VISIBLE);
                    text_error.setText(activity.getString(R.string.enter_watchlist_name));
                }
            } else if (checkForWatchlistName(editSearch.getText().toString().trim(), cgMyWatchlists)) {
                if (text_error != null) {
                    text_error.setVisibility(View.VISIBLE);
                    text_error.setText(activity.getString(R.string.watchlist_name_present));
                }
            } else {
                ad.dismiss();
                watchlistCreationListener.onConfirmClick(editSearch.getText().toString().trim());
            }
        });

        ad.show();
    }


    /**
     * Popup anchored to v and aligned right. Rename, delete and create always appear, and
     * set-as-default is added only for a watchlist that is not the default. Clicks are told apart
     * by comparing the item title with the same string resources used to add the items, and each
     * match sends the matching WatchlistOption to the callback.
     */
    public void showWatchlistPopUpOption(Context contxt, View v, boolean isDefaultWatchlist, MyWatchlistFragment.WatchlistOptionPopupCallback callback) {
            PopupMenu popupMenu;
            popupMenu = new PopupMenu(contxt, v, Gravity.RIGHT);
            final Resources resources = contxt.getResources();

            if (!isDefaultWatchlist) {
                    popupMenu.getMenu().add(resources.getString(R.string.set_as_default));
            }
        popupMenu.getMenu().add(resources.getString(R.string.rename_watchlist));
        popupMenu.getMenu().add(resources.getString(R.string.delete_watchlist));
        popupMenu.getMenu().add(resources.getString(R.string.create_new_watchlist));

            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getTitle().toString().contentEquals(resources.getString(R.string.set_as_default))) {
                            callback.selectedOption(MyWatchlistFragment.WatchlistOption.SET_DEFAULT);
                    } else if (item.getTitle().toString().contentEquals(resources.getString(R.string.rename_watchlist))) {
                            callback.selectedOption(MyWatchlistFragment.WatchlistOption.RENAME);
                    } else if(item.getTitle().toString().contentEquals(resources.getString(R.string.delete_watchlist))) {
                            callback.selectedOption(MyWatchlistFragment.WatchlistOption.DELETE);
                    } else if (item.getTitle().toString().contentEquals(resources.getString(R.string.create_new_watchlist))) {
                        callback.selectedOption(MyWatchlistFragment.WatchlistOption.CREATE);
                    }
                    return false;
                }
            });
            popupMenu.show();
       }
}
