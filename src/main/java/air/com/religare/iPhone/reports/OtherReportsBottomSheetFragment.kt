/*
 * Presents a bottom sheet where the user picks a report type from a chip group and narrows it with
 * spinners for financial year, exchange, segment and demat account, then hands the chosen
 * positions back to the parent OtherReportsFragment. newInstance packs the starting positions and
 * the year list into arguments, onCreate copies them into the position fields, and onViewCreated
 * builds the spinners and attaches listeners that keep those fields in step with the UI. Which
 * spinners are visible depends on the checked chip's index, and it is recomputed in onResume and
 * on every chip change. Apply casts parentFragment, so the sheet must be shown as a child of an
 * OtherReportsFragment.
 */
package air.com.religare.iPhone.reports

import air.com.religare.iPhone.EventTracking
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.room.repositories.CgTradingAccPersonalRepository
import air.com.religare.iPhone.databinding.BottomSheetOtherReportsBinding
import air.com.religare.iPhone.utils.CgConstants
import air.com.religare.iPhone.utils.CgUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip

class OtherReportsBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through !!, so helpers may
     * run only while the view exists.
     */
    var binding: BottomSheetOtherReportsBinding? = null

    /**
     * Index of the checked chip among cgCategories' children. It drives handleSpinnerVisibility
     * and is sent to the parent and to event tracking on Apply.
     */
    var selectedReportPos = 0

    var selectedExchangePos = 0

    var selectedFinancialYrPos = 0

    /**
     * Not carried in the arguments and never passed to setSelection, so it restarts at 0 each time
     * the sheet is created.
     */
    var selectedSegmentPos = 0

    var from = ""

    var financialYearList: ArrayList<String> = ArrayList()

    /**
     * Stays empty unless the demat spinner reports a selection; filled together with
     * selectedDematAc from the same list index.
     */
    var selectedDpId = ""

    var selectedDematAc = ""

    companion object {
        /**
         * The keys written here must match those read in onCreate. Segment and demat choices are
         * not passed in.
         */
        fun newInstance(from: String, financeArray: ArrayList<String>, selectedReport: Int, selectedExchange: Int, selectedFinancialYr: Int): OtherReportsBottomSheetFragment {
            val args = Bundle()
            args.putString("from", from)
            args.putStringArrayList("financialYearList", financeArray)
            args.putInt("selectedReport", selectedReport)
            args.putInt("selectedExchange", selectedExchange)
            args.putInt("selectedFinancialYr", selectedFinancialYr)
            val fragment = OtherReportsBottomSheetFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        arguments?.let {
            from = it.getString("from", "")
            // Throws if arguments exist but hold no list under this key. If arguments are null,
            // the list stays empty and the year spinner has no items.
            financialYearList = it.getStringArrayList("financialYearList")!!
            selectedReportPos = it.getInt("selectedReport", 0)
            selectedExchangePos = it.getInt("selectedExchange", 0)
            selectedFinancialYrPos = it.getInt("selectedFinancialYr", 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetOtherReportsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onViewCreated, so the visibility rules are applied once the chips
        // and spinners exist.
        handleSpinnerVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checking the chip here happens before the change listener is attached further down, so
        // this initial check does not call handleSpinnerVisibility; onResume does.
        setSelectedReport()
        val financialYear = ArrayAdapter(requireActivity(), R.layout.report_spinner_item, financialYearList)
        financialYear.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding!!.spinnerFinancialYr.adapter = financialYear
        binding!!.spinnerFinancialYr.setSelection(selectedFinancialYrPos)
        val exchange = requireActivity().resources.getStringArray(R.array.other_report_rbl_rcl)
        val exchangeAdapter = ArrayAdapter(requireActivity(), R.layout.report_spinner_item, exchange)
        exchangeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding!!.spinnerExchange.adapter = exchangeAdapter
        binding!!.spinnerExchange.setSelection(selectedExchangePos)
        val segment = requireActivity().resources.getStringArray(R.array.other_report_segment)
        val segmentAdapter = ArrayAdapter(requireActivity(), R.layout.report_spinner_item, segment)
        segmentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding!!.spinnerSegment.adapter = segmentAdapter
        // Fills the demat spinner from stored depository records; it may return early and leave
        // that spinner without an adapter.
        setUpSpinnerAdapter()
        binding!!.spinnerFinancialYr.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, childView: View?, position: Int, id: Long) {
                CgUtils.showLog(OtherReportsFragment.TAG, "financial ${financialYearList[position]}")
                // Spinner listeners also fire on the initial layout, so these fields end up
                // holding the position that is actually shown.
                selectedFinancialYrPos = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        binding!!.spinnerExchange.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, childView: View?, position: Int, id: Long) {
                CgUtils.showLog(OtherReportsFragment.TAG, "Exchange ${exchange[position]}")
                selectedExchangePos = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        binding!!.spinnerSegment.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, childView: View?, position: Int, id: Long) {
                CgUtils.showLog(OtherReportsFragment.TAG, "Segment ${segment[position]}")
                selectedSegmentPos = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        binding!!.cgCategories.setOnCheckedChangeListener { group, checkedId ->
            val chip: Chip = group.findViewById<Chip>(checkedId) ?: return@setOnCheckedChangeListener
            CgUtils.showLog("Chip", chip.text.toString())
            CgUtils.showLog("Chip", checkedId.toString())
            // Uses the chip's child order, so the layout order of chips defines the numbers tested
            // in handleSpinnerVisibility.
            selectedReportPos = group.indexOfChild(chip)
            handleSpinnerVisibility()
        }
        binding!!.ivClose.setOnClickListener { dismiss() }
        binding!!.btCancel.setOnClickListener { dismiss() }
        binding!!.btApply.setOnClickListener {
            (parentFragment as OtherReportsFragment).updateSelectedFilters(selectedReportPos, selectedExchangePos, selectedFinancialYrPos, selectedSegmentPos, selectedDpId, selectedDematAc)
            EventTracking.sendReportTypeSelection(selectedReportPos)
            dismiss()
        }
    }

    // Shows the spinners that apply to the selected report type
    private fun handleSpinnerVisibility() {
        // For example, position 2 shows only the segment spinner and textView20, positions 5 to 7
        // show only the demat spinner, and every other value, such as 0, shows only the exchange
        // spinner.
        when (selectedReportPos) {
            2 -> {
                binding!!.textView20.visibility = View.VISIBLE
                binding!!.spinnerSegment.visibility = View.VISIBLE
                binding!!.spinnerExchange.visibility = View.GONE
                binding!!.spinnerDemat.visibility = View.GONE
            }
            5, 6, 7 -> {
                binding!!.textView20.visibility = View.GONE
                binding!!.spinnerDemat.visibility = View.VISIBLE
                binding!!.spinnerExchange.visibility = View.GONE
                binding!!.spinnerSegment.visibility = View.GONE
            }
            else -> {
                binding!!.textView20.visibility = View.GONE
                binding!!.spinnerDemat.visibility = View.GONE
                binding!!.spinnerExchange.visibility = View.VISIBLE
                binding!!.spinnerSegment.visibility = View.GONE
            }
        }
    }

    private fun setSelectedReport() {
        for (i in 0 until binding!!.cgCategories.childCount) {
            // Assumes every child is a Chip. If selectedReportPos is not below childCount, no chip
            // gets checked.
            val chip = binding!!.cgCategories.getChildAt(i) as Chip
            if (i == selectedReportPos) {
                chip.isChecked = true
                break
            }
        }
    }

    private fun setUpSpinnerAdapter() {
        val dpList = ArrayList<String>()
        val dematAcList = ArrayList<String>()
        val tradingAccPersonalRepository = CgTradingAccPersonalRepository(requireActivity().application)
        // When no record is stored, the demat spinner gets no adapter or listener, so selectedDpId
        // and selectedDematAc stay empty.
        val data = tradingAccPersonalRepository.personalEntityWithDetail ?: return
        val depositoryEntityList = data.cgTradingAccDepositoryEntityList
        if (depositoryEntityList != null && depositoryEntityList.size > 0) {
            for (i in depositoryEntityList.indices) {
                val depositoryEntity = depositoryEntityList[i]
                // Entries with null dpPOA or isDDPI are skipped outright, before the string checks
                // run.
                if (depositoryEntity != null && depositoryEntity.dpPOA != null && depositoryEntity.isDDPI != null) {
                    // Keeps an entry only when its dpId equals one of the two constants and
                    // isDpBlocked, dpPOA and isDDPI all equal "N" ignoring case. For example,
                    // dpPOA "n" passes, while "Y" excludes the entry.
                    if (((depositoryEntity.dpId == CgConstants.RELIGARE_NSDL_DP_ID
                                    || depositoryEntity.dpId == CgConstants.RELIGARE_CDSL_DP_ID) &&
                                depositoryEntity.isDpBlocked.equals("N", ignoreCase = true) &&
                                depositoryEntity.dpPOA.equals("N", ignoreCase = true) &&
                                depositoryEntity.isDDPI.equals("N", ignoreCase = true))
                    ) {
                        // Both lists grow together, so index i in dpList pairs with index i in
                        // dematAcList.
                        dpList.add(depositoryEntity.dpId)
                        dematAcList.add(depositoryEntity.dpCode)
                    }
                }
            }
        }
        // The spinner shows dpId values; the matching dpCode is never displayed, only recorded on
        // selection.
        val dematAc = ArrayAdapter(requireActivity(), R.layout.report_spinner_item, dpList)
        dematAc.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding!!.spinnerDemat.adapter = dematAc
        binding!!.spinnerDemat.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    CgUtils.showLog(OtherReportsFragment.TAG, "Dp Id ${dpList[position]}")
                    // With an empty dpList no selection event fires, so this lookup runs only for
                    // valid positions.
                    selectedDpId = dpList[position]
                    selectedDematAc = dematAcList[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }
}
