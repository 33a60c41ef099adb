/*
 * Shows HoldingData rows in a RecyclerView and reports a tapped row's ISIN to a HoldingListener.
 * The caller owns the list: sort reorders it in place, updateData hands it over and redraws every
 * row, and updateItem redraws one row from whatever the list holds at that index.
 */
package air.com.religare.iPhone.websocket.adapter

import air.com.religare.iPhone.reports.holdings.HoldingListener
import air.com.religare.iPhone.websocket.data.HoldingData
import air.com.religare.iPhone.websocket.viewholder.HoldingGroupViewHolder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.Collections

/**
 * holdingDataList is kept by reference and may be null, which shows zero rows; a null
 * holdingListener makes taps do nothing.
 */
class HoldingItemAdapter(private var holdingDataList: List<HoldingData>?, var holdingListener: HoldingListener?) :
    RecyclerView.Adapter<HoldingGroupViewHolder>() {
    private val TAG = HoldingItemAdapter::class.java.simpleName

    /**
     * Sort codes for sort; any other value leaves the list unchanged.
     */
    companion object {
        const val ALPHABETICAL_ASCENDING = 101
        const val ALPHABETICAL_DESCENDING = 102
        const val ABSOLUTE_CHANGE_ASCENDING = 103
        const val ABSOLUTE_CHANGE_DESCENDING = 104
        const val PERCENTAGE_CHANGE_ASCENDING = 105
        const val PERCENTAGE_CHANGE_DESCENDING = 106
        const val LTP_CHANGE_ASCENDING = 107
        const val LTP_CHANGE_DESCENDING = 108
        const val CMV_CHANGE_ASCENDING = 109
        const val CMV_CHANGE_DESCENDING = 110
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HoldingGroupViewHolder {
        return HoldingGroupViewHolder.newInstance(parent)
    }

    override fun onBindViewHolder(holder: HoldingGroupViewHolder, position: Int) {
        // Guards against indexing an empty or null list.
        if (holdingDataList.isNullOrEmpty()) return
        val data = holdingDataList!![position]

        holder.bindData(data)

        // The listener is reset on every bind so a recycled view reports the ISIN of the row it
        // now shows.
        holder.itemView.setOnClickListener {
            holdingListener?.openHoldingBottomSheet(data.ISIN)
        }
    }

    override fun getItemCount(): Int {
        return holdingDataList?.size ?: 0
    }

    /**
     * Sorts mArrayList in place and does not refresh the view, so the caller must pass the list to
     * updateData afterwards. The list must be mutable at runtime, and a null list is ignored.
     */
    fun sort(sortType: Int, mArrayList: List<HoldingData>?) {

        when (sortType) {
            ALPHABETICAL_ASCENDING -> mArrayList?.let { Collections.sort(it, HoldingData.wsAlphabeticComparatorAscending) }
            ALPHABETICAL_DESCENDING -> mArrayList?.let { Collections.sort(it, HoldingData.wsAlphabeticComparatorDescending) }
            ABSOLUTE_CHANGE_ASCENDING -> mArrayList?.let { Collections.sort(it, HoldingData.wsAbsoluteChangeComparatorAscending) }
            ABSOLUTE_CHANGE_DESCENDING -> mArrayList?.let { Collections.sort(it, HoldingData.wsAbsoluteChangeComparatorDescending) }
            PERCENTAGE_CHANGE_ASCENDING -> mArrayList?.let { Collections.sort(it, HoldingData.wsAbsolutePerChangeComparatorAscending) }
            PERCENTAGE_CHANGE_DESCENDING -> mArrayList?.let { Collections.sort(it, HoldingData.wsAbsolutePerChangeComparatorDescending) }
            LTP_CHANGE_ASCENDING -> mArrayList?.let { Collections.sort(it, HoldingData.wsLtpChangeComparatorAscending) }
            LTP_CHANGE_DESCENDING -> mArrayList?.let { Collections.sort(it, HoldingData.wsLtpChangeComparatorDescending) }
            CMV_CHANGE_ASCENDING -> mArrayList?.let { Collections.sort(it, HoldingData.wsMktValueChangeComparatorAscending) }
            CMV_CHANGE_DESCENDING -> mArrayList?.let { Collections.sort(it, HoldingData.wsMktValueChangeComparatorDescending) }
        }
    }

    /**
     * A null argument keeps the current list; otherwise the new list replaces it and every row
     * rebinds.
     */
    fun updateData(positionList: List<HoldingData>?) {
        positionList?.let {
            this.holdingDataList = positionList
            notifyDataSetChanged()
        }
    }

    /**
     * With no payload-aware bind, the row rebinds from holdingDataList[position], so that entry
     * must already hold the new values; data does not replace it.
     */
    fun updateItem(position: Int, data: HoldingData?) {
        notifyItemChanged(position, data)
    }

}
