/*
 * Builds a derivatives market screen by placing child fragments into containers of one scrolling
 * layout: index, trending, option chain, put-call ratio, premium/discount, FII/DII and news. It
 * builds them all when the view is created and again on each pull-to-refresh. The view binding
 * exists only between onCreateView and onDestroyView, and the listener code dereferences it with
 * `!!`. While started, the fragment listens on the default EventBus and turns a
 * DerivativeScripClickEvent into a quote screen opened through MainActivity. Segment helpers read
 * the allowed exchange list from preferences, and a snackbar helper reports a refused segment.
 */
package air.com.religare.iPhone.markets.derivatives

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentDerivativeBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.derivatives.fiidii.FiiDiiDervFragment
import air.com.religare.iPhone.markets.derivatives.fiidii.FiiDiiDetailsFragment
import air.com.religare.iPhone.markets.hrv.HrvListFragment
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.GetQuoteParentFragment
import air.com.religare.iPhone.utils.CgUtils

import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DerivativeFragment : BaseFragment<DerivativeViewModel>() {
    /**
     * Serves as the log tag and as the tag passed with the FII/DII detail fragment to
     * MainActivity.
     */
    var TAG = DerivativeFragment::class.java.simpleName

    /**
     * Set in onViewCreated. While it is null, getSegmentAllowedList finds no stored value and
     * falls back to the default exchanges.
     */
    var sharedPreferences: SharedPreferences? = null
    /**
     * Built on the first call to showSegmentErrorSnackBar and reused by later calls, so text and
     * colours are fixed after the first build.
     */
    var mSnackBar: Snackbar? = null

    lateinit var derivativeViewModel: DerivativeViewModel
    /**
     * Null means not loaded yet. isSegmentAllowed loads it on first use and keeps it for the
     * fragment's lifetime.
     */
    var allowedSegmentList: MutableList<Int>? = null

    override fun getViewModel(): DerivativeViewModel {
        // ViewModelProvider(this) scopes the model to this fragment, so repeated calls return the
        // same instance and only reassign the field.
        derivativeViewModel = ViewModelProvider(this)[DerivativeViewModel::class.java]
        return derivativeViewModel
    }

    private fun getSegmentAllowedList() {
        allowedSegmentList = ArrayList()
        // Splits on a literal '$'; the regex escapes it because a bare $ is the end anchor. For
        // example, "1$2$13" becomes ["1","2","13"]. With no stored value,
        // CgUtils.DEFAULT_EXCHANGES is split the same way.
        val allowedListString = if (sharedPreferences?.getString(
                "LoginExchangeAllow",
                null
            ) != null
        ) sharedPreferences!!.getString(
            "LoginExchangeAllow", null
        )?.split("\\$".toRegex())!!
            .toTypedArray() else CgUtils.DEFAULT_EXCHANGES.split("\\$".toRegex())
            .toTypedArray()
        for (segmentId in allowedListString) {
            // toInt throws on any non-numeric piece. That includes the empty piece left by a
            // trailing '$', which Kotlin's split keeps.
            allowedSegmentList?.add(segmentId.toInt())
        }
    }

    private fun isSegmentAllowed(segmentId: Int): Boolean {
        // The list loads once, so a later change to the preference is not seen until the field is
        // null again.
        if (allowedSegmentList == null)
            getSegmentAllowedList()

        return allowedSegmentList!!.contains(segmentId)
    }

    private fun loadFragmentsData() {

        // Each helper uses replace on its own container, so a second call, as on refresh, swaps in
        // a fresh child instead of stacking duplicates.
        setUpIndexFragment()

        setUpTrendingNow()
        setUpOptionFragment()
        setUpPutCallFragment()
        setUpPremiumDiscount()
        setUpFiiDiiFragment()
        setNewsListFragment()
    }


    var binding: FragmentDerivativeBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching to the container, because the fragment framework
        // attaches the returned root.
        binding = FragmentDerivativeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after destruction. Any later `binding!!` access,
        // such as a scroll or click callback, would throw.
        binding = null
    }

    /**
     * Delivered on the main thread, because callGetQuote replaces screen content through
     * MainActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(derivativeScrip: MessageTokenEvent.DerivativeScripClickEvent) {
        CgUtils.showLog(TAG, "")
        callGetQuote(derivativeScrip.segToken, derivativeScrip.scripName)
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means scrip clicks are handled only
        // while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before any segment check, which reads the allowed list from these
        // preferences.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
        // The children are loaded before the listeners are set. Both need the binding created in
        // onCreateView.
        loadFragmentsData()
        setClickListeners()
    }


    private var swipeRefreshOnRefresh = SwipeRefreshLayout.OnRefreshListener {

        // The spinner is hidden at once and the children are rebuilt. The delayed post hides it
        // again after 3000 ms, only if the fragment still has an activity.
        if (binding!!.swipeRefreshOverview != null) binding!!.swipeRefreshOverview.isRefreshing = false

        loadFragmentsData()

        // The no-argument Handler uses the current thread's looper, which here is the main thread
        // that ran the refresh callback.
        Handler().postDelayed({
            if (activity != null) {

                binding?.swipeRefreshOverview?.isRefreshing = false
            }
        }, 3000)

    }

    private fun setClickListeners() {

        // The shared clickListener is attached only to this view. Its when-branch matches
        // R.id.iv_fii_dii.
        binding!!.ivFiiDii.setOnClickListener(clickListener);

        binding!!.swipeRefreshOverview.setColorSchemeResources(R.color.app_green, R.color.app_green, R.color.app_green)
        binding!!.swipeRefreshOverview.setOnRefreshListener(swipeRefreshOnRefresh)


        // Tapping the button scrolls the content smoothly back to the top. The button starts
        // hidden until the user scrolls.
        binding!!.floatingButton.setOnClickListener { _: View? -> binding!!.nestedScrollView.smoothScrollTo(0, 0) }
        binding!!.floatingButton.setVisibility(View.GONE);
        binding!!.floatingButton.setImageResource(R.drawable.sort_up_button_on);
        // Show the scroll-to-top button while scrolling down, hide it again at the top
        binding!!.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (scrollY > oldScrollY) {
                // Any downward move shows the button. Moving up leaves it visible until the offset
                // reaches exactly 0.
                binding!!.floatingButton.visibility = View.VISIBLE
            }

            if (scrollY == 0) {
                CgUtils.showLog(TAG, "TOP SCROLL")
                binding!!.floatingButton.visibility = View.GONE
            }
            // The bottom is reached when the offset equals the child's height minus the viewport
            // height, for example 2400 − 1800 = 600. This branch only logs.
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                CgUtils.showLog(TAG, "BOTTOM SCROLL")

            }
        }

    }

    private fun setNewsListFragment() {

        val fragment: Fragment = HrvListFragment()
        var bundle = Bundle()
        bundle.putString("from", "MARKET_DERIVATIVES")
        // Both arguments are read by HrvListFragment. "from" names this screen as the caller.
        bundle.putInt("hrvListType", 5)

        fragment.arguments = bundle
        val fm = childFragmentManager
        val fragmentTransaction = fm.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_news_container, fragment).commit()

    }


    private fun setUpFiiDiiFragment() {

        val fragment: Fragment = FiiDiiDervFragment()
        var bundle = Bundle()
        // The same isLimitCount flag is passed to the trending, option chain, put-call and
        // premium/discount children.
        bundle.putBoolean("isLimitCount", true)
        fragment.arguments = bundle
        val fm = childFragmentManager
        val fragmentTransaction = fm.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_fii_dii, fragment).commit()
    }

    private fun setUpIndexFragment() {
        // Unlike its siblings, the index child gets no arguments.
        val fragment: Fragment = DerivativeIndexFragment()
        val fm = childFragmentManager
        val fragmentTransaction = fm.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_index_container, fragment).commit()
    }

    private fun setUpOptionFragment() {
        val fragment: Fragment = OptionChainFragment()
        val bundle = Bundle()
        bundle.putBoolean("isLimitCount", true)
        fragment.setArguments(bundle)
        val fm = childFragmentManager
        val fragmentTransaction = fm.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_option_chain, fragment).commit()

    }

    private fun setUpPremiumDiscount() {
        val fragment: Fragment = PremiumDiscountFragment()
        val bundle = Bundle()
        bundle.putBoolean("isLimitCount", true)
        fragment.setArguments(bundle)
        val fm = childFragmentManager
        val fragmentTransaction = fm.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_prem_disc, fragment).commit()

    }


    private fun setUpPutCallFragment() {
        val fragment: Fragment = PutCallRatioFragment()
        val bundle = Bundle()
        bundle.putBoolean("isLimitCount", true)
        fragment.setArguments(bundle)
        val fm = childFragmentManager
        val fragmentTransaction = fm.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_pull_call_ratio, fragment).commit()

    }

    private fun setUpTrendingNow() {
        val fragment: Fragment = DerivativeTrendingFragment()
        val bundle = Bundle()
        bundle.putBoolean("isLimitCount", true)
        fragment.setArguments(bundle)
        val fm = childFragmentManager
        val fragmentTransaction = fm.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_trending_container, fragment).commit()
    }

    private fun showSegmentErrorSnackBar() {
        // Guest users get the open-account sheet instead of the segment error.
        if (CgUtils.isGuestLogin(activity)) {
            CgUtils.showOpenAccountBottomDialogFragment(childFragmentManager, "Derivatives")
        } else {
            if (mSnackBar == null) {
                // The snackbar is anchored to the activity's content root, and its background is
                // set to app_green below.
                mSnackBar = Snackbar.make(
                    requireActivity().findViewById(android.R.id.content),
                    resources.getString(R.string.str_segment_not_allowed),
                    Snackbar.LENGTH_SHORT
                ).setActionTextColor(Color.WHITE)
                if (mSnackBar != null) {
                    val psnackBarView = mSnackBar!!.view
                    psnackBarView?.setBackgroundColor(requireActivity().resources.getColor(R.color.app_green))
                }
            }
            if (mSnackBar != null) {
                mSnackBar!!.show()
            }
        }
    }

    fun callGetQuote(segToken: String?, scripName: String?) {
        // segToken has the form "segment-token". For example, "2-35001" gives segment "2" and
        // token "35001". Without a '-', reading index 1 throws.
        if (segToken == null) return
        val arrayListResult = segToken.split("-")
        val segmentId = arrayListResult[0]
        val getToken = arrayListResult[1]

        // Navigation happens only when both parts are digit strings; otherwise the call does
        // nothing.
        if (TextUtils.isDigitsOnly(segmentId) && TextUtils.isDigitsOnly(getToken)) {
            val extras = Bundle()
            extras.putString(CgUtils.SEGMENT_ID, segmentId)
            extras.putString(CgUtils.TOKEN_NO, getToken)
            extras.putString("SCRIP_NAME", scripName)
            extras.putString("from", "MARKET DERIVATIVE")
            // This global flag is set before the quote screen is created, so that screen can read
            // it.
            CgUtils.isNavigationPlaceOrderCall = true
            val getQuoteParentFragment = GetQuoteParentFragment.newInstance(extras)
            // The host activity is assumed to be MainActivity. The cast fails if the fragment is
            // detached or hosted elsewhere.
            val activity = activity
            (activity as MainActivity).handleMarketSwitchContent(getQuoteParentFragment, "", true)
        }
    }

    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.iv_fii_dii -> {
                val fiiDiiDetailFragment: Fragment = FiiDiiDetailsFragment()
                val bundle = Bundle()
                // Opens the FII/DII detail screen with tab index 1 preselected.
                bundle.putInt("tabSelected", 1)
                fiiDiiDetailFragment.arguments = bundle
                (context as MainActivity).handleMarketSwitchContent(fiiDiiDetailFragment, TAG, true)
            }
        }
    }


}
