/*
 * Binds active OFS results to rows and reports taps on each row's apply button to a listener. The
 * host registers itself through setOFSListener; until then callback is null and taps are ignored.
 * updateList replaces the list and redraws every row. The tap handler reads ofsOrderList at click
 * time, so it always resolves against the current list.
 */
package air.com.religare.iPhone.markets.ofs

import air.com.religare.iPhone.databinding.AdapterOfsActiveBinding
import air.com.religare.iPhone.markets.base.BaseViewHolder
import air.com.religare.iPhone.markets.mvvm.model.ActiveOFSModel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class OFSActiveAdapter(
    var ofsOrderList: List<ActiveOFSModel.Result>
) : RecyclerView.Adapter<OFSActiveAdapter.OFSItemHolder>() {
    /**
     * Only one listener is kept, and a later setOFSListener call replaces the earlier one.
     */
    private var callback: OFSCallbackListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OFSItemHolder {
        val binding = AdapterOfsActiveBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OFSItemHolder(binding)
    }

    override fun onBindViewHolder(holder: OFSItemHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return ofsOrderList.size
    }

    fun setOFSListener(listener: OFSCallbackListener) {
        callback = listener
    }

    /**
     * Stores the given list by reference and rebinds all rows.
     */
    fun updateList(list: List<ActiveOFSModel.Result>) {
        ofsOrderList = list
        notifyDataSetChanged()
    }

    inner class OFSItemHolder(binding: AdapterOfsActiveBinding) :
        BaseViewHolder(binding.root) {
        internal var binding: AdapterOfsActiveBinding = binding

        init {
            binding.btApply.setOnClickListener {
                // NO_POSITION (-1) appears during layout changes and would be an invalid index.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The safe call drops the tap quietly when no listener is registered.
                callback?.onApplyOFS(ofsOrderList[adapterPosition])
            }
        }

        override fun onBind(position: Int) {

            // Any exception while binding is printed, and the row keeps its previous content.
            try {

                if (ofsOrderList != null && ofsOrderList.isNotEmpty()) {
                    val data = ofsOrderList[position]
                    binding.ofsData = data
                    binding.executePendingBindings()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Implemented by the host screen, which receives the tapped Result to start an order.
     */
    public interface OFSCallbackListener {
        fun onApplyOFS(order: ActiveOFSModel.Result)
    }
}
