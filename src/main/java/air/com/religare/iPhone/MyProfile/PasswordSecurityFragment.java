/*
 * Lets a signed-in user change their password. onCreate reads the client id from default shared
 * preferences under "uname" and prepares a progress dialog that can't be cancelled. onViewCreated
 * wires up the three password fields and the save and cancel buttons. Save runs a chain of local
 * checks that stops at the first failure and shows that failure's message in one shared error
 * view. Only when every check passes is the change request queued through Volley. A success code
 * from the server shows its message, then logs the user off and opens the pre-login screen.
 */
package air.com.religare.iPhone.MyProfile;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.model.BaseRestResponse;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

public class PasswordSecurityFragment extends Fragment implements View.OnClickListener {

    public static String TAG = "PasswordSecurityFragment";

    EditText oldPwdEditText, newPwdEditText, confirmPwdpanEditText;
    TextView errorTextView, tvUserName, tcUserId;
    Button saveButton, cancelButton;
    View topListMyProfileview;
    LinearLayout layoutProfile;
    SharedPreferences sharedPreferences;
    /**
     * Loaded in onCreate. It is sent with the change request, shown in the profile header and
     * compared against the new password.
     */
    String clientId = "";
    /**
     * Created in onCreate, so showProgressDialog and dismissProgressDialog depend on onCreate
     * having run first.
     */
    ProgressDialog progressDialog;

    public static PasswordSecurityFragment newInstance() {
        return new PasswordSecurityFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CgUtils.isDrawerOpen = false;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        clientId = sharedPreferences.getString("uname", "");
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.stringPleasewait));
        progressDialog.setCancelable(false);
    }

    public void dismissProgressDialog() {
        // Both callbacks dismiss here, and the dialog is only touched while it is showing and the
        // fragment is not detached.
        if (progressDialog.isShowing() && !isDetached()) {
            progressDialog.dismiss();
        }
    }

    public void showProgressDialog() {
        if (!progressDialog.isShowing() && !isDetached())
            progressDialog.show();
    }

    private void changePasswordAPI(final String oldPwd, final String newPassword) {
        showProgressDialog();
        // The generator takes the client id, then the new password, then the old one. The request
        // is queued under TAG.
        VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(
                CgWebRequestGenerator.getRestChangePwdRequest(clientId, newPassword, oldPwd,
                        response -> {
                            dismissProgressDialog();
                            CgUtils.showLog(TAG, "Log off response" + response);
                            // The body is parsed with Gson. Only status 200 with a non-null
                            // mcg_data goes any further; any other response ends here once the
                            // dialog is dismissed.
                            BaseRestResponse mLogoffResponseData = new Gson().fromJson(response, BaseRestResponse.class);
                            if (mLogoffResponseData.getStatus() == 200) {
                                if (mLogoffResponseData.getMcg_data() != null) {
                                    // Compared case-insensitively with the SUCCESS code constant.
                                    // Any other code shows the server's message and keeps the user
                                    // on this screen.
                                    if (mLogoffResponseData.getMcg_data().getCode().equalsIgnoreCase(CgConstants.ODIN_RESPONSE.SUCCESS.code)) {
                                        CgUtils.showToast(requireActivity(), mLogoffResponseData.getMcg_data().getMessage());
                                        // The order is toast, then the log-off call with the
                                        // application context, then the pre-login screen opened
                                        // with an empty string and these preferences.
                                        CgUtils.callLogOffApi(getActivity().getApplicationContext());
                                        CgUtils.callPreLoginActivity(getActivity(), "", sharedPreferences);
                                    } else {
                                        //show failure message in toast
                                        CgUtils.showToast(requireActivity(), mLogoffResponseData.getMcg_data().getMessage());
                                    }
                                }
                            }
                        },
                        error -> {
                            dismissProgressDialog();
                            CgUtils.showLog(TAG, "error " + error);
                            // The error callback can arrive after the fragment has left its
                            // activity, so the snack bar is shown only while an activity is
                            // attached.
                            if (getActivity() != null) {
                                CgUtils.showSnackBar(getActivity(), getString(R.string.stringServerConnFailure));
                            }
                        }), TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_password_security, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViews(view);
    }

    private void setUpViews(View view) {
        topListMyProfileview = view.findViewById(R.id.top_list_my_profile_view);
        errorTextView = view.findViewById(R.id.tv_error_msg);
        oldPwdEditText = view.findViewById(R.id.ed_tx_old_pswd);
        newPwdEditText = view.findViewById(R.id.ed_tx_new_pswd);
        confirmPwdpanEditText = view.findViewById(R.id.ed_tx_confirm_pswd);
        layoutProfile = view.findViewById(R.id.include_profile);
        tvUserName = layoutProfile.findViewById(R.id.tv_profile_user_name);
        tcUserId = layoutProfile.findViewById(R.id.tv_profile_user_id);

        saveButton = view.findViewById(R.id.btn_save);
        cancelButton = view.findViewById(R.id.btn_cancel);
        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // The key is read exactly as spelled, "uesrFullName". It yields an empty name when the key
        // is absent.
        tvUserName.setText(sharedPreferences.getString("uesrFullName", ""));
        tcUserId.setText(clientId);

        // Clicking any of the three fields hides the previous validation message.
        hideErrorText(oldPwdEditText);
        hideErrorText(newPwdEditText);
        hideErrorText(confirmPwdpanEditText);
    }

    private void hideErrorText(EditText editTextEquity) {
        // Reacts to clicks only. Focus changes and typing don't hide the message.
        editTextEquity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorTextView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the shared toolbar is set again each time this screen
        // returns to the front after another fragment changed it.
        MainActivity.mainTitleTextView.setText(getString(R.string.str_my_profile_change_password_title));
        MainActivity.imgHamburger.setVisibility(View.INVISIBLE);
        MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button);
        if (getActivity() != null) {
            ((MainActivity) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                String oldPwd = oldPwdEditText.getText().toString();
                String newPwd = newPwdEditText.getText().toString();
                String confmPwd = confirmPwdpanEditText.getText().toString();
                // The checks run in this order: old password empty, new password empty,
                // confirmation empty, new and confirmation differ, length, same as old, equals the
                // client id, then the CgUtils check. Only the first failure is reported.
                if (oldPwd.equals("")) {
                    errorTextView.setVisibility(View.VISIBLE);
                    errorTextView.setText(getString(R.string.enter_old_pwd));

                } else if (newPwd.equals("")) {
                    errorTextView.setVisibility(View.VISIBLE);
                    errorTextView.setText(getString(R.string.enter_new_pwd));

                } else if (confmPwd.equals("")) {
                    errorTextView.setVisibility(View.VISIBLE);
                    errorTextView.setText(getString(R.string.enter_confirm_pwd));
                } else if (!newPwd.equals(confmPwd)) {
                    errorTextView.setVisibility(View.VISIBLE);
                    errorTextView.setText(getString(R.string.new_confirm_not_match));

                } else if (newPwd.length() < 6 || newPwd.length() > 12) {
                    errorTextView.setVisibility(View.VISIBLE);
                    errorTextView.setText(getString(R.string.please_enter_digit_code));

                } else if (oldPwd.equals(newPwd)) {
                    errorTextView.setVisibility(View.VISIBLE);
                    errorTextView.setText(getString(R.string.new_old_match));

                } else if (newPwd.contentEquals(clientId)) {
                    errorTextView.setVisibility(View.VISIBLE);
                    errorTextView.setText(getString(R.string.user_id_same_as_password));
                } else if (CgUtils.validateIsPasswordAlphanumeric(newPwd)) {
                    errorTextView.setVisibility(View.VISIBLE);
                    errorTextView.setText(getString(R.string.password_alphanumeric));
                } else {
                    // The message is hidden before sending, so an earlier error is not left on
                    // screen while the request runs.
                    errorTextView.setVisibility(View.GONE);
                    changePasswordAPI(oldPwd, newPwd);
                }
                break;
            case R.id.btn_cancel:
                // Cancel pops the parent fragment manager's back stack without sending anything.
                getParentFragmentManager().popBackStack();
                break;
        }
    }
}
