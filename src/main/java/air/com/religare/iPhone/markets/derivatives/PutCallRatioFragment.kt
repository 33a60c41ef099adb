/*
 * Shows a put-call ratio list for derivative options, driven by three spinners (option type,
 * expiry date, filter) and a search box. Choosing an option type asks the view model for expiry
 * dates. The date observer fills the date spinner and requests ratios for one expiry, and the
 * ratio observer caches the rows and hands them to the adapter. In limited mode the list is cut to
 * three rows and shown under a header whose icon opens a full-mode copy of this fragment with the
 * same spinner positions. The binding exists only from onViewCreated until onDestroyView, and
 * every binding!! access depends on that window.
 */
package air.com.religare.iPhone.markets.derivatives

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentPutCallRatioBinding
import air.com.religare.iPhone.markets.MarketUtils
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.data.apiData.PutCallRatioModel
import air.com.religare.iPhone.markets.equity.viewmodel.Status
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.widget.SearchView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import org.greenrobot.eventbus.EventBus

class PutCallRatioFragment : BaseFragment<DerivativeViewModel>() {
    private val TAG = PutCallRatioFragment::class.java.simpleName
    /**
     * When true (limited mode), the list is capped at three rows, the search box is hidden, the
     * toolbar is left alone and no back-press event is posted on stop.
     */
    private var shouldLimitCount: Boolean = false
    /**
     * These three positions are restored from the arguments and are passed on again when the
     * full-mode copy is opened.
     */
    private var selectedOptionTypePos: Int = 0
    private var selectedDatePos: Int = 0
    private var selectedFilterPos: Int = 0
    var binding: FragmentPutCallRatioBinding? = null
    private lateinit var spinnerPCRTypeAdapter: ArrayAdapter<String>
    private lateinit var spinnerPCROptionAdapter: ArrayAdapter<String>
    private lateinit var spinnerPCRDatesAdapter: ArrayAdapter<String>
    /**
     * The position of each date in this list matches its position in the date spinner, and
     * callPutCallRatioAPI indexes into it directly.
     */
    var futureDateList: List<String> = java.util.ArrayList<String>()

    /**
     * Replaced by each successful ratio response and reversed in place by updatePCRAdapterData, so
     * the adapter receives this same list or a subList view of it.
     */
    private var putCallList : MutableList<PutCallRatioModel.Data> = java.util.ArrayList()

    /**
     * The expiry-date request URL, switched between its OPTIDX and OPTSTK forms by the option-type
     * spinner and compared against to derive selectedActionURL.
     */
    var selectedFutureType : String = "https://api.brokerage.example:4000/derivatives/getExpiryDate/OPTIDX"
    /**
     * Holds 1 for the first filter spinner entry and 2 for any other entry; it is passed to the
     * adapter.
     */
    var selectedFilterType = 1
    /**
     * Stays empty until callPutCallRatioAPI picks an expiry; the retry handler checks for that
     * emptiness.
     */
    private var selectedFutureDate : String = ""
    /**
     * The instrument code sent with the ratio request, kept in step with selectedFutureType.
     */
    var selectedActionURL : String = "OPTIDX"

    lateinit var marketViewModel: DerivativeViewModel
    lateinit var putCallAdapter: PutCallRatioAdapter

    override fun getViewModel(): DerivativeViewModel {
        // The observers and spinner listeners read marketViewModel, which is assigned only here.
        marketViewModel =  ViewModelProvider(this).get(DerivativeViewModel::class.java)
        return  marketViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the defaults stay in place: full mode and position 0 for all three
        // spinners.
        arguments?.run {
            shouldLimitCount = getBoolean("isLimitCount")
            selectedOptionTypePos = getInt("optionTypePosition",0)
            selectedDatePos = getInt("DATE",0)
            selectedFilterPos = getInt("filterPosition",0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_put_call_ratio, container, false)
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
        if (!shouldLimitCount){
            EventBus.getDefault().post(MessageTokenEvent.MarketBackPressEvent())
            CgUtils.hiddenKeyboard(context)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is bound here rather than in onCreateView, so the helpers below must run
        // after this line.
        binding = FragmentPutCallRatioBinding.bind(view)
        setUpSpinnerAdapter()
        setUpAdapter()
        setObserver()
        setupSearchView()

        // Opens a full-mode copy that starts on the current option type, expiry and filter.
        binding!!.ivPullCallRatio.setOnClickListener {
            val fragmentTo = PutCallRatioFragment()
            val bundle = Bundle()
            bundle.putBoolean("isLimitCount", false)
            bundle.putInt("optionTypePosition", selectedOptionTypePos)
            bundle.putInt("DATE", selectedDatePos)
            bundle.putInt("filterPosition", selectedFilterPos)
            fragmentTo.arguments = bundle
            (context as MainActivity).handleMarketSwitchContent(fragmentTo, TAG, true)
        }

    }
    private fun setObserver(){
        marketViewModel.pcrDateLD.observe(viewLifecycleOwner, Observer { result ->
            if (result != null && result.status == Status.SUCCESS) {
                result.data?.let {
                    futureDateList =  it.data

                    spinnerPCRDatesAdapter.clear()
                    spinnerPCRDatesAdapter.addAll(futureDateList)
                    spinnerPCRDatesAdapter.notifyDataSetChanged()

                    if(futureDateList.isNotEmpty()) {
                        // A saved position that no longer fits is reset; for example, a saved 5
                        // with 3 dates becomes 0.
                        if(selectedDatePos >= futureDateList.size) selectedDatePos = 0
                        binding!!.spinnerDateType.setSelection(selectedDatePos)
                        // The ratios are requested directly here, because the date spinner's
                        // listener ignores its first selection event.
                        callPutCallRatioAPI(selectedDatePos)
                    }
                }
            } else {
                binding!!.genericProgressBar.visibility = View.GONE
                binding!!.rvPutCallRatio.visibility = View.GONE
                binding!!.layoutRetry.root.visibility = View.VISIBLE
            }
        })

        marketViewModel.putCallRatioLD.observe(viewLifecycleOwner, Observer { result ->

            binding!!.genericProgressBar.visibility = View.GONE
            if (result != null && result.status == Status.SUCCESS) {
                result.data?.let { item ->
                    putCallList = item.data!!.toMutableList()
                    binding!!.rvPutCallRatio.visibility = View.VISIBLE
                    // Passing true lets the list be reversed when the first option type is
                    // selected.
                    updatePCRAdapterData(true)
                }
            } else {
                binding!!.genericProgressBar.visibility = View.GONE
                binding!!.rvPutCallRatio.visibility = View.GONE
                binding!!.layoutRetry.root.visibility = View.VISIBLE
            }
        })

        binding!!.layoutRetry.txtRetry.setOnClickListener {
            binding!!.genericProgressBar.visibility = View.VISIBLE
            binding!!.layoutRetry.root.visibility = View.GONE
            // Dates are fetched again while no expiry has been chosen yet or none are loaded.
            if (selectedFutureDate == "" || futureDateList.isEmpty()){
                marketViewModel.getPutCallDate(selectedFutureType)
            } else {
                callPutCallRatioAPI(selectedDatePos)
            }
        }
    }

    private fun setUpAdapter() {
        binding!!.rvPutCallRatio.addItemDecoration(
            SimpleDividerItemDecoration(
                activity
            )
        )
        // The adapter starts from the current, usually empty, list; real rows arrive later through
        // updateList.
        putCallAdapter = PutCallRatioAdapter(putCallList, selectedFilterType, binding!!.spinnerPCRType.selectedItemPosition)
        binding!!.rvPutCallRatio.adapter =putCallAdapter

    }
    private fun setUpSpinnerAdapter(){
        spinnerPCRTypeAdapter = ArrayAdapter(requireActivity(), R.layout.mover_category_item, requireActivity().resources.getStringArray(R.array.array_pcr_options))
        spinnerPCRTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding!!.spinnerOptionType.adapter = spinnerPCRTypeAdapter
        binding!!.spinnerOptionType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                binding!!.searchView.setQuery("", false)
                binding!!.searchView.clearFocus()
                // Position 0 selects the OPTIDX expiry URL and any other position selects the
                // OPTSTK one. For example, i = 1 gives the OPTSTK URL, and the next line then
                // yields "OPTSTK".
                selectedFutureType = if (i == 0) "https://api.brokerage.example:4000/derivatives/getExpiryDate/OPTIDX"  else "https://api.brokerage.example:4000/derivatives/getExpiryDate/OPTSTK"
                selectedActionURL = if (selectedFutureType == "https://api.brokerage.example:4000/derivatives/getExpiryDate/OPTIDX") "OPTIDX" else "OPTSTK"
                selectedOptionTypePos = i
                // Fetches fresh dates; the date observer then selects an expiry and requests its
                // ratios.
                marketViewModel.getPutCallDate(selectedFutureType)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {
            }
        }

        spinnerPCRDatesAdapter = ArrayAdapter(requireActivity(), R.layout.mover_category_item, ArrayList())
        spinnerPCRDatesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding!!.spinnerDateType.adapter = spinnerPCRDatesAdapter
        binding!!.spinnerDateType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // The counter belongs to this listener instance. On the first event it is 0, so the
            // handler returns and the counter becomes 1; every later event proceeds.
            private var count: Int = 0

            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, l: Long) {
                // ignore the first selection fired when the spinner is set up
                if (count++ < 1) {
                    return
                }
                binding!!.searchView.setQuery("", false)
                binding!!.searchView.clearFocus()
                // Guards against selection events that arrive before any dates have loaded, since
                // callPutCallRatioAPI indexes futureDateList.
                if (futureDateList.isNotEmpty()) {
                    selectedActionURL = if (selectedFutureType == "https://api.brokerage.example:4000/derivatives/getExpiryDate/OPTIDX") "OPTIDX" else "OPTSTK"
                    selectedDatePos = position
                    callPutCallRatioAPI(position)
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {
            }
        }

        spinnerPCROptionAdapter = ArrayAdapter(requireActivity(),R.layout.mover_category_item,requireActivity().resources.getStringArray(R.array.array_pcr_filter))
        spinnerPCROptionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding!!.spinnerPCRType.adapter = spinnerPCROptionAdapter
        binding!!.spinnerPCRType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            // A filter change only redraws the cached rows with the new filter type; no request is
            // made.
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                binding!!.searchView.setQuery("", false)

                if (i == 0){
                    selectedFilterType = 1
                } else {
                    selectedFilterType = 2
                }
                selectedFilterPos = i
                updatePCRAdapterData(false)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {
            }
        }
    }
    private fun setUpToolbar(){
        // In full mode the saved spinner positions are applied again on every resume and the
        // header row is hidden.
        if(!shouldLimitCount){
            (activity as MainActivity).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            MainActivity.imgHamburger.visibility = View.INVISIBLE
            MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button)
            CgUtils.isDrawerOpen = false
            binding!!.spinnerOptionType.setSelection(selectedOptionTypePos)
            binding!!.spinnerPCRType.setSelection(selectedFilterPos)
            MainActivity.mainTitleTextView.text = requireActivity().resources.getString(R.string.str_put_call_ratio)
            binding!!.rlHeader.visibility=View.GONE
        }else {
            // In limited mode the fragment's own header shows the title and the search box is
            // removed.
            binding!!.tvPCRTitle.text = requireActivity().resources.getString(R.string.str_put_call_ratio)
            binding!!.rlHeader.visibility = View.VISIBLE
            binding!!.searchView.visibility = View.GONE
        }

    }

    private fun setupSearchView() {
        binding?.searchView!!.setIconifiedByDefault(false)
        binding?.searchView!!.isSubmitButtonEnabled = false
        binding?.searchView!!.queryHint = "Search Here"
        // The listener implements both the AndroidX and platform query listener interfaces. Each
        // text change filters the adapter, and returning false leaves any default handling to the
        // SearchView.
        binding?.searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener, android.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(s: String?): Boolean {
                putCallAdapter.filter.filter(s)
                return false
            }
        })
    }

    private fun updatePCRAdapterData(isflip : Boolean){
        // The list is reversed only when isflip is true and option type 0 is selected. Because the
        // reversal happens in place, the filter spinner calls with false so the order is not
        // flipped again.
        if (isflip) if (binding!!.spinnerOptionType.selectedItemPosition ==0) putCallList.reverse()
        if (shouldLimitCount) {
            val totalSize = putCallList.size
            // For example, 10 rows give the first 3 and 2 rows give both. Limited mode reads the
            // option type from the spinner, while full mode uses selectedOptionTypePos.
            val finalSize = if(totalSize > 3) 3 else totalSize
            putCallAdapter.updateList(putCallList.subList(0, finalSize), selectedFilterType, binding!!.spinnerOptionType.selectedItemPosition, selectedFutureDate)
        } else {
            putCallAdapter.updateList(putCallList, selectedFilterType, selectedOptionTypePos, selectedFutureDate)
        }
    }

    /**
     * The position must be a valid index into futureDateList; the callers check that the list is
     * non-empty or clamp the position first. The chosen date is stored, converted to an epoch
     * value through MarketUtils, and sent with the instrument code and the limit flag.
     */
    fun callPutCallRatioAPI(position: Int) {
        binding!!.genericProgressBar.visibility = View.VISIBLE
        binding!!.rvPutCallRatio.visibility = View.GONE
        selectedFutureDate = futureDateList[position]
        marketViewModel.getPutCallRatio(selectedActionURL, MarketUtils.getEPOCHfromDate(selectedFutureDate).toString(),shouldLimitCount)
    }

}
