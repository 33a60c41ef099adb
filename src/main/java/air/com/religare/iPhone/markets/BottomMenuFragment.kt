/*
 * Shows a bottom navigation bar whose six tabs open the watchlist, order book, portfolio, net
 * position, funds and mutual-fund screens. The view binding is created in onCreateView, used to
 * set visibility and click listeners in onViewCreated, and cleared in onDestroyView. Every tab
 * click goes through onClick. Most tabs swap content through MainActivity.switchContent, and each
 * click is then reported to EventTracking.
 */
package air.com.religare.iPhone.markets

import air.com.religare.iPhone.EventTracking
import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.manageFunds.upi.CgManageFundsFragment
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolioFragment
import air.com.religare.iPhone.cloudganga.watchlist.CgWatchlistParentFragment
import air.com.religare.iPhone.databinding.FragmentBottomMenuBinding
import air.com.religare.iPhone.reports.TradingFragment
import air.com.religare.iPhone.utils.CgConstants
import air.com.religare.iPhone.utils.CgUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class BottomMenuFragment : Fragment(), View.OnClickListener {
    /**
     * Holds a binding only between onCreateView and onDestroyView, and every !! access depends on
     * that window.
     */
    var binding: FragmentBottomMenuBinding? = null

    /**
     * Sends all six tabs to this fragment's onClick, so navigation is chosen there by view id.
     */
    private fun setUpClickListener() {
        binding!!.tvWatchlist.setOnClickListener(this)
        binding!!.tvOrders.setOnClickListener(this)
        binding!!.tvPortfolio.setOnClickListener(this)
        binding!!.tvPosition.setOnClickListener(this)
        binding!!.tvFunds.setOnClickListener(this)
        binding!!.tvMutualFunds.setOnClickListener(this)
    }

    /**
     * The context is cast to MainActivity, which assumes the fragment is hosted by that activity.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.tvWatchlist) {
            val fragment = CgWatchlistParentFragment()
            (context as MainActivity?)!!.switchContent(fragment, "CgMyWatchlistFragment", true)
        } else if (view.id == R.id.tvOrders) {
            // With no parent fragment, the Orders, Portfolio and Position tabs do nothing, while
            // Watchlist and Funds still navigate.
            if (parentFragment != null) {
                val pf = parentFragment
                // skip when the order book tab is already showing
                if (pf !is TradingFragment || pf.currentSelectedTab != TradingFragment.ORDER_BOOK) {
                    // For example, if the parent is a TradingFragment on NET_POSITION, tapping
                    // Orders passes the check and opens a new TradingFragment on ORDER_BOOK.
                    val fragment = TradingFragment.newInstance(TradingFragment.ORDER_BOOK, true)
                    (context as MainActivity?)!!.switchContent(fragment, "TradingFragment", true)
                }
            }
        } else if (view.id == R.id.tvPortfolio) {
            if (parentFragment != null) {
                val pf = parentFragment
                // Any parent other than CgPortfolioFragment, including a TradingFragment, opens a
                // new portfolio screen.
                if (pf !is CgPortfolioFragment) {
                    val fragment = CgPortfolioFragment()
                    (context as MainActivity?)!!.switchContent(fragment, "CgPortfolioFragment", true)
                }
            }
        } else if (view.id == R.id.tvPosition) {
            if (parentFragment != null) {
                val pf = parentFragment
                // skip when the net position tab is already showing
                if (pf !is TradingFragment || pf.currentSelectedTab != TradingFragment.NET_POSITION) {
                    val fragment = TradingFragment.newInstance(TradingFragment.NET_POSITION, true)
                    (context as MainActivity?)!!.switchContent(fragment, "TradingFragment", true)
                }
            }
        } else if (view.id == R.id.tvFunds) {
            val fragment = CgManageFundsFragment()
            (context as MainActivity?)!!.switchContent(fragment, "ManageFundsFragment", true)
        } else if (view.id == R.id.tvMutualFunds) {
            // Mutual funds open a web view at the dashboard menu code instead of replacing the
            // fragment content.
            CgUtils.openMFWebView(
                requireActivity(),
                CgConstants.MF_MENU_ID.DASHBOARD.code
            )
        }
        // Runs after the navigation branch for every click, using the tapped view's label as the
        // event name; any exception, including a failed TextView cast, is printed and not
        // rethrown.
        try {
            EventTracking.sendBottomNavigationClick(
                requireActivity(),
                (view as TextView).text.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the view to the container to the fragment framework.
        binding = FragmentBottomMenuBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not kept alive while the
        // fragment lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // Guest users get no bottom bar, because the whole card is removed from layout.
            if (CgUtils.isGuestLogin(activity)) {
                binding!!.bottomCardView.visibility = View.GONE
            } else {
                binding!!.bottomCardView.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Listeners are attached even when the bar is hidden.
        setUpClickListener()
    }
}
