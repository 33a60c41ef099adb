/*
 * Holds one UPI transaction row. newInstance inflates the transaction layout, and the constructor
 * looks up each text view once so binding code can fill account type, VPA, amount, status, time,
 * action and arrow without repeated lookups.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.upi.manageFundsOverview

import air.com.religare.iPhone.R
import air.com.religare.iPhone.offLogin.AbstractViewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class UPITransactionViewHolder(itemView: View) : AbstractViewHolder(itemView) {
    /**
     * Every lookup runs at construction; if an id is missing from the layout, that field is null.
     */
    val txtAccountType = itemView.findViewById<TextView>(R.id.txt_account_type)
    val txtVpa = itemView.findViewById<TextView>(R.id.txt_vpa)
    val txtTransactionAmount = itemView.findViewById<TextView>(R.id.txt_transaction_amount)
    val txtUPITransactionStatus = itemView.findViewById<TextView>(R.id.txt_upi_transaction_status)
    val txtTransactionTime = itemView.findViewById<TextView>(R.id.txt_transaction_time)
    val txtTransactionAction = itemView.findViewById<TextView>(R.id.txt_retry_transaction)
    val txtArrow = itemView.findViewById<TextView>(R.id.txt_arrow)

    companion object {
        fun newInstance(parent: ViewGroup): UPITransactionViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.layout_upi_transaction, parent, false)
            return UPITransactionViewHolder(view!!)
        }
    }


}
