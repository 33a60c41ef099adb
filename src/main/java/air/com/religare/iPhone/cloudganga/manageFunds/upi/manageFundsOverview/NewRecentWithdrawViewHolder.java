/*
 * Holds the views of one withdrawal-transaction row. The constructor looks each one up once, so
 * binding code can set them directly without repeated findViewById calls. newInstance inflates the
 * row layout using the parent's context and wraps it without attaching it to the parent. The
 * RecyclerView then attaches the view itself.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.upi.manageFundsOverview;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.offLogin.AbstractViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

public class NewRecentWithdrawViewHolder extends AbstractViewHolder {
    /**
     * Each field is null if the inflated layout has no view with the matching id, since
     * findViewById returns null then.
     */
    public TextView txtbanknameaccno, txtamtrequested, txtamtreqval, txtamtapp, txtamtappval,
            txtwithdrawtxnstatus, txteditwithdrawtxn, txtreqdate, txtcancel, txtaccounttype;
    /**
     * Constraint-layout Group over the pending-transaction action views, so their visibility can
     * be set together.
     */
    public Group group;

    public NewRecentWithdrawViewHolder(View view) {
        super(view);
        this.txtaccounttype = view.findViewById(R.id.txt_account_type);
        this.txtbanknameaccno = view.findViewById(R.id.txt_bank_name_acc_num);
        this.txtreqdate = view.findViewById(R.id.txt_req_date);
        this.txtamtrequested = view.findViewById(R.id.tv_amtrequested);
        this.txtamtreqval = view.findViewById(R.id.txt_amount_requested_value);
        this.txtamtapp = view.findViewById(R.id.tv_amtapp);
        this.txtamtappval = view.findViewById(R.id.txt_amount_approved_value);
        this.txtwithdrawtxnstatus = view.findViewById(R.id.txt_withdraw_transaction_status);
        this.txteditwithdrawtxn = view.findViewById(R.id.txt_edit_withdraw_transaction);
        this.txtcancel = view.findViewById(R.id.txt_cancel);
        this.group = view.findViewById(R.id.pending_transaction_actions);
    }

    public static NewRecentWithdrawViewHolder newInstance(ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView adds the view itself; a view that already
        // has a parent cannot be added again.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_withdraw_fund_transaction, viewGroup, false);
        return new NewRecentWithdrawViewHolder(itemView);
    }

}
