/*
 * Shows option chain rows, each with a call side and a put side taken from putCallList, and hands
 * currentLtp to every row's data binding. updateList swaps in a new list and updateBackground
 * changes the price; both redraw every row through notifyDataSetChanged. Tapping a side posts a
 * DerivativeScripClickEvent on the default EventBus with that side's key and description, but only
 * when the key is non-null.
 */
package air.com.religare.iPhone.markets.derivatives

import air.com.religare.iPhone.databinding.AdapterOptionChainBinding
import air.com.religare.iPhone.markets.base.BaseViewHolder
import air.com.religare.iPhone.markets.data.apiData.OptionChainPutCallModel
import air.com.religare.iPhone.markets.index.MessageTokenEvent

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.greenrobot.eventbus.EventBus

class OptionChainAdapter(var putCallList: List<OptionChainPutCallModel>) :
        RecyclerView.Adapter<OptionChainAdapter.OptionChainHolder>() {
    /**
     * A single price shared by all rows, set to 0.0 by the init block at the end of the class
     * until updateBackground supplies one.
     */
    var currentLtp: Double

    override fun onBindViewHolder(holder: OptionChainHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : OptionChainHolder {
        val binding = AdapterOptionChainBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        return OptionChainHolder(binding)
    }


    override fun getItemCount(): Int {
        return putCallList.size
    }

    /**
     * Every row gets the new value, since all rows are rebound even though only the price changed.
     */
    fun updateBackground(currentLtp: Double) {
        this.currentLtp = currentLtp
        notifyDataSetChanged()
    }

    fun updateList(sortedList: List<OptionChainPutCallModel>) {
        putCallList = sortedList
        notifyDataSetChanged()
    }

    inner class OptionChainHolder(internal var binding: AdapterOptionChainBinding) : BaseViewHolder(binding.root) {

        override fun onBind(position: Int) {
            // With an empty list getItemCount returns 0, so this method is not reached then.
            if (!putCallList.isNullOrEmpty()) {
                binding.putCall = putCallList[position]
                binding.currentLtp = currentLtp
                binding.executePendingBindings()
            }
        }

        /**
         * Listeners are attached once per holder and look the model up when clicked, so a recycled
         * holder always acts on the row it currently shows.
         */
        init {
            binding.callLayout.setOnClickListener {
                // adapterPosition is -1 while a layout is pending and can point past a list that
                // has just shrunk; getOrNull turns both cases into a click that does nothing.
                val model = putCallList.getOrNull(adapterPosition) ?: return@setOnClickListener
                if (model.ckey != null) {
                    EventBus.getDefault().post(
                            MessageTokenEvent.DerivativeScripClickEvent(
                                    model.ckey,
                                    model.cDesc
                            )
                    )
                }
            }

            binding.putLayout.setOnClickListener {
                val model = putCallList.getOrNull(adapterPosition) ?: return@setOnClickListener
                if (model.pkey != null) {
                    EventBus.getDefault()
                            .post(MessageTokenEvent.DerivativeScripClickEvent(model.pkey, model.pDesc))
                }
            }
        }
    }

    init {
        currentLtp = 0.0
    }
}
