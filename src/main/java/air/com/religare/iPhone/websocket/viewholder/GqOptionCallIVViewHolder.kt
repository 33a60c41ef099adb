/*
 * Shows one option-chain row of call-side IV data. newInstance inflates
 * adapter_call_iv_option_chain, and the constructor attaches data binding. bindData puts the
 * merged row, currentLTP and maxOI into the binding's optionChainCallData, currentLTP and
 * maxOICall variables.
 */
package air.com.religare.iPhone.websocket.viewholder

import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.AdapterGqOptionChainCallBinding
import air.com.religare.iPhone.websocket.data.GQOptionChainMergedData

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

class GqOptionCallIVViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Nullable and public; the safe calls in bindData skip every assignment when the binding is
     * null.
     */
    var adapterGqDataBinding: AdapterGqOptionChainCallBinding? = DataBindingUtil.bind(itemView)


    /**
     * The values are not flushed with executePendingBindings, and maxOI is forwarded without
     * checks, so a zero value goes straight to the layout.
     */
    fun bindData(data: GQOptionChainMergedData?, currentLTP : Float, maxOI : Float) {
        adapterGqDataBinding?.optionChainCallData = data
        adapterGqDataBinding?.currentLTP = currentLTP
        adapterGqDataBinding?.maxOICall = maxOI
    }

    companion object {
        fun newInstance(parent: ViewGroup): GqOptionCallIVViewHolder {
            return GqOptionCallIVViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_call_iv_option_chain, parent, false)
            )
        }
    }
}
