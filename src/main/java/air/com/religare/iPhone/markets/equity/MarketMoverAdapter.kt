/*
 * Shows market-mover rows in a RecyclerView, adding a labelled extra figure to each row that
 * depends on selectedMoverType. update replaces the list and the type together and redraws every
 * row, so onBindViewHolder always reads them as a matching pair. Each ViewHolder binds its row
 * object to the layout in onBind. Its click handler splits the row's KEY into segment and token
 * ids and opens GetQuoteParentFragment through MainActivity.
 */
package air.com.religare.iPhone.markets.equity

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.databinding.AdapterMarketMoverBinding
import air.com.religare.iPhone.markets.base.BaseViewHolder
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.GetQuoteParentFragment
import air.com.religare.iPhone.utils.CgUtils

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
class MarketMoverAdapter(var scrips: List<MarketMoverResponse.Data>, var selectedMoverType: Int) :
    RecyclerView.Adapter<MarketMoverAdapter.ViewHolder>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // onBind sets the data-binding variable first; the branches below only show, label and
        // fill the two extra views.
        holder.onBind(position)

        val data = scrips[position]
        if (selectedMoverType == 5) {
            holder.databinding.typeVolVal.visibility = View.VISIBLE
            holder.databinding.volVal.visibility = View.VISIBLE
            holder.databinding.typeVolVal.text = "High"
            holder.databinding.volVal.text = CgUtils.getDecimalFormattedValue(data._52WeekHigh)
        } else if (selectedMoverType == 6) {
            holder.databinding.typeVolVal.visibility = View.VISIBLE
            holder.databinding.volVal.visibility = View.VISIBLE
            holder.databinding.typeVolVal.text = "Low"
            holder.databinding.volVal.text = CgUtils.getDecimalFormattedValue(data._52WeekLow)
        } else if (selectedMoverType == 3) {
            holder.databinding.typeVolVal.visibility = View.VISIBLE
            holder.databinding.volVal.visibility = View.VISIBLE
            holder.databinding.typeVolVal.text = "Value"
            holder.databinding.volVal.text = CgUtils.showValueInCr(data.valTraded)
        } else if (selectedMoverType == 4) {
            holder.databinding.typeVolVal.visibility = View.VISIBLE
            holder.databinding.volVal.visibility = View.VISIBLE
            holder.databinding.typeVolVal.text = "Volume"
            // volTraded is divided by 10,000,000 before formatting, e.g. 25,000,000 becomes 2.5,
            // and a null volume is passed as 0.0.
            holder.databinding.volVal.text =
                CgUtils.showValueInCr(data.volTraded?.div(10000000) ?: 0.0)
        } else {
            // Hiding is needed because holders are recycled: a row last bound under types 3 to 6
            // would otherwise keep showing the old label and value.
            holder.databinding.typeVolVal.visibility = View.GONE
            holder.databinding.volVal.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterMarketMoverBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return scrips.size
    }

    /**
     * The list and the type must change together, since the bind branches pick which field to show
     * from the type; notifyDataSetChanged rebinds every visible row.
     */
    fun update(list: List<MarketMoverResponse.Data>, selectedMoverType: Int) {
        scrips = list
        this.selectedMoverType = selectedMoverType
        notifyDataSetChanged()
    }

    inner class ViewHolder(internal var databinding: AdapterMarketMoverBinding) :
        BaseViewHolder(databinding.root) {

        init {
            // The row is looked up by absoluteAdapterPosition at click time, so a click after
            // update reads the current list rather than the one present when the holder was
            // created.
            databinding.root.setOnClickListener {
                // Any failure, such as a null KEY, a KEY with no dash, a position outside the list
                // or a context that is not MainActivity, is caught and printed, so the click then
                // does nothing.
                try {
                    val data = scrips[absoluteAdapterPosition]
                    CgUtils.showLog("MarketMover", data.KEY + " " + absoluteAdapterPosition)
                    val split = data.KEY!!.split("-")
                    val segmentId = split[0]
                    val tokenNo = split[1]
                    // KEY is read as segment-token, e.g. "1-2885" gives segment "1" and token
                    // "2885"; navigation happens only when both parts are digits, otherwise the
                    // click is silently ignored.
                    if (TextUtils.isDigitsOnly(segmentId) && TextUtils.isDigitsOnly(tokenNo)) {
                        val args = Bundle()
                        args.putString(CgUtils.SEGMENT_ID, segmentId)
                        args.putString(CgUtils.TOKEN_NO, tokenNo)
                        args.putString("SCRIP_NAME", data.symbol)
                        args.putString(CgUtils.SYMBOL, data.symbol)
                        args.putString("from", "MARKET DERIVATIVE")

                        CgUtils.isNavigationPlaceOrderCall = true
                        val fragment = GetQuoteParentFragment.newInstance(args)
                        (databinding.root.context as MainActivity).switchContent(
                            fragment, "GetQuoteParentFragment", true
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onBind(position: Int) {
            // Skips binding when the list is empty rather than indexing into it.
            if (scrips.isNotEmpty()) {
                val data = scrips[position]
                databinding.scripData = data
            }
        }
    }
}
