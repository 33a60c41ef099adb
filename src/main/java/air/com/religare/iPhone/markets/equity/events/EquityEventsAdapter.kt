/*
 * Lists equity events in a RecyclerView and opens a detail screen when a row is tapped. Each row
 * binds its event through data binding. The click listener is attached once when the holder is
 * created, and it reads the event at the holder's current adapter position when tapped. It packs
 * the event into a Bundle for HrvDetailedItemFragment and asks the hosting MainActivity to show
 * it, so context must be a MainActivity. updateList swaps the list and redraws every row.
 */
package air.com.religare.iPhone.markets.equity.events

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.databinding.AdapterEquityEventBinding
import air.com.religare.iPhone.markets.base.BaseViewHolder
import air.com.religare.iPhone.markets.data.apiData.EquityEventData
import air.com.religare.iPhone.markets.hrv.HrvDetailedItemFragment
import air.com.religare.iPhone.markets.overview.MarketOverViewFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
class EquityEventsAdapter (
    var eventList: MutableList<EquityEventData.Datum>, var context: Context?
) : RecyclerView.Adapter<EquityEventsAdapter.EventsViewHolder>() {

    /**
     * The fragment is handed over under MarketOverViewFragment's simple name, not this adapter's.
     */
    var TAG = MarketOverViewFragment::class.java.simpleName


    inner class EventsViewHolder(binding: AdapterEquityEventBinding) : BaseViewHolder(binding.root) {
        internal var binding: AdapterEquityEventBinding

        init {
            this.binding = binding
            binding.root.setOnClickListener {
                // If the position is out of range, for example NO_POSITION (-1) while rows are
                // being replaced, getOrNull returns null and the tap is ignored.
                val event = eventList.getOrNull(adapterPosition) ?: return@setOnClickListener
                val hrvDetailedItemFragment = HrvDetailedItemFragment()
                val bundle = Bundle()
                bundle.putString("title", event.companyName?:"")
                // Falls back to purpose when synopsis is null or the literal text "null" in any
                // case. For example, a synopsis of "NULL" shows purpose instead.
                bundle.putString("text", if (event.synopsis != null && !event.synopsis.equals(
                        "null",ignoreCase = true)) event.synopsis else event.purpose
                )
                // eventDate must be set for a tapped event, because the non-null assertion throws
                // otherwise.
                bundle.putLong("date", event.eventDate!!)
                // The detail fragment reads this as list type 0.
                bundle.putInt("hrvListType", 0)
                hrvDetailedItemFragment.arguments = bundle
                (context as MainActivity).handleMarketSwitchContent(
                    hrvDetailedItemFragment,
                    TAG,
                    true
                )
            }
        }

        override fun onBind(position: Int) {
            eventList?.let {
                if (it.isNotEmpty()) {
                    binding.events = eventList[position]
                    binding.executePendingBindings()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: EventsViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventsViewHolder {
        return EventsViewHolder(
            AdapterEquityEventBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return eventList.size
    }

    /**
     * The click handler reads eventList at tap time, so taps after this call use the new list.
     */
    fun updateList(list: MutableList<EquityEventData.Datum>) {
        this.eventList = list
        notifyDataSetChanged()
    }
}
