/*
 * Shows a list of chart graph types that can expand and collapse, and passes the user's choice to
 * the hosting ChartActivity. onCreateView inflates the layout, reads any saved item-manager state
 * and builds the list. The list has one header, "Graph Type", whose children come from the
 * graph-type string array. A click on a type reaches chartTypeClicked, which forwards the position
 * only when it is new. It then passes the container view to the drawer, so setUp must have run
 * before any click.
 */
package air.com.religare.iPhone.cloudganga.chart.navigation;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.chart.ChartActivity;
import air.com.religare.iPhone.utils.e_2;
import air.com.religare.iPhone.utils.p;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public class ChartNavigationFragment extends Fragment implements d.e.a.a.a.d.j.c_2, d.e.a.a.a.d.j.b_2, d_2 {
    private static final String TAG = ChartNavigationFragment.class.getSimpleName();
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";

    /**
     * Static, so all instances share it: each key is a header title and its value is the
     * graph-type array. Repeated creation overwrites entries rather than adding more.
     */
    public static HashMap<String, String []> hashNavigation = new HashMap<>();
    /**
     * Restored in onCreateView before initializeComponents builds the expandable item manager from
     * it; null when there is no saved state.
     */
    Parcelable eimSavedState;
    RecyclerView.g_2 wrappedAdapter;
    private d.e.a.a.a.d.j mRecyclerViewExpandableItemManager;
    RecyclerView recyclerViewNavigation;
    private RecyclerView.o mLayoutManager;
    /**
     * Starts at 10, so the first click on any other position is forwarded to the activity.
     */
    int previouslySelectedGraphType = 10;
    View view;
    String[] header = {"Graph Type"};
    String[] data;
    a chartNavigationAdapter;

    private DrawerLayout mDrawerLayout;
    private boolean mUserLearnedDrawer;
    private boolean mFromSavedInstanceState;
    private View containerView;

    public ChartNavigationFragment() {
    }

    /**
     * Needs view to be inflated and eimSavedState to be set, which is why onCreateView calls it
     * last.
     */
    private void initializeComponents(){
        // Look up the UI widgets of this fragment
        recyclerViewNavigation = (RecyclerView) view.findViewById(R.id.recycler_navigation);
        data = getActivity().getResources().getStringArray(R.array.array_graph_types);

        // Every header maps to the same data array; with the single header the map holds one
        // entry.
        for (int i = 0; i < header.length; i++) {
            hashNavigation.put(header[i], data);
        }

        // setup recyclerview
        mLayoutManager = new LinearLayoutManager(getActivity());

        // wrap for expanding
        mRecyclerViewExpandableItemManager = new d.e.a.a.a.d.j(eimSavedState);

        // event listener
        mRecyclerViewExpandableItemManager.w(this);
        mRecyclerViewExpandableItemManager.v(this);

        // Setup our adapter
        chartNavigationAdapter = new a(mRecyclerViewExpandableItemManager, hashNavigation, this);
        // The RecyclerView gets the adapter returned by the manager, not chartNavigationAdapter
        // itself.
        wrappedAdapter = mRecyclerViewExpandableItemManager.e(chartNavigationAdapter);
        recyclerViewNavigation.addItemDecoration(new p(getActivity()));
        recyclerViewNavigation.setLayoutManager(mLayoutManager);
        recyclerViewNavigation.setAdapter(wrappedAdapter);
        // Set fixed size
        recyclerViewNavigation.setHasFixedSize(false);

        // Attached only after the layout manager and adapter are set on the RecyclerView.
        mRecyclerViewExpandableItemManager.a(recyclerViewNavigation);
        mRecyclerViewExpandableItemManager.f(0);
    }

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {

    }

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {

    }

    @Override
    public void chartTypeClicked(int position) {
        e_2.showLog(TAG, "Selected position: " + position);

        // Example: clicking 2 first calls setSelectedGraphType(2) and stores 2, and clicking 2
        // again skips the call.
        if (previouslySelectedGraphType != position) {
            // Signal selected graph type
            ((ChartActivity) getActivity()).setSelectedGraphType(position);

            // Update previous graph type
            previouslySelectedGraphType = position;
        }

        // mDrawerLayout and containerView are assigned only in setUp.
        mDrawerLayout.f(containerView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        com.google.firebase.crashlytics.c_2.a().c("inside onCreateView of " + TAG);

        // Return the target view into which the fragment will be placed
        this.view = inflater.inflate(R.layout.fragment_chart_navigation, container, false);

        // Null on first creation, when there is no bundle.
        eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;

        initializeComponents();
        return view;
    }

    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        // fragmentId is looked up in the activity's view tree, not this fragment's view.
        containerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
    }
}
