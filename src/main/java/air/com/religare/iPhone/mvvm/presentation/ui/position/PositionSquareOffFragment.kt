/*
 * Shows the open positions passed in through the arguments, filters them by segment and product,
 * lets the user pick rows to square off, and keeps their prices live from a websocket feed.
 * newInstance packs the list and filters, onCreate unpacks them, and setupViews builds the
 * adapter, runs the filter pass, selects every shown row and subscribes to the feed. Three lists
 * share the state: positionSquareDataList holds every position, filteredPositionSquareList holds
 * the rows on screen, and selectedSquareDataList holds the rows chosen. Feed messages update items
 * of the full list in place and refresh the matching adapter row. The subscription made in
 * setupViews is dropped in onPause.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.position

import air.com.religare.iPhone.CleverTapManager
import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentPositionsSquareBinding
import air.com.religare.iPhone.interfaces.PositionSquareListener
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.mvvm.presentation.viewmodel.PositionsViewModel
import air.com.religare.iPhone.reports.netPosition.PositionBottomSheetFragment
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.websocket.SocketConnection
import air.com.religare.iPhone.websocket.WSConstants
import air.com.religare.iPhone.websocket.WSConstants.WS_REQUEST_TYPE
import air.com.religare.iPhone.websocket.WSConstants.WS_SCREEN_CODES
import air.com.religare.iPhone.websocket.adapter.PositionSquareItemAdapter
import air.com.religare.iPhone.websocket.data.PositionData
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelStoreOwner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlin.reflect.KClass
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class PositionSquareOffFragment :
    Hilt_PositionSquareOffFragment<FragmentPositionsSquareBinding, PositionsViewModel>(), PositionSquareListener,
    View.OnClickListener {

  /**
   * Default labels. updateAdapter treats any value containing "All" as no filter, while the filter
   * dot and setupViews compare against these exact strings.
   */
  var selectedSegment: String = "All Segments"
  var selectedProductType: String = "All Products"
  /**
   * Passed unchanged to the adapter's sort on each filter pass that finds rows.
   */
  private var defaultSortType: Int = 101
  private val TAG = PositionSquareOffFragment::class.java.simpleName
  /**
   * Every position from the arguments. Feed updates change its items in place, and the subscribe
   * and unsubscribe key sets are built from it.
   */
  var positionSquareDataList: MutableList<PositionData> = ArrayList<PositionData>()
  /**
   * Rows on screen. updateAdapter rebuilds it, and checkFilteredPositionSquare replaces it with a
   * new list without the zero-quantity rows.
   */
  var filteredPositionSquareList: MutableList<PositionData> = ArrayList<PositionData>()
  /**
   * Rows chosen for square-off. It holds the same objects as the shown list, not copies.
   */
  var selectedSquareDataList: MutableList<PositionData> = mutableListOf<PositionData>()
  private var stockTokenList: ArrayList<String> = ArrayList()
  override val layoutResId: Int
    get() = R.layout.fragment_positions_square
  override val viewModelClass: KClass<PositionsViewModel>
    get() = PositionsViewModel::class

  /**
   * Forwarded as it is to the filter bottom sheet.
   */
  var isBoolPosition: Boolean = false

  var positionSquareItemAdapter: PositionSquareItemAdapter? = null

  /**
   * Set from the selection size on each checkbox change. updateAdapter sets it to the shown count,
   * because every shown row is selected after a filter pass.
   */
  private var selectedCount = 0
  private var totalItems = 0
  /**
   * Cleared on each filter pass. Nothing here fills it.
   */
  var gainLossValue: HashMap<String, Float>? = null
  override val viewModelStoreOwner: ViewModelStoreOwner
    get() = this

  companion object {
    /**
     * The argument keys must match the ones onCreate reads.
     */
    fun newInstance(
      list: java.util.ArrayList<PositionData>,
      selectedSegment: String,
      selectedProductType: String
    ): PositionSquareOffFragment {
      return PositionSquareOffFragment().apply {
        Bundle().apply {
          putString("selectedSegment", selectedSegment)
          putString("selectedProductType", selectedProductType)
          putParcelableArrayList("position_list", list)
        }.also { arguments = it }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      // The !! requires a position_list argument, which newInstance always supplies.
      positionSquareDataList =
          BundleCompat.getParcelableArrayList(
              it, "position_list", PositionData::class.java
          )!!
      // This counts the full unfiltered list. It drives the "ORDERS (n)" header.
      totalItems = positionSquareDataList.size
      selectedSegment = it.getString("selectedSegment", selectedSegment)
      selectedProductType = it.getString("selectedProductType", selectedProductType)
      // Any segment containing "combined", in any case, resets both filters so that every position
      // is shown.
      if (selectedSegment.contains("COMBINED", true)) {
        selectedSegment = "All Segments"
        selectedProductType = "All Products"
      }
    }
  }

  override fun observeViewModel() {
  }

  override fun onClick(view: View?) {
    if (view!!.id == R.id.img_btn_filter) {
      val bottomFilterFragment =
          PositionBottomSheetFragment.newInstance(
              selectedSegment, selectedProductType, isBoolPosition
          )
      bottomFilterFragment.showNow(childFragmentManager, "PositionBottomFragment")
    }
  }

  /**
   * Called when a single item's checkbox is checked or unchecked. Keeps [selectedSquareDataList]
   * in sync with the selection and updates the select-all checkbox and the proceed button.
   */
  override fun onSingleCheckboxChanged(selectedData: PositionData) {
    // Removal matches on TN and PRT rather than on identity, so every entry with that pair is
    // dropped, even if it is a different object.
    if (selectedData.isSelected) selectedSquareDataList.add(selectedData)
    else selectedSquareDataList.removeIf { obj: PositionData ->
      obj.TN == selectedData.TN && obj.PRT == selectedData.PRT
    }
    selectedCount = selectedSquareDataList.size
    // For example, with 5 rows shown and 3 checked, the label reads "3 Selected" with the circle
    // drawable. With 5 of 5 checked it shows the tick.
    if (selectedCount != 0) {
      binding.tvSelectAll.text = "$selectedCount Selected"
      binding.btnSquareOrderProceed.visibility = View.VISIBLE
      // The tick is shown only when every shown position is selected. A partial selection shows
      // the circle drawable instead.
      if (selectedCount == filteredPositionSquareList.size) {
            // If the box was unchecked, this change fires the select-all listener, which runs
            // checkFilteredPositionSquare and rebuilds the selection from the whole shown list.
            binding.chkSelectAll.isChecked = true
            binding.chkSelectAll.buttonDrawable =
                activity?.let { ContextCompat.getDrawable(it, R.drawable.checkbox_tick) }
      } else {
        binding.chkSelectAll.buttonDrawable =
            activity?.let { ContextCompat.getDrawable(it, R.drawable.checkbox_circle) }
      }
    } else {
      binding.tvSelectAll.text = "Select All"
      binding.btnSquareOrderProceed.visibility = View.GONE
      // If the box was checked, this fires the listener's uncheck branch, which also deselects
      // every adapter row.
      binding.chkSelectAll.isChecked = false
      binding.chkSelectAll.buttonDrawable =
          activity?.let { ContextCompat.getDrawable(it, R.drawable.checkbox_normal) }
    }
  }

  override fun setupViews() {
    binding.imgBtnFilter.setOnClickListener(this)
    // The count is the full list size, not the filtered one.
    binding.tvTotalPosCount.text = "ORDERS (" + totalItems + ")"
    if (selectedSegment != "All Segments" ||
        selectedProductType != "All Products") {
      binding.filterDot.visibility = View.VISIBLE
    }
    // The listener goes in first, so the isChecked change inside the select-all pass fires it once
    // more. The adapter must exist before updateAdapter, whose adapter calls are null-safe and
    // would otherwise do nothing.
    setUpSelectionListener()
    setUpPositionSquareAdapter()
    updateAdapter()
    if (filteredPositionSquareList.isNotEmpty()) {
      // updateAdapter has already run this pass when rows are shown, so the select-all runs again
      // here.
      checkFilteredPositionSquare()
    }
    // Subscribes for every position, not only the filtered ones, so hidden rows still receive
    // price updates.
    subscribeToWSFeeds()
  }

  override fun onResume() {
    super.onResume()
    // Sets global drawer and toolbar state held statically on MainActivity.
    CgUtils.isDrawerOpen = true
    MainActivity.imgHamburger.visibility = View.VISIBLE
    MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo)

    if (activity != null) {
      (activity as MainActivity?)?.imgSearch?.visibility = View.VISIBLE
      (activity as MainActivity?)?.setBellIconVisibility(View.VISIBLE)
      MainActivity.mainTitleTextView.text = getString(R.string.square_off)
    }
  }

  override fun onPause() {
    super.onPause()
    // Pairs with the subscription made in setupViews.
    unsubscribeFeedData()
  }

  private fun setUpPositionSquareAdapter() {
    if (activity != null) {
      // Starts with the full list. updateAdapter then hands the adapter the filtered rows.
      positionSquareItemAdapter =
          PositionSquareItemAdapter(positionSquareDataList, this@PositionSquareOffFragment)
      binding.recyclerViewSquare.adapter = positionSquareItemAdapter
    }
  }

  /**
   * Re-filters the rows on screen only. The feed subscription is left unchanged.
   */
  fun updateSelectedFilter(segment: String, product: String) {
    this.selectedSegment = segment
    this.selectedProductType = product
    updateAdapter()
  }

  private fun updateAdapter() {
    stockTokenList.clear()
    filteredPositionSquareList.clear()
    // 0: no filter, 1: segment only, 2: product only, 3: segment and product
    val filterType: Int
    // For example, "Equity" with "All Products" gives type 1, and "Equity" with "Intraday" gives
    // type 3.
    if (selectedSegment.contains("All") && selectedProductType.contains("All")) {
      filterType = 0
    } else if (!selectedSegment.contains("All") && selectedProductType.contains("All")) {
      filterType = 1
    } else if (selectedSegment.contains("All") && !selectedProductType.contains("All")) {
      filterType = 2
    } else {
      filterType = 3
    }
    if (gainLossValue != null) {
      gainLossValue = null
    }
    for (data in positionSquareDataList) {
      when (filterType) {
        0 -> {
          filteredPositionSquareList.add(data)
          stockTokenList.add(data.KEY)
        }
        1 -> {
          // Exact match against the decoded instrument type. For example, IV "optidx" decodes to
          // "Derivatives".
          if (selectedSegment == decodeSegmentFilters(data.IV)) {
            filteredPositionSquareList.add(data)
            stockTokenList.add(data.KEY)
          }
        }
        2 -> {
          // This is a substring test, unlike the exact segment test, so any selected label that
          // contains the decoded product matches.
          if (selectedProductType.contains(
              decodeProductFilters(data.PRT, data.SID)
          )) {
            filteredPositionSquareList.add(data)
            stockTokenList.add(data.KEY)
          }
        }
        3 -> {
          if (selectedSegment == decodeSegmentFilters(
                  data.IV
              ) &&
              selectedProductType.contains(
                  decodeProductFilters(data.PRT, data.SID)
              )
          ) {
            filteredPositionSquareList.add(data)
            stockTokenList.add(data.KEY)
          }
        }
      }
    }
    // With no rows, the selection and proceed button are reset and the no-data layout replaces the
    // list.
    if (filteredPositionSquareList.isEmpty()) {
      setUpNoDataFound()
      selectedSquareDataList.clear()
      binding.tvSelectAll.text = "Select All"
      binding.btnSquareOrderProceed.visibility = View.GONE
      binding.chkSelectAll.buttonDrawable =
          activity?.let { ContextCompat.getDrawable(it, R.drawable.checkbox_normal) }
    } else {
      enableDataViews()
      // This drops zero-quantity rows and selects the rest before the list is sorted and given to
      // the adapter.
      checkFilteredPositionSquare()
      positionSquareItemAdapter?.sort(defaultSortType, filteredPositionSquareList)
      positionSquareItemAdapter?.update(filteredPositionSquareList)
      selectedCount = filteredPositionSquareList.size
      // toSet keeps the first-seen order, so the keys stay in row order without duplicates.
      stockTokenList = ArrayList<String>(stockTokenList.toSet())
    }
  }

  /**
   * Matching ignores case. Any unknown instrument type counts as "Equity".
   */
  private fun decodeSegmentFilters(instrumentType: String): String {
    return when (instrumentType.uppercase(Locale.getDefault())) {
      "EQUITY" -> "Equity"
      "FUTSTK", "OPTSTK" -> "Derivatives"
      "FUTIDX", "OPTIDX" -> "Derivatives"
      "FUTCOM", "OPTFUT" -> "Commodity"
      "FUTCUR", "OPTCUR" -> "Currency"
      else -> "Equity"
    }
  }

  /**
   * For the carry-forward and delivery labels, saudaType 1 or 3 gives "Delivery" and any other
   * value gives "Carryforward". For example, "carry forward" with SID 2 gives "Carryforward".
   * Unknown types give "Delivery".
   */
  private fun decodeProductFilters(productType: String, saudaType: Int): String {
    return when (productType.uppercase(Locale.getDefault())) {
      "CARRYFORWARD", "CARRY FORWARD", "CARRY-FORWARD", "DELIVERY" ->
          if (saudaType == 1 || saudaType == 3) "Delivery" else "Carryforward"
      "MARGIN" -> "Intraday"
      "MTF" -> "Mtf"
      "INTRADAY",
      "EQ-INTRADAY" -> "Intraday"
      else -> "Delivery"
    }
  }

  private fun checkFilteredPositionSquare() {

    // Makes a new list without the QTY 0 rows. Keys already collected in stockTokenList are kept.
    filteredPositionSquareList = filteredPositionSquareList
        .filter {
          it.QTY != 0
        }.toMutableList()

    positionSquareItemAdapter?.selectAll()
    selectedSquareDataList.clear()
    selectedSquareDataList.addAll(filteredPositionSquareList)
    binding.tvSelectAll.text = "${filteredPositionSquareList.size} Selected"
    binding.btnSquareOrderProceed.visibility = View.VISIBLE
    binding.chkSelectAll.isChecked = true
    binding.chkSelectAll.buttonDrawable =
        activity?.let { ContextCompat.getDrawable(it, R.drawable.checkbox_tick) }
  }

  private fun setUpSelectionListener() {
    // This also fires when code changes isChecked, not only on user taps.
    binding.chkSelectAll.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
      if (isChecked) {
        checkFilteredPositionSquare()
      } else {
        uncheckAllCheckBoxOfPositionSquare()
      }
    }
    binding.btnSquareOrderProceed.setOnClickListener { _: View? ->
      if (selectedSquareDataList.size > 0) {
        val squareBottomSheetFragment =
            PositionSquareBottomSheetFragment.newInstance(ArrayList(selectedSquareDataList))
        squareBottomSheetFragment.showNow(
            childFragmentManager, "PositionSquareBottomSheetFragment"
        )
        CleverTapManager.getInstance(requireActivity()).pushEvent("POSITION_SQR_OFF_CONFIRM")
      }
    }
  }

  private fun uncheckAllCheckBoxOfPositionSquare() {
    positionSquareItemAdapter?.deselectAll()
    selectedSquareDataList.clear()
    binding.tvSelectAll.text = "Select All"
    binding.btnSquareOrderProceed.visibility = View.GONE
    binding.chkSelectAll.isChecked = false
    binding.chkSelectAll.buttonDrawable =
        activity?.let { ContextCompat.getDrawable(it, R.drawable.checkbox_normal) }
  }

  private fun setUpNoDataFound() {

    // The dot shows whenever either filter differs from its exact default label.
    if (selectedSegment == "All Segments" &&
        selectedProductType == "All Products") {
      binding.filterDot.visibility = View.GONE
    } else {
      binding.filterDot.visibility = View.VISIBLE
    }
    binding.progressBar.visibility = View.GONE
    binding.tvTotalPosCount.text = "ORDERS (" + totalItems + ")"
    binding.recyclerViewSquare.visibility = View.GONE
    binding.chkSelectAll.isEnabled = false
    binding.layoutNoData.visibility = View.VISIBLE
  }

  private fun enableDataViews() {

    if (selectedSegment == "All Segments" &&
        selectedProductType == "All Products") {
      binding.filterDot.visibility = View.GONE
    } else {
      binding.filterDot.visibility = View.VISIBLE
    }
    binding.tvTotalPosCount.text = "ORDERS (" + totalItems + ")"
    binding.chkSelectAll.isEnabled = true
    binding.progressBar.visibility = View.GONE
    binding.layoutNoData.visibility = View.GONE
    binding.recyclerViewSquare.visibility = View.VISIBLE
  }

  /**
   * Runs off the main thread. It parses and scales the price, then switches threads before
   * touching the list or views.
   */
  private var socketListener: SocketConnection.ServerListener? =
      object : SocketConnection.ServerListener {
        override fun onNewMessage(message: String) {
          try {
            val scrip = WSConstants.parseCompactFeedData(message)
            val LTP = scrip.LTP
            val DL = scrip.DL
            // The raw price is divided by DL. For example, LTP 10050 with DL 100 becomes 100.5,
            // and PC 9800 becomes 98, giving CV 2.5 and CP about 2.55.
            scrip.LTP = LTP.div(DL)
            val CLTP: Float = scrip.LTP.toFloat()
            val CPC = scrip.PC
            // The raw PC is checked before scaling. Zero leaves the change and percent at 0
            // instead of dividing by zero.
            if (CPC == 0f) {
              scrip.CV = 0f
              scrip.CP = 0f
            } else {
              val PC = scrip.PC.div(DL)
              scrip.PC = PC
              scrip.CV = CLTP - PC
              scrip.CP = (scrip.CV / PC).times(100)
            }
            // The list and the adapter are touched only on the UI thread, after the activity
            // check.
            activity?.runOnUiThread {
              if (positionSquareDataList.isNotEmpty()) {
                for (d in positionSquareDataList.indices) {
                  val positionData = positionSquareDataList[d]
                  // Keys match without regard to case. The loop keeps going, so every row with
                  // that key is updated.
                  if (scrip.KEY.equals(positionData.KEY, true)) {

                    var shouldUpdate = false

                    if (scrip.LTP != positionData.LTP) {
                      shouldUpdate = true
                      positionData.LTP = scrip.LTP
                    }
                    if (scrip.CV != positionData.CV) {
                      shouldUpdate = true
                      positionData.CV = scrip.CV
                    }

                    if (scrip.CP != positionData.CP) {
                      shouldUpdate = true
                      positionData.CP = scrip.CP
                    }
                    if (shouldUpdate) {
                      // GL is recomputed only when the price, change or percent actually moved.
                      positionData.GL = PositionData.getRealUnrealValue(context, positionData, scrip.LTP)
                      positionSquareDataList[d] = positionData

                      // This is an identity lookup. Rows in the shown list are the same objects,
                      // and it returns -1 for a row that is filtered out or was dropped for zero
                      // quantity.
                      val adapterIndex =
                          filteredPositionSquareList.indexOfFirst { it === positionData }
                      if (positionSquareItemAdapter != null && adapterIndex != -1) {
                        positionSquareItemAdapter?.updateItem(adapterIndex, positionData)
                      }
                    }
                  }
                }
              }
            }
          } catch (e: Exception) {
            e.printStackTrace()
            // The thread name is added to the recorded message, so the feed thread can be
            // identified.
            FirebaseCrashlytics.getInstance().recordException(
                Exception(TAG + "" + "Current Thread: " + Thread.currentThread().name + e.message)
            )
          }
        }

        override fun onStatusChange(status: SocketConnection.ConnectionStatus) {
        }
      }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onReSubscribeCall(event: MessageTokenEvent.SubscribeScreenEvent) {}

  private fun subscribeToWSFeeds() {
    stockTokenList.clear()
    for (data in positionSquareDataList) {
      stockTokenList.add(data.KEY)
    }
    // Builds the distinct keys of the full list, in their first-seen order.
    stockTokenList = ArrayList(stockTokenList.toSet())
    if (stockTokenList.isNotEmpty()) {
      subscribeToWSFeeds(
          socketListener, stockTokenList.toTypedArray(), TAG, WS_REQUEST_TYPE.SubscribeTouchLine,
          WS_SCREEN_CODES.POSITION_SQUARE
      )
    }
  }

  private fun unsubscribeFeedData() {
    // Uses the same distinct key set as the subscribe pass, taken from the full list.
    val subscribedTokens = positionSquareDataList.map { it.KEY }.distinct()
    if (subscribedTokens.isNotEmpty()) {
      unSubscribeFeed(
          subscribedTokens.toTypedArray(), WS_REQUEST_TYPE.SubscribeTouchLine,
          WS_SCREEN_CODES.POSITION_SQUARE
      )
    }
  }
}
