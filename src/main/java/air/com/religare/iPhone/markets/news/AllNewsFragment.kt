/*
 * Shows one tab of market news, chosen by the "tabPosition" and "from" arguments that are read in
 * onCreate (defaults 1 and 4). onViewCreated runs three steps in order: it attaches an empty
 * adapter, starts observing trendingNewsListLD, and then calls getMarketNews. Starting the request
 * shows the progress bar and hides both the list and the error text. The observer hides the
 * progress bar again and shows either the list or the error text. Because the observer is tied to
 * viewLifecycleOwner, it stops before onDestroyView clears binding.
 */
package air.com.religare.iPhone.markets.news

import air.com.religare.iPhone.databinding.FragmentAllNewsBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.data.apiData.NewsItemModel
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
class AllNewsFragment : BaseFragment<MarketViewModel>() {
    var binding: FragmentAllNewsBinding? = null
    private var newsList: List<NewsItemModel.NewsData> = emptyList()
    lateinit var marketViewModel: MarketViewModel
    private var selectedTab: Int = 1
    lateinit var newsAdapter: AllNewsAdapter
    private var fromPage: Int = 4

    /**
     * This is the only place marketViewModel is assigned. setObserver and getSelectedMarketNews
     * both read it, so this method must have run before onViewCreated, or the lateinit access
     * throws.
     */
    override fun getViewModel(): MarketViewModel {
        marketViewModel =
            ViewModelProvider(this)[MarketViewModel::class.java]
        return marketViewModel

    }

    private fun setObserver() {
        marketViewModel.trendingNewsListLD.observe(viewLifecycleOwner) { resource ->
            binding!!.progressbarNews.visibility = View.GONE
            // A success with null data skips the let, so neither the list nor the error text
            // appears.
            if (resource?.status == Status.SUCCESS) {
                resource.data?.let {
                    try {
                        // If this cast fails, the exception is caught below. The list then stays
                        // as it was and all three views stay hidden.
                        newsList = (it as NewsItemModel).data
                        // An empty success counts as an error and shows the error text.
                        if(!newsList.isEmpty()){
                            binding!!.rvNews.visibility=View.VISIBLE
                            binding!!.tvNewsError.visibility=View.GONE
                            newsAdapter.updateList(newsList)
                        }else{
                            binding!!.rvNews.visibility=View.GONE
                            binding!!.tvNewsError.visibility=View.VISIBLE
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                // Any status other than SUCCESS, or a null resource, shows the error text.
                binding!!.rvNews.visibility=View.GONE
                binding!!.tvNewsError.visibility=View.VISIBLE
            }
        }
    }

    private fun initComponents() {
        binding!!.rvNews.addItemDecoration(SimpleDividerItemDecoration(activity))
        // The adapter starts out empty and gets its data later through updateList. selectedTab
        // becomes the adapter's listType, which is written onto every bound item.
        newsAdapter = AllNewsAdapter(newsList, context, selectedTab)
        binding!!.rvNews.adapter = newsAdapter
    }

    private fun getSelectedMarketNews() {
        binding!!.progressbarNews.visibility = View.VISIBLE
        binding!!.rvNews.visibility=View.GONE
        binding!!.tvNewsError.visibility=View.GONE
        marketViewModel.getMarketNews(selectedTab, false,fromPage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selectedTab = it.getInt("tabPosition", 1)
            // The defaults match the field initialisers, so a missing key leaves the value
            // unchanged.
            fromPage = it.getInt("from", 4)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllNewsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding here lets the views be freed once they are destroyed, while the
        // fragment itself may live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initComponents()
        setObserver()
        getSelectedMarketNews()

    }
}
