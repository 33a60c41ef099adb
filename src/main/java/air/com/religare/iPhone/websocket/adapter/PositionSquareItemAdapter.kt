/*
 * Shows PositionData rows, each with a checkbox, and reports single checkbox changes to a
 * PositionSquareListener. Selection lives in each PositionData's isSelected, so it survives view
 * recycling; selectAll and deselectAll set that flag before a full redraw. The caller owns the
 * list: sort reorders it in place, and update swaps it in.
 */
package air.com.religare.iPhone.websocket.adapter

import air.com.religare.iPhone.databinding.AdapterPositionSquareDataBinding
import air.com.religare.iPhone.interfaces.PositionSquareListener
import air.com.religare.iPhone.websocket.data.PositionData
import air.com.religare.iPhone.websocket.viewholder.PositionSquareViewHolder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.Collections

class PositionSquareItemAdapter(private var positionSquareList: List<PositionData>?, var positionListener: PositionSquareListener) :
    RecyclerView.Adapter<PositionSquareViewHolder>() {

    var TAG = PositionSquareItemAdapter::class.java.simpleName


    /**
     * Sort codes for sort. 101 to 108 match the holdings codes, and 111 and 112 pick the
     * RealUnreal comparators.
     */
    companion object {
        val ALPHABETICAL_ASCENDING = 101
        val ALPHABETICAL_DESCENDING = 102
        val ABSOLUTE_CHANGE_ASCENDING = 103
        val ABSOLUTE_CHANGE_DESCENDING = 104
        val PERCENTAGE_CHANGE_ASCENDING = 105
        val PERCENTAGE_CHANGE_DESCENDING = 106
        val LTP_CHANGE_ASCENDING = 107
        val LTP_CHANGE_DESCENDING = 108
        val REAL_UNREAL_ASCENDING = 111
        val REAL_UNREAL_DESCENDING = 112
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PositionSquareViewHolder {
        return PositionSquareViewHolder(AdapterPositionSquareDataBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: PositionSquareViewHolder, position: Int) {
        // Guards against indexing an empty or null list.
        if (positionSquareList.isNullOrEmpty()) return
        val data = positionSquareList!![position]
        holder.bindData(data)

        // Detaches the listener left over from the row this view showed before. Otherwise the
        // isChecked write below would fire it, change that old row's data and call
        // onSingleCheckboxChanged.
        holder.binding.chkPosition.setOnCheckedChangeListener(null)
        holder.binding.chkPosition.isChecked = data.isSelected
        // Writes the new state back to this row's data before telling the listener, so a later
        // rebind shows the same state.
        holder.binding.chkPosition.setOnCheckedChangeListener { _, isSelected ->
            data.isSelected = isSelected
            positionListener.onSingleCheckboxChanged(data)
        }
    }

    override fun getItemCount(): Int {
        return positionSquareList?.size ?: 0
    }

    /**
     * Clears every row's selection and redraws. The listener is not called, because each rebind
     * detaches it before setting the checkbox.
     */
    fun deselectAll() {
        positionSquareList?.forEach { data ->
            data.isSelected = false
        }
        notifyDataSetChanged()
    }

    /**
     * Same as deselectAll but marks every row selected, again without calling the listener.
     */
    fun selectAll() {
        positionSquareList?.forEach { data ->
            data.isSelected = true
        }
        notifyDataSetChanged()
    }

    /**
     * Sorts positionList in place and does not refresh the view. The list must be mutable at
     * runtime; a null list or an unhandled code, such as 109, changes nothing.
     */
    fun sort(sortType: Int, positionList: List<PositionData>?) {

        if (sortType == ALPHABETICAL_ASCENDING) {
            positionList?.let { Collections.sort(it, PositionData.wsAlphabeticComparatorAscending) }
        } else if (sortType == ALPHABETICAL_DESCENDING) {
            positionList?.let { Collections.sort(it, PositionData.wsAlphabeticComparatorDescending) }
        } else if (sortType == ABSOLUTE_CHANGE_ASCENDING) {
            positionList?.let { Collections.sort(it, PositionData.wsAbsoluteChangeComparatorAscending) }
        } else if (sortType == ABSOLUTE_CHANGE_DESCENDING) {
            positionList?.let { Collections.sort(it, PositionData.wsAbsoluteChangeComparatorDescending) }
        } else if (sortType == PERCENTAGE_CHANGE_ASCENDING) {
            positionList?.let { Collections.sort(it, PositionData.wsAbsolutePerChangeComparatorAscending) }
        } else if (sortType == PERCENTAGE_CHANGE_DESCENDING) {
            positionList?.let { Collections.sort(it, PositionData.wsAbsolutePerChangeComparatorDescending) }
        } else if (sortType == LTP_CHANGE_ASCENDING) {
            positionList?.let { Collections.sort(it, PositionData.wsLtpChangeComparatorAscending) }
        } else if (sortType == LTP_CHANGE_DESCENDING) {
            positionList?.let { Collections.sort(it, PositionData.wsLtpChangeComparatorDescending) }
        } else if (sortType == REAL_UNREAL_ASCENDING) {
           positionList?.let { Collections.sort(it, PositionData.wsRealUnrealChangeComparatorAscending) }
        } else if (sortType == REAL_UNREAL_DESCENDING) {
            positionList?.let { Collections.sort(it, PositionData.wsRealUnrealChangeComparatorDescending) }
        }
    }

    /**
     * A null argument keeps the current list; otherwise the new list is kept by reference and
     * every row rebinds.
     */
    fun update(positionSquareList: List<PositionData>?) {
        positionSquareList?.let {
            this.positionSquareList = positionSquareList
            notifyDataSetChanged()
        }
    }

    /**
     * With no payload-aware bind, the row rebinds from positionSquareList[position]; squareOffData
     * does not replace that entry.
     */
    fun updateItem(position: Int, squareOffData: PositionData) {
        notifyItemChanged(position, squareOffData)
    }
}
