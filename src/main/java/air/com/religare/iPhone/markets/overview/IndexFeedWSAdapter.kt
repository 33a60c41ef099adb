/*
 * Shows index quotes in data-bound rows and reports row clicks to an IndexClickInterface. A full
 * bind sets the row's index and passes the LTP stored for that KEY as prevLtp, then stores the
 * current LTP, so the map holds each key's LTP from its latest full bind. A click forwards the
 * item's fields, then refreshes every row with a payload, which only re-evaluates bindings. The
 * public indexFeedList is read by position on each bind and click.
 */
package air.com.religare.iPhone.markets.overview

import air.com.religare.iPhone.cloudganga.login.CgIndices
import air.com.religare.iPhone.databinding.OverviewIndexListDataBinding
import air.com.religare.iPhone.markets.base.BaseViewHolder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class IndexFeedWSAdapter(
    var indexFeedList: ArrayList<CgIndices>,
    private var clickInterface: IndexClickInterface,
) :
    RecyclerView.Adapter<IndexFeedWSAdapter.IndexItemHolder>() {
    // to maintain previous rate
    private val prevIndices = HashMap<String, Double>()

    companion object {
        // Any non-empty payload list takes the partial path below instead of a full rebind.
        private const val REFRESH_PAYLOAD = "refresh"
    }
    override fun onBindViewHolder(holder: IndexItemHolder, position: Int) {
        holder.onBind(position)
        holder.itemView.setOnClickListener {
            // An empty list skips the callback and the refresh.
            if (indexFeedList.size > 0){
                val indicesItem = indexFeedList[position]
                clickInterface.onIndexClicked(position, indicesItem.SID, indicesItem.TN.toString(),indicesItem.DE, indicesItem.KEY)
                // Rows are refreshed with a payload so each stored rate and prevLtp are kept.
                notifyItemRangeChanged(0, itemCount, REFRESH_PAYLOAD)
            }
        }
    }
    override fun onBindViewHolder(holder: IndexItemHolder, position: Int, payloads: MutableList<Any>) {
        // Without payloads the base class calls the two-argument onBindViewHolder, which runs
        // onBind and sets the click listener again.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Re-evaluates binding expressions against the values already set, leaving prevIndices
        // unchanged.
        holder.binding.invalidateAll()
    }

    inner class IndexItemHolder(internal var binding: OverviewIndexListDataBinding) : BaseViewHolder(
        binding.root
    ) {
        override fun onBind(position: Int) {
            if (indexFeedList.isNotEmpty()) {
                val indicesItem = indexFeedList[position]
                binding.index = indicesItem
                // set prevLtp value
                try {
                    val keyString: String = indicesItem.KEY
                    // For example, the first bind of a key with LTP 100 gives prevLtp 0.0 and
                    // stores 100; a later full bind at 101 gives prevLtp 100 and stores 101.
                    val prevIndicesRate = prevIndices[keyString]
                    if (prevIndicesRate != null) {
                        binding.prevLtp = prevIndicesRate
                    } else {
                        binding.prevLtp = 0.0
                    }
                    prevIndices[keyString] = indicesItem.LTP.toDouble()
                } catch (e: Exception) {
                    // If this block throws, the exception is printed and that key's stored rate is
                    // not updated on this bind.
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexItemHolder {
        val binding: OverviewIndexListDataBinding = OverviewIndexListDataBinding.inflate(
            LayoutInflater.from(
                parent.context
            ),
            parent,
            false
        )
        return IndexItemHolder(binding)
    }

    override fun getItemCount(): Int {
        return indexFeedList.size
    }
}
