/*
 * Shows one option-chain row of call-side Greek data. newInstance inflates
 * adapter_call_geeks_option_chain, and the constructor attaches data binding to it. bindData hands
 * the merged row, currentLTP and maxOI to the binding's optionChainCallGeekData, currentLTP and
 * maxOICall variables.
 */
package air.com.religare.iPhone.websocket.viewholder

import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.AdapterGqOptionChainCallGeekBinding
import air.com.religare.iPhone.websocket.data.GQOptionChainMergedData

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

class GqOptionCallGreekViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Public and nullable; because each access uses a safe call, a null binding makes bindData do
     * nothing.
     */
    var adapterGqDataBinding: AdapterGqOptionChainCallGeekBinding? = DataBindingUtil.bind(itemView)


    /**
     * Nothing here checks maxOI, so zero or negative values reach the layout's expressions
     * unchanged; a null data item is passed through as null.
     */
    fun bindData(data: GQOptionChainMergedData?, currentLTP : Float, maxOI : Float) {
        adapterGqDataBinding?.optionChainCallGeekData = data
        adapterGqDataBinding?.currentLTP = currentLTP
        adapterGqDataBinding?.maxOICall = maxOI
    }

    companion object {
        fun newInstance(parent: ViewGroup): GqOptionCallGreekViewHolder {
            return GqOptionCallGreekViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_call_geeks_option_chain, parent, false)
            )
        }
    }
}
