/*
 * Shows a portfolio summary (market value, overall gain/loss and today's gain/loss) above a
 * container whose content is switched by tapping one of three tiles. On setup the market value tab
 * is loaded first and the tile listeners are wired. Each tap swaps the child fragment and shows
 * the arrow under the chosen tile. Other code pushes the figures in through setGainLossValues,
 * which formats them and colours the percentages by sign. Tab swaps call switchContent with
 * useActivity false, so they go through this fragment's child manager without a back stack.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.portfolio.overview

import air.com.religare.iPhone.EventTracking
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.portfolio.overview.CgSummary
import air.com.religare.iPhone.databinding.FragmentOverviewPortfolioBinding
import air.com.religare.iPhone.mvvm.presentation.viewmodel.NewPortfolioViewModel
import air.com.religare.iPhone.utils.CgUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass

@AndroidEntryPoint
class PortfolioOverviewFragment :
    Hilt_PortfolioOverviewFragment<FragmentOverviewPortfolioBinding, NewPortfolioViewModel>(),
    View.OnClickListener {
    /**
     * Passed as the tag on every tab swap, so whichever child is current always carries this same
     * tag.
     */
    val TAG: String = PortfolioOverviewFragment::class.java.simpleName
    override val viewModelClass: KClass<NewPortfolioViewModel> =
        NewPortfolioViewModel::class
    /**
     * Returns this fragment itself, so the base class is handed this fragment rather than the
     * activity as the store owner.
     */
    override val viewModelStoreOwner: ViewModelStoreOwner
        get() = this
    private fun setUpOnClickListener() {
        binding.layoutUnrealized.setOnClickListener(this)
        binding.layoutTodayGainLoss.setOnClickListener(this)
        binding.layoutMarketValue.setOnClickListener(this)
    }

    private fun switchTabFragment(fragment: Fragment?) {
        switchContent(fragment, TAG, false)
    }

    override val layoutResId: Int
        get() = R.layout.fragment_overview_portfolio

    override fun observeViewModel() {

    }

    /**
     * Each branch makes exactly one of the three arrows visible and hides the other two, so only
     * one tile looks selected.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_unrealized -> {
                // The flag is the only difference between the two gain/loss tabs: true here, false
                // for today's tile.
                switchTabFragment(PortfolioGainLossFragment.newInstance(true))
                binding.imgUpMkt.visibility = View.GONE
                binding.imgUpTodays.visibility = View.GONE
                binding.imgUpUnrealized.visibility = View.VISIBLE
                EventTracking.sendPortfolioOverviewTabEvent("Gain/Loss")
            }

            R.id.layout_today_gain_loss -> {
                switchTabFragment(PortfolioGainLossFragment.newInstance(false))
                binding.imgUpMkt.visibility = View.GONE
                binding.imgUpTodays.visibility = View.VISIBLE
                binding.imgUpUnrealized.visibility = View.GONE
                EventTracking.sendPortfolioOverviewTabEvent("Todays Gain/Loss")
            }

            R.id.layout_market_value -> {
                switchTabFragment(PortfolioMktValueFragment())
                binding.imgUpMkt.visibility = View.VISIBLE
                binding.imgUpTodays.visibility = View.GONE
                binding.imgUpUnrealized.visibility = View.GONE
            }
        }
    }

    fun setGainLossValues(
        marketValue: Double,
        unrealizedValue: Double,
        unrealizedPerc: Double,
        todaysUnrealizedValue: Double,
        todaysUnrealizedPerc: Double
    ) {
        // Market value gets no rupee prefix; the two amounts below get "₹" and the percentages a
        // trailing "%".
        binding.txtMarketValue.text = CgSummary.getFormattedValue(marketValue)
        binding.txtUnrealizedValue.text = "₹" + CgSummary.getFormattedValue(unrealizedValue)
        binding.txtUnrealizedPercValue.text = (CgSummary.getFormattedValue(
            unrealizedPerc
        ) + "%")
        binding.txtTodaysUnrealizedValue.text =
            "₹" + CgSummary.getFormattedValue(todaysUnrealizedValue)
        binding.txtTodaysUnrealizedPercValue.text =
            (CgSummary.getFormattedValue(todaysUnrealizedPerc) + "%")


        // Zero counts as a gain, so 0.0 shows green and -0.5 shows red; the overall percentage
        // below follows the same rule.
        if (todaysUnrealizedPerc >= 0) {
            binding.txtTodaysUnrealizedPercValue.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.app_green
                )
            )
        } else {
            binding.txtTodaysUnrealizedPercValue.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_port_red
                )
            )
        }

        if (unrealizedPerc >= 0) {
            binding.txtUnrealizedPercValue.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.app_green
                )
            )
        } else {
            binding.txtUnrealizedPercValue.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_port_red
                )
            )
        }

    }

    override fun setupViews() {
        // Loads the default tab before wiring listeners, so the container is filled even if no
        // tile is ever tapped.
        switchTabFragment(PortfolioMktValueFragment())
        setUpOnClickListener()
    }

    // Replaces the overview container through the activity (with back stack) or through this fragment's child manager.
    fun switchContent(fragment: Fragment?, tag: String?, useActivity: Boolean) {

        // Runs before every swap, so a keyboard opened by the outgoing child does not stay over
        // the new one.
        CgUtils.hiddenKeyboard(activity)

        try {
            if (useActivity) {
                val fragmentTransition = activity?.supportFragmentManager
                    ?.beginTransaction()
                    ?.setCustomAnimations(
                        R.anim.slide_in_from_left,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.slide_out_to_right
                    )

                // The back stack entry lets Back undo this replace, and commitAllowingStateLoss
                // lets it commit even after the activity has saved its state.
                fragmentTransition
                    ?.replace(R.id.frame_overview_container_portfolio, fragment!!, tag)
                    ?.addToBackStack(null)
                    ?.commitAllowingStateLoss()
            } else {
                // This path adds no back stack entry, so Back does not step through tabs; plain
                // commit() throws IllegalStateException after state is saved, and the catch below
                // absorbs it.
                childFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_in_from_left,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.slide_out_to_right
                    ).replace(R.id.frame_overview_container_portfolio, fragment!!, tag).commit()
            }
        } catch (e: Exception) {
            // Any failure is only printed, so the container keeps whatever child it showed before.
            e.printStackTrace()
        }
    }


}
