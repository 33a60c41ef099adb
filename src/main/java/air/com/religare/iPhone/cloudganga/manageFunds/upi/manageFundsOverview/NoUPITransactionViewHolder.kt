/*
 * Wraps a banner row that newInstance inflates from layout_no_upi_transaction_banner without
 * attaching it to the parent, and looks up its txt_know_how_to text view once.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.upi.manageFundsOverview

import air.com.religare.iPhone.R
import air.com.religare.iPhone.offLogin.AbstractViewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class NoUPITransactionViewHolder(view: View?) : AbstractViewHolder(view) {
    /**
     * Nullable because the view itself may be null; the field is then null instead of throwing.
     */
    val txtKnowHowToUPI = view?.findViewById<TextView>(R.id.txt_know_how_to)

    companion object{
        fun newInstance(parent: ViewGroup) : NoUPITransactionViewHolder {
            return NoUPITransactionViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_no_upi_transaction_banner,
                    parent,
                    false
                )
            )
        }

    }
}
