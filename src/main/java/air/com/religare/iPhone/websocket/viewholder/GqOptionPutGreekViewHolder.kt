/*
 * Shows one option-chain row of put-side Greek data. newInstance inflates
 * adapter_put_geeks_option_chain, and the constructor attaches data binding. bindData hands the
 * merged row, currentLTP and maxOI to the binding's optionChainPutGeekData, currentLTP and
 * maxOIPut variables.
 */
package air.com.religare.iPhone.websocket.viewholder

import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.AdapterGqOptionChainPutGeekBinding
import air.com.religare.iPhone.websocket.data.GQOptionChainMergedData

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

class GqOptionPutGreekViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Public and nullable; because each access uses a safe call, a null binding makes bindData do
     * nothing.
     */
    var adapterGqDataBinding: AdapterGqOptionChainPutGeekBinding? = DataBindingUtil.bind(itemView)


    /**
     * maxOI is stored as maxOIPut without any check, so zero or negative values reach the layout
     * unchanged; a null data item is passed through as null.
     */
    fun bindData(data: GQOptionChainMergedData?, currentLTP : Float , maxOI : Float) {
        adapterGqDataBinding?.optionChainPutGeekData = data
        adapterGqDataBinding?.currentLTP = currentLTP
        adapterGqDataBinding?.maxOIPut = maxOI
    }

    companion object {
        fun newInstance(parent: ViewGroup): GqOptionPutGreekViewHolder {
            return GqOptionPutGreekViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_put_geeks_option_chain, parent, false)
            )
        }
    }
}
