/*
 * Shows the signed-in user's portfolio screen. It listens to the user's "TS" node under
 * CG-PORTFOLIO/USER to choose between the no-portfolio layout and a tabbed pager. It separately
 * reads the first "SUM" child to work out how many financial years to store in shared preferences.
 * Tab titles come from the login exchange list in preferences and feed CgPortfolioPagerAdapter.
 * currentTab is static, so the selected tab carries over to later instances. The database
 * listeners are attached in onCreateView and removed in onDestroyView.
 */
package air.com.religare.iPhone.cloudganga.portfolio;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.searchScript.CgSearchScripFragment;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.dashboard.CustomViewPager;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.SlidingTabLayout;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class CgPortfolioFragment extends Fragment {

    public static String TAG = "CgPortfolioFragment";

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    private String userId;
    View view;

    /**
     * Static, so it outlives this instance. It is set from the "tabPosition" argument and from
     * page selection, and it is applied whenever the pager is built.
     */
    public static int currentTab;
    /**
     * Static, so it always points at the pager of the most recently inflated view.
     */
    public static CustomViewPager customViewPager;
    SlidingTabLayout slidingTabLayout;

    ProgressBar progressBar;
    LinearLayout layoutNoPortfolio;
    FrameLayout layoutPortfolio;
    TextView txtStartNow;

    List<String> titles;
    CgPortfolioPagerAdapter cgPortfolioPagerAdapter;

    DatabaseReference timestampReference;
    DatabaseReference yearReference;

    ValueEventListener continuousEventListener;
    ValueEventListener yearEventListener;


    final int EQUITY = 1;
    final int DERIVATIVE = 2;
    final int COMMODITY = 3;
    final int CURRENCY = 4;
    final int MUTUAL_FUND = 5;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        editor = sharedPreferences.edit();
        // The "uname" value (empty string if absent) becomes a path segment in both database
        // references below.
        userId = sharedPreferences.getString("uname","");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_cg_portfoli, container, false);

        // getInstance supplies this argument. Without it, currentTab keeps whatever value an
        // earlier instance left in the static field.
        if (getArguments() != null) {
            currentTab = getArguments().getInt("tabPosition", 0);
        }


        // This must run before the listeners are attached, because their callbacks read
        // layoutPortfolio, layoutNoPortfolio and progressBar.
        initializeViewControls();


        if(CgUtils.shouldShowRateUsDialog(getActivity(), false))
        {
            CgUtils.showRateUsDialog(getActivity(), R.id.layout_portfolio);
        }




        checkUserPortfolioAvailability();

        checkUserYearDataAvailability();

        FirebaseUtils.addPortfolioRequest(getActivity(), userId);

        return view;
    }

    private void initializeViewControls()
    {
        layoutPortfolio = view.findViewById(R.id.layout_portfolio);
        layoutNoPortfolio = view.findViewById(R.id.layout_no_portfolio);
        txtStartNow = view.findViewById(R.id.txt_start_now);
        customViewPager = view.findViewById(R.id.pager_portfolio);
        slidingTabLayout = view.findViewById(R.id.sliding_tab_layout);

        txtStartNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).switchContent(new CgSearchScripFragment(), "CgSearchScripFragment", false);
            }
        });

        progressBar = view.findViewById(R.id.progress_bar_portfolio);
    }

    @Override
    public void onPause() {
        super.onPause();

        // This undoes the visibility that onResume sets on the shared MainActivity view.
        if(MainActivity.layoutPortfolioInfo.getVisibility() == View.VISIBLE)
            MainActivity.layoutPortfolioInfo.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        MainActivity.imgHamburger.setVisibility(View.VISIBLE);
        MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
        CgUtils.isDrawerOpen = true;


        MainActivity.mainTitleTextView.setAllCaps(false);
        MainActivity.mainTitleTextView.setText("PORTFOLIO");
        MainActivity.layoutPortfolioInfo.setVisibility(View.VISIBLE);
        ((MainActivity)getActivity()).imgSearch.setVisibility(View.GONE);
        ((MainActivity)getActivity()).setBellIconVisibility(View.GONE);

    }

    private void checkUserPortfolioAvailability()
    {
        // The spinner is shown here and hidden by whichever callback of either listener fires.
        if(progressBar != null && (progressBar.getVisibility() != View.VISIBLE) )
            progressBar.setVisibility(View.VISIBLE);

        // Any earlier listener is detached before a new one is created, so repeated calls do not
        // leave several listeners on the same node.
        if(timestampReference != null && continuousEventListener != null)
        {
            timestampReference.removeEventListener(continuousEventListener);
        }

        timestampReference = FirebaseUtils.getPortfolioDatabase(getActivity())
                .getReference().child("CG-PORTFOLIO")
                .child("USER")
                .child(userId)
                .child("TS");

        continuousEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // The isAdded check applies only to the data branch; the else branch still runs
                // when the snapshot is missing.
                if (dataSnapshot != null && dataSnapshot.exists() && isAdded())
                {
                    try
                    {
                        // The value is cast to Long. If it has another type, the exception is
                        // caught and the subtitle is left unchanged.
                        String dateString  = CgUtils.getPortfolioDateText((Long) dataSnapshot.getValue());
                        MainActivity.subTitleTextView.setText(dateString);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }


                    // The pager is built only while layoutPortfolio is GONE. Later TS updates
                    // change only the subtitle and do not create a new adapter.
                    if (layoutPortfolio.getVisibility() == View.GONE)
                    {
                        layoutNoPortfolio.setVisibility(View.GONE);
                        layoutPortfolio.setVisibility(View.VISIBLE);

                        initializeValues();

                    }
                }
                else
                {
                    // When there is no TS data, the user sees the no-portfolio layout, whose
                    // "start now" text opens the scrip search.
                    layoutNoPortfolio.setVisibility(View.VISIBLE);
                    layoutPortfolio.setVisibility(View.GONE);
                }

                if(progressBar != null)
                    progressBar.setVisibility(View.GONE);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

                CgUtils.showLog(TAG,databaseError.getMessage());

                if(progressBar != null)
                    progressBar.setVisibility(View.GONE);
            }
        };

        timestampReference.addValueEventListener(continuousEventListener);
    }

    private void checkUserYearDataAvailability()
    {

        if(progressBar != null && (progressBar.getVisibility() != View.VISIBLE) )
            progressBar.setVisibility(View.VISIBLE);

        yearReference = FirebaseUtils.getPortfolioDatabase(getActivity())
                .getReference().child("CG-PORTFOLIO")
                .child("USER")
                .child(userId)
                .child("SUM");

        // With no explicit ordering, limitToFirst(1) returns the child with the lowest key, so the
        // loop below sees at most one year key.
        yearEventListener = yearReference.limitToFirst(1)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        if(progressBar != null)
                            progressBar.setVisibility(View.GONE);

                        if (dataSnapshot != null && dataSnapshot.exists()) {

                            // This is the fallback count, used when parsing fails or the computed
                            // count is below 1.
                            int yearCnt = 2;

                            try
                            {
                                int currentYear = 0;

                                for(DataSnapshot childSnapshot: dataSnapshot.getChildren() ) {

                                    currentYear = Integer.valueOf(childSnapshot.getKey());
                                }

                                int financialYear = Integer.valueOf(CgUtils.getCurrentFinancialYear());

                                // The count includes both ends. For example, a financial year of
                                // 24 and a first key of 22 give 24 - 22 + 1 = 3.
                                yearCnt = financialYear - currentYear + 1;

                                // A first key later than the current financial year would give 0
                                // or less, so the count falls back to 2.
                                if(yearCnt < 1)
                                    yearCnt = 2;

                            }
                            catch (Exception e)
                            {
                                CgUtils.showLog(TAG,"Getting Year Count "+ e.getMessage());
                                FirebaseCrashlytics.getInstance().recordException(new Exception(TAG + e.getMessage()));
                            }

                            // This runs even after a caught exception, storing the fallback 2. It
                            // also resets IS_READ_SUMMARY, and commit writes the values
                            // synchronously.
                            editor.putInt("PORTFOLIO_YEAR_CNT", yearCnt);
                            editor.putBoolean("IS_READ_SUMMARY", false);
                            editor.commit();
                        }
                    }
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                        if(progressBar != null)
                            progressBar.setVisibility(View.GONE);
                    }
                });
    }

    private void initializeValues()
    {
        // Titles are ordered as OVERVIEW, then one name per distinct asset from the exchange list,
        // then MUTUAL FUND. The adapter maps position to fragment by this order.
        titles = getExchangeAllowAssetList();
        cgPortfolioPagerAdapter = new CgPortfolioPagerAdapter(getChildFragmentManager(),titles);
        customViewPager.setAdapter(cgPortfolioPagerAdapter);
        // Swiping is disabled, so pages change only through the tabs wired up on the next line.
        customViewPager.setPagingEnabled(false);
        slidingTabLayout.setViewPager(customViewPager, true);
        slidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.app_green));
        // ViewPager clamps this to the adapter range, so a stale currentTab larger than the tab
        // count selects the last page.
        customViewPager.setCurrentItem(currentTab);

        customViewPager.addOnPageChangeListener(onPageChangeListener);

        // Only one page on each side of the current page is kept alive.
        customViewPager.setOffscreenPageLimit(1);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if(timestampReference != null && continuousEventListener != null)
        {
            timestampReference.removeEventListener(continuousEventListener);
        }

        if(yearReference != null && yearEventListener != null)
        {
            // The listener is removed from a limitToFirst(1) query matching the one it was
            // registered on, rather than from the bare reference.
            yearReference.limitToFirst(1).removeEventListener(yearEventListener);
        }
    }






    public List<String> getExchangeAllowAssetList()
    {
        List<String> listOfExchangeName = new ArrayList<>();

        // The stored list is split on a literal '$'. For example, "1$2" gives segments 1 and 2.
        // Each part must parse as an integer, or parseInt throws.
        String exchangeList = sharedPreferences.getString("LoginExchangeAllow", CgUtils.DEFAULT_EXCHANGES);
        String[] exchangeListItems = exchangeList.split("\\$");

        listOfExchangeName.add("OVERVIEW");

        for (String exchange : exchangeListItems) {
            String exchangeName =  CgUtils.getAssetNameBySegmentId(Integer.parseInt(exchange));


            // Segments that map to an asset name already in the list, or to a blank name, are
            // skipped, so each tab title appears once.
            if(!listOfExchangeName.contains(exchangeName) && !TextUtils.isEmpty(exchangeName.trim()))
            {
                listOfExchangeName.add(exchangeName);
            }
        }

        listOfExchangeName.add("MUTUAL FUND");

        return listOfExchangeName;
    }


    /**
     * The position is passed as the "tabPosition" argument, which onCreateView copies into the
     * static currentTab.
     */
    public static CgPortfolioFragment getInstance(int position) {
        CgPortfolioFragment portfolioFragments = new CgPortfolioFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabPosition", position);
        portfolioFragments.setArguments(bundle);

        return portfolioFragments;
    }


    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            // Only selection is tracked, so the chosen tab is restored the next time the pager is
            // built.
            currentTab = position;
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };
}
