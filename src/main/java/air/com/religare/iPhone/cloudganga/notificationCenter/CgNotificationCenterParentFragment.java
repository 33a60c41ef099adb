/*
 * Hosts the notification center's tabbed pager and sets up MainActivity's toolbar for it. onCreate
 * reads the arguments to pick the starting tab and the notification key. onCreateView then opens
 * preferences, clears IS_NOTIFICATION_RECEIVE, builds the static fetching-data snackbar and wires
 * the pager. This order is needed because initializeViews writes through the editor, and
 * setUpViewPager uses the views that it finds. onResume switches the toolbar and drawer by whether
 * IS_NOTIFICATION_CLICKED was passed, and rebuilds the snackbar after onDestroyView has nulled it.
 */
package air.com.religare.iPhone.cloudganga.notificationCenter;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.codec.Dictionary;
import air.com.religare.iPhone.dashboard.CustomViewPager;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.SlidingTabLayout;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;

/**
 * Parent Fragment to host view pager of Notification Lists
 */
public class CgNotificationCenterParentFragment extends Fragment {


    private static final String TAG = CgNotificationCenterParentFragment.class.getCanonicalName();
    /**
     * Shared static snackbar that outlives any single instance. For that reason onDestroyView
     * nulls it, and onResume recreates it when it is missing.
     */
    public static Snackbar notificationSnackBar;
    private CustomViewPager viewPager;
    private SlidingTabLayout tabLayout;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    private View view;
    /**
     * Reference id of the notification, taken from the refId argument. It stays empty when none is
     * given.
     */
    private String key = "";
    /**
     * Index of the page shown first: 0 for trade notifications, 1 for every other type.
     */
    private int tabNumber = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(CgUtils.NOTIFICATION_TYPE_STR)) {
                String type = bundle.getString(CgUtils.NOTIFICATION_TYPE_STR);

                //get key from bundle if present
                if (bundle.containsKey("refId")) {
                    // Read only when a type argument is present; a refId without a type is
                    // ignored.
                    key = bundle.getString("refId");
                }
                //Decide the tab to be opened in view pager acc. to type
                if (type.equalsIgnoreCase(Dictionary.STR_TRADE_NOTIFICATION) || type.equalsIgnoreCase("trade")) {
                    tabNumber = 0;
                } else {
                    tabNumber = 1;
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_cg_research_report_parent, container, false);
        // Preferences are opened before initializeViews because that method writes through editor.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity());
        editor = sharedPreferences.edit();
        initializeViews();
        setUpViewPager();
        return view;
    }


    /**
     * Initialize views
     */
    private void initializeViews() {
        tabLayout = view.findViewById(R.id.sliding_tab_layout);
        viewPager = view.findViewById(R.id.view_pager);

        // commit writes synchronously, so the cleared flag is already stored when
        // updateNotificationMenu runs below.
        editor.putBoolean("IS_NOTIFICATION_RECEIVE", false);
        editor.commit();

        //create snackbar used to show that data is being fetched
        notificationSnackBar = Snackbar.make(((MainActivity) getContext()).findViewById(android.R.id.content), getString(R.string.str_fetching_data), Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE);
        // The snackbar's view gets the app_green background, the same colour as the tab indicator
        // set in setUpViewPager.
        View v = notificationSnackBar.getView();
        v.setBackgroundColor(getActivity().getResources().getColor(R.color.app_green));
        ((MainActivity) getActivity()).updateNotificationMenu();
    }

    /**
     * set up tab views
     */
    private void setUpViewPager() {

        // Set up your adapter
        androidx.viewpager.widget.PagerAdapter adapter = new CgNotificationPagerAdapter(getChildFragmentManager(), getResources().getStringArray(R.array.array_notification_center));
        // setViewPager is called after setAdapter, so the strip is attached to a pager that
        // already has its pages.
        tabLayout.setDistributeEvenly(true);
        viewPager.setAdapter(adapter);
        viewPager.setPagingEnabled(true);
        tabLayout.setViewPager(viewPager, true);
        tabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.app_green));

        //set current item
        viewPager.setOffscreenPageLimit(1);
        // Opens the tab chosen in onCreate. The offscreen limit of 1 keeps one page on each side
        // of it alive.
        viewPager.setCurrentItem(tabNumber);

        //set on page change listener to clear search query after switching item of view pager
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }


    //key of the notification passed as "refId"
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Only page selection is handled; the scroll callbacks are left empty.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            CgUtils.showLog(TAG, "onPageSelected");
            //bind search query blank when user switches to another tab
            Fragment fragment = (Fragment) viewPager.getAdapter().instantiateItem(viewPager, position);
            if (fragment instanceof CgNotificationChildFragment) {
                ((CgNotificationChildFragment) fragment).searchView.setQuery("", false);

            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onDestroyView() {
        //dismiss snackbar window before destroy fragment
        if (notificationSnackBar.isShown()) {
            // Dismissed before the reference is dropped, so the snackbar does not stay on the
            // activity's content view after this fragment's view is gone.
            notificationSnackBar.dismiss();
        }
        notificationSnackBar = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set up the toolbar and drawer state.
        MainActivity.mainTitleTextView.setText(getString(R.string.nav_notification_center));
        ((MainActivity) getActivity()).imgSearch.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).setBellIconVisibility(View.GONE);

        // When opened from a notification tap, the drawer is locked closed and the toolbar shows a
        // back arrow in place of the hamburger. Otherwise the hamburger, the logo and the drawer
        // flag are restored.
        if (getArguments() != null && getArguments().containsKey("IS_NOTIFICATION_CLICKED")) {
            CgUtils.isDrawerOpen = false;
            ((MainActivity) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button);
            MainActivity.imgHamburger.setVisibility(View.INVISIBLE);
        } else {
            MainActivity.imgHamburger.setVisibility(View.VISIBLE);
            MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
            CgUtils.isDrawerOpen = true;
        }

        //create the snackbar if it is missing
        if (notificationSnackBar == null) {
            // If the fragment has no activity at this point, the snackbar stays null.
            if (getActivity() != null) {
                // Rebuilt with LENGTH_LONG, unlike the LENGTH_SHORT one built in initializeViews.
                notificationSnackBar = Snackbar.make(((MainActivity) getContext()).findViewById(android.R.id.content), getString(R.string.str_fetching_data), Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE);
                View v = notificationSnackBar.getView();
                v.setBackgroundColor(getActivity().getResources().getColor(R.color.app_green));
            }
        }
    }
}
