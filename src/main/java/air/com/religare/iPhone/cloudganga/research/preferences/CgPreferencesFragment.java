/*
 * Shows the notification-preferences screen: the signed-in or guest user's name, a trading-call
 * switch, and a filter dialog for choosing Equity, Derivatives and Commodity. onCreate loads
 * shared preferences and the CleverTapManager, and onViewCreated binds the views before loading
 * the preference map from CleverTap. The switch and the dialog's OK button both rewrite the shared
 * userPrefe map and then call updateUIAndCleverTap. That method refreshes the subtitle, writes the
 * map to Firebase, and on success hands it to MainActivity for CleverTap. Listeners are attached
 * only after the initial checked states are set, so loading the screen does not itself trigger a
 * write.
 */
package air.com.religare.iPhone.cloudganga.research.preferences;

import air.com.religare.iPhone.CleverTapManager;
import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.MyApplication;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;

/**
 * The fragment itself listens to clicks on the rows and dialog buttons and to the preference
 * switches, while the dialog's toggle buttons use the separate changeListener.
 */
public class CgPreferencesFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    String TAG = CgPreferencesFragment.class.getSimpleName();
    View view;
    TextView textUserId;
    TextView textUserName;
    LinearLayout layoutEqIdeas;
    LinearLayout layoutTradingCallNoti;
    LinearLayout layoutTradingFilter;
    LinearLayout llUserId;
    TextView textSubSelection;
    Switch swTradingCall;
    Switch switchMaketUpdates;
    Switch switchPortfolioUpdates;
    Switch switchPriceAlerts;
    Switch switchTradeAlerts;
    AlertDialog alertDialog;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    String userId;
    ToggleButton tglAll;
    ToggleButton tglEquity;
    ToggleButton tglDerivatives;
    ToggleButton tglCommodities;
    /**
     * Maps each product key to whether trading-call notifications are on; it is empty until
     * onViewCreated replaces it with the map from CleverTapManager.
     */
    HashMap<String, Boolean> userPrefe = new HashMap<>();
    TextView tvPriceAlerts;
    TextView tvTradeAlerts;
    TextView tvPortfolioUpdates;
    TextView tvMarketUpdate;
    CleverTapManager cleverTapManager;

    /**
     * Puts the help icon on each of the four alert labels; the last argument 2 is passed to
     * CgUtils as given.
     */
    private void addVectorDrawableToTextView() {
        CgUtils.setVectorForPreLollipop(tvPriceAlerts, R.drawable.ic_help_icon, getActivity(), 2);
        CgUtils.setVectorForPreLollipop(tvTradeAlerts, R.drawable.ic_help_icon, getActivity(), 2);
        CgUtils.setVectorForPreLollipop(tvPortfolioUpdates, R.drawable.ic_help_icon, getActivity(), 2);
        CgUtils.setVectorForPreLollipop(tvMarketUpdate, R.drawable.ic_help_icon, getActivity(), 2);
    }

    /**
     * Keeps the All toggle consistent with the three product toggles inside the filter dialog.
     */
    CompoundButton.OnCheckedChangeListener changeListener
            = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isOn) {
            CgUtils.showLog(TAG,"changeListener "+buttonView.getId());
            int id = buttonView.getId();
            if (id == R.id.toggle_all) {

                // Turning All on forces each product through false and then true. Each child's own
                // callback briefly clears All, and once the last product turns on,
                // checkAllSelected sees all three checked and sets All back to checked.
                if (isOn) {

                    tglEquity.setChecked(false);
                    tglDerivatives.setChecked(false);
                    tglCommodities.setChecked(false);

                    tglEquity.setChecked(true);
                    tglDerivatives.setChecked(true);
                    tglCommodities.setChecked(true);
                } else {
                    // Unchecking All while every product is checked falls back to Equity only. For
                    // example, from Equity+Derivatives+Commodity, the result is just Equity, and
                    // All stays unchecked.
                    if(tglEquity.isChecked() && tglDerivatives.isChecked() && tglCommodities.isChecked()){
                        tglEquity.setChecked(true);
                        tglDerivatives.setChecked(false);
                        tglCommodities.setChecked(false);
                    }
                    tglAll.setChecked(false);
                    checkAllSelected();
                }

            } else if (id == R.id.toggle_equity) {
                // Checking a product clears All first; checkAllSelected then sets it again if this
                // was the third product to be checked.
                if (isOn)
                    tglAll.setChecked(false);

                checkAllSelected();

            } else if (id == R.id.toggle_derivatives) {
                if (isOn)
                    tglAll.setChecked(false);

                checkAllSelected();

            } else if (id == R.id.toggle_commodity) {
                if (isOn)
                    tglAll.setChecked(false);

                checkAllSelected();

            } else if (id == R.id.toggle_currency) {
                if (isOn) {
                    tglAll.setChecked(false);
                }
                checkAllSelected();
            }
        }
    };

    /**
     * Sets All to true only when Equity, Derivatives and Commodity are all checked.
     */
    private void checkAllSelected() {
        boolean isAllSelected = (tglEquity.isChecked() && tglDerivatives.isChecked() && tglCommodities.isChecked());
        // The listener is detached around the change so that updating All here does not run
        // changeListener's toggle_all branch and rewrite the product toggles.
        tglAll.setOnCheckedChangeListener(null);
        tglAll.setChecked(isAllSelected);
        tglAll.setOnCheckedChangeListener(changeListener);
    }

    /**
     * Must run after the initial states are set, or setting them would fire the cascade in
     * changeListener.
     */
    private void attachListenersToToggleButtons() {
        tglAll.setOnCheckedChangeListener(changeListener);
        tglEquity.setOnCheckedChangeListener(changeListener);
        tglDerivatives.setOnCheckedChangeListener(changeListener);
        tglCommodities.setOnCheckedChangeListener(changeListener);
    }

    private void initializeDialogControls(View layout) {
        tglAll = layout.findViewById(R.id.toggle_all);
        tglEquity = layout.findViewById(R.id.toggle_equity);
        tglDerivatives = layout.findViewById(R.id.toggle_derivatives);
        tglCommodities = layout.findViewById(R.id.toggle_commodity);
    }

    private void initializeViews() {
        textUserId = view.findViewById(R.id.tv_profile_user_id);
        textUserName = view.findViewById(R.id.tv_profile_user_name);
        textSubSelection = view.findViewById(R.id.text_sub_selection);

        layoutEqIdeas = view.findViewById(R.id.layout_eq_ideas);
        layoutTradingCallNoti = view.findViewById(R.id.layout_trading_call);
        layoutTradingFilter = view.findViewById(R.id.layout_trading_filter);

        llUserId = view.findViewById(R.id.llUserId);

        swTradingCall = view.findViewById(R.id.switch_trading_call);

        layoutEqIdeas.setOnClickListener(this);
        layoutTradingCallNoti.setOnClickListener(this);
        layoutTradingFilter.setOnClickListener(this);

        // The login id and full name come from default shared preferences and fall back to empty
        // text when absent.
        textUserId.setText(sharedPreferences.getString("uname", ""));
        textUserName.setText(sharedPreferences.getString("uesrFullName", ""));

        tvPriceAlerts = view.findViewById(R.id.tv_price_alerts);
        tvTradeAlerts = view.findViewById(R.id.tv_trade_alerts);
        tvPortfolioUpdates = view.findViewById(R.id.tv_portfolio_updates);
        tvMarketUpdate = view.findViewById(R.id.tv_market_updates);
        switchMaketUpdates = view.findViewById(R.id.switch_market_updates);
        switchPortfolioUpdates = view.findViewById(R.id.switch_portfolio_updates);
        switchPriceAlerts = view.findViewById(R.id.switch_price_alerts);
        switchTradeAlerts = view.findViewById(R.id.switch_trade_alerts);

        switchMaketUpdates.setOnCheckedChangeListener(this);
        switchPortfolioUpdates.setOnCheckedChangeListener(this);
        switchTradeAlerts.setOnCheckedChangeListener(this);
        switchPriceAlerts.setOnCheckedChangeListener(this);

        addVectorDrawableToTextView();

        // A non-empty GUEST_USER entry marks a guest. The id row is hidden, and the name is the
        // part of that entry before the first "##" separator, followed by the "(GUEST)" suffix.
        if (!TextUtils.isEmpty(sharedPreferences.getString("GUEST_USER", ""))) {
            //Guest User
            llUserId.setVisibility(View.GONE);
            String[] nameWithEmail = sharedPreferences.getString("GUEST_USER", "").split("##");
            textUserName.setText(nameWithEmail[0] + " (GUEST)");
        }

    }

    /**
     * Copies the saved map onto a freshly inflated dialog; each of the three keys must be present,
     * because the Boolean values are unboxed directly.
     */
    private void setInitialToggleSelection() {
        tglEquity.setChecked(userPrefe.get(FirebaseUtils.notifyEqKey));
        tglDerivatives.setChecked(userPrefe.get(FirebaseUtils.notifyDerKey));
        tglCommodities.setChecked(userPrefe.get(FirebaseUtils.notifyComKey));
        // All starts checked only when all three products are on; otherwise it starts unchecked.
        if (userPrefe.get(FirebaseUtils.notifyEqKey) && userPrefe.get(FirebaseUtils.notifyDerKey) && userPrefe.get(FirebaseUtils.notifyComKey)) {
            tglAll.setChecked(true);
            tglEquity.setChecked(true);
            tglDerivatives.setChecked(true);
            tglCommodities.setChecked(true);
        } else {
            tglAll.setChecked(false);

        }
        attachListenersToToggleButtons();
    }
    /**
     * Builds the subtitle under the filter row by joining the names of the enabled products with
     * "+". For example, Equity and Derivatives on with Commodity off gives "Equity+Derivatives+",
     * and the trailing "+" is then removed.
     */
    private void setTradingCallSubtext(HashMap<String, Boolean> userPrefe){
        String subTextNotification="";
        // Keys are read in a fixed order of Equity, Derivatives, Commodity, so the map is expected
        // to hold exactly these three entries.
        String[] keys=new String[userPrefe.size()];
        keys[0]=FirebaseUtils.notifyEqKey;
        keys[1]=FirebaseUtils.notifyDerKey;
        keys[2]=FirebaseUtils.notifyComKey;
        for(int i=0;i< userPrefe.size();i++){
            if(userPrefe.get(keys[i])) {
                subTextNotification = subTextNotification + getFullNameOfPreference(keys[i]) + "+";
            }
        }
        // An empty result means no product is on, so the str_no_product text is shown instead.
        if(!TextUtils.isEmpty(subTextNotification.trim())){
            subTextNotification=subTextNotification.substring(0,subTextNotification.length()-1);
        }else{
            subTextNotification= MyApplication.getContext().getResources().getString(R.string.str_no_product);
        }
        textSubSelection.setText(subTextNotification.trim());
    }
    /**
     * Each call inflates a new layout, so the toggle fields are re-bound to new views that do not
     * have listeners yet.
     */
    private void showFilterDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());

        // Inflate your custom layout and use it as the AlertDialog view
        View alertLayout = getActivity().getLayoutInflater().inflate(R.layout.fb_trading_filter, null, false);
        alert.setView(alertLayout);
        alertDialog = alert.create();
        // The dialog window exists once create() has run, so the animation style can be set before
        // show().
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        Button cancel = alertLayout.findViewById(R.id.btn_holding_sort_cancel);
        Button ok = alertLayout.findViewById(R.id.btn_holding_sort_ok);

        initializeDialogControls(alertLayout);
        // Toggles must be bound before the saved selection is applied to them.
        setInitialToggleSelection();

        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);

        alertDialog.show();
    }

    /**
     * Reads the saved preferences and sets the switch and the filter row to match; initializeViews
     * must already have run.
     */
    private void showPreferencesBasedOnCleverTap() {
        userPrefe = cleverTapManager.getNotificationPreferences();
        // The switch is on when at least one product is enabled; with none, the filter row is
        // disabled and dimmed.
        if ((userPrefe.get(FirebaseUtils.notifyEqKey)) || (userPrefe.get(FirebaseUtils.notifyDerKey)) || (userPrefe.get(FirebaseUtils.notifyComKey))) {
            swTradingCall.setChecked(true);
            layoutTradingFilter.setEnabled(true);
            layoutTradingFilter.setAlpha(CgUtils.isEnableView);
        } else {
            swTradingCall.setChecked(false);
            layoutTradingFilter.setEnabled(false);
            layoutTradingFilter.setAlpha(CgUtils.isDisableView);
        }
        setTradingCallSubtext(userPrefe);
        // The listener is attached after setChecked, so showing the stored state does not write it
        // back to Firebase.
        swTradingCall.setOnCheckedChangeListener(this);
        swTradingCall.setEnabled(true);
    }

    /**
     * Maps a product key to its display name, and returns an empty string for any other key.
     */
    public String getFullNameOfPreference(String prefeName) {
        if (prefeName.contentEquals(FirebaseUtils.notifyEqKey)) {
            return "Equity";
        } else if (prefeName.contentEquals(FirebaseUtils.notifyDerKey)) {
            return "Derivatives";
        } else if (prefeName.contentEquals(FirebaseUtils.notifyComKey)) {
            return "Commodity";
        } else {
            return "";
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CgUtils.showLog(TAG, "onCheckedChanged " + isChecked);
        // Only the trading-call switch id is handled here.
        if (buttonView.getId() == R.id.switch_trading_call) {
            CgUtils.showLog(TAG, "switch_trading_call" + isChecked);
            if (isChecked) {
                layoutTradingFilter.setEnabled(true);
                layoutTradingFilter.setAlpha(CgUtils.isEnableView);
            } else {
                layoutTradingFilter.setEnabled(false);
                layoutTradingFilter.setAlpha(CgUtils.isDisableView);

            }
            // Switching turns all three products on or off together, whatever the earlier filter
            // selection was.
            userPrefe.put(FirebaseUtils.notifyEqKey, isChecked);
            userPrefe.put(FirebaseUtils.notifyDerKey, isChecked);
            userPrefe.put(FirebaseUtils.notifyComKey, isChecked);
            updateUIAndCleverTap();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_trading_call) {
            // Tapping the row clicks the switch, which toggles it and runs onCheckedChanged.
            swTradingCall.performClick();
        } else if (id == R.id.layout_trading_filter) {
            showFilterDialog();
        } else if (id == R.id.btn_holding_sort_ok) {
            // OK copies the dialog selection into the map, with All overriding the individual
            // toggles.
            if (tglAll.isChecked()) {
                userPrefe.put(FirebaseUtils.notifyEqKey, true);
                userPrefe.put(FirebaseUtils.notifyDerKey, true);
                userPrefe.put(FirebaseUtils.notifyComKey, true);
            } else {
                userPrefe.put(FirebaseUtils.notifyEqKey, tglEquity.isChecked());
                userPrefe.put(FirebaseUtils.notifyDerKey, tglDerivatives.isChecked());
                userPrefe.put(FirebaseUtils.notifyComKey, tglCommodities.isChecked());
            }
            // With nothing selected, the switch is turned off; if it was on, its listener also
            // disables the filter row and stores all three as false.
            if (!tglAll.isChecked() && !tglEquity.isChecked() && !tglDerivatives.isChecked() && !tglCommodities.isChecked()) {
                swTradingCall.setChecked(false);
            }
            updateUIAndCleverTap();
            // The dialog closes right after the write is started; the result arrives later through
            // the completion listener.
            alertDialog.dismiss();
        } else if (id == R.id.btn_holding_sort_cancel) {
            alertDialog.dismiss();
        }
    }

    /**
     * Reads the user id once here; updateUIAndCleverTap uses it as the Firebase node name.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        userId = sharedPreferences.getString("uname", "");
        editor = sharedPreferences.edit();
        cleverTapManager = CleverTapManager.Companion.getInstance(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_cg_preferences, container, false);
        return view;


    }

    /**
     * Each time the screen comes back, it sets the shared toolbar for this page: drawer locked,
     * back icon, page title, search and bell visible.
     */
    @Override
    public void onResume() {
        super.onResume();

        ((MainActivity) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        MainActivity.imgHamburger.setVisibility(View.INVISIBLE);
        MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button);
        CgUtils.isDrawerOpen = false;
        MainActivity.mainTitleTextView.setText(getText(R.string.nav_notification_pref));
        ((MainActivity) getActivity()).imgSearch.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).setBellIconVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the saved preferences are applied to them.
        initializeViews();
        showPreferencesBasedOnCleverTap();

    }

    /**
     * Refreshes the subtitle, then writes the whole map under NOTI-PREF/USER/<userId>, replacing
     * whatever was stored there.
     */
    void updateUIAndCleverTap() {
        setTradingCallSubtext(userPrefe);
        MainActivity activity = (MainActivity) requireActivity();
        FirebaseDatabase.getInstance().getReference().child("NOTI-PREF").child("USER").child(userId).setValue(userPrefe)
                .addOnCompleteListener((Task<Void> task) -> {
                    if (task.isSuccessful()) {
                        CgUtils.showLog(TAG, "Notification preferences set successfully");
                        // This callback runs asynchronously, so it uses the activity taken before
                        // the write: the fragment may no longer be attached when it completes.
                        CgUtils.showSnackBar(activity, "Notification Preferences updated successfully");
                        // The userPrefe field is read when the write completes, so CleverTap
                        // receives the map as it is at that moment.
                        activity.sendNotifyPreferToCleverTap(userPrefe);
                    } else {
                        CgUtils.showLog(TAG, "Failed to set default preferences");
                    }
                });
    }
}
