/*
 * Shows a gain/loss list in an expandable RecyclerView whose expanded or collapsed groups are kept
 * across recreation. onCreateView inflates the layout, reads any saved expandable-manager state
 * and finds the RecyclerView. It then builds the manager, the CgGainLossAdapter and the wrapped
 * adapter, in that order. onSaveInstanceState stores the manager's state under a fixed key.
 * onDestroyView releases the manager, the adapter and the wrapper before dropping the view
 * references. The expand, collapse and item-selection callbacks all have empty bodies.
 */
package air.com.religare.iPhone.cloudganga.portfolio.overview.gainLoss;

import air.com.religare.iPhone.R;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

/**
 * A simple {@link Fragment} subclass.
 */
public class CgGainLossFragment extends Fragment implements AdapterView.OnItemSelectedListener,
        RecyclerViewExpandableItemManager.OnGroupExpandListener,
        RecyclerViewExpandableItemManager.OnGroupCollapseListener {

    public static String TAG = CgGainLossFragment.class.getSimpleName();

    RecyclerView recyclerView;
    View view;

    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";

    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;

    CgGainLossAdapter cgGainLossAdapter;
    Parcelable eimSavedState;
    RecyclerView.Adapter wrappedAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    public CgGainLossFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_cg_gain_loss, container, false);

        // This must be read before setUpRecyclerView, which passes it to the manager's
        // constructor. On first creation it is null.
        eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;

        // initializeControls must run before setUpRecyclerView, because setUpRecyclerView
        // dereferences recyclerView.
        initializeControls();
        initializeValues();
        setUpRecyclerView();

        return view;
    }

    private void initializeValues() {

    }

    private void initializeControls() {
        recyclerView = view.findViewById(R.id.recycler_gain_loss);
    }

    private void setUpRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getActivity());

        // Registering this fragment as expand and collapse listener has no visible effect yet,
        // since both callbacks are empty.
        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
        mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);
        mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);

        cgGainLossAdapter = new CgGainLossAdapter(mRecyclerViewExpandableItemManager);
        // The RecyclerView is given the wrapped adapter, not cgGainLossAdapter directly. This lets
        // the manager map flat list positions to group and child positions.
        wrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(cgGainLossAdapter);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(wrappedAdapter);
        recyclerView.setHasFixedSize(false);

        // Attaching comes last, once the layout manager and the wrapped adapter are both in place.
        mRecyclerViewExpandableItemManager.attachRecyclerView(recyclerView);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The null check covers a save that happens after onDestroyView has released and nulled
        // the manager. This can occur while the fragment sits on the back stack.
        if (mRecyclerViewExpandableItemManager != null) {
            outState.putParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER, mRecyclerViewExpandableItemManager.getSavedState());
        }
    }

    @Override
    public void onDestroyView() {
        // The manager is released first, then the adapter is detached from the RecyclerView, and
        // finally the wrapper chain is released. This way nothing still in use points at a
        // released component. Nulling the fields lets the old view hierarchy be collected while
        // the fragment instance lives on.
        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager.release();
            mRecyclerViewExpandableItemManager = null;
        }
        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }
        cgGainLossAdapter = null;
        mLayoutManager = null;
        view = null;
        super.onDestroyView();
    }

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {

    }

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
