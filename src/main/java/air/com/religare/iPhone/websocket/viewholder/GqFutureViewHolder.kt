/*
 * Shows one GQFutureData row in a RecyclerView. newInstance inflates the row layout, and the
 * constructor attaches data binding to it. bindData then passes the item and currentLTP into that
 * binding. The watch-list ImageView is taken from the binding and kept as a public field for
 * callers.
 */
package air.com.religare.iPhone.websocket.viewholder

import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.AdapterGqDataBinding
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.websocket.data.GQFutureData

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

class GqFutureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Nullable, and every later use goes through a safe call, so a null binding turns bindData
     * into a silent no-op.
     */
    private val adapterGqDataBinding: AdapterGqDataBinding? = DataBindingUtil.bind(itemView)
    /**
     * Read once at construction and stays null when the binding is null; reassigning it does not
     * change the binding's own view.
     */
    var ivWatchList: ImageView? = adapterGqDataBinding?.ivWatchList


    /**
     * There is no executePendingBindings call, so the new values reach the views on the binding's
     * next scheduled pass.
     */
    fun bindData(data: GQFutureData?, currentLTP : Float) {
        adapterGqDataBinding?.futureData = data
        adapterGqDataBinding?.currentLTP = currentLTP
        // Debug log hook for one specific future contract
        if(data != null && data.futureId == "2-35089")
        {
              CgUtils.showLog("debug", "")
        }
    }


    companion object {
        fun newInstance(parent: ViewGroup): GqFutureViewHolder {
            // Inflates with attachToRoot false, so the parent's layout params apply while
            // RecyclerView adds the row itself.
            return GqFutureViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_gq_futuredata, parent, false)
            )
        }
    }
}
