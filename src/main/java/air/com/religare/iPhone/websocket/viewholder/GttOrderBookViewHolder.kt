/*
 * Binds a possibly null CgOrder to a RecyclerView row through the binding's orderData variable and
 * applies it at once.
 */
package air.com.religare.iPhone.websocket.viewholder

import air.com.religare.iPhone.cloudganga.reports.order.CgOrder
import air.com.religare.iPhone.databinding.GttOrderDataBinding

import androidx.recyclerview.widget.RecyclerView

class GttOrderBookViewHolder(val binding: GttOrderDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

    fun bindData(order: CgOrder?) {
        binding.orderData = order
        // Applies the binding immediately, so a recycled row never shows the previous order.
        binding.executePendingBindings()
    }
}
