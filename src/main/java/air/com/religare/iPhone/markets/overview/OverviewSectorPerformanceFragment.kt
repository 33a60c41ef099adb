/*
 * Shows a bar chart of sector performance for one exchange, with a switch that picks BSE (checked,
 * selectedPosition 1) or NSE (unchecked, 0). Each request goes through marketViewModel, and
 * results come back through the observed sectorPerformanceLD. setSectorChartData turns them into
 * colored bars while the y-axis bounds kept in yAxisMax and yAxisMin only ever widen. A bus event
 * can set the switch and re-request data, and the icon opens a detail screen on the current tab.
 * marketViewModel must be assigned through getViewModel before onViewCreated runs, or the lateinit
 * access throws.
 */
package air.com.religare.iPhone.markets.overview

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentOverviewSectorPerformanceBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.data.apiData.SectorData
import air.com.religare.iPhone.markets.equity.overview.sector.EquitySectorPerformanceFragment
import air.com.religare.iPhone.markets.equity.overview.sector.SectorBarChartValueFormatter
import air.com.religare.iPhone.markets.equity.overview.sector.SectorXAxisRenderer
import air.com.religare.iPhone.markets.equity.overview.sector.SectorXaxisValueformatter
import air.com.religare.iPhone.markets.equity.viewmodel.MarketViewModel
import air.com.religare.iPhone.markets.equity.viewmodel.Resource
import air.com.religare.iPhone.markets.equity.viewmodel.Status
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.utils.CgUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CompoundButton

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IDataSet

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.math.absoluteValue

@StabilityInferred(parameters = 0)
class OverviewSectorPerformanceFragment : BaseFragment<MarketViewModel>() {
    /**
     * Set in onCreateView and nulled in onDestroyView, so every binding!! access assumes the view
     * currently exists.
     */
    var binding: FragmentOverviewSectorPerformanceBinding? = null
    lateinit var marketViewModel: MarketViewModel
    private lateinit var spinnerMarketAdapter: ArrayAdapter<String>
    /**
     * Both start at 0, so the plotted range always includes zero; they persist across exchange
     * switches.
     */
    var yAxisMax: Float = 0.0f
    var yAxisMin: Float = 0.0f
    var TAG: String = OverviewSectorPerformanceFragment::class.java.getSimpleName()

    /**
     * Selects the exchange: 1 means BSE (switch checked) and 0 means NSE; it is also passed on as
     * "tabPosition".
     */
    var selectedPosition: Int = 1

    /**
     * Besides returning it, this assigns the fragment-scoped view model to marketViewModel, which
     * the rest of the class reads.
     */
    override fun getViewModel(): MarketViewModel {
        marketViewModel = ViewModelProvider(this).get<MarketViewModel>(MarketViewModel::class.java)
        return marketViewModel
    }

    private fun initComponents() {
        // The switch is checked before the listener is attached, so this does not trigger a second
        // fetch.
        binding!!.switchButton.setChecked(true)
        selectedPosition = 1

        marketViewModel.getSectorPerformanceData("BSE","Today")
        setUpSectorBarChart()
        binding!!.switchButton.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                marketViewModel.getSectorPerformanceData("BSE","Today")
                selectedPosition = 1
            } else {
                marketViewModel.getSectorPerformanceData("NSE","Today")
                selectedPosition = 0
            }
        }

        // Opens the detail fragment on the tab matching the exchange currently shown.
        binding!!.ivSectorPerformance.setOnClickListener { view: View? ->
            val fragment = EquitySectorPerformanceFragment()
            val bundle = Bundle()
            bundle.putInt("tabPosition", selectedPosition)
            fragment.setArguments(bundle)
            (context as MainActivity).handleMarketSwitchContent(
                fragment,
                TAG,
                true
            )
        }
    }

    private fun setObserver() {
        marketViewModel.sectorPerformanceLD
            .observe(getViewLifecycleOwner(), Observer { sectorDataResource: Resource<SectorData>? ->
                if (sectorDataResource != null && sectorDataResource.status == Status.SUCCESS) {
                    // A null or empty list is ignored, leaving the progress bar and chart
                    // visibility as they were.
                    if (sectorDataResource.data != null && (sectorDataResource.data as SectorData).data != null && sectorDataResource.data!!.data.size > 0) {
                        binding!!.progressBarChart.setVisibility(View.GONE)
                        binding!!.sectorBarchart.setVisibility(View.VISIBLE)

                        try {
                            val mList: MutableList<SectorData.Datum> =
                                sectorDataResource.data!!.data
                            // More than 5 items guarantees at least 6, so subList(0, 6) is in
                            // range. For changes -3, 1, 2, -0.5, 4, 0.2, -1, the abs sort keeps 4,
                            // -3, 2, 1, -1, -0.5 and drops 0.2. They are then plotted as 4, 2, 1,
                            // -0.5, -1, -3.
                            if (mList.size > 5) {
                                // six largest movers by absolute change, then ordered by change
                                val list = mList.sortedByDescending {
                                    it.cp.toFloat().absoluteValue
                                }.toMutableList().subList(0, 6).sortedByDescending {
                                    it.cp.toFloat()
                                }
                                setSectorChartData(list)
                            } else {
                                setSectorChartData(mList)
                            }
                            // The chart has already copied the values into its own entries before
                            // this runs. The same Resource delivered again would fail the size
                            // check above and be skipped.
                            mList.clear()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else if (getActivity() != null && sectorDataResource != null && sectorDataResource.status == Status.ERROR) {
                    // The snackbar needs an attached activity; on error the progress and chart
                    // visibility are left unchanged.
                    CgUtils.showSnackBarLong(requireActivity(), sectorDataResource.message)
                }
            })
    }

    private fun setSectorChartData(mList: List<SectorData.Datum>) {
        try {
            val data = mList
            val axis = binding!!.sectorBarchart.axisLeft

            val barPoints: MutableList<Data> = java.util.ArrayList()
            val xlabel: MutableList<String> = java.util.ArrayList<String>()
            // Caps the bars at 6, matching the observer's selection; shorter lists plot every
            // item.
            var itemCount = 6
            if (data.size < 6) itemCount = data.size
            for (i in 0..<itemCount) {
                val mDatum = data[i]

                var tn: String = mDatum.tn!!
                // Names longer than 20 characters are cut to 19, then the first 4 characters are
                // dropped. A 25-character name becomes 15 characters, and a 20-character one
                // becomes 16. A null or sub-4-character name throws, which the outer catch
                // swallows.
                if (tn.length > 20) tn = tn.substring(0, 19)
                xlabel.add(tn.substring(4))
                barPoints.add(
                    Data(
                        i.toFloat(),
                        mDatum.cp.toFloat()
                    )
                )
            }

            // The highest and lowest changes are taken across all items, so the order in which the
            // list arrives does not matter.
            var yAxisMax = barPoints.maxOf { it.yValue }
            // barPoints is never empty here because the observer only calls this with a non-empty
            // list; maxOf and minOf throw on empty.
            var yAxisMin = barPoints.minOf { it.yValue }

            // the axis range only widens across updates
            if (yAxisMax > this.yAxisMax) {
                this.yAxisMax = yAxisMax
            } else {
                yAxisMax = this.yAxisMax
            }

            if (yAxisMin < this.yAxisMin) {
                this.yAxisMin = yAxisMin
            } else {
                yAxisMin = this.yAxisMin
            }
            // With stored bounds 0/0 and changes from -1.1 to 2.3, the axis becomes -1.35 to 2.55.
            // A later set peaking at 1.0 still gets a maximum of 2.55.
            axis.axisMaximum = if (yAxisMax < 0f) 0.0f else yAxisMax + 0.25f
            axis.axisMinimum = if (yAxisMin < 0f) yAxisMin - 0.25f else 0.0f
            val tempEntries: MutableList<BarEntry> = java.util.ArrayList()
            val colors: ArrayList<Int> = ArrayList()
            val greenColor = requireActivity().resources.getColor(R.color.app_green)
            val redColor = requireActivity().resources.getColor(R.color.net_pos_real_unreal_value)
            // One entry per point, with a parallel color list; a change of exactly 0 counts as
            // green.
            for (index in barPoints.indices) {
                val itemData: Data = barPoints[index]
                tempEntries.add(
                    BarEntry(
                        itemData.xValue,
                        itemData.yValue
                    )
                )
                if (itemData.yValue >= 0f) {
                    colors.add(greenColor)
                } else {
                    colors.add(redColor)
                }
            }


            // An existing dataset is updated in place. notifyDataChanged on the data recomputes
            // its min and max, notifyDataSetChanged on the chart recomputes axes, and invalidate
            // redraws; skipping them leaves stale bounds on screen.
            if (binding!!.sectorBarchart.getData() != null &&
                binding!!.sectorBarchart.getData().getDataSetCount() > 0
            ) {
                val previousRadarDataSet: IDataSet<*> =
                    binding!!.sectorBarchart.getData().getDataSetByIndex(0)

                // The cast holds because the branch below is the only place data is set, always
                // with a BarDataSet.
                val previousDataSet = previousRadarDataSet as BarDataSet
                previousDataSet.values = tempEntries
                previousDataSet.colors = colors
                previousDataSet.setValueTextColors(colors)
                binding!!.sectorBarchart.xAxis.valueFormatter =
                    SectorXaxisValueformatter(xlabel.toTypedArray())
                binding!!.sectorBarchart.getData().notifyDataChanged()
                binding!!.sectorBarchart.notifyDataSetChanged()
                binding!!.sectorBarchart.invalidate()
            } else {
                // Text size, value formatter, bar width and highlight setting are applied only
                // here on first creation; in-place updates keep them. A width of 0.5 is half the
                // spacing of the integer x positions.
                val set1 =
                    BarDataSet(tempEntries, "Values")
                set1.colors = colors
                set1.setValueTextColors(colors)
                val barData = BarData(set1)
                barData.setValueTextSize(12.5f)

                barData.setValueFormatter(SectorBarChartValueFormatter())
                barData.barWidth = 0.5f
                barData.isHighlightEnabled = false

                binding!!.sectorBarchart.data = barData
                binding!!.sectorBarchart.xAxis.valueFormatter =
                    SectorXaxisValueformatter(xlabel.toTypedArray())
                binding!!.sectorBarchart.invalidate()

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called once from initComponents, before any data arrives; it sets chart styling, disables
     * scaling and the right axis, and installs the custom x-axis renderer.
     */
    private fun setUpSectorBarChart() {
        binding!!.sectorBarchart.setDrawBarShadow(false)
        binding!!.sectorBarchart.setDrawValueAboveBar(true)
        binding!!.sectorBarchart.getDescription().setEnabled(false)

        // scaling can now only be done on x- and y-axis separately
        binding!!.sectorBarchart.setPinchZoom(false)
        binding!!.sectorBarchart.setDrawGridBackground(false)


        val leftAxis = binding!!.sectorBarchart.axisLeft
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawLabels(false)
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawZeroLine(true) // draw a zero line
        binding!!.sectorBarchart!!.getAxisRight().setEnabled(false)


        val sectorXaxisValueformatter = binding!!.sectorBarchart!!.getXAxis()
        sectorXaxisValueformatter.setDrawGridLines(false)
        sectorXaxisValueformatter.setDrawAxisLine(false)
        sectorXaxisValueformatter.position = XAxis.XAxisPosition.BOTTOM
        sectorXaxisValueformatter.textSize = 14.0f
        binding!!.sectorBarchart!!.setFitBars(true)
        binding!!.sectorBarchart!!.setScaleEnabled(false)
        binding!!.sectorBarchart!!.getLegend()
            .setEnabled(false) // hide the legend shown at the bottom

        // The renderer is built from the chart's viewport, x-axis and left-axis transformer, so it
        // maps positions the same way the left-axis bars do.
        binding!!.sectorBarchart.setXAxisRenderer(
            SectorXAxisRenderer(
                binding!!.sectorBarchart.getViewPortHandler(),
                binding!!.sectorBarchart.getXAxis(),
                binding!!.sectorBarchart.getTransformer(YAxis.AxisDependency.LEFT)
            )
        )
        binding!!.sectorBarchart.animateY(500)
        // The x label offset and extra top and bottom offsets reserve space around the plot area.
        binding!!.sectorBarchart.getXAxis().setYOffset(20f)
        binding!!.sectorBarchart.setExtraTopOffset(20f)
        binding!!.sectorBarchart.setExtraBottomOffset(30f)
        binding!!.sectorBarchart.setDrawValueAboveBar(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOverviewSectorPerformanceBinding.inflate(inflater, container, false)
        return binding!!.getRoot()
    }

    /**
     * Clearing the binding releases the view hierarchy; any later binding!! access would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Shows the progress bar until the observer receives a successful non-empty result; on error
     * it stays visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSectorPerformanceDetailEvent(sectorPerfDetailEvent: MessageTokenEvent.SectorPerfDetailEvent) {
            binding!!.progressBarChart.setVisibility(View.VISIBLE);
            binding!!.sectorBarchart.setVisibility(View.INVISIBLE);

        // setChecked invokes the switch listener only when the checked state actually changes;
        // when it does, the listener fetches and updates selectedPosition before the comparison
        // below.
        binding!!.switchButton.setChecked(sectorPerfDetailEvent.selectedPosition != 0)

        // Requests data for the event's exchange when selectedPosition matches it, which covers
        // the case where the switch was already in the requested state and the listener did not
        // fire.
        if( selectedPosition== sectorPerfDetailEvent.selectedPosition){
            if (sectorPerfDetailEvent.selectedPosition == 0) {
                marketViewModel.getSectorPerformanceData("NSE","Today");
            } else {
                marketViewModel.getSectorPerformanceData("BSE","Today");
            }
        }


    }

    /**
     * Events are received only between onStart and onStop, which fall inside the view's lifetime,
     * so binding is non-null in the handler.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The first request is issued before the observer attaches; LiveData hands its latest value to
     * a newly active observer, so an early result is still delivered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initComponents()
        setObserver()
    }

    /**
     * Holds a bar's x position, which is its index in the list, and its change value.
     */
    private class Data(val xValue: Float, val yValue: Float)
}
