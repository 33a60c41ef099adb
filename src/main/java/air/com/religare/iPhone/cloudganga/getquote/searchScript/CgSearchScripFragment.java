/*
 * Runs a scrip search screen. A query typed into the SearchView is debounced, then sent as an
 * elastic-search request through CloudGangaUtils/Volley, with a suffix that depends on the
 * selected tab and its toggles. The raw reply is decoded by CgDecodeElasticSearchResponse, which
 * calls back onElasticSearchDecodeResponse; that method sorts the records into six per-tab lists
 * and copies the selected tab's list, narrowed by the exchange, call/put and strike filters, into
 * finalResult for CgSearchScripAdapter. Tapping a row records it in a recent-search string kept in
 * SharedPreferences and opens a quote or alert fragment. onViewCreated must call its initializers
 * in order, because later ones use views and resources found by earlier ones.
 */
package air.com.religare.iPhone.cloudganga.getquote.searchScript;

import air.com.religare.iPhone.CleverTapManager;
import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.utils.CloudGangaUtils;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.GetQuoteParentFragment;
import air.com.religare.iPhone.setAlert.SetAlertFragmentNew;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.RecyclerItemClickListener;
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CgSearchScripFragment extends Fragment implements CgSearchScripInterface {

    /**
     * Used as the log tag and also as a boolean bundle key in switchToOtherFragment, so the next
     * fragment can see that it was opened from this screen.
     */
    public static final String TAG = CgSearchScripFragment.class.getSimpleName();
    /*getQuote params*/

    private static final String PARA_FUT = "FUTURESX";
    /**
     * onTabSelected appends PARA_FUT, PARA_OPT and PARA_DEBT to additionalParameter;
     * createAPIQueryString also uses PARA_FUT as its default suffix on the commodity and currency
     * tabs.
     */
    private static final String PARA_OPT = "OPTIONSX";
    private static final String PARA_COM = "COM";
    private static final String PARA_CUR = "CUR";
    private static final String PARA_DEBT = "DEBTX";
    /**
     * Stored as view tags on the filter fabs. The filters test getTag().equals(SELECTED), which
     * works because the tag is a boxed Integer and Integer.equals compares values.
     */
    private static final int SELECTED = 1;
    private static final int UNSELECTED = 0;
    /**
     * Tab indices. They match the order in which setUpTabLayout adds the tabs, and they also index
     * the six-element flag arrays kept in apiCallSignalHashmap.
     */
    private final int TAB_EQUITY = 0;
    private final int TAB_FUTURE = 1;
    private final int TAB_OPTION = 2;
    private final int TAB_COM = 3;
    private final int TAB_CUR = 4;
    private final int TAB_DEBT = 5;
    /**
     * Written only by onTabSelected. createAPIQueryString, the filters and the response handler
     * read it to decide which list and which query suffix apply.
     */
    int selectedTab = 0;
    /**
     * Query suffix for the current tab. It is rebuilt empty on every tab selection and stays null
     * until initializeValues runs.
     */
    StringBuilder additionalParameter;
    /**
     * The six per-tab lists stay null until the first decoded response, which replaces all of them
     * together. finalResult is what the adapter shows; it is often replaced by a new list object,
     * so changes reach the adapter only through setUpRecyclerView.
     */
    List<CgSearchScripRecord> equityResultList, futureResultList, optionResultList, comResultList, curResultList, debtResultList, finalResult;
    List<String> expiryDatesList;
    Resources mResources;
    EditText edtxtOptionsStrikePrice;
    CgSearchScripAdapter cgSearchScripAdapter;
    Drawable defaultCancelImage;
    ImageView searchViewCancelImage;
    /**
     * isAPIResponseReceived is false while a search request is outstanding, and setUpRecyclerView
     * hides both the list and the no-data view in that state. isSpinnerFirstTime makes the spinner
     * listener skip its first selection callback.
     */
    boolean isAPIResponseReceived, isSpinnerFirstTime;
    SearchView searchView;
    FloatingActionButton fabBSE, fabNSE, fabBSEDebt, fabNSEDebt, fabCall, fabPut, fabExpiry;
    ToggleButton toggleButtonBse, toggleButtonNse, tgl_btn_fut, tgl_btn_opt;
    TextView txtFabBSE, txtFabNSE, txtFabBSEDebt, txtFabNSEDebt, txtFabCall, txtFabPut;
    TabLayout tabLayout;
    RecyclerView recyclerView;
    LinearLayout layoutFabButton, layoutFiltersEquity, layoutFiltersFutures, layoutFiltersOptions,
            layoutFiltersDebt, layoutNoDataFound;
    RelativeLayout layoutOptionStrikePrice, layout_search_scrip_equity, layout_filter_com_cur;
    TextView tvSearchtype;
    Snackbar mSnackBar;
    Spinner spinnerFuturesDate;
    private boolean newWatchList;
    private String watchListName;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor shEditor;
    List<String> recentList;
    /**
     * Debounce for query typing, in milliseconds. The strike-price field uses its own 500 ms
     * delay.
     */
    private final long DEBOUNCED_DELAY = 600;
    View view;
    /**
     * Set through onSegmentsResponseCode; in this class it is only written to the log.
     */
    private int responseCode = -1;
    /**
     * Segment ids parsed from preferences by getSegmentAllowedList; isSegmentAllowed tests a
     * record's SID against them.
     */
    List<Integer> allowedSegmentList;
    int watchCount = 0, watchlistId = 0, isDefaultWatchlist = 0;
    ArrayList<String> scripsInSelectedWatchlist = new ArrayList<String>();
    int selectedExpiryDatePosition = 0;
    /**
     * Maps a query to six flags, one per tab, where 1 means a search for that tab may be sent. The
     * map is replaced rather than added to whenever a new query is registered, so it holds at most
     * one query at a time.
     */
    private HashMap<String, int[]> apiCallSignalHashmap = new HashMap<>();
    /**
     * Limits scrollToResultTab to one automatic tab switch per query. initializeApiCallSignal
     * clears it when a new query is registered.
     */
    private boolean isAutoSwitched = false;
    /**
     * True when the fragment was given arguments (the watchlist or alert flow). It switches the
     * toolbar into back-button mode.
     */
    private boolean isContainsBundle = false;
    private ArrayList<String> stockNameList = new ArrayList<>();
    /**
     * Keeps the recent-search analytics profile update to a single send per fragment instance.
     */
    private boolean isCleverTapEventSent = false;
    /**
     * References to the timers owned by the two text listeners, so that onDestroyView can cancel
     * any debounced search still pending.
     */
    private Timer searchTimer, strikeTimer;

    /**
     * finalResult, expiryDatesList and recentList are non-null from construction. The per-tab
     * result lists are deliberately left null until a response arrives.
     */
    public CgSearchScripFragment() {
        finalResult = new ArrayList<>();
        expiryDatesList = new ArrayList<>();
        recentList = new ArrayList<>();
    }

    /**
     * Shows a loader GIF in the search view's close button, builds the encoded query, marks the
     * response as pending and fires a request tagged "TAG_ELASTIC_SEARCH" so that cleanUp can
     * cancel it. It is called both from timer threads and from the UI thread.
     */
    private void callElasticSearch(final String searchScrip) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;            
        }
        // Queries shorter than two characters send nothing; for example, "a" returns here and
        // leaves the current list as it is.
        if (searchScrip.isEmpty() || searchScrip.length() < 2) {
            return;
        }
        // The debounce timers call this method off the main thread, so the Glide call on the
        // close-button ImageView is posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // By the time the runnable runs, the fragment may have been paused or the activity
                // may be finishing; in that case loading the GIF is skipped.
                if (getActivity() != null && !getActivity().isFinishing() && isResumed()) {
                    try {                         
                        Glide.with(getActivity()).asGif().load(R.raw.religare_loader).into(searchViewCancelImage);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(new Exception(TAG + " " + e.getMessage()));
                    }
                }
            }
        });
        String createQuery = createAPIQueryString(searchScrip);
        CgUtils.showLog(TAG, "Elastic Sear API call " + createQuery);
        // Setting the flag before the request makes setUpRecyclerView hide stale rows, and stops
        // checkForNoData from showing "no data" until the new reply has been decoded.
        isAPIResponseReceived = false;
        CgUtils.showLog(TAG, createQuery);
        CloudGangaUtils.callElasticSearchAPI(getActivity(), "TAG_ELASTIC_SEARCH", createQuery, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                CgUtils.showLog(TAG, "GlobalScripList Response" + response.toString());
                // Decoding runs on the executor from CgUtils.getExecutorType(). The decoded list
                // comes back through onElasticSearchDecodeResponse.
                new CgDecodeElasticSearchResponse(getActivity(), CgSearchScripFragment.this).executeOnExecutor(CgUtils.getExecutorType(), response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CgUtils.showLog(TAG, "GlobalScripList Response" + error.toString());
                // On a network error only the close icon is restored. isAPIResponseReceived stays
                // false, so the list stays hidden until a later request succeeds.
                if (defaultCancelImage != null && getActivity() != null) {
                    Glide.with(getActivity()).clear(searchViewCancelImage);
                    searchViewCancelImage.setImageDrawable(defaultCancelImage);
                }
            }
        });
    }

    /**
     * Called from onPause. Dropping the adapter reference makes the next setUpRecyclerView build a
     * new adapter. Cancelling both request tags stops expiry-date and search replies from arriving
     * for a paused screen.
     */
    private void cleanUp() {
        cgSearchScripAdapter = null;
        if (mSnackBar != null) {
            mSnackBar = null;
        }
        selectedExpiryDatePosition = 0;
        if (defaultCancelImage != null && getActivity() != null) {
            Glide.with(getActivity()).clear(searchViewCancelImage);
            searchViewCancelImage.setImageDrawable(defaultCancelImage);
        }
        // These tags must match the ones passed in getFutureExpiryDate and callElasticSearch, or
        // the cancellation has no effect.
        VolleyRequestQueue.getInstance(getActivity()).getRequestQueue().cancelAll("TAG_SEARCH_SCRIP_EXPIRY_DATE");
        VolleyRequestQueue.getInstance(getActivity()).getRequestQueue().cancelAll("TAG_ELASTIC_SEARCH");
    }

    /**
     * Builds the request path fragment. Runs of spaces are collapsed, then the strike price
     * (options tab only), the tab suffix and the exchange or segment words are appended, and
     * finally each space becomes %20.
     */
    private String createAPIQueryString(String searchScrip) {
        searchScrip = searchScrip.replaceAll(" +", " ");
        // Example: options tab, query "nifty  bank", strike text "45,000" in an English locale.
        // NumberFormat parses it to the Long 45000, giving "nifty bank 45000"; "22.50" would parse
        // to the Double 22.5. If parsing fails, the strike is simply left out.
        if (selectedTab == TAB_OPTION && (edtxtOptionsStrikePrice != null && edtxtOptionsStrikePrice.getText().toString().length() >= 1)) {
            try {
                searchScrip += " " + NumberFormat.getInstance().parse(edtxtOptionsStrikePrice.getText().toString().trim());
            } catch (Exception e) {
                CgUtils.showLog(TAG, "NumberFormat: " + e.getMessage());
            }
        }
        // additionalParameter must already exist, which initializeValues ensures. Continuing the
        // example, this step gives "nifty bank 45000 OPTIONSX", and if toggleButtonNse is checked,
        // " NSE" is added next.
        searchScrip = searchScrip + additionalParameter.toString();
        // Only the options tab carries the exchange in the query. The other tabs filter by
        // exchange locally in the filter methods instead.
        if (selectedTab == TAB_OPTION) {
            if (toggleButtonNse.isChecked()) {
                searchScrip += " NSE";
            } else if (toggleButtonBse.isChecked()) {
                searchScrip += " BSE";
            }
        }
        // On the commodity and currency tabs additionalParameter stays empty, so the suffix comes
        // from the fut/opt toggles. With neither toggle checked it falls back to PARA_FUT; for
        // example, the currency tab with tgl_btn_opt checked appends " OPTIONSX CUR".
        if ((selectedTab == TAB_COM) || (selectedTab == TAB_CUR)) {
            String additional = PARA_FUT;
            if (selectedTab == TAB_COM) {
                if (tgl_btn_fut.isChecked()) {
                    additional = "FUTURESX COM";
                } else if (tgl_btn_opt.isChecked()) {
                    additional = "OPTIONSX COM";
                }
            } else if (selectedTab == TAB_CUR) {
                if (tgl_btn_fut.isChecked()) {
                    additional = "FUTURESX CUR";
                } else if (tgl_btn_opt.isChecked()) {
                    additional = "OPTIONSX CUR";
                }
            }
            searchScrip += " " + additional;
        }
        // Only spaces are replaced. The example above is returned as
        // "nifty%20bank%2045000%20OPTIONSX%20NSE".
        return searchScrip.replace(" ", "%20");
    }

    /**
     * Rebuilds finalResult from debtResultList using the two exchange toggles: SID 3 when only
     * toggleButtonBse is checked, SID 1 when only toggleButtonNse is checked, and everything when
     * both or neither are checked. Pass updateView=false when the caller renders afterwards
     * itself.
     */
    private void filterDebtList(boolean updateView) {
        if (debtResultList == null) {
            return;
        }
        boolean bse = toggleButtonBse.isChecked();
        boolean nse = toggleButtonNse.isChecked();
        CgUtils.showLog(TAG, "BSE " + bse + " NSE " + nse);
        // A new list is built instead of clearing the old one. The previous finalResult object is
        // left untouched, and the new one reaches the adapter through setUpRecyclerView.
        finalResult = new ArrayList<>();
        if (bse && !nse) {
            for (CgSearchScripRecord symbolObj : debtResultList) {
                if (symbolObj.SID == 3) {
                    finalResult.add(symbolObj);
                }
            }
        } else if (!bse && nse) {
            for (CgSearchScripRecord symbolObj : debtResultList) {
                if (symbolObj.SID == 1) {
                    finalResult.add(symbolObj);
                }
            }

        } else {
            finalResult.addAll(debtResultList);
        }
        if (updateView) {
            setUpRecyclerView();
        }
    }

    /**
     * Same scheme as filterDebtList, applied to equityResultList: SID 3 for BSE only, SID 1 for
     * NSE only, otherwise the whole list.
     */
    private void filterEquityList(boolean updateView) {
        if (equityResultList == null) {
            return;
        }

        boolean bse = toggleButtonBse.isChecked();
        boolean nse = toggleButtonNse.isChecked();
        CgUtils.showLog(TAG, "BSE " + bse + " NSE " + nse);
        finalResult = new ArrayList<>();
        if (bse && !nse) {
            for (CgSearchScripRecord symbolObj : equityResultList) {
                if (symbolObj.SID == 3) {
                    finalResult.add(symbolObj);
                }
            }
        } else if (!bse && nse) {
            for (CgSearchScripRecord symbolObj : equityResultList) {
                if (symbolObj.SID == 1) {
                    finalResult.add(symbolObj);
                }
            }
        } else {
            finalResult.addAll(equityResultList);
        }
        if (updateView) {
            setUpRecyclerView();
        }
    }

    /**
     * Same scheme applied to futureResultList, except that the SIDs kept are 4 for BSE only and 2
     * for NSE only.
     */
    private void filterFutureList(boolean updateView) {
        if (futureResultList == null) {
            return;
        }

        boolean bse = toggleButtonBse.isChecked();
        boolean nse = toggleButtonNse.isChecked();
        CgUtils.showLog(TAG, "BSE " + bse + " NSE " + nse);
        finalResult = new ArrayList<>();
        if (bse && !nse) {
            for (CgSearchScripRecord symbolObj : futureResultList) {
                if (symbolObj.SID == 4) {
                    finalResult.add(symbolObj);
                }
            }
        } else if (!bse && nse) {
            for (CgSearchScripRecord symbolObj : futureResultList) {
                if (symbolObj.SID == 2) {
                    finalResult.add(symbolObj);
                }
            }
        } else {
            finalResult.addAll(futureResultList);
        }
        if (updateView) {
            setUpRecyclerView();
        }
    }

    /**
     * Filters optionResultList in three stages. First the exchange: toggleButtonNse keeps SID 2
     * and wins over toggleButtonBse, which keeps SID 4. Then call or put, by "| CE |" or "| PE |"
     * in PDE. Finally the strike-price prefix.
     */
    private void filterOptionList(boolean updateView) {
        if (optionResultList == null) {
            return;
        }

        // The fab tags must have been set in initializeFabViews; a null tag here would throw.
        boolean call = fabCall.getTag().equals(SELECTED);
        boolean put = fabPut.getTag().equals(SELECTED);
        boolean bse = toggleButtonBse.isChecked();
        boolean nse = toggleButtonNse.isChecked();
        CgUtils.showLog(TAG, "BSE " + call + " NSE " + put);
        finalResult = new ArrayList<>();
        List<CgSearchScripRecord> list = new ArrayList<CgSearchScripRecord>();

        // Example: NSE checked and the call fab selected keeps only records with SID 2 whose PDE
        // contains "| CE |". With no toggle checked and no fab selected, every option record
        // passes this stage.
        if (nse) {
            if (call) {
                for (CgSearchScripRecord symbolObj : optionResultList) {
                    if ((symbolObj.SID == 2) && (symbolObj.PDE.contains("| CE |"))) {
                        finalResult.add(symbolObj);
                    }
                }
            } else if (put) {
                for (CgSearchScripRecord symbolObj : optionResultList) {
                    if ((symbolObj.SID == 2) && (symbolObj.PDE.contains("| PE |"))) {
                        finalResult.add(symbolObj);
                    }
                }
            } else {
                for (CgSearchScripRecord symbolObj : optionResultList) {
                    if (symbolObj.SID == 2) {
                        finalResult.add(symbolObj);
                    }
                }
            }
        } else if (bse) {
            if (call) {
                for (CgSearchScripRecord symbolObj : optionResultList) {
                    if ((symbolObj.SID == 4) && (symbolObj.PDE.contains("| CE |"))) {
                        finalResult.add(symbolObj);
                    }
                }
            } else if (put) {
                for (CgSearchScripRecord symbolObj : optionResultList) {
                    if ((symbolObj.SID == 4) && (symbolObj.PDE.contains("| PE |"))) {
                        finalResult.add(symbolObj);
                    }
                }
            } else {
                for (CgSearchScripRecord symbolObj : optionResultList) {
                    if (symbolObj.SID == 4) {
                        finalResult.add(symbolObj);
                    }
                }
            }
        } else {
            if (call) {
                for (CgSearchScripRecord symbolObj : optionResultList) {
                    if (symbolObj.PDE.contains("| CE |")) {
                        finalResult.add(symbolObj);
                    }
                }
            } else if (put) {
                for (CgSearchScripRecord symbolObj : optionResultList) {
                    if (symbolObj.PDE.contains("| PE |")) {
                        finalResult.add(symbolObj);
                    }
                }
            } else {
                finalResult.addAll(optionResultList);
            }
        }

        // The strike filter runs after the other stages and works on their output. It needs
        // edtxtOptionsStrikePrice, so initializeFabViews must have run first.
        if (!TextUtils.isEmpty(edtxtOptionsStrikePrice.getText().toString().trim())) {
            String formattedStrikePrice = "";
            try {
                formattedStrikePrice = edtxtOptionsStrikePrice.getText().toString().trim();
                formattedStrikePrice = String.valueOf(NumberFormat.getInstance().parse(formattedStrikePrice));
            } catch (Exception e) {
                CgUtils.showLog(TAG, "filterOptionList: " + e.getMessage());
            }
            for (CgSearchScripRecord symbolObj : finalResult) {
                // Each PDE must have at least three "|"-separated fields. The match is a prefix
                // match on the trimmed third field: typed "18,000" normalises to "18000", which
                // matches a field " 18000.00 ". If the text fails to parse, the raw trimmed text
                // is used as the prefix instead.
                String[] strikePrice = symbolObj.PDE.split("\\|");
                String searchStrikePrice = strikePrice[2];
                if (searchStrikePrice.trim().startsWith(formattedStrikePrice)) {
                    list.add(symbolObj);
                }
            }
            finalResult.clear();
            finalResult.addAll(list);
        }

        if (updateView) {
            setUpRecyclerView();
        }
    }

    /**
     * Dispatches to the filter for the current tab. The commodity and currency tabs have no local
     * filter, so finalResult is left unchanged for them.
     */
    private void handleFilterEquityList(boolean updateView) {
        if (selectedTab == TAB_EQUITY) {
            filterEquityList(updateView);
        } else if (selectedTab == TAB_FUTURE) {
            filterFutureList(updateView);
        } else if (selectedTab == TAB_OPTION) {
            filterOptionList(updateView);
        } else if (selectedTab == TAB_DEBT) {
            filterDebtList(updateView);
        }
    }

    /**
     * Registers the query if it is new. The whole map is replaced, so only the latest query's
     * flags are kept, and isAutoSwitched is cleared so the new query may trigger one automatic tab
     * switch.
     */
    private void initializeApiCallSignal(String query) {
        if (apiCallSignalHashmap == null || !apiCallSignalHashmap.containsKey(query)) {
            apiCallSignalHashmap = new HashMap<>();
            int defaultFlagValues[] = {1, 1, 1, 1, 1, 1};
            apiCallSignalHashmap.put(query, defaultFlagValues);
            isAutoSwitched = false;
        }
    }

    /**
     * Sets the shared MainActivity toolbar. Without arguments the drawer is unlocked and the
     * hamburger is shown; with arguments the drawer is locked, a back icon is shown, and the alert
     * flag from onCreate overrides the title. It depends on onCreate having set isContainsBundle
     * and CgUtils.isNavSetAlertCall.
     */
    private void initializeToolbarStuff() {
        if (!isContainsBundle) {
            MainActivity.mainTitleTextView.setText(getActivity().getResources().getString(R.string.search_scrip));
            ((MainActivity) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            MainActivity.imgHamburger.setVisibility(View.VISIBLE);
            MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
            CgUtils.isDrawerOpen = true;
            CgUtils.showLog(TAG, "isDrawerOpen" + CgUtils.isDrawerOpen);
        } else {
            MainActivity.mainTitleTextView.setText(getActivity().getResources().getString(R.string.add_script_to_watchlist_title));
            ((MainActivity) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            MainActivity.imgHamburger.setVisibility(View.INVISIBLE);
            MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button);
            CgUtils.isDrawerOpen = false;
            CgUtils.showLog(TAG, "isDrawerOpen" + CgUtils.isDrawerOpen);
            if (CgUtils.isNavSetAlertCall) {
                MainActivity.mainTitleTextView.setText(getActivity().getResources().getString(R.string.create_new_alert));
            }
        }
    }

    /**
     * Wires every listener. It needs the views found by initializeViews and initializeFabViews, so
     * it must run after both of them.
     */
    private void initializeValues() {
        additionalParameter = new StringBuilder();
        final EditText searchText = (EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        ImageView searchIcon = (ImageView) searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);

        searchIcon.setColorFilter(getActivity().getResources().getColor(R.color.app_green));
        searchText.setTextColor(getActivity().getResources().getColor(R.color.app_green));
        final ImageView searchClose = (ImageView) searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        // The original close drawable is saved so that the loader GIF can be swapped back after
        // each response or error.
        defaultCancelImage = searchClose.getDrawable();       
        searchViewCancelImage = searchClose;
        // Starting as "received" lets the first setUpRecyclerView pass its guard and show recent
        // searches before any query has been typed.
        isAPIResponseReceived = true;
        setUpTabLayout();
        // The BSE and NSE toggles exclude each other: clicking one unchecks the other, and
        // clicking a checked toggle leaves both unchecked. On the options tab the exchange is part
        // of the query, so a new search is sent as well as the local filter being applied.
        toggleButtonBse.setOnClickListener(view -> {
            toggleButtonNse.setChecked(false);
            if (!searchView.getQuery().toString().isEmpty()) {
                if (selectedTab == TAB_OPTION) {
                    callElasticSearch(searchView.getQuery().toString().trim());
                }
            }
            handleFilterEquityList(true);
        });
        toggleButtonNse.setOnClickListener(view -> {
            toggleButtonBse.setChecked(false);
            if (!searchView.getQuery().toString().isEmpty()) {
                if (selectedTab == TAB_OPTION) {
                    callElasticSearch(searchView.getQuery().toString().trim());
                }
            }
            handleFilterEquityList(true);
        });
        // The fut/opt toggles only change the commodity and currency query suffix built in
        // createAPIQueryString, so they re-query instead of filtering locally.
        tgl_btn_fut.setOnClickListener(view -> {
            tgl_btn_opt.setChecked(false);
            if (!searchView.getQuery().toString().isEmpty()) {
                callElasticSearch(searchView.getQuery().toString().trim());
            }
        });
        tgl_btn_opt.setOnClickListener(view -> {
            tgl_btn_fut.setChecked(false);
            if (!searchView.getQuery().toString().isEmpty()) {
                callElasticSearch(searchView.getQuery().toString().trim());
            }
        });
        // Selecting "ALL" (index 0) searches again without a date; any other entry appends its
        // date to the query through filterFuturesList.
        spinnerFuturesDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner fires onItemSelected once when its adapter is set. The flag makes
                // that first call a no-op; onTabUnselected resets the flag when the futures tab is
                // left.
                if (isSpinnerFirstTime) {
                    if (expiryDatesList != null && expiryDatesList.size() > 0) {
                        filterFuturesList(expiryDatesList.get(i));
                        CgUtils.showLog(TAG, "Future Result List -" + expiryDatesList.get(i));
                    }
                }
                isSpinnerFirstTime = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // The field initializer also stores the Timer in searchTimer, so that onDestroyView
            // can reach it.
            private Timer timer = searchTimer = new Timer();

            @Override
            public boolean onQueryTextSubmit(String searchScrip) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String searchScrip) {
                // Debounce: each change cancels the pending task and replaces the Timer, because a
                // cancelled Timer cannot schedule again. Typing "inf" quickly sends one search for
                // "inf" 600 ms after the last key; on the futures tab, expiry dates are fetched
                // for the same text.
                timer.cancel();
                timer = new Timer();
                searchTimer = timer;
                if (!TextUtils.isEmpty(searchScrip.trim())) {
                    if (searchScrip.trim().length() > 1) {
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                callElasticSearch(searchScrip.trim());
                                if (selectedTab == TAB_FUTURE) {
                                    getFutureExpiryDate(searchScrip);
                                }
                            }
                        }, DEBOUNCED_DELAY);
                    } else {
                        // A single non-space character only hides the list and the no-data view;
                        // nothing is requested.
                        layoutNoDataFound.setVisibility(View.GONE);
                        if (recyclerView.getAdapter() != null) {
                            finalResult = new ArrayList<>();
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // Clearing the query resets the strike field and the futures expiry state and
                    // empties every cached list. setUpRecyclerView then shows the recent searches,
                    // because the query is now empty. Exceptions in this block are swallowed.
                    try {
                        isAPIResponseReceived = true;
                        edtxtOptionsStrikePrice.setText(null);
                        edtxtOptionsStrikePrice.setEnabled(false);
                        if (selectedTab == TAB_FUTURE) {
                            fabExpiry.setBackgroundTintList(ColorStateList.valueOf(mResources.getColor(R.color.text_gray)));
                            expiryDatesList = null;
                        }
                        // Before the first response these lists are null, so they are cleared
                        // only once a response has set them.
                        if (equityResultList != null) {
                            // All six lists are assigned together in
                            // onElasticSearchDecodeResponse, so checking equityResultList alone is
                            // enough to know that the others are non-null.
                            equityResultList.clear();
                            futureResultList.clear();
                            optionResultList.clear();
                            curResultList.clear();
                            comResultList.clear();
                            debtResultList.clear();
                        }
                        if (finalResult != null) {
                            finalResult.clear();
                        }
                        setUpRecyclerView();
                    } catch (Exception e) {

                    }
                    // After a clear, the screen returns to the equity tab, which triggers
                    // onTabSelected and its reset logic.
                    if (tabLayout != null && selectedTab != TAB_EQUITY) {
                        tabLayout.getTabAt(0).select();
                    }
                }
                return true;
            }
        });
        edtxtOptionsStrikePrice.addTextChangedListener(new TextWatcher() {
            // As with the query listener, the initializer also stores the Timer in strikeTimer for
            // onDestroyView.
            private Timer timer = strikeTimer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
                // Strike edits are debounced by 500 ms and lead to a new search, because
                // createAPIQueryString folds the strike into the query. This branch only runs once
                // an options response has arrived.
                timer.cancel();
                timer = new Timer();
                strikeTimer = timer;

                if (optionResultList != null && charSequence.toString().length() >= 1) {
                    // Typing "." is replaced with "0." and the cursor is moved to the end. The
                    // setText call re-enters this listener with "0.", which takes the local
                    // filterOptionList branch below instead of starting a search.
                    if (charSequence.toString().trim().equals(".")) {
                        edtxtOptionsStrikePrice.setText("0.");
                        edtxtOptionsStrikePrice.setSelection(2);
                    } else {
                        if (charSequence.toString().length() >= 1 && !charSequence.toString().equals("0.")) {
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    try {
                                        callElasticSearch(searchView.getQuery().toString().trim());
                                    } catch (Exception e) {
                                        CgUtils.showLog(TAG, "onTextChanged: " + e.getMessage());
                                    }
                                }
                            }, 500);
                        } else {
                            filterOptionList(true);
                        }
                    }
                } else {
                    // i1 is the count of replaced characters, so this handles deletions. For
                    // example, backspacing "5" to an empty field re-queries without a strike, as
                    // long as the query is longer than two characters. This path calls
                    // callElasticSearch directly, with no debounce.
                    if (i1 != 0 && !TextUtils.isEmpty(searchView.getQuery().toString())) {
                        if (searchView.getQuery().toString().trim().length() > 2) {
                            callElasticSearch(searchView.getQuery().toString().trim());
                            filterOptionList(true);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Row taps. finalResult must be the list currently shown, because the tap position indexes
        // it directly.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    CgSearchScripRecord symbolObj = finalResult.get(position);

                    // Guest users may open recent rows (SID 0) and non-debt rows with SID 1 or 3.
                    // Any other record shows the open-account sheet and stops here.
                    if (CgUtils.isGuestLogin(getActivity())) {
                        if (symbolObj.SID != 0) {
                            if (symbolObj.isDebt) {
                                CgUtils.showOpenAccountBottomDialogFragment(getChildFragmentManager(), "Search");
                                return;
                            } else {
                                if (symbolObj.SID != 1 && symbolObj.SID != 3) {
                                    CgUtils.showOpenAccountBottomDialogFragment(getChildFragmentManager(), "Search");
                                    return;
                                }
                            }
                        }
                    }

                    // Recent rows carry SID 0 and the stored string "PDE|&SID-TN[|&SY|&SE]"
                    // written by addScripToRecentList. Field 1, "SID-TN", is split on "-" to
                    // restore SID and TN before navigating.
                    if (symbolObj.SID == 0) { // handling recent click
                        String strRecentItem = symbolObj.strRecentSearchData.split("\\|&")[1];
                        symbolObj.KEY = strRecentItem;
                        symbolObj.SID = Integer.parseInt(strRecentItem.split("-")[0]);
                        symbolObj.TN = strRecentItem.split("-")[1];
                        addScripToRecentList(symbolObj, true);  //update recent list
                        switchToOtherFragment(symbolObj);
                        // SID is put back to 0 after navigation, so the same row object is still
                        // recognised as a recent entry if it is tapped again.
                        symbolObj.SID = 0;
                        edtxtOptionsStrikePrice.setText(null);
                    } else {
                        addScripToRecentList(symbolObj, false);
                        switchToOtherFragment(symbolObj);
                        CgUtils.showLog(TAG, "Recycler View Item Click Position:- " + position + " Scrip:- " + symbolObj.PDE);
                    }
                } catch (Exception e) {
                    // Any failure while handling a tap is logged, and the current query is
                    // searched again so the list is refreshed.
                    CgUtils.showLog(TAG, "Recycler View " + e.getMessage());
                    callElasticSearch(searchView.getQuery().toString());
                }


            }
        }));
        // Any change in scroll state hides the keyboard. The fab bar slides away while dragging or
        // settling and slides back when the list goes idle.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                CgUtils.hiddenKeyboard(getContext());
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        showFabButtons();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        hideFabButtons();
                        break;
                }
                CgUtils.showLog(TAG, "RecyclerView Scroll State " + newState);
            }
        });

    }

    /**
     * Finds the search, tab, list and toggle views in the inflated layout. It must run before
     * initializeValues, which attaches listeners to these views.
     */
    private void initializeViews() {
        searchView = (SearchView) view.findViewById(R.id.searchview_search_scrip);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout_search_scrip);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_search_scrip);
        layoutNoDataFound = (LinearLayout) view.findViewById(R.id.layout_no_data_found);

        spinnerFuturesDate = (Spinner) view.findViewById(R.id.spinner_futures_date);
        tvSearchtype = view.findViewById(R.id.tv_search_list_type);
        toggleButtonBse = view.findViewById(R.id.tgl_btn_equity_bse);
        toggleButtonNse = view.findViewById(R.id.tgl_btn_equity_nse);
        tgl_btn_fut = view.findViewById(R.id.tgl_btn_fut);
        tgl_btn_opt = view.findViewById(R.id.tgl_btn_opt);

    }

    /**
     * The string array must hold at least six titles, added in the order of the TAB_ constants.
     * Tabs are added before the listener is attached, so selecting the first tab at creation does
     * not run onTabSelected.
     */
    private void setUpTabLayout() {
        String[] arraySearchTitle = getResources().getStringArray(R.array.array_search_scrip_title);
        tabLayout.addTab(tabLayout.newTab().setText(arraySearchTitle[0]), true);
        tabLayout.addTab(tabLayout.newTab().setText(arraySearchTitle[1]));
        tabLayout.addTab(tabLayout.newTab().setText(arraySearchTitle[2]));
        tabLayout.addTab(tabLayout.newTab().setText(arraySearchTitle[3]));
        tabLayout.addTab(tabLayout.newTab().setText(arraySearchTitle[4]));
        tabLayout.addTab(tabLayout.newTab().setText(arraySearchTitle[5]));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CgUtils.showLog(TAG, "Position:- " + tab.getPosition() + " Text:- " + tab.getText());
                CgUtils.hiddenKeyboard(getActivity());
                // Switching tabs resets finalResult to the cached list for the new tab, so earlier
                // results show immediately, and rebuilds additionalParameter for that tab's query.
                selectedTab = tab.getPosition();
                finalResult = null;
                finalResult = new ArrayList<>();
                additionalParameter = new StringBuilder();
                switch (selectedTab) {
                    case TAB_EQUITY:
                        toggleButtonNse.setChecked(false);
                        toggleButtonBse.setChecked(false);
                        if (equityResultList != null) {
                            finalResult.addAll(equityResultList);
                        }
                        break;
                    case TAB_FUTURE:
                        toggleButtonNse.setChecked(false);
                        toggleButtonBse.setChecked(false);
                        additionalParameter.append(" " + PARA_FUT);
                        // A new request is sent only if the query's flag for this tab is still 1.
                        // Example: after a reply for "abc" the flags are [1,1,1,1,1,1], so opening
                        // futures fetches expiry dates and re-searches with " FUTURESX"; if
                        // scrollToResultTab had cleared flags[1], neither request is sent.
                        if (shouldCallElasticSearchApi()) {
                            getFutureExpiryDate(searchView.getQuery().toString());
                        }
                        if (futureResultList != null) {
                            finalResult.addAll(futureResultList);
                        }
                        break;
                    case TAB_OPTION:
                        toggleButtonNse.setChecked(false);
                        toggleButtonBse.setChecked(false);
                        edtxtOptionsStrikePrice.setText(null);
                        additionalParameter.append(" " + PARA_OPT);
                        if (optionResultList != null) {
                            finalResult.addAll(optionResultList);
                        }
                        break;
                    case TAB_COM:
                        // The commodity and currency tabs default to the futures toggle and swap
                        // the equity filter bar for the fut/opt toggle bar.
                        tgl_btn_fut.setChecked(true);
                        tgl_btn_opt.setChecked(false);
                        layout_filter_com_cur.setVisibility(View.VISIBLE);
                        layout_search_scrip_equity.setVisibility(View.GONE);
                        if (comResultList != null) {
                            finalResult.addAll(comResultList);
                        }
                        break;
                    case TAB_CUR:
                        tgl_btn_fut.setChecked(true);
                        tgl_btn_opt.setChecked(false);
                        layout_filter_com_cur.setVisibility(View.VISIBLE);
                        layout_search_scrip_equity.setVisibility(View.GONE);
                        if (curResultList != null) {
                            finalResult.addAll(curResultList);
                        }
                        break;
                    case TAB_DEBT:
                        toggleButtonNse.setChecked(false);
                        toggleButtonBse.setChecked(false);
                        additionalParameter.append(" " + PARA_DEBT);
                        if (debtResultList != null) {
                            finalResult.addAll(debtResultList);
                        }
                        break;
                }

                showFabButtonsAsPerTabSelected();
                // shouldCallElasticSearchApi returns false for a query not yet in the map, so
                // switching tabs before the first reply does not add another request.
                if (searchView != null && !TextUtils.isEmpty(searchView.getQuery().toString().trim())) {
                    CgUtils.showLog(TAG, "Response Code " + responseCode);
                    if (shouldCallElasticSearchApi()) {
                        callElasticSearch(searchView.getQuery().toString().trim());
                    }
                }

                // Activity.runOnUiThread runs the task at once when called on the UI thread, which
                // is where tab callbacks run.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (finalResult != null) {
                            setUpRecyclerView();
                        }
                    }
                });
            }

            // Clears the filter state of the tab being left: deselects its fabs, hides its filter
            // layout, and for futures drops the expiry list and re-arms the spinner guard.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                /*Deselect all floating button if unselect*/
                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
                switch (tab.getPosition()) {
                    case TAB_EQUITY:
                        layoutFiltersEquity.setVisibility(View.GONE);
                        deSelectFabButton(fabBSE, txtFabBSE);
                        deSelectFabButton(fabNSE, txtFabNSE);
                        break;
                    case TAB_FUTURE:
                        // Resetting the flag makes the spinner's next adapter-triggered selection
                        // a no-op again.
                        isSpinnerFirstTime = false;
                        layoutFiltersFutures.setVisibility(View.GONE);
                        selectedExpiryDatePosition = 0;
                        expiryDatesList = null;
                        fabExpiry.setBackgroundTintList(ColorStateList.valueOf(mResources.getColor(R.color.text_gray)));
                        break;
                    case TAB_OPTION:
                        edtxtOptionsStrikePrice.setText(null);
                        layoutFiltersOptions.setVisibility(View.GONE);
                        layoutOptionStrikePrice.setVisibility(View.GONE);
                        deSelectFabButton(fabCall, txtFabCall);
                        deSelectFabButton(fabPut, txtFabPut);
                        break;
                    case TAB_COM:
                    case TAB_CUR:
                        layout_filter_com_cur.setVisibility(View.GONE);
                        layout_search_scrip_equity.setVisibility(View.VISIBLE);
                        break;
                    case TAB_DEBT:
                        layoutFiltersDebt.setVisibility(View.GONE);
                        deSelectFabButton(fabBSEDebt, txtFabBSEDebt);
                        deSelectFabButton(fabNSEDebt, txtFabNSEDebt);
                        break;
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Guests get the open-account sheet instead. Otherwise one Snackbar is built lazily and
     * reused; cleanUp drops it.
     */
    private void showSnackBar() {
        if (CgUtils.isGuestLogin(getActivity())) {
            CgUtils.showOpenAccountBottomDialogFragment(getChildFragmentManager(), "Search");
            return;
        }

        // The Snackbar is anchored to the activity's content view, not to this fragment's view.
        if (mSnackBar == null) {
            mSnackBar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                    getResources().getString(R.string.str_segment_not_allowed), Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE);
            mSnackBar.getView().setBackgroundColor(getActivity().getResources().getColor(R.color.app_green));
        }
        mSnackBar.show();
    }

    /**
     * Runs only while the query is empty. It parses the "&&&"-separated string stored under
     * "recentListNew", removes expired non-equity contracts from both memory and preferences, and
     * adds the remaining entries to finalResult as SID-0 records.
     */
    void ShowRecentSearchList() {

        if (!TextUtils.isEmpty(searchView.getQuery().toString().trim()))
            return;
        if (finalResult == null) {
            finalResult = new ArrayList<>();
        }
        // A missing preference leaves recentList and finalResult untouched.
        if (sharedPreferences.getString("recentListNew", null) != null) {
            recentList = new ArrayList<>();
            String strRecentList = sharedPreferences.getString("recentListNew", null);
            if (!TextUtils.isEmpty(strRecentList)) {
                // A parse failure in any entry aborts the loop for all entries after it, because
                // the try block wraps the whole loop.
                String scripsSplitArray[] = strRecentList.split("&&&");

                try {
                    int size = scripsSplitArray.length;
                    for (int index = 0; index < size; index++) {
                        // Field 1 of an entry is "SID-TN". SIDs 1, 3 and 15 skip the expiry check
                        // entirely.
                        int sid = Integer.parseInt(scripsSplitArray[index].split("\\|&")[1].split("-")[0]);
                        /*dont check for capital market*/
                        if (sid == 1 || sid == 3 || sid == 15) {
                            recentList.add(scripsSplitArray[index]);
                        } else if (isContractExpired(scripsSplitArray[index])) {
                            // The expired entry is blanked and the array is joined again. Example:
                            // [A,B,C] with B expired gives "A&&&C"; [A,B,C] with C expired first
                            // builds "A&&&B&&&", then the trailing "&&&" is removed. Because
                            // blanked slots persist in the array, several removals add up.
                            scripsSplitArray[index] = "";
                            StringBuilder strBuilder = new StringBuilder();
                            int counter = 0;
                            for (int position = 0; position < scripsSplitArray.length; position++) {
                                String scripData = scripsSplitArray[position];
                                strBuilder.append(scripData);
                                if (!scripData.isEmpty() && counter != size - 1) {
                                    strBuilder.append("&&&");
                                } else if (counter == size - 1 && scripData.isEmpty()) {
                                    strBuilder.replace(strBuilder.lastIndexOf("&&&"), strBuilder.length(), "");
                                }
                                counter++;
                            }
                            String strRecent = strBuilder.toString();
                            shEditor.putString("recentListNew", strRecent);
                            shEditor.apply();

                        } else {
                            recentList.add(scripsSplitArray[index]);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The exchange toggles are hidden while recent searches are shown; checkForNoData
            // makes them visible again once results arrive.
            if (recentList != null && recentList.size() > 0) {
                tvSearchtype.setText(getActivity().getResources().getString(R.string.str_recent_search));
                toggleButtonNse.setVisibility(View.GONE);
                toggleButtonBse.setVisibility(View.GONE);
                // Recent rows are added only into an empty finalResult, so repeated
                // setUpRecyclerView calls do not duplicate them.
                if (finalResult.size() <= 0) {
                    for (String strRecent : recentList) {
                        CgSearchScripRecord srpRecord = new CgSearchScripRecord();
                        srpRecord.strRecentSearchData = strRecent;
                        srpRecord.setPDE(strRecent.split("\\|&")[0]);
                        if(srpRecord.strRecentSearchData.split("\\|&").length > 3){
                            srpRecord.SY = srpRecord.strRecentSearchData.split("\\|&")[2];
                            srpRecord.SE = srpRecord.strRecentSearchData.split("\\|&")[3];
                        }
                        stockNameList.add(srpRecord.PDE);
                        finalResult.add(srpRecord);
                    }
                    try {
                        // The list of recent names goes to the analytics user profile once per
                        // fragment instance. Failures are only printed.
                        if(! isCleverTapEventSent) {
                            HashMap<String, Object> eventMap = new HashMap<>();
                            eventMap.put("RecentSearchScrips", stockNameList);
                            CleverTapManager.Companion.getInstance(requireActivity()).updateUserProfile(eventMap);
                            isCleverTapEventSent = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Stores a tapped record at the front of the recent list and writes the list back to
     * preferences. Duplicates are removed by exact string match, and only the newest 10 entries
     * are kept.
     */
    void addScripToRecentList(CgSearchScripRecord symbol, boolean isFromRecent) {
        try {
            if (recentList == null) {
                recentList = new ArrayList<String>();
            }

            String strRecent = "";
            String strPDE = symbol.PDE;
            // Entry format: "PDE|&SID-TN", followed by "|&SY|&SE" for SIDs 1, 3 and 15 when SY is
            // present. A record with an empty SY keeps only PDE and the segment part, with no
            // segment name.
            String strSegment = "|&" + symbol.SID + "-" + symbol.getTN();
            if (TextUtils.isEmpty(symbol.SY)) {
                strRecent = symbol.PDE + strSegment;
            } else {
                // Example: PDE "ABC", SID 1, TN "12", SY "ABC", SE "EQ" from a search row gives
                // "ABC | <segment name>|&1-12|&ABC|&EQ".
                if (symbol.SID == 1 || symbol.SID == 3 || symbol.SID == 15) {
                    /*dont check for any condition if equity is selected*/
                    strSegment += "|&" + symbol.SY + "|&" + symbol.SE;
                    // A recent row's PDE already contains the segment name from when it was
                    // stored, so the name is not appended again; this keeps the string equal to
                    // the existing entry, so the duplicate check below matches.
                    if (isFromRecent) {
                        strRecent = symbol.PDE + strSegment;
                    } else {
                        strRecent = symbol.PDE + " | " + CgUtils.getSegmentNameById(String.valueOf(symbol.SID)) + strSegment;
                    }
                } else {
                    strRecent = strPDE + " | " + CgUtils.getSegmentNameById(String.valueOf(symbol.SID)) + strSegment;
                }
            }

            // removing recent scrip record if id is as same as to be add
            if (recentList.contains(strRecent)) {
                // Removing an equal entry before inserting moves a re-tapped scrip to the top
                // instead of listing it twice.
                recentList.remove(strRecent);
            }

            recentList.add(0, strRecent);

            // keeping only last 10 items in recent list
            if (recentList.size() > 10) {
                // After inserting at index 0, an eleventh element can only be the oldest entry, at
                // index 10.
                recentList.remove(10);
            }

            int size = recentList.size();
            String strRecentList = "";

            // Entries are joined with "&&&", the separator that ShowRecentSearchList splits on.
            for (int i = 0; i < size; i++) {
                strRecentList = TextUtils.isEmpty(strRecentList) ? recentList.get(i) : strRecentList + "&&&" + recentList.get(i);
            }

            shEditor.putString("recentListNew", strRecentList);
            // commit writes synchronously, so the preference is saved before switchToOtherFragment
            // replaces this screen.
            shEditor.commit();
        } catch (Exception e) {
            CgUtils.showLog(TAG, "addScripToRecentList: " + e.getMessage());
        }
    }

    /**
     * Chooses between three states: an empty query shows the list (recent searches); a received
     * reply with no rows shows the no-data layout; a received reply with rows shows the exchange
     * toggles and the results title. While a reply is pending, nothing changes.
     */
    void checkForNoData() {
        try {
            if (TextUtils.isEmpty(searchView.getQuery().toString())) {
                layoutNoDataFound.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else if (isAPIResponseReceived && finalResult.isEmpty()) {
                layoutNoDataFound.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else if (isAPIResponseReceived) {
                toggleButtonNse.setVisibility(View.VISIBLE);
                toggleButtonBse.setVisibility(View.VISIBLE);
                tvSearchtype.setText(getActivity().getResources().getString(R.string.str_search_results));
            }
        } catch (Exception e) {
            CgUtils.showLog(TAG, "Check for No data: " + e.getMessage().toString());
        }
    }

    /**
     * Sets the UNSELECTED tag that the filters read, and greys the fab's colours.
     */
    void deSelectFabButton(FloatingActionButton fabButton, TextView textView) {
        fabButton.setBackgroundTintList(ColorStateList.valueOf(mResources.getColor(R.color.white)));
        fabButton.setTag(UNSELECTED);
        textView.setTextColor(mResources.getColor(R.color.text_gray));
    }

    /**
     * The parameter shadows the field and holds a single spinner entry. "ALL" searches the bare
     * query; any other date is appended as text, e.g. "abc <date>", and createAPIQueryString then
     * adds " FUTURESX".
     */
    void filterFuturesList(String expiryDatesList) {
        if (!expiryDatesList.equals("ALL")) {
            callElasticSearch(searchView.getQuery().toString().trim() + " " + expiryDatesList);
        } else {
            callElasticSearch(searchView.getQuery().toString().trim());
        }
    }

    /**
     * Requests expiry dates under the tag that cleanUp cancels. The reply reaches
     * onSearchScripExpiryDatesDecodeResponse; errors are only logged, so the expiry fab stays
     * grey.
     */
    void getFutureExpiryDate(String query) {
        if (TextUtils.isEmpty(query.trim()))
            return;
        // Unlike createAPIQueryString, spaces are not collapsed here: "a  b" becomes "a%20%20b".
        query = query.trim().replace(" ", "%20");
        CloudGangaUtils.callFutureExpiryDate(getActivity(), "TAG_SEARCH_SCRIP_EXPIRY_DATE", query, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                CgUtils.showLog(TAG, "FutureDates Response :- " + response.toString());
                new CgDecodeSearchScripExpiryDates(getActivity(), CgSearchScripFragment.this).executeOnExecutor(CgUtils.getExecutorType(), response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CgUtils.showLog(TAG, "FutureDates Response :- " + error.toString());
            }
        });
    }

    /**
     * Rebuilds allowedSegmentList from the "$"-separated ids in "LoginExchangeAllow", or from
     * CgUtils.DEFAULT_EXCHANGES when that key is absent. Every piece must parse as an int, because
     * Integer.parseInt is not guarded.
     */
    void getSegmentAllowedList() {
        allowedSegmentList = new ArrayList<>();
        String[] arraySegment;
        if (sharedPreferences.getString("LoginExchangeAllow", null) != null) {
            arraySegment = sharedPreferences.getString("LoginExchangeAllow", null).split("\\$");
        } else {
            arraySegment = CgUtils.DEFAULT_EXCHANGES.split("\\$");
        }
        for (String strSegment : arraySegment) {
            allowedSegmentList.add(Integer.parseInt(strSegment));
        }
    }

    /**
     * Slides the fab bar down by its own height and marks it GONE when the animation ends.
     */
    void hideFabButtons() {
        layoutFabButton.animate().translationY(layoutFabButton.getHeight()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                layoutFabButton.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Finds the filter layouts and fabs and wires one shared click handler. It needs mResources
     * from onCreateView and must run before initializeValues.
     */
    void initializeFabViews() {
        layoutFabButton = (LinearLayout) view.findViewById(R.id.layout_fab_buttons);
        layoutFiltersEquity = (LinearLayout) view.findViewById(R.id.layout_equity_filters);
        layoutFiltersFutures = (LinearLayout) view.findViewById(R.id.layout_futures_filters);
        layoutFiltersOptions = (LinearLayout) view.findViewById(R.id.layout_options_filters);
        layoutFiltersDebt = (LinearLayout) view.findViewById(R.id.layout_debt_filters);
        layoutOptionStrikePrice = (RelativeLayout) view.findViewById(R.id.layout_option_strike_price);
        layout_search_scrip_equity = (RelativeLayout) view.findViewById(R.id.layout_search_scrip_equity);
        layout_filter_com_cur = (RelativeLayout) view.findViewById(R.id.layout_filter_com_cur);


        fabBSE = (FloatingActionButton) view.findViewById(R.id.fab_bse);
        fabNSE = (FloatingActionButton) view.findViewById(R.id.fab_nse);
        fabBSEDebt = (FloatingActionButton) view.findViewById(R.id.fab_bse_debt);
        fabNSEDebt = (FloatingActionButton) view.findViewById(R.id.fab_nse_debt);
        txtFabBSE = (TextView) view.findViewById(R.id.txt_fab_bse);
        txtFabNSE = (TextView) view.findViewById(R.id.txt_fab_nse);
        txtFabBSEDebt = (TextView) view.findViewById(R.id.txt_fab_bse_debt);
        txtFabNSEDebt = (TextView) view.findViewById(R.id.txt_fab_nse_debt);

        fabExpiry = (FloatingActionButton) view.findViewById(R.id.fab_expiry);
        edtxtOptionsStrikePrice = (EditText) view.findViewById(R.id.edtxt_options_strike_price);
        edtxtOptionsStrikePrice.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edtxtOptionsStrikePrice.setEnabled(false);
        fabExpiry.setBackgroundTintList(ColorStateList.valueOf(mResources.getColor(R.color.text_gray)));
        fabCall = (FloatingActionButton) view.findViewById(R.id.fab_call);
        fabPut = (FloatingActionButton) view.findViewById(R.id.fab_put);
        txtFabCall = (TextView) view.findViewById(R.id.txt_fab_call);
        txtFabPut = (TextView) view.findViewById(R.id.txt_fab_put);

        // Every filter fab starts with a tag, because the filters call getTag().equals and a null
        // tag would throw.
        fabBSE.setTag(UNSELECTED);
        fabNSE.setTag(UNSELECTED);
        fabBSEDebt.setTag(UNSELECTED);
        fabNSEDebt.setTag(UNSELECTED);
        fabCall.setTag(UNSELECTED);
        fabPut.setTag(UNSELECTED);
        /*initialize property*/
        View.OnClickListener onClickListener = new View.OnClickListener() {
            // Each pair of fabs excludes the other: selecting one deselects its partner, and
            // clicking a selected fab deselects it, leaving neither selected. The matching list is
            // then filtered again and shown.
            @Override
            public void onClick(View view) {
                int viewID = view.getId();
                if (viewID == R.id.fab_bse) {
                    if (view.getTag().equals(SELECTED)) {
                        deSelectFabButton(fabBSE, txtFabBSE);
                    } else {
                        selectFabButton(fabBSE, txtFabBSE);
                        deSelectFabButton(fabNSE, txtFabNSE);
                    }
                    filterEquityList(true);

                } else if (viewID == R.id.fab_nse) {
                    if (view.getTag().equals(SELECTED)) {
                        deSelectFabButton(fabNSE, txtFabNSE);
                    } else {
                        selectFabButton(fabNSE, txtFabNSE);
                        deSelectFabButton(fabBSE, txtFabBSE);
                    }
                    filterEquityList(true);

                } else if (viewID == R.id.fab_bse_debt) {
                    if (view.getTag().equals(SELECTED)) {
                        deSelectFabButton(fabBSEDebt, txtFabBSEDebt);
                    } else {
                        selectFabButton(fabBSEDebt, txtFabBSEDebt);
                        deSelectFabButton(fabNSEDebt, txtFabNSEDebt);
                    }
                    filterDebtList(true);

                } else if (viewID == R.id.fab_nse_debt) {
                    if (view.getTag().equals(SELECTED)) {
                        deSelectFabButton(fabNSEDebt, txtFabNSEDebt);
                    } else {
                        selectFabButton(fabNSEDebt, txtFabNSEDebt);
                        deSelectFabButton(fabBSEDebt, txtFabBSEDebt);
                    }
                    filterDebtList(true);

                } else if (viewID == R.id.fab_expiry) {
                    // Index 0 is always "ALL", so the dialog opens only when there is at least one
                    // real expiry date.
                    if (expiryDatesList != null && expiryDatesList.size() > 1) { // contains ALL
                        setUpExpiryDateRecyclerView();
                    }

                } else if (viewID == R.id.fab_call) {
                    if (view.getTag().equals(SELECTED)) {
                        deSelectFabButton(fabCall, txtFabCall);
                    } else {
                        selectFabButton(fabCall, txtFabCall);
                        deSelectFabButton(fabPut, txtFabPut);
                    }
                    filterOptionList(true);


                } else if (viewID == R.id.fab_put) {
                    if (view.getTag().equals(SELECTED)) {
                        deSelectFabButton(fabPut, txtFabPut);
                    } else {
                        deSelectFabButton(fabCall, txtFabCall);
                        selectFabButton(fabPut, txtFabPut);
                    }
                    filterOptionList(true);

                }
            }
        };
        fabNSE.setOnClickListener(onClickListener);
        fabBSE.setOnClickListener(onClickListener);
        fabNSEDebt.setOnClickListener(onClickListener);
        fabBSEDebt.setOnClickListener(onClickListener);
        fabExpiry.setOnClickListener(onClickListener);
        fabCall.setOnClickListener(onClickListener);
        fabPut.setOnClickListener(onClickListener);


    }

    /**
     * Returns true only when the parsed expiry date is earlier than today, so a contract expiring
     * today is kept. Any parse or index failure returns false, so the entry is kept.
     */
    boolean isContractExpired(String strScrip) {
        boolean isContractExpired = false;
        try {
            String strExpiry = "";
            // split takes a regular expression, and " | " is the alternation of a space with a
            // space, so the string is split at every single space. Fewer than 8 tokens reads token
            // 4, exactly 11 reads token 8, and any other count leaves "" and fails to parse.
            if (strScrip.split(" | ").length < 8) {
                strExpiry = strScrip.split(" | ")[4];
            } else if (strScrip.split(" | ").length == 11) {
                strExpiry = strScrip.split(" | ")[8];
            }
            // Today is formatted and parsed again through the same format, so both dates carry the
            // same precision before they are compared.
            Date dExpDate = CgUtils.placeORderDateFormat.parse(strExpiry);
            String strCurrDate = CgUtils.placeORderDateFormat.format(new Date());
            Date dCurrDate = CgUtils.placeORderDateFormat.parse(strCurrDate);
            // compareTo below 0 means the expiry is strictly before today.
            if (dExpDate != null && dExpDate.compareTo(dCurrDate) < 0) {
                isContractExpired = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isContractExpired;

    }

    /**
     * Loads the allowed list lazily on first use. The int SID is autoboxed, so contains compares
     * values.
     */
    boolean isSegmentAllowed(CgSearchScripRecord symbol) {
        if (allowedSegmentList == null) {
            getSegmentAllowedList();
        }
        // A SID not in the loaded list returns false.
        if (allowedSegmentList.contains(symbol.SID)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the watchlist arguments that switchToOtherFragment later passes on, and sets the
     * static navigation flags. Any argument bundle, even one without these keys, puts the screen
     * into watchlist mode.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        shEditor = sharedPreferences.edit();
        Bundle mbundle = getArguments();
        if (mbundle != null) {
            // Each key is optional; fields without one keep their defaults (false, null, 0 or an
            // empty list).
            if (mbundle.containsKey("NEW_WATCHLIST")) {
                newWatchList = mbundle.getBoolean("NEW_WATCHLIST");
            }
            if (mbundle.containsKey("WATCHLIST_NAME")) {
                watchListName = mbundle.getString("WATCHLIST_NAME");
            }
            if (mbundle.containsKey("CNT")) {
                watchCount = getArguments().getInt("CNT");
            }
            if (mbundle.containsKey("SCRIPS_IN_WATCHLIST")) {
                scripsInSelectedWatchlist = mbundle.getStringArrayList("SCRIPS_IN_WATCHLIST");
            }
            if (mbundle.containsKey("WATCHLIST_ID")) {
                watchlistId = mbundle.getInt("WATCHLIST_ID");
            }
            if (mbundle.containsKey("IS_DEFAULT_WATCHLIST")) {
                isDefaultWatchlist = mbundle.getInt("IS_DEFAULT_WATCHLIST");
            }
            // The alert flow is marked only by the presence of the key; its value is not read.
            CgUtils.isNavSetAlertCall = mbundle.containsKey(CgUtils.IS_NAV_SET_ALERT_CALL);
            CgUtils.isNavigationPlaceOrderCall = false;
            isContainsBundle = true;
        } else {
            CgUtils.isNavSetAlertCall = false;
        }
        // Records a page-open analytics event each time the fragment is created.
        CleverTapManager.Companion.getInstance(requireActivity()).pageOpen("Search");
    }


    /**
     * Inflates the layout into the view field that the init methods search, and captures
     * mResources early because initializeFabViews uses it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        view = inflater.inflate(R.layout.fb_fragment_search_scrip, container, false);
        if (getActivity() != null) {
            mResources = getActivity().getResources();
        }
        return view;
    }

    /**
     * Sorts a decoded reply into the six cached lists, then updates the screen on the UI thread.
     * The first record's SID decides the bucket for the whole reply; only SIDs 1, 3 and 15 are
     * split per record between debt and equity by isDebt.
     */
    @Override
    public void onElasticSearchDecodeResponse(List<CgSearchScripRecord> resultList) {
        CgUtils.showLog(TAG, "Result List Size- " + resultList.size());
        // Registers the query as it reads now, which may differ from the one that was sent. This
        // map entry is what scrollToResultTab reads.
        initializeApiCallSignal(searchView.getQuery().toString().trim());
        isAPIResponseReceived = true;
        equityResultList = new ArrayList<>();
        futureResultList = new ArrayList<>();
        optionResultList = new ArrayList<>();
        comResultList = new ArrayList<>();
        curResultList = new ArrayList<>();
        debtResultList = new ArrayList<>();

        // An empty reply leaves all six lists empty but non-null, which scrollToResultTab relies
        // on.
        if (resultList.size() >= 1) {
            CgSearchScripRecord recordObj = resultList.get(0);
            switch (recordObj.SID) {
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    comResultList.addAll(resultList);
                    break;
                case 11:
                case 12:
                case 13:
                case 14:
                    curResultList.addAll(resultList);
                    break;
                case 1:
                case 3:
                case 15:
                    // isDebt is a Boolean that may be null, so it is null-checked before unboxing;
                    // null counts as equity.
                    for (CgSearchScripRecord symbolObj : resultList) {
                        if (symbolObj.isDebt != null && symbolObj.isDebt) {
                            debtResultList.add(symbolObj);
                        } else {
                            equityResultList.add(symbolObj);
                        }
                    }
                    break;
                // Any other SID goes to futures if the first PDE contains "| FUT", or to options
                // if it contains "| OPT"; otherwise the reply is not shown in any tab.
                default:
                    if (recordObj.PDE.contains("| FUT")) {
                        futureResultList.addAll(resultList);
                    } else if (recordObj.PDE.contains("| OPT")) {
                        optionResultList.addAll(resultList);
                    }
            }
        }


        // The lists are kept even when the fragment is hidden or detached, so a later tab switch
        // can show them.
        if (getActivity() == null || !getUserVisibleHint()) {
            return;
        }
        /*
            Handling filter list
         */
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    Glide.with(getActivity()).clear(searchViewCancelImage);
                }
                searchViewCancelImage.setImageDrawable(defaultCancelImage);
                // finalResult is rebuilt for the current tab. Active filters run with
                // updateView=false because setUpRecyclerView is called at the end of this
                // runnable.
                finalResult = new ArrayList<>();
                switch (selectedTab) {
                    case TAB_EQUITY:
                        finalResult.addAll(equityResultList);
                        if (toggleButtonNse.isChecked() || toggleButtonBse.isChecked()) { //filter List as per selected filter button
                            filterEquityList(false);
                        }
                        /*handle auto switch*/
                        if (equityResultList != null && equityResultList.size() > 0) {
                            isAutoSwitched = true;
                        }
                        break;
                    case TAB_FUTURE:
                        // Sorting by ascending SID puts SID 2 before SID 4. The loop below
                        // therefore checks the NSE toggle whenever any SID 2 record exists, and
                        // the BSE toggle only when SID 4 comes first.
                        Collections.sort(futureResultList, (symbolObj, nextSymbolObj) -> Integer.compare(symbolObj.SID, nextSymbolObj.SID));
                        finalResult.addAll(futureResultList);
                        // Non-empty results mark the query as auto-switched, so scrollToResultTab
                        // will not move away from a tab that has data.
                        if (!futureResultList.isEmpty()) {
                            isAutoSwitched = true;
                            for (CgSearchScripRecord symbolObject : futureResultList) {
                                if (symbolObject.SID == 2) {
                                    toggleButtonBse.setChecked(false);
                                    toggleButtonNse.setChecked(true);
                                    break;
                                } else if (symbolObject.SID == 4) {
                                    toggleButtonBse.setChecked(true);
                                    toggleButtonNse.setChecked(false);
                                    break;
                                }
                            }
                            // This renders straight away, before scrollToResultTab and the final
                            // setUpRecyclerView run.
                            filterFutureList(true);
                        }
                        break;
                    case TAB_OPTION:
                        Collections.sort(optionResultList, (symbolObj, nextSymbolObj) -> Integer.compare(symbolObj.SID, nextSymbolObj.SID));
                        finalResult.addAll(optionResultList);
                        // An existing call/put selection or strike value is applied before the
                        // strike field is enabled; the field stays disabled until the first
                        // options reply.
                        if (fabCall.getTag().equals(SELECTED) || fabPut.getTag().equals(SELECTED) || edtxtOptionsStrikePrice.getText().length() >= 1) {
                            filterOptionList(false);
                        }
                        edtxtOptionsStrikePrice.setEnabled(true);
                        /*handle auto switch*/
                        if (optionResultList != null && optionResultList.size() > 0) {
                            isAutoSwitched = true;
                            for (CgSearchScripRecord symbolObject : optionResultList) {
                                if (symbolObject.SID == 2) {
                                    toggleButtonBse.setChecked(false);
                                    toggleButtonNse.setChecked(true);
                                    break;
                                } else if (symbolObject.SID == 4) {
                                    toggleButtonBse.setChecked(true);
                                    toggleButtonNse.setChecked(false);
                                    break;
                                }
                            }
                            filterOptionList(true);
                        }

                        break;
                    case TAB_COM:
                        finalResult.addAll(comResultList);
                        break;
                    case TAB_CUR:
                        finalResult.addAll(curResultList);
                        break;
                    case TAB_DEBT:
                        finalResult.addAll(debtResultList);
                        if (toggleButtonNse.isChecked() || toggleButtonBse.isChecked()) {
                            filterDebtList(false);
                        }
                        /*handle auto switch*/
                        if (debtResultList != null && debtResultList.size() > 0) {
                            isAutoSwitched = true;
                        }
                        break;
                }

                // Runs before rendering, so an empty current tab can be swapped for one with
                // results; selecting a tab runs onTabSelected, which may start a new search.
                scrollToResultTab();

                // Also restores the close icon state in the list: finalResult for the chosen tab
                // is now passed to the adapter.
                setUpRecyclerView();
            }
        });


    }

    /**
     * Pausing cancels in-flight requests and drops the adapter through cleanUp.
     */
    @Override
    public void onPause() {
        super.onPause();
        cleanUp();
    }

    /**
     * Cancelling both timers stops debounced tasks that would otherwise search after the view has
     * gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        if (strikeTimer != null) {
            strikeTimer.cancel();
        }
    }

    /**
     * Shows the shared toolbar, hides the activity's search icon, shows the bell, reloads the
     * allowed segments and reselects the stored tab.
     */
    @Override
    public void onResume() {
        super.onResume();
        /*show toolbar if hidden*/
        MainActivity.toolbar.setVisibility(View.VISIBLE);
        if (getActivity() != null) {
            ((MainActivity) getActivity()).imgSearch.setVisibility(View.GONE);
            ((MainActivity) getActivity()).setBellIconVisibility(View.VISIBLE);
        }
        // Allowed segments are re-read from preferences on every resume.
        getSegmentAllowedList();
        if (tabLayout != null) {
            // Reselecting an already selected tab goes to onTabReselected, which is empty, so this
            // only matters if the current tab differs from selectedTab.
            tabLayout.getTabAt(selectedTab).select();
        }
        if (mResources == null) {
            mResources = getActivity().getResources();
        }
    }

    /**
     * Prepends "ALL" so that index 0 always means no date filter. Example: two dates give ["ALL",
     * d1, d2], size 3, and a green expiry fab.
     */
    @Override
    public void onSearchScripExpiryDatesDecodeResponse(List<String> expiryDates) {
        expiryDatesList = new ArrayList<>();
        // expiryDatesList is always non-empty after this, so setUpExpiryDateSpinner's emptiness
        // check passes.
        expiryDatesList.add(0, "ALL");
        expiryDatesList.addAll(expiryDates);
        setUpExpiryDateSpinner();
        /*set ExpiryDate button accordingly*/
        if (expiryDatesList.size() <= 1) {
            // A size of 1 means only "ALL", so the fab stays grey and its click handler ignores
            // taps.
            fabExpiry.setBackgroundTintList(ColorStateList.valueOf(mResources.getColor(R.color.text_gray)));
        } else {
            fabExpiry.setBackgroundTintList(ColorStateList.valueOf(mResources.getColor(R.color.app_green)));
        }
    }

    /**
     * Stored for the log line in onTabSelected; nothing else reads it.
     */
    @Override
    public void onSegmentsResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * Order matters: toolbar first, then views, then fab views (which need mResources), then
     * listeners, then the first render, which shows recent searches because the query is empty.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeToolbarStuff();
        initializeViews();
        initializeFabViews();
        initializeValues();
        setUpRecyclerView();
    }

    /**
     * When the current tab's reply is empty, moves to the first tab in a fixed fallback order that
     * has results, and clears flags so that returning does not search again. It relies on the
     * current query having been registered by initializeApiCallSignal; otherwise flags is null.
     */
    void scrollToResultTab() {
        String query = searchView.getQuery().toString().trim();
        // Example: equity tab, equity and futures empty, options non-empty. flags[0] and flags[1]
        // become 0 and options is selected; its flag is still 1, so onTabSelected searches again
        // with " OPTIONSX".
        int flags[] = apiCallSignalHashmap.get(query);
        TabLayout.Tab selectedTabObj = null;
        if (equityResultList != null && futureResultList != null && optionResultList != null && debtResultList != null) {
            // The commodity and currency tabs never auto-switch, because no branch covers them.
            if (selectedTab == TAB_EQUITY && equityResultList.isEmpty()) {
                flags[TAB_EQUITY] = 0;
                if (!futureResultList.isEmpty()) {
                    selectedTabObj = tabLayout.getTabAt(TAB_FUTURE);
                } else if (!optionResultList.isEmpty()) {
                    flags[TAB_FUTURE] = 0;
                    selectedTabObj = tabLayout.getTabAt(TAB_OPTION);
                } else if (!debtResultList.isEmpty()) {
                    flags[TAB_OPTION] = 0;
                    selectedTabObj = tabLayout.getTabAt(TAB_DEBT);
                }
            } else if (selectedTab == TAB_FUTURE && futureResultList.isEmpty()) {
                flags[TAB_FUTURE] = 0;
                if (!optionResultList.isEmpty()) {
                    selectedTabObj = tabLayout.getTabAt(TAB_OPTION);
                } else if (!equityResultList.isEmpty()) {
                    flags[TAB_OPTION] = 0;
                    selectedTabObj = tabLayout.getTabAt(TAB_EQUITY);
                }
            } else if (selectedTab == TAB_OPTION && optionResultList.isEmpty()) {
                // Options flags are cleared only when no strike is typed, so an empty result
                // caused by a strike filter still allows a later search.
                if (edtxtOptionsStrikePrice != null && edtxtOptionsStrikePrice.getText().toString().isEmpty()) {
                    flags[TAB_OPTION] = 0;
                }
                if (!equityResultList.isEmpty()) {
                    selectedTabObj = tabLayout.getTabAt(TAB_EQUITY);
                } else if (!futureResultList.isEmpty()) {
                    selectedTabObj = tabLayout.getTabAt(TAB_FUTURE);
                }
            } else if (selectedTab == TAB_DEBT && debtResultList.isEmpty()) {
                flags[TAB_DEBT] = 0;
                if (!equityResultList.isEmpty()) {
                    selectedTabObj = tabLayout.getTabAt(TAB_EQUITY);
                } else if (!futureResultList.isEmpty()) {
                    selectedTabObj = tabLayout.getTabAt(TAB_FUTURE);
                }
            }
            // At most one automatic switch per query; the flag stays set until a new query is
            // registered.
            if (selectedTabObj != null && !isAutoSwitched) {
                selectedTabObj.select();
                isAutoSwitched = true;
            }
        }
        // Writes the (possibly changed) flags back under the current query.
        apiCallSignalHashmap.put(query, flags);
    }

    /**
     * Sets the SELECTED tag that the filters read, and shows the fab in the highlighted colours.
     */
    void selectFabButton(FloatingActionButton fabButton, TextView textView) {
        fabButton.setBackgroundTintList(ColorStateList.valueOf(mResources.getColor(R.color.app_green)));
        fabButton.setTag(SELECTED);
        textView.setTextColor(mResources.getColor(R.color.white));
    }

    /**
     * Shows the expiry dates in a small dialog anchored bottom-right above the expiry fab. A tap
     * saves the position, so it is highlighted next time, then searches again and closes the
     * dialog.
     */
    void setUpExpiryDateRecyclerView() {
        CgUtils.hiddenKeyboard(getActivity());
        final Dialog dlg = new Dialog(getActivity());
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlg.setContentView(R.layout.fb_layout_expity_dates);
        RecyclerView recyclerView = (RecyclerView) dlg.findViewById(R.id.recycler_expity_dates);
        CgExpiryDatesAdapter adapter = new CgExpiryDatesAdapter(getActivity(), expiryDatesList, selectedExpiryDatePosition);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedExpiryDatePosition = position;
                filterFuturesList(expiryDatesList.get(position));
                dlg.dismiss();
            }
        }));
        Window window = dlg.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // With BOTTOM gravity, y is measured up from the bottom edge; the fab's top plus its
        // height places the dialog above that point, and 180 px is used if measuring throws.
        wlp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        try {
            wlp.y = fabExpiry.getHeight() + fabExpiry.getTop();
        } catch (Exception e) {
            wlp.y = 180;
            FirebaseCrashlytics.getInstance().recordException(new Exception(e.getMessage()));
        }
        wlp.dimAmount = 0.1f;
        window.setAttributes(wlp);
        dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dlg.show();
    }

    /**
     * Only fills the spinner while the futures tab is selected; dates that arrive on other tabs
     * remain only in expiryDatesList for the fab dialog.
     */
    void setUpExpiryDateSpinner() {
        if (selectedTab != TAB_FUTURE)
            return;
        if (!expiryDatesList.isEmpty() && getActivity() != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, expiryDatesList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerFuturesDate.setAdapter(adapter);
        }
    }

    /**
     * Central render step. It hides everything while a reply is pending, updates the no-data
     * state, adds recent searches when the query is empty, and passes finalResult to the adapter.
     */
    void setUpRecyclerView() {
        // While a request is outstanding, neither the list nor the no-data view is shown.
        if (!isAPIResponseReceived) {
            layoutNoDataFound.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        checkForNoData();
        ShowRecentSearchList();
        // A non-empty query with rows forces the list visible, overriding checkForNoData when
        // toggles were hidden by recent mode.
        if (searchView.getQuery().length() >= 1 && finalResult != null && finalResult.size() > 0) {
            layoutNoDataFound.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // The adapter, layout manager and divider are created when no adapter reference is held:
        // on first render and after cleanUp.
        if (cgSearchScripAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
            CgSearchScripAdapter adapter = new CgSearchScripAdapter(getActivity(), finalResult);
            cgSearchScripAdapter = adapter;
            recyclerView.setAdapter(adapter);
        } else {
            // finalResult is often a new list object, so the current reference is passed on every
            // render instead of relying on the one the adapter was created with.
            cgSearchScripAdapter.updateList(finalResult);
        }
    }

    /**
     * Returns the current tab's flag for the current query. For a query not yet in the map it
     * registers fresh all-ones flags but still returns false, so no tab-driven request goes out
     * before a reply has been seen.
     */
    boolean shouldCallElasticSearchApi() {
        String query = searchView.getQuery().toString().trim();
        if (apiCallSignalHashmap != null && apiCallSignalHashmap.containsKey(query)) {
            int signals[] = apiCallSignalHashmap.get(query);
            return signals[selectedTab] == 1;
        } else {
            // Replacing the map drops the flags of any earlier query.
            apiCallSignalHashmap = new HashMap<>();
            int defaultFlagValues[] = {1, 1, 1, 1, 1, 1};
            apiCallSignalHashmap.put(query, defaultFlagValues);
        }
        return false;
    }

    /**
     * Restores the fab bar that hideFabButtons slid away and marked GONE.
     */
    void showFabButtons() {
        // Visibility is set before animating, because a GONE view would not show the slide back
        // in.
        layoutFabButton.setVisibility(View.VISIBLE);
        layoutFabButton.animate().translationY(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                layoutFabButton.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shows the filter layout for the current tab; onTabUnselected hides it again. The commodity
     * and currency tabs use the fut/opt bar shown by onTabSelected instead.
     */
    void showFabButtonsAsPerTabSelected() {
        switch (selectedTab) {
            case TAB_EQUITY:
                layoutFiltersEquity.setVisibility(View.VISIBLE);
                break;
            case TAB_FUTURE:
                layoutFiltersFutures.setVisibility(View.VISIBLE);
                break;
            case TAB_OPTION:
                layoutFiltersOptions.setVisibility(View.VISIBLE);
                layoutOptionStrikePrice.setVisibility(View.VISIBLE);
                break;
            case TAB_COM:
            case TAB_CUR:
                break;
            case TAB_DEBT:
                layoutFiltersDebt.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Does nothing unless the fragment is attached to a MainActivity, which performs the
     * transaction.
     */
    void switchFragment(Fragment fragment, String tag, boolean keepBackStack) {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            MainActivity fca = (MainActivity) getActivity();
            fca.switchContent(fragment, tag, keepBackStack);
        }
    }

    /**
     * Builds the bundle for the quote or alert screen from the record. In the alert flow no
     * watchlist data is passed; otherwise the watchlist arguments read in onCreate are forwarded.
     */
    void switchToOtherFragment(CgSearchScripRecord symbol) {

        Bundle existingBundle = new Bundle();
        existingBundle.putString(CgUtils.SEGMENT_ID, String.valueOf(symbol.SID));
        existingBundle.putString(CgUtils.TOKEN_NO, symbol.getTN());
        existingBundle.putString("SCRIP_NAME", symbol.PDE);
        existingBundle.putString(CgUtils.SYMBOL, symbol.SY);
        existingBundle.putString("SERIES", symbol.SE);
        existingBundle.putString("from", "SEARCH SCRIP");
        existingBundle.putBoolean(CgSearchScripFragment.TAG, true);

        // The static alert flag set in onCreate takes priority over the watchlist flow.
        if (CgUtils.isNavSetAlertCall) {
            SetAlertFragmentNew fragment = new SetAlertFragmentNew();
            fragment.setArguments(existingBundle);
            switchFragment(fragment, SetAlertFragmentNew.class.getSimpleName(), true);
        } else {
            // The watchlist name, new-watchlist flag, count and default flag are forwarded
            // together, and only when a name was passed in.
            if (watchListName != null) {
                existingBundle.putBoolean("NEW_WATCHLIST", newWatchList);
                existingBundle.putString("WATCHLIST_NAME", watchListName);
                existingBundle.putInt("CNT", watchCount);
                existingBundle.putInt("IS_DEFAULT_WATCHLIST", isDefaultWatchlist);
            }
            // An empty scrip list is left out of the bundle.
            if (scripsInSelectedWatchlist.size() != 0) {
                existingBundle.putStringArrayList("SCRIPS_IN_WATCHLIST", scripsInSelectedWatchlist);
            }
            // A watchlist id of 0 is the field's default, so it is not forwarded.
            if (watchlistId != 0) {
                existingBundle.putInt("WATCHLIST_ID", watchlistId);
            }

            switchFragment(GetQuoteParentFragment.Companion.newInstance(existingBundle), "GetQuoteParentFragment", true);
        }
    }

}
