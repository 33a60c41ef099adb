/*
 * Shows a TradingView technical-analysis widget for one stock symbol inside a WebView. newInstance
 * stores the exchange flag and symbol as arguments. onViewCreated reads them back, rewrites the
 * symbol, configures the WebView and then loads inline HTML. The custom client keeps the WebView
 * on that generated page and, once loading ends, shows the WebView and hides the progress bar. The
 * binding exists only between onCreateView and onDestroyView, and the helpers dereference it with
 * !!.
 */
package air.com.religare.iPhone.cloudganga.getquote

import air.com.religare.iPhone.databinding.FragmentWebviewNewBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

class GetQuoteWebViewFragment : Fragment() {
    /**
     * sid picks the exchange prefix: 1 gives NSE, and any other value, including the default 0,
     * gives BSE.
     */
    var sid : Int = 0
    var symbol : String? = ""
    var binding: FragmentWebviewNewBinding? = null

    companion object{
        /**
         * The keys "SID" and "symbol" must match the ones read back in onViewCreated.
         */
        fun newInstance(sid : Int, symbol : String?) = GetQuoteWebViewFragment().apply {
            val args = Bundle()
            args.putInt("SID", sid)
            args.putString("symbol", symbol)
            arguments = args
        }
    }

    private fun loadTechAnalysisData(){
       var exchnage = "NSE"
        val stringBuilder = StringBuilder()
        // The symbol is joined straight into the widget's JSON config, so sid 1 with symbol "M_M"
        // yields "symbol":"NSE:M_M".
        stringBuilder.append("<!-- TradingView Widget BEGIN --><div class=\"tradingview-widget-container\">  " +
                "<div class=\"tradingview-widget-container__widget\"></div>  " +
                "<script type=\"text/javascript\" src=\"https://s3.tradingview.com/external-embedding/embed-widget-technical-analysis.js\" async>  {  "+
                "\"interval\": \"1m\",  " +
                "\"width\": \"100%\",  \"isTransparent\": true,  \"height\": \"100%\",  " +
                "\"symbol\":" + "\"" +
                (if (sid==1) "${exchnage}" else "BSE") + ":"+ symbol +
                "\",  " +
                "\"showIntervalTabs\": true,  " +
                "\"displayMode\": \"multiple\",  " +
                "\"locale\": \"in\",  " +
                "\"colorTheme\": \"light\"}  " +
                "</script></div><!-- TradingView Widget END -->")
        val summary =stringBuilder.toString()
        // No base URL is given, so the widget script loads from its absolute https address.
        binding!!.wbNewWebview.loadData(summary, "text/html; charset=utf-8", "UTF-8")
    }

    private fun setUpWebView(){
        val webSettings: WebSettings = binding!!.wbNewWebview.getSettings()
        webSettings.setLoadWithOverviewMode(true)
        // JavaScript must be on, or the embedded widget script never runs and nothing renders.
        webSettings.setJavaScriptEnabled(true)
        webSettings.setDomStorageEnabled(true)

        webSettings.setSupportZoom(true)
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE)

        binding!!.wbNewWebview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        binding!!.wbNewWebview.setVerticalScrollBarEnabled(true)
        binding!!.wbNewWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding!!.wbNewWebview.setWebViewClient(object : WebViewClient() {
            // Both overloads return true, which cancels any navigation the page starts, so taps
            // inside the widget stay on the loaded HTML.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return true
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return true
            }

            // If the view was destroyed before loading finished, binding!! throws here and the
            // catch only logs it.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                try {
                    if (binding!!.wbNewWebview!=null) {
                        binding!!.wbNewWebview.setVisibility(View.VISIBLE)
                    }
                    if (binding!!.progressBar!=null)
                        binding!!.progressBar.setVisibility(View.GONE)
                }catch (e:java.lang.Exception){
                    e.printStackTrace()
                }
            }
        })
        binding!!.wbNewWebview.setWebChromeClient(WebChromeClient())

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWebviewNewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding stops the fragment from holding the old view tree; any WebView
        // callback after this point fails on the !! dereference.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            arguments?.let {
                sid = it.getInt("SID")
                // An absent symbol falls back to "", and an absent SID reads as 0, which selects
                // BSE.
                symbol = it.getString("symbol","")
            }
            // Dashes and ampersands become underscores, so "M&M" becomes "M_M" before it goes into
            // the widget config.
            symbol = symbol?.replace('-', '_')?.replace('&','_')
            // Settings and the client must be set before the page loads, or the script would not
            // run and the progress bar would never be hidden.
            setUpWebView()
            loadTechAnalysisData()
        } catch (ex: Exception) {
            ex.printStackTrace();
        }
    }

}
