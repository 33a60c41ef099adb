/*
 * Loads and lists the FII/DII rows for one tab, chosen by the "tabPosition" argument. When the
 * view is created it makes the adapter first, because the observer calls it, then observes
 * fiiDiiDetailsLD, shows progress and requests getFiiDiiDetails(tabPosition, endCount). A success
 * with rows shows the list. A failed or null result shows the retry layout, whose click shows
 * progress and requests the data again. marketViewModel is assigned only in getViewModel, so that
 * must run before onViewCreated.
 */
package air.com.religare.iPhone.markets.derivatives.fiidii

import air.com.religare.iPhone.databinding.FragmentFiiDiiDetailsItemBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.data.apiData.FiiDiiDetailsModel
import air.com.religare.iPhone.markets.equity.viewmodel.MarketViewModel
import air.com.religare.iPhone.markets.equity.viewmodel.Status
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider

@StabilityInferred(parameters = 0)
class FiiDiiDetailsItemFragment : BaseFragment<MarketViewModel>() {

    private lateinit var marketViewModel: MarketViewModel
    private var tabPosition = 0
    private lateinit var fiiDiiDetailsItemAdapter: FiiDiiDetailsItemAdapter
    /**
     * Starts empty so the adapter can be built before any data arrives.
     */
    private var fiiDiiList: List<FiiDiiDetailsModel.Datum> = mutableListOf()
    var binding: FragmentFiiDiiDetailsItemBinding? = null
    var endCount = 100

    override fun getViewModel(): MarketViewModel {
        // Scoped to this fragment, so each tab holds its own ViewModel and LiveData; tabs do not
        // share results.
        marketViewModel = ViewModelProvider(this)[MarketViewModel::class.java]
        return marketViewModel
    }

    private fun setObserver() {
        // Tied to viewLifecycleOwner, so the observer is removed before binding is nulled. A
        // recreated view first receives the last stored value, then the result of its new request.
        marketViewModel.fiiDiiDetailsLD.observe(viewLifecycleOwner) { data ->
            binding!!.progress.visibility = View.GONE
            // A null emission also takes the else branch, because null == SUCCESS is false, so it
            // shows the retry layout.
            if (data?.status == Status.SUCCESS) {
                // A success with null data only hides progress and leaves the list visibility
                // unchanged. A success with an empty list hides the list without showing the retry
                // layout.
                data.data?.let {
                    fiiDiiList = it.data

                    if (!fiiDiiList.isNullOrEmpty()) {
                        binding!!.rvFiiDiiDetails.visibility = View.VISIBLE
                        fiiDiiDetailsItemAdapter.updateList(fiiDiiList, tabPosition)
                    } else {
                        binding!!.rvFiiDiiDetails.visibility = View.GONE
                    }
                }

            } else {
                binding!!.progress.visibility = View.GONE
                binding!!.rvFiiDiiDetails.visibility = View.GONE
                binding!!.layoutRetry.root.visibility = View.VISIBLE
            }
        }

        // Hiding the retry layout here matters: the success branch never hides it, so a later
        // success would otherwise show the list and the retry layout together.
        binding!!.layoutRetry.txtRetry.setOnClickListener {
            binding!!.progress.visibility = View.VISIBLE
            binding!!.layoutRetry.root.visibility = View.GONE
            marketViewModel.getFiiDiiDetails(tabPosition, endCount)
        }

    }

    private fun setUpAdapter() {
        binding!!.rvFiiDiiDetails.addItemDecoration(SimpleDividerItemDecoration(activity))
        fiiDiiDetailsItemAdapter = FiiDiiDetailsItemAdapter(fiiDiiList, tabPosition)
        binding!!.rvFiiDiiDetails.adapter = fiiDiiDetailsItemAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the key is missing, so the fragment falls back to the first
            // tab.
            tabPosition = it.getInt("tabPosition")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentFiiDiiDetailsItemBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpAdapter()
        setObserver()
        // Every emission hides this again, whatever its status.
        binding!!.progress.visibility = View.VISIBLE
        marketViewModel.getFiiDiiDetails(tabPosition, endCount)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


}
