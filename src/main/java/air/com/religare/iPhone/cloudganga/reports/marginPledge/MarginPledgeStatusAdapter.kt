/*
 * Shows margin-pledge status rows in a RecyclerView and opens a details dialog when a row is
 * tapped. updateList sorts the incoming items newest entry first and stores them as both the
 * displayed list and the full list. filterList then narrows the displayed list by status and
 * leaves the full list as it is. Entry and closure timestamps are read by the shared parser and
 * reformatted with CgUtils formats. The status text is colored by its value.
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
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Locale

class MarginPledgeStatusAdapter(val context: Context) :
    RecyclerView.Adapter<MarginPledgeStatusViewHolder>() {

    val TAG = MarginPledgeStatusAdapter::class.java.simpleName
    /**
     * Expects timestamps with a numeric zone offset after the seconds, such as "+0530"; strings in
     * any other form fail to parse.
     */
    val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
    /**
     * Holds the rows on screen. After updateList it is the same object as pledgeStatusAllList, and
     * a status filter swaps in a new list.
     */
    private var pledgeStatusList = mutableListOf<PledgeStatusResponse.Datum>()
    var pledgeStatusAllList = mutableListOf<PledgeStatusResponse.Datum>()

    override fun onBindViewHolder(holder: MarginPledgeStatusViewHolder, position: Int) {
        // Any exception here leaves the row's remaining views unbound and only prints the
        // stack trace.
        try {
            val data = pledgeStatusList[position]
            holder.tvScripName.text = data.cSCRIPNAME
            holder.tvPrfNum.text = "PRF NUMBER - " + data.cPRFNUMBER
            holder.tvReqQuantity.text = "REQ QTY: " + data.nREQUESTEDQTY
            holder.tvStatus.text = "QTY : " + data.cSTATUS

            holder.tvDateTime.text = formatEntryDate(data.dENTRYDONEDATE)
            val textView: TextView = holder.tvStatus
            textView.text = data.cSTATUS
            // Matching ignores case, so "Accepted" and "FAILURE" also get the green and failure
            // colors; any other status, or a null one, is shown in black.
            when {
                "IN-PROCESS".equals(data.cSTATUS, ignoreCase = true) -> {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.pending_blue))
                }
                "ACCEPTED".equals(data.cSTATUS, ignoreCase = true) -> {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.app_green))
                }
                "failure".equals(data.cSTATUS, ignoreCase = true) -> {
                    textView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.net_pos_real_unreal_value
                        )
                    )
                }
                else -> {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.black))
                }
            }

            // open dialog

            holder.itemView.setOnClickListener {
                val builder = AlertDialog.Builder(context)
                val binding = DialogPledgeTransactionDetailsBinding.inflate(
                    LayoutInflater.from(context),
                    null,
                    false
                )
                setDataOfTransaction(binding, data)
                val dialogView: View = binding.root
                builder.setView(dialogView)
                // With cancelling turned off, the back button and taps outside do not close the
                // dialog; only tvClose dismisses it.
                builder.setCancelable(false)
                val alertDialog = builder.create()
                binding.tvClose.setOnClickListener {
                    alertDialog.dismiss()
                }
                alertDialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarginPledgeStatusViewHolder {
        return MarginPledgeStatusViewHolder.newInstance(parent)
    }

    private fun setDataOfTransaction(
        binding: DialogPledgeTransactionDetailsBinding,
        data: PledgeStatusResponse.Datum?
    ) {
        binding.tvDateTime.text = formatEntryDate(data?.dENTRYDONEDATE)
        // Requires data to be non-null, otherwise a NullPointerException is thrown.
        binding.tvScripName.text = data!!.cSCRIPNAME?.trim()
        binding.tvScripCode.text = data.cSCRIPCODE?.trim()
        binding.tvRequestedQty.text = data.nREQUESTEDQTY
        binding.tvAcceptedQty.text = data.nACCEPETEDQTY
        binding.tvPrefNum.text = data.cPRFNUMBER

        // When there is no closure date, tvValidUpto keeps the text the layout gives it.
        if (data.dCLOSUREDATE != null) {
            binding.tvValidUpto.text =
                CgUtils.pledgeDateFormat.format(parser.parse(data.dCLOSUREDATE)!!)
        }
        binding.tvDpCode.text = data.cDPCODE?.trim()
        binding.tvDpId.text = data.cDPID?.trim()
        binding.tvStatus.apply {
            text = data.cSTATUS
            setTextColor(ContextCompat.getColor(this@MarginPledgeStatusAdapter.context, R.color.black))
        }
    }

    /**
     * Returns "-" for a null date and also when parsing fails, because runCatching turns the
     * exception into null.
     */
    private fun formatEntryDate(date: String?): String =
        date?.let {
            runCatching { CgUtils.blockDateTimeFormat.format(parser.parse(it)!!) }.getOrNull()
        } ?: "-"

    override fun getItemCount(): Int {
        return pledgeStatusList.size
    }

    fun updateList(list: MutableList<PledgeStatusResponse.Datum>) {
        pledgeStatusList.clear()
        // sortByDate reorders the caller's list in place, and the result is then copied into the
        // displayed list.
        pledgeStatusList.addAll(sortByDate(list))
        this.pledgeStatusAllList = pledgeStatusList
        notifyDataSetChanged()
    }

    private fun sortByDate(list: MutableList<PledgeStatusResponse.Datum>): MutableList<PledgeStatusResponse.Datum> {
        if (list.size > 1) {
            // Compares the raw strings rather than parsed dates, so the order is lexicographic;
            // entries with a null date end up last.
            list.sortByDescending { it.dENTRYDONEDATE }
        }
        return list

    }

    fun filterList(
        selectedStatusType: String
    ) {
        var filterList = mutableListOf<PledgeStatusResponse.Datum>()
        // "all", in any case, shows the full list. Any other value keeps only entries whose status
        // equals it when case is ignored, so "accepted" keeps the "ACCEPTED" rows.
        if (selectedStatusType.equals("all", true)) {
            filterList = pledgeStatusAllList
        } else {
            for (position in pledgeStatusAllList.indices) {
                if (selectedStatusType.equals(pledgeStatusAllList[position].cSTATUS, true))
                    filterList.add(pledgeStatusAllList[position])
            }
        }
        // Swapping in the filtered list leaves pledgeStatusAllList untouched, so a later filter
        // still starts from every entry.
        this.pledgeStatusList = filterList
        notifyDataSetChanged()
    }

}
