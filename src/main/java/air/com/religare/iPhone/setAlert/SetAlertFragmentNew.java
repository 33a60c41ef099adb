/*
 * Creates or modifies a price alert for one scrip, identified by a segment id and a token.
 * onCreate reads the arguments and, when an alert id is given, loads that alert from the local
 * repository to edit it. onResume attaches a live feed listener that shows the last traded price
 * and, once per view, reads the scrip master record; setInitialValues then fills the description,
 * validity date, input filters and frequency. Tapping set alert validates both price fields,
 * builds one or two alert entities and passes them to SaveAlertAPI, whose callback starts a delta
 * sync and shows a confirmation dialog. SID, TOKENNo and isOnPage are static, so all instances
 * share them.
 */
package air.com.religare.iPhone.setAlert;

import air.com.religare.iPhone.EventTracking;
import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.room.entities.CgAlertEntity;
import air.com.religare.iPhone.cloudganga.room.repositories.CgAlertReporsitory;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.dialog.DialogUtil;
import air.com.religare.iPhone.dialog.OnDialogCloseListener;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.DecimalDigitsInputFilter;
import air.com.religare.iPhone.webservice.DeltaSyncAlertAPI;
import air.com.religare.iPhone.webservice.SaveAlertAPI;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.Calendar;

public class SetAlertFragmentNew extends Fragment implements View.OnClickListener, SaveAlertAPI.SaveAlertTaskListener<Object>, OnDialogCloseListener, DeltaSyncAlertAPI.DeltaSyncCompleteListener<Object> {
    /**
     * True between onResume and onPause or onStop. The toggle listener shows the continuous-alert
     * warning only while this is true, so state changes made by code while the page is not active
     * stay silent.
     */
    public static boolean isOnPage;
    private static final String TAG = "SetAlertFragmentNew";
    /**
     * Set in onCreate, either from the arguments or from the alert being modified. onResume joins
     * them as "SID-TOKEN" to form the Firebase child key, and pops the screen if either is null.
     */
    static String SID = "";
    static String TOKENNo = "";
    /**
     * Filled in setInitialValues from an array resource. The frequency radio dialog and
     * updateFrequencyForIndex both read it.
     */
    String[] frequencyForList;
    View view;
    EditText editPriceAbove, editPriceFalls;
    TextView textDescip;
    TextView textMarketVal;      // mean LTP
    TextView textValidUpto;
    TextView textFrequency;
    Button btnSetAlert, btnCancel, btnMyAlerts;
    /**
     * minDate is captured when the fragment is built and is never moved, so it is the date
     * picker's lower bound. maxDate becomes one year ahead for equity, or the contract expiry
     * otherwise. mCalender holds the chosen validity, which is always set to 23:59:59 of the
     * picked day.
     */
    Calendar minDate = Calendar.getInstance(), maxDate = Calendar.getInstance(), mCalender = Calendar.getInstance();
    /**
     * Reused across taps of set alert, so a second save overwrites the same object rather than
     * creating a new one.
     */
    CgAlertEntity alertEntity = null;
    /**
     * Non-null only during a save where both prices were entered; it holds the "goes above" half
     * of the pair.
     */
    CgAlertEntity abovePriceAlertEntity = null;
    /**
     * The stored alert being modified; it stays null when a new alert is created.
     */
    CgAlertEntity alertEntityPre = null;
    //    listener that is removed in onPause
    ValueEventListener continousListener;
    /**
     * Kept with the listener so onPause can detach exactly what onResume attached.
     */
    Query queryForLtp;
    //    Firebase Object that are required for caching purpose
    CgScrip mCgScrip;
    CgScripMasterFirebase mScripMasterFirebase;
    ProgressDialog progressDialog;
    Resources resources;
    /**
     * Index in frequencyForList of the current frequency text, used as the preselected item in the
     * radio dialog.
     */
    int frequencyPreference = 0;
    DialogUtil dialogUtil = new DialogUtil();
    LinearLayout layoutValidity, layoutFrequency;
    /**
     * When set from the arguments, onCreateView swaps the hamburger for a back icon and locks the
     * drawer closed.
     */
    boolean isFromNotifiction = false;
    TextInputLayout textInputPizeAbove, textInputPizeFall;
    ToggleButton btnLeftOnce, btnRightCon;
    int alertId;
    /**
     * The "from" argument, defaulting to empty; it is only passed to the analytics event.
     */
    private String setAlertCalledFrom;

    /**
     * Listener that will be used to check either  alert is Once or Continues
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The two toggles act as an exclusive pair. Checking one unchecks the other, and that
            // partner's setChecked re-enters this listener. The chain stops because the partner
            // branch asks for a state that already holds. For example, checking right sets
            // CONTINUOUS and unchecks left; left's branch then calls setChecked(true) on right,
            // which is already checked, so no further callback fires.
            int id = buttonView.getId();
            if (id == R.id.toggle_btn_left) {
                if (isChecked) {
                    btnRightCon.setChecked(false);
                    textFrequency.setText("ONCE");
                } else {
                    btnRightCon.setChecked(true);
                    textFrequency.setText("CONTINUOUS");
                }
            } else if (id == R.id.toggle_btn_right) {
                if (isChecked) {
                    textFrequency.setText("CONTINUOUS");
                    btnLeftOnce.setChecked(false);
                    // The warning appears only while the page is active. Declining it rechecks the
                    // once toggle, which unchecks this one through the listener and resets the
                    // text to once.
                    if (isOnPage) {
                        new DialogUtil().showOkDialogWithTwoCallback(getActivity(), null, null, getActivity().getResources().getString(R.string.str_continuous_msg), new OnDialogCloseListener() {
                            @Override
                            public void onDialogClose(boolean isClick, int mPosition, TextView... textViews) {
                                if (!isClick) {
                                    textFrequency.setText(resources.getString(R.string.str_once));
                                    btnLeftOnce.setChecked(true);
                                }
                            }
                        }, false);
                    }
                } else {
                    textFrequency.setText("ONCE");
                    btnLeftOnce.setChecked(true);
                }
            }
        }
    };

    /**
     * Method that will be used to get Script Entity from firebase database
     */
    private void getScriptMasterEntityFromFirebase(String scriptToken) {
        // This is a one-time read of the scrip master. The progress dialog is dismissed when
        // data arrives while the fragment is attached, or when the read is cancelled, which also
        // closes the screen, as a missing master record does.
        FirebaseUtils.getMasterDatabase(getActivity()).getReference().child("CG-SCRIPS").child("MASTER").child(scriptToken).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The snapshot value is assigned before setInitialValues, because that method
                // decides whether to show the screen or leave it based on this field. If the
                // activity has detached, nothing is touched and the dialog stays as it is.
                if (dataSnapshot != null && getActivity() != null) {
                    mScripMasterFirebase = dataSnapshot.getValue(CgScripMasterFirebase.class);
                    setInitialValues();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // The error message is only logged; the user is simply taken back.
                CgUtils.showLog(TAG, "getScriptMasterEntityFromFirebase:- " + databaseError.getMessage());
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (getActivity() != null) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        });
    }

    /**
     * Method that will be used to initialize the control
     */
    private void initializControls(View view) {
        // Every view field and listener used elsewhere is bound here, so this must run before
        // onResume can start Firebase callbacks that write into these views.
        textDescip = view.findViewById(R.id.text_description);
        textMarketVal = view.findViewById(R.id.text_market_value);
        textFrequency = view.findViewById(R.id.text_frequency);
        textValidUpto = view.findViewById(R.id.text_valid_upto);
        editPriceAbove = view.findViewById(R.id.ed_tx_price_goes_above);
        editPriceFalls = view.findViewById(R.id.ed_tx_price_falls_below);
        btnSetAlert = view.findViewById(R.id.btn_set_alert);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnMyAlerts = view.findViewById(R.id.btn_my_alerts);
        layoutValidity = view.findViewById(R.id.layout_validity);
        layoutFrequency = view.findViewById(R.id.layout_frequency_type);
        textInputPizeAbove = view.findViewById(R.id.txt_ip_price_above);
        textInputPizeFall = view.findViewById(R.id.txt_ip_price_falls);
        btnLeftOnce = view.findViewById(R.id.toggle_btn_left);
        btnRightCon = view.findViewById(R.id.toggle_btn_right);
        layoutValidity.setOnClickListener(this);
        layoutFrequency.setOnClickListener(this);
        btnSetAlert.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnMyAlerts.setOnClickListener(this);
        // The initial once/continuous state is set before the listeners are attached, so no
        // callback and no continuous warning fire during setup.
        btnRightCon.setChecked(false);
        btnLeftOnce.setChecked(true);
        btnLeftOnce.setOnCheckedChangeListener(onCheckedChangeListener);
        btnRightCon.setOnCheckedChangeListener(onCheckedChangeListener);
        // Pressing the keyboard's done action in either price field follows the same path as
        // tapping set alert. Returning false leaves the event unconsumed, so the editor's default
        // handling still runs.
        editPriceAbove.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int id, KeyEvent event) {
                if (id == EditorInfo.IME_ACTION_DONE) {
                    btnSetAlert.performClick();
                }
                return false;
            }
        });
        editPriceFalls.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int id, KeyEvent event) {
                if (id == EditorInfo.IME_ACTION_DONE) {
                    btnSetAlert.performClick();
                }
                return false;
            }
        });
        // ProgressDialog.show both creates and shows the dialog. It is dismissed when the master
        // record arrives or when the read is cancelled.
        progressDialog = ProgressDialog.show(getActivity(), "", getActivity().getResources().getString(R.string.stringPleasewait), true);
    }

    /**
     * Method that will be used to save an Alert
     */
    private void saveAlert() {
        // Cleared first so that the single-or-pair choice at the end reflects only the prices in
        // this save.
        abovePriceAlertEntity = null;
        if (alertEntity == null) {
            alertEntity = new CgAlertEntity();
        }
        alertEntity.setToken(TOKENNo);
        // The segment id, description, exchange and price formatting all come from the master
        // record, so the record must be loaded before a save.
        alertEntity.setSegmentId(String.valueOf(mScripMasterFirebase.SID));
        if (CgUtils.getAssetNameBySegmentId(mScripMasterFirebase.SID).contentEquals("EQUITY")) {
            alertEntity.setDescription(mScripMasterFirebase.DE);
        } else {
            alertEntity.setDescription(mScripMasterFirebase.PDE);
        }
        // The validity comes from mCalender: the picked date, the loaded alert's date, or the
        // default at 23:59:59.
        alertEntity.setValidUpto(mCalender.getTimeInMillis());
        alertEntity.setCreatedDate(System.currentTimeMillis());
        alertEntity.setUpdatedDate(System.currentTimeMillis());
        alertEntity.setSync(false);
        alertEntity.setActive(true);
        alertEntity.setPaused(false);
        alertEntity.setTrigger(false);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The user id is read from the "uname" preference and falls back to an empty string.
        String uId = settings.getString("uname", "");
        alertEntity.setUserId(uId);
        alertEntity.setAlertExchange(CgUtils.getSegmentNameById(String.valueOf(mScripMasterFirebase.SID)));
        // The market value stored is whatever LTP text is on screen at save time, formatted for
        // the segment. It may still be the "0.00" placeholder that onResume sets.
        alertEntity.setMarketValue(CgUtils.getFormatedPriceValueForAll(String.valueOf(mScripMasterFirebase.SID), textMarketVal.getText().toString(), true));
        alertEntity.setStatusId(1);
        alertEntity.setStatusName("REGISTER");
        // The frequency is stored as the exact text shown in textFrequency.
        alertEntity.setFrequency(textFrequency.getText().toString());
        alertEntity.setSearchDescription(getSearchDescription());
        // The "falls below" alert is filled into alertEntity first. If an "above" price is also
        // present, that entity is cloned so both share every common field and differ only in type
        // and value. For example, falls 95 and above 110 gives alertEntity (falls, 95) and a clone
        // (above, 110), which are sent together.
        if (!editPriceFalls.getText().toString().isEmpty()) {
//            If Alert is for Price at which script should be reported weak
            alertEntity.setAlertType(resources.getString(R.string.str_price_falls_below));
            alertEntity.setAlertValue(CgUtils.getFormatedPriceValueForAll(String.valueOf(mScripMasterFirebase.SID), editPriceFalls.getText().toString(), true));
            saveAlertToDB(alertEntity);
        }
        if (!editPriceAbove.getText().toString().isEmpty()) {
            if (!editPriceFalls.getText().toString().isEmpty()) {
//                If Alert is for Price at which script should be Strong and there should be two alert Created
                try {
                    abovePriceAlertEntity = alertEntity.clone();
                } catch (CloneNotSupportedException e) {
                    CgUtils.showLog(TAG, "error while cloning alertEntity into abovePriceAlertEntity: ");
                }
                abovePriceAlertEntity.setAlertType(resources.getString(R.string.str_price_goes_above));
                abovePriceAlertEntity.setAlertValue(CgUtils.getFormatedPriceValueForAll(String.valueOf(mScripMasterFirebase.SID), editPriceAbove.getText().toString(), true));
                saveAlertToDB(abovePriceAlertEntity);
            } else {
//                If Alert is for for Strong only.
                alertEntity.setAlertType(resources.getString(R.string.str_price_goes_above));
                alertEntity.setAlertValue(CgUtils.getFormatedPriceValueForAll(String.valueOf(mScripMasterFirebase.SID), editPriceAbove.getText().toString(), true));
                saveAlertToDB(alertEntity);
            }
        }
        // A single alert goes to SaveAlertAPI with the flag true. A pair goes through the
        // two-entity constructor with the flag false.
        if (abovePriceAlertEntity == null) {
//            If Alert is only single either for price to be reported strong or for weak.
            new SaveAlertAPI(getActivity(), alertEntity, PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("uname", ""), true, this).executeOnExecutor(CgUtils.getExecutorType());
        } else {
//            If Alert is for reporting at both extream.
            new SaveAlertAPI(getActivity(), alertEntity, abovePriceAlertEntity, PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("uname", ""), false, this).executeOnExecutor(CgUtils.getExecutorType());
        }
    }

    /**
     * Method will be used to set listener to get continous values
     */
    private void setContinousScripListener(String scriptToken) {
        // The feed node is keyed "SID-TOKEN". Each change replaces mCgScrip and writes its LTP
        // into textMarketVal. A new listener is created on every resume, and cancellations are
        // ignored.
        queryForLtp = FirebaseUtils.getScripsDatabase(getActivity()).getReference().child("CG-SCRIPS").child("FEED").child(scriptToken);
        continousListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (textMarketVal != null && dataSnapshot != null && dataSnapshot.exists()) {
                    mCgScrip = dataSnapshot.getValue(CgScrip.class);
                    textMarketVal.setText(String.valueOf(mCgScrip.LTP));
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        queryForLtp.addValueEventListener(continousListener);
    }

    /**
     * setting initial values
     */
    private void setInitialValues() {
        // Without a master record the screen cannot be built, so it leaves through the back stack.
        if (mScripMasterFirebase != null) {
            if (CgUtils.getAssetNameBySegmentId(mScripMasterFirebase.SID).contentEquals("EQUITY")) {
                textDescip.setText(mScripMasterFirebase.DE);
            } else {
                textDescip.setText(mScripMasterFirebase.PDE);
            }
            // The default validity is today at 23:59:59. For non-equity scrips the expiry read
            // below replaces it.
            mCalender.set(Calendar.HOUR_OF_DAY, 23);
            mCalender.set(Calendar.MINUTE, 59);
            mCalender.set(Calendar.SECOND, 59);
            textValidUpto.setText(CgUtils.alertDateFormat.format(mCalender.getTime()));
//            For Setting the filters
            if (CgUtils.getAssetNameBySegmentId(mScripMasterFirebase.SID).contentEquals("CURRENCY")) {
                editPriceFalls.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(12, 7)});
                editPriceAbove.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(12, 7)});
            } else {
                editPriceFalls.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(10, 7)});
                editPriceAbove.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(10, 7)});
            }
            frequencyForList = getActivity().getResources().getStringArray(R.array.array_alert_frequency);
            textFrequency.setText(resources.getString(R.string.str_once));  // default frequency
            // Equity alerts may run up to one year from now. Other segments use the parsed expiry
            // date, EXD, as both the default validity and the picker maximum. If parsing fails,
            // the error is logged and the earlier defaults are kept.
            if (CgUtils.getAssetNameBySegmentId(mScripMasterFirebase.SID).contentEquals("EQUITY")) {
                maxDate = Calendar.getInstance();
                maxDate.add(Calendar.YEAR, 1);
            } else {
                try {
                    mCalender.setTime(CgUtils.expiryDateFormat.parse(mScripMasterFirebase.EXD));
                    maxDate.setTime(CgUtils.expiryDateFormat.parse(mScripMasterFirebase.EXD));
                    textValidUpto.setText(CgUtils.alertDateFormat.format(maxDate.getTime()));
                    CgUtils.showLog(TAG, "Expiry " + CgUtils.alertDateFormat.format(maxDate.getTimeInMillis()));
                } catch (Exception e) {
                    CgUtils.showLog(TAG, "SetInitial Values:- " + e.getMessage());
                }
            }
            // This runs after the defaults and after frequencyForList is filled, because
            // setPreiviousValues overrides those defaults and needs the list to find the frequency
            // index.
            if (alertEntityPre != null) {
                setPreiviousValues();
            }
            EventTracking.INSTANCE.sendSetAlertClick(setAlertCalledFrom, textDescip.getText().toString(), SID, TOKENNo);
        } else {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Set the previous values that will be used for Modifying the alert
     */
    private void setPreiviousValues() {
        // The stored validity replaces the default date, both in mCalender and on screen.
        mCalender.setTimeInMillis(alertEntityPre.getValidUpto());
        textValidUpto.setText(CgUtils.alertDateFormat.format(mCalender.getTime()));
        textFrequency.setText(alertEntityPre.getFrequency());
        if (alertEntityPre.getFrequency().contentEquals("ONCE")) {
            btnLeftOnce.setChecked(true);
            btnRightCon.setChecked(false);
        } else {
            // isOnPage is cleared while the continuous toggle is restored, so the warning dialog
            // does not appear. The saved value is put back afterwards.
            boolean wasOnPage = isOnPage;
            isOnPage = false;
            btnLeftOnce.setChecked(false);
            btnRightCon.setChecked(true);
            isOnPage = wasOnPage;
        }
        updateFrequencyForIndex();
        // Only the field that matches the stored alert type is filled. The other field is greyed
        // out, its hint animation is turned off and its input type is set to TYPE_NULL, so only
        // that one alert value is edited.
        if (alertEntityPre.getAlertType().contentEquals(resources.getString(R.string.str_price_falls_below))) {
            editPriceFalls.setText(alertEntityPre.getAlertValue());
            textInputPizeAbove.setEnabled(false);
            textInputPizeAbove.setHintAnimationEnabled(false);
            textInputPizeAbove.setAlpha(CgUtils.isDisableView);
            editPriceAbove.setInputType(InputType.TYPE_NULL);
        } else {
            editPriceAbove.setText(alertEntityPre.getAlertValue());
            textInputPizeFall.setEnabled(false);
            textInputPizeFall.setHintAnimationEnabled(false);
            textInputPizeFall.setAlpha(CgUtils.isDisableView);
            editPriceFalls.setInputType(InputType.TYPE_NULL);
        }

    }

    /**
     * Method that is used to Open different fragments
     *
     * @param mContext
     * @param mFragment
     * @param mTag
     * @param mIsToAddBackStack
     */
    public static void switchFragment(Context mContext, Fragment mFragment, String mTag, boolean mIsToAddBackStack) {
        // A null context, or one that is not MainActivity, does nothing. Otherwise MainActivity
        // performs the swap.
        if (mContext == null)
            return;
        if (mContext instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) mContext;
            mainActivity.switchContent(mFragment, mTag, mIsToAddBackStack);
        }
    }

    /**
     * Method that will be used to change the value of frequencyPreference according to the
     * frequency value selected by user so that at the selected item should be shown by default
     */
    private void updateFrequencyForIndex() {
        // The loop runs over the whole list, so the last matching entry wins. If nothing matches,
        // the previous index is kept. For example, text equal to the entry at index 1 sets the
        // preference to 1.
        for (int freq = 0; freq < frequencyForList.length; freq++) {
            if (frequencyForList[freq].equals(textFrequency.getText().toString())) {
                frequencyPreference = freq;
            }
        }
    }

    @Override
    public void OnDeltaSyncComplete(Object status) {

    }

    public static void update() {

    }

    /**
     * Equity scrips get "DE | SY"; every other segment gets PDE. This reads mScripMasterFirebase,
     * so the master record must already be loaded.
     */
    public String getSearchDescription() {
        String desc;
        desc = mScripMasterFirebase.PDE;
        if (CgUtils.getAssetNameBySegmentId(mScripMasterFirebase.SID).contentEquals("EQUITY")) {
            desc = mScripMasterFirebase.DE + " | " + mScripMasterFirebase.SY;
        }
        return desc;
    }

    @Override
    public void onClick(View v) {
        // A save happens only when the device is online and validation passes. The keyboard is
        // hidden before the save starts.
        int id = v.getId();
        if (id == R.id.btn_set_alert) {
            if (CgUtils.isConnectedToInternet(getActivity())) {
                if (validation()) {
                    CgUtils.hiddenKeyboard(getContext());
                    saveAlert();
                }
            }
        } else if (id == R.id.layout_validity) {
            showDatePicker(textValidUpto);
        } else if (id == R.id.btn_cancel) {
            getActivity().onBackPressed();
        } else if (id == R.id.btn_my_alerts) {
            switchFragment(getActivity(), new MyAlertsFragment(), "MyAlertsFragment", false);
        } else if (id == R.id.layout_frequency_type) {
            // The radio dialog opens with the current index preselected and reports back through
            // onDialogClose on this fragment.
            dialogUtil.showDialogWithRadioGrp(getActivity(), textFrequency, resources.getString(R.string.str_frequency), frequencyForList, frequencyPreference, this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resources are cached here because the toggle and dialog callbacks read them later.
        resources = getActivity().getResources();
        // The modify flag is reset for every new screen. It becomes true only when the given alert
        // id is found locally.
        CgUtils.isAlertModify = false;
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            if (bundle.containsKey(CgUtils.SEGMENT_ID)) {
                SID = bundle.getString(CgUtils.SEGMENT_ID);
                TOKENNo = bundle.getString(CgUtils.TOKEN_NO);
            }
            if (bundle.containsKey("AlertId")) {
                alertId = bundle.getInt("AlertId");
                // The stored alert is looked up directly from the repository. When it is found,
                // its segment and token replace any values passed in the bundle.
                alertEntityPre = new CgAlertReporsitory(getActivity()).getAlertEntityByAlertId(alertId);
                if (alertEntityPre != null) {
                    if (MainActivity.mainTitleTextView != null) {
                        MainActivity.mainTitleTextView.setText(resources.getString(R.string.modify_alert));
                    }
                    CgUtils.isAlertModify = true;
                    SID = alertEntityPre.getSegmentId();
                    TOKENNo = alertEntityPre.getToken();
                }
            }
            if (bundle.containsKey("IS_NOTIFICATION_CLICKED") && bundle.getBoolean("IS_NOTIFICATION_CLICKED")) {
                this.isFromNotifiction = true;
            }
            setAlertCalledFrom = getArguments().getString("from", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_set_alert, container, false);
        // When opened from a notification, the toolbar shows a back icon and the drawer is locked
        // closed. Otherwise the drawer and the normal logo are restored.
        if (isFromNotifiction) {
            MainActivity.imgHamburger.setVisibility(View.INVISIBLE);
            MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button);
            ((MainActivity) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            CgUtils.isDrawerOpen = false;
        } else {
            ((MainActivity) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            MainActivity.imgHamburger.setVisibility(View.VISIBLE);
            MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
            CgUtils.isDrawerOpen = true;
        }
        // Cleared so that each newly created view fetches the master record again in onResume.
        mScripMasterFirebase = null;
        initializControls(view);
        MainActivity.toolbar.setVisibility(View.VISIBLE);
        progressDialog.show();
        return view;
    }

    @Override
    public void onDialogClose(boolean isClick, int mPosition, TextView... textViews) {
        // The dialog passes the view it wrote to as the first argument. If the frequency is now
        // continuous, the user must confirm; declining sets it back to once. Any other view resets
        // the frequency to once.
        if (textViews[0] == textFrequency) {
            if (textFrequency.getText().toString().contentEquals(resources.getString(R.string.str_continuous))) {
                new DialogUtil().showOkDialogWithTwoCallback(getActivity(), null, null, getActivity().getResources().getString(R.string.str_continuous_msg), new OnDialogCloseListener() {
                    @Override
                    public void onDialogClose(boolean isClick, int mPosition, TextView... textViews) {
                        if (!isClick) {
                            textFrequency.setText(resources.getString(R.string.str_once));
                            // The inner callback runs after the outer call has already recomputed
                            // the index, so the index is computed again after the reset.
                            updateFrequencyForIndex();
                        }
                    }
                }, true);
            }
        } else {
            textFrequency.setText(resources.getString(R.string.str_once));
        }
        updateFrequencyForIndex();
    }

    @Override
    public void onPause() {
        super.onPause();
        isOnPage = false;
        // The feed listener is detached so no updates arrive while the page is hidden. The field
        // is nulled and a fresh listener is attached on the next resume.
        if (continousListener != null && queryForLtp != null) {
            queryForLtp.removeEventListener(continousListener);
            continousListener = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isOnPage = true;
        if (textMarketVal != null) {
            // A placeholder price is shown until the feed delivers its first value.
            textMarketVal.setText("0.00");
        }
        if (MainActivity.mainTitleTextView != null) {
            MainActivity.mainTitleTextView.setText(resources.getString(alertEntityPre != null ? R.string.modify_alert : R.string.nav_create_alert));
        }
        // The feed listener is attached on every resume, but the master record is read only when
        // it is not yet loaded for this view.
        if (TOKENNo != null && SID != null) {
            String scriptToken = SID + "-" + TOKENNo;
            setContinousScripListener(scriptToken);
            if (mScripMasterFirebase == null) {
                getScriptMasterEntityFromFirebase(scriptToken);
            }
            CgUtils.showLog(TAG, "Segment Token:- " + scriptToken);
            ((MainActivity) getActivity()).setBellIconVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).imgSearch.setVisibility(View.GONE);
        } else {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onSaveAlertTaskComplete(Object val) {
        // Result codes: 1 means success, which starts a delta sync and shows the created or
        // modified message; 4 shows the unsuccessful message; 2 sends the user to login; any other
        // integer shows a server failure. A String result is shown as it is.
        if (val != null && getActivity() != null) {
            if (val instanceof Integer) {
                Integer resultCode = (Integer) val;
                if (resultCode == 1) {
                    new DeltaSyncAlertAPI(getActivity(), PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("uname", ""), false, this).executeOnExecutor(CgUtils.getExecutorType());
                    String string = getActivity().getResources().getString(R.string.str_alert_successfull_msg);
                    if (alertEntityPre != null) {
                        string = getActivity().getResources().getString(R.string.str_alert_successfull_modify_msg);
                    }
//                    Alert has successfully Been created.
                    new DialogUtil().showDialogWithCallback(getActivity(), null, null, string, new OnDialogCloseListener() {
                        @Override
                        public void onDialogClose(boolean isClick, int mPosition, TextView... textViews) {
                            // After the user confirms, the screen pops back. If the activity is
                            // gone by then, the callback clicks the my alerts button instead.
                            if (isClick) {
                                if (getActivity() != null) {
                                    getActivity().getSupportFragmentManager().popBackStack();
                                } else {
                                    btnMyAlerts.performClick();
                                }
                            }
                        }
                    });
                } else if (resultCode == 4) {
                    CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.str_alert_unsuccessfull_msg));
                } else if (resultCode == 2) {
                    CgUtils.switchToLoginIfSessionExpires(getActivity());
                } else {
                    CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.stringServerConnFailure));
                }
            } else if (val instanceof String) {
                CgUtils.showSnackBar(getActivity(), (String) val);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The flag is also cleared here, so the continuous warning stays silent once the page is
        // stopped.
        isOnPage = false;
    }

    /**
     * @param alertEntity.
     * @description If a previous alert is being modified, its ids are copied into the given entity and it is marked as updated.
     */
    public void saveAlertToDB(CgAlertEntity alertEntity) {
        // Despite its name, this writes nothing. When an alert is being modified, it copies the
        // stored id, cloud id and alert id into the given entity and sets status 5 "UPDATE". New
        // alerts keep status 1 "REGISTER" from saveAlert.
        if (alertEntityPre != null) {
            alertEntity.setId(alertEntityPre.getId());
            alertEntity.setCloudId(alertEntityPre.getCloudId());
            alertEntity.setAlertID(alertEntityPre.getAlertID());
            alertEntity.setStatusId(5);
            alertEntity.setStatusName("UPDATE");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Method used to open date Picker dialog to select the validity date
     *
     * @param dateView
     */
    public void showDatePicker(final TextView dateView) {
        // newCalender refers to the same object as mCalender, not a copy. The picker opens on the
        // current validity date.
        Calendar newCalender = mCalender;
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfyear, int dayofMonth) {
                // The time is forced to 23:59:59, so the alert stays valid until the end of the
                // picked day.
                mCalender.set(year, monthOfyear, dayofMonth, 23, 59, 59);
                dateView.setText(CgUtils.alertDateFormat.format(mCalender.getTimeInMillis()));
            }
        }, newCalender.get(Calendar.YEAR), newCalender.get(Calendar.MONTH), newCalender.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        datePickerDialog.show();
        DatePicker dpview = datePickerDialog.getDatePicker();
        // The bounds are applied after show: from the fragment's creation time up to maxDate.
        dpview.setMinDate(minDate.getTimeInMillis());
        dpview.setMaxDate(maxDate.getTimeInMillis());
    }

    /**
     * @return boolean
     * @description This validation method contains the entire validation for set alert window.
     */
    public boolean validation() {
        boolean isValidated = false;
        // The checks run in order, and only the first failing one shows a message. Both fields
        // empty asks for a price. A lone "." in either field asks for a valid price.
        if (editPriceAbove.getText().toString().trim().isEmpty() && editPriceFalls.getText().toString().trim().isEmpty()) {
            CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.str_enter_price));
        } else if (editPriceAbove.getText().toString().trim().contentEquals(".") || editPriceFalls.getText().toString().trim().contentEquals(".")) {
            CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.str_enter_valid_price));
        } else if (!editPriceAbove.getText().toString().trim().isEmpty() && Float.parseFloat(editPriceAbove.getText().toString()) == 0 || !editPriceFalls.getText().toString().trim().isEmpty() && Float.parseFloat(editPriceFalls.getText().toString()) == 0) {
            CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.str_price_not_zero));
        } else {
            isValidated = true;
        }
        return isValidated;
    }
}
