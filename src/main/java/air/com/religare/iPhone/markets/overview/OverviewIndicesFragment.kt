/*
 * Shows three market indices in a three-column grid and keeps their values current from a
 * websocket feed while the screen is resumed. initAdapter creates one placeholder CgIndices per
 * entry of mapTokenName and stores each one in indexFeedList for the adapter and in tempScripMap
 * by token key. onResume subscribes socketListener to the tokens in subscribedTokenArray, and
 * onPause unsubscribes them. Each incoming message is rescaled, gets its change values computed,
 * and is copied into the matching entry on the UI thread. Tapping an index opens
 * IndexDetailFragment through MainActivity, and EventBus registration lasts from onStart to
 * onStop.
 */
package air.com.religare.iPhone.markets.overview

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.cloudganga.login.CgIndices
import air.com.religare.iPhone.databinding.FragmentIndexListBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.equity.viewmodel.MarketViewModel
import air.com.religare.iPhone.markets.index.IndexDetailFragment
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.GridSpacingItemDecoration
import air.com.religare.iPhone.websocket.SocketConnection
import air.com.religare.iPhone.websocket.WSConstants
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OverviewIndicesFragment : BaseFragment<MarketViewModel>(),
    IndexClickInterface {
    lateinit var marketViewModel: MarketViewModel

    /**
     * ViewModelProvider(this) scopes the instance to this fragment; it is also kept in
     * marketViewModel.
     */
    override fun getViewModel(): MarketViewModel {
        marketViewModel = ViewModelProvider(this).get(MarketViewModel::class.java)
        return marketViewModel
    }

    internal var wsAdapterForIndices: IndexFeedWSAdapter? = null

    lateinit var gridSpacingItemDecoration: GridSpacingItemDecoration

    var binding: FragmentIndexListBinding? = null

    var TAG = OverviewIndicesFragment::class.java.simpleName

    /**
     * Backs the adapter; its order must match subscribedTokenArray, because a feed update finds
     * its row by the token's index in that array.
     */
    var indexFeedList: ArrayList<CgIndices> = ArrayList()

    /**
     * Keys have the form "<SID>-<TN>"; mapTokenName holds the same three keys in the same order,
     * which keeps rows and indices aligned.
     */
    private var subscribedTokenArray: Array<String>? =
        arrayOf(
            "1-26000",
            "3-19000",
            "1-26009"
        )
    private val mapTokenName = mapOf(
        "1-26000" to "Nifty",
        "3-19000" to "Sensex",
        "1-26009" to "BankNifty"
    )

    /**
     * Holds the same CgIndices objects as indexFeedList, keyed by KEY, so updating a map entry
     * also updates the adapter's row; feed messages whose key is not here are ignored.
     */
    var tempScripMap = LinkedHashMap<String, CgIndices>()

    private fun initAdapter() {
        binding!!.apply {
            // Three columns put the three indices in one row; change animations are turned off so
            // each live notifyItemChanged redraws the row in place without a cross-fade.
            rvMarketNew.layoutManager = GridLayoutManager(activity, 3)

            (rvMarketNew.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            gridSpacingItemDecoration = GridSpacingItemDecoration(3, 10, true)
            rvMarketNew.addItemDecoration(gridSpacingItemDecoration)

            // Clearing first stops a recreated view from doubling the rows, since the list
            // outlives the view; tempScripMap entries are simply overwritten by key.
            indexFeedList.clear()
            for ((key, value) in mapTokenName) {
                try {
                    val data = CgIndices().apply {
                        SY = value
                        IN = value
                        DE = value
                        KEY = key
                        // For "1-26000", SID becomes 1 and TN becomes 26000; a key without numeric
                        // parts would throw, and that index would be left out of the grid.
                        SID = key.split("-")[0].toInt()
                        TN = key.split("-")[1].toInt()
                    }
                    tempScripMap[data.KEY] = data
                    indexFeedList.add(data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The fragment is passed as the IndexClickInterface, so row taps arrive at
            // onIndexClicked.
            wsAdapterForIndices = IndexFeedWSAdapter(
                indexFeedList,
                this@OverviewIndicesFragment
            )

            rvMarketNew.adapter = wsAdapterForIndices
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentIndexListBinding.inflate(
            inflater, container, false
        )
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is dropped only with the fragment itself; onPause has already unsubscribed
        // before this.
        socketListener = null;
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is released with the view; the lists, map and adapter reference stay
        // until initAdapter runs again.
        binding = null
    }

    override fun onIndexClicked(
        position: Int,
        sid: Int,
        tokenNo: String,
        name: String,
        key: String
    ) {
        try {
            // The detail screen gets the row's name, token, sid and key, plus the "OVERVIEW"
            // label.
            val fragment = IndexDetailFragment.newInstance(name, tokenNo, sid, key, "OVERVIEW")

            (context as MainActivity).switchContent(
                fragment, TAG, true
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(backPressEvent: MessageTokenEvent.IndexBackPressEvent) {
    }

    override fun onPause() {
        super.onPause()
        // Unsubscribes the same tokens with the same 206 and 12 arguments that onResume subscribes
        // with.
        subscribedTokenArray?.also {
            unSubscribeFeed(
                it,
                206,
                12
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReSubscribeCall(event: MessageTokenEvent.SubscribeScreenEvent) {
        val screenCode = event.screenCode
    }

    override fun onResume() {
        super.onResume()
        // No subscription is made while the activity is finishing.
        if (!requireActivity().isFinishing) {
            subscribedTokenArray?.also {
                subscribeToWSFeeds(
                    socketListener,
                    it,
                    TAG,
                    206,
                    12
                )
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means the subscriber methods get no
        // events while the fragment is stopped.
        EventBus.getDefault().register(this);
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this);
        // A MarketBackPressEvent is posted on every stop, after unregistering, so this fragment
        // does not receive its own post.
        EventBus.getDefault().post(MessageTokenEvent.MarketBackPressEvent());
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        CgUtils.showLog(TAG, "onViewStateRestored")
    }

    private var socketListener: SocketConnection.ServerListener? = object : SocketConnection.ServerListener {
        override fun onStatusChange(status: SocketConnection.ConnectionStatus) {}


        override fun onNewMessage(message: String) {
            try {
                val indices = WSConstants.parseIndexData(message)
                // Messages for keys outside tempScripMap are dropped before any arithmetic.
                if (tempScripMap.containsKey(indices.KEY)) {

                    // Raw feed values are scaled down by DL
                    indices.LTP = indices.LTP / indices.DL
                    indices.HP = indices.HP / indices.DL
                    indices.LP = indices.LP / indices.DL
                    // A zero PC would mean dividing by zero, so both derived values are set to 0.
                    // Example with DL 100: LTP 2250000 and PC 2200000 become 22500 and 22000, CV
                    // is 500 and CP is about 2.27.
                    if (indices.PC == 0.0f) {
                        indices.CV = 0f
                        indices.CP = 0f
                    } else {
                        indices.PC = indices.PC / indices.DL
                        indices.CV = indices.LTP - indices.PC
                        indices.CP = (indices.CV / indices.PC) * 100
                    }

                    // Values are computed on the calling thread and applied on the UI thread,
                    // where the adapter must be notified; with no activity attached, the update is
                    // dropped.
                    if (activity != null) {
                        activity?.runOnUiThread {
                            if (!tempScripMap.isEmpty() && tempScripMap[indices.KEY] != null) {
                                // The row is the key's index in subscribedTokenArray, for example
                                // "3-19000" gives row 1; a key missing from the array gives -1,
                                // and the list write is skipped.
                                val pos = subscribedTokenArray!!.indexOf(indices.KEY)
                                tempScripMap[indices.KEY]?.also {
                                    it.LTP = indices.LTP
                                    it.HP = indices.HP
                                    it.LP = indices.LP
                                    it.PC = indices.PC
                                    it.CV = indices.CV
                                    it.CP = indices.CP

                                    if (pos > -1 && pos < indexFeedList.size) {
                                        // This puts back the same object that is already in the
                                        // list, because tempScripMap and indexFeedList share their
                                        // entries.
                                        indexFeedList[pos] = it
                                    }

                                    if (wsAdapterForIndices != null) {
                                        wsAdapterForIndices?.also { adapter ->
                                            adapter.notifyItemChanged(pos)
                                        }
                                    }
                                }

                            }
                        }
                    }
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
                // Parse or update failures are printed and recorded as non-fatal in Crashlytics,
                // and the listener goes on handling later messages.
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }
    }

}
