/*
 * Lists the bids of an NCD place-order request, one RecyclerView row each, through a data-binding
 * layout. onCreateViewHolder inflates the row, and onBindViewHolder passes the position to the
 * inner holder, which sets that bid as the layout variable.
 */
package air.com.religare.iPhone.markets.ncd

import air.com.religare.iPhone.databinding.AdapterNcdOrderConfirmSeriesBinding
import air.com.religare.iPhone.markets.base.BaseViewHolder
import air.com.religare.iPhone.markets.mvvm.model.NCDPlaceOrderModel
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class NCDOrderConfirmSeriesAdapter(var ncdOrderSeriesList: List<NCDPlaceOrderModel.Request.Bid>) : RecyclerView.Adapter<NCDOrderConfirmSeriesAdapter.NCDItemHolder>() {

    override fun onBindViewHolder(holder: NCDItemHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NCDItemHolder {
        val binding = AdapterNcdOrderConfirmSeriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NCDItemHolder(binding)
    }

    inner class NCDItemHolder(internal var binding: AdapterNcdOrderConfirmSeriesBinding) : BaseViewHolder(binding.root) {

        override fun onBind(position: Int) {
            try {
                ncdOrderSeriesList?.let {
                    if (it.isNotEmpty()) {
                        val series = it[position]
                        binding.ncdOrderBookSeries = series
                        // Forces the binding to apply now, so the row shows this bid before
                        // RecyclerView lays it out, not a recycled row's values.
                        binding.executePendingBindings()
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * An empty list gives zero rows, so onBind is not called for it.
     */
    override fun getItemCount() = ncdOrderSeriesList.size

}
