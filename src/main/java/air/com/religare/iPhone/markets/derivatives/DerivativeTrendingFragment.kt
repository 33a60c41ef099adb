/*
 * Shows live trending derivative scrips, either embedded with at most three rows or full screen.
 * The two spinners set a category code and an instrument code, and callScripTokenAPIs asks the
 * view model for token lists. The trendingIndexLD observer picks one list by spinner position, and
 * subscribeIndexList attaches a Firebase Realtime Database listener per token under
 * CG-SCRIPS/FEED. Each snapshot is replaced or appended in currentScripList, the list given to the
 * adapter, followed by an item notify call. The "isLimitCount" argument read in onCreate chooses
 * the mode, which decides toolbar handling, row limit and the back event sent in onStop.
 */
package air.com.religare.iPhone.markets.derivatives

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip
import air.com.religare.iPhone.cloudganga.utils.CustomLinearLayoutManager
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils
import air.com.religare.iPhone.databinding.FragmentDervTrendingBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.data.apiData.DerivativeTrendingModel
import air.com.religare.iPhone.markets.equity.viewmodel.Status
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import org.greenrobot.eventbus.EventBus

class DerivativeTrendingFragment : BaseFragment<DerivativeViewModel>() {
    /**
     * Used as the layout manager's tag and as the fragment tag when the full-screen instance is
     * opened.
     */
    private val TAG = DerivativeTrendingFragment::class.java.simpleName

    /**
     * Set only by getViewModel; callScripTokenAPIs and initObserver read it, so they fail if it
     * has not been assigned yet.
     */
    lateinit var marketViewModel: DerivativeViewModel
    var binding: FragmentDervTrendingBinding? = null
    /**
     * Tokens of the current category after nulls are removed; onDataChange also checks it so a
     * snapshot for a token no longer listed is not appended.
     */
    var derIndexTokenList: List<String?> = ArrayList()
    /**
     * Rows are added in the order their first snapshot arrives, not in token order, and the list
     * is cleared on every resubscribe.
     */
    var currentScripList: MutableList<CgScrip> = ArrayList()
    /**
     * Hold only the most recently attached reference and listener; detaching goes through
     * feedListeners.
     */
    lateinit var firebaseReference: DatabaseReference
    lateinit var valueEventListener: ValueEventListener
    /**
     * Every token's reference with its listener, so that all of them are removed, not only the
     * last.
     */
    private val feedListeners = ArrayList<Pair<DatabaseReference, ValueEventListener>>()
    private lateinit var trendingAdapter: DerivativeTrendingAdapter
    private lateinit var spinnertrendingTypeAdapter : ArrayAdapter<String>
    private lateinit var spinnerOptionAdapter : ArrayAdapter<String>

    /**
     * Instrument code sent to the view model, set from option spinner positions 0 to 3 and forced
     * back to "FUTSTK" for categories 1 and 2.
     */
    var selectedOptionType: String = "FUTSTK"
    var selectedTrendingType: Int = 1 // for topGainers by default
    var selectedIndicesTokenIndex: Int = 0
    /**
     * Chooses which list of the response is used: 0 gainers, 1 losers, 2 by value, 3 by volume;
     * can be restored from arguments.
     */
    var selectedTrendingTypePos: Int = 0 // used to store pos for spinner position
    lateinit var optionsFilterList: ArrayList<String>
    /**
     * True in embedded mode: rows are capped at three, the own header is shown, and toolbar setup
     * and the back event are skipped.
     */
    private var shouldLimitCount: Boolean = false
    /**
     * Option spinner position; restored from arguments, and above 1 it makes initComponents load
     * the full options array.
     */
    var selectedOptionTypePos: Int = 0

    /**
     * Creates or fetches the view model scoped to this fragment and caches it for the fetch and
     * observer code.
     */
    override fun getViewModel(): DerivativeViewModel {
        marketViewModel = ViewModelProvider(this).get(DerivativeViewModel::class.java)
        return marketViewModel
    }

    /**
     * Shows only the progress bar until the observer responds. Categories 1 and 2 accept no option
     * types, so for example category 2 with "OPTSTK" requests (2, "FUTSTK"); the option spinner
     * itself is not moved here.
     */
    private fun callScripTokenAPIs() {
        binding!!.genericProgressBar.visibility = View.VISIBLE
        binding!!.rvMarketMovers.visibility = View.GONE
        binding!!.tvError.visibility = View.GONE
        if (selectedTrendingType == 1 || selectedTrendingType == 2) {
            if (selectedOptionType == "OPTIDX"|| selectedOptionType == "OPTSTK")
                selectedOptionType = "FUTSTK"
        }
        marketViewModel.getDerivativeTrendingIndex(selectedTrendingType, selectedOptionType)
    }

    /**
     * With no item animator, the frequent notifyItemChanged calls from the feed redraw rows
     * without change animations.
     */
    private fun initAdapter() {
        binding!!.rvMarketMovers.layoutManager =
            CustomLinearLayoutManager(activity, tag = TAG)
        binding!!.rvMarketMovers.itemAnimator = null
        binding!!.rvMarketMovers.addItemDecoration(
            SimpleDividerItemDecoration(
                activity
            )
        )
        trendingAdapter = DerivativeTrendingAdapter(currentScripList, selectedTrendingType)
        binding!!.rvMarketMovers.adapter = trendingAdapter

    }

    private fun initComponents() {
        // Positions 2 and 3 exist only in the full options array, so a restored position above 1
        // needs that array for the later setSelection to stay in range.
        if(selectedOptionTypePos >1) {
            val idxOptionsArray =
                requireActivity().resources.getStringArray(R.array.array_derivative_options)
            optionsFilterList = idxOptionsArray.toCollection(ArrayList())
        } else{
            val topOptionsArray =
                requireActivity().resources.getStringArray(R.array.array_derivative_options_top)
            optionsFilterList = topOptionsArray.toCollection(ArrayList())
        }

        spinnerOptionAdapter = ArrayAdapter(
            requireActivity(), R.layout.mover_category_item, optionsFilterList
        )
        spinnerOptionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding!!.spinnerOptionType.adapter = spinnerOptionAdapter
        // Every selection, the first included, maps the position to an instrument code, stores it
        // and refetches; the option info text shows only for category 3 with an option instrument.
        binding!!.spinnerOptionType?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    when (position) {
                        0 ->
                            selectedOptionType = "FUTSTK"
                        1 ->
                            selectedOptionType = "FUTIDX"
                        2 ->
                            selectedOptionType = "OPTSTK"
                        3 ->
                            selectedOptionType = "OPTIDX"
                    }
                    selectedOptionTypePos = position
                    callScripTokenAPIs()
                    if(selectedTrendingType == 3 && (selectedOptionType == "OPTSTK" || selectedOptionType == "OPTIDX"))
                        binding!!.tvOptionInfo.visibility = View.VISIBLE
                    else
                        binding!!.tvOptionInfo.visibility = View.GONE

                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }

        spinnertrendingTypeAdapter = ArrayAdapter(
            requireActivity(), R.layout.mover_category_item, requireActivity().resources.getStringArray(R.array.array_derv_trending_items)
        )
        spinnertrendingTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding!!.spinnerTrendingType.adapter = spinnertrendingTypeAdapter
        binding!!.spinnerTrendingType?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // Counts callbacks so that the first selection does not fetch; the option spinner
                // listener fetches unconditionally and covers the initial load.
                private var count = 0
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position plus one gives the category code sent to the view model; gainers
                    // get green text, losers red, the other two only the theme.
                    when (position) {
                        0 -> {
                            selectedTrendingType = 1
                            binding!!.spinnerTrendingType.selectedView?.let { triggerView ->
                                val textView: TextView? = triggerView as? TextView
                                if (textView != null) {
                                    textView.setTextAppearance(context, R.style.AppSpinnerTheme)
                                    textView.setTextColor(ContextCompat.getColor(context!!, R.color.app_green))
                                }
                            }
                        }
                        1 -> {
                            selectedTrendingType = 2
                            binding!!.spinnerTrendingType.selectedView?.let { triggerView ->
                                val textView: TextView? = triggerView as? TextView
                                textView?.let {
                                    textView.setTextAppearance(context, R.style.AppSpinnerTheme)
                                    textView.setTextColor(ContextCompat.getColor(context!!, R.color.color_red))
                                }
                            }

                        }

                        2 -> {
                            selectedTrendingType = 3
                            binding!!.spinnerTrendingType.selectedView?.let { triggerView ->
                                val textView: TextView? = triggerView as? TextView
                                textView?.let {
                                    textView.setTextAppearance(context, R.style.AppSpinnerTheme)
                                }
                            }
                        }

                        3 -> {
                            selectedTrendingType = 4
                            binding!!.spinnerTrendingType.selectedView?.let { triggerView ->
                                val textView: TextView? = triggerView as? TextView
                                textView?.let {
                                    textView.setTextAppearance(context, R.style.AppSpinnerTheme)
                                }
                            }
                        }
                    }
                    selectedTrendingTypePos = position
                    // Post-increment: the first call compares 0 and skips the fetch, every later
                    // call compares 1 or more and fetches.
                    if (count++ >= 1) {
                        callScripTokenAPIs()
                    }

                    // Rebuilds the option choices for the new category: the top array for codes 1
                    // and 2, the full array for 3 and 4.
                    spinnerOptionAdapter.clear()
                    optionsFilterList = if(selectedTrendingType == 1 || selectedTrendingType == 2) {
                        activity!!.resources.getStringArray(R.array.array_derivative_options_top)
                            .toCollection(ArrayList())
                    } else {
                        activity!!.resources.getStringArray(R.array.array_derivative_options)
                            .toCollection(ArrayList())
                    }
                    spinnerOptionAdapter.addAll(optionsFilterList)
                    spinnerOptionAdapter.notifyDataSetChanged()

                    // Keeps the current option position if the new list still has it, otherwise
                    // falls back to 0; for example position 3 with a list of fewer than four
                    // entries becomes 0.
                    if(binding!!.spinnerOptionType.selectedItemPosition < optionsFilterList.size)
                        binding!!.spinnerOptionType.setSelection(binding!!.spinnerOptionType.selectedItemPosition, false)
                    else
                        binding!!.spinnerOptionType.setSelection(0, false)

                    if(selectedTrendingType == 3 && (selectedOptionType == "OPTSTK" || selectedOptionType == "OPTIDX"))
                        binding!!.tvOptionInfo.visibility = View.VISIBLE
                    else
                        binding!!.tvOptionInfo.visibility = View.GONE
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
    }

    private fun initObserver() {

        // The progress bar is hidden on every emission, but only a SUCCESS with non-null data
        // changes the rows. The list is chosen by the spinner position current when the response
        // arrives, not when it was requested. Any exception is printed and leaves the rows as they
        // were.
        marketViewModel.trendingIndexLD.observe(viewLifecycleOwner, Observer { resource ->
            binding!!.genericProgressBar.visibility = View.GONE
            try {
                if (resource != null) {
                    when (resource.status) {
                        Status.SUCCESS -> {
                            if (resource.data != null && (resource.data as DerivativeTrendingModel).data != null) {
                                val data = resource.data.data
                                when (selectedTrendingTypePos) {
                                    0 -> derIndexTokenList = data.topGainers
                                    1 -> derIndexTokenList = data.topLosers
                                    2 -> derIndexTokenList = data.mostActiveByValue
                                    3 -> derIndexTokenList = data.mostActiveByVolume
                                }
                                // Removing nulls means every token later used as a database child
                                // is non-null. An empty result shows the error text and makes no
                                // new subscription.
                                derIndexTokenList = derIndexTokenList.filterNotNull().toMutableList()
                                if (derIndexTokenList.isNotEmpty()) {
                                    binding!!.rvMarketMovers.visibility = View.VISIBLE
                                    binding!!.tvError.visibility = View.GONE
                                    subscribeIndexList()
                                } else {
                                    binding!!.rvMarketMovers.visibility = View.GONE
                                    binding!!.tvError.visibility = View.VISIBLE
                                }
                            }
                        }
                        else -> {}
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    /**
     * Runs on every resume. In full screen mode it locks the drawer, shows the back icon and title
     * through MainActivity's shared views, hides the own header and reapplies the stored spinner
     * positions. In embedded mode it shows the own header with the title instead.
     */
    private fun setUpToolbar() {
        if(!shouldLimitCount) {
            (activity as MainActivity).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            MainActivity.imgHamburger.visibility = View.INVISIBLE
            MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button)
            CgUtils.isDrawerOpen = false
            MainActivity.mainTitleTextView.text =
                requireActivity().resources.getString(R.string.str_trending_now)
            binding!!.rlHeader.visibility = View.GONE

            binding!!.spinnerOptionType.setSelection(selectedOptionTypePos)
            binding!!.spinnerTrendingType.setSelection(selectedTrendingTypePos)
        }  else{
            binding!!.tvTitle.text =
                requireActivity().resources.getString(R.string.str_trending_now)
            binding!!.rlHeader.visibility = View.VISIBLE
        }
    }

    /**
     * Clears the rows and detaches every listener in feedListeners before subscribing, so a new
     * category never mixes with old rows or old callbacks. In embedded mode the count is capped,
     * so ten tokens give three listeners.
     */
    private fun subscribeIndexList() {
        currentScripList.clear()
        feedListeners.forEach { (reference, listener) -> reference.removeEventListener(listener) }
        feedListeners.clear()
        var length = derIndexTokenList.size
        if(shouldLimitCount && length > 3)
            length = 3
        for (i in 0 until length) {
            val indexKey = derIndexTokenList[i]
            if (indexKey != null) {
                val database: FirebaseDatabase = FirebaseUtils.getScripsDatabase(activity)
                firebaseReference = database
                    .reference.child("CG-SCRIPS").child("FEED").child(indexKey)
                valueEventListener = firebaseReference.addValueEventListener(object : ValueEventListener {
                    // Ignores missing snapshots and snapshots arriving while the fragment has no
                    // activity. The snapshot key becomes the row KEY, so the same token always
                    // maps to the same row. For tokens [A, B], the first snapshot for B is
                    // appended at index 0 and later ones replace index 0.
                    override fun onDataChange(snapshot: DataSnapshot) {
                        if (snapshot.exists() && activity != null) {
                            try {
                                val cgScrip = snapshot.getValue(
                                    CgScrip::class.java
                                )

                                if (cgScrip != null) {
                                    cgScrip.KEY = snapshot.key
                                    // Refreshed on every snapshot so the adapter always renders
                                    // with the category selected at that moment.
                                    trendingAdapter.updateTrendingType(selectedTrendingType)
                                    val indexToUpdate = currentScripList.indexOfFirst { cgScrip.KEY == it.KEY }
                                    if(indexToUpdate >= 0) {
                                        currentScripList[indexToUpdate] = cgScrip
                                        trendingAdapter.notifyItemChanged(indexToUpdate)
                                    } else if (derIndexTokenList.contains(cgScrip.KEY)) {
                                        currentScripList.add(cgScrip)
                                        trendingAdapter.notifyItemInserted(currentScripList.size - 1)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    override fun onCancelled(error: DatabaseError) {}
                })
                // Recorded so that the next subscribeIndexList call and onDestroy can detach this
                // token's listener.
                feedListeners.add(firebaseReference to valueEventListener)
            }
        }

    }


    /**
     * Missing keys keep the field defaults, so a fragment created without "isLimitCount" runs in
     * full screen mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(arguments != null){
            shouldLimitCount = requireArguments().getBoolean("isLimitCount")
            selectedTrendingTypePos = requireArguments().getInt("trendingTypePosition", selectedTrendingTypePos)
            selectedOptionTypePos = requireArguments().getInt("optionTypePosition", selectedOptionTypePos)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentDervTrendingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Listeners are detached here rather than in onDestroyView, so they stay attached while the
     * fragment exists without a view.
     */
    override fun onDestroy() {
        super.onDestroy()
        feedListeners.forEach { (reference, listener) -> reference.removeEventListener(listener) }
        feedListeners.clear()
    }

    /**
     * Views are released here; any later binding!! access before the next onCreateView throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        setUpToolbar()
    }

    /**
     * Only the full screen instance posts MarketBackPressEvent when it stops; the embedded one
     * posts nothing.
     */
    override fun onStop() {
        super.onStop()
        if(!shouldLimitCount)
            EventBus.getDefault().post(MessageTokenEvent.MarketBackPressEvent())
    }

    /**
     * Spinner listeners and the observer are set up before the adapter is created. The expand
     * button opens a new full-screen instance that carries the current spinner positions.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initComponents()
        initObserver()
        initAdapter()

        binding!!.ivMarketMover.setOnClickListener {
            val tf = DerivativeTrendingFragment()
            val b = Bundle()
            b.putBoolean("isLimitCount", false)
            b.putInt("trendingTypePosition", selectedTrendingTypePos)
            b.putInt("optionTypePosition", selectedOptionTypePos)
            tf.arguments = b
            (context as MainActivity).handleMarketSwitchContent(
                tf,
                TAG,
                true
            )
        }

    }


}
