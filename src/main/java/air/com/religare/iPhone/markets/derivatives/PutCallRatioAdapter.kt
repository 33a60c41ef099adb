/*
 * Displays put-call ratio rows in a RecyclerView while keeping two lists: ratioList holds the full
 * data, and ratioFilterList holds what is actually shown and counted. The Filter reads ratioList
 * in performFiltering. publishResults then swaps in ratioFilterList and redraws every row.
 * updateList replaces both lists along with the filter type, option type and date, so a search
 * typed earlier stops applying until the filter runs again. Each row receives the current
 * pcrFilterType alongside its own data.
 */
package air.com.religare.iPhone.markets.derivatives

import air.com.religare.iPhone.databinding.AdapterCallPutRatioBinding
import air.com.religare.iPhone.markets.base.BaseViewHolder
import air.com.religare.iPhone.markets.data.apiData.PutCallRatioModel

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList
import java.util.Locale

class PutCallRatioAdapter(
    ratioList: List<PutCallRatioModel.Data>,
    pcrFilterType: Int,
    optionType: Int,

    ) :
    RecyclerView.Adapter<PutCallRatioAdapter.PutCallRatioHolder>(), Filterable {

    /**
     * Starts empty and is filled by the init block, which runs after these property initializers.
     * ratioFilterList, by contrast, takes the constructor list directly, so both begin as the same
     * list.
     */
    var ratioList: List<PutCallRatioModel.Data> = emptyList()

    var ratioFilterList: List<PutCallRatioModel.Data> = ratioList
    var pcrFilterType = 0
    var optionType = 0
    var selectedFutureDate = ""


    inner class PutCallRatioHolder(internal var binding: AdapterCallPutRatioBinding) :
        BaseViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { v ->
                onRootClick(v)
            }
        }

        // Row clicks are consumed without any action
        private fun onRootClick(v: View) {

        }

        /**
         * The position indexes ratioFilterList, which matches getItemCount, and binding is skipped
         * while that list is empty. executePendingBindings applies the values at once so a
         * recycled row does not briefly show the previous row's data.
         */
        override fun onBind(position: Int) {
            if (ratioFilterList.isNotEmpty()) {
                binding.type = pcrFilterType
                binding.putCall = ratioFilterList[position]
                binding.executePendingBindings()
            }


        }
    }

    override fun onBindViewHolder(holder: PutCallRatioHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PutCallRatioHolder {
        val v = AdapterCallPutRatioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PutCallRatioHolder(v)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val charString = charSequence.toString()
                // Built here off the main thread and assigned to the displayed list in publishResults.
                val filtered: List<PutCallRatioModel.Data> = when {
                    charString.isEmpty() -> {
                        ratioList
                    }
                    else -> {
                        val filteredList: MutableList<PutCallRatioModel.Data> = ArrayList()
                        for (row in ratioList) {
                            // Matching is a case-insensitive substring test on symbol using
                            // Locale.ROOT, so a query of "nif" keeps a row whose symbol is
                            // "NIFTY". An empty query returns the full ratioList unchanged.
                            if (row.symbol.lowercase(Locale.ROOT).contains(charString.lowercase(
                                    Locale.ROOT
                                ))
                            ) {
                                filteredList.add(row)
                            }
                        }
                        filteredList
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // Replaces the shown list wholesale, so every row is rebound rather than animated
                // individually.
                ratioFilterList = filterResults?.values as List<PutCallRatioModel.Data>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return ratioFilterList.size
    }

    init {
        this.ratioList = ratioList
        this.pcrFilterType = pcrFilterType
        this.optionType = optionType
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(
        updatedList: List<PutCallRatioModel.Data>,
        pcrFilterType: Int,
        optionType: Int,
        futureDate: String
    ) {
        // Both lists now point at the new data, which discards the result of any earlier search.
        ratioFilterList = updatedList
        this.ratioList = updatedList
        this.pcrFilterType = pcrFilterType
        this.optionType = optionType
        this.selectedFutureDate = futureDate
        notifyDataSetChanged()
    }
}
