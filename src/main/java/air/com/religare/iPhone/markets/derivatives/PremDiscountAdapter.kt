/*
 * Shows premium or discount rows in a RecyclerView and keeps two lists. optionList is the full
 * data; optionFilterList is what is displayed and counted. The Filter builds a case-insensitive
 * substring match on desc from optionList, and publishResults swaps it into optionFilterList.
 * Tapping a row posts a DerivativeScripClickEvent with the row's key and desc on the default
 * EventBus.
 */
package air.com.religare.iPhone.markets.derivatives

import air.com.religare.iPhone.databinding.AdapterPremDiscBinding
import air.com.religare.iPhone.markets.base.BaseViewHolder
import air.com.religare.iPhone.markets.data.apiData.PremiumDiscountModel.Data
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class PremDiscountAdapter(
    var optionList: List<Data>,
    var selectedType: String
) : RecyclerView.Adapter<PremDiscountAdapter.PremDiscViewHolder>(), Filterable {

    /**
     * Always the list the rows bind to. The init block makes it equal to optionList, so a new
     * adapter shows everything.
     */
    var optionFilterList: List<Data> = emptyList()

    init {
        optionFilterList = optionList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PremDiscViewHolder {
        val binding = AdapterPremDiscBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PremDiscViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PremDiscViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return optionFilterList.size
    }

    /**
     * Both lists are replaced, so any filter text currently typed no longer applies until the
     * filter runs again.
     */
    fun updateList(list: List<Data>){
        optionList = list
        optionFilterList = list
        notifyDataSetChanged()
    }

    inner class PremDiscViewHolder(internal var binding: AdapterPremDiscBinding) :
        BaseViewHolder(binding.root) {

        override fun onBind(position: Int) {
            if (optionFilterList.isNotEmpty()){
                binding.data = optionFilterList[position]
                // selectedType is fixed at construction, so every row binds the same type string.
                binding.type = selectedType

                // Binds at once rather than on the next frame, so a recycled row never shows the
                // previous item's values.
                binding.executePendingBindings()

            }

        }

        init {
            binding.root.setOnClickListener {
                // adapterPosition can be -1 while the list is changing; getOrNull turns that, or a
                // stale index, into a silent no-op.
                val data = optionFilterList.getOrNull(adapterPosition) ?: return@setOnClickListener
                // Rows whose key is null post no event.
                data.key?.let {
                    EventBus.getDefault().post(MessageTokenEvent.DerivativeScripClickEvent(it, data.desc))
                }
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charString: CharSequence?): FilterResults {
                val s: String = charString.toString()
                // An empty query returns the whole list unfiltered.
                val filteredList = if (s.isEmpty()) {
                    optionList
                } else {
                    val resultList = mutableListOf<Data>()
                    for (scrip in optionList) {
                        // Both sides are lowercased with Locale.ROOT, so the query "abc" matches a
                        // desc of "xABCy" regardless of device language.
                        if (scrip.desc.lowercase(Locale.ROOT)
                                .contains(s.lowercase(Locale.ROOT))
                        ) {
                            resultList.add(scrip)
                        }
                    }
                    resultList
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {

                // The unchecked cast holds because performFiltering always stores a List<Data> in
                // values.
                optionFilterList = filterResults?.values as List<Data>
                notifyDataSetChanged()
            }
        }
    }
}
