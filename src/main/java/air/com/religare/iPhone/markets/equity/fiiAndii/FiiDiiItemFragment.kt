/*
 * Lists FII or DII equity figures for one pager tab. onCreate reads the tab position from the
 * arguments. onViewCreated sets the adapter, observes fiiDiiLD and requests one of two endpoints
 * chosen by tabPosition. The observer either fills the adapter or replaces the list with a retry
 * layout, and a click there repeats the same request.
 */
package air.com.religare.iPhone.markets.equity.fiiAndii

import air.com.religare.iPhone.databinding.FragmnetGenericListItemBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.data.apiData.FiiDiiEquityModel
import air.com.religare.iPhone.markets.equity.viewmodel.MarketViewModel
import air.com.religare.iPhone.markets.equity.viewmodel.Status
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

class FiiDiiItemFragment : BaseFragment<MarketViewModel>() {
    lateinit var marketViewModel: MarketViewModel

    lateinit var fiiDiiAdapter: FiiDiiAdapter
    var fiiDiiList: List<FiiDiiEquityModel.Data> = ArrayList()
    var binding: FragmnetGenericListItemBinding? = null
    private var shouldLimitCount = false
    override fun getViewModel(): MarketViewModel {
        // This is the only assignment of marketViewModel, so it must run before initObserver and
        // the requests use the field. ViewModelProvider(this) gives each tab fragment its own
        // MarketViewModel.
        marketViewModel = ViewModelProvider(this).get(MarketViewModel::class.java)
        return marketViewModel
    }

    // 0 loads FII details, any other position loads DII details
    var tabPosition=0


    private fun initObserver() {
        // The observer is bound to viewLifecycleOwner, so updates stop when the view is destroyed,
        // and a new observer is added each time the view is recreated.
        marketViewModel.fiiDiiLD.observe(viewLifecycleOwner, Observer { resource ->

                when(resource?.status){
                    Status.SUCCESS -> {
                        binding!!.genericProgressBar.visibility = View.GONE

                        binding!!.rvGeneric.visibility = View.VISIBLE

                        val data=resource.data
                        // When the status is SUCCESS but the data is null, the list is shown but
                        // keeps its previous rows.
                        data?.let {equityFiiDiiModel->
                            fiiDiiList = equityFiiDiiModel.data
                            fiiDiiAdapter.updateList(fiiDiiList)
                        }

                    }
                    else -> {
                        binding!!.genericProgressBar.visibility = View.GONE
                        binding!!.rvGeneric.visibility = View.GONE
                        binding!!.layoutRetry.root.visibility = View.VISIBLE
                    }
                }
        })

        // Retry hides the retry layout and shows progress; the observer sets the final visibility
        // when the new result arrives.
        binding!!.layoutRetry.txtRetry.setOnClickListener {
            binding!!.genericProgressBar.visibility = View.VISIBLE
            binding!!.layoutRetry.root.visibility = View.GONE
            if (tabPosition == 0) {
                marketViewModel.getEquityFiiDii("https://www.markets-api.example:4000/equity/v1/getfiidetails/")
            } else {
               marketViewModel.getEquityFiiDii("https://www.markets-api.example:4000/equity/v1/getdiidetails/")
            }
        }
    }

    private fun setUpAdapter() {
        binding!!.rvGeneric.addItemDecoration(SimpleDividerItemDecoration(activity))
        // The adapter starts with the current fiiDiiList, which is empty on first creation, and is
        // refilled through updateList.
        fiiDiiAdapter = FiiDiiAdapter(fiiDiiList)
        binding!!.rvGeneric.adapter = fiiDiiAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            shouldLimitCount = it.getBoolean("isLimitCount")
            // Missing keys read as false and 0.
            tabPosition=it.getInt("tabPosition")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmnetGenericListItemBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUpAdapter must come before initObserver because the observer calls
        // fiiDiiAdapter.updateList.
        setUpAdapter()
        initObserver()

        if(tabPosition == 0){
           marketViewModel.getEquityFiiDii("https://www.markets-api.example:4000/equity/v1/getfiidetails/")
        }else{
           marketViewModel.getEquityFiiDii("https://www.markets-api.example:4000/equity/v1/getdiidetails/")
        }
    }


}
