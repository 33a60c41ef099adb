/*
 * Shows the overview tab of a quote screen: a small chart child fragment, a technical-analysis
 * WebView, a key-stats panel, a bid/ask depth bar and a news child fragment. onCreate seeds SID,
 * tokenNumber and scripName from the arguments, and setupViews then builds the chart and analysis
 * views from those values. observeViewModel collects two flows from a view model shared with the
 * parent fragment. Live feed data resizes the bid/ask bar. Master data fills key stats, decides
 * whether news is shown, and reloads the chart and analysis whenever its _id differs from the
 * stored segIdToken.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.getquote.overview

import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.chart.ChartUtils
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail
import air.com.religare.iPhone.databinding.FragmentGqOverviewBinding
import air.com.religare.iPhone.markets.MarketUtils
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.presentation.viewmodel.GetQuoteViewModel
import air.com.religare.iPhone.utils.CgUtils

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class GetQuoteOverviewFragment :
    Hilt_GetQuoteOverviewFragment<FragmentGqOverviewBinding, GetQuoteViewModel>() {

    /**
     * Segment id, read from the arguments and later replaced by the first part of the master data
     * _id; it selects the analysis, news and chart behaviour.
     */
    var SID = 0
    /**
     * Kept in the form "SID-tokenNumber" so it can be compared directly with the master data _id
     * to detect a change of scrip.
     */
    var segIdToken = ""
    private val TAG = GetQuoteOverviewFragment::class.java.simpleName

    override val viewModelClass = GetQuoteViewModel::class
    /**
     * Scoping to the parent fragment makes every tab share one GetQuoteViewModel;
     * requireParentFragment throws if this fragment is not hosted inside another fragment.
     */
    override val viewModelStoreOwner: ViewModelStoreOwner get() = requireParentFragment()

    var tokenNumber = "0"
    /**
     * Stays "0" until a feed update runs setUpTotalBidsTotalAsksWeight, so a chart created before
     * that receives "0".
     */
    var LTT = "0"
    /**
     * Empty until master data arrives, so the first analysis load from setupViews passes an empty
     * symbol.
     */
    var scripSymbol = ""
    var scripName = ""

    /**
     * Fractions of the depth bar's width; after any non-null feed update the two sum to 1.
     */
    var totalAsksWeight = 0.0f
    var totalBidsWeight = 0.0f


    override fun getLayoutResId() = R.layout.fragment_gq_overview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            tokenNumber = args.getString(CgUtils.TOKEN_NO, "0")
            scripName = args.getString("SCRIP_NAME", "")
            // toInt throws NumberFormatException if the argument is not numeric. Example: SID 2
            // and token "500" give segIdToken "2-500".
            SID = args.getString(CgUtils.SEGMENT_ID, "0").toInt()
            segIdToken = "$SID-$tokenNumber"
            CgUtils.showLog(TAG, "segIdToken 1: $segIdToken")
        }
    }

    override fun setupViews() {
        setUpAnalysisWebView()
        setUpKeyStatsBar()
        // Passing false keeps an existing chart fragment under its tag instead of replacing it.
        getAPIBasedData(false)
    }


    internal fun getAPIBasedData(isChartApiLoadNeeded: Boolean) {
        smallChartFragmentSetUp(isChartApiLoadNeeded)
        loadSmallTechAnalysisData()
    }

    /**
     * Load the small technical analysis data
     */
    private fun loadSmallTechAnalysisData() {
        // Hides analysis for option or future style scrips. Example: SID 13 with "NIFTY FUT" is
        // hidden, while SID 5 with a name that has none of the markers is shown. For SID 5, only
        // CE, PE or OPT in the name hides it.
        if (((SID == 5 || SID == 13) && (scripName.contains("CE")
                    || scripName.contains("PE"))) || (SID == 13 && (scripName.contains(
                "OPT"
            ) || scripName.contains("FUT"))) || ((SID == 5 || SID == 13) && scripName.contains("OPT"))
        ) {

            binding.llTechAnalysis.visibility = View.GONE
            binding.txtAnalysisTool.visibility = View.GONE

        } else {

            binding.llTechAnalysis.visibility = View.VISIBLE
            binding.txtAnalysisTool.visibility = View.VISIBLE

            val mainCode = MarketUtils.getTechnicalAnalysisData(
                sid = SID, symbol = scripSymbol, scripName = scripName, variantType = "single",
                comparisonMode = false
            )

            // The generated HTML is loaded directly as data, with the charset given in the MIME
            // type.
            binding.smallTradingWebView.loadData(mainCode, "text/html; charset=utf-8", "UTF-8")
        }
    }

    /**
     * Replaces whatever is in the news container on each call, so every qualifying master data
     * emission recreates the news fragment.
     */
    internal fun newsAnnouncementValuePass(segIdToken: String) {

        val newsAnnouncementFragment =
            GQNewsAnnouncementFragment.newInstance(segIdToken)

        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainerView, newsAnnouncementFragment)
            .commit()

    }

    private fun setUpAnalysisWebView() {
        binding.llAnalysisTool.setOnClickListener {
            // Tab switching is delegated to the shared view model, which is why this works across
            // sibling tabs.
            viewModel.navigateToTab(3)
        }

        val settings = binding.smallTradingWebView.settings
        settings.loadWithOverviewMode = true
        // JavaScript and DOM storage are enabled for the generated analysis HTML, and no-cache
        // mode makes every load skip the WebView cache.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.setSupportZoom(true)
        settings.cacheMode = WebSettings.LOAD_NO_CACHE;

        binding.smallTradingWebView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        binding.smallTradingWebView.isVerticalScrollBarEnabled = true

        binding.smallTradingWebView.webViewClient = object : WebViewClient() {

            // The WebView and the analysis row become visible and the spinner is hidden only after
            // a page finishes loading.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.smallTradingWebView.visibility = View.VISIBLE
                binding.llAnalysisTool.visibility = View.VISIBLE
                binding.progressBarTechAnalysis.visibility = View.GONE
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning true cancels every navigation request, so links inside the analysis
                // widget never open in this WebView.
                return true
            }

        }
        binding.smallTradingWebView.webChromeClient = WebChromeClient()
    }

    private fun setUpKeyStatsBar() {
        try {
            if (isAdded && binding.layoutKeyStats != null) {
                val bottomConstraint = binding.layoutKeyStats.bottomConstraint
                // post defers the check until the view has been laid out, so the lower stats
                // section starts collapsed.
                bottomConstraint.post {
                    if (bottomConstraint.visibility == View.VISIBLE) {
                        bottomConstraint.visibility = View.GONE
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // These listeners consume every touch, so the seek bars only display a range and cannot be
        // dragged.
        binding.layoutKeyStats.todaySeekBar.setOnTouchListener { view, event -> true }

        binding.layoutKeyStats.weekSeekBar.setOnTouchListener { view, event -> true }

        // Toggles the lower stats section and swaps the arrow icon to match the new state.
        binding.layoutKeyStats.arrowIcon.setOnClickListener {

            val bottomConstraint = binding.layoutKeyStats.bottomConstraint

            if (bottomConstraint.visibility == View.VISIBLE) {
                binding.layoutKeyStats.arrowIcon.setImageResource(R.drawable.ic_arrow_down_green)
                bottomConstraint.visibility = View.GONE
            } else {
                binding.layoutKeyStats.arrowIcon.setImageResource(R.drawable.ic_arrow_up_green)
                bottomConstraint.visibility = View.VISIBLE
            }
        }
    }

    internal fun setUpTotalBidsTotalAsksWeight(cgScripDetail: CgScripDetail?) {
        if (cgScripDetail != null) {
            LTT = ChartUtils.getLongForLTT(cgScripDetail.LTT).toString()

            val rawBidWeight = CgScripDetail.totalBidPercent(cgScripDetail.TBQ, cgScripDetail.TSQ)
            // The percentage is scaled to a fraction and rounded to one decimal. Example: 64.3
            // becomes 6.43, rounds to 6, and gives 0.6.
            val roundedBidWeight = Math.round(rawBidWeight / 100.0f * 10) / 10.0f

            // Floors the bid side at 0.3. The ask side is the remainder, so a bid of 0.6 gives an
            // ask of about 0.4.
            val finalBidWeight = if (roundedBidWeight <= 0.3f) 0.3f else roundedBidWeight
            val finalAskWeight = 1.0f - finalBidWeight

            totalBidsWeight = finalBidWeight
            totalAsksWeight = finalAskWeight

            // Keep each side at least 30% wide
            if (0.0f <= totalBidsWeight && totalBidsWeight <= 0.3f) {
                totalBidsWeight = 0.3f
                totalAsksWeight = 0.7f
            } else if (0.0f <= totalAsksWeight && totalAsksWeight <= 0.3f) {
                totalAsksWeight = 0.3f
                totalBidsWeight = 0.7f
            }
        }


        // This runs even for a null detail, reapplying the previous weights (0 before the first
        // update). Reassigning layoutParams makes ConstraintLayout apply the new percent widths.
        val bidsTextView = binding.layoutMarketDepth.tvTotalBids
        val lp1 = bidsTextView.layoutParams as ConstraintLayout.LayoutParams
        lp1.matchConstraintPercentWidth = totalBidsWeight
        binding.layoutMarketDepth.tvTotalBids.layoutParams = lp1

        val askTextView = binding.layoutMarketDepth.tvTotalAsks
        val lp2 = askTextView.layoutParams as ConstraintLayout.LayoutParams
        lp2.matchConstraintPercentWidth = totalAsksWeight
        binding.layoutMarketDepth.tvTotalAsks.layoutParams = lp2

    }


    override fun observeViewModel() {

        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and restarts from the flow's
            // current emission when it is started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.feedData
                    .collect { rtData ->
                        rtData ?: return@collect

                        // Feed items without B1 are skipped, so neither the binding nor the depth
                        // bar changes for them.
                        if (!isAdded || rtData.B1 == null) {
                            return@collect
                        }
                        binding.setQuoteData(rtData)
                        setUpTotalBidsTotalAsksWeight(rtData)

                    }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel.masterData.collect { result ->

                    when (result) {
                        is RestAPIResult.Success -> {

                            // Only successful results are handled; other RestAPIResult states fall
                            // into the empty else branch.
                            val data = result.apiData ?: return@collect
                            if (!isAdded) return@collect

                            binding.layoutKeyStats.maturityDateValue.text = CgUtils.getMaturityDate(data.MTD)
                            binding.layoutKeyStats.lotValue.text = data.RL.toString()

                            // Change detection. Example: a stored "2-500" and an incoming "2-1234"
                            // cause all scrip fields to be rewritten and the views reloaded.
                            if (segIdToken != data._id) {
                                segIdToken = data._id
                                scripSymbol = data.SY
                                    .replace('-', '_')
                                scripSymbol = scripSymbol.replace('&', '_')
                                // Assumes _id has at least two '-' separated parts with a numeric
                                // first part; otherwise split indexing or toInt throws inside the
                                // collector.
                                SID = data._id.split("-")[0].toInt()
                                tokenNumber = data._id.split("-")[1]
                                scripName = data.PDE

                                // Passing true forces a new chart fragment that carries the
                                // updated token, SID, LTT and name.
                                getAPIBasedData(true)
                            }
                            // For segments other than 1 and 3, index, commodity and currency
                            // instruments and segment-5 options hide news and give the chart
                            // container 120 px of bottom padding. Other scrips show news keyed by
                            // "1-" plus UTOKEN.
                            if (SID != 1 && SID != 3) {
                                if (data.IN.contains("IDX")
                                    || data.IN.contains("COM")
                                    || data.IN.contains("CUR")
                                    || (data.SID == 5 && data.IN.contains("OPT"))
                                ) {
                                    binding.llNews.visibility = View.GONE
                                    binding.fragmentContainerViewSmallTVChart.setPadding(
                                        0,
                                        0,
                                        0,
                                        120
                                    )

                                } else {
                                    binding.llNews.visibility = View.VISIBLE
                                    newsAnnouncementValuePass(
                                        "1-" + data.UTOKEN
                                    )
                                    binding.fragmentContainerViewSmallTVChart.setPadding(
                                        0,
                                        0,
                                        0,
                                        0
                                    )
                                }
                            } else if (CgUtils.isDebtStock(
                                    data.SID,
                                    data.SE,
                                    tokenNumber.toInt()
                                )
                            ) {
                                // For segments 1 and 3, debt stocks hide news the same way.
                                // isDebtStock receives tokenNumber parsed with toInt, which throws
                                // on non-numeric tokens.
                                binding.llNews.visibility = View.GONE
                                binding.fragmentContainerViewSmallTVChart.setPadding(0, 0, 0, 120)
                            } else {
                                // Other segment 1 or 3 scrips show news keyed by their own
                                // segIdToken and remove the extra padding.
                                binding.llNews.visibility = View.VISIBLE
                                newsAnnouncementValuePass(segIdToken)
                                binding.fragmentContainerViewSmallTVChart.setPadding(
                                    0,
                                    0,
                                    0,
                                    0
                                )
                            }

                        }

                        else -> {

                        }
                    }

                }
            }
        }

    }

    /**
     * Looking up the tag ensures a chart fragment is created when none exists, while a forced load
     * always replaces the current one.
     */
    private fun smallChartFragmentSetUp(isChartApiLoadNeeded: Boolean) {
        val existingFragment =
            childFragmentManager.findFragmentByTag("small_chart_fragment")

        if (isChartApiLoadNeeded || existingFragment == null) {
            val smcFragment =
                GQSmallTVChartFragment
                    .newInstance(tokenNumber, SID, LTT, scripName)

            childFragmentManager.beginTransaction()
                .replace(
                    R.id.fragmentContainerViewSmallTVChart,
                    smcFragment,
                    "small_chart_fragment"
                )
                .commit()
        }
    }

    companion object {

        /**
         * A null bundle is allowed; onCreate then skips argument parsing and the default field
         * values remain.
         */
        fun newInstance(bundle: Bundle?): GetQuoteOverviewFragment {
            return GetQuoteOverviewFragment().apply {
                arguments = bundle
            }
        }
    }
}
