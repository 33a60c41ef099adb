/*
 * Turns a list of CgIndices into data-bound rows and sends a row tap to the CgIndexClickInterface
 * with that item's SID, KEY, IN and IC. updateList replaces the whole list and redraws every row;
 * click handlers read indexList when the tap happens, so they always see the newest list.
 */
package air.com.religare.iPhone.markets.index

import air.com.religare.iPhone.cloudganga.login.CgIndices
import air.com.religare.iPhone.cloudganga.market.prelogin.CgIndexClickInterface
import air.com.religare.iPhone.databinding.AdapterIndexListItemBinding
import air.com.religare.iPhone.markets.base.BaseViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class IndexListItemAdapter(var indexList: List<CgIndices>, var clickInterface: CgIndexClickInterface) : RecyclerView.Adapter<IndexListItemAdapter.IndexHolder>() {

    inner class IndexHolder(internal var binding: AdapterIndexListItemBinding) : BaseViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {

                // Drops taps whose position is NO_POSITION (-1) or past the end of a list that has
                // just been replaced.
                if (adapterPosition in indexList.indices) {
                    val indices = indexList[adapterPosition]
                    if (clickInterface != null && indices != null)
                        // The fragment treats KEY as the Firebase token key and gates on IC being
                        // non-zero.
                        clickInterface.onIndexClicked(position, indices.SID, indices.KEY, indices.IN, indices.IC)
                }
            }
        }

        override fun onBind(position: Int) {
            // With an empty list nothing is bound, so a row never reads an index that does not
            // exist.
            if (indexList.isNotEmpty()) {
                binding.setIndex(indexList[position])
                // Applies the binding at once so a recycled row shows its new item before it is
                // drawn.
                binding.executePendingBindings()
            }
        }
    }

    fun updateList(list: List<CgIndices>) {
        indexList = list
        // Rebinds every row, because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexHolder {
        val binding = AdapterIndexListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return IndexHolder(binding)
    }

    override fun onBindViewHolder(holder: IndexHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return indexList.size
    }
}
