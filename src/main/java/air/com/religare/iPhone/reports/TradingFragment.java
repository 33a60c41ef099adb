/*
 * Hosts the trading reports screen as a tab pager: order book, trade book, positions, holdings, an
 * optional bank-invest or eDIS tab, and a funds tab whose implementation depends on the Android
 * version. onCreate reads the arguments and preferences. onViewCreated finds the views, fetches
 * cross currency rates into preferences and builds the pager. The call*Api methods send report
 * requests, and their answers reach the live tabs through tabCallback or the net position tab's
 * static spinner. The snackbars and the MainActivity toolbar fields are static, so every instance
 * and the tabs work on the same objects.
 */
package air.com.religare.iPhone.reports;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.BankInvestWebFragment;
import air.com.religare.iPhone.cloudganga.reports.noPOA.NonPOAHoldingFragment;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrderBookFragment;
import air.com.religare.iPhone.cloudganga.utils.CloudGangaUtils;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.flutter.NetMarginFlutterFragment;
import air.com.religare.iPhone.markets.MarketDashboardFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.OrderBookFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.TradeBookFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.holdinglist.HoldingFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.position.PositionsFragment;
import air.com.religare.iPhone.reports.holdings.CgHoldingsFragment;
import air.com.religare.iPhone.reports.netPosition.CgNetPositionFragment;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.FragmentEnum;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TradingFragment extends Fragment {
    private static final String TAG = TradingFragment.class.getSimpleName();
    /**
     * Index of the page to show. It starts from the CURRENT_TAB argument and is updated by the
     * page callback and by updateCurrentSelectedTab, so a rebuilt pager opens on the last selected
     * page.
     */
    public int currentSelectedTab = 0;
    /**
     * Tab indices for callers; the pager's actual order is decided in setUpPagerAdapter.
     */
    public static int STOCK_VIEW = 3;
    public static int FUNDS_VIEW = 4;
    public static int ORDER_BOOK = 0;
    public static int TRADE_BOOK = 1;
    public static int HOLDING_NON_POA = 4;
    public static int HOLDING_BANK_INVEST = 4;
    public static int NET_POSITION = 2;
    /**
     * Static and shared; stopNetPositionRefresh dismisses it when a net position answer or error
     * arrives.
     */
    public static Snackbar snackBarReports;
    /**
     * Shown by the order book tab when its load timed out; its action loads the order book again.
     */
    public static Snackbar retrySnackBar;
    /**
     * Both are set in onCreate; editor is the one editor that the cross currency loop writes into
     * before committing.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    View view;
    FragmentStateAdapter reportPagerAdapter;
    public ViewPager2 customViewPager;
    TabLayout slidingTabLayout;
    /**
     * Copied into CgUtils.isDrawerOpen on every resume.
     */
    boolean isFromNavigation = false;
    /**
     * Together with isBankInvest, this decides which extra page, if any, is added after holdings.
     */
    boolean isPOAAvailable = true;
    boolean isBankInvest = false;
    /**
     * Stays "Daily" unless the three-argument newInstance supplied a type.
     */
    String orderBookType = "Daily";
    /**
     * Exchange order number (GON) and net position key (KEY) of a row to bring into view; the
     * order book and net position tabs read and then clear them.
     */
    String GON = "";
    String KEY = "";

    /**
     * Puts the tab index and navigation flag into the arguments so onCreate can read them, also
     * after the fragment is recreated; orderBookType keeps its default.
     */
    public static TradingFragment newInstance(int selectedTabIndex, boolean isFromNavigation) {
        TradingFragment reportTradebookFragment = new TradingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CURRENT_TAB", selectedTabIndex);
        bundle.putBoolean("isFromNavigation", isFromNavigation);
        reportTradebookFragment.setArguments(bundle);
        return reportTradebookFragment;
    }

    public static TradingFragment newInstance(int selectedTabIndex, boolean isFromNavigation, String orderBookType) {
        TradingFragment reportTradebookFragment = new TradingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CURRENT_TAB", selectedTabIndex);
        bundle.putBoolean("isFromNavigation", isFromNavigation);
        bundle.putString("orderBookType", orderBookType);
        reportTradebookFragment.setArguments(bundle);
        return reportTradebookFragment;
    }

    /**
     * Runs only for users allowed segment 11 or 13. For each entry it stores the fifth field under
     * the key CROSS_CURRENCY_ followed by the trimmed third field. For example, the entry "a|b| X
     * |d|e" is stored as key "CROSS_CURRENCY_X" with value "e".
     */
    private void checkAndReadCrossCurrencyValues() {

        if (getActivity() == null || ((MainActivity) getActivity()) == null) {
            return;
        }

        if (((MainActivity) getActivity()).isSegmentAllowedToUser(String.valueOf(11)) || ((MainActivity) getActivity()).isSegmentAllowedToUser(String.valueOf(13))) {
            VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getCrossCurrencyRate(
                    sharedPreferences.getString("uname", " "),
                    response -> {
                        try {
                            CgUtils.showLog(TAG, "Response " + response);
                            // Entries are separated by '$', fields within an entry by '|'
                            String disclimer[] = response.split("\\$");
                            for (String disClimerItem : disclimer) {
                                String itemID[] = disClimerItem.split("\\|");
                                // Only the key part is trimmed. An entry with fewer than five
                                // fields throws here; the catch below then skips the commit, and
                                // the earlier puts stay pending in the editor.
                                editor.putString("CROSS_CURRENCY_" + itemID[2].trim(), itemID[4]);
                            }
                            // commit writes synchronously, so the rates are in preferences before
                            // this callback returns.
                            editor.commit();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, error -> {
                        error.printStackTrace();
                    }));
        }
    }

    /**
     * Needs the inflated view and an attached activity, so it runs from onViewCreated. The static
     * retrySnackBar is replaced on each call, and because its duration is indefinite it stays
     * visible until it is dismissed or its retry action runs.
     */
    public void initializeViews() {
        slidingTabLayout = view.findViewById(R.id.dashboard_tab);
        customViewPager = view.findViewById(R.id.dashboard_pager);
        retrySnackBar = Snackbar.make(getActivity().findViewById(android.R.id.content), R.string.data_not_refreshed, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.str_retry, v -> callOrderBookApi());
    }

    public String getGON() {
        return GON;
    }

    public void setGON(String GON) {
        this.GON = GON;
    }

    public String getKEY() {
        return KEY;
    }

    public void setKEY(String KEY) {
        this.KEY = KEY;
    }

    /**
     * Reloads the order book. The answer is decoded into the report database, where the order book
     * tab's listener reads it, and the outcome code goes to that tab.
     */
    public void callOrderBookApi() {
        CloudGangaUtils.callOrderBookAPI(getActivity(), tabCallback(CgOrderBookFragment.class), TAG);
    }

    /**
     * Asks for the light holdings view of the cash segments ("1$3", as the holdings screen does).
     * The holdings tab reads its rows from the report database and is told when the answer is in.
     */
    public void callHoldingApi() {
        // Nothing is sent while detached, because the queue and the preferences need the activity.
        if (getActivity() == null) return;
        // tabCallback looks up the child fragments only when the answer arrives, so the answer
        // reaches whichever holdings tab is alive at that moment.
        CloudGangaUtils.APICallback holdingsTab = tabCallback(CgHoldingsFragment.class);
        VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getLiteHoldingsRequest(
                sharedPreferences.getString("uname", ""), sharedPreferences.getString("groupId", ""),
                sharedPreferences.getString("sessionId", ""), sharedPreferences.getString("userCode", ""), "1$3",
                response -> {
                    // The session check runs first, so an expired session switches to login even
                    // though the tab still gets the answer; failures go to the same tab callback.
                    checkSessionExpired(response);
                    holdingsTab.onResponse(response);
                }, holdingsTab::onResponse));
    }

    /**
     * Asks for the net positions; combinedSegmentId "2" or "4" asks for the equity or currency
     * combined position and isExpiry for expiry contracts. The net position tab reads its rows
     * from the report database; its spinner and the loading bar stop when the answer is in.
     */
    public void callNetPosApi(String combinedSegmentId, boolean isExpiry) {
        if (getActivity() == null) return;
        VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getNetPositionRequest(
                sharedPreferences.getString("uname", ""), sharedPreferences.getString("groupId", ""),
                sharedPreferences.getString("sessionId", ""), combinedSegmentId, isExpiry,
                response -> {
                    checkSessionExpired(response);
                    // Success and failure both stop the spinner, so it never keeps spinning after
                    // an answer.
                    stopNetPositionRefresh();
                }, error -> stopNetPositionRefresh()));
    }

    /**
     * Both static objects are checked for null because either may not have been set yet.
     */
    private void stopNetPositionRefresh() {
        if (CgNetPositionFragment.swipeRefreshLayout != null) {
            CgNetPositionFragment.swipeRefreshLayout.setRefreshing(false);
        }
        if (snackBarReports != null) {
            snackBarReports.dismiss();
        }
    }

    private void checkSessionExpired(String response) {
        // Matches a substring, so the marker anywhere in the body triggers the switch to login; a
        // null response does nothing.
        if (response != null && response.contains("19=Session expired")) {
            CgUtils.switchToLoginIfSessionExpires(getActivity());
        }
    }

    /**
     * Hands an answer to the tabs of the given type that are in this pager, once this fragment is
     * still attached.
     */
    private CloudGangaUtils.APICallback tabCallback(Class<? extends CloudGangaUtils.APICallback> tab) {
        return response -> {
            // The guard is needed because getChildFragmentManager throws once the fragment is
            // detached, and answers can arrive after the user has left the screen.
            if (!isAdded()) return;
            // Only the pages the pager currently holds are visited. With an offscreen limit of 1,
            // a tab far from the current page may not exist yet, and then no tab receives the
            // answer.
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (tab.isInstance(fragment)) {
                    ((CloudGangaUtils.APICallback) fragment).onResponse(response);
                }
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request 100 with RESULT_OK, a true loginPopUpResponse extra rebuilds the pager and
        // any other result switches to the market dashboard; other request codes and cancelled
        // results are ignored.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // data is dereferenced without a check, so an OK result for this request is
                // expected to carry an intent.
                Bundle resultBundle = data.getExtras();
                if (resultBundle != null && resultBundle.getBoolean("loginPopUpResponse", false)) {
                    setUpViewPager();
                } else if (getActivity() != null && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).switchContent(new MarketDashboardFragment(), "MarketDashboardFragment", false);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        editor = sharedPreferences.edit();
        // isPOAAvailable and isBankInvest are read once here, so the extra tab is fixed for this
        // instance.
        isPOAAvailable = CgConstants.CMC_IS_POA.equalsIgnoreCase("Y");
        isBankInvest = sharedPreferences.getBoolean("isBankInvest", false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Each key is read only when present, so missing keys keep the field defaults.
            if (bundle.containsKey("CURRENT_TAB")) {
                currentSelectedTab = bundle.getInt("CURRENT_TAB");
            }
            if (bundle.containsKey("isFromNavigation")) {
                isFromNavigation = bundle.getBoolean("isFromNavigation");
            }
            if (bundle.containsKey("orderBookType")) {
                orderBookType = bundle.getString("orderBookType");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_trading, container, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // These are static MainActivity fields, so each resume sets them again for this screen.
        CgUtils.isDrawerOpen = isFromNavigation;
        CgUtils.currentFragment = FragmentEnum.REPORT_FRAGMENT;
        MainActivity.toolbar.setVisibility(View.VISIBLE);
        MainActivity.imgHamburger.setVisibility(View.VISIBLE);
        MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
        MainActivity.mainTitleTextView.setText(getString(R.string.nav_trading));
        if (getActivity() != null) {
            ((MainActivity) getActivity()).imgSearch.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).setBellIconVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initializeViews finds the tab layout and pager that setUpViewPager uses,
        // and the cross currency request needs the preferences loaded in onCreate.
        initializeViews();
        checkAndReadCrossCurrencyValues();
        setUpViewPager();
    }

    public void setUpPagerAdapter() {
        // The mediator matches titles to pages by position. The array must therefore supply the
        // titles of the leading fixed pages, and the appended titles must follow the appended
        // fragments in the same order.
        String array_trading_tabs[] = getActivity().getResources().getStringArray(R.array.array_trading_tabs);
        List<String> titleList = new ArrayList<>(Arrays.asList(array_trading_tabs));
        List<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(OrderBookFragment.Companion.newInstance(orderBookType));
        fragmentList.add(new TradeBookFragment());

        fragmentList.add(new PositionsFragment());
        fragmentList.add(new HoldingFragment());
        // With POA and bank invest there are 6 pages and funds is at 5. With POA but no bank
        // invest there are 5 pages and funds is at 4. Without POA, eDIS is at 4 and funds at 5.
        if (isPOAAvailable) {
            if (isBankInvest) {
                titleList.add(getString(R.string.str_stock_lien_marking));
                fragmentList.add(new BankInvestWebFragment());
            }
        } else {
            titleList.add(getString(R.string.str_edis));
            fragmentList.add(new NonPOAHoldingFragment());
        }
        titleList.add(getString(R.string.str_trading_limits));
        // Below API level 28 the native funds view is used; from 28 on, the Flutter net margin
        // view is used.
        if (Build.VERSION.SDK_INT < 28) {
            fragmentList.add(FundsViewFragment.newInstance());
        } else {
            fragmentList.add(NetMarginFlutterFragment.Companion.newInstance());
        }
        reportPagerAdapter = new ReportNonPOAPagerAdapter(this, fragmentList);
        customViewPager.setAdapter(reportPagerAdapter);
        new TabLayoutMediator(slidingTabLayout, customViewPager,
                (tab, position) -> tab.setText(titleList.get(position))
        ).attach();
        // Keeps one page on each side of the current page alive, which also limits which tabs
        // tabCallback can reach.
        customViewPager.setOffscreenPageLimit(1);
        // Swiping is off, so pages change only through the tabs or through
        // updateCurrentSelectedTab.
        customViewPager.setUserInputEnabled(false);
        customViewPager.setCurrentItem(currentSelectedTab, false);

        customViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Stored so that a later setUpViewPager, for example after the result for request
                // 100, reopens this page.
                currentSelectedTab = position;
                try {
                    Fragment f = reportPagerAdapter.createFragment(position);
                    // Only the Flutter funds page needs setup when it is selected; exceptions are
                    // printed so they do not interrupt the page change.
                    if (f instanceof NetMarginFlutterFragment) {
                        ((NetMarginFlutterFragment) f).ensureFlutterEngineAttached();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setUpViewPager() {
        try {
            // Any exception while building the pager is printed and swallowed, which leaves the
            // pager as far as it had been set up.
            setUpPagerAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateCurrentSelectedTab(int position) {
        // Before the pager exists this does nothing at all, and the position is not stored either.
        if (customViewPager != null) {
            this.currentSelectedTab = position;
            customViewPager.setCurrentItem(currentSelectedTab, false);
        }
    }
}
