/*
 * Shows lists of market movers (top gainers, losers, most active by value or volume, 52-week highs
 * or lows) for NSE or BSE within a chosen index category, and keeps each row's price live from a
 * websocket feed. onViewCreated wires the spinners and exchange switches. The exchange toggle then
 * loads or reuses the category list, and updateSubCategoryAdapter picks a category and calls
 * callMarketMoverAPI. The marketMoversLD observer rebuilds moverDataList, tempScripMap and
 * firebaseTokenList in one shared order before subscribing those keys. socketListener then patches
 * the matching row on each tick. When isLimitCount is set the screen runs embedded with its own
 * title; otherwise it takes over the activity toolbar.
 */
package air.com.religare.iPhone.markets.equity

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip
import air.com.religare.iPhone.databinding.FragmentEquityMarketMoversBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.equity.viewmodel.MarketViewModel
import air.com.religare.iPhone.markets.equity.viewmodel.Status
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.websocket.SocketConnection
import air.com.religare.iPhone.websocket.WSConstants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Runs in two modes chosen by shouldLimitCount. The limited mode is embedded, always uses the
 * first category and re-subscribes on request. The full-screen mode restores the spinner positions
 * passed in its arguments and locks the navigation drawer.
 */
class MarketMoverFragment : BaseFragment<MarketViewModel>() {

    /**
     * Only set between onCreateView and onDestroyView. Callbacks that can arrive later go through
     * binding?.let so they do nothing once the view is gone.
     */
    var binding: FragmentEquityMarketMoversBinding? = null
     /**
      * Assigned only in getViewModel. initObserver and handleExchangeSwitchToggle read it, so
      * getViewModel must have run before them or the lateinit access throws.
      */
     lateinit var marketViewModel: MarketViewModel

    private val TAG = MarketMoverFragment::class.java.simpleName

    private lateinit var spinnerMoverAdapter: ArrayAdapter<String>

    private lateinit var spinnerMoverTypeAdapter: MarketMoverSpinnerAdapter
    /**
     * Row data shown by marketMoverAdapter. Its order matches firebaseTokenList index for index,
     * and socketListener relies on that to find the row to refresh.
     */
    private var moverDataList = ArrayList<MarketMoverResponse.Data>()
    /**
     * Categories for the current exchange. For NSE, index 0 is the hard-coded NIFTY entry. While
     * this list is empty, callMarketMoverAPI does nothing.
     */
    var localExchCategoryList = mutableListOf<ExchangeCategoryResponse.Data>()
    var selectedExch = "NSE"
    /**
     * Mover type sent to the API, from 1 to 6: 1 gainers, 2 losers, 3 most active value, 4 most
     * active volume, 5 52-week high, 6 52-week low. Both spinner listeners translate positions
     * into this value.
     */
    var selectedMoverType = 1
    /**
     * True when the screen is embedded. It forces category index 0, keeps the spinner at its
     * default position, hides the exchange row and enables re-subscription through the EventBus
     * event.
     */
    private var shouldLimitCount = false
    var selectedTab = "TG"
    var defaultExchCategory = "NIFTY"
    var selectedIndicesToken = "NIFTY"
    /**
     * Saved category position. It is restored by updateSubCategoryAdapter in full-screen mode and
     * passed on when the expand icon opens a full-screen copy.
     */
    var selectedSubCategoryIndex = 0

    /**
     * Guards against overlapping mover requests. It is set in callMarketMoverAPI and cleared when
     * any marketMoversLD result arrives, including failures.
     */
    var isAPIInProgress = false
    /**
     * Snapshot of currentSelection taken when a request is sent. The observer compares it with the
     * live selection to spot a response that is out of date.
     */
    private var requestedSelection = ""
    /**
     * Lets the category spinner skip its first selection callback, because
     * updateSubCategoryAdapter already requests data right after filling the spinner.
     */
    var isFirstTimeLoad = true
    /**
     * Feed keys of the listed rows, in row order. The same array is used both to subscribe and to
     * unsubscribe, so it must hold the old keys until the old feed is released.
     */
    var firebaseTokenList = ArrayList<String>()

    /**
     * Receives compact feed messages. It converts raw prices to display units and updates only
     * rows whose key is in tempScripMap.
     */
    private val socketListener = object : SocketConnection.ServerListener {
        override fun onNewMessage(message: String) {
            try {
                // Parsing happens on the socket's calling thread. Only the UI update below is
                // posted to the main thread.
                val scrip: CgScrip = WSConstants.parseCompactFeedData(message)

                // Ticks for keys not on the current list are dropped, for example after the list
                // was rebuilt for another category.
                if (!tempScripMap.containsKey(scrip.KEY)) return

                // Raw prices come scaled by DL. For example, LTP 152500 with DL 100 becomes
                // 1525.0.
                scrip.LTP = scrip.LTP / scrip.DL

                // A zero previous close would make the percentage divide by zero, so change and
                // percent change are forced to 0 instead.
                if (scrip.PC == 0.0F) {
                    scrip.CV = 0.0F
                    scrip.CP = 0.0F
                } else {
                    // Worked example: PC 150000 / 100 = 1500, CV = 1525 - 1500 = 25, CP = 25 /
                    // 1500 × 100 ≈ 1.67.
                    scrip.PC = scrip.PC / scrip.DL
                    scrip.CV = scrip.LTP - scrip.PC
                    scrip.CP = ((scrip.CV / scrip.PC) * 100)
                }

                // Row updates must run on the main thread. If the fragment is detached, activity
                // is null and the tick is silently skipped.
                activity?.runOnUiThread {

                    // The key is checked again here because the map may have been cleared for a
                    // new list between parsing and this posted block running.
                    if (tempScripMap.get(scrip.KEY) != null && firebaseTokenList.isNotEmpty()) {
                        // Because firebaseTokenList and moverDataList were built in the same loop,
                        // the key's index here is also the row's adapter position.
                        val position = firebaseTokenList.indexOf(scrip.KEY)

                        val data = tempScripMap.get(scrip.KEY)

                        data?.let {
                            it.dayPrice = scrip.LTP.toDouble()
                            it.netChange = scrip.CV.toDouble()
                            it.perChange = scrip.CP.toDouble()
                            it.KEY = scrip.KEY
                            it.updatedTime = scrip.LUT
                            tempScripMap[scrip.KEY] = it
                            // The bounds check protects against a list that was replaced while
                            // this block was waiting to run.
                            if (position > -1 && position < moverDataList.size) {
                                moverDataList[position] = it
                            }
                            marketMoverAdapter?.let {
                                it.notifyItemChanged(position)
                            }
                        }
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Records the thread name along with the message, since parsing can fail on the
                // socket thread and this helps tell such failures apart.
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("${TAG}Current Thread: " + Thread.currentThread().name + e.message))
            }
        }

        override fun onStatusChange(status: SocketConnection.ConnectionStatus) {

        }

    }


    /**
     * Subscribed to on the main thread but deliberately does nothing on this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReSubscribeCall(messagePriceEvent: MessageTokenEvent.SubscribeScreenEvent) {

    }

    /**
     * Re-subscribing happens only in embedded mode. The full-screen mode subscribes again only
     * when a new list loads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReSubscribeCall(messagePriceEvent: MessageTokenEvent.ReSubscribeMarketMoverEvent) {
        if (shouldLimitCount) {
            subscribeToMarketWatchFeed()
        }
    }

    /**
     * Sends at most one mover request at a time, for the current type, exchange and category. The
     * result arrives through the marketMoversLD observer in initObserver.
     */
    private fun callMarketMoverAPI() {

        // Uses binding!!, so this must only be called while the view exists.
        if (binding!!.genericProgressBar == null) {
            return
        }
        // Avoid Calling Api if Already in Progress
        if (!isAPIInProgress && localExchCategoryList.isNotEmpty()) {
            isAPIInProgress = true
            // Recorded so the observer can tell whether the user changed the type, exchange or
            // category while this request was in flight.
            requestedSelection = currentSelection()
            binding?.genericProgressBar!!.visibility = View.VISIBLE
            binding?.rvMarketMovers!!.visibility = View.GONE
            binding?.tvError!!.visibility = View.GONE
            if(binding?.spinnerCategoryType != null)
            {
                binding?.spinnerCategoryType!!.visibility = View.VISIBLE
            }


            // The exchange is sent in lower case, for example "nse". shouldLimitCount is passed
            // through so the embedded view can ask for a shorter list.
            marketViewModel.getMarketMovers(
                selectedMoverType,
                selectedExch.lowercase(Locale.getDefault()),
                shouldLimitCount,
                selectedIndicesToken
            )

        }

    }
    /**
     * Builds the key that identifies a request, for example type 2 on BSE with category SENSEX
     * gives "2-BSE-SENSEX".
     */
    private fun currentSelection(): String {
        return "$selectedMoverType-$selectedExch-$selectedIndicesToken"
    }

    /**
     * Creates or fetches the fragment-scoped MarketViewModel and caches it in marketViewModel for
     * the other methods.
     */
    override fun getViewModel(): MarketViewModel {
        marketViewModel = ViewModelProvider(this).get(MarketViewModel::class.java)
        return marketViewModel
    }

    /**
     * Called by both exchange switches and once from onViewCreated. When the category list for the
     * exchange is already cached in CgUtils, it is reused at once; otherwise it is fetched and
     * handled by the moverSubCategoryList observer.
     */
    private fun handleExchangeSwitchToggle(isBSESelected: Boolean) {
        selectedExch = if (isBSESelected) "BSE" else "NSE"

        if (selectedExch == "NSE") {
            // On a cache hit, updateSubCategoryAdapter refills the category spinner and triggers
            // the mover request itself.
            if (!CgUtils.nseExchCategoryList.isNullOrEmpty())
            {
                localExchCategoryList = CgUtils.nseExchCategoryList
                updateSubCategoryAdapter()
            }
            else
            {
                // The saved position belongs to the previous exchange's list, so it is reset to
                // the first entry before fetching the new list.
                selectedSubCategoryIndex = 0
                marketViewModel.getMarketMoversSubCategory(selectedExch)
            }
        }
        else
        {
            if (!CgUtils.bseExchCategoryList.isNullOrEmpty())
            {
                localExchCategoryList = CgUtils.bseExchCategoryList
                updateSubCategoryAdapter()
            }
            else
            {
                selectedSubCategoryIndex = 0
                marketViewModel.getMarketMoversSubCategory(selectedExch)
            }
        }


    }

    /**
     * Sets up both spinners, their listeners and the exchange switches. This must run before
     * updateSubCategoryAdapter can be used, because it creates spinnerMoverTypeAdapter.
     */
    private fun initComponents() {

        // A dashboard type of 2, 3 or 4 limits the mover spinner to a two-item list and overrides
        // selectedMoverType with that list's first type. Any other value shows the full list and
        // keeps the type from the arguments.
        when (moverTypeFromDashBoard) {
            2 -> {
                spinnerMoverAdapter = ArrayAdapter(
                    requireActivity(),
                    R.layout.mover_category_item,
                    requireActivity().resources.getStringArray(R.array.top_gainers_losers)
                )
                selectedMoverType = 1
            }

            3 -> {
                spinnerMoverAdapter = ArrayAdapter(
                    requireActivity(),
                    R.layout.mover_category_item,
                    requireActivity().resources.getStringArray(R.array.most_active)
                )
                selectedMoverType = 3
            }

            4 -> {
                spinnerMoverAdapter = ArrayAdapter(
                    requireActivity(),
                    R.layout.mover_category_item,
                    requireActivity().resources.getStringArray(R.array.week_high_low)
                )
                selectedMoverType = 5
            }

            else -> {
                spinnerMoverAdapter = ArrayAdapter(
                    requireActivity(),
                    R.layout.mover_category_item,
                    requireActivity().resources.getStringArray(R.array.array_market_mover_items)
                )
            }
        }

        spinnerMoverAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding!!.spinnerMoverType!!.adapter = spinnerMoverAdapter

        // In the full list, position equals type minus one, so type 4 (most active volume) selects
        // position 3. Embedded mode keeps the spinner's default position.
        if (!shouldLimitCount) {
            binding!!.spinnerMoverType.setSelection(selectedMoverType - 1)
        }

        binding?.let {
            // Maps the chosen position back to selectedMoverType, then requests data. The meaning
            // of a position depends on which list initComponents loaded: with dashboard type 3,
            // position 1 means type 4, while in the full list position 1 means type 2.
            binding!!.spinnerMoverType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    when(moverTypeFromDashBoard) {
                        2 -> {
                            when (position) {
                                0 -> {
                                    selectedMoverType = 1         // Top Gainers
                                    selectedTab = "TG"
                                    binding?.let {
                                        if(binding?.spinnerMoverType != null)
                                        {
                                            // Recolours the visible spinner text to match the
                                            // choice: green for gainers, red for losers, and the
                                            // header colour for the other types.
                                            val selectedTextView = binding!!.spinnerMoverType.selectedView as? TextView
                                            selectedTextView?.setTextAppearance(context, R.style.AppSpinnerTheme)
                                            selectedTextView?.let {
                                                selectedTextView.setTextColor(
                                                    ContextCompat.getColor(
                                                        context!!,
                                                        R.color.app_green
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                                1 -> {
                                    selectedMoverType = 2         // Top Losers
                                    selectedTab = "TL"
                                    binding?.let {
                                        if(binding?.spinnerMoverType != null)
                                        {
                                            val selectedTextView = binding!!.spinnerMoverType.selectedView as? TextView
                                            selectedTextView?.setTextAppearance(context, R.style.AppSpinnerTheme)
                                            selectedTextView?.let {
                                                selectedTextView.setTextColor(
                                                    ContextCompat.getColor(
                                                        context!!,
                                                        R.color.color_red
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        3 -> {
                            when (position) {
                                0 -> {
                                    selectedMoverType = 3         // Most Active Value
                                    selectedTab = "MAVAL"
                                    binding?.let {
                                        val selectedTextView = binding!!.spinnerMoverType.selectedView as? TextView
                                        selectedTextView?.setTextAppearance(context, R.style.AppSpinnerTheme)
                                        selectedTextView?.let {
                                            selectedTextView.setTextColor(
                                                ContextCompat.getColor(
                                                    context!!,
                                                    R.color.header_color
                                                )
                                            )
                                        }

                                    }

                                }
                                1 -> {
                                    selectedMoverType = 4        // Most Active Vol
                                    selectedTab = "MAVOL"
                                    binding?.let {
                                        if(binding?.spinnerMoverType != null)
                                        {
                                            val selectedTextView = binding!!.spinnerMoverType.selectedView as? TextView
                                            selectedTextView?.setTextAppearance(context, R.style.AppSpinnerTheme)
                                            selectedTextView?.let {
                                                selectedTextView.setTextColor(
                                                    ContextCompat.getColor(
                                                        context!!,
                                                        R.color.header_color
                                                    )
                                                )
                                            }
                                        }

                                    }

                                }
                            }
                        }
                        4 -> {
                            when (position) {
                                0 -> {
                                    selectedMoverType = 5         // Weekly 52 High
                                    selectedTab = "HIGH"
                                    binding?.let {
                                        val selectedTextView = binding!!.spinnerMoverType.selectedView as? TextView
                                        selectedTextView?.setTextAppearance(context, R.style.AppSpinnerTheme)
                                        selectedTextView?.let {
                                            selectedTextView.setTextColor(
                                                ContextCompat.getColor(
                                                    context!!,
                                                    R.color.header_color
                                                )
                                            )
                                        }

                                    }

                                }
                                1 -> {
                                    selectedMoverType = 6         // Weekly 52 Low
                                    selectedTab = "LOW"
                                    binding?.let {
                                        if(binding?.spinnerMoverType != null)
                                        {
                                            val selectedTextView = binding!!.spinnerMoverType.selectedView as? TextView
                                            selectedTextView?.setTextAppearance(context, R.style.AppSpinnerTheme)
                                            selectedTextView?.let {
                                                selectedTextView.setTextColor(
                                                    ContextCompat.getColor(
                                                        context!!,
                                                        R.color.header_color
                                                    )
                                                )
                                            }
                                        }

                                    }

                                }
                            }
                        }
                        else -> {
                            when(position)
                            {
                                0 -> {
                                    selectedMoverType = 1        // Top Gainers
                                    selectedTab = "TG"
                                    binding?.let {
                                        if(binding?.spinnerMoverType != null)
                                        {
                                            val selectedTextView = binding!!.spinnerMoverType.selectedView as? TextView
                                            selectedTextView?.setTextAppearance(context, R.style.AppSpinnerTheme)
                                            selectedTextView?.let {
                                                selectedTextView.setTextColor(
                                                    ContextCompat.getColor(
                                                        context!!,
                                                        R.color.app_green
                                                    )
                                                )
                                            }
                                        }

                                    }

                                }
                                1 -> {
                                    selectedMoverType = 2           // Top Losers
                                    selectedTab = "TL"
                                    binding?.let {
                                        if(binding?.spinnerMoverType != null)
                                        {
                                            val selectedTextView = binding!!.spinnerMoverType.selectedView as? TextView
                                            selectedTextView?.setTextAppearance(context, R.style.AppSpinnerTheme)
                                            selectedTextView?.let {
                                                selectedTextView.setTextColor(
                                                    ContextCompat.getColor(
                                                        context!!,
                                                        R.color.color_red
                                                    )
                                                )
                                            }
                                        }

                                    }

                                }
                                2 -> {
                                    selectedMoverType = 3        // Most Active
                                    selectedTab = "MAVAL"
                                    binding?.let {
                                        val selectedTextView = binding!!.spinnerMoverType.selectedView as? TextView
                                        selectedTextView?.setTextAppearance(context, R.style.AppSpinnerTheme)
                                        selectedTextView?.let {
                                            selectedTextView.setTextColor(
                                                ContextCompat.getColor(
                                                    context!!,
                                                    R.color.header_color
                                                )
                                            )
                                        }

                                    }

                                }
                                3 -> {
                                    selectedMoverType = 4        // Most Active Vol
                                    selectedTab = "MAVOL"
                                    binding?.let {
                                        if(binding?.spinnerMoverType != null)
                                        {
                                            val selectedTextView = binding!!.spinnerMoverType.selectedView as? TextView
                                            selectedTextView?.setTextAppearance(context, R.style.AppSpinnerTheme)
                                            selectedTextView?.let {
                                                selectedTextView.setTextColor(
                                                    ContextCompat.getColor(
                                                        context!!,
                                                        R.color.header_color
                                                    )
                                                )
                                            }
                                        }

                                    }

                                }
                                4 -> {
                                    selectedMoverType = 5         // Weekly High
                                    selectedTab = "HIGH"
                                    binding?.let {
                                        val selectedTextView = binding!!.spinnerMoverType.selectedView as? TextView
                                        selectedTextView?.setTextAppearance(context, R.style.AppSpinnerTheme)
                                        selectedTextView?.let {
                                            selectedTextView.setTextColor(
                                                ContextCompat.getColor(
                                                    context!!,
                                                    R.color.header_color
                                                )
                                            )
                                        }

                                    }

                                }
                                else -> {
                                    selectedMoverType = 6        // Weekly Low
                                    selectedTab = "LOW"
                                    binding?.let {
                                        if(binding?.spinnerMoverType != null)
                                        {
                                            val selectedTextView = binding!!.spinnerMoverType.selectedView as? TextView
                                            selectedTextView?.setTextAppearance(context, R.style.AppSpinnerTheme)
                                            selectedTextView?.let {
                                                selectedTextView.setTextColor(
                                                    ContextCompat.getColor(
                                                        context!!,
                                                        R.color.header_color
                                                    )
                                                )
                                            }
                                        }

                                    }

                                }
                            }
                        }
                    }


                    // Runs for every selection, including the first callback after the adapter is
                    // set. While the category list is empty or a request is running it does
                    // nothing, and the stale-response check in the observer catches up later.
                    callMarketMoverAPI()
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }
        }

        // Starts empty and is filled only by updateSubCategoryAdapter once a category list is
        // available.
        spinnerMoverTypeAdapter =
            MarketMoverSpinnerAdapter(
                requireActivity(),
                R.layout.mover_category_item,
                ArrayList<ExchangeCategoryResponse.Data>()
            )

        spinnerMoverTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding!!.spinnerCategoryType!!.adapter = spinnerMoverTypeAdapter

        binding?.let {
            binding!!.spinnerCategoryType?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // Callbacks that fire while the list is empty are ignored, so the index and
                    // token are never read out of range.
                    if (localExchCategoryList.isNotEmpty()) {
                        selectedSubCategoryIndex = position
                        // Group_Symbol is the category token sent to the mover API. Selecting
                        // index 0 on NSE gives "NIFTY".
                        selectedIndicesToken = localExchCategoryList[position].Group_Symbol
                        // Used this to avoid unnecessary first time execution
                        if (!isFirstTimeLoad) {
                            callMarketMoverAPI()
                        }
                        isFirstTimeLoad = false
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }
        }

        // Checked means BSE on both switches. Their state is set before the listeners are
        // attached, so restoring it does not trigger a reload.
        if (selectedExch == "NSE") {
            binding!!.switchButtonSummary.isChecked = false
            binding!!.switchButtonDetail.isChecked = false
        } else {
            binding!!.switchButtonSummary.isChecked = true
            binding!!.switchButtonDetail.isChecked = true
        }

        // Both switches feed the same handler, so either one changes the exchange for the whole
        // screen.
        binding!!.switchButtonSummary.setOnCheckedChangeListener { _, isChecked ->
            handleExchangeSwitchToggle(isChecked)
        }
        binding!!.switchButtonDetail.setOnCheckedChangeListener { _, isChecked ->
            handleExchangeSwitchToggle(isChecked)
        }
    }

    /**
     * Connects the two LiveData streams to the views. The observers are tied to
     * viewLifecycleOwner, so they stop with the view rather than with the fragment.
     */
    private fun initObserver() {
        marketViewModel.moverSubCategoryList.observe(viewLifecycleOwner) { response ->
            response?.let {
                if (it.status == Status.SUCCESS) {
                    it.data?.let {
                        // The response handled here is attributed to selectedExch as it stands
                        // when the response arrives.
                        if (selectedExch == "NSE") {
                            // Hard coded the Nifty
                            localExchCategoryList = ArrayList()
                            // The NSE list gets a fixed NIFTY entry placed before the fetched
                            // categories, so index 0 on NSE is always NIFTY.
                            localExchCategoryList.add(ExchangeCategoryResponse.Data("NIFTY", "NIFTY", 20559.0, "NSE"))
                            localExchCategoryList.addAll(it)
                            // Cached in CgUtils, so the next toggle to this exchange skips the
                            // network call.
                            CgUtils.nseExchCategoryList = localExchCategoryList
                        } else {
                            localExchCategoryList = it.toMutableList()
                            CgUtils.bseExchCategoryList = localExchCategoryList
                        }
                        updateSubCategoryAdapter()
                    }
                } else {
                    // A failed category fetch leaves the list empty, so no mover request can
                    // start; the error text is shown instead.
                    binding?.let {
                        binding!!.genericProgressBar.visibility = View.GONE
                        binding!!.rvMarketMovers.visibility = View.GONE
                        binding!!.tvError.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Handles every mover result, whether it succeeded or failed.
        marketViewModel.marketMoversLD.observe(viewLifecycleOwner) { response ->
            isAPIInProgress = false
            // The selection changed while the request was running, so ask again for the current one.
            if (requestedSelection != currentSelection()) {
                callMarketMoverAPI()
                return@observe
            }
            if (response != null) {
                if (response.status == Status.SUCCESS && response.data != null) {
                    try {
                        CgUtils.showLog("Market Movers", "response  $response.data")

                        // The result can arrive after the fragment has detached, and then nothing
                        // is touched.
                        if (activity == null || !isAdded) {
                            return@observe
                        }

                        binding!!.genericProgressBar.visibility = View.GONE

                        if (response.data!!.success && response.data!!.data != null) {

                            moverDataList = response.data!!.data!!

                            // This must run before firebaseTokenList is cleared below, because
                            // unsubscribing uses the old keys.
                            unsubscribeWebsocket() // unsubscribing older websocket feed

                            // The key prefix depends on the exchange: "1" for NSE and "3"
                            // otherwise. The same code therefore gives different keys on the two
                            // exchanges, for example "1-X" and "3-X".
                            val feedRegisterToken =
                                if (selectedExch == "NSE") {
                                    "1"
                                } else {
                                    "3"
                                }

                            // Rebuilds the row list, the key list and the map in one loop, so that
                            // key order and row order line up for socketListener.
                            firebaseTokenList.clear()
                            tempScripMap.clear()
                            for (data in moverDataList) {
                                val key = "$feedRegisterToken-${data.scCode}"
                                // The key is stored on the row too, so the row can be matched with
                                // later feed updates.
                                data.KEY = key
                                firebaseTokenList.add(key)
                                tempScripMap.put(key, data)
                            }


                            marketMoverAdapter?.let {
                                marketMoverAdapter?.update(moverDataList, selectedMoverType)
                            }

                            // Subscribes only after the map is filled, so the first ticks are not
                            // discarded by the key check in socketListener.
                            subscribeToMarketWatchFeed()

                            binding?.let {
                                binding!!.rvMarketMovers.visibility = View.VISIBLE
                                binding!!.tvError.visibility = View.GONE
                            }

                        } else {
                            binding?.let {
                                binding!!.rvMarketMovers.visibility = View.GONE
                                binding!!.tvError.visibility = View.VISIBLE
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    binding?.let {
                        binding!!.genericProgressBar.visibility = View.GONE
                        binding!!.rvMarketMovers.visibility = View.GONE
                        binding!!.tvError.visibility = View.VISIBLE
                    }
                }
            }
        }
    }


    /**
     * Looks up rows by feed key. socketListener uses it both as the filter for incoming ticks and
     * to find the row object to update.
     */
    var tempScripMap: LinkedHashMap<String, MarketMoverResponse.Data> =
        LinkedHashMap<String, MarketMoverResponse.Data>()

    var marketMoverAdapter: MarketMoverAdapter? = null
    /**
     * The adapter starts with whatever moverDataList holds. Later lists reach it through update()
     * in the marketMoversLD observer, which null-checks marketMoverAdapter.
     */
    private fun setUpAdapter() {
        marketMoverAdapter = MarketMoverAdapter(moverDataList, selectedMoverType)

        binding!!.rvMarketMovers.layoutManager = LinearLayoutManager(requireContext())
        binding!!.rvMarketMovers.adapter = marketMoverAdapter
    }

    /**
     * Called from onResume, so the toolbar state is reapplied each time the screen comes back to
     * the foreground.
     */
    private fun setUpToolBarTitle() {

        // Full-screen mode changes the host activity's shared toolbar: it locks the drawer closed,
        // hides the hamburger icon and shows a back icon.
        if (!shouldLimitCount) {
            (activity as MainActivity).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            MainActivity.imgHamburger!!.visibility = View.INVISIBLE
            MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button)
            CgUtils.isDrawerOpen = false
            MainActivity.mainTitleTextView.setText(getString(R.string.str_market_mover))
            binding!!.llExchangeDetail!!.visibility = View.VISIBLE
        } else {
            binding!!.tvTitle.setText(getString(R.string.str_market_mover))
            binding!!.llExchangeDetail!!.visibility = View.GONE
        }
    }

    var moverTypeFromDashBoard = 0

    /**
     * Reads the arguments written by the expand action in onViewCreated. The keys, including
     * "echangeSelected", must match those put there. Without arguments the defaults are NSE, type
     * 1 and index 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = arguments
        if (bundle != null) {
            shouldLimitCount = bundle.getBoolean("isLimitCount")
            selectedExch = bundle.getString("echangeSelected", "NSE")
            moverTypeFromDashBoard = bundle.getInt("moverTypeFromDashBoard")
            selectedMoverType = bundle.getInt("marketMoverType", 1)
            selectedSubCategoryIndex = bundle.getInt("indicesTokenIndex", 0)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentEquityMarketMoversBinding.inflate(inflater, container, false)
        return binding!!.getRoot()
    }

    /**
     * Clears binding so the destroyed view is not held. Callbacks that guard with binding?. stop
     * touching views after this.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        CgUtils.hiddenKeyboard(context)
        binding = null
    }

    /**
     * Releases the live feed when the screen leaves the foreground. New ticks then stop updating
     * rows until something calls subscribeToMarketWatchFeed again.
     */
    override fun onPause() {
        super.onPause()
        CgUtils.hiddenKeyboard(context)
        unsubscribeWebsocket()
    }

    override fun onResume() {
        super.onResume()
        setUpToolBarTitle()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()

        // Only the full-screen mode announces that it is leaving; the embedded mode posts nothing.
        if (!shouldLimitCount) {
            EventBus.getDefault().post(MessageTokenEvent.MarketBackPressEvent())
        }

        EventBus.getDefault().unregister(this)
    }

    /**
     * Does nothing until a list has loaded. The two numeric arguments are passed the same way in
     * unsubscribeWebsocket.
     */
    private fun subscribeToMarketWatchFeed(){
        if(firebaseTokenList.isNotEmpty())
        {
            subscribeToWSFeeds(socketListener, firebaseTokenList.toTypedArray(), TAG, 206, 21)
        }
    }
    private fun unsubscribeWebsocket() {
        if(firebaseTokenList.isNotEmpty())
        {
            unSubscribeFeed(firebaseTokenList.toTypedArray(), 206, 21)
        }
    }

    /**
     * Refills the category spinner from localExchCategoryList, chooses the category token and
     * requests movers. Embedded mode always takes index 0. Full-screen mode restores
     * selectedSubCategoryIndex only when it is within range; for example, index 3 with a list of 2
     * keeps the previous token.
     */
    private fun updateSubCategoryAdapter() {
        spinnerMoverTypeAdapter.clear()
        spinnerMoverTypeAdapter.addAll(localExchCategoryList)
        spinnerMoverTypeAdapter.notifyDataSetChanged()

        if (localExchCategoryList.isNotEmpty()) {
            if (shouldLimitCount) {
                binding!!.spinnerCategoryType.setSelection(0)
                selectedIndicesToken = localExchCategoryList[0].Group_Symbol
            } else if (selectedSubCategoryIndex < localExchCategoryList.size) {
                binding!!.spinnerCategoryType.setSelection(selectedSubCategoryIndex)
                selectedIndicesToken = localExchCategoryList[selectedSubCategoryIndex].Group_Symbol
            }
            callMarketMoverAPI()
        }
    }

    /**
     * The order matters. initComponents creates the adapters and listeners, and initObserver must
     * be observing before the toggle call can fetch categories. The toggle then loads or reuses
     * the category list, which triggers the first mover request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initComponents()
        initObserver()
        setUpAdapter()
        handleExchangeSwitchToggle(isBSESelected = selectedExch != "NSE")
        // Opens a full-screen copy of this screen that carries over the current type, exchange and
        // category index.
        binding!!.ivMarketMover.setOnClickListener { _ ->
            val fragment = MarketMoverFragment()
            val bundle = Bundle()
            bundle.putBoolean("isLimitCount", false)
            bundle.putInt("marketMoverType", selectedMoverType)
            bundle.putString("echangeSelected", selectedExch)
            bundle.putInt("indicesTokenIndex", selectedSubCategoryIndex)
            fragment.arguments = bundle
            (context as MainActivity).handleMarketSwitchContent(fragment, TAG, true)
        }
    }
}
