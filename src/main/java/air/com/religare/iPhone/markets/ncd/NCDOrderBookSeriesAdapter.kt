/*
 * Shows each bid of an NCD order book entry as one RecyclerView row through a data-binding layout.
 * onCreateViewHolder inflates the row binding, and onBindViewHolder hands the position to the
 * holder, which sets that bid as the layout variable.
 */
package air.com.religare.iPhone.markets.ncd

import air.com.religare.iPhone.databinding.AdapterNcdOrderbookSeriesBinding
import air.com.religare.iPhone.markets.base.BaseViewHolder
import air.com.religare.iPhone.markets.mvvm.model.NCDOrderBookModel
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class NCDOrderBookSeriesAdapter(var ncdOrderSeriesList: List<NCDOrderBookModel.OrderBook.OrderDetail.Bid>) : RecyclerView.Adapter<NCDOrderBookSeriesAdapter.NCDItemHolder>() {

    override fun onBindViewHolder(holder: NCDItemHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NCDItemHolder {
        val binding = AdapterNcdOrderbookSeriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NCDItemHolder(binding)
    }

    /**
     * Declared inner so onBind can read the adapter's current ncdOrderSeriesList.
     */
    inner class NCDItemHolder(internal var binding: AdapterNcdOrderbookSeriesBinding) : BaseViewHolder(binding.root) {

        override fun onBind(position: Int) {
            try {
                ncdOrderSeriesList?.let {
                    if (it.isNotEmpty()) {
                        val series = it[position]
                        binding.ncdOrderBookSeries = series
                        // Applies the bound values now rather than on the next frame, so the row
                        // holds this bid before RecyclerView measures it.
                        binding.executePendingBindings()
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun getItemCount() = ncdOrderSeriesList.size

}
