/*
 * Shows one market news or event item in full. onCreate picks the toolbar title from the
 * hrvListType argument. onViewCreated copies the date, title and HTML body from the same arguments
 * into the NewsBinding. onResume then puts the shared MainActivity toolbar into back-button mode
 * with that title. The binding exists only between onCreateView and onDestroyView, so argument
 * binding has to run after inflation, and onStop posts MarketBackPressEvent on the default
 * EventBus each time the fragment stops.
 */
package air.com.religare.iPhone.markets.hrv

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.NewsBinding
import air.com.religare.iPhone.markets.MarketUtils
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.utils.CgUtils

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import org.greenrobot.eventbus.EventBus

class HrvDetailedItemFragment : Fragment() {

    /**
     * Non-null only from onCreateView to onDestroyView; every binding!! access relies on being
     * called inside that window.
     */
    var binding: NewsBinding? = null
    /**
     * Stays empty when the fragment has no arguments, so the toolbar then shows a blank title.
     */
    private var toolBarTitle: String = ""

    private fun getBundleArguments() {
        if (arguments != null) {
            // The events' rows put the date as a Long, the news rows (corporate results among
            // them, list type 0) as a String.
            if (requireArguments().get("date") is Long) {
                binding!!.longDate = requireArguments().getLong("date")
            } else {
                binding!!.strDate = requireArguments().getString("date")
            }
            binding!!.title.text = requireArguments().getString("title", "")
            // A missing "text" key yields an empty string, so the body is empty rather than a
            // crash; tags in the text are rendered, not shown literally.
            binding!!.news.text = Html.fromHtml(requireArguments().getString("text", ""))
        }
    }

    /**
     * This function will set toolbar title to activity
     */
    private fun setToolbarTitle() {
        (activity as MainActivity).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // These are static views on MainActivity, so the hamburger and back-arrow change persists
        // until another screen resets them.
        MainActivity.imgHamburger.visibility = View.INVISIBLE
        MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button)
        // Kept in step with the drawer just being locked closed.
        CgUtils.isDrawerOpen = false
        MainActivity.mainTitleTextView.text = toolBarTitle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A missing key gives -1 and falls to the else branch, as does type 1; e.g. type 3
            // gives the hot pursuit title, while -1 maps the "toolbar_text" argument through
            // MarketUtils.getNewsSourceTitle.
            when (requireArguments().getInt("hrvListType", -1)) {
                0 -> toolBarTitle = requireActivity().resources.getString(R.string.str_corporate_result)
                2 -> toolBarTitle = requireActivity().resources.getString(R.string.str_news)
                3 -> toolBarTitle = requireActivity().resources.getString(R.string.str_hot_pursuit)
                4 -> toolBarTitle = getString(R.string.str_global_news)
                5 -> toolBarTitle = requireActivity().resources.getString(R.string.str_highlight)
                6 -> toolBarTitle = getString(R.string.news)
                else -> {
                    val toolBarText = requireArguments().getString("toolbar_text", "")
                    toolBarTitle = MarketUtils.getNewsSourceTitle(toolBarText)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = NewsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title and back button come back after another screen has
        // changed the toolbar.
        setToolbarTitle()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().post(MessageTokenEvent.MarketBackPressEvent())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBundleArguments()
    }
}
