/*
 * Hosts the margin pledge screen: a tab strip over a pager whose pages come from
 * MarginPledgePagerAdapter, with tab titles from a string array. onCreateView inflates the layout
 * and unlocks the host's drawer. onViewCreated finds the tab layout and the pager, then wires them
 * together, and onResume resets the host toolbar. Selecting a tab looks up that page's fragment
 * and has the status page or the create page call its own API. The pager and the starting tab
 * index are static fields shared by every instance of this fragment.
 */
package air.com.religare.iPhone.cloudganga.reports.marginPledge;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.dashboard.CustomViewPager;
import air.com.religare.iPhone.utils.CgUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.tabs.TabLayout;

public class MarginPledgeParentFragment extends Fragment {
    private static final String TAG = "MarginPledgeParentFragment";
    TabLayout slidingTabLayout;
    PagerAdapter marginPledgeAdapter;
    public static CustomViewPager customViewPager;
    View view;
    public static int currentSelectedTab;
    public Fragment currentFragment = null;

    // Refreshes the data of the tab that has just been selected
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (customViewPager.getAdapter() != null) {
                // The adapter's result is cast to Fragment, so it must return Fragments; a page of
                // any other fragment type falls through both instanceof checks and is not
                // reloaded.
                currentFragment = (Fragment) customViewPager.getAdapter().instantiateItem(customViewPager, tab.getPosition());
                if (currentFragment instanceof MarginPledgeStatusFragment) {
                    ((MarginPledgeStatusFragment) currentFragment).callMarginPledgeStatusOnlineAPI();
                } else if (currentFragment instanceof CreateMarginPledgeFragment) {
                    ((CreateMarginPledgeFragment) currentFragment).callMarginPledgeAPI();
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pledge_parent, container, false);
        ((MainActivity) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        CgUtils.isDrawerOpen = true;

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        CgUtils.isDrawerOpen = true;
        MainActivity.imgHamburger.setVisibility(View.VISIBLE);
        MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
        if (getActivity() != null) {
            ((MainActivity) getActivity()).imgSearch.setVisibility(View.VISIBLE);
            MainActivity.mainTitleTextView.setText(getActivity().getResources().getString(R.string.str_margin_pledge));
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: setUpPagerAdapter uses the fields that initializeViews fills.
        initializeViews();
        setUpPagerAdapter();
    }

    private void setUpPagerAdapter() {
        marginPledgeAdapter = new MarginPledgePagerAdapter(getChildFragmentManager(), getActivity().getResources().getStringArray(R.array.margin_pledge_tabs));
        customViewPager.setAdapter(marginPledgeAdapter);
        customViewPager.setPagingEnabled(false);
        customViewPager.setOffscreenPageLimit(1);
        slidingTabLayout.setupWithViewPager(customViewPager, true);
        // The listener is added only after the pager moves to currentSelectedTab, so selecting
        // that starting tab does not trigger a reload through it.
        customViewPager.setCurrentItem(currentSelectedTab);
        slidingTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    public void initializeViews() {
        slidingTabLayout = (TabLayout) view.findViewById(R.id.margin_pledge_tab);
        customViewPager = (CustomViewPager) view.findViewById(R.id.margin_pledge_pager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static pager only if it still belongs to this view, so a newer instance that
        // has already replaced it keeps its own pager.
        if (view != null && customViewPager == view.findViewById(R.id.margin_pledge_pager)) {
            customViewPager = null;
        }
    }

}
