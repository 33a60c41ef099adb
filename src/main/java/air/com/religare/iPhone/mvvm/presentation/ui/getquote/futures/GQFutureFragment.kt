/*
 * Shows the futures contracts for one instrument on the get-quote screen and keeps their prices
 * live from a websocket touchline feed. observeViewModel collects the expiry list from
 * GetQuoteViewModel and passes it to setUpRecyclerView. That method rebuilds three parallel
 * structures: futureDataList, futureDataTokenList and futureDataMap. Their positions and keys must
 * stay aligned, because socketListener uses them to find, patch and redraw a single row. Tokens
 * are subscribed in onResume and unsubscribed in onPause, and a second collector pushes the
 * underlying's last traded price into the adapter. The parent fragment is supplied as the view
 * model store owner.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.getquote.futures

import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentGqFutureBinding
import air.com.religare.iPhone.dialog.DialogUtil
import air.com.religare.iPhone.interfaces.GqFutureListener
import air.com.religare.iPhone.markets.MarketUtils
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.response.FutureExpiryData
import air.com.religare.iPhone.mvvm.presentation.viewmodel.GetQuoteViewModel
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.websocket.SocketConnection
import air.com.religare.iPhone.websocket.WSConstants
import air.com.religare.iPhone.websocket.WSConstants.WS_REQUEST_TYPE
import air.com.religare.iPhone.websocket.WSConstants.WS_SCREEN_CODES
import air.com.religare.iPhone.websocket.adapter.GqFutureItemAdapter
import air.com.religare.iPhone.websocket.data.GQFutureData

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements GqFutureListener so that the adapter's row clicks for watchlist and quote come back
 * to this fragment.
 */
@AndroidEntryPoint
class GQFutureFragment : Hilt_GQFutureFragment<FragmentGqFutureBinding, GetQuoteViewModel>(), GqFutureListener {

    /**
     * Used as the log tag, as the subscriber tag in subscribeToWSFeeds and as the prefix of
     * reported crash messages.
     */
    val TAG = GQFutureFragment::class.java.simpleName

    var tokenNumber: String = ""
    /**
     * Selects which price flow feeds currentLTP: segments 1 and 3 use feedData, and every other
     * value, including the default 0, uses uTokenFeedData.
     */
    var segmentId: Int = 0
    /**
     * Created in setupViews only when an activity is attached, so every use null-checks it.
     */
    var futureItemAdapter: GqFutureItemAdapter? = null

    /**
     * Last price from the selected flow; it is handed to the adapter when the adapter is built and
     * again on each update.
     */
    var currentLTP = 0F

    /**
     * Rows in adapter order. The same objects are the values of futureDataMap, so socket updates
     * change the displayed rows in place.
     */
    val futureDataList: MutableList<GQFutureData> = ArrayList()

    /**
     * A token's position here is used as the adapter index in onNewMessage. It is also the list
     * sent to subscribe and unsubscribe.
     */
    private var futureDataTokenList: ArrayList<String> = arrayListOf()

    /**
     * Maps futureId to its row, so an incoming feed key finds its row without a scan.
     */
    private var futureDataMap: MutableMap<String, GQFutureData> = mutableMapOf()

    private val FUTSTK: String = "FUTSTK"

    private val FUTCOM: String = "FUTCOM"

    private val FUTCUR: String = "FUTCUR"

    private val FUTIDX: String = "FUTIDX"

    override val viewModelClass: KClass<GetQuoteViewModel> = GetQuoteViewModel::class

    companion object {
        /**
         * The bundle is expected to carry CgUtils.TOKEN_NO and CgUtils.SEGMENT_ID as strings;
         * onCreate reads them.
         */
        fun newInstance(bundle: Bundle?): GQFutureFragment {
            val fragment = GQFutureFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_gq_future
    }

    /**
     * requireParentFragment throws if this fragment is not hosted inside another fragment.
     */
    override fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return requireParentFragment()
    }

    override fun observeViewModel() {
        // collectLatest cancels a block still running when a newer result arrives. This collector
        // is not tied to STARTED, so it checks isAdded and view before touching the binding.
        lifecycleScope.launch {
                viewModel.futureViewData.collectLatest { result ->
                    if (isAdded && view != null && result != null) {
                        if (result is RestAPIResult.Success) {
                            // A success with a null or empty list shows the no-data text instead
                            // of the list.
                            if (result.apiData != null && result.apiData.isNotEmpty()) {
                                try {
                                    // Exceptions while building rows, for example from a
                                    // non-numeric SID, are only printed, and the views keep their
                                    // current state.
                                    setUpRecyclerView(result.apiData)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                binding.tvNoData.visibility = View.VISIBLE
                                binding.recyclerViewFutureData.visibility = View.GONE
                                binding.futureDataProgressBar.visibility = View.GONE
                            }
                        } else if (result is RestAPIResult.Error) {
                            // On error only the progress bar is hidden; any existing rows stay
                            // visible.
                            binding.futureDataProgressBar.visibility = View.GONE
                        } else {
                            CgUtils.showLog(TAG, getString(R.string.str_some_thing_wrong))
                        }
                    }

            }
        }

        lifecycleScope.launch {
            // Collection restarts on every STARTED and is cancelled on STOPPED, and segmentId is
            // read again at each restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (segmentId == 1 || segmentId == 3) {
                    viewModel.feedData.collect {
                        if (it != null) {
                            currentLTP = it.LTP
                            futureItemAdapter?.updateCurrentLTP(currentLTP)
                        }
                    }
                } else {
                    viewModel.uTokenFeedData.collect {
                        if (it != null) {
                            currentLTP = it.LTP
                            futureItemAdapter?.updateCurrentLTP(currentLTP)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getString falls back to "0" only when the key is absent; a non-numeric SEGMENT_ID
            // makes toInt throw here.
            tokenNumber = it.getString(CgUtils.TOKEN_NO, "0")
            segmentId = it.getString(CgUtils.SEGMENT_ID, "0").toInt()
        }
    }

    private fun hideView() {
        binding.tvNoData.visibility = View.GONE
        binding.recyclerViewFutureData.visibility = View.GONE
        binding.futureDataProgressBar.visibility = View.GONE
    }

    /**
     * A null watchlist cache means watchlists have not loaded yet; a null or an empty cache only
     * logs a wait message, and no dialog opens.
     */
    override fun onFutureWatchListButtonClick(futureData: GQFutureData) {
        if (DialogUtil.cgMyWatchlistAll == null) {
            CgUtils.showLog(TAG, getString(R.string.stringPleasewait))
            return
        }
        if (DialogUtil.cgMyWatchlistAll.isNotEmpty()) {
            DialogUtil.showChooseWatchListDialog(this, futureData.futureId, futureData.securityDesc)
        } else if (DialogUtil.cgMyWatchlistAll.isNullOrEmpty()) {
            CgUtils.showLog(TAG, getString(R.string.stringPleasewait))
        }
    }

    /**
     * Clears and rebuilds all three row structures on each emission, so the data from a previous
     * load never mixes with the new one.
     */
    fun setUpRecyclerView(option: List<FutureExpiryData>?) {
        showViews()
        futureDataList.clear()
        futureDataTokenList.clear()
        futureDataMap.clear()

        // one entry per expiry date
        val uniqueItemArray = option?.distinctBy { it.NExpiryDate1 }

        option?.let {
            for (futureItem in uniqueItemArray!!) {
                // Expiries with an empty description produce no row, no token and no map entry.
                if (futureItem.SSecurityDesc.isNotEmpty()) {
                    val futureStruct = GQFutureData().apply {
                        futureId = MarketUtils.replacePrefixSIDTokenIfNeeded(futureItem.id)
                        // Hyphens become underscores, e.g. "ABC-XY" becomes "ABC_XY".
                        securityDesc =
                            if (futureItem.SSecurityDesc.contains("-")) futureItem.SSecurityDesc.replace(
                                "-",
                                "_"
                            ).toString() else futureItem.SSecurityDesc
                        futureDate = MarketUtils.convertDate(futureItem.NExpiryDate1)
                        // SID is the part of futureId before the first hyphen, e.g. "12345-2"
                        // gives 12345. A non-numeric prefix throws, and the caller catches it.
                        SID = futureId?.split("-")?.get(0)?.toInt()!!
                    }
                    futureDataTokenList.add(futureStruct.futureId!!)
                    futureDataMap[futureStruct.futureId!!] = futureStruct
                    futureDataList.add(futureStruct)
                }
            }
        }
        futureItemAdapter?.updateList(futureDataList)
        // Removes duplicate tokens and keeps the order of first occurrence.
        futureDataTokenList = ArrayList(futureDataTokenList.toSet())
        // When the fragment is not yet resumed, onResume subscribes instead, so every subscription
        // made here is matched by the unsubscribe in onPause.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            subscribeFutureToken()
        }
    }

    private fun setUpRecyclerViewAdapter() {
        activity?.let {
            // Passes futureDataList itself, so later in-place edits and updateList calls work on
            // the list the adapter holds.
            futureItemAdapter = GqFutureItemAdapter(requireActivity(), futureDataList, this, currentLTP)
            binding.recyclerViewFutureData.setHasFixedSize(false)
            binding.recyclerViewFutureData.adapter = futureItemAdapter
        }
    }

    private fun showViews() {
        binding.tvNoData.visibility = View.GONE
        binding.recyclerViewFutureData.visibility = View.VISIBLE
        binding.futureDataProgressBar.visibility = View.GONE
    }

    override fun openGetQuoteClick(data: GQFutureData) {
        MarketUtils.openGetQuotePage(requireActivity().supportFragmentManager, requireActivity(), data.futureId!!, data.securityDesc, data.securityDesc, false)
    }

    override fun setupViews() {
        setUpRecyclerViewAdapter()
    }

    //region subscribeTokenToSocket
    private fun subscribeFutureToken() {
        if (futureDataTokenList.isNotEmpty()) {
            // Subscription only starts once tokens exist. The same request type and screen code must be passed
            // to unSubscribeFeed in onPause.
            subscribeToWSFeeds(
                socketListener,
                futureDataTokenList.toTypedArray(),
                TAG,
                WS_REQUEST_TYPE.SubscribeTouchLine,
                WS_SCREEN_CODES.GQ_FUTURE
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReSubscribeCall(event: MessageTokenEvent.SubscribeScreenEvent) {
        val screenCode = event.screenCode
    }

    /**
     * Receives raw socket messages, probably off the main thread, and applies the ones for this
     * screen's tokens to the matching rows.
     */
    private var socketListener: SocketConnection.ServerListener? = object : SocketConnection.ServerListener {
        override fun onStatusChange(status: SocketConnection.ConnectionStatus) {}

        override fun onNewMessage(message: String) {

            try {
                val scrip = WSConstants.parseCompactFeedData(message)
                // Drops messages for tokens this fragment did not subscribe to.
                if (!futureDataTokenList.contains(scrip.KEY)) return
                // Raw prices are divided by DL, e.g. LTP 245075 with DL 100 gives 2450.75. With PC
                // 2400 after scaling, CV is 50.75 and CP is about 2.11.
                scrip.LTP = scrip.LTP / scrip.DL
                // A zero previous close would make CP divide by zero, so both change values are
                // set to 0.
                if (scrip.PC == 0f) {
                    scrip.CV = 0f
                    scrip.CP = 0f
                } else {
                    scrip.PC = scrip.PC / scrip.DL
                    scrip.CV = scrip.LTP - scrip.PC
                    scrip.CP = scrip.CV / scrip.PC * 100
                }
                // The fragment may be detached by the time a message arrives, and requireActivity
                // would throw then.
                if (activity == null) return
                // The row objects and the adapter are changed on the UI thread.
                requireActivity().runOnUiThread {
                    if (futureDataList.isNotEmpty()) {
                        futureDataMap[scrip.KEY]?.let { data ->
                            val index = futureDataTokenList.indexOf(data.futureId)
                            if (scrip.KEY.equals(data.futureId, ignoreCase = true)) {
                                var isDataChanged = false
                                if (scrip.LTP != data.LTP) {
                                    data.LTP = scrip.LTP
                                    isDataChanged = true
                                }
                                if (scrip.CV != data.CV) {
                                    data.CV = scrip.CV
                                    isDataChanged = true
                                }
                                if (scrip.CP != data.CP) {
                                    data.CP = scrip.CP
                                    isDataChanged = true
                                }
                                // Skips the adapter redraw when LTP, CV and CP all match the
                                // stored values.
                                if (!isDataChanged) return@runOnUiThread

                                // The index comes from the token list, which setUpRecyclerView
                                // builds in the same order as futureDataList.
                                futureDataList[index] = data

                                if (futureItemAdapter == null) return@runOnUiThread
                                futureItemAdapter?.updateItem(index, data)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Adds the tag and the thread name to the reported exception so that feed failures
                // can be traced.
                FirebaseCrashlytics.getInstance().recordException(Exception("${TAG}Current Thread: ${Thread.currentThread().name}${e.message}"))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Subscribes again on every resume, using the token list from the last load.
        subscribeFutureToken()
    }

    override fun onPause() {
        super.onPause()
        // Uses the same request type and screen code as subscribeFutureToken, so the feed stops
        // while the screen is not visible.
        if (futureDataTokenList.isNotEmpty()) {
            unSubscribeFeed(futureDataTokenList.toTypedArray(), WS_REQUEST_TYPE.SubscribeTouchLine, WS_SCREEN_CODES.GQ_FUTURE)
        }
    }
    //endregion
}
