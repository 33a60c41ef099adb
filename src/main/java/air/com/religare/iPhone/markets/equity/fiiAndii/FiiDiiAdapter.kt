/*
 * Shows a list of FiiDiiEquityModel.Data rows. Each row's data-binding layout is inflated in
 * onCreateViewHolder and filled by the holder's onBind from the adapter's current list. updateList
 * swaps in a new list and redraws every row.
 */
package air.com.religare.iPhone.markets.equity.fiiAndii

import air.com.religare.iPhone.databinding.AdapterFiiDiiBinding
import air.com.religare.iPhone.markets.base.BaseViewHolder
import air.com.religare.iPhone.markets.data.apiData.FiiDiiEquityModel
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class FiiDiiAdapter(var fiiDiiList: List<FiiDiiEquityModel.Data>) :
    RecyclerView.Adapter<FiiDiiAdapter.FiiDiiHolder>() {
    override fun onBindViewHolder(holder: FiiDiiHolder, position: Int) {
        holder.onBind(position)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FiiDiiHolder {
        val binding: AdapterFiiDiiBinding =
            AdapterFiiDiiBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return FiiDiiHolder(binding)
    }

    override fun getItemCount(): Int = fiiDiiList.size

    /**
     * It is an inner class so the holder reads fiiDiiList at bind time, which picks up any list
     * set by updateList.
     */
    inner class FiiDiiHolder(internal var binding: AdapterFiiDiiBinding) :
        BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            if (fiiDiiList.isNotEmpty()) {
                binding.setFiiDiiData(fiiDiiList[position])
                // Applies the binding now rather than on the next frame, so a recycled row does
                // not briefly show the previous item.
                binding.executePendingBindings()
            }
        }
    }

    fun updateList(list: List<FiiDiiEquityModel.Data>){
        this.fiiDiiList=list
        notifyDataSetChanged()
    }
}
