/*
 * Shows the reports screen as a tabbed pager inside MainActivity. onCreateView inflates the layout
 * and unlocks the navigation drawer; onViewCreated then looks up the tab strip and pager, installs
 * ReportPagerAdapter and runs the page-selected handler once for the starting tab. onResume resets
 * MainActivity's shared toolbar, logo and icons and marks this fragment as current in CgUtils. The
 * selected tab lives in currentSelectedTab, which the listener and updateCurrentSelectedTab keep
 * in step with the pager.
 */
package air.com.religare.iPhone.reports;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.dashboard.CustomViewPager;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.FragmentEnum;
import air.com.religare.iPhone.utils.SlidingTabLayout;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ReportsFragment extends Fragment {


    public CustomViewPager customViewPager;
    /**
     * Kept on the fragment instance rather than the view, so when the view is recreated
     * setUpPagerAdapter reopens the last selected tab.
     */
    public int currentSelectedTab = 0;
    public static int ORDER_MARGIN = 0, OTHER_REPORTS = 1;
    PagerAdapter reportPagerAdapter;
    private static final String TAG = "ReportsFragment";
    View view;
    SlidingTabLayout slidingTabLayout;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    static String getLogTag() {
        return TAG;
    }


    /**
     * Stores the tab under the key CURRENT_TAB in the arguments bundle, which Android keeps when
     * it recreates the fragment.
     */
    public static ReportsFragment newInstance(int currentTab) {

        ReportsFragment reportsFragment = new ReportsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CURRENT_TAB", currentTab);
        reportsFragment.setArguments(bundle);
        return reportsFragment;
    }

    private void setToolbarTitle() {
        String title;

        // getActivity() is null once the fragment is detached, so the title is only set while
        // attached.
        if (getActivity() != null) {
            title = getActivity().getResources().getString(R.string.str_title_reports);
            MainActivity.mainTitleTextView.setText(title);
        }
    }


    /**
     * Relies on the view field set in onCreateView, so it must run after that method; until it
     * runs customViewPager is null.
     */
    public void initializeViews() {
        slidingTabLayout = view.findViewById(R.id.dashboard_tab);
        customViewPager = view.findViewById(R.id.dashboard_pager);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        editor = sharedPreferences.edit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_report, container, false);
        ((MainActivity) requireActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        CgUtils.isDrawerOpen=true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        CgUtils.currentFragment = FragmentEnum.REPORT_FRAGMENT;
        MainActivity.toolbar.setVisibility(View.VISIBLE);
        MainActivity.imgHamburger.setVisibility(View.VISIBLE);
        MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
        if (getActivity() != null) {
            ((MainActivity) getActivity()).imgSearch.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).setBellIconVisibility(View.VISIBLE);
        }

        setToolbarTitle();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be looked up before setUpPagerAdapter, which dereferences customViewPager.
        initializeViews();

        setUpPagerAdapter();
        slidingTabLayout.setOnPageChangeListener(onPageChangeListener);
        // Runs the selection handler directly for the starting tab, logging it and refreshing the
        // menu without waiting for a page change.
        onPageChangeListener.onPageSelected(currentSelectedTab);
    }


    public void setUpPagerAdapter() {
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        reportPagerAdapter = new ReportPagerAdapter(getChildFragmentManager(), requireActivity().getResources().getStringArray(R.array.array_reports_tabs), false);
        customViewPager.setAdapter(reportPagerAdapter);
        customViewPager.setPagingEnabled(false);
        // Keeps one page on each side of the current one alive instead of destroying it when off
        // screen.
        customViewPager.setOffscreenPageLimit(1);
        customViewPager.setCurrentItem(currentSelectedTab);
    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            CgUtils.showLog(getLogTag(), "Selected Tab = " + position);
            currentSelectedTab = position;
            if (getActivity() != null) {

                // Makes the activity rebuild its options menu, so menu items can reflect the newly
                // selected tab.
                getActivity().invalidateOptionsMenu();
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    public void updateCurrentSelectedTab(int currentSelectedTab) {
        // If the view has not been created yet the request is dropped entirely, and
        // currentSelectedTab keeps its old value.
        if (customViewPager != null) {
            this.currentSelectedTab = currentSelectedTab;
            // Passing false jumps to the page without a scroll animation.
            customViewPager.setCurrentItem(currentSelectedTab, false);
        }

    }
}
