/*
 * Backs one position row through its generated binding. bindData sets the PositionData, which may
 * be null, and executes pending bindings at once, so the row shows the new values before the next
 * frame.
 */
package air.com.religare.iPhone.websocket.viewholder

import air.com.religare.iPhone.databinding.AdapterPositionSquareDataBinding
import air.com.religare.iPhone.websocket.data.PositionData

import androidx.recyclerview.widget.RecyclerView

class PositionSquareViewHolder(val binding: AdapterPositionSquareDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(data: PositionData?) {
        binding.netPositionSquare = data
        binding.executePendingBindings()
    }

}
