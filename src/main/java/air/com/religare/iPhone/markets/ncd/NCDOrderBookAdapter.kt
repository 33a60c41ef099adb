/*
 * Shows NCD order-book entries in a RecyclerView, one row per order, each with a nested list of
 * that order's bids. NCDItemHolder.onBind resets the row, sums the bid amounts, and sets the
 * cancel button's visibility and the status colour from the order status and bid end time.
 * onBindViewHolder then attaches a NCDOrderBookSeriesAdapter for the bids and wires the cancel
 * button to the listener. updateList swaps in a new list and rebinds every row. A cancel tap has
 * no effect until setNCDListener has been called.
 */
package air.com.religare.iPhone.markets.ncd

import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.AdapterNcdOrderBookBinding
import air.com.religare.iPhone.markets.base.BaseViewHolder
import air.com.religare.iPhone.markets.mvvm.model.NCDOrderBookModel
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NCDOrderBookAdapter(val context: Context, var ncdOrderList: List<NCDOrderBookModel.OrderBook>) :
    RecyclerView.Adapter<NCDOrderBookAdapter.NCDItemHolder>() {

        /**
         * Stays null until setNCDListener is called.
         */
        private var callback: NCDCallbackListener? = null

        inner class NCDItemHolder(internal var binding: AdapterNcdOrderBookBinding) :
            BaseViewHolder(binding.root) {

            override fun onBind(position: Int) {
                try {
                    // With an empty list nothing is bound, so the holder keeps whatever it showed
                    // before.
                    if (ncdOrderList.isNotEmpty()) {
                        val data = ncdOrderList[position]
                        // The order is bound and detail-driven views are reset first, so a row
                        // without detail does not keep the previous order's state.
                        binding.ncdOrderData = data
                        binding.btCancelBid.visibility = View.GONE
                        binding.tvTotalBidAmt.text = ""
                        binding.executePendingBindings()
                        // A null order detail throws here, and the outer catch leaves the rest of
                        // the row in its reset state.
                        val orderDetail = data.orderDetail!!
                        // Null amounts count as zero, so bids of 500, null and 1000 give "Total
                        // Bid Amt: 1500".
                        var totalBidAmount = 0
                        for (bid in orderDetail.bids) {
                            totalBidAmount += bid.amount ?: 0
                        }
                        binding.ncdOrderData = data
                        binding.tvTotalBidAmt.text = "Total Bid Amt: $totalBidAmount"
                        binding.executePendingBindings()

                        try {
                            val currentDate = Date()
                            // An end time that does not match this pattern throws ParseException,
                            // which the inner catch swallows. The cancel button then stays hidden
                            // from the reset and the status colour is left unchanged.
                            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS'Z'", Locale.US)
                            // The bid can no longer be cancelled once its end time has passed
                            var isExpired = false
                            // With no end time, isExpired stays false, so a successful order still
                            // offers cancel.
                            if (orderDetail.bidEndDateTime != null) {
                                isExpired =
                                    dateFormat.parse(orderDetail.bidEndDateTime!!)
                                        .compareTo(currentDate) < 0
                            }

                            // The status is compared without regard to case, and a null status
                            // falls into the else branch with the non-success colour.
                            if ("success".equals(orderDetail.status, ignoreCase = true)) {
                                if (isExpired) {
                                    binding.btCancelBid.visibility = View.GONE
                                } else {
                                    binding.btCancelBid.visibility = View.VISIBLE
                                }
                                binding.tvBiddingStatus.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.app_green
                                    )
                                )
                            } else {
                                binding.btCancelBid.visibility = View.GONE
                                binding.tvBiddingStatus.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.net_pos_real_unreal_value
                                    )
                                )

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NCDItemHolder {
        val binding = AdapterNcdOrderBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NCDItemHolder(binding)
    }

    /**
     * onBind runs first, so the row is reset and bound before its nested bid list is replaced.
     */
    override fun onBindViewHolder(holder: NCDItemHolder, position: Int) {
        holder.onBind(position)
        if (ncdOrderList.isNotEmpty()) {
            // A row without detail clears the nested adapter, so a recycled row does not show the
            // previous order's bids.
            if (ncdOrderList[position].orderDetail != null) {
                setUpSeriesAdapter(
                    ncdOrderList[position].orderDetail?.bids!!,
                    holder
                )
            } else {
                holder.binding.rvSeries.adapter = null
            }
        }


        // The lambda captures the position this row was bound with and passes that order's detail
        // to the listener. The button is only visible for successful, unexpired orders that have
        // detail.
        holder.binding.btCancelBid.setOnClickListener {
            if (callback != null)
                callback?.onCancelNCD(ncdOrderList[position].orderDetail!!)
        }
    }

    override fun getItemCount(): Int {
        return ncdOrderList.size
    }

    private fun setUpSeriesAdapter(
        seriesList: List<NCDOrderBookModel.OrderBook.OrderDetail.Bid>,
        holder: NCDItemHolder
    ) {
        // A new nested adapter is built on every bind rather than being reused.
        val adapter = NCDOrderBookSeriesAdapter(seriesList)
        holder.binding.rvSeries.adapter = adapter
        // Recycled holders already carry the divider
        if (holder.binding.rvSeries.itemDecorationCount == 0) {
            holder.binding.rvSeries.addItemDecoration(SimpleDividerItemDecoration(context))
        }
    }

    fun setNCDListener(listener: NCDCallbackListener) {
        callback = listener
    }
    /**
     * Keeps the given list by reference rather than copying it, and notifyDataSetChanged makes
     * every visible row bind again.
     */
    fun updateList(list: List<NCDOrderBookModel.OrderBook>) {
        this.ncdOrderList = list
        notifyDataSetChanged()
    }

    /**
     * Implemented by the screen that hosts the list; it receives the detail of the order whose
     * cancel button was pressed.
     */
    interface NCDCallbackListener {
        fun onCancelNCD(orderDetail: NCDOrderBookModel.OrderBook.OrderDetail)
    }


}
