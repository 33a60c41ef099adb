/*
 * Runs the pre-login onboarding pager: a ViewPager of walkthrough pages with a row of dot
 * indicators, next and skip buttons, and login, guest and open-account actions. onViewCreated
 * wires the clicks, builds the dots and only then attaches the adapter and its page listener. On
 * each page change that listener recolours the dots and swaps the intro and final layouts. A
 * LAST_PAGE argument from getInstance makes the pager open on its final page, and the same bundle
 * is forwarded to the login and guest fragments. The casts assume the host is
 * CgPreLoginMarketActivity.
 */
package air.com.religare.iPhone.cloudganga.guestLogin

import air.com.religare.iPhone.EventTracking
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.login.CgLoginFragment
import air.com.religare.iPhone.cloudganga.market.prelogin.CgPreLoginMarketActivity
import air.com.religare.iPhone.databinding.FragmentWalkThroughBinding
import air.com.religare.iPhone.utils.CgUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

class WalkThroughFragment : Fragment(), View.OnClickListener {

    lateinit var pagerIndicator: LinearLayout
    /**
     * Sets the number of dots and the last-page index. It is assumed to equal the adapter's page
     * count, so page totalPageCount - 1 (3) is treated as the final page.
     */
    var totalPageCount = 4
    /**
     * Holds one dot per page, indexed by page position; createIndicatorIcon fills it and the page
     * listener reads it.
     */
    private lateinit var mDots: Array<TextView?>
    lateinit var viewPager: ViewPager
    /**
     * Valid only between onCreateView and onDestroyView; the !! uses in the click and page
     * callbacks rely on the view still existing.
     */
    var binding: FragmentWalkThroughBinding? = null

    companion object {

        @JvmStatic
        fun getInstance(isLastPage: Boolean): WalkThroughFragment {
            val bundle = Bundle()
            bundle.putBoolean(LAST_PAGE, isLastPage)
            val walkThroughFragment = WalkThroughFragment()
            walkThroughFragment.arguments = bundle
            return walkThroughFragment
        }

        val TAG = WalkThroughFragment::class.java.simpleName
        val LAST_PAGE: String = "LAST_PAGE"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWalkThroughBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
    }

    /**
     * Hides the host toolbar on every resume, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        (activity as CgPreLoginMarketActivity).toolbar.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagerIndicator = view.findViewById(R.id.layout_indicators)
        viewPager = view.findViewById(R.id.view_pager)

        binding!!.btnOne.setOnClickListener(this)

        binding!!.btnTwo.setOnClickListener(this)

        binding!!.btnLogin.setOnClickListener(this)

        binding!!.btnGuest.setOnClickListener(this)

        binding!!.ivBanner.setOnClickListener(this)

        // The dots must exist before the adapter is attached, because the page listener indexes
        // mDots and the lateinit array throws if it is read while unset.
        createIndicatorIcon(totalPageCount)

        attachPagerAdapterToViewPager();

    }

    private fun attachPagerAdapterToViewPager() {
        // requireArguments throws when the fragment has no arguments; the bundle is handed to the
        // adapter unchanged.
        viewPager?.adapter = WalkThroughPagerAdapter(requireActivity(), requireArguments())

        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Colours the dot at the selected position green and all the others grey. On the final
            // page it then shows llFinal and hides the intro block and the dots; any other page
            // reverses this.
            override fun onPageSelected(position: Int) {
                var i = 0
                while (i < totalPageCount) {
                    if (position == i) {
                        if (mDots[i] != null) {
                            mDots[i]?.setTextColor(
                                ContextCompat.getColor(
                                    context!!,
                                    R.color.app_green
                                )
                            )
                        }
                    } else {
                        if (mDots[i] != null) {
                            mDots[i]?.setTextColor(
                                ContextCompat.getColor(
                                    context!!,
                                    R.color.color_graph_fill
                                )
                            )
                        }
                    }
                    i++
                }

                if (position == totalPageCount - 1) {
                    binding!!.llFinal.visibility = View.VISIBLE
                    binding!!.rlIntro.visibility = View.GONE
                    pagerIndicator?.visibility = View.GONE
                } else {
                    binding!!.llFinal.visibility = View.GONE
                    binding!!.rlIntro.visibility = View.VISIBLE
                    pagerIndicator?.visibility = View.VISIBLE

                }
            }
        })

        viewPager?.let {
            if (arguments != null
                    && requireArguments().getBoolean(LAST_PAGE)
            ) {
                // getCount is one past the last index. ViewPager clamps it, so with 4 pages this
                // lands on page 3.
                it.setCurrentItem(it.getAdapter()!!.getCount())
            }
        }
    }

    private fun createIndicatorIcon(totalPageCount: Int) {
        // Without a context no dots are built and mDots stays uninitialised.
        if (context == null) return
        mDots = arrayOfNulls(this.totalPageCount)
        var i = 0
        while (i < totalPageCount) {
            mDots[i] = TextView(context)
            mDots[i]?.setLayoutParams(ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))
            // Each dot is a large "." character whose colour marks the current page.
            mDots[i]?.setTextSize(70f)
            mDots[i]?.setText(".")
            mDots[i]?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_graph_fill
                )
            )
            pagerIndicator?.addView(mDots[i])
            i++
        }
        // With LAST_PAGE set, no dot is highlighted here; otherwise the first dot starts green to
        // match page 0.
        if (arguments != null && requireArguments().getBoolean(LAST_PAGE)) {
            if (mDots.get(totalPageCount-1) != null) {
                mDots.get(totalPageCount-1)?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_graph_fill
                    )
                )
            }
        } else {
            if (mDots.get(0) != null) {
                mDots.get(0)?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.app_green
                    )
                )
            }
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.btn_one -> {
                    // Advances one page; a target past the end leaves the pager on its last page.
                    viewPager.currentItem = viewPager.currentItem + 1
                    (activity as CgPreLoginMarketActivity).appBarLayout.setExpanded(false)
                }
                R.id.btn_two -> {
                    // Jumps to the final page, where the page listener shows llFinal, and expands
                    // the app bar.
                    viewPager.setCurrentItem(totalPageCount - 1)
                    (activity as CgPreLoginMarketActivity).appBarLayout.setExpanded(true)
                }
                R.id.btn_login -> {
                    callLoginPage()
                    EventTracking.sendLoginScreen(requireActivity(), "ON BOARDING")
                }
                R.id.btn_guest -> {
                    val guestLoginFragment = GuestLoginFragment.getInstance()
                    // Passes this fragment's own bundle, including LAST_PAGE, to the guest login
                    // screen.
                    guestLoginFragment.arguments = requireArguments()
                    (context as CgPreLoginMarketActivity).switchContent(
                        guestLoginFragment,
                        "GuestLoginFragment",
                        true
                    )
                    EventTracking.sendSignUpAsGuestClick(requireActivity(), "ON BOARDING")
                }

                R.id.ivBanner -> {
                    // Any exception from building the URL, opening the tab or tracking is printed
                    // and swallowed, so the tap has no visible effect.
                    try {
                        CgUtils.openChromeCustomTab(
                            context,
                            CgUtils.getOpenAccountURLPreLogin("OnboardingPageButton", requireActivity())
                        )
                        EventTracking.sendOpenAccountOnboardingClick(requireActivity(), "ON BOARDING")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Forwards the walkthrough arguments to CgLoginFragment when present, then swaps it in through
     * the host activity.
     */
    private fun callLoginPage() {
        val cgLoginFragment: Fragment = CgLoginFragment()

        if (arguments != null) {
            cgLoginFragment.arguments = arguments
        }
        (activity as CgPreLoginMarketActivity).switchContent(cgLoginFragment, "CgLoginFragment", false)
    }
}
