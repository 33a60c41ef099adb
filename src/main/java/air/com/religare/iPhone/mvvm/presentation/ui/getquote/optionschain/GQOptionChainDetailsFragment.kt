/*
 * Shows a bottom sheet with a live snapshot quote for one option contract, and lets the user open
 * the full quote page or start a buy or sell order. newInstance packs the contract details into
 * the arguments bundle, onCreate copies them into the string fields, and setupViews fills the
 * fixed labels and click handlers. While resumed, the token is subscribed to snap-quote socket
 * feeds. Each matching tick has its change and percent change recomputed, then is bound to the
 * view on the UI thread together with the bid/ask depth bar widths. onDestroyView drops the
 * subscription using the same token, request type and screen code.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.getquote.optionschain

import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail
import air.com.religare.iPhone.databinding.FragmentGQOptionChainDetailsBinding
import air.com.religare.iPhone.markets.MarketUtils
import air.com.religare.iPhone.mvvm.presentation.ui.base.BaseBottomSheetRestFragment
import air.com.religare.iPhone.mvvm.presentation.viewmodel.GetQuoteViewModel
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.websocket.SocketConnection
import air.com.religare.iPhone.websocket.WSConstants
import air.com.religare.iPhone.websocket.WSConstants.WS_REQUEST_TYPE
import air.com.religare.iPhone.websocket.WSConstants.WS_SCREEN_CODES
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

class GQOptionChainDetailsFragment :
    BaseBottomSheetRestFragment<FragmentGQOptionChainDetailsBinding, GetQuoteViewModel>() {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_g_q_option_chain_details
    }

    private val TAG = GQOptionChainDetailsFragment::class.java.simpleName

    /**
     * Split on spaces to form the subscription token array, and split on "-" to get the two values
     * passed when placing an order.
     */
    var segmentToken = ""
    var scripDesc: String = ""
    var scripStrikePriceCall: String = ""
    var scripOptionTypeCall: String = ""
    var expiryDate: String = ""

    override val viewModelClass: KClass<GetQuoteViewModel> = GetQuoteViewModel::class
    override fun getViewModelStoreOwner(): ViewModelStoreOwner = this
    override fun observeViewModel() {


    }

    companion object {

        /**
         * The bundle keys written here must match the ones onCreate reads back. Any value missing
         * from the bundle ends up as an empty string.
         */
        fun newInstance(expiryDate: String, token: String, scripDesc: String,scripStrikePriceCall: String,scripOptionTypeCall: String): GQOptionChainDetailsFragment {
            val fragment = GQOptionChainDetailsFragment()
            val args = Bundle()
            args.putString("token", token)
            args.putString("scripDesc", scripDesc)
            args.putString("expiryDate", expiryDate)
            args.putString("scripStrikePriceCall", scripStrikePriceCall)
            args.putString("scripOptionTypeCall", scripOptionTypeCall)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);

        (arguments)?.also {
            segmentToken = it.getString("token") ?: ""
            scripDesc = it.getString("scripDesc") ?: ""
            expiryDate = it.getString("expiryDate")?:""
            scripStrikePriceCall = it.getString("scripStrikePriceCall")?:""
            scripOptionTypeCall = it.getString("scripOptionTypeCall")?:""
        }
    }

    override fun onResume() {
        super.onResume()
        // An empty token means there is nothing to subscribe. The same check guards the
        // unsubscribe, so the two calls stay paired.
        if (segmentToken.isNotEmpty()) {
            CgUtils.showLog(TAG, "Binding is isNotEmpty in setupViews token ,$segmentToken")
            subscribeCurrentToken()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Unsubscribes when the view is destroyed, so ticks stop arriving for a binding that no
        // longer exists.
        unSubscribeCurrentScrip()
    }

    /**
     * This object is passed to subscribeToWSFeeds and forwards every message to
     * handleSocketMessage. Status changes are ignored.
     */
    private var socketListener: SocketConnection.ServerListener? = object :
        SocketConnection.ServerListener {
        override fun onNewMessage(message: String) {
            handleSocketMessage(message)
        }

        override fun onStatusChange(status: SocketConnection.ConnectionStatus) {

        }
    }

    private fun handleSocketMessage(message: String) {
        try {
            val tick = WSConstants.parseGetQuoteData(message)

            // Ticks whose KEY differs from this contract's token are dropped before any field is
            // changed.
            if (segmentToken != tick.KEY) return
                // CV is recomputed as LTP minus PC and CP as a percentage of PC. For example, LTP
                // 105 and PC 100 give CV 5 and CP 5. When PC is zero, CP is set to 0 so the
                // division is skipped.
                tick.CV = tick.LTP-tick.PC
                if (tick.PC == 0.0f)
                    tick.CP = 0.0f
                else
                    tick.CP = (tick.CV/tick.PC) * 100
            // Parsing runs on the caller's thread and only the view update is posted to the UI
            // thread. If the activity is gone, nothing is posted.
            activity?.runOnUiThread {


                // The fragment may be detached or hidden by the time the runnable runs, so the
                // binding is touched only if it is still added and visible.
                if (isAdded && isVisible) {
                    val detail = tick.getDetailObject(tick)
                    binding.txtLTP.text = detail.LTP.toString()
                    binding.setQuoteDataForDetailsPage(detail)
                    setUpTotalBidsTotalAsksWeight(detail)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Uses the same token array, request type and screen code as unSubscribeCurrentScrip, so the unsubscribe
     * matches this subscription.
     */
    private fun subscribeCurrentToken() {
        subscribeToWSFeeds(
            socketListener,
            segmentToken.split(" ").toTypedArray(),
            TAG,
            WS_REQUEST_TYPE.SubscribeSnapQuote, WS_SCREEN_CODES.GQ_OPTION_CHAIN_DETAILS
        )
    }

    private fun unSubscribeCurrentScrip() {
        if (segmentToken.isNotEmpty()) {
            unSubscribeFeed(segmentToken.split(" ").toTypedArray(), WS_REQUEST_TYPE.SubscribeSnapQuote, WS_SCREEN_CODES.GQ_OPTION_CHAIN_DETAILS)
        }

    }

    /**
     * The bid share is rounded to one decimal place, then both widths are kept between 0.3 and
     * 0.7. For example, a bid percent of 64 gives 0.6 bid and 0.4 ask, and a bid percent of 90
     * gives 0.9, which becomes 0.7 bid and 0.3 ask. With null data both widths stay 0.
     */
    private fun setUpTotalBidsTotalAsksWeight(quoteData: CgScripDetail?) {
        var totalBidWeight = 0f
        var totalAskWeight = 0f
        if (quoteData != null) {

            val buyerPercent = Math.round(
                CgScripDetail.totalBidPercent(
                    quoteData.TBQ,
                    quoteData.TSQ
                ) / 100 * 10
            ) / 10f


            totalBidWeight = if (buyerPercent <= 0.3f) 0.3f else buyerPercent
            totalAskWeight = 1 - totalBidWeight

            // Bids at or below 0.3 are pinned to a 0.3/0.7 split. Bids whose ask side is at or
            // below 0.3 are pinned to 0.7/0.3.
            if (0f <= totalBidWeight && totalBidWeight <= 0.3f) {
                totalBidWeight = 0.3f
                totalAskWeight = 0.7f
            } else if (0f <= totalAskWeight && totalAskWeight <= 0.3f) {
                totalBidWeight = 0.7f
                totalAskWeight = 0.3f
            }
        }
        (binding.layoutMarketDepth.tvTotalBids.layoutParams as ConstraintLayout.LayoutParams).apply {
            matchConstraintPercentWidth = totalBidWeight
            binding.layoutMarketDepth.tvTotalBids.layoutParams = this
        }

        (binding.layoutMarketDepth.tvTotalAsks.layoutParams as ConstraintLayout.LayoutParams).apply {
            matchConstraintPercentWidth = totalAskWeight
            binding.layoutMarketDepth.tvTotalAsks.layoutParams = this
        }
    }

    override fun setupViews() {
        binding.txtscripName.text =
            MarketUtils.processString(scripDesc).let {
                // Any name containing this phrase, in any letter case, is shown as the shorter
                // label.
                if (it.contains("LIGHT SWEET CRUDE OIL", true)) "CRUDE OIL" else it
            }

        // Shown as "expiry, strike type". Empty fields still leave the comma and space in the
        // text.
        binding.txtDateAndStrike.text = expiryDate +", " +scripStrikePriceCall+ " " +scripOptionTypeCall



        binding.tvGetQuote.setOnClickListener {
            // Closes this sheet before the full quote page opens.
            dismiss()
            MarketUtils.openGetQuotePage(
                requireActivity().supportFragmentManager,
                requireActivity(), segmentToken, scripDesc, scripDesc, false
            )
        }

        binding.llBuyBtn.setOnClickListener {
            // Without a "-" in the token the button does nothing. Otherwise the parts before and
            // after the first hyphen are passed on. The buy and sell handlers differ only in the
            // final boolean: true here, false for sell.
            if (segmentToken.contains("-")) {

                CgUtils.callPlaceOrderFromGetQuote(this@GQOptionChainDetailsFragment, segmentToken.split("-")[0],
                    segmentToken.split("-")[1], null,"", "",
                    scripDesc, "", false, false, false,true )
            }
        }

        binding.llSellBtn.setOnClickListener {
            if (segmentToken.contains("-")) {
                CgUtils.callPlaceOrderFromGetQuote(this@GQOptionChainDetailsFragment, segmentToken.split("-")[0],
                    segmentToken.split("-")[1], null,"", "",
                    scripDesc, "", false, false, false,false )
            }
        }
    }
}
