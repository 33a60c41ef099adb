/*
 * Shows research ideas as pages in a tabbed pager, with the research type from the fragment
 * arguments choosing where the tab titles come from. Type 0 reads duration titles from a Firebase
 * node and caches them in shared preferences with a server timestamp. Type 1 takes asset titles
 * from resources, and type 2 takes personalized titles from resources but still waits for the same
 * timestamp check. Each path ends in createPagerAdapter, which builds the pager and opens a
 * remembered or requested page. A one-time read also stores the user's favorites count in
 * preferences, and notification arguments can preselect a trading-call tab and carry a reference
 * id.
 */
package air.com.religare.iPhone.cloudganga.research.equityInvestment;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.research.CgResearchPagerAdapter;
import air.com.religare.iPhone.cloudganga.research.CgResearchParentFragment;
import air.com.religare.iPhone.cloudganga.research.personalResearch.CgPersonalizedChildFragment;
import air.com.religare.iPhone.cloudganga.research.tradingCall.CgTradingCallChildFragment;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.dashboard.CustomViewPager;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.SlidingTabLayout;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

public class CgEquityInvestmentParentFragment extends Fragment {

    private static final String TAG = CgEquityInvestmentParentFragment.class.getSimpleName();
    /**
     * Static, so it is shared by every instance; set only from a trading-call notification topic,
     * to the same tab index as currentPagerTr.
     */
    public static int currentSelected;
    private View view;
    private String[] titles;
    public int researchType;
    private CgResearchPagerAdapter equityInvestmentIdeasPageAdapter;
    private ProgressBar progressBar;
    private FloatingActionButton fabSort, fabFilter;
    private LinearLayout layoutContainer;
    /**
     * Static title prefix of the last selected page, taken before the first "|" so
     * "Long_Term|(9-12 months)" gives "Long_Term".
     */
    public static String selectedIdea;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Remembered page index for each research type; createPagerAdapter reopens this page, and
     * onPageSelected updates it.
     */
    public int currentPagerEq = 0, currentPagerTr = 0, currPagePersonal = 0;
    String[] tradingTitles, personalizedTitles;
    private SlidingTabLayout slidingTabLayout;
    public CustomViewPager viewPager;
    String KEY_EQ_FROM_NOTI, KEY_TR_FROM_NOTI;
    /**
     * Kept as a field so that onStop and a repeated checkFavoritesFirebaseData can detach
     * valueEventListener from it.
     */
    DatabaseReference watchFavReference;
    String userId;
    public Fragment currentFragment = null;

    /**
     * Writes the favorites count under FAV_CNT: the node's value when it exists, otherwise 0. The
     * editor is null until onCreate runs, and then the write is skipped.
     */
    ValueEventListener valueEventListener = new ValueEventListener() {
        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            if (snapshot.exists()) {
                CgUtils.showLog(TAG, " FAV_CNT" + snapshot.getValue().toString());
                if (editor != null) {
                    editor.putInt("FAV_CNT", Integer.valueOf(snapshot.getValue().toString()));
                    // commit writes synchronously, so FAV_CNT is stored before this callback
                    // returns.
                    editor.commit();
                }
            } else {
                if (editor != null) {
                    editor.putInt("FAV_CNT", 0);
                    editor.commit();
                }
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    };

    /**
     * The type is passed through arguments and read back in onCreateView, so it is restored when
     * the system recreates the fragment.
     */
    public static CgEquityInvestmentParentFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("ResearchType", type);
        CgEquityInvestmentParentFragment equityInvestmentIdeasTabsFragment = new CgEquityInvestmentParentFragment();
        equityInvestmentIdeasTabsFragment.setArguments(bundle);
        return equityInvestmentIdeasTabsFragment;
    }

    public String getKEY_EQ_FROM_NOTI() {
        return KEY_EQ_FROM_NOTI;
    }

    public String getKEY_TR_FROM_NOTI() {
        return KEY_TR_FROM_NOTI;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences and editor made here are used by every later Firebase callback, so
        // onCreate must run before onViewCreated.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        editor = sharedPreferences.edit();
        if (CgUtils.isGuestLogin(getActivity())) {
            String name = sharedPreferences.getString("GUEST_USER", "");
            // A guest entry holds fields joined by "##", and the first field is used as the user
            // id for the favorites path.
            String[] users = name.split("##");
            userId = users[0];
        } else {
            // Signed-in users are keyed by the stored uname, which falls back to the literal
            // "Predefined" when none is stored.
            userId = sharedPreferences.getString("uname", "Predefined");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_equity_investment_ideas, container, false);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            if (bundle.containsKey("ResearchType")) {
                // researchType is set here, before onViewCreated branches on it. Without the key
                // it keeps its default of 0.
                researchType = bundle.getInt("ResearchType");
                CgUtils.showLog(TAG, "Bundle Rec: researchType " + researchType);
            }
            // Notification handling runs only when the flag is present and true. A type 0
            // notification takes only the refId and ignores the topic text.
            if (bundle.containsKey("IS_NOTIFICATION_CLICKED") && bundle.getBoolean("IS_NOTIFICATION_CLICKED")) {
                String topic;
                if (bundle.containsKey("topic")) {
                    if (researchType == 0) {
                        if (bundle.containsKey("refId")) {
                            setKEY_EQ_FROM_NOTI(bundle.getString("refId"));
                        }
                    } else if (researchType == 1) {
                        topic = bundle.getString("topic");
                        // Maps the topic to a trading-call tab, checking the three asset keys in
                        // order. A topic that matches none of them opens tab 3.
                        if (topic.contains(FirebaseUtils.notifyEqKey)) {
                            currentPagerTr = 0;
                        } else if (topic.contains(FirebaseUtils.notifySecondAssetKey)) {
                            currentPagerTr = 1;
                        } else if (topic.contains(FirebaseUtils.notifyThirdAssetKey)) {
                            currentPagerTr = 2;
                        } else {
                            currentPagerTr = 3;
                        }
                        currentSelected = currentPagerTr;
                        if (bundle.containsKey("refId")) {
                            setKEY_TR_FROM_NOTI(bundle.getString("refId"));
                        }
                    }
                }

            }
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaches the favorites listener so its callback does not run after the fragment stops.
        if (watchFavReference != null) {
            watchFavReference.removeEventListener(valueEventListener);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up first because each fetch path below ends in createPagerAdapter,
        // which uses them. For any type other than 0, 1 or 2, no pager is built.
        initializeViews();
        checkFavoritesFirebaseData();
        if (researchType == 0) {
            checkEqInvestmentIsUpdated();
        } else if (researchType == 1) {
            fetchTradingCallDataFromFirebase();
        } else if (researchType == 2) {
            fetchPersonalizedResearchTitels();
        }
    }

    /**
     * Rebuilds the pager only after the server TS has been read. If TS is absent, no adapter is
     * created on this path; if a read is cancelled, the cached titles are used.
     */
    private void checkEqInvestmentIsUpdated() {
        DatabaseReference rootRef = FirebaseUtils.getResearchNotificationDatabase(getActivity()).getReference();
        // Reads only the TS child of RESEARCH-CALL/EQ_I/Duration, so the full title list is
        // downloaded only when the timestamp moves forward.
        DatabaseReference TsRef = rootRef.child("RESEARCH-CALL").child("EQ_I").child("Duration").child("TS");
        TsRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot != null && snapshot.exists()) {
                    long dbTs = (long) snapshot.getValue();
                    // The default of 0 means that, with nothing cached, any positive server
                    // timestamp triggers a fetch.
                    long localTs = sharedPreferences.getLong("RESEARCH_TS", 0);
                    // Reload the duration titles only when the server timestamp is newer than the cached one
                    if (localTs < dbTs) {
                        // The timestamp is saved only together with the fetched titles, so a
                        // failed fetch is retried on a later run.
                        DatabaseReference EQ_I = rootRef.child("RESEARCH-CALL").child("EQ_I").child("Duration");
                        EQ_I.addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                if (dataSnapshot != null && dataSnapshot.exists()) {
                                    String titleStr = "";
                                    for (DataSnapshot data : dataSnapshot.getChildren()) {
                                        // The TS child sits beside the titles, so it is skipped to
                                        // keep the timestamp out of the tab list. Each title is
                                        // followed by "&", giving "All&Long_Term|(9-12 months)&",
                                        // and split drops the trailing empty entry.
                                        if (!data.getKey().contentEquals("TS")) {
                                            titleStr += data.getValue() + "&";
                                        }
                                    }
                                    // Becomes the EQ_I_LIST that createPagerAdapter splits for
                                    // type 0.
                                    editor.putString("EQ_I_LIST", titleStr);
                                    editor.putLong("RESEARCH_TS", dbTs);
                                    editor.commit();
                                    createPagerAdapter();
                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {
                                // The titles and timestamp are not updated here, so the pager is
                                // built from the previously cached list or from the built-in
                                // default.
                                createPagerAdapter();
                            }
                        });
                    } else {
                        // The cache is at least as new as the server, so the stored list is used.
                        createPagerAdapter();
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                createPagerAdapter();
            }
        });

    }

    /**
     * Any earlier listener is removed before a new reference is built, so repeated calls do not
     * stack listeners.
     */
    private void checkFavoritesFirebaseData() {
        if (watchFavReference != null) {
            watchFavReference.removeEventListener(valueEventListener);
        }

        // The path depends on userId, which onCreate sets.
        watchFavReference = FirebaseUtils.getWatchlistDatabase(getContext()).getReference().child("CG-WATCHLIST").child("FAVORITES").child(userId).child("CNT");
        watchFavReference.addListenerForSingleValueEvent(valueEventListener);
    }

    /**
     * Loads the personalized titles, then runs the equity timestamp check so that the pager waits
     * for that read. The type 2 branch of createPagerAdapter uses only personalizedTitles, but a
     * newer server timestamp still refreshes the EQ_I_LIST cache.
     */
    private void fetchPersonalizedResearchTitels() {
        personalizedTitles = getActivity().getResources().getStringArray(R.array.array_personal_research);
        personalizedTitles = CgUtils.cleanStringArray(personalizedTitles);
        checkEqInvestmentIsUpdated();
    }

    /**
     * No network read is made on this path; the pager is built at once from the resource titles.
     */
    private void fetchTradingCallDataFromFirebase() {
        tradingTitles = getActivity().getResources().getStringArray(R.array.array_asset);
        tradingTitles = CgUtils.cleanStringArray(tradingTitles);
        createPagerAdapter();
    }

    /**
     * Relies on the view field set in onCreateView.
     */
    private void initializeViews() {
        slidingTabLayout = view.findViewById(R.id.research_sliding_tab);
        viewPager = view.findViewById(R.id.research_pager_layout);
        progressBar = view.findViewById(R.id.progress_bar);
        fabSort = view.findViewById(R.id.fab_sort);
        fabFilter = view.findViewById(R.id.fab_filter);
        layoutContainer = view.findViewById(R.id.research_layout_container);
    }

    private void createPagerAdapter() {
        int selectedViewPagerPageNumber = 0;
        // Firebase callbacks can arrive after the fragment is detached, and then the calls below
        // that need an attached fragment would fail, so the rebuild is skipped.
        if (!isAdded()) {
            return;
        }
        if (researchType == 0) {
            // When nothing is cached, this default splits into four titles: "All",
            // "Long_Term|(9-12 months)", "Medium_Term|(3-5 months)" and "Short_Term|(1-4 weeks)".
            String list = sharedPreferences.getString("EQ_I_LIST", "All&Long_Term|(9-12 months)&Medium_Term|(3-5 months)&Short_Term|(1-4 weeks)");
            String[] listArr = list.split("&");
            listArr = CgUtils.cleanStringArray(listArr);
            titles = new String[listArr.length];
            titles = listArr.clone();
            selectedViewPagerPageNumber = currentPagerEq;
            // For equity ideas the tabs are hidden and swiping is off, so the page changes only
            // through setCurrentItem.
            slidingTabLayout.setVisibility(View.GONE);
            viewPager.setPagingEnabled(false);
        } else if (researchType == 1) {
            titles = new String[tradingTitles.length];
            titles = tradingTitles.clone();
            selectedViewPagerPageNumber = currentPagerTr;
            viewPager.setPagingEnabled(true);
        } else if (researchType == 2) {
            titles = new String[personalizedTitles.length];
            titles = personalizedTitles.clone();
            selectedViewPagerPageNumber = currPagePersonal;
            // Only personalized research spreads its tabs evenly. Trading calls keep the tab
            // layout's own setting.
            slidingTabLayout.setDistributeEvenly(true);
            viewPager.setPagingEnabled(true);
        }
        // The loading indicator is hidden and the content is shown only once titles exist.
        progressBar.setVisibility(View.GONE);
        layoutContainer.setVisibility(View.VISIBLE);
        equityInvestmentIdeasPageAdapter = new CgResearchPagerAdapter(getChildFragmentManager(), researchType, titles);
        viewPager.setAdapter(equityInvestmentIdeasPageAdapter);
        slidingTabLayout.setViewPager(viewPager , true);
        slidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.app_green));
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        // A position saved in the parent's arguments takes priority, but only when it was saved
        // for this research type. It is removed after use, so later rebuilds fall back to this
        // fragment's remembered page.
        if (getParentFragment().getArguments() != null && getParentFragment().getArguments().containsKey("ResearchType")
                && getParentFragment().getArguments().containsKey("ResearchViewpagerSelectedPosition")) {
            if (getParentFragment().getArguments().getInt("ResearchType") == researchType) {
                viewPager.setCurrentItem(getParentFragment().getArguments().getInt("ResearchViewpagerSelectedPosition"));
                getParentFragment().getArguments().remove("ResearchViewpagerSelectedPosition");
            } else {
                viewPager.setCurrentItem(selectedViewPagerPageNumber);
            }
        } else {
            viewPager.setCurrentItem(selectedViewPagerPageNumber);
        }
        slidingTabLayout.setOnPageChangeListener(onPageChangeListener);
    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            CgUtils.showLog(TAG, "onPageSelected position " + position +
                    " ideaType " + titles[position]);
            // Gets the page fragment for this position from the adapter, so the matching child can
            // be refreshed directly.
            currentFragment = (Fragment) viewPager.getAdapter().instantiateItem(viewPager, position);
            selectedIdea = titles[position].split("\\|")[0];
            // The child's type decides which per-type index to update, so that a rebuild reopens
            // the same page. The child is then asked to fill its view.
            if (currentFragment instanceof CgEquityInvestmentChildFragment) {
                currentPagerEq = position;
                ((CgEquityInvestmentChildFragment) currentFragment).populateView();
            } else if (currentFragment instanceof CgTradingCallChildFragment) {
                currentPagerTr = position;
                ((CgTradingCallChildFragment) currentFragment).populateView();
            } else if (currentFragment instanceof CgPersonalizedChildFragment) {
                currPagePersonal = position;
                ((CgPersonalizedChildFragment) currentFragment).populateView();
            }
            ((CgResearchParentFragment) getParentFragment()).setViewPagerSelectedPage(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Stores the reference id from an equity-idea notification, which is read back through
     * getKEY_EQ_FROM_NOTI.
     */
    public void setKEY_EQ_FROM_NOTI(String KEY_EQ_FROM_NOTI) {
        this.KEY_EQ_FROM_NOTI = KEY_EQ_FROM_NOTI;
    }

    /**
     * Stores the reference id from a trading-call notification, which is read back through
     * getKEY_TR_FROM_NOTI.
     */
    public void setKEY_TR_FROM_NOTI(String KEY_TR_FROM_NOTI) {
        this.KEY_TR_FROM_NOTI = KEY_TR_FROM_NOTI;
    }
}
