/*
 * Shows SGB order-book entries in a RecyclerView, one card per OrderBook. The adapter holds the
 * list and an optional cancel callback. Each holder reads its row by position, fills the
 * data-binding variable, dims the card once the allotment date has passed, and picks which status,
 * remarks, bid ID and cancel views to show from the order status and bid ID. The cancel button
 * passes that row's OrderBook to the callback, which is read only at click time, so it can be set
 * before or after binding.
 */
package air.com.religare.iPhone.markets.sgb

import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.AdapterSgbOrderBookItemBinding
import air.com.religare.iPhone.markets.base.BaseViewHolder
import air.com.religare.iPhone.markets.data.apiData.SGBOrderBookModel.OrderBook
import air.com.religare.iPhone.utils.CgUtils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.Date
import java.util.Locale

@StabilityInferred(parameters = 0)
class SGBOrderBookAdapter(var sgbOrderList: MutableList<OrderBook>) :
    RecyclerView.Adapter<SGBOrderBookAdapter.SGBItemHolder>() {

    /**
     * Stays null until setCancelListener is called; while null, cancel clicks do nothing.
     */
    private var callback: CancelBIDCallback? = null

    interface CancelBIDCallback {
        fun onCancelSGBID(sgbItem: OrderBook)
    }

    override fun onBindViewHolder(holder: SGBItemHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SGBItemHolder {
        val lBinding = AdapterSgbOrderBookItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return SGBItemHolder(lBinding)
    }

    override fun getItemCount(): Int {
        return sgbOrderList.size
    }

    fun setCancelListener(listener: CancelBIDCallback) {
        this.callback = listener
    }

    /**
     * Keeps the given list itself as the backing list and redraws every row, since no finer change
     * is reported.
     */
    fun updateList(list: MutableList<OrderBook>) {
        sgbOrderList = list
        notifyDataSetChanged()
    }

    inner class SGBItemHolder(internal var binding: AdapterSgbOrderBookItemBinding) :
        BaseViewHolder(binding.root) {
        /**
         * Read when the holder is created, before any dimming sets elevation to 0, so bound rows
         * can get back the layout's own elevation.
         */
        private val defaultElevation = binding.cvActiveIssue.cardElevation

        override fun onBind(position: Int) {
            try {
                if (sgbOrderList != null && sgbOrderList.isNotEmpty()) {

                    val item = sgbOrderList[position]
                    binding.sgbData = item
                    binding.executePendingBindings()

                    // If parsing throws, the catch below hides the cancel button, and the card
                    // keeps whatever dimming and status text it showed before.
                    val allocationDate =
                        CgUtils.PLEDGE_STATUS_ONLINE_RESPONSE_FORMAT.parse(item.allotmentDate)
                    // Dims the card only when today is strictly after the allotment day. On the
                    // allotment day itself, the card stays fully shown.
                    if (CgUtils.getDateWithoutTime(Date())
                            .after(CgUtils.getDateWithoutTime(allocationDate)) == true
                    ) {
                        binding.cvActiveIssue.alpha = 0.4f
                        binding.cvActiveIssue.cardElevation = 0f
                    } else {
                        binding.cvActiveIssue.alpha = 1f
                        binding.cvActiveIssue.cardElevation = defaultElevation
                    }
                    binding.tvAllocationDate.text =
                        "Allotment Date :" + CgUtils.pledgeDateFormat.format(allocationDate)

                    binding.tvSgbStatus.text = item.orderStatus
                    // Resets the colour on every bind because holders are recycled. Otherwise a
                    // red or green colour from an earlier row would carry over; the submitted and
                    // fallback branches rely on this grey.
                    binding.tvSgbStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.tvSgbStatus.context,
                            R.color.dark_gray
                        )
                    )

                    // Branches are checked in order, so the first match wins. For example,
                    // "Submitted" with bidId 123 still shows the cancel button and hides the bid
                    // ID, and "Partially Rejected" matches the rejected branch through its
                    // substring test.
                    if (item.orderStatus.equals("submitted", true)) {
                        binding.tvSgbStatus.visibility = View.VISIBLE
                        binding.btnCancelBid.visibility = View.VISIBLE
                        binding.tvRemarks.visibility = View.GONE
                        binding.tvBidID.visibility = View.GONE

                    } else if (item.orderStatus.contains("rejected", true)) {
                        binding.btnCancelBid.visibility = View.GONE
                        binding.tvRemarks.visibility = View.VISIBLE
                        binding.tvRemarks.text =
                            "Rejection Reason : ${item.remarks.uppercase(Locale.getDefault())}"

                        binding.tvSgbStatus.visibility = View.VISIBLE

                        binding.tvBidID.visibility = View.GONE


                        binding.tvSgbStatus.setTextColor(
                            ContextCompat.getColor(
                                binding.tvSgbStatus.context,
                                R.color.net_pos_real_unreal_value
                            )
                        )
                    } else if (item.bidId != 0) {
                        binding.tvBidID.text = "BID ID - ${item.bidId}"
                        binding.tvBidID.visibility = View.VISIBLE
                        if (item.remarks.isNotEmpty()) {
                            binding.tvRemarks.visibility = View.VISIBLE
                            binding.tvRemarks.text =
                                "BID Status : ${item.remarks.uppercase(Locale.getDefault())}"
                        } else {
                            binding.tvRemarks.visibility = View.GONE
                        }
                        binding.tvSgbStatus.visibility = View.VISIBLE

                        binding.btnCancelBid.visibility = View.GONE
                        binding.tvSgbStatus.setTextColor(
                            ContextCompat.getColor(
                                binding.tvSgbStatus.context,
                                R.color.app_green
                            )
                        )
                    } else {
                        binding.tvSgbStatus.visibility = View.VISIBLE
                        binding.tvRemarks.visibility = View.GONE
                        binding.btnCancelBid.visibility = View.GONE
                        binding.tvBidID.visibility = View.GONE
                    }

                    // The listener is set again on every bind and captures this bind's item, so a
                    // recycled holder cancels the row it now shows.
                    binding.btnCancelBid.setOnClickListener {
                        callback?.onCancelSGBID(item)
                    }
                }
            } catch (e: Exception) {
                // Hides the button and removes its listener, so a row that failed to bind cannot
                // trigger a cancel for a stale item.
                binding.btnCancelBid.visibility = View.GONE
                binding.btnCancelBid.setOnClickListener(null)
                e.printStackTrace()
            }
        }
    }
}
