/*
 * Shows one tab of the notification center, picked by the integer type passed to getInstance and
 * read back in onCreate. onCreateView finds the views and builds a Firebase query under
 * NOTI-CENTRE for the user and tab. It then either requests portfolio recommendations over Volley
 * into a PortFolioRecommendationAdapter, or wires an expandable
 * CgNotificationCenterRecyclerAdapter fed by that query. The fragment is the adapter's
 * NoDataCallBack, and the parent fragment supplies a shared snackbar and a one-shot scroll key.
 * Search text and the trade filter dialog are passed on to the adapter, and onDestroyView releases
 * the expandable manager, the wrapped adapter and the dialog.
 */
package air.com.religare.iPhone.cloudganga.notificationCenter;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.Query;
import com.google.gson.Gson;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import static air.com.religare.iPhone.utils.CgUtils.showLog;

/**
 * The group expand/collapse and item-touch callbacks are empty; the fragment is also the click
 * listener for the filter button and both dialog buttons.
 */
public class CgNotificationChildFragment extends Fragment implements RecyclerViewExpandableItemManager.OnGroupExpandListener,
        RecyclerViewExpandableItemManager.OnGroupCollapseListener, RecyclerView.OnItemTouchListener, NoDataCallBack, View.OnClickListener {
    /**
     * Each Firebase query keeps only the first 50 children in TT order, both for the user's node
     * and for the shared tab-9003 query.
     */
    public static final int NOTIFICATION_LIMIT = 50;
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";
    public static final String TAG = CgNotificationChildFragment.class.getSimpleName();
    private RecyclerView recyclerView;
    private FloatingActionButton fabFilter;
    private View view;
    /**
     * Tab code from the arguments; it stays 9001 when none were set, and it decides the node, the
     * layout tweaks and which loading path runs.
     */
    private int notificationTab = 9001;
    private Query databaseRef;
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    private CgNotificationCenterRecyclerAdapter notificationRecyclerAdapter;
    private RecyclerView.Adapter wrappedAdapter;
    private SimpleDividerItemDecoration simpleDividerItemDecoration;
    private Parcelable eimSavedState;
    public SearchView searchView;
    private String userid;
    private Spinner buySellSpinner;
    /**
     * Last confirmed filter position, used to preselect the spinner and to spot an unchanged
     * choice on OK.
     */
    private int spinnerSelectedPos = 0;
    private Dialog dialog;
    private LinearLayout layoutNoDataFound;
    PortFolioRecommendationAdapter portFolioRecommendationAdapter;

    /**
     * The tab code goes into the arguments bundle so it is still there when the fragment is
     * recreated and onCreate reads it.
     */
    public static CgNotificationChildFragment getInstance(int type) {
        CgNotificationChildFragment tradesFragment = new CgNotificationChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("NOTIFICATION_TYPE", type);
        tradesFragment.setArguments(bundle);
        return tradesFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            notificationTab = getArguments().getInt("NOTIFICATION_TYPE");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fb_notification_child_fragment, container, false);
        // Restored expand/collapse state for the expandable manager; null on a first creation.
        eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;

        initializeView();
        // Must run before callPortfolioRecommendation because it also resolves userid, which the
        // web request sends; for tab 9004 the query it builds goes unused.
        createFirebaseReference();
        // Tab 9004 shows portfolio recommendations fetched over the web instead of the Firebase list
        if (notificationTab == 9004) {
            searchView.setVisibility(View.GONE);
            callPortfolioRecommendation();
        } else
            setUpRecyclerView();
        return view;
    }

    /**
     * Sends the user's recommendation request, and on a response whose code is 200 shows the
     * messages in a new vertical list, or the no-data layout when the list is empty. Any other
     * code leaves the views as they are.
     */
    private void callPortfolioRecommendation() {
        VolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(CgWebRequestGenerator.getNewPortfolioRecRequest(userid,
                s -> {
                    // A parse failure or a response without data ends in the catch and is only
                    // printed, so the screen stays unchanged.
                    try {
                        PortRecommendationResponseData portRecommendationResponseData = new Gson().fromJson(s, PortRecommendationResponseData.class);
                        if (portRecommendationResponseData.getCode() == 200) {
                            showLog(TAG, "PortRecommendationResponseData :" + portRecommendationResponseData);
                            layoutNoDataFound.setVisibility(portRecommendationResponseData.getData().isEmpty() ? View.VISIBLE : View.GONE);
                            recyclerView.setVisibility(portRecommendationResponseData.getData().isEmpty() ? View.GONE : View.VISIBLE);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                            portFolioRecommendationAdapter = new PortFolioRecommendationAdapter(getContext(), portRecommendationResponseData.getData());
                            recyclerView.setAdapter(portFolioRecommendationAdapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, error -> showLog(TAG, "PortRecommendationResponseData error " + error)
        ));
    }

    private void createFirebaseReference() {
        // The login name stored in default preferences, replaced by the guest number for a guest
        // login, names the per-user node under NOTI-CENTRE.
        userid = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("uname", "");
        if (CgUtils.isGuestLogin(getActivity())) {
            userid = CgUtils.getGuestUserNumber(getActivity());
        }
        // Firebase orders by TT ascending, so limitToFirst loads the 50 lowest TT values.
        databaseRef = FirebaseUtils.getReportDatabase(getActivity()).getReference().child("NOTI-CENTRE")
                .child(userid).child(getNotificationTypeNode(notificationTab)).orderByChild("TT").limitToFirst(NOTIFICATION_LIMIT);
    }

    /**
     * Example: 9002 gives TRADE and 9003 gives RBLU, while 9001, 9004 or any unknown code fall
     * through to ALERT.
     */
    private String getNotificationTypeNode(int notificationTab) {
        switch (notificationTab) {
            case 9002:
                return "TRADE";

            case 9003:
                return "RBLU";

            default:
                return "ALERT";
        }
    }

    /**
     * Builds and shows a new dialog on each filter tap, assigning dialog and buySellSpinner, which
     * the OK and Cancel handlers in onClick need.
     */
    private void initializeFilterDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        View viewDialog = getActivity().getLayoutInflater().inflate(R.layout.fb_filter_notification_center, null, false);
        dialogBuilder.setView(viewDialog);
        viewDialog.findViewById(R.id.btn_filter_cancel).setOnClickListener(this);
        viewDialog.findViewById(R.id.btn_filter_ok).setOnClickListener(this);

        initializeFilterSpinner(viewDialog);

        dialog = dialogBuilder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        dialog.show();
    }

    private void initializeFilterSpinner(View viewDialog) {
        if (getActivity() != null) {
            buySellSpinner = (Spinner) viewDialog.findViewById(R.id.sp_buy_sell);

            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item,
                    getActivity().getResources().getTextArray(R.array.array_buy_sell_all));
            // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Apply the adapter to the spinner
            buySellSpinner.setAdapter(adapter);

            // Restores the last confirmed choice, mapping a negative saved position to the first
            // entry.
            buySellSpinner.setSelection(spinnerSelectedPos < 0 ? 0 : spinnerSelectedPos);

            // Selections are only logged here; OK reads the position straight from the spinner.
            buySellSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long lng) {
                    showLog(TAG, "onItemSelected " + pos);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    showLog(TAG, "onNothingSelected");
                }
            });
        }
    }

    private void initializeView() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        layoutNoDataFound = view.findViewById(R.id.layout_no_data_found);
        searchView = view.findViewById(R.id.searchview);
        // Only the trade tab shows the filter button, so the filter dialog opens only there.
        if (notificationTab == 9002) {
            fabFilter = (FloatingActionButton) view.findViewById(R.id.fab_filter);
            fabFilter.setVisibility(View.VISIBLE);

            fabFilter.setOnClickListener(this);
        } else if (notificationTab == 9003) {
            // Makes the bottom padding equal to the top padding and keeps the other sides.
            recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), recyclerView.getPaddingTop());
        }

        // The parent's shared snackbar is shown here and dismissed by dataFound.
        if (CgNotificationCenterParentFragment.notificationSnackBar != null)
            CgNotificationCenterParentFragment.notificationSnackBar.show();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Search acts only once the adapter exists and cgNotificationListTemp holds rows.
                // A trimmed query longer than two characters runs search: "ab " trims to length 2
                // and does nothing, while "abc" searches. Clearing the box turns search mode off
                // and resets the search string; one- or two-character queries change nothing.
                if (notificationRecyclerAdapter != null && !notificationRecyclerAdapter.cgNotificationListTemp.isEmpty()) {
                    if (!TextUtils.isEmpty(s) && (s.trim().length() > 2)) {
                        s = s.trim();
                        showLog(TAG, "Search String: " + s);
                        notificationRecyclerAdapter.search(s);
                        return true;
                    } else {
                        if (TextUtils.isEmpty(searchView.getQuery().toString())) {
                            if (notificationRecyclerAdapter != null) {
                                notificationRecyclerAdapter.initializeSearch(false);
                                notificationRecyclerAdapter.setSearchString(s);
                            }
                        }
                    }
                }
                return true;
            }
        });

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocused) {
                showLog(TAG, "SetOnQueryTextFocusChangeListener focus:" + isFocused);
                // Search mode follows focus only while the box is empty, so moving focus during an
                // active query keeps its results.
                if (notificationRecyclerAdapter != null && TextUtils.isEmpty(searchView.getQuery().toString()))
                    notificationRecyclerAdapter.initializeSearch(isFocused);

                if (!isFocused) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(CgNotificationChildFragment.this.view.getWindowToken(), 0);
                }
            }
        });

        // Any touch on the list hides the keyboard; returning false leaves the touch for the
        // RecyclerView to scroll with.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(CgNotificationChildFragment.this.view.getWindowToken(), 0);
                return false;
            }
        });
    }

    /**
     * Builds the expandable list only when no adapter exists; otherwise it refreshes the existing
     * adapter and, on tab 9003, hands over a pending scroll key.
     */
    private void setUpRecyclerView() {
        if (notificationRecyclerAdapter == null) {
            // The manager starts from the restored state, and both of its listeners are this
            // fragment's empty callbacks.
            mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
            mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);
            mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);

            if (notificationTab == 9003) {
                // Tab 9003 also reads the shared RBLB node, capped the same way, and the adapter
                // gets both queries. The recycler's layout manager must be a LinearLayoutManager,
                // or null, for the cast to succeed.
                Query researchBlogDatabaseRef = FirebaseUtils.getReportDatabase(getActivity()).getReference()
                        .child("NOTI-CENTRE").child("RBLB").orderByChild("TT").limitToFirst(NOTIFICATION_LIMIT);
                notificationRecyclerAdapter = new CgNotificationCenterRecyclerAdapter(getActivity(), notificationTab, databaseRef, researchBlogDatabaseRef,
                        mRecyclerViewExpandableItemManager, (LinearLayoutManager) recyclerView.getLayoutManager(), this);
                recyclerView.getLayoutManager();
            } else {
                notificationRecyclerAdapter = new CgNotificationCenterRecyclerAdapter(getActivity(), notificationTab, databaseRef,
                        mRecyclerViewExpandableItemManager, (LinearLayoutManager) recyclerView.getLayoutManager(), this);
            }

            // The parent's key is used once: it is handed to the adapter to scroll to, then
            // cleared so a later rebuild does not jump again. Both casts need the parent to be a
            // CgNotificationCenterParentFragment.
            notificationRecyclerAdapter.setScrollToKey(((CgNotificationCenterParentFragment) getParentFragment()).getKey());
            ((CgNotificationCenterParentFragment) getParentFragment()).setKey("");
            // The recycler gets the manager's wrapper around the adapter, and
            // clearExpandableAdapter releases that wrapper later.
            wrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(notificationRecyclerAdapter);

            SwipeDismissItemAnimator animator = new SwipeDismissItemAnimator();
            animator.setSupportsChangeAnimations(false);

            recyclerView.setAdapter(wrappedAdapter);
            recyclerView.setItemAnimator(animator);

            simpleDividerItemDecoration = new SimpleDividerItemDecoration(getActivity(), 15);
            recyclerView.addItemDecoration(simpleDividerItemDecoration);
            recyclerView.setHasFixedSize(false);

            // Attaching comes after the adapter, animator and decoration are set on the recycler.
            mRecyclerViewExpandableItemManager.attachRecyclerView(recyclerView);
        } else {
            notificationRecyclerAdapter.notifyDataSetChanged();
            if (notificationTab == 9003) {
                if (!((CgNotificationCenterParentFragment) getParentFragment()).getKey().isEmpty()) {
                    notificationRecyclerAdapter.setScrollToKey(((CgNotificationCenterParentFragment) getParentFragment()).getKey());
                    ((CgNotificationCenterParentFragment) getParentFragment()).setKey("");
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        showLog(TAG, "onDestroyView " + notificationTab);
        // Tears the list down before the view goes and dismisses an open filter dialog so it does
        // not outlive its view.
        clearExpandableAdapter();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Undoes setUpRecyclerView: the manager is released, the recycler drops its animator and
     * adapter, the wrapper chain is released, and the adapter runs cleanUp. Nulling
     * notificationRecyclerAdapter makes the next setUpRecyclerView build everything again instead
     * of just refreshing.
     */
    private void clearExpandableAdapter() {
        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager.release();
            mRecyclerViewExpandableItemManager = null;
        }

        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(null);
        }

        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }

        if (notificationRecyclerAdapter != null) {
            notificationRecyclerAdapter.cleanUp();
        }
        notificationRecyclerAdapter = null;
    }

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
    }

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * The fragment hands this callback to the notification adapter; it dismisses the shared
     * snackbar and shows either the list or the no-data layout, never both.
     */
    @Override
    public void dataFound(boolean isPresent) {
        if (CgNotificationCenterParentFragment.notificationSnackBar != null) {
            CgNotificationCenterParentFragment.notificationSnackBar.dismiss();
        }
        recyclerView.setVisibility(isPresent ? View.VISIBLE : View.GONE);
        layoutNoDataFound.setVisibility(isPresent ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // OK and Cancel rely on initializeFilterDialog having set dialog and buySellSpinner.
        switch (v.getId()) {
            case R.id.fab_filter:
                initializeFilterDialog();
                break;

            case R.id.btn_filter_ok:
                // -1 when the selection is unchanged
                int position = spinnerSelectedPos == buySellSpinner.getSelectedItemPosition() ? -1 : buySellSpinner.getSelectedItemPosition();
                // Example: with 0 saved, picking 2 sends filterList(2) and saves 2; pressing OK
                // again without a change sends -1.
                notificationRecyclerAdapter.filterList(position);
                spinnerSelectedPos = buySellSpinner.getSelectedItemPosition();
                dialog.dismiss();
                break;

            case R.id.btn_filter_cancel:
                dialog.dismiss();
                break;
        }
    }
}
