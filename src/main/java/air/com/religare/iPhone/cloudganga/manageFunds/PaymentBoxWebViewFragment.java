/*
 * Shows an add-funds web page by loading a self-submitting HTML form into a WebView. The form
 * posts the stored client code and session id to CgConstants.PAYU_URL: to the recent-transaction
 * endpoint for mode "recent", otherwise to the payment endpoint with the mode and fixed source
 * fields. onCreate takes the mode from the arguments. onCreateView locks the drawer, reads the ids
 * from default SharedPreferences, adjusts the shared toolbar and configures the WebView before the
 * first load. A login pop-up result can reload the form with a fresh session id, while the cancel
 * icon or a failed login pops the back stack.
 */
package air.com.religare.iPhone.cloudganga.manageFunds;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

public class PaymentBoxWebViewFragment extends Fragment {
    public static String TAG = PaymentBoxWebViewFragment.class.getSimpleName();
    /**
     * Kept when there are no arguments; with arguments it is replaced by their "paymentMode"
     * value.
     */
    String paymentMode = "NB";
    WebView webView;
    SharedPreferences sharedPreferences;
    /**
     * Created only when arguments exist; dismissProgressDialog allows it to be null.
     */
    ProgressDialog progressDialog;
    public ProgressBar progressBar;
    String userId = "",sessionId = "";
    /**
     * Last URL routed through shouldOverrideUrlLoading.
     */
    public String currentURL = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            progressDialog = new ProgressDialog(getActivity());
            if (getActivity() != null) {
                progressDialog.setMessage(getActivity().getResources().getString(R.string.stringPleasewait));
            }
            progressDialog.setCancelable(false);
            paymentMode = getArguments().getString("paymentMode");
        }
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_paymentbox_webview, container, false);

        ((MainActivity) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The drawer stays locked closed on this page, and isDrawerOpen is reset to match.
        CgUtils.isDrawerOpen = false;

        // userId is read once here, while sessionId is re-read on every loadFormData call.
        userId = sharedPreferences.getString("uname", "");
        sessionId = sharedPreferences.getString("sessionId", "");
        setUpWebViewToolBar();
        webView = view.findViewById(R.id.webview_funds_transfer);
        progressBar = view.findViewById(R.id.progressBar);
        final WebSettings webSettings = webView.getSettings();
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        // JavaScript is required because the loaded form submits itself from the body's onload
        // handler.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setSupportZoom(false);
        webView.setWebViewClient(webViewClient);

        // Cache and back history are cleared before the form loads, so earlier payment pages are
        // neither reused nor reachable with back.
        webView.clearCache(true);

        webView.clearHistory();

        if (webView != null) {
            loadFormData();
        }
        return view;
    }

    private void setUpWebViewToolBar() {
        MainActivity.imgHamburger.setVisibility(View.INVISIBLE);
        MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button);
        MainActivity.mainTitleTextView.setText("Add Fund");
        if (getActivity() != null) {
            ((MainActivity) getActivity()).imgSearch.setVisibility(View.GONE);
            ((MainActivity) getActivity()).imgBell.setVisibility(View.GONE);
        }
        // imgCancel is a static MainActivity view, so this replaces any listener an earlier screen
        // set on it.
        MainActivity.imgCancel.setOnClickListener((View.OnClickListener) view -> closeWebView());
    }

    private void closeWebView() {
        // Hides the cancel icon, then pops this fragment off the back stack.
        MainActivity.imgCancel.setVisibility(View.GONE);
        if (getFragmentManager() != null)
            getFragmentManager().popBackStack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs request code 100, RESULT_OK and non-null data. A true loginPopUpResponse reloads
        // the form with the re-read session id; a missing or false flag pops this fragment. All
        // other results are ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle1 = data.getExtras();
            if (bundle1 != null && bundle1.getBoolean("loginPopUpResponse", false)) {
                loadFormData();
            }
            else if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // process further if page has loaded
            if (view.getProgress() == 100) {
                // The spinner is hidden and the WebView shown only once progress reports 100;
                // otherwise the spinner stays up.
                progressBar.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedSslError(final WebView view, final android.webkit.SslErrorHandler handler, SslError error) {
            CgUtils.showLog(TAG, "onReceivedSslError error " + error.toString() + "  //  " + error);
            // Only logs; the default WebViewClient handling then cancels the load.
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            CgUtils.showLog(TAG, "shouldOverrideUrlLoading :  " + url);
            progressBar.setVisibility(View.VISIBLE);
            try {
                // Every navigation is loaded in this same WebView and recorded here; returning
                // true tells the WebView it has been handled.
                currentURL = url;
                view.loadUrl(url);

            } catch (Exception ex) {
                ex.printStackTrace();
                // If loading throws, the spinner is hidden so it does not stay on screen.
                progressBar.setVisibility(View.GONE);
            }
            return true;
        }
    };

    private void loadFormData() {
        String formData;

        // Re-read on each call so a reload after the login pop-up posts the latest session id.
        sessionId = sharedPreferences.getString("sessionId", "");

        // Case-insensitive: "recent" posts only clientCode and sessionId to recentTransaction. Any
        // other mode posts to payment and adds the mode, source and system fields.
        if (paymentMode.equalsIgnoreCase("recent")) {
            formData = "<!DOCTYPE html>" +
                    "<!DOCTYPE html>" +
                    "<html>" +
                    "<head>" +
                    "<link rel=\"stylesheet\"  crossorigin=\"anonymous\">" +
                    "</head>" +
                    "   <body onload='document.DISRqst.submit()'>" +
                    "      <form name='DISRqst' method='post'" +
                    "      action='" + CgConstants.PAYU_URL + "recentTransaction" + "'>" +
                    "      <input type='hidden' name='clientCode' value='" + userId + "'>" +
                    "      <input type='hidden' name='sessionId' value='" + sessionId + "' >" +
                    "      </form>" +
                    "   </body>" +
                    "</html>";
        }
        else {
            formData = "<!DOCTYPE html>" +
                    "<!DOCTYPE html>" +
                    "<html>" +
                    "<head>" +
                    "<link rel=\"stylesheet\"  crossorigin=\"anonymous\">" +
                    "</head>" +
                    "   <body onload='document.DISRqst.submit()'>" +
                    "      <form name='DISRqst' method='post'" +
                    "      action='" + CgConstants.PAYU_URL + "payment" + "'>" +
                    "      <input type='hidden' name='clientCode' value='" + userId + "'>" +
                    "      <input type='hidden' name='sessionId' value='" + sessionId + "' >" +
                    "      <input type='hidden' name='mode' value='" + paymentMode + "'>" +
                    "      <input type='hidden' name='source' value='android' >" +
                    "      <input type='hidden' name='system' value='Odin' >" +
                    "      </form>" +
                    "   </body>" +
                    "</html>";
        }

        // Loads the form as an inline HTML string; its onload handler then performs the POST.
        webView.loadData(formData, "text/html; charset=utf-8", "UTF-8");
    }

    private void dismissProgressDialog() {
        // Dismisses only a dialog that exists and is showing, and only while the fragment is not
        // detached.
        if (progressDialog != null && progressDialog.isShowing() && !isDetached()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the shared cancel icon so it does not linger on the next screen.
        MainActivity.imgCancel.setVisibility(View.GONE);
        dismissProgressDialog();
    }
}
