/*
 * Shows corporate action records in a RecyclerView. Each row binds through data binding to the
 * record at its position and to one type value that all rows share. updateList sets the type and
 * the list together and then redraws every row, so a new type applies to all visible rows at once.
 */
package air.com.religare.iPhone.markets.equity.events

import air.com.religare.iPhone.databinding.AdapterCorporateActionsBinding
import air.com.religare.iPhone.markets.base.BaseViewHolder
import air.com.religare.iPhone.markets.data.apiData.CorporateActionsData
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
class CorporateActionsAdapter(
    var actionList: List<CorporateActionsData.Datum>
) : RecyclerView.Adapter<CorporateActionsAdapter.ActionsViewHolder>() {
    /**
     * Starts at 0 until updateList is called. Every row receives this same value.
     */
    var type: Int = 0

    inner class ActionsViewHolder(binding: AdapterCorporateActionsBinding) :
        BaseViewHolder(binding.root) {
        internal var binding: AdapterCorporateActionsBinding

        init {
            this.binding = binding
        }

        override fun onBind(position: Int) {
            actionList?.let {
                // Rows are bound only when the list has entries. An empty list gives a count of 0,
                // so no rows are requested.
                if (it.isNotEmpty()) {
                    binding.corporate = actionList[position]
                    binding.type = type
                    binding.executePendingBindings()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ActionsViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionsViewHolder {
        return ActionsViewHolder(
            AdapterCorporateActionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return actionList.size
    }

    fun updateList(type: Int, list: List<CorporateActionsData.Datum>) {
        this.type = type
        this.actionList = list
        // No per-item diff is computed, so every bound row is rebound against the new list and
        // type.
        notifyDataSetChanged()
    }
}
