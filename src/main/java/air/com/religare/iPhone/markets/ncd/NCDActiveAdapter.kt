/*
 * Shows active NCD issues as rows and passes taps on a row's apply button to a registered
 * listener. The owner swaps the list with updateList, which rebinds every row. Which buttons a row
 * shows depends on the guest flag fixed at construction and on the item's apply flag.
 */
package air.com.religare.iPhone.markets.ncd

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.databinding.AdapterNcdActiveBinding
import air.com.religare.iPhone.markets.base.BaseViewHolder
import air.com.religare.iPhone.markets.mvvm.model.ActiveNCDListModel
import air.com.religare.iPhone.utils.CgUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
class NCDActiveAdapter(
    val context: Context,
    var ncdOrderList: List<ActiveNCDListModel.Data>,
    val guestLogin: Boolean
) : RecyclerView.Adapter<NCDActiveAdapter.NCDItemHolder>() {

    /**
     * Null until setNCDListener is called; taps before then do nothing.
     */
    private var callback: NCDCallbackListener? = null

    inner class NCDItemHolder(internal var binding: AdapterNcdActiveBinding) : BaseViewHolder(binding.root) {
        init {

            binding.btApply.setOnClickListener {
                // The holder can be detached or in the middle of removal, and indexing the list
                // then would fail.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Reads the current list, so after updateList a tap resolves against the new
                // items.
                callback?.onApplyNCD(ncdOrderList[adapterPosition])
            }

            binding.btOpenAccount.setOnClickListener {
                try {
                    // Requires the adapter's context to be a MainActivity; any failure, including
                    // a failed cast, is only printed.
                    CgUtils.showOpenAccountBottomDialogFragment((context as MainActivity).supportFragmentManager, "NCD")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onBind(position: Int) {
            try {
                if (ncdOrderList.isNotEmpty()) {
                    val obj = ncdOrderList[position]
                    // executePendingBindings applies the new item now rather than on the next
                    // frame, so a recycled row does not briefly show its previous item.
                    binding.ncdData = obj
                    binding.executePendingBindings()
                    // Guests see only the open-account button. Others see apply only when
                    // obj.apply is true, so an item with apply false shows neither button.
                    if (guestLogin) {
                        binding.btApply.visibility = View.GONE
                        binding.btOpenAccount.visibility = View.VISIBLE
                    } else {
                        if (obj.apply) {
                            binding.btApply.visibility = View.VISIBLE
                        } else {
                            binding.btApply.visibility = View.GONE
                        }
                        binding.btOpenAccount.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onBindViewHolder(holder: NCDItemHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NCDItemHolder {
        val binding = AdapterNcdActiveBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return NCDItemHolder(binding)
    }

    override fun getItemCount(): Int = ncdOrderList.size

    fun setNCDListener(listener : NCDCallbackListener) {
        this.callback = listener
    }

    fun updateList(list : List<ActiveNCDListModel.Data>) {
        this.ncdOrderList = list
        notifyDataSetChanged()
    }

    interface NCDCallbackListener {
        fun onApplyNCD(ncdData : ActiveNCDListModel.Data)
    }
}
