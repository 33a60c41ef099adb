/*
 * Holds the text views of one pledge status row, looked up by id once when the holder is built, so
 * binding does not search the view tree again. newInstance inflates layout_margin_pledge_status
 * without attaching it to the parent, and the RecyclerView adds it itself.
 */
package air.com.religare.iPhone.cloudganga.reports.marginPledge

import air.com.religare.iPhone.R
import air.com.religare.iPhone.offLogin.AbstractViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class MarginPledgeStatusViewHolder(itemView: View) : AbstractViewHolder(itemView) {
    val tvScripName: TextView = itemView.findViewById(R.id.tvScripName)
    val tvPrfNum: TextView = itemView.findViewById(R.id.tvPrfNum)
    val tvReqQuantity: TextView = itemView.findViewById(R.id.tvReqQuantity)
    val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
    val tvDateTime: TextView = itemView.findViewById(R.id.tvDateTime)

    companion object {
        fun newInstance(parent: ViewGroup): MarginPledgeStatusViewHolder {
            return MarginPledgeStatusViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.layout_margin_pledge_status, parent, false)
            )
        }
    }

}
