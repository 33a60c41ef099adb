/*
 * Builds the add-funds list from a header row at position 0 and three payment-option rows at
 * positions 1 to 3. getItemViewType maps each position to a type constant, onCreateViewHolder
 * picks a holder class from that type, and onBindViewHolder either fills in header text or
 * attaches a click handler. The click handler opens a payment fragment through
 * CgManageFundsFragment.switchFragment and sends a tracking event. Which fragment opens is decided
 * by the visibility and text of the holder's netBankingView, not by the row's position.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.upi.manageFundsOverview

import air.com.religare.iPhone.EventTracking
import air.com.religare.iPhone.MyProfile.WebviewFragment
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.manageFunds.PaymentBoxWebViewFragment
import air.com.religare.iPhone.cloudganga.manageFunds.payu.UpiPayUFragment
import air.com.religare.iPhone.cloudganga.manageFunds.upi.CgManageFundsFragment
import air.com.religare.iPhone.markets.MarketUtils
import air.com.religare.iPhone.offLogin.AbstractViewHolder

import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView

class CgAddFundsOverviewAdapter(val context: Activity) : RecyclerView.Adapter<AbstractViewHolder>() {

    private var sharedPreferences: SharedPreferences? = null

    val TAG = CgAddFundsOverviewAdapter::class.java.simpleName

    /**
     * getItemViewType returns only TITLE, UPI, NET_BANKING and E_PAY. Any other type value falls
     * through to the title holder in onCreateViewHolder.
     */
    val TITLE = 765
    val BANK_ACCOUNT = 766
    val NO_UPI_TRANSACTION = 767
    val UPI = 769
    val NET_BANKING = 770
    val E_PAY = 771
    val UPI_TRANSACTION = 768

    /**
     * onBindViewHolder reads this value to place the recent-UPI header at position 1 +
     * bankAccountsQuantity, which is position 4 with the default of 3.
     */
    var bankAccountsQuantity = 3
    var upiTrasnactionsQuantity = 1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        // The preferences are fetched again each time a holder is created.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return when {
            viewType == TITLE -> ListTitleViewHolder.newInstance(parent)
            // The three payment options share one holder class, and the viewType is passed to its
            // factory.
            viewType == UPI || viewType == NET_BANKING || viewType == E_PAY -> UPINetBankingViewHolder.newInstance(parent,viewType)
            else -> ListTitleViewHolder.newInstance(parent)
        }
    }

    override fun getItemCount(): Int {
        // The count is one header plus three payment rows.
        return 1 + 3
    }

    override fun getItemViewType(position: Int): Int {
        // For example, position 2 gives NET_BANKING, while position 0 and any position above 3
        // give TITLE.
        return when (position) {
            1 -> UPI
            2 -> NET_BANKING
            3 -> E_PAY

            else -> TITLE
        }
    }

    override fun onBindViewHolder(holder: AbstractViewHolder, position: Int) {

        if (holder is ListTitleViewHolder) {
            when (position) {
                0 -> {
                    // Only the header at position 0 shows the info icon, and tapping it opens the
                    // pay-in info dialog.
                    holder.txtHeader.text = context.resources.getString(R.string.pay_with)
                    holder.imageViewPayWithInfo.visibility = View.VISIBLE
                    holder.imageViewPayWithInfo.setOnClickListener {
                      MarketUtils.showPayInInfoDialog(context)
                    }

                }
                (1 + bankAccountsQuantity) -> {
                    holder.txtHeader.text = context.resources.getString(R.string.recent_upi_transactions)
                    holder.txtViewAll.visibility = View.VISIBLE
                }
                else -> holder.txtHeader.setText(R.string.str_no_data_found)
            }
        }
        else if (holder is UPINetBankingViewHolder){
            // A new listener is set on every bind, so a recycled holder drops the handler from its
            // earlier position.
            holder.itemView.setOnClickListener {
                // A visible netBankingView marks a net-banking or e-pay row. Otherwise the row is
                // handled as UPI.
                if (holder.netBankingView.visibility == View.VISIBLE){
                    val fragment: Fragment
                    val bundle=Bundle()
                    // When the text matches string_epay, a WebviewFragment opens with FROM_E_PAY
                    // set to true. Any other text opens PaymentBoxWebViewFragment with paymentMode
                    // "NB".
                    if (holder.netBankingView.text== context.getString(R.string.string_epay)) {
                        fragment = WebviewFragment()
                        bundle.putBoolean("FROM_E_PAY", true)
                        EventTracking.sendAddFundsClick(context, "E-PAY")
                    }else{
                        fragment = PaymentBoxWebViewFragment()
                        bundle.putString("paymentMode", "NB")
                        fragment.setArguments(bundle);
                        EventTracking.sendAddFundsClick(context, "NET BANKING")
                    }
                        // Setting the arguments after the branch gives both fragments the bundle.
                        // In the net-banking case the same bundle was already set once inside the
                        // branch.
                        fragment.setArguments(bundle);
                        CgManageFundsFragment.switchFragment(context, fragment, "AddFundsFragment", true)
                }else{
                    // The UPI option opens UpiPayUFragment under its own tag.
                    val fragment = UpiPayUFragment.getInstance("0")
                    val bundle=Bundle();
                    bundle.putString("paymentMode","UPI")
                    // This assignment replaces whatever arguments the fragment held before,
                    // leaving only paymentMode "UPI".
                    fragment.arguments=bundle;
                    CgManageFundsFragment.switchFragment(context, fragment, "UpiPayUFragment", true)
                    EventTracking.sendAddFundsClick(context, "UPI")
                }
            }

        }

    }
}
