/*
 * Shows the market indices of one exchange in a list and opens a detail screen for a tapped index
 * only when Firebase reports detail data for it. onViewCreated wires the exchange radio group and
 * the adapter, sends a first request through the MarketViewModel, then observes indexDetailListLD;
 * each request shows the progress bar and hides both the list and the error text until the
 * observer answers. Changing the radio selection updates selectedExchange and repeats the request.
 * A tap reaches onIndexClicked, which checks the item's IC value and then makes a one-time
 * Firebase read before navigating.
 */
package air.com.religare.iPhone.markets.index

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.login.CgIndices
import air.com.religare.iPhone.cloudganga.market.prelogin.CgIndexClickInterface
import air.com.religare.iPhone.databinding.FragmentIndexItemListBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.equity.viewmodel.MarketViewModel
import air.com.religare.iPhone.markets.equity.viewmodel.Status
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

/**
 * This class represents Indices List item fragment
 */
class IndexDetailListFragment : BaseFragment<MarketViewModel>(), CgIndexClickInterface {

    /**
     * Passed to MainActivity.handleMarketSwitchContent together with the detail fragment.
     */
    var TAG = IndexDetailListFragment::class.java.simpleName
    /**
     * Assigned only in getViewModel; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var equityViewModel: MarketViewModel
    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! outside that window
     * throws.
     */
    var binding: FragmentIndexItemListBinding? = null
    lateinit var indexListItemAdapter: IndexListItemAdapter
    /**
     * Starts empty and is replaced by each successful result; initAdapter hands the current value
     * to a new adapter.
     */
    private var indicesList: List<CgIndices> = ArrayList()
    /**
     * Defaults to "1", the NSE code used below; as a fragment field it survives a recreated view,
     * which then reloads the last chosen exchange.
     */
    var selectedExchange = "1"

    override fun getViewModel(): MarketViewModel {
        // ViewModelProvider(this) scopes the model to this fragment, so repeated calls return the
        // same instance.
        equityViewModel = ViewModelProvider(this).get(MarketViewModel::class.java)
        return equityViewModel
    }

    override fun onDataReceived(indices: CgIndices?) {}

    /*
     * to check if index has gainer loser info available for detail view or not based on key
     * Indices present in CG-INDICES -> TOPX with token id as key and more than two children will be shown in detail view
     * Others will be shown with respective snackbar message
     */
    private fun checkIfGainerLoserAvailable(tokenNo: String, indexName: String, sid: Int) {
        // Reads the node CG-INDICES/TOPX/<tokenNo>.
        val myRef = FirebaseDatabase.getInstance().reference.child("CG-INDICES")
                .child("TOPX").child(tokenNo)
        // The listener fires once and is not kept registered.
        myRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                try {
                    // A node with 3 children opens the detail screen; a node with 2 children, or a
                    // missing node, shows the snackbar.
                    if (dataSnapshot.exists() && dataSnapshot.childrenCount > 2) {
                        // A null context makes the cast below throw, and getString throws when the
                        // fragment is detached; the catch below absorbs both.
                        val fragment = IndexDetailFragment.newInstance(indexName, tokenNo, sid)
                        (context as MainActivity?)!!.handleMarketSwitchContent(fragment, TAG, true)
                    } else {
                        CgUtils.showSnackBar(activity, getString(R.string.string_no_index_detail))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // A cancelled or denied read shows its message in a snackbar instead of navigating.
            override fun onCancelled(databaseError: DatabaseError) {
                try {
                    CgUtils.showSnackBar(activity, databaseError.message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /*
     *to show indices list acoording to exchange id 1 : NSE 3 : BSE
     */
    private fun getExchangeIndexItems(exchId: String) {
        // The spinner stays visible until the observer in onViewCreated receives the result.
        binding!!.progressIndex.visibility = View.VISIBLE
        binding!!.tvIndexError.visibility = View.GONE
        binding!!.rvIndexList.visibility = View.GONE
        equityViewModel.getEquityIndexList(exchId)
    }

    private fun initAdapter() {
        // A decoration is added each time the view is created, on that view's fresh RecyclerView.
        binding!!.rvIndexList.addItemDecoration(SimpleDividerItemDecoration(activity))
        indexListItemAdapter = IndexListItemAdapter(indicesList, this)
        binding!!.rvIndexList.adapter = indexListItemAdapter
    }


    /**
     * for change listner for NSE , BSE exchange radio button selection
     */
    private fun intRadioButton() {
        // An unknown checked id keeps the current exchange but still reloads its list.
        binding!!.radioGrpExchange.setOnCheckedChangeListener { _, checkedId ->
            selectedExchange = if (checkedId == R.id.radioNSE) {
                "1"
            } else if (checkedId == R.id.radioBSE) {
                "3"
            } else {
                selectedExchange
            }
            getExchangeIndexItems(selectedExchange)
        }
    }

    /**
     * An IC of 0 skips the Firebase read and shows the no-detail snackbar at once; position is not
     * used.
     */
    override fun onIndexClicked(position: Int, sid: Int, tokenNo: String, name: String, ic: Int) {
        if (ic != 0)
            checkIfGainerLoserAvailable(tokenNo, name, sid)
        else
            CgUtils.showSnackBar(activity, getString(R.string.string_no_index_detail))
    }

    override fun onIndexLongClicked() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view is not referenced after this point.
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // Posted on every stop, whether the fragment is leaving or only going to the background.
        EventBus.getDefault().post(MessageTokenEvent.MarketBackPressEvent())
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume so the toolbar returns to the indices title after another
        // screen has changed it.
        setUpToolBarTitle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentIndexItemListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener must exist before the observer sets isChecked, since a change of the
        // checked button goes through it and requests that exchange again.
        intRadioButton()
        initAdapter()
        getExchangeIndexItems(selectedExchange)

        // Bound to viewLifecycleOwner, so results stop arriving once the view, and with it the
        // binding, is gone.
        equityViewModel.indexDetailListLD.observe(viewLifecycleOwner, Observer {
            binding!!.progressIndex.visibility = View.GONE
            // With the spinner hidden, a result without data shows the error text.
            if (it == null || it.data == null) {
                binding!!.tvIndexError.visibility = View.VISIBLE
                return@Observer
            }
            // Only SUCCESS updates the list; any other status leaves the spinner hidden and list
            // and error text unchanged.
            when (it.status) {
                Status.SUCCESS -> {
                    if (selectedExchange == "1") {
                        binding!!.radioNSE.isChecked = true
                    } else {
                        binding!!.radioBSE.isChecked = true
                    }
                    // The new list goes both to this field and, when not empty, to the adapter.
                    indicesList = it.data
                    if (indicesList.isNotEmpty()) {
                        binding!!.rvIndexList.visibility = View.VISIBLE
                        binding!!.tvIndexError.visibility = View.GONE
                        indexListItemAdapter.updateList(indicesList)
                    } else {
                        binding!!.rvIndexList.visibility = View.GONE
                        binding!!.tvIndexError.visibility = View.VISIBLE
                    }
                }
                else -> {
                }
            }

        })
    }

    /**
     * changing toolbar title for indices
     */
    private fun setUpToolBarTitle() {
        (activity as MainActivity?)!!.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // Changes the static toolbar views of MainActivity: the hamburger is hidden and the back
        // icon takes its place.
        MainActivity.imgHamburger.visibility = View.INVISIBLE
        MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button)
        CgUtils.isDrawerOpen = false
        MainActivity.mainTitleTextView.text = getString(R.string.str_indices)
    }
}
