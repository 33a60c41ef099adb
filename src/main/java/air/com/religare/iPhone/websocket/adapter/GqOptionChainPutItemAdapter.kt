/*
 * Shows the put side of an option chain as a list, binding each merged chain row into one of two
 * row layouts and reporting taps back as contract details. Every row uses the same layout, chosen
 * by the putGreek text. Each view holder receives its row together with the adapter's current LTP
 * and max put OI at bind time. The owner replaces the whole list with updateList and asks for
 * single-row refreshes with updateItem. It changes LTP or max OI through their setters, and those
 * values show only when rows are next bound.
 */
package air.com.religare.iPhone.websocket.adapter

import air.com.religare.iPhone.mvvm.presentation.ui.getquote.optionschain.GQOptionChainClickListener
import air.com.religare.iPhone.websocket.data.GQOptionChainMergedData
import air.com.religare.iPhone.websocket.viewholder.GqOptionPutGreekViewHolder
import air.com.religare.iPhone.websocket.viewholder.GqOptionPutIVViewHolder

import android.app.Activity
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class GqOptionChainPutItemAdapter(
    private var activity: Activity,
    private var optionChainPutList: List<GQOptionChainMergedData>?,
    var putGreek: String,
    var currentLTP: Float,
    var maxOIPut: Float,
    var optionChainListener: GQOptionChainClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; any other
     * code makes onCreateViewHolder throw.
     */
    companion object {
        private const val VIEW_TYPE_PUT_IV = 1
        private const val VIEW_TYPE_PUT_GREEK = 2
    }

    var TAG = GqOptionChainPutItemAdapter::class.java.simpleName


    override fun getItemCount(): Int = optionChainPutList?.size ?: 0

    /**
     * The choice ignores position, so all rows share one layout: putGreek equal to exactly "Puts"
     * gives the IV layout, and any other text gives the Greek layout.
     */
    override fun getItemViewType(position: Int): Int = if (putGreek== "Puts") VIEW_TYPE_PUT_IV else VIEW_TYPE_PUT_GREEK

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binds nothing when the list is null or empty, since getItemCount is then zero.
        if (optionChainPutList?.isNotEmpty() == true) {
            val data = optionChainPutList!![position]

            when (holder) {
                is GqOptionPutIVViewHolder -> {
                    // currentLTP and maxOIPut are read here at bind time, so rows show whatever
                    // values the setters last stored.
                    holder.bindData(data, currentLTP, maxOIPut)
                    holder.adapterGqDataBinding?.layoutIV?.setOnClickListener {

                        // Read the row again at click time
                        val putData = optionChainPutList!![position].putData
                        // Each missing put field becomes an empty string through orEmpty, so the
                        // listener receives empty values rather than nulls even when putData is
                        // null.
                        val securityIdPut = putData?.idPut.orEmpty()
                        val securityId =  securityIdPut
                        val securityDesc = putData?.sSecurityDescPut.orEmpty()
                        val strikePrice = putData?.nStrikePricePut.orEmpty()
                        val optionType =  putData?.sOptionTypePut.orEmpty()
                        val expiryDate =  putData?.nExpiryDate1Put.orEmpty()

                        // Trigger the listener with all required parameters
                        optionChainListener.onOptionChainClick(expiryDate,securityId, securityDesc, strikePrice, optionType)
                    }
                }
                is GqOptionPutGreekViewHolder -> {
                    // Same binding and click handling as the IV row, but the tap target is
                    // layoutGeeks.
                    holder.bindData(data, currentLTP, maxOIPut)
                    holder.adapterGqDataBinding?.layoutGeeks?.setOnClickListener {

                        // Read the row again at click time
                        val putData = optionChainPutList!![position].putData
                        val securityIdPut = putData?.idPut.orEmpty()
                        val securityId =  securityIdPut
                        val securityDesc = putData?.sSecurityDescPut.orEmpty()
                        val strikePrice = putData?.nStrikePricePut.orEmpty()
                        val optionType =  putData?.sOptionTypePut.orEmpty()
                        val expiryDate =  putData?.nExpiryDate1Put.orEmpty()

                        // Trigger the listener with all required parameters
                        optionChainListener.onOptionChainClick(expiryDate,securityId,  securityDesc, strikePrice, optionType)
                    }
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_PUT_IV -> GqOptionPutIVViewHolder.newInstance(parent)
            VIEW_TYPE_PUT_GREEK -> GqOptionPutGreekViewHolder.newInstance(parent)
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * The payload is not read by this adapter: RecyclerView's default payload bind falls through
     * to onBindViewHolder, so the row is redrawn from optionChainPutList and futurePutData is not
     * stored.
     */
    fun updateItem(position: Int, futurePutData: GQOptionChainMergedData) {
        notifyItemChanged(position, futurePutData)
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    fun updateList(mergedOptionChainList: List<GQOptionChainMergedData>) {
        optionChainPutList = mergedOptionChainList
        notifyDataSetChanged()
    }

    /**
     * Stores the value without notifying, so visible rows keep the old LTP until they are next
     * bound, for example after updateItem or updateList.
     */
    fun updateCurrentLTP(currentLTP: Float){
        this.currentLTP = currentLTP
    }

    /**
     * Like updateCurrentLTP, this only takes effect on the next bind.
     */
    fun updateMaxOIPut(maxOIPut: Float){
        this.maxOIPut = maxOIPut
    }

}
