/*
 * Shows a list of OrderBookDataList orders in a RecyclerView, binding each order to its row
 * through data binding. Each row's edit and cancel buttons pass the tapped order to one listener
 * set through setOFSListener. The click handlers are attached once per holder and read the
 * holder's current adapter position on each tap, so they pick the right order after rows are
 * reused. updateList swaps in a new list and redraws every row.
 */
package air.com.religare.iPhone.markets.ofs

import air.com.religare.iPhone.databinding.AdapterOfsOrderbookBinding
import air.com.religare.iPhone.markets.base.BaseViewHolder
import air.com.religare.iPhone.mvvm.data.remote.model.response.OrderBookDataList

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class OFSOrderBookAdapter(var context: Context, var ofsOrderList: List<OrderBookDataList>) :
    RecyclerView.Adapter<OFSOrderBookAdapter.OFSItemHolder>() {

    /**
     * Stays null until setOFSListener is called, and taps do nothing until then.
     */
    private var callback: OFSCallbackListener? = null

    interface OFSCallbackListener {
        fun onEditOFS(order: OrderBookDataList)
        fun onCancelOFS(order: OrderBookDataList)
    }

    override fun onBindViewHolder(holder: OFSItemHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OFSItemHolder {
        val view = AdapterOfsOrderbookBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return OFSItemHolder(view)
    }

    override fun getItemCount(): Int {
        return ofsOrderList.size
    }

    inner class OFSItemHolder(internal var binding: AdapterOfsOrderbookBinding): BaseViewHolder(binding.root){

        init {
            binding.btnEditOrder.setOnClickListener {
                // The position is NO_POSITION while the row is being removed or laid out, and
                // indexing the list with it would throw.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                callback?.onEditOFS(ofsOrderList[adapterPosition])
            }
            binding.btnCancelOrder.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                callback?.onCancelOFS(ofsOrderList[adapterPosition])
            }
        }

        override fun onBind(position: Int) {
            try {
                // Any exception while binding is caught and printed, so that row keeps whatever it
                // showed before.
                if (ofsOrderList.isNotEmpty()){
                    val list = ofsOrderList[position]
                    binding.ofsData = list
                    binding.executePendingBindings()
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    fun setOFSListener(listener: OFSCallbackListener){
        this.callback = listener
    }

    fun updateList(list: List<OrderBookDataList>) {
        // Keeps the caller's list reference, then redraws the whole list instead of only the rows
        // that changed.
        this.ofsOrderList = list
        notifyDataSetChanged()
    }
}
