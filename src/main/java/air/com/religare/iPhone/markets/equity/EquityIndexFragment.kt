/*
 * Shows the signed-in user's chosen market indices as a horizontal strip of live quotes. Each time
 * the fragment resumes, subscribeToMarketWatchFeed reads the user's index keys once from Firebase.
 * It turns each key into an index name through a map loaded from shared preferences, then
 * subscribes to those names on the web socket. socketListener scales each incoming tick, works out
 * the change and the percent change, and then, on the UI thread, writes the tick into tempIndexMap
 * and indexFeedList, the rows the adapter shows. A long press swaps in an edit adapter, and
 * EventBus back-press events restore the live adapter and resubscribe.
 */
package air.com.religare.iPhone.markets.equity

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.login.CgIndices
import air.com.religare.iPhone.cloudganga.login.CgUserIndices
import air.com.religare.iPhone.cloudganga.market.postlogin.CgAddMarketFragment
import air.com.religare.iPhone.cloudganga.market.postlogin.CgEditMarketsAdapter
import air.com.religare.iPhone.cloudganga.market.prelogin.CgIndexClickInterface
import air.com.religare.iPhone.databinding.FragmentEquityIndexBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.equity.viewmodel.MarketViewModel
import air.com.religare.iPhone.markets.equity.viewmodel.Status
import air.com.religare.iPhone.markets.index.IndexDetailFragment
import air.com.religare.iPhone.markets.index.IndexDetailListFragment
import air.com.religare.iPhone.markets.index.IndexDetails
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.websocket.SocketConnection
import air.com.religare.iPhone.websocket.WSConstants

import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EquityIndexFragment : BaseFragment<MarketViewModel>(), CgIndexClickInterface {

    /**
     * Assigned only in getViewModel, so that must have run before setObserver or onViewCreated
     * reads it, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var marketViewModel: MarketViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below relies on being
     * called inside that window.
     */
    var binding: FragmentEquityIndexBinding? = null
    /**
     * Selected row in userSpecificIndicesList, copied into CgUtils.sensexSelected when the list is
     * set up and reset to 0 by adapterCleanUp.
     */
    internal var position = 0
    var TAG = EquityIndexFragment::class.java.simpleName
    internal lateinit var database: FirebaseDatabase

    internal var wsAdapterForIndices: EquityIndexAdapter? = null
    /**
     * Filled by the view-model observer; its last entry is a synthetic "add more" item appended
     * after the real indices.
     */
    internal var userSpecificIndicesList = mutableListOf<CgUserIndices>()
    internal var indexName: String? = ""
    var userId = ""
    internal var SID: Int = 0
    var isGuestLogin: Boolean = false

    /**
     * Firebase index keys seen in this subscription, in insertion order; a value stays null until
     * that key's first live tick arrives.
     */
    var tempIndexMap: LinkedHashMap<String, CgIndices?> = LinkedHashMap()
    /**
     * Parsed from the "INDEX_TOKEN_KEYS" JSON in shared preferences; looked up by Firebase key to
     * get the name used for the socket subscription.
     */
    lateinit var mapIndexTokenKeyList: HashMap<String, IndexDetails>
    /**
     * Reverse lookup from subscribed index name back to its Firebase key, filled during
     * subscription.
     */
    var mapKeyToken: HashMap<String, String> = HashMap()

    internal lateinit var sharedPreferences: SharedPreferences
    internal lateinit var editor: SharedPreferences.Editor

    /**
     * Names currently subscribed on the socket; kept so the same set can be unsubscribed before
     * resubscribing and in onPause.
     */
    var subscribedTokenArray: ArrayList<String> = ArrayList()
    /**
     * The same list object is handed to EquityIndexAdapter, so changes here plus a notify call are
     * what redraw the strip.
     */
    var indexFeedList: ArrayList<CgIndices> = ArrayList()
    internal var LTT = 0L


    companion object {
        /**
         * Static handle to this fragment's RecyclerView; onDestroyView clears it only if it still
         * points at this view.
         */
        var indicesRecyclerView: RecyclerView? = null
    }

    /*For receiving live Index Watch feed */
    private var socketListener: SocketConnection.ServerListener? =
        object : SocketConnection.ServerListener {
            override fun onNewMessage(message: String) {
                try {
                    val cgIndexLiveData = WSConstants.parseIndexData(message)

                    // Incoming prices are divided by DL, e.g. LTP 1234500 with DL 100 gives
                    // 12345.0.
                    cgIndexLiveData.LTP = cgIndexLiveData.LTP / cgIndexLiveData.DL
                    cgIndexLiveData.HP = cgIndexLiveData.HP / cgIndexLiveData.DL
                    cgIndexLiveData.LP = cgIndexLiveData.LP / cgIndexLiveData.DL
                    // A zero previous close would make the percent change divide by zero, so both
                    // change fields are forced to 0 instead.
                    if (cgIndexLiveData.PC == 0f) {
                        cgIndexLiveData.CV = 0f
                        cgIndexLiveData.CP = 0f
                    } else {
                        cgIndexLiveData.PC = cgIndexLiveData.PC / cgIndexLiveData.DL
                        cgIndexLiveData.CV = (cgIndexLiveData.LTP - cgIndexLiveData.PC)
                        // Example: LTP 105 and PC 100 give CV 5 and CP (5 / 100) * 100 = 5.
                        cgIndexLiveData.CP = (cgIndexLiveData.CV / cgIndexLiveData.PC) * 100
                    }
                    // Ticks can arrive after the fragment is detached; list and adapter changes
                    // are posted to the UI thread because socket callbacks may run elsewhere.
                    if (activity != null) {
                        requireActivity().runOnUiThread {
                            // A key already seen is updated in place. Its slot is the row in
                            // indexFeedList that holds the same key.
                            if(tempIndexMap.isNotEmpty() && tempIndexMap[cgIndexLiveData.KEY]!=null) {
                                val position = indexFeedList.indexOfFirst { it.KEY == cgIndexLiveData.KEY }
                                tempIndexMap[cgIndexLiveData.KEY] = cgIndexLiveData
                                if(position>-1 && position<indexFeedList.size){
                                    indexFeedList[position] = cgIndexLiveData
                                }

                                if (wsAdapterForIndices != null) {
                                    wsAdapterForIndices?.notifyItemChanged(
                                        position
                                    )
                                }
                            } else {
                                // A first tick for a key lands here even if subscription seeded
                                // the key, because its value is still null. Rows are therefore
                                // appended in order of first arrival: with keys A then B seeded, a
                                // first tick for B makes B row 0.
                                tempIndexMap[cgIndexLiveData.KEY] = cgIndexLiveData
                                indexFeedList.add(cgIndexLiveData)

                                if (wsAdapterForIndices != null) {
                                    // The row count changed, so the whole data set is refreshed
                                    // rather than one item.
                                    wsAdapterForIndices?.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A parse or arithmetic error drops only this tick; it is printed and reported
                    // to Crashlytics.
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            override fun onStatusChange(status: SocketConnection.ConnectionStatus) {}
        }


    /*For reacting to back press event*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(backPressEvent: MessageTokenEvent.IndexBackPressEvent) {
        // Called in edit mode, this restores the save and list buttons; the live adapter is then
        // reattached and the feed rebuilt from Firebase.
        onIndexLongClicked()

        if (wsAdapterForIndices != null) {
            binding!!.rvMarketNew.adapter = wsAdapterForIndices
            subscribeToMarketWatchFeed()
        }
    }

    override fun getViewModel(): MarketViewModel {
        // ViewModelProvider(this) scopes the model to this fragment, so repeated calls return the
        // same instance.
        marketViewModel = ViewModelProvider(this).get(MarketViewModel::class.java)
        return marketViewModel
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(backPressEvent: MessageTokenEvent.AddIndexBackPressEvent) {
        // The user may have changed their index list on the add screen, so the subscription is
        // rebuilt.
        subscribeToMarketWatchFeed()
    }

    private fun adapterCleanUp() {
        position = 0
        CgUtils.sensexSelected = 0
    }

    private fun checkIfGainerLoserAvailable(tokenNo: String, indexName: String, sid: Int) {
        // Reads CG-INDICES/TOPX/<token> once and opens the detail screen only when that node
        // exists with more than two children. With two children, a snackbar is shown instead; a
        // cancelled read gives no feedback.
        FirebaseDatabase.getInstance().reference.child("CG-INDICES").child("TOPX").child(tokenNo)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(databaseError: DatabaseError) {}
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    try {
                        if (dataSnapshot.exists() && dataSnapshot.childrenCount > 2) {
                            // A failing cast of context or a getString call on a detached fragment
                            // throws inside this try and is only printed.
                            val indexDetailsFragment =
                                IndexDetailFragment.newInstance(indexName, tokenNo, sid)
                            (context as MainActivity).switchContent(
                                indexDetailsFragment, TAG, false
                            )
                        } else {
                            CgUtils.showSnackBar(
                                activity,
                                getString(R.string.string_no_index_detail)
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    private fun initComponents() {

        database = FirebaseDatabase.getInstance()
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        editor = sharedPreferences.edit()
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())

        try {
            // When the key is absent, the default is the JSON of an empty map, which parses to an
            // empty map, so every Firebase key is later skipped.
            mapIndexTokenKeyList = Gson().fromJson(
                sharedPreferences.getString("INDEX_TOKEN_KEYS", Gson().toJson(HashMap<String, IndexDetails>())),
                object : TypeToken<HashMap<String, IndexDetails>>() {}.type
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("$TAG ${e.message}"))
            // On a parse failure the click listeners below are never set up.
            return
        }

        binding!!.ivIndices.setOnClickListener {
            val mvF = IndexDetailListFragment()
            (context as MainActivity).handleMarketSwitchContent(
                mvF, TAG, true
            )
        }
        // The save button goes through the activity's back handling rather than changing the
        // adapter here.
        binding!!.ivLongPressSave.setOnClickListener {
            (context as MainActivity).onBackPressed()
        }
    }

    private fun setIndicesRecyclerView() {
        CgUtils.sensexSelected = position

        if (wsAdapterForIndices != null) {
            wsAdapterForIndices?.update(indexFeedList)
            wsAdapterForIndices?.notifyDataSetChanged()
        } else {
            // Change animations are turned off so that calling notifyItemChanged on every tick
            // does not cross-fade the row.
            binding!!.rvMarketNew.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            (binding!!.rvMarketNew.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            wsAdapterForIndices = EquityIndexAdapter(context, true, indexFeedList, this)
            binding!!.rvMarketNew.adapter = wsAdapterForIndices
        }

        // After one second the strip scrolls back to its first item, if the view still exists.
        binding!!.rvMarketNew.postDelayed(Runnable {
            // The view may already be destroyed when this runs
            if(binding?.rvMarketNew!=null && wsAdapterForIndices!=null) {
                binding?.rvMarketNew?.scrollToPosition(0)
            }
        }, 1000)

    }

    private fun setObserver() {
        marketViewModel.userSpecificIndicesLD.observe(viewLifecycleOwner, { resource ->
            if (resource != null && resource.status == Status.SUCCESS) {
                userSpecificIndicesList.clear()
                // The !! throws if a SUCCESS resource carries null data.
                userSpecificIndicesList.addAll(resource.data!!)
                val cgUserIndices = CgUserIndices()
                cgUserIndices.IN = requireActivity().resources.getString(R.string.string_add_more)
                cgUserIndices.SID = 20
                userSpecificIndicesList.add(cgUserIndices)
                // Guards against a stale position beyond the refreshed list.
                if (userSpecificIndicesList.size > position) {
                    indexName = userSpecificIndicesList[position].IN
                    SID = userSpecificIndicesList[position].SID
                }
            } else {
                CgUtils.showLog(TAG, "Fragment not instance")
            }
        })

    }

    private fun subscribeToMarketWatchFeed() {
        if(subscribedTokenArray.isNotEmpty()) {
            // Previous names are unsubscribed before the list is rebuilt, so stale subscriptions
            // do not pile up.
            unSubscribeFeed(subscribedTokenArray.toTypedArray(), 206, 15)
        }

        // Reads the user's node once, keyed by the stored "uname" or "DEFAULT" when none is
        // stored, with children ordered by TS.
        FirebaseDatabase.getInstance().reference.child("CG-INDICES").child("USER")
            .child(sharedPreferences.getString("uname", "DEFAULT")!!)
            .orderByChild("TS")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(databaseError: DatabaseError) {}
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    try {
                        tempIndexMap.clear()
                        subscribedTokenArray.clear()

                        // Rows are cleared and redrawn only when an adapter already exists.
                        if(wsAdapterForIndices!=null) {
                            indexFeedList.clear()
                            wsAdapterForIndices!!.notifyDataSetChanged()
                        }

                        if(dataSnapshot.exists()) {
                            for (data in dataSnapshot.children) {
                                val key = data.key
                                if(key!=null) {
                                    // A key absent from mapIndexTokenKeyList is skipped.
                                    val indexName = mapIndexTokenKeyList[key]?.IN ?: continue
                                    // The socket subscription uses the index name, while
                                    // tempIndexMap is seeded with the Firebase key set to null so
                                    // its first tick is appended.
                                    subscribedTokenArray.add(indexName)
                                    tempIndexMap[key] = null
                                    mapKeyToken[indexName] = key
                                }
                            }
                            // No socket call is made when no key matched the token map.
                            if(subscribedTokenArray.isNotEmpty()) {
                                subscribeToWSFeeds(socketListener, subscribedTokenArray.toTypedArray(), TAG, 206, 15)
                            }
                        }
                    } catch (e: Exception) {
                        CgUtils.showLog(TAG, e.message)
                        e.printStackTrace()
                    }
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEquityIndexBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDataReceived(item: CgIndices?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, later subscription calls pass a null listener.
        socketListener = null
    }


    override fun onDestroyView() {
        super.onDestroyView()
        adapterCleanUp()
        if (indicesRecyclerView === binding?.rvMarketNew) indicesRecyclerView = null
        binding = null
    }

    override fun onIndexClicked(position: Int, sid: Int, tokenNo: String, name: String, type: Int) {
        // The "add more" entry carries no token, so an empty token opens the add-index screen and
        // resets the selection.
        if (TextUtils.isEmpty(tokenNo)) {
            this.position = 0
            CgUtils.sensexSelected = 0
            (activity as MainActivity).handleMarketSwitchContent(
                CgAddMarketFragment(), "", true
            )
        } else {
            this.position = position
            // LTT is reset before the Firebase check decides whether the detail screen opens.
            LTT = 0
            indexName = name
            SID = sid

            checkIfGainerLoserAvailable(tokenNo, name, sid)
        }
    }

    override fun onIndexLongClicked() {
        // This toggles modes: the live adapter switches to the edit adapter, and otherwise the
        // selection and button visibility are reset.
        if (binding!!.rvMarketNew.adapter != null && binding!!.rvMarketNew.adapter is EquityIndexAdapter) {
            binding!!.rvMarketNew.adapter = null
            binding!!.rvMarketNew.adapter =
                CgEditMarketsAdapter(activity, userSpecificIndicesList)
            binding!!.ivLongPressSave.visibility = View.VISIBLE
            binding!!.ivIndices.visibility = View.GONE
        } else {
            CgUtils.sensexSelected = 0
            position = 0
            // The selection falls back to the first index whenever the list is not empty.
            if (userSpecificIndicesList.isNotEmpty()) indexName = userSpecificIndicesList[0].IN
            binding!!.ivLongPressSave.visibility = View.GONE
            binding!!.ivIndices.visibility = View.VISIBLE
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume: every pause drops all current subscriptions, and resuming rebuilds
        // them from Firebase.
        subscribedTokenArray?.let {
            unSubscribeFeed(it.toTypedArray(), 206, 15)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReSubscribeCall(event: MessageTokenEvent.SubscribeScreenEvent) {
        val screenCode = event.screenCode
    }

    override fun onResume() {
        super.onResume()

        subscribeToMarketWatchFeed()
    }

    override fun onStart() {
        super.onStart()
        // EventBus handlers receive events only between onStart and onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        // Every stop also announces a market back-press to other subscribers.
        EventBus.getDefault().post(MessageTokenEvent.MarketBackPressEvent())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        indicesRecyclerView = binding!!.rvMarketNew
        // initComponents must run before the fetch below, because it assigns sharedPreferences;
        // setObserver is set up before the fetch so the result is observed.
        initComponents()
        setObserver()
        marketViewModel.getUserSpecificIndices(sharedPreferences.getString("uname", "DEFAULT")!!)
        setIndicesRecyclerView()

        // This takes effect only if the list already holds entries, for example from an earlier
        // view of the same fragment instance, since the fetch above completes asynchronously.
        if(userSpecificIndicesList.size>0) {
            position = 0
            indexName = userSpecificIndicesList[position].IN
        }
    }
}
