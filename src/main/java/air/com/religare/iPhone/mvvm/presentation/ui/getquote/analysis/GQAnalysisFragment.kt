/*
 * Shows a quote's pivot-point figures and a technical-analysis web page, sharing GetQuoteViewModel
 * with the parent fragment. onCreate seeds SID, tokenNumber, scripName and symbol from the
 * arguments bundle. setupViews configures the web view before any content is loaded. Each
 * masterData success replaces those fields from the record, requests pivot details and loads the
 * analysis HTML. pivotPointData results then switch between the pivot panel and the no-data text.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.getquote.analysis

import air.com.religare.iPhone.R
import air.com.religare.iPhone.dialog.DialogUtil
import air.com.religare.iPhone.markets.MarketUtils
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.presentation.viewmodel.GetQuoteViewModel
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.databinding.TechnicalAnalysisDataBinding

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import dagger.hilt.android.AndroidEntryPoint

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GQAnalysisFragment : Hilt_GQAnalysisFragment<TechnicalAnalysisDataBinding,GetQuoteViewModel>() {



    /**
     * Comes from the SEGMENT_ID argument or from the part of the master record's _id before the
     * hyphen; while it is 0 no pivot request is made.
     */
    var SID = 0;
    var tokenNumber = ""
    var symbol = ""
    var scripName = ""
    val TAG = GQAnalysisFragment::class.java.simpleName

    override val viewModelClass: KClass<GetQuoteViewModel> = GetQuoteViewModel::class

    /**
     * The ViewModel is scoped to the parent fragment, so this fragment sees the parent's data;
     * requireParentFragment throws if there is no parent.
     */
    override fun getViewModelStoreOwner(): ViewModelStoreOwner = requireParentFragment()

    override fun getLayoutResId(): Int = R.layout.fragment_gq_technicalanalysis

    override fun observeViewModel() {

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
                // repeatOnLifecycle stops collecting below STARTED and restarts at STARTED, while
                // collectLatest cancels unfinished handling of an older value when a newer one
                // arrives.
                viewModel.pivotPointData.collectLatest {
                    if (!(this@GQAnalysisFragment).isAdded || (this@GQAnalysisFragment).view == null) return@collectLatest

                    when(it){

                        is RestAPIResult.Success ->{
                          // A Success whose apiData is null changes nothing, so the views keep
                          // their previous state.
                          it.apiData?.let { it1 ->
                              binding.pivotData = it1;
                              binding.rlPivot.visibility = View.VISIBLE
                              binding.txtNoDataFound.visibility = View.GONE
                          }

                        }
                        is RestAPIResult.Error -> {
                            binding.rlPivot.visibility = View.GONE
                            binding.txtNoDataFound.visibility = View.VISIBLE
                        }
                        else ->  {
                            binding.rlPivot.visibility = View.GONE
                            binding.txtNoDataFound.visibility = View.VISIBLE
                        }

                    }
                }
            }

        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
             viewModel.masterData.collectLatest {
                 when(it){
                     is RestAPIResult.Success ->{
                         it.apiData?.let { data ->


                             if (!(this@GQAnalysisFragment).isAdded || (this@GQAnalysisFragment).view == null) return@collectLatest

                             // For example, _id "13-4567" gives SID 13 and tokenNumber "4567";
                             // parts after a second hyphen are ignored, and the prefix must parse
                             // as an integer.
                             if (data._id.isNotEmpty() && data._id.contains("-")) {
                                 tokenNumber = data._id.split("-")[1]
                                 SID = data._id.split("-")[0].toInt()
                                 // Only hyphens are replaced here, while onCreate also replaces
                                 // '&'.
                                 symbol = if(data.SY.contains("-")) data.SY.replace("-","_") else data.SY
                                 scripName = data.PDE
                                 if (SID!=0){
                                     // SID 13 is passed as "13-", every hyphen is stripped from
                                     // the mapped result and the rest is parsed as the Int sent
                                     // with the token.
                                     val sidValue: Int = (MarketUtils.replaceDLLSIDWithRESTSIDToken(""+SID+"-").replace("-","").toInt())
                                     viewModel.getPivotPointDetail(sidValue.toString(), tokenNumber)
                                 }
                                 // The analysis page is reloaded for every accepted record, even
                                 // when SID is 0.
                                 loadTechAnalysisData()


                             }

                         }

                   }
                     else ->{

                   }
                 }
                }

            }
        }

    }

   override fun setupViews() {

        if (this.isAdded && view != null) {
            setUpWebView()
        }
        //Showing Disclaimer
        binding.imgInformation.setOnClickListener {
            DialogUtil.showDisclaimerDialog(requireContext())
        }




    }



    private fun setUpWebView() {
        if (this.isAdded && view != null) {
            binding.webViewTechAnalysis.visibility = View.VISIBLE
            val webSettings: WebSettings = binding.webViewTechAnalysis.settings
            webSettings.loadWithOverviewMode = true
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            webSettings.setSupportZoom(true)
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            binding.webViewTechAnalysis.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            binding.webViewTechAnalysis.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            binding.webViewTechAnalysis.isVerticalScrollBarEnabled = true
            // Returning true from shouldOverrideUrlLoading blocks navigation from links, so the
            // web view keeps showing the HTML loaded by loadTechAnalysisData.
            binding.webViewTechAnalysis.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    return true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }
            }
            binding.webViewTechAnalysis.webChromeClient = WebChromeClient()
        }
    }





    fun loadTechAnalysisData() {
        // Hides the page for segments 5 or 13 when the name contains CE, PE or OPT, and also for
        // segment 13 when it contains FUT. The checks match substrings, so SID 13 with "NIFTY FUT"
        // is hidden and SID 5 with "ABC FUT" is shown.
        if ((SID == 5 || SID == 13) && (scripName.contains("CE") || scripName.contains("PE")) || (SID == 13 && (scripName.contains(
                "OPT"
            ) || scripName.contains("FUT"))) || ((SID == 5 || SID == 13) && scripName.contains("OPT"))
        ) {
            binding.webViewTechAnalysis.visibility = View.GONE
            binding.txtNoDataTechnicalAnalysis.visibility =
                View.VISIBLE
            binding.progressBarTechAnalysis.visibility = View.GONE
        } else {
            binding.webViewTechAnalysis.visibility = View.VISIBLE
            binding.progressBarTechAnalysis.visibility = View.GONE
            binding.txtNoDataTechnicalAnalysis.visibility = View.GONE
            // The HTML comes from MarketUtils, built from the current SID, symbol and scripName,
            // so those fields must be set before this call.
            val data= MarketUtils.getTechnicalAnalysisData(
                SID,
                symbol,
                scripName,
                "multiple",
                true
            )

            // loadData renders the string directly with a UTF-8 HTML mime type.
            binding.webViewTechAnalysis.loadData(data, "text/html; charset=utf-8", "UTF-8")

        }
    }








    companion object {

        /**
         * The bundle is read later in onCreate for the segment id, token, scrip name and symbol.
         */
        fun newInstance(bundle: Bundle?) = GQAnalysisFragment().apply {
            arguments=bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle: Bundle? = arguments
        if (bundle != null) {
            // A missing segment id defaults to "0", which still parses; any value present must be
            // numeric.
            SID = bundle.getString(CgUtils.SEGMENT_ID, "0").toInt()
            tokenNumber = bundle.getString(CgUtils.TOKEN_NO, "0")
            scripName = bundle.getString("SCRIP_NAME", "")
            // Hyphens and ampersands both become underscores, so "M&M-EQ" becomes "M_M_EQ".
            symbol = bundle.getString(CgUtils.SYMBOL, "")
                ?.replace('-', '_')
                ?.replace('&', '_')
                .toString()
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
