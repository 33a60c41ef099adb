/*
 * Shows a funds report as an expandable tree. onCreateView inflates the layout, reads the T5
 * customer flag and shows the progress bar. fetchPeriodicityValue then reads a periodicity from
 * the Firebase config node and passes it to callFundsViewAPI, which runs FundsViewAPI with this
 * fragment as its listener. onFundsViewTaskComplete maps the Integer status it gets back to the
 * tree, a no-data message, a login redirect or an error snackbar, and updateList builds the tree
 * from the shared CgUtils.treeRoot.
 */
package air.com.religare.iPhone.reports;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.MyApplication;
import air.com.religare.iPhone.utils.atv.model.TreeNode;
import air.com.religare.iPhone.utils.atv.view.AndroidTreeView;
import air.com.religare.iPhone.webservice.FundsViewAPI;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class FundsViewFragment extends Fragment implements FundsViewAPI.FundsViewListener<Object> {

    public Fragment currentFragment = null;

    public static FundsViewFragment newInstance() {
        return new FundsViewFragment();
    }

    private ViewGroup containerView;
    public ArrayAdapter<String> adapter;
    private AndroidTreeView tView;
    public Context mContext;
    private View rootView;
    public static String TAG = "FundsViewFragment";
    private ProgressBar progressBar;
    private TextView textNodata;
    public static int currentSelectedTab = -1;
    public static String periodicityValue;
    SharedPreferences sharedPreferences;
    /**
     * Read once in onCreateView from the isT5Customer preference, which is false when unset, and
     * passed into each FundsViewAPI request.
     */
    boolean isT5Cust = false;

    private void fetchPeriodicityValue() {
        // Fallback periodicity used when the database has no value or the read fails
        String periodicity = "3222339999";
        // A single-value listener reads the node once and is then dropped, so later changes in the
        // database do not start new requests.
        FirebaseUtils.getReportDatabase(getContext()).getReference()
                .child(FirebaseUtils.configNode)
                .child("PERIODICITY")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // Exceptions raised while reading the value or starting the request are
                        // printed and not rethrown.
                        try {
                            // A missing node uses the fallback. A stored value that is not a
                            // String is converted to its text form.
                            String value = snapshot.exists() ? String.valueOf(snapshot.getValue()) : periodicity;
                            callFundsViewAPI(value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        CgUtils.showLog(TAG, "Database Error " + error.getMessage());
                        // A failed read still loads the report, using the fallback periodicity.
                        callFundsViewAPI(periodicity);
                    }
                });
    }

    /**
     * Builds a new AndroidTreeView over CgUtils.treeRoot with IconTreeItemHolder rows, divided
     * containers and animation, and puts its view in the container. Errors are only logged.
     */
    private void updateList(Context mContext) {
        CgUtils.showLog("TAG", " UPDATE lIST");
        try {

            if (tView != null) {
                tView = null;
            }
            tView = new AndroidTreeView(getActivity(), CgUtils.treeRoot);
            tView.setDefaultAnimation(true);
            tView.setDefaultContainerStyle(R.style.TreeNodeStyleDivided, true);

            tView.setDefaultViewHolder(IconTreeItemHolder.class);
            tView.setDefaultNodeClickListener(nodeClickListener);
            tView.setDefaultNodeLongClickListener(nodeLongClickListener);

            if (containerView != null) {
                // Clearing the container first means a repeat successful response replaces the old
                // tree instead of stacking a second one under it.
                containerView.removeAllViews();
                containerView.addView(tView.getView());
            }

            CgUtils.showLog(TAG, "containerView 2" + containerView);
        } catch (Exception e) {
            CgUtils.showLog(TAG, "Error " + e.toString());

        }

    }

    /**
     * Tap and long-press handlers set on every node. Both cast the node value to IconTreeItem, so
     * node values must be of that type, and the long-press handler returns true to mark the event
     * as handled.
     */
    private TreeNode.TreeNodeClickListener nodeClickListener = (node, value) -> {
        IconTreeItemHolder.IconTreeItem item = (IconTreeItemHolder.IconTreeItem) value;

    };

    private TreeNode.TreeNodeLongClickListener nodeLongClickListener = (node, value) -> {
        IconTreeItemHolder.IconTreeItem item = (IconTreeItemHolder.IconTreeItem) value;
        return true;
    };

    /**
     * Starts one report request for the given periodicity. It returns early once the fragment has
     * no activity, because FundsViewAPI is built with that activity. If an earlier result hid the
     * progress bar, the bar is shown again and the no-data text is hidden.
     */
    public void callFundsViewAPI(String periodicity) {
        if (getActivity() == null) {
            return;
        }
        if (progressBar != null && progressBar.getVisibility() == View.GONE) {
            progressBar.setVisibility(View.VISIBLE);
            textNodata.setVisibility(View.GONE);
        }


        FundsViewAPI fundsViewAPI = new FundsViewAPI(getActivity(), false, isT5Cust, periodicity, "", this);
        // The request runs on the executor from CgUtils and reports back through
        // onFundsViewTaskComplete on this fragment.
        fundsViewAPI.executeOnExecutor(CgUtils.getExecutorType(), new String[]{});
    }

    public Context getActivityContext() {
        // Falls back from the attached activity to the context saved in onCreateView, then to the
        // application context, so callbacks that arrive after detach still have a context for
        // resources and messages.
        return getActivity() != null ? getActivity() : mContext != null ? mContext : MyApplication.getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        setHasOptionsMenu(false);
        // Sets the shared MainActivity chrome for this screen: hamburger shown, small logo, drawer
        // unlocked and the drawer flag set.
        MainActivity.imgHamburger.setVisibility(View.VISIBLE);
        MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
        ((MainActivity) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        CgUtils.isDrawerOpen = true;
        rootView = inflater.inflate(R.layout.fragment_funds_view, container, false);
        containerView = rootView.findViewById(R.id.container);
        progressBar = rootView.findViewById(R.id.progressBarFunds);
        textNodata = rootView.findViewById(R.id.text_no_data);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        isT5Cust = sharedPreferences.getBoolean("isT5Customer", false);


        // The fetch starts only when the layout contains the progress bar.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            fetchPeriodicityValue();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onFundsViewTaskComplete(Object result) {
        // Only Integer results are handled, and null or any other type is ignored.
        // CORRECT_RESPONSE hides the progress and no-data views and builds the tree.
        // BLANK_RESPONSE replaces the spinner with the no-data text, SESSION_EXPIRED sends the
        // user to login, and any other code shows a server connection failure snackbar.
        if (result != null && getActivityContext() != null) {
            if (result instanceof Integer) {
                if (((Integer) result) == CgConstants.CORRECT_RESPONSE) {
                    if (progressBar != null && textNodata != null) {
                        progressBar.setVisibility(View.GONE);
                        textNodata.setVisibility(View.GONE);
                        CgUtils.showLog(TAG, "rootView " + rootView);
                        CgUtils.showLog(TAG, "containerView " + containerView);
                        updateList(mContext);
                    }
                } else if (((Integer) result) == CgConstants.BLANK_RESPONSE) {
                    if (progressBar != null && textNodata != null) {
                        progressBar.setVisibility(View.GONE);
                        textNodata.setVisibility(View.VISIBLE);
                    }
                } else if ((Integer) result == CgConstants.SESSION_EXPIRED) {
                    CgUtils.switchToLoginIfSessionExpires(mContext);
                } else {
                    CgUtils.showSnackBar(getActivityContext(), getActivityContext().getResources().getString(R.string.stringServerConnFailure));
                }
            }
        }
    }
}
