/*
 * Builds list rows that each show one payment method. newInstance inflates a single shared row
 * layout and, depending on the type code, shows either the image or the text view before wrapping
 * the row in a holder.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.upi.manageFundsOverview

import air.com.religare.iPhone.R
import air.com.religare.iPhone.offLogin.AbstractViewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

class UPINetBankingViewHolder(view: View?) : AbstractViewHolder(view) {

    companion object {
        val UPI = 769
        val NET_BANKING = 770
        fun newInstance(parent: ViewGroup, type:Int): UPINetBankingViewHolder {
            val ctx = parent.context
            val inflater = LayoutInflater.from(ctx)
            val view = inflater.inflate(R.layout.layout_upi_net_banking_row, parent, false)
            // NET_BANKING hides the image and shows the text view, but its text is not set here.
            // UPI shows the UPI drawable and hides the text view.
            if(type == NET_BANKING){
                view.findViewById<ImageView>(R.id.imgView).visibility = View.GONE
                view.findViewById<TextView>(R.id.textView).visibility = View.VISIBLE
            }else if(type == UPI){
                view.findViewById<ImageView>(R.id.imgView).setBackgroundResource(R.drawable.upi_small)
                view.findViewById<TextView>(R.id.textView).visibility = View.GONE
            }
            else{
                view.findViewById<ImageView>(R.id.imgView).visibility = View.GONE
                view.findViewById<TextView>(R.id.textView).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.textView).text = ctx.getString(R.string.string_epay)
            }
            return UPINetBankingViewHolder(view)
        }
    }


    /**
     * Gives callers the row's text view so they can set its text.
     */
    var netBankingView = view!!.findViewById<TextView>(R.id.textView)
}
