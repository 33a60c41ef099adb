/*
 * Hosts a ViewPager2 of portfolio pages whose tabs come from the exchange/asset list in default
 * shared preferences, and follows a view model scoped to the activity. onCreate loads the stored
 * user id and the requested tab, setupViews builds the pager and tabs, and onViewCreated asks the
 * view model to check the cache and load year-wise data for the current financial year. Two
 * collectors, active only while STARTED, refetch from the API when a refresh is flagged and switch
 * between the portfolio layout and the empty layout. onResume and onPause toggle toolbar widgets
 * held statically on MainActivity.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.portfolio

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentMainPortfolioBinding
import air.com.religare.iPhone.mvvm.data.local.model.PortfolioCacheData
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.presentation.ui.base.BaseRestFragment
import air.com.religare.iPhone.mvvm.presentation.viewmodel.NewPortfolioViewModel
import air.com.religare.iPhone.utils.CgUtils

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.preference.PreferenceManager

import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import kotlin.reflect.KClass

/**
 * Portfolio Fragment - Container for Portfolio Overview and Segment tabs
 */
@AndroidEntryPoint
class PortfolioFragment : Hilt_PortfolioFragment<FragmentMainPortfolioBinding, NewPortfolioViewModel>() {

    val TAG = PortfolioFragment::class.java.simpleName
    lateinit var sharedPref: SharedPreferences
    lateinit var sharedPrefEditor: SharedPreferences.Editor
    /**
     * Computed once when the fragment is constructed, so the same year is used for every cache
     * check and fetch during this instance's life.
     */
    private val currentFinYear: String = CgUtils.getCurrentFinancialYear()
    var userId: String = ""
    
    companion object {
        /**
         * The tab index is stored under "tabPosition" and read back in onCreate into currentTab.
         */
        fun newInstance(selectedPosition: Int): PortfolioFragment {
            val fragment = PortfolioFragment()
            val bundle = Bundle()
            bundle.putInt("tabPosition", selectedPosition)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_main_portfolio
    override val viewModelClass: KClass<NewPortfolioViewModel> = NewPortfolioViewModel::class
    /**
     * Scoping to the activity means this view model instance is shared with any other fragment
     * that also uses the activity as its store owner.
     */
    override fun getViewModelStoreOwner(): ViewModelStoreOwner = requireActivity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPref = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        sharedPrefEditor = sharedPref.edit()
        userId = sharedPref.getString("uname", "")!!
        
        // getInt returns 0 when the key is absent, so arguments without "tabPosition" open the
        // first page.
        arguments?.let {
            currentTab = it.getInt("tabPosition")
        }
    }

    override fun setupViews() {
        // Relies on sharedPref being set in onCreate; this list fixes both the page count and the
        // tab titles.
        val exchangeAllowAssetList = CgUtils.getExchangeAllowAssetList(sharedPref)
        
        binding.pagerPortfolio.adapter = PortfolioPagerAdapter(this, exchangeAllowAssetList!!)

        // Tab i is titled with exchangeAllowAssetList[i], the same list the adapter pages from, so
        // titles and pages stay aligned.
        TabLayoutMediator(binding.slidingTabLayout, binding.pagerPortfolio) { tab, position ->
            tab.text = exchangeAllowAssetList[position]
        }.attach()
        // Passing false jumps to the requested page without scroll animation.
        binding.pagerPortfolio.setCurrentItem(currentTab, false)
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            // Collection is cancelled when the fragment drops below STARTED and restarted when it
            // returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.shouldRefreshCache.collect {
                    if (it) {
                        // Uses the user id read in onCreate and the financial year fixed at
                        // construction.
                        viewModel.fetchDataFromAPI(currentFinYear, userId)
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.portfolioData.collect { state ->
                    when (state) {
                        is RestAPIResult.Success<*> -> {
                            binding.layoutPortfolio.visibility = View.VISIBLE
                            binding.layoutNoPortfolio.visibility = View.GONE
                            binding.progressBarPortfolio.visibility = View.GONE

                            try {
                                // If the cast fails, the catch leaves the subtitle unchanged,
                                // while the visibility changes above have already been applied.
                                val usersResult = state.apiData as PortfolioCacheData
                                if (usersResult.timeStamp != null) {
                                    MainActivity.subTitleTextView.text =
                                        CgUtils.getPortfolioDateText(usersResult.timeStamp!!).toString()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        
                        // Leaves every layout, including the progress bar, exactly as it was.
                        RestAPIResult.InPortfolioQueue, RestAPIResult.Loading -> {
                            // Don't show as error, just wait
                        }
                        
                        is RestAPIResult.Error,null -> {
                            // A null state is treated the same as an error, so the empty-portfolio
                            // layout is shown.
                            binding.layoutPortfolio.visibility = View.GONE
                            binding.layoutNoPortfolio.visibility = View.VISIBLE
                            binding.progressBarPortfolio.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Restore UI state when coming back to Portfolio tab
        CgUtils.isDrawerOpen = true
        MainActivity.imgHamburger.setVisibility(View.VISIBLE)
        MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo)
        // activity is null when the fragment is not attached; this check guards the cast and the
        // toolbar updates below.
        if (activity != null) {
            val mainActivity = activity as MainActivity?
            mainActivity?.imgSearch?.visibility = View.GONE
            mainActivity?.setBellIconVisibility(View.GONE)
            MainActivity.mainTitleTextView.setText(getString(R.string.nav_portfolio))
            MainActivity.layoutPortfolioInfo.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so returning to this screen always re-checks the cache and
        // re-requests year-wise data.
        super.onViewCreated(view, savedInstanceState)

        // Check if cache is valid and ready
        viewModel.checkCacheStatus(currentFinYear)

        // Always request the year-wise data so the caches can populate
        viewModel.getYearWiseData(currentFinYear, userId)
    }

    var currentTab = 0

    /**
     * Ignored unless the binding and pager exist. Unlike setupViews, this call scrolls with
     * animation.
     */
    fun selectTabPosition(currentTab: Int) {
        if (binding != null && binding.pagerPortfolio != null) {
            this.currentTab = currentTab
            binding.pagerPortfolio.setCurrentItem(this.currentTab)
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the info layout shown in onResume so that other screens do not keep displaying it.
        if (MainActivity.layoutPortfolioInfo.visibility == View.VISIBLE) {
            MainActivity.layoutPortfolioInfo.visibility = View.GONE
        }
    }
    

}
