/*
 * Lists GTT orders as rows and forwards taps to GtdOrderBookListener with the order bound to that
 * row. Taps on the whole row and taps on its get-quote view go to separate listener methods. The
 * owner swaps the list through update or asks for one row to be redrawn through updateItem.
 */
package air.com.religare.iPhone.websocket.adapter

import air.com.religare.iPhone.cloudganga.reports.order.CgOrder
import air.com.religare.iPhone.databinding.GttOrderDataBinding
import air.com.religare.iPhone.interfaces.GtdOrderBookListener
import air.com.religare.iPhone.websocket.viewholder.GttOrderBookViewHolder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class GttOrderBookAdapter(
    private var gttOrderDataList: List<CgOrder>?, var gtdListener: GtdOrderBookListener) :
    RecyclerView.Adapter<GttOrderBookViewHolder>() {
    var TAG = GttOrderBookAdapter::class.java.simpleName

    override fun onBindViewHolder(holder: GttOrderBookViewHolder, position: Int) {
        if (gttOrderDataList?.isNotEmpty() == true) {
            val order = gttOrderDataList!![position]
            holder.bindData(order = order)

            holder.itemView.setOnClickListener {
                // Any exception thrown by the listener is caught and printed, so a failing handler
                // does not escape the click callback.
                try {
                    gtdListener.gtdCallRecordClick(order)
                }catch (ex: Exception){ ex.printStackTrace() }
            }

            // Taps on this view go to its own listener and report gtdCallOnGetQuoteClick rather
            // than the record click.
            holder.binding.tvGetQuote.setOnClickListener {
                try {
                    gtdListener.gtdCallOnGetQuoteClick(order)
                }catch (ex: Exception){ ex.printStackTrace() }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GttOrderBookViewHolder {
        val binding = GttOrderDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GttOrderBookViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return gttOrderDataList?.size ?: 0
    }

    /**
     * Replaces the list reference and rebinds all rows.
     */
    fun update(gtdOrderList: List<CgOrder>) {
        gttOrderDataList = gtdOrderList
        notifyDataSetChanged()
    }

    /**
     * The order payload is not read here; the row is rebound from gttOrderDataList, so the new
     * order must already be in that list.
     */
    fun updateItem(position: Int, order: CgOrder?) {
        notifyItemChanged(position, order)
    }
}
