/*
 * Binds a possibly null PositionData item to a RecyclerView row through the binding's netPos
 * variable and refreshes the views at once.
 */
package air.com.religare.iPhone.websocket.viewholder

import air.com.religare.iPhone.databinding.AdapterPositionSquareDiaDataBinding
import air.com.religare.iPhone.websocket.data.PositionData

import androidx.recyclerview.widget.RecyclerView

class DialogPositionSquareViewHolder(val binding: AdapterPositionSquareDiaDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

    fun bindData(data : PositionData?) {
        binding.netPos = data
        // Applies the binding now rather than on the next frame, so a recycled row never briefly
        // shows the previous item's values.
        binding.executePendingBindings()
    }
}
