/*
 * Screen that asks MarketViewModel for market snapshots and lists them in reverse of the order
 * received. A spinner shows until the result arrives, and an error text shows when the result is
 * empty. equityViewModel is set only in getViewModel, so that must have run before onViewCreated
 * uses it. The binding lives from onCreateView to onDestroyView. onResume sets up the shared
 * MainActivity toolbar and drawer, and onStop posts an EventBus event.
 */
package air.com.religare.iPhone.markets.equity.overview.snapshot

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentMarketSnapshotBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.data.firebase.MarketSnapshot
import air.com.religare.iPhone.markets.equity.viewmodel.MarketViewModel
import air.com.religare.iPhone.markets.equity.viewmodel.Status
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus

class MarketSnapshotFragment : BaseFragment<MarketViewModel>() {
    var binding: FragmentMarketSnapshotBinding? = null
    /**
     * Reading this before getViewModel has run throws UninitializedPropertyAccessException.
     */
    lateinit var equityViewModel: MarketViewModel
    lateinit var snapshotAdapter: MarketSnapshotAdapter
    /**
     * The adapter's initial, empty list. Later results reach the adapter through updateList
     * instead.
     */
    private val indicesList: MutableList<MarketSnapshot> = ArrayList()
    override fun getViewModel(): MarketViewModel {
        // ViewModelProvider(this) scopes the model to this fragment, so it is not shared with the
        // activity or sibling fragments.
        equityViewModel = ViewModelProvider(this).get(MarketViewModel::class.java)
        return equityViewModel
    }

    private fun initAdapter() {
        binding!!.rvMarketSnapshot.addItemDecoration(
            SimpleDividerItemDecoration(
                activity
            )
        )
        snapshotAdapter = MarketSnapshotAdapter(indicesList)
        binding!!.rvMarketSnapshot.adapter = snapshotAdapter

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMarketSnapshotBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view tree. Any binding!! after this
        // point throws.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Throws if the host is not a MainActivity or the fragment is detached.
        val mainActivity: MainActivity? = activity as MainActivity?
        mainActivity!!.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        val view: ImageView = MainActivity.imgHamburger
        view.visibility = View.INVISIBLE

        MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button)
        CgUtils.isDrawerOpen = false
        MainActivity.mainTitleTextView.text =
            resources.getString(R.string.str_market_commnetry)
    }

    override fun onStop() {
        super.onStop()
        // Posted on every stop, including when the app goes to the background, not only on back
        // navigation.
        EventBus.getDefault().post(MessageTokenEvent.MarketBackPressEvent())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        binding!!.progressSnapshot.visibility = View.VISIBLE
        binding!!.rvMarketSnapshot.visibility = View.GONE
        equityViewModel.getMarketSnapshots()
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and binding is
        // null.
        equityViewModel.mrktSnapshotLD.observe(viewLifecycleOwner, {
            // Hidden for every result. On a non-success status the list stays hidden and the error
            // text is left as it was.
            binding!!.progressSnapshot.visibility = View.GONE
            if (it != null && it.status == Status.SUCCESS) {
                val list: MutableList<MarketSnapshot>? = it.data as MutableList<MarketSnapshot>?
                if (list != null && list.isNotEmpty()) {
                    binding!!.rvMarketSnapshot.visibility = View.VISIBLE
                    binding!!.tvSnapshotError.visibility = View.GONE
                    // asReversed is a reversed view over the same list, so received [A, B, C] is
                    // shown as C, B, A.
                    snapshotAdapter.updateList(list.asReversed())

                } else {
                    binding!!.rvMarketSnapshot.visibility = View.GONE
                    binding!!.tvSnapshotError.visibility = View.VISIBLE
                }
            }

        })
    }
}
