/*
 * Shows the user's portfolio holdings split into gainers and losers, in an expandable, swipeable
 * list fed from Firebase Realtime Database. On each resume it can first prune expired non-equity
 * scrips from the user's overview list, guarded by the "OVERVIEW" preference, and then reads the
 * scrip count CNT and builds or refreshes the adapter. The fragment hands itself to the adapter as
 * a CgOverviewGainLossListener, and each listener call records one scrip's figures. Once the
 * number of distinct scrips reaches count, it computes totals for the gainer and loser cards and
 * for the parent overview screen. Pause and view destruction release the adapter and its wrappers,
 * so every resume starts from a fresh adapter.
 */
package air.com.religare.iPhone.cloudganga.portfolio.overview.unrealizedGainLoss;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio;
import air.com.religare.iPhone.cloudganga.portfolio.overview.CgPortfolioOverviewFragment;
import air.com.religare.iPhone.cloudganga.utils.CustomLinearLayoutManager;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class CgUnrealizedGainLossFragment extends Fragment implements RecyclerViewExpandableItemManager.OnGroupCollapseListener, RecyclerViewExpandableItemManager.OnGroupExpandListener, View.OnClickListener, CgOverviewGainLossListener {
    private final String TAG = CgUnrealizedGainLossFragment.class.getSimpleName();
    /**
     * Bundle key that onCreateView reads to restore the expandable item manager's expand/collapse
     * state.
     */
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";
    /**
     * Restored expand/collapse state, passed to the RecyclerViewExpandableItemManager constructor
     * when setupRecyclerView builds a new adapter; null on a first creation.
     */
    Parcelable eimSavedState;
    /**
     * Outermost adapter actually set on the RecyclerView: the expandable wrapper around the
     * gain/loss adapter, wrapped again by the swipe manager. WrapperAdapterUtils.releaseAll frees
     * the whole chain.
     */
    RecyclerView.Adapter wrappedAdapter;
    RecyclerView recyclerView;
    TextView textViewNoDataFound;
    /**
     * Scrip count read from OVERVIEW/CNT. Both listener callbacks compare their map sizes against
     * it to decide when every scrip has reported, so a stale or wrong CNT means the totals are
     * never computed.
     */
    int count;
    CgUnrealizedGainLossAdapter cgUnrealizedGainLossAdapter;
    /**
     * Passed unchanged to the adapter constructor.
     */
    private boolean isOverviewGainLossClick = true;
    /**
     * Taken from the "PORTFOLIO_UNREALISE" argument; picks the unrealised or the today percentage
     * formula for the gainer and loser cards.
     */
    boolean isOverviewUnrealizeGainLossSelected = true;
    /**
     * Makes the adapter count update in onGainerLosersValueChange run only the first time totals
     * complete after a resume; onResume sets it back to false.
     */
    boolean isFirst = false;
    LinearLayout layoutGainers;
    LinearLayout layoutLosers;
    TextView textViewGainer, textViewGainerCount, textViewGainerValue, textViewGainerPercentage;
    TextView textViewLoser, textViewLoserCount, textViewLoserValue, textViewLoserPercentage;
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    private RecyclerViewTouchActionGuardManager mRecyclerViewTouchActionGuardManager;
    private SimpleDividerItemDecoration simpleDividerItemDecoration;
    SharedPreferences.Editor editor;
    String userId;
    /**
     * Which card is active; true selects gainers. Reset to true in onCreateView and changed by
     * onClick.
     */
    private boolean isUnrealizeGainerSelected;
    /**
     * Per scrip key, the array {change, invested, cv} from the latest callback. Recreated empty by
     * each setupRecyclerView.
     */
    HashMap<String, Double[]> hashMapGainersLosers;
    /**
     * Latest CgPortfolio per scrip key, used for the parent overview totals; recreated empty by
     * each setupRecyclerView.
     */
    HashMap<String, CgPortfolio> hashMapStringPortfolio;
    /**
     * Scrip key to change, split by sign. Both maps are rebuilt from hashMapGainersLosers on every
     * gain/loss callback; they stay null until the first callback.
     */
    HashMap<String, Double> hashMapGainers, hashMapLosers;
    private RecyclerViewSwipeManager mRecyclerViewSwipeManager;
    SharedPreferences sharedPreferences;

    /**
     * Every path ends in setupRecyclerView, either directly or after the async Firebase read or
     * write. The expiry pruning runs only while the "OVERVIEW" preference is false, and the
     * preference is set to true only after a pruning pass has finished over an existing scrip
     * list.
     */
    private void checkAndSetUpRecyclerView() {
        if (!sharedPreferences.getBoolean("OVERVIEW", false)) {
            // Remove expired non-equity scrips from the overview list once
            final DatabaseReference dbRefforExpiredScrip = FirebaseUtils.getPortfolioDatabase(getActivity()).getReference()
                    .child("CG-PORTFOLIO").child("USER").child(userId).child("OVERVIEW").child("SCRIP-LIST");
            dbRefforExpiredScrip.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // A missing scrip list skips pruning without setting the flag, so the check
                    // runs again on the next resume.
                    if (dataSnapshot != null && dataSnapshot.exists()) {
                        Map<String, Object> childUpdates = new HashMap<>();
                        // Starts at the stored child count and drops by one per expired scrip; it
                        // becomes the new CNT. Example: 10 scrips with 3 expired gives CNT 7.
                        int totalPortfolioScrip = (int) dataSnapshot.getChildrenCount();
                        for (DataSnapshot data : dataSnapshot.getChildren()) {
                            CgPortfolio cgPortfolio = data.getValue(CgPortfolio.class);
                            Calendar todayCal = Calendar.getInstance();
                            Calendar expiryCal = Calendar.getInstance();
                            // Equity scrips are never checked for expiry here, only other
                            // segments.
                            if (!CgUtils.getAssetNameBySegmentId(cgPortfolio.SID).contentEquals("EQUITY")) {
                                try {
                                    String expDate = cgPortfolio.EXD;

                                    if (expDate != null) {
                                        // Moves the expiry to 11:59:00 PM of the parsed day
                                        // (Calendar.AM_PM 1 is PM), so a contract counts as live
                                        // through its whole expiry date and is removed only once
                                        // that time has passed.
                                        expiryCal.setTime(CgUtils.forgetUserIdDateFormatter.parse(expDate));
                                        expiryCal.set(Calendar.AM_PM, 1);
                                        expiryCal.set(Calendar.HOUR, 11);
                                        expiryCal.set(Calendar.MINUTE, 59);
                                        expiryCal.set(Calendar.SECOND, 0);
                                    }

                                    // todayCal is the current time; an expired scrip is queued for
                                    // removal.
                                    if (todayCal.after(expiryCal)) {
                                        totalPortfolioScrip--;
                                        // A null value in an updateChildren map deletes that
                                        // child, so all expired scrips are removed in one
                                        // multi-path write.
                                        childUpdates.put(data.getKey(), null);
                                    }
                                } catch (ParseException e) {
                                    // A date that fails to parse leaves the scrip in the list.
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (childUpdates.size() != 0) {
                            // The CNT write is not awaited; the flag and the list setup wait only
                            // on the deletion finishing.
                            FirebaseUtils.getPortfolioDatabase(getActivity()).getReference().child("CG-PORTFOLIO").child("USER")
                                    .child(userId).child("OVERVIEW").child("CNT").setValue(totalPortfolioScrip);
                            dbRefforExpiredScrip
                                    .updateChildren(childUpdates)
                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                            // commit writes synchronously, so the flag is stored
                                            // before the list is built. The flag is set on
                                            // completion whether or not the deletion succeeded.
                                            editor.putBoolean("OVERVIEW", true);
                                            editor.commit();
                                            setupRecyclerView();
                                        }
                                    });
                        } else {
                            // Nothing had expired, so the pruning pass counts as done.
                            editor.putBoolean("OVERVIEW", true);
                            editor.commit();
                            setupRecyclerView();
                        }
                    } else {
                        setupRecyclerView();
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    // A failed read still shows the list, without pruning.
                    setupRecyclerView();
                }
            });
        } else
            setupRecyclerView();
    }

    /**
     * Switches between the list and the "no data" text for the active card. If that card's map is
     * still null because no callback has arrived yet, the current visibility is left as it is.
     */
    private void checkGainersLosersDataList() {
        if (isUnrealizeGainerSelected) {
            if (hashMapGainers != null)
                if (hashMapGainers.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    textViewNoDataFound.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    textViewNoDataFound.setVisibility(View.GONE);
                }
        } else {
            if (hashMapLosers != null)
                if (hashMapLosers.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    textViewNoDataFound.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    textViewNoDataFound.setVisibility(View.GONE);
                }
        }
    }

    /**
     * Tears down in order: detach the expandable manager, strip the RecyclerView of animator,
     * adapter and layout manager, release the wrapper chain, then let the adapter clean up.
     * Setting the adapter to null makes the next setupRecyclerView take its build branch. The
     * swipe and touch-guard managers are released at the start of setupRecyclerView instead.
     */
    private void clearExpandableAdapter() {
        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager.release();
            mRecyclerViewExpandableItemManager = null;
        }

        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(null);
            recyclerView.setLayoutManager(null);
        }

        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }
        if (cgUnrealizedGainLossAdapter != null) {
            FirebaseCrashlytics.getInstance().log("Calling cleanup in clearExpandableAdapter in " + TAG);
            cgUnrealizedGainLossAdapter.cleanup();
        }
        cgUnrealizedGainLossAdapter = null;
    }

    private void initializeViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_unrealized_gain_loss);
        layoutGainers = (LinearLayout) view.findViewById(R.id.layout_unrealized_gainers);
        layoutLosers = (LinearLayout) view.findViewById(R.id.layout_unrealized_losers);
        textViewNoDataFound = (TextView) view.findViewById(R.id.txt_no_data_found_overview);
        textViewGainer = (TextView) view.findViewById(R.id.txt_gainer);
        textViewGainerCount = (TextView) view.findViewById(R.id.txt_gainer_count);
        textViewGainerValue = (TextView) view.findViewById(R.id.txt_gainer_value);
        textViewGainerPercentage = (TextView) view.findViewById(R.id.txt_gainer_percentage);
        textViewLoser = (TextView) view.findViewById(R.id.txt_losers);
        textViewLoserCount = (TextView) view.findViewById(R.id.txt_losers_count);
        textViewLoserValue = (TextView) view.findViewById(R.id.txt_losers_value);
        textViewLoserPercentage = (TextView) view.findViewById(R.id.txt_losers_percentage);
        layoutGainers.setOnClickListener(this);
        layoutLosers.setOnClickListener(this);
        // Runs onClick for the gainers card so its highlight applies at once. The adapter is
        // usually null at this point, so only the styling and the visibility check take effect.
        layoutGainers.performClick();
    }

    /**
     * Stores the flag under "PORTFOLIO_UNREALISE"; onCreate reads it through getArguments().
     */
    public static CgUnrealizedGainLossFragment newInstance(boolean isUnrealise) {
        CgUnrealizedGainLossFragment cgUnrealizedGainLossFragment = new CgUnrealizedGainLossFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("PORTFOLIO_UNREALISE", isUnrealise);
        cgUnrealizedGainLossFragment.setArguments(bundle);
        return cgUnrealizedGainLossFragment;
    }

    /**
     * Replaces the swipe and touch-guard managers and clears both aggregation maps, so totals
     * start over each time. It then reads CNT once. With a positive count and live views it either
     * points the existing adapter at the queries or builds a new adapter and wrapper chain;
     * otherwise it shows the "no data" text.
     */
    private void setupRecyclerView() {
        FirebaseCrashlytics.getInstance().log("inside setupRecyclerView of " + TAG);
        if (mRecyclerViewSwipeManager != null)
            mRecyclerViewSwipeManager.release();
        if (mRecyclerViewTouchActionGuardManager != null)
            mRecyclerViewTouchActionGuardManager.release();
        mRecyclerViewSwipeManager = new RecyclerViewSwipeManager();
        mRecyclerViewTouchActionGuardManager = new RecyclerViewTouchActionGuardManager();
        mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        mRecyclerViewTouchActionGuardManager.setEnabled(true);
        hashMapGainersLosers = new HashMap<>();
        hashMapStringPortfolio = new HashMap<>();
        // Single read of the scrip count; the two queries below are handed to the adapter, not
        // read here.
        final Query query = FirebaseUtils.getPortfolioDatabase(getActivity()).getReference()
                .child("CG-PORTFOLIO").child("USER").child(userId).child("OVERVIEW").child("CNT");

        // Scrip list ordered by the TY child; passed to the adapter with the FEED reference from
        // the scrips database.
        final Query keyRef = FirebaseUtils.getPortfolioDatabase(getActivity()).getReference()
                .child("CG-PORTFOLIO").child("USER").child(userId).child("OVERVIEW").child("SCRIP-LIST").orderByChild("TY");

        final DatabaseReference dataRef = FirebaseUtils.getScripsDatabase(getActivity()).getReference().child("CG-SCRIPS").child("FEED");

        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot != null && dataSnapshot.exists()) {
                    // The stored value's string form must parse as an int, or parseInt throws
                    // here.
                    count = Integer.parseInt(dataSnapshot.getValue().toString());
                    // The callback can arrive after the view is gone or the fragment is detached,
                    // hence the null checks; a count of 0 shows "no data".
                    if (getActivity() != null && recyclerView != null && textViewNoDataFound != null && count > 0) {
                        if (cgUnrealizedGainLossAdapter != null) {
                            cgUnrealizedGainLossAdapter.update(keyRef, dataRef);
                            cgUnrealizedGainLossAdapter.notifyDataSetChanged();
                            cgUnrealizedGainLossAdapter.setTotalScripCount(count);
                        } else {
                            mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
                            mRecyclerViewExpandableItemManager.setOnGroupExpandListener(CgUnrealizedGainLossFragment.this);
                            mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(CgUnrealizedGainLossFragment.this);
                            cgUnrealizedGainLossAdapter = new CgUnrealizedGainLossAdapter(getActivity(), mRecyclerViewExpandableItemManager, keyRef, dataRef, isOverviewGainLossClick, isOverviewUnrealizeGainLossSelected, CgUnrealizedGainLossFragment.this);
                            cgUnrealizedGainLossAdapter.setTotalScripCount(count);
                            // The swipe wrapper goes around the expandable wrapper, and that outer
                            // adapter is what the RecyclerView gets.
                            wrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(cgUnrealizedGainLossAdapter);
                            wrappedAdapter = mRecyclerViewSwipeManager.createWrappedAdapter(wrappedAdapter);
                            recyclerView.setAdapter(wrappedAdapter);
                            recyclerView.setLayoutManager(new CustomLinearLayoutManager(getActivity(), TAG));
                            recyclerView.setHasFixedSize(false);
                            // Removing before adding keeps the same decoration instance from being
                            // stacked twice on a reused RecyclerView.
                            recyclerView.removeItemDecoration(simpleDividerItemDecoration);
                            recyclerView.addItemDecoration(simpleDividerItemDecoration);
                            mRecyclerViewTouchActionGuardManager.attachRecyclerView(recyclerView);
                            mRecyclerViewSwipeManager.attachRecyclerView(recyclerView);
                            mRecyclerViewExpandableItemManager.attachRecyclerView(recyclerView);
                        }
                        // Both branches end by telling the adapter which card is active.
                        cgUnrealizedGainLossAdapter.updateGainerLooser(isUnrealizeGainerSelected);
                    } else {
                        if (recyclerView != null && textViewNoDataFound != null) {
                            recyclerView.setVisibility(View.GONE);
                            textViewNoDataFound.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Missing CNT means no holdings, so the empty state is shown.
                    if (recyclerView != null && textViewNoDataFound != null) {
                        recyclerView.setVisibility(View.GONE);
                        textViewNoDataFound.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // A failed count read shows the empty state too.
                if (recyclerView != null && textViewNoDataFound != null) {
                    recyclerView.setVisibility(View.GONE);
                    textViewNoDataFound.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was created through newInstance, since getArguments() is used with
        // no null check.
        isOverviewUnrealizeGainLossSelected = getArguments().getBoolean("PORTFOLIO_UNREALISE");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        editor = sharedPreferences.edit();
        // Username whose Firebase node all of this fragment's paths read from and write to.
        userId = sharedPreferences.getString("uname", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FirebaseCrashlytics.getInstance().log("inside onCreateView of " + TAG);
        View view = inflater.inflate(R.layout.fragment_cg_unrealized_gain_loss, container, false);
        // Restores the expanded groups only when the system recreates the fragment with a saved
        // Bundle.
        eimSavedState = savedInstanceState != null ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;
        // Each new view starts on the gainers card.
        isUnrealizeGainerSelected = true;
        // setup decoration
        simpleDividerItemDecoration = new SimpleDividerItemDecoration(getActivity());
        initializeViews(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the adapter chain along with the view; onPause has usually done this already,
        // and clearExpandableAdapter handles being called twice because it null-checks each part.
        clearExpandableAdapter();
    }

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {
    }

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_unrealized_gainers) {
            isUnrealizeGainerSelected = true;
            unrealizedGainerSelected(true);
        } else if (id == R.id.layout_unrealized_losers) {
            isUnrealizeGainerSelected = false;
            unrealizedGainerSelected(false);
        }
    }

    /**
     * Resets both cards to their unselected colours and collapses all groups, then highlights the
     * chosen card. If data has arrived, it resizes the adapter to that side's scrip count and
     * switches the adapter's filter; it ends with the empty-state check.
     */
    private void unrealizedGainerSelected(boolean isGain) {
        layoutGainers.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        layoutLosers.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        textViewGainer.setTextColor(getActivity().getResources().getColor(R.color.app_green));
        textViewGainerCount.setTextColor(getActivity().getResources().getColor(R.color.app_green));
        textViewGainerPercentage.setTextColor(getActivity().getResources().getColor(R.color.app_green));
        textViewLoser.setTextColor(getActivity().getResources().getColor(R.color.net_pos_real_unreal_value));
        textViewLoserCount.setTextColor(getActivity().getResources().getColor(R.color.net_pos_real_unreal_value));
        textViewLoserPercentage.setTextColor(getActivity().getResources().getColor(R.color.net_pos_real_unreal_value));
        textViewGainerValue.setTextColor(getActivity().getResources().getColor(R.color.black));
        textViewLoserValue.setTextColor(getActivity().getResources().getColor(R.color.black));
        //collapse all
        if (mRecyclerViewExpandableItemManager != null)
            mRecyclerViewExpandableItemManager.collapseAll();
        if (isGain) {
            layoutGainers.setBackgroundColor(getActivity().getResources().getColor(R.color.app_green));
            textViewGainer.setTextColor(getActivity().getResources().getColor(R.color.white));
            textViewGainerCount.setTextColor(getActivity().getResources().getColor(R.color.white));
            textViewGainerPercentage.setTextColor(getActivity().getResources().getColor(R.color.white));
            textViewGainerValue.setTextColor(getActivity().getResources().getColor(R.color.white));
            // Before the first callback the map is null, so only the styling changes; the adapter
            // is updated once totals arrive.
            if (cgUnrealizedGainLossAdapter != null && hashMapGainers != null) {
                cgUnrealizedGainLossAdapter.setCount(hashMapGainers.size());
                cgUnrealizedGainLossAdapter.updateGainerLooser(isGain);
            }
        } else {
            layoutLosers.setBackgroundColor(getActivity().getResources().getColor(R.color.net_pos_real_unreal_value));
            textViewLoser.setTextColor(getActivity().getResources().getColor(R.color.white));
            textViewLoserCount.setTextColor(getActivity().getResources().getColor(R.color.white));
            textViewLoserPercentage.setTextColor(getActivity().getResources().getColor(R.color.white));
            textViewLoserValue.setTextColor(getActivity().getResources().getColor(R.color.white));
            if (cgUnrealizedGainLossAdapter != null && hashMapLosers != null) {
                cgUnrealizedGainLossAdapter.setCount(hashMapLosers.size());
                cgUnrealizedGainLossAdapter.updateGainerLooser(isGain);
            }
        }
        checkGainersLosersDataList();
    }

    @Override
    public void onGainerLosersValueChange(String scripKey, double change, double invested, double cv) {
        // Both side maps are cleared on every call and refilled only when all scrips are present,
        // so they never mix old and new figures.
        if (hashMapGainers == null)
            hashMapGainers = new HashMap<>();
        else
            hashMapGainers.clear();
        if (hashMapLosers == null)
            hashMapLosers = new HashMap<>();
        else
            hashMapLosers.clear();

        hashMapGainersLosers.put(scripKey, new Double[]{change, invested, cv});
        if (hashMapGainersLosers.size() == count) {
            // Sums are kept as float, so large totals lose precision beyond about seven
            // significant digits.
            float totalUnrealizedGainersValues = 0;
            float totalUnrealizedGainersInvested = 0;
            float totalUnrealizedGainersCV = 0;
            float totalUnrealizedLoserValues = 0;
            float totalUnrealizedLosersInvested = 0;
            float totalUnrealizedLosersCV = 0;
            for (Map.Entry<String, Double[]> entry : hashMapGainersLosers.entrySet()) {
                Double[] unrealizedInvestmentCV = entry.getValue();
                String scrip = entry.getKey();
                if (unrealizedInvestmentCV[0] >= 0) {
                    hashMapGainers.put(scrip, unrealizedInvestmentCV[0]);
                    totalUnrealizedGainersValues = (float) (totalUnrealizedGainersValues + unrealizedInvestmentCV[0]);
                    totalUnrealizedGainersInvested = (float) (totalUnrealizedGainersInvested + unrealizedInvestmentCV[1]);
                    totalUnrealizedGainersCV = (float) (totalUnrealizedGainersCV + unrealizedInvestmentCV[2]);
                } else {
                    hashMapLosers.put(scrip, unrealizedInvestmentCV[0]);
                    totalUnrealizedLoserValues = (float) (totalUnrealizedLoserValues + unrealizedInvestmentCV[0]);
                    totalUnrealizedLosersInvested = (float) (totalUnrealizedLosersInvested + unrealizedInvestmentCV[1]);
                    totalUnrealizedLosersCV = (float) (totalUnrealizedLosersCV + unrealizedInvestmentCV[2]);
                }
            }

            double gainersPercentageChange;
            double losersPercentageChange;

            // Unrealised mode takes the percentage from the invested and third-value totals; today
            // mode takes it from invested and the change total.
            if (isOverviewUnrealizeGainLossSelected) {
                gainersPercentageChange = CgPortfolio.getUnrealisedAbsolutePercentageChangeInDouble(totalUnrealizedGainersInvested, totalUnrealizedGainersCV);
                losersPercentageChange = CgPortfolio.getUnrealisedAbsolutePercentageChangeInDouble(totalUnrealizedLosersInvested, totalUnrealizedLosersCV);
            } else {
                gainersPercentageChange = CgPortfolio.getTodayAbsolutePercentageChangeAssetWise(totalUnrealizedGainersInvested, totalUnrealizedGainersValues);
                losersPercentageChange = CgPortfolio.getTodayAbsolutePercentageChangeAssetWise(totalUnrealizedLosersInvested, totalUnrealizedLoserValues);
            }


            String gainersChange = CgScrip.setCurrencyFormat(totalUnrealizedGainersValues, 2);
            textViewGainerValue.setText(gainersChange);
            // Count is shown in the form "( 2 )".
            textViewGainerCount.setText("( " + String.valueOf(hashMapGainers.size()) + " )");
            textViewGainerPercentage.setText("(" + CgScrip.getFormattedValue(2, (float) gainersPercentageChange) + "%)");
            String losersChange = CgScrip.setCurrencyFormat(totalUnrealizedLoserValues, 2);
            textViewLoserValue.setText(losersChange);
            textViewLoserCount.setText("( " + String.valueOf(hashMapLosers.size()) + " )");
            textViewLoserPercentage.setText("(" + CgScrip.getFormattedValue(2, (float) losersPercentageChange) + "%)");
            // Updates the list or empty state for the active card now that the split is known.
            checkGainersLosersDataList();
        }
        // Only the first complete set after a resume sets the adapter's count; later value changes
        // update the cards but not the count. The adapter must exist here, since it is not
        // null-checked.
        if (!isFirst && hashMapGainersLosers.size() == count) {
            isFirst = true;
            if (isUnrealizeGainerSelected) {
                cgUnrealizedGainLossAdapter.setCount(hashMapGainers.size());
            } else {
                cgUnrealizedGainLossAdapter.setCount(hashMapLosers.size());
            }
        }
    }

    @Override
    public void onOverviewValuesChange(String scripKey, CgPortfolio cgPortfolio) {
        hashMapStringPortfolio.put(scripKey, cgPortfolio);
        if (hashMapStringPortfolio.size() == count) {
            double unRealisedChangeInDouble = 0;
            double todaysChangeInDouble = 0;
            double totalMarketValue = 0;
            double totalInvestedAmount = 0;
            double totalUnreslizedPercentage = 0;
            double totalTodaysChangePercentage = 0;
            for (Map.Entry<String, CgPortfolio> entry : hashMapStringPortfolio.entrySet()) {
                CgPortfolio cgPortfolio1 = entry.getValue();
                unRealisedChangeInDouble = unRealisedChangeInDouble + CgPortfolio.getUnrealisedAbsoluteChangeInDouble(cgPortfolio1.QTY, cgPortfolio1.LTP, cgPortfolio1.INV);
                todaysChangeInDouble = todaysChangeInDouble + CgPortfolio.getTodaysAbsoluteChangeInDouble(cgPortfolio1.QTY, cgPortfolio1.CV);
                totalMarketValue = totalMarketValue + CgPortfolio.getCMVInDouble(cgPortfolio1.QTY, cgPortfolio1.LTP);
                totalInvestedAmount = totalInvestedAmount + cgPortfolio1.INV;
            }
            // The overall unrealised percentage takes total market value and total invested
            // amount, in that order.
            totalUnreslizedPercentage = CgPortfolio.getUnrealisedAbsolutePercentageChangeInDouble(totalMarketValue, totalInvestedAmount);
            CgPortfolioOverviewFragment.setUnrealizedValues(unRealisedChangeInDouble, totalUnreslizedPercentage);
            totalTodaysChangePercentage = CgPortfolio.getTodayAbsolutePercentageChangeAssetWise(totalMarketValue, todaysChangeInDouble);
            CgPortfolioOverviewFragment.setTodaysValues(todaysChangeInDouble, totalTodaysChangePercentage);
            CgPortfolioOverviewFragment.setMarketValue(totalMarketValue);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The adapter and wrappers are released on every pause, so the list is rebuilt by the
        // following onResume.
        clearExpandableAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the first complete set of gain/loss figures after this resume set the adapter count
        // again.
        isFirst = false;
        checkAndSetUpRecyclerView();
    }
}
