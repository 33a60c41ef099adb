/*
 * Fills a list of global index cards, giving each card its data through data binding and a country
 * flag loaded with Glide. The flag shows only when isOverview is true and the row has a non-blank
 * country. Otherwise it is hidden, and for a missing country any pending Glide load is also
 * cleared. updateList replaces the list and redraws all rows.
 */
package air.com.religare.iPhone.markets.equity.overview.globalmarket

import air.com.religare.iPhone.databinding.AdapterGlobalIndicesCardBinding
import air.com.religare.iPhone.markets.MarketUtils
import air.com.religare.iPhone.markets.base.BaseViewHolder
import air.com.religare.iPhone.markets.data.apiData.GlobalIndicesData

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.util.Locale

@StabilityInferred(parameters = 0)
class GlobalIndicesItemAdapter(
    var indicesList: @ParameterName(name = "indicesList") MutableList<GlobalIndicesData.Datum>,
    var isOverview: @ParameterName(name = "isOverview") Boolean
) : RecyclerView.Adapter<GlobalIndicesItemAdapter.GlobalIndicesViewHolder>() {
    override fun onBindViewHolder(holder: GlobalIndicesViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GlobalIndicesViewHolder {
        val binding = AdapterGlobalIndicesCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GlobalIndicesViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return indicesList.size
    }

    inner class GlobalIndicesViewHolder(internal var binding: AdapterGlobalIndicesCardBinding) : BaseViewHolder(binding.getRoot()) {

        /**
         * Sets the bound data first, then fixes the flag, then forces the binding to apply so the
         * card is complete before it is drawn.
         */
        override fun onBind(position: Int) {
            if (indicesList.isEmpty()) return
            binding.indicesData = indicesList[position]
            try {
                // A null or empty country clears and hides the flag.
                if (indicesList.get(position).country != null && indicesList.get(position).country!!.length != 0) {
                    // Lowercases the name, trims it and removes inner spaces, so for example "New
                    // Zealand" becomes "newzealand" and "USA" becomes "usa", which the next line
                    // changes to "america".
                    var country = indicesList.get(position).country!!.lowercase(Locale.getDefault()).trim().replace(" ", "")
                    // Map country names to the names used for the flag images
                    if (country == "usa") country = "america"
                    if (country == "paris") country = "france"
                    // When isOverview is false the flag is hidden even for rows that have a
                    // country.
                    if (isOverview) {
                        binding.imageViewCountry.setVisibility(android.view.View.VISIBLE)
                        Glide.with(binding.getRoot().getContext()).load(MarketUtils.getImage(country, binding.getRoot().getContext()))
                            .into(binding.imageViewCountry)
                    } else {
                        binding.imageViewCountry.setVisibility(android.view.View.GONE)
                    }
                } else {
                    // Clears any earlier load on this recycled view so a late image from a
                    // previous row cannot appear on this one.
                    Glide.with(binding.getRoot().getContext()).clear(binding.imageViewCountry)
                    binding.imageViewCountry.setVisibility(android.view.View.GONE)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Runs even when the flag code throws, because the catch above only logs the error.
            binding.executePendingBindings()
        }
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    fun updateList(list: MutableList<GlobalIndicesData.Datum>) {
        indicesList = list
        notifyDataSetChanged()
    }
}
