/*
 * Shows a horizontal list of market news for one hrvListType, optionally inside the derivatives
 * tab. onCreate reads the tab and list type from the arguments. onViewCreated picks the header and
 * the request sent to MarketViewModel, builds the news adapter and then registers observers that
 * fill it. Three LiveData streams share one RecyclerView, progress bar and retry layout, each
 * toggling visibility the same way. The marketViewModel field must be set through getViewModel
 * before onViewCreated uses it.
 */
package air.com.religare.iPhone.markets.hrv

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.NewsListBinding
import air.com.religare.iPhone.markets.MarketConstants
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.data.apiData.EquityEventData
import air.com.religare.iPhone.markets.data.apiData.NewsItemModel
import air.com.religare.iPhone.markets.equity.viewmodel.MarketViewModel
import air.com.religare.iPhone.markets.equity.viewmodel.Status
import air.com.religare.iPhone.markets.news.AllNewsPagerFragment
import air.com.religare.iPhone.markets.news.EventsItemAdapter
import air.com.religare.iPhone.markets.news.NewsItemAdapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HrvListFragment : BaseFragment<MarketViewModel>() {

    /**
     * Passed as the tag to MainActivity.handleMarketSwitchContent when opening the pager.
     */
    var TAG: String = HrvListFragment::class.java.simpleName
    lateinit var eventsAdapter: EventsItemAdapter
    private var newsList: List<NewsItemModel.NewsData> = emptyList()
    private var eventList: List<EquityEventData.Datum> = emptyList()
    private var headerTitle = ""
    /**
     * Used only when there are no arguments; with arguments but no "from" key it becomes an empty
     * string, which counts as a non-derivatives tab.
     */
    private var currentTab = "MARKET_OVERVIEW"
    /**
     * 0 stands for corporate results, which outside the derivatives tab are requested as type 4
     * with the equity source.
     */
    private var listType: Int = 0
    var binding: NewsListBinding? = null
    lateinit var marketViewModel: MarketViewModel
    lateinit var newsAdapter: NewsItemAdapter

    /**
     * Creates the view model scoped to this fragment and stores it in the lateinit field, which is
     * assigned nowhere else.
     */
    override fun getViewModel(): MarketViewModel {
            marketViewModel =
                ViewModelProvider(this)[MarketViewModel::class.java]
            return marketViewModel
        }

    /**
     * This method will to initialize to adapter and set to recyclerView
     */
    private fun initEventsAdapter() {

        // initialize linear layout manager
        val llm = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // Both adapters target the same rvNews, so whichever init method ran last owns the list.
        binding!!.rvNews.layoutManager = llm
        eventsAdapter = EventsItemAdapter(eventList, context)
        binding!!.rvNews.adapter = eventsAdapter

    }

    /**
     * This method will to initialize to adapter and set to recyclerView
     */
    private fun initNewsAdapter() {

        // initialize linear layout manager
        val llm = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding!!.rvNews.layoutManager = llm
        // Built over the current, initially empty, newsList; later results arrive through
        // updateList instead of a new adapter.
        newsAdapter = NewsItemAdapter(newsList, context, listType)
        binding!!.rvNews.adapter = newsAdapter

    }

    /**
     * This method is used to set the observer to viewModel
     */
    private fun setObserver() {

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // binding!! is not reached after onDestroyView clears it.
        marketViewModel.newsListLD.observe(viewLifecycleOwner) { newsItemModelResource ->
            binding!!.progressNews.visibility = View.GONE
            binding!!.rvNews.visibility = View.VISIBLE
            // A null resource or any status other than SUCCESS shows the retry layout; SUCCESS
            // with null data only hides the progress bar and shows the list.
            if (newsItemModelResource != null && newsItemModelResource.status == Status.SUCCESS) {
                if (newsItemModelResource.data != null) {
                    try {
                        newsList = newsItemModelResource.data!!.data
                        // An empty result hides the whole news section instead of showing an empty
                        // list.
                        if (newsList.isNotEmpty()) {
                            binding!!.layoutGetNews.visibility = View.VISIBLE
                            // newsAdapter exists here only if onViewCreated handled this list type
                            // and called initNewsAdapter before setObserver.
                            newsAdapter.updateList(newsList)
                        } else {
                            binding!!.layoutGetNews.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                binding!!.layoutGetNews.visibility = View.VISIBLE
                binding!!.progressNews.visibility = View.GONE
                binding!!.rvNews.visibility = View.GONE
                binding!!.layoutRetry.root.visibility = View.VISIBLE
            }
        }

        binding!!.layoutRetry.txtRetry.setOnClickListener {
            binding!!.progressNews.visibility = View.VISIBLE
            binding!!.layoutRetry.root.visibility = View.GONE
            marketViewModel.getMarketNews(listType, true, -1)
        }

        // Handled exactly like newsListLD, writing into the same newsList and adapter, so
        // whichever stream emits last decides what is shown.
        marketViewModel.trendingNewsListLD.observe(viewLifecycleOwner) { newsItemModelResource ->
            binding!!.progressNews.visibility = View.GONE
            binding!!.rvNews.visibility = View.VISIBLE
            if (newsItemModelResource != null && newsItemModelResource.status == Status.SUCCESS) {
                if (newsItemModelResource.data != null) {
                    try {
                        newsList = newsItemModelResource.data!!.data
                        if (newsList.isNotEmpty()) {
                            binding!!.layoutGetNews.visibility = View.VISIBLE
                            newsAdapter.updateList(newsList)
                        } else {
                            binding!!.layoutGetNews.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                binding!!.layoutGetNews.visibility = View.VISIBLE
                binding!!.progressNews.visibility = View.GONE
                binding!!.rvNews.visibility = View.GONE
                binding!!.layoutRetry.root.visibility = View.VISIBLE
            }
        }

        binding!!.layoutRetry.txtRetry.setOnClickListener {
            binding!!.progressNews.visibility = View.VISIBLE
            binding!!.layoutRetry.root.visibility = View.GONE
            marketViewModel.getMarketNews(listType, true, -1)
        }


        /**
         * this observer will set the event data received from the API to the layout
         */
        marketViewModel.eventsLD.observe(viewLifecycleOwner) { equityEventData ->
            binding!!.progressNews.visibility = View.GONE
            binding!!.rvNews.visibility = View.VISIBLE
            if (equityEventData != null && equityEventData.status == Status.SUCCESS) {
                if (equityEventData.data != null) {
                    try {
                        // A null inner list throws inside the try and is only printed, leaving the
                        // previous eventList and the adapter unchanged.
                        eventList = equityEventData.data!!.data!!
                        if (eventList.isNotEmpty()) {
                            binding!!.layoutGetNews.visibility = View.VISIBLE
                            eventsAdapter.updateList(eventList)
                        } else {
                            binding!!.layoutGetNews.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                binding!!.layoutGetNews.visibility = View.VISIBLE
                binding!!.progressNews.visibility = View.GONE
                binding!!.rvNews.visibility = View.GONE
                binding!!.layoutRetry.root.visibility = View.VISIBLE
            }
        }

        // Each setOnClickListener replaces the previous one, so only this listener stays active.
        // Retry repeats the first load's request: type 0 outside the derivatives tab uses type 4
        // with the equity source, every other case passes listType and -1.
        binding!!.layoutRetry.txtRetry.setOnClickListener {
            binding!!.progressNews.visibility = View.VISIBLE
            binding!!.layoutRetry.root.visibility = View.GONE
            if (currentTab != "MARKET_DERIVATIVES" && listType == 0) {
                marketViewModel.getMarketNews(4, true, MarketConstants.MARKET.FROM.MARKET_EQUITY.ordinal)
            } else {
                marketViewModel.getMarketNews(listType, true, -1)
            }
        }

    }

    /**
     * This function will show events detail
     */
    private fun showEventDetail() {
        // Type 0 opens the pager as type 4, the same type used for its first request outside the
        // derivatives tab; every other type passes through unchanged. Both bundles carry the
        // current tab under "from".
        if (this.listType == 0) {
            val fragment: Fragment = AllNewsPagerFragment()
            val bundle = Bundle()
            bundle.putString("from", currentTab)
            bundle.putInt("hrvListType", 4)
            fragment.arguments = bundle
            (context as MainActivity).handleMarketSwitchContent(fragment, TAG, true)
        } else {
            val fragment: Fragment = AllNewsPagerFragment()
            val bundle = Bundle()
            bundle.putString("from", currentTab)
            bundle.putInt("hrvListType", listType)
            fragment.arguments = bundle
            (context as MainActivity).handleMarketSwitchContent(fragment, TAG, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // hrvListType defaults to 0, so a bundle without it is treated as corporate results.
            currentTab = bundle.getString("from", "")
            listType = bundle.getInt("hrvListType", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = NewsListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The derivatives tab overrides the per-type header with the highlight title and sends
        // listType unchanged with source -1.
        if (currentTab == "MARKET_DERIVATIVES") {
            headerTitle = getString(R.string.str_highlight)
            marketViewModel.getMarketNews(listType, true, -1)
            initNewsAdapter()

        } else {
            when (listType) {
                0 -> {
                    headerTitle = getString(R.string.str_corporate_result)
                    // Example: listType 0 on "MARKET_OVERVIEW" calls getMarketNews(4, true,
                    // MARKET_EQUITY.ordinal), while the same type in "MARKET_DERIVATIVES" calls
                    // getMarketNews(0, true, -1).
                    marketViewModel.getMarketNews(4, true, MarketConstants.MARKET.FROM.MARKET_EQUITY.ordinal)
                    initNewsAdapter()
                }

                2 -> {
                    headerTitle = getString(R.string.str_news)
                    marketViewModel.getMarketNews(listType, true, -1)
                    initNewsAdapter()
                }

                3 -> {
                    headerTitle = getString(R.string.str_hot_pursuit)
                    marketViewModel.getMarketNews(listType, true, -1)
                    initNewsAdapter()
                }

                // Any type other than 0, 2, 3 or 4 outside the derivatives tab sends no request
                // and creates no adapter.
                4 -> {
                    headerTitle = getString(R.string.str_global_news)
                    marketViewModel.getMarketNews(listType, true, -1)
                    initNewsAdapter()
                }
            }
        }
        // Registered after the request; LiveData still delivers the latest value it holds once the
        // view lifecycle is active.
        setObserver()

    }
}
