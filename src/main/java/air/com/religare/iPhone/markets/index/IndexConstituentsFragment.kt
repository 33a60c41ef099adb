/*
 * Shows the constituent scrips of one index, named by the fragment arguments, with their prices
 * updated live from a websocket feed. On resume it either reads the constituent tokens once from a
 * Firebase Realtime Database node or, if names are already known, resubscribes to the feed. The
 * token list goes to MarketViewModel to resolve names, and the name observer then starts the feed
 * subscription. Each socket message is parsed, scaled, named and merged into cgScripsList, which
 * backs either an expandable list adapter or a two-column grid adapter. cgScripsList,
 * tempTokenList and tempScripMap are shared state that has to stay aligned by key and index. The
 * chosen sort id is stored in SharedPreferences under "sortId".
 */
package air.com.religare.iPhone.markets.index

import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip
import air.com.religare.iPhone.cloudganga.utils.CustomLinearLayoutManager
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.WatchlistCallbackListener
import air.com.religare.iPhone.databinding.FragmentIndexTechnicalsBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.data.apiData.ScripNameData
import air.com.religare.iPhone.markets.equity.viewmodel.MarketViewModel
import air.com.religare.iPhone.markets.equity.viewmodel.Resource
import air.com.religare.iPhone.markets.equity.viewmodel.Status
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration
import air.com.religare.iPhone.websocket.SocketConnection
import air.com.religare.iPhone.websocket.WSConstants
import air.com.religare.iPhone.websocket.adapter.GridWatchlistAdapter
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ToggleButton
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Registers itself as the listener for every toggle in the screen and in the sort dialog, and as
 * the watchlist callback. All three watchlist callbacks only reset
 * GridWatchlistAdapter.longPressed.
 */
class IndexConstituentsFragment : BaseFragment<MarketViewModel>(), CompoundButton.OnCheckedChangeListener,
    WatchlistCallbackListener {
    private val TAG: String = IndexConstituentsFragment::class.java.simpleName
    private lateinit var binding: FragmentIndexTechnicalsBinding
    lateinit var equityViewModel: MarketViewModel
    var selectedCategory = ""
    /**
     * Used as a path segment under the selected index when the constituents are read from the
     * database.
     */
    var selectedTab = "MAVAL"
    /**
     * Token keys in the database's ORD order. Incoming socket messages for any other key are
     * dropped, and this is the list that gets subscribed and unsubscribed.
     */
    var firebaseTokenList: ArrayList<String> = ArrayList()
    /**
     * Holds the KEY of each entry in cgScripsList, in the same order. indexOf on it gives the row
     * to replace when a tick arrives, so it is rebuilt after every sort.
     */
    var tempTokenList: ArrayList<String> = ArrayList()
    private var cgScripsList = ArrayList<CgScrip>()
    /**
     * Every fetched token is seeded here with null. A null value means no tick has been seen yet,
     * so the first tick for a key appends a row and later ticks replace that row in place.
     */
    var tempScripMap: LinkedHashMap<String, CgScrip?> = LinkedHashMap()
    var userId = ""
    /**
     * Maps segtoken to SY from the name lookup. onResume treats an empty map as "not loaded yet"
     * and fetches again.
     */
    var scripNameMap: MutableMap<String, String> = LinkedHashMap()
    /**
     * Sort ids 101 to 108, one per dialog toggle, in the order the OK handler checks them. The
     * value is passed to the adapters' sort.
     */
    var selectedSort = 101
    var simpleDividerItemDecoration: SimpleDividerItemDecoration? = null
    var gridWatchlistAdapter: GridWatchlistAdapter? = null
    var marketWatchAdapter: MarketWatchAdapter? = null
    var gridLayoutManager: GridLayoutManager? = null
    private lateinit var tglBtnAlphabeticalUp: ToggleButton
    private lateinit var tglBtnAlphabeticalDown: ToggleButton
    private lateinit var tglBtnAbsoluteChangeUp: ToggleButton
    private lateinit var tglBtnAbsoluteChangeDown: ToggleButton
    private lateinit var tglBtnPercChangeUp: ToggleButton
    private lateinit var tglBtnPercChangeDown: ToggleButton
    private lateinit var tglBtnLTPBasedUp: ToggleButton
    private lateinit var tglBtnLTPBasedDown: ToggleButton
    var alertDialog: AlertDialog? = null
    /**
     * When this is "OVERVIEW", the sorting bar is hidden, only the list layout is used, and the
     * sort id is fixed at 101 instead of being read from preferences.
     */
    internal var openedFrom: String = "OVERVIEW"
    var isGuestLogin: Boolean = false
    /**
     * Caches the instance in equityViewModel, which fetchConstituentsData and setObserver read.
     * Both of them need this to have run first.
     */
    override fun getViewModel(): MarketViewModel {
        equityViewModel = ViewModelProvider(this)[MarketViewModel::class.java]
        return equityViewModel
    }

    /**
     * The OK button requires that at least one of the eight dialog toggles is checked.
     */
    private fun anythingChecked(): Boolean {
        return tglBtnAlphabeticalUp.isChecked || tglBtnAlphabeticalDown.isChecked ||
                tglBtnAbsoluteChangeUp.isChecked ||
                tglBtnAbsoluteChangeDown.isChecked ||
                tglBtnPercChangeUp.isChecked ||
                tglBtnPercChangeDown.isChecked ||
                tglBtnLTPBasedUp.isChecked ||
                tglBtnLTPBasedDown.isChecked
    }

    /**
     * Shared by the Cancel and OK buttons of the sort dialog. It expects alertDialog to be set by
     * showSortByDialog.
     */
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.btn_cancel, R.id.btn_cancel_w_name -> {
                alertDialog!!.dismiss()
            }

            R.id.btn_ok -> {
                if (anythingChecked()) {
                    // The toggles are checked in a fixed order and the first checked one wins. For
                    // example, if only the percent-change-down toggle is checked, id becomes 106.
                    var id = 101
                    if (tglBtnAlphabeticalUp.isChecked) {
                        id = 101
                    } else if (tglBtnAlphabeticalDown.isChecked) {
                        id = 102
                    } else if (tglBtnAbsoluteChangeUp.isChecked) {
                        id = 103
                    } else if (tglBtnAbsoluteChangeDown.isChecked) {
                        id = 104
                    } else if (tglBtnPercChangeUp.isChecked) {
                        id = 105
                    } else if (tglBtnPercChangeDown.isChecked) {
                        id = 106
                    } else if (tglBtnLTPBasedUp.isChecked) {
                        id = 107
                    } else if (tglBtnLTPBasedDown.isChecked) {
                        id = 108
                    }
                    selectedSort = id
                    // commit writes synchronously. onCreate on a later non-overview open reads
                    // this value back, and so does setInitialToggleSelection the next time the
                    // dialog opens.
                    editor.putInt("sortId", selectedSort)
                    editor.commit()
                    handleToggleSwitch()
                    CgUtils.showSnackBarNormal(requireContext(), "Sorting done successfully")
                } else {
                    CgUtils.showDialog(requireActivity(), "Please select any one option")
                }
                // Runs in both branches, so the dialog also closes after the "select any one
                // option" message.
                alertDialog?.dismiss()
            }
        }
    }
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the category stays at its default and openedFrom stays "OVERVIEW".
        if (arguments != null) {
            selectedCategory = arguments!!.getString(CgUtils.INDEX_TOKEN, "")
            openedFrom = arguments!!.getString("from", "OVERVIEW")
        }
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        editor = sharedPreferences.edit()
        userId = sharedPreferences.getString("uname", "Predefined")!!
        // A stored sort only applies outside the overview. The overview always starts at 101.
        selectedSort = if ((openedFrom == "OVERVIEW"))
            101
        else
            sharedPreferences.getInt("sortId", 101)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentIndexTechnicalsBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, any later subscription call passes a null listener.
        socketListener = null
    }

    /**
     * Releases the recycler-view managers and the adapter wrapper chain, then nulls them.
     * setUpRecyclerView's ?.release calls then skip them, and nothing keeps hold of the destroyed
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        CgUtils.showLog(TAG, "Inside onDestroyViewActions")
        if (mRecyclerViewSwipeManager != null) {
            mRecyclerViewSwipeManager!!.release()
            mRecyclerViewSwipeManager = null
        }
        if (mRecyclerViewTouchActionGuardManager != null) {
            mRecyclerViewTouchActionGuardManager!!.release()
            mRecyclerViewTouchActionGuardManager = null
        }
        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager!!.release()
            mRecyclerViewExpandableItemManager = null
        }

        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter!!)
            wrappedAdapter = null
        }
        mLayoutManager = null
        marketWatchAdapter = null
        gridWatchlistAdapter = null
    }

    override fun onItemClicked(position: Int) {
        GridWatchlistAdapter.longPressed = false
    }

    override fun onItemLongClicked(position: Int) {
        GridWatchlistAdapter.longPressed = false
    }

    /**
     * Collapses any expanded row and stops the feed for the current tokens while the fragment is
     * not visible. onResume subscribes again.
     */
    override fun onPause() {
        super.onPause()
        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager!!.collapseAll()
        }
        if (!firebaseTokenList.isEmpty()) {
            unSubscribeFeed(firebaseTokenList.toTypedArray(), 206, 11)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReSubscribeCall(event: MessageTokenEvent.SubscribeScreenEvent) {
    }

    /**
     * The first resume, or any resume before names have arrived, does a full fetch. Later resumes
     * only resubscribe the tokens that are already known.
     */
    override fun onResume() {
        super.onResume()
        if (scripNameMap.isEmpty()) {
            fetchConstituentsData()
        } else
            sendFeedSubscriptionRequest()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The overview goes straight to the list layout. Other entry points let the stored list/card
     * preference pick the layout. The name observer is attached afterwards, bound to the view
     * lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (openedFrom == "OVERVIEW") {
            binding.llPreWatchlistSorting.visibility = View.GONE
            setUpRecyclerView()
        } else {
            binding.llPreWatchlistSorting.visibility = View.VISIBLE
            setUpToggleViews();
        }

        setObserver()
    }

    override fun onWatchlistButtonClick(
        layoutPosition: Int,
        token: String?,
        topList: MutableList<DataSnapshot>?
    ) {
        GridWatchlistAdapter.longPressed = false
    }

    private fun bindGridRecyclerData() {
        setUpGridWebSocketMarketWatchlist()
    }

    private fun bindRecyclerData() {
        setUpRecyclerView()
    }

    /**
     * Detaches the adapter, layout manager and animator from the recycler view before the list
     * layout is rebuilt in its place.
     */
    private fun clearGridAdapter() {
        if (gridLayoutManager != null) {
            gridLayoutManager!!.removeAllViews()
            gridLayoutManager = null
        }
        gridWatchlistAdapter = null
        if (binding.rvIndexConstituents != null) {
            binding.rvIndexConstituents.setItemAnimator(null)
            binding.rvIndexConstituents.setAdapter(null)
            binding.rvIndexConstituents.setLayoutManager(null)
        }
    }

    /**
     * Unsubscribes the previous tokens first, so stale keys stop streaming while the new list
     * loads. The read is a single-value event, so database changes made after this load are not
     * picked up.
     */
    private fun fetchConstituentsData() {
        if (!firebaseTokenList.isEmpty()) {
            unSubscribeFeed(firebaseTokenList.toTypedArray(), 206, 11)
        }
        binding.genericProgressBar.visibility = View.VISIBLE
        FirebaseUtils.getDatabase(context).reference.child("GM-INDICES")
            .child(selectedCategory).child(selectedTab).child("LIVE")
            .orderByChild("ORD").addListenerForSingleValueEvent(object : ValueEventListener {
                // Clears all four collections together so they start aligned, and tells the list
                // adapter before any new data arrives.
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    try {
                        binding.genericProgressBar.visibility = View.GONE
                        firebaseTokenList.clear()
                        tempScripMap.clear()
                        tempTokenList.clear()
                        cgScripsList.clear()
                        marketWatchAdapter?.notifyDataSetChanged()
                        if (dataSnapshot.exists()) {
                            for (snapshot in dataSnapshot.children) {
                                // Children come back ordered by ORD, so firebaseTokenList keeps
                                // that order. Each key is seeded with a null entry, which marks it
                                // as having no tick yet.
                                snapshot.key?.let {
                                    firebaseTokenList.add(it)
                                    tempScripMap.put(it, null)
                                }
                            }
                            // The feed is not subscribed here. That happens in setObserver once
                            // the names resolve, so every tick can be given its SY.
                            equityViewModel.getScripsName(firebaseTokenList)
                            binding.tvError.visibility = View.GONE
                        } else {
                            // When the node has no children, the list is hidden and the error text
                            // is shown.
                            binding.rvIndexConstituents.visibility = View.GONE
                            binding.tvError.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        CgUtils.showLog(TAG, e.message)
                        e.printStackTrace()
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    CgUtils.showLog(TAG, databaseError.message)
                    binding.genericProgressBar.visibility = View.GONE
                    binding.tvError.visibility = View.VISIBLE
                }
            })
    }

    /**
     * Re-sorts through whichever adapter is present, list, grid or both. It then rebuilds
     * tempTokenList from cgScripsList's current order so later ticks land on the right rows.
     */
    private fun handleToggleSwitch() {
        if (gridWatchlistAdapter != null) {
            gridWatchlistAdapter!!.sort(selectedSort, cgScripsList)
            updateSortedGridWatchlistAdapter()
        }
        if (marketWatchAdapter != null) {
            marketWatchAdapter!!.sort(selectedSort, cgScripsList)
            updateSortedWatchlistAdapter()
        }
    }

    /**
     * Passed to the RecyclerViewExpandableItemManager constructor as its saved expansion state.
     */
    internal var eimSavedState: Parcelable? = null

    var mRecyclerViewSwipeManager: RecyclerViewSwipeManager? = null
    var mRecyclerViewExpandableItemManager: RecyclerViewExpandableItemManager? = null
    var mRecyclerViewTouchActionGuardManager: RecyclerViewTouchActionGuardManager? = null

    private var mLayoutManager: RecyclerView.LayoutManager? = null

    // wrapped adapter
    var wrappedAdapter: RecyclerView.Adapter<*>? = null
    /**
     * Does nothing until tokens exist. It uses socketListener, which becomes null after onDestroy.
     */
    private fun sendFeedSubscriptionRequest() {
        if (!firebaseTokenList.isEmpty()) {
            subscribeToWSFeeds(
                socketListener, firebaseTokenList.toTypedArray(), TAG,
                206, 11
            )
        }
    }

    /**
     * Reads the stored sortId rather than selectedSort, so the dialog reflects the last saved
     * choice. For a stored value of 103, only tglBtnAbsoluteChangeUp ends up checked.
     */
    private fun setInitialToggleSelection() {
        val sortId = sharedPreferences.getInt("sortId", 101)
        tglBtnAlphabeticalUp.isChecked = (sortId == 101)
        tglBtnAlphabeticalDown.isChecked = (sortId == 102)
        tglBtnAbsoluteChangeUp.isChecked = (sortId == 103)
        tglBtnAbsoluteChangeDown.isChecked = (sortId == 104)
        tglBtnPercChangeUp.isChecked = (sortId == 105)
        tglBtnPercChangeDown.isChecked = (sortId == 106)
        tglBtnLTPBasedUp.isChecked = (sortId == 107)
        tglBtnLTPBasedDown.isChecked = (sortId == 108)
    }

    /**
     * Must run before setInitialToggleSelection, so that checking the initial toggle goes through
     * onCheckedChanged and clears the others.
     */
    private fun setOnCheckedChangeListenerToToggleButtons() {
        tglBtnAlphabeticalUp.setOnCheckedChangeListener(this)
        tglBtnAlphabeticalDown.setOnCheckedChangeListener(this)
        tglBtnAbsoluteChangeUp.setOnCheckedChangeListener(this)
        tglBtnAbsoluteChangeDown.setOnCheckedChangeListener(this)
        tglBtnPercChangeUp.setOnCheckedChangeListener(this)
        tglBtnPercChangeDown.setOnCheckedChangeListener(this)
        tglBtnLTPBasedUp.setOnCheckedChangeListener(this)
        tglBtnLTPBasedDown.setOnCheckedChangeListener(this)
    }

    /**
     * Builds a two-column grid over the same cgScripsList. It removes the list divider if one was
     * added, then sorts right away and rebuilds tempTokenList.
     */
    private fun setUpGridWebSocketMarketWatchlist() {
        if (getActivity() != null) {
            gridLayoutManager = GridLayoutManager(getActivity(), 2)
            binding.rvIndexConstituents.setBackgroundColor(Color.TRANSPARENT)
            binding.rvIndexConstituents.setLayoutManager(gridLayoutManager)
            gridWatchlistAdapter =
                GridWatchlistAdapter(context, cgScripsList, gridLayoutManager, "INDEX CONSTITUENTS", this)
            if (simpleDividerItemDecoration != null)
                binding.rvIndexConstituents.removeItemDecoration(simpleDividerItemDecoration!!)
            binding.rvIndexConstituents.setAdapter(gridWatchlistAdapter)
            gridWatchlistAdapter!!.setTotalScripCount(cgScripsList.size)
            gridWatchlistAdapter!!.sort(selectedSort, cgScripsList)
            updateSortedGridWatchlistAdapter()
        }
    }

    /**
     * Releases any managers left over from an earlier list setup before creating fresh ones. This
     * runs again each time the user switches back from the grid.
     */
    private fun setUpRecyclerView() {
        mRecyclerViewSwipeManager?.release()
        mRecyclerViewTouchActionGuardManager?.release()
        mRecyclerViewExpandableItemManager?.release()
        // A new divider is created and added on every call. The grid setup removes it through this
        // field.
        simpleDividerItemDecoration = SimpleDividerItemDecoration(activity)
        mLayoutManager = CustomLinearLayoutManager(activity, TAG)

        mRecyclerViewExpandableItemManager = RecyclerViewExpandableItemManager(eimSavedState)

        mRecyclerViewTouchActionGuardManager = RecyclerViewTouchActionGuardManager()
        mRecyclerViewTouchActionGuardManager!!.setInterceptVerticalScrollingWhileAnimationRunning(true)
        mRecyclerViewTouchActionGuardManager!!.setEnabled(true)

        // swipe manager
        mRecyclerViewSwipeManager = RecyclerViewSwipeManager()
        marketWatchAdapter =
            MarketWatchAdapter(activity, cgScripsList, mRecyclerViewExpandableItemManager)
        // wrap for expanding, then for swiping
        wrappedAdapter =
            mRecyclerViewExpandableItemManager!!.createWrappedAdapter(marketWatchAdapter!!)
        wrappedAdapter = mRecyclerViewSwipeManager!!.createWrappedAdapter(wrappedAdapter!!)
        val animator = SwipeDismissItemAnimator()
        // Turns off change animations, so the frequent notifyItemChanged calls caused by price
        // ticks update rows without a change animation.
        animator.supportsChangeAnimations = false

        val recyclerView = binding.rvIndexConstituents

        recyclerView.addItemDecoration(simpleDividerItemDecoration!!)
        recyclerView.layoutManager = mLayoutManager
        recyclerView.adapter = wrappedAdapter
        recyclerView.setItemAnimator(animator)
        recyclerView.setHasFixedSize(false)
        // The touch guard intercepts vertical scrolling while an animation runs, as configured
        // above. It is attached first, before the swipe and expandable managers.
        mRecyclerViewTouchActionGuardManager!!.attachRecyclerView(recyclerView)
        mRecyclerViewSwipeManager!!.attachRecyclerView(recyclerView)
        mRecyclerViewExpandableItemManager!!.attachRecyclerView(recyclerView)
    }

    /**
     * A stored "watchlistViewListCard" of 1, the default, means list. Any other value checks the
     * switch and shows the grid.
     */
    private fun setUpToggleViews() {
        binding.tglBtnSwitchListCardView.setOnCheckedChangeListener(this)
        if (sharedPreferences.getInt("watchlistViewListCard", 1) != 1) {
            binding.tglBtnSwitchListCardView.isChecked = true
        }
        if (binding.tglBtnSwitchListCardView.isChecked) {
            bindGridRecyclerData()
        } else {
            bindRecyclerData()
        }

        // The sort dialog is only reachable here, so the overview never opens it.
        binding.imgbtnWatchlistSort.setOnClickListener { showSortByDialog() }
        // A ToggleButton toggles, and so fires onCheckedChanged, before its click listener runs.
        // The adapter has already been rebuilt when this re-sort happens.
        binding.tglBtnSwitchListCardView.setOnClickListener(View.OnClickListener { v: View? ->
            handleToggleSwitch()
        })
    }

    /**
     * Inflates a fresh dialog on every call and rebinds the eight toggle fields to its views. The
     * click listener and the OK logic always act on the dialog that is currently open.
     */
    private fun showSortByDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        val alertView = requireActivity().layoutInflater.inflate(R.layout.fb_sorting_watchlist, null, false)
        builder.setView(alertView)
        alertDialog = builder.create()
        if (alertDialog != null && alertDialog!!.window != null
            && alertDialog!!.window!!.attributes != null
        )
            alertDialog!!.window!!.attributes.windowAnimations = R.style.dialog_animation
        val btnCancel = alertView.findViewById<Button>(R.id.btn_cancel)
        val btnOk = alertView.findViewById<Button>(R.id.btn_ok)
        initializeDialogControls(alertView)
        setOnCheckedChangeListenerToToggleButtons()
        setInitialToggleSelection()
        btnCancel.setOnClickListener(clickListener)
        btnOk.setOnClickListener(clickListener)
        alertDialog?.show()
    }

    /**
     * Rebuilds tempTokenList in cgScripsList's order, then hands the list to the grid adapter.
     */
    private fun updateSortedGridWatchlistAdapter() {
        val sortedTokenList = ArrayList<String>()
        for (scrip: CgScrip? in cgScripsList) sortedTokenList.add(scrip!!.KEY)
        tempTokenList.clear()
        tempTokenList.addAll(sortedTokenList)
        gridWatchlistAdapter?.updateScrip(cgScripsList)
    }

    /**
     * Does the same as the grid version, but for the list adapter.
     */
    private fun updateSortedWatchlistAdapter() {
        val sortedTokenList = ArrayList<String>()
        for (scrip: CgScrip? in cgScripsList) {
            sortedTokenList.add(scrip!!.KEY)
        }
        tempTokenList.clear()
        tempTokenList.addAll(sortedTokenList)
        marketWatchAdapter?.updateScrip(cgScripsList)
    }

    fun initializeDialogControls(alertView: View) {
        tglBtnAlphabeticalUp = alertView.findViewById<ToggleButton>(R.id.toggle_btn_alphabetical_up)
        tglBtnAlphabeticalDown = alertView.findViewById<ToggleButton>(R.id.toggle_btn_alphabetical_down)
        tglBtnAbsoluteChangeUp = alertView.findViewById<ToggleButton>(R.id.toggle_btn_absolute_change_up)
        tglBtnAbsoluteChangeDown = alertView.findViewById<ToggleButton>(R.id.toggle_btn_absolute_change_down)
        tglBtnPercChangeUp = alertView.findViewById<ToggleButton>(R.id.toggle_btn_perc_change_up)
        tglBtnPercChangeDown = alertView.findViewById<ToggleButton>(R.id.toggle_btn_perc_change_down)
        tglBtnLTPBasedUp = alertView.findViewById<ToggleButton>(R.id.toggle_btn_ltp_based_up)
        tglBtnLTPBasedDown = alertView.findViewById<ToggleButton>(R.id.toggle_btn_ltp_based_down)
    }

    /**
     * Handles two roles. For the list/card switch, it saves the layout choice and rebuilds the
     * recycler view. For the sort toggles, it acts like a radio group.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton?, b: Boolean) {
        when (compoundButton?.getId()) {
            R.id.tglBtnSwitchListCardView -> {
                if (b) {
                    // 0 stores card view and 1 stores list view, matching the check in
                    // setUpToggleViews.
                    editor.putInt("watchlistViewListCard", 0)
                    editor.commit()
                    bindGridRecyclerData()
                } else {
                    // The grid's adapter and layout manager are torn down before the list setup
                    // builds its own.
                    clearGridAdapter()
                    editor.putInt("watchlistViewListCard", 1)
                    editor.commit()
                    bindRecyclerData()
                }
            }

            else -> if (b) {
                if ((compoundButton?.getId() != R.id.toggle_btn_alphabetical_up)) tglBtnAlphabeticalUp.isChecked =
                    false
                if ((compoundButton?.getId() != R.id.toggle_btn_alphabetical_down)) tglBtnAlphabeticalDown.isChecked =
                    false
                if ((compoundButton?.getId() != R.id.toggle_btn_absolute_change_up)) tglBtnAbsoluteChangeUp.isChecked =
                    false
                if ((compoundButton?.getId() != R.id.toggle_btn_absolute_change_down)) tglBtnAbsoluteChangeDown.isChecked =
                    false
                if ((compoundButton?.getId() != R.id.toggle_btn_perc_change_up)) tglBtnPercChangeUp.isChecked =
                    false
                if ((compoundButton?.getId() != R.id.toggle_btn_perc_change_down)) tglBtnPercChangeDown.isChecked =
                    false
                if ((compoundButton?.getId() != R.id.toggle_btn_ltp_based_up)) tglBtnLTPBasedUp.isChecked =
                    false
                if ((compoundButton?.getId() != R.id.toggle_btn_ltp_based_down)) tglBtnLTPBasedDown.isChecked =
                    false
            }
        }
    }

    /**
     * Each message is parsed into a CgScrip. Keys not in firebaseTokenList are dropped. Prices are
     * scaled by DL and the scrip is merged into the shared list on the UI thread.
     */
    private var socketListener: SocketConnection.ServerListener? = object : SocketConnection.ServerListener {
        override fun onNewMessage(message: String) {
            try {
                val scrip: CgScrip

                scrip = WSConstants.parseCompactFeedData(message)
                if (!firebaseTokenList.contains(scrip.KEY)) {
                    return
                }
                // The feed sends prices multiplied by DL. For example, LTP 245050 with DL 100
                // gives 2450.5. A PC of 240000 gives 2400, so CV is 50.5 and CP is about 2.104.
                scrip.LTP = (scrip.LTP / scrip.DL)
                // SY is null when the key is missing from scripNameMap.
                scrip.SY = scripNameMap.get(scrip.KEY)
                scrip.DE = scrip.SY
                // A zero previous close skips the division, so CP is not computed from a zero PC.
                // Change and percent are shown as zero instead.
                if (scrip.PC == 0f) {
                    scrip.CV = 0f
                    scrip.CP = 0f
                } else {
                    scrip.PC = scrip.PC / scrip.DL
                    scrip.CV = scrip.LTP - scrip.PC
                    scrip.CP = (scrip.CV / scrip.PC) * 100
                }

                // All changes to the shared collections and the adapter notifications happen on
                // the main thread, where the adapters read cgScripsList.
                if (activity != null) activity!!.runOnUiThread(Runnable {
                    // A non-null map entry means this key already has a row. Its position comes
                    // from tempTokenList, and the bounds check skips positions outside
                    // cgScripsList.
                    if (tempScripMap.get(scrip.KEY) != null && !tempTokenList.isEmpty()) {
                        val index =
                            tempTokenList.indexOf(scrip.KEY)
                        tempScripMap.put(scrip.KEY, scrip)
                        if (index > -1 && index < cgScripsList.size) {
                            cgScripsList[index] = scrip
                            if (marketWatchAdapter != null)
                                // Row refreshes are skipped in the list while a group is expanded,
                                // and in the grid while a buy or sell card is open.
                                if (!marketWatchAdapter!!.isGroupExpanded)
                                    marketWatchAdapter!!.notifyItemChanged(index)
                        }
                        if (gridWatchlistAdapter != null && !gridWatchlistAdapter!!.isCardViewBuy && !gridWatchlistAdapter!!.isCardViewSell) {
                            gridWatchlistAdapter!!.notifyItemChanged(index)
                        }
                    } else {
                        tempScripMap.put(scrip.KEY, scrip)
                        tempTokenList.add(scrip.KEY)
                        cgScripsList.add(scrip)
                        if (marketWatchAdapter != null) {
                            if ((openedFrom != "OVERVIEW")) marketWatchAdapter?.sort(selectedSort, cgScripsList)
                            updateSortedWatchlistAdapter()
                        }
                        if (gridWatchlistAdapter != null) {
                            gridWatchlistAdapter?.sort(selectedSort, cgScripsList)
                            updateSortedGridWatchlistAdapter()
                        }
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        // Connection status changes are ignored.
        override fun onStatusChange(status: SocketConnection.ConnectionStatus) {
            when (status) {
                SocketConnection.ConnectionStatus.DISCONNECTED -> {}
                else -> {}
            }
        }
    }

    /**
     * Only a SUCCESS whose ScripNameData status is true does anything. It fills scripNameMap and
     * then starts the feed. Any other status leaves the screen unchanged, with no subscription.
     */
    fun setObserver() {
        equityViewModel.scripNameLD.observe(
            this.viewLifecycleOwner
        ) { data: Resource<*>? ->
            if (data != null) {
                when (data.status) {
                    Status.SUCCESS -> {
                        if (data.data != null && (data.data as ScripNameData).status) {
                            val scripNameData = data.data as ScripNameData?
                            for (i in scripNameData!!.data) {
                                scripNameMap.put(i.segtoken!!, i.SY!!)
                            }
                            sendFeedSubscriptionRequest()
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
