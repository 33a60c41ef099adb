/*
 * Shows a bank-investment page from the broker's site inside a WebView. onCreate reads the
 * isBankInvest flag from default shared preferences and the FROM_BANK_HOLDING argument.
 * onCreateView then sets up the WebView and either loads the authenticated URL or, when
 * isBankInvest is false, hides the web content and shows the no-data text. When a page finishes,
 * the progress bar is hidden and the page shown, and the view-all-transactions link swaps in
 * CgViewTransactionFragment through MainActivity.
 */
package air.com.religare.iPhone.cloudganga.reports;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.manageFunds.CgViewTransactionFragment;
import air.com.religare.iPhone.utils.CgConstants;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class BankInvestWebFragment extends Fragment {
    public static String TAG = "BankInvestWebFragment";
    public ProgressBar progressBar;
    public TextView layout_view_all_transactions, text_no_data;

    private WebView webView;
    private SharedPreferences sharedPreferences;

    /**
     * isViewTransaction comes from the fragment arguments and picks which page opens; isBankInvest
     * comes from preferences and decides whether any page is loaded at all.
     */
    boolean isViewTransaction = false, isBankInvest = false;

    /**
     * Builds the login URL from the stored uname, groupId and sessionId, each defaulting to an
     * empty string when absent, so a URL is built even with no stored login. When opened with
     * FROM_BANK_HOLDING true, the all-transactions link is hidden and PageNo becomes 12 instead of
     * 11.
     */
    private void openBankInvestUrl() {
        String userId = sharedPreferences.getString("uname", "");
        String groupId = sharedPreferences.getString("groupId", "");
        String sessionId = sharedPreferences.getString("sessionId", "");
        String pageNo = "11";
        if (isViewTransaction) {
            layout_view_all_transactions.setVisibility(View.GONE);
            pageNo = "12";
        }
        String bankInvestFDUrl = "https://broker.example/inetnetlite/UserAuthentication/AuthenticateUser.aspx?UserId=" + userId + "&GroupId=" + groupId + "&SessionId=" + sessionId + "&API=Y&PageNo=" + pageNo;
        webView.loadUrl(bankInvestFDUrl);
    }

    private void setListener() {
        // The new fragment gets FROM_BANK_HOLDING true, so it opens in its bank-holding mode.
        layout_view_all_transactions.setOnClickListener(v -> {
            Fragment fragment = new CgViewTransactionFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean(CgConstants.FROM_BANK_HOLDING, true);
            fragment.setArguments(bundle);
            switchFragment(getActivity(), fragment, TAG, true);
        });
    }

    /**
     * Runs in onCreateView before any URL is loaded, so the client below is already attached when
     * the first page finishes.
     */
    private void setUpWebView() {
        final WebSettings settings = webView.getSettings();
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setVerticalScrollBarEnabled(true);
        settings.setSupportZoom(false);
        webView.clearCache(true);
        webView.clearHistory();
        webView.setWebViewClient(client);
        webView.setWebChromeClient(new WebChromeClient());
    }

    private final WebViewClient client = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            try {
                // The Handler is created on the thread running this callback and scrolls the page
                // back to the top-left corner after 500 ms.
                new Handler().postDelayed(() -> view.scrollTo(0, 0), 500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Does nothing when the context is null, as when getActivity returns null for a detached
     * fragment, or when the host is not MainActivity.
     */
    private static void switchFragment(Context context, Fragment screenFragment, String tag, boolean addToBackStack) {
        if (context == null) return;
        if (context instanceof MainActivity) {
            ((MainActivity) context).switchContent(screenFragment, tag, addToBackStack);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences must be loaded here, before onCreateView, because openBankInvestUrl reads
        // from sharedPreferences.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        isBankInvest = sharedPreferences.getBoolean("isBankInvest", false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments isViewTransaction stays false and PageNo 11 is used.
            isViewTransaction = bundle.getBoolean(CgConstants.FROM_BANK_HOLDING);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_invest, container, false);

        webView = view.findViewById(R.id.webview_funds_holding);
        progressBar = view.findViewById(R.id.progressBar);
        layout_view_all_transactions = view.findViewById(R.id.layout_view_all_transactions);
        text_no_data = view.findViewById(R.id.text_no_data);

        setUpWebView();

        // Only this branch loads a page; in the other branch onPageFinished never runs, so the
        // progress bar is hidden here directly.
        if (isBankInvest) {
            openBankInvestUrl();
        } else {
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            text_no_data.setVisibility(View.VISIBLE);
            layout_view_all_transactions.setVisibility(View.GONE);
        }

        // The listener is attached in both branches, even though the link is hidden when no page
        // is loaded.
        setListener();
        return view;
    }


}
