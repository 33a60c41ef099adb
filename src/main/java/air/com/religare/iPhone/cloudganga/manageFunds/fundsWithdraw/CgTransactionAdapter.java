/*
 * Shows each request in an expandable list, with one group row per CgFundsWithdraw and exactly one
 * child row bound through data binding. Group rows show the account label, bank and amounts, color
 * the status and, for pending requests only, show an action group with edit and cancel. Edit opens
 * CgWithdrawMoneyFragment with the row's values in a Bundle. Cancel asks for confirmation, sends a
 * save request marked "D" behind a blocking progress dialog, and on a "true" reply refreshes the
 * list through CloudGangaUtils.callPreviousPayDetailApi. The list changes only through
 * setFundsWithdrawList.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.manageFunds.upi.CgManageFundsFragment;
import air.com.religare.iPhone.cloudganga.manageFunds.upi.fundsWithdraw.CgWithdrawMoneyFragment;
import air.com.religare.iPhone.cloudganga.manageFunds.upi.manageFundsOverview.NewRecentWithdrawViewHolder;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.utils.CloudGangaUtils;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class CgTransactionAdapter extends AbstractExpandableItemAdapter<NewRecentWithdrawViewHolder, CgTransactionHistoryChildViewHolder> {
    private static final String TAG = "CgTransactionAdapter";

    Context context;
    /**
     * Starts empty, so no groups appear until setFundsWithdrawList runs.
     */
    List<CgFundsWithdraw> fundsWithdrawList = new ArrayList<>();
    /**
     * Holds the confirmation dialog most recently built, and both its Yes and No handlers dismiss
     * it through this field.
     */
    AlertDialog cancelDialog;
    /**
     * Created lazily by showProgressDialog and reused for every cancel call.
     */
    ProgressDialog progressDialog;
    /**
     * Source of the "uname" and "sessionId" values sent with a cancel request; a missing key sends
     * an empty string.
     */
    SharedPreferences sharedPreferences;
    int scripDataSID = 0;
    float scripDataCV = 0;
    /**
     * Drives expand and collapse from the row click listener, since the library's own toggling is
     * refused below.
     */
    RecyclerViewExpandableItemManager recyclerViewExpandableItemManager;

    public CgTransactionAdapter(Context context, RecyclerViewExpandableItemManager recyclerViewExpandableItemManager) {
        this.context = context;
        this.recyclerViewExpandableItemManager = recyclerViewExpandableItemManager;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        // Stable ids are on, with each group's position used as its id.
        setHasStableIds(true);
    }

    @Override
    public int getGroupCount() {
        return fundsWithdrawList.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Every group has exactly one child, its detail row.
        return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The position is the id, so the third request has id 2.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // With a single child per group this is always 0.
        return childPosition;
    }

    @Override
    public NewRecentWithdrawViewHolder onCreateGroupViewHolder(ViewGroup parent, @IntRange(from = -8388608L, to = 8388607L) int viewType) {
        return NewRecentWithdrawViewHolder.newInstance(parent);
    }

    @Override
    public CgTransactionHistoryChildViewHolder onCreateChildViewHolder(ViewGroup parent, @IntRange(from = -8388608L, to = 8388607L) int viewType) {
        return CgTransactionHistoryChildViewHolder.newInstance(parent);
    }

    @Override
    public void onBindGroupViewHolder(NewRecentWithdrawViewHolder holder, final int groupPosition, @IntRange(from = -8388608L, to = 8388607L) int viewType) {
        final CgFundsWithdraw fundsWithdraw = fundsWithdrawList.get(groupPosition);
        if (fundsWithdrawList != null && fundsWithdrawList.size() > 0) {
            //Text of Accounts in RBL/RCL
            if (fundsWithdraw.PT.equals(context.getResources().getString(R.string.str_religare_securities))) {
                // When PT exactly equals the first firm string the label reads "RBL"; any other
                // value, including one differing only in case, reads "RCL".
                holder.txtaccounttype.setText("RBL");
            } else {
                holder.txtaccounttype.setText("RCL");
            }
        }

        //Bank Name & Account Number
        holder.txtbanknameaccno.setText(fundsWithdraw.BN + "|" + fundsWithdraw.ACNO);
        // AR fills txtamtreqval and AC fills txtamtappval, both passed through
        // CgScrip.getFormattedValue with 1 as its first argument and given a rupee sign.
        holder.txtamtreqval.setText("₹ " + CgScrip.getFormattedValue(1, fundsWithdraw.AR));
        holder.txtamtappval.setText("₹ " + CgScrip.getFormattedValue(1, fundsWithdraw.AC));
        holder.txtwithdrawtxnstatus.setText(fundsWithdraw.ST);

        // Hides the action group first because holders are recycled; only the pending branch below
        // shows it again, so edit and cancel appear only for pending requests.
        holder.group.setVisibility(View.GONE);

        // Exact, case-sensitive match on ST: accepted is green, pending and in-process are blue,
        // and anything else, including rejected or an unknown value, takes the rejected color.
        if (fundsWithdraw.ST.equals(context.getResources().getString(R.string.str_accepted)))
            holder.txtwithdrawtxnstatus.setTextColor(ContextCompat.getColor(context, R.color.app_green));
        else if (fundsWithdraw.ST.equals(context.getResources().getString(R.string.str_pending))) {
            holder.txtwithdrawtxnstatus.setTextColor(ContextCompat.getColor(context, R.color.blue));
            holder.group.setVisibility(View.VISIBLE);
        } else if (fundsWithdraw.ST.equals(context.getResources().getString(R.string.str_in_process))) {
            holder.txtwithdrawtxnstatus.setTextColor(ContextCompat.getColor(context, R.color.blue));
        } else {
            holder.txtwithdrawtxnstatus.setTextColor(ContextCompat.getColor(context, R.color.net_pos_real_unreal_value));
        }

        // TS is formatted as a millisecond timestamp with the shared withdraw date formatter.
        holder.txtreqdate.setText("REQ DATE:" + CgUtils.withdrawfundsDateFormatter.format(Long.valueOf(fundsWithdraw.TS)));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseCrashlytics.getInstance().log("Inside onclicklistner in bindGroupViewHolder of " + TAG + " " + groupPosition);
                // groupPosition is the value captured when the row was bound, not read from the
                // holder at click time.
                if (groupPosition >= 0) {
                    boolean isExpanded = recyclerViewExpandableItemManager.isGroupExpanded(groupPosition);
                    // Opening a collapsed group first collapses all others, so at most one group
                    // is open at a time; tapping the open group collapses everything.
                    if (!isExpanded) {
                        recyclerViewExpandableItemManager.collapseAll();
                        recyclerViewExpandableItemManager.expandGroup(groupPosition);
                    } else {
                        recyclerViewExpandableItemManager.collapseAll();
                    }
                }
            }
        });

        holder.txteditwithdrawtxn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle arguments = new Bundle();
                // Fetches the item at click time by the captured position, so it comes from
                // whichever list is current when tapped.
                final CgFundsWithdraw editableObj = fundsWithdrawList.get(groupPosition);

                // Here PT is compared case-insensitively, unlike the label check above, so a value
                // differing only in case gives "RCL" but IS_RSL true.
                if (editableObj.PT.equalsIgnoreCase(context.getResources().getString(R.string.str_religare_securities))) {
                    arguments.putBoolean("IS_RSL", true);
                } else {
                    arguments.putBoolean("IS_RSL", false);
                }

                arguments.putBoolean("IS_EDIT", true);
                arguments.putString("BANK_NAME", editableObj.BN);
                arguments.putString("BANK_ACC_NO", editableObj.ACNO);
                // The token number travels as a string and the amount as a float, under keys the
                // receiving fragment must read by the same names.
                arguments.putString(CgUtils.TOKEN_NO, String.valueOf(editableObj.TN));
                arguments.putFloat("AMOUNT_TO_WITHDRAW", editableObj.AR);
                arguments.putString("BANK_CODE", editableObj.BC);
                arguments.putString("BANK_IFSC_CODE", editableObj.IC);
                arguments.putString("BANK_PAYMENT_MODE", editableObj.BMT);

                Fragment withdrawFragment = new CgWithdrawMoneyFragment();
                withdrawFragment.setArguments(arguments);

                // Hands the fragment to CgManageFundsFragment.switchFragment with its tag and true
                // as the last argument.
                CgManageFundsFragment.switchFragment(context, withdrawFragment, "CgWithdrawMoneyFragment", true);
            }
        });

        holder.txtcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(R.string.str_sure_to_cancel_request);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CgUtils.showLog(TAG, "Clicked Yes");
                        // The progress dialog cannot be cancelled, so it blocks input until the
                        // response or error handler dismisses it.
                        showProgressDialog(true);

                        // The request that was bound to this row when cancel was tapped.
                        final CgFundsWithdraw cancelObj = fundsWithdraw;

                        // Chooses the firm number with the same case-insensitive PT test as
                        // IS_RSL: a match takes the rsl number, anything else the rcl number.
                        String firmNumber = cancelObj.PT.equalsIgnoreCase(context.getResources().getString(R.string.str_religare_securities)) ?
                                context.getResources().getString(R.string.str_rsl_firm_number) : context.getResources().getString(R.string.str_rcl_firm_number);

                        // "D" marks the request for deletion
                        VolleyRequestQueue.getInstance(context).addToRequestQueue(CgWebRequestGenerator.getPayDetailsSaveRequest(String.valueOf(cancelObj.TN),
                                firmNumber, sharedPreferences.getString("uname", ""), sharedPreferences.getString("sessionId", ""), cancelObj.BC, cancelObj.ACNO,
                                cancelObj.IC, cancelObj.EDA, String.valueOf(cancelObj.AR), cancelObj.ST, cancelObj.UN,
                                "D", new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        CgUtils.showLog(TAG, "Cancel response: " + response);
                                        showProgressDialog(false);
                                        // Only a body of "true", in any case, counts as success;
                                        // any other body just closes the progress dialog, with no
                                        // message and no refresh.
                                        if (response.equalsIgnoreCase("true")) {
                                            CgUtils.showSnackBar(context, context.getResources().getString(R.string.str_request_cancelled_successfully));
                                            // Success reloads the list from the server rather than
                                            // removing the row locally.
                                            CloudGangaUtils.callPreviousPayDetailApi(context);
                                        }
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                CgUtils.showLog(TAG, "Cancel response error " + error.toString());
                                showProgressDialog(false);
                                // Every Volley error shows the same server-connection failure
                                // message.
                                CgUtils.showSnackBar(context, context.getResources().getString(R.string.stringServerConnFailure));
                            }
                        }));
                        // Dismissed right after queuing the request, without waiting for the
                        // reply.
                        cancelDialog.dismiss();
                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CgUtils.showLog(TAG, "Clicked No");
                        cancelDialog.dismiss();
                    }
                });

                // Each tap builds a new dialog and overwrites cancelDialog.
                cancelDialog = builder.create();
                cancelDialog.show();
            }
        });
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(NewRecentWithdrawViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Expanding and collapsing is handled by the itemView click listener only.
        return false;
    }

    @Override
    public void onBindChildViewHolder(CgTransactionHistoryChildViewHolder holder, int groupPosition, int childPosition, @IntRange(from = -8388608L, to = 8388607L) int viewType) {
        // The child binds the same record as its group.
        holder.setChildData(fundsWithdrawList.get(groupPosition));
    }

    private void showProgressDialog(boolean show) {
        // Builds the dialog once with the please-wait message and no cancel, then each call only
        // shows or dismisses it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(context.getResources().getString(R.string.stringPleasewait));
            progressDialog.setCancelable(false);
        }
        if (show)
            progressDialog.show();
        else
            progressDialog.dismiss();
    }

    public void setFundsWithdrawList(List<CgFundsWithdraw> fundsWithdrawList) {
        // Keeps the caller's list object rather than a copy and redraws every row; later edits to
        // that list show only after another notify.
        this.fundsWithdrawList = fundsWithdrawList;
        notifyDataSetChanged();
    }
}
