/*
 * Hosts the transaction tabs in a ViewPager with a sliding tab strip and opens it on the tab
 * chosen by the fragment arguments. onCreateView reads the arguments first, then binds the views,
 * then builds the adapter, which needs both the views and the pending-request flag. onResume sets
 * the shared toolbar title from that flag and hides the search and bell icons.
 */
package air.com.religare.iPhone.cloudganga.manageFunds;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.SlidingTabLayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public class CgViewTransactionFragment extends Fragment {
    private static final String TAG = CgViewTransactionFragment.class.getSimpleName();
    View view;
    ViewPager viewTransactionPager;
    SlidingTabLayout viewTransactionSlidingTabLayout;
    CgViewTransactionPagerAdapter viewPagerAdapter;
    int redirect = 0; // tab to open: 0 add funds, 1 withdraw, 2 non POA, 3 bank holding
    /**
     * Read from IS_PENDING_REQUEST; passed to the adapter and used to pick the toolbar title.
     */
    boolean isPendingRequest = false;

    /**
     * Needs view to be inflated already; setupViewPagerAdapter uses both views found here.
     */
    void initializeControls() {
        viewTransactionSlidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.slidingtablayout_view_transaction);
        viewTransactionPager = (ViewPager) view.findViewById(R.id.viewpager_transaction_history);
        viewTransactionSlidingTabLayout.setDistributeEvenly(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_cg_view_transaction, container, false);

        if (getArguments() != null) {
            if (getArguments().containsKey("IS_PENDING_REQUEST")) {
                isPendingRequest = getArguments().getBoolean("IS_PENDING_REQUEST");
            }
            // Checks run in order and later ones win. FROM_ADD_FUNDS set to false gives 1, any
            // FROM_NON_POA key gives 2, and any FROM_BANK_HOLDING key gives 3, whatever their
            // values. For example, FROM_ADD_FUNDS=false together with FROM_BANK_HOLDING opens tab
            // 3.
            if (getArguments().containsKey(CgConstants.FROM_ADD_FUNDS)) {
                if (!getArguments().getBoolean(CgConstants.FROM_ADD_FUNDS))
                    redirect = 1;
            }
            if (getArguments().containsKey(CgConstants.FROM_NON_POA)) {
                redirect = 2;
            }
            if (getArguments().containsKey(CgConstants.FROM_BANK_HOLDING)) {
                redirect = 3;
            }
        }

        initializeControls();

        setupViewPagerAdapter();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // mainTitleTextView is static on MainActivity, so each resume overwrites the activity-wide
        // title.
        if (isPendingRequest) {
            MainActivity.mainTitleTextView.setText(getActivity().getResources().getString(R.string.str_modify_request));
        } else {
            MainActivity.mainTitleTextView.setText(getActivity().getResources().getString(R.string.str_view_transaction));
        }

        ((MainActivity)getActivity()).imgSearch.setVisibility(View.GONE);
        ((MainActivity)getActivity()).imgBell.setVisibility(View.GONE);
    }

    void setupViewPagerAdapter() {
        // Child fragment manager because the tab pages live inside this fragment.
        viewPagerAdapter = new CgViewTransactionPagerAdapter(getActivity(), getChildFragmentManager(), isPendingRequest);
        viewTransactionPager.setAdapter(viewPagerAdapter);
        viewTransactionSlidingTabLayout.setSelectedIndicatorColors(getActivity().getResources().getColor(R.color.app_green));
        viewTransactionSlidingTabLayout.setViewPager(viewTransactionPager, true);
        // The pager already has its adapter and tab strip when redirect selects the opening tab.
        viewTransactionPager.setCurrentItem(redirect);
    }
}
