/*
 * Shows the user's watchlists in a spinner and the chosen one's scrips in a RecyclerView that
 * switches between an expandable, swipeable list and a two-column grid, with prices kept live over
 * a WebSocket. Selecting a watchlist builds the adapter for the current view. getSubscriptionData
 * then rebuilds stockTokenList from apiSelectedWatchlist and asks the view model for scrip names.
 * cgScripsList, stockTokenList and tempScripMap are shared by the adapters and the socket
 * listener, which patches a row found by its key's index in stockTokenList. Two index tokens feed
 * the header tiles separately. Long press opens an action mode for multi-select deletion, and
 * feeds are subscribed in onResume and dropped in onPause.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.watchlist

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.chart.ChartUtils
import air.com.religare.iPhone.cloudganga.getquote.searchScript.CgSearchScripFragment
import air.com.religare.iPhone.cloudganga.login.CgIndices
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.CgMyWatchlist
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.CgSpinnerArrayAdapter
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.WatchlistCallbackListener
import air.com.religare.iPhone.dashboard.watchlist.AddWatchlistsFragment
import air.com.religare.iPhone.databinding.WatchlistTopMarketsDataBinding
import air.com.religare.iPhone.dialog.DialogUtil
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.mvvm.data.remote.model.request.UpdateWatchlistModel
import air.com.religare.iPhone.mvvm.data.remote.model.response.Scrip
import air.com.religare.iPhone.mvvm.data.remote.model.response.WatchList
import air.com.religare.iPhone.mvvm.presentation.viewmodel.WatchlistViewModel
import air.com.religare.iPhone.utils.CgConstants
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration
import air.com.religare.iPhone.utils.WatchlistOprEnum
import air.com.religare.iPhone.websocket.SocketConnection
import air.com.religare.iPhone.websocket.WSConstants
import air.com.religare.iPhone.websocket.WSConstants.WS_REQUEST_TYPE
import air.com.religare.iPhone.websocket.WSConstants.WS_SCREEN_CODES
import air.com.religare.iPhone.websocket.adapter.GridWatchlistAdapter
import air.com.religare.iPhone.websocket.adapter.WatchlistAdapter
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.ActionMode
import android.view.GestureDetector
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DataSnapshot
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One instance acts as the spinner, toggle, click and RecyclerView item-touch listener at once.
 * Its touch hook only passes events to gestureDetector and never consumes them.
 */
@AndroidEntryPoint
class MyWatchlistFragment :
    Hilt_MyWatchlistFragment<WatchlistTopMarketsDataBinding, WatchlistViewModel>(),
    AdapterView.OnItemSelectedListener, WatchlistCallbackListener,
    CompoundButton.OnCheckedChangeListener, View.OnClickListener, RecyclerView.OnItemTouchListener {

    /**
     * Tells the base class which view model to obtain; viewModelStoreOwner below scopes it to this
     * fragment rather than to the activity.
     */
    override val viewModelClass: KClass<WatchlistViewModel> = WatchlistViewModel::class
    /**
     * Used as the owner tag for socket subscriptions and as the prefix of crash reports.
     */
    val TAG = MyWatchlistFragment::class.java.simpleName
    /**
     * Non-null only while the delete-selection mode is shown. onDestroyActionMode resets it, and
     * gestures start a new mode only when it is null, so repeated taps do not stack modes.
     */
    var actionMode: ActionMode? = null
    /**
     * Switching views through the toggle nulls the adapter of the view being left. Handlers below
     * test which adapter is non-null to decide how to act.
     */
    var watchlistAdapter: WatchlistAdapter? = null
    var gridWatchlistAdapter: GridWatchlistAdapter? = null
    /**
     * The advrecyclerview managers exist only in list mode. They are released when switching to
     * grid and in onDestroyView, swipe first, then touch guard, then expandable.
     */
    private var mRecyclerViewExpandableItemManager: RecyclerViewExpandableItemManager? = null
    private var mRecyclerViewSwipeManager: RecyclerViewSwipeManager? = null
    /**
     * The adapter actually set on the RecyclerView in list mode: watchlistAdapter wrapped by the
     * expandable manager and then by the swipe manager. WrapperAdapterUtils.releaseAll unwinds the
     * whole chain.
     */
    var wrappedAdapter: RecyclerView.Adapter<*>? = null
    private var mRecyclerViewTouchActionGuardManager: RecyclerViewTouchActionGuardManager? = null
    private var mLayoutManager: RecyclerView.LayoutManager? = null

    /**
     * Created in setupViews; onInterceptTouchEvent uses it, so setupViews must run before this
     * fragment is added as the RecyclerView's touch listener.
     */
    private lateinit var gestureDetector: GestureDetectorCompat

    /**
     * A single editor is reused for the keys mySelected, watchlistViewListCard and sortId; some
     * writes commit synchronously and some apply.
     */
    lateinit var sharedPref: SharedPreferences
    lateinit var sharedPrefEditor: SharedPreferences.Editor
    var isGuestLogin = false
    lateinit var userId: String
    /**
     * Spinner position persisted under mySelected. -1 means none is saved, in which case the first
     * watchlist is chosen.
     */
    private var selectedWatchlistNameIndex = -1
    /**
     * Display models for the spinner. onItemSelected indexes apiWatchlistData with the same
     * position, so both lists must have the same order.
     */
    var cgMyWatchlistAll: List<CgMyWatchlist>? = null
    private var cgSpinnerArrayAdapter: CgSpinnerArrayAdapter? = null
    /**
     * When true, setUpWatchlistSpinnerAdapter selects the last entry once and then clears the flag
     * both in memory and in preferences.
     */
    var isNewWatchList = false
    private var mySelectedWatchlist: CgMyWatchlist? = null
    /**
     * Last group position reported through onItemClicked or onItemLongClicked. In list mode,
     * single taps during selection toggle this position rather than the row under the finger.
     */
    private var longPressedGroupPosition = 0
    /**
     * Rows shown by both adapters, in display order. stockTokenList is kept in the same order, so
     * a key's index there is the row the socket listener updates.
     */
    var cgScripsList = ArrayList<CgScrip>()
    /**
     * Expansion state restored from the saved bundle and handed to each new
     * RecyclerViewExpandableItemManager.
     */
    var eimSavedState: Parcelable? = null
    /**
     * Set by the view toggle. While true, the setup methods keep cgScripsList and only refresh the
     * adapters from it instead of reloading, then reset the flag.
     */
    var isViewChanged = false
    var isDormantClient = false
    var gridLayoutManager: GridLayoutManager? = null

    /**
     * Latest index packet for each header tile. The prev fields hold the LTP of the packet before
     * it; that value is bound as prevLtpRight or prevLtpLeft alongside the new packet.
     */
    var indicesLeft: CgIndices? = null
    private var prevIndicesLeft = 0.0
    var indicesRight: CgIndices? = null
    private var prevIndicesRight = 0.0

    /**
     * Segment-token keys for the two header indices. socketIndexListener treats element 0 as NIFTY
     * and any other key as SENSEX, and onPause unsubscribes both.
     */
    private val subscribeIndexToken = arrayListOf("1-26000", "3-19000")
    /**
     * Maps each popup option to its action. Rename and delete only open dialogs; their
     * confirmation objects come from renameWatchlistConfirmation and deleteWatchlistConfirmation.
     */
    private val watchlistActions = object : WatchlistOptionPopupCallback {
        override fun selectedOption(option: WatchlistOption) {
            when (option) {
                WatchlistOption.SET_DEFAULT -> callSetDefaultWatchlistApi()
                WatchlistOption.CREATE -> callAddNewWatchlist()
                WatchlistOption.RENAME -> {
                    DialogUtil().showRenameWatchlistDialog(
                        requireActivity(),
                        mySelectedWatchlist?.W_N,
                        cgMyWatchlistAll,
                        renameWatchlistConfirmation(this@MyWatchlistFragment)
                    )
                }

                // Passes true and 0 to the dialog, whereas the scrip-delete paths below pass false
                // and 1.
                WatchlistOption.DELETE -> {
                    DialogUtil().showDeleteConfirmationDialog(
                        requireActivity(),
                        true,
                        0,
                        deleteWatchlistConfirmation(this@MyWatchlistFragment)
                    )
                }
            }
        }
    }

    /**
     * Keys in segment-token form, built from apiSelectedWatchlist.scrips and later re-derived from
     * cgScripsList. The list is both the WebSocket subscription set and the row-index lookup for
     * incoming ticks.
     */
    var stockTokenList = java.util.ArrayList<String>()
    /**
     * Keyed like stockTokenList. The socket listener updates only keys present here and mutates
     * the stored CgScrip in place.
     */
    var tempScripMap = LinkedHashMap<String, CgScrip>()


    /**
     * Feed key to display name. Ticks whose key is absent are dropped, and the name is written
     * into the packet's DE and SY fields.
     */
    var scripNameMap: LinkedHashMap<String, String> = LinkedHashMap()

    /**
     * Server-side models. Every update request below is built from these, not from the
     * CgMyWatchlist display list.
     */
    var apiSelectedWatchlist: WatchList? = null
    var apiWatchlistData: List<WatchList>? = null
    lateinit var simpleDividerItemDecoration: SimpleDividerItemDecoration

    /**
     * When true, the next onItemSelected skips the adapter rebuild and just clears the flag.
     * callSetDefaultWatchlistApi resets it to false before sending its request.
     */
    var isWatchlistUpdated = false
    override val viewModelStoreOwner: ViewModelStoreOwner get() = this
    override val layoutResId: Int
        get() = R.layout.fb_fragment_watchlist_new


    /**
     * Four flows are collected with collectLatest only while the fragment is at least started, so
     * a newer emission cancels a handler still running. renameWatchlist uses plain launch and
     * collect, so it is not paused when the fragment stops and handles every emission in turn
     * until the lifecycle scope ends.
     */
    override fun observeViewModel() {
        lifecycleScope.launchWhenStarted {
            viewModel.scripName.collectLatest(scripNameObserver(this@MyWatchlistFragment))
        }
        lifecycleScope.launchWhenStarted {
            viewModel.myWatchlist.collectLatest(myWatchlistObserver(this@MyWatchlistFragment))
        }
        lifecycleScope.launchWhenStarted {
            viewModel.deleteWatchlist.collectLatest(deleteWatchlistObserver(this@MyWatchlistFragment))
        }
        lifecycleScope.launchWhenStarted {
            viewModel.updateWatchlist.collectLatest(updateWatchlistObserver(this@MyWatchlistFragment))
        }
        lifecycleScope.launch {
            viewModel.renameWatchlist.collect(renameWatchlistObserver(this@MyWatchlistFragment))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        sharedPrefEditor = sharedPref.edit()
        // Restores the spinner position written by onItemSelected and the new-watchlist flag,
        // before any view exists.
        selectedWatchlistNameIndex = sharedPref.getInt("mySelected", -1)
        isNewWatchList =
            sharedPref.getBoolean("isNewWatchlistCreated", false)
        // Any non-empty GUEST_USER value means guest mode. The user id is then the text before the
        // first "##", for example "abc##xyz" gives "abc"; otherwise it is the stored uname,
        // defaulting to Predefined.
        isGuestLogin = !TextUtils.isEmpty(sharedPref.getString("GUEST_USER", ""))
        isDormantClient =
            CgConstants.Dormant == CgConstants.CMC_ACCOUNT_CSTATUS
        userId = if (isGuestLogin) {
            val userIdArr =
                sharedPref.getString("GUEST_USER", "")!!
                    .split("##").toTypedArray()
            userIdArr[0]
        } else sharedPref.getString("uname", "Predefined")!!
        // Read from the same key the expandable manager's state is expected under, and null on a
        // fresh start.
        eimSavedState = savedInstanceState?.getParcelable("RecyclerViewExpandableItemManager")
    }

    /**
     * Rebuilds the spinner from cgMyWatchlistAll and restores the selection; selection changes
     * reach onItemSelected through the listener set in setupViews. cgMyWatchlistAll must be
     * non-null whenever a saved index exists.
     */
    fun setUpWatchlistSpinnerAdapter() {
        if (activity == null) return
        binding.imgbtnWatchlistAddScrip.visibility = View.VISIBLE
        cgSpinnerArrayAdapter =
            CgSpinnerArrayAdapter(
                requireActivity(),
                R.layout.fb_layout_my_watchlist_spinner,
                cgMyWatchlistAll
            )
        binding.spinnerWatchlist.adapter = cgSpinnerArrayAdapter
        // restore the last selected watchlist
        if (selectedWatchlistNameIndex != -1 && selectedWatchlistNameIndex < cgMyWatchlistAll!!.size) {
            if (isNewWatchList) {
                binding.spinnerWatchlist.setSelection(cgMyWatchlistAll!!.size - 1)
                sharedPref.edit()
                    .putBoolean("isNewWatchlistCreated", false).apply()
                isNewWatchList = false
            } else {
                binding.spinnerWatchlist.setSelection(selectedWatchlistNameIndex)
            }
        } else {
            binding.spinnerWatchlist.setSelection(0)
        }
    }

    /**
     * Handles selection of a watchlist in the spinner.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        // Empty or missing display lists are ignored. apiWatchlistData must hold an entry at pos,
        // since it is force-unwrapped and indexed directly.
        if (cgMyWatchlistAll != null && cgMyWatchlistAll!!.isNotEmpty()) {
            apiSelectedWatchlist = apiWatchlistData!![pos]
            selectedWatchlistNameIndex = pos
            mySelectedWatchlist = cgMyWatchlistAll!![pos]
            // A stored watchlistViewListCard other than 1 means grid. If the toggle was unchecked,
            // checking it here runs onCheckedChanged synchronously before the setup below.
            if (sharedPref.getInt("watchlistViewListCard", 1) != 1) {
                binding.toggleBtnWatchlistSwitchListView.isChecked = true
            }
            val isWatchlistView =
                binding.toggleBtnWatchlistSwitchListView.isChecked
            // After an update has set isWatchlistUpdated, this one selection leaves the current
            // adapter and rows untouched and only clears the flag. The index is persisted either
            // way.
            if (!isWatchlistUpdated) {
                if (!isWatchlistView) {
                    setUpListViewWatchlist()
                } else {
                    setUpGridViewWatchlist()
                }
            } else {
                isWatchlistUpdated = false
            }
            // commit writes synchronously, so the position is stored before this call returns.
            sharedPrefEditor.putInt("mySelected", selectedWatchlistNameIndex).commit()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * A view toggle reuses the rows already in cgScripsList. Otherwise the list and the
     * empty-state view are hidden and the data is reloaded through getSubscriptionData.
     */
    private fun setUpListViewWatchlist() {
        setUpExpandableListViewAdapter()
        if (isViewChanged) {
            isViewChanged = false
            updateSortedWatchlistAdapter()
        } else {
            binding.layoutNoData.visibility = View.GONE
            binding.recyclerviewWatchlist.visibility = View.GONE
            getSubscriptionData()
        }
    }

    /**
     * The touch listener and the divider decoration are removed before being added, so repeated
     * setups never register them twice on the same RecyclerView.
     */
    private fun setUpExpandableListViewAdapter() {
        // Setup ExpandableListView
        mLayoutManager = LinearLayoutManager(activity)

        // touch guard manager  (this class is required to suppress scrolling while swipe-dismiss animation is running)
        mRecyclerViewExpandableItemManager =
            RecyclerViewExpandableItemManager(eimSavedState)
        mRecyclerViewTouchActionGuardManager =
            RecyclerViewTouchActionGuardManager()
        mRecyclerViewTouchActionGuardManager?.setInterceptVerticalScrollingWhileAnimationRunning(true)
        mRecyclerViewTouchActionGuardManager?.setEnabled(true)
        // swipe manager
        binding.recyclerviewWatchlist.removeOnItemTouchListener(this)
        binding.recyclerviewWatchlist.addOnItemTouchListener(this)
        mRecyclerViewSwipeManager = RecyclerViewSwipeManager()
        // cgScripsList is cleared only on a fresh load. On a toggle the same list instance goes to
        // the new adapter, so the rows survive the switch.
        if (!isViewChanged) {
            cgScripsList.clear()
        }

        watchlistAdapter = WatchlistAdapter(
            activity,
            cgScripsList,
            "MY WATCHLIST",
            this,
            mRecyclerViewExpandableItemManager
        )

        // The swipe manager wraps the expandable wrapper. The RecyclerView gets the outermost
        // adapter, and each manager is attached only after that adapter is set.
        wrappedAdapter =
            mRecyclerViewExpandableItemManager?.createWrappedAdapter(watchlistAdapter!!)
        wrappedAdapter =
            mRecyclerViewSwipeManager?.createWrappedAdapter(wrappedAdapter!!)
        binding.recyclerviewWatchlist.removeItemDecoration(simpleDividerItemDecoration)
        binding.recyclerviewWatchlist.addItemDecoration(simpleDividerItemDecoration)
        binding.recyclerviewWatchlist.layoutManager = mLayoutManager
        binding.recyclerviewWatchlist.adapter = wrappedAdapter // requires *wrapped* adapter
        binding.recyclerviewWatchlist.setHasFixedSize(false)
        mRecyclerViewTouchActionGuardManager?.attachRecyclerView(binding.recyclerviewWatchlist)
        mRecyclerViewSwipeManager?.attachRecyclerView(binding.recyclerviewWatchlist)
        mRecyclerViewExpandableItemManager?.attachRecyclerView(binding.recyclerviewWatchlist)
    }

    /**
     * Subscribes every key in stockTokenList with socketListener under the MY_WATCHLIST screen
     * code; nothing is sent for an empty list.
     */
    fun subscribeToWatchlistScripFeeds() {
        if (stockTokenList.isNotEmpty()) {
            subscribeToWSFeeds(
                socketListener,
                stockTokenList.toTypedArray(),
                TAG,
                WS_REQUEST_TYPE.SubscribeTouchLine,
                WS_SCREEN_CODES.MY_WATCHLIST
            )
        }
    }

    /**
     * Index ticks go to socketIndexListener under their own screen code, so they can be dropped
     * independently of the scrip feed.
     */
    private fun subscribeToIndexWSFeeds() {
        if (subscribeIndexToken.isNotEmpty()) {
            subscribeToWSFeeds(
                socketIndexListener,
                subscribeIndexToken.toTypedArray(),
                TAG,
                WS_REQUEST_TYPE.SubscribeTouchLine,
                WS_SCREEN_CODES.MY_WATCHLIST_INDEX
            )
        }
    }

    /**
     * Scrip keys are unsubscribed only when present, but the two index keys are unsubscribed in
     * every call.
     */
    private fun unSubscribeScripFeeds() {
        if (stockTokenList.isNotEmpty()) {
            unSubscribeFeed(
                stockTokenList.toTypedArray(),
                WS_REQUEST_TYPE.SubscribeTouchLine,
                WS_SCREEN_CODES.MY_WATCHLIST
            )
        }
        unSubscribeFeed(subscribeIndexToken.toTypedArray(), WS_REQUEST_TYPE.SubscribeTouchLine, WS_SCREEN_CODES.MY_WATCHLIST_INDEX)
    }

    /**
     * Mirrors setUpListViewWatchlist for the grid adapter: a toggle refreshes from existing rows,
     * and otherwise the data is reloaded.
     */
    private fun setUpGridViewWatchlist() {
        setUpGridViewAdapter()
        if (isViewChanged) {
            isViewChanged = false
            updateSortedWatchlistAdapter()
        } else {
            binding.layoutNoData.visibility = View.GONE
            binding.recyclerviewWatchlist.visibility = View.GONE
            getSubscriptionData()
        }
    }

    /**
     * Two columns and no divider decoration. The grid adapter receives the layout manager directly
     * and is set without any advrecyclerview wrappers.
     */
    private fun setUpGridViewAdapter() {
        gridLayoutManager = GridLayoutManager(activity, 2)
        binding.recyclerviewWatchlist.layoutManager = gridLayoutManager
        if (!isViewChanged) {
            cgScripsList.clear()
        }

        gridWatchlistAdapter = GridWatchlistAdapter(
            context,
            cgScripsList,
            gridLayoutManager,
            "PREDEFINED",
            this
        )
        binding.recyclerviewWatchlist.removeItemDecoration(simpleDividerItemDecoration)
        binding.recyclerviewWatchlist.adapter = gridWatchlistAdapter
        binding.recyclerviewWatchlist.removeOnItemTouchListener(this)
        binding.recyclerviewWatchlist.addOnItemTouchListener(this)
    }

    /**
     * Tears down list mode before the grid is built. It releases the three managers, detaches the
     * adapter and layout manager from the RecyclerView, then releases the wrapper chain and drops
     * the list adapter.
     */
    private fun clearExpandableSwipableAdapter(){
        if (mRecyclerViewSwipeManager != null) {
            mRecyclerViewSwipeManager?.release()
            mRecyclerViewSwipeManager = null
        }
        if (mRecyclerViewTouchActionGuardManager != null) {
            mRecyclerViewTouchActionGuardManager?.release()
            mRecyclerViewTouchActionGuardManager = null
        }
        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager?.release()
            mRecyclerViewExpandableItemManager = null
        }
        binding.recyclerviewWatchlist.itemAnimator = null
        binding.recyclerviewWatchlist.adapter = null
        binding.recyclerviewWatchlist.layoutManager = null
        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter)
            wrappedAdapter = null
        }
        mLayoutManager = null
        watchlistAdapter= null
    }

    /**
     * Tears down grid mode before the list is built by clearing the layout manager's views and
     * detaching the grid adapter and layout manager.
     */
    private fun clearGridAdapter(){
        if(gridLayoutManager != null) {
            gridLayoutManager?.removeAllViews()
            gridLayoutManager = null
        }
        gridWatchlistAdapter = null
        binding.recyclerviewWatchlist.itemAnimator = null
        binding.recyclerviewWatchlist.adapter = null
        binding.recyclerviewWatchlist.layoutManager = null
    }


    /**
     * Does nothing until the watchlists are loaded. Otherwise it passes their count and every
     * name, in spinner order, to AddWatchlistsFragment.
     */
    private fun callAddNewWatchlist() {
        cgMyWatchlistAll?.let {
            var fragment: Fragment = AddWatchlistsFragment()
            val watchListName = java.util.ArrayList<String>()
            for (item in it) {
                watchListName.add(item.W_N)
            }
            val bundle = Bundle()
            bundle.putInt("CNT", it.size)
            bundle.putStringArrayList("WATCHLIST_LIST", watchListName)
            fragment.arguments = bundle
            (activity as MainActivity?)?.switchContent(fragment, "AddWatchlistsFragment", true)
        }
    }


    /**
     * Nothing opens until the index's first packet has arrived, since the tile's CgIndices stays
     * null until then. The bundle carries previous close, segment, name and, when present, the
     * last trade time converted by ChartUtils.
     */
    private fun callDetailChartActivity(indices: CgIndices?, token: String?) {
        if (indices != null) {
            val bundle = Bundle()
            bundle.putInt("CHART_FOR", 46339)
            bundle.putString("keySegToken", token)
            bundle.putFloat("PREV_CLOSE", indices.CLP)
            bundle.putInt(CgUtils.SEGMENT_ID, indices.SID)
            bundle.putString("SCRIP_NAME", indices.IN)
            indices.LTT?.let { it1 -> bundle.putLong("LTT", ChartUtils.getLongForLTT(it1)) }
            ChartUtils.openChartActivity(activity, bundle, "MY WATCHLIST")
        }
    }

    /**
     * Builds two requests. The selected watchlist gets the default flag true and null settings;
     * the first watchlist with bIsDefault gets false and keeps its settings. Each request carries
     * its _version and scrips converted to request models. With no current default, null goes as
     * the second argument. If the selected watchlist is already the default, both requests
     * describe the same watchlist.
     */
    private fun callSetDefaultWatchlistApi() {
        try {
            CgUtils.watchlistOprEnum =
                WatchlistOprEnum.SET_DEFAUT_WATCHLIST
            isWatchlistUpdated = false

            val newDefaultWatchlist: UpdateWatchlistModel? =
                apiSelectedWatchlist?.let {
                    UpdateWatchlistModel(
                        it.id,
                        it.sWatchListName,
                        it.bIsPrivate,
                        true,
                        null,
                        it._version,
                        convertDataList(it.scrips))
                }
            val oldDefaultWatchlist: UpdateWatchlistModel? =
                apiWatchlistData?.find { it.bIsDefault }?.let {
                    UpdateWatchlistModel(
                        it.id,
                        it.sWatchListName,
                        it.bIsPrivate,
                        false,
                        it.sSettings,
                        it._version,
                        convertDataList(it.scrips))
                }
            if (oldDefaultWatchlist != null) {
                viewModel.updateWatchlist(newDefaultWatchlist, oldDefaultWatchlist)
            } else {
                viewModel.updateWatchlist(newDefaultWatchlist, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Checked means grid. isViewChanged is set first so the new setup keeps cgScripsList, and the
     * old view's adapter is torn down before the new one is built. The choice is saved as
     * watchlistViewListCard 0 for grid and 1 for list, the value onItemSelected reads.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView != null && R.id.toggle_btn_watchlist_switch_list_view == buttonView.id) {
            isViewChanged = true
            if (isChecked) {
                clearExpandableSwipableAdapter()
                sharedPrefEditor.putInt("watchlistViewListCard", 0).apply()
                setUpGridViewWatchlist()
            } else {
                clearGridAdapter()
                sharedPrefEditor.putInt("watchlistViewListCard", 1).apply()
                setUpListViewWatchlist()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // mySelectedWatchlist must already be set by a spinner selection, since its IS_D value
            // is force-unwrapped for the popup.
            R.id.imgbtn_watchlist_options -> {
                // show options for the selected watchlist
                DialogUtil().showWatchlistPopUpOption(
                    requireActivity(),
                    binding.imgbtnWatchlistOptions,
                    mySelectedWatchlist!!.IS_D,
                    watchlistActions
                )
            }

            R.id.imgbtn_watchlist_add_scrip, R.id.text_add_scrip -> addScripInWatchlist()
            // The NIFTY tile opens indicesRight with token 26000 and the SENSEX tile opens
            // indicesLeft with 19000, matching how socketIndexListener stores the two packets.
            R.id.layout_nifty -> callDetailChartActivity(
                indicesRight,
                "26000"
            )

            R.id.layout_sensex -> callDetailChartActivity(
                indicesLeft,
                "19000"
            )

            // The saved sort id defaults to 101. The chosen id arrives as a string and is parsed
            // to Int. The grid sorts only when it exists and the toggle is checked; otherwise the
            // list adapter sorts. updateSortedWatchlistAdapter then rebuilds stockTokenList in
            // cgScripsList's current order, so ticks keep landing on the right rows.
            R.id.imgbtn_watchlist_sort -> {
                val sortId: Int =
                    sharedPref.getInt("sortId", 101)
                DialogUtil().showWatchlistSortByDialog(
                    requireActivity(),
                    sortId, object : OnConfirmationListener {
                        override fun onConfirmClick(type: String) {
                            val sortNameId = type.toInt()
                            if (gridWatchlistAdapter != null && binding.toggleBtnWatchlistSwitchListView.isChecked) {
                                gridWatchlistAdapter!!.sort(sortNameId, cgScripsList)
                            } else {
                                watchlistAdapter?.sort(sortNameId, cgScripsList)
                            }
                            updateSortedWatchlistAdapter()
                            sharedPrefEditor?.putInt("sortId", sortNameId)
                                ?.commit()
                            CgUtils.showSnackBarNormal(
                                requireActivity(),
                                "Sorting done successfully"
                            )
                            binding.recyclerviewWatchlist.scrollToPosition(0)
                        }
                    })
            }
        }
    }

    // move to Add Scrip screen
    private fun addScripInWatchlist() {
        // Adding is allowed only while the server copy holds fewer than 20 scrips: 19 opens the
        // search screen and 20 shows the limit message. apiSelectedWatchlist and its scrips must
        // be non-null, since the size is force-unwrapped.
        if (mySelectedWatchlist != null) {
            if (apiSelectedWatchlist?.scrips?.size!! < 20) {
                CgUtils.isNavigationPlaceOrderCall = false
                val fragment: Fragment = CgSearchScripFragment()
                val opBundle = Bundle()
                opBundle.putBoolean("NEW_WATCHLIST", false)
                opBundle.putParcelable("WATCHLIST_DATA", apiSelectedWatchlist)
                fragment.arguments = opBundle
                (activity as MainActivity?)!!.switchContent(fragment, "AddScriptWatchlistsFragment", true)
            } else {
                CgUtils.showSnackBar(
                    activity,
                    resources.getString(R.string.str_cannot_add_watchlist)
                )
            }
        }
    }

    /**
     * Listener for live scrip feed updates.
     */
    private var socketListener: SocketConnection.ServerListener? = object : SocketConnection.ServerListener {
        // Prices arrive scaled by DL. LTP and previous close are divided by it, change is LTP
        // minus previous close, and percent change is change over previous close times 100.
        // Example with DL 100: LTP 10500 and PC 10000 give LTP 105, PC 100, CV 5 and CP 5. A zero
        // previous close gives zero change instead of dividing by zero.
        override fun onNewMessage(message: String) {
            try {
                val dataPacket = WSConstants.parseCompactFeedData(message)
                // Only keys with a known name pass, so ticks for scrips outside the loaded
                // watchlist are dropped here.
                if (!scripNameMap.containsKey(dataPacket.KEY)) return
                val token = scripNameMap[dataPacket.KEY]
                dataPacket.DE = token
                dataPacket.SY = token
                if (token.isNullOrEmpty()) return
                val ltp: Float = dataPacket.LTP / dataPacket.DL.toFloat()
                dataPacket.LTP = ltp
                if (dataPacket.PC == 0.0f) {
                    dataPacket.CV = 0.0f
                    dataPacket.CP = 0.0f
                } else {
                    dataPacket.PC = dataPacket.PC / dataPacket.DL.toFloat()
                    dataPacket.CV = ltp - dataPacket.PC
                    dataPacket.CP = dataPacket.CV / dataPacket.PC * 100
                }
                // Rows are updated on the UI thread. The row is the key's index in stockTokenList,
                // which must match cgScripsList's order. The CgScrip in tempScripMap is mutated
                // and written back into that row, with the last trade time filling both LUT and
                // LTT.
                activity?.runOnUiThread {
                    val index = stockTokenList!!.indexOf(dataPacket.KEY)
                    if (tempScripMap!![dataPacket.KEY] != null) {
                        if (stockTokenList!!.isNotEmpty()) {
                            var scrips = tempScripMap!![dataPacket.KEY]
                            scrips?.let {
                                scrips.LTP = dataPacket.LTP
                                scrips.PC = dataPacket.PC
                                scrips.CV = dataPacket.CV
                                scrips.CP = dataPacket.CP
                                scrips.LUT = dataPacket.LTT
                                scrips.LTT = dataPacket.LTT
                            }
                            if (index > -1 && index < cgScripsList.size) {
                                cgScripsList[index] = scrips!!
                            }
                            // In list mode the row is not redrawn while a group is expanded,
                            // though its CgScrip has already been updated. Whichever adapter is
                            // null is skipped.
                            watchlistAdapter?.let {
                                if (!watchlistAdapter!!.isGroupExpanded) {
                                    watchlistAdapter?.notifyItemChanged(index)
                                }
                            }
                            gridWatchlistAdapter?.notifyItemChanged(index)
                        }
                    }
                }
            } catch (e: Exception) {
                // A parse or lookup failure is printed and reported to Crashlytics with only the
                // tag and thread name, and that tick is skipped.
                e.printStackTrace()
                FirebaseCrashlytics.getInstance()
                    .recordException(java.lang.Exception(TAG + "Current Thread: " + Thread.currentThread().name))
            }
        }

        override fun onStatusChange(status: SocketConnection.ConnectionStatus) {}
    }

    /**
     * Applies the same DL scaling as the scrip feed, also to high and low. Example with DL 100:
     * LTP 2200000 and PC 2190000 give 22000 and 21900, CV 100 and CP about 0.457. Keys outside
     * subscribeIndexToken are ignored.
     */
    private var socketIndexListener: SocketConnection.ServerListener? = object : SocketConnection.ServerListener {
        override fun onNewMessage(message: String) {
            try {
                val indices = WSConstants.parseIndexData(message)
                if (!subscribeIndexToken.contains(indices.KEY.toString())) return

                indices.LTP = indices.LTP / indices.DL
                indices.HP = indices.HP / indices.DL
                indices.LP = indices.LP / indices.DL
                if (indices.PC == 0f) {
                    indices.CV = 0f
                    indices.CP = 0f
                } else {
                    indices.PC = indices.PC / indices.DL
                    indices.CV = indices.LTP - indices.PC
                    indices.CP = indices.CV / indices.PC * 100
                }

                // On the UI thread the packet is named and stored for its tile. The previous LTP
                // is bound before it is replaced, so the layout gets the new packet and the price
                // before it; the first packet is paired with 0.0.
                if (activity != null) {
                    requireActivity().runOnUiThread {
                        if (indices.KEY == subscribeIndexToken[0]) {
                            indices.IN = "NIFTY"
                            indicesRight = indices
                            binding.indices1 = indicesRight
                            binding.prevLtpRight = prevIndicesRight
                            prevIndicesRight =
                                if (indicesRight != null) indicesRight?.LTP!!.toDouble() else prevIndicesRight
                        } else {
                            indices.IN = "SENSEX"
                            indicesLeft = indices
                            binding.indices2 = indicesLeft
                            binding.prevLtpLeft = prevIndicesLeft
                            prevIndicesLeft =
                                if (indicesLeft != null) indicesLeft?.LTP!!.toDouble() else prevIndicesLeft
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance()
                    .recordException(java.lang.Exception(TAG + "Current Thread: " + Thread.currentThread().name + e.message))
            }
        }

        override fun onStatusChange(status: SocketConnection.ConnectionStatus) {}
    }

    /**
     * The listener objects are dropped only when the fragment itself is destroyed, not when its
     * view goes.
     */
    override fun onDestroy() {
        super.onDestroy()
        socketListener = null
        socketIndexListener = null
    }

    /**
     * Releases the list-mode managers and wrapper chain like clearExpandableSwipableAdapter,
     * without detaching the RecyclerView's adapter. It nulls both adapters so later handlers that
     * test them do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        if (mRecyclerViewSwipeManager != null) {
            mRecyclerViewSwipeManager?.release()
            mRecyclerViewSwipeManager = null
        }
        if (mRecyclerViewTouchActionGuardManager != null) {
            mRecyclerViewTouchActionGuardManager?.release()
            mRecyclerViewTouchActionGuardManager = null
        }
        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager?.release()
            mRecyclerViewExpandableItemManager = null
        }
        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter)
            wrappedAdapter = null
        }
        mLayoutManager = null
        watchlistAdapter= null
        gridWatchlistAdapter =null

    }

    /**
     * Wires every listener to this fragment and creates the divider and the gesture detector. The
     * adapter setups and onInterceptTouchEvent need these, so it must run before any watchlist is
     * selected.
     */
    override fun setupViews() {
        binding.spinnerWatchlist.setOnItemSelectedListener(this)
        simpleDividerItemDecoration = SimpleDividerItemDecoration(activity)
        binding.toggleBtnWatchlistSwitchListView.setOnCheckedChangeListener(this)
        binding.imgbtnWatchlistOptions.setOnClickListener(this)
        binding.imgbtnWatchlistAddScrip.setOnClickListener(this)
        binding.imgbtnWatchlistSort.setOnClickListener(this)
        binding.layoutNifty.setOnClickListener(this)
        binding.layoutSensex.setOnClickListener(this)
        gestureDetector = GestureDetectorCompat(requireActivity(), simpleOnGestureListener)
    }

    /**
     * Receives the dialog's choice as a string. The sort dialog passes an id that is parsed to
     * Int, while the scrip-delete listener here ignores the value.
     */
    interface OnConfirmationListener {
        fun onConfirmClick(type: String)
    }

    enum class WatchlistOption {
        SET_DEFAULT,
        CREATE,
        RENAME,
        DELETE
    }

    interface WatchlistOptionPopupCallback {
        fun selectedOption(option: WatchlistOption)
    }

    /**
     * A long press starts multi-select only when nothing is selected yet. It sets the adapter's
     * static longPressed flag, starts the action mode if none is open and toggles the pressed row.
     * A list row is the child's layout position, and a grid row is the Int stored in the child's
     * tag. Grid long presses are ignored while a card's buy or sell view is open.
     */
    private var simpleOnGestureListener =
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(ev: MotionEvent) {
                val child = binding.recyclerviewWatchlist.findChildViewUnder(
                    ev.x,
                    ev.y
                )
                if (child != null && watchlistAdapter != null) {
                    if (watchlistAdapter!!.selectedItemCount == 0) {
                        WatchlistAdapter.longPressed = true
                        val position =
                            binding.recyclerviewWatchlist.getChildLayoutPosition(child)
                        if (actionMode == null && activity != null) {
                            actionMode =
                                requireActivity().startActionMode(
                                    actionModeCallbackForDeleteScrip
                                )
                        }
                        myToggleSelection(position)
                    }
                }
                if (child != null && gridWatchlistAdapter != null) {
                    if (!gridWatchlistAdapter!!.isCardViewBuy && !gridWatchlistAdapter!!.isCardViewSell) {
                        if (gridWatchlistAdapter!!.selectedItemCount == 0) {
                            GridWatchlistAdapter.longPressed = true
                            val childNTViewPos =
                                binding.recyclerviewWatchlist.findChildViewUnder(
                                    ev.x,
                                    ev.y
                                )
                                    ?.tag as Int
                            if (actionMode == null && activity != null) {
                                actionMode =
                                    requireActivity().startActionMode(
                                        actionModeCallbackForDeleteScrip
                                    )
                            }
                            myToggleSelection(childNTViewPos)
                        }
                    }
                }
                super.onLongPress(ev)
            }

            // Once a selection exists, single taps extend or shrink it. List mode toggles
            // longPressedGroupPosition rather than the row under the tap, while grid mode uses the
            // tapped child's tag.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean { // single tap
                val child = binding.recyclerviewWatchlist.findChildViewUnder(e.x, e.y)
                if (child != null && watchlistAdapter != null) {
                    if (watchlistAdapter!!.selectedItemCount != 0) {
                        val position = longPressedGroupPosition
                        if (actionMode == null && activity != null) {
                            actionMode =
                                requireActivity().startActionMode(
                                    actionModeCallbackForDeleteScrip
                                )
                        }
                        myToggleSelection(position)
                    }
                }
                if (child != null && gridWatchlistAdapter != null) {
                    if (gridWatchlistAdapter!!.selectedItemCount != 0) {
                        val childNTViewPos =
                            binding.recyclerviewWatchlist.findChildViewUnder(e.x, e.y)
                                ?.tag as Int
                        if (actionMode == null && activity != null) {
                            actionMode =
                                requireActivity().startActionMode(
                                    actionModeCallbackForDeleteScrip
                                )
                        }
                        myToggleSelection(childNTViewPos)
                    }
                }
                return super.onSingleTapConfirmed(e)
            }
        }

    /**
     * Toggles idx in whichever adapters exist and sets the mode title to the count, for example "2
     * item selected". When the count reaches zero, the mode is finished and the static longPressed
     * flag cleared.
     */
    fun myToggleSelection(idx: Int) {
        watchlistAdapter?.let {
            it.toggleSelection(idx)
            if (it.selectedItemCount == 0) {
                actionMode?.finish()
                WatchlistAdapter.longPressed = false
            } else {
                val count = it.selectedItemCount.toString() + " item selected"
                actionMode?.title = count
            }
        }

        gridWatchlistAdapter?.let {
            it.toggleSelection(idx)
            if (it.selectedItemCount == 0) {
                actionMode?.finish()
                GridWatchlistAdapter.longPressed = false
            } else {
                val count = it.selectedItemCount.toString() + " item selected"
                actionMode?.title = count
            }
        }

    }

    val actionModeCallbackForDeleteScrip: ActionMode.Callback =
        object : ActionMode.Callback {
            override fun onPrepareActionMode(
                mode: ActionMode?,
                menu: Menu?
            ): Boolean {
                return false
            }

            override fun onActionItemClicked(
                mode: ActionMode?,
                item: MenuItem?
            ): Boolean {
                // Selected keys have the form segment-token, and the part after the hyphen, parsed
                // to Int, is removed; for example "1-2885" gives 2885. The list adapter's
                // selection is used whenever it exists. Deletion is refused when the selection is
                // as large as stockTokenList, so a watchlist cannot be emptied this way. The
                // method returns false in every case.
                if (item?.itemId == R.id.menu_delete) {
                    CgUtils.showLog(TAG, "actionItem clicked")
                    val selectedItemPositions = ArrayList<Int>()
                    var itemPositions: ArrayList<String>
                    if (watchlistAdapter != null) {
                        itemPositions = watchlistAdapter?.selectedScrips as ArrayList<String>
                    } else {
                        itemPositions = gridWatchlistAdapter?.selectedScrips as ArrayList<String>
                    }
                    itemPositions.forEach { i ->
                        selectedItemPositions.add(i.split("-")[1].toInt())
                    }
                    if (stockTokenList?.size != itemPositions.size) {
                        DialogUtil().showDeleteConfirmationDialog(
                            requireActivity(),
                            false,
                            1,
                            deleteScripConfirmation(
                                mode,
                                this@MyWatchlistFragment,
                                selectedItemPositions
                            )
                        )
                    } else {
                        CgUtils.showSnackBar(
                            requireActivity(),
                            getString(R.string.all_script_can_not_deleted)
                        )
                    }
                }
                return false
            }

            // Called when the action mode is created; startActionMode() was called
            override fun onCreateActionMode(
                mode: ActionMode?,
                menu: Menu?
            ): Boolean { // Inflate a menu resource providing context menu items
                // Disables the toolbar spinner and every watchlist control while selecting, so the
                // list cannot be switched, sorted or toggled under the selection. It returns true
                // so the mode starts.
                val inflater = mode?.menuInflater
                if (inflater != null) {
                    inflater.inflate(R.menu.watchlist_action_mode_menu, menu)
                    (activity as MainActivity?)!!.toolbarSpinner.isEnabled = false
                    binding.spinnerWatchlist.isEnabled = false
                    binding.imgbtnWatchlistOptions.isEnabled = false
                    binding.imgbtnWatchlistAddScrip.isEnabled = false
                    binding.imgbtnWatchlistSort.isEnabled = false
                    binding.toggleBtnWatchlistSwitchListView.isEnabled = false
                }
                return true
            }

            // Called when the user exits the action mode
            override fun onDestroyActionMode(mode: ActionMode?) {
                // Clearing actionMode lets the next long press start a fresh mode. Controls are
                // re-enabled, and the selections and static longPressed flags of both adapters are
                // cleared.
                actionMode = null
                if (activity != null) {
                    val activity = activity as MainActivity?
                    activity?.toolbarSpinner?.isEnabled = true
                }
                binding.spinnerWatchlist.isEnabled = true
                binding.imgbtnWatchlistOptions.isEnabled = true
                binding.imgbtnWatchlistAddScrip.isEnabled = true
                binding.imgbtnWatchlistSort.isEnabled = true
                binding.toggleBtnWatchlistSwitchListView.isEnabled = true
                if (watchlistAdapter != null) {
                    watchlistAdapter?.clearSelections()
                    WatchlistAdapter.longPressed = false
                }
                if (gridWatchlistAdapter != null) {
                    gridWatchlistAdapter?.clearSelections()
                    GridWatchlistAdapter.longPressed = false
                }
            }
        }

    /**
     * Re-derives stockTokenList from cgScripsList's keys in their present order, then hands the
     * same list to whichever adapters exist, so tick indices follow the displayed rows.
     */
    fun updateSortedWatchlistAdapter() {
        val scripStockToken = java.util.ArrayList<String>()
        for (i in cgScripsList) {
            scripStockToken.add(i.KEY)
        }
        stockTokenList!!.clear()
        stockTokenList!!.addAll(scripStockToken)
        watchlistAdapter?.updateScrip(cgScripsList)
        gridWatchlistAdapter?.updateScrip(cgScripsList)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    /**
     * Returns false after feeding the detector, so scrolling and the adapters' own clicks still
     * get every event.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(e)
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onItemClicked(longPressedGroupPosition: Int) {
        // The parameter shadows the field, hence the explicit this.
        this.longPressedGroupPosition = longPressedGroupPosition
    }

    override fun onItemLongClicked(longPressedGroupPosition: Int) {
        this.longPressedGroupPosition = longPressedGroupPosition
    }

    // remove any item
    override fun onWatchlistButtonClick(
        eventType: Int,
        key: String?,
        dataSnapshot: List<DataSnapshot?>?
    ) {
        // Only event type 3 is handled. After confirmation, the token after the hyphen in key is
        // dropped, and the remaining scrips are sent with the watchlist's id, name, privacy,
        // default flag, version and null settings. key must be non-null and contain a hyphen.
        when (eventType) {
            3 -> {
                //delete script from watchlist
                DialogUtil().showDeleteConfirmationDialog(
                    requireActivity(),
                    false,
                    1,
                    object : OnConfirmationListener {
                        override fun onConfirmClick(type: String) {
                            apiSelectedWatchlist?.let {
                                val scrip = arrayListOf(key!!.split("-")[1].toInt())
                                val updateData = UpdateWatchlistModel(
                                    it.id,
                                    it.sWatchListName,
                                    it.bIsPrivate,
                                    it.bIsDefault,
                                    null,
                                    it._version,
                                    removeSelectedScripDataList(
                                        it.scrips,
                                        scrip
                                    )
                                )
                            viewModel.removeScripFromWatchlist(updateData)
                            }
                        }
                    })
            }
        }
    }

    /**
     * Drops every scrip whose nToken is in selectedScrips and keeps the rest in order. Each kept
     * scrip becomes a request Scrip with the same segment, sequence number, token and settings.
     * For example, tokens 10, 20 and 30 with selection 20 give two request scrips.
     */
    fun removeSelectedScripDataList(
        scripList: List<Scrip>, selectedScrips: java.util.ArrayList<Int>,
    ): List<air.com.religare.iPhone.mvvm.data.remote.model.request.Scrip> {
        val data = java.util.ArrayList<Scrip>()
        for (item in scripList) {
            if (!selectedScrips.contains(item.nToken)) {
                data.add(item)
            }
        }
        val scrips = java.util.ArrayList<air.com.religare.iPhone.mvvm.data.remote.model.request.Scrip>(data.size)
        for (item in data){
            scrips.add(
                air.com.religare.iPhone.mvvm.data.remote.model.request.Scrip(item.nMarketSegmentId,
                    item.nSequenceNo,
                    item.nToken,
                    item.sSettings))
        }
        return scrips
    }

    /**
     * Same mapping as removeSelectedScripDataList without filtering; the output keeps the input's
     * order and size.
     */
    fun convertDataList(scripList: List<Scrip>): List<air.com.religare.iPhone.mvvm.data.remote.model.request.Scrip> {
        val scrips = java.util.ArrayList<air.com.religare.iPhone.mvvm.data.remote.model.request.Scrip>(scripList.size)
        for (item in scripList){
            scrips.add(
                air.com.religare.iPhone.mvvm.data.remote.model.request.Scrip(item.nMarketSegmentId,
                    item.nSequenceNo,
                    item.nToken,
                    item.sSettings))
        }
        return scrips
    }


    /**
     * onPause unsubscribes but keeps stockTokenList, so on return only the scrip feed is
     * resubscribed. With no tokens, the watchlists are fetched again. Index feeds are subscribed
     * unless the activity is finishing.
     */
    override fun onResume() {
        super.onResume()
        if(stockTokenList.isNotEmpty()){
            subscribeToWatchlistScripFeeds()
        } else {
            viewModel.fetchWatchlist()
        }
        if (!requireActivity().isFinishing) {
            subscribeToIndexWSFeeds()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReSubscribeCall(subscribeScreenEvent: MessageTokenEvent.SubscribeScreenEvent){
        val screenCode = subscribeScreenEvent.screenCode
    }

    /**
     * Unsubscribes the previous tokens before the shared lists and map are cleared, so the old
     * scrips stop ticking into stale rows. The selected watchlist's scrips are then listed as
     * segment-token keys, for example segment 1 and token 2885 give "1-2885", and their names are
     * requested. With no selected watchlist, the request carries an empty list.
     */
    private fun getSubscriptionData() {
        if (stockTokenList != null && stockTokenList.isNotEmpty()) {
            unSubscribeFeed(
                stockTokenList.toTypedArray(),
                WS_REQUEST_TYPE.SubscribeTouchLine,
                WS_SCREEN_CODES.MY_WATCHLIST
            )
        }
        cgScripsList.clear()
        stockTokenList?.clear()
        tempScripMap?.clear()
        apiSelectedWatchlist?.let {
            it.scrips?.map { scrip ->
                stockTokenList.add("${scrip.nMarketSegmentId}-${scrip.nToken}")
            }
        }
        viewModel.fetchScripNameOfStocks(stockTokenList)
    }

    override fun onPause() {
        // Removes the list layout manager's views and unsubscribes the scrip and index feeds while
        // the screen is hidden; the token list itself is kept for onResume.
        super.onPause()
        mLayoutManager?.removeAllViews()
        unSubscribeScripFeeds()
    }
}
