/*
 * Shows the user's trade book in a list that can be filtered by asset class and sorted. The data
 * path starts when onViewCreated or a pull-to-refresh asks the view model to fetch trades for the
 * saved user name. observeViewModel then receives the result, and setUpRecyclerView turns each
 * TradeDataList row into a CgOrder in cgOrderList. createFilterList copies the orders that match
 * the spinner's asset class into filteredList. setUpFilteredRecyclerView hands that list to the
 * adapter and sorts it by the sort id kept in shared preferences. The sort dialog's OK button
 * writes a new id to the same preference key, so later refreshes reuse that sort choice.
 */
package air.com.religare.iPhone.mvvm.presentation.ui

import air.com.religare.iPhone.CleverTapManager
import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.getquote.searchScript.CgSearchScripFragment
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder
import air.com.religare.iPhone.cloudganga.reports.trade.CgTradeBookAdapter
import air.com.religare.iPhone.codec.Decoder
import air.com.religare.iPhone.databinding.TradeBookDataBinding
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.response.TradeDataList
import air.com.religare.iPhone.mvvm.presentation.viewmodel.TradeBookViewModel
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.OrderUtils
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ToggleButton

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager

import dagger.hilt.android.AndroidEntryPoint

import java.util.Collections

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TradeBookFragment : Hilt_TradeBookFragment<TradeBookDataBinding, TradeBookViewModel>(),
    AdapterView.OnItemSelectedListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    override val viewModelClass: KClass<TradeBookViewModel> = TradeBookViewModel::class
    override val viewModelStoreOwner: ViewModelStoreOwner
        get() = this
    override fun getLayoutResId() = R.layout.fragment_cg_trade_book
    /**
     * Builds the list adapter before any data arrives, so later calls to
     * cgTradeBookAdapter?.update have an adapter to reach.
     */
    override fun setupViews() {
        setUpRecyclerViewAdapter()
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Hides the list, the no-data layout and the spinner, then fetches again after a 1000
            // ms delay on the main thread; the spinner stops once observeViewModel gets the next
            // result.
            hideView()
            Handler(Looper.getMainLooper()).postDelayed({ viewModel.fetchTradeBook(userId) }, 1000)
        }
    }

    var tglBtnTimeUp: ToggleButton? = null
    var tglBtnTimeDown: ToggleButton? = null
    var tglBtnBuyUp: ToggleButton? = null
    var tglBtnSellDown: ToggleButton? = null
    var tglBtnAlphabeticalUp: ToggleButton? = null
    var tglBtnAlphabeticalDown: ToggleButton? = null
    private var sortAlertDialog: AlertDialog? = null
    /**
     * Inner adapter that update() is called on; the RecyclerView itself holds wrappedAdapter from
     * the expandable item manager.
     */
    private var cgTradeBookAdapter: CgTradeBookAdapter? = null
    private lateinit var mRecyclerViewExpandableItemManager: RecyclerViewExpandableItemManager
    private var wrappedAdapter: RecyclerView.Adapter<*>? = null
    private var simpleDividerItemDecoration: SimpleDividerItemDecoration? = null
    private lateinit var mLayoutManager: RecyclerView.LayoutManager
    private var filterAdapter: ArrayAdapter<CharSequence>? = null
    val TAG: String = TradeBookFragment::class.java.simpleName
    /**
     * Every order mapped from the last successful fetch; filteredList is the subset shown for the
     * chosen asset class.
     */
    val cgOrderList: MutableList<CgOrder> = ArrayList<CgOrder>()
    var filteredList: MutableList<CgOrder> = ArrayList<CgOrder>()
    /**
     * Current spinner text; createFilterList compares it against the all-trade string resource and
     * the four asset names in its when block.
     */
    var selectedAssetFilter: String = "ALL TRADE"
    var userId: String = ""
    lateinit var sharedPreferences: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    var stockNameList = ArrayList<String>()
    /**
     * Makes the profile update in observeViewModel run at most once per fragment instance.
     */
    var isCleverTapEventSent = false

    /**
     * Replaces filteredList with a new list and fills it from cgOrderList for the given filter,
     * then switches between the list and the no-data layout. A name that is neither the all-trade
     * string nor one of the four cases leaves the SID set empty, so nothing matches and the
     * no-data layout appears with sorting disabled.
     */
    private fun createFilterList(selectedAssetFilter: String) {

        filteredList = ArrayList()
        filteredList.clear()

        if (cgOrderList.isNotEmpty()) {
            if (selectedAssetFilter.contentEquals(resources.getString(R.string.str_all_trade))) {
                for (cgOrder in cgOrderList) {
                    CgUtils.showLog(TAG, "ALL cgOrder.OS " + cgOrder.OS)
                    filteredList.add(cgOrder)
                }
            } else {
                // Each filter name maps to a fixed set of SID codes; for example "EQUITY" keeps an
                // order whose SID is 3 and drops one whose SID is 11.
                val cgOrderSID = ArrayList<Int>()
                when (selectedAssetFilter) {
                    "CURRENCY" -> {
                        cgOrderSID.add(11)
                        cgOrderSID.add(13)
                    }

                    "DERIVATIVES" -> {
                        cgOrderSID.add(2)
                        cgOrderSID.add(4)
                        cgOrderSID.add(16)
                    }

                    "EQUITY" -> {
                        cgOrderSID.add(1)
                        cgOrderSID.add(3)
                        cgOrderSID.add(15)
                    }

                    "COMMODITY" -> {
                        cgOrderSID.add(5)
                        cgOrderSID.add(7)
                    }
                }

                for (cgOrder in cgOrderList) {
                    if (cgOrderSID.contains(cgOrder.SID)) {
                        filteredList.add(cgOrder)
                    }
                }
            }
        }

        // The sort button is enabled only while there is something to sort, because the OK handler
        // only sorts a list that is not empty.
        if (filteredList.isNotEmpty()) {
            binding.layoutNoData.visibility = View.GONE
            binding.recyclerViewOrder.visibility = View.VISIBLE
            binding.imgBtnOrderSort.isEnabled = true
            setUpFilteredRecyclerView(filteredList)
        } else {
            binding.layoutNoData.visibility = View.VISIBLE
            binding.swipeRefreshLayout.visibility = View.VISIBLE
            binding.recyclerViewOrder.visibility = View.GONE
            binding.imgBtnOrderSort.isEnabled = false
        }
    }

    /**
     * Used before a refresh so that stale rows and the no-data message do not show while the
     * delayed fetch is pending.
     */
    private fun hideView() {
        binding.swipeRefreshLayout.visibility = View.VISIBLE

        binding.layoutNoData.visibility = View.GONE
        binding.recyclerViewOrder.visibility = View.GONE
        binding.orderProgressBar.visibility = View.GONE
    }

    /**
     * Checks the toggle that matches the saved sort id and unchecks the rest; with nothing saved
     * the default 36 checks the time-descending toggle. The toggles are null until
     * initializeDialogControls runs, so before that these assignments do nothing.
     */
    private fun setInitialToggleSelection() {
        val tradeBookSortId = sharedPreferences.getInt("tradeBookSortId", 36)
        tglBtnAlphabeticalUp?.isChecked = tradeBookSortId == 31
        tglBtnAlphabeticalDown?.isChecked = tradeBookSortId == 32
        tglBtnTimeUp?.isChecked = tradeBookSortId == 35
        tglBtnTimeDown?.isChecked = tradeBookSortId == 36
        tglBtnBuyUp?.isChecked = tradeBookSortId == 37
        tglBtnSellDown?.isChecked = tradeBookSortId == 38
    }

    private fun setUpFilterSpinner() {
        filterAdapter = ArrayAdapter.createFromResource(
            requireActivity(),
            R.array.array_trade_book,
            android.R.layout.simple_spinner_item
        )
        filterAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerTradeBook.adapter = filterAdapter
    }

    /**
     * Hands the list to the adapter and then sorts filteredList in place by the saved sort id.
     */
    private fun setUpFilteredRecyclerView(orderListData: List<CgOrder>) {
        CgUtils.showLog("cgOrderFilterList-", orderListData.toString())
        binding.swipeRefreshLayout.visibility = View.VISIBLE
        binding.layoutNoData.visibility = View.GONE
        binding.recyclerViewOrder.visibility = View.VISIBLE
        if (cgTradeBookAdapter != null) {
            cgTradeBookAdapter?.update(orderListData)
        }
        sortData(sharedPreferences.getInt("tradeBookSortId", 36))
    }

    /**
     * Maps the API rows into CgOrder objects, clearing both lists first so that a refresh replaces
     * the earlier trades instead of adding to them. A null list leaves both lists empty, and
     * createFilterList then shows the no-data layout.
     */
    internal fun setUpRecyclerView(cgOrders: List<TradeDataList>?) {
        showViews()
        cgOrderList.clear()
        filteredList.clear()
        cgOrders?.forEach { cgOrderData ->
            var spValue = 0f
            // An empty strike price stays 0f; any other text goes through toFloat.
            if (cgOrderData.strike_price.isNotEmpty()) {
                spValue = cgOrderData.strike_price.toFloat()
            }
            val cgOrder = CgOrder()
            // Any transaction type other than the exact text "BUY" is stored as 2; for example
            // "SELL" becomes 2.
            cgOrder.BS = if (cgOrderData.transaction_type == "BUY") 1 else 2
            cgOrder.SID = Decoder.getExchangeMapping(cgOrderData.exchange)
            cgOrder.PRT = cgOrderData.product_type
            cgOrder.TRN = cgOrderData.trade_no
            cgOrder.EX = cgOrderData.exchange_order_no
            cgOrder.SY = cgOrderData.symbol
            cgOrder.OP_T = cgOrderData.option_type
            cgOrder.EXD = if (cgOrderData.expiry_date.isEmpty()) {
                cgOrderData.expiry_date
            } else {
                CgUtils.convertDDMMMYYYY(cgOrderData.expiry_date)
            }
            // An empty instrument is shown as "Equities", and that is what getScripName receives.
            cgOrder.IN = if (cgOrderData.instrument == "") "Equities" else cgOrderData.instrument
            cgOrder.SP = spValue
            cgOrder.DE =
                CgUtils.getScripName(cgOrder.SY, cgOrder.SID, cgOrder.SP, cgOrder.EXD, cgOrder.IN, cgOrder.OP_T)
            cgOrder.TN = cgOrderData.scrip_token
            cgOrder.TRQ = cgOrderData.trade_quantity
            // Prices that do not parse become 0.0f; for example "abc" yields 0.0f for both TP and
            // OP.
            cgOrder.TP = cgOrderData.trade_price.toFloatOrNull() ?: 0.0f
            cgOrder.CON = cgOrderData.order_id
            cgOrder.OP_T = cgOrderData.option_type
            // EXD is set again here to the raw expiry text, so only the DE name built above uses
            // the converted date.
            cgOrder.EXD = cgOrderData.expiry_date
            // The timestamp is parsed as a Long for TS and also kept as raw text in OR_T; text
            // that does not parse gives TS = 0.
            cgOrder.TS = cgOrderData.trade_timestamp.toLongOrNull() ?: 0L
            cgOrder.SE = cgOrderData.series
            cgOrder.OR_T = cgOrderData.trade_timestamp
            cgOrder.QTY = cgOrderData.trade_quantity
            cgOrder.OP = cgOrderData.trade_price.toFloatOrNull() ?: 0.0f
            cgOrder.OT = OrderUtils.getOrderTypeId(cgOrderData.order_type)
            // Runs after the type, price and quantity fields are set, since it reads them from
            // cgOrder.
            cgOrder.TV = OrderUtils.getOrderValue(cgOrder)

            // Collects the scrip names that observeViewModel later sends as the profile's traded
            // scrips.
            stockNameList.add(cgOrder.DE)

            cgOrderList.add(cgOrder)
            filteredList.add(cgOrder)
        }
        // Filters right away with the spinner's current choice, so a refresh keeps the asset class
        // the user picked.
        createFilterList(selectedAssetFilter)
        binding.imgBtnOrderSort.isEnabled = true
    }

    /**
     * Wraps the trade-book adapter in the expandable item manager and sets up the RecyclerView
     * with it. The manager is attached last, after the wrapped adapter has been set on the
     * RecyclerView.
     */
    private fun setUpRecyclerViewAdapter() {
        mLayoutManager = LinearLayoutManager(requireContext())
        mRecyclerViewExpandableItemManager = RecyclerViewExpandableItemManager(null)
        cgTradeBookAdapter =
            CgTradeBookAdapter(requireActivity(), mRecyclerViewExpandableItemManager, listOf())
        wrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(cgTradeBookAdapter!!)
        simpleDividerItemDecoration = SimpleDividerItemDecoration(requireContext())
        binding.recyclerViewOrder.addItemDecoration(simpleDividerItemDecoration!!)
        binding.recyclerViewOrder.layoutManager = mLayoutManager
        binding.recyclerViewOrder.adapter = wrappedAdapter
        binding.recyclerViewOrder.setHasFixedSize(true)
        mRecyclerViewExpandableItemManager.attachRecyclerView(binding.recyclerViewOrder)
    }

    /**
     * Builds a new sort dialog on each tap. It looks up the toggles first, then adds the listeners
     * that keep them exclusive, then checks the saved choice; setting the choice after the
     * listeners are in place lets onCheckedChanged clear any other toggle. OK and Cancel go to
     * onClick.
     */
    private fun showSortByDialog() {
        if (activity != null) {
            val builder = AlertDialog.Builder(requireActivity())
            val inflater = requireActivity().layoutInflater
            @SuppressLint("InflateParams")
            val dialogView = inflater.inflate(R.layout.fb_sorting_reports, null, false)
            builder.setView(dialogView)
            sortAlertDialog = builder.create()
            // The dialog has not been shown yet at this point, but its window is already present
            // after create(), which is why the animation style can be set here.
            sortAlertDialog!!.window!!.attributes.windowAnimations = R.style.dialog_animation
            val cancel = dialogView.findViewById<Button>(R.id.btn_cancel)
            val ok = dialogView.findViewById<Button>(R.id.btn_ok)

            initializeDialogControls(dialogView)
            setOnCheckedChangeListenerToToggleButtons()
            setInitialToggleSelection()
            ok.setOnClickListener(this)
            cancel.setOnClickListener(this)

            sortAlertDialog!!.show()
        }
    }

    private fun showViews() {
        binding.layoutNoData.visibility = View.GONE
        binding.recyclerViewOrder.visibility = View.VISIBLE
        binding.swipeRefreshLayout.visibility = View.VISIBLE
        binding.orderProgressBar.visibility = View.GONE
    }

    // Sort ids: 31/32 alphabetical, 35/36 time, 37/38 buy/sell (ascending/descending)
    private fun sortData(sortId: Int) {
        // Sorts filteredList in place with the comparator for the given id; an id outside these
        // six leaves the order unchanged.
        when (sortId) {
            31 -> Collections.sort(
                filteredList,
                CgOrder.alphabeticComparatorAscending
            )

            32 -> Collections.sort(
                filteredList,
                CgOrder.alphabeticComparatorDescending
            )

            35 -> Collections.sort(
                filteredList,
                CgOrder.timeComparatorAscending
            )

            36 -> Collections.sort(
                filteredList,
                CgOrder.timeComparatorDescending
            )

            37 -> Collections.sort(
                filteredList,
                CgOrder.buySellComparatorAscending
            )

            38 -> Collections.sort(
                filteredList,
                CgOrder.buySellComparatorDescending
            )
        }
    }

    /**
     * Reports whether any of the six toggles is checked; it needs initializeDialogControls to have
     * run first, because each toggle is dereferenced with !!.
     */
    fun anythingChecked(): Boolean {
        return tglBtnAlphabeticalUp!!.isChecked ||
                tglBtnAlphabeticalDown!!.isChecked ||
                tglBtnTimeUp!!.isChecked ||
                tglBtnTimeDown!!.isChecked ||
                tglBtnBuyUp!!.isChecked ||
                tglBtnSellDown!!.isChecked
    }

    /**
     * Stores the dialog's toggles in the fragment's fields, which anythingChecked,
     * onCheckedChanged and the OK handler then read.
     */
    fun initializeDialogControls(dialogView: View) {
        tglBtnAlphabeticalUp =
            dialogView.findViewById<View>(R.id.toggle_btn_alphabetical_up) as ToggleButton
        tglBtnAlphabeticalDown =
            dialogView.findViewById<View>(R.id.toggle_btn_alphabetical_down) as ToggleButton
        tglBtnTimeUp = dialogView.findViewById<View>(R.id.toggle_btn_time_up) as ToggleButton
        tglBtnTimeDown = dialogView.findViewById<View>(R.id.toggle_btn_time_down) as ToggleButton
        tglBtnBuyUp = dialogView.findViewById<View>(R.id.toggle_btn_buy_up) as ToggleButton
        tglBtnSellDown = dialogView.findViewById<View>(R.id.toggle_btn_sell_down) as ToggleButton
    }

    /**
     * Collects trade-book results for as long as the fragment's lifecycle lasts; collectLatest
     * drops the handling of a result still in progress when a newer one arrives.
     */
    override fun observeViewModel() {
        lifecycleScope.launch {
            // Skips empty results and results that arrive after the fragment has been detached or
            // its view destroyed, because the code below uses binding and requireActivity.
            viewModel.tradeBook.collectLatest { result ->
                if (result == null || !isAdded || view == null) return@collectLatest
                CgUtils.showLog(TAG, result.toString())

                // Stops the refresh spinner for every result type, so a failed refresh does not
                // keep spinning.
                binding.swipeRefreshLayout.isRefreshing = false
                when (result) {
                    is RestAPIResult.Success -> {
                        val data = result.apiData
                        // Success with a null or empty list shows the no-data layout and leaves
                        // the earlier cgOrderList as it was.
                        if (!data.isNullOrEmpty()) {
                            setUpRecyclerView(data)
                        } else {
                            binding.layoutNoData.visibility = View.VISIBLE
                            binding.recyclerViewOrder.visibility = View.GONE
                            binding.orderProgressBar.visibility = View.GONE
                        }
                    }
                    is RestAPIResult.Error -> {
                        CgUtils.showSnackBar(requireActivity(), "Oops! Failed to fetch Tradebook.")
                        // Reports the failure to Crashlytics as a new Exception built from the
                        // result's exception text.
                        FirebaseCrashlytics.getInstance().recordException(Exception("Tradebook: ${result.exception}"))
                    }
                    else -> {
                        CgUtils.showLog(TAG, getString(R.string.str_some_thing_wrong))
                    }
                }
                // Runs after the first non-null result of any kind, so after an error the
                // traded-scrip list may still be empty; an empty list is sent as an empty string.
                if (!isCleverTapEventSent) {
                    CleverTapManager.getInstance(requireActivity()).apply {
                        val profileUpdate = hashMapOf<String, Any>(
                            "TradedScrips" to stockNameList.ifEmpty { "" }
                        )
                        this.updateUserProfile(profileUpdate)
                    }
                    isCleverTapEventSent = true
                }
            }
        }


    }

    /**
     * Keeps the six toggles exclusive: checking one unchecks all the others. Unchecking calls back
     * here with isChecked false, which does nothing, so the calls do not loop.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            if (buttonView.id != R.id.toggle_btn_alphabetical_up) {
                tglBtnAlphabeticalUp?.isChecked = false
            }
            if (buttonView.id != R.id.toggle_btn_alphabetical_down) {
                tglBtnAlphabeticalDown?.isChecked = false
            }
            if (buttonView.id != R.id.toggle_btn_time_up) {
                tglBtnTimeUp?.isChecked = false
            }
            if (buttonView.id != R.id.toggle_btn_time_down) {
                tglBtnTimeDown?.isChecked = false
            }
            if (buttonView.id != R.id.toggle_btn_buy_up) {
                tglBtnBuyUp?.isChecked = false
            }
            if (buttonView.id != R.id.toggle_btn_sell_down) {
                tglBtnSellDown?.isChecked = false
            }
        }
    }

    /**
     * One handler serves the sort button, the dialog's Cancel and OK buttons, and the
     * go-to-place-order link, told apart by view id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_btn_order_sort -> showSortByDialog()
            R.id.btn_cancel -> sortAlertDialog?.dismiss()
            R.id.btn_ok -> {
                // If nothing is checked, a prompt is shown, and the dismiss at the end of this
                // branch closes the dialog all the same.
                if (anythingChecked()) {
                    if (filteredList.size > 0) {
                        // The starting value of 31 is always replaced, because anythingChecked has
                        // confirmed that one of the six toggles below is checked; the first
                        // checked toggle in this order wins.
                        var sortId: Int = 31
                        if (tglBtnAlphabeticalUp!!.isChecked) {
                            sortId = 31
                            sortData(sortId)
                        } else if (tglBtnAlphabeticalDown!!.isChecked) {
                            sortId = 32
                            sortData(sortId)
                        } else if (tglBtnTimeUp!!.isChecked) {
                            sortId = 35
                            sortData(sortId)
                        } else if (tglBtnTimeDown!!.isChecked) {
                            sortId = 36
                            sortData(sortId)
                        } else if (tglBtnBuyUp!!.isChecked) {
                            sortId = 37
                            sortData(sortId)
                        } else if (tglBtnSellDown!!.isChecked) {
                            sortId = 38
                            sortData(sortId)
                        }
                        // Saves the choice under the same key that setUpFilteredRecyclerView and
                        // setInitialToggleSelection read; commit writes it synchronously.
                        editor.putInt("tradeBookSortId", sortId)
                        editor.commit()
                        CgUtils.showSnackBarNormal(requireActivity(), "Sorting done successfully")
                        // Pushes the list, now sorted in place, to the adapter so the new order
                        // shows.
                        cgTradeBookAdapter?.update(filteredList)
                    } else {
                        sortAlertDialog?.dismiss()
                    }
                } else {
                    CgUtils.showDialog(activity, "Please select any one option")
                }
                sortAlertDialog?.dismiss()
            }

            R.id.text_go_to_place_order -> {
                // Opens the scrip search screen only when the host is a MainActivity; otherwise
                // nothing happens.
                val activity = activity as MainActivity?
                activity?.switchContent(CgSearchScripFragment(), TAG, true)
            }
        }
    }

    /**
     * Reads preferences here, before onViewCreated, so that userId is set when the first fetch
     * runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        editor = sharedPreferences.edit()
        // A missing "uname" entry gives an empty user id.
        userId = sharedPreferences.getString("uname", "")!!
    }

    /**
     * Reads the spinner's selected text and rebuilds filteredList for it; createFilterList always
     * replaces filteredList with a new list.
     */
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
        selectedAssetFilter = binding.spinnerTradeBook.selectedItem.toString()
        if (selectedAssetFilter.contentEquals(resources.getString(R.string.str_all_trade))) {
            filteredList = cgOrderList
        }
        createFilterList(selectedAssetFilter)
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {
    }

    /**
     * Starts the first fetch and wires up the click and selection listeners; the spinner's entries
     * come from the array_trade_book resource.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fetchTradeBook(userId)
        binding.spinnerTradeBook.onItemSelectedListener = this
        binding.imgBtnOrderSort.setOnClickListener(this)
        binding.textGoToPlaceOrder.setOnClickListener(this)
        setUpFilterSpinner()
    }

    /**
     * Uses !!, so initializeDialogControls must have run first, as showSortByDialog makes sure.
     */
    fun setOnCheckedChangeListenerToToggleButtons() {
        tglBtnAlphabeticalUp!!.setOnCheckedChangeListener(this)
        tglBtnAlphabeticalDown!!.setOnCheckedChangeListener(this)
        tglBtnTimeUp!!.setOnCheckedChangeListener(this)
        tglBtnTimeDown!!.setOnCheckedChangeListener(this)
        tglBtnBuyUp!!.setOnCheckedChangeListener(this)
        tglBtnSellDown!!.setOnCheckedChangeListener(this)
    }
}
