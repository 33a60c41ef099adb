/*
 * Shows premium/discount data in a tabbed pager, filtered by a segment spinner and an expiry-date
 * spinner, either as a compact embedded view or as a full screen opened from it. onCreate reads
 * arguments that pick the mode and restore the tab, date and segment positions. onViewCreated then
 * builds the pager, the spinners and the LiveData observer in that order, because the spinner
 * listeners and the observer all call pagerAdapter. Choosing a segment asks the view model for
 * expiry dates, and the observer refills the date spinner and pushes the segment and date into the
 * pager adapter.
 */
package air.com.religare.iPhone.markets.derivatives

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentPremiumDiscountBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.data.apiData.DerivativeDateModel
import air.com.religare.iPhone.markets.equity.viewmodel.Resource
import air.com.religare.iPhone.markets.equity.viewmodel.Status
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.utils.CgUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class PremiumDiscountFragment : BaseFragment<DerivativeViewModel>() {
    lateinit var derivativeViewModel: DerivativeViewModel

    /**
     * Used as the tag when the full-screen copy is handed to MainActivity.
     */
    var TAG = PremiumDiscountFragment::class.java.simpleName
    /**
     * Nullable because onDestroyView clears it; the !! uses are only valid between onCreateView
     * and onDestroyView.
     */
    var binding: FragmentPremiumDiscountBinding? = null

    /**
     * Points at either the generic or the full pager, chosen in setupPagerAdapter before the
     * spinners or the observer touch it.
     */
    lateinit var dynamicViewPager: ViewPager
    lateinit var pagerAdapter: PremDiscPagerAdapter

    private lateinit var spinnerPCRDatesAdapter: ArrayAdapter<String>

    private lateinit var spinnerPCRTypeAdapter: ArrayAdapter<String>

    /**
     * True for the compact embedded mode; false selects full screen, which takes over the toolbar,
     * hides the expand row and posts a back-press event on stop.
     */
    private var shouldLimitCount = false
    var selectedTab: Int = 0
    /**
     * Index into futureDateList; a restored value can exceed a newly loaded list, so the observer
     * clamps it.
     */
    var selectedFutDatePos: Int = 0
    var selectedSegPos: Int = 0

    private var bundle = Bundle()
    /**
     * Segment code handed to the pager adapter; the segment listener sets it together with
     * selectedFutureType.
     */
    var selectedSegment: String = "FUTSTK"
    var selectedFutureDate: String = ""
    var selectedFutureType: String = "https://www.brokerage.example:4000/derivatives/getExpiryDate/FUTIDX"
    /**
     * Replaced wholesale on each successful response and empty until the first one.
     */
    var futureDateList: List<String> = ArrayList()

    /**
     * Also caches the model in derivativeViewModel, which the observer and the segment listener
     * read.
     */
    override fun getViewModel(): DerivativeViewModel {
        derivativeViewModel = ViewModelProvider(this).get(DerivativeViewModel::class.java)
        return derivativeViewModel
    }

    private fun setObserver() {
        // Bound to viewLifecycleOwner, so no updates arrive after onDestroyView has nulled
        // binding.
        derivativeViewModel.derivativeDateLD.observe(viewLifecycleOwner, Observer<Resource<DerivativeDateModel>> { response ->
            when (response?.status) {
                Status.SUCCESS -> {
                    response.data?.apply {
                        futureDateList = this.data
                        spinnerPCRDatesAdapter.clear()
                        spinnerPCRDatesAdapter.addAll(futureDateList)
                        spinnerPCRDatesAdapter.notifyDataSetChanged()

                        if (futureDateList.isNotEmpty()) {
                            // A restored position of 5 against a 3-date list falls back to 0,
                            // keeping the index on the next lines in range.
                            if (selectedFutDatePos >= futureDateList.size) selectedFutDatePos = 0
                            binding!!.spinnerDateType.setSelection(selectedFutDatePos)
                            selectedFutureDate = futureDateList[selectedFutDatePos]
                            pagerAdapter.update(selectedSegment, selectedFutureDate)
                        }
                        // Runs even when the list is empty, so the pages are refreshed either way.
                        dynamicViewPager.adapter!!.notifyDataSetChanged()
                    }
                }
                // Errors and loading leave the spinner and the pages as they were.
                Status.ERROR -> {
                }
                Status.LOADING -> {
                }
                null -> {}
            }
        })
    }

    private fun setUpSpinnerAdapter() {
        spinnerPCRDatesAdapter = ArrayAdapter(
            requireActivity(),
            R.layout.mover_category_item,
            ArrayList()
        )
        spinnerPCRDatesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        with(binding!!) {
            spinnerDateType.adapter = spinnerPCRDatesAdapter
            // On first creation no date is known yet, so the observer applies the position once
            // data arrives.
            if(selectedFutureDate.isNotEmpty()) {
                binding!!.spinnerDateType.setSelection(selectedFutDatePos)
            }
            spinnerDateType?.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // Stored before the emptiness check so the choice is kept until the list
                    // loads.
                    selectedFutDatePos = position
                    if (futureDateList.isNotEmpty()){
                        selectedFutureDate = futureDateList[position]
                        pagerAdapter.update(selectedSegment,selectedFutureDate)
                    }
                }

                override fun onNothingSelected(parentView: AdapterView<*>) {}
            }
        }

        // Options come from a string array; position 0 maps to stock futures and any other
        // position to index futures.
        spinnerPCRTypeAdapter = ArrayAdapter(
            requireActivity(),
            R.layout.mover_category_item,
            requireActivity().resources.getStringArray(R.array.array_pd_options)
        )
        spinnerPCRTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        with(binding!!) {
            spinnerPCRType.adapter = spinnerPCRTypeAdapter
            // Selection is set before the listener is attached; the listener still runs for the
            // spinner's initial selection on layout, which triggers the first date fetch.
            spinnerPCRType.setSelection(selectedSegPos)
            spinnerPCRType?.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    selectedSegPos = position

                    if(position==0) {
                        selectedFutureType = "https://www.brokerage.example:4000/derivatives/getExpiryDate/FUTSTK"
                        selectedSegment = "FUTSTK"
                    }
                    else{
                        selectedFutureType = "https://www.brokerage.example:4000/derivatives/getExpiryDate/FUTIDX"
                        selectedSegment = "FUTIDX"
                    }

                    // Results come back through setObserver, which then updates the pager again
                    // with a date from the new list.
                    derivativeViewModel.getDerivativeDates(selectedFutureType)
                    // Updates the pages with the new segment right away, still using the previous
                    // date until fresh dates load.
                    pagerAdapter.update(selectedSegment,selectedFutureDate)
                }

                override fun onNothingSelected(parentView: AdapterView<*>) {}
            }
        }
    }

    private fun setUpToolbar() {
        // Only full mode changes the host toolbar and drawer; it runs in onResume so it is
        // reapplied on each return.
        if(!shouldLimitCount) {
            (activity as MainActivity).drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            MainActivity.imgHamburger!!.visibility = View.INVISIBLE
            MainActivity.imgToolbar!!.setImageResource(R.drawable.nav_back_button)
            CgUtils.isDrawerOpen = false
            MainActivity.mainTitleTextView!!.text =
                requireActivity().resources.getString(R.string.str_prem_disc)
            // Hides the expand row, since this instance is already full screen.
            binding!!.layoutPremDisc.visibility = View.GONE
        }
    }

    private fun setupPagerAdapter() {
        // The layout holds two pagers, and only the one matching the mode is shown.
        if(shouldLimitCount){
            dynamicViewPager = binding!!.genericViewPager
            binding!!.fullViewPager.visibility = View.GONE
            binding!!.genericViewPager.visibility = View.VISIBLE
        }
        else{
            dynamicViewPager = binding!!.fullViewPager
            binding!!.genericViewPager.visibility = View.GONE
            binding!!.fullViewPager.visibility = View.VISIBLE
        }

        val title = requireActivity().resources
            .getStringArray(R.array.array_prem_disc)
        // Receives the current date, which is still empty on first creation.
        pagerAdapter = PremDiscPagerAdapter(childFragmentManager, title, shouldLimitCount,
            selectedFutureDate, selectedSegment)
        dynamicViewPager.adapter = pagerAdapter
        // Restores the tab passed in the arguments.
        dynamicViewPager.currentItem = selectedTab
        binding!!.tabGenericTl.setupWithViewPager(dynamicViewPager)

        dynamicViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i2: Int) {}

            override fun onPageSelected(i: Int) {
                // Reloads the adapter on every page change.
                dynamicViewPager.adapter!!.notifyDataSetChanged()
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments, shouldLimitCount stays false and the fragment runs in full mode with
        // default positions.
        arguments?.let {
            shouldLimitCount = requireArguments().getBoolean("isLimitCount")
            selectedTab = requireArguments().getInt("tabSelected")

            // Compact mode ignores any saved date and segment positions.
            if (!shouldLimitCount) {
                selectedFutDatePos = requireArguments().getInt("selectedDatePos",selectedFutDatePos)
                selectedSegPos = requireArguments().getInt("selectedSegmentPos",selectedSegPos)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPremiumDiscountBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onResume() {
        super.onResume()

        setUpToolbar()
    }

    override fun onStop() {
        super.onStop()

        // Full mode tells listeners on the default EventBus that the market screen is being left
        // whenever it stops.
        if(!shouldLimitCount) {
            EventBus.getDefault().post(MessageTokenEvent.MarketBackPressEvent())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupPagerAdapter()
        setUpSpinnerAdapter()
        setObserver()
        // Opens a full-mode copy and passes the current tab, date position and segment position,
        // which onCreate reads back.
        binding!!.ivPremDisc.setOnClickListener { view: View? ->
            val fragment = PremiumDiscountFragment()
            val bundle = Bundle()

            bundle.putBoolean("isLimitCount", false)
            bundle.putInt("tabSelected", dynamicViewPager.currentItem)
            bundle.putInt("selectedDatePos", selectedFutDatePos)
            bundle.putInt("selectedSegmentPos", selectedSegPos)
            fragment.arguments = bundle

            (context as MainActivity).handleMarketSwitchContent(fragment, TAG, true)
        }
    }
}
