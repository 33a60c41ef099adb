/*
 * Shows market snapshots in a RecyclerView and binds each row through the AdapterSnapshotBinding
 * data-binding layout. snapshotList is the only state: getItemCount sizes the list from it and
 * each holder reads its row from it, so updateList only has to swap the reference and redraw.
 */
package air.com.religare.iPhone.markets.equity.overview.snapshot

import air.com.religare.iPhone.databinding.AdapterSnapshotBinding
import air.com.religare.iPhone.markets.base.BaseViewHolder
import air.com.religare.iPhone.markets.data.firebase.MarketSnapshot
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MarketSnapshotAdapter(var snapshotList: List<MarketSnapshot>) :
    RecyclerView.Adapter<MarketSnapshotAdapter.SnapshotHolder>() {

    /**
     * Inner, so onBind reads the adapter's current snapshotList rather than a copy taken when the
     * holder was made.
     */
    inner class SnapshotHolder(internal var binding: AdapterSnapshotBinding) :
        BaseViewHolder(
            binding.root
        ) {

        override fun onBind(position: Int) {
            // Guards an empty list, though getItemCount of zero already means no row is bound
            // then.
            if (snapshotList.isNotEmpty()) {
                binding.snapshot = snapshotList[position]
                // Applies the snapshot at once rather than on the next frame, so a recycled row
                // does not briefly show the previous item's values.
                binding.executePendingBindings()
            }
        }
    }

    override fun onBindViewHolder(holder: SnapshotHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SnapshotHolder {
        val binding: AdapterSnapshotBinding =
            AdapterSnapshotBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SnapshotHolder(binding)
    }

    override fun getItemCount(): Int {
        return snapshotList.size
    }

    fun updateList(list: List<MarketSnapshot>) {
        snapshotList = list
        // Rebinds every visible row, since no difference between the old and new lists is worked
        // out.
        notifyDataSetChanged()
    }


}
