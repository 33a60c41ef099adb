/*
 * Hosts a tabbed IPO screen whose pages are web views. onCreate reads the stored user name, the
 * session id and a dormant flag. onViewCreated joins these into a query string and passes it to
 * IPOPagerAdapter. It then titles the tabs from a string array and selects the page mapped from
 * the tabPosition argument. onCreate must run before onViewCreated because the query uses its
 * fields. The binding is valid only between onCreateView and onDestroyView.
 */
package air.com.religare.iPhone.markets.ipo

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentIpoBinding
import air.com.religare.iPhone.utils.CgConstants
import air.com.religare.iPhone.utils.CgUtils
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.google.android.material.tabs.TabLayoutMediator

class IPOFragment : Fragment() {

    private val TAG = IPOFragment::class.java.simpleName
    private lateinit var ipoPagerAdapter: IPOPagerAdapter
    internal lateinit var sharedPreferences: SharedPreferences
    var clientId: String = ""
    var sessionID: String = ""
    var isDormantAccount = false

    var tabPosition: Int = 0

    var binding: FragmentIpoBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        // True only when these two constants are equal; the result is sent as the dormant query
        // value.
        isDormantAccount = CgConstants.Dormant == CgConstants.CMC_ACCOUNT_CSTATUS
        // A missing key yields an empty string, so the query is still built, with an empty user_id
        // or session_id.
        clientId = sharedPreferences.getString("uname", "")!!
        sessionID = sharedPreferences.getString("sessionId", "")!!

        // Without arguments, for example when the fragment is not created through newInstance,
        // tabPosition stays 0 and the else-free branch opens page 1.
        arguments?.let {
            tabPosition = it.getInt("tabPosition", 0)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentIpoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not retained; any later binding!! access throws.
        binding = null
    }


    override fun onResume() {
        super.onResume()

        if (activity != null) {
            CgUtils.isDrawerOpen = true
            MainActivity.imgHamburger.visibility = View.VISIBLE
            MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo)
            MainActivity.mainTitleTextView.setText(activity?.resources?.getText(R.string.nav_IPO))
            (activity as MainActivity?)?.imgSearch?.visibility = View.VISIBLE
            (activity as MainActivity?)?.setBellIconVisibility(View.VISIBLE)
        }
    }

    companion object {
        fun newInstance(position : Int): IPOFragment {
            val fragment = IPOFragment()
            val args = Bundle()
            args.putInt("tabPosition", position)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // For example, clientId "AB1", session "s9" and not dormant give
        // user_id=AB1&session_id=s9&dormant=false.
        var ipoData = "user_id=" + clientId + "&session_id=" + sessionID + "&dormant=" + isDormantAccount

        ipoPagerAdapter = IPOPagerAdapter(this, ipoData)
        binding!!.ncdViewPager?.adapter = ipoPagerAdapter
        // Swiping is disabled, so pages change only through tab taps or setCurrentItem.
        binding!!.ncdViewPager?.isUserInputEnabled = false
        // The array needs at least five entries, one per adapter page, or the mediator's lookup by
        // position throws.
        val tablist = resources.getStringArray(R.array.array_ipo_tabs)
        val tabList = tablist.toList()

        TabLayoutMediator(binding!!.tabLayout, binding!!.ncdViewPager) { tab, position ->
            tab.text = tabList[position]
        }.attach()
        // 0 is TabLayout's scrollable mode, so tabs keep their natural width and scroll
        // horizontally.
        binding!!.tabLayout.tabMode = 0

        // Maps the requested tab position to the pager page to open
        val val_tab_position =
            when(tabPosition){
                (0).toInt() -> {
                    // Traced through the adapter, tabPosition 0 opens page 1 (CURRENT_IPO).
                    // Positions 1 and 0 swap, as do 2 and 3, and 4 stays 4. Any other value falls
                    // back to page 1.
                    1
                }

                (1).toInt() -> {
                    0
                }
                (2).toInt() -> {
                    3
                }
                (3).toInt() -> {
                    2
                }
                (4).toInt() -> {
                    4
                }
                else -> {
                    1
                }
        }


        // Posting defers the selection until the queued layout of the newly attached adapter and
        // mediator has run.
        binding!!.ncdViewPager.post(Runnable {
            binding!!.ncdViewPager?.setCurrentItem(val_tab_position)
        })
    }
}
