/*
 * Shows a list of online pledge status records in a RecyclerView and opens a details dialog when a
 * row is tapped. The list is replaced as a whole through updateList, which then redraws every row.
 * onBindViewHolder fills each row from its Datum and colours the status by its message text. The
 * row and the dialog both format processed times through formatProcessedTime, which returns null
 * instead of throwing when a time cannot be read.
 */
package air.com.religare.iPhone.cloudganga.reports.marginPledge

import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.DialogPledgeTransactionDetailsBinding
import air.com.religare.iPhone.utils.CgUtils
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class MarginPledgeStatusOnlineAdapter(val context: Context): RecyclerView.Adapter<MarginPledgeStatusViewHolder>() {
    val TAG = MarginPledgeStatusOnlineAdapter::class.java.simpleName
    /**
     * Reads the processedTime strings; formatProcessedTime writes the parsed value back out with
     * CgUtils.blockDateTimeFormat.
     */
    val parser = CgUtils.PLEDGE_STATUS_ONLINE_RESPONSE_FORMAT
    /**
     * Private and changed only in updateList, so getItemCount and binding read the same contents.
     */
    private val pledgeStatusList = mutableListOf<PledgeStatusOnlineResponse.Datum>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarginPledgeStatusViewHolder {
        return MarginPledgeStatusViewHolder.newInstance(parent)
    }

    override fun onBindViewHolder(holder: MarginPledgeStatusViewHolder, position: Int) {
        // Any exception while binding is only printed, so the row keeps whatever was set
        // before the failure.
        try {
            val datum = pledgeStatusList[position]

            holder.tvScripName.text = datum.isinNm
            holder.tvPrfNum.text = "PRF NUMBER - ${datum.requestReference}"
            holder.tvReqQuantity.text ="REQ QTY: ${datum.quantity}"

            // With no processed time, or one the parser cannot read, the text is cleared.
            if (datum.processedTime != null) {
                holder.tvDateTime.text = formatProcessedTime(datum.processedTime) ?: ""
            } else {
                holder.tvDateTime.text = ""
            }
            holder.tvStatus.text = datum.pledgeStatusMessage
            // Matching ignores case, so "Accepted" and "ACCEPTED" both turn green. Any other
            // message falls back to black, so a recycled row does not keep an earlier colour.
            if (datum.pledgeStatusMessage.equals("IN-PROCESS", ignoreCase = true)) {
                holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.pending_blue))
            } else if (datum.pledgeStatusMessage.equals("ACCEPTED", ignoreCase = true)) {
                holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.app_green))
            } else if (datum.pledgeStatusMessage.equals("failure", ignoreCase = true)) {
                holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.net_pos_real_unreal_value))
            } else {
                holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
            // Tapping a row shows the transaction details in a dialog
            holder.itemView.setOnClickListener {
                val dialog = AlertDialog.Builder(context)
                val binding = DialogPledgeTransactionDetailsBinding.inflate(LayoutInflater.from(context), null, false)
                // The listener captures this row's datum, so the dialog shows the record that was
                // bound when the listener was set.
                setDataOfTransaction(binding, datum)
                dialog.setView(binding.root)
                // With cancel turned off, the back key and taps outside do not close the dialog;
                // tvClose is the only way out.
                dialog.setCancelable(false)
                val alertDialog = dialog.create()
                binding.tvClose.setOnClickListener { alertDialog.dismiss() }
                alertDialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A missing isinNm or isin is shown as empty. This runs from the click listener, outside the
     * bind's try block.
     */
    private fun setDataOfTransaction(binding: DialogPledgeTransactionDetailsBinding, datum: PledgeStatusOnlineResponse.Datum?) {
        if (datum?.processedTime != null) {
            // Unlike the row, which is left blank, the dialog shows "-" when the time is missing
            // or unreadable.
            binding.tvDateTime.text = formatProcessedTime(datum.processedTime) ?: "-"
        } else {
            binding.tvDateTime.text = "-"
        }
        binding.tvScripName.text = datum?.isinNm?.trim()?.toString()
        binding.tvScripCode.text = datum?.isin?.trim()?.toString()
        binding.tvRequestedQty.text = datum?.quantity
        binding.tvAcceptedQty.text = datum?.acceptedQuantity
        binding.tvPrefNum.text = datum?.transactionRefNo.toString()
        // The valid-until row is hidden for every record shown here.
        binding.llValidUpto.visibility = View.GONE

        binding.tvDpCode.text =  datum?.pledgeDpCode?.trim()?.toString()
        binding.tvDpId.text =  datum?.pledgeDpId?.trim()?.toString()
        binding.tvStatus.text = datum?.pledgeStatusMessage ?: null
        binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.black))
    }

    /**
     * Prints the stack trace and returns null for a null or unparseable time, so each caller
     * chooses its own placeholder.
     */
    private fun formatProcessedTime(time: String?): String? {
        if (time == null) return null
        return try {
            CgUtils.blockDateTimeFormat.format(parser.parse(time))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun getItemCount(): Int {
        return pledgeStatusList.size
    }

    /**
     * Replaces the whole list and redraws all rows; an empty list clears the display.
     */
    fun updateList(list: List<PledgeStatusOnlineResponse.Datum>) {
        pledgeStatusList.clear()
        pledgeStatusList.addAll(list)
        notifyDataSetChanged()
    }
}
