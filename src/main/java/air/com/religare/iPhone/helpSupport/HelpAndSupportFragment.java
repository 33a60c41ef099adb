/*
 * Shows the help and support menu as a list built from a string-array resource and sends each
 * tapped position to its own screen. Some rows open web views for exchange messages, contract
 * information or social pages, and others open help slides, a link screen or FAQ search. The
 * fragment works inside MainActivity or CgPreLoginMarketActivity and adjusts drawer, toolbar and
 * title for whichever host it finds. Web view URLs carry the client id, session token, group id
 * and allowed segments, all read from default shared preferences that onCreateView loads before
 * any tap can be handled.
 */
package air.com.religare.iPhone.helpSupport;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.CgWebViewFragment;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgPreLoginMarketActivity;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.RecyclerItemClickListener;
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

public class HelpAndSupportFragment extends Fragment {

    public static final String TAG = "HelpAndSupportFragment";

    public HelpAndSupportFragment() {
        // Required empty public constructor
    }

    RecyclerView mRecyclerView;
    HelpSupportRecyclerViewAdapter helpSupportRecyclerViewAdapter;
    RecyclerView.LayoutManager mLayoutManager;

    /**
     * Loaded in onCreateView. The tap handlers and getSegmentAllowList read login values from it.
     */
    SharedPreferences sharedPreferences;
    View view;
    /**
     * Set only when the host is CgPreLoginMarketActivity. switchFragment, item 16 and onResume use
     * it only under that same host check.
     */
    Toolbar toolbar;

    List<String> helpSupportList;

    String[] arrHelpSupportValues;


    /**
     * Hands navigation to the host's own switchContent. It returns at once when the fragment is
     * detached. Under the pre-login host the shared toolbar is hidden first, and onResume shows it
     * again when this screen comes back.
     */
    private void switchFragment(Fragment fragment, String tag, boolean addToStack) {
        if (getActivity() == null)
            return;
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).switchContent(fragment, tag, addToStack);
        }
        if (getActivity() instanceof CgPreLoginMarketActivity) {
            toolbar.setVisibility(View.GONE);
            ((CgPreLoginMarketActivity) getActivity()).switchContent(fragment, tag, addToStack);
        }
    }

    /**
     * Swaps the main content frame directly through the activity's fragment manager, using slide
     * and fade animations for enter, exit, pop-enter and pop-exit. commitAllowingStateLoss lets
     * the swap go through even after the activity has saved its state, at the cost of that change
     * not being restored. With addToBackStack true, Back returns to this list.
     */
    void switchFragment(Fragment fragment, boolean addToBackStack) {
        if (addToBackStack) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_up, R.anim.fade_out,
                            R.anim.fade_in, R.anim.slide_down)
                    .replace(R.id.framelayout_main_content, fragment)
                    .addToBackStack(null).commitAllowingStateLoss();
        } else {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_up, R.anim.fade_out,
                            R.anim.fade_in, R.anim.slide_down)
                    .replace(R.id.framelayout_main_content, fragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Maps a numeric segment id string to its display name. Ids 1 to 16, 25 and 33 are known. Any
     * other id, including an empty string, gives an empty result.
     */
    private String getOdinSegmentNameById(String segmentId) {
        String segmentName = "";
        if (segmentId.contentEquals("1")) {
            segmentName = "NSE";
        } else if (segmentId.contentEquals("2")) {
            segmentName = "NSE Derivatives";
        } else if (segmentId.contentEquals("3")) {
            segmentName = "BSE";
        } else if (segmentId.contentEquals("4")) {
            segmentName = "BSE Derivatives";
        } else if (segmentId.contentEquals("5")) {
            segmentName = "MCX Futures";
        } else if (segmentId.contentEquals("6")) {
            segmentName = "MCX Spot";
        } else if (segmentId.contentEquals("7")) {
            segmentName = "NCDEX Futures";
        } else if (segmentId.contentEquals("8")) {
            segmentName = "NCDEX Spot";
        } else if (segmentId.contentEquals("9")) {
            segmentName = "NSEL SPOTCOM";
        } else if (segmentId.contentEquals("10")) {
            segmentName = "NSEL COM";
        } else if (segmentId.contentEquals("11")) {
            segmentName = "MSE Curr Futures";
        } else if (segmentId.contentEquals("12")) {
            segmentName = "MSE Curr SPOT";
        } else if (segmentId.contentEquals("13")) {
            segmentName = "NSECDS Futures";
        } else if (segmentId.contentEquals("14")) {
            segmentName = "NSECDS SPOT";
        } else if (segmentId.contentEquals("15")) {
            segmentName = "MSE";
        } else if (segmentId.contentEquals("16")) {
            segmentName = "MSE Derivatives";
        } else if (segmentId.contentEquals("33")) {
            segmentName = "NSE-OFS";
        } else if (segmentId.contentEquals("25")) {
            segmentName = "BSE-OFS";
        }
        return segmentName;
    }

    /**
     * Turns the "$"-separated "LoginExchangeAllow" preference into a comma-separated list of
     * segment names for a URL. For example, "2$99$5" splits into three ids. The name for 2 comes
     * first, 99 maps to nothing and is skipped, and the name for 5 follows after a comma. Spaces
     * then become %20.
     */
    private String getSegmentAllowList() {
        CgUtils.showLog(TAG, "getSegmentAllowList" + sharedPreferences.getString("LoginExchangeAllow", ""));
        String segmentAllowList = "";
        // The "$" is escaped because split takes a regex. A missing preference splits into one
        // empty id, so the result is an empty string rather than an error.
        String[] arrSegmentId = sharedPreferences.getString("LoginExchangeAllow", "").split("\\$");
        // The first id is taken without a check. If it is unknown the list starts empty, and the
        // isEmpty test below keeps the next name from getting a leading comma.
        segmentAllowList = getOdinSegmentNameById(arrSegmentId[0]);
        for (int i = 1; i < arrSegmentId.length; i++) {
            if (!TextUtils.isEmpty(getOdinSegmentNameById(arrSegmentId[i]))) {
                segmentAllowList += (TextUtils.isEmpty(segmentAllowList) ? "" : ",") + getOdinSegmentNameById(arrSegmentId[i]);
            }
        }
        // Only spaces are encoded, because the result is concatenated straight into a query
        // string.
        segmentAllowList = segmentAllowList.replace(" ", "%20");
        return segmentAllowList;
    }


    /**
     * Starts an activity for whatever action string CgUtils returns for the given id.
     */
    public void callWebIntent(int intentId) {
        String action = CgUtils.getIntentForConect(intentId);
        Intent i = new Intent(action);
        startActivity(i);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_help_and_support, container, false);
        // Here the menu is a top-level page, so unlike its child screens it unlocks the drawer and
        // shows the hamburger and logo.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            MainActivity.imgHamburger.setVisibility(View.VISIBLE);
            MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
            CgUtils.isDrawerOpen = true;
        } else if (getActivity() instanceof CgPreLoginMarketActivity) {
            toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_prelogin_market_activity);
        }

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_help_support);

        arrHelpSupportValues = getResources().getStringArray(R.array.array_help_items);
        // Arrays.asList gives a fixed-size list backed by the resource array, and the adapter
        // receives it as its item list.
        helpSupportList = Arrays.asList(arrHelpSupportValues);
        mLayoutManager = new LinearLayoutManager(getActivity());

        mRecyclerView.setLayoutManager(mLayoutManager);
        helpSupportRecyclerViewAdapter = new HelpSupportRecyclerViewAdapter(getActivity(), helpSupportList);
        mRecyclerView.setAdapter(helpSupportRecyclerViewAdapter);
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CgUtils.showLog(TAG, "List Position " + position);

                // Positions match the order of items in the string-array resource. Positions 9 and
                // 10, and any above 17, have no case, so tapping them does nothing.
                switch (position) {
                    case 0:
                        // The exchange-message URL carries the saved client id and session token.
                        // Missing preferences become empty parameters.
                        String urlExchange = CgConstants.LINK_EXCHANGE_MESSAGE
                                + "Clientid=" + sharedPreferences.getString("uname", "")
                                + "&TokenID=" + sharedPreferences.getString("sessionId", "");
                        switchFragment(CgWebViewFragment.newInstance(urlExchange, "Exchange Message and Market Status"), true);
                        break;

                    case 1:
                        // Contract information also needs the group id and the encoded segment
                        // list built by getSegmentAllowList.
                        String urlContractInfo = CgConstants.LINK_CONTRACT_INFO
                                + "Clientid=" + sharedPreferences.getString("uname", "")
                                + "&TokenID=" + sharedPreferences.getString("sessionId", "")
                                + "&GroupID=" + sharedPreferences.getString("groupId", "")
                                + "&SegmentAllow=" + getSegmentAllowList();
                        switchFragment(CgWebViewFragment.newInstance(urlContractInfo, "Contract Information"), true);
                        break;

                    case 2:
                        // Each help-slide row passes a different CgUtils help set to the same
                        // fragment and tag.
                        switchFragment(new HelpSlideFragment(CgUtils.helpMarket), "HelpSlideFragment",
                                true);
                        break;
                    case 3:
                        switchFragment(new HelpSlideFragment(CgUtils.helpWatchlistList), "HelpSlideFragment",
                                true);
                        break;
                    case 4:
                        switchFragment(new HelpSlideFragment(CgUtils.helpSearchTrade), "HelpSlideFragment",
                                true);
                        break;
                    case 5:
                        switchFragment(new HelpSlideFragment(CgUtils.helpOrderBook), "HelpSlideFragment",
                                true);
                        break;
                    case 6:
                        switchFragment(new HelpSlideFragment(CgUtils.helpNetPos), "HelpSlideFragment",
                                true);
                        break;
                    case 7:
                        switchFragment(new HelpSlideFragment(CgUtils.helpGesture), "HelpSlideFragment",
                                true);
                        break;
                    case 8:
                        switchFragment(new LinkFragment(), "LinkFragment",
                                true);
                        break;
                    case 11:
                        switchFragment(CgWebViewFragment.newInstance(CgConstants.URL_FACEBOOK,
                                "FACEBOOK"), true);
                        break;

                    case 12:
                        switchFragment(CgWebViewFragment.newInstance(CgConstants.URL_TWITTER,
                                "TWITTER"), true);
                        break;

                    case 13:
                        switchFragment(CgWebViewFragment.newInstance(CgConstants.URL_LINKEDIN,
                                "LINKEDIN"), true);
                        break;

                    case 14:
                        switchFragment(CgWebViewFragment.newInstance(CgConstants.URL_YOUTUBE,
                                "YOUTUBE"), true);
                        break;

                    case 15:
                        switchFragment(CgWebViewFragment.newInstance(CgConstants.URL_BLOG,
                                "BLOG"), true);
                        break;

                    case 16:
                        switchFragment(new SearchFAQsFragment(), "SearchFAQsFragment",
                                true);
                        // Besides opening FAQ search, this row also writes the help title into
                        // whichever host's title view is present.
                        if (getActivity() instanceof MainActivity)
                            MainActivity.mainTitleTextView.setText(getActivity().getResources().getString(R.string.help_support_title));
                        if (getActivity() instanceof CgPreLoginMarketActivity)
                            toolbar.setTitle(getActivity().getResources().getString(R.string.help_support_title));
                        break;

                    case 17:
                        switchFragment(CgWebViewFragment.newInstance(CgConstants.URL_INSTAGRAM,
                                "INSTAGRAM"), true);
                        break;
                }
            }
        }));

        return view;
    }

    /**
     * Runs each time the list comes back to the foreground, including after Back from a child
     * screen. It restores the title, the toolbar and the MainActivity search and bell icons that
     * child screens may have changed or hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof MainActivity) {
            MainActivity.mainTitleTextView.setText(getActivity().getResources().getString(R.string.help_support_title));
            MainActivity.toolbar.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).imgSearch.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).setBellIconVisibility(View.VISIBLE);
        }
        // Undoes the toolbar hiding that switchFragment applies under the pre-login host.
        if (getActivity() instanceof CgPreLoginMarketActivity) {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setTitle(getActivity().getResources().getString(R.string.help_support_title));
        }
    }
}
