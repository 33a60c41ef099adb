/*
 * Alerts reach the screen through the AlertViewModel LiveData, which feeds showAlerts; showAlerts
 * copies the list into a new AlertDataProvider and hands it to MyAlertDataAdapter behind the
 * expandable item manager's wrapper. Row button taps come back through
 * onNetPosListItemButtonClick, and server work runs as SaveAlertAPI and DeltaSyncAlertAPI tasks
 * that report to onSaveAlertTaskComplete and OnDeltaSyncComplete on this fragment. The static item
 * manager is released and recreated with each view and cleared in onDestroyView. Because callbacks
 * can arrive after the view is gone, methods that touch the layout first check that binding is not
 * null.
 */
package air.com.religare.iPhone.setAlert;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.room.entities.CgAlertEntity;
import air.com.religare.iPhone.cloudganga.room.repositories.CgAlertReporsitory;
import air.com.religare.iPhone.cloudganga.room.viewModels.AlertViewModel;
import air.com.religare.iPhone.databinding.FragmentMyAlertBinding;
import air.com.religare.iPhone.reports.netPosition.NetPosListButtonListener;
import air.com.religare.iPhone.utils.AbstractExpandableDataProvider;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.webservice.DeltaSyncAlertAPI;
import air.com.religare.iPhone.webservice.SaveAlertAPI;
import air.com.religare.iPhone.webservice.UpdateAlertStatusToDB;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's price alerts, from the local alert table, in three lists picked with the spinner:
 * active (0), triggered (1) and expired (2), the indexes AlertViewModel maps to the repository's
 * alert types. An active alert expands to pause, modify and delete; a triggered one opens a new
 * alert on its scrip. Opening the screen first marks alerts past their validity as expired, then
 * syncs the alerts with the server; pull to refresh syncs again.
 */
public class MyAlertsFragment extends Fragment implements NetPosListButtonListener, AdapterView.OnItemSelectedListener,
        SaveAlertAPI.SaveAlertTaskListener<Object>, DeltaSyncAlertAPI.DeltaSyncCompleteListener<Object> {

    /**
     * Put in the arguments under "from" on both navigation paths to SetAlertFragmentNew.
     */
    private static final String TAG = "MyAlertsFragment";
    /**
     * The labels' order matches the spinner positions 0, 1 and 2, which are passed to the
     * ViewModel and the adapter as the alert type.
     */
    static final String[] ALERT_LISTS = {"ACTIVE", "TRIGGERED", "EXPIRED"};

    /**
     * Shared with the other expandable lists that borrow it (the margin pledge screen), which
     * release it and set it to null when they close.
     */
    public static RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    public static boolean isExpandCall = false;

    FragmentMyAlertBinding binding;
    AlertViewModel alertViewModel;
    MyAlertDataAdapter alertDataAdapter;
    RecyclerView.Adapter<?> wrappedAdapter;
    /**
     * Starts empty so the adapter can be built before any data arrives; showAlerts replaces it
     * with a fresh copy on each update, and onPause walks the latest one.
     */
    List<CgAlertEntity> alertList = new ArrayList<>();
    /**
     * Kept on the fragment instance, so a recreated view restores the spinner and the query to the
     * last chosen list.
     */
    int spinnerPosition = 0;
    String userId = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before onCreateView uses it for the query and the sync.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        userId = sharedPreferences.getString("uname", "");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMyAlertBinding.inflate(inflater, container, false);

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, ALERT_LISTS);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.tradeBookSpinner.setAdapter(spinnerAdapter);
        // The listener is set after this, and onItemSelected ignores the position that is already
        // current, so this selection does not trigger a second query.
        binding.tradeBookSpinner.setSelection(spinnerPosition, false);
        binding.tradeBookSpinner.setOnItemSelectedListener(this);

        // The static field may still hold a manager from an earlier view or another screen; it is
        // released before being replaced.
        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager.release();
        }
        // No saved state is passed, so every group starts collapsed on each new view.
        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(null);
        alertDataAdapter = new MyAlertDataAdapter(getActivity(), mRecyclerViewExpandableItemManager, new AlertDataProvider(alertList),
                spinnerPosition, this);
        // The RecyclerView gets the wrapped adapter, not the raw one, because the manager's
        // wrapper handles expansion; attachRecyclerView must follow setAdapter.
        wrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(alertDataAdapter);
        binding.tradeBookList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.tradeBookList.setAdapter(wrappedAdapter);
        mRecyclerViewExpandableItemManager.attachRecyclerView(binding.tradeBookList);

        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(this::syncAlerts);
        binding.btnMyAlerts.setVisibility(View.GONE);
        binding.textNoData.setVisibility(View.GONE);

        // Scoped to the fragment, so it outlives the view; the observer is tied to the view's
        // lifecycle and stops at onDestroyView.
        alertViewModel = new ViewModelProvider(this).get(AlertViewModel.class);
        alertViewModel.getAllAlertsByType(userId, spinnerPosition).observe(getViewLifecycleOwner(), this::showAlerts);

        // Started before the sync, both on the executor that CgUtils supplies.
        new UpdateAlertStatusToDB(getActivity()).executeOnExecutor(CgUtils.getExecutorType());
        syncAlerts();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (MainActivity.mainTitleTextView != null) {
            MainActivity.mainTitleTextView.setText(getString(R.string.nav_my_alerts));
        }
    }

    /**
     * Pausing or resuming an alert only changes its row here (unsynced); the changes go to the
     * server when the user leaves the list.
     */
    @Override
    public void onPause() {
        super.onPause();
        // The static flag is cleared first so one pause sends the changes once; each entity in the
        // current list that is not yet synced gets its own SaveAlertAPI task.
        if (CgUtils.isAlertPlayCliked) {
            CgUtils.isAlertPlayCliked = false;
            for (CgAlertEntity entity : alertList) {
                if (!entity.isSync()) {
                    new SaveAlertAPI(getActivity(), entity, userId, false, this).executeOnExecutor(CgUtils.getExecutorType());
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the static field keeps other screens from using a released manager, and nulling
        // binding makes late callbacks return early.
        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager.release();
            mRecyclerViewExpandableItemManager = null;
        }
        binding = null;
    }

    void syncAlerts() {
        // A save result can call this after the view is destroyed, so the progress bar is touched
        // only when a view exists; the sync is started either way.
        if (binding != null) {
            binding.progressBarTrade.setVisibility(View.VISIBLE);
        }
        new DeltaSyncAlertAPI(getActivity(), userId, false, this).executeOnExecutor(CgUtils.getExecutorType());
    }

    void showAlerts(List<CgAlertEntity> alerts) {
        if (binding == null) {
            return;
        }
        // A null list is shown as empty, and the copy keeps later changes to the LiveData list
        // away from the provider.
        alertList = alerts == null ? new ArrayList<>() : new ArrayList<>(alerts);
        // Group ids are positions, so an expanded position would otherwise open a different alert
        // once the data changes.
        mRecyclerViewExpandableItemManager.collapseAll();
        alertDataAdapter.updateList(new AlertDataProvider(alertList), spinnerPosition);
        binding.textNoData.setVisibility(alertList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.tradeBookList.setVisibility(alertList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only a real change of list reaches the ViewModel; no new observer is registered here,
        // and the adapter gets the new position on the next showAlerts.
        if (position != spinnerPosition) {
            spinnerPosition = position;
            alertViewModel.setAlertType(userId, position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onNetPosListItemButtonClick(int groupPosition, int childPosition, Object object) {
        // Here childPosition carries the id of the tapped view, not an index, which is why it is
        // compared with R.id values.
        CgAlertEntity alertEntity = (CgAlertEntity) object;
        // Modify passes the alert's id; the main row instead passes segment and token, so a new
        // alert is opened on that scrip.
        if (childPosition == R.id.layout_modify) {
            Bundle bundle = new Bundle();
            bundle.putInt("AlertId", alertEntity.getId());
            bundle.putString("from", TAG);
            SetAlertFragmentNew fragment = new SetAlertFragmentNew();
            fragment.setArguments(bundle);
            SetAlertFragmentNew.switchFragment(getActivity(), fragment, "SetAlertFragmentNew", true);
        } else if (childPosition == R.id.layout_delete) {
            // Deletion runs only after the user confirms in the dialog.
            new AlertDialog.Builder(requireActivity())
                    .setMessage("Delete this alert?")
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> deleteAlert(alertEntity))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else if (childPosition == R.id.layout_main) {
            Bundle bundle = new Bundle();
            bundle.putString(CgUtils.SEGMENT_ID, alertEntity.getSegmentId());
            bundle.putString(CgUtils.TOKEN_NO, alertEntity.getToken());
            bundle.putString("from", TAG);
            SetAlertFragmentNew fragment = new SetAlertFragmentNew();
            fragment.setArguments(bundle);
            SetAlertFragmentNew.switchFragment(getActivity(), fragment, "SetAlertFragmentNew", true);
        }
    }

    /**
     * A deleted alert is unregistered on the server (status 2, UNREGISTER, as an expired alert
     * is) and leaves the active list locally.
     */
    void deleteAlert(CgAlertEntity alertEntity) {
        // The entity is changed and stored locally as unsynced before the server call, so the
        // local list updates even if the call fails; result code 1 then starts a full sync.
        alertEntity.setStatusId(2);
        alertEntity.setStatusName("UNREGISTER");
        alertEntity.setActive(false);
        alertEntity.setSync(false);
        new CgAlertReporsitory(getActivity()).updateAlertEntity(alertEntity);
        new SaveAlertAPI(getActivity(), alertEntity, userId, true, this).executeOnExecutor(CgUtils.getExecutorType());
    }

    /**
     * The codes of SaveAlertAPI: 1 saved, 2 session expired, 4 not saved, others a failed
     * connection; a String is the server's message.
     */
    @Override
    public void onSaveAlertTaskComplete(Object val) {
        // A null result or a fragment no longer attached to an activity is ignored.
        if (val == null || getActivity() == null) {
            return;
        }
        if (val instanceof Integer) {
            int resultCode = (Integer) val;
            if (resultCode == 1) {
                syncAlerts();
            } else if (resultCode == 2) {
                CgUtils.switchToLoginIfSessionExpires(getActivity());
            } else if (resultCode == 4) {
                CgUtils.showSnackBar(getActivity(), getString(R.string.str_alert_unsuccessfull_msg));
            } else {
                CgUtils.showSnackBar(getActivity(), getString(R.string.stringServerConnFailure));
            }
        } else if (val instanceof String) {
            CgUtils.showSnackBar(getActivity(), (String) val);
        }
    }

    @Override
    public void OnDeltaSyncComplete(Object status) {
        if (binding == null) {
            return;
        }
        // Both the progress bar and the pull-to-refresh spinner stop on every outcome; only the
        // connection-failure code shows a message.
        binding.progressBarTrade.setVisibility(View.GONE);
        binding.activityMainSwipeRefreshLayout.setRefreshing(false);
        if (status instanceof Integer && (Integer) status == CgConstants.SERVER_CONNECTION_FAILURE && getActivity() != null) {
            CgUtils.showSnackBar(getActivity(), getString(R.string.stringServerConnFailure));
        }
    }

    /**
     * One group per alert, holding the entity; each group has the one child row of buttons.
     */
    static class AlertDataProvider extends AbstractExpandableDataProvider {
        /**
         * Holds the list it is given without copying; showAlerts builds a new provider for each
         * new list.
         */
        final List<CgAlertEntity> alerts;

        AlertDataProvider(List<CgAlertEntity> alerts) {
            this.alerts = alerts;
        }

        @Override
        public int getGroupCount() {
            return alerts.size();
        }

        @Override
        public int getChildCount(int groupPosition) {
            // Each group has exactly one child, the row of buttons.
            return 1;
        }

        @Override
        public GroupData getGroupItem(int groupPosition) {
            final CgAlertEntity entity = alerts.get(groupPosition);
            return new GroupData() {
                @Override
                public long getGroupId() {
                    // The id is the position, so it is not stable when the list changes.
                    return groupPosition;
                }

                @Override
                public Object getObject() {
                    return entity;
                }
            };
        }

        @Override
        public ChildData getChildItem(int groupPosition, int childPosition) {
            return new ChildData() {
                @Override
                public long getChildId() {
                    // Always 0, as there is one child per group.
                    return childPosition;
                }
            };
        }
    }
}
