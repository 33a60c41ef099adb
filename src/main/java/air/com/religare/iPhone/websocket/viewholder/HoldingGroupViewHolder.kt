/*
 * Backs one holding-group row in a RecyclerView. newInstance inflates the group layout, and the
 * constructor looks up the container and checkbox views and attaches a data binding to the root.
 * bindData then pushes a HoldingData into that binding. The binding must exist before bindData is
 * called.
 */
package air.com.religare.iPhone.websocket.viewholder

import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.NewHoldingListItemGroupDataBinding
import air.com.religare.iPhone.websocket.data.HoldingData

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

class HoldingGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var frameLayoutContainer: FrameLayout = itemView.findViewById<View>(R.id.frame_layout_container) as FrameLayout
    var cbBlockHolding: AppCompatCheckBox = itemView.findViewById(R.id.cbBlockHolding)

    /**
     * DataBindingUtil.bind returns null when the layout is not a data-binding layout, and the !!
     * in bindData would then throw.
     */
    var holdingListItemGroupDataBinding: NewHoldingListItemGroupDataBinding? =
        DataBindingUtil.bind(itemView)

    fun bindData(data: HoldingData?) {
        holdingListItemGroupDataBinding!!.setHoldingData(data)
    }

    companion object {
        fun newInstance(parent: ViewGroup): HoldingGroupViewHolder {

            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.layout_new_holdings_list_item_group,
                parent,
                false
            )
            // Passing false for attachToRoot leaves attaching the row to the RecyclerView itself.
            return HoldingGroupViewHolder(view!!)
        }
    }
}
