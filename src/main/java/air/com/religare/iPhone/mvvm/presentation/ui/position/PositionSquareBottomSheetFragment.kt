/*
 * Shows a bottom sheet listing the positions handed to newInstance and, on confirmation, turns
 * each into an opposite-side market order sent together as one bulk request through
 * PositionsViewModel. newInstance stores the list in the arguments bundle, and onCreate reads it
 * back into squareDataCheckInList, which the adapter and the submit handler both read. Submitting
 * hides the list and button and shows the progress bar. observeViewModel collects
 * positionSquareOff and swaps that progress state for either the acknowledgement panel or the
 * error message, leaving the square button disabled in every branch.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.position

import air.com.religare.iPhone.CleverTapManager
import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.chart.ChartUtils
import air.com.religare.iPhone.cloudganga.placeOrder.BulkOrderRequest
import air.com.religare.iPhone.cloudganga.placeOrder.PlaceOrderModel
import air.com.religare.iPhone.cloudganga.placeOrder.ScripInfo
import air.com.religare.iPhone.databinding.BottomSheetSquarePositionBinding
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.presentation.viewmodel.PositionsViewModel
import air.com.religare.iPhone.reports.TradingFragment
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.OrderUtils
import air.com.religare.iPhone.websocket.adapter.DialogPositionSquareItemAdapter
import air.com.religare.iPhone.websocket.data.PositionData

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import dagger.hilt.android.AndroidEntryPoint

import java.util.Objects

import kotlin.math.abs

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class PositionSquareBottomSheetFragment :
    Hilt_PositionSquareBottomSheetFragment<BottomSheetSquarePositionBinding, PositionsViewModel>() {

    val TAG: String = PositionSquareBottomSheetFragment::class.java.simpleName
    /**
     * Starts empty and is replaced from the arguments in onCreate; an empty list makes the submit
     * button do nothing.
     */
    private var squareDataCheckInList: List<PositionData> = ArrayList()
    private var diaPositionSquareItemAdapter: DialogPositionSquareItemAdapter? = null
    /**
     * Rebuilt on every submit press from squareDataCheckInList, holding one PlaceOrderModel per
     * position.
     */
    private val squareDataOrderList: ArrayList<PlaceOrderModel> = ArrayList()
    private var bulkOrderRequest: BulkOrderRequest? = null

    override val viewModelClass = PositionsViewModel::class

    /**
     * The fragment itself is offered as the ViewModelStoreOwner for PositionsViewModel.
     */
    override fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return this
    }

    companion object {
        fun newInstance(
            squareDataOrderList: ArrayList<PositionData>,
        ): PositionSquareBottomSheetFragment {
            val args = Bundle().apply {
                // The key must match the one read in onCreate.
                putParcelableArrayList("position_square_list", squareDataOrderList)
            }
            return PositionSquareBottomSheetFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        arguments?.let {
            // If arguments exist but lack this key, the non-null assertion throws; if there are no
            // arguments, the list stays empty.
            squareDataCheckInList = it.getParcelableArrayList<PositionData>("position_square_list")!!
        }
    }

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_square_position

    override fun setupViews() {
        setUpListener()
        setUpPositionSquareAdapter()
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED and restarts on each
            // return to that state; collectLatest drops handling of an older result once a newer
            // one arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.positionSquareOff.collectLatest { restApiResult ->
                    if (!isAdded || view == null) {
                        CgUtils.showLog(TAG, getString(R.string.str_some_thing_wrong))
                        binding.squarePositionProgressBar.visibility = View.GONE
                        binding.dialogRecyclerViewSquare.visibility = View.GONE
                        binding.tvErrorMsg.visibility = View.VISIBLE
                        binding.btnSquareOrder.isEnabled = false
                        return@collectLatest

                    }
                    when (restApiResult) {
                        is RestAPIResult.Success -> {
                            val response = restApiResult.apiData
                            binding.squarePositionProgressBar.visibility = View.GONE
                            // A Success carrying null data still opens the acknowledgement parent,
                            // but with its child hidden and the error text shown instead.
                            if (Objects.isNull(response)) {
                                binding.clAcknowledgeParent.visibility = View.VISIBLE
                                binding.layoutAcknowledgeChild.clAcknowledgeChild.visibility =
                                    View.GONE
                                binding.dialogRecyclerViewSquare.visibility = View.GONE
                                binding.tvErrorMsg.visibility = View.VISIBLE
                                binding.btnSquareOrder.isEnabled = false
                            } else {
                                binding.dialogRecyclerViewSquare.visibility = View.GONE
                                binding.btnSquareOrder.isEnabled = false
                                binding.clAcknowledgeParent.visibility = View.VISIBLE
                                binding.tvErrorMsg.visibility = View.GONE
                                binding.layoutAcknowledgeChild.clAcknowledgeChild.visibility =
                                    View.VISIBLE
                            }

                        }

                        is RestAPIResult.Error -> {
                            CgUtils.showLog(TAG, restApiResult.exception.toString())
                            binding.squarePositionProgressBar.visibility = View.GONE
                            binding.dialogRecyclerViewSquare.visibility = View.GONE
                            binding.tvErrorMsg.visibility = View.VISIBLE
                            binding.btnSquareOrder.isEnabled = false
                        }

                        else -> {
                            CgUtils.showLog(TAG, getString(R.string.str_some_thing_wrong))
                            binding.squarePositionProgressBar.visibility = View.GONE
                            binding.dialogRecyclerViewSquare.visibility = View.GONE
                            binding.tvErrorMsg.visibility = View.VISIBLE
                            binding.btnSquareOrder.isEnabled = false
                        }

                    }
                }
            }
        }
    }


    private fun setUpListener() {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.layoutAcknowledgeChild.ivAckClose.setOnClickListener { dismiss() }
        // Closes the sheet, then opens TradingFragment on its ORDER_BOOK view; the cast requires
        // the host activity to be MainActivity.
        binding.layoutAcknowledgeChild.btnSquareOrderAsk.setOnClickListener {
            dismiss()
            val fragment = TradingFragment.newInstance(TradingFragment.ORDER_BOOK, true)
            (activity as MainActivity).switchContent(fragment, TAG, false)
        }
        binding.btnSquareOrder.setOnClickListener {
            if (squareDataCheckInList.isNotEmpty()) {
                // Clearing first keeps repeated presses from resending orders built on earlier
                // presses.
                squareDataOrderList.clear()
                for (switchPositionData in squareDataCheckInList) {
                    val scripInfo = ScripInfo()
                    val switchSegmentType: String =
                        ChartUtils.getSegmentNameByIntId(switchPositionData.SID)
                    scripInfo.exchange = switchSegmentType
                    scripInfo.scrip_token = switchPositionData.TN
                    scripInfo.series = switchPositionData.SE
                    scripInfo.symbol = switchPositionData.SY
                    scripInfo.expiry_date =
                        if (switchPositionData.EXD.isEmpty()) "" else OrderUtils.formatOrderExpiryDate(
                            switchPositionData.EXD
                        )
                    scripInfo.option_type = switchPositionData.OPT_T
                    scripInfo.strike_price =
                        if (switchPositionData.SP > 0) switchPositionData.SP * 100 else 0f
                    val placeOrderModel = PlaceOrderModel()
                    placeOrderModel.scrip_info = scripInfo
                    // Squaring off trades the opposite side of the open quantity at market
                    placeOrderModel.transaction_type =
                        if (switchPositionData.QTY > 0) "SELL" else "BUY"
                    placeOrderModel.product_type = switchPositionData.PRT
                    placeOrderModel.order_type = "RL-MKT"
                    // The sign of QTY picks the side and its absolute value the size, so QTY -50
                    // gives a BUY of 50, and QTY 0 gives a BUY of 0.
                    placeOrderModel.quantity = abs(switchPositionData.QTY)
                    // The last traded price is sent as the price even though the order type is
                    // market.
                    placeOrderModel.price = switchPositionData.LTP
                    // Trigger price, disclosed quantity, DAY validity, no after-market flag and an
                    // empty identifier are the same for every order in the batch.
                    placeOrderModel.trigger_price = 0.0f
                    placeOrderModel.disclosed_quantity = 0
                    placeOrderModel.validity = "DAY"
                    placeOrderModel.is_amo = false
                    placeOrderModel.order_identifier = ""
                    squareDataOrderList.add(placeOrderModel)
                }
                bulkOrderRequest = BulkOrderRequest(squareDataOrderList)
                binding.squarePositionProgressBar.visibility = View.VISIBLE
                binding.dialogRecyclerViewSquare.visibility = View.GONE
                // The button is hidden while the request is pending, and no result branch makes it
                // visible again, so the sheet cannot submit twice.
                binding.btnSquareOrder.visibility = View.GONE
                bulkOrderRequest?.let {
                    viewModel.callPositionSquareOffAPI(it)
                }

                // The analytics event is pushed once the request is dispatched, before any result
                // arrives.
                CleverTapManager.getInstance(requireActivity())
                    .pushEvent("POSITION_SQR_OFF_SUBMIT")
            }
        }
    }

    private fun setUpPositionSquareAdapter() {
        // The adapter is attached only while the fragment has an activity; it shares the same
        // position list used for building orders.
        if (activity != null) {
            diaPositionSquareItemAdapter = DialogPositionSquareItemAdapter(squareDataCheckInList)
            binding.dialogRecyclerViewSquare.adapter = diaPositionSquareItemAdapter
        }
    }

}
