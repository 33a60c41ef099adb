/*
 * Shows an e-DIS block request page in a WebView for either NSDL or CDSL. onCreate reads the
 * "from" argument and the matching parcelable. onCreateView builds an HTML form from that data
 * which auto-submits by POST as soon as it loads. For NSDL it first resets a Firebase status node
 * for the user and listens to it, so a later status of 1 or 2 redirects the WebView to the
 * portal's result page. The toolbar cancel icon, the back handler and the exit dialog all leave
 * through closeWebView, which pops the back stack.
 */
package air.com.religare.iPhone.cloudganga.reports.noPOA;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.NonPOAHoldingCDSLResponse;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.NonPOAHoldingNSDLResponse;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class NonPOAWebViewFragment extends Fragment {
    /**
     * Set by shouldOverrideUrlLoading and onPageFinished, and read by the back handler to decide
     * whether to ask before closing.
     */
    public String currentURL = "";
    public static String TAG = "NonPOAWebViewFragment";
    public ProgressBar progressBar;
    /**
     * Any value other than "NSDL" makes onCreate read CDSL data, but onCreateView builds a form
     * only for "NSDL" or "CDSL". For example, "from"="cdsl" loads the CDSL form, while
     * "from"="other" loads nothing.
     */
    public String nonPOAFrom = "";
    NonPOAHoldingNSDLResponse.Data holdingResponse;
    NonPOAHoldingCDSLResponse.Data cdslReponseData;
    private WebView webView;
    /**
     * Both are kept so onDestroyView can detach the listener from the same reference.
     */
    private DatabaseReference blockStatusRef;
    private ValueEventListener blockStatusListener;
    /**
     * Shown when the view is created and dismissed once a page on the portal host finishes
     * loading, or when the fragment is torn down.
     */
    public Snackbar bottomSnackBar;
    SharedPreferences sharedPreferences;

    /**
     * Also used as the positive action of the exit dialog. The null check covers a fragment that
     * is no longer attached.
     */
    private void closeWebView() {
        MainActivity.imgCancel.setVisibility(View.GONE);
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed later for the "uname" key that names this user's Firebase status node.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        if (getArguments() != null) {
            // A missing "from" key defaults to "NSDL".
            nonPOAFrom = getArguments().getString("from", "NSDL");
            if (nonPOAFrom.equalsIgnoreCase("NSDL")) {
                holdingResponse = (NonPOAHoldingNSDLResponse.Data) getArguments().getParcelable("nonPOADetails");
                if (holdingResponse != null) {
                    CgUtils.showLog("Non POA response", holdingResponse.toString());
                }
            } else {
                cdslReponseData = (NonPOAHoldingCDSLResponse.Data) getArguments().getParcelable("nonPOADetails");
            }


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview_non_poa, container, false);
        ((MainActivity) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        CgUtils.isDrawerOpen = false;
        setUpWebViewToolBar();
        setUpSnackBar();
        webView = view.findViewById(R.id.webview_funds_transfer);
        progressBar = view.findViewById(R.id.progressBar);
        WebSettings webSettings = webView.getSettings();
        // JavaScript must stay enabled: the generated page submits its form from the body onload
        // handler.
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setSupportZoom(false);
        // The client field is initialized at declaration, so it already exists when this runs.
        webView.setWebViewClient(webViewClient);
        // Cache and history are cleared so the generated form page is the first and only history
        // entry.
        webView.clearCache(true);
        webView.clearHistory();
        if (nonPOAFrom.equalsIgnoreCase("NSDL") && holdingResponse != null) {
            // The status node is reset to 0 and watched before the form is submitted, so only
            // updates made after this request can trigger the redirect.
            sendAndSubscribeBlockStatusOnFirebase();
            holdingResponse.getOrderReqDtls().getOrderDtls();
            // The order details go into the orderReqDtls hidden field as a Gson JSON string.
            String orderReqDts = new Gson().toJson(holdingResponse.getOrderReqDtls());

            // Every field value is concatenated straight into the markup, and the form posts to
            // the response's own post URL.
            String content = "<!DOCTYPE html>"
                    + "<html><head><link rel=\"stylesheet\"  crossorigin=\"anonymous\"></head>"
                    + "   <body onload='document.DISRqst.submit()'>"
                    + "      <form name='DISRqst' method='post'"
                    + "   action='" + holdingResponse.getPostUrl() + "'>"
                    + "   <input type='hidden' name='transactionType' value='" + holdingResponse.getTransactionType() + "'>"
                    + "   <input type='hidden' name='requestor' value='" + holdingResponse.getRequestor() + "' >"
                    + "  <input type='hidden' name='requestorId' value='" + holdingResponse.getRequestorId() + "'>"
                    + "  <input type='hidden' name='requestReference' value='" + holdingResponse.getRequestReference() + "' >"
                    + "  <input type='hidden' name='sessionId' value='" + holdingResponse.getSessionId() + "' >"
                    + "  <input type='hidden' name='channel' value='" + holdingResponse.getChannel() + "' >"
                    + "   <input type='hidden' name='requestTime' value='" + holdingResponse.getRequestTime() + "' >"
                    + "  <input type='hidden' name='orderReqDtls'value=' " + orderReqDts + "' >"
                    + "  <input type='hidden' name='successUrl' value='" + holdingResponse.getSuccessUrl() + "'>"
                    + "  <input type='hidden' name='failUrl' value='" + holdingResponse.getFailUrl() + "'>"
                    + "  <input type='hidden' name='digitalSignature' value='" + holdingResponse.getDigitalSignature() + "'>"
                    + "      </form>"
                    + "   </body>"
                    + "</html>";
            webView.loadData(content, "text/html; charset=utf-8", "UTF-8");
        } else if (nonPOAFrom.equalsIgnoreCase("CDSL") && cdslReponseData != null) {
            // The CDSL form carries only DPId, ReqId, Version and TransDtls.
            String content = "<!DOCTYPE html>"
                    + "<html><head><link rel=\"stylesheet\"  crossorigin=\"anonymous\"></head>"
                    + "   <body onload='document.frmDIS.submit()'>"
                    + "      <form name='frmDIS' method='post'"
                    + "   action='" + cdslReponseData.getPostUrl() + "'>"
                    + "   <input type='hidden' name='DPId' value='" + cdslReponseData.getDPId() + "'>"
                    + "   <input type='hidden' name='ReqId' value='" + cdslReponseData.getReqId() + "' >"
                    + "  <input type='hidden' name='Version' value='" + cdslReponseData.getVersion() + "'>"
                    + "  <input type='hidden' name='TransDtls' value='" + cdslReponseData.getTransDtls() + "'>"
                    + "      </form>"
                    + "   </body>"
                    + "</html>";
            webView.loadData(content, "text/html; charset=utf-8", "UTF-8");
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cancel icon is a static view shared through MainActivity, so it is hidden again here
        // as well as in onDestroyView.
        MainActivity.imgCancel.setVisibility(View.GONE);
        if (bottomSnackBar != null)
            bottomSnackBar.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (blockStatusRef != null && blockStatusListener != null) {
            // Without this, a Firebase update arriving after the view is gone would still call
            // loadUrl. Nulling the listener makes a repeated call skip removal.
            blockStatusRef.removeEventListener(blockStatusListener);
            blockStatusListener = null;
        }
        MainActivity.imgCancel.setVisibility(View.GONE);
        if (bottomSnackBar != null)
            bottomSnackBar.dismiss();
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            CgUtils.showLog(TAG, "onPageFinished :  " + url);
            try {
                progressBar.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                currentURL = url;
                if (url != null && new URL(url).getHost().contains("tradingportal.example")) {
                    if (bottomSnackBar != null && bottomSnackBar.isShown()) {
                        bottomSnackBar.dismiss();
                        // The cancel icon is shown only if the snackbar was still up and the
                        // fragment is visible and added.
                        if (isVisible() && isAdded()) {
                            MainActivity.imgCancel.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            CgUtils.showLog(TAG, "onReceivedSslError error " + error.toString() + "  //  " + error);
            try {
                if (getActivity() == null) {
                    return;
                }
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                String message = "Secure connection to NSDL could not be verified.";
                builder.setMessage(message);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            CgUtils.showLog(TAG, "shouldOverrideUrlLoading :  " + url);
            try {
                currentURL = url;
                view.loadUrl(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

    };

    /**
     * Writes status 0 and transactionRefNo "0" to CG-REPORTS/EDIS-STATUS/<uname>, then attaches a
     * value listener to that path. Firebase delivers the current value on attach; status 0 maps to
     * an empty status, so nothing loads. Example: status 1 with ref "AB12" loads the portal edis
     * page with refNo=AB12&status=succeeded. Status 2 gives status=failed, and any other number
     * loads nothing.
     */
    private void sendAndSubscribeBlockStatusOnFirebase() {
        String userName = sharedPreferences.getString("uname", "");
        // send
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("status", 0);
        objectMap.put("transactionRefNo", "0");
        FirebaseUtils.getReportDatabase(getActivity()).getReference().child("CG-REPORTS").child("EDIS-STATUS").child(userName).setValue(objectMap);
        //subscribe
        blockStatusRef = FirebaseUtils.getReportDatabase(getActivity()).getReference().child("CG-REPORTS").child("EDIS-STATUS").child(userName);
        blockStatusRef.addValueEventListener(blockStatusListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                try {
                    String status = "";
                    if (snapshot != null && snapshot.exists()) {
                        if (snapshot.getValue() != null) {
                            // A non-map value, a missing status or transactionRefNo key, or a
                            // non-numeric status throws. The exception is caught, so the current
                            // page stays.
                            HashMap<String, Object> aMap = (HashMap<String, Object>) snapshot.getValue();
                            int actualStatus = Integer.parseInt(aMap.get("status").toString());
                            String ref = aMap.get("transactionRefNo").toString();

                            if (actualStatus == 1) {
                                status = "succeeded";
                            } else if (actualStatus == 2)
                                status = "failed";
                            String url = "https://www.tradingportal.example/onlinetrading/edis?refNo=" + ref + "&status=" + status;
                            if (webView != null && !status.isEmpty()) {
                                webView.loadUrl(url);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                CgUtils.showLog(TAG, error.getMessage());
            }
        });

    }


    private void setUpSnackBar() {
        try {
            // Requires an attached activity. Any failure is recorded to Crashlytics with the tag,
            // and the snackbar is shown only if it was created.
            bottomSnackBar = Snackbar.make(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.str_edis_snackbar), Snackbar.LENGTH_LONG);
            bottomSnackBar.setActionTextColor(getResources().getColor(R.color.white));
            View sbView = bottomSnackBar.getView();
            sbView.setBackgroundColor(getResources().getColor(R.color.app_green));
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(TAG + " " + ex.getMessage()));
        }
        if (bottomSnackBar != null)
            bottomSnackBar.show();

    }

    /**
     * The toolbar views are static fields on MainActivity. The hamburger and title change here,
     * and the cancel icon is wired to closeWebView.
     */
    private void setUpWebViewToolBar() {
        MainActivity.imgHamburger.setVisibility(View.INVISIBLE);
        MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button);
        MainActivity.mainTitleTextView.setText("E-DIS Block Request");
        if (getActivity() != null) {
            ((MainActivity) getActivity()).imgSearch.setVisibility(View.GONE);
            ((MainActivity) getActivity()).imgBell.setVisibility(View.GONE);
        }
        MainActivity.imgCancel.setOnClickListener(view -> closeWebView());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() != null) {
            // Bound to the view lifecycle owner, so the callback is removed together with the
            // view.
            getActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    try {
                        // With an empty URL or one on the portal host, back closes at once; any
                        // other host, such as the depository's page, asks for confirmation first.
                        // If the URL cannot be parsed the exception is caught and back does
                        // nothing.
                        if (currentURL != null && !currentURL.isEmpty() && !new URL(currentURL).getHost().contains("tradingportal.example")) {
                            showExitDialog();
                        } else {
                            closeWebView();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void showExitDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        // Not cancelable, so the user must choose. "Yes" closes the WebView and "No" just
        // dismisses the dialog, leaving the page open.
        alertDialogBuilder
                .setMessage(R.string.str_close_confirm)
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, id) -> closeWebView())
                .setNegativeButton("No", (dialog, id) -> dialog.cancel());
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }


}
