/*
 * Shows a list of important links and opens the one the user taps. onCreateView adjusts the host
 * screen's toolbar, fills the list from a string array resource through
 * SearchFAQsRecyclerViewAdapter, and attaches a touch listener that turns the tapped row position
 * into a destination. Most rows open an in-app CgWebViewFragment in the main content frame through
 * switchFragment. One row hands its link to an external browser, and another passes account
 * closure to a CgUtils helper. The row order in the string array must match the position
 * constants, because the click handler switches on position alone.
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
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinkFragment extends Fragment {

    RecyclerView mRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    SearchFAQsRecyclerViewAdapter searchFAQsRecyclerViewAdapter;
    Toolbar toolbar;
    List<String> impLinkList = new ArrayList<>();

    /**
     * Row positions in array_imp_links; each value must equal the index of its label in that
     * array.
     */
    public final int NSE = 0;
    public final int BSE = 1;
    public final int SEBI = 2;
    public final int MCX = 3;
    public final int NCDEX = 4;
    public final int NMCE = 5;
    public final int MSEI = 6;
    public final int SEBI_INVESTOR = 7;
    public final int ReligareWeb = 8;
    public final int AccountClose = 9;
    public final int SMARTODR = 10;
    public final int DOWNLOADS = 11;




    /**
     * Opens url in whichever app handles ACTION_VIEW for it; startActivity throws
     * ActivityNotFoundException if no app can.
     */
    public void callWebIntent(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_help_and_support, container, false);
        // In the main host the drawer is locked closed, the hamburger is hidden and the toolbar
        // image becomes the back-button image while this list is shown.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button);
            MainActivity.imgHamburger.setVisibility(View.INVISIBLE);
            MainActivity.mainTitleTextView.setText(getActivity().getResources().getString(R.string.str_imp_links));
            CgUtils.isDrawerOpen = false;

        } else if (getActivity() instanceof CgPreLoginMarketActivity) {
            // The pre-login host has its own toolbar, so only its title is changed here.
            toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_prelogin_market_activity);
            toolbar.setTitle(getResources().getString(R.string.str_imp_links));
        }


        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_help_support);
        mLayoutManager = new LinearLayoutManager(getActivity());

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        // Arrays.asList returns a fixed-size list backed by the resource array, and it replaces
        // the empty list set at declaration.
        impLinkList = Arrays.asList(getActivity().getResources().getStringArray(R.array.array_imp_links));
        searchFAQsRecyclerViewAdapter = new SearchFAQsRecyclerViewAdapter(getActivity(), impLinkList);
        mRecyclerView.setAdapter(searchFAQsRecyclerViewAdapter);

        mRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Example: tapping row 2 matches SEBI and opens LINK_SEBI titled "SEBI";
                        // row 12 or later falls to default and does nothing.
                        switch (position) {
                            case NSE:
                                switchFragment(CgWebViewFragment.newInstance(CgConstants.LINK_NSE, "NSE"), true);
                                break;
                            case BSE:
                                switchFragment(CgWebViewFragment.newInstance(CgConstants.LINK_BSE, "BSE"), true);
                                break;
                            case SEBI:
                                switchFragment(CgWebViewFragment.newInstance(CgConstants.LINK_SEBI, "SEBI"), true);
                                break;
                            case MCX:
                                switchFragment(CgWebViewFragment.newInstance(CgConstants.LINK_MCX, "MCX"), true);
                                break;
                            case NCDEX:
                                // NCDEX opens in the external browser
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(CgConstants.LINK_NCDEX));
                                startActivity(intent);
                                break;
                            case NMCE:
                                switchFragment(CgWebViewFragment.newInstance(CgConstants.LINK_NMCE, "NMCE"), true);
                                break;
                            case MSEI:
                                switchFragment(CgWebViewFragment.newInstance(CgConstants.LINK_MSEI, "MSEI"), true);
                                break;
                            case SEBI_INVESTOR:
                                switchFragment(CgWebViewFragment.newInstance(CgConstants.LINK_SEBI_INVESTOR, "SEBI Investor"), true);
                                break;
                            case ReligareWeb:
                                switchFragment(CgWebViewFragment.newInstance(CgConstants.LINK_RELIGARE_WEB, "ReligareWeb"), true);
                                break;
                            case AccountClose:
                                // Passes the enum name "AccountClosure" and the source label
                                // "Help" to the helper instead of opening a page here.
                                CgUtils.redirectToCelusionCMC(getActivity(), CgConstants.CMC_CHANGE_TYPE.AccountClosure.name(), "Help");
                                break;
                            case SMARTODR:
                                switchFragment(CgWebViewFragment.newInstance(CgConstants.LINK_SMARTODR, "SMARTODR"), true);
                                break;
                            case DOWNLOADS:
                                switchFragment(CgWebViewFragment.newInstance(CgConstants.LINK_DOWNLOADS, "DOWNLOADS"), true);
                                break;
                            default:
                                break;
                        }
                    }
                })
        );
        return view;
    }



    /**
     * Replaces whatever is in framelayout_main_content with fragment. The new page slides up while
     * the list fades out, and on a pop the list fades in while the page slides down. With
     * addToBackStack the transaction is recorded, so Back returns to this list; without it Back
     * cannot come back here. commitAllowingStateLoss lets the commit go through even after the
     * activity has saved its state, but then the change can be lost if the activity is later
     * restored.
     */
    void switchFragment(Fragment fragment, boolean addToBackStack) {
        if (addToBackStack) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_up, R.anim.fade_out, R.anim.fade_in,
                            R.anim.slide_down)
                    .replace(R.id.framelayout_main_content, fragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } else {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_up, R.anim.fade_out, R.anim.fade_in,
                            R.anim.slide_down)
                    .replace(R.id.framelayout_main_content, fragment)
                    .commitAllowingStateLoss();
        }
    }
}
