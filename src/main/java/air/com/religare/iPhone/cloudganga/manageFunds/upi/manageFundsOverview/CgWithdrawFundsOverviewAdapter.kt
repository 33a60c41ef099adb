/*
 * Builds a two-section list for withdrawing funds: a header, one row per linked bank account, a
 * second header, then one row per recent withdrawal request, with a "no data" row standing in for
 * an empty section. getItemCount sizes the list, and getItemViewType maps positions to the three
 * row types and records the section sizes. onBindViewHolder reuses those sizes to turn a position
 * back into a list index. Tapping a bank or the edit link opens CgWithdrawMoneyFragment with the
 * row's details in a Bundle. Cancel asks for confirmation, then sends a request through Volley
 * while a shared progress dialog shows.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.upi.manageFundsOverview

import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw.CgFundsWithdraw
import air.com.religare.iPhone.cloudganga.manageFunds.upi.CgManageFundsFragment
import air.com.religare.iPhone.cloudganga.manageFunds.upi.fundsWithdraw.CgWithdrawMoneyFragment
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccBankInfoEntity
import air.com.religare.iPhone.cloudganga.utils.CloudGangaUtils
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue
import air.com.religare.iPhone.offLogin.AbstractViewHolder
import air.com.religare.iPhone.utils.CgUtils

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar

class CgWithdrawFundsOverviewAdapter(
    val context: Context,
    val bankAccountList: List<CgTradingAccBankInfoEntity>,
    val recentWithdrawalsList: List<CgFundsWithdraw?>
) :
    RecyclerView.Adapter<AbstractViewHolder>() {
    val TAG = CgWithdrawFundsOverviewAdapter::class.java.simpleName
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    val TITLE = 801
    val BANK_ACCOUNT = 802
    val RECENT_WITHDRAWAL = 803
    /**
     * Section sizes used to place the second header. They start at 1 so an empty section still
     * keeps one row for its "no data" message, and getItemViewType overwrites them with the real
     * size when a list is non-empty.
     */
    var bankAccountsQuantity = 1
    var recentWidrawalsQuantity = 1
    /**
     * Rebuilt on each cancel tap; both dialog buttons dismiss the instance created most recently.
     */
    lateinit var cancelDialog:AlertDialog
    /**
     * Created lazily by showProgressDialog; one instance serves every row.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Assigned in init from the default preferences; supplies the "uname" and "sessionId" values
     * sent with a cancel request.
     */
    val sharedPreferences: SharedPreferences


    /**
     * Relies on getItemViewType having run first for this position, since that is where
     * bankAccountsQuantity gets the real bank count used below.
     */
    override fun onBindViewHolder(holder: AbstractViewHolder, position: Int) {
        when (holder) {
            is ListTitleViewHolder -> {
                // Position 0 is the bank header and bankAccountsQuantity + 1 is the withdrawals
                // header; with 2 banks the second header is at position 3.
                if (position == 0)
                    holder.txtHeader.text =
                        context.resources.getString(R.string.select_linked_accounts)
                else if (position == bankAccountsQuantity + 1)
                    holder.txtHeader.text =
                        context.resources.getString(R.string.recent_withdrawals)
                else
                    holder.txtHeader.text =
                        context.resources.getString(R.string.str_no_data_found)
            }

            is BankAccountDetailViewHolder -> {
                // A bank row at position p shows bankAccountList[p - 1], so position 1 is the
                // first account. With an empty bank list the row falls through to the no-data
                // branch.
                if (position <= bankAccountsQuantity + 1 && bankAccountList.isNotEmpty()) {
                    holder.txtBankName.text = bankAccountList[position - 1].bankName
                    holder.txtAccountNumber.text =
                        CgUtils.maskBankAccount(bankAccountList[position - 1].bankAccNumber)
                    holder.imageArray.visibility = View.VISIBLE
                    // The listener reads the list at click time, using the position captured at
                    // bind.
                    holder.itemView.setOnClickListener {
                        val bundle = Bundle().apply {
                            putString("BANK_NAME", bankAccountList[position - 1].bankName)
                            putString(
                                "BANK_ACC_NO",
                                bankAccountList[position - 1].bankAccNumber
                            )
                        }
                        val fragment = CgWithdrawMoneyFragment()
                        fragment.arguments = bundle
                        CgManageFundsFragment.switchFragment(
                            context,
                            fragment,
                            "CgWithdrawMoneyFragment",
                            true
                        )
                    }
                }
                else if(bankAccountList.isEmpty() || recentWithdrawalsList.isEmpty()) {
                    // Reached for the placeholder row of an empty section, including the slot that
                    // getItemViewType types as BANK_ACCOUNT when there are no withdrawals.
                    // Clearing the listener and hiding the arrow stops a recycled bank row from
                    // keeping its old click and icon.
                    holder.txtBankName.text = context.resources.getString(R.string.str_no_data_found)
                    holder.txtAccountNumber.text = ""
                    holder.itemView.setOnClickListener(null)
                    holder.imageArray.visibility = View.INVISIBLE
                }
            }

            is NewRecentWithdrawViewHolder -> {
                // Withdrawals start two rows after the last bank, counting both headers, so with 2
                // banks position 4 reads index 0.
                val withdrawObject: CgFundsWithdraw? =
                    recentWithdrawalsList[position - bankAccountsQuantity - 2]
                val withdrawStatus = withdrawObject?.ST

                // This label test is case-sensitive, while the IS_RSL and firm-code choices below
                // ignore case.
                if (withdrawObject?.PT.equals(context.resources.getString(R.string.str_religare_securities)))
                    holder.txtaccounttype.text = "RBL"
                else
                    holder.txtaccounttype.text = "RCL"
                holder.txtbanknameaccno.text =
                    withdrawObject?.BN + " | " + withdrawObject?.ACNO
                holder.txtamtreqval.text =
                    "\u20B9 " + CgScrip.getFormattedValue(
                        1,
                        withdrawObject?.AR.toString()
                    )
                holder.txtamtappval.text =
                    "\u20B9 " + CgScrip.getFormattedValue(
                        1,
                        withdrawObject?.AC.toString()
                    )

                holder.txtwithdrawtxnstatus.text = withdrawObject?.ST
                // Hidden before the status check so a recycled row shows the group only when this
                // request is pending.
                holder.group.visibility = View.GONE
                // Colour by status text: accepted is green, in-process and pending are blue, and
                // any other status uses the net-position colour.
                holder.txtwithdrawtxnstatus.setTextColor(
                    when (withdrawStatus) {
                        context.resources.getString(R.string.str_accepted) -> {
                            ContextCompat.getColor(context, R.color.app_green)
                        }
                        context.resources.getString(R.string.str_in_process) -> {
                            ContextCompat.getColor(context, R.color.blue)
                        }
                        context.resources.getString(R.string.str_pending) -> {
                            holder.group.visibility = View.VISIBLE
                            ContextCompat.getColor(context, R.color.blue)
                        }
                        else -> {
                            ContextCompat.getColor(context, R.color.net_pos_real_unreal_value)
                        }
                    }
                )
                val mCalendar = Calendar.getInstance()
                // A missing timestamp falls back to the current time, so the row shows today's
                // date.
                mCalendar.timeInMillis = withdrawObject?.TS ?: System.currentTimeMillis()

                holder.txtreqdate.text =
                    "REQ DATE:" + CgUtils.withdrawfundsDateFormatter.format(mCalendar.time)
                // Opens the withdraw screen in edit mode, pre-filled with this request's bank,
                // token, amount, IFSC and payment mode. IS_RSL is true when PT matches the
                // securities label, ignoring case.
                holder.txteditwithdrawtxn.setOnClickListener {
                    val bundle = Bundle().apply {
                        if (withdrawObject?.PT.equals(context.resources.getString(R.string.str_religare_securities), ignoreCase = true))
                            putBoolean("IS_RSL",true)
                        else
                            putBoolean("IS_RSL",false)
                            putBoolean("IS_EDIT", true)
                            putString("BANK_NAME", withdrawObject?.BN)
                            putString("BANK_ACC_NO", withdrawObject?.ACNO)
                            putString(CgUtils.TOKEN_NO, withdrawObject?.TN.toString())
                            putFloat(
                                "AMOUNT_TO_WITHDRAW",
                                withdrawObject!!.AR
                            )
                            putString("BANK_CODE", withdrawObject.BC)
                            putString("BANK_IFSC_CODE", withdrawObject.IC)
                        putString("BANK_PAYMENT_MODE", withdrawObject.BMT)
                    }
                    val fragment = CgWithdrawMoneyFragment()
                    fragment.arguments = bundle
                    CgManageFundsFragment.switchFragment(
                        context,
                        fragment,
                        "CgWithdrawMoneyFragment",
                        true
                    )
                }

                // Cancel asks for confirmation first; only Yes sends a request.
                holder.txtcancel.setOnClickListener {
                    val builder = AlertDialog.Builder(context)
                    builder.setMessage(R.string.str_sure_to_cancel_request)
                    builder.setPositiveButton(
                        "Yes"
                    ) { dialog, which ->
                        CgUtils.showLog(TAG, "Clicked Yes")
                        // The spinner is shown before enqueueing and hidden in both the success
                        // and error callbacks.
                        showProgressDialog(true)
                            // The firm number follows the same securities test as IS_RSL.
                            val firmCode =
                                if (withdrawObject?.PT.equals(context.resources.getString(
                                        R.string.str_religare_securities),ignoreCase = true))
                                    context.resources.getString(R.string.str_rsl_firm_number)
                                else
                                    context.resources.getString(R.string.str_rcl_firm_number)

                            // Sends the request's stored details back with the fixed flag "D",
                            // plus the saved user name and session id, which are empty strings
                            // when absent.
                            VolleyRequestQueue.getInstance(context).addToRequestQueue(
                                CgWebRequestGenerator.getPayDetailsSaveRequest(
                                    withdrawObject?.TN.toString(),
                                    firmCode,
                                    sharedPreferences.getString("uname", ""),
                                    sharedPreferences.getString(
                                        "sessionId",
                                        ""
                                    ),
                                    withdrawObject?.BC,
                                    withdrawObject?.ACNO,
                                    withdrawObject?.IC,
                                    withdrawObject?.EDA,
                                    withdrawObject?.AR.toString(),
                                    withdrawObject?.ST,
                                    withdrawObject?.UN,
                                    "D",
                                    { response ->
                                        CgUtils.showLog(TAG, "Cancel response: $response")
                                        showProgressDialog(false)

                                        // Only a body equal to "true" in any case counts as
                                        // success, showing a message and calling
                                        // callPreviousPayDetailApi; any other body just hides the
                                        // spinner.
                                        if (response.toString()
                                                .equals("true", ignoreCase = true)
                                        ) {
                                            CgUtils.showSnackBar(
                                                context,
                                                context.resources.getString(R.string.str_request_cancelled_successfully)
                                            )
                                            CloudGangaUtils.callPreviousPayDetailApi(context)
                                        }
                                    },
                                    { error ->
                                        CgUtils.showLog(TAG, "Cancel response error $error")
                                        showProgressDialog(false)

                                        CgUtils.showSnackBar(
                                            context,
                                            context.resources.getString(R.string.stringServerConnFailure)
                                        )
                                    }

                                )
                            )
                        // The confirmation closes as soon as the request is queued, without
                        // waiting for the response.
                        cancelDialog.dismiss()
                    }
                    builder.setNegativeButton(
                        "No"
                    ) { dialog, which ->
                        CgUtils.showLog(TAG, "Clicked No")
                        cancelDialog.dismiss()
                    }
                    // A fresh dialog is built per tap and stored in cancelDialog so the button
                    // handlers can close it.
                    cancelDialog = builder.create()
                    cancelDialog.show()
                }
            }
        }
    }

    /**
     * An unknown view-type code falls back to a title holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        return when (viewType) {
            TITLE -> {
                ListTitleViewHolder.newInstance(parent)
            }
            BANK_ACCOUNT -> {
                BankAccountDetailViewHolder.newInstance(parent)
            }
            RECENT_WITHDRAWAL -> {
                NewRecentWithdrawViewHolder.newInstance(parent)
            }
            else -> {
                ListTitleViewHolder.newInstance(parent)
            }
        }
    }

    /**
     * Builds the non-cancelable dialog once and reuses it. Dismissal is skipped while the activity
     * is finishing, and the cast means context must be a FragmentActivity whenever the dialog is
     * hidden.
     */
    private fun showProgressDialog(flag: Boolean) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog(context).apply {
                setMessage(context.resources.getString(R.string.stringPleasewait))
                setCancelable(false)
            }
        }
        if (flag) progressDialog?.show() else if (!(context as FragmentActivity).isFinishing) progressDialog?.dismiss()
    }

    /**
     * Each non-empty section adds its own size, each empty one adds a single no-data row, and the
     * two headers add 2; for example, 0 banks and 3 withdrawals give 1 + 3 + 2 = 6.
     */
    override fun getItemCount(): Int {
        return when {
            bankAccountList.isEmpty() && recentWithdrawalsList.isEmpty() -> 4 // Two titles, each followed by a "no data" row.
            bankAccountList.isEmpty() && recentWithdrawalsList.isNotEmpty() -> 3 + recentWithdrawalsList.size
            bankAccountList.isNotEmpty() && recentWithdrawalsList.isEmpty() -> 3 + bankAccountList.size
            else -> bankAccountList.size + recentWithdrawalsList.size + 2
        }
    }


    override fun getItemViewType(position: Int): Int {
        // Section sizes are recorded here because this runs before binding; an empty list keeps
        // the default of 1 for its placeholder row.
        if (bankAccountList.isNotEmpty())
            bankAccountsQuantity = bankAccountList.size
        if (recentWithdrawalsList.isNotEmpty())
            recentWidrawalsQuantity = recentWithdrawalsList.size

        // With 2 banks and 3 withdrawals the rows are: 0 title, 1-2 bank, 3 title, 4-6 withdrawal.
        // With no withdrawals, the slot after the second header is typed BANK_ACCOUNT so it binds
        // as the no-data row.
        return when (position) {
            0 -> TITLE
            bankAccountsQuantity + 1 -> TITLE
            in 1..bankAccountsQuantity -> BANK_ACCOUNT
            in bankAccountsQuantity + 2..bankAccountsQuantity + recentWidrawalsQuantity + 1 -> if (recentWithdrawalsList.isNotEmpty()) RECENT_WITHDRAWAL else BANK_ACCOUNT
            else -> TITLE
        }
    }

    init {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    }
}
