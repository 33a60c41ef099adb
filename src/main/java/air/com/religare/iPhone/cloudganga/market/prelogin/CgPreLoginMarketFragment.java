/*
 * Shows the pre-login market screen: a horizontal strip of default indices and, below it, a list
 * of scrips for the chosen index, both fed by FirebaseUI adapters over the realtime database. The
 * strip joins keys under CG-INDICES/USER/DEFAULT with CG-INDICES/FEED. The list joins keys under
 * CG-INDICES/TOPX/<token> with CG-SCRIPS/FEED in a separate scrips database. The chosen token,
 * name and position sit in static fields shared by all instances. Index taps arrive through
 * CgIndexClickInterface, and both adapters are rebuilt on every onResume.
 */
package air.com.religare.iPhone.cloudganga.market.prelogin;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.CgIndexListFirebaseAdapter;
import air.com.religare.iPhone.cloudganga.login.CgIndices;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.FragmentEnum;
import air.com.religare.iPhone.utils.SpaceItemDecoration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.FirebaseDatabase;

public class CgPreLoginMarketFragment extends Fragment implements CgIndexClickInterface {

    private static final String TAG = "CgPreLoginMarketFragment";
    /**
     * These static view references are overwritten by each new view from initializeComponents, so
     * they always point at the latest instance's views.
     */
    public static ProgressBar mProgressBarMarket;
    private static RecyclerView mRecyclerView_top_gainer_loser_list;
    private static RecyclerView mRecyclerView_indices;
    /**
     * Shared by all instances: the last chosen index token, name and position, which are reused
     * when the list is rebuilt and when the strip is scrolled.
     */
    static String tokenNo, name;
    static int position = 0;
    public static TextView tvNoTextData;
    Toolbar toolbar;
    DrawerLayout drawer;
    FirebaseDatabase database;
    private RecyclerView.LayoutManager mLayoutManager;
    private View view;
    CgTopGainerLoserFirebaseAdapter topGainerLoserFirebaseAdapter;
    CgIndexListFirebaseAdapter indexListFirebaseAdapter;

    static RecyclerView getIndicesRecyclerView() {
        return mRecyclerView_indices;
    }


    /**
     * Resolves this fragment's views and the activity's toolbar and drawer. The index strip is
     * laid out horizontally and the list vertically, with padding2dp spacing between rows. A
     * change duration of 0 makes row updates from the live feed appear without a change animation.
     */
    private void initializeComponents(View view) {
        CgUtils.currentFragment = FragmentEnum.REPORT_FRAGMENT;
        database = FirebaseDatabase.getInstance();
        tvNoTextData = view.findViewById(R.id.tv_text_no_data);
        mRecyclerView_indices = view.findViewById(R.id.rv_top_indices);
        mRecyclerView_top_gainer_loser_list = view.findViewById(R.id.rv_indices_details_list);
        mProgressBarMarket = view.findViewById(R.id.progressBarMarket);
        toolbar = getActivity().findViewById(R.id.toolbar_prelogin_market_activity);
        drawer = getActivity().findViewById(R.id.drawer_layout);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView_indices.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView_top_gainer_loser_list.addItemDecoration(
                new SpaceItemDecoration(getActivity().getResources().getDimensionPixelSize(R.dimen.padding2dp), false));
        mRecyclerView_top_gainer_loser_list.setLayoutManager(mLayoutManager);
        mRecyclerView_top_gainer_loser_list.getItemAnimator().setChangeDuration(0);
        mRecyclerView_top_gainer_loser_list.setHasFixedSize(false);
    }

    public static CgPreLoginMarketFragment newInstance() {
        return new CgPreLoginMarketFragment();
    }

    /**
     * Shows the list and hides the empty text and progress bar. Only when a token is known does it
     * build a new list adapter; with no token, the list keeps whatever adapter it had until an
     * index tap supplies one.
     */
    private void setupTopGainerLoserFirebaseRecyclerView() {
        tvNoTextData.setVisibility(View.GONE);
        mRecyclerView_top_gainer_loser_list.setVisibility(View.VISIBLE);
        mProgressBarMarket.setVisibility(View.GONE);
        if (tokenNo != null) {
            FirebaseRecyclerOptions<CgScrip> options = new FirebaseRecyclerOptions.Builder<CgScrip>()
                    .setIndexedQuery(database
                                    .getReference()
                                    .child("CG-INDICES")
                                    .child("TOPX")
                                    .child(tokenNo).orderByChild("ORD"),
                            FirebaseUtils.getScripsDatabase(getActivity()).getReference()
                                    .child("CG-SCRIPS")
                                    .child("FEED"),
                            CgScrip.class)
                    .setLifecycleOwner(this).build();

            // The old adapter is stopped and removed as a lifecycle observer, because
            // setLifecycleOwner ties each adapter to this fragment's lifecycle. Without this step,
            // it would start listening again alongside the new one.
            if (topGainerLoserFirebaseAdapter != null) {
                topGainerLoserFirebaseAdapter.stopListening();
                getLifecycle().removeObserver(topGainerLoserFirebaseAdapter);
            }
            topGainerLoserFirebaseAdapter = new CgTopGainerLoserFirebaseAdapter(getActivity(), options, name);
            mRecyclerView_top_gainer_loser_list.setAdapter(topGainerLoserFirebaseAdapter);
        }
    }

    /**
     * Builds the same query as setupTopGainerLoserFirebaseRecyclerView but with the token and name
     * passed in. Keys under the index token, ordered by ORD, are each looked up in CG-SCRIPS/FEED.
     */
    void createTopGainerLoserAdapter(int index, String tokenNo, String name) {

        if (topGainerLoserFirebaseAdapter != null) {
            CgUtils.showLog(TAG, "Calling cleanup for topgainerloserfirebaseadapter");
            topGainerLoserFirebaseAdapter.stopListening();
            getLifecycle().removeObserver(topGainerLoserFirebaseAdapter);
        }


        FirebaseRecyclerOptions<CgScrip> options = new FirebaseRecyclerOptions.Builder<CgScrip>()
                .setIndexedQuery(database
                                .getReference()
                                .child("CG-INDICES")
                                .child("TOPX")
                                .child(tokenNo)
                                .orderByChild("ORD"),
                        FirebaseUtils.getScripsDatabase(getActivity()).getReference()
                                .child("CG-SCRIPS")
                                .child("FEED"),
                        CgScrip.class)
                .setLifecycleOwner(this).build();

        topGainerLoserFirebaseAdapter = new CgTopGainerLoserFirebaseAdapter(getActivity(), options, name);
        mRecyclerView_top_gainer_loser_list.setAdapter(topGainerLoserFirebaseAdapter);
    }

    /**
     * The token from saved state is read first, but arguments override it when present. With
     * neither, the static values from an earlier instance remain.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fb_pre_login_market_fragment, container, false);
        if (savedInstanceState != null && savedInstanceState.containsKey(CgUtils.TOKEN_NO)) {
            tokenNo = savedInstanceState.getString(CgUtils.TOKEN_NO, "");
        }
        if (getArguments() != null) {
            tokenNo = getArguments().getString(CgUtils.TOKEN_NO);
            name = getArguments().getString(CgUtils.NAME);
            position = getArguments().getInt(CgUtils.POSITION);
        }
        initializeComponents(view);
        return view;
    }


    @Override
    public void onDataReceived(CgIndices userSelectedIndices) {

    }

    /**
     * Rebuilds the list only when no name is stored yet or the tapped index name differs from it.
     * For example, tapping the same index twice rebuilds the list once. The static token, name and
     * position are updated in every case.
     */
    @Override
    public void onIndexClicked(int index, int sid, String TOKEN_NO, String indicesName, int isExchangeNSE_CM_IND) {
        CgUtils.showLog(TAG, "Position: " + index + " tokenNo: " + TOKEN_NO);
        if (name == null || !indicesName.contentEquals(name)) {
            createTopGainerLoserAdapter(index, TOKEN_NO, indicesName);
        }
        tokenNo = TOKEN_NO;
        name = indicesName;
        position = index;
    }

    @Override
    public void onIndexLongClicked() {

    }

    /**
     * Stops list updates while paused; onResume later replaces the adapter with a fresh one.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (topGainerLoserFirebaseAdapter != null)
            topGainerLoserFirebaseAdapter.stopListening();

    }

    /**
     * Sets the activity toolbar for this screen and unlocks the drawer that the activity keeps
     * locked elsewhere, then rebuilds both adapters.
     */
    @Override
    public void onResume() {
        super.onResume();

        toolbar.setTitle(getString(R.string.string_markets));
        toolbar.setNavigationIcon(R.drawable.religare_nav_bar_small_logo);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        setupIndicesRecyclerView();
        setupTopGainerLoserFirebaseRecyclerView();
    }

    /**
     * Binds the strip to keys under CG-INDICES/USER/DEFAULT ordered by TS, each joined to its
     * record in CG-INDICES/FEED. It then waits a fixed 1000 ms before scrolling to the stored
     * position, giving the adapter time to receive items.
     */
    void setupIndicesRecyclerView() {
        FirebaseRecyclerOptions<CgIndices> options = new FirebaseRecyclerOptions.Builder<CgIndices>()
                .setIndexedQuery(database
                                .getReference()
                                .child("CG-INDICES")
                                .child("USER")
                                .child("DEFAULT")
                                .orderByChild("TS"),
                        database
                                .getReference()
                                .child("CG-INDICES")
                                .child("FEED")
                        , CgIndices.class)
                .setLifecycleOwner(this)
                .build();

        if (indexListFirebaseAdapter != null) {
            indexListFirebaseAdapter.stopListening();
            getLifecycle().removeObserver(indexListFirebaseAdapter);
        }
        indexListFirebaseAdapter = new CgIndexListFirebaseAdapter(options, this);
        mRecyclerView_indices.setAdapter(indexListFirebaseAdapter);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                getIndicesRecyclerView().scrollToPosition(position);
            }
        }, 1000);

    }
}
