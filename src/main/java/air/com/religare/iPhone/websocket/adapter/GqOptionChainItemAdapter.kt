/*
 * Shows a full option chain in a RecyclerView, with the call and put for each strike in one
 * GqOptionViewHolder row. Each row is bound with its GQOptionChainMergedData, currentLTP and
 * separate maxOICall and maxOIPut values. Tapping the call half or the put half sends that side's
 * contract fields to a GQOptionChainClickListener. Unlike the call-only adapter, the list here is
 * non-null, so there is no empty check before indexing.
 */
package air.com.religare.iPhone.websocket.adapter

import air.com.religare.iPhone.mvvm.presentation.ui.getquote.optionschain.GQOptionChainClickListener
import air.com.religare.iPhone.websocket.data.GQOptionChainMergedData
import air.com.religare.iPhone.websocket.viewholder.GqOptionViewHolder
import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class GqOptionChainItemAdapter (private val activity: Activity, private var optionChainList: List<GQOptionChainMergedData>, var currentLTP:Float, var maxOICall:Float, var maxOIPut:Float, var optionChainListener:GQOptionChainClickListener): RecyclerView.Adapter<GqOptionViewHolder>() {

    var TAG = GqOptionChainItemAdapter::class.java.simpleName

    /**
     * Binding always runs, and a click listener is set on each half every time the row is bound.
     */
    override fun onBindViewHolder(holder: GqOptionViewHolder, position: Int) {
            // Set Data
            val optionData = optionChainList[position]
            holder.bindData(optionData, currentLTP, maxOICall, maxOIPut)

        holder.adapterGqDataBinding?.llCall?.setOnClickListener {
            // The click looks the item up again at click time, using the position from this bind.
            val callData = optionChainList[position].callData
            // If the strike has no call contract, the tap does nothing. Otherwise each null field
            // is sent as an empty string.
            if(callData != null){
                val idCall = callData.idCall
                val sSecurityDescCall = callData.sSecurityDescCall
                val nStrikePriceCall = callData.nStrikePriceCall
                val sOptionTypeCall = callData.sOptionTypeCall
                val nExpiryDate1Call = callData.nExpiryDate1Call

                optionChainListener.onOptionChainClick(nExpiryDate1Call ?: "", idCall ?: "", sSecurityDescCall ?: "", nStrikePriceCall ?: "", sOptionTypeCall ?: "")
            }
        }
        // The put half works the same as the call half, but reads putData and the fields ending in
        // Put.
        holder.adapterGqDataBinding?.llPut?.setOnClickListener {
            val putData = optionChainList[position].putData
            if(putData != null) {
                val idPut = putData.idPut
                val sSecurityDescPut = putData.sSecurityDescPut
                val nStrikePricePut = putData.nStrikePricePut
                val sOptionTypePut = putData.sOptionTypePut
                val nExpiryDate1Put = putData.nExpiryDate1Put

                optionChainListener.onOptionChainClick(nExpiryDate1Put ?: "", idPut ?: "", sSecurityDescPut ?: "", nStrikePricePut ?: "", sOptionTypePut ?: "")
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GqOptionViewHolder {
        return GqOptionViewHolder.newInstance(parent)
    }


    override fun getItemCount(): Int {
        return optionChainList.size
    }

    /**
     * Stored only; visible rows show the new LTP after their next bind.
     */
    fun updateCurrentLTP(currentLTP: Float) {
        this.currentLTP = currentLTP
    }

    fun updateItem(position: Int, futureDateData: GQOptionChainMergedData) {
        // RecyclerView passes the payload to a bind overload that ignores it, so the row is
        // redrawn from the list's current item.
        notifyItemChanged(position, futureDateData);
    }

    fun updateList(mergedOptionChainList: List<GQOptionChainMergedData>){
        this.optionChainList = mergedOptionChainList
        notifyDataSetChanged()
    }

    /**
     * Both maxima are replaced together without a notify call. They are used only by rows bound
     * after this call.
     */
    fun updateMaxOICall(maxOICall: Float, maxOIPut: Float) {
        this.maxOICall = maxOICall
        this.maxOIPut = maxOIPut
    }
}
