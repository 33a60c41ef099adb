/*
 * Binds a possibly null GQFutureData item to a RecyclerView row through the binding's futureData
 * variable and applies it straight away.
 */
package air.com.religare.iPhone.websocket.viewholder

import air.com.religare.iPhone.databinding.AdapterGqOptionDateBinding
import air.com.religare.iPhone.websocket.data.GQFutureData

import androidx.recyclerview.widget.RecyclerView

class GqOptionDateViewHolder(val binding: AdapterGqOptionDateBinding) :
        RecyclerView.ViewHolder(binding.root) {

    fun bindData(data: GQFutureData?) {
        binding.futureData = data
        // Flushes now so that a reused row does not briefly show the previous item's data.
        binding.executePendingBindings()
    }
}
