/*
 * Shows a list of market-mover scrips, binding each row's data through data binding and opening
 * that scrip's quote screen when a row is tapped. RecyclerView calls onCreateViewHolder to inflate
 * a row and onBindViewHolder to fill it, and each holder reads the adapter's shared scrips list.
 * update swaps in a new list and redraws every row. The row click handler splits the scrip KEY
 * into segment and token, and navigates only when both parts are digits.
 */
package air.com.religare.iPhone.markets.equity.heatmap

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.databinding.AdapterHeatMapItemBinding
import air.com.religare.iPhone.markets.base.BaseViewHolder
import air.com.religare.iPhone.markets.equity.MarketMoverResponse
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.GetQuoteParentFragment
import air.com.religare.iPhone.utils.CgUtils

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
class HeatMapListAdapter(
    var scrips: @ParameterName(name = "scrips") MutableList<MarketMoverResponse.Data>,
    var selectedMoverType: @ParameterName(name = "selectedMoverType") Int
) : RecyclerView.Adapter<HeatMapListAdapter.ViewHolder>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val databinding = AdapterHeatMapItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(databinding)
    }

    override fun getItemCount(): Int {
        return scrips.size
    }

    /**
     * Replaces the list reference itself rather than copying it, so later changes the caller makes
     * to that list show up in this adapter.
     */
    fun update(list: MutableList<MarketMoverResponse.Data>, selectedMoverType: Int) {
        this.scrips = list
        this.selectedMoverType = selectedMoverType
        // Redraws every row, because no finer change information is available.
        notifyDataSetChanged()
    }

    inner class ViewHolder(internal var databinding: AdapterHeatMapItemBinding) :
        BaseViewHolder(databinding.root) {

        init {
            // Each holder keeps a single listener and reads its row when tapped, so a recycled
            // holder always opens the scrip it currently shows.
            databinding.root.setOnClickListener {
                try {
                    val get: MarketMoverResponse.Data =
                        scrips.get(absoluteAdapterPosition)

                    CgUtils.showLog("MarketMover", get.KEY + " " + absoluteAdapterPosition)
                    // KEY holds the segment id and token number joined by "-"
                    val segTok =
                        get.KEY!!.split("-")
                    // For example, KEY "1-22" gives segId "1" and tokenNo "22"; a KEY with no "-"
                    // throws at the next line and the catch below absorbs it, so nothing opens.
                    val segId = segTok[0]
                    val tokenNo = segTok[1]
                    val symbol = get.symbol
                    if (TextUtils.isDigitsOnly(segId)
                        && TextUtils.isDigitsOnly(tokenNo)
                    ) {
                        val bundle = Bundle()
                        bundle.putString(CgUtils.SEGMENT_ID, segId)
                        bundle.putString(CgUtils.TOKEN_NO, tokenNo)
                        bundle.putString("SCRIP_NAME", symbol)
                        bundle.putString(CgUtils.SYMBOL, symbol)
                        bundle.putString("from", "MARKET DERIVATIVE")

                        // The root's context is cast to MainActivity, so these rows must be hosted
                        // in that activity; any other host makes the cast throw, which the catch
                        // turns into a logged stack trace.
                        CgUtils.isNavigationPlaceOrderCall = true
                        (databinding.root.context as MainActivity).handleMarketSwitchContent(
                            GetQuoteParentFragment.Companion.newInstance(bundle),
                            "GetQuoteParentFragment",
                            true
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

        override fun onBind(position: Int) {
            // Returns before indexing so an empty list never causes an out-of-range get.
            if (scrips.isEmpty()) return
            val scripData = scrips.get(position)
            databinding.scripData = scripData
        }

    }
}
