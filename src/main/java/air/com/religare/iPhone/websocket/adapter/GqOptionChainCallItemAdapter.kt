/*
 * Shows the call side of an option chain in a RecyclerView using one of two row layouts, chosen
 * for the whole list by callGreek. Each row is bound with its GQOptionChainMergedData, currentLTP
 * and maxOICall. A tap on the row's IV or Greeks layout sends the call contract's expiry, id,
 * description, strike and option type to a GQOptionChainClickListener. updateList swaps the data
 * and redraws. updateCurrentLTP and updateMaxOICall only store new values, which are used the next
 * time rows are bound.
 */
package air.com.religare.iPhone.websocket.adapter

import air.com.religare.iPhone.mvvm.presentation.ui.getquote.optionschain.GQOptionChainClickListener
import air.com.religare.iPhone.websocket.data.GQOptionChainMergedData
import air.com.religare.iPhone.websocket.viewholder.GqOptionCallGreekViewHolder
import air.com.religare.iPhone.websocket.viewholder.GqOptionCallIVViewHolder
import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class GqOptionChainCallItemAdapter (private val activity: Activity, private var optionChainCallList: List<GQOptionChainMergedData>?, var callGreek:String, var currentLTP:Float, var maxOICall:Float, var optionChainListener: GQOptionChainClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row view types returned by getItemViewType and matched again in onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_CALL_IV  = 1
        private const val VIEW_TYPE_CALL_GREEK  = 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(!optionChainCallList.isNullOrEmpty()) {
            // Set Data
            val calloptionData = optionChainCallList!![position]

            // The holder's class decides the binding and which layout gets the click listener.
            // Both branches send the same call fields.
            if (holder is GqOptionCallIVViewHolder) {
                holder.bindData(calloptionData, currentLTP, maxOICall)

                // The click reads the list again at click time, using the position from this bind.
                holder.adapterGqDataBinding?.layoutIV?.setOnClickListener {
                    val callData = optionChainCallList!![position].callData
                    // Each missing call field becomes an empty string, so the listener always gets
                    // five non-null strings, even when callData is null.
                    val idCall = callData?.idCall ?: ""
                    val sSecurityDescCall = callData?.sSecurityDescCall ?: ""
                    val nStrikePriceCall = callData?.nStrikePriceCall ?: ""
                    val sOptionTypeCall = callData?.sOptionTypeCall ?: ""
                    val nExpiryDate1Call = callData?.nExpiryDate1Call ?: ""
                    optionChainListener.onOptionChainClick(nExpiryDate1Call, idCall, sSecurityDescCall, nStrikePriceCall, sOptionTypeCall)
                }

            } else if (holder is GqOptionCallGreekViewHolder) {
                holder.bindData(calloptionData, currentLTP, maxOICall)

                holder.adapterGqDataBinding?.layoutGeeks?.setOnClickListener {
                    val callData = optionChainCallList!![position].callData
                    val idCall = callData?.idCall ?: ""
                    val sSecurityDescCall = callData?.sSecurityDescCall ?: ""
                    val nStrikePriceCall = callData?.nStrikePriceCall ?: ""
                    val sOptionTypeCall = callData?.sOptionTypeCall ?: ""
                    val nExpiryDate1Call = callData?.nExpiryDate1Call ?: ""
                    optionChainListener.onOptionChainClick(nExpiryDate1Call, idCall, sSecurityDescCall, nStrikePriceCall, sOptionTypeCall)
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType returns only 1 or 2, so the else branch is a fallback that also builds
        // the IV holder.
        return when (viewType) {
            VIEW_TYPE_CALL_IV -> GqOptionCallIVViewHolder.newInstance(parent)
            VIEW_TYPE_CALL_GREEK -> GqOptionCallGreekViewHolder.newInstance(parent)
            else -> GqOptionCallIVViewHolder.newInstance(parent)
        }
    }

    override fun getItemCount(): Int {
        return optionChainCallList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {

        // The check is exact and case-sensitive and applies to every row: "Calls" gives type 1 (IV
        // layout), and any other value, such as "calls" or "Greeks", gives type 2 (Greeks layout).
        return if (callGreek == "Calls") {
            VIEW_TYPE_CALL_IV
        } else {
            VIEW_TYPE_CALL_GREEK
        }
    }

    /**
     * No notify call is made here, so visible rows keep the old LTP until they are rebound.
     */
    fun updateCurrentLTP(currentLTP: Float) {
        this.currentLTP = currentLTP
    }

    fun updateItem(position: Int, futureCallData: GQOptionChainMergedData) {
        // The payload is ignored by the one-argument onBindViewHolder, so the row is redrawn from
        // the list's current item at that position, not from futureCallData.
        notifyItemChanged(position, futureCallData);
    }

    fun updateList(mergedOptionChainList: List<GQOptionChainMergedData>){
        // Replaces the list and redraws every row. If callGreek has changed since the last bind,
        // this redraw also picks up the new view type.
        this.optionChainCallList = mergedOptionChainList
        notifyDataSetChanged()
    }

    /**
     * Stored only; rows bound after this call use the new value when their data is drawn.
     */
    fun updateMaxOICall(maxOICall: Float) {
        this.maxOICall = maxOICall
    }

}
