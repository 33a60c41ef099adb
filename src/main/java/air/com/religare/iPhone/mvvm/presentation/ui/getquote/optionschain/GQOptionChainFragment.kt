/*
 * Shows an option chain for one underlying in a fragment that shares GetQuoteViewModel with its
 * parent. It reads the symbol and segment from the arguments, fills a strip of expiry dates, and
 * requests the chain for the selected expiry. Each response is split into call and put records,
 * which are merged into rows and shown either in one combined list or in call-only or put-only
 * lists with IV or Greek headers. While the fragment is resumed, live touchline ticks for every
 * option token are written into the matching row, and the lists scroll once to the strike nearest
 * the spot price. The code depends on a fixed order: setupViews builds the adapters first,
 * updateOptionChainDetailData rebuilds the shared lists and maps, and onResume/onPause subscribe
 * and unsubscribe the same token list.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.getquote.optionschain

import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentGqOptionChainBinding
import air.com.religare.iPhone.interfaces.OcDateListener
import air.com.religare.iPhone.markets.MarketUtils
import air.com.religare.iPhone.mvvm.data.remote.model.response.FutureExpiryData
import air.com.religare.iPhone.mvvm.data.remote.model.response.OptionExpiryData
import air.com.religare.iPhone.mvvm.presentation.viewmodel.GetQuoteViewModel
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.websocket.SocketConnection
import air.com.religare.iPhone.websocket.WSConstants
import air.com.religare.iPhone.websocket.WSConstants.WS_REQUEST_TYPE
import air.com.religare.iPhone.websocket.WSConstants.WS_SCREEN_CODES
import air.com.religare.iPhone.websocket.adapter.GqOptionChainCallItemAdapter
import air.com.religare.iPhone.websocket.adapter.GqOptionChainItemAdapter
import air.com.religare.iPhone.websocket.adapter.GqOptionChainPutItemAdapter
import air.com.religare.iPhone.websocket.adapter.GqOptionDateItemAdapter
import air.com.religare.iPhone.websocket.data.GQFutureData
import air.com.religare.iPhone.websocket.data.GQOptionChainData
import air.com.religare.iPhone.websocket.data.GQOptionChainMergedData

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.math.abs
import kotlin.reflect.KClass

import kotlinx.coroutines.launch

import unnamed.OptionChainData
import unnamed.OptionChainFlag
import unnamed.OptionChainResponse

/**
 * Renders the chain and owns all of its mutable state. It receives expiry-date taps through
 * OcDateListener and row taps through GQOptionChainClickListener, and it receives socket ticks
 * through socketListener.
 */
@AndroidEntryPoint
class GQOptionChainFragment : Hilt_GQOptionChainFragment<FragmentGqOptionChainBinding, GetQuoteViewModel>(), OcDateListener, GQOptionChainClickListener {

    /**
     * Passed as the subscriber id when subscribing to feeds, and prefixed to exception messages
     * sent to Crashlytics.
     */
    val TAG: String = GQOptionChainFragment::class.java.simpleName

    /**
     * Holds every call and put token of the chain now shown, in response order. The same array is
     * used to subscribe and unsubscribe, and ticks whose KEY is not in it are dropped.
     */
    private var optionsTokenList: ArrayList<String> = ArrayList()

    /**
     * Both the call token and the put token of a row point to the same merged object, so a tick
     * for either leg finds its row in one lookup.
     */
    private var optionDataMap = mutableMapOf<String, GQOptionChainMergedData>() // Token to row lookup

    /**
     * Index into strikePriceCallList of the strike closest to currentLTP. Because that list is
     * built in merged-row order, the same number is also the row position in every option list.
     */
    private var nearestIndex: Int = 0

    /**
     * Backing list of the expiry strip. Both update methods clear and refill it in place, then
     * hand it to futureItemAdapter.
     */
    val futureDateList = mutableListOf<GQFutureData>()

    /**
     * Rows shown by all three option adapters. A new list object is assigned on each chain load,
     * and the socket handler writes updated rows back by position.
     */
    var mergedOptionChainList: MutableList<GQOptionChainMergedData> = mutableListOf()

    /**
     * Per-leg lists used only as input to MarketUtils.mergeCallAndPutLists. They are cleared at
     * the start of each load.
     */
    var optionChainCallList: MutableList<GQOptionChainData> = mutableListOf()
    var optionChainPutList: MutableList<GQOptionChainData> = mutableListOf()

    /**
     * Strike of each merged row as a Float, in row order. It feeds the strike spinner and the
     * nearest-strike search, so its indexes must stay aligned with mergedOptionChainList.
     */
    val strikePriceCallList = arrayListOf<Float>()

    /**
     * These stay null if activity was null when the setUp methods ran, so every later use goes
     * through ?. calls.
     */
    var optionChainItemAdapter: GqOptionChainItemAdapter? = null
    var optionChainCallItemAdapter: GqOptionChainCallItemAdapter? = null
    var optionChainPutItemAdapter: GqOptionChainPutItemAdapter? = null
    var futureItemAdapter: GqOptionDateItemAdapter? = null

    /**
     * Latest spot price. It starts at 0, so adapters built in setupViews receive 0 until
     * updateSpotPrice pushes a real value to them.
     */
    var currentLTP: Float = 0.0f
    /**
     * Running maximum open interest per side. Both are reset to 0 on each chain load, and incoming
     * ticks only raise them.
     */
    var maxOICall: Float = 0.0f
    var maxOIPut: Float = 0.0f
    /**
     * Parsed from the arguments. It chooses the early symbol branch in onCreate and the number of
     * strike decimals in updateOptionChainDetailData.
     */
    var segmentId = 0
    var selectedStrikePricePos = 0
    var tokenNumber = ""
    /**
     * Holds different date formats at different times. It is in strip format after
     * oCDateButtonClick, is normalised back to strip format for matching, and is stored in request
     * format once an expiry is chosen.
     */
    var expiryDate: String? = null
    var symbol: String = ""
    /**
     * Divisor applied to the raw strike, e.g. a raw "2450000" becomes 2450000 / 100 = 24500.
     */
    var decimalLocator = 100

    /**
     * Selects which list layout is visible. The buttons set it, and it is read when a new chain
     * arrives and when scrolling to the nearest strike.
     */
    var callPutFlag = OptionChainFlag.OC_CALL_PUT
    /**
     * Once the nearest-strike scroll has run, this stays true so later price ticks do not move the
     * list. Button taps, date taps, new chain data and onResume set it back to false.
     */
    var isScrolledToStrikePrice = false

    companion object {
        /**
         * The bundle becomes the fragment arguments, which onCreate reads.
         */
        fun newInstance(intent: Bundle?) = GQOptionChainFragment().apply {
            arguments = intent
        }
    }

    override val layoutResId: Int
        get() = R.layout.fragment_gq_option_chain
    override val viewModelClass: KClass<GetQuoteViewModel>
        get() = GetQuoteViewModel::class

    /**
     * Scopes the view model to the parent fragment, so this fragment shares state with it.
     * requireParentFragment throws if this fragment is not nested in another fragment.
     */
    override val viewModelStoreOwner: ViewModelStoreOwner get() {
        return requireParentFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            symbol = it.getString(CgUtils.SYMBOL, "")
            // A non-numeric SEGMENT_ID makes toInt throw here. When the key is absent, the default
            // "0" parses to 0.
            segmentId = it.getString(CgUtils.SEGMENT_ID, "0").toInt()
            tokenNumber = it.getString(CgUtils.TOKEN_NO, "0")
            // When no symbol was passed and the segment is neither 1 nor 3, the symbol is built
            // from SCRIP_NAME through MarketUtils.formatSymbol. The early return then skips the
            // letter trimming below; for example, "ABC123" would otherwise become "ABC".
            if (symbol.isEmpty() && segmentId != 1 && segmentId != 3) {
                val scripName = it.getString("SCRIP_NAME", "")
                symbol = MarketUtils.formatSymbol(scripName!!)
                return
            }
            // Keep only the leading letters of the symbol
            symbol = symbol.takeWhile { char -> char.isLetter() }
        }
    }

    /**
     * Builds every adapter before any data arrives, so the update methods can push data into them.
     * The call and put adapters start with the plain IV header strings.
     */
    override fun setupViews() {
        setUpButton()
        setUpExpiryDateRecyclerViewAdapter()

        setUpOCRecyclerViewAdapter()

        var headerTextCall = getString(R.string.option_chain_call)
        setUpOCCallRecyclerViewAdapter(headerTextCall)

        headerTextCall = getString(R.string.option_chain_put)
        setUpOCPutRecyclerViewAdapter(headerTextCall)

    }

    /**
     * Starts three independent collectors. repeatOnLifecycle restarts each load() every time the
     * fragment reaches STARTED and cancels it when the fragment drops below STARTED.
     */
    override fun observeViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                OptionChainDataLoader(this@GQOptionChainFragment).load()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                SpotPriceLoader(this@GQOptionChainFragment).load()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                MasterDataLoader(this@GQOptionChainFragment).load()
            }
        }
    }

    /**
     * Internal, so code outside this class in the same module can start it. The derivative loader
     * runs only after this is called, under the same STARTED-bound restart rule.
     */
    internal fun observerForDerrivativeData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                DerivativeDataLoader(this@GQOptionChainFragment).load()
            }
        }
    }

    /**
     * Same pattern as observerForDerrivativeData, but it runs collectFutureDateOptionChain while
     * the fragment is STARTED.
     */
    internal fun observerForIndexCOMCURData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectFutureDateOptionChain()
            }
        }
    }

    /**
     * Every mode button first sets isScrolledToStrikePrice to false, so the next price tick or
     * data load scrolls the newly shown list to the nearest strike again.
     */
    private fun setUpButton() {
        binding.llBackBtn.setOnClickListener {
            isScrolledToStrikePrice = false
            callPutFlag = OptionChainFlag.OC_CALL_PUT
            showViews()
        }
        binding.llCallBtn.setOnClickListener {
            isScrolledToStrikePrice = false
            callPutFlag = OptionChainFlag.OC_CALL
            showCallView()
        }
        binding.llPutBtn.setOnClickListener {
            isScrolledToStrikePrice = false
            callPutFlag = OptionChainFlag.OC_PUT
            showPutView()
        }
        // Jumps the combined list back to the nearest strike. The isAdded and view checks keep
        // binding from being used after the view is gone.
        binding.tvsp.setOnClickListener {
            isScrolledToStrikePrice = false
            if (isAdded && view != null) {
                scrollToSpecificPosition(binding.rvOptionChain, nearestIndex)
            }
        }



        // Default selection
        binding.tvIV.setBackgroundResource(R.drawable.oc_toggle_left_selected)
        // Initial toggle state: IV is highlighted and both Greek labels are black.
        binding.tvGreek.setTextColor(Color.BLACK)
        binding.tvGreekPut.setTextColor(Color.BLACK)

        // IV Click
        binding.tvIV.setOnClickListener {
            // Builds a fresh call adapter with the IV header, which also scrolls it to
            // nearestIndex, and then styles the toggle before switching the visible headers.
            isScrolledToStrikePrice = false
            val headerTextCall = getString(R.string.option_chain_call)
            setUpOCCallRecyclerViewAdapter(headerTextCall)
            callPutFlag = OptionChainFlag.OC_IV_CALL
            binding.tvIV.setBackgroundResource(R.drawable.oc_toggle_left_selected)
            binding.tvIV.setTextColor(Color.WHITE)
            binding.tvGreek.setBackgroundResource(R.drawable.oc_toggle_right_unselected)
            binding.tvGreek.setTextColor(Color.BLACK)
            showIVCallView()
        }

        // Greek Click
        binding.tvGreek.setOnClickListener {
            // Same as the IV tap, but the call adapter is rebuilt with the Greek header string and
            // the flag is set to OC_GREEK_CALL.
            isScrolledToStrikePrice = false
            val headerTextCall = getString(R.string.option_chain_call_greek)
            setUpOCCallRecyclerViewAdapter(headerTextCall)
            callPutFlag = OptionChainFlag.OC_GREEK_CALL
            binding.tvGreek.setBackgroundResource(R.drawable.oc_toggle_left_selected)
            binding.tvGreek.setTextColor(Color.WHITE)
            binding.tvIV.setBackgroundResource(R.drawable.oc_toggle_right_unselected)
            binding.tvIV.setTextColor(Color.BLACK)
            showGreekCallView()
        }

        // Put-side counterpart of the IV tap; it rebuilds the put adapter with the put header.
        binding.tvIVPut.setOnClickListener {
            isScrolledToStrikePrice = false
            val headerTextCall = getString(R.string.option_chain_put)
            setUpOCPutRecyclerViewAdapter(headerTextCall)
            callPutFlag = OptionChainFlag.OC_IV_PUT
            binding.tvIVPut.setBackgroundResource(R.drawable.oc_toggle_left_selected)
            binding.tvIVPut.setTextColor(Color.WHITE)
            binding.tvGreekPut.setBackgroundResource(R.drawable.oc_toggle_right_unselected)
            binding.tvGreekPut.setTextColor(Color.BLACK)
            showIVPutView()
        }

        // Greek Click
        binding.tvGreekPut.setOnClickListener {
            // Put-side counterpart of the Greek tap; it rebuilds the put adapter with the put
            // Greek header.
            isScrolledToStrikePrice = false
            val headerTextCall = getString(R.string.option_chain_put_greek)
            setUpOCPutRecyclerViewAdapter(headerTextCall)
            callPutFlag = OptionChainFlag.OC_GREEK_PUT
            binding.tvGreekPut.setBackgroundResource(R.drawable.oc_toggle_left_selected)
            binding.tvGreekPut.setTextColor(Color.WHITE)
            binding.tvIVPut.setBackgroundResource(R.drawable.oc_toggle_right_unselected)
            binding.tvIVPut.setTextColor(Color.BLACK)
            showGreekPutView()
        }

    }

    /**
     * The adapter receives futureDateList itself and the value callPutFlag has at this moment.
     * Later flag changes are not passed to it.
     */
    private fun setUpExpiryDateRecyclerViewAdapter() {
        if (activity != null) {
            futureItemAdapter = GqOptionDateItemAdapter(
                futureDateList,
                this, callPutFlag
            )
            binding.recyclerViewOptionChainDate.setHasFixedSize(false)
            binding.recyclerViewOptionChainDate.adapter = futureItemAdapter
        }
    }

    /**
     * Each call creates a new adapter from the current mergedOptionChainList, currentLTP and
     * maxOICall, and then scrolls the call list to nearestIndex. Nothing happens when the fragment
     * is detached from its activity.
     */
    private fun setUpOCCallRecyclerViewAdapter(headerTextCall: String) {
        if (activity != null) {
            optionChainCallItemAdapter = GqOptionChainCallItemAdapter(
                requireActivity(),
                mergedOptionChainList,
                headerTextCall,
                currentLTP,
                maxOICall,
                this
            )
            binding.rvOptionChainCallData.setHasFixedSize(false)
            binding.rvOptionChainCallData.adapter = optionChainCallItemAdapter
            scrollToSpecificPosition(binding.rvOptionChainCallData, nearestIndex)
        }
    }

    /**
     * Put-side twin of setUpOCCallRecyclerViewAdapter, using maxOIPut instead of maxOICall.
     */
    private fun setUpOCPutRecyclerViewAdapter(headerTextCall: String) {
        if (activity != null) {
            optionChainPutItemAdapter = GqOptionChainPutItemAdapter(
                requireActivity(),
                mergedOptionChainList,
                headerTextCall,
                currentLTP,
                maxOIPut,
                this
            )
            binding.rvOptionChainPutData.setHasFixedSize(false)
            binding.rvOptionChainPutData.adapter = optionChainPutItemAdapter
            scrollToSpecificPosition(binding.rvOptionChainPutData, nearestIndex)
        }
    }

    /**
     * Builds the combined adapter with both OI maxima. Unlike the call and put setup methods, it
     * does not scroll.
     */
    private fun setUpOCRecyclerViewAdapter() {
        if (activity != null) {
            optionChainItemAdapter =
                GqOptionChainItemAdapter(
                    requireActivity(),
                    mergedOptionChainList,
                    currentLTP,
                    maxOICall,
                    maxOIPut,
                    this
                )
            binding.rvOptionChain.setHasFixedSize(false)
            binding.rvOptionChain.adapter = optionChainItemAdapter
        }

    }

    /**
     * Opens the details dialog in childFragmentManager, so it is tied to this fragment. The token
     * is first passed through MarketUtils.replacePrefixSIDTokenIfNeeded.
     */
    override fun onOptionChainClick(
        expiryDate: String,
        token: String,
        scripDesc: String,
        scripStrikePriceCall: String,
        scripOptionTypeCall: String
    ) {
        val fragment = GQOptionChainDetailsFragment.newInstance(
            expiryDate,
            MarketUtils.replacePrefixSIDTokenIfNeeded(token),
            scripDesc,
            scripStrikePriceCall,
            scripOptionTypeCall
        )
        fragment.show(childFragmentManager, "GQOptionChainDetailsFragment")
    }

    /**
     * Spinner positions match strikePriceCallList indexes and therefore row positions. Whenever
     * the selection changes, including through setSelection in findNearestValueToCurrentLTP, only
     * the combined list is scrolled, whatever mode is shown.
     */
    private fun setUpStrikePriceSpinner(strikePriceList: ArrayList<Float>) {
        val adapter =
            ArrayAdapter(requireActivity(), R.layout.option_chain_spinner_item, strikePriceList)
        adapter.setDropDownViewResource(R.layout.spinner_optionchain_item)
        binding.spStrikePriceSpinner.adapter = adapter

        binding.spStrikePriceSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Scroll the RecyclerView to the specific position
                scrollToSpecificPosition(binding.rvOptionChain, position)
            }
            override fun onNothingSelected(parent: AdapterView<*>) {
                // Do nothing
            }
        }
    }

    /**
     * Puts the target row near the top with four rows above it. Lists whose layout manager is not
     * a LinearLayoutManager are left unscrolled.
     */
    private fun scrollToSpecificPosition(rvOptionChain: RecyclerView, nearestIndex: Int) {
        val layoutManager = rvOptionChain.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val offset = 4 // number of rows to show above the target row
            // Example: a target of 10 scrolls row 6 to the top, so row 10 is the fifth row shown.
            // A target of 2 gives -2, so row 2 itself goes to the top.
            val scrollToPosition = nearestIndex - offset

            if (scrollToPosition < 0) {
                layoutManager.scrollToPositionWithOffset(nearestIndex, 0)
            } else {
                layoutManager.scrollToPositionWithOffset(scrollToPosition, 0)
            }
        }
    }

    /**
     * Switches to the put-only layout. It resets the put toggle to IV, rebuilds the put adapter
     * with the IV header, hides the combined list and shows the put toggle and header.
     */
    private fun showPutView() {
        binding.tvIVPut.setBackgroundResource(R.drawable.oc_toggle_left_selected)
        binding.tvIVPut.setTextColor(Color.WHITE)
        binding.tvGreekPut.setBackgroundResource(R.drawable.oc_toggle_right_unselected)
        binding.tvGreekPut.setTextColor(Color.BLACK)

        val headerTextCall = getString(R.string.option_chain_put)
        setUpOCPutRecyclerViewAdapter(headerTextCall)

        binding.llMainOptionChain.visibility = View.GONE
        binding.recyclerViewOptionChainDate.visibility = View.VISIBLE
        binding.llSecondRv.visibility = View.VISIBLE

        binding.rvOptionChainCallData.visibility = View.GONE
        binding.rvOptionChainPutData.visibility = View.VISIBLE

        binding.llCallIVListHeader.visibility = View.GONE
        binding.llPutIVListHeader.visibility = View.VISIBLE
        binding.llCallGreeksListHeader.visibility = View.GONE
        binding.llPutGreeksListHeader.visibility = View.GONE

        binding.toggleContainer.visibility = View.GONE
        binding.toggleContainerPut.visibility = View.VISIBLE

        binding.tvCall.text = getString(R.string.option_chain_put)
    }

    /**
     * Call-side mirror of showPutView. It resets the call toggle to IV, rebuilds the call adapter
     * and shows only the call list, the call IV header and the call toggle.
     */
    private fun showCallView() {

        binding.tvIV.setBackgroundResource(R.drawable.oc_toggle_left_selected)
        binding.tvIV.setTextColor(Color.WHITE)
        binding.tvGreek.setBackgroundResource(R.drawable.oc_toggle_right_unselected)
        binding.tvGreek.setTextColor(Color.BLACK)

        val headerTextCall = getString(R.string.option_chain_call)
        setUpOCCallRecyclerViewAdapter(headerTextCall)

        binding.llMainOptionChain.visibility = View.GONE
        binding.recyclerViewOptionChainDate.visibility = View.VISIBLE
        binding.llSecondRv.visibility = View.VISIBLE

        binding.rvOptionChainCallData.visibility = View.VISIBLE
        binding.rvOptionChainPutData.visibility = View.GONE

        binding.llCallIVListHeader.visibility = View.VISIBLE
        binding.llPutIVListHeader.visibility = View.GONE
        binding.llCallGreeksListHeader.visibility = View.GONE
        binding.llPutGreeksListHeader.visibility = View.GONE

        binding.toggleContainer.visibility = View.VISIBLE
        binding.toggleContainerPut.visibility = View.GONE

        binding.tvCall.text = getString(R.string.option_chain_call)
    }

    /**
     * Visibility changes only: adapters are not rebuilt here, because the toggle listeners already
     * did that. showIVPutView, showGreekCallView and showGreekPutView differ only in which list
     * and which one of the four headers stay visible.
     */
    private fun showIVCallView() {
        binding.llMainOptionChain.visibility = View.GONE
        binding.recyclerViewOptionChainDate.visibility = View.VISIBLE
        binding.llSecondRv.visibility = View.VISIBLE

        binding.rvOptionChainCallData.visibility = View.VISIBLE
        binding.rvOptionChainPutData.visibility = View.GONE

        binding.llCallIVListHeader.visibility = View.VISIBLE
        binding.llPutIVListHeader.visibility = View.GONE
        binding.llCallGreeksListHeader.visibility = View.GONE
        binding.llPutGreeksListHeader.visibility = View.GONE

        binding.toggleContainer.visibility = View.VISIBLE
        binding.toggleContainerPut.visibility = View.GONE
    }

    private fun showIVPutView() {
        binding.llMainOptionChain.visibility = View.GONE
        binding.recyclerViewOptionChainDate.visibility = View.VISIBLE
        binding.llSecondRv.visibility = View.VISIBLE

        binding.rvOptionChainCallData.visibility = View.GONE
        binding.rvOptionChainPutData.visibility = View.VISIBLE

        binding.llCallIVListHeader.visibility = View.GONE
        binding.llPutIVListHeader.visibility = View.VISIBLE
        binding.llCallGreeksListHeader.visibility = View.GONE
        binding.llPutGreeksListHeader.visibility = View.GONE

        binding.toggleContainer.visibility = View.GONE
        binding.toggleContainerPut.visibility = View.VISIBLE
    }

    private fun showGreekCallView() {
        binding.llMainOptionChain.visibility = View.GONE
        binding.recyclerViewOptionChainDate.visibility = View.VISIBLE
        binding.llSecondRv.visibility = View.VISIBLE

        binding.rvOptionChainCallData.visibility = View.VISIBLE
        binding.rvOptionChainPutData.visibility = View.GONE

        binding.llCallIVListHeader.visibility = View.GONE
        binding.llPutIVListHeader.visibility = View.GONE
        binding.llCallGreeksListHeader.visibility = View.VISIBLE
        binding.llPutGreeksListHeader.visibility = View.GONE

        binding.toggleContainer.visibility = View.VISIBLE
        binding.toggleContainerPut.visibility = View.GONE
    }

    private fun showGreekPutView() {
        binding.llMainOptionChain.visibility = View.GONE
        binding.recyclerViewOptionChainDate.visibility = View.VISIBLE
        binding.llSecondRv.visibility = View.VISIBLE

        binding.rvOptionChainCallData.visibility = View.GONE
        binding.rvOptionChainPutData.visibility = View.VISIBLE

        binding.llCallIVListHeader.visibility = View.GONE
        binding.llPutIVListHeader.visibility = View.GONE
        binding.llCallGreeksListHeader.visibility = View.GONE
        binding.llPutGreeksListHeader.visibility = View.VISIBLE

        binding.toggleContainer.visibility = View.GONE
        binding.toggleContainerPut.visibility = View.VISIBLE
    }

    /**
     * Combined-list layout. It also clears the no-data message and the progress bar, which is why
     * updateOptionChainDetailData calls it before rebuilding.
     */
    private fun showViews() {
        binding.llMainOptionChain.visibility = View.VISIBLE
        binding.recyclerViewOptionChainDate.visibility = View.VISIBLE
        binding.llSecondRv.visibility = View.GONE

        binding.rvOptionChainCallData.visibility = View.GONE
        binding.rvOptionChainPutData.visibility = View.GONE

        binding.llCallIVListHeader.visibility = View.VISIBLE
        binding.llPutIVListHeader.visibility = View.GONE
        binding.llCallGreeksListHeader.visibility = View.GONE
        binding.llPutGreeksListHeader.visibility = View.GONE

        binding.toggleContainer.visibility = View.GONE
        binding.toggleContainerPut.visibility = View.GONE

        binding.tvNoDatafound.visibility = View.GONE
        binding.rvOptionChain.visibility = View.VISIBLE
        binding.tvStrike.visibility = View.VISIBLE
        binding.llPutBtn.visibility = View.VISIBLE
        binding.llCallBtn.visibility = View.VISIBLE
        binding.llRowOne.visibility = View.VISIBLE

        binding.progressBar.visibility = View.GONE
    }

    /**
     * Empty-chain layout: only the main container and the no-data message stay visible, and the
     * progress bar is hidden.
     */
    internal fun hideViews() {
        binding.llMainOptionChain.visibility = View.VISIBLE
        binding.tvNoDatafound.visibility = View.VISIBLE
        binding.tvNoData.visibility = View.GONE
        binding.tvStrike.visibility = View.GONE
        binding.rvOptionChain.visibility = View.GONE
        binding.llPutBtn.visibility = View.GONE
        binding.llCallBtn.visibility = View.GONE
        binding.llRowOne.visibility = View.GONE
        binding.llSecondRv.visibility = View.GONE
        binding.rvOptionChainCallData.visibility = View.GONE
        binding.rvOptionChainPutData.visibility = View.GONE

        binding.llCallIVListHeader.visibility = View.GONE
        binding.llPutIVListHeader.visibility = View.GONE
        binding.llCallGreeksListHeader.visibility = View.GONE
        binding.llPutGreeksListHeader.visibility = View.GONE

        binding.toggleContainer.visibility = View.GONE
        binding.toggleContainerPut.visibility = View.GONE

        binding.progressBar.visibility = View.GONE
    }

    /**
     * Pushes the new spot price to the layout binding and to each adapter that exists, then tries
     * the one-time nearest-strike scroll.
     */
    internal fun updateSpotPrice(currentPrice: Float) {
        currentLTP = currentPrice
        binding.currentLTP = currentLTP
        binding.setSID(segmentId)

        optionChainItemAdapter?.apply { updateCurrentLTP(currentLTP) }
        optionChainCallItemAdapter?.apply { updateCurrentLTP(currentLTP) }
        optionChainPutItemAdapter?.apply { updateCurrentLTP(currentLTP) }

        findNearestValueToCurrentLTP()
    }

    /**
     * Rebuilds the expiry strip from future expiries and requests the chain for the chosen date.
     * If no entries remain after filtering, nothing is requested.
     */
    internal fun updateFutureExpiryDates(date: List<FutureExpiryData>?) {
        binding.recyclerViewOptionChainDate.visibility = View.VISIBLE
        futureDateList.clear()
        // Keeps only the first entry for each expiry, and entries with an empty description are
        // then skipped.
        val filteredDate = date?.distinctBy { it.NExpiryDate1 }
        filteredDate?.forEach {
            if (it.SSecurityDesc.isNotEmpty()) {
                val futureData = GQFutureData()
                futureData.futureId = MarketUtils.replacePrefixSIDTokenIfNeeded(it.id)
                // Hyphens become underscores, e.g. "ABC-FUT" becomes "ABC_FUT".
                futureData.securityDesc = if (it.SSecurityDesc.contains("-")) {
                    it.SSecurityDesc.replace("-", "_")
                } else {
                    it.SSecurityDesc
                }
                futureData.futureDate = MarketUtils.convertDate(it.NExpiryDate1)
                // SID is the integer before the first '-' of the id, e.g. "2-12345" gives 2. A
                // non-numeric prefix makes toInt throw.
                futureData.SID = futureData.futureId!!.split("-")[0].toInt()
                futureDateList.add(futureData)
            }
        }
        // Converts a previously chosen expiry into the strip's display format so it can be
        // compared with futureDate below.
        if (!expiryDate.isNullOrEmpty() && expiryDate!!.trim().isNotEmpty()) {
            expiryDate = MarketUtils.convertDate(
                CgUtils.getMaturityDate(
                    expiryDate!!.trim()
                )
            )
        }
        // When no entry matches, for example on the first load while expiryDate is still null,
        // index 0 is used and its date becomes the new expiry.
        var selectedIndex = futureDateList.indexOfFirst { it.futureDate == expiryDate }
        if (futureDateList.isNotEmpty()) {
            if (selectedIndex >= 0) {
                expiryDate = MarketUtils.convertInDateFormat(expiryDate)
            } else {
                selectedIndex = 0
                expiryDate = MarketUtils.convertInDateFormat(futureDateList[selectedIndex].futureDate)
            }
            // The expiry is in request format here. The strip's highlight is then moved to the
            // chosen index, and the strip is scrolled to it.
            callOptionChainAPI(expiryDate)
            futureItemAdapter?.updateDataList(futureDateList, selectedIndex)
            binding.recyclerViewOptionChainDate.scrollToPosition(selectedIndex)
        }
    }

    /**
     * Variant for option expiries, where each key is a date string. Only futureDate is filled in,
     * with no id or SID.
     */
    internal fun updateFutureExpiryDatesOPT(date: List<OptionExpiryData>?) {
        binding.recyclerViewOptionChainDate.visibility = View.VISIBLE
        futureDateList.clear()
        val formatter = SimpleDateFormat("ddMMMyyyy", Locale.US)

        // Keys containing '-' are skipped. Keys that fail to parse as ddMMMyyyy map to null, and
        // Kotlin's sortedBy places nulls first.
        date?.filter { !it.key.contains("-") }?.let {
            // Sort by the parsed expiry date
            it.sortedBy { item ->
                try {
                    formatter.parse(item.key)
                } catch (e: Exception) {
                    null
                }
            }.forEach {
                val futureData = GQFutureData()
                futureData.futureDate = MarketUtils.convertDate(it.key)
                futureDateList.add(futureData)
            }
        }
        if (!expiryDate.isNullOrEmpty() && expiryDate!!.trim().isNotEmpty()) {
            expiryDate = MarketUtils.convertDate(
                CgUtils.getMaturityDate(
                    expiryDate!!.trim()
                )
            )
        }
        var selectedIndex = futureDateList.indexOfFirst { it.futureDate == expiryDate }
        // Unlike updateFutureExpiryDates, this also requires a non-empty expiryDate. With no
        // earlier expiry, no chain is requested and the strip adapter is not updated.
        if (futureDateList.isNotEmpty() && !expiryDate.isNullOrEmpty()) {
            if (selectedIndex >= 0) {
                expiryDate = MarketUtils.convertInDateFormat(expiryDate)
            } else {
                selectedIndex = 0
                expiryDate = MarketUtils.convertInDateFormat(futureDateList[selectedIndex].futureDate)
            }
            callOptionChainAPI(expiryDate)
            futureItemAdapter?.updateDataList(futureDateList, selectedIndex)
            binding.recyclerViewOptionChainDate.scrollToPosition(selectedIndex)
        }
    }
    /**
     * Rebuilds all chain state from a response. It resets scrolling and the OI maxima, clears
     * every list and map, splits items into put and call records, merges them into rows, refreshes
     * the adapters for the current mode, and subscribes when resumed.
     */
    internal fun updateOptionChainDetailData(optionChainData: OptionChainResponse?) {
        showViews()
        isScrolledToStrikePrice = false
        // Maxima start at 0 for each chain, so only ticks received after this load raise them.
        maxOICall = 0.0f
        maxOIPut = 0.0f
        optionsTokenList.clear()
        optionDataMap.clear()
        optionChainCallList.clear()
        optionChainPutList.clear()
        strikePriceCallList.clear()

        optionChainData?.optionChainData?.forEach { itemList: OptionChainData ->

            if (itemList.NStrikePrice.isNotEmpty()) {

                // Items are classed by comparing SOptionType with the string resources for PE and
                // CE. Items matching neither are skipped, and so are items with an empty strike.
                if (itemList.SOptionType == getString(R.string.option_chain_pe)) {
                    val optionData = GQOptionChainData()
                    optionData.idPut = MarketUtils.replacePrefixSIDTokenIfNeeded(itemList.id)
                    // These segments show the strike price with four decimals
                    optionData.nStrikePricePut = if (segmentId == 11 ||
                        segmentId == 12 ||
                        segmentId == 13 ||
                        segmentId == 14
                    ) {
                        // Example: a raw "2450000" divided by 100 gives "24500.0000" in segments
                        // 11 to 14, and "24500.00" in all other segments.
                        String.format(
                            "%.4f",
                            (itemList.NStrikePrice.toFloat() / decimalLocator)
                        )
                    } else {
                        String.format(
                            "%.2f",
                            (itemList.NStrikePrice.toFloat() / decimalLocator)
                        )
                    }
                    optionData.sOptionTypePut = itemList.SOptionType
                    optionData.sSecurityDescPut = itemList.SSecurityDesc

                    if (itemList.NExpiryDate1.isNotEmpty()) {
                        optionData.nExpiryDate1Put = MarketUtils.convertDate(itemList.NExpiryDate1)
                    }

                    // Only records with a non-null token are kept. Each kept token is also added
                    // to optionsTokenList, and the prefix before its first '-' becomes the
                    // record's SID.
                    optionData.idPut?.let { tokenId ->
                        optionData.SID = tokenId.split("-")[0].toInt()
                        optionChainPutList.add(optionData)
                        optionsTokenList.add(tokenId)
                    }
                }

                // Call-side mirror of the put branch above. It fills the Call fields, adds the
                // record to optionChainCallList, and adds the token to optionsTokenList.
                if (itemList.SOptionType == getString(R.string.option_chain_ce)) {
                    val optionData = GQOptionChainData()
                    optionData.idCall = MarketUtils.replacePrefixSIDTokenIfNeeded(itemList.id)
                    optionData.nStrikePriceCall = if (segmentId == 11 ||
                        segmentId == 12 ||
                        segmentId == 13 ||
                        segmentId == 14
                    ) {
                        String.format(
                            "%.4f",
                            (itemList.NStrikePrice.toFloat() / decimalLocator)
                        )
                    } else {
                        String.format(
                            "%.2f",
                            (itemList.NStrikePrice.toFloat() / decimalLocator)
                        )
                    }
                    optionData.sOptionTypeCall = itemList.SOptionType
                    optionData.sSecurityDescCall = itemList.SSecurityDesc
                    if (itemList.NExpiryDate1.isNotEmpty()) {
                        optionData.nExpiryDate1Call = MarketUtils.convertDate(itemList.NExpiryDate1)
                    }

                    optionData.idCall?.let { tokenNo ->
                        optionData.SID = optionData.idCall!!.split("-")[0].toInt()
                        optionChainCallList.add(optionData)
                        optionsTokenList.add(tokenNo)
                    }
                }
            }
        }

        // A new list object is assigned here. Code holding the previous list does not see these
        // rows, so the adapters receive this list through the updateList calls below.
        mergedOptionChainList = MarketUtils.mergeCallAndPutLists(optionChainCallList, optionChainPutList)
        // segmentToken is split on '_'. Its first part is treated as the call token and its second
        // as the put token, matching the split in the socket handler.
        mergedOptionChainList.forEach { data ->
            val (token1, token2) = data.segmentToken.split("_").let {
                it.getOrNull(0).orEmpty() to it.getOrNull(1).orEmpty()
            }
            // Empty parts are not stored, so a row with only one leg is reachable through that
            // leg's token alone.
            if (token1.isNotEmpty()) optionDataMap[token1] = data
            if (token2.isNotEmpty()) optionDataMap[token2] = data

            // Appended in row order, which keeps spinner positions, nearestIndex and row positions
            // the same; toFloat throws if strikePrice is not numeric.
            strikePriceCallList.add(data.strikePrice.toFloat())
        }


        // Show views for CALL-PUT initially
        optionChainItemAdapter?.updateList(mergedOptionChainList)
        // The combined adapter always receives the new list. The call or put adapter receives it
        // only in the branch that matches callPutFlag.
        setUpStrikePriceSpinner(strikePriceCallList)
        if (callPutFlag == OptionChainFlag.OC_CALL_PUT) {
            showViews()
        } else if (callPutFlag == OptionChainFlag.OC_CALL) {
            showCallView()
            optionChainCallItemAdapter?.updateList(mergedOptionChainList)
        } else if (callPutFlag == OptionChainFlag.OC_PUT) {
            showPutView()
            optionChainPutItemAdapter?.updateList(mergedOptionChainList)
        } else if (callPutFlag == OptionChainFlag.OC_IV_CALL) {
            showIVCallView()
            optionChainCallItemAdapter?.updateList(mergedOptionChainList)
        } else if (callPutFlag == OptionChainFlag.OC_GREEK_CALL) {
            showGreekCallView()
            optionChainCallItemAdapter?.updateList(mergedOptionChainList)
        } else if (callPutFlag == OptionChainFlag.OC_IV_PUT) {
            showIVPutView()
            optionChainPutItemAdapter?.updateList(mergedOptionChainList)
        } else if (callPutFlag == OptionChainFlag.OC_GREEK_PUT) {
            showGreekPutView()
            optionChainPutItemAdapter?.updateList(mergedOptionChainList)
        }

        // When the fragment is not resumed, subscription waits for onResume, which subscribes
        // whenever optionsTokenList is non-empty.
        if (isResumed) {
            subscribeToWSFeeds()
        }
    }

    /**
     * Required by the listener interface; a tap here has no effect.
     */
    override fun oCCallButtonClick() {
    }

    /**
     * The parameter callPutFlag shadows the field, so the field keeps its value. The old chain's
     * tokens are unsubscribed before the new request.
     */
    override fun oCDateButtonClick(
        oCDate: GQFutureData,
        callPutFlag: OptionChainFlag
    ) {
        if (optionsTokenList.isNotEmpty()) {
            unSubscribeFeed(optionsTokenList.toTypedArray(), WS_REQUEST_TYPE.SubscribeTouchLine, WS_SCREEN_CODES.GQ_OPTION_CALL_PUT)
        }
        val futureDate = oCDate.futureDate
        // Stored in strip format; updateFutureExpiryDates and updateFutureExpiryDatesOPT can later
        // convert it again.
        expiryDate = futureDate
        if (futureDate != null) {
            val formattedDate = MarketUtils.convertInDateFormat(futureDate)
            if (symbol.isNotEmpty()) {
                callOptionChainAPI(formattedDate)
            }
        }
        isScrolledToStrikePrice = false;
    }

    /**
     * No request is made when the date is null or no symbol was resolved in onCreate. The
     * instrument string is always "OPTSTK".
     */
    internal fun callOptionChainAPI(date: String?) {
        if (date != null && symbol.isNotEmpty()) {
            // Request arguments are the instrument string, the date in request format and the
            // symbol. The response is delivered through the view model.
            viewModel.getOptionChainData("OPTSTK", date, symbol)
        }
    }

    /**
     * The same request type and screen code are passed to unSubscribeFeed, and TAG identifies this
     * fragment as the subscriber.
     */
    private fun subscribeToWSFeeds() {
        // Delegates to the inherited five-argument overload with socketListener. With no tokens
        // loaded, nothing is subscribed.
        if (optionsTokenList.isNotEmpty()) {
            subscribeToWSFeeds(
                socketListener,
                optionsTokenList.toTypedArray(),
                TAG,
                WS_REQUEST_TYPE.SubscribeTouchLine,
                WS_SCREEN_CODES.GQ_OPTION_CALL_PUT
            )
        }
    }

    /**
     * Clearing the flag lets the first price update after returning recenter the list. Tokens
     * removed in onPause are subscribed again here.
     */
    override fun onResume() {
        super.onResume()
        isScrolledToStrikePrice = false;
        if (optionsTokenList.isNotEmpty()) {
            subscribeToWSFeeds()
        }
    }

    /**
     * Stops ticks for this chain while the fragment is not in the foreground. This is paired with
     * the resubscribe in onResume.
     */
    override fun onPause() {
        super.onPause()
        if (optionsTokenList.isNotEmpty()) {
            unSubscribeFeed(optionsTokenList.toTypedArray(), WS_REQUEST_TYPE.SubscribeTouchLine, WS_SCREEN_CODES.GQ_OPTION_CALL_PUT)
        }
    }

    /**
     * Parses each feed message, keeps only ticks for tokens of the current chain, updates the
     * matching row's call or put fields on the UI thread, and refreshes every adapter when
     * something changed.
     */
    private var socketListener: SocketConnection.ServerListener? = object : SocketConnection.ServerListener {
        override fun onNewMessage(message: String) {
            try {
                val scripUpdate = WSConstants.parseCompactFeedData(message)

                // Discard if not relevant
                if (optionsTokenList.isEmpty() || !optionsTokenList.contains(scripUpdate.KEY)) return

                // Normalize LTP & PC for decimal
                scripUpdate.LTP /= scripUpdate.DL
                // Change values are derived from the scaled prices. Example: raw LTP 12550 and PC
                // 12000 with DL 100 give LTP 125.5, PC 120, CV 5.5 and CP 4.58. A PC of 0 sets
                // both to 0 and avoids dividing by zero.
                if (scripUpdate.PC == 0.0f) {
                    scripUpdate.CV = 0.0f
                    scripUpdate.CP = 0.0f
                } else {
                    scripUpdate.PC /= scripUpdate.DL
                    scripUpdate.CV = scripUpdate.LTP - scripUpdate.PC
                    scripUpdate.CP = (scripUpdate.CV / scripUpdate.PC) * 100
                }

                // Checked before posting, so requireActivity below does not throw for a detached
                // fragment.
                if (activity == null) return

                // All row, map and adapter changes happen inside this runnable on the UI thread.
                requireActivity().runOnUiThread {
                    // Returns when no chain is loaded. Ticks with no row in optionDataMap are also
                    // dropped.
                    if (mergedOptionChainList.isEmpty()) return@runOnUiThread

                    // Look up the row by token
                    val updatedItem = optionDataMap[scripUpdate.KEY] ?: return@runOnUiThread

                    // Get index once
                    val position = mergedOptionChainList.indexOfFirst { it.segmentToken == updatedItem.segmentToken }

                    // The tick's KEY is compared with both halves, so one message updates at most
                    // the leg whose token it carries.
                    val (idCall, idPut) = updatedItem.segmentToken.split("_").let {
                        it.getOrNull(0).orEmpty() to it.getOrNull(1).orEmpty()
                    }

                    // Flag to check if anything actually changed
                    var shouldUpdate = false;

                    // --- PUT DATA ---
                    val putData = updatedItem.putData
                    // Each field is written only when it differs, and shouldUpdate records whether
                    // anything changed. An OI above the put maximum raises maxOIPut.
                    if (putData != null && scripUpdate.KEY == idPut) {
                        if (scripUpdate.LTP != putData.LTP) { putData.LTP = scripUpdate.LTP; shouldUpdate = true }
                        if (scripUpdate.CV != putData.CV) { putData.CV = scripUpdate.CV; shouldUpdate = true }
                        if (scripUpdate.CP != putData.CP) { putData.CP = scripUpdate.CP; shouldUpdate = true }
                        if (scripUpdate.OI != putData.OI) { putData.OI = scripUpdate.OI; shouldUpdate = true }
                        if (scripUpdate.POI != putData.POI) { putData.POI = scripUpdate.POI; shouldUpdate = true }
                        if (scripUpdate.VOL != putData.VOL) { putData.VOL = scripUpdate.VOL; shouldUpdate = true }

                        // Max OI check
                        if (scripUpdate.OI > maxOIPut) { maxOIPut = scripUpdate.OI; shouldUpdate = true }
                    }

                    // --- CALL DATA ---
                    val callData = updatedItem.callData
                    // Call-side mirror of the put block. It updates the call fields and raises
                    // maxOICall.
                    if (callData != null && scripUpdate.KEY == idCall) {
                        if (scripUpdate.LTP != callData.LTP) { callData.LTP = scripUpdate.LTP; shouldUpdate = true }
                        if (scripUpdate.CV != callData.CV) { callData.CV = scripUpdate.CV; shouldUpdate = true }
                        if (scripUpdate.CP != callData.CP) { callData.CP = scripUpdate.CP; shouldUpdate = true }
                        if (scripUpdate.OI != callData.OI) { callData.OI = scripUpdate.OI; shouldUpdate = true }
                        if (scripUpdate.POI != callData.POI) { callData.POI = scripUpdate.POI; shouldUpdate = true }
                        if (scripUpdate.VOL != callData.VOL) {
                            callData.VOL = scripUpdate.VOL
                            shouldUpdate = true
                        }

                        // Max OI check
                        if (scripUpdate.OI > maxOICall) { maxOICall = scripUpdate.OI; shouldUpdate = true }
                    }

                    // Identical ticks stop here, so the adapters are not refreshed for them.
                    if (!shouldUpdate) return@runOnUiThread

                    // Update the row in every adapter
                    mergedOptionChainList[position] = updatedItem
                    // Each existing adapter is told about the same position, then receives the new
                    // OI maxima so its bars stay relative to the largest value.
                    optionChainItemAdapter?.updateItem(position, updatedItem)
                    optionChainCallItemAdapter?.updateItem(position, updatedItem)
                    optionChainPutItemAdapter?.updateItem(position, updatedItem)
                    optionChainItemAdapter?.updateMaxOICall(maxOICall, maxOIPut)
                    optionChainCallItemAdapter?.updateMaxOICall(maxOICall)
                    optionChainPutItemAdapter?.updateMaxOIPut(maxOIPut)


                    // Does nothing once the one-time scroll has run, so ticks only recenter the
                    // list before the first scroll.
                    findNearestValueToCurrentLTP()

                }
            } catch (e: Exception) {
                // Parse or arithmetic failures are printed and reported to Crashlytics with TAG
                // and the current thread name. The message is then dropped.
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(Exception(TAG +"Current Thread: ${Thread.currentThread().name}"+ e.message))
            }
        }
        // Connection status changes are ignored here.
        override fun onStatusChange(status: SocketConnection.ConnectionStatus) {
        }
    }

    /**
     * Scrolls the list for the current mode once so the strike closest to the spot price is near
     * the top. It then sets the spinner to match and blocks further automatic scrolls.
     */
    private fun findNearestValueToCurrentLTP() {
        try {
            // Skipped when the scroll has already run or no strikes are loaded.
            if (isScrolledToStrikePrice || strikePriceCallList.isEmpty()) {
                return
            }

            // Example: with strikes [100, 105, 110] and LTP 107.2, the differences are 7.2, 2.2
            // and 2.8, so 105 is chosen. On a tie, minByOrNull keeps the first strike.
            val nearestValue = strikePriceCallList.minByOrNull { abs(it - currentLTP) }
            // indexOf returns the first occurrence, which matches the minByOrNull choice when
            // strikes repeat.
            nearestIndex = strikePriceCallList.indexOf(nearestValue)

            // Selects the RecyclerView that matches the visible layout: the combined list, the
            // call list for the three call flags, or the put list for the three put flags.
            when (callPutFlag) {
                OptionChainFlag.OC_CALL_PUT -> scrollToSpecificPosition(binding.rvOptionChain, nearestIndex)
                OptionChainFlag.OC_CALL, OptionChainFlag.OC_IV_CALL, OptionChainFlag.OC_GREEK_CALL -> scrollToSpecificPosition(binding.rvOptionChainCallData, nearestIndex)
                OptionChainFlag.OC_PUT, OptionChainFlag.OC_IV_PUT, OptionChainFlag.OC_GREEK_PUT -> scrollToSpecificPosition(binding.rvOptionChainPutData, nearestIndex)
            }

            // Also moves the spinner. When the position changes, its listener scrolls the combined
            // list as well.
            binding.spStrikePriceSpinner.setSelection(nearestIndex)
            // Set only after a successful scroll, so an exception above leaves the next call free
            // to try again.
            isScrolledToStrikePrice = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
