/*
 * Shows one corporate-action list for a single tab. The tab index picks which endpoint to fetch
 * from. The result arrives through the view model's LiveData and fills a RecyclerView, and in
 * compact mode the list is cut to at most five rows. Either a progress bar, the list, an
 * empty-state message or a retry panel is shown, switched as requests start and results come in. A
 * retry sends the same request again.
 */
package air.com.religare.iPhone.markets.equity.corporatevents

import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmnetGenericListItemBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.data.apiData.CorporateActionsData
import air.com.religare.iPhone.markets.equity.events.CorporateActionsAdapter
import air.com.religare.iPhone.markets.equity.viewmodel.MarketViewModel
import air.com.religare.iPhone.markets.equity.viewmodel.Status
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

class CorporateEventItemFragment : BaseFragment<MarketViewModel>() {
    var binding: FragmnetGenericListItemBinding? = null
    lateinit var marketViewModel: MarketViewModel
    lateinit var actionsAdapter: CorporateActionsAdapter
    /**
     * Taken from "tabPosition"; it selects the endpoint in onViewCreated and is also passed to the
     * adapter on each update.
     */
    var tabPosition = 0
    /**
     * Holds the most recently shown rows, already trimmed in compact mode; it is empty until the
     * first successful result.
     */
    private var actionsList: List<CorporateActionsData.Datum> = emptyList()
    private var shouldLimitCount = false
    override fun getViewModel(): MarketViewModel {
        // marketViewModel is assigned only here, so this must have run before onViewCreated
        // observes and fetches.
        marketViewModel = ViewModelProvider(this).get(MarketViewModel::class.java)
        return marketViewModel
    }

    /**
     * Starts the adapter with the current list, which is empty on first view creation, so nothing
     * shows until data arrives.
     */
    private fun setUpAdapter() {
        actionsAdapter = CorporateActionsAdapter(
            actionsList
        )
        binding!!.rvGeneric.adapter = actionsAdapter
    }

    /**
     * Chooses between the list and the no-events message based on whether the trimmed list has any
     * rows.
     */
    private fun updateSelectedTab() {
        if (actionsList.isNotEmpty()) {
            binding!!.tvEventError.visibility = View.GONE
            binding!!.rvGeneric.visibility = View.VISIBLE
            // Sets the adapter again before pushing the new rows, so the RecyclerView is bound to
            // actionsAdapter when the update lands.
            binding!!.rvGeneric.adapter = actionsAdapter
            actionsAdapter.updateList(tabPosition, actionsList)
        } else {
            binding!!.rvGeneric.visibility = View.GONE
            binding!!.tvEventError.visibility = View.VISIBLE
            binding!!.tvEventError.text = getString(R.string.str_no_corporate_event)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            tabPosition = requireArguments().getInt("tabPosition")
            shouldLimitCount = requireArguments().getBoolean("isLimitCount")
        }
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmnetGenericListItemBinding.inflate(inflater, container, false)
        return binding!!.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    private var selectedActionURL = "https://api.broker.example:4000/equity/v1/getSplits/"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Maps the tab to its endpoint: 1 gives discount details, 2 bonus, 3 splits, and 0 or any
        // other value gives rights details.
        selectedActionURL = when (tabPosition) {
            1 -> {
                "https://api.broker.example:4000/equity/v1/getDiscountDetails/"
            }
            2 -> {
                "https://api.broker.example:4000/equity/v1/getBonusDetails/"
            }
            3 -> {
                "https://api.broker.example:4000/equity/v1/getSplits/"
            }
            else -> {
                "https://api.broker.example:4000/equity/v1/getRightsDetails/"
            }
        }
        setUpAdapter()

        /* Observe corporate action data */

        marketViewModel.corporateActionsLD.observe(
            viewLifecycleOwner
        ) { resource ->
            binding!!.genericProgressBar.visibility = View.GONE
            // Any result hides the progress bar and retry panel first, so only the branch below
            // decides what shows next.
            binding!!.layoutRetry.root.visibility = View.GONE
            if (resource != null && resource.status == Status.SUCCESS) {
                val corporateActionsData = resource.data
                // A success with null data leaves the list hidden and shows nothing else.
                if (corporateActionsData != null) {
                    var newList = corporateActionsData.data!!
                    if (shouldLimitCount) {
                        val size = newList.size
                        // In compact mode at most the first five rows are kept: 8 rows become 5,
                        // and 3 rows stay 3.
                        newList = if (size > 5) {
                            newList.subList(0, 5)
                        } else {
                            newList.subList(0, size)
                        }
                        actionsList = newList
                    } else {
                        actionsList = newList
                    }
                    updateSelectedTab()
                }
            } else {
                // A null resource or any non-success status hides the list and offers the retry
                // panel.
                binding!!.rvGeneric.visibility = View.GONE
                binding!!.layoutRetry.root.visibility = View.VISIBLE
            }
        }

        /* Retry on error */
        binding!!.layoutRetry.txtRetry.setOnClickListener {
            // Shows the progress bar until the observer above receives the new result.
            binding!!.genericProgressBar.visibility = View.VISIBLE
            binding!!.layoutRetry.root.visibility = View.GONE
            marketViewModel.getCorporateActions(
                selectedActionURL
            )
        }
        // A fresh binding is made for each view, so the divider is added once per view.
        binding!!.rvGeneric.addItemDecoration(SimpleDividerItemDecoration(activity))
        binding!!.rvGeneric.visibility = View.GONE
        binding!!.genericProgressBar.visibility = View.VISIBLE
        // The observer is attached before this first fetch, so its result is handled; until then
        // only the progress bar is visible.
        marketViewModel.getCorporateActions(
            selectedActionURL
        )
    }
}
