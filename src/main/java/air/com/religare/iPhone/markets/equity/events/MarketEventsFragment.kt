/*
 * Shows market events in two tabs, economic events and corporate actions, and both tabs share one
 * RecyclerView, count label and error text. onCreate reads the starting tab and action index from
 * the arguments. onViewCreated then builds the adapters, attaches the listeners and observers, and
 * starts the first load. Spinner selections change the filter code or the endpoint and request new
 * data from MarketViewModel. Its LiveData observers store the result and call updateSelectedTab,
 * which swaps in the adapter for the current tab and redraws from the stored lists.
 */
package air.com.religare.iPhone.markets.equity.events

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentEquityEventsBinding
import air.com.religare.iPhone.markets.MarketUtils
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.data.apiData.CorporateActionsData
import air.com.religare.iPhone.markets.data.apiData.EquityEventData
import air.com.religare.iPhone.markets.equity.viewmodel.MarketViewModel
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
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus

class MarketEventsFragment :
    BaseFragment<MarketViewModel>() {


    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses !!, so any use outside
     * that span throws.
     */
    var binding: FragmentEquityEventsBinding? = null

    /**
     * Holds the unfiltered result of the last equity events load; filteredList is derived from it
     * in updateSelectedTab using selectedFilter.
     */
    private var eventsList: List<EquityEventData.Datum?> = listOf()
    private var actionsList: List<CorporateActionsData.Datum?> = listOf()
    private var filteredList: List<EquityEventData.Datum?> = listOf()
    lateinit var eventsAdapter: EquityEventsAdapter
    lateinit var actionsAdapter: CorporateActionsAdapter
    lateinit var marketViewModel: MarketViewModel
    /**
     * 1 means the economic events tab and 2 the corporate actions tab; any other value makes
     * updateSelectedTab draw nothing.
     */
    var selectedTab = 1
    /**
     * Filter code sent to getEquityEvents and to MarketUtils.getFilteredEvents; the default 2 is
     * the code that time spinner position 0 maps to.
     */
    private var selectedFilter = 2
    /**
     * Index into the corporate actions spinner, read from the "tabSelected" argument; a missing
     * key gives 0.
     */
    private var selectedCorporateAction = 0
    private lateinit var spinnerTimeAdapter: ArrayAdapter<String>
    private lateinit var spActionsAdapter: ArrayAdapter<String>
    /**
     * Endpoint passed to getCorporateActions; it starts as the splits endpoint, the same one the
     * else branch of setCorporateActionEndPoint picks.
     */
    private var selectedActionFilter: String =
        "https://www.equity-api.example:4000/equity/v1/getSplits/"

    override fun getViewModel(): MarketViewModel {
        // Also stores the instance in marketViewModel, which the fetch methods and setObserver
        // read; a provider scoped to this fragment returns the same instance on repeated calls.
        marketViewModel = ViewModelProvider(this).get(MarketViewModel::class.java)
        return marketViewModel
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A missing "from" key falls back to tab 1.
            selectedTab = requireArguments().getInt("from", 1)
            selectedCorporateAction = requireArguments().getInt("tabSelected")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEquityEventsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; the observers use viewLifecycleOwner,
        // so they stop before this point.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The title is chosen only here, so clicking a tab does not change it until the next
        // resume.
        setUpToolBarTitle()

    }

    override fun onStop() {
        super.onStop()
        // Posted on every stop, including when the app moves to the background, not only on back
        // navigation.
        EventBus.getDefault().post(MessageTokenEvent.MarketBackPressEvent())

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initComponents creates the adapters and spinner adapters that the
        // listeners and updateSelectedTab use.
        initComponents()
        setListener()
        setObserver()

        // Tab 1 loads events directly. Tab 2 makes no fetch call here and relies on the spActions
        // selection listener, which sets the same endpoint for that position and requests the
        // data.
        if (selectedTab == 1) {
            binding!!.tvEconomicEvent.isSelected = true
            binding!!.tvCorporateEvent.isSelected = false
            binding!!.spActions.visibility = View.GONE
            binding!!.spinnerTimeType.visibility = View.VISIBLE
            getEquityMarketEvents()
        } else {
            binding!!.tvEconomicEvent.isSelected = false
            binding!!.tvCorporateEvent.isSelected = true
            binding!!.spActions.visibility = View.VISIBLE
            binding!!.spinnerTimeType.visibility = View.GONE
            setCorporateActionEndPoint(selectedCorporateAction)
            binding!!.spActions.setSelection(selectedCorporateAction)

        }
    }


    /**
     * Shared by both tab labels. It flips selectedTab and which spinner is visible, then redraws
     * from lists already held; it starts no request itself.
     */
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.tv_economic_event -> {
                binding!!.tvEconomicEvent.isSelected = true
                binding!!.tvCorporateEvent.isSelected = false
                selectedTab = 1
                binding!!.spActions.visibility = View.GONE
                binding!!.spinnerTimeType.visibility = View.VISIBLE
                updateSelectedTab()
            }
            R.id.tv_corporate_event -> {
                binding!!.tvEconomicEvent.isSelected = false
                binding!!.tvCorporateEvent.isSelected = true
                selectedTab = 2
                binding!!.spActions.visibility = View.VISIBLE
                binding!!.spinnerTimeType.visibility = View.GONE
                updateSelectedTab()
            }
        }
    }


    private fun getCorporateActions() {
        // Hides the list and shows the progress bar; the observers hide the bar again on any
        // emitted resource, whatever its status.
        binding!!.rvEquityEvents.visibility = View.GONE
        binding!!.progressbarEvents.visibility = View.VISIBLE
        marketViewModel.getCorporateActions(selectedActionFilter)
    }

    private fun getEquityMarketEvents() {
        binding!!.rvEquityEvents.visibility = View.GONE
        binding!!.progressbarEvents.visibility = View.VISIBLE
        marketViewModel.getEquityEvents(selectedFilter)
    }

    private fun initComponents() {
        binding!!.tvEconomicEvent.setOnClickListener(clickListener)
        binding!!.tvCorporateEvent.setOnClickListener(clickListener)

        // The time spinner entries come from array_market_event_date; setListener turns their
        // positions into filter codes.
        spinnerTimeAdapter = ArrayAdapter(
            requireActivity(),
            R.layout.mover_category_item,
            requireActivity().resources.getStringArray(R.array.array_market_event_date)
        )
        spinnerTimeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding!!.spinnerTimeType.adapter = spinnerTimeAdapter


        spActionsAdapter = ArrayAdapter(
            requireActivity(),
            R.layout.mover_category_item,
            requireActivity().resources.getStringArray(R.array.array_corporate_actions)
        )
        spActionsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding!!.spActions.adapter = spActionsAdapter
        // Hidden by default; onViewCreated shows it only for tab 2.
        binding!!.spActions.visibility = View.GONE

        binding!!.rvEquityEvents.addItemDecoration(
            SimpleDividerItemDecoration(
                activity
            )
        )
        eventsAdapter = EquityEventsAdapter(eventsList as MutableList<EquityEventData.Datum>, context)
        binding!!.rvEquityEvents.adapter = eventsAdapter
        actionsAdapter = CorporateActionsAdapter(actionsList as List<CorporateActionsData.Datum>)
        // The second assignment leaves actionsAdapter attached until updateSelectedTab attaches
        // the adapter for the current tab.
        binding!!.rvEquityEvents.adapter = actionsAdapter

    }

    // Maps the corporate action spinner position to its endpoint
    private fun setCorporateActionEndPoint(position: Int) {
        // Position 2 and every unlisted position both give the splits endpoint, so an out-of-range
        // argument loads splits.
        when (position) {
            0 -> selectedActionFilter =
                "https://www.equity-api.example:4000/equity/v1/getDiscountDetails/"
            1 -> selectedActionFilter =
                "https://www.equity-api.example:4000/equity/v1/getBonusDetails/"
            2 -> selectedActionFilter =
                "https://www.equity-api.example:4000/equity/v1/getSplits/"
            3 -> selectedActionFilter =
                "https://www.equity-api.example:4000/equity/v1/getRightsDetails/"
            else -> {
                selectedActionFilter =
                    "https://www.equity-api.example:4000/equity/v1/getSplits/"
            }

        }

    }

    private fun setListener() {
        binding!!.spinnerTimeType?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int, id: Long
                ) {
                    // Positions do not map to equal codes: position 0 gives 2 and position 1 gives
                    // 1. Choosing position 1 therefore requests events with code 1, and
                    // getFilteredEvents later filters with that same code.
                    when (position) {
                        0 -> selectedFilter = 2
                        1 -> selectedFilter = 1
                        2 -> selectedFilter = 3
                        3 -> selectedFilter = 4
                        4 -> selectedFilter = 5
                        else -> selectedFilter = 2
                    }
                    getEquityMarketEvents()
                }

                // Leaves the current filter and list unchanged.
                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }

        binding!!.spActions?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int, id: Long
            ) {
                // Every selection triggers a new request. The same position plus one is later
                // passed to actionsAdapter; for example, position 3 loads the rights endpoint and
                // the adapter gets 4.
                setCorporateActionEndPoint(position)
                getCorporateActions()
            }

            // Leaves the current endpoint and list unchanged.
            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    private fun setObserver() {
        // Bound to viewLifecycleOwner, so results arriving after the view is destroyed are not
        // delivered here.
        marketViewModel.eventsLD.observe(viewLifecycleOwner) { eventResource ->
            binding!!.progressbarEvents.visibility = View.GONE
            // A null resource or any status other than ERROR or SUCCESS falls to the else branch.
            // The progress bar is already hidden by then, and the list stays hidden.
            when (eventResource?.status) {
                Status.ERROR -> {
                    // Drop the stale list so the tab shows its empty message and a zero count.
                    eventsList = listOf()
                    updateSelectedTab()
                }
                Status.SUCCESS -> {
                    // A success with a null body leaves the previous list and view untouched.
                    eventResource.data?.let {
                        eventsList = it.data!!
                        updateSelectedTab()
                    }
                }
                else -> { /* no need to do anything*/
                }
            }
        }

        marketViewModel.corporateActionsLD.observe(viewLifecycleOwner) { actionsResource ->
            binding!!.progressbarEvents.visibility = View.GONE
            // Handled the same way as the events observer, but it fills actionsList for tab 2.
            when (actionsResource?.status) {
                Status.ERROR -> {
                    // Drop the stale list so the tab shows its empty message and a zero count.
                    actionsList = listOf()
                    updateSelectedTab()
                }
                Status.SUCCESS -> {
                    actionsResource.data?.let {
                        actionsList = it.data!!
                        updateSelectedTab()

                    }
                }
                else -> { /* no need to do anything*/
                }
            }
        }

    }


    /**
     * Locks the drawer closed and shows a back image in place of the hamburger through
     * MainActivity's static views. It requires the host activity to be MainActivity.
     */
    private fun setUpToolBarTitle() {
        (activity as MainActivity).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        MainActivity.imgHamburger.visibility = View.INVISIBLE
        MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button)
        CgUtils.isDrawerOpen = false
        if (selectedTab == 1) {
            MainActivity.mainTitleTextView.text =
                requireActivity().resources.getString(R.string.str_events_announce)
        } else {
            MainActivity.mainTitleTextView.text =
                requireActivity().resources.getString(R.string.str_corporate_events)
        }
    }

    /**
     * Redraws the current tab from the stored lists and reattaches that tab's adapter each time,
     * because both tabs share rvEquityEvents. For example, ten stored events that the filter
     * narrows to four show "Total Events  4".
     */
    private fun updateSelectedTab() {
        when (selectedTab) {
            1 -> {
                if (eventsList.isNullOrEmpty()) {
                    binding!!.rvEquityEvents.visibility = View.GONE
                    binding!!.tvEventError.visibility = View.VISIBLE
                    binding!!.tvCount.text = "Total Events  0"
                    binding!!.tvEventError.text = getString(R.string.str_no_economic_event)
                } else {
                    binding!!.tvEventError.visibility = View.GONE
                    binding!!.rvEquityEvents.visibility = View.VISIBLE
                    // Filtering happens on every redraw, so a tab switch re-applies the current
                    // selectedFilter to the cached events.
                    filteredList =
                        MarketUtils.getFilteredEvents(selectedFilter, eventsList)

                    binding!!.tvCount.text = "Total Events  ${filteredList.size}"
                    binding!!.rvEquityEvents.adapter = eventsAdapter
                    eventsAdapter.updateList(filteredList as MutableList<EquityEventData.Datum>)

                }

            }
            2 -> {
                if (actionsList.isNullOrEmpty()) {
                    binding!!.rvEquityEvents.visibility = View.GONE
                    binding!!.tvEventError.visibility = View.VISIBLE
                    binding!!.tvCount.text = "Total Events  0"
                    binding!!.tvEventError.text = getString(R.string.str_no_corporate_event)
                } else {
                    binding!!.tvEventError.visibility = View.GONE
                    binding!!.rvEquityEvents.visibility = View.VISIBLE
                    // Unlike tab 1, the count is the full actionsList size, with no filtering
                    // step.
                    binding!!.tvCount.text = "Total Events  ${actionsList.size}"
                    binding!!.rvEquityEvents.adapter = actionsAdapter
                    // The adapter receives the spinner position plus one; for example, position 0,
                    // the discount endpoint, passes 1.
                    actionsAdapter.updateList(
                        binding!!.spActions.selectedItemPosition + 1, actionsList as List<CorporateActionsData.Datum>
                    )
                }
            }
            else -> {
            }

        }
    }
}
