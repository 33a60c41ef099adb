/*
 * Shows a list of PositionData in a RecyclerView, one AdapterPositionSquareDiaDataBinding row per
 * item, with each row's data set by DialogPositionSquareViewHolder.bindData. The list is passed in
 * when the adapter is built and no method here replaces it; a null list shows no rows.
 */
package air.com.religare.iPhone.websocket.adapter

import air.com.religare.iPhone.databinding.AdapterPositionSquareDiaDataBinding
import air.com.religare.iPhone.websocket.data.PositionData
import air.com.religare.iPhone.websocket.viewholder.DialogPositionSquareViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class DialogPositionSquareItemAdapter(private var positionSquareList: List<PositionData>?): RecyclerView.Adapter<DialogPositionSquareViewHolder>() {

    var TAG = DialogPositionSquareItemAdapter::class.java.simpleName

    override fun onBindViewHolder(holder: DialogPositionSquareViewHolder, position: Int) {
        if(!positionSquareList.isNullOrEmpty()) {
            // Set Data
            holder.bindData(positionSquareList!![position])

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogPositionSquareViewHolder {
        // The row is inflated with attachToParent false because RecyclerView adds the view to the
        // parent itself.
        return DialogPositionSquareViewHolder(AdapterPositionSquareDiaDataBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder is never called for it.
        return positionSquareList?.size ?: 0
    }

}
