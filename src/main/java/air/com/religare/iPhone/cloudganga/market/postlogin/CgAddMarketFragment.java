/*
 * Lets the user pick a market index to add to their list. onCreateView first sets up views, the
 * adapter and an overlay search view, then wires the exchange radio buttons and starts two chained
 * one-shot Firebase reads. The user's own indices are read first, then the shared feed. Feed
 * entries the user already has or whose IC is 0 go into indicesList. updateRecyclerView copies the
 * entries whose SID matches the selected exchange into filteredIndices, which the adapter shares.
 * Searching delegates to the adapter's prefix filter, and tapping a row, handled by the adapter,
 * saves it and goes back. The search view is attached to the window once and removed in
 * onDestroyView.
 */
package air.com.religare.iPhone.cloudganga.market.postlogin;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.CgIndices;
import air.com.religare.iPhone.cloudganga.login.CgUserIndices;
import air.com.religare.iPhone.interfaces.onSearchListener;
import air.com.religare.iPhone.interfaces.onSimpleSearchActionsListener;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration;
import air.com.religare.iPhone.widgets.MaterialSearchView;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class CgAddMarketFragment extends Fragment implements onSearchListener, onSimpleSearchActionsListener {
    // Search related
    WindowManager mWindowManager;
    /**
     * Static, so every instance shares it; each initializeControls call replaces it with a new
     * search view bound to the newest fragment.
     */
    public static MaterialSearchView mSearchView;
    /**
     * Static flag recording whether the search view is attached to the window, so it is added at
     * most once and removed only if added.
     */
    public static boolean mSearchViewAdded = false;
    /**
     * Same list object the adapter was built with; updateRecyclerView refills it in place so the
     * adapter sees the change.
     */
    private List<CgIndices> filteredIndices;
    CgAddMarketAdapter adapter;
    /**
     * Indices the user already has, read from the user's Firebase node; used to leave them out of
     * the feed list.
     */
    List<CgUserIndices> userIndicesList;
    private static final String TAG = CgAddMarketFragment.class.getSimpleName();
    View view;
    RecyclerView recyclerViewMarkets;
    TextView textviewNoData;
    private RadioGroup radioGrpExchange;
    /**
     * SID of the exchange to show: 1 when radioNSE is checked, 3 when radioBSE is; starts at 1.
     */
    private int selectedExchange = 1;
    ProgressBar progressBar;
    SharedPreferences sharedPreferences;
    /**
     * Feed indices minus the user's own and those with IC 0; the source updateRecyclerView filters
     * by exchange.
     */
    List<CgIndices> indicesList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fb_fragment_cg_add_market, container, false);
        setHasOptionsMenu(true);
        // Must run before the next two calls: it finds the radio group and creates the
        // preferences, search view and adapter that they use.
        initializeControls();
        initRadioButton();
        fetchIndexListDataFromFirebase();
        return view;
    }

    private void initRadioButton() {
        radioGrpExchange.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id leaves selectedExchange unchanged but still hides search and
                // refreshes the list.
                if (checkedId == R.id.radioNSE) {
                    selectedExchange = 1;
                } else if (checkedId == R.id.radioBSE) {
                    selectedExchange = 3;
                }
                mSearchView.hide();
                // Rebuilds the visible list from the already loaded indicesList for the new
                // exchange, without another Firebase read.
                updateRecyclerView();
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.reports_order_book_menu, menu);
        // Called each time the menu is created; the mSearchViewAdded check stops a second addView.
        bindSearchView();

    }

    void bindSearchView() {
        if (MainActivity.toolbar != null) {
            // Posting defers addView to a later run of the main thread's queue; with a null
            // toolbar the search view is never added.
            MainActivity.toolbar.post(new Runnable() {
                @Override
                public void run() {
                    if (!mSearchViewAdded && mWindowManager != null) {
                        // Adding the same view to the window twice throws, which the flag check
                        // above prevents.
                        mWindowManager.addView(mSearchView, MaterialSearchView.getSearchViewLayoutParams(getActivity()));
                        mSearchViewAdded = true;
                    }
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the search item is handled here; it opens the overlay search view, and the
        // superclass still gets every item.
        if (item.getItemId() == R.id.search) {
            mSearchView.display();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the activity's own search icon and bell while this screen is shown; the activity
        // must be a MainActivity.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).imgSearch.setVisibility(View.GONE);
            ((MainActivity) getActivity()).setBellIconVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The search view lives in the window rather than in this fragment's layout, so it is
        // hidden whenever the fragment leaves the foreground.
        mSearchView.hide();
    }

    @Override
    public void onSearch(String query) {
        // Filtering is skipped until the feed has loaded at least one index; each query gets a new
        // Filter that snapshots the adapter's full list.
        if (adapter != null && indicesList != null && indicesList.size() > 0) {
            CgUtils.showLog(TAG, "searched for: " + query);
            adapter.getFilter().filter(query);
        }
    }

    @Override
    public void onCancelSearch() {
        mSearchView.hide();
    }

    @Override
    public void error(String localizedMessage) {

    }

    @Override
    public void onItemClicked(String item) {
        // Choosing a search result only closes the overlay; no filtering happens here.
        if (mSearchView.isSearchViewVisible()) {
            mSearchView.hide();
        }
    }

    @Override
    public void searchViewOpened() {

    }

    @Override
    public void searchViewClosed() {

    }

    @Override
    public void onScroll() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the window-level view only if it was added, then clears the shared flag so the
        // next instance adds its own.
        if (mSearchViewAdded && mWindowManager != null && mSearchView != null) {
            mWindowManager.removeView(mSearchView);
        }
        mSearchViewAdded = false;
    }

    void fetchIndexListDataFromFirebase() {
        // First read: the user's own indices at CG-INDICES/USER/<uname or DEFAULT>, fetched once
        // rather than as a live listener.
        DatabaseReference myRef = FirebaseDatabase.getInstance().getReference().child("CG-INDICES").child("USER").child(sharedPreferences.getString("uname", "DEFAULT"));
        myRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The callback can arrive after the fragment has detached; with no activity the
                // result is dropped.
                if (getActivity() != null) {
                    // Reuses the list when it exists so a repeated fetch replaces entries instead
                    // of appending.
                    if (userIndicesList == null) {
                        userIndicesList = new ArrayList<>();
                    } else {
                        userIndicesList.clear();
                    }
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        // Each child's key is stored in TN; the feed check below compares against
                        // key-only CgUserIndices, so CgUserIndices equality decides what counts as
                        // already added.
                        CgUserIndices value = ds.getValue(CgUserIndices.class);
                        value.TN = ds.getKey();
                        userIndicesList.add(value);
                    }

                    // The feed is read only after the user's list is built; a missing user node
                    // leaves that list empty.
                    DatabaseReference myRef = FirebaseDatabase.getInstance().getReference().child("CG-INDICES").child("FEED");
                    myRef.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // When the feed node is missing nothing is refreshed and the screen
                            // keeps its current state.
                            if (dataSnapshot.exists() && getActivity() != null) {
                                if (indicesList == null) {
                                    indicesList = new ArrayList<>();
                                } else {
                                    indicesList.clear();
                                }
                                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                                    // Skips feed entries already in the user's list, matched by
                                    // key through CgUserIndices equality.
                                    if (!userIndicesList.contains(new CgUserIndices(ds.getKey()))) {
                                        CgIndices value = ds.getValue(CgIndices.class);
                                        if (value != null) {
                                            value.KEY = ds.getKey();
                                            // Entries that map to null or have IC 0 are left out.
                                            if (value.IC != 0)
                                                indicesList.add(value);
                                        }
                                    } else {
                                        CgUtils.showLog(TAG, "Not adding: " + ds.getKey());
                                    }
                                }
                                // show the indices of the selected exchange
                                updateRecyclerView();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                        }
                    });

                }

            }

            // Read failures at either level are ignored; no message is shown and the screen keeps
            // its current state.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    private void updateRecyclerView() {
        // With no feed data, only the no-data text is shown; filteredIndices and the adapter are
        // left as they were.
        if (indicesList == null || indicesList.isEmpty()) {
            recyclerViewMarkets.setVisibility(View.GONE);
            textviewNoData.setVisibility(View.VISIBLE);
            return;
        }

        // E.g. with selectedExchange 3, only indices whose SID is 3 are kept; SIDs other than 1
        // and 3 are never shown.
        List<CgIndices> filteredIndices = new ArrayList<>(0);
        if (indicesList != null) {
            for (CgIndices indices : indicesList) {
                if (indices.SID == selectedExchange) {
                    filteredIndices.add(indices);
                }
            }
        }
        if (filteredIndices.size() > 0) {
            recyclerViewMarkets.setVisibility(View.VISIBLE);
            textviewNoData.setVisibility(View.GONE);

            CgUtils.showLog(TAG, "Data received: " + indicesList.size());
            // Refilled in place because the adapter holds this same list object; assigning a new
            // list would leave the adapter on the old one.
            this.filteredIndices.clear();
            this.filteredIndices.addAll(filteredIndices);
            adapter.notifyDataSetChanged();
        } else {
            recyclerViewMarkets.setVisibility(View.GONE);
            textviewNoData.setVisibility(View.VISIBLE);
        }


    }

    void initializeControls() {
        // Needs an attached activity, which is used for the window manager, preferences, search
        // view and adapter.
        mWindowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        recyclerViewMarkets = view.findViewById(R.id.recyclerview_search_list);
        progressBar = view.findViewById(R.id.progressBar);
        textviewNoData = view.findViewById(R.id.textview_no_data);
        radioGrpExchange = view.findViewById(R.id.radioGrpExchange);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // A new search view per fragment instance, with this fragment registered for its search
        // and result events.
        mSearchView = new MaterialSearchView(getActivity());
        mSearchView.setOnSearchListener(this);
        mSearchView.setSearchResultsListener(this);
        mSearchView.setHintText("Search");
        // setting adapter
        filteredIndices = new ArrayList<>(0);
        // The adapter starts empty on the shared filteredIndices; rows appear once both Firebase
        // reads finish and updateRecyclerView fills it.
        adapter = new CgAddMarketAdapter(getActivity(), filteredIndices);
        recyclerViewMarkets.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewMarkets.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        recyclerViewMarkets.setAdapter(adapter);

    }
}
