/*
 * Shows bulk and block deal rows in a RecyclerView through data binding, one row per entry in
 * dealsList. The list is swapped out whole by updateList, and notifyDataSetChanged then rebinds
 * every visible row. Holders are inner, so each bind reads whatever list the adapter holds at that
 * moment.
 */
package air.com.religare.iPhone.markets.equity.bulkblockdeal

import air.com.religare.iPhone.databinding.AdapterBulkBlockDealsBinding
import air.com.religare.iPhone.markets.base.BaseViewHolder
import air.com.religare.iPhone.markets.data.apiData.BulkBlockModel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class BulkBlockAdapter(

    var dealsList: List<BulkBlockModel.BulkBlockData>
) : RecyclerView.Adapter<BulkBlockAdapter.BulkBlockHolder>() {

    override fun onBindViewHolder(holder: BulkBlockHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulkBlockHolder {
        val binding = AdapterBulkBlockDealsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BulkBlockHolder(binding)
    }

    override fun getItemCount(): Int {
        return dealsList.size
    }

    /**
     * Replaces the reference instead of copying, so a caller's later changes to the same list
     * object show up on the next rebind.
     */
    fun updateList(list: List<BulkBlockModel.BulkBlockData>) {
        dealsList = list
        notifyDataSetChanged()
    }

    inner class BulkBlockHolder(internal var binding: AdapterBulkBlockDealsBinding) : BaseViewHolder(binding.root) {

        override fun onBind(position: Int) {
            // executePendingBindings applies the new row value at once rather than on the next
            // frame, so a recycled row never briefly shows the previous item's values.
            if (dealsList.isNotEmpty()) {
                binding.deals = dealsList[position]
                binding.executePendingBindings()
            }
        }
    }
}
