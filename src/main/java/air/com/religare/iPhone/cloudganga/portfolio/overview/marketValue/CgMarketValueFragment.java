/*
 * Computes and shows per-asset market value summaries for the user's portfolio in a chosen
 * financial year, using Firebase Realtime Database listeners. A summary listener on SUM/<year>
 * fills the RecyclerView. A recomputation chain is started by a year selection or by any change
 * under TS. It walks the summary's assets in order, totals each asset's holdings against feed
 * prices and writes the results back to SUM, which in turn refreshes the list. Separately, an
 * index array joins OVERVIEW/SCRIP-LIST with the scrip feed and drives onChildChanged, which
 * aggregates all overview holdings into the figures shown by CgPortfolioOverviewFragment.
 * Callbacks are dropped unless their year and run flag match selectedYear and isProceedMain, and
 * the continuous listeners are detached in onDestroyView.
 */
package air.com.religare.iPhone.cloudganga.portfolio.overview.marketValue;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.firebase.CgFirebaseIndexArray;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio;
import air.com.religare.iPhone.cloudganga.portfolio.overview.CgPortfolioOverviewFragment;
import air.com.religare.iPhone.cloudganga.portfolio.overview.CgSummary;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.common.BaseChangeEventListener;
import com.firebase.ui.common.ChangeEventType;
import com.firebase.ui.database.SnapshotParser;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;


/**
 * Serves both as the year-selection listener handed to CgMarketValueAdapter and as the change
 * listener of the index array, so adapter callbacks and feed changes both land in this fragment.
 */
public class CgMarketValueFragment extends Fragment implements CgOverviewMarketYearListener,
        BaseChangeEventListener {
    RecyclerView recyclerView;

    public static String[] arrAsset = {"EQ", "DE", "CU", "CO"};

    /**
     * Running totals for the asset being recomputed. They are reset when that asset's SCRIP-LIST
     * snapshot arrives and written out after its last holding is added.
     */
    double totalCMV = 0, totalUnreal = 0, totalToday = 0;
    /**
     * Flags for the two single-value reads of one holding's LTP and CV. Whichever read finishes
     * second sees the other flag set and calls calculateData, so each holding is added once.
     */
    boolean isLTPRecived = false, isCVRecived = false;
    CgMarketValueAdapter cgMarketValueAdapter;
    /**
     * Summary rows in ORD order, rebuilt on every summary snapshot; assetIndex points into this
     * list.
     */
    List<CgSummary> cgSummaryList;
    /**
     * Holding keys in snapshot order for the asset being recomputed; portHash maps each key to its
     * parsed holding.
     */
    List<String> keyList;
    HashMap<String, CgPortfolio> portHash;
    private Snackbar pleaseWaitSnackbar;
    SharedPreferences sharedPreferences;
    String userId;
    View view;
    /**
     * porfolioCount counts the holdings still to be priced for the current asset. overviewCnt is
     * the count read from OVERVIEW/CNT and is the map size at which overview aggregation starts.
     */
    int porfolioCount, overviewCnt;
    public static int marketFinancialYearSpinnerPosition;
    SimpleDividerItemDecoration simpleDividerItemDecoration;
    public static String TAG = "CgMarketValueFragment";
    private Query querykey;
    /**
     * Joins the OVERVIEW/SCRIP-LIST keys with CG-SCRIPS/FEED entries. It is replaced whenever CNT
     * changes and cleaned up in onDestroyView.
     */
    public CgFirebaseIndexArray mSnapshots;
    List<DataSnapshot> dataSnapShotList;
    List<DataSnapshot> keyRefSnapShotList;
    /**
     * Holdings from the key side of the index array, keyed by scrip key and refilled lazily in
     * onChildChanged.
     */
    HashMap<String, CgPortfolio> keyPortfolioHash;

    Query summaryDataReference;
    ValueEventListener continueSummaryValueEventListener, singleValueEventListener, continueCountValueEventListener, continueScripValueEventListener, continueTimestampValueEventListener;
    DatabaseReference scripDataReference, overviewCntReference;
    TextView textViewNoData;
    /**
     * Latest priced holding per overview key; its contents are aggregated once it holds
     * overviewCnt entries.
     */
    HashMap<String, CgPortfolio> hashMapStringPortfolio = new HashMap<>();
    String selectedYear;
    /**
     * Position in cgSummaryList of the asset whose totals are being computed; it advances only
     * after that asset's totals are written.
     */
    int assetIndex = 0;
    /**
     * Tags the current recomputation run: false when a year selection started it, true when a TS
     * change started it. Callbacks carrying the other value are ignored.
     */
    boolean isProceedMain;
    /**
     * Set by a year selection so that the next summary snapshot starts one recomputation. It is
     * cleared right after, so the summary updates caused by the chain's own writes do not restart
     * it.
     */
    public boolean isReadDone = false;
    DatabaseReference timestampDataReference;

    /**
     * Adds one holding's contribution to the running totals, then either prices the next holding
     * or, on the last one, writes the asset totals and moves to the next asset. Holdings are
     * visited from the end of keyList. With three keys, the first read is keyList.get(2). Counts 3
     * and 2 are decremented to 2 and 1, which reads keys 1 and then 0, and the call made while the
     * count is 1 finalises the asset.
     */
    private void calculateData(String year, String asset, CgPortfolio cgPortfolio, CgScrip cgScrip, boolean isProceed) {
        // Drops callbacks from a run for another year or another run mode, so an older chain
        // cannot add into the totals of the current one.
        if (selectedYear.contentEquals(year) && isProceedMain == isProceed) {
            totalCMV += CgPortfolio.getCMVInDouble(cgPortfolio.QTY, cgScrip.LTP);
            totalUnreal += CgPortfolio.getUnrealisedAbsoluteChangeInDouble(cgPortfolio.QTY, cgScrip.LTP,
                    cgPortfolio.INV);
            totalToday += CgPortfolio.getTodaysAbsoluteChangeInDouble(cgPortfolio.QTY,
                    cgScrip.CV);


            // The holding just added was the last one for this asset.
            if (porfolioCount == 1) {
                double finalRealised = 0, finalToday = 0;

                // The AI of the current summary row feeds the unrealised percentage; if the list
                // no longer reaches assetIndex, the percentage stays 0.
                if (cgSummaryList.size() > assetIndex) {
                    finalRealised = CgPortfolio.getUnrealisedAbsolutePercentageChangeInDouble(totalCMV,
                            cgSummaryList.get(assetIndex).AI);
                }
                finalToday = CgPortfolio.getTodayAbsolutePercentageChangeAssetWise(totalCMV, totalToday);
                DatabaseReference dataRefSUM = FirebaseUtils.getPortfolioDatabase(getActivity()).getReference().child("CG-PORTFOLIO")
                        .child("USER").child(userId).child("SUM").child(year).child(asset);
                try {
                    Map<String, Object> map = new HashMap<>();
                    // Each value is rounded to four places by formatting it and parsing it back.
                    // Locale.US keeps a period as the decimal separator so Double.valueOf can
                    // parse it; for example, 1234.567891 becomes 1234.5679. CMV is stored as an
                    // absolute value.
                    map.put("CMV", Double.valueOf(String.format(Locale.US, "%.4f", Math.abs(totalCMV))));
                    map.put("UR_V", Double.valueOf(String.format(Locale.US, "%.4f", totalUnreal)));
                    map.put("UR_P", Double.valueOf(String.format(Locale.US, "%.4f", finalRealised)));
                    map.put("TO_V", Double.valueOf(String.format(Locale.US, "%.4f", totalToday)));
                    map.put("TO_P", Double.valueOf(String.format(Locale.US, "%.4f", finalToday)));

                    // updateChildren changes only these five fields and leaves the rest of the
                    // summary node, such as ORD, in place. The write falls under the summary
                    // listener's path, which then refreshes the list.
                    dataRefSUM.updateChildren(map);

                    CgUtils.showLog(TAG, year + " Final Asset " + asset);
                } catch (Exception e) {
                    CgUtils.showLog(TAG, "Error " + e.toString());
                }
                // Moves to the next summary row; when none is left, the chain ends here.
                assetIndex++;
                if (cgSummaryList.size() > assetIndex) {
                    getPorfolioSummarySnapshot(year, cgSummaryList.get(assetIndex).EX, isProceed);
                }
            } else {


                // Not the last holding: one fewer remains, and the next key read is the one just
                // before in keyList.
                porfolioCount--;
                if (porfolioCount > 0) {
                    callScripListener(year, asset, keyList.get(porfolioCount - 1), isProceed);
                }
            }
        }

    }

    /**
     * Starts one asset's part of the chain by observing <asset>/SCRIP-LIST/<year> for the user. At
     * most one such listener exists at a time: the previous one is removed before the guard, so
     * even a call that is then dropped still ends the earlier observation.
     */
    private void getPorfolioSummarySnapshot(String year, String asset, boolean isProceed) {
        CgUtils.showLog(TAG, isVisible() + " in getPorfolioSummarySnapshot " + year + " / " + asset);
        if (continueScripValueEventListener != null && continueScripValueEventListener != null) {
            scripDataReference.removeEventListener(continueScripValueEventListener);
        }
        // Nothing is attached while the fragment is hidden, which ends the chain.
        if (selectedYear.contentEquals(year) && isProceedMain == isProceed && isVisible()) {
            scripDataReference = FirebaseUtils.getPortfolioDatabase(getActivity()).getReference().child("CG-PORTFOLIO").child("USER")
                    .child(userId).child(asset).child("SCRIP-LIST").child(year);

            continueScripValueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // As a continuous listener, this also reruns whenever the asset's holdings
                    // change, restarting that asset's totals from zero.
                    if (dataSnapshot != null && dataSnapshot.exists() && isVisible()) {

                        // The number of holdings becomes the countdown that calculateData works
                        // through.
                        porfolioCount = (int) dataSnapshot.getChildrenCount();
                        totalCMV = 0;
                        totalUnreal = 0;
                        totalToday = 0;

                        portHash = new HashMap<>();
                        keyList = new ArrayList<>();

                        CgUtils.showLog(TAG, asset + " porfolioCount " + porfolioCount);

                        for (DataSnapshot d : dataSnapshot.getChildren()) {
                            CgPortfolio cgPortfolio = d.getValue(CgPortfolio.class);
                            // Holdings whose key fails isValidSegmentId and whose quantity is
                            // non-zero are passed to markOtherScrip. Every holding, including
                            // those with zero quantity, still enters portHash and keyList.
                            if (!FirebaseUtils.isValidSegmentId(d.getKey()) &&
                                    cgPortfolio != null &&
                                    cgPortfolio.QTY != 0) {
                                FirebaseUtils.markOtherScrip(getActivity(), d.getKey());
                            }
                            portHash.put(d.getKey(), cgPortfolio);
                            keyList.add(d.getKey());
                        }
                        // MF holdings are priced in one pass from their own stored LTP and CV.
                        // Every other asset is priced holding by holding from the feed, starting
                        // with the last key.
                        if (!asset.contentEquals("MF")) {
                            callScripListener(year, asset, keyList.get(porfolioCount - 1), isProceed);
                        } else {
                            calculateDataForMutualFunds(year, isProceed);
                        }
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            };
            scripDataReference.addValueEventListener(continueScripValueEventListener);
        }
    }

    /**
     * Totals the MF holdings in keyList from the LTP and CV stored on each holding, using locals
     * that shadow the fields, and writes them under SUM/<year>/MF. It does not advance assetIndex
     * or start another asset, so reaching MF ends the chain. Unlike calculateData, it writes CMV
     * without taking its absolute value.
     */
    private void calculateDataForMutualFunds(String year, boolean isProceed) {
        CgUtils.showLog(TAG, " in calculateDataForMutualFunds " + year);
        if (selectedYear.contentEquals(year) && isProceedMain == isProceed) {
            if (cgSummaryList != null && cgSummaryList.size() > assetIndex) {
                double totalCMV = 0, totalUnreal = 0, totalToday = 0;
                for (String k : keyList) {
                    CgPortfolio cgPortfolio = portHash.get(k);
                    totalCMV += CgPortfolio.getCMVInDouble(cgPortfolio.QTY, cgPortfolio.LTP);
                    totalUnreal += CgPortfolio.getUnrealisedAbsoluteChangeInDouble(cgPortfolio.QTY, cgPortfolio.LTP,
                            cgPortfolio.INV);
                    totalToday += CgPortfolio.getTodaysAbsoluteChangeInDouble(cgPortfolio.QTY,
                            cgPortfolio.CV);
                }
                double finalRealised = CgPortfolio.getUnrealisedAbsolutePercentageChangeInDouble(totalCMV,
                        cgSummaryList.get(assetIndex).AI);
                double finalToday = CgPortfolio.getTodayAbsolutePercentageChangeAssetWise(totalCMV,
                        totalToday);

                DatabaseReference dataRefMF = FirebaseUtils.getPortfolioDatabase(getActivity()).getReference().child("CG-PORTFOLIO")
                        .child("USER").child(userId).child("SUM").child(year).child("MF");
                Map<String, Object> map = new HashMap<>();
                map.put("CMV", Double.valueOf(String.format(Locale.US, "%.4f", totalCMV)));
                map.put("UR_V", Double.valueOf(String.format(Locale.US, "%.4f", totalUnreal)));
                map.put("UR_P", Double.valueOf(String.format(Locale.US, "%.4f", finalRealised)));
                map.put("TO_V", Double.valueOf(String.format(Locale.US, "%.4f", totalToday)));
                map.put("TO_P", Double.valueOf(String.format(Locale.US, "%.4f", finalToday)));

                dataRefMF.updateChildren(map);

                CgUtils.showLog(TAG, year + " Final Asset MF");

            }
        }
    }

    /**
     * The framework recreates fragments through a public no-argument constructor, so this must
     * stay.
     */
    public CgMarketValueFragment() {

    }

    /**
     * Rebuilds the join of overview keys and feed entries. The old array is cleaned up first so
     * that repeated CNT changes do not leave earlier listeners attached. The aggregation map is
     * emptied so totals restart from the new set.
     */
    private void initalizeFirebaseIndexArray() {
        DatabaseReference databaseScrips = FirebaseUtils.getScripsDatabase(getActivity()).getReference().child("CG-SCRIPS").child("FEED");
        DatabaseReference indexReference = FirebaseUtils.getPortfolioDatabase(getActivity()).getReference().child("CG-PORTFOLIO").child("USER")
                .child(userId).child("OVERVIEW").child("SCRIP-LIST");
        hashMapStringPortfolio = new HashMap<>();
        if (mSnapshots != null) {
            FirebaseCrashlytics.getInstance().log("Clearing up FIArray inside initializeFirebaseIndexArray before creating new one in " + TAG);
            mSnapshots.cleanup();
        }
        keyRefSnapShotList = new ArrayList<>();
        dataSnapShotList = new ArrayList<>();
        keyRefSnapShotList = new ArrayList<>();
        keyPortfolioHash = new HashMap<>();
        mSnapshots = new CgFirebaseIndexArray(indexReference, databaseScrips, new SnapshotParser<CgScrip>() {
            @NonNull
            @Override
            public CgScrip parseSnapshot(@NonNull DataSnapshot snapshot) {
                return snapshot.getValue(CgScrip.class);
            }


        });

        // onChildChanged reads these two lists by the same index as the array, pairing each feed
        // entry with its overview holding.
        dataSnapShotList = mSnapshots.getDataRefDataSnapshot();
        keyRefSnapShotList = mSnapshots.getKeyRefDataSnapshots();

        // Routes every add or change in the joined data to onChildChanged.
        mSnapshots.addChangeEventListener(this);
    }


    @Override
    public void onDataChanged() {

    }

    /**
     * Resolves the key, feed entry and holding at index, copies feed prices onto the holding, then
     * hands it to onOverviewValuesChange. If index lies outside dataSnapShotList, nothing is
     * resolved and the ADDED case does nothing.
     */
    @Override
    public void onChildChanged(ChangeEventType type, Object item, int index, int oldIndex) {

        String keyRef = "";
        CgScrip cgScrip = null;
        CgPortfolio cgPortfolio = null;
        if (dataSnapShotList != null && dataSnapShotList.size() > 0
                && dataSnapShotList.size() > index) {
            if ((mSnapshots != null) && (mSnapshots.size() > 0)) {
                keyRef = ((DataSnapshot) mSnapshots.getSnapshot(index)).getKey();
                cgScrip = dataSnapShotList.get(index).getValue(CgScrip.class);
                // Once the holding map is complete, the holding is looked up by the event item's
                // key. Until then, the map is refilled from keyRefSnapShotList whenever the sizes
                // differ, and the lookup uses the key at index.
                if (keyPortfolioHash.size() == overviewCnt) {
                    cgPortfolio = keyPortfolioHash.get(((DataSnapshot) item).getKey());
                } else {
                    if ((keyRefSnapShotList != null && keyPortfolioHash != null)) {
                        if (keyPortfolioHash.size() != keyRefSnapShotList.size()) {
                            for (int i = 0; i < keyRefSnapShotList.size(); i++) {
                                keyPortfolioHash.put(keyRefSnapShotList.get(i).getKey(),
                                        keyRefSnapShotList.get(i).getValue(CgPortfolio.class));
                            }
                        }
                    }
                    cgPortfolio = keyPortfolioHash.get(keyRef);

                }
            }
        }
        switch (type) {
            case ADDED:
                // Keys that fail isValidSegmentId are passed to markUserScrip when they are first
                // added.
                if (!TextUtils.isEmpty(keyRef) &&
                        !FirebaseUtils.isValidSegmentId(keyRef)) {
                    FirebaseUtils.markUserScrip(getActivity(), keyRef);
                }

                if (cgScrip != null && cgPortfolio != null) {
                    // Prices are copied only when the feed entry has a DE value; otherwise the
                    // holding keeps the LTP and CV it was stored with.
                    if (cgScrip.DE != null) {
                        cgPortfolio.LTP = cgScrip.LTP;
                        cgPortfolio.CV = cgScrip.CV;
                    }
                    onOverviewValuesChange(keyRef, cgPortfolio);
                }


                break;
            case CHANGED:
                if (cgScrip != null && cgPortfolio != null) {
                    if (cgScrip.DE != null) {
                        cgPortfolio.LTP = cgScrip.LTP;
                        cgPortfolio.CV = cgScrip.CV;
                    }
                    onOverviewValuesChange(keyRef, cgPortfolio);
                } else {
                    // Logs the keys on both sides at index when either the feed entry or the
                    // holding could not be resolved.
                    CgUtils.showLog(TAG, dataSnapShotList.get(index).getKey() + "//***//" + keyRefSnapShotList.get(index).getKey());

                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onError(Object item) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every database path used by this fragment includes this user id, read once here under
        // "uname".
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        userId = sharedPreferences.getString("uname", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_cg_market_value, container, false);

        // Controls must exist before the summary listener starts, because its callback and
        // setupRecyclerView use the snackbar, the no-data text and the RecyclerView.
        initializeControls();
        // The first summary shown is for the current financial year; a year selection replaces it.
        selectedYear = CgUtils.getCurrentFinancialYear();
        setSummaryContinuousListener(selectedYear);

        setOverviewCountListener();

        // The timestamp listener is attached one second later, and only if the view still exists.
        // Its handler starts nothing until cgSummaryList has entries.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getView() != null) {
                    setTimestampListener();
                }
            }
        }, 1000);
        return view;
    }

    private void initializeControls() {

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_market_value);
        textViewNoData = (TextView) view.findViewById(R.id.txt_no_data_market);
        simpleDividerItemDecoration = new SimpleDividerItemDecoration(getActivity());


        // Shown while a year's summary loads and dismissed by setupRecyclerView. Its CLOSE action
        // has an empty handler, so tapping it only dismisses the snackbar.
        pleaseWaitSnackbar = Snackbar.make(((MainActivity) getActivity()).findViewById(android.R.id.content),
                getActivity().getString(R.string.str_fetching_data),
                Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE);
        View sbView = pleaseWaitSnackbar.getView();
        sbView.setBackgroundColor(getActivity().getResources().getColor(R.color.app_green));
        pleaseWaitSnackbar.setAction("CLOSE", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /*build RecyclerView*/
    private void setupRecyclerView(List<CgSummary> items, String year) {
        // Any summary result, even an empty one, closes the loading snackbar once it reaches the
        // list.
        if (pleaseWaitSnackbar != null) {
            pleaseWaitSnackbar.dismiss();
        }
        // An adapter that is already attached is updated in place. The layout manager, adapter and
        // divider are created only on first use, so repeated updates do not stack dividers.
        if (cgMarketValueAdapter != null && recyclerView.getAdapter() == cgMarketValueAdapter) {
            cgMarketValueAdapter.update(items);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

            recyclerView.setLayoutManager(linearLayoutManager);
            // PORTFOLIO_YEAR_CNT defaults to 2 when absent, and the fragment itself is passed as
            // the adapter's year-selection listener.
            int cnt = sharedPreferences.getInt("PORTFOLIO_YEAR_CNT", 2);
            cgMarketValueAdapter = new CgMarketValueAdapter(items, cnt, this);
            recyclerView.addItemDecoration(simpleDividerItemDecoration);

            recyclerView.setAdapter(cgMarketValueAdapter);
        }
    }


    /**
     * Prices one holding by reading its LTP and CV once each from CG-SCRIPS/FEED/<key>, with both
     * reads issued together. The flags are reset first and are shared, so they assume holdings are
     * priced one after another. A single CgScrip collects both values, so the second callback sees
     * the value set by the first.
     */
    void callScripListener(String year, String asset, String key, boolean isProceed) {
        if (selectedYear.contentEquals(year) && isProceedMain == isProceed && isVisible()) {
            isLTPRecived = false;
            isCVRecived = false;
            CgScrip cgScrip = new CgScrip();
            FirebaseUtils.getScripsDatabase(getActivity()).getReference().child("CG-SCRIPS").child("FEED").child(key).child("LTP").
                    addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            if (dataSnapshot != null && dataSnapshot.exists()) {
                                CgPortfolio cgPortfolio = portHash.get(key);
                                if (cgPortfolio != null) {
                                    // The value is read through its string form, so integer and
                                    // decimal feed values both parse as a float.
                                    cgScrip.LTP = Float.parseFloat(dataSnapshot.getValue().toString());
                                    isLTPRecived = true;
                                    if (isCVRecived) {
                                        calculateData(year, asset, cgPortfolio, cgScrip, isProceed);
                                    }
                                }
                            } else {
                                // A missing LTP still counts as received, so the pair can
                                // complete. If CV has already arrived, a placeholder holding with
                                // zero quantity, investment and prices is passed on, so the
                                // countdown still moves to the next key.
                                isLTPRecived = true;
                                if (isCVRecived) {
                                    CgPortfolio cgPortfolio = new CgPortfolio();
                                    cgPortfolio.QTY = 0;
                                    cgPortfolio.INV = 0;

                                    CgScrip cgScrip = new CgScrip();
                                    cgScrip.LTP = 0.0f;
                                    cgScrip.CV = 0.0f;
                                    calculateData(year, asset, cgPortfolio, cgScrip, isProceed);
                                }

                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {

                        }
                    });
            FirebaseUtils.getScripsDatabase(getActivity()).getReference().child("CG-SCRIPS").child("FEED").child(key).child("CV").
                    addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            if (dataSnapshot != null && dataSnapshot.exists()) {
                                CgPortfolio cgPortfolio = portHash.get(key);
                                if (cgPortfolio != null) {
                                    cgScrip.CV = Float.parseFloat(dataSnapshot.getValue().toString());
                                    isCVRecived = true;
                                    if (isLTPRecived) {
                                        calculateData(year, asset, cgPortfolio, cgScrip, isProceed);
                                    }
                                }
                            } else {
                                // A missing CV is handled the same way as a missing LTP above.
                                isCVRecived = true;
                                if (isLTPRecived) {
                                    CgPortfolio cgPortfolio = new CgPortfolio();
                                    cgPortfolio.QTY = 0;
                                    cgPortfolio.INV = 0;

                                    CgScrip cgScrip = new CgScrip();
                                    cgScrip.LTP = 0.0f;
                                    cgScrip.CV = 0.0f;
                                    calculateData(year, asset, cgPortfolio, cgScrip, isProceed);
                                }

                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {

                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CgUtils.showLog(TAG, "onDestroy");

    }

    /**
     * Detaches the index array and all continuous listeners before the view is destroyed; a new
     * view attaches fresh ones from onCreateView.
     */
    @Override
    public void onDestroyView() {
        if (mSnapshots != null) {
            FirebaseCrashlytics.getInstance().log("Calling cleanup from onDestroyView in " + TAG);
            mSnapshots.cleanup();
            mSnapshots = null;
        }
        if (summaryDataReference != null) {
            summaryDataReference.removeEventListener(continueSummaryValueEventListener);
        }
        if (overviewCntReference != null) {
            overviewCntReference.removeEventListener(continueCountValueEventListener);
        }
        if (scripDataReference != null) {
            scripDataReference.removeEventListener(continueScripValueEventListener);
        }
        if (timestampDataReference != null) {
            timestampDataReference.removeEventListener(continueTimestampValueEventListener);
        }
        CgUtils.showLog(TAG, "Remove all listener");
        super.onDestroyView();
    }

    /**
     * Year-selection callback. Switching selectedYear makes any chain for the old year drop its
     * callbacks. Re-subscribing with isReadDone set means the first snapshot for the new year
     * starts a recomputation.
     */
    @Override
    public void onOverviewMarketYearSelected(String id) {
        CgUtils.showLog(TAG, id);
        selectedYear = id;
        isReadDone = true;
        setSummaryContinuousListener(id);

    }


    /**
     * Keeps the latest holding per key and recomputes the overview figures only when the map holds
     * exactly overviewCnt keys. With overviewCnt 3, the first two distinct keys produce nothing
     * and the third triggers the totals. After that, every update to any of those keys recomputes
     * them, and a repeated key only replaces its own entry.
     */
    public void onOverviewValuesChange(String key, CgPortfolio cgPortfolio) {
        hashMapStringPortfolio.put(key, cgPortfolio);
        if (hashMapStringPortfolio.size() == overviewCnt) {
            double value = 0, invested = 0, unRealized = 0, todayValue = 0;

            for (Map.Entry<String, CgPortfolio> entry : hashMapStringPortfolio.entrySet()) {
                CgPortfolio cgPortfolio1 = entry.getValue();
                unRealized = unRealized + CgPortfolio.getUnrealisedAbsoluteChangeInDouble(cgPortfolio1.QTY, cgPortfolio1.LTP, cgPortfolio1.INV);
                todayValue = todayValue + CgPortfolio.getTodaysAbsoluteChangeInDouble(cgPortfolio1.QTY, cgPortfolio1.CV);
                // Market value adds each holding's absolute value, while invested adds INV as
                // stored; both percentages are derived from these totals.
                value = value + Math.abs(CgPortfolio.getCMVInDouble(cgPortfolio1.QTY, cgPortfolio1.LTP));
                invested = invested + cgPortfolio1.INV;

            }

            // Results are published through static setters on CgPortfolioOverviewFragment.
            CgPortfolioOverviewFragment.setUnrealizedValues(unRealized, CgPortfolio.getUnrealisedAbsolutePercentageChangeInDouble(value, invested));
            CgPortfolioOverviewFragment.setTodaysValues(todayValue, CgPortfolio.getTodayAbsolutePercentageChangeAssetWise(value, todayValue));
            CgPortfolioOverviewFragment.setMarketValue(value);


        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Follows OVERVIEW/CNT continuously. Each new count rebuilds the index array, so aggregation
     * waits for the new number of holdings.
     */
    public void setOverviewCountListener() {
        overviewCntReference = FirebaseUtils.getPortfolioDatabase(getActivity()).getReference().child("CG-PORTFOLIO").child("USER")
                .child(userId).child("OVERVIEW").child("CNT");

        if (continueCountValueEventListener != null && continueCountValueEventListener != null) {
            overviewCntReference.removeEventListener(continueCountValueEventListener);
        }
        continueCountValueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot != null && dataSnapshot.exists()) {
                    // CNT is parsed from its string form; a value that is not an integer throws
                    // NumberFormatException here.
                    overviewCnt = Integer.parseInt(dataSnapshot.getValue().toString());
                    initalizeFirebaseIndexArray();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        };

        overviewCntReference.addValueEventListener(continueCountValueEventListener);

    }

    /**
     * Shows the loading snackbar, moves the summary listener to SUM/<year> ordered by ORD, and
     * turns each snapshot into the summary list.
     */
    public void setSummaryContinuousListener(String year) {
        if (pleaseWaitSnackbar != null && !pleaseWaitSnackbar.isShown()) {
            pleaseWaitSnackbar.show();
        }
        if (summaryDataReference != null) {
            if (continueSummaryValueEventListener != null) {
                summaryDataReference.removeEventListener(continueSummaryValueEventListener);
            }
        }
        summaryDataReference = FirebaseUtils.getPortfolioDatabase(getActivity()).getReference().child("CG-PORTFOLIO").child("USER")
                .child(userId).child("SUM").child(year).orderByChild("ORD");

        continueSummaryValueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // A missing node or a hidden fragment falls through to an empty list, which still
                // dismisses the snackbar.
                if (dataSnapshot != null && dataSnapshot.exists() && isVisible()) {
                    CgUtils.showLog(TAG, "in continueSummaryValueEventListener onDataChange " + year);

                    textViewNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                    cgSummaryList = new ArrayList<>();
                    for (DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()) {
                        CgSummary cgSummary = dataSnapshot1.getValue(CgSummary.class);

                        cgSummaryList.add(cgSummary);
                        // Rows without an EX value take their node key, because EX is the asset
                        // path segment that getPorfolioSummarySnapshot reads.
                        if (cgSummary.EX == null) {
                            cgSummary.EX = dataSnapshot1.getKey();
                        }
                    }
                    setupRecyclerView(cgSummaryList, year);

                    // Only the first snapshot after a year selection starts a chain. Clearing
                    // isReadDone keeps the chain's own writes to this node from restarting it.
                    if (isReadDone && cgSummaryList.size() > 0) {
                        CgUtils.showLog(TAG, "in continueSummaryValueEventListener call getPorfolioSummarySnapshot");
                        assetIndex = 0;
                        isProceedMain = false;
                        getPorfolioSummarySnapshot(year, cgSummaryList.get(assetIndex).EX, isProceedMain);
                        isReadDone = false;
                    }
                } else {
                    cgSummaryList = new ArrayList<>();
                    setupRecyclerView(cgSummaryList, year);
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        };

        summaryDataReference.addValueEventListener(continueSummaryValueEventListener);
    }

    /**
     * Any change under TS, as well as the current value delivered on attach, restarts the chain
     * for the current year from the first summary row in the true run mode. From then on,
     * callbacks of an earlier year-selection run are ignored.
     */
    public void setTimestampListener() {
        CgUtils.showLog(TAG, "setTimestampListener");
        if (timestampDataReference != null) {
            if (continueTimestampValueEventListener != null) {
                timestampDataReference.removeEventListener(continueTimestampValueEventListener);
            }
        }
        timestampDataReference = FirebaseUtils.getPortfolioDatabase(getActivity()).getReference().child("CG-PORTFOLIO").child("USER")
                .child(userId).child("TS");

        continueTimestampValueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot != null && dataSnapshot.exists()) {
                    CgUtils.showLog(TAG, "setTimestampListener onDataChange " + selectedYear);
                    if (cgSummaryList != null && cgSummaryList.size() > 0) {
                        assetIndex = 0;
                        isProceedMain = true;
                        getPorfolioSummarySnapshot(selectedYear, cgSummaryList.get(assetIndex).EX, isProceedMain);
                    }

                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        };

        timestampDataReference.addValueEventListener(continueTimestampValueEventListener);
    }
}
