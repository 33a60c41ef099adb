/*
 * Runs the login screen inside the pre-login market activity. It validates the user ID and
 * password fields, encrypts the password and queues a login request on the shared Volley queue.
 * The reply then opens a validation step, shows a server message, or, for an expired password,
 * opens a change-password dialog. Default shared preferences act as shared state: the terms flag,
 * guest marker, device registration id, logged-out flag and isLogin flag are read or written here.
 * Views must be bound in initializeComponents, which onViewCreated calls, before clicks, text
 * watching or the toolbar swaps in onResume and onPause can run.
 */
package air.com.religare.iPhone.cloudganga.login;

import air.com.religare.iPhone.EventTracking;
import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.guestLogin.GuestLoginFragment;
import air.com.religare.iPhone.cloudganga.login.model.BaseRestResponse;
import air.com.religare.iPhone.cloudganga.login.model.LoginRegisterResponse;
import air.com.religare.iPhone.cloudganga.login.model.LoginRequestData;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgPreLoginMarketActivity;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.dialog.DialogUtil;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.FragmentEnum;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Listens for both clicks and check changes itself. onClick dispatches on the clicked view's id,
 * and onCheckedChanged reacts only to the terms checkbox.
 */
public class CgLoginFragment extends Fragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Used as the log tag and also as the Volley request tag for the login, change-password and
     * forgot-user-id requests.
     */
    private static final String TAG = CgLoginFragment.class.getSimpleName();

    TextView tvTermsAndConditions, buttonForgotUserID, buttonForgotPassword, tvErrorMessage;
    Button buttonLogin, buttonSignUp, loginAsGuestBtn;

    /**
     * Stays false unless the fragment arguments carry IsDiffUserLogin; it is read in onCreate.
     */
    boolean isDiffUserLogin;
    /**
     * True when the GUEST_USER preference holds any non-empty string. It relabels the guest
     * button, hides sign-up and makes the guest button open MainActivity directly.
     */
    boolean isGuestLogin;

    /**
     * Built once in onCreate so that showProgressDialog and dismissProgressDialog always have an
     * instance. It is shown while a login request runs and dismissed by either callback or by
     * onDestroy.
     */
    ProgressDialog progressDialog;
    TextInputLayout txtInputUserId, txtInputPwd;
    EditText editTextUserID, editTextPassword;
    AppCompatCheckBox checkBoxTermsCondition;
    SharedPreferences sharedPreferences;
    /**
     * A single editor is reused for every preference write in this class. Each write is followed
     * by commit or apply, otherwise the value would stay pending.
     */
    SharedPreferences.Editor sharedPreferencesEditor;

    /**
     * Tag handed to switchContent when the terms web view is pushed onto the back stack.
     */
    final String loginAnimationTag = "CgWebViewFragment-Animation";
    /**
     * Set only when the host is CgPreLoginMarketActivity, so it stays null under any other host.
     * The terms branch of onClick dereferences it.
     */
    CgPreLoginMarketActivity preLoginActivity;
    // views for toolbar storage in this class
    Toolbar toolbar;
    /**
     * These belong to the host activity's layout, not this fragment's view. They are looked up in
     * initializeComponents only for a CgPreLoginMarketActivity host, which is the same check
     * onResume and onPause make before using them.
     */
    DrawerLayout drawer;
    LinearLayout loginToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the global logged-in flag each time the fragment is created, so other screens
        // treat the user as logged out while login is on screen.
        CgConstants.isUserLoggedIn = false;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity());
        sharedPreferencesEditor = sharedPreferences.edit();
        // Only emptiness matters here. For example, a stored "guest" gives true, while a missing
        // key falls back to "" and gives false.
        isGuestLogin = !TextUtils.isEmpty(sharedPreferences.getString("GUEST_USER",""));
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.stringPleasewait));

        // Arguments are optional. Without them isDiffUserLogin keeps its default of false.
        Bundle bundleData = getArguments();
        if (bundleData != null) {
            isDiffUserLogin = bundleData.getBoolean("IsDiffUserLogin", false);
        }
        }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after a
     * configuration change or process death.
     */
    public CgLoginFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(
                R.layout.fb_fragment_login_new, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here rather than in onCreateView so that the view is fully created
        // before listeners are attached.
        initializeComponents(view);

    }

    private void initializeComponents(View view) {
        // The toolbar and drawer lookups run only for the pre-login host. The toolbar views are
        // read from the activity, because they live outside this fragment's layout.
        if (getActivity() instanceof CgPreLoginMarketActivity) {
            preLoginActivity = (CgPreLoginMarketActivity) getActivity();
            toolbar = getActivity().findViewById(R.id.toolbar_prelogin_market_activity);
            drawer = getActivity().findViewById(R.id.drawer_layout);
            loginToolbar = getActivity().findViewById(R.id.loginToolbar);
        }

        tvTermsAndConditions = view.findViewById(R.id.txt_terms_condidtion);
        buttonLogin = view.findViewById(R.id.btn_login);
        buttonSignUp = view.findViewById(R.id.btn_sign_up);

        tvErrorMessage = view.findViewById(R.id.tv_error_message);

        txtInputUserId = view.findViewById(R.id.txt_ip_name);
        txtInputPwd = view.findViewById(R.id.txt_ip_password);
        // The inline error starts hidden and is shown only when the server returns a login
        // message.
        tvErrorMessage.setVisibility(View.GONE);
        buttonForgotUserID = view.findViewById(R.id.btn_forgot_user_id);
        buttonForgotPassword = view.findViewById(R.id.btn_forgot_password);

        editTextUserID = view.findViewById(R.id.etxt_user_id);
        editTextPassword = view.findViewById(R.id.etxt_password);
        checkBoxTermsCondition = view.findViewById(R.id.chk_terms_condition);

        loginAsGuestBtn = view.findViewById(R.id.btn_guest_user);
        loginAsGuestBtn.setOnClickListener(this);
        // One watcher serves both fields. Typing in either field clears both field errors and the
        // server message.
        editTextUserID.addTextChangedListener(inputTextWatcher);
        editTextPassword.addTextChangedListener(inputTextWatcher);
        // A returning guest sees a different label, and sign-up is hidden because the guest button
        // goes straight into the app.
        if (isGuestLogin){
            loginAsGuestBtn.setText("Try the app");
            buttonSignUp.setVisibility(View.GONE);
        }

        tvTermsAndConditions.setOnClickListener(this);
        buttonLogin.setOnClickListener(this);
        buttonSignUp.setOnClickListener(this);
        buttonForgotPassword.setOnClickListener(this);
        buttonForgotUserID.setOnClickListener(this);
        checkBoxTermsCondition.setOnCheckedChangeListener(this);

        // Restores the stored acceptance and defaults to true when nothing is stored. The listener
        // is already attached, so a change to checked here runs onCheckedChanged and writes true
        // back.
        checkBoxTermsCondition.setChecked(sharedPreferences.getBoolean("TermsAndConditions", true));

        // The keyboard's Done action on the password field runs the same path as tapping the login
        // button. Returning false lets the default editor action run as well.
        editTextPassword.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                buttonLogin.performClick();
            }
            return false;
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean value) {
        // Only a checked state is written. Unchecking the box writes nothing, so the stored flag
        // keeps its previous value.
        if (compoundButton.getId() == R.id.chk_terms_condition) {
            if (value) {

                sharedPreferencesEditor.putBoolean("TermsAndConditions", true);
                // commit writes synchronously, so the flag is on disk before initializeComponents
                // can read it again.
                sharedPreferencesEditor.commit();
            }
        }

    }

    /**
     * Does nothing for a null context or for any host other than CgPreLoginMarketActivity.
     * Otherwise it delegates to the host's switchContent with the given tag and back-stack choice.
     */
    public void switchFragment(Context context, Fragment fragment, String tag, boolean fragmentToStack) {
        if (context == null)
            return;

        if (context instanceof CgPreLoginMarketActivity) {
            CgPreLoginMarketActivity preLoginMarketActivity = (CgPreLoginMarketActivity) context;
            preLoginMarketActivity.switchContent(fragment, tag, fragmentToStack);
        }
    }

    @Override
    public void onClick(View view) {
        // Click handlers below need the host activity. A click that arrives after detach is
        // ignored.
        if (getActivity() == null) return;
        int id = view.getId();
        if (id == R.id.txt_terms_condidtion) {
            // Pushes the terms page onto the back stack through the preLoginActivity field, which
            // is set only for a CgPreLoginMarketActivity host.
            preLoginActivity.switchContent(CgWebViewFragment.newInstance("https://www.broker.example/dynami/t&c.html", getActivity().getResources().getString(R.string.terms_and_conditions)), loginAnimationTag, true);
        } else if (id == R.id.btn_sign_up) {
            // Builds the open-account URL for the login-page button, opens it in a Chrome custom
            // tab, then records the click.
            String pre_login_url = CgUtils.getOpenAccountURLPreLogin("LoginPageButton", requireActivity());
            CgUtils.openChromeCustomTab(getActivity(), pre_login_url);
            EventTracking.INSTANCE.sendOpenAccountLoginClick(getActivity(), "LOGIN SCREEN");
        } else if (id == R.id.btn_login) {
            // Any earlier server message is hidden before local validation runs again.
            tvErrorMessage.setVisibility(View.GONE);
            if (validateLoginInput()) {
                if (CgUtils.checkInternetConenction(getActivity())) {
                    // Validation checks the untrimmed text, while the trimmed values are what get
                    // sent.
                    callLoginAPI(editTextUserID.getText().toString().trim(), editTextPassword.getText().toString().trim());
                } else {
                    CgUtils.showErrorSnackBar(getActivity(), getString(R.string.str_no_internet));
                }
                // The keyboard is hidden once validation passes, whether or not the device is
                // online.
                CgUtils.hiddenKeyboard(getActivity());
            }
        } else if (id == R.id.btn_forgot_user_id) {
            showRecoverUserIdDialog();
        } else if (id == R.id.btn_forgot_password) {
            // The reset screen needs a user ID. Without one, the field error is shown and no
            // navigation happens.
            if (TextUtils.isEmpty(editTextUserID.getText().toString())) {
                txtInputUserId.setError(getString(R.string.please_enter_user_id));
            } else {
                // The reset fragment receives IsFromForgotPassword=true and the user ID exactly as
                // typed, without trimming.
                Fragment resetFragment = ResetCredentialsFragment.Companion.getInstance();
                Bundle bundle = new Bundle();
                bundle.putBoolean("IsFromForgotPassword", true);
                bundle.putString(CgUtils.USER_ID, editTextUserID.getText().toString());
                resetFragment.setArguments(bundle);
                ((CgPreLoginMarketActivity) getActivity()).switchContent(resetFragment, "ResetCredentialsFragment", true);
            }
        }else if (id == R.id.btn_guest_user) {
            // A user who is not yet a guest goes to guest sign-up. An existing guest enters the
            // app with the welcome-guest text as the toast token.
            if (!isGuestLogin) {
                ((CgPreLoginMarketActivity) getActivity()).switchContent(GuestLoginFragment.getInstance(),"GuestLoginFragment",true);
                EventTracking.INSTANCE.sendSignUpAsGuestClick(getActivity(), "LOGIN SCREEN");
            }else  callMainActivity(getString(R.string.str_welcome_guest));
        }
    }

    /**
     * Opens MainActivity with token stored under CgUtils.loginToast and finishes the host so Back
     * does not return to login. The fragment arguments are forwarded only when they carry
     * IS_NOTIFICATION_CLICKED or DEEP_LINK_VALUE.
     */
    private void callMainActivity(String token) {
        Bundle bundleData =getArguments();
        if (getActivity() != null) {
            if (getActivity() instanceof CgPreLoginMarketActivity) {
                ((CgPreLoginMarketActivity) getActivity()).checkForWalkThrough(true);
            }
            Intent mainIntent = new Intent(getContext(), MainActivity.class);
            mainIntent.putExtra(CgUtils.loginToast, token);
            // The whole arguments bundle is copied, so keys added by checkForOTPScreen also reach
            // MainActivity whenever a notification or deep-link key is present.
            if (bundleData != null && (bundleData.containsKey("IS_NOTIFICATION_CLICKED") || bundleData.containsKey("DEEP_LINK_VALUE"))) {
                mainIntent.putExtras(bundleData);
            }
            startActivity(mainIntent);
            getActivity().finish();
        } else {
            preLoginActivity.checkForWalkThrough(true);
            Intent mainIntent = new Intent(getContext(), MainActivity.class);
            mainIntent.putExtra(CgUtils.loginToast, token);
            if (bundleData != null && (bundleData.containsKey("IS_NOTIFICATION_CLICKED") || bundleData.containsKey("DEEP_LINK_VALUE"))) {
                mainIntent.putExtras(bundleData);
            }
            startActivity(mainIntent);
            getActivity().finish();
        }
    }


    /**
     * The callback returns false from onCreateActionMode, which stops the cut, copy and paste bar
     * from starting. Disabling long click and text selection removes the other ways into
     * selection.
     */
    private void disableEdittextSelected(EditText editText) {
        editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }

        });
        editText.setLongClickable(false);
        editText.setTextIsSelectable(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the progress dialog's window from outliving the activity it was
        // created for.
        dismissProgressDialog();
    }

    /**
     * Shows the dialog only while attached and only if it is not already visible, so repeated
     * calls have no extra effect.
     */
    private void showProgressDialog() {
        if (getActivity() != null && !isDetached()) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    private void dismissProgressDialog() {
        // The null check covers a call made before onCreate created the dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Sends one login request. The button is disabled and the progress dialog shown first, and
     * both callbacks restore them before handling the outcome.
     */
    void callLoginAPI(final String userId, String password) {
        String deviceRegId;
        if (getActivity() == null) return;

        // With the button disabled, a second tap or Done action cannot queue a duplicate request
        // while this one is in flight.
        disableLoginButton();
        showProgressDialog();

        // Falls back to an empty string when no device registration id has been stored.
        deviceRegId = sharedPreferences.getString(CgUtils.DEVICE_REG_ID, "");
        // Only the password is encrypted. The user ID travels as given.
        String encryptedPwd = LoginEncryptorUtils.Companion.encrypt(password);
        String grantType = "PASSWORD";
        // Arguments are positional, so their order must match LoginRequestData's constructor. The
        // password grant type and the "REGISTER" value are fixed here.
        LoginRequestData loginRequestData = new LoginRequestData(userId, grantType, encryptedPwd, "REGISTER", "", "MOBILEAPI", CgUtils.generateUDID(requireActivity()), "6009768", Build.VERSION.RELEASE, "", deviceRegId, CgUtils.getDeviceDetails(), "", "Android");
        VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getRestLoginRequest(loginRequestData, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Button and dialog are restored before parsing, so a parse exception still
                    // leaves the screen usable.
                    enableLoginButton();
                    dismissProgressDialog();
                    CgUtils.showLog(TAG, "Response: " + response);
                    if (!TextUtils.isEmpty(response)) {
                        Gson gson = new Gson();
                        LoginRegisterResponse loginResponse = gson.fromJson(response, LoginRegisterResponse.class);
                        // Anything other than the SUCCESS label, or a null mcg_data, falls through
                        // with no message shown.
                        if (loginResponse.getStatus() == CgConstants.MCG_RESPONSE.SUCCESS.label) {
                            if (loginResponse.getMcg_data() != null) {
                                LoginRegisterResponse.Data mcgDataLogin = loginResponse.getMcg_data();
                                // Only code s-101 continues to the validation step. Any other code
                                // shows the server's message, if present, in the inline error
                                // view.
                                if ("s-101".equalsIgnoreCase(mcgDataLogin.getCode())) {
                                    checkForOTPScreen(loginResponse);
                                    CgUtils.showLog(TAG, "Success: " + response);
                                } else {
                                    String msg = mcgDataLogin.getMessage();
                                    if (msg != null) {
                                        tvErrorMessage.setVisibility(View.VISIBLE);
                                        tvErrorMessage.setText(msg);
                                        // A message containing "expired" marks the user logged out
                                        // and shows a dialog. Its callback clears the password
                                        // field, hides the error and opens the change-password
                                        // dialog for the same userId.
                                        if (msg.contains("expired")) {
                                            sharedPreferencesEditor.putBoolean(CgConstants.IS_LOGGED_OUT, true).apply();
                                            new DialogUtil().showDialogWithCallback(getActivity(), null, "Password Expired!", msg, (o, i, o2) -> {
                                                editTextPassword.setText("");
                                                tvErrorMessage.setVisibility(View.GONE);
                                                showChangePasswordDialog(userId);
                                            });
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // An empty body counts as a failed login: a could-not-connect snackbar is
                        // shown and the failure is tracked.
                        dismissProgressDialog();
                        if (getActivity() != null)
                            CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.str_could_not_connect));
                        EventTracking.INSTANCE.sendLoginButtonClick(getActivity(), "LOGIN DIALOG", false);
                        EventTracking.INSTANCE.sendFirebaseExceptionTracking("Login failure empty");
                    }
                } catch (Exception e) {
                    // Parse errors, such as a body that is not JSON, end here. They are reported
                    // with their message and nothing is shown to the user.
                    e.printStackTrace();
                    EventTracking.INSTANCE.sendFirebaseExceptionTracking("Login failure Exception " + e.getMessage());

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors restore the button and dialog, show a
                // trouble-connecting snackbar and record a failed login.
                CgUtils.showLog(TAG, "VolleyError " + error);
                try {
                    enableLoginButton();
                    dismissProgressDialog();
                    if (getActivity() != null)
                        CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.str_trouble_connect_server));
                    EventTracking.INSTANCE.sendLoginButtonClick(getActivity(), "LOGIN DIALOG", false);
                    EventTracking.INSTANCE.sendFirebaseExceptionTracking("Login Error " + error.getMessage());
                } catch (IllegalArgumentException e) {
                    // An IllegalArgumentException raised by the code above still records the
                    // failed click, but no error message is tracked.
                    EventTracking.INSTANCE.sendLoginButtonClick(getActivity(), "LOGIN DIALOG", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }), TAG);
    }

    void disableLoginButton() {
        // Does nothing before the view is bound or after detach, because the drawable lookup needs
        // the activity.
        if (buttonLogin == null || getActivity() == null) return;
        buttonLogin.setEnabled(false);
        buttonLogin.setClickable(false);
        // The gray background is the visual cue that the button is disabled. enableLoginButton
        // swaps it back.
        buttonLogin.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_button_gray));
    }

    void enableLoginButton() {
        // Mirrors disableLoginButton with the same guard, restoring the enabled state and the
        // normal background.
        if (buttonLogin == null || getActivity() == null) return;
        buttonLogin.setEnabled(true);
        buttonLogin.setClickable(true);
        buttonLogin.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_button));
    }

    private void checkForOTPScreen(LoginRegisterResponse loginResponse) {
        if (loginResponse != null) {
            // The caller has already checked that mcg_data is non-null, so only its nested data is
            // read here.
            LoginRegisterResponse.Data.Data_2 data = loginResponse.getMcg_data().getData();

            String uName = editTextUserID.getText().toString().trim();
            // Reuses the fragment's own arguments when present, so notification or deep-link
            // extras travel on to the validation fragment.
            Bundle bundle = getArguments();
            if (bundle == null) {
                bundle = new Bundle();
            }
            // The user ID is trimmed and upper-cased, so " ab12 " becomes "AB12".
            bundle.putString("uname", uName.toUpperCase());
            bundle.putBoolean("fingerprint_enabled", data.getFingerprint_enabled());
            bundle.putBoolean("mpin_enabled", data.getMpin_enabled());
            bundle.putString("register_token", data.getRegister_token());
            bundle.putString("from", "Login-Screen");
            // The validation fragment is shown through the child fragment manager, tying it to
            // this fragment's lifecycle.
            CgUtils.showValidateLoginFragment(getChildFragmentManager(), bundle);

        }
    }

    /**
     * Checks run in order and the first failure wins. For example, a filled user ID with password
     * "12345" fails the six-character check, and the terms box is never looked at.
     */
    private boolean validateLoginInput() {
        if (TextUtils.isEmpty(editTextUserID.getText().toString())) {
            txtInputUserId.setError(getString(R.string.please_enter_user_id));
            return false;
        } else if (TextUtils.isEmpty(editTextPassword.getText().toString())) {
            txtInputPwd.setError(getString(R.string.please_enter_password));
            return false;
        } else if (editTextPassword.getText().toString().length() < 6) {
            txtInputPwd.setError(getString(R.string.please_enter_digit_code));
            return false;
        } else if (!checkBoxTermsCondition.isChecked()) {
            // Unlike the field checks, a missing terms acceptance is reported in a snackbar rather
            // than on a text field.
            CgUtils.showSnackBar(getActivity(), getActivity().getResources().getString(R.string.accept_terms_conditions));
            return false;
        }

        return true;
    }


    /**
     * Builds a full-screen change-password dialog with the old-password field shown. Save
     * validates the input, then sends uName with the new and old passwords, hiding the Save button
     * until a response or error arrives.
     */
    private void showChangePasswordDialog(String uName) {
        if (getActivity() == null) return;

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.fullscreen_dialog);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.change_password_dialog, null, false);

        dialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = dialogBuilder.create();

        // The animation is set only when the dialog has a window.
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        final TextView tvChangePwdErrorMsg = dialogView.findViewById(R.id.tv_error_msg);
        final EditText edtxtNewPwd = dialogView.findViewById(R.id.ed_tx_new_pswd);
        final EditText edtxtOldPwd = dialogView.findViewById(R.id.ed_tx_old_pswd);
        final EditText edtxtConfirmPwd = dialogView.findViewById(R.id.ed_tx_confirm_pswd);
        TextInputLayout txtInputOldPwd = dialogView.findViewById(R.id.txt_input_oldpass);
        Button btnSave = dialogView.findViewById(R.id.btn_save);
        AppCompatImageView btnClose = dialogView.findViewById(R.id.btn_cancel);

        btnClose.setOnClickListener(view -> alertDialog.cancel());
        txtInputOldPwd.setVisibility(View.VISIBLE);
        btnSave.setOnClickListener(view -> {
            String old_pswd = edtxtOldPwd.getText().toString().trim();
            String new_pswd = edtxtNewPwd.getText().toString().trim();
            String confirm_pswd = edtxtConfirmPwd.getText().toString().trim();
            tvChangePwdErrorMsg.setVisibility(View.GONE);
            if (getActivity() == null) return;

            if (isValidChangePasswordInput(old_pswd, new_pswd, confirm_pswd, tvChangePwdErrorMsg, uName)) {

                // Hiding Save blocks repeat taps while the request runs. Both callbacks show it
                // again.
                btnSave.setVisibility(View.GONE);
                VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getRestChangePwdRequest(uName, new_pswd, old_pswd, response -> {
                    try {
                        btnSave.setVisibility(View.VISIBLE);
                        CgUtils.showLog(TAG, "Change Password response" + response);
                        Gson gson = new Gson();
                        BaseRestResponse baseResponse = gson.fromJson(response, BaseRestResponse.class);

                        // Both status 200 and a non-null code are required. Any other reply leaves
                        // the dialog open and shows nothing.
                        if (baseResponse.getStatus() == 200 && baseResponse.getMcg_data() != null && baseResponse.getMcg_data().getCode() != null) {
                            // On the success code the server message is toasted and the user is
                            // asked to log in again. Any other code toasts the server message and
                            // keeps the dialog open.
                            if (baseResponse.getMcg_data().getCode().equalsIgnoreCase(CgConstants.ODIN_RESPONSE.SUCCESS.code)) {

                                CgUtils.showToast(requireActivity(), baseResponse.getMcg_data().getMessage());
                                CgUtils.showSnackBar(getActivity(), "Please login with new Password.");
                                if (alertDialog != null) {
                                    // Dismisses only a visible dialog whose activity is not
                                    // finishing.
                                    if (alertDialog.isShowing() && !getActivity().isFinishing()) {
                                        alertDialog.dismiss();
                                    }
                                }
                            } else {
                                CgUtils.showToast(requireActivity(), baseResponse.getMcg_data().getMessage());
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, error -> {
                    if (btnSave != null) btnSave.setVisibility(View.VISIBLE);
                    CgUtils.showLog(TAG, "error " + error);
                    if (getActivity() != null)
                        CgUtils.showSnackBar(getActivity(), getString(R.string.stringServerConnFailure));
                }), TAG);
            }

        });



        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * Checks run in order and the first failure sets the message. For example, old "abc123" with
     * new and confirm both "abc123" passes the empty, match and 6 to 12 length checks, then fails
     * on old equals new.
     */
    private boolean isValidChangePasswordInput(String oldPwd, String newPwd, String confirmPwd, TextView passwordError, String uName) {
        boolean isValidInput = true;
        if (oldPwd.equals("")) {
            passwordError.setVisibility(View.VISIBLE);
            passwordError.setText(getString(R.string.enter_old_pwd));
            isValidInput = false;
        } else if (newPwd.equals("")) {
            passwordError.setVisibility(View.VISIBLE);
            passwordError.setText(getString(R.string.enter_new_pwd));
            isValidInput = false;
        } else if (confirmPwd.equals("")) {
            passwordError.setVisibility(View.VISIBLE);
            passwordError.setText(getString(R.string.enter_confirm_pwd));
            isValidInput = false;
        } else if (!newPwd.equals(confirmPwd)) {
            passwordError.setVisibility(View.VISIBLE);
            passwordError.setText(getString(R.string.new_confirm_not_match));
            isValidInput = false;
        } else if (newPwd.length() < 6 || newPwd.length() > 12) {
            passwordError.setVisibility(View.VISIBLE);
            passwordError.setText(getString(R.string.please_enter_digit_code));
            isValidInput = false;
        } else if (oldPwd.equals(newPwd)) {
            passwordError.setVisibility(View.VISIBLE);
            passwordError.setText(getString(R.string.new_old_match));
            isValidInput = false;
        } else if (newPwd.contentEquals(uName)) {
            passwordError.setVisibility(View.VISIBLE);
            passwordError.setText(getString(R.string.user_id_same_as_password));
            isValidInput = false;
        } else {
            // A true result from validateIsPasswordAlphanumeric rejects the password with the
            // password_alphanumeric message.
            if (CgUtils.validateIsPasswordAlphanumeric(newPwd)) {
                passwordError.setVisibility(View.VISIBLE);
                passwordError.setText(getString(R.string.password_alphanumeric));
                isValidInput = false;
            }
        }

        return isValidInput;
    }

    /**
     * Dialog that recovers a user ID from PAN and date of birth. Only the encrypted PAN is sent.
     * The date of birth is compared locally against the first record returned, and a match fills
     * the user ID field.
     */
    private void showRecoverUserIdDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.fb_recover_user_id_dialog, null, false);
        dialogBuilder.setView(dialogView);

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

        EditText edtxtPan = dialogView.findViewById(R.id.etxt_pan);
        EditText edtxtDob = dialogView.findViewById(R.id.etxt_dob);

        Button btnClose = dialogView.findViewById(R.id.btn_cancel);
        Button btnVerify = dialogView.findViewById(R.id.btn_verify);
        TextView btnDone = dialogView.findViewById(R.id.tvErrorMsg);

        btnClose.setOnClickListener(view -> {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        });

        btnVerify.setOnClickListener(view -> {
            btnDone.setVisibility(View.GONE);
            String pan = edtxtPan.getText().toString().trim();
            String _dob = edtxtDob.getText().toString().trim();
            String forgetUserIdDob = _dob;
            try {
                // The entered date is converted from the verify format to the format used for
                // comparison. If parsing fails, the raw text is kept and compared as typed.
                Date verifyResponseDate = CgUtils.verifyDobDateFormat.parse(_dob);
                forgetUserIdDob = CgUtils.forgetUserIdDateFormatter.format(verifyResponseDate);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // PAN is checked before date of birth, and only one message shows at a time.
            if (TextUtils.isEmpty(pan)) {
                btnDone.setVisibility(View.VISIBLE);
                btnDone.setText(getString(R.string.please_enter_pan));
            } else if (TextUtils.isEmpty(_dob)) {
                btnDone.setVisibility(View.VISIBLE);
                btnDone.setText(getString(R.string.please_select_dob));
            } else {


                String finalForgetUserIdDob = forgetUserIdDob;
                // The date of birth is not sent. finalForgetUserIdDob captures it so the response
                // handler can compare it locally.
                VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.callForgotUserId(LoginEncryptorUtils.Companion.encrypt(pan), response -> {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("mcg_data")) {
                            JSONObject mcg_data = jsonObject.getJSONObject("mcg_data");
                            // Any server message is shown in a long snackbar, even when the lookup
                            // also succeeds.
                            if (mcg_data.has("message")) {
                                if (getActivity() != null)
                                    CgUtils.showSnackBarLong(getActivity(), mcg_data.getString("message"));
                            }
                            // A reply with an errors key, or with status "error", also puts the
                            // message into the dialog's error view.
                            if ((mcg_data.has("errors") || mcg_data.has("status") && mcg_data.get("status").equals("error"))
                                    && getActivity() != null) {
                                btnDone.setVisibility(View.VISIBLE);
                                btnDone.setText(mcg_data.getString("message"));
                            }

                            if (mcg_data.has("data")) {
                                JSONArray jsonArray = mcg_data.getJSONArray("data");
                                // Only the first record is used. An empty array leaves the dialog
                                // open with no further message.
                                if (jsonArray.length() > 0) {
                                    JSONObject obj = jsonArray.getJSONObject(0);
                                    String responseDob = obj.getString("dob");
                                    // A matching date closes the dialog and fills the login field
                                    // with the returned user_id. A mismatch shows the
                                    // incorrect-date message instead.
                                    if (responseDob.equals(finalForgetUserIdDob)) {
                                        String userPanId = obj.getString("user_id");
                                        if (alertDialog != null) {
                                            alertDialog.dismiss();
                                        }
                                        editTextUserID.setText(userPanId);
                                    } else {
                                        btnDone.setVisibility(View.VISIBLE);
                                        btnDone.setText(getString(R.string.incorrect_dob));

                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, error -> {
                    // A network error closes the dialog and shows a snackbar.
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    CgUtils.showLog(TAG, "error " + error);
                    if (getActivity() != null)
                        CgUtils.showSnackBar(getActivity(), getString(R.string.str_some_thing_wrong));
                }), TAG);

            }
        });
        alertDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen hands the host activity its normal toolbar back: the drawer is
        // unlocked, the login bar hidden, and the main toolbar shown with the login title and
        // logo.
        if (getActivity() instanceof CgPreLoginMarketActivity) {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            loginToolbar.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setTitle(getResources().getString(R.string.login_title));
            toolbar.setNavigationIcon(R.drawable.religare_nav_bar_small_logo);
        }
        // The keyboard is hidden on every pause, whatever the host.
        CgUtils.hiddenKeyboard(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reverses onPause: the main toolbar is hidden and the login bar is shown, and tapping the
        // login bar toggles the drawer.
        if (getActivity() instanceof CgPreLoginMarketActivity) {

            toolbar.setVisibility(View.GONE);
            loginToolbar.setVisibility(View.VISIBLE);
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            loginToolbar.setOnClickListener(view -> {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
            });
        }
        // isLogin is reset to false on every resume. apply writes it in the background.
        sharedPreferencesEditor.putBoolean("isLogin", false);
        sharedPreferencesEditor.apply();
        // Records globally that the login screen is the one on top.
        CgUtils.currentFragment = FragmentEnum.LOGIN_FRAGMENT;
    }

    /**
     * Only onTextChanged does work. It clears both field errors and hides the server message on
     * any edit.
     */
    private final TextWatcher inputTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            txtInputUserId.setError(null);
            txtInputPwd.setError(null);
            tvErrorMessage.setVisibility(View.GONE);
        }

        public void afterTextChanged(Editable s) {
        }
    };
}
