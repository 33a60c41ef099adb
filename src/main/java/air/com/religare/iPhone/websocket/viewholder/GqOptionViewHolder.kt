/*
 * Shows one full option-chain row covering both sides. newInstance inflates
 * adapter_optionchain_data, and the constructor attaches data binding. bindData sets the merged
 * row and currentLTP, plus separate call and put maxima, on the binding.
 */
package air.com.religare.iPhone.websocket.viewholder

import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.AdapterGqOptionChainBinding
import air.com.religare.iPhone.websocket.data.GQOptionChainMergedData

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

class GqOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Nullable and public; a null binding makes every assignment in bindData a no-op.
     */
    var adapterGqDataBinding: AdapterGqOptionChainBinding? = DataBindingUtil.bind(itemView)


    /**
     * Unlike the single-side holders, optionChainData is non-null here, so callers must supply a
     * row. maxOICall and maxOIPut go to their own binding variables and are not checked or
     * compared.
     */
    fun bindData(optionChainData: GQOptionChainMergedData, currentLTP : Float, maxOICall : Float , maxOIPut : Float) {
        adapterGqDataBinding?.optionChainData = optionChainData
        adapterGqDataBinding?.currentLTP = currentLTP
        adapterGqDataBinding?.maxOICall = maxOICall
        adapterGqDataBinding?.maxOIPut = maxOIPut
    }

    companion object {
        fun newInstance(parent: ViewGroup): GqOptionViewHolder {
            return GqOptionViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_optionchain_data, parent, false)
            )
        }
    }
}
