/*
 * Shows future contracts in a RecyclerView and sends row and watch-list taps to a
 * GqFutureListener. Each row is bound with its GQFutureData plus the adapter-wide currentLTP.
 * Callers can swap the whole list with updateList, redraw one row with updateItem, or change
 * currentLTP with updateCurrentLTP. A null list shows no rows.
 */
package air.com.religare.iPhone.websocket.adapter

import air.com.religare.iPhone.interfaces.GqFutureListener
import air.com.religare.iPhone.websocket.data.GQFutureData
import air.com.religare.iPhone.websocket.viewholder.GqFutureViewHolder
import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class GqFutureItemAdapter (private val activity: Activity, private var futureDataList: List<GQFutureData>?, var futureListener: GqFutureListener, var currentLTP:Float): RecyclerView.Adapter<GqFutureViewHolder>() {

    var TAG = GqFutureItemAdapter::class.java.simpleName

    override fun onBindViewHolder(holder: GqFutureViewHolder, position: Int) {
        if(!futureDataList.isNullOrEmpty()) {
            // Set Data
            val futureData = futureDataList!![position]
            // Every row is drawn against the same currentLTP, so changing it affects all rows once
            // they are bound again.
            holder.bindData(futureData, currentLTP)

            /**WatchList*/
            holder.ivWatchList?.setOnClickListener {
                futureListener.onFutureWatchListButtonClick(futureData)
            }

            holder.itemView.setOnClickListener {
                try{
                    // The row tap reads the list again when it is clicked, using the position from
                    // this bind. An index or null error is caught and printed, so a bad tap does
                    // nothing.
                    val futureData = futureDataList!![position]
                    futureListener.openGetQuoteClick(futureData)

                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GqFutureViewHolder {
        return GqFutureViewHolder.newInstance(parent)
    }

    override fun getItemCount(): Int {
        return futureDataList?.size ?: 0
    }

    /**
     * No notify call is made here, so visible rows keep the old value until they are rebound, for
     * example by updateItem or updateList.
     */
    fun updateCurrentLTP(currentLTP: Float) {
        this.currentLTP = currentLTP
    }

    fun updateItem(position: Int, futureDateData: GQFutureData) {
        // The payload goes through RecyclerView, and the one-argument onBindViewHolder here
        // ignores it. It is not written into the list, so the row is redrawn from whatever the
        // list already holds at that position.
        notifyItemChanged(position, futureDateData);
    }

    fun updateList(futureDataList: List<GQFutureData>?){
        this.futureDataList = futureDataList
        // The list reference is replaced as is and every row is redrawn, with no diffing.
        notifyDataSetChanged()
    }
}
