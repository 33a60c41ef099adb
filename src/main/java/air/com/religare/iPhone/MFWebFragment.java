package air.com.religare.iPhone;

import air.com.religare.iPhone.databinding.FragmentWebviewBinding;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.SharedPreferences;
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

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import java.net.URLEncoder;

/**
 * The mutual fund, IPO, NFO and NCD pages of the MF web site, opened on one of its menus
 * (CgConstants.MF_MENU_ID) and, for a specific issue, on its scrip code. The page is posted the
 * client, the session and the menu, so it opens signed in on that menu.
 */
public class MFWebFragment extends Fragment {

    public static final String TAG = MFWebFragment.class.getSimpleName();
    private static final String ARG_MENU_ID = "MENU_ID";
    private static final String ARG_SCRIP_CODE = "SCRIP_CODE";

    FragmentWebviewBinding binding;
    String menuId = CgConstants.MF_MENU_ID.DASHBOARD.code;
    String scripCode = "";

    /**
     * The menu and scrip code also become CgConstants.MENU_ID and SCRIP_CODE, the MF page shown
     * last.
     */
    public static MFWebFragment getInstance(String menuId, String scripCode) {
        MFWebFragment fragment = new MFWebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MENU_ID, TextUtils.isEmpty(menuId) ? CgConstants.MF_MENU_ID.DASHBOARD.code : menuId);
        args.putString(ARG_SCRIP_CODE, scripCode == null ? "" : scripCode);
        fragment.setArguments(args);
        CgConstants.MENU_ID = args.getString(ARG_MENU_ID);
        CgConstants.SCRIP_CODE = args.getString(ARG_SCRIP_CODE);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            menuId = getArguments().getString(ARG_MENU_ID, menuId);
            scripCode = getArguments().getString(ARG_SCRIP_CODE, "");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWebviewBinding.inflate(inflater, container, false);
        WebView webView = binding.webviewFundsTransfer;
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (binding != null) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        });
        // Back walks the site's history first, then leaves to the activity.
        webView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            return false;
        });

        String url = CgConstants.MUTUAL_FUND_WEB;
        CgUtils.showLog(TAG, "MF menu " + menuId + " scrip " + scripCode);
        webView.postUrl(url, getPostData().getBytes());
        return binding.getRoot();
    }

    /**
     * The signed-in client (a guest's mobile number), its session, the menu and the scrip code,
     * form-encoded.
     */
    String getPostData() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        String guestUser = sharedPreferences.getString("GUEST_USER", "");
        String clientCode = !TextUtils.isEmpty(guestUser) ? guestUser.split("##")[0] : sharedPreferences.getString("uname", "");
        try {
            return "ClientCode=" + URLEncoder.encode(clientCode, "UTF-8")
                    + "&SessionId=" + URLEncoder.encode(sharedPreferences.getString("sessionId", ""), "UTF-8")
                    + "&MenuId=" + URLEncoder.encode(menuId, "UTF-8")
                    + "&ScripCode=" + URLEncoder.encode(scripCode, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // As the other web pages of the drawer: back arrow, drawer locked.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            CgUtils.isDrawerOpen = false;
            MainActivity.imgHamburger.setVisibility(View.INVISIBLE);
            MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button);
            MainActivity.mainTitleTextView.setText(getString(getTitleId(menuId)));
        }
    }

    /**
     * The IPO and NCD menus of the site are titled as such; every other menu is the mutual fund.
     */
    static int getTitleId(String menuId) {
        if (CgConstants.MF_MENU_ID.CURRENT_IPO.code.equals(menuId) || CgConstants.MF_MENU_ID.UPCOMING.code.equals(menuId)
                || CgConstants.MF_MENU_ID.LISTED_IPO.code.equals(menuId) || CgConstants.MF_MENU_ID.LISTING_SOON_IPO.code.equals(menuId)
                || CgConstants.MF_MENU_ID.ORDERBOOK_IPO.code.equals(menuId) || CgConstants.MF_MENU_ID.IPO_SPECIFIC.code.equals(menuId)) {
            return R.string.nav_IPO;
        }
        if (CgConstants.MF_MENU_ID.NCDOngoing.code.equals(menuId) || CgConstants.MF_MENU_ID.NCD_Order_book.code.equals(menuId)
                || CgConstants.MF_MENU_ID.NCD_SPECIFIC.code.equals(menuId)) {
            return R.string.nav_NCD;
        }
        return R.string.nav_mutual_fund;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
