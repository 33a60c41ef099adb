/*
 * Shows the order book of the user stored under "uname" in two modes, the day book and the GTD
 * book, chosen by a chip group whose text is kept in orderTypeChipText. Server rows reach
 * updateAdapterData or parseGTData, which turn them into CgOrder lists. filterOrderbookList and
 * sortData then build filteredList or gttFilteredList, and the matching adapter shows that list.
 * Live prices come through socketListener for the "SID-TN" keys gathered while converting rows,
 * and they patch the visible rows. A bracket leg's Edit reads the scrip detail from Firebase,
 * makes a two-pass range request and opens the order editor. Nearly every shared method branches
 * on orderTypeChipText, so it must hold the intended mode before filtering, sorting or
 * subscribing.
 */
package air.com.religare.iPhone.mvvm.presentation.ui

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.decodeUtils.DecodeComputeBracketOrderRangeResponse
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail
import air.com.religare.iPhone.cloudganga.getquote.searchScript.CgSearchScripFragment
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity
import air.com.religare.iPhone.cloudganga.placeOrder.CgPlaceOrder
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder
import air.com.religare.iPhone.cloudganga.reports.order.CgOrderBookAdapter
import air.com.religare.iPhone.cloudganga.reports.order.CgOrderEditCallBack
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue
import air.com.religare.iPhone.codec.Decoder
import air.com.religare.iPhone.databinding.OrderBookDataBinding
import air.com.religare.iPhone.interfaces.GtdOrderBookListener
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.mvvm.data.remote.model.response.OrderBookDataList
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.GetQuoteParentFragment
import air.com.religare.iPhone.mvvm.presentation.ui.orderbooklist.GtdOrderDetailBottomSheetFragment
import air.com.religare.iPhone.mvvm.presentation.ui.orderbooklist.OrderBookBottomSheetFragment
import air.com.religare.iPhone.mvvm.presentation.viewmodel.OrderBookViewModel
import air.com.religare.iPhone.utils.CgConstants
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.OrderUtils
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration
import air.com.religare.iPhone.websocket.SocketConnection
import air.com.religare.iPhone.websocket.WSConstants
import air.com.religare.iPhone.websocket.WSConstants.WS_REQUEST_TYPE
import air.com.religare.iPhone.websocket.WSConstants.WS_SCREEN_CODES
import air.com.religare.iPhone.websocket.adapter.GttOrderBookAdapter

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ToggleButton

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelStoreOwner
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.Response
import com.google.android.material.chip.Chip
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager

import dagger.hilt.android.AndroidEntryPoint

import java.util.Collections
import java.util.Locale

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.GtdOrderData

/**
 * The base class is given the layout, the view model class and this fragment as its store owner,
 * and it supplies binding and viewModel. The fragment is its own listener for the day adapter's
 * edit requests, view clicks, GTD row callbacks and the sort dialog's toggles. Day and GTD data
 * live side by side: cgOrderList, filteredList and stockTokenList hold the day book, and
 * gtdOrderList, gttFilteredList and gtdStockTokenList hold the GTD book. Each set is cleared and
 * refilled as a whole when new rows arrive.
 */
@AndroidEntryPoint
class OrderBookFragment : Hilt_OrderBookFragment<OrderBookDataBinding, OrderBookViewModel>(),
    CgOrderEditCallBack, View.OnClickListener, GtdOrderBookListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Serves as the log tag, as the back-stack tag for the scrip search switch and as the Volley
     * request tag of the range request.
     */
    internal val TAG: String = OrderBookFragment::class.java.simpleName
    private lateinit var recyclerViewExpandableItemManager: RecyclerViewExpandableItemManager
    private lateinit var layoutManager: RecyclerView.LayoutManager
    /**
     * Built in onViewCreated; the ?. calls skip any update made before then.
     */
    private var cgOrderBookAdapter: CgOrderBookAdapter? = null
    private var gttOrderBookAdapter: GttOrderBookAdapter? = null
    private var wrappedAdapter: RecyclerView.Adapter<*>? = null
    /**
     * The complete GTD set from the last parse. GttOrderBookAdapter is built around this same list
     * object, and an all-status filter makes gttFilteredList this same object too, so sorting one
     * reorders the other.
     */
    val gtdOrderList: MutableList<CgOrder> = ArrayList<CgOrder>()
    /**
     * What the GTD list shows. filterOrderbookList replaces it with a new list, with the full list
     * itself or with a de-duplicated copy, and the price feed patches it in place.
     */
    var gttFilteredList: MutableList<CgOrder> = ArrayList<CgOrder>()
    /**
     * The complete day set. CgOrderBookAdapter is built around this list object, so clearData and
     * a reload change what that adapter holds.
     */
    val cgOrderList: MutableList<CgOrder> = ArrayList<CgOrder>()
    /**
     * What the day list shows and what the price feed patches by index. An all-orders,
     * all-segments filter assigns cgOrderList itself here until the distinct() copy replaces it.
     */
    var filteredList: MutableList<CgOrder> = ArrayList<CgOrder>()
    /**
     * Segment filter passed when a day reload or a GTD update refilters; nothing in this class
     * changes it from "ALL".
     */
    var selectedAssetrFilter: String = "ALL"
    /**
     * Order filter passed when a day reload refilters, so a reload uses this rather than the
     * bottom-sheet choice in selectedOrder. GTD mode also shows it as the second label.
     */
    var selectedOrderFilter: String = "ALL ORDERS"
    var userId: String = ""
    var editOrderDialog: AlertDialog? = null
    var alertDialog: AlertDialog? = null
    /**
     * Day-mode order filter chosen in the bottom sheet, stored upper-cased by updateSelectedFilter
     * and shown in tvOrder.
     */
    var selectedOrder = "All Orders"
    /**
     * Day-mode segment filter from the bottom sheet, shown in tvSegment and matched exactly
     * against DERIVATIVES, COMMODITY, CURRENCY or EQUITY.
     */
    var selectedSegmentType = "All Segments"
    /**
     * The mode: "" or DAILY means the day book, and GTD means the GTD book. It is set from the
     * "orderBookType" argument, from the checked chip's text, and to "" before leaving for a
     * quote.
     */
    var orderTypeChipText = ""
    var sortAlertDialog: AlertDialog? = null
    /**
     * GTD status filter from the bottom sheet; updateGtdAdapterData turns its starting value
     * "EQUITY" into an all-status filter.
     */
    var selectedGtdOrder = "EQUITY"
    /**
     * The chip listener compares the checked chip's label with these two values, so the chips'
     * text must match them for either mode to load.
     */
    val DAILY = "Daily"
    val GTD = "GTD"

    /**
     * The sort dialog's six toggles, looked up again each time the dialog is built;
     * onCheckedChanged keeps at most one of them checked.
     */
    var tglBtnAlphabeticalUp: ToggleButton? = null
    var tglBtnAlphabeticalDown: ToggleButton? = null
    var tglBtnTimeUp: ToggleButton? = null
    var tglBtnTimeDown: ToggleButton? = null
    var tglBtnBuyUp: ToggleButton? = null
    var tglBtnSellDown: ToggleButton? = null

    /**
     * Holds "uname" for the user id, "sessionId" for the range request and "orderBookSortId", a
     * single sort choice shared by both modes.
     */
    lateinit var sharedPreferences: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    internal var isCleverTapEventSent = false
    private var simpleDividerItemDecoration: SimpleDividerItemDecoration? = null
    /**
     * One "SID-TN" key per day order, with duplicates dropped after each load. These are the keys
     * subscribed, in the same form that scrip.KEY is compared with.
     */
    private var stockTokenList: ArrayList<String> = ArrayList()
    /**
     * Display name of each day order in load order. Unlike the token list it is not de-duplicated,
     * so the two lists can differ in length.
     */
    internal var stockNameList: ArrayList<String> = ArrayList()
    /**
     * GTD counterpart of stockTokenList, de-duplicated in updateGtdAdapterData.
     */
    private var gtdStockTokenList: ArrayList<String> = ArrayList()
    /**
     * The leg being edited, set by onEditRequest and read by both passes of
     * callBracketOrderRangeRequest.
     */
    private var globalCgOrder: CgOrder? = null
    /**
     * Scrip detail read from Firebase for that leg; it is null from the start of an edit until the
     * read delivers it.
     */
    private var detail: CgScripDetail? = null

    override val layoutResId: Int
        get() = R.layout.fragment_order_book

    override val viewModelClass: KClass<OrderBookViewModel>
        get() = OrderBookViewModel::class

    override val viewModelStoreOwner: ViewModelStoreOwner
        get() = this

    /**
     * Reads the user id before any fetch uses it; a missing "uname" leaves it empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        editor = sharedPreferences.edit()
        userId =
            sharedPreferences.getString("uname", "")!!
        // The argument set by newInstance gives the starting mode, which onResume turns into the
        // checked chip. A missing argument leaves the mode at "", which counts as the day book.
        arguments?.let {
            orderTypeChipText = it.getString("orderBookType", "")!!
        }
    }

    override fun setupViews() {
        binding.imgBtnFilter.setOnClickListener(this)
        // Runs on every chip change. The mode is stored before anything else because
        // subscribeToWSFeeds and updateGtdAdapterData branch on it. A mode with no cached rows
        // shows the progress and fetches; cached rows are shown again and their feeds are
        // resubscribed. When no chip is checked, the lookup gives null and the text becomes
        // "null", which neither branch handles.
        binding.chipOrderGroup.setOnCheckedChangeListener { _, _ ->
            orderTypeChipText = binding.chipOrderGroup.findViewById<Chip>(binding.chipOrderGroup.checkedChipId)?.text.toString()
            CgUtils.showLog(TAG, orderTypeChipText)
            if(orderTypeChipText == "" || orderTypeChipText == DAILY) {
                if (cgOrderList.isEmpty()) {
                    binding.progressOrderBook.visibility = View.VISIBLE
                    viewModel.fetchOrderBook(userId)
                } else {
                    if (stockTokenList.isNotEmpty()) {
                        subscribeToWSFeeds()
                    }
                    showViews()
                    hideGttViews()
                }
                // Day labels show the bottom-sheet choices; the GTD branch below shows "EQUITY"
                // and selectedOrderFilter instead.
                binding.tvOrder.setText(selectedOrder)
                binding.tvSegment.setText(selectedSegmentType)
            } else if(orderTypeChipText == GTD) {
                if (gtdOrderList.isEmpty()) {
                    binding.progressOrderBook.visibility = View.VISIBLE
                    viewModel.fetchGttOrderBook(userId)
                } else {
                    if (gtdStockTokenList.isNotEmpty()) {
                        subscribeToWSFeeds()
                    }
                    updateGtdAdapterData(gtdOrderList)
                }
                binding.tvOrder.setText("EQUITY")
                binding.tvSegment.setText(selectedOrderFilter)
            }
        }

        // setUpAdapter reads both of these lateinit fields, so this must have run before it or it
        // throws.
        layoutManager = LinearLayoutManager(requireActivity())
        recyclerViewExpandableItemManager = RecyclerViewExpandableItemManager(null)
    }

    override fun observeViewModel() {
        // Each flow is collected in its own coroutine, so one book's loading never waits on the
        // other. collectLatest cancels an unfinished handler when a newer value arrives. Both
        // coroutines run in the fragment's lifecycleScope and end when that scope is cancelled.
        lifecycleScope.launch {
            viewModel.orderBook.collectLatest { orderBook ->
                handleOrderBookResult(orderBook)
            }
        }
        lifecycleScope.launch {
            viewModel.gttOrderBook.collectLatest { gttOrderBook ->
                handleGttOrderResult(gttOrderBook)
            }
        }
    }

    /**
     * Empties every day list, so the chip listener fetches again next time. filteredList may be
     * the same object as cgOrderList, in which case it is already empty when its own clear runs.
     */
    private fun clearData() {
        cgOrderList.clear()
        filteredList.clear()
        stockTokenList.clear()
        stockNameList.clear()
    }

    /**
     * GTD counterpart of clearData; gttFilteredList may likewise be gtdOrderList itself.
     */
    private fun clearGtdData() {
        gtdOrderList.clear()
        gttFilteredList.clear()
        gtdStockTokenList.clear()
    }

    /**
     * Binds the toggles of a freshly inflated sort layout. The casts throw if any of the six ids
     * is missing or is not a ToggleButton. This must run before
     * setOnCheckedChangeListenerToToggleButtons and anythingChecked, which dereference these
     * fields with !!.
     */
    fun initializeDialogControls(view: View) {
        tglBtnAlphabeticalUp = view.findViewById<View>(R.id.toggle_btn_alphabetical_up) as ToggleButton
        tglBtnAlphabeticalDown = view.findViewById<View>(R.id.toggle_btn_alphabetical_down) as ToggleButton
        tglBtnTimeUp = view.findViewById<View>(R.id.toggle_btn_time_up) as ToggleButton
        tglBtnTimeDown = view.findViewById<View>(R.id.toggle_btn_time_down) as ToggleButton
        tglBtnBuyUp = view.findViewById<View>(R.id.toggle_btn_buy_up) as ToggleButton
        tglBtnSellDown = view.findViewById<View>(R.id.toggle_btn_sell_down) as ToggleButton
    }

    /**
     * A bracket leg's Edit: the progress shows until the range answer is decoded or the request
     * fails. A null order hides it at once.
     */
    override fun onEditRequest(ors: CgOrder?) {
        binding.progressOrderBook.visibility = View.VISIBLE
        if (ors != null) {
            globalCgOrder = ors
            // Cleared so that callBracketOrderRangeRequest cannot run with the scrip detail of an
            // earlier edit. It only proceeds once fetchCgScrip sets a new one.
            detail = null
            fetchCgScrip("${ors.SID}-${ors.TN}")
        } else {
            binding.progressOrderBook.visibility = View.GONE
        }
    }

    /**
     * Single read of CG-SCRIPS/DETAIL/<SID-TN>. When the snapshot does not exist or the read is
     * cancelled, no range request is made; the progress hides and the connection message shows.
     */
    private fun fetchCgScrip(key: String) {
        // A single-value read: the listener fires once and is then removed, so later changes to
        // the node do not restart the edit.
        FirebaseUtils.getScripDetailDatabase(context).reference.child("CG-SCRIPS").child("DETAIL").child(key)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {
                    CgUtils.showLog(TAG, "fetchCgScrip: " + error.message)
                    // Firebase answers asynchronously, so the fragment may have lost its view by
                    // then; binding is touched only while the fragment is still added and has a
                    // view.
                    if (isAdded && view != null) {
                        binding.progressOrderBook.visibility = View.GONE
                        CgUtils.showSnackBar(activity, getString(R.string.stringServerConnFailure))
                    }
                }

                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    if (dataSnapshot.exists()) {
                        // Stored in the field before the call, because
                        // callBracketOrderRangeRequest reads detail itself; passing null starts
                        // its first pass.
                        detail = dataSnapshot.getValue(CgScripDetail::class.java)
                        callBracketOrderRangeRequest(null)
                    } else if (isAdded && view != null) {
                        binding.progressOrderBook.visibility = View.GONE
                        CgUtils.showSnackBar(activity, getString(R.string.stringServerConnFailure))
                    }
                }
            })
    }

    /**
     * Runs twice. The first pass (null) fetches the ranges; its decoded result comes back here,
     * and the second answer either shows the server's error or opens the leg's editor in
     * OrderProcessingActivity. Nothing happens while detail is null.
     */
    private fun callBracketOrderRangeRequest(cgPlaceOrder: CgPlaceOrder?) {
        // Both passes reread these fields. If onEditRequest starts another edit in between and
        // clears detail, the pending pass returns here without making a request.
        val detail = detail ?: return
        val order = globalCgOrder ?: return
        // Zero for scrips whose segment maps to "EQUITY", otherwise the detail's OP; it is sent as
        // one of the later price arguments.
        val fv = if (CgUtils.getAssetNameBySegmentId(order.SID).contentEquals("EQUITY")) 0f else detail.OP
        // An instrument code shorter than two characters after trimming is sent as empty; for
        // example, " X" becomes "" while "FUTSTK" is kept. The change is made on the order object
        // itself, which is later put in the intent.
        order.IN = if (order.IN.trim().length >= 2) order.IN else ""
        // The range is requested for the opposite side of the leg
        val reqType = if (order.BS == 1) 2 else 1
        // For LO_ID 11 or 14 the main order's price (M_OP) is sent, otherwise the scrip's LTP.
        val price = if (order.LO_ID == 11 || order.LO_ID == 14) order.M_OP else detail.LTP
        // Both passes send the same arguments, built from the same order and detail. Only
        // cgPlaceOrder differs between them, and it decides what the decoded answer is used for.
        VolleyRequestQueue.getInstance(context).addToRequestQueue(CgWebRequestGenerator.getComputeBracketOrderRangeRequest(
            userId, sharedPreferences.getString("sessionId", ""), order.SID, "B", order.IN, detail.SY, order.SE, order.TN.toString(),
            order.EXD, detail.PC, order.SP.toString(), order.OP_T, 0f, price, 0f, order.TP, detail.LTP, fv, detail.UCL, detail.LCL,
            detail.DL, reqType, Response.Listener<String?> { response ->
                if (response == null) {
                    CgUtils.showLog(TAG, "Error - onResponse")
                    return@Listener
                }
                // The decoder gets the requested side, the opposite of the leg's BS.
                val requestOrder = CgPlaceOrder()
                requestOrder.BS = reqType
                // Decoding is handed to CgUtils.getExecutorType() with the raw response. Its
                // result arrives in the callback below, possibly after the fragment has left.
                DecodeComputeBracketOrderRangeResponse(context, requestOrder,
                    DecodeComputeBracketOrderRangeResponse.DecodeComputeBracketOrderRangeResponseTaskComplete<Any> { result ->
                        if (!isAdded || view == null) return@DecodeComputeBracketOrderRangeResponseTaskComplete
                        // The progress hides on every decode result, including after the first pass.
                        binding.progressOrderBook.visibility = View.GONE
                        // The failure markers are tested before the type checks, so a blank or
                        // failed answer shows the connection message on either pass.
                        if (result == CgConstants.BLANK_RESPONSE || result == CgConstants.SERVER_CONNECTION_FAILURE) {
                            CgUtils.showSnackBar(activity, getString(R.string.stringServerConnFailure))
                        } else if (result is CgPlaceOrder && cgPlaceOrder == null) {
                            // On the first pass, a decoded CgPlaceOrder only triggers the second
                            // request, even when it carries an error text. Errors reach the user
                            // from the second answer: an ER on the first answer leads to a second
                            // identical request, and the second answer's ER is what is shown.
                            callBracketOrderRangeRequest(result)
                        } else if (result is CgPlaceOrder && !TextUtils.isEmpty(result.ER)) {
                            // The server's text with its product wording swapped for the display
                            // label; for non-equity scrips "scrip" also becomes "contract".
                            var errorString = result.ER
                            if (result.ER.contains("BRACKET ORDER")) {
                                errorString = result.ER.replace("BRACKET ORDER", "Trade Smart")
                                // Compared with the str_equity resource, while fv above compares
                                // with the literal "EQUITY".
                                if (CgUtils.getAssetNameBySegmentId(order.SID) != getString(R.string.str_equity)) {
                                    errorString = errorString.replace("scrip", "contract")
                                }
                            } else if (result.ER.contains("COVER ORDER not allowed for this price")) {
                                errorString = result.ER.replace("COVER ORDER", "Trade Safe")
                            }
                            CgUtils.showSnackBar(activity, errorString)
                        } else if (result is CgPlaceOrder) {
                            // Restores the leg's own side, which the request carried flipped.
                            result.BS = order.BS
                            // Both edit extras carry the leg id. The activity starts the editor,
                            // so the result for request code 101 is delivered to the activity, not
                            // to this fragment.
                            val intent = Intent(activity, OrderProcessingActivity::class.java)
                            intent.putExtra("CG_ORD_PARCELABLE", order)
                            intent.putExtra("CG_PLACE_ORDER_PARCELABLE", result)
                            intent.putExtra("LEG_EDIT_FROM_ORDER_BOOK", order.LO_ID)
                            intent.putExtra("IS_EDIT_FROM_ORDER_BOOK", order.LO_ID)
                            intent.putExtra("from", "TRADING - ORDERS")
                            requireActivity().startActivityForResult(intent, 101)
                        } else {
                            // Any other decoded value is shown through its toString().
                            CgUtils.showSnackBar(activity, result.toString())
                        }
                    }).executeOnExecutor(CgUtils.getExecutorType(), response)
            }, Response.ErrorListener { error ->
                CgUtils.showLog(TAG, "Error $error")
                // A network failure hides the progress and shows the connection message.
                if (isAdded && view != null) {
                    binding.progressOrderBook.visibility = View.GONE
                    CgUtils.showSnackBar(activity, getString(R.string.stringServerConnFailure))
                }
            }), TAG)
    }

    /**
     * Makes the six toggles act as one choice: checking one unchecks the rest. Those unchecks call
     * back here with isChecked false, which does nothing, so there is no loop. Unchecking the
     * checked toggle leaves none chosen, which is why OK tests anythingChecked.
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
     * One handler for the filter and sort icons, the sort dialog's buttons and the place-order
     * link.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_btn_filter -> {
                // Only DAILY opens the sheet with the day order choice; every other mode text, ""
                // included, passes selectedGtdOrder.
                if(orderTypeChipText == DAILY) {
                    val bottomSheetFragment = OrderBookBottomSheetFragment.newInstance(selectedOrder, selectedSegmentType, orderTypeChipText)
                    bottomSheetFragment.showNow(childFragmentManager, "OrderBookBottomFragment")
                } else {
                    val bottomSheetFragment = OrderBookBottomSheetFragment.newInstance(selectedGtdOrder, selectedSegmentType, orderTypeChipText)
                    bottomSheetFragment.showNow(childFragmentManager, "OrderBookBottomFragment")
                }
            }
            R.id.img_btn_order_sort -> {
                showSortByDialog()
            }
            R.id.btn_cancel_edit_dialog -> {
                CgUtils.hiddenKeyboard(activity)
                editOrderDialog?.dismiss()
            }
            R.id.btn_cancel -> sortAlertDialog?.dismiss()
            // OK is shared: if an edit dialog is showing it is closed, otherwise the sort dialog's
            // choice is applied.
            R.id.btn_ok -> {
                if (editOrderDialog != null && editOrderDialog!!.isShowing) {
                    CgUtils.showLog(TAG, "Edit Order Dialog OK btn click")
                    editOrderDialog?.dismiss()
                    CgUtils.hiddenKeyboard(activity)
                } else if (anythingChecked()) {
                    var sortValue: Int
                    // The toggles map to sort ids: alphabetical up 31, alphabetical down 32, time
                    // up 35, time down 36, buy up 37 and sell down 38; sortData turns each id into
                    // a comparator. An empty list skips sorting and only closes the dialog.
                    if(orderTypeChipText == "" || orderTypeChipText == DAILY) {
                        if (filteredList.size > 0) {
                            when {
                                tglBtnAlphabeticalUp!!.isChecked -> {
                                    sortValue = 31
                                    sortData(31)
                                }
                                tglBtnAlphabeticalDown!!.isChecked -> {
                                    sortValue = 32
                                    sortData(32)
                                }
                                tglBtnTimeUp!!.isChecked -> {
                                    sortValue = 35
                                    sortData(35)
                                }
                                tglBtnTimeDown!!.isChecked -> {
                                    sortValue = 36
                                    sortData(36)
                                }
                                tglBtnBuyUp!!.isChecked -> {
                                    sortValue = 37
                                    sortData(37)
                                }
                                tglBtnSellDown!!.isChecked -> {
                                    sortValue = 38
                                    sortData(38)
                                }
                                else -> sortValue = 31
                            }
                            // commit() writes at once, so the choice is ready for the next
                            // filterOrderbookList and for setInitialToggleSelection when the
                            // dialog reopens. The key is shared, so a sort made in one mode also
                            // applies to the other.
                            editor.putInt("orderBookSortId", sortValue)
                            editor.commit()
                            // The adapter is given the sorted list object itself.
                            cgOrderBookAdapter?.update(filteredList)
                            CgUtils.showSnackBarNormal(activity, "Sorting done successfully")

                        }else {
                            sortAlertDialog?.dismiss()
                        }
                    }else {
                        // The same id mapping for the GTD list, stored under the same key.
                        if (gttFilteredList.size > 0) {
                            when {
                                tglBtnAlphabeticalUp!!.isChecked -> {
                                    sortValue = 31
                                    sortData(31)
                                }
                                tglBtnAlphabeticalDown!!.isChecked -> {
                                    sortValue = 32
                                    sortData(32)
                                }
                                tglBtnTimeUp!!.isChecked -> {
                                    sortValue = 35
                                    sortData(35)
                                }
                                tglBtnTimeDown!!.isChecked -> {
                                    sortValue = 36
                                    sortData(36)
                                }
                                tglBtnBuyUp!!.isChecked -> {
                                    sortValue = 37
                                    sortData(37)
                                }
                                tglBtnSellDown!!.isChecked -> {
                                    sortValue = 38
                                    sortData(38)
                                }
                                else -> sortValue = 31
                            }
                            editor.putInt("orderBookSortId", sortValue)
                            editor.commit()
                            gttOrderBookAdapter?.update(gttFilteredList)
                            CgUtils.showSnackBarNormal(activity, "Gtd Sorting done successfully")
                        }else {
                            sortAlertDialog?.dismiss()
                        }
                    }
                } else {
                    // When nothing is checked, a message is shown and the sort dialog is still
                    // closed below.
                    CgUtils.showDialog(activity, "Please select any one option")
                }
                // Runs after every path above, including the edit-dialog path.
                sortAlertDialog?.dismiss()
            }
            R.id.text_go_to_place_order -> {
                // The cast needs the host activity to be MainActivity; any other host throws.
                val mSearchScripFragment = CgSearchScripFragment()
                (activity as MainActivity).switchContent(mSearchScripFragment, TAG, true)
            }
        }
    }

    /**
     * Builds a new dialog on every open and replaces sortAlertDialog. The listener is attached
     * before the stored choice is applied, so applying it goes through onCheckedChanged. The
     * dialog's buttons reach onClick through their ids.
     */
    private fun showSortByDialog() {
        val alertDialogBuilder = AlertDialog.Builder(requireActivity())
        val view = requireActivity().layoutInflater.inflate(R.layout.fb_sorting_reports, null, false)
        alertDialogBuilder.setView(view)
        sortAlertDialog = alertDialogBuilder.create()
        sortAlertDialog!!.window!!.attributes.windowAnimations = R.style.dialog_animation
        val btnCancel = view.findViewById<Button>(R.id.btn_cancel)
        val btnOk = view.findViewById<Button>(R.id.btn_ok)
        initializeDialogControls(view)
        setOnCheckedChangeListenerToToggleButtons()
        setInitialToggleSelection()
        btnCancel.setOnClickListener(this)
        btnOk.setOnClickListener(this)
        sortAlertDialog!!.show()
    }

    /**
     * Throws if the sort dialog has never been built, since the toggles are still null; in this
     * class it is called only from the dialog's OK.
     */
    fun anythingChecked(): Boolean {
        return tglBtnAlphabeticalUp!!.isChecked || tglBtnAlphabeticalDown!!.isChecked || tglBtnTimeUp!!.isChecked || tglBtnTimeDown!!.isChecked || tglBtnBuyUp!!.isChecked || tglBtnSellDown!!.isChecked
    }

    /**
     * Checks the toggle for the stored sort id and unchecks the rest; with nothing stored, 36
     * checks time-down. A stored id other than 31, 32 or 35 to 38 leaves all six unchecked.
     */
    private fun setInitialToggleSelection() {
        val sortId =
            sharedPreferences.getInt("orderBookSortId", 36)
        if (sortId != 31) {
            tglBtnAlphabeticalUp?.isChecked = false
        } else {
            tglBtnAlphabeticalUp?.isChecked = true
        }
        if (sortId != 32) {
            tglBtnAlphabeticalDown?.isChecked = false
        } else {
            tglBtnAlphabeticalDown?.isChecked = true
        }
        if (sortId != 35) {
            tglBtnTimeUp?.isChecked = false
        } else {
            tglBtnTimeUp?.isChecked = true
        }
        if (sortId != 36) {
            tglBtnTimeDown?.isChecked = false
        } else {
            tglBtnTimeDown?.isChecked = true
        }
        if (sortId != 37) {
            tglBtnBuyUp?.isChecked = false
        } else {
            tglBtnBuyUp?.isChecked = true
        }
        if (sortId != 38) {
            tglBtnSellDown?.isChecked = false
        } else {
            tglBtnSellDown?.isChecked = true
        }
    }

    /**
     * Subscribes the current mode's tokens to touch-line updates under the TRADING_ORDER screen
     * code, with socketListener receiving them. The longer subscribeToWSFeeds overload does the
     * sending, and an empty list sends nothing.
     */
    private fun subscribeToWSFeeds() {
        if(orderTypeChipText == "" || orderTypeChipText == DAILY) {
            if (stockTokenList.isNotEmpty()) {
                subscribeToWSFeeds(
                    socketListener, stockTokenList.toTypedArray(), TAG, WS_REQUEST_TYPE.SubscribeTouchLine, WS_SCREEN_CODES.TRADING_ORDER
                )
            }
        }else {
            if (gtdStockTokenList.isNotEmpty()) {
                subscribeToWSFeeds(
                    socketListener, gtdStockTokenList.toTypedArray(), TAG, WS_REQUEST_TYPE.SubscribeTouchLine, WS_SCREEN_CODES.TRADING_ORDER
                )
            }
        }
    }

    /**
     * The expandable adapter wraps cgOrderList and is itself wrapped by the item manager. The
     * RecyclerView gets the wrapper, and attachRecyclerView follows once the adapter is in place.
     * Each call adds one more divider decoration; onViewCreated calls this once per view.
     */
    private fun setUpAdapter() {
        cgOrderBookAdapter = CgOrderBookAdapter(requireActivity(), recyclerViewExpandableItemManager, cgOrderList, this)
        wrappedAdapter = recyclerViewExpandableItemManager.createWrappedAdapter(cgOrderBookAdapter!!)
        simpleDividerItemDecoration = SimpleDividerItemDecoration(requireContext())
        binding.recyclerViewOrder.addItemDecoration(simpleDividerItemDecoration!!)
        binding.recyclerViewOrder.apply {
            layoutManager = this@OrderBookFragment.layoutManager
            adapter = wrappedAdapter
            setHasFixedSize(true)
        }
        recyclerViewExpandableItemManager.attachRecyclerView(binding.recyclerViewOrder)
    }

    /**
     * Hides the day list and its empty state, while a day refresh is pending and when the GTD list
     * is shown.
     */
    private fun hideViews() {
        binding.layoutNoData.visibility = View.GONE
        binding.recyclerViewOrder.visibility = View.GONE
    }

    /**
     * GTD counterpart of hideViews, used while a GTD refresh is pending and when the day list is
     * shown from cache.
     */
    private fun hideGttViews() {
        binding.layoutNoGtdData.visibility = View.GONE
        binding.recyclerViewGttOrder.visibility = View.GONE
    }

    /**
     * Turns each day-book row into a CgOrder, then refilters and resubscribes. showViews comes
     * first, so the progress is hidden even for an empty answer; a null list is treated like an
     * empty one and ends with the empty-data layout. Fields that feed getOrderValue and
     * getScripName are assigned before those calls, which receive the order as built so far.
     */
    internal fun updateAdapterData(list: List<OrderBookDataList>?) {
        showViews()
        clearData()
        list?.forEach {
            val cgOrder =  CgOrder()
            // Only the exact text "BUY" gives 1; "SELL", "" and "buy" all give 2.
            cgOrder.BS = if (it.transaction_type == "BUY") 1 else 2
            cgOrder.PRT = it.product_type
            cgOrder.GON = it.gateway_order_id
            cgOrder.SID = Decoder.getExchangeMapping(it.exchange)
            cgOrder.EX = it.exchange_order_no
            cgOrder.SY = it.symbol
            cgOrder.SE = it.series
            cgOrder.LT = it.market_lot
            cgOrder.OS = it.status
            cgOrder.OP_T = it.option_type
            // An empty expiry stays empty, an empty strike gives 0, and a blank instrument is
            // shown as "Equities".
            cgOrder.EXD = if (it.expiry_date.isEmpty()) "" else CgUtils.convertDDMMMYYYY(it.expiry_date)
            cgOrder.IN = if (it.instrument == "") "Equities" else it.instrument
            cgOrder.SP = if(it.strike_price.isNotEmpty()) it.strike_price.toFloat() else 0F
            cgOrder.DE = CgUtils.getScripName(cgOrder.SY, cgOrder.SID, cgOrder.SP, cgOrder.EXD, cgOrder.IN, cgOrder.OP_T)
            cgOrder.ER = it.error_reason
            cgOrder.TN = it.scrip_token
            cgOrder.AMO = it.is_amo_order
            cgOrder.QTY = it.total_quantity
            cgOrder.TRQ = it.traded_quantity
            cgOrder.D_QTY = it.disclosed_quantity
            // Price text that does not parse, including "", becomes 0; for example, "101.5" gives
            // 101.5F and "NA" gives 0F.
            cgOrder.OP = it.order_price.toFloatOrNull() ?: 0F
            cgOrder.TP = it.trigger_price.toFloatOrNull() ?: 0F
            cgOrder.CON = it.order_id
            cgOrder.OR_T = it.exchange_timestamp
            cgOrder.VAL = OrderUtils.getValidityIdByName(it.validity).toString()
            cgOrder.OT = OrderUtils.getOrderTypeId(it.order_type)
            cgOrder.TV = OrderUtils.getOrderValue(cgOrder)
            cgOrder.GTD = it.validity_days
            // A bracket order's leg: its leg id (LO_ID 10 to 14 give the bracket row and its Edit),
            // its bracket and the legs' prices; legs carry the code "B" as the leg editors read it.
            it.bracket_details?.let { bo ->
                cgOrder.LO_ID = bo.leg_indicator.toIntOrNull() ?: 0
                cgOrder.M_GON = bo.parent_order_id
                cgOrder.POP = bo.profit_price.toFloatOrNull() ?: 0F
                cgOrder.SL_LP = bo.stoploss_price.toFloatOrNull() ?: 0F
                cgOrder.SL_TP = bo.stoploss_trigger_price.toFloatOrNull() ?: 0F
                cgOrder.SL_JP = bo.stoploss_jump_price.toFloatOrNull() ?: 0F
                cgOrder.LTP_JP = bo.ltp_jump_price.toFloatOrNull() ?: 0F
                if (cgOrder.LO_ID in 10..14) cgOrder.PRT = "B"
            }
            // Built like the "SID-TN" key the price feed is matched with, so a message for the
            // scrip finds its rows.
            val socketReqToken = "${Decoder.getExchangeMapping(it.exchange)}-${it.scrip_token}"
            stockTokenList.add(socketReqToken)
            stockNameList.add(cgOrder.DE)
            cgOrderList.add(cgOrder)
            filteredList.add(cgOrder)
        }
        // A leg's M_OP is the price of its main order (M_GON), as the leg editors send it.
        cgOrderList.forEach { leg -> cgOrderList.find { it.CON == leg.M_GON }?.let { leg.M_OP = it.OP } }
        //Remove duplicate records if any exist in list
        stockTokenList = ArrayList(stockTokenList.toSet())
        // toSet keeps first-seen order, so the tokens stay in load order. Filtering here uses
        // selectedOrderFilter and selectedAssetrFilter rather than the bottom-sheet choices, and
        // it also sorts the list and pushes it to the adapter.
        filterOrderbookList(selectedOrderFilter, selectedAssetrFilter)
        // Subscribes the fresh token list, so the rows receive prices after the list is shown.
        subscribeToWSFeeds()
    }

    /**
     * Builds the visible list for the current mode from the full list, then sorts it, removes
     * repeats, and switches between the list and the empty-data layout. Day filters match order
     * status and segment; GTD filters match status only and ignore segmentFilter. Any filter name
     * not listed below selects nothing, so the empty layout shows.
     */
    private fun filterOrderbookList(orderFilter: String, segmentFilter: String) {
        if(orderTypeChipText == "" || orderTypeChipText == DAILY) {
            filteredList = ArrayList()
            // Whole-status case: the list is non-empty, and either both filters contain the "all"
            // texts or the order filter, upper-cased, is exactly str_all (&& binds before ||). An
            // empty cgOrderList falls through to the branches below, which leave filteredList
            // empty.
            if (cgOrderList.isNotEmpty() && (orderFilter.uppercase(Locale.ROOT).contains(resources.getString(R.string.str_all)) && segmentFilter.uppercase(Locale.ROOT)
                    .contains(resources.getString(R.string.str_all_cap)) || orderFilter.uppercase(
                    Locale.ROOT
                ).contentEquals(resources.getString(R.string.str_all)))
            ) {
                if (
                    segmentFilter.uppercase(Locale.ROOT)
                        .contains(resources.getString(R.string.str_all_cap))
                ) {
                    // The same object, not a copy, so the sort below reorders cgOrderList too.
                    filteredList = cgOrderList
                } else {
                    val segmentIdList: MutableList<Int> = ArrayList()
                    // Segment names must match exactly, and each maps to the segment ids that
                    // orders carry in SID; for example, "COMMODITY" keeps orders with SID 5 or 7.
                    when (segmentFilter) {
                        "DERIVATIVES" -> {
                            segmentIdList.add(2)
                            segmentIdList.add(4)
                            segmentIdList.add(16)
                        }
                        "COMMODITY" -> {
                            segmentIdList.add(5)
                            segmentIdList.add(7)
                        }
                        "CURRENCY" -> {
                            segmentIdList.add(11)
                            segmentIdList.add(13)
                        }
                        "EQUITY" -> {
                            segmentIdList.add(1)
                            segmentIdList.add(3)
                            segmentIdList.add(15)
                        }
                    }
                    for (cgOrder in cgOrderList) {
                        if (segmentIdList.contains(cgOrder.SID)) {
                            filteredList.add(cgOrder)
                        }
                    }
                }
            } else if (segmentFilter.uppercase(Locale.ROOT)
                    .contains(resources.getString(R.string.str_all_cap))
            ) {
                // All segments, narrowed by status. Each filter name stands for one or more server
                // statuses; for example, "PENDING" keeps PENDING and AMOACCEPTED orders. Names are
                // matched case-sensitively, and updateSelectedFilter upper-cases the choice before
                // it gets here.
                val statusList: MutableList<String> = ArrayList()
                when (orderFilter) {
                    "XMITTED" -> {
                        statusList.add("EXXMITTED")
                        statusList.add("OMSXMITTED")
                    }
                    "CANCELLED" -> {
                        statusList.add("CANCELLED")
                        statusList.add("AMOWITHDRAWN")
                    }
                    "PENDING" -> {
                        statusList.add("PENDING")
                        statusList.add("AMOACCEPTED")
                    }
                    "REJECTED" -> {
                        statusList.add("OMSREJECT")
                        statusList.add("ADMINREJECT")
                        statusList.add("ORDERERROR")
                    }
                    "COMPLETED" -> {
                        statusList.add("EXECUTED")
                    }
                }
                for (cgOrder in cgOrderList) {
                    CgUtils.showLog(TAG, segmentFilter + " cgOrder.OS " + cgOrder.OS)
                    if (statusList.contains(cgOrder.OS)) {
                        filteredList.add(cgOrder)
                    }
                }
            } else {
                // Both filters narrowed: an order must match a listed status and a listed segment
                // id.
                val statusList: MutableList<String> = ArrayList()
                when (orderFilter) {
                    "XMITTED" -> {
                        statusList.add("EXXMITTED")
                        statusList.add("OMSXMITTED")
                    }
                    "CANCELLED" -> {
                        statusList.add("CANCELLED")
                        statusList.add("AMOWITHDRAWN")
                    }
                    "PENDING" -> {
                        statusList.add("PENDING")
                        statusList.add("AMOACCEPTED")
                    }
                    "REJECTED" -> {
                        statusList.add("OMSREJECT")
                        statusList.add("ADMINREJECT")
                        statusList.add("ORDERERROR")
                    }
                    "COMPLETED" -> {
                        statusList.add("EXECUTED")
                    }
                }
                val segmentList: MutableList<Int> = ArrayList()
                when (segmentFilter) {
                    "DERIVATIVES" -> {
                        segmentList.add(2)
                        segmentList.add(4)
                        segmentList.add(16)
                    }
                    "COMMODITY" -> {
                        segmentList.add(5)
                        segmentList.add(7)
                    }
                    "CURRENCY" -> {
                        segmentList.add(11)
                        segmentList.add(13)
                    }
                    "EQUITY" -> {
                        segmentList.add(1)
                        segmentList.add(3)
                        segmentList.add(15)
                    }
                }
                for (cgOrder in cgOrderList) {
                    if (statusList.contains(cgOrder.OS) && segmentList.contains(
                            cgOrder.SID
                        )
                    ) {
                        filteredList.add(cgOrder)
                    }
                }
            }
            //Remove duplicate records if any exist in list
            if (filteredList.size > 0) {
                if (binding.layoutNoData == null || binding.recyclerViewOrder == null || binding.swipeRefreshLayout == null) {
                    return
                }
                binding.layoutNoData.visibility = View.GONE
                binding.layoutNoGtdData.visibility = View.GONE
                binding.imgBtnOrderSort.isEnabled = true
                binding.recyclerViewOrder.visibility = View.VISIBLE
                // Sorting, de-duplication and the adapter update run only under this condition;
                // otherwise filteredList is built but the adapter keeps its old data.
                if (userVisibleHint || activity != null) {
                    // Sorted by the stored choice, or by time-down (36) when none is stored.
                    // distinct() then keeps each first occurrence in sorted order and returns a
                    // new list, so filteredList stops being the same object as cgOrderList.
                    sortData(
                        sharedPreferences.getInt(
                            "orderBookSortId",
                            36
                        )
                    )
                    filteredList = filteredList.distinct().toMutableList()
                    cgOrderBookAdapter?.update(filteredList)
                }
            } else {
                if (binding.layoutNoData == null || binding.recyclerViewOrder == null || binding.swipeRefreshLayout == null) {
                    return
                }
                // With no match, the empty-data layout shows and the sort icon is disabled, so the
                // sort dialog cannot open on an empty list.
                binding.layoutNoData.visibility = View.VISIBLE
                binding.layoutNoGtdData.visibility = View.GONE
                binding.imgBtnOrderSort.isEnabled = false
                binding.recyclerViewOrder.visibility = View.GONE
            }
        }else {
            // GTD mode: segmentFilter is not read in this branch.
            gttFilteredList = ArrayList()
            if (gtdOrderList.isNotEmpty()) {
                // An order filter containing str_all_cap takes the whole list;
                // updateGtdAdapterData sends "ALL" in place of the starting "EQUITY" choice.
                if (orderFilter.uppercase(Locale.ROOT).contains(resources.getString(R.string.str_all_cap))) {
                    gttFilteredList = gtdOrderList
                } else {
                    val statusList: MutableList<String> = ArrayList()
                    // Each GTD filter name covers its server statuses: "WITHDRAWN" also keeps
                    // CANCELLED orders, and "COMPLETED" also keeps EXECUTED ones.
                    when (orderFilter) {
                        "WITHDRAWN" -> {
                            statusList.add("CANCELLED")
                            statusList.add("WITHDRAWN")
                        }
                        "COMPLETED" -> {
                            statusList.add("EXECUTED")
                            statusList.add("COMPLETED")
                        }
                        "ACTIVE" -> {
                            statusList.add("ACTIVE")
                        }
                    }
                    for (cgOrder in gtdOrderList) {
                        if (statusList.contains(cgOrder.OS)) {
                            gttFilteredList.add(cgOrder)
                        }
                    }
                }
            }
            //Remove duplicate records if any exist in list
            if (gttFilteredList.size > 0) {
                if (binding.layoutNoData == null || binding.recyclerViewGttOrder == null || binding.swipeRefreshLayout == null) {
                    return
                }
                binding.layoutNoData.visibility = View.GONE
                binding.layoutNoGtdData.visibility = View.GONE
                binding.imgBtnOrderSort.isEnabled = true
                binding.recyclerViewGttOrder.visibility = View.VISIBLE
                // The same sort, de-duplication and adapter update as the day branch, applied to
                // gttFilteredList.
                if (userVisibleHint || activity != null) {
                    sortData(sharedPreferences.getInt("orderBookSortId", 36))
                    gttFilteredList = gttFilteredList.distinct().toMutableList()
                    gttOrderBookAdapter?.update(gttFilteredList)
                }
            } else {
                if (binding.layoutNoData == null || binding.recyclerViewGttOrder == null || binding.swipeRefreshLayout == null) {
                    return
                }
                // GTD has its own empty layout; the day one is hidden so that only one empty
                // layout shows.
                binding.layoutNoGtdData.visibility = View.VISIBLE
                binding.layoutNoData.visibility = View.GONE
                binding.imgBtnOrderSort.isEnabled = false
                binding.recyclerViewGttOrder.visibility = View.GONE
            }
        }
    }

    /**
     * GTD counterpart of updateAdapterData with the same field mapping, except that the time comes
     * from order_timestamp, no bracket details are read and no name list is kept. Rows are added
     * to gttFilteredList too, and filterOrderbookList later replaces that list when the mode is
     * GTD.
     */
    internal fun parseGTData(list: List<GtdOrderData>?) {
        clearGtdData()
        list?.forEach {
            val cgOrder =  CgOrder()
            cgOrder.BS = if (it.transaction_type == "BUY") 1 else 2
            cgOrder.PRT = it.product_type
            cgOrder.GON = it.gateway_order_id
            cgOrder.SID = Decoder.getExchangeMapping(it.exchange)
            cgOrder.EX = it.exchange_order_no
            cgOrder.SY = it.symbol
            cgOrder.SE = it.series
            cgOrder.LT = it.market_lot
            cgOrder.OS = it.status
            cgOrder.OP_T = it.option_type
            cgOrder.EXD = if (it.expiry_date.isEmpty()) "" else CgUtils.convertDDMMMYYYY(it.expiry_date)
            cgOrder.IN = if (it.instrument == "") "Equities" else it.instrument
            cgOrder.SP = if(it.strike_price.isNotEmpty()) it.strike_price.toFloat() else 0F
            cgOrder.DE = CgUtils.getScripName(cgOrder.SY, cgOrder.SID, cgOrder.SP, cgOrder.EXD, cgOrder.IN, cgOrder.OP_T)
            cgOrder.ER = it.error_reason
            cgOrder.TN = it.scrip_token
            cgOrder.AMO = it.is_amo_order
            cgOrder.QTY = it.total_quantity
            cgOrder.TRQ = it.traded_quantity
            cgOrder.D_QTY = it.disclosed_quantity
            cgOrder.OP = it.order_price.toFloatOrNull() ?: 0F
            cgOrder.TP = it.trigger_price.toFloatOrNull() ?: 0F
            cgOrder.CON = it.order_id
            cgOrder.OR_T = it.order_timestamp
            cgOrder.VAL = OrderUtils.getValidityIdByName(it.validity).toString()
            cgOrder.OT = OrderUtils.getOrderTypeId(it.order_type)
            cgOrder.TV = OrderUtils.getOrderValue(cgOrder)
            cgOrder.GTD = it.validity_days
            val socketReqToken = "${Decoder.getExchangeMapping(it.exchange)}-${it.scrip_token}"
            gtdStockTokenList.add(socketReqToken)
            gtdOrderList.add(cgOrder)
            gttFilteredList.add(cgOrder)
        }
        // Passes the full list. The filtering and subscription inside follow orderTypeChipText, so
        // the mode must already be GTD for them to act on this data.
        updateGtdAdapterData(gtdOrderList)
    }

    /**
     * The GTD adapter holds gtdOrderList itself; fixed size is off here, unlike the day list.
     */
    private fun setUpGttAdapter() {
        gttOrderBookAdapter = GttOrderBookAdapter(gtdOrderList, this)
        simpleDividerItemDecoration = SimpleDividerItemDecoration(requireContext())
        binding.recyclerViewGttOrder.addItemDecoration(simpleDividerItemDecoration!!)
        binding.recyclerViewGttOrder.setHasFixedSize(false)
        binding.recyclerViewGttOrder.adapter = gttOrderBookAdapter
    }

    /**
     * Shows the day list and hides the GTD list and the progress; the GTD empty layout is left as
     * it is.
     */
    private fun showViews() {
        binding.layoutNoData.visibility = View.GONE
        binding.recyclerViewGttOrder.visibility = View.GONE
        binding.recyclerViewOrder.visibility = View.VISIBLE
        binding.swipeRefreshLayout.visibility = View.VISIBLE
        binding.progressOrderBook.visibility = View.GONE
    }

    /**
     * Also stops the pull-to-refresh spinner, which showViews leaves alone.
     */
    private fun showGttViews() {
        binding.layoutNoData.visibility = View.GONE
        binding.recyclerViewOrder.visibility = View.GONE
        binding.recyclerViewGttOrder.visibility = View.VISIBLE
        binding.swipeRefreshLayout.visibility = View.VISIBLE
        binding.swipeRefreshLayout.isRefreshing = false
        binding.progressOrderBook.visibility = View.GONE
    }

    /**
     * Shows the GTD list and hides the day one, removes repeated tokens, hands the full list to
     * the adapter, then refilters by selectedGtdOrder and subscribes. The refilter replaces what
     * the adapter shows when the mode is GTD and at least one order matches.
     */
    private fun updateGtdAdapterData(list: MutableList<CgOrder>) {
        showGttViews()
        hideViews()
        //Remove duplicate records if any exist in list
        gtdStockTokenList = ArrayList(gtdStockTokenList.toSet())
        gttOrderBookAdapter?.update(list)
        if(selectedGtdOrder == "EQUITY") {
            filterOrderbookList("ALL", selectedAssetrFilter)
        }else {
            filterOrderbookList(selectedGtdOrder, selectedAssetrFilter)
        }
        subscribeToWSFeeds()
    }

    /**
     * Messages may arrive off the UI thread. Prices are rescaled here, and the row updates are
     * then posted with runOnUiThread.
     */
    private var socketListener: SocketConnection.ServerListener? = object : SocketConnection.ServerListener {
        override fun onStatusChange(connectionStatus: SocketConnection.ConnectionStatus) {
        }
        override fun onNewMessage(compactMessage: String) {
            try {
                val scrip: CgScrip = WSConstants.parseCompactFeedData(compactMessage)
                // Feed prices are scaled; divide by DL to get actual values
                val ltp = scrip.LTP
                scrip.LTP = (ltp / scrip.DL)
                val fLtp = scrip.LTP
                // Worked example with DL 100: an LTP of 245050 becomes 2450.5, a PC of 240000
                // becomes 2400, CV is 50.5, and CP is 50.5 / 2400 * 100, about 2.10. A zero PC
                // sets both change fields to zero instead of being divided by.
                if(scrip.PC == 0F) {
                    scrip.CV = 0F
                    scrip.CP = 0F
                }else {
                    scrip.PC = scrip.PC / scrip.DL
                    val fPc = scrip.PC
                    scrip.CV = fLtp - fPc
                    scrip.CP = scrip.CV / fPc * 100
                }
                // The check is made before requireActivity, which throws once the fragment has no
                // activity.
                if (activity != null) {
                    requireActivity()
                        .runOnUiThread {
                            // The mode is read when the UI block runs. Each row whose "SID-TN" key
                            // equals scrip.KEY, ignoring case, is updated, so several orders on
                            // one scrip all change.
                            if(orderTypeChipText == "" || orderTypeChipText == DAILY) {
                                if (filteredList.isNotEmpty()) {
                                    for (i in filteredList.indices) {
                                        val cgOrder = filteredList[i]
                                        val socketReqToken =
                                            cgOrder.SID.toString() + "-" + cgOrder.TN
                                        if (scrip.KEY.equals(socketReqToken, ignoreCase = true)) {
                                            var isDataChanged = false
                                            if (cgOrder.LTP != scrip.LTP) {
                                                cgOrder.LTP = scrip.LTP
                                                isDataChanged = true
                                            }
                                            if (cgOrder.CV != scrip.CV) {
                                                cgOrder.CV = scrip.CV
                                                isDataChanged = true
                                            }
                                            if (cgOrder.CP != scrip.CP) {
                                                cgOrder.CP = scrip.CP
                                                isDataChanged = true
                                            }
                                            // Only changed rows are redrawn. While isGroupExpanded
                                            // is true, the order object still takes the new values
                                            // but its row is not redrawn.
                                            if (isDataChanged) {
                                                filteredList[i] = cgOrder
                                                if (cgOrderBookAdapter != null && !(cgOrderBookAdapter?.isGroupExpanded!!)) {
                                                    cgOrderBookAdapter?.updateItem(i, cgOrder)
                                                }
                                            }
                                        }
                                    }
                                }
                            }else {
                                if (gttFilteredList.isNotEmpty()) {
                                    for (i in gttFilteredList.indices) {
                                        val cgOrder = gttFilteredList[i]
                                        val socketReqToken =
                                            cgOrder.SID.toString() + "-" + cgOrder.TN
                                        if (scrip.KEY.equals(socketReqToken, ignoreCase = true)) {
                                            var isDataChanged = false
                                            if (cgOrder.LTP != scrip.LTP) {
                                                cgOrder.LTP = scrip.LTP
                                                isDataChanged = true
                                            }
                                            if (cgOrder.CV != scrip.CV) {
                                                cgOrder.CV = scrip.CV
                                                isDataChanged = true
                                            }
                                            if (cgOrder.CP != scrip.CP) {
                                                cgOrder.CP = scrip.CP
                                                isDataChanged = true
                                            }
                                            if (isDataChanged) {
                                                gttFilteredList[i] = cgOrder
                                                if (gttOrderBookAdapter != null) {
                                                    gttOrderBookAdapter?.updateItem(i, cgOrder)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                }
            } catch (ex: java.lang.Exception) {
                // A message that fails to parse or to apply is printed and dropped; later messages
                // are still handled.
                ex.printStackTrace()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReSubscribeCall(dataEvent: MessageTokenEvent.SubscribeScreenEvent) {
        val screenCode = dataEvent.screenCode
    }

    /**
     * Subscribes again only if GTD tokens exist. subscribeToWSFeeds picks the list by mode, so in
     * day mode the day tokens are sent.
     */
    fun subscribePriceFeedFromGtdOrder() {
        if (gtdStockTokenList.isNotEmpty()) {
            subscribeToWSFeeds()
        }
    }

    /**
     * A row whose GON is empty opens nothing. Before the detail sheet opens, all GTD feeds are
     * unsubscribed; subscribePriceFeedFromGtdOrder is the matching resubscribe.
     */
    override fun gtdCallRecordClick(gtdData: CgOrder) {
        if (gtdData.GON.length > 0) {
            unSubscribeFeed(gtdStockTokenList.toTypedArray(), WS_REQUEST_TYPE.SubscribeTouchLine, WS_SCREEN_CODES.TRADING_ORDER)
            val fragment = GtdOrderDetailBottomSheetFragment.newInstance(userId, gtdData)
            fragment.showNow(childFragmentManager, "GtdOrderDetailBottomSheetFragment")
        }
    }

    override fun gtdCallOnGetQuoteClick(gtdData: CgOrder) {
        // Resetting the mode to "" makes onResume check the Daily chip when this fragment comes
        // back.
        orderTypeChipText = ""
        val keyData = arrayOf(gtdData.SID.toString(), gtdData.TN.toString())
        callGetQuote(keyData, gtdData.DE, gtdData.SY, gtdData.SE)
    }

    /**
     * keyData holds the segment id and then the token; an array with fewer than two entries
     * throws. A token containing "&" keeps only the part before the first "&", so "2885&1" gives
     * "2885". The shared navigation flag is set before the quote screen is switched in.
     */
    fun callGetQuote(keyData: Array<String>, scripName: String?, symbol: String?, series: String?) {
        val segmentId = keyData[0]
        var instrumentId = keyData[1]
        if (instrumentId.contains("&")) {
            instrumentId = instrumentId.split("&").dropLastWhile { it.isEmpty() }
                .toTypedArray()[0]
        }
        val extras = Bundle()
        extras.putString(CgUtils.SEGMENT_ID, segmentId)
        extras.putString(CgUtils.TOKEN_NO, instrumentId)
        extras.putString("SCRIP_NAME", scripName)
        extras.putString(CgUtils.SYMBOL, symbol)
        extras.putString("SERIES", series)
        extras.putString("from", "NET POSITION")
        CgUtils.isNavigationPlaceOrderCall = true
        val getQuoteParentFragment = GetQuoteParentFragment.newInstance(extras)
        (requireActivity() as MainActivity).switchContent(
            getQuoteParentFragment,
            "GetQuoteParentFragment",
            true
        )
    }

    /**
     * Stops the feeds of the current mode's list while the fragment is paused; the other mode's
     * subscriptions are not touched here.
     */
    override fun onPause() {
        super.onPause()
        if(orderTypeChipText == "" || orderTypeChipText == DAILY) {
            if (stockTokenList.isNotEmpty()) {
                unSubscribeFeed(
                    stockTokenList.toTypedArray(), WS_REQUEST_TYPE.SubscribeTouchLine, WS_SCREEN_CODES.TRADING_ORDER
                )
            }
        }else {
            if (gtdStockTokenList.isNotEmpty()) {
                unSubscribeFeed(
                    gtdStockTokenList.toTypedArray(), WS_REQUEST_TYPE.SubscribeTouchLine, WS_SCREEN_CODES.TRADING_ORDER
                )
            }
        }
    }

    /**
     * Checking the mode's chip fires the setupViews listener when the checked chip changes. That
     * listener either fetches the mode's orders or shows its cached ones and resubscribes.
     */
    override fun onResume() {
        super.onResume()
        if(orderTypeChipText == "" || orderTypeChipText == DAILY) {
            binding.chipOrderGroup.check(binding.chipDaily.id)
        }else {
            binding.chipOrderGroup.check(binding.chipGTD.id)
        }
    }

    /**
     * With the lists emptied, the next chip selection fetches again instead of reusing rows from
     * the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearData()
        clearGtdData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgBtnOrderSort.setOnClickListener(this)
        binding.textGoToPlaceOrder.setOnClickListener(this)

        // A pull hides the current mode's list at once and fetches a second later on the main
        // thread.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if(orderTypeChipText == "" || orderTypeChipText == DAILY) {
                hideViews()
                Handler(Looper.getMainLooper()).postDelayed({
                    viewModel.fetchOrderBook(userId)
                }, 1000)
            }else {
                hideGttViews()
                Handler(Looper.getMainLooper()).postDelayed({
                    viewModel.fetchGttOrderBook(userId)
                }, 1000)
            }
        }
        // Both adapters are built with every new view, after super.onViewCreated has run.
        setUpAdapter()
        setUpGttAdapter()
    }

    /**
     * Sorts in place the list the current mode shows; an id other than 31, 32 or 35 to 38 leaves
     * the order unchanged. Collections.sort is stable, so orders that compare equal keep their
     * previous relative order. When the visible list is the full list itself, the full list is
     * reordered too.
     */
    private fun sortData(sortValue: Int) {
        if(orderTypeChipText == "" || orderTypeChipText == DAILY) {
            when (sortValue) {
                31 -> {
                    Collections.sort(
                        filteredList,
                        CgOrder.alphabeticComparatorAscending
                    )
                }
                32 -> {
                    Collections.sort(
                        filteredList,
                        CgOrder.alphabeticComparatorDescending
                    )
                }
                35 -> {
                    Collections.sort(
                        filteredList,
                        CgOrder.timeComparatorAscending
                    )
                }
                36 -> {
                    Collections.sort(
                        filteredList,
                        CgOrder.timeComparatorDescending
                    )
                }
                37 -> {
                    Collections.sort(
                        filteredList,
                        CgOrder.buySellComparatorAscending
                    )
                }
                38 -> {
                    Collections.sort(
                        filteredList,
                        CgOrder.buySellComparatorDescending
                    )
                }
            }
        }else {
            when (sortValue) {
                31 -> {
                    Collections.sort(
                        gttFilteredList,
                        CgOrder.alphabeticComparatorAscending
                    )
                }
                32 -> {
                    Collections.sort(
                        gttFilteredList,
                        CgOrder.alphabeticComparatorDescending
                    )
                }
                35 -> {
                    Collections.sort(
                        gttFilteredList,
                        CgOrder.timeComparatorAscending
                    )
                }
                36 -> {
                    Collections.sort(
                        gttFilteredList,
                        CgOrder.timeComparatorDescending
                    )
                }
                37 -> {
                    Collections.sort(
                        gttFilteredList,
                        CgOrder.buySellComparatorAscending
                    )
                }
                38 -> {
                    Collections.sort(
                        gttFilteredList,
                        CgOrder.buySellComparatorDescending
                    )
                }
            }
        }
    }

    /**
     * Needs initializeDialogControls to have run first; a null toggle throws here.
     */
    fun setOnCheckedChangeListenerToToggleButtons() {
        tglBtnAlphabeticalUp!!.setOnCheckedChangeListener(this)
        tglBtnAlphabeticalDown!!.setOnCheckedChangeListener(this)
        tglBtnTimeUp!!.setOnCheckedChangeListener(this)
        tglBtnTimeDown!!.setOnCheckedChangeListener(this)
        tglBtnBuyUp!!.setOnCheckedChangeListener(this)
        tglBtnSellDown!!.setOnCheckedChangeListener(this)
    }

    /**
     * The flag, not orderTypeChipText, picks which selection is stored, but filterOrderbookList
     * still filters the mode held in orderTypeChipText. DAILY upper-cases the order choice so it
     * matches the case-sensitive names, so "Pending" becomes "PENDING"; the segment is kept as
     * given. Any other flag stores the GTD status, and GTD filtering ignores the segment passed
     * with it.
     */
    fun updateSelectedFilter(order: String, segment: String, filterSwitchFlag: String) {
        if(filterSwitchFlag == DAILY) {
            selectedOrder = order.uppercase(Locale.ROOT)
            selectedSegmentType = segment
            binding.tvOrder.setText(selectedOrder)
            binding.tvSegment.setText(selectedSegmentType)
            filterOrderbookList(selectedOrder, selectedSegmentType)
        }else {
            selectedGtdOrder = order.uppercase(Locale.ROOT)
            binding.tvOrder.setText("EQUITY")
            binding.tvSegment.setText(selectedGtdOrder)
            filterOrderbookList(selectedGtdOrder, selectedSegmentType)
        }
    }

    companion object {
        /**
         * The type becomes the "orderBookType" argument, which onCreate reads as the starting
         * mode. DAILY or "" starts on the Daily chip; any other value starts on the GTD chip
         * through onResume.
         */
        fun newInstance(
            type: String,
        ): OrderBookFragment {
            val args = Bundle()
            args.putString("orderBookType", type)
            val fragment = OrderBookFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
