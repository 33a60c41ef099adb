/*
 * Shows equity event records in a RecyclerView and, when a row is tapped, opens a
 * HrvDetailedItemFragment for that event. The adapter owns the list, and updateList replaces it as
 * a whole and then redraws. Each view holder binds its row through data binding. The click handler
 * reads eventsList through the inner-class reference at tap time, so a tap made after updateList
 * resolves against the new list. The context passed in must be a MainActivity, because the click
 * casts it to hand off the detail fragment.
 */
package air.com.religare.iPhone.markets.news

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.databinding.AdapterEventsItemBinding
import air.com.religare.iPhone.markets.base.BaseViewHolder
import air.com.religare.iPhone.markets.data.apiData.EquityEventData
import air.com.religare.iPhone.markets.hrv.HrvDetailedItemFragment
import air.com.religare.iPhone.markets.overview.MarketOverViewFragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

class EventsItemAdapter(
   var eventsList: List<EquityEventData.Datum>,
   var context: Context?
) : RecyclerView.Adapter<EventsItemAdapter.EventsViewHolder>() {
   /**
    * Holds MarketOverViewFragment's simple name, not this adapter's, and is passed along with
    * every fragment switch.
    */
   var TAG = MarketOverViewFragment::class.java.simpleName
   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventsViewHolder {
       val binding = AdapterEventsItemBinding.inflate(
           LayoutInflater.from(parent.context), parent, false
       )
       return EventsViewHolder(binding)
   }

   override fun onBindViewHolder(holder: EventsViewHolder, position: Int) {
       holder.onBind(position)
   }

   override fun getItemCount(): Int {
       return eventsList.size
   }

   /**
    * The list reference is stored without being copied, and notifyDataSetChanged rebinds every
    * visible row rather than only the changed ones.
    */
   fun updateList(list: List<EquityEventData.Datum>) {
       eventsList = list
       notifyDataSetChanged()
   }


   inner class EventsViewHolder(binding: AdapterEventsItemBinding) :
       BaseViewHolder(binding.root) {
       internal var binding: AdapterEventsItemBinding = binding

       init {
           binding.root.setOnClickListener {
               // While the layout is changing, a tap can report NO_POSITION (-1), and indexing the
               // list with it would throw.
               if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
               val datum = eventsList[adapterPosition]
               val fragment: Fragment = HrvDetailedItemFragment()
               val bundle=Bundle()
               // A missing company name becomes an empty title rather than null.
               bundle.putString("title", datum.companyName?:"")
               // Fall back to the purpose when the synopsis is missing or the literal "null"
               bundle.putString("text",if (datum.synopsis!=null && !datum.synopsis.equals("null",true)) datum.synopsis else datum.purpose)
               // The !! makes a non-null eventDate a precondition of every tap.
               bundle.putLong("date", datum.eventDate!!)
               // Events always pass 0 here, while the news adapter forwards its constructor's
               // listType.
               bundle.putInt("hrvListType", 0)
               fragment.arguments = bundle
               (context as MainActivity).handleMarketSwitchContent(fragment, TAG, true)
           }
       }

       override fun onBind(position: Int) {
           // On an empty list binding is skipped, and the recycled row keeps whatever it last
           // showed.
           if (eventsList!=null && eventsList.isNotEmpty()) {
               binding.eventsItem = eventsList[position]
               binding.executePendingBindings()
           }
       }

   }
}
