/*
 * Shows a heat map list of index constituents read from the Firebase market database, filtered by
 * exchange, index and a percentage-band tab. The exchange spinner asks the view model for that
 * exchange's index categories. The observer then fills the index spinner, picks an index, marks
 * the tab and probes the chosen LIVE node. When that node has data, updateAdapter points the one
 * expandable adapter at the new query. The selected exchange, index position and tab are kept in
 * fields, and the expand button passes them in a Bundle to a full-screen copy of this fragment.
 * shouldLimitCount switches between a compact three-row mode with its own header and a full-screen
 * mode that takes over the activity toolbar.
 */
package air.com.religare.iPhone.markets.equity.heatmap

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.market.postlogin.CgMarketExpandableSwipeableAdapter
import air.com.religare.iPhone.cloudganga.utils.CustomLinearLayoutManager
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils
import air.com.religare.iPhone.databinding.FragmentHeatMapBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.data.firebase.ExchangeCategory
import air.com.religare.iPhone.markets.equity.viewmodel.MarketViewModel
import air.com.religare.iPhone.markets.equity.viewmodel.Status
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager
import org.greenrobot.eventbus.EventBus

class HeatMapFragment : BaseFragment<MarketViewModel>() {

    /**
     * Maps each band view to its Firebase child key, moves the arrow and re-probes. An id not
     * listed leaves selectedTab unchanged but still triggers the re-probe.
     */
    private val tabClickListener = View.OnClickListener {
        when (it.id) {
            R.id.tv_hm_neg_5 -> selectedTab = "HeatMap_5"
            R.id.tv_hm_5_3 -> selectedTab = "HeatMap_5to_3"
            R.id.tv_hm_3_0 -> selectedTab = "HeatMap_3to0"
            R.id.tv_hm_0_3 -> selectedTab = "HeatMap0to3"
            R.id.tv_hm_3_5 -> selectedTab = "HeatMap3to5"
            R.id.tv_hm_pos_5 -> selectedTab = "HeatMap5"
        }
        handleTabSelectionColors()
        checkFirebaseSizeAndBind()
    }

    // Probes the live node of the selected index and tab, then shows either the list or the error view.
    private fun checkFirebaseSizeAndBind() {
        // The progress bar replaces both the list and the error view until the probe replies.
        binding!!.genericProgressBar.visibility = View.VISIBLE
        binding!!.rvMarketMovers.visibility = View.GONE
        binding!!.tvError.visibility = View.GONE
        // Captures the request's index and tab so each callback can compare them with the current
        // fields and drop a reply that is out of date. Example: the user taps HeatMap5 and then
        // HeatMap_5. The HeatMap5 reply arrives with tab != selectedTab and returns without
        // touching the views.
        val category = selectedCategory
        val tab = selectedTab
        FirebaseUtils.getMarketDatabase(context).reference.child("GM-INDICES")
            .child(category).child(tab).child("LIVE").limitToFirst(1).addListenerForSingleValueEvent(object: ValueEventListener {
                override fun onCancelled(databaseError: DatabaseError) {
                    if (category != selectedCategory || tab != selectedTab) return
                    // Safe calls let the callback run after onDestroyView has cleared binding
                    // without touching views.
                    binding?.genericProgressBar?.visibility = View.GONE
                    binding?.rvMarketMovers?.visibility = View.GONE
                    binding?.tvError?.visibility = View.VISIBLE
                }

                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    if (category != selectedCategory || tab != selectedTab) return
                    // Any exception from the view updates below is caught and only printed. In
                    // that case neither the list nor the error view is shown.
                    try {
                        binding!!.genericProgressBar.visibility = View.GONE
                        // A missing or empty LIVE node gives exists() == false. The adapter is
                        // then not updated and keeps its previous query behind the error view.
                        if (dataSnapshot.exists()) {
                            updateAdapter(category, tab)
                            binding!!.rvMarketMovers.visibility = View.VISIBLE
                            binding!!.tvError.visibility = View.GONE
                        } else {
                            binding!!.rvMarketMovers.visibility = View.GONE
                            binding!!.tvError.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * The fourth argument of setCompoundDrawablesWithIntrinsicBounds is the bottom drawable, so
     * the selected band gets the white arrow underneath it. Every other band gets 0, which removes
     * its drawable. A selectedTab value not listed here leaves all six bands as they were.
     */
    private fun handleTabSelectionColors() {
        when (selectedTab) {
            "HeatMap_5" -> {
                binding!!.tvHmNeg5.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, R.drawable.white_arrow)
                binding!!.tvHm53.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
                binding!!.tvHm30.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
                binding!!.tvHm03.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
                binding!!.tvHm35.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
                binding!!.tvHmPos5.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
            }
            "HeatMap_5to_3" -> {
                binding!!.tvHm53.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, R.drawable.white_arrow)
                binding!!.tvHmNeg5.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
                binding!!.tvHm30.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
                binding!!.tvHm03.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
                binding!!.tvHm35.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
                binding!!.tvHmPos5.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
            }
            "HeatMap_3to0" -> {
                binding!!.tvHm30.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, R.drawable.white_arrow)
                binding!!.tvHmNeg5.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
                binding!!.tvHm53.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
                binding!!.tvHm03.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
                binding!!.tvHm35.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
                binding!!.tvHmPos5.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
            }
            "HeatMap0to3" -> {
                binding!!.tvHm03.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, R.drawable.white_arrow)
                binding!!.tvHmNeg5.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
                binding!!.tvHm30.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
                binding!!.tvHm53.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
                binding!!.tvHm35.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
                binding!!.tvHmPos5.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
            }
            "HeatMap3to5" -> {
                binding!!.tvHm35.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, R.drawable.white_arrow)
                binding!!.tvHmNeg5.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
                binding!!.tvHm30.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
                binding!!.tvHm03.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
                binding!!.tvHm53.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
                binding!!.tvHmPos5.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
            }
            "HeatMap5" -> {
                binding!!.tvHmPos5.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, R.drawable.white_arrow)
                binding!!.tvHmNeg5.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
                binding!!.tvHm30.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
                binding!!.tvHm03.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
                binding!!.tvHm35.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
                binding!!.tvHm53.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
            }
        }
    }

    /**
     * Scopes the view model to this fragment instance, so an embedded copy and a full-screen copy
     * each get their own. marketViewModel is assigned only here, so the spinner listener and
     * initObserver need this to have run first.
     */
    override fun getViewModel(): MarketViewModel {
        marketViewModel = ViewModelProvider(this).get(MarketViewModel::class.java)
        return marketViewModel
    }
    /**
     * Non-null only between onCreateView and onDestroyView. Code that runs later must use safe
     * calls.
     */
    var binding: FragmentHeatMapBinding? = null
    lateinit var marketViewModel: MarketViewModel
    var expandableSwipeableAdapter: CgMarketExpandableSwipeableAdapter? = null
    private var mLayoutManager: RecyclerView.LayoutManager? = null
    private val TAG = HeatMapFragment::class.java.simpleName
    /**
     * Replaced by the observer on each successful load. Positions in the index spinner index into
     * this list.
     */
    var categoryList = mutableListOf<ExchangeCategory>()
    var selectedExch = "NSE"
    /**
     * True gives the compact embedded mode: three rows, its own header and no back event in
     * onStop.
     */
    private var shouldLimitCount = false
    /**
     * Position in categoryList of the chosen index. It is carried into the full-screen copy
     * through its arguments.
     */
    var selectedIndicesTokenIndex = 0
    private lateinit var spinnerCatTypeAdapter: HeatMapIndexSpinnerAdapter
    private lateinit var spinnerExchAdapter: ArrayAdapter<String>
    /**
     * Passed to the expandable item manager so it can restore expanded groups. A null value starts
     * with the default state.
     */
    internal var eimSavedState: Parcelable? = null
    lateinit var mRecyclerViewExpandableItemManager: RecyclerViewExpandableItemManager
    lateinit var mRecyclerViewTouchActionGuardManager: RecyclerViewTouchActionGuardManager
    lateinit var wrappedAdapter: RecyclerView.Adapter<*>
    /**
     * Used only for the first query in initAdapter. Later queries use selectedCategory instead.
     */
    var defaultExchCategory = "26000"
    var selectedCategory = "26000"
    var selectedTab = "HeatMap0to3"
    /**
     * Lets the first exchange callback keep the index that came in the arguments. Later exchange
     * changes reset the index to 0.
     */
    private var isFirstTimeExpanded = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHeatMapBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        setUpToolBarTitle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys, including the spelling "echangeSelected", must match the ones written by the
        // expand button. Missing keys fall back to NSE, HeatMap0to3, index 0 and the compact flag
        // false.
        arguments?.let {
            shouldLimitCount = it.getBoolean("isLimitCount")
            selectedExch = it.getString("echangeSelected", "NSE")
            selectedTab = it.getString("heatMapTabType", "HeatMap0to3")
            selectedIndicesTokenIndex = it.getInt("indicesTokenIndex", 0)
        }
    }

    override fun onStop() {
        super.onStop()
        // Only the full-screen mode posts the back event when it stops.
        if (!shouldLimitCount) {
            EventBus.getDefault().post(MessageTokenEvent.MarketBackPressEvent())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initComponents()
        initObserver()
        initAdapter()
        // Opens a full-screen instance that starts on the same tab, exchange and index as this
        // one.
        binding!!.ivHeatMap.setOnClickListener {
            val fragment = HeatMapFragment()
            val bundle = Bundle()
            bundle.putBoolean("isLimitCount", false)
            bundle.putString("heatMapTabType", selectedTab)
            bundle.putString("echangeSelected", selectedExch)
            bundle.putInt("indicesTokenIndex", selectedIndicesTokenIndex)
            fragment.arguments = bundle
            (context as MainActivity).handleMarketSwitchContent(fragment, TAG, true)
        }
    }

    /**
     * Builds the list once per view. Later index or tab changes reuse this adapter through
     * updateAdapter. The touch guard intercepts vertical scrolling while swipe or expand
     * animations run. The adapter is wrapped by the expandable manager before being set on the
     * RecyclerView, and both managers are attached after it.
     */
    private fun initAdapter() {
        mLayoutManager = CustomLinearLayoutManager(activity, TAG)
        mRecyclerViewExpandableItemManager = RecyclerViewExpandableItemManager(eimSavedState)
        mRecyclerViewTouchActionGuardManager = RecyclerViewTouchActionGuardManager()
        mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true)
        mRecyclerViewTouchActionGuardManager.isEnabled = true
        val childQuery =
                FirebaseUtils.getMarketDatabase(context).reference.child("GM-INDICES")
                        .child(defaultExchCategory).child(selectedTab).child("LIVE").orderByChild("ORD")
        // The limit is applied after orderByChild("ORD"), so compact mode shows the three children
        // with the lowest ORD values.
        val query =
            if (shouldLimitCount) childQuery.limitToFirst(3) else childQuery

        val feedRef =
            FirebaseUtils.getScripsDatabase(activity).reference.child("CG-SCRIPS").child("FEED")

        expandableSwipeableAdapter = CgMarketExpandableSwipeableAdapter(
            activity, mRecyclerViewExpandableItemManager, query, feedRef, "",  true, "HEAT MAP"
        )
        wrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(expandableSwipeableAdapter!!)
        val animator: SimpleItemAnimator = SwipeDismissItemAnimator()
        // Turning off change animations lets rows refresh in place on data changes instead of
        // cross-fading.
        animator.supportsChangeAnimations = false
        binding!!.rvMarketMovers.addItemDecoration(SimpleDividerItemDecoration(activity))
        binding!!.rvMarketMovers.layoutManager = mLayoutManager
        binding!!.rvMarketMovers.adapter = wrappedAdapter
        binding!!.rvMarketMovers.itemAnimator = animator
        binding!!.rvMarketMovers.setHasFixedSize(false)
        mRecyclerViewTouchActionGuardManager.attachRecyclerView(binding!!.rvMarketMovers)
        mRecyclerViewExpandableItemManager.attachRecyclerView(binding!!.rvMarketMovers)
    }

    private fun initComponents() {
        binding!!.tvHmNeg5.setOnClickListener(tabClickListener)
        binding!!.tvHm53.setOnClickListener(tabClickListener)
        binding!!.tvHm30.setOnClickListener(tabClickListener)
        binding!!.tvHm03.setOnClickListener(tabClickListener)
        binding!!.tvHm35.setOnClickListener(tabClickListener)
        binding!!.tvHmPos5.setOnClickListener(tabClickListener)

        // Starts empty. The observer fills it once categories arrive.
        spinnerCatTypeAdapter = HeatMapIndexSpinnerAdapter(requireActivity(), R.layout.mover_category_item, mutableListOf())
        spinnerCatTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding!!.spinnerCategoryType.adapter = spinnerCatTypeAdapter
        binding!!.spinnerCategoryType?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Stores the chosen index's key and position, then re-probes the node for the
                    // current tab.
                    selectedCategory = categoryList[position].KEY
                    if (categoryList.size > 0) {
                        selectedIndicesTokenIndex = position
                        checkFirebaseSizeAndBind()
                    }
                }
                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }

        spinnerExchAdapter = ArrayAdapter(requireActivity(), R.layout.mover_category_item, listOf("NSE", "BSE"))
        spinnerExchAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding!!.spinnerExchType.adapter = spinnerExchAdapter
        // The selection is set before the listener is attached. The Spinner still reports its
        // selection when it is first laid out, and that callback loads the categories for the
        // initial exchange.
        if (selectedExch == "NSE") binding!!.spinnerExchType.setSelection(0) else binding!!.spinnerExchType.setSelection(1)
        binding!!.spinnerExchType?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    selectedExch = if (position == 0) "NSE" else "BSE"
                    // Example: in full-screen mode, opened with index 2 on NSE, the first callback
                    // keeps 2. Switching to BSE later resets it to 0. Compact mode skips the
                    // reset, because the observer always picks the first index there.
                    if (!shouldLimitCount && !isFirstTimeExpanded) {
                        selectedIndicesTokenIndex = 0
                    }
                    isFirstTimeExpanded = false
                    // Answered through moverCategoryList, which initObserver watches.
                    marketViewModel.getExchCategory(selectedExch)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
    }

    /**
     * Observes on the view lifecycle, so updates stop when the view is destroyed. Only a SUCCESS
     * result with non-null data is used. An empty list refills the spinner but neither selects nor
     * probes.
     */
    private fun initObserver() {
        val tabObserver = marketViewModel.moverCategoryList
        tabObserver.observe(viewLifecycleOwner, { res ->
            if (res != null && res.status == Status.SUCCESS && res.data != null) {
                categoryList = res.data.toMutableList()
                spinnerCatTypeAdapter.clear()
                spinnerCatTypeAdapter.addAll(categoryList)
                spinnerCatTypeAdapter.notifyDataSetChanged()

                if (categoryList.size > 0) {
                    // Compact mode always shows the first index. Full-screen mode restores the
                    // saved position only if it is in range. Example: with a saved index of 5 and
                    // four categories, nothing is selected and selectedCategory keeps its previous
                    // value, which is initially "26000".
                    if (shouldLimitCount) {
                        binding!!.spinnerCategoryType.setSelection(0)
                        selectedCategory = categoryList[0].KEY
                    } else {
                        if (selectedIndicesTokenIndex < categoryList.size) {
                            binding!!.spinnerCategoryType.setSelection(selectedIndicesTokenIndex)
                            selectedCategory = categoryList[selectedIndicesTokenIndex].KEY
                        }
                    }
                    // The tab may have come from the arguments, so the arrow is refreshed before
                    // probing.
                    handleTabSelectionColors()
                    checkFirebaseSizeAndBind()
                }
            }
        })
    }

    /**
     * Called from onResume, so full-screen mode takes the activity toolbar again after returning
     * from another screen. It locks the drawer closed, shows a back icon and sets the shared
     * title. Compact mode instead shows its own header with the title.
     */
    private fun setUpToolBarTitle() {
        if (!shouldLimitCount) {
            (activity as MainActivity).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            MainActivity.imgHamburger.visibility = View.INVISIBLE
            MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button)
            CgUtils.isDrawerOpen = false
            MainActivity.mainTitleTextView.text = getString(R.string.str_heat_map)
            binding!!.rlHeader.visibility = View.GONE
        } else {
            binding!!.tvTitle.text = getString(R.string.str_heat_map)
            binding!!.rlHeader.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the same ORD-ordered query for the given index and tab, with the three-row limit in
     * compact mode. It re-points the existing adapter instead of replacing it, so the wrapped
     * adapter and the attached managers stay valid. It does nothing if initAdapter has not yet
     * created the adapter.
     */
    internal fun updateAdapter(tokenNo: String, tabType: String) {
        if (expandableSwipeableAdapter != null) {
            var query =
                FirebaseUtils.getMarketDatabase(context).reference.child("GM-INDICES")
                    .child(tokenNo).child(tabType).child("LIVE").orderByChild("ORD")
            if (shouldLimitCount) query = query.limitToFirst(3)
            val feedRef =
                FirebaseUtils.getScripsDatabase(activity).reference.child("CG-SCRIPS").child("FEED")
            expandableSwipeableAdapter?.update(
                mRecyclerViewExpandableItemManager, query, feedRef, ""
            )
            expandableSwipeableAdapter?.notifyDataSetChanged()
        }
    }
}
