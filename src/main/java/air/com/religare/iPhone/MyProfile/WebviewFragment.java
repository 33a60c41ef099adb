/*
 * Shows a web page in a WebView, in one of two modes chosen in onCreate from the arguments. E-pay
 * mode builds its URL from a fund constant plus the stored user id and loads it with GET. Refer
 * mode posts the user's mobile number as form data to a fixed URL. The WebViewClient reveals the
 * view when a page finishes and hands PDF resources and sms or whatsapp links to outside apps. The
 * key listener turns the back key into WebView history navigation, and onResume sets the shared
 * MainActivity toolbar according to the mode.
 */
package air.com.religare.iPhone.MyProfile;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import java.net.URLEncoder;

public class WebviewFragment extends Fragment {

    public static String TAG = WebviewFragment.class.getSimpleName();
    WebView webView;
    String urlToLoad = "";
    public ProgressBar progressBar;
    SharedPreferences sharedPreferences;
    String userId = "";
    /**
     * Set only when the arguments contain the FROM_E_PAY key. Only the key's presence counts, not
     * its value.
     */
    boolean isEPay = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        userId = sharedPreferences.getString("uname", "");

        // The title is written only when the static title view exists.
        if (getArguments() != null && getArguments().containsKey("FROM_E_PAY")) {
            isEPay = true;
            if (MainActivity.mainTitleTextView != null) {
                MainActivity.mainTitleTextView.setText(getActivity().getResources().getString(R.string.string_epay_short));
            }
            // The user id is appended to the constant as it is, so a constant "U" and id "X" give
            // "UX".
            urlToLoad = CgConstants.FUND_E_PAY + userId;
        } else {
            if (MainActivity.mainTitleTextView != null) {
                MainActivity.mainTitleTextView.setText(getString(R.string.nav_refer));
            }
            urlToLoad = CgConstants.REFER_N_EARN;
        }
        CgUtils.showLog(TAG, "urlToLoad :" + urlToLoad);
    }

    WebViewClient client = new WebViewClient() {

        // Runs for every page that finishes loading. It hides the spinner and makes the WebView
        // visible.
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }


        @Override
        public void onLoadResource(WebView view, String url) {
            CgUtils.showLog(TAG, "onLoadResource " + url);
            try {
                // Any resource URL ending in ".pdf" (case-sensitive) goes to an ACTION_VIEW intent
                // instead of the WebView's own handling. An exception such as no app being able to
                // open it is printed and swallowed.
                if (getActivity() != null && isAdded() && url.endsWith(".pdf")) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(browserIntent);
                } else {
                    super.onLoadResource(view, url);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // sms: and whatsapp: links open outside the app, and the WebView steps back one
                // page in its history. Returning true stops the WebView from loading the link. Any
                // other URL returns false and loads in place.
                if (url.startsWith("sms:") || url.startsWith("whatsapp:")) {
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.setData(Uri.parse(url));
                    startActivity(sendIntent);
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();
                    }
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        webView = view.findViewById(R.id.webview_funds_transfer);
        progressBar = view.findViewById(R.id.progressBar);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Cached copies are used only while still valid, otherwise content comes from the network.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportZoom(false);
        //Draw scrollbars over the content
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(client);

        webView.setWebChromeClient(new WebChromeClient());

        webView.setOnKeyListener((view1, keyCode, event) -> {
            // Only the key-down of back is handled. With no history left it returns false, so the
            // activity's normal back handling runs.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                WebView webView = (WebView) view1;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (webView.canGoBack()) {
                            webView.goBack();
                            return true;
                        }
                        break;
                }
            }
            return false;
        });

        if (!TextUtils.isEmpty(urlToLoad)) {
            // Refer mode is recognised by comparing the URL with the constant case-insensitively.
            // E-pay loads only when isEPay is set.
            if (CgConstants.REFER_N_EARN.equalsIgnoreCase(urlToLoad)) {
                try {
                    String number = "";
                    // A non-empty GUEST_USER takes priority, and the text before the first "##" is
                    // used, so "A##B" gives "A". Otherwise CLIENT_MOBILE is used.
                    if (!TextUtils.isEmpty(sharedPreferences.getString("GUEST_USER", ""))) {
                        number = sharedPreferences.getString("GUEST_USER", "").split("##")[0];
                    } else {
                        number = sharedPreferences.getString("CLIENT_MOBILE", "");
                    }
                    // The number is URL-encoded as UTF-8 into a "mobile=..." form body. The
                    // encoder's checked exception is caught below.
                    String postData = "mobile=" + URLEncoder.encode(number, "UTF-8");
                    webView.postUrl(urlToLoad, postData.getBytes());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (isEPay) {
                webView.loadUrl(urlToLoad);
            }
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The toolbar and drawer are only touched when the host is a MainActivity.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            CgUtils.isDrawerOpen = false;

            // E-pay hides the hamburger and shows a back icon. Refer shows the hamburger and the
            // small logo.
            if (isEPay) {
                MainActivity.imgHamburger.setVisibility(View.INVISIBLE);
                MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button);
            } else {
                MainActivity.imgHamburger.setVisibility(View.VISIBLE);
                MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
            }
        }
    }
}
