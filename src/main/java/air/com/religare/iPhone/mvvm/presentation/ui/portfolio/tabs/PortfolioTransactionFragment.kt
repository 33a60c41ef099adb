/*
 * Shows the transaction history of one holding, with a buy/sell filter, a financial-year picker
 * and a live price line for the scrip. onCreate reads the scrip details and user id. setupViews
 * fills the header, builds the list and spinner adapters, requests history for the chosen year and
 * subscribes to the price feed. Each result collected in observeViewModel refills the full and
 * filtered lists, then runs them through updateFilterAdapter. A type selection re-filters locally,
 * while a year selection asks the view model again. The feed is unsubscribed in onPause and
 * subscribed again in onResume.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.portfolio.tabs

import air.com.religare.iPhone.EventTracking
import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip
import air.com.religare.iPhone.cloudganga.portfolio.transactionHistory.CgTransactionHistory
import air.com.religare.iPhone.cloudganga.portfolio.transactionHistory.CgTransactionHistoryListFirebaseAdapter
import air.com.religare.iPhone.databinding.FbFragmentTransactionHistoryBinding
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.presentation.ui.base.BaseRestFragment
import air.com.religare.iPhone.mvvm.presentation.viewmodel.NewPortfolioViewModel
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.websocket.SocketConnection
import air.com.religare.iPhone.websocket.WSConstants

import air.com.religare.iPhone.websocket.WSConstants.WS_REQUEST_TYPE
import air.com.religare.iPhone.websocket.WSConstants.WS_SCREEN_CODES
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.preference.PreferenceManager

import kotlinx.coroutines.launch

import kotlin.reflect.KClass

/**
 * The fragment is the listener for both spinners, and onItemSelected tells them apart by view id.
 */
class PortfolioTransactionFragment : BaseRestFragment<FbFragmentTransactionHistoryBinding, NewPortfolioViewModel>(),
    AdapterView.OnItemSelectedListener {

    lateinit var sharedPref: SharedPreferences
    var userId: String = ""
    var scripName: String = ""
    var isin: String = ""
    var segment: String = ""
    /**
     * Starts as the current financial year, may be replaced by the argument, and is compared with
     * the spinner's year before any refetch.
     */
    var year = CgUtils.getCurrentFinancialYear()
    /**
     * Scrip id used both to subscribe to the feed and to drop messages for other scrips; when it
     * is empty, no subscription is made.
     */
    var key: String = ""
    var quantity = 0
    /**
     * "ALL" means no filter; any other value is matched against each item's BS.
     */
    var selectedType: String = "ALL"
    /**
     * Captured from the layout in setupViews so it can be restored after the queue message has
     * overwritten the same view.
     */
    private var noDataText: CharSequence = ""
    lateinit var transactionHistoryAdapter: CgTransactionHistoryListFirebaseAdapter

    /**
     * Holds every fetched row, while the filtered list is what the adapter shows;
     * updateFilterAdapter replaces the filtered list with a new object and passes it on through
     * updateList.
     */
    var transactionList: MutableList<CgTransactionHistory> = mutableListOf()
    var filteredTransactionList: MutableList<CgTransactionHistory> = mutableListOf()

    override val viewModelClass: KClass<NewPortfolioViewModel> = NewPortfolioViewModel::class

    /**
     * Returns the activity as the owner, so the view model is taken from the activity's store
     * rather than the fragment's.
     */
    override fun getViewModelStoreOwner(): ViewModelStoreOwner =
        requireActivity()

    companion object {
        fun newInstance(bundle: Bundle) = PortfolioTransactionFragment().apply {
            arguments = bundle
        }
    }

    override fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and is relaunched on each
            // return to STARTED, so binding is touched only while the view exists.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.transactionData.collect { data ->
                    when (data) {
                        is RestAPIResult.Success -> {
                            // Both lists are emptied first so that a year change replaces the rows
                            // instead of appending to them.
                            transactionList.clear()
                            filteredTransactionList.clear()
                            data.apiData.forEach {
                                val item = CgTransactionHistory()
                                item.EX = it.ex
                                item.BS = it.bs
                                item.DT = it.dt
                                item.INV = it.inv.toFloat()
                                item.ISIN = it.isin
                                item.PRC = it.prc.toFloat()
                                item.QTY = it.qty.toFloat()
                                item.TS = it.ts
                                transactionList.add(item)
                                filteredTransactionList.add(item)
                            }
                            // The loop put every row into the filtered list, so the current type
                            // selection is applied again here before display.
                            updateFilterAdapter()
                        }

                        is RestAPIResult.InPortfolioQueue -> {
                            // The lists are not cleared here; any earlier rows stay in memory but
                            // are hidden.
                            binding.txtNoDataFound.visibility = View.VISIBLE
                            binding.txtNoDataFound.text = "Your data is Processing. Please try again"
                            binding.recyclerViewTransactionHistory.visibility = View.GONE
                        }

                        else -> {
                            // Any other result restores the layout's original empty-state text.
                            binding.txtNoDataFound.text = noDataText
                            binding.txtNoDataFound.visibility = View.VISIBLE
                            binding.recyclerViewTransactionHistory.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments)?.apply {
            // Each lookup falls back to the field's current value when the argument is absent.
            key = getString("SCRIP ID", key)
            scripName = getString("SCRIP_NAME", scripName)
            isin = getString(CgUtils.ISIN, isin)
            segment = getString("SELECTED SEGMENT", segment)
            year = getString("SELECTED_YEAR", year)
            quantity = getInt(CgUtils.QUANTITY, quantity)
        }

        sharedPref = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        userId = sharedPref.getString("uname", "")!!

        // Sent on every creation, tagged with the segment passed in.
        EventTracking.sendPortfolioHistoryEvent(segment)
    }

    private fun getScripPriceFeed() {
        subscribeToWSFeeds()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fb_fragment_transaction_history
    }

    override fun setupViews() {
        binding.txtQty.text = quantity.toString()
        binding.txtScripName.text = scripName
        noDataText = binding.txtNoDataFound.text
        setUpRecyclerViewAdapter()
        setUpSpinnerAdapter()
        // The first fetch uses the year from the arguments, or the current financial year.
        viewModel.getTransactionHistory(userId, isin, segment, year)
        getScripPriceFeed()
    }

    private fun setUpRecyclerViewAdapter() {
        transactionHistoryAdapter = CgTransactionHistoryListFirebaseAdapter(segment, filteredTransactionList)
        binding.recyclerViewTransactionHistory.adapter = transactionHistoryAdapter
    }

    private fun setUpSpinnerAdapter() {
        val spinnerTypeAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, resources.getStringArray(R.array.array_buy_sell_all))
        // Number of years offered in the picker, defaulting to 3 when the preference is unset.
        val yearCount = sharedPref.getInt("PORTFOLIO_YEAR_CNT", 3)
        val spinnerYearAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, CgUtils.getSpinnerYear(yearCount))
        spinnerTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerYearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerBuySellAll.adapter = spinnerTypeAdapter
        binding.spinnerFinancialYr.adapter = spinnerYearAdapter
        binding.spinnerBuySellAll.onItemSelectedListener = this
        binding.spinnerFinancialYr.onItemSelectedListener = this
        // Preselects the entry for the current year; the selection callback that follows finds the
        // same year and does not refetch.
        binding.spinnerFinancialYr.setSelection(CgUtils.spinnerNameFromYear(spinnerYearAdapter, year))
    }

    internal fun updateFilterAdapter() {

        // Only a specific type is sorted by TS; "ALL" keeps the rows in fetched order.
        if (selectedType != "ALL") {
            filteredTransactionList = transactionList.filter { it.BS == selectedType }.sortedBy {
                it.TS
            }.toMutableList()
        } else {
            filteredTransactionList = transactionList.toMutableList()
        }

        // An empty result, for example no rows whose BS matches the selected label, shows the
        // empty-state text instead of the list.
        if (filteredTransactionList.isNotEmpty()) {
            binding.txtNoDataFound.visibility = View.GONE
            binding.recyclerViewTransactionHistory.visibility = View.VISIBLE
            transactionHistoryAdapter.updateList(filteredTransactionList)
        } else {
            binding.txtNoDataFound.text = noDataText
            binding.txtNoDataFound.visibility = View.VISIBLE
            binding.recyclerViewTransactionHistory.visibility = View.GONE
        }
    }

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
        when (adapterView?.id) {
            R.id.spinner_buy_sell_all -> try {
                val type = binding.spinnerBuySellAll.selectedItem.toString()
                // Skipping an unchanged type avoids re-filtering when the spinner reports its
                // initial or repeated selection.
                if (type.isNotEmpty() && type != selectedType) {
                    selectedType = type
                    updateFilterAdapter()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            R.id.spinner_financial_yr -> try {
                // Takes the text before the first "-", so an entry such as "2023-2024" gives
                // "2023".
                val year = binding.spinnerFinancialYr.selectedItem.toString().split("-")[0]
                // A new year triggers a fetch; its result arrives through observeViewModel, which
                // also reapplies the type filter.
                if (year.isNotEmpty() && year != this.year) {
                    this.year = year
                    viewModel.getTransactionHistory(userId, isin, segment, year)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {
    }

    /**
     * Parses each feed message, keeps only this scrip, derives the change values and posts the UI
     * update to the main thread.
     */
    private val socketListener = object : SocketConnection.ServerListener {
        override fun onNewMessage(message: String) {
            try {
                val scrip = WSConstants.parseCompactFeedData(message)
                // Messages for other scrips are ignored.
                if (key != scrip.KEY.toString()) return
                // Feed prices arrive multiplied by DL; scale them back before deriving the change values
                scrip.LTP = scrip.LTP / scrip.DL
                // A zero previous close gives zero change, which avoids dividing by zero. Example:
                // DL 100, LTP 10550 and PC 10000 give LTP 105.5, PC 100, CV 5.5 and CP 5.5.
                if (scrip.PC == 0f) {
                    scrip.CV = 0f
                    scrip.CP = 0f
                } else {
                    scrip.PC = scrip.PC / scrip.DL
                    scrip.CV = scrip.LTP - scrip.PC
                    scrip.CP = (scrip.CV / scrip.PC) * 100
                }
                activity?.runOnUiThread {
                    // The message may arrive after the fragment has left the screen, so binding is
                    // touched only while it is added and visible.
                    if (isAdded && isVisible) {
                        binding.txtLtp.text =
                            CgScrip.getFormattedValue(scrip.SID, scrip.LTP)
                        val percentageChange: String =
                            "${CgScrip.getFormattedValue(scrip.SID, scrip.CV)} " +
                                    "(${CgScrip.getFormattedValue(scrip.SID, scrip.CP)} %)"
                        binding.txtPercentageValues.text = percentageChange

                        // Only a strictly positive change is green; zero and negative changes
                        // share the other colour.
                        if (scrip.CV > 0.0) {
                            binding.txtPercentageValues.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.app_green
                                )
                            )
                        } else {
                            binding.txtPercentageValues.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.net_pos_real_unreal_value
                                )
                            )
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        // Connection status changes are not used on this screen.
        override fun onStatusChange(connectionStatus: SocketConnection.ConnectionStatus) {}
    }

    fun subscribeToWSFeeds() {
        // No subscription is made without a scrip id; onPause applies the same guard before
        // unsubscribing.
        if (key.isNotEmpty()) {
            subscribeToWSFeeds(
                socketListener,
                arrayOf(key),
                "PortfolioTransactionFragment",
                WS_REQUEST_TYPE.SubscribeTouchLine,
                WS_SCREEN_CODES.PORTFOLIO_TRANSACTION
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Stopping the touchline feed on pause means prices update only while the screen is in the
        // foreground; onResume subscribes again.
        if (key.isNotEmpty()) {
            unSubscribeFeed(arrayOf(key), WS_REQUEST_TYPE.SubscribeTouchLine, WS_SCREEN_CODES.PORTFOLIO_TRANSACTION)
        }
    }

    override fun onResume() {
        super.onResume()
        // The shared toolbar of MainActivity is switched to the back button and this screen's
        // title on every resume.
        MainActivity.imgHamburger.visibility = View.INVISIBLE
        MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button)
        CgUtils.isDrawerOpen = false
        MainActivity.mainTitleTextView.setText(R.string.str_transaction_history)
        subscribeToWSFeeds()
    }
}
