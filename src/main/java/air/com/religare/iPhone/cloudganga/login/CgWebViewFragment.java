/*
 * Loads one URL, taken from the fragment arguments, into a WebView and sets the host activity's
 * header for it. onCreate reads the URL and title, onCreateView configures the WebView and starts
 * the load, and the shared WebViewClient hides the progress bar when a page finishes and sends
 * some links to other apps. onResume sets up the header again each time the fragment returns to
 * the front.
 */
package air.com.religare.iPhone.cloudganga.login;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgPreLoginMarketActivity;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

/**
 * Shows one page (terms, links, account opening, IPO, insta options) in a WebView, under the title
 * it is given. Works in both hosts: the pre-login activity (its toolbar, whose navigation icon
 * then acts as back) and MainActivity (its title text and back arrow).
 */
public class CgWebViewFragment extends Fragment {

    public static String TAG = "CgWebViewFragment";
    private static final String ARG_URL = "URL";
    private static final String ARG_TITLE = "TITLE";

    WebView webView;
    public ProgressBar progressBar;
    String urlToLoad = "";
    String title = "";

    public CgWebViewFragment() {
    }

    /**
     * The values go into the arguments bundle, which outlives recreation of the fragment, so
     * onCreate can always read them back from there.
     */
    public static CgWebViewFragment newInstance(String url, String title) {
        CgWebViewFragment fragment = new CgWebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing or null URL becomes "", and onCreateView then loads nothing.
            urlToLoad = getArguments().getString(ARG_URL, "");
            title = getArguments().getString(ARG_TITLE, "");
        }
        CgUtils.showLog(TAG, "urlToLoad :" + urlToLoad);
    }

    /**
     * Runs for every page, including pages reached by links. It uses webView and progressBar,
     * which onCreateView sets before the client is attached.
     */
    WebViewClient client = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Documents, mail, phone and store links open outside the app; pages load in place.
            try {
                if (url.endsWith(".pdf") || url.startsWith("mailto:") || url.startsWith("tel:")
                        || url.startsWith("market:") || url.startsWith("intent:")) {
                    if (url.startsWith("intent:")) {
                        // Clearing the component and selector and requiring BROWSABLE means the
                        // link can only reach activities that accept browsable intents, never a
                        // named one.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If parsing or launching fails, for instance because no app handles the link, an
                // intent: URL is still consumed so the WebView never tries to load that scheme.
                // Other links fall back to loading in place.
                return url.startsWith("intent:");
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
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // A wide viewport with overview mode zooms out so the page's full width fits the screen at
        // first.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(client);
        webView.setWebChromeClient(new WebChromeClient());

        // Back walks the web history first; at the first page the host handles back.
        webView.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_DOWN is handled, so one press goes back one page and not two.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
                    && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            return false;
        });

        // When the URL is empty, onPageFinished never runs, and the progress bar and WebView keep
        // their layout visibility.
        if (!TextUtils.isEmpty(urlToLoad)) {
            webView.loadUrl(urlToLoad);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is applied here rather than once, so it is restored after another fragment
        // has changed the title or icon.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            // The drawer is locked closed, so the flag is reset to match.
            CgUtils.isDrawerOpen = false;
            if (MainActivity.mainTitleTextView != null) {
                MainActivity.mainTitleTextView.setText(title);
            }
            MainActivity.imgHamburger.setVisibility(View.INVISIBLE);
            MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button);
        } else if (getActivity() instanceof CgPreLoginMarketActivity) {
            CgPreLoginMarketActivity activity = (CgPreLoginMarketActivity) getActivity();
            activity.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            activity.toolbar.setVisibility(View.VISIBLE);
            activity.toolbar.setTitle(title);
            activity.toolbar.setNavigationIcon(R.drawable.nav_back_button);
        }
    }
}
