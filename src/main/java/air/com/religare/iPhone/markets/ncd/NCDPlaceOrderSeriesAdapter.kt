/*
 * Shows an active NCD's series as rows with a checkbox, bid amount field, save button and info
 * icon. Checking a row reveals its amount field and reports the choice to
 * NCDSeriesCallbackListener; when a checked row's field loses focus, setBidAmt checks the text and
 * passes the field to onSaveBidAmt. Save only clears focus and hides the keyboard, which triggers
 * that check. Nothing is reported until setNCDSeriesListener is called, and resetBidAmt returns a
 * row to minBidAmt.
 */
package air.com.religare.iPhone.markets.ncd

import air.com.religare.iPhone.databinding.AdapterNcdPlaceOrderSeriesBinding
import air.com.religare.iPhone.markets.base.BaseViewHolder
import air.com.religare.iPhone.markets.mvvm.model.ActiveNCDListModel
import air.com.religare.iPhone.utils.CgUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView

/**
 * minBidAmt is both the starting amount and the value any rejected entry is reset to; unit is the
 * step every accepted amount must be a multiple of.
 */
class NCDPlaceOrderSeriesAdapter(
    var context: Context, var minBidAmt: Int, var unit: Int,
    var ncdOrderSeriesList: List<ActiveNCDListModel.Data.Sery>
) : RecyclerView.Adapter<NCDPlaceOrderSeriesAdapter.NCDItemHolder>() {

    /**
     * Null until set; every use goes through ?., so without a listener these events are dropped.
     */
    private var callback: NCDSeriesCallbackListener? = null

    override fun onBindViewHolder(holder: NCDItemHolder, position: Int) {
        holder.onBind(position)
        holder.binding.etBidAmt.apply {
            // Set again on every bind, replacing the listener left by the row this view showed
            // before and capturing this bind's position.
            this.setOnFocusChangeListener { v, hasFocus ->
                val isSelected: Boolean = holder.binding.cbSeries.isChecked
                // A checked row losing focus hides save and validates; gaining focus shows save;
                // an unchecked row hides it and is never validated.
                if (isSelected && !hasFocus) {
                    holder.binding.btSave.visibility = View.GONE
                    setBidAmt(isSelected, this, position)
                } else if (isSelected && hasFocus) {
                    holder.binding.btSave.visibility = View.VISIBLE
                } else {
                    holder.binding.btSave.visibility = View.GONE
                }
            }
        }

        holder.binding.btSave.setOnClickListener {
            // Clearing focus fires the focus listener above with hasFocus false, so pressing save
            // runs setBidAmt for a checked row.
            holder.binding.etBidAmt.clearFocus()
            CgUtils.hiddenKeyboard(context, holder.binding.etBidAmt)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NCDItemHolder {
        val binding = AdapterNcdPlaceOrderSeriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NCDItemHolder(binding)
    }

    /**
     * Validates the entered bid amount and reports it to the callback.
     * */
    private fun setBidAmt(isSelected: Boolean, holder: AppCompatEditText, position: Int) {
        try {
            // Empty text, or exactly "0", resets the field to minBidAmt and reports that
            // value to the callback.
            if (holder.text.toString().isEmpty() || holder.text.toString() == "0") {
                CgUtils.showSnackBar(context, "Bidding amount can\u2019t be empty or zero")
                holder.setText(minBidAmt.toString())
                callback?.onSaveBidAmt(position, holder)
            } else {
                // Text that is not a number or is out of Int range is reset to minBidAmt and
                // reported, like an amount that is not a multiple. A unit of 0 throws
                // ArithmeticException, which is printed, and no callback runs.
                var amount = holder.text.toString().toIntOrNull()
                // With unit 1000, 2500 leaves remainder 500 and is replaced by minBidAmt, while
                // 3000 leaves 0 and is reported as typed.
                if (amount == null || amount % unit != 0) {
                    CgUtils.showSnackBar(context, "Bidding amount should be in multiple of $unit")
                    holder.setText(minBidAmt.toString())
                    callback?.onSaveBidAmt(position, holder)
                } else {
                    callback?.onSaveBidAmt(position, holder)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    inner class NCDItemHolder(internal var binding: AdapterNcdPlaceOrderSeriesBinding) : BaseViewHolder(binding.root) {

        override fun onBind(position: Int) {
            try {
                ncdOrderSeriesList?.let {
                    if (it.isNotEmpty()) {
                        val series = it[position]
                        binding.ncdDataSeries = series

                        // A series not bid yet starts at minBidAmt (Gson leaves bidAmt null, the
                        // constructor's default is "0"); a rebound row shows the amount saved for it.
                        if (series.bidAmt.isNullOrEmpty() || series.bidAmt == "0") series.bidAmt = minBidAmt.toString()
                        binding.etBidAmt.setText(series.bidAmt)

                        binding.executePendingBindings()

                        // Checking shows the amount group; unchecking hides it and puts minBidAmt
                        // back in the field. adapterPosition is read at click time, so the
                        // callback gets the row's current index and its series.
                        binding.cbSeries.setOnClickListener {
                            if (binding.cbSeries.isChecked) {
                                binding.groupBidAmt.visibility = View.VISIBLE
                            } else {
                                binding.groupBidAmt.visibility = View.GONE
                                binding.etBidAmt.setText(minBidAmt.toString())
                            }
                            callback?.let {
                                it.onCheckSeriesNCD(binding.cbSeries.isChecked, adapterPosition, ncdOrderSeriesList[adapterPosition])
                            }
                        }

                        // Shown only for a non-empty description; tapping it shows that
                        // description in a pop-up anchored on the icon.
                        if (series.description != null && series.description.length > 0) {
                            binding.ivInfo.visibility = View.VISIBLE

                            binding.ivInfo.setOnClickListener {
                                CgUtils.showPopUpWindow(this@NCDPlaceOrderSeriesAdapter.context, series.description, binding.ivInfo, true)
                            }
                        } else {
                            // Hidden explicitly because recycled rows keep the visibility set for
                            // the series they showed before.
                            binding.ivInfo.visibility = View.GONE
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun getItemCount() = ncdOrderSeriesList.size

    fun setNCDSeriesListener(listener: NCDSeriesCallbackListener) {
        this.callback = listener
    }

    interface NCDSeriesCallbackListener {
        fun onCheckSeriesNCD(isChecked: Boolean, position: Int, sery: ActiveNCDListModel.Data.Sery)

        /**
         * Receives the field itself rather than a number, so the listener reads the text setBidAmt
         * has checked or reset.
         */
        fun onSaveBidAmt(position: Int, holder: AppCompatEditText)
    }

    /**
     * Writes minBidAmt into both the series and the field, so a later rebind shows it too; with
     * minBidAmt 5000 both hold "5000".
     */
    public fun resetBidAmt(position: Int, etBidAmt: AppCompatEditText) {
        ncdOrderSeriesList[position].bidAmt = minBidAmt.toString()
        etBidAmt.setText(minBidAmt.toString())
    }

}
