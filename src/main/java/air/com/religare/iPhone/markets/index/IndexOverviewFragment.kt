/*
 * Shows one market index as three parts: a line chart of its intraday closes, a list of top
 * gainers and losers, and open, close, high and low labels. onViewCreated builds the list and sets
 * up the chart, then starts a one-time Firebase read. chartValueEventListener loads that snapshot
 * into graphPoints and calls drawGraph, or displayDataNotAvailable when there are too few points.
 * After drawGraph has run, sticky EventBus IndexDetailEvents add a new point or replace the last
 * one for the same minute, move the prev-close limit line and widen the axis range. graphPoints,
 * set1, lineData, graphDrawn, prevClose and lastMinuteValue are shared by these paths. The
 * EventBus registration and the chart listener follow onStart, onPause, onStop and onDestroy.
 */
package air.com.religare.iPhone.markets.index

import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.chart.ChartUtils
import air.com.religare.iPhone.cloudganga.chart.GraphData
import air.com.religare.iPhone.cloudganga.login.CgIndices
import air.com.religare.iPhone.cloudganga.market.postlogin.CgMarketExpandableSwipeableAdapter
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils
import air.com.religare.iPhone.databinding.FragmentIndexOverviewBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.equity.viewmodel.MarketViewModel
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Listens for chart value selection and view clicks; both routes end in onClick, which opens the
 * full chart screen for this index.
 */
class IndexOverviewFragment : BaseFragment<MarketViewModel>(), OnChartValueSelectedListener,
    View.OnClickListener {
    private val TAG = IndexOverviewFragment::class.java.simpleName
    /**
     * Segment id read from the arguments; used to format the prev-close label and sent on to the
     * chart screen.
     */
    internal var SID: Int = 0
    internal var indexName: String? = ""
    /**
     * Used as the Firebase child key for the chart and the gainers/losers query, and parsed with
     * toInt to compare against each event's TN.
     */
    internal var indexToken: String = "0"
    private var mLayoutManager: RecyclerView.LayoutManager? = null
    lateinit var mRecyclerViewTouchActionGuardManager: RecyclerViewTouchActionGuardManager
    lateinit var mRecyclerViewSwipeManager: RecyclerViewSwipeManager
    lateinit var mRecyclerViewExpandableItemManager: RecyclerViewExpandableItemManager
    lateinit var wrappedAdapter: RecyclerView.Adapter<*>
    lateinit var marketViewModel: MarketViewModel
    var expandableSwipeableAdapter: CgMarketExpandableSwipeableAdapter? = null
    internal var eimSavedState: Parcelable? = null
    var binding: FragmentIndexOverviewBinding? = null
    /**
     * Zero means not yet known; it is taken once from the first event that carries LTT and is only
     * sent to the chart screen when non-zero.
     */
    internal var LTT: Long = 0
    /**
     * Zero means no reference value: setYAxisMinMaxValue then pads only the series range, and
     * addPrevCloseLimitLine draws nothing.
     */
    internal var prevClose = 0f
    /**
     * Becomes true only at the end of drawGraph, and getChartData sets it back to false; live
     * events append points only while it is true, and onResume refetches while it is false.
     */
    internal var graphDrawn = false
    /**
     * Taken from each event's CV; its sign picks the green or the red line and fill colors the
     * next time drawGraph runs.
     */
    internal var indexChangeValue = 0f
    /**
     * Each chart entry's x is an index into this list, and the x-axis formatter uses that index to
     * read back the point's time for the label.
     */
    internal var graphPoints: MutableList<GraphData> = ArrayList()
    var set1: LineDataSet? = null
    internal var lineData: LineData? = null
    var chartRef: DatabaseReference? = null
    /**
     * -1 until the first live update after a draw; after that it holds the Calendar.MINUTE of the
     * last stored point, so updates in the same minute replace that point.
     */
    internal var lastMinuteValue = -1
    /**
     * Set after the first event starts a chart fetch; onClick clears it so that the first event
     * after returning from the chart screen fetches again.
     */
    internal var isFirstTimeGraphLoading: Boolean = false
    /**
     * Attached only with addListenerForSingleValueEvent, so each getChartData call delivers at
     * most one snapshot here.
     */
    private var chartValueEventListener: ValueEventListener = object : ValueEventListener {

        override fun onDataChange(dataSnapshot: DataSnapshot) {

            // A snapshot that arrives while the fragment is not resumed is dropped before any view
            // is touched.
            if (!this@IndexOverviewFragment.isResumed) {
                return
            }

            if (dataSnapshot.exists()) {
                binding!!.indexChartProgressBar.visibility = View.GONE
                binding!!.layoutGraph.visibility = View.VISIBLE
                // clear chart if any data already exist
                if (binding!!.indexChart.data != null)
                    binding!!.indexChart.clear()
                // The point list, the data set and the line data are all emptied, so a reload
                // rebuilds the series from scratch instead of adding to old entries.
                if (graphPoints.size > 0)
                    graphPoints.clear()
                if (set1 != null && set1!!.entryCount > 0)
                    set1!!.clear()
                if (lineData != null && lineData!!.entryCount > 0) {
                    lineData?.clearValues()
                }
                for (childDataSnapshot in dataSnapshot.children) {
                    // Only all-digit keys count as points, and the key itself becomes
                    // exchangeTime; a point with no "C" child gets closePrice 0, which drawGraph
                    // leaves out.
                    if (TextUtils.isDigitsOnly(childDataSnapshot.key)) {
                        val cgChartDataPoint = GraphData()
                        cgChartDataPoint.closePrice =
                            ((if (childDataSnapshot.child("C").value != null)
                                childDataSnapshot.child("C").value!!.toString() else "0").toDouble())
                        cgChartDataPoint.exchangeTime =
                            childDataSnapshot.key!!.toLong()
                        graphPoints.add(cgChartDataPoint)
                    }
                }
                // Guarded so that repeated snapshots do not keep setting the same listener.
                if (!binding!!.layoutGraph.hasOnClickListeners())
                    binding!!.layoutGraph.setOnClickListener(this@IndexOverviewFragment)
                // At least three points are needed: with two or fewer, the not-enough-data text is
                // shown instead of a line.
                if (graphPoints.size > 2) {
                    CgUtils.showLog(TAG, "Graph Data Received Drawing Graph")
                    drawGraph()
                } else {
                    displayDataNotAvailable()
                }
            } else {
                displayDataNotAvailable()
            }
        }

        override fun onCancelled(databaseError: DatabaseError) {

        }
    }

    companion object {
        /**
         * onCreate reads the arguments back under the same three CgUtils keys.
         */
        fun newInstance(
            indexName: String,
            indexToken: String,
            segmentId: Int
        ): IndexOverviewFragment {
            val fragment = IndexOverviewFragment()
            val args = Bundle()
            args.putInt(CgUtils.SEGMENT_ID, segmentId)
            args.putString(CgUtils.INDEX_NAME, indexName)
            args.putString(CgUtils.INDEX_TOKEN, indexToken)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The ViewModel is scoped to this fragment and also kept in marketViewModel.
     */
    override fun getViewModel(): MarketViewModel {
        marketViewModel = ViewModelProvider(this).get(MarketViewModel::class.java)
        return marketViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // A missing argument leaves an empty name or token and segment 0.
            indexName = args.getString(CgUtils.INDEX_NAME,"")
            indexToken = args.getString(CgUtils.INDEX_TOKEN,"")
            SID = args.getInt(CgUtils.SEGMENT_ID,0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentIndexOverviewBinding.inflate(inflater, container, false)
        return binding!!.root
    }



    /**
     * The chart is set up before the asynchronous chart read starts, so its fetching text is
     * already in place when the snapshot or the first event arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTopGainLoseExpandableSwipeableRecyclerviewAdapter(indexToken)
        // setup chart
        setUpChart()
        getChartData(indexToken)
    }

    /**
     * Builds the gainers/losers list. Rows come from CG-INDICES/TOPX/<token> ordered by ORD, with
     * scrip data from the CG-SCRIPS/FEED reference, and the list is driven by the advrecyclerview
     * expandable and swipe managers.
     */
    private fun setTopGainLoseExpandableSwipeableRecyclerviewAdapter(indexToken: String) {

        FirebaseCrashlytics.getInstance()
            .log("inside setTopGainLoseExpandableSwipeableRecyclerviewAdapter of $TAG")

        mLayoutManager = LinearLayoutManager(activity)
        // Expansion state is restored from eimSavedState when one is present.
        mRecyclerViewExpandableItemManager = RecyclerViewExpandableItemManager(eimSavedState)
        // touch guard manager  (this class is required to suppress scrolling while swipe-dismiss  animation is running)
        mRecyclerViewTouchActionGuardManager = RecyclerViewTouchActionGuardManager()
        mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true)
        mRecyclerViewTouchActionGuardManager.isEnabled = true
        mRecyclerViewSwipeManager = RecyclerViewSwipeManager()

        val mDatabaseRefEquityGainers: Query
        //CG - INDICES / TOPX / In - 69 / ORD
        mDatabaseRefEquityGainers = FirebaseDatabase.getInstance().reference.child("CG-INDICES")
            .child("TOPX").child(indexToken).orderByChild("ORD")

        val mDatabaseRefEquity: DatabaseReference =
            FirebaseUtils.getScripsDatabase(activity).reference.child("CG-SCRIPS").child("FEED")
        expandableSwipeableAdapter = CgMarketExpandableSwipeableAdapter(
            activity,
            mRecyclerViewExpandableItemManager, mDatabaseRefEquityGainers,
            mDatabaseRefEquity, "", false, "INDEX OVERVIEW"
        )

        wrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(
            expandableSwipeableAdapter!!
        ) // wrap for expanding
        // The adapter is wrapped by the expandable manager first and then by the swipe manager;
        // the RecyclerView receives the outer, swipe-wrapped adapter.
        wrappedAdapter = mRecyclerViewSwipeManager.createWrappedAdapter(wrappedAdapter)

        val animator: SimpleItemAnimator = SwipeDismissItemAnimator()
        // Change animations are switched off on the swipe-dismiss animator.
        animator.supportsChangeAnimations = false

        binding!!.rvGainerLoser.addItemDecoration(SimpleDividerItemDecoration(activity))
        binding!!.rvGainerLoser.layoutManager = mLayoutManager
        binding!!.rvGainerLoser.adapter = wrappedAdapter  // requires *wrapped* wrappedAdapter
        binding!!.rvGainerLoser.itemAnimator = animator
        binding!!.rvGainerLoser.setHasFixedSize(false)

        mRecyclerViewTouchActionGuardManager.attachRecyclerView(binding!!.rvGainerLoser)
        mRecyclerViewSwipeManager.attachRecyclerView(binding!!.rvGainerLoser)
        mRecyclerViewExpandableItemManager.attachRecyclerView(binding!!.rvGainerLoser)
    }

    /**
     * Because the subscription is sticky, the last posted IndexDetailEvent arrives as soon as
     * onStart registers. MAIN delivery lets the handler update views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onIndexDataEvent(messageTokenEvent: MessageTokenEvent.IndexDetailEvent) {
        val data: CgIndices = messageTokenEvent.message
        // Events for other indices are ignored; the token string is compared as an Int with
        // data.TN.
        if (indexToken.toInt() != data.TN)
            return

        // Events with SID 20 are skipped completely, so they neither update the labels nor add
        // chart points.
        if (data.SID != 20) {
            if (isAdded || isVisible || userVisibleHint) {
                indexChangeValue = data.CV
                // When data.PC changes, the limit line and the axis range are rebuilt, but only if
                // a drawn series with entries already exists.
                if (prevClose != data.PC) {
                    prevClose = data.PC
                    if (binding!!.indexChart != null) {
                        if (set1 != null) {
                            if (set1!!.entryCount > 0) {
                                CgUtils.showLog(TAG, "Resetting prevclose limit line and y axis min max")
                                addPrevCloseLimitLine(binding!!.indexChart.axisRight)
                                setYAxisMinMaxValue(binding!!.indexChart.axisRight, set1!!)
                                binding!!.indexChart.invalidate()
                                binding!!.indexChart.animateX(1000)
                            }
                        }
                    }
                }

                //call graph data only the fragment is visible
                if (!isFirstTimeGraphLoading) {
                    //call graph api for first time
                    getChartData(indexToken)
                    isFirstTimeGraphLoading = true
                }

                setIndexHighLowData(data)
                // LTT is set only once, from the first event where it is non-null.
                if (LTT == 0L && data.LTT != null)
                    LTT = ChartUtils.getLongForLTT(data.LTT!!)

                val graphData = GraphData()
                // LTP is converted to Double through its string form.
                graphData.closePrice = data.LTP.toString().toDouble()
                graphData.exchangeTime = ChartUtils.getLongForLTT(data.LUT)

                // Live points are handled only after drawGraph has run on a non-empty list; before
                // that, an event only updates the labels and prevClose.
                if (graphDrawn && graphPoints.size > 0) {
                    val cal1 = Calendar.getInstance()
                    val cal2 = Calendar.getInstance()
                    cal1.timeInMillis = graphPoints[graphPoints.size - 1].exchangeTime
                    cal2.timeInMillis = graphData.exchangeTime

                    // If the update falls on a different day of the year than the last stored
                    // point, the whole chart is fetched again and this update is dropped.
                    // graphDrawn stays false until the new draw, so later events wait for it.
                    if (cal1[Calendar.DAY_OF_YEAR] != cal2[Calendar.DAY_OF_YEAR]) {
                        CgUtils.showLog(TAG,"Calling getChartData from onDataReceived to display today's chart")
                        getChartData(indexToken)
                        return
                    }

                    // case received same update for the same minute then replace last point else add point to dataset
                    if (lastMinuteValue == -1) {
                        // reset time
                        cal2.timeInMillis = graphPoints[graphPoints.size - 1].exchangeTime
                        lastMinuteValue = cal2[Calendar.MINUTE]
                    }
                    cal2.timeInMillis = graphData.exchangeTime
                    if (lastMinuteValue == cal2[Calendar.MINUTE]) {
                        // The last point is removed from both graphPoints and set1 so the two stay
                        // the same length. Example: at 10:15:40 after a stored 10:15 point, the
                        // 10:15 point is replaced; at 10:16:05 a new point is added.
                        graphPoints.removeAt(graphPoints.size - 1)
                        if (set1 != null) {
                            if (set1!!.entryCount > 0)
                                set1!!.removeLast()
                        }
                    }
                    // add entry to graph array list
                    graphPoints.add(graphData)
                    lastMinuteValue = cal2[Calendar.MINUTE]

                    if (binding!!.indexChart != null) {
                        // adjust y axis ranges
                        if (binding!!.indexChart.axisRight.axisMinimum > graphData.closePrice) binding!!.indexChart.axisRight.axisMinimum =
                            graphData.closePrice.toFloat()
                        if (binding!!.indexChart.axisRight.axisMaximum < graphData.closePrice) binding!!.indexChart.axisRight.axisMaximum =
                            graphData.closePrice.toFloat()

                        if (lineData != null && set1 != null) {
                            // The new entry's x is set1's count after any removeLast. Example:
                            // with 50 entries, a same-minute update removes one and re-adds at x
                            // 49, while a new minute adds at x 50.
                            lineData!!.addEntry(
                                Entry(
                                    set1!!.entryCount.toFloat(),
                                    graphData.closePrice.toFloat()
                                ), 0
                            )
                            lineData!!.notifyDataChanged()
                            // let the chart know it's data has changed
                            binding!!.indexChart.notifyDataSetChanged()
                            // Scrolls the view to the newest entry.
                            binding!!.indexChart.moveViewToX(lineData!!.entryCount.toFloat())
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes any earlier listener from the previous reference before pointing chartRef at
     * CG-CHART/INDICES/<token>. A null token does nothing.
     */
    private fun getChartData(token: String?) {
        if (token == null)
            return
        try {
            if (chartRef != null) {
                if (chartRef != null)
                    chartRef!!.removeEventListener(chartValueEventListener)
            }
            // Cleared before the read so that live events stop appending until the new snapshot is
            // drawn.
            graphDrawn = false
            chartRef = FirebaseDatabase.getInstance().reference.child("CG-CHART")
                .child("INDICES").child(token)
            chartRef?.addListenerForSingleValueEvent(chartValueEventListener)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Sets the O/C/H/L captions and a chart with touch, drag and zoom turned off. The chart shows
     * the fetching text until data is set or cleared, and its click and selection listeners both
     * route to this fragment.
     */
    private fun setUpChart() {

        binding!!.txtOpenValue.txtType.text = getString(R.string.str_o)
        binding!!.txtPrevValue.txtType.text = getString(R.string.str_c)
        binding!!.txtDayHighValue.txtType.text = getString(R.string.str_h)
        binding!!.txtDayLowValue.txtType.text = getString(R.string.str_l)


        binding!!.indexChart.setNoDataText(requireActivity().resources.getString(R.string.str_fetching_data))
        binding!!.indexChart.setNoDataTextColor(requireActivity().resources.getColor(R.color.app_green))
        binding!!.indexChart.setBackgroundColor(Color.WHITE)
        binding!!.indexChart.description.isEnabled = false
        // disable touch gestures
        binding!!.indexChart.setTouchEnabled(false)
        // disable scaling and dragging
        binding!!.indexChart.isDragEnabled = false
        binding!!.indexChart.setPinchZoom(false)
        binding!!.indexChart.isScaleXEnabled = false
        binding!!.indexChart.isScaleYEnabled = false
        binding!!.indexChart.setOnChartValueSelectedListener(this)
        binding!!.indexChart.setOnClickListener(this)
        binding!!.indexChart.extraLeftOffset = 24f
    }

    /**
     * Pads the axis by 10% of the series range and pulls in prevClose when it lies outside.
     * Example with yMin 100 and yMax 110 (range 10): no prevClose gives 99..111; prevClose 115
     * gives 99..116; prevClose 95 gives 93..111, using 20% below.
     */
    private fun setYAxisMinMaxValue(axisRight: YAxis, set1: LineDataSet) {
        if (prevClose == 0f) {
            axisRight.axisMaximum = set1.yMax + (set1.yMax - set1.yMin) * 0.1f
            axisRight.axisMinimum = set1.yMin - (set1.yMax - set1.yMin) * 0.1f
        } else {
            if (prevClose > set1.yMax) {
                axisRight.axisMaximum =
                    prevClose + (set1.yMax - set1.yMin) * 0.1f
                axisRight.axisMinimum = set1.yMin - (set1.yMax - set1.yMin) * 0.1f
            } else if (prevClose < set1.yMin) {
                axisRight.axisMaximum = set1.yMax + (set1.yMax - set1.yMin) * 0.1f
                axisRight.axisMinimum =
                    prevClose - (set1.yMax - set1.yMin) * 0.2f
            } else {
                axisRight.axisMaximum = set1.yMax + (set1.yMax - set1.yMin) * 0.1f
                axisRight.axisMinimum = set1.yMin - (set1.yMax - set1.yMin) * 0.1f
            }
        }
    }

    /**
     * Clears the points and the chart under the not-enough-data text; graphDrawn is left false, so
     * the next onResume fetches again.
     */
    internal fun displayDataNotAvailable() {
        binding!!.indexChartProgressBar.visibility = View.GONE
        binding!!.layoutGraph.visibility = View.VISIBLE
        graphPoints.clear()
        if (binding!!.indexChart != null) {
            binding!!.indexChart.setNoDataText(resources.getString(R.string.str_not_enough_data_index))
            binding!!.indexChart.clear()
        }
    }


    /**
     * Builds the line from graphPoints. It configures a bottom x axis with 5 forced labels, and a
     * right y axis with no padding and no left axis, then sets the data and marks graphDrawn.
     */
    internal fun drawGraph() { // setup graph data and draw
        val xAxis = binding!!.indexChart.xAxis
        xAxis.axisLineWidth = 0f
        xAxis.axisLineColor = Color.TRANSPARENT
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.isGranularityEnabled = true
        xAxis.granularity = 1f
        xAxis.setLabelCount(5, true)
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // x values outside graphPoints get an empty label; any other x is truncated to an
                // index and shown as that point's time.
                return if (graphPoints.size > 0 && value < graphPoints.size && value >= 0) {
                    val cgGraphDataPoint: GraphData = graphPoints[value.toInt()]
                    ChartUtils.getTime(cgGraphDataPoint.exchangeTime)
                } else ""
            }
        }

        val rightAxis = binding!!.indexChart.axisRight

        rightAxis.axisLineWidth = 0f
        rightAxis.axisLineColor = Color.TRANSPARENT
        rightAxis.spaceTop = 0f
        rightAxis.spaceBottom = 0f
        rightAxis.isGranularityEnabled = true
        rightAxis.granularity = 1f
        rightAxis.setLabelCount(5, true)

        binding!!.indexChart.legend.isEnabled = false
        binding!!.indexChart.setDrawBorders(false)

        rightAxis.setDrawLimitLinesBehindData(false)
        binding!!.indexChart.axisLeft.isEnabled = false

        // setup graph data and draw
        val entries: MutableList<Entry> = ArrayList()
        for (i in 0 until graphPoints.size) {
            val graphData: GraphData = graphPoints[i]
            // Points with a zero close are left out, but the remaining entries keep their list
            // index as x, so x stays an index into graphPoints.
            if (graphData.closePrice != 0.0) {
                val closePrice = graphData.closePrice.toFloat()
                val entry = Entry(i.toFloat(), closePrice)
                entries.add(entry)
            }
        }

        // Entries are sorted by x in ascending order.
        entries.sortWith { e1, e2 -> if (e1.x < e2.x) -1 else 1 }
        set1 = LineDataSet(entries, "linedata")
        // A zero or positive change uses the green colors; a negative change uses the red ones.
        if (indexChangeValue >= 0) {
            if (requireActivity().resources != null) {
                set1?.color = resources.getColor(R.color.app_green)
                set1?.fillColor = resources.getColor(R.color.color_graph_fill)
            }
        } else {
            if (requireActivity().resources != null) {
                set1?.color = resources.getColor(R.color.net_pos_real_unreal_value)
                set1?.fillColor = resources.getColor(R.color.color_graph_fill_red)
            }
        }
        set1?.lineWidth = 2f
        set1?.setDrawFilled(true)
        set1?.valueTextSize = 10f
        set1?.mode = LineDataSet.Mode.LINEAR
        set1?.axisDependency = YAxis.AxisDependency.RIGHT
        set1?.setDrawCircleHole(false)
        set1?.setDrawCircles(false)
        set1?.setDrawValues(false)

        // add prev close limit line
        addPrevCloseLimitLine(rightAxis)
        // setup min max value
        setYAxisMinMaxValue(rightAxis, set1!!)
        rightAxis.setDrawGridLines(false)
        binding!!.indexChart.xAxis.setDrawGridLines(false)
        lineData = LineData(set1!!)

        binding!!.indexChart.data = lineData
        binding!!.indexChart.extraTopOffset = 5f
        binding!!.indexChart.extraBottomOffset = 5f
        // The visible x range is capped at set1's largest x.
        binding!!.indexChart.setVisibleXRangeMaximum(set1!!.xMax)
        binding!!.indexChart.invalidate()
        binding!!.indexChart.animateX(1000)
        // From here on, onIndexDataEvent may add or replace live points.
        graphDrawn = true
    }


    /**
     * Keeps a single dashed line at prevClose by removing existing limit lines first. The label is
     * the uppercased str_prev text plus the formatted value. It sits above the line when the whole
     * series is at or above prevClose, and below it otherwise.
     */
    private fun addPrevCloseLimitLine(axisRight: YAxis) {
        if (prevClose != 0f) {
            if (axisRight.limitLines != null) {
                axisRight.removeAllLimitLines()
            }
            val llPrevClose = LimitLine(prevClose)
            var label = resources.getString(R.string.str_prev)
            label = label.uppercase(Locale.getDefault())
            label = "$label ${CgScrip.getFormattedValue(SID, prevClose)}"
            llPrevClose.label = label
            if (set1!!.yMin >= prevClose)
                llPrevClose.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
            else
                llPrevClose.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
            llPrevClose.enableDashedLine(10f, 5f, 0f)
            llPrevClose.lineColor = resources.getColor(R.color.prev_close_limit_line_color)
            axisRight.addLimitLine(llPrevClose)
        }
    }

    override fun onValueSelected(e: Entry?, highlight: Highlight?) {
        // A selected chart value is turned into a click on layoutGraph, which runs onClick.
        binding!!.layoutGraph.performClick()
    }

    override fun onNothingSelected() {
    }

    /**
     * Only a view with the layoutGraph id opens the chart screen, sending the token, prevClose,
     * segment, name and, when known, LTT.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.layoutGraph -> {
                // Cleared so the next event after returning from the chart screen refetches the
                // chart data.
                isFirstTimeGraphLoading = false
                val extraQueryParams = Bundle()
                extraQueryParams.putInt("CHART_FOR",46339)
                extraQueryParams.putString("keySegToken", indexToken)
                extraQueryParams.putFloat("PREV_CLOSE", prevClose)
                extraQueryParams.putInt(CgUtils.SEGMENT_ID, SID)
                extraQueryParams.putString("SCRIP_NAME", indexName)
                if (LTT != 0L)
                    extraQueryParams.putLong("LTT", LTT)
                ChartUtils.openChartActivity(requireActivity(), extraQueryParams, "INDEX OVERVIEW")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding; the chart listener is removed separately in onPause, onStop
        // and onDestroy.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        if (chartRef != null) {
            if (chartRef != null)
                chartRef!!.removeEventListener(chartValueEventListener)
        }
    }


    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so events are received only between onStart and
        // onStop.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // A fetch discarded by onPause is started again here.
        if (!graphDrawn && binding != null)
            getChartData(indexToken)
    }

    override fun onPause() {
        super.onPause()
        // Detaching on pause discards a fetch that is still in flight. Its result is never
        // applied, and onResume fetches again while the chart is not drawn.
        if (chartRef != null) {
            if (chartRef != null)
                chartRef!!.removeEventListener(chartValueEventListener)
        }
    }

    override fun onStop() {
        super.onStop()
        // Unregisters from EventBus and detaches the chart listener from the current reference.
        EventBus.getDefault().unregister(this)
        if (chartRef != null) {
            if (chartRef != null)
                chartRef!!.removeEventListener(chartValueEventListener)
        }
    }

    /**
     * Fills the four O/C/H/L value labels, formatting each with the event's own SID.
     */
    internal fun setIndexHighLowData(cgIndices: CgIndices) {
        binding!!.txtOpenValue.txtValue.text = CgScrip.getFormattedValue(cgIndices.SID, cgIndices.OP)
        binding!!.txtPrevValue.txtValue.text = CgScrip.getFormattedValue(cgIndices.SID, cgIndices.PC)
        binding!!.txtDayHighValue.txtValue.text = CgScrip.getFormattedValue(cgIndices.SID, cgIndices.HP)
        binding!!.txtDayLowValue.txtValue.text = CgScrip.getFormattedValue(cgIndices.SID, cgIndices.LP)
    }
}
