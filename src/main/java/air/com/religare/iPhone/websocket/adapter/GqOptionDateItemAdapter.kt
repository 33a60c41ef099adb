/*
 * Shows a selectable list of option-chain dates, highlighting one row and reporting taps to
 * OcDateListener along with the fixed callPutFlag. The highlighted row is tracked by
 * selectedPosition, which starts at 0. It is set either by a tap or by the caller through
 * updateDataList. Binding paints the matching row green with white text and every other row
 * grey-bordered with dark grey text.
 */
package air.com.religare.iPhone.websocket.adapter

import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.AdapterGqOptionDateBinding
import air.com.religare.iPhone.interfaces.OcDateListener
import air.com.religare.iPhone.websocket.data.GQFutureData
import air.com.religare.iPhone.websocket.viewholder.GqOptionDateViewHolder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import unnamed.OptionChainFlag

class GqOptionDateItemAdapter(private var optionChainDateList: List<GQFutureData>?,
                              var oCDateListener: OcDateListener,
                              var callPutFlag: OptionChainFlag) :
    RecyclerView.Adapter<GqOptionDateViewHolder>() {
    var TAG = GqOptionDateItemAdapter::class.java.simpleName

    /**
     * Index of the highlighted row; it is not checked against the list size, so a value outside it
     * leaves no row highlighted.
     */
    private var selectedPosition = 0 // Track the selected position

    override fun onBindViewHolder(holder: GqOptionDateViewHolder, position: Int) {
        if (optionChainDateList?.isNotEmpty() == true) {
            val data = optionChainDateList!![position]
            holder.bindData(data)

            // Set the text color and background based on the selected state
            if (position == selectedPosition) {
                holder.binding.tvDate.setTextColor(
                    ContextCompat.getColor(holder.itemView.context, R.color.white)
                )
                holder.itemView.setBackgroundResource(R.drawable.rounded_button_background_green) // Selected background
            } else {
                holder.binding.tvDate.setTextColor(
                    ContextCompat.getColor(holder.itemView.context, R.color.dark_gray)
                )
                holder.itemView.setBackgroundResource(R.drawable.rounded_grey_border) // Default background
            }

            // Set click listener on the item
            holder.itemView.setOnClickListener {
                oCDateListener.let {


                    // The listener is told before the highlight moves, and gets the data captured
                    // at bind time plus this adapter's callPutFlag.
                    it.oCDateButtonClick(data, callPutFlag)
                    // Update selected position UI
                    val previousSelectedPosition = selectedPosition
                    // bindingAdapterPosition is read at click time rather than using the bound
                    // position. Example: with row 0 selected, tapping row 3 rebinds rows 0 and 3,
                    // turning 0 grey and 3 green.
                    selectedPosition = holder.bindingAdapterPosition

                    // Notify changes for both previous and newly selected items
                    notifyItemChanged(previousSelectedPosition)
                    notifyItemChanged(selectedPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GqOptionDateViewHolder {
        val binding = AdapterGqOptionDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GqOptionDateViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return optionChainDateList?.size ?: 0
    }

    /**
     * Lets the caller choose which date starts highlighted; the full rebind repaints every row
     * against the new index.
     */
    fun updateDataList(futureDateList: List<GQFutureData>, selectedPosition: Int) {
        optionChainDateList = futureDateList
        this.selectedPosition = selectedPosition // Set selected position
        notifyDataSetChanged()
    }
}
