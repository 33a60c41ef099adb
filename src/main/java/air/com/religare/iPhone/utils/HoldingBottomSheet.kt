/*
 * Shows the details of one stock holding in a bottom sheet and passes the user's chosen action to
 * a listener. newInstance puts the holding in the arguments as a Parcelable and sets the listener
 * directly on the instance. onCreate reads the holding back, and onViewCreated binds it to the
 * layout and wires up the buttons. Each action button first dismisses the sheet and then calls the
 * listener with the holding, while the close icon only dismisses.
 */
package air.com.religare.iPhone.utils

import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.StockViewDataBinding
import air.com.religare.iPhone.mvvm.data.remote.model.response.StockHolding
import air.com.religare.iPhone.reports.holdings.BottomSheetHoldingListener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@StabilityInferred(parameters = 0)
class HoldingBottomSheet : BottomSheetDialogFragment() {

    private val TAG: String = HoldingBottomSheet::class.java.simpleName
    private var _binding: StockViewDataBinding? = null
    /**
     * This non-null accessor is valid only between onCreateView and onDestroyView, and using it at
     * other times throws.
     */
    private val binding get() = _binding!!
    private var stockHoldingData: StockHolding? = null
    private var bottomSheetListener: BottomSheetHoldingListener? = null

    companion object {
        fun newInstance(stockHoldingData: StockHolding, listener: BottomSheetHoldingListener?): HoldingBottomSheet {
            val fragment = HoldingBottomSheet()
            // The listener is set in a field, not stored in the arguments, so only this instance
            // carries it.
            fragment.bottomSheetListener = listener

            val args = Bundle().apply {
                putParcelable("stockData", stockHoldingData)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        arguments?.let {
            // This stays null if no holding was stored, and the listener calls pass it on
            // unchanged.
            stockHoldingData = it.getParcelable("stockData")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = StockViewDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigns the holding to the layout's data binding variable, from which the views take
        // their values.
        binding.cgHoldings = stockHoldingData

        binding.layoutHoldingSquareOff.setOnClickListener {
            dismiss()
            // The listener is optional; when none is set, a tap only closes the sheet.
            bottomSheetListener?.onSquareOfBuyButtonClick(stockHoldingData)
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.tvGetQuote.setOnClickListener {
            dismiss()
            bottomSheetListener?.onGetQuotesButtonClick(stockHoldingData)
        }

        binding.btnHoldingQuickBuy.setOnClickListener {
            dismiss()
            bottomSheetListener?.onQuickBuyButtonClick(stockHoldingData)
        }

    }
}
