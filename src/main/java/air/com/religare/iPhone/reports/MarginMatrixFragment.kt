/*
 * Shows a tab strip over a pager of four web pages, each loading the entry of
 * CgConstants.MARGIN_MATRIX_URL at its page index. The outer fragment creates the pager adapter on
 * its child fragment manager in onViewCreated, keeps every page alive and links the tab layout,
 * which takes its titles from a string array. Each page fragment reads its index from its
 * arguments in onCreate, inflates a web view layout, configures the web view and then loads its
 * URL. On every resume the outer fragment sets the shared toolbar views and title held by
 * MainActivity.
 */
package air.com.religare.iPhone.reports

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentMarginMatrixBinding
import air.com.religare.iPhone.databinding.FragmentWebviewBinding
import air.com.religare.iPhone.utils.CgConstants
import air.com.religare.iPhone.utils.CgUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.tabs.TabLayout

class MarginMatrixFragment : Fragment() {
    var bindingSecond: FragmentMarginMatrixBinding? = null
    lateinit var matrixPledgeAdapter: MatrixPagerAdapter
    /**
     * getCount is fixed at 4, so the margin_margin_matrix array needs at least four titles,
     * because getPageTitle indexes it directly and a shorter array would throw.
     */
    inner class MatrixPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {
        /**
         * Reads resources when the adapter is built, so the adapter must be created while the
         * fragment is attached, as it is in onViewCreated.
         */
        private val tabTitles = this@MarginMatrixFragment.resources.getStringArray(R.array.margin_margin_matrix)

        override fun getItem(position: Int): Fragment {
            // Return an instance of Fragment for each page
            return MatrixPageFragment.newInstance(position)!!
        }

        override fun getCount(): Int {
            // Number of pages
            return 4
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Return the title for each page
            return tabTitles[position]
        }
    }
    class MatrixPageFragment : Fragment() {
        var binding: FragmentWebviewBinding?=null
        var page = 0

        companion object {
            /**
             * The index goes into the argument bundle under "position" so the page can read it
             * back in onCreate.
             */
            fun newInstance(position: Int): MatrixPageFragment? {
                // Create a new instance of the Fragment
                val args = Bundle()
                args.putInt("position", position)
                val fragment = MatrixPageFragment()
                fragment.arguments = args
                return fragment
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Relies on arguments set by newInstance; the !! throws if a page has none.
            page = arguments!!.getInt("position")
        }
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            binding = FragmentWebviewBinding.inflate(inflater,container,false)
            return binding!!.root
        }

        override fun onDestroyView() {
            super.onDestroyView()
            binding = null
        }
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Runs before loadUrl so the settings and clients below apply to the first load.
            setUpWebView()
            // Guards the index: with a list of three URLs, page 3 stays blank instead of throwing.
            if (CgConstants.MARGIN_MATRIX_URL.size > page)
            binding!!.webviewFundsTransfer.loadUrl(CgConstants.MARGIN_MATRIX_URL[page])
        }

        private fun setUpWebView() {
            binding!!.webviewFundsTransfer.settings.apply {
                loadWithOverviewMode = true
                javaScriptEnabled = true
                domStorageEnabled = true
                setSupportZoom(true)
                // Fetches from the network on every load rather than reusing cached copies.
                cacheMode = WebSettings.LOAD_NO_CACHE
            }

            binding!!.webviewFundsTransfer.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
            binding!!.webviewFundsTransfer.isVerticalScrollBarEnabled = true
            binding!!.webviewFundsTransfer.setLayerType(WebView.LAYER_TYPE_HARDWARE,null)
            binding!!.webviewFundsTransfer.webViewClient = object : WebViewClient() {
                // Once a page finishes loading, the web view is shown and the progress bar hidden.
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    try {
                        if (binding!!.webviewFundsTransfer != null) {
                            binding!!.webviewFundsTransfer.visibility = View.VISIBLE
                        }
                        if (binding!!.progressBar != null) {
                            binding!!.progressBar.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            binding!!.webviewFundsTransfer.webChromeClient = WebChromeClient()
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingSecond = FragmentMarginMatrixBinding.inflate(inflater,container,false)
        return bindingSecond!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingSecond = null
    }
    /**
     * Runs on every resume, so returning to this screen sets the toolbar, hamburger icon, logo,
     * search icon, bell icon and title again.
     */
    override fun onResume() {
        super.onResume()
        MainActivity.toolbar.visibility = View.VISIBLE
        MainActivity.imgHamburger.visibility = View.VISIBLE
        MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo)
        if(activity != null) {
            CgUtils.isDrawerOpen = true
            (activity as MainActivity).imgSearch.visibility = View.VISIBLE
            (activity as MainActivity).setBellIconVisibility(View.VISIBLE)
            MainActivity.mainTitleTextView.text = getString(R.string.str_margin_matrix)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception during setup is only printed, which leaves the pager without an adapter.
        try {
            val fragmentManager = childFragmentManager
            // Initialize the pager adapter
            matrixPledgeAdapter = MatrixPagerAdapter(fragmentManager)
            // Get the ViewPager and set its adapter
            bindingSecond!!.customViewPager.adapter = matrixPledgeAdapter
            bindingSecond!!.customViewPager.setPagingEnabled(false)
            // With four pages, a limit of 3 keeps every page alive once created, so switching tabs
            // does not rebuild pages or reload their web views.
            bindingSecond!!.customViewPager.offscreenPageLimit = 3

            // Connect tabLayout with viewPager
            val tabLayout: TabLayout = bindingSecond!!.tabLayout
            // Fills the tabs from the adapter's getPageTitle and keeps the selected tab and the
            // current page in step.
            tabLayout.setupWithViewPager(bindingSecond!!.customViewPager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
