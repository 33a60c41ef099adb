/*
 * Collects an amount and a payment route from the user and starts a UPI payment through the PayU
 * UPI SDK. A tap on any app row or on the pay button goes to setUpPayUData, which builds the SDK
 * callback, checks the amount and fills a payment-params object. It then asks the server for a
 * hash and a transaction id. Only a reply with code 200 leads on to callPayUSDK, which picks the
 * target app or VPA mode from the tapped view and hands the generated post data to the SDK. The
 * SDK's success callback and most of its failure outcomes replace this screen with a status
 * fragment. The tapped view, the params object and the callback live in fields that these
 * asynchronous steps share.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.payu;

import air.com.religare.iPhone.EventTracking;
import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.room.entities.UPIBankEntity;
import air.com.religare.iPhone.cloudganga.room.repositories.UPIBankInfoRepository;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.markets.MarketUtils;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.payu.upisdk.Upi;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.generatepostdata.PaymentParamsUpiSdk;
import com.payu.upisdk.generatepostdata.PostDataGenerate;
import com.payu.upisdk.upi.IValidityCheck;

import java.util.List;

import org.json.JSONObject;

public class UpiPayUFragment extends Fragment {
  private static final String TAG = "UpiPayUFragment";

  private EditText etAmount, etEnterVPA;
  /**
   * selectedView holds the view that started the current attempt, and callPayUSDK reads its id
   * after the server replies to decide the app or the mode.
   */
  private View fragmentView, selectedView;
  Button btnPay;
  LinearLayout llGpay, llMorePay, llPayTm, llPhonePe;
  String email = "noreply@xyz.com";
  PayUUPICallback payUUpiSdkCallbackUpiSdk;
  PaymentParamsUpiSdk mPaymentParamsUpiSdk;
  String postDataFromUpiSdk;
  /**
   * Filled from preferences in onCreate, this is sent as the hash request's client id, the payer's
   * first name and udf1.
   */
  String clientId = "";
  /**
   * These flags record the start state of the two collapsible sections, with the app list open and
   * the VPA input closed; each arrow tap flips its own flag.
   */
  private boolean isExpandedApps = true;
  private boolean isExpandedPayUpi = false;
  LinearLayout upiAppsListBox, upiInputBox;
  /**
   * Amounts below this are rejected in setUpPaymentParams before any params object is built; for
   * example, 49.99 is refused and 50 passes.
   */
  double MIN_UPI_TRANSFER = 50;
  String sessionId;
  ProgressDialog progressDialog;
  SharedPreferences sharedPreferences;

  UPIBankInfoRepository bankInfoRepository;
  List<UPIBankEntity> upiBankEntityList;
  /**
   * Set by the spinner listener, this stays null when no bank list was loaded, and in that case no
   * beneficiary account or bank code is sent.
   */
  UPIBankEntity currentSelectedBankEntity;
  String merchantKey = "YOUR_PAYU_MERCHANT_KEY";

  /**
   * These package names serve both to test whether each app is installed and to pin the SDK intent
   * to that app.
   */
  String phonePePackage = "com.phonepe.app";
  String gPayPackage = "com.google.android.apps.nbu.paisa.user";
  String payTmPackage = "net.one97.paytm";
  UpiConfig upiConfig;

  /**
   * The amount travels as a string argument, and initScreen pre-fills the amount field from it
   * unless it is empty or "0".
   */
  public static UpiPayUFragment getInstance(String amount) {
    UpiPayUFragment fragment = new UpiPayUFragment();
    Bundle b = new Bundle();
    b.putString("amount", amount);
    fragment.setArguments(b);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity());
    // Credentials are read once per fragment creation, and an absent key yields an empty string.
    clientId = sharedPreferences.getString("uname", "");
    sessionId = sharedPreferences.getString("access_token", "");

    // One non-cancelable dialog is reused. It is shown while the hash is requested and dismissed
    // on any server reply, before the SDK launch and on destroy.
    progressDialog = new ProgressDialog(requireActivity());
    progressDialog.setMessage(getString(R.string.stringPleasewait));
    progressDialog.setCancelable(false);
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle b) {
    fragmentView = inflater.inflate(R.layout.fragment_upi_pay_u, container, false);
    initScreen();
    return fragmentView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    dismissProgressDialog();
  }

  private void dismissProgressDialog() {
    // The dialog is dismissed only when it exists, is showing and the fragment is not detached.
    if (progressDialog != null && progressDialog.isShowing() && !isDetached()) {
      progressDialog.dismiss();
    }
  }

  private void initScreen() {
    etAmount = fragmentView.findViewById(R.id.amount);
    etEnterVPA = fragmentView.findViewById(R.id.etEnterVPA);
    llMorePay = fragmentView.findViewById(R.id.llMorePay);
    llGpay = fragmentView.findViewById(R.id.llGpay);
    llPayTm = fragmentView.findViewById(R.id.llPayTm);
    llPhonePe = fragmentView.findViewById(R.id.llPhonePe);
    btnPay = fragmentView.findViewById(R.id.btnPay);

    upiAppsListBox = fragmentView.findViewById(R.id.upiAppsListBox);
    upiInputBox = fragmentView.findViewById(R.id.upiInputBox);
    ImageView upiAppArrow = fragmentView.findViewById(R.id.upiAppArrow);
    ImageView upiAppsArrow = fragmentView.findViewById(R.id.upiAppsArrow);
    TextView upiNote = fragmentView.findViewById(R.id.upiNote);

    try {
      // Any exception while reading or formatting the argument is swallowed, which leaves the
      // amount field empty and lets the screen finish building.
      if (getArguments() != null && getArguments().containsKey("amount")) {
        String amount = getArguments().getString("amount", "0");
        if (!amount.isEmpty() && !amount.equalsIgnoreCase("0")) {
          etAmount.setText(String.valueOf(CgUtils.getDecimalFormattedValue(amount)));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    etAmount.requestFocus();
    // Each tap toggles the VPA input box and swaps the arrow between its close and open images to
    // match the new flag.
    upiAppArrow.setOnClickListener(
        view -> {
          isExpandedPayUpi = !isExpandedPayUpi;
          if (isExpandedPayUpi) {
            upiInputBox.setVisibility(View.VISIBLE);
            upiAppArrow.setImageResource(R.drawable.arrow_close);
          } else {
            upiInputBox.setVisibility(View.GONE);
            upiAppArrow.setImageResource(R.drawable.arrow_open);
          }
        });

    upiAppsArrow.setOnClickListener(
        view -> {
          isExpandedApps = !isExpandedApps;
          if (isExpandedApps) {
            upiAppsListBox.setVisibility(View.VISIBLE);
            upiAppsArrow.setImageResource(R.drawable.arrow_close);
          } else {
            upiAppsListBox.setVisibility(View.GONE);
            upiAppsArrow.setImageResource(R.drawable.arrow_open);
          }
        });

    SpannableString ss = new SpannableString("*Pay using selected bank only");
    // Only the leading asterisk (characters 0 to 1) is coloured red.
    ss.setSpan(new ForegroundColorSpan(0xFFFF0000), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    upiNote.setText(ss);

    // The bank list is loaded before the click handlers are set; with no saved banks the spinner
    // gets no adapter and the selected bank stays null.
    setUpBankList();

    // All five entry points share one handler, and the tapped one is told apart later by its view
    // id.
    llMorePay.setOnClickListener(this::setUpPayUData);
    llGpay.setOnClickListener(this::setUpPayUData);
    llPayTm.setOnClickListener(this::setUpPayUData);
    llPhonePe.setOnClickListener(this::setUpPayUData);
    btnPay.setOnClickListener(this::setUpPayUData);

    // Rows for apps that are not installed are hidden before the user can tap them.
    checkForAvailableUPIApps();
  }

  @Override
  public void onResume() {
    super.onResume();
    MainActivity.mainTitleTextView.setText(getString(R.string.add_funds));
  }

  private void setUpBankList() {
    bankInfoRepository = new UPIBankInfoRepository(getActivity());

    // An empty list shows a message and returns before any adapter or listener is attached.
    upiBankEntityList = bankInfoRepository.getAllBankList();
    if (upiBankEntityList.isEmpty()) {
      CgUtils.showSnackBar(requireActivity(), "No Bank Account details available.");
      return;
    }

    Spinner spinner = (Spinner) fragmentView.findViewById(R.id.bankSpinner);

    BankDetailsAdapter customAdapter =
        new BankDetailsAdapter(requireActivity(), R.layout.adapter_bank_list, upiBankEntityList);

    // Set the custom adapter to the spinner
    customAdapter.setDropDownViewResource(R.layout.layout_spinner_dropdown);
    spinner.setAdapter(customAdapter);
    spinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          // Spinner positions equal list indices here, because the adapter displays
          // upiBankEntityList in its own order.
          @Override
          public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // Remember the bank entity selected at this position
            currentSelectedBankEntity = upiBankEntityList.get(i);
          }

          @Override
          public void onNothingSelected(AdapterView<?> adapterView) {}
        });
  }

  /**
   * The pay button requires the typed VPA to contain "@". For example, "name@bank " is accepted
   * and trimmed to "name@bank", while "namebank" shows an error and nothing is sent. The app rows
   * pass an empty VPA, so no VPA is set on the params.
   */
  void setUpPayUData(View v) {
    selectedView = v;
    if (v.getId() == R.id.btnPay) {
      String VPA = etEnterVPA.getText().toString();
      if (VPA.contains("@")) {
        // The callback is rebuilt on every tap and before the params, because callPayUSDK passes
        // this field to the SDK once the hash arrives.
        setUPICallBackFlow();
        setUpPaymentParams(VPA.trim());
      } else {
        CgUtils.showErrorSnackBar(requireActivity(), "Please Enter valid VPA");
      }
    } else {
      setUPICallBackFlow();
      setUpPaymentParams("");
    }
  }

  private void setUpPaymentParams(String vpa) {
    //  key, transactionId , amount, productInfo, firstName, email,udf1,udf2,udf3,udf4,udf5
    // (optional)
    String amount = etAmount.getText().toString();

    if (amount.isEmpty()) {
      CgUtils.showErrorSnackBar(requireActivity(), "Please enter valid amount.");
      return;
    }

    // The amount is normalised by the formatter and then parsed, and it is the formatted string,
    // not the double, that goes into the params.
    amount = CgUtils.getFormattedDecimalNumber(amount);
    double enteredAmount = Double.parseDouble(amount);

    // For example, "25" parses to 25.0, which is below 50, so an error shows and the server is
    // never called.
    if (enteredAmount < MIN_UPI_TRANSFER) {
      CgUtils.showErrorSnackBar(requireActivity(), "Minimum amount can be transferred is Rs 50");
      return;
    }

    // Each attempt gets a new params object, and the server reply later adds the hash and the
    // transaction id to this same instance.
    mPaymentParamsUpiSdk = new PaymentParamsUpiSdk();
    mPaymentParamsUpiSdk.setKey(merchantKey);
    mPaymentParamsUpiSdk.setProductInfo("rbl");
    mPaymentParamsUpiSdk.setFirstName(clientId);
    mPaymentParamsUpiSdk.setLastName("Religare");
    mPaymentParamsUpiSdk.setEmail(email);
    mPaymentParamsUpiSdk.setAmount(amount);

    mPaymentParamsUpiSdk.setSurl(CgConstants.PAYU_S_URL);
    mPaymentParamsUpiSdk.setFurl(CgConstants.PAYU_F_URL);

    // udf1 carries the client id, and udf2 through udf5 are sent as empty strings.
    mPaymentParamsUpiSdk.setUdf1(clientId);
    mPaymentParamsUpiSdk.setUdf2("");
    mPaymentParamsUpiSdk.setUdf3("");
    mPaymentParamsUpiSdk.setUdf4("");
    mPaymentParamsUpiSdk.setUdf5("");
    mPaymentParamsUpiSdk.setUserCredentials(email);

    if (!vpa.isEmpty()) {
      mPaymentParamsUpiSdk.setVpa(vpa);
    }

    // The beneficiary account and the bank code are added only when a spinner selection exists.
    if (currentSelectedBankEntity != null) {
      mPaymentParamsUpiSdk.setBeneficiaryAccountNumber(
          currentSelectedBankEntity.getBankAccNumber());
      mPaymentParamsUpiSdk.setBankCode(currentSelectedBankEntity.getBankCode());
    }
    getHashFromServer(mPaymentParamsUpiSdk);
  }

  private void getHashFromServer(PaymentParamsUpiSdk mPaymentParams) {

    // The guard keeps show from being called on a dialog that is already showing.
    if (null != progressDialog && !progressDialog.isShowing()) {
      progressDialog.show();
    }

    // request the payment hash and transaction id from the server
    VolleyRequestQueue.getInstance(requireActivity())
        .addToRequestQueue(
            CgWebRequestGenerator.callPayUHash(
                clientId,
                sessionId,
                mPaymentParams,
                response -> {
                  // The dialog is closed first on every successful reply, whether or not the body
                  // parses.
                  dismissProgressDialog();
                  try {
                    // ValidateSession response
                    CgUtils.showLog(TAG, "ValidateSession response: " + response);
                    JSONObject jObject = new JSONObject(response);
                    String responseCode = jObject.getString("responseCode");

                    // The code is compared as a string. "200" proceeds, and any other value shows
                    // responseMessage if present and otherwise shows nothing.
                    if ("200".equalsIgnoreCase(responseCode)) {
                      String hashGenerated = jObject.getString("hash");
                      String txnId = jObject.getString("transactionId");
                      // The hash and the transaction id are stored on the shared params before
                      // callPayUSDK builds the post data from that object.
                      mPaymentParams.setHash(hashGenerated);
                      mPaymentParams.setTxnId(txnId);
                      callPayUSDK();
                    } else {
                      if (jObject.has("responseMessage")) {
                        String responseMessage = jObject.getString("responseMessage");
                        CgUtils.showErrorSnackBar(requireActivity(), responseMessage);
                      }
                    }
                  } catch (Exception e) {
                    // JSON errors, including a 200 reply that lacks hash or transactionId, are
                    // recorded to Crashlytics, and no payment starts.
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                  }
                },
                error -> {
                  // Network errors are logged and a message is shown.
                  dismissProgressDialog();
                  // On a request error the dialog is closed, and the message appears only if the
                  // fragment still has an activity.
                  CgUtils.showLog(TAG, "volleyError " + error);
                  if (getActivity() != null) {
                    CgUtils.showErrorSnackBar(
                        getActivity(), "Unable to start payment. Please try again.");
                  }
                }));
  }

  /**
   * A fresh SDK callback is built on each call. Its handlers read mPaymentParamsUpiSdk and the
   * activity when they fire, so they see the params of the latest attempt.
   */
  public void setUPICallBackFlow() {
    payUUpiSdkCallbackUpiSdk =
        new PayUUPICallback() {
          @Override
          public void onBackApprove() {
            super.onBackApprove();
            CgUtils.showLog(TAG, "onBackApprove: ");
            // The activity null check avoids showing a snackbar after the fragment has left its
            // activity.
            if (getActivity() != null) {
              CgUtils.showErrorSnackBar(getActivity(), "UPI transaction cancelled.");
            }
          }

          @Override
          public void onBackButton(AlertDialog.Builder builder) {
            super.onBackButton(builder);
            CgUtils.showLog(TAG, "onBackButton: ");
          }

          @Override
          public void onBackDismiss() {
            super.onBackDismiss();
            CgUtils.showLog(TAG, "onBackDismiss: ");
          }

          @Override
          public void onPaymentFailure(String response, String payuResponse) {
            super.onPaymentFailure(response, payuResponse);
            // If the response is null, it will be concluded as invalid or failure
            CgUtils.showLog(TAG, "onPaymentFailure: " + response + "  ------ \n" + payuResponse);
            // error E1605 asks the user to pick a UPI app instead of showing the failure screen
            try {
              // The failure body is checked in two shapes: an error inside a nested result object,
              // or an error at the top level. E1605 in either shape only shows a prompt. Any other
              // case, including a null response, opens the failure status screen with the
              // transaction id and amount from the current params.
              if (response != null) {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("result")) {
                  JSONObject result = jsonObject.getJSONObject("result");
                  if (result.has("error")
                      && "E1605".equalsIgnoreCase(result.getString("error"))) {
                    String serverMessage = result.getString("error");
                    CgUtils.showErrorSnackBar(
                        requireActivity(), "Please select an UPI App to proceed");
                  } else {
                    //generic failure
                    openStatusFragment(
                        response,
                        PayUStatusFragment.Companion.getSTATUS_FAILURE(),
                        mPaymentParamsUpiSdk.getTxnId(),
                        mPaymentParamsUpiSdk.getAmount());
                  }
                } else if (jsonObject.has("error")
                    && "E1605".equalsIgnoreCase(jsonObject.getString("error"))) {
                      String serverMessage = jsonObject.getString("error");
                      CgUtils.showErrorSnackBar(
                          requireActivity(), "Please select an UPI App to proceed");
                    } else {
                      //generic failure
                      openStatusFragment(
                          response,
                          PayUStatusFragment.Companion.getSTATUS_FAILURE(),
                          mPaymentParamsUpiSdk.getTxnId(),
                          mPaymentParamsUpiSdk.getAmount());
                    }
              } else {
                //generic failure
                openStatusFragment(
                    response,
                    PayUStatusFragment.Companion.getSTATUS_FAILURE(),
                    mPaymentParamsUpiSdk.getTxnId(),
                    mPaymentParamsUpiSdk.getAmount());
              }
            } catch (Exception e) {
              // On a parse error the raw response is recorded in the reported exception, and no
              // status screen opens.
              e.printStackTrace();
              FirebaseCrashlytics.getInstance()
                  .recordException(new Exception("PayU onPaymentFailure payuResult : " + response));
            }
          }

          @Override
          public void onPaymentSuccess(String payUResponse, String payuMerchantResponse) {
            super.onPaymentSuccess(payUResponse, payuMerchantResponse);
            CgUtils.showLog(
                TAG,
                "onPaymentSuccess: " + payUResponse + "  ------ \n" + payuMerchantResponse);
            // Success passes an empty transaction id and amount, whereas the failure path passes
            // both from the params.
            openStatusFragment(
                payUResponse, PayUStatusFragment.Companion.getSTATUS_SUCCESS(), "", "");
          }

          @Override
          public void onVpaEntered(String vpa, IValidityCheck iValidityCheck) {
            super.onVpaEntered(vpa, iValidityCheck);
          }

          @Override
          public void onUpiErrorReceived(int errorCode, String errorMessage) {
            super.onUpiErrorReceived(errorCode, errorMessage);
            CgUtils.showLog(
                TAG, "onUpiErrorReceived: " + errorCode + "----------\n" + errorMessage);
            // Every UPI error is tracked as an event before the code is checked.
            EventTracking.INSTANCE.sendUPIStatusEvent("Error", errorMessage);
            // Only codes 1004 and 1005 get a user message; other codes are just logged and
            // tracked.
            if (errorCode == 1004 || errorCode == 1005) {
              CgUtils.showErrorSnackBar(requireActivity(), "Selected UPI App not installed.");
            }
          }
        };
  }

  /**
   * The status screen replaces this one through the host activity, without a back-stack entry.
   */
  void openStatusFragment(String response, int status, String txnId, String amount) {
    PayUStatusFragment fragment =
        PayUStatusFragment.Companion.getInstance(status, response, txnId, amount);
    switchFragment(getActivity(), fragment, TAG, false);
  }

  private static void switchFragment(
      Context context, Fragment fragment, String tag, boolean addToBackStack) {

    // A null context means nothing happens, and a host other than MainActivity also results in no
    // switch.
    if (context == null) {
      return;
    }

    if (context instanceof MainActivity) {

      ((MainActivity) context).switchContent(fragment, tag, addToBackStack);
    }
  }

  private void callPayUSDK() {
    upiConfig = new UpiConfig();
    //set Merchant key
    upiConfig.setMerchantKey(merchantKey);

    // UPI_APP serves only as the label sent with the click event.
    String UPI_APP = "";

    Integer viewId = selectedView.getId();
    // INTENT is the default mode. The three app rows pin the intent to one package, the more-apps
    // row leaves the package unset, and only a pay-button tap with an "@" in the VPA switches the
    // mode to "upi".
    String paymentMode = "INTENT";
    if (viewId == R.id.llGpay) {
      //for Gpay, We can set package name if we don't set will generate list of application and
      // user to select and can pay.
      upiConfig.setPackageNameForSpecificApp(gPayPackage);
      UPI_APP = "Gpay";
    } else if (viewId == R.id.llPhonePe) {
      upiConfig.setPackageNameForSpecificApp(phonePePackage);
      UPI_APP = "PhonePe";
    } else if (viewId == R.id.llPayTm) {
      upiConfig.setPackageNameForSpecificApp(payTmPackage);
      UPI_APP = "PayTm";
    } else if (viewId == R.id.llMorePay) {
      UPI_APP = "More";
    } else {
      // The VPA field is read again at this point, after the server reply, so its current text
      // decides the mode and the VPA set on the params.
      if (viewId == R.id.btnPay) {
        //For VPA
        String vpaName = etEnterVPA.getText().toString();
        if (vpaName.contains("@")) {
          if (mPaymentParamsUpiSdk != null) {
            mPaymentParamsUpiSdk.setVpa(vpaName.trim());
            paymentMode = "upi";
          } else {
            CgUtils.showSnackBar(requireActivity(), "Please Enter valid VPA");
          }
        } else {
          CgUtils.showSnackBar(requireActivity(), "Please Enter valid VPA");
        }
      }
      UPI_APP = "UPI_ID";
    }

    // Post data is built from the params only after the hash and the transaction id are on them,
    // and the builder's string form is what the SDK receives.
    PostDataGenerate postDataGenerate =
        new PostDataGenerate.PostDataBuilder(requireActivity())
            .setPaymentMode(paymentMode)
            .setPaymentParamUpiSdk(mPaymentParamsUpiSdk)
            .build();
    postDataFromUpiSdk = postDataGenerate.toString();

    upiConfig.setPayuPostData(postDataFromUpiSdk);

    CgUtils.showLog(TAG, "post_data: " + postDataFromUpiSdk);

    // For SDK Not show Progress Dialog Set Progress Dialog custom view
    upiConfig.setProgressDialogCustomView(null);

    upiConfig.setDisableIntentSeamlessFailure(0);
    upiConfig.setGmsProviderUpdatedStatus(0);

    try {
      // The screen's own dialog is closed before control passes to the SDK; any exception from
      // starting the payment is recorded and the screen stays as it is.
      dismissProgressDialog();
      EventTracking.INSTANCE.sendUPIClick(UPI_APP);
      Upi.getInstance().makePayment(payUUpiSdkCallbackUpiSdk, requireActivity(), upiConfig);
    } catch (Exception e) {
      e.printStackTrace();
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }

  //Method to show only available UPI
  private void checkForAvailableUPIApps() {
    // Any failure while checking is printed and leaves the rows as they were laid out.
    try {
      boolean isPhonePeAvailable =
          MarketUtils.Companion.appInstalledOrNot(requireActivity(), phonePePackage);
      boolean isGpayAvailable =
          MarketUtils.Companion.appInstalledOrNot(requireActivity(), gPayPackage);
      boolean isPayTmAvailable =
          MarketUtils.Companion.appInstalledOrNot(requireActivity(), payTmPackage);

      // Only the three app-specific rows can be hidden here; the more-apps row and the VPA section
      // are never changed by this check.
      llPhonePe.setVisibility(isPhonePeAvailable ? View.VISIBLE : View.GONE);
      llGpay.setVisibility(isGpayAvailable ? View.VISIBLE : View.GONE);
      llPayTm.setVisibility(isPayTmAvailable ? View.VISIBLE : View.GONE);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
