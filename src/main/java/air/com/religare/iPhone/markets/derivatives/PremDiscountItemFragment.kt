/*
 * Shows one page of premium or discount data. onCreate reads the pager arguments. onViewCreated
 * derives the type from the tab position, builds the adapter and search box, requests data from
 * DerivativeViewModel and then observes premDiscLD. The observer switches among the progress bar,
 * list, empty message and retry layout, then hands rows to the adapter. Each result also clears
 * the search text.
 */
package air.com.religare.iPhone.markets.derivatives

import air.com.religare.iPhone.databinding.FragmentPreDiscItemBinding
import air.com.religare.iPhone.markets.MarketUtils
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.data.apiData.PremiumDiscountModel.Data
import air.com.religare.iPhone.markets.equity.viewmodel.Status
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.lifecycle.ViewModelProvider

class PremDiscountItemFragment : BaseFragment<DerivativeViewModel>() {

    /**
     * Assigned only inside getViewModel, so any use before that call throws.
     */
    lateinit var marketViewModel : DerivativeViewModel

    override fun getViewModel(): DerivativeViewModel {
        marketViewModel = ViewModelProvider(this)[DerivativeViewModel::class.java]
        return marketViewModel
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. Every binding!! below is only valid
     * between those two calls.
     */
    var binding : FragmentPreDiscItemBinding? = null
    lateinit var premDiscountAdapter: PremDiscountAdapter
    private var shouldLimitCount = false
    var tabPosition = 0
    var selectedTab = 0
    private var optionList: List<Data> = emptyList()
    /**
     * Overwritten in onViewCreated from tabPosition before the adapter or request uses it.
     */
    var selectedType = "premium"
    var selectedSegment = "FUTIDX"
    var selectedFutureDate = ""

    private fun callPremiumDiscountAPIs(){
        binding!!.genericProgressBar.visibility = View.VISIBLE
        binding!!.rvPremDisc.visibility = View.GONE
        // With no date argument nothing is requested, and the view stays in its loading state.
        if (selectedFutureDate.isNotEmpty()){
            marketViewModel.getPremiumDiscountOptions(
                selectedType,
                selectedSegment,
                MarketUtils.getEPOCHfromDate(selectedFutureDate).toString(),
                shouldLimitCount
            )
        }
    }

    private fun setObserver() {

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and resume for a
        // new view.
        marketViewModel.premDiscLD.observe(viewLifecycleOwner) {
            binding!!.genericProgressBar.visibility = View.GONE

            // A null result or any status other than SUCCESS falls to the retry layout.
            when (it?.status){
                Status.SUCCESS -> {
                    // A SUCCESS with null data only hides the progress bar.
                    it?.data?.let { resData ->
                        optionList = resData.data
                        if (optionList.isNotEmpty()){
                            binding!!.rvPremDisc.visibility = View.VISIBLE
                            binding!!.tvEventError.visibility = View.GONE

                            updateAdapterData()
                        }
                        else{
                            binding!!.rvPremDisc.visibility = View.GONE
                            binding!!.tvEventError.visibility = View.VISIBLE

                        }
                    }

                }

                else -> {
                    binding!!.genericProgressBar.visibility = View.GONE
                    binding!!.rvPremDisc.visibility = View.GONE
                    binding!!.layoutRetry.root.visibility = View.VISIBLE
                }
            }
            // Clearing the text fires onQueryTextChange with an empty string, which resets the
            // adapter filter to the full new list.
            binding!!.searchView.setQuery("", false)
            binding!!.searchView.clearFocus()
        }
        // Retry reuses the same type, segment and date; the observer handles the new result.
        binding!!.layoutRetry.txtRetry.setOnClickListener {
            binding!!.genericProgressBar.visibility = View.VISIBLE
            binding!!.layoutRetry.root.visibility = View.GONE
            callPremiumDiscountAPIs()
        }
    }

    private fun setUpAdapter() {
        // A new divider decoration is added every time the view is created.
        binding!!.rvPremDisc.addItemDecoration(SimpleDividerItemDecoration(activity))
        // Starts with the current optionList, which is empty on first load; rows arrive later
        // through updateList.
        premDiscountAdapter = PremDiscountAdapter(optionList, selectedType)
        binding!!.rvPremDisc.adapter = premDiscountAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // requireArguments cannot throw here because the let block only runs when arguments
            // exist.
            shouldLimitCount = requireArguments().getBoolean("isLimitCount")
            tabPosition = requireArguments().getInt("tabPosition")
            // The defaults keep the field's current value when a key is absent.
            selectedFutureDate = requireArguments().getString("selectedFutureDate", selectedFutureDate)
            selectedSegment = requireArguments().getString("selectedSegment", selectedSegment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPreDiscItemBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // First tab shows premium, any other tab shows discount
        selectedType = if (tabPosition == 1) "premium" else "discount"
        if (shouldLimitCount){
            // Limited pages hide the search box, so they are never filtered.
            binding!!.searchView.visibility = View.GONE
        }

        // selectedType must be set above first, since the adapter captures it at construction.
        setUpAdapter()
        setupSearchView()
        callPremiumDiscountAPIs()

        setObserver()
    }

    private fun setupSearchView(){
        binding!!.searchView.setIconifiedByDefault(false)
        binding!!.searchView.isSubmitButtonEnabled = false
        binding!!.searchView.queryHint = "Search Here"
        binding!!.searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Filtering runs asynchronously, and the adapter updates its rows when
                // publishResults runs.
                premDiscountAdapter.filter.filter(newText)
                return false
            }
        })

    }

    private fun updateAdapterData(){
        // Resets both adapter lists to the latest API rows.
        premDiscountAdapter.updateList(optionList)
    }
}
