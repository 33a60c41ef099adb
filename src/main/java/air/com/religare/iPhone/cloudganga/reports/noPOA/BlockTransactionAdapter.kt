/*
 * Shows block transaction records in a RecyclerView, one row per record. updateList replaces the
 * adapter's own list and redraws every row; getItemCount and onBindViewHolder then read that list
 * by position, and onCreateViewHolder builds rows through BlockTransactionViewHolder.newInstance.
 * Binding turns each record into labelled text, a formatted time and a coloured status, with the
 * whole bind wrapped in one try block.
 */
package air.com.religare.iPhone.cloudganga.reports.noPOA

import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.BlockTranactionsModel
import air.com.religare.iPhone.utils.CgUtils
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class BlockTransactionAdapter(context: Context) :
    RecyclerView.Adapter<BlockTransactionViewHolder>() {

    val TAG = BlockTransactionAdapter::class.java.simpleName

    /**
     * Filled only through updateList, so later changes to the caller's list do not reach the rows
     * shown.
     */
    private val blockTransactionsList: MutableList<BlockTranactionsModel.Datum>
    val context: Context

    init {
        blockTransactionsList = ArrayList()
        this.context = context
    }

    override fun onBindViewHolder(holder: BlockTransactionViewHolder, position: Int) {
        try {
            val item = blockTransactionsList[position]

            holder.tvIsinName.text = item.getISINName()
            holder.tvIsin.text = item.getIsin()
            holder.tvDpId.text = "DP CODE: ${item.getDPId()}-${item.getClientID()}"
            holder.tvQty.text = "QTY : ${item.getQuantity()}"
            if (item.getTxnReqId() != null) {
                holder.tvTransactionId.text =
                    ("TRANSACTION ID: ${item.getTxnReqId()}")
            } else {
                holder.tvTransactionId.text =
                    ("TRANSACTION ID: NA")
            }

            // The pattern expects seconds with milliseconds followed by the literal letter Z; text
            // that does not match makes parse throw, and the catch below absorbs it.
            val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            if ((item.getLastUpdatedTime() != null)) {
                holder.tvTransactionTime.text =
                    ((CgUtils.blockDateTimeFormat).format(df.parse(item.getLastUpdatedTime())))
            } else {
                holder.tvTransactionTime.text = ""
            }

            // A null status reads as EXPIRED, only the exact lower-case "success" reads as
            // SUCCESS, and any other value, including "SUCCESS", reads as FAILURE.
            if (item.getStatus() == null) {
                holder.tvStatus.text =
                    ("EXPIRED")
                holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.pending_blue))
                // Remarks visibility is set in every branch because a recycled holder may still
                // show a reason from an earlier row.
                holder.tvRemarks.visibility=View.GONE
            } else if (item.getStatus() == "success")
            {
                holder.tvStatus.text =
                    ("SUCCESS")
                holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.app_green))
                holder.tvRemarks.visibility=View.GONE
            }
            else {
                holder.tvStatus.text =
                    ("FAILURE")
                holder.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.net_pos_real_unreal_value
                    )
                )
                if (!item.getDescription().isNullOrEmpty()) {
                    holder.tvRemarks.visibility = View.VISIBLE
                    holder.tvRemarks.text =
                        ("Reason: " + item.getDescription())
                } else {
                    holder.tvRemarks.visibility = View.GONE
                }

            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockTransactionViewHolder {
        return BlockTransactionViewHolder.newInstance(parent)
    }

    override fun getItemCount(): Int {
        return blockTransactionsList.size
    }

    fun updateList(list: List<BlockTranactionsModel.Datum>) {
        // Clear then addAll keeps the same list instance; notifyDataSetChanged rebinds all rows
        // rather than animating individual changes.
        blockTransactionsList.clear()
        blockTransactionsList.addAll(list)
        notifyDataSetChanged()
    }


}
