/*
 * Shows one market's global indices as a list in a RecyclerView, inside a tab whose title arrives
 * in the arguments. The fragment gets the shared MarketViewModel, then inflates its view, and in
 * onViewCreated it builds the adapter, starts observing globalIndicesListLD and asks the view
 * model for that market's indices. Each result hides the spinner, and a successful one replaces
 * the adapter's list after MarketUtils reworks it.
 */
package air.com.religare.iPhone.markets.equity.overview.globalmarket

import air.com.religare.iPhone.databinding.FragmentGlobalMarketItemBinding
import air.com.religare.iPhone.markets.MarketUtils
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.data.apiData.GlobalIndicesData
import air.com.religare.iPhone.markets.equity.viewmodel.MarketViewModel
import air.com.religare.iPhone.markets.equity.viewmodel.Status
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import java.util.Locale

@StabilityInferred(parameters = 0)
class GlobalMarketItemFragment : BaseFragment<MarketViewModel>() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the !! uses are valid only while
     * the view exists.
     */
    var binding : FragmentGlobalMarketItemBinding?=null
    /**
     * Set only by newInstance to the tab title, in the arguments, so a fragment that the system
     * recreates keeps its market.
     */
    private val selectedMarket get() = arguments?.getString("selectedMarket") ?: ""
    lateinit var globalIndicesAdapter: GlobalIndicesItemAdapter
    /**
     * Assigned only in getViewModel, so that must run before onViewCreated reads it, or the
     * lateinit access throws.
     */
    lateinit var equityViewModel: MarketViewModel
    /**
     * Starts empty and is handed to the adapter in initAdapter; updateGlobalIndicesAdapter
     * replaces it with a new list rather than filling the old one.
     */
    private var indicesList = mutableListOf<GlobalIndicesData.Datum>()

    override fun getViewModel(): MarketViewModel {
        equityViewModel = ViewModelProvider(this).get(MarketViewModel::class.java)
        return equityViewModel
    }

    private fun initAdapter() {
        // Runs on each view creation, but each inflate makes a new RecyclerView, so it carries one
        // decoration.
        binding!!.rvGlobalMarket.addItemDecoration(SimpleDividerItemDecoration(activity))
        globalIndicesAdapter = GlobalIndicesItemAdapter(indicesList, false)
        binding!!.rvGlobalMarket.adapter = globalIndicesAdapter
    }

    /**
     * The raw list goes through MarketUtils.getCurrentGlobalIndicesList before display, and the
     * result is stored and also pushed to the adapter.
     */
    private fun updateGlobalIndicesAdapter(indicesList: List<GlobalIndicesData.Datum>) {
        this.indicesList =
            MarketUtils.getCurrentGlobalIndicesList(indicesList, false).toMutableList()
        globalIndicesAdapter.updateList(this.indicesList)
    }

    companion object {
        fun newInstance(tabPosition: String): GlobalMarketItemFragment {
            val fragment = GlobalMarketItemFragment()
            // The key must match the one read by selectedMarket, or the tab falls back to an empty
            // market name.
            fragment.arguments = Bundle().apply { putString("selectedMarket", tabPosition) }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGlobalMarketItemBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        // Tied to viewLifecycleOwner, so emissions stop after onDestroyView and the callback never
        // touches a null binding.
        equityViewModel.globalIndicesListLD.observe(viewLifecycleOwner
        ) { indicesListResource ->

            binding!!.progressbarMkt.visibility = View.GONE
            // The spinner is hidden for every emission, failures included, but the list is shown
            // and filled only on SUCCESS with data.
            if (indicesListResource != null && indicesListResource.status == Status.SUCCESS && indicesListResource.data != null) {
                binding!!.rvGlobalMarket.visibility = View.VISIBLE
                updateGlobalIndicesAdapter(indicesListResource.data!!.data!!)
            }

        }

        // Shown before the request starts; the observer hides it on the first result. For example,
        // a tab titled "Europe" requests "europe".
        binding!!.progressbarMkt.visibility = View.VISIBLE
        // The Asia/Pacific tab is requested under the "asia" key; other tabs use their lowercased title
        if (selectedMarket.contains("Asia/Pacific")) equityViewModel.getGlobalIndicesList("asia") else equityViewModel.getGlobalIndicesList(
            selectedMarket.lowercase(Locale.US)
        )
    }
}
