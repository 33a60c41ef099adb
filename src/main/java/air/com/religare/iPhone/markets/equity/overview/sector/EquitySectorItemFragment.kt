/*
 * Shows one exchange's sector performance as a horizontal bar chart, with period tabs above it.
 * onViewCreated builds the tabs, starts observing the view model's sector LiveData and requests
 * "Today" data for NSE (position 0) or BSE (any other position). Picking a tab then requests the
 * same exchange for that tab's period. Each successful, non-null result goes to
 * setUpSectorBarChart, which turns sector names and changes into labels and entries, sizes a
 * symmetric Y range and installs SectorHorizontalXAxisRenderer, then calls setData to hand the
 * entries to the chart. The binding exists from onCreateView until onDestroyView clears it.
 */
package air.com.religare.iPhone.markets.equity.overview.sector

import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentSectorChartItemBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.data.apiData.SectorData
import air.com.religare.iPhone.markets.equity.viewmodel.MarketViewModel
import air.com.religare.iPhone.markets.equity.viewmodel.Status

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.google.android.material.tabs.TabLayout

class EquitySectorItemFragment : BaseFragment<MarketViewModel>() {

    /**
     * Set only through newInstance, in the arguments, so a fragment that the system recreates keeps
     * its exchange.
     */
    private val tabPosition get() = arguments?.getInt("tabPosition") ?: 0
    /**
     * Exchange code sent with every tab request. It is set in onViewCreated from tabPosition, so
     * later tab selections reuse the exchange chosen at creation.
     */
    private var currentExchange: String = "NSE"
    lateinit var equityViewModel: MarketViewModel
    var binding: FragmentSectorChartItemBinding? = null

    override fun getViewModel(): MarketViewModel {
        // equityViewModel is assigned only here, and onViewCreated, setObserver and the tab
        // listener all read it, so this must have run before onViewCreated.
        equityViewModel = ViewModelProvider(this).get(MarketViewModel::class.java)
        return equityViewModel
    }

    /**
     * Returns the larger of the two values and is used to track the largest absolute change, so
     * (1.8, 2.5) gives 2.5.
     */
    private fun getMaxRangeValue(maxValue: Float, newValue: Float): Float {
        return if (maxValue < newValue)
            newValue
        else
            maxValue
    }

    private fun initView() {
        setupTabView()
    }

    /**
     * xValue is the bar's index in the reversed list; yValue is the sector's change.
     */
    private inner class Data(internal val xValue: Float, internal val yValue: Float)

    // Loading data into barchart
    private fun setData(entries: List<Data>) {
        /**
         * Any exception while building the data is printed, and the chart keeps whatever it showed
         * before.
         */
        try {
            val value = ArrayList<BarEntry>()
            for (i in entries.indices) {
                val entry = entries[i]
                value.add(BarEntry(entry.xValue, entry.yValue))
            }
            // Two colours are passed to the data set; how they are matched to bars is decided by
            // CustomBarDataSet.
            val barDataSet = CustomBarDataSet(value, "Values")
            val colors: MutableList<Int> = ArrayList()
            colors.add(ContextCompat.getColor(requireContext(), R.color.app_green))
            colors.add(ContextCompat.getColor(requireContext(), R.color.net_pos_real_unreal_value))
            barDataSet.colors = colors
            val barData = BarData(barDataSet)
            barData.setValueTextSize(12.5f)
            barData.setValueFormatter(SectorBarChartValueFormatter())
            barData.barWidth = 0.5f
            barData.isHighlightEnabled = false
            binding!!.sectorBarchart.setData(barData)
            binding!!.sectorBarchart.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Setting observer to track sector performance data live updates
    private fun setObserver() {
        // Observing on viewLifecycleOwner stops callbacks after onDestroyView, so binding!! only
        // runs while the binding is set. Loading and failed results leave the progress bar showing
        // and the chart hidden.
        equityViewModel.sectorPerformanceLD.observe(viewLifecycleOwner, { sectorPerformanceData ->
            if (sectorPerformanceData == null)
                return@observe
            if (sectorPerformanceData.status == Status.SUCCESS) {
                if (sectorPerformanceData.data != null) {
                    binding!!.sectorBarchart.visibility = View.VISIBLE
                    val sectorPerformanceData = sectorPerformanceData.data as SectorData
                    setUpSectorBarChart(sectorPerformanceData.data)
                    binding!!.genericProgressBar.visibility = View.GONE
                }
            }
        })
    }

    // Setting up barchart properties
    private fun setUpSectorBarChart(data: MutableList<SectorData.Datum>) {
        binding!!.sectorBarchart.setPinchZoom(false)
        val sectorXaxis = binding!!.sectorBarchart.xAxis
        val sectorYaxis = binding!!.sectorBarchart.axisLeft
        val entry = ArrayList<Data>()
        val sectorLabels = ArrayList<String>()
        // Reverses the received list in place, so the response's first sector gets the highest x
        // index.
        data.reverse()
        var maxRange = 0.0f
        for (i in data.indices) {
            var sectorName = data[i].tn
            // Names longer than 20 characters are cut to their first 19, and the label then drops
            // the first four, so a 25-character name is shown as 15 characters.
            if (sectorName!!.length > 20) {
                sectorName = sectorName.substring(0, 19)
            }
            val sectorValue = data[i].cp
            // cp is parsed as the bar value, while the range tracks its absolute size, so -2.5
            // counts as 2.5.
            val sectorChange = sectorValue!!.toFloat()
            maxRange = getMaxRangeValue(
                maxRange,
                if (sectorChange < 0) -sectorChange else sectorChange
            )
            sectorLabels.add(sectorName.substring(4))
            entry.add(
                Data(
                    i.toFloat(),
                    sectorChange
                )
            )
        }
        // Setting xaxis properties
        sectorXaxis.setDrawAxisLine(false)
        sectorXaxis.setDrawGridLines(false)
        sectorXaxis.isGranularityEnabled = true
        sectorXaxis.granularity = 1f
        sectorXaxis.valueFormatter = SectorXaxisValueformatter(sectorLabels.toTypedArray())
        sectorXaxis.setDrawLimitLinesBehindData(false)
        // One label per entry, which together with granularity 1 gives each sector bar its own
        // name.
        sectorXaxis.setLabelCount(
            entry.size,
            false
        )
        sectorXaxis.position = XAxis.XAxisPosition.BOTTOM
        sectorXaxis.textSize = 14f
        // Setting yaxis properties
        sectorYaxis.setDrawAxisLine(false)
        sectorYaxis.setDrawGridLines(false)
        sectorYaxis.setDrawLabels(false)
        sectorYaxis.zeroLineWidth = 1f
        sectorYaxis.zeroLineColor = Color.GRAY
        sectorYaxis.setSpaceBottom(20f)
        sectorYaxis.setSpaceTop(20f)
        sectorYaxis.setDrawZeroLine(true)
        binding!!.sectorBarchart.axisRight.isEnabled = false
        // The range is symmetric with 10% padding and keeps zero in the middle: a largest change
        // of 2.5 gives padding 0.25 and an axis from -2.75 to 2.75. The renderer positions
        // positive labels relative to the view centre, which suits this layout.
        val padding = 0.1f * maxRange
        sectorYaxis.axisMinimum = -maxRange - padding
        sectorYaxis.axisMaximum = maxRange + padding
        binding!!.sectorBarchart.setFitBars(true)
        binding!!.sectorBarchart.setScaleEnabled(false) // to disable zoom in horizontal barchart

        binding!!.sectorBarchart.animateY(500)
        // Disabling legend
        binding!!.sectorBarchart.legend.isEnabled = false
        binding!!.sectorBarchart.setExtraTopOffset(20f)
        binding!!.sectorBarchart.setExtraBottomOffset(20f)

        binding!!.sectorBarchart.setDrawValueAboveBar(false)
        // The renderer is replaced on every update, so value labels use
        // SectorHorizontalXAxisRenderer's placement.
        binding!!.sectorBarchart.renderer = SectorHorizontalXAxisRenderer(
            binding!!.sectorBarchart,
            binding!!.sectorBarchart.animator,
            binding!!.sectorBarchart.viewPortHandler
        )

        setData(entry)
    }

    private fun setupTabView() {
        val tabTitles = requireActivity().resources.getStringArray(R.array.array_sector_performance_tabs)
        // Needs at least six titles in the array. Each title is set as the tab text, which the
        // listener reads, and also on the custom view's durationTv.
        for (i in 0..5) {
            binding!!.sectotTabLayout.addTab(binding!!.sectotTabLayout.newTab().setText(tabTitles[i]))
            val tab = binding!!.sectotTabLayout.getTabAt(i)
            if (tab != null) {
                tab.setCustomView(air.com.religare.iPhone.R.layout.sector_tab_item)
                val durationTv = tab.customView!!.findViewById<TextView>(air.com.religare.iPhone.R.id.durationTv)
                durationTv.text = tabTitles[i]
            }
        }
        // The listener is added after the tabs, so the automatic selection of the first tab added
        // does not fire it; onViewCreated makes the initial request itself.
        binding!!.sectotTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.text.isNullOrEmpty().not()) {
                    // Sends the trimmed tab title as the period together with currentExchange, and
                    // the result arrives through the observer.
                    equityViewModel.getSectorPerformanceData(
                        currentExchange,
                        tab?.text.toString().trim()
                    )
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {


            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentSectorChartItemBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.sectorBarchart.getDescription()
            .setEnabled(false)
        initView()
        // initView and setObserver run before the first request, and the progress bar stays
        // visible until a successful result arrives.
        setObserver()
        binding?.genericProgressBar?.visibility = View.VISIBLE
        binding?.sectorBarchart?.visibility = View.GONE
        when (tabPosition) {
            0 -> {
                currentExchange = "NSE"
                equityViewModel.getSectorPerformanceData("NSE","Today")
            }
            else -> {
                currentExchange = "BSE"
                equityViewModel.getSectorPerformanceData("BSE","Today")
            }
        }
    }

    companion object {
        /**
         * Stores the position in the arguments, where 0 means NSE and any other value means BSE.
         */
        fun newInstance(position: Int): EquitySectorItemFragment {
            val fragment = EquitySectorItemFragment()
            fragment.arguments = Bundle().apply { putInt("tabPosition", position) }
            return fragment
        }
    }
}
