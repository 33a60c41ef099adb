/*
 * Shows the pullers or draggers list of an index for NSE or BSE, read from the Firebase path
 * GM-INDEX-PULLERS-DRAGGERS/<exchange>/<tab> ordered by ORD. onViewCreated wires the tabs and
 * exchange spinner, builds the wrapped expandable swipeable adapter and observes the view model's
 * index LiveData. Tab clicks, spinner picks and onResume all call checkFirebaseSizeAndBind, which
 * probes the path once and either re-points the adapter or shows the no-data text. The adapter
 * reports back through EquityContributionListener, with a count and then per-segment values that
 * are summed into the total labels. Index events from EventBus, received between onStart and
 * onStop, supply currentCV and the LTP.
 */
package air.com.religare.iPhone.markets.equity.puller

import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail
import air.com.religare.iPhone.cloudganga.market.postlogin.CgMarketExpandableSwipeableAdapter
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils
import air.com.religare.iPhone.databinding.FragmentEquityPullerBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.equity.viewmodel.MarketViewModel
import air.com.religare.iPhone.markets.equity.viewmodel.Status
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PullerDraggerFragment : BaseFragment<MarketViewModel>(),EquityContributionListener {

    /**
     * Set only in getViewModel; setObserver and the spinner listener read it, so they throw an
     * uninitialized-property error if getViewModel has not run first.
     */
    lateinit var equityViewModel: MarketViewModel

    /**
     * Non-null only between onCreateView and onDestroyView; onCancelled is the only place that
     * uses safe calls on it instead of !!.
     */
    var binding: FragmentEquityPullerBinding? = null
    var expandableSwipeableAdapter: CgMarketExpandableSwipeableAdapter? = null
    lateinit var mRecyclerViewExpandableItemManager: RecyclerViewExpandableItemManager
    lateinit var mRecyclerViewSwipeManager : RecyclerViewSwipeManager
    lateinit var mRecyclerViewTouchActionGuardManager: RecyclerViewTouchActionGuardManager
    private lateinit var spinnerExchAdapter: ArrayAdapter<String>

    /**
     * Key that index events must match; the spinner sets it to 26000 for position 0 (with NSE) and
     * to 19000 otherwise (with BSE).
     */
    var selectedExchTokenNo = "26000"
    var selectedExch = "NSE"
    /**
     * Either PULLERS or DRAGGERS; it is the Firebase child name for the list and decides which
     * count, map and sum the listener callbacks update.
     */
    var selectedTab = "PULLERS"

    private var mLayoutManager: RecyclerView.LayoutManager? = null
    private val TAG = PullerDraggerFragment::class.java.simpleName

    lateinit var wrappedAdapter: RecyclerView.Adapter<*>
    /**
     * Passed to the RecyclerViewExpandableItemManager constructor in initAdapter.
     */
    internal var eimSavedState: Parcelable? = null

    /**
     * Segment id to its latest contribution; a repeated id overwrites its entry, so the size
     * counts distinct segments.
     */
    var hashMapPullerContribution: HashMap<String, Float>? = null
    internal var sumOfPullerContribution = 0.0F
    /**
     * CV from the latest matching index event; the inactive tab's label shows currentCV minus the
     * active tab's sum, e.g. CV 50 and a pullers sum of 80 give -30 on the draggers label.
     */
    var currentCV = 0.0F
    var noOfPullers: Int = 0

    var hashMapDraggerContribution: HashMap<String, Float>? = null
    internal var sumOfDraggerContribution = 0.0F
    var noOfDragggers: Int = 0

    /**
     * Sets the selected state on both headers and both contribution labels so only the tapped tab
     * looks active, then re-probes Firebase for the new tab; the contribution maps are left as
     * they are.
     */
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.ll_puller -> {
                binding!!.llPuller.isSelected = true
                binding!!.llDraggers.isSelected = false
                binding!!.tvPullerContribution.isSelected = true
                binding!!.tvDraggerContribution.isSelected = false
                selectedTab = "PULLERS"
            }
            R.id.ll_draggers -> {
                binding!!.llPuller.isSelected = false
                binding!!.llDraggers.isSelected = true
                binding!!.tvPullerContribution.isSelected = false
                binding!!.tvDraggerContribution.isSelected = true
                selectedTab = "DRAGGERS"
            }
        }

        checkFirebaseSizeAndBind()
    }



    override fun getViewModel(): MarketViewModel {
        equityViewModel = ViewModelProvider(this)[MarketViewModel::class.java]
        return equityViewModel
    }

    /**
     * Stores the value in the map for whichever tab is selected at call time; any exception is
     * caught and printed, so a failure only skips the label update.
     */
    override fun onContributionValueChange(segmentId: String, value: Float) {
        try {
            CgUtils.showLog("onContributionValueChange",segmentId + " - Value "+value)

            if(selectedTab.equals("PULLERS")) {

                if (hashMapPullerContribution == null)
                    hashMapPullerContribution = HashMap()

                if (hashMapPullerContribution != null) {
                    hashMapPullerContribution!![segmentId] = value

                    // Labels change only once the map holds as many segments as the last count;
                    // e.g. with count 5, the first four values just fill the map, the fifth
                    // triggers a sum, and later updates to known ids keep size 5 and resum each
                    // time.
                    if (noOfPullers == hashMapPullerContribution!!.size) {

                        // Reset before summing because the sum is rebuilt from every stored value,
                        // not added to incrementally.
                        sumOfPullerContribution = 0f
                        for (e in hashMapPullerContribution!!.values) {
                            sumOfPullerContribution += e;
                        }

                        if (null != binding!!.tvPullerContribution)
                            binding!!.tvPullerContribution.setText("" + (getString(R.string.str_total_contributions) + "  " + CgScripDetail.getFormattedValue(1, sumOfPullerContribution)))
                        if (null != binding!!.tvDraggerContribution)
                            binding!!.tvDraggerContribution.setText("" + (getString(R.string.str_total_contributions) + "  " + CgScripDetail.getFormattedValue(1, (currentCV - sumOfPullerContribution))))

                    }
                }
            } else {
                if (hashMapDraggerContribution == null)
                    hashMapDraggerContribution = HashMap()

                if (hashMapDraggerContribution != null) {
                    hashMapDraggerContribution!![segmentId] = value

                    // Same rule as for pullers: nothing is shown until the map size equals
                    // noOfDragggers.
                    if (noOfDragggers == hashMapDraggerContribution!!.size) {

                        sumOfDraggerContribution = 0f
                        for (e in hashMapDraggerContribution!!.values) {
                            sumOfDraggerContribution += e;
                        }

                        if (null != binding!!.tvDraggerContribution)
                            binding!!.tvDraggerContribution.setText("" + (getString(R.string.str_total_contributions) + "  " + CgScripDetail.getFormattedValue(1, sumOfDraggerContribution)))
                        if (null != binding!!.tvPullerContribution)
                            binding!!.tvPullerContribution.setText("" + (getString(R.string.str_total_contributions) + "  " + CgScripDetail.getFormattedValue(1, (currentCV - sumOfDraggerContribution))))

                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEquityPullerBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Stores the count for the active tab and shows it in that tab's header; the value handler
     * compares map sizes against this count.
     */
    override fun onGetContributionCount(count: Int) {
        if (selectedTab.equals("PULLERS")) {
            noOfPullers = count
            if(null!=binding!!.tvPullerCount)
                binding!!.tvPullerCount.setText(""+(getString(R.string.str_index_pullers)+" ( "+count+" )"))
        }
        else
        {
            noOfDragggers = count
            if(null!=binding!!.tvDraggerCount)
                binding!!.tvDraggerCount.setText(""+getString(R.string.str_index_draggers)+" ( "+count+" )")
        }
    }

    /**
     * Delivered on the main thread and only while registered, which is from onStart to onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageTokenEvent: MessageTokenEvent.IndexDetailEvent) {
        val indexTokenMessage = messageTokenEvent.message
        // Only events keyed with selectedExchTokenNo update currentCV and the adapter's LTP, and
        // then the labels are refreshed from the last sums.
        if (indexTokenMessage.KEY.equals(selectedExchTokenNo)) {
            // Stored before refreshing the labels so the difference shown for the inactive tab
            // uses the new CV.
            currentCV= indexTokenMessage.CV

            if(null!=expandableSwipeableAdapter && null!=expandableSwipeableAdapter) {
                expandableSwipeableAdapter!!.setCurrentNiftyLTP(indexTokenMessage.LTP)
            }

            // Recomputes both labels from the last stored sums, so a CV change is shown even if no
            // contribution value has changed.
            if(selectedTab.equals("PULLERS")) {
                if (null != binding!!.tvPullerContribution)
                    binding!!.tvPullerContribution.setText("" + (getString(R.string.str_total_contributions) + "  " + CgScripDetail.getFormattedValue(1, sumOfPullerContribution)))
                if (null != binding!!.tvDraggerContribution)
                    binding!!.tvDraggerContribution.setText("" + (getString(R.string.str_total_contributions) + "  " + CgScripDetail.getFormattedValue(1, (currentCV - sumOfPullerContribution))))
            }
            else
            {
                if (null != binding!!.tvDraggerContribution)
                    binding!!.tvDraggerContribution.setText("" + (getString(R.string.str_total_contributions) + "  " + CgScripDetail.getFormattedValue(1, sumOfDraggerContribution)))
                if (null != binding!!.tvPullerContribution)
                    binding!!.tvPullerContribution.setText("" + (getString(R.string.str_total_contributions) + "  " + CgScripDetail.getFormattedValue(1, (currentCV - sumOfDraggerContribution))))

            }
        }
    }

    /**
     * Re-probes the current exchange and tab each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        checkFirebaseSizeAndBind()
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop.
        EventBus.getDefault().register(this);
    }

    /**
     * Bound to viewLifecycleOwner, so updates stop when the view is destroyed; only SUCCESS
     * results with non-null data change the spot label, other states leave its text unchanged.
     */
    private fun setObserver(){
        equityViewModel.indicesLD.observe(viewLifecycleOwner) { resource ->
            if (resource != null && resource.status == Status.SUCCESS) {
                val data = resource.data
                if (data != null) {
                    binding!!.tvSpotPrice.text = "SPOT RATE  "+ CgScrip.getFormattedValue(data.SID,data.LTP)
                }
            }
        }
    }
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // initComponents runs before initAdapter, and updateAdapter does nothing while the adapter
        // is still null.
        initComponents()
        initAdapter()
        setObserver()
    }

    /**
     * Hides both the list and the no-data text while the query is pending; limitToFirst(1) fetches
     * at most one child just to test whether the path has data. The single-value listener fires
     * once and does not follow later changes.
     */
    private fun checkFirebaseSizeAndBind() {
        binding!!.rvPullerDrager.visibility = View.GONE
        binding!!.tvNoData.visibility = View.GONE


        FirebaseUtils.getReligareDatabase(context).reference
            .child("GM-INDEX-PULLERS-DRAGGERS").child(selectedExch).child(selectedTab)
            .orderByChild("ORD").limitToFirst(1)
            .addListenerForSingleValueEvent(object : ValueEventListener {

                override fun onDataChange(dataSnapshot: DataSnapshot) {


                    try {

                        if (dataSnapshot.exists()) {
                            // The adapter is re-pointed at the current path before the list is
                            // made visible.
                            updateAdapter()
                            binding!!.rvPullerDrager.visibility = View.VISIBLE
                            binding!!.tvNoData.visibility = View.GONE
                        } else {
                            binding!!.rvPullerDrager.visibility = View.GONE
                            binding!!.tvNoData.visibility = View.VISIBLE
                        }


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // On a cancelled read the list stays hidden and only the no-data text is shown.
                override fun onCancelled(databaseError: DatabaseError) {
                    binding?.tvNoData?.visibility = View.VISIBLE


                }
            })
    }

    /**
     * Points the existing adapter at the current exchange and tab path plus the scrips feed, then
     * forces a full rebind; if the adapter has not been built yet, nothing happens.
     */
    internal fun updateAdapter(){

        if(null!=expandableSwipeableAdapter){

            if(null!=expandableSwipeableAdapter)
                expandableSwipeableAdapter?.update(mRecyclerViewExpandableItemManager,
                    FirebaseUtils.getReligareDatabase(context).reference
                        .child("GM-INDEX-PULLERS-DRAGGERS").child(selectedExch).child(selectedTab)
                        .orderByChild("ORD"),
                    FirebaseUtils.getScripsDatabase(activity).reference
                        .child("CG-SCRIPS").child("FEED")
                    ,"PULLER_DRAGGER"
                )

            expandableSwipeableAdapter?.notifyDataSetChanged()
        }

    }

    /**
     * The expandable manager wraps the base adapter first and the swipe manager wraps that result;
     * the outermost wrapper is the one set on the RecyclerView.
     */
    private fun initAdapter() {
        mLayoutManager = LinearLayoutManager(activity)
        mRecyclerViewExpandableItemManager = RecyclerViewExpandableItemManager(eimSavedState)
        mRecyclerViewTouchActionGuardManager = RecyclerViewTouchActionGuardManager()
        mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true)
        mRecyclerViewTouchActionGuardManager.setEnabled(true)
        // Built with the path for the initial exchange and tab and with this fragment as the
        // listener that receives counts and contribution values.
        expandableSwipeableAdapter = CgMarketExpandableSwipeableAdapter(
            activity,
            mRecyclerViewExpandableItemManager,
            FirebaseUtils.getReligareDatabase(context).reference
                .child("GM-INDEX-PULLERS-DRAGGERS").child(selectedExch).child(selectedTab)
                .orderByChild("ORD"),
            FirebaseUtils.getScripsDatabase(activity).reference
                .child("CG-SCRIPS").child("FEED")
            ,"PULLER_DRAGGER",this,true,
            "PULLERS DRAGGERS")
        mRecyclerViewSwipeManager = RecyclerViewSwipeManager()
        wrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(expandableSwipeableAdapter!!)
        wrappedAdapter = mRecyclerViewSwipeManager.createWrappedAdapter(wrappedAdapter)      // wrap for swiping

        // Disable the change animation in order to make turning back animation of swiped item works properly.
        val animator: SimpleItemAnimator = SwipeDismissItemAnimator()
        animator.supportsChangeAnimations = false

        binding!!.rvPullerDrager.addItemDecoration(SimpleDividerItemDecoration(activity))

        binding!!.rvPullerDrager.layoutManager = mLayoutManager
        binding!!.rvPullerDrager.adapter = wrappedAdapter
        binding!!.rvPullerDrager.itemAnimator = animator
        binding!!.rvPullerDrager.setHasFixedSize(false)
        // Attached in this order: touch guard, then swipe, then expandable manager.
        mRecyclerViewTouchActionGuardManager.attachRecyclerView(binding!!.rvPullerDrager)
        mRecyclerViewSwipeManager.attachRecyclerView(binding!!.rvPullerDrager)
        mRecyclerViewExpandableItemManager.attachRecyclerView(binding!!.rvPullerDrager)

        // After 2000 ms scrolls to the top, but only if the view and adapter still exist at that
        // time.
        binding!!.rvPullerDrager.postDelayed({
            if (null != binding && null != expandableSwipeableAdapter) {
                binding!!.rvPullerDrager.scrollToPosition(0)
            }
        }, 2000)

    }

    private fun initComponents()
    {
        binding!!.llPuller.setOnClickListener(clickListener)
        binding!!.llDraggers.setOnClickListener(clickListener)

        // Starts on the pullers tab to match the default selectedTab.
        binding!!.llPuller.isSelected = true
        binding!!.llDraggers.isSelected = false
        binding!!.tvPullerContribution.isSelected = true
        binding!!.tvDraggerContribution.isSelected = false

        // Position 0 is NIFTY and position 1 is SENSEX; onItemSelected turns the position into the
        // exchange and token.
        spinnerExchAdapter =
            ArrayAdapter(
                requireActivity(),
                android.R.layout.simple_spinner_item,
                listOf("NIFTY", "SENSEX")
            )
        spinnerExchAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding!!.spinnerExchType.adapter = spinnerExchAdapter
        binding!!.spinnerExchType?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(adapterView: AdapterView<*>) {

            }

            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {

                selectedExch = if (position==0)"NSE" else "BSE"
                // Both maps are cleared so segment ids from the old exchange are not summed with
                // the new ones; the counts and sums stay until new callbacks replace them.
                hashMapPullerContribution?.clear()
                hashMapDraggerContribution?.clear()
                checkFirebaseSizeAndBind()

                selectedExchTokenNo = if (position==0)"26000" else "19000"
                // The new token is sent to the view model and the result reaches the spot label
                // through indicesLD in setObserver.
                equityViewModel.getIndexUpdates(selectedExchTokenNo)
            }
        }
    }

}
