/*
 * Shows an option chain for one underlying and expiry, built step by step from choices that each
 * feed the next. Picking index or stock requests a symbol list, a symbol requests its expiry
 * dates, and a date requests the option list and the future's key. Each request's result arrives
 * through a view-model LiveData observer, which fills the next control and fires the next request.
 * The option list is merged into one row per strike price. The future key subscribes to a Firebase
 * price feed that colours the rows and scrolls to the price once. The boolean argument
 * "isLimitCount" picks between a compact mode (symbol spinner plus a button that opens the full
 * screen) and a full mode (autocomplete symbol box and the live list).
 */
package air.com.religare.iPhone.markets.derivatives

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils
import air.com.religare.iPhone.databinding.FragmentOptionChainBinding
import air.com.religare.iPhone.markets.MarketUtils
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.data.apiData.OptionChainModel
import air.com.religare.iPhone.markets.data.apiData.OptionChainPutCallModel
import air.com.religare.iPhone.markets.data.apiData.StringData
import air.com.religare.iPhone.markets.equity.viewmodel.Status
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.annotation.NonNull
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import org.greenrobot.eventbus.EventBus

/**
 * Screen state lives in the fields below, and every step of the request chain reads or writes it.
 */
class OptionChainFragment : BaseFragment<DerivativeViewModel>() {

    var optionChainBinding: FragmentOptionChainBinding? = null
    lateinit var derivativeViewModel: DerivativeViewModel
    private lateinit var spOptionSubTypeAdapter: ArrayAdapter<String>
    lateinit var optionChainAdapter: OptionChainAdapter
    private lateinit var spDateAdapter: ArrayAdapter<String>
    /**
     * Despite the name, this holds the whole request path for the index or stock symbol list, not
     * a type label.
     */
    private var selectedOptionType: String = ""
    /**
     * Set to "FUTIDX" for spinner position 0 and "FUTSTK" otherwise; it is sent with the future
     * value request.
     */
    var selectedSegment: String = "FUTIDX"
    private var selectedSubOptionType: String = ""
    /**
     * Epoch value from MarketUtils.getEPOCHfromDate, used in the option list path and the future
     * value request.
     */
    var selectedDate = 0L
    var selectedDatePos: Int = 0
    var selectedOptionTypePos: Int = 0
    var selectedSubOptionTypePos: Int = 0
    /**
     * Symbol passed as "OC_SYMBOL"; once symbols load, it is turned into a position in the symbol
     * list.
     */
    private var selectedPcrSymbol: String = ""
    /**
     * True for the compact mode: no option list is loaded and a button opens the full screen
     * instead.
     */
    private var shouldLimitCount = false
    var TAG = OptionChainFragment::class.java.simpleName
    var optionSubTypeList: MutableList<String> = mutableListOf()
    var futureDateList: MutableList<String> = mutableListOf()
    /**
     * Turns true on the first successful option list or future value; after that, a new option
     * type or symbol resets the positions below it to 0, so restored argument positions apply only
     * to the first load.
     */
    var isFilterSet = false
    lateinit var firebaseReference: DatabaseReference
    lateinit var futurePriceValueListener: ValueEventListener
    /**
     * 0.0 means the price is not known yet; it is cleared on each expiry load and scrolling is
     * skipped while it is 0.
     */
    var futureValue: Double = 0.0
    var indexToMove = 0
    /**
     * This is the only place derivativeViewModel is assigned, so every observer and request relies
     * on it having run.
     */
    override fun getViewModel(): DerivativeViewModel {
        derivativeViewModel = ViewModelProvider(this)[DerivativeViewModel::class.java]
        return derivativeViewModel
    }

    /**
     * Finds the first row whose strike is above the future price, e.g. strikes 100, 200, 300 with
     * price 250 give index 2. If no strike is higher, the index stays 0. A null strikePrice throws
     * here.
     */
    private fun checkIndexToMoveForFuturePrice() {
        indexToMove = 0
        // Scroll target is the first strike above the future price
        for ((index, optionChainPutCallModel) in optionChainAdapter.putCallList.withIndex()) {
            if (optionChainPutCallModel.strikePrice!! > futureValue) {
                indexToMove = index
                break
            }

        }
        // With an empty list, 0 > 0 fails, so nothing scrolls; an unknown price of 0.0 also skips
        // the scroll.
        if (optionChainAdapter.putCallList.size > indexToMove && futureValue != 0.0) {
            optionChainBinding!!.rvOptionChain.scrollToPosition(indexToMove)
        }
    }

    /**
     * In full mode, requests the chain for the current symbol and epoch date and shows the
     * progress bar until optionChainDataLD answers. In compact mode, hides the list and shows the
     * button instead.
     */
    private fun getOptionListData() {
        if (!shouldLimitCount) {
            derivativeViewModel.getOptionList("https://www.tradingapp.example:4000/derivatives/getOptionList/$selectedSubOptionType/$selectedDate")
            optionChainBinding!!.btOptionChain.visibility = View.GONE
            optionChainBinding!!.genericProgressBar.visibility = View.VISIBLE
            optionChainBinding!!.optionListLayout.visibility = View.VISIBLE
        } else {
            optionChainBinding!!.optionListLayout.visibility = View.GONE
            optionChainBinding!!.btOptionChain.visibility = View.VISIBLE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setObserver() {
        // Symbol list result: orders it, picks the current symbol, refills the adapter, then
        // requests that symbol's expiry dates.
        derivativeViewModel.subOptionTypeLD.observe(viewLifecycleOwner) {
            if (it?.status == Status.SUCCESS) {
                val interestStates = it.data
                if (interestStates?.data != null) {
                    // The field now points at a new list, so the adapter built in
                    // setUpSpinnerAdapter no longer shares it; the refill below is what puts these
                    // entries on screen.
                    optionSubTypeList = (it.data as StringData).data
                    if (!optionSubTypeList.isNullOrEmpty()) {
                        // Index symbols (option type position 0) keep the server order reversed;
                        // stock symbols are sorted alphabetically.
                        if (optionChainBinding!!.spOptionType.selectedItemPosition == 0) {
                            optionSubTypeList.reverse()
                        } else {
                            optionSubTypeList.sort()
                        }

                        if (optionSubTypeList != null && optionSubTypeList.isNotEmpty()) {
                            if (selectedPcrSymbol.isNotEmpty()) {
                                // indexOf gives -1 for an unknown symbol, which coerceAtLeast
                                // turns into 0, the first entry.
                                selectedSubOptionTypePos = optionSubTypeList.indexOf(selectedPcrSymbol).coerceAtLeast(0)
                            }

                            // Full mode sets the symbol directly and shows it in the autocomplete.
                            // Compact mode moves the spinner, whose listener then handles the
                            // selection.
                            if (!shouldLimitCount) {
                                optionChainBinding!!.spOptionSubType.visibility = View.GONE
                                selectedSubOptionType = optionSubTypeList[selectedSubOptionTypePos]
                                optionChainBinding!!.autocomplete.setText(selectedSubOptionType)
                            } else {
                                optionChainBinding!!.spOptionSubType.visibility = View.VISIBLE
                                optionChainBinding!!.spOptionSubType.setSelection(selectedSubOptionTypePos)
                            }
                            spOptionSubTypeAdapter.clear()
                            spOptionSubTypeAdapter.addAll(optionSubTypeList)
                            spOptionSubTypeAdapter.notifyDataSetChanged()
                            derivativeViewModel.getExpiryDateOC("https://www.tradingapp.example:4000/derivatives/getExpiryDatesOC/$selectedSubOptionType")
                        } else {
                            optionChainBinding!!.spOptionSubType.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        }

        // Expiry result: shows the dates, takes the restored date position, and loads both the
        // option list and the future key for that date.
        derivativeViewModel.ocExpiryDatesLD.observe(viewLifecycleOwner) {
            if (it?.status == Status.SUCCESS) {
                it.data?.let {
                    val optionData = it
                    futureDateList = optionData.data
                    if (futureDateList != null && futureDateList.isNotEmpty()) {
                        if (futureDateList != null && futureDateList.isNotEmpty()) {
                            optionChainBinding!!.spDate.visibility = View.VISIBLE
                            optionChainBinding!!.spDate.setSelection(selectedDatePos)
                            // selectedDatePos comes from the "DATE" argument or is reset to 0, so
                            // "DATE" 1 picks the second expiry.
                            selectedDate = MarketUtils.getEPOCHfromDate(futureDateList[selectedDatePos])
                            spDateAdapter.clear()
                            spDateAdapter.addAll(futureDateList)
                            spDateAdapter.notifyDataSetChanged()
                            getOptionListData()
                            // Clears the old price so a stale value cannot drive the scroll before
                            // the new feed answers.
                            futureValue = 0.0
                            derivativeViewModel.getDerivativeFutureValue(selectedSubOptionType, selectedDate, selectedSegment)
                        } else {
                            optionChainBinding!!.spDate.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        }
        // Option list result: hides the progress bar and merges calls and puts into rows.
        derivativeViewModel.optionChainDataLD.observe(viewLifecycleOwner) {
            if (it?.status == Status.SUCCESS) {
                optionChainBinding!!.genericProgressBar.visibility = View.GONE
                isFilterSet = true
                it.data?.let {
                    val calls = it.data.call
                    val puts = it.data.put
                    updateFilterList(calls, puts)
                }
            }
        }
        // Future result: a non-null key starts the live price subscription and shows the price
        // layout; without a key the layout is hidden.
        derivativeViewModel.futureValueLD.observe(viewLifecycleOwner) {
            if (it?.status == Status.SUCCESS) {
                optionChainBinding!!.genericProgressBar.visibility = View.GONE
                isFilterSet = true
                it.data?.let {
                    val future = it.key
                    if (future != null) {
                        subscribeToFirebaseForLTP(future)
                        optionChainBinding!!.ltpLayout.visibility = View.VISIBLE
                    } else {
                        optionChainBinding!!.ltpLayout.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * The adapter starts empty and is filled only by updateFilterList; it must exist before any
     * observer fires.
     */
    private fun setUpAdapter() {
        optionChainBinding!!.rvOptionChain.addItemDecoration(SimpleDividerItemDecoration(activity))
        optionChainAdapter = OptionChainAdapter(mutableListOf())
        optionChainBinding!!.rvOptionChain.adapter = optionChainAdapter
    }

    /**
     * Wires the three selection controls. Each selection sends the next request in the chain.
     */
    private fun setUpSpinnerAdapter() {
        val adapter =
                ArrayAdapter(requireActivity(), R.layout.mover_category_item, requireActivity().resources.getStringArray(R.array.array_option_type))
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        optionChainBinding!!.spOptionType.adapter = adapter
        optionChainBinding!!.spOptionType.setSelection(selectedOptionTypePos)

        // The spinner's first selection callback after setSelection starts the whole chain with
        // the restored option type.
        optionChainBinding!!.spOptionType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                selectedOptionType = if (position == 0) {
                    "https://www.tradingapp.example:4000/derivatives/getIndexListOC/index"
                } else {
                    "https://www.tradingapp.example:4000/derivatives/getIndexListOC/stock"
                }
                selectedSegment = if (position == 0) "FUTIDX" else "FUTSTK"
                derivativeViewModel.getIndexListOC(selectedOptionType)
                if (isFilterSet) {
                    selectedSubOptionTypePos = 0
                    selectedDatePos = 0
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        // Both modes share one adapter for symbols: a spinner in compact mode, the autocomplete
        // box in full mode.
        if (shouldLimitCount) {
            spOptionSubTypeAdapter = ArrayAdapter(requireActivity(), R.layout.mover_category_item, optionSubTypeList)
            optionChainBinding!!.spOptionSubType.adapter = spOptionSubTypeAdapter
        } else {
            spOptionSubTypeAdapter = ArrayAdapter(requireActivity(), R.layout.item_selected_option_chain, optionSubTypeList)
            optionChainBinding!!.autocomplete.setAdapter(spOptionSubTypeAdapter)
        }
        spOptionSubTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // A tap shows the whole drop-down at once; threshold 1 lets it filter from the first typed
        // character.
        optionChainBinding!!.autocomplete.setOnClickListener { v ->
            optionChainBinding!!.autocomplete.threshold = 1
            optionChainBinding!!.autocomplete.setAdapter(spOptionSubTypeAdapter)
            optionChainBinding!!.autocomplete.showDropDown()
        }

        // A picked suggestion becomes the symbol and requests its expiries directly, without going
        // through the spinner listener.
        optionChainBinding!!.autocomplete.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            val valueSelected = parent.getItemAtPosition(position).toString()
            optionChainBinding!!.autocomplete.setText(valueSelected)
            selectedSubOptionType = valueSelected
            CgUtils.hiddenKeyboard(context)
            derivativeViewModel.getExpiryDateOC("https://www.tradingapp.example:4000/derivatives/getExpiryDatesOC/$valueSelected")
        }

        // Spinner path for choosing a symbol (compact mode). Once data has loaded, a new symbol
        // starts again at the first expiry.
        optionChainBinding!!.spOptionSubType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                selectedSubOptionType = optionChainBinding!!.spOptionSubType.getItemAtPosition(position).toString()
                derivativeViewModel.getExpiryDateOC("https://www.tradingapp.example:4000/derivatives/getExpiryDatesOC/$selectedSubOptionType")
                if (isFilterSet) {
                    selectedDatePos = 0
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        spDateAdapter = ArrayAdapter(requireActivity(), R.layout.mover_category_item, futureDateList)
        spDateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        optionChainBinding!!.spDate.adapter = spDateAdapter

        // Choosing a date reloads only the option list; it does not request the future value or
        // resubscribe the price feed.
        optionChainBinding!!.spDate.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                selectedDate = MarketUtils.getEPOCHfromDate(optionChainBinding!!.spDate.getItemAtPosition(position).toString())
                getOptionListData()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    /**
     * Restores positions only in full mode. When "OC_TYPE" is present it wins and "OC_SYMBOL" is
     * ignored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            shouldLimitCount = requireArguments().getBoolean("isLimitCount")
            if (!shouldLimitCount) {
                selectedOptionTypePos = requireArguments().getInt("OC", 0)
                selectedDatePos = requireArguments().getInt("DATE", 0)
                if (requireArguments().containsKey("OC_TYPE")) {
                    selectedSubOptionTypePos = requireArguments().getInt("OC_TYPE", 0)
                } else {
                    selectedPcrSymbol = requireArguments().getString("OC_SYMBOL", "")
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        optionChainBinding = FragmentOptionChainBinding.inflate(inflater, container, false)
        return optionChainBinding!!.root
    }

    /**
     * The observers are tied to viewLifecycleOwner, so they stop with the view that this binding
     * belonged to.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        optionChainBinding = null
    }

    override fun onResume() {
        super.onResume()
        setUpToolbar()


    }

    /**
     * Runs on every resume. Full mode locks the drawer, shows a back icon and title, and swaps the
     * spinner for the autocomplete box. Compact mode hides the autocomplete box.
     */
    private fun setUpToolbar() {
        if (!shouldLimitCount) {
            (activity as MainActivity).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            MainActivity.imgHamburger.visibility = View.INVISIBLE
            MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button)
            CgUtils.isDrawerOpen = false
            optionChainBinding!!.spOptionSubType.visibility = View.GONE
            optionChainBinding!!.autocomplete.visibility = View.VISIBLE
            MainActivity.mainTitleTextView.text = requireActivity().resources.getString(R.string.str_option_chain)
        } else {
            optionChainBinding!!.autocomplete.visibility = View.GONE
        }
    }

    /**
     * Opens a full-mode copy of this screen. "isLimitCount" is not put, so getBoolean returns
     * false there. The current spinner positions are carried over, and "OC_TYPE" means no symbol
     * lookup is needed.
     */
    private fun showOptionChainFragment() {
        val fragment = OptionChainFragment()
        val args = Bundle()
        args.putInt("OC", optionChainBinding!!.spOptionType.selectedItemPosition)
        args.putInt("OC_TYPE", optionChainBinding!!.spOptionSubType.selectedItemPosition)
        args.putInt("DATE", optionChainBinding!!.spDate.selectedItemPosition)
        fragment.arguments = args
        (context as MainActivity).handleMarketSwitchContent(fragment, TAG, true)
    }

    /**
     * Order matters: the control adapters and the list adapter must exist before the observers
     * refill them. getOptionListData then sets the starting visibility for the mode.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        optionChainBinding = DataBindingUtil.bind(view)!!
        setUpSpinnerAdapter()
        setUpAdapter()
        setObserver()
        getOptionListData()
        optionChainBinding!!.btOptionChain.setOnClickListener { v -> showOptionChainFragment() }
    }

    /**
     * Keeps one live price listener: the previous one is removed before listening to the node for
     * the new key.
     */
    private fun subscribeToFirebaseForLTP(key: String) {
        if (::firebaseReference.isInitialized && ::futurePriceValueListener.isInitialized)
            firebaseReference.removeEventListener(futurePriceValueListener)
        val cloudGanga: FirebaseDatabase? = FirebaseUtils.getScripsDatabase(activity)
        firebaseReference =
                cloudGanga!!.reference.child("CG-SCRIPS").child("FEED")
                        .child(key)
        // Local to each subscription, so each new key scrolls once; later ticks only recolour
        // rows.
        var isFirstFutureValue = true
        futurePriceValueListener = firebaseReference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(@NonNull dataSnapshot: DataSnapshot) {
                // Ticks that arrive after the fragment has left its activity are ignored.
                if (dataSnapshot.exists() && activity != null) {
                    try {
                        val scrip = dataSnapshot.getValue(CgScrip::class.java)
                        if (scrip != null) {
                            optionChainBinding!!.scrip = scrip
                            optionChainAdapter.updateBackground(scrip.LTP.toDouble())
                            if (isFirstFutureValue) {
                                isFirstFutureValue = false
                                futureValue = scrip.LTP.toDouble()
                                checkIndexToMoveForFuturePrice()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onCancelled(@NonNull databaseError: DatabaseError) {}
        })
    }

    /**
     * Re-attaches the listener removed in onStop when the screen becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        if (::firebaseReference.isInitialized && ::futurePriceValueListener.isInitialized)
            firebaseReference.addValueEventListener(futurePriceValueListener)
    }

    /**
     * In full mode, leaving the screen posts a back-press event and hides the keyboard before the
     * price feed is detached.
     */
    override fun onStop() {
        super.onStop()
        if (!shouldLimitCount) {
            EventBus.getDefault().post(MessageTokenEvent.MarketBackPressEvent())
            CgUtils.hiddenKeyboard(context)
        }
        if (::firebaseReference.isInitialized)
            firebaseReference.removeEventListener(futurePriceValueListener)
    }

    /**
     * Builds one row per strike: calls first, then each put fills the row with the same strike or
     * adds a put-only row. For example, calls at 100 and 200 with puts at 200 and 300 give rows
     * 100 (call only), 200 (both) and 300 (put only).
     */
    private fun updateFilterList(calls: List<OptionChainModel.Data.Item>, puts: List<OptionChainModel.Data.Item>) {
        val optionChainPutCallModels: MutableList<OptionChainPutCallModel> = mutableListOf()
        calls.forEach { item ->
            val optionChainPutCallModel = OptionChainPutCallModel()
            optionChainPutCallModel.ckey = item.key
            optionChainPutCallModel.cDesc = item.desc
            optionChainPutCallModel.cChangeInOI = item.changeInOpenInterest
            optionChainPutCallModel.cOpenInterest = item.openInterest
            optionChainPutCallModel.strikePrice = item.strikePrice
            optionChainPutCallModel.cpreviousClose = item.previousClose
            optionChainPutCallModel.clastTradedPrice = item.lastTradedPrice
            optionChainPutCallModels.add(optionChainPutCallModel)
        }
        puts.forEach { item ->
            val index = optionChainPutCallModels.find { it.strikePrice == item.strikePrice }?.let {
                optionChainPutCallModels.indexOf(it)
            } ?: -1
            if (index > -1) {
                optionChainPutCallModels[index].pChangeInOI = item.changeInOpenInterest
                optionChainPutCallModels[index].pDesc = item.desc
                optionChainPutCallModels[index].pkey = item.key
                optionChainPutCallModels[index].pOpenInterest = item.openInterest
                optionChainPutCallModels[index].pPreviousClose = item.previousClose
                optionChainPutCallModels[index].plastTradedPrice = item.lastTradedPrice
            } else {
                val optionChainPutCallModel = OptionChainPutCallModel()
                optionChainPutCallModel.pkey = item.key
                optionChainPutCallModel.pDesc = item.desc
                optionChainPutCallModel.pChangeInOI = item.changeInOpenInterest
                optionChainPutCallModel.pOpenInterest = item.openInterest
                optionChainPutCallModel.strikePrice = item.strikePrice
                optionChainPutCallModel.pPreviousClose = item.previousClose
                optionChainPutCallModel.plastTradedPrice = item.lastTradedPrice
                optionChainPutCallModels.add(optionChainPutCallModel)
            }
        }

        // Ascending by strike; compareBy places null strikes first.
        val filteredList = optionChainPutCallModels.sortedWith(compareBy { it.strikePrice })

        // The adapter gets the sorted copy. The full refresh is needed because rows can be added,
        // merged or reordered.
        optionChainAdapter.updateList(filteredList)
        optionChainAdapter.notifyDataSetChanged()
    }
}
