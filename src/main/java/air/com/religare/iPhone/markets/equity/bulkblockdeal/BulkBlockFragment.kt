/*
 * Shows one page of deals: it requests bulk or block data from MarketViewModel according to
 * tabPosition, then renders the bulkBlockLD result. The view toggles between a progress bar, the
 * list, and a retry panel that repeats the same request. In limited mode at most three rows are
 * shown. setUpAdapter must run before the observer is registered, because the observer writes to
 * the lateinit bulkBlockAdapter.
 */
package air.com.religare.iPhone.markets.equity.bulkblockdeal

import air.com.religare.iPhone.databinding.FragmentBulkBlockBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.data.apiData.BulkBlockModel
import air.com.religare.iPhone.markets.equity.viewmodel.MarketViewModel
import air.com.religare.iPhone.markets.equity.viewmodel.Status
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

class BulkBlockFragment : BaseFragment<MarketViewModel>() {

    var binding: FragmentBulkBlockBinding? = null
    var tabPosition = 0
    lateinit var marketViewModel: MarketViewModel
    lateinit var bulkBlockAdapter: BulkBlockAdapter
    private var shouldLimitCount = false
    /**
     * Starts empty so the adapter can be built before any response arrives.
     */
    private var bulkBlockList: List<BulkBlockModel.BulkBlockData> = emptyList()

    var TAG = BulkBlockFragment::class.java.simpleName

    override fun getViewModel(): MarketViewModel {
        marketViewModel = ViewModelProvider(this).get(MarketViewModel::class.java)
        return marketViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            shouldLimitCount = getBoolean("isLimitCount")
            // A value of 0, which is also the default when the key is absent, requests bulk deals.
            // Any other value requests block deals.
            tabPosition = getInt("tabPosition")
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = FragmentBulkBlockBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData may deliver a stored value as soon as it is observed, so the adapter has to
        // exist first.
        setUpAdapter()
        binding!!.progress?.visibility = View.VISIBLE
        when (tabPosition) {
            0 -> {
                marketViewModel.getBulkDeals("https://www.broker.example:4000/equity/v1/getbulkBlockDeals/", "bulk", shouldLimitCount) //Bulk call
            }
            else -> {
                marketViewModel.getBulkDeals("https://www.broker.example:4000/equity/v1/getbulkBlockDeals/", "block", shouldLimitCount) //Block call
            }
        }

        // Bound to viewLifecycleOwner so no callback runs after onDestroyView has nulled the
        // binding.
        marketViewModel.bulkBlockLD.observe(viewLifecycleOwner, Observer { response ->
            binding!!.progress.visibility = View.GONE
            // Any non-success status, including a null response, hides the list and offers retry.
            if (response?.status == Status.SUCCESS) {
                response.data?.apply {
                    bulkBlockList = this.data
                    if (bulkBlockList.isNotEmpty()) {
                        binding!!.rvBulkBlock.visibility = View.VISIBLE
                        if (shouldLimitCount) {
                            // Caps the rows at three. With 5 deals end is 3 and the first three
                            // show; with 2 deals end is 2 and both show.
                            val end = if (bulkBlockList.size > 3) 3 else bulkBlockList.size
                            bulkBlockAdapter.updateList(bulkBlockList.subList(0, end))
                        } else {
                            bulkBlockAdapter.updateList(bulkBlockList)
                        }
                    } else {
                        // An empty successful result hides the list without showing retry, so the
                        // page is left blank.
                        binding!!.rvBulkBlock.visibility = View.GONE
                    }
                } ?: run {
                    binding!!.rvBulkBlock.visibility = View.GONE
                    binding!!.layoutRetry.root.visibility = View.VISIBLE
                }
            } else {
                binding!!.rvBulkBlock.visibility = View.GONE
                binding!!.layoutRetry.root.visibility = View.VISIBLE
            }
        })


        // Retry sends the same request chosen by tabPosition. Progress stays visible until the
        // observer fires again.
        binding!!.layoutRetry.txtRetry.setOnClickListener {
            binding!!.progress.visibility = View.VISIBLE
            binding!!.layoutRetry.root.visibility = View.GONE
            when (tabPosition) {
                0 -> {
                    marketViewModel.getBulkDeals("https://www.broker.example:4000/equity/v1/getbulkBlockDeals/", "bulk", shouldLimitCount) //Bulk call
                }
                else -> {
                    marketViewModel.getBulkDeals("https://www.broker.example:4000/equity/v1/getbulkBlockDeals/", "block", shouldLimitCount) //Block call
                }
            }

        }
    }

    private fun setUpAdapter() {
        binding!!.rvBulkBlock.addItemDecoration(SimpleDividerItemDecoration(activity))
        bulkBlockAdapter = BulkBlockAdapter(bulkBlockList)
        binding!!.rvBulkBlock.adapter = bulkBlockAdapter
        // The list does not take part in nested scrolling with its parent.
        binding!!.rvBulkBlock.isNestedScrollingEnabled = false
    }
}
