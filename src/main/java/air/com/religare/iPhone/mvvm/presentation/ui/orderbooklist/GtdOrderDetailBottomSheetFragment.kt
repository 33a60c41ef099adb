/*
 * A bottom-sheet dialog shows one order passed in as a CgOrder, keeps its last price, change and
 * percent change live from a websocket compact feed, and hands the order to
 * OrderProcessingActivity for modify or cancel. newInstance packs the user id and order into
 * arguments, and onCreate reads them back and builds segmentToken from SID and TN. setupViews
 * binds the order and subscribes to the feed. onResume and onPause subscribe and unsubscribe
 * around visibility. socketListener filters feed messages by that token, rescales the prices and
 * rebinds only on change, while observeViewModel reports results from the view model's
 * gttOrderHistory flow.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.orderbooklist

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder
import air.com.religare.iPhone.databinding.GtdOrderDetailDataBinding
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.presentation.ui.OrderBookFragment
import air.com.religare.iPhone.mvvm.presentation.viewmodel.OrderBookViewModel
import air.com.religare.iPhone.utils.CgConstants
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.websocket.SocketConnection
import air.com.religare.iPhone.websocket.WSConstants

import air.com.religare.iPhone.websocket.WSConstants.WS_REQUEST_TYPE
import air.com.religare.iPhone.websocket.WSConstants.WS_SCREEN_CODES
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.GtdOrderData

@AndroidEntryPoint
class GtdOrderDetailBottomSheetFragment :
    Hilt_GtdOrderDetailBottomSheetFragment<GtdOrderDetailDataBinding, OrderBookViewModel>() {

    val TAG: String = GtdOrderDetailBottomSheetFragment::class.java.simpleName

    private var userId: String = ""
    var gtdData: CgOrder = CgOrder()
    /**
     * Built as "SID-TN" in onCreate; while empty, no feed subscription or unsubscription is made.
     */
    var segmentToken: String = ""

    override fun getLayoutResId(): Int = R.layout.gtd_order_book_detail

    override fun getViewModelClass(): KClass<OrderBookViewModel> = OrderBookViewModel::class

    override fun getViewModelStoreOwner(): ViewModelStoreOwner = this

    override fun observeViewModel() {
        // Collection lives as long as the fragment's lifecycleScope, and collectLatest cancels a
        // still-running handler when a newer result arrives.
        lifecycleScope.launch {
            viewModel.gttOrderHistory.collectLatest { result ->
                if (result == null || !isAdded || view == null) {
                    CgUtils.showLog(TAG, getString(R.string.str_some_thing_wrong))
                    return@collectLatest
                }

                when (result) {
                    // Success case
                    is RestAPIResult.Success -> {
                        val body = result.apiData

                        val gttData = body?.data
                        gttData?.isEmpty()
                    }

                    // Error case
                    is RestAPIResult.Error -> {
                        // Failures show a snackbar to the user and log the exception for
                        // debugging.
                        CgUtils.showSnackBar(requireActivity(), "GttOrderHistoryBooks launch error.")
                        CgUtils.showLog(TAG, result.exception.toString())
                    }

                    // Some unknown issue
                    else -> {
                        CgUtils.showLog(TAG, getString(R.string.str_some_thing_wrong))
                        CgUtils.showSnackBar(requireActivity(), "GttOrderHistoryBooks launch error. null")
                    }
                }
            }
        }
    }


    companion object {
        /**
         * The fragment must be created here, because onCreate reads both argument keys and forces
         * the order to be non-null.
         */
        fun newInstance(userId: String, gtdData: CgOrder): GtdOrderDetailBottomSheetFragment {
            val bundle = Bundle().apply {
                putString("userId", userId)
                putParcelable("gtdData", gtdData)
            }
            return GtdOrderDetailBottomSheetFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in setupViews.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.AppBottomSheetDialogTheme
        )
        arguments?.let {
            // A missing "userId" falls back to an empty string rather than null.
            userId = it.getString("userId", "")
            // The !! throws if the "gtdData" argument is absent.
            gtdData = it.getParcelable<CgOrder>("gtdData")!!
            // For example, SID 1 and TN 22 give "1-22", the key that incoming feed messages are
            // compared against.
            segmentToken = "${gtdData.SID}-${gtdData.TN}"
        }
    }


    private fun parseGTHistoryData(data: List<GtdOrderData>) {
    }

    /**
     * Unsubscribes with the same token, request type and screen code used when subscribing, so the
     * pair stays balanced across pause and resume.
     */
    override fun onPause() {
        super.onPause()
        if (segmentToken.isNotEmpty()) {
            // split(" ") on a token with no space yields a one-element array, so "1-22" becomes
            // ["1-22"].
            unSubscribeFeed(segmentToken.split(" ").toTypedArray(), WS_REQUEST_TYPE.SubscribeCompactMarketWatch, WS_SCREEN_CODES.GTD_ORDER)
        }
    }


    /**
     * EventBus delivers this on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReSubscribeCall(event: MessageTokenEvent.SubscribeScreenEvent) {
        val screenCode = event.screenCode
    }

    override fun onResume() {
        super.onResume()
        if (segmentToken.isNotEmpty()) {
            subscribeToWSFeeds()
        }
    }

    private fun subscribeToWSFeeds() {
        subscribeToWSFeeds(
            socketListener,
            segmentToken.split(" ").toTypedArray(),
            TAG,
            WS_REQUEST_TYPE.SubscribeCompactMarketWatch,
            WS_SCREEN_CODES.GTD_ORDER
        )
    }

    /**
     * Messages whose KEY differs from segmentToken are dropped before any arithmetic. Parse or
     * arithmetic exceptions are caught and printed, so one bad message does not break the
     * listener.
     */
    private var socketListener: SocketConnection.ServerListener? =
        object : SocketConnection.ServerListener {
            override fun onNewMessage(msg: String) {
                try {
                    val payload = WSConstants.parseCompactFeedData(msg)
                    if (payload.KEY != segmentToken) return
                    // Raw prices are divided by DL. For example, LTP 10050 with DL 100 becomes
                    // 100.5.
                    payload.LTP /= payload.DL
                    // A zero previous close makes change and percent change zero instead of
                    // dividing by it.
                    if (payload.PC == 0f) {
                        payload.CV = 0f
                        payload.CP = 0f
                    } else {
                        // Continuing the example, PC 10000 becomes 100.0, CV is 100.5 − 100.0 =
                        // 0.5, and CP is 0.5 / 100.0 × 100 = 0.5.
                        payload.PC /= payload.DL
                        payload.CV = payload.LTP - payload.PC
                        payload.CP = payload.CV / payload.PC * 100
                    }
                    // requireActivity throws when the fragment is detached, so a null activity
                    // ends the handler first.
                    if (activity == null) return
                    // Changes to gtdData and the binding are posted to the UI thread.
                    requireActivity().runOnUiThread {
                        // Each of LTP, CV and CP is copied only when it differs, and the view is
                        // rebound only if at least one changed.
                        var bUpdate = false
                        if (payload.KEY.equals(segmentToken, true)) {
                            if (payload.LTP != gtdData.LTP) {
                                gtdData.LTP = payload.LTP
                                bUpdate = true
                            }
                            if (payload.CV != gtdData.CV) {
                                gtdData.CV = payload.CV
                                bUpdate = true
                            }
                            if (payload.CP != gtdData.CP) {
                                gtdData.CP = payload.CP
                                bUpdate = true
                            }
                        } else return@runOnUiThread
                        if (!bUpdate) return@runOnUiThread
                        try {
                            // The isAdded check guards against a message that arrives after the
                            // sheet is dismissed but before the listener stops.
                            if (isAdded) {
                                binding.orderHistoryData = gtdData
                            }
                        } catch (ignored: Exception) {
                            ignored.printStackTrace()
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onStatusChange(status: SocketConnection.ConnectionStatus) {}
        }

    override fun setupViews() {
        binding.orderHistoryData = gtdData
        // The product label reads as PRT followed by the validity text in parentheses.
        binding.tvProductType.setText(
            gtdData.PRT + " (" + CgOrder.getValidityText(
                requireActivity(),
                gtdData.SID,
                gtdData.VAL
            ) + ")"
        )
        // Subscribes here as well as in onResume.
        if (segmentToken.isNotEmpty()) {
            subscribeToWSFeeds()
        }

        binding.ivClose.setOnClickListener {
            (parentFragment as OrderBookFragment).subscribePriceFeedFromGtdOrder()
            dismiss()

        }
        // The edits are made on the same gtdData instance the binding shows, and then the order is
        // sent as the "CG_ORD_PARCELABLE" extra.
        binding.btnModifyOrder.setOnClickListener {
            gtdData.RT = 2
            if (gtdData.GTD > 0) {
                gtdData.VAL = "2"
            }
            val orderProcessingActivityIntent = Intent(requireActivity(), OrderProcessingActivity::class.java)
            orderProcessingActivityIntent.putExtra("CG_ORD_PARCELABLE", gtdData)
            orderProcessingActivityIntent.putExtra("from", "TRADING - ORDERS")
            // IS_NEW_TRAIL is set only when LTP_JP is positive.
            if (gtdData.LTP_JP > 0f) {
                orderProcessingActivityIntent.putExtra(CgConstants.IS_NEW_TRAIL, true)
            }
            (requireActivity() as MainActivity).startActivityForResult(
                orderProcessingActivityIntent,
                101
            )

            // dismissAllowingStateLoss avoids an IllegalStateException if the host has already
            // saved its state after launching the activity.
            dismissAllowingStateLoss()
        }
        // Cancel prepares the order before launching: it clears EXD, sets ET to "0", copies GON
        // into M_GON for a positive BO_ID, and sets the AMO flag when the product type contains
        // "AMO".
        binding.btnCancelOrder.setOnClickListener {
            gtdData.RT = 3
            gtdData.EXD = ""
            gtdData.ET = "0"
            if (gtdData.BO_ID > 0) {
                gtdData.M_GON = gtdData.GON
            }
            if (gtdData.PRT.contains("AMO")) {
                gtdData.AMO = true
            }
            if (gtdData.GTD > 0) {
                gtdData.VAL = "2"
            }
            val orderProcessingActivityIntent = Intent(requireActivity(), OrderProcessingActivity::class.java)
            orderProcessingActivityIntent.putExtra("CG_ORD_PARCELABLE", gtdData)
            // Unlike modify, cancel also passes ORDER_PLACE_ORDER with the value 5.
            orderProcessingActivityIntent.putExtra(
                CgUtils.ORDER_PLACE_ORDER,
                5
            )
            orderProcessingActivityIntent.putExtra("from", "TRADING - ORDERS")
            (requireActivity() as MainActivity).startActivityForResult(
                orderProcessingActivityIntent,
                101
            )

            dismissAllowingStateLoss()
        }
    }
}
