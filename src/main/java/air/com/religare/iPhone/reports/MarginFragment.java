/*
 * Shows the margin report screen. onCreateView inflates the layout, loads the row-label arrays,
 * sets up a vertical list and shows the progress bar. onResume starts a MarginAPI request for
 * "RSL" using the user name and session id from default shared preferences, with this fragment as
 * the listener. marginTaskComplete then acts on the returned response code: it binds the shared
 * CgUtils.marginEntityList, shows the no-data text, sends the user to login, or shows a snackbar.
 * The progress bar and no-data text are static fields, shared across instances, that onDestroyView
 * clears.
 */
package air.com.religare.iPhone.reports;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.database.MarginEntity;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.MyApplication;
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration;
import air.com.religare.iPhone.webservice.MarginAPI;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Registers itself as the MarginAPI listener, so request results come back through
 * marginTaskComplete.
 */
public class MarginFragment extends Fragment implements MarginAPI.MarginListener<Object> {

    public static String TAG = "MarginFragment";

    LinkedHashMap<String, String> orderDetail = new LinkedHashMap<>();
    LinkedHashMap<String, String> orderDetailSend = new LinkedHashMap<>();
    boolean isVisible = false;
    String[] strMarginRowNamesRSL, strMarginRowNamesRCL;
    FloatingActionButton btnPlaceOrder;
    /**
     * Static, so one value is shared by every instance and reachable from other classes;
     * onDestroyView clears it only while it still points into this fragment's own view.
     */
    public static TextView tvNoTextData;
    RecyclerView recyclerViewOrder;
    /**
     * Static for the same reason as tvNoTextData, and cleared together with it.
     */
    public static ProgressBar mProgressBarMargin;
    /**
     * Set in onAttach(Context); it is the context the result adapter is created with.
     */
    Context mContext;
    TextView textorderName;

    @Override
    public void onAttach(Context context) {
        CgUtils.showLog(TAG, "onAttach Context " + context);
        super.onAttach(context);
        // Saved so getActivityContext still has a context after getActivity() starts returning
        // null.
        mContext = getActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        CgUtils.showLog(TAG, "onAttach Context " + activity);
        super.onAttach(activity);

    }

    public MarginFragment() {
        // Required empty public constructor
    }

    /**
     * Returns the first non-null of the current activity, the context saved in onAttach, and
     * MyApplication.getContext(). This lets a late marginTaskComplete still reach resources after
     * the fragment has detached.
     */
    public Context getActivityContext() {
        if (getActivity() != null) {
            return getActivity();
        } else if (mContext != null) {
            return mContext;
        } else {
            return MyApplication.getContext();
        }
    }

    /**
     * The bundle is empty; no keys are put in it.
     */
    public static MarginFragment newInstance() {
        MarginFragment fragment = new MarginFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only an Integer response code is handled; null or any other type of object is ignored.
     */
    @Override
    public void marginTaskComplete(Object object) {

        if (object != null && getActivityContext() != null && object instanceof Integer) {
            int responseCode = (Integer) object;

            if (responseCode == CgConstants.CORRECT_RESPONSE) {

                // The result can arrive after onDestroyView has nulled the static views, so the
                // update is dropped instead of touching null widgets.
                if (mProgressBarMargin == null || recyclerViewOrder == null || tvNoTextData == null)
                    return;
                // The data is read from the shared CgUtils.marginEntityList, not from the callback
                // argument; when that list is null, the progress bar stays visible.
                if (CgUtils.marginEntityList != null) {

                    // Rows are labelled with the RSL names, matching the "RSL" segment requested
                    // in onResume.
                    OrderDetailsAdapter orderDetailsAdapter = new OrderDetailsAdapter(mContext, strMarginRowNamesRSL, CgUtils.marginEntityList);
                    recyclerViewOrder.setAdapter(orderDetailsAdapter);
                    mProgressBarMargin.setVisibility(View.GONE);
                    recyclerViewOrder.setVisibility(View.VISIBLE);
                    tvNoTextData.setVisibility(View.GONE);
                }

            } else if (responseCode == CgConstants.BLANK_RESPONSE) {
                if (mProgressBarMargin == null || recyclerViewOrder == null || tvNoTextData == null)
                    return;
                // The list's visibility is left as it was, so only the no-data message and the
                // hidden spinner change.
                tvNoTextData.setVisibility(View.VISIBLE);
                mProgressBarMargin.setVisibility(View.GONE);

            } else if (responseCode == CgConstants.SESSION_EXPIRED) {

                CgUtils.switchToLoginIfSessionExpires(getActivity());

            } else {
                // Any code other than correct, blank or session-expired is treated as a server
                // connection failure.
                CgUtils.showSnackBar(getActivity(), getActivityContext().getResources().getString(R.string.stringServerConnFailure));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_margin, container, false);

        setHasOptionsMenu(false); // hide search icon


        // MainActivity's static toolbar views are changed directly, and the cast below requires
        // this fragment to be hosted by MainActivity.
        MainActivity.imgHamburger.setVisibility(View.VISIBLE);
        MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);


        ((MainActivity) getActivity()).drawer.setDrawerLockMode
                (DrawerLayout.LOCK_MODE_UNLOCKED);
        CgUtils.isDrawerOpen = true;


        // The adapter's row count is the length of the RSL array, so that array needs one entry
        // for each position bound in onBindViewHolder.
        strMarginRowNamesRSL = getActivity().getResources().getStringArray(R.array.array_margin_RSL);
        strMarginRowNamesRCL = getActivity().getResources().getStringArray(R.array.array_margin_RCL);
        mProgressBarMargin = (ProgressBar) view.findViewById(R.id.progressBar_margin);
        tvNoTextData = (TextView) view.findViewById(R.id.text_no_data);
        recyclerViewOrder = (RecyclerView) view.findViewById(R.id.recycler_orderDetails);
        recyclerViewOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerViewOrder.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        // Stays visible until marginTaskComplete hides it on a correct or blank response; the
        // session-expired and failure paths leave it showing.
        mProgressBarMargin.setVisibility(View.VISIBLE);

        CgUtils.showLog(TAG, "MarginFragment is called");

        return view;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        // The static views are cleared only if they are still this view's widgets. If another
        // instance has since created its view and replaced them, that instance's widgets are left
        // intact.
        View root = getView();
        if (root != null && tvNoTextData == root.findViewById(R.id.text_no_data)) {
            tvNoTextData = null;
            mProgressBarMargin = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Null after onDestroyView has cleared it, hence the check.
        if (mProgressBarMargin != null)
            mProgressBarMargin.setVisibility(View.VISIBLE);
        // A fresh request is made on every resume, so returning to the screen refetches the data.
        // Missing preferences fall back to empty strings.
        MarginAPI marginAPI = new MarginAPI(getActivity(),
                PreferenceManager.getDefaultSharedPreferences(getActivity()).
                        getString("uname", ""), PreferenceManager.getDefaultSharedPreferences(getActivity()).
                getString("sessionId", ""), "RSL", this);
        // Runs on the executor chosen by CgUtils.getExecutorType(), with no string arguments.
        marginAPI.executeOnExecutor(CgUtils.getExecutorType(), new String[0]);
    }

    /**
     * Builds one label/value row per entry in strMarginRowNames; every value comes from the first
     * MarginEntity in the list.
     */
    class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.OrderDetailViewHolder> {

        Context context;
        String[] strMarginRowNames;
        HashMap<String, String> detailList = new HashMap<String, String>();
        List<String> listKey = new ArrayList<>();
        List<MarginEntity> marginEntity;

        public OrderDetailsAdapter(Context context, String[] strMarginRowNames) {
            this.strMarginRowNames = strMarginRowNames;

            this.context = context;
        }

        public OrderDetailsAdapter(Context context, String[] strMarginRowNames, List<MarginEntity> marginEntity) {
            this.strMarginRowNames = strMarginRowNames;
            this.context = context;
            this.marginEntity = marginEntity;
            listKey.addAll(detailList.keySet());

            for (String str : detailList.keySet()) {

                CgUtils.showLog(TAG, "detailsList " + str);
            }
        }

        @Override
        public OrderDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_order_adapter, parent, false);
            return new OrderDetailViewHolder(view);
        }

        /**
         * The position picks both the label and the entity field. The list must be non-empty,
         * since get(0) throws IndexOutOfBoundsException on an empty list.
         */
        @Override
        public void onBindViewHolder(OrderDetailViewHolder holder, int position) {
            CgUtils.showLog(TAG, "Pos" + position);
            holder.textKey.setText(strMarginRowNames[position]);

            if (marginEntity.get(0) != null) {

                // Positions 0 and 10 are shown as the raw strings; all others go through
                // CgUtils.getCurrencyFormatedValue with false. A position above 12 sets only the
                // label.
                switch (position) {
                    case 0:
                        holder.textValue.setText(marginEntity.get(0).getdSaUdaDate());
                        break;
                    case 1:
                        holder.textValue.setText(CgUtils.getCurrencyFormatedValue(marginEntity.get(0).getLedgerBalRSL(), false));
                        break;
                    case 2:
                        holder.textValue.setText(CgUtils.getCurrencyFormatedValue(marginEntity.get(0).getStockValueBHCRSL(), false));
                        break;
                    case 3:
                        holder.textValue.setText(CgUtils.getCurrencyFormatedValue(marginEntity.get(0).getStockValAHCRSL(), false));
                        break;
                    case 4:
                        holder.textValue.setText(CgUtils.getCurrencyFormatedValue(marginEntity.get(0).getnBillAmount(), false));
                        break;
                    case 5:
                        holder.textValue.setText(CgUtils.getCurrencyFormatedValue(marginEntity.get(0).getnCollateralBHCUT(), false));
                        break;
                    case 6:
                        holder.textValue.setText(CgUtils.getCurrencyFormatedValue(marginEntity.get(0).getnCollateral(), false));
                        break;
                    case 7:
                        holder.textValue.setText(CgUtils.getCurrencyFormatedValue(marginEntity.get(0).getnOsSales(), false));
                        break;
                    case 8:
                        holder.textValue.setText(CgUtils.getCurrencyFormatedValue(marginEntity.get(0).getTotalMarginRSL(), false));
                        break;
                    case 9:
                        holder.textValue.setText(CgUtils.getCurrencyFormatedValue(marginEntity.get(0).getMarginREQ(), false));
                        break;
                    case 10:
                        holder.textValue.setText(marginEntity.get(0).getMarginUtilRSL());
                        break;
                    case 11:
                        holder.textValue.setText(CgUtils.getCurrencyFormatedValue(marginEntity.get(0).getAccrChrges(), false));
                        break;
                    case 12:
                        holder.textValue.setText(CgUtils.getCurrencyFormatedValue(marginEntity.get(0).getFreeMarginRSL(), false));
                        break;
                }
            }
        }

        @Override
        public int getItemCount() {
            // The count comes from the label array, not the entity list, so it has to line up with
            // the cases in onBindViewHolder.
            return strMarginRowNames.length;
        }

        public class OrderDetailViewHolder extends RecyclerView.ViewHolder {

            TextView textKey, textValue;

            public OrderDetailViewHolder(View itemView) {
                super(itemView);
                textKey = (TextView) itemView.findViewById(R.id.text_key);
                textValue = (TextView) itemView.findViewById(R.id.text_value);

            }
        }
    }
}
