/*
 * Binds a list of FiiDiiDetailsModel.Datum to data-binding rows, giving every row the same tab
 * position. The inner view holder reads the adapter's current list and tab on each bind, so
 * updateList replacing both and redrawing every row is enough to refresh the screen.
 */
package air.com.religare.iPhone.markets.derivatives.fiidii

import air.com.religare.iPhone.databinding.AdapterFiiDiiDetailsItemBinding
import air.com.religare.iPhone.markets.base.BaseViewHolder
import air.com.religare.iPhone.markets.data.apiData.FiiDiiDetailsModel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
class FiiDiiDetailsItemAdapter(
    var fiiDiiList: List<FiiDiiDetailsModel.Datum>, var tabPosition: Int,
) : RecyclerView.Adapter<FiiDiiDetailsItemAdapter.FiiDiiViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FiiDiiViewHolder {
        val binding = AdapterFiiDiiDetailsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return FiiDiiViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FiiDiiViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int = fiiDiiList.size

    /**
     * Inner, so onBind sees whatever fiiDiiList and tabPosition hold at bind time, including
     * values set by updateList.
     */
    inner class FiiDiiViewHolder(internal var binding: AdapterFiiDiiDetailsItemBinding) :
        BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            // getItemCount is the list size, so for an empty list onBind is never reached and this
            // guard does not fire.
            if (fiiDiiList.isNotEmpty()) {
                binding.fiiDiiData = fiiDiiList[position]
                binding.tabPosition = tabPosition
                // Applies the bindings now rather than on the next frame, so the row holds its new
                // values before it is measured and shown.
                binding.executePendingBindings()
            }
        }

        init {
            // Rows consume clicks without any action
            binding.root.setOnClickListener { }
        }
    }

    fun updateList(list: List<FiiDiiDetailsModel.Datum>, tabPosition: Int) {
        this.fiiDiiList = list
        this.tabPosition = tabPosition
        // Rebinds every row, with no diffing or animation. The full refresh matches the fact that
        // tabPosition affects every row, not just the changed ones.
        notifyDataSetChanged()
    }


}
