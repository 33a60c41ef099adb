/*
 * Shows the currently open SGB issue and lets the user place an order for it from a confirmation
 * dialog. onCreateView reads the login and session values from the default SharedPreferences.
 * onViewCreated wires the screen, fills the depository spinner from
 * CgTradingAccPersonalRepository, registers the LiveData observers and then asks the view model
 * for the issues. The issue observer shows the first issue in the list or falls back to the empty
 * layout. Confirming in the dialog sends the order through placeSGBOrder, and the order observer
 * rewrites that same dialog as success, failure, insufficient funds or an expired session.
 * pricePerIssue, buyQty, qtyAvailable and currentSelectedDpEntity carry state between these steps.
 */
package air.com.religare.iPhone.markets.sgb

import air.com.religare.iPhone.EventTracking
import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.manageFunds.upi.CgManageFundsFragment
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccDepositoryEntity
import air.com.religare.iPhone.cloudganga.room.repositories.CgTradingAccPersonalRepository
import air.com.religare.iPhone.databinding.DialogSgbOrderConfirmationBinding
import air.com.religare.iPhone.databinding.SGBActiveBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.data.apiData.SGBActiveIssueModel
import air.com.religare.iPhone.markets.equity.EquityFragment
import air.com.religare.iPhone.markets.equity.viewmodel.Status
import air.com.religare.iPhone.markets.sgb.viewmodel.SGBViewModel
import air.com.religare.iPhone.utils.CgConstants
import air.com.religare.iPhone.utils.CgUtils

import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * BaseFragment is typed with SGBViewModel, and getViewModel supplies an instance of it.
 */
class SGBFragment : BaseFragment<SGBViewModel>() {

    /**
     * Assigned in onCreateView; placeSGBOrder reads the session id from it again when an order is
     * sent.
     */
    internal lateinit var sharedPreferences: SharedPreferences
    /**
     * Set in onCreateView and nulled in onDestroyView, so every !! use below assumes the view is
     * alive.
     */
    var sgbActiveBinding: SGBActiveBinding? = null
    lateinit var sgbViewModel: SGBViewModel
    /**
     * Replaced with a fresh binding each time showConfirmationDialog runs; the order observer
     * checks isInitialized so a response that arrives before any dialog exists is ignored.
     */
    private lateinit var sgbConfirmationDialogBinding: DialogSgbOrderConfirmationBinding

    var TAG = EquityFragment::class.java.simpleName
    /**
     * Together with isDormantAccount and isNRIClient, these flags decide whether Invest Now opens
     * the order form or a blocking dialog.
     */
    var isGuestLogin = false
    var isDormantAccount: Boolean = false
    private var isNRIClient = false

    /**
     * Holds the latest successful issue response; placeSGBOrder takes the symbol from its first
     * data element.
     */
    var sgbActiveModel: SGBActiveIssueModel? = null
    private var dpSpinnerAdapter: ArrayAdapter<String>? = null

    /**
     * Kept index-aligned with the spinner's strings, because setUpDPAdapter adds to both lists
     * only for the same accepted entries, so a spinner position indexes this list directly.
     */
    var nonPOADepositoryList: ArrayList<CgTradingAccDepositoryEntity> = arrayListOf()
    /**
     * Stays null until the spinner reports a selection; placeSGBOrder dereferences it with !!, so
     * a null ends in its catch block.
     */
    var currentSelectedDpEntity: CgTradingAccDepositoryEntity? = null

    var clientId = ""
    var groupId = ""
    var sessionId = ""
    /**
     * buyQty and buyAmount are written by the quantity TextWatcher; buyQty keeps its last
     * non-empty value after the field is cleared.
     */
    var buyQty: String = ""
    var USER_PAN: String = ""
    var buyAmount: String = ""
    /**
     * Kept as text and parsed with toInt wherever amounts are computed; a value toInt cannot parse
     * makes those computations throw into their catch blocks.
     */
    var pricePerIssue: String = ""

    /**
     * Stays -1 until an insufficient-funds response computes how many units the available fund
     * covers; Modify Quantity pre-fills only when this is above 0.
     */
    var qtyAvailable: Int = -1


    /**
     * Creates the ViewModel scoped to this fragment and keeps it in sgbViewModel, which the
     * observers and order placement use directly.
     */
    override fun getViewModel(): SGBViewModel {
        sgbViewModel = ViewModelProvider(this)[SGBViewModel::class.java]
        return sgbViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        sgbActiveBinding = SGBActiveBinding.inflate(inflater, container, false)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        // Any non-empty stored value under "GUEST_USER" counts as a guest login.
        isGuestLogin = !TextUtils.isEmpty(sharedPreferences.getString("GUEST_USER", ""))
        isDormantAccount = CgConstants.Dormant == CgConstants.CMC_ACCOUNT_CSTATUS
        // getString with a non-null default returns that default when the key is missing, so these
        // !! calls get "" rather than null in that case.
        clientId = sharedPreferences.getString("uname", "")!!
        groupId = sharedPreferences.getString("groupId", "")!!
        sessionId = sharedPreferences.getString("sessionId", "")!!
        // Case-insensitive match; a missing customer_type yields "" and leaves the flag false.
        isNRIClient = sharedPreferences.getString("customer_type","").equals("NRI",true)

        return sgbActiveBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no reference to the destroyed view hierarchy.
        sgbActiveBinding = null
    }

    override fun onResume() {
        super.onResume()
        // The toolbar and drawer state are updated only while the fragment is attached to an
        // activity.
        if (activity != null) {
            CgUtils.isDrawerOpen = true
            MainActivity.imgHamburger.visibility = View.VISIBLE
            MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo)
            MainActivity.mainTitleTextView.text = activity?.resources?.getText(R.string.str_sgb)
            (activity as MainActivity?)?.imgSearch?.visibility = View.VISIBLE
            (activity as MainActivity?)?.setBellIconVisibility(View.VISIBLE)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and the spinner are set up first, then observers are registered before the
        // issue request is made.
        setUpView()
        setUpDPAdapter()
        setUpObserver()
        sgbViewModel.getSGBIssues()
    }


    private fun setUpObserver() {

        sgbViewModel.sgbIssueLD.observe(
            viewLifecycleOwner
        ) { resource ->
            sgbActiveBinding!!.genericProgressBar.visibility = View.GONE
            // Any non-SUCCESS or null resource shows llNoSGB; a SUCCESS with null data skips the
            // let block and leaves both layouts unchanged.
            if (resource != null && resource.status == Status.SUCCESS) {
                resource.data?.let {

                    sgbActiveModel = resource.data as SGBActiveIssueModel

                    if (sgbActiveModel != null) {

                        // A model whose status flag is false is treated the same as having no
                        // issue.
                        if (sgbActiveModel!!.status) {

                            sgbActiveBinding!!.cvActiveIssue.visibility = View.VISIBLE
                            sgbActiveBinding!!.llNoSGB.visibility = View.GONE

                            // Only the first element of the list is shown and ordered; an empty
                            // list shows the no-issue layout.
                            if ((resource.data as SGBActiveIssueModel).data.isNotEmpty()) {

                                val dataModel: SGBActiveIssueModel.Data =
                                    (resource.data as SGBActiveIssueModel).data[0]
                                // The price is stored before setUIData runs, so it is kept even if
                                // setUIData then hides the card for a closed issue.
                                pricePerIssue = dataModel.issuePrice.toString()
                                sgbActiveBinding!!.sgbData = dataModel
                                // May still switch to llNoSGB when the issue's end date has
                                // already passed.
                                setUIData(dataModel)

                            } else {
                                sgbActiveBinding!!.cvActiveIssue.visibility = View.GONE
                                sgbActiveBinding!!.llNoSGB.visibility = View.VISIBLE
                            }
                        } else {
                            sgbActiveBinding!!.cvActiveIssue.visibility = View.GONE
                            sgbActiveBinding!!.llNoSGB.visibility = View.VISIBLE
                        }
                    } else {
                        sgbActiveBinding!!.cvActiveIssue.visibility = View.GONE
                        sgbActiveBinding!!.llNoSGB.visibility = View.VISIBLE
                    }
                }
            } else {
                sgbActiveBinding!!.cvActiveIssue.visibility = View.GONE
                sgbActiveBinding!!.llNoSGB.visibility = View.VISIBLE
            }
        }

        sgbViewModel.sgbOrderLD.observe(
            viewLifecycleOwner
        ) { res ->
            if (::sgbConfirmationDialogBinding.isInitialized) {

                sgbConfirmationDialogBinding.progressBar?.visibility = View.GONE

                if (res != null && res.status == Status.SUCCESS) {

                    val data = res.data

                    data?.let {

                        sgbConfirmationDialogBinding.tvOrderMsg.text = it.msg

                        // Success needs both status true and code 200; the early return skips the
                        // code switch below.
                        if (it.status && it.code == 200) {
                            sgbConfirmationDialogBinding.llOrderResponse.visibility =
                                View.VISIBLE
                            sgbConfirmationDialogBinding.layoutConfirmation.visibility = View.GONE
                            sgbConfirmationDialogBinding.ivSgbOrderResponse.setImageResource(R.drawable.order_confirm)
                            return@observe
                        }

                        // Reached for every other response, so status false with code 200 falls to
                        // the else branch and shows the red cross.
                        when (it.code) {
                            204 -> {
                                // insufficient fund
                                handleInsufficientFundUI(it.availableFund)
                            }
                            205 -> {
                                // Invalid session
                                if (isAdded && isVisible) {
                                    // Only triggered while the fragment is added and visible, so a
                                    // response arriving for a hidden screen does not trigger the
                                    // login switch.
                                    CgUtils.switchToLoginIfSessionExpires(activity)
                                }
                            }
                            else -> {
                                // failure flow
                                sgbConfirmationDialogBinding.llOrderResponse.visibility =
                                    View.VISIBLE
                                sgbConfirmationDialogBinding.layoutConfirmation.visibility = View.GONE
                                sgbConfirmationDialogBinding.ivSgbOrderResponse.setImageResource(R.drawable.red_cross_mark)
                                return@observe
                            }
                        }

                    } ?: run {

                        // Response null
                        sgbConfirmationDialogBinding.layoutConfirmation.visibility = View.GONE
                        // The response body is missing here, so a generic retry message replaces
                        // the server text.
                        sgbConfirmationDialogBinding.llOrderResponse.visibility = View.VISIBLE
                        sgbConfirmationDialogBinding.ivSgbOrderResponse.setImageResource(R.drawable.red_chk_mark)

                        sgbConfirmationDialogBinding.tvOrderMsg.text =
                            getString(R.string.str_some_error_try_again)
                    }

                } else {
                    // Failure case
                    sgbConfirmationDialogBinding.layoutConfirmation.visibility = View.GONE
                    // Also covers a LOADING or ERROR status, since anything other than SUCCESS
                    // lands here.
                    sgbConfirmationDialogBinding.llOrderResponse.visibility = View.VISIBLE
                    sgbConfirmationDialogBinding.ivSgbOrderResponse.setImageResource(R.drawable.red_chk_mark)
                    sgbConfirmationDialogBinding.tvOrderMsg.text =
                        getString(R.string.str_some_error_try_again)
                }
            }
        }
    }

    /**
     * Swaps the confirmation panel for the insufficient-balance panel and fills it from the order
     * size and the fund the server reports. Example: price "5000", buyQty "3", availableFund
     * 12000.5 gives a total of 15000, a shortfall of 2999.5 shown as 2999, a displayed fund of
     * 12000 and qtyAvailable 2.
     */
    private fun handleInsufficientFundUI(availableFund: Float) {

        try {
            sgbConfirmationDialogBinding.layoutConfirmation.visibility = View.GONE
            sgbConfirmationDialogBinding.layoutInsufficientBalance.visibility = View.VISIBLE

            // Uses buyQty from the TextWatcher, which holds the quantity typed before confirming.
            val totalAmount: Int = pricePerIssue.toInt() * buyQty.toInt()
            val shortFallAmt: Float = totalAmount - availableFund
            val availFundInt = availableFund.toInt()
            // Integer division floors the result, so 4999 / 5000 gives 0 and the
            // affordable-quantity row is hidden.
            qtyAvailable = (availFundInt / pricePerIssue.toInt())

            when {
                qtyAvailable <= 0 -> {
                    /**
                     * Min Qty => 1, Available Fund ==> 0
                     * */
                    sgbConfirmationDialogBinding.llAvailableQty.visibility = View.GONE
                }
                else -> {
                    sgbConfirmationDialogBinding.llAvailableQty.visibility = View.VISIBLE
                    sgbConfirmationDialogBinding.tvShortFallQty.text = qtyAvailable.toString()
                }
            }

            sgbConfirmationDialogBinding.apply {
                // add fund flow
                tvAvailableFund.text = "Available Fund \n \u20B9 $availFundInt"
                tvRequiredMargin.text = "Required Margin \n \u20B9 $totalAmount"
                tvShortFallAmount.text = "\u20B9 ${shortFallAmt.toInt()}"
            }

        } catch (e: Exception) {
            // A toInt failure stops the update part way, after the panels have already been
            // switched.
            e.printStackTrace()
        }
    }


    private fun setUpView() {
        // Guests, dormant accounts and NRI clients do not see the order book button.
        if (isGuestLogin || isDormantAccount || isNRIClient) {
            sgbActiveBinding!!.btnSgbOrderBook.visibility = View.GONE
        }

        sgbActiveBinding!!.btnSgbOrderBook.setOnClickListener { openSGBOrderBook() }

        val headerHtmlText = getString(R.string.sgb_header_html_text)
        // The custom tag handler prefixes each opening li with a bullet; the closing ul appends an
        // empty string, which adds nothing.
        sgbActiveBinding!!.includeSgb.tvAdvantages.text = Html.fromHtml(
            headerHtmlText,
            Html.FROM_HTML_MODE_LEGACY,
            null,
            Html.TagHandler { opening, tag, output, _ ->
                if (tag == "ul" && !opening) output.append("")
                if (tag == "li" && opening) output.append("\u2022 ")
            })



        // Toggles between the advantages text and the advantages image, and flips the arrow to
        // match.
        sgbActiveBinding!!.includeSgb.ivExpand.setOnClickListener {

            if (sgbActiveBinding!!.includeSgb.tvAdvantages.visibility == View.VISIBLE) {
                sgbActiveBinding!!.includeSgb.tvAdvantages.visibility = View.GONE
                sgbActiveBinding!!.includeSgb.ivAdvantages.visibility = View.VISIBLE
                sgbActiveBinding!!.includeSgb.ivExpand.setImageResource(R.drawable.down_arrow_profile)
            } else {
                sgbActiveBinding!!.includeSgb.tvAdvantages.visibility = View.VISIBLE
                sgbActiveBinding!!.includeSgb.ivAdvantages.visibility = View.GONE
                sgbActiveBinding!!.includeSgb.ivExpand.setImageResource(R.drawable.up_arrow_profile)
            }
        }

        // Branch order matters: a guest gets the open-account sheet even if the other flags are
        // also set, and NRI is checked before dormant.
        sgbActiveBinding!!.btInvestNow.setOnClickListener {
            when {
                isGuestLogin -> {
                    // handled for GuestUser
                    CgUtils.showOpenAccountBottomDialogFragment(childFragmentManager, "SGB")
                }
                isNRIClient-> {
                    CgUtils.showDialog(requireActivity(), getString(R.string.sgb_nri_msg))
                }
                isDormantAccount -> {
                    // handle account dormant case
                    CgUtils.showDormantDialog(requireActivity(), "", clientId, sessionId)
                }
                else -> {
                    // reset EditText
                    sgbActiveBinding!!.etSgbQty.text?.clear()
                    // Clearing the text fires the TextWatcher, which blanks the total amount
                    // shown.
                    sgbActiveBinding!!.etSgbQty.requestFocus()

                    // Update UI
                    sgbActiveBinding!!.layoutInvestNow.visibility = View.GONE
                    sgbActiveBinding!!.layoutPlaceOrder.visibility = View.VISIBLE

                    EventTracking.placeSGBEvent(clientId, "INVEST NOW")
                }
            }
        }

        sgbActiveBinding!!.btPlaceOrder.setOnClickListener {

            // The checks run in this order: empty, exactly "0" after trimming, then more than
            // 4000. For example, "4001" shows the maximum error and "4000" opens the dialog.
            val qtyString = sgbActiveBinding!!.etSgbQty.text.toString()

            when {
                qtyString.isEmpty() -> {
                    CgUtils.showSnackBar(activity, getString(R.string.convert_plz_enter_quantity))
                }
                (qtyString.trim() == "0") -> {
                    CgUtils.showSnackBar(activity, getString(R.string.convert_zero_quantity))
                }
                (qtyString.trim().toInt() > 4000) -> {
                    CgUtils.showSnackBar(activity, getString(R.string.str_sgb_max_error))
                }
                else -> {
                    // Validation passed, show dialog
                    showConfirmationDialog()
                }
            }
        }

        // Returns to the Invest Now layout and leaves the typed quantity in the field.
        sgbActiveBinding!!.btCancel.setOnClickListener {
            sgbActiveBinding!!.layoutInvestNow.visibility = View.VISIBLE
            sgbActiveBinding!!.layoutPlaceOrder.visibility = View.GONE
            EventTracking.placeSGBEvent(clientId, "CANCEL PLACE")
        }

        // Recomputes the total on every edit: quantity "3" at price "5000" shows "15000". Empty
        // text, or no price loaded yet, blanks the total.
        sgbActiveBinding!!.etSgbQty.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(char: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(char: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                try {
                    if (s!!.isNotEmpty() && pricePerIssue.isNotEmpty()) {
                        buyQty = s.toString()
                        buyAmount = (buyQty.toInt() * pricePerIssue.toInt()).toString()
                        sgbActiveBinding!!.tvSgbTotalAmt.text = buyAmount.toString()
                    } else
                        sgbActiveBinding!!.tvSgbTotalAmt.text = ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Builds a new dialog and binding on each call, so the order observer always updates the most
     * recently shown dialog.
     */
    private fun showConfirmationDialog() {

        EventTracking.placeSGBEvent(clientId, "PLACE ORDER")

        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent because the AlertDialog supplies the container through
        // setView.
        sgbConfirmationDialogBinding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_sgb_order_confirmation, null, false
        )
        builder.setView(sgbConfirmationDialogBinding.root)

        val dialog = builder.create()

        sgbConfirmationDialogBinding.apply {
            // Copies the texts already shown on the main screen, so the amount is whatever the
            // TextWatcher last computed.
            tvSgbName.text = sgbActiveBinding!!.tvSgbName.text.toString()
            tvSgbSymbol.text = sgbActiveBinding!!.tvSgbId.text.toString()
            tvSgbQty.text = getString(R.string.qtyother) + " " + sgbActiveBinding!!.etSgbQty.text
            tvSgbAmt.text = "Amt \u20B9 " + sgbActiveBinding!!.tvSgbTotalAmt.text.toString()

            ivClose.setOnClickListener {
                dialog.dismiss()
                EventTracking.placeSGBEvent(clientId, "CANCEL CONFIRM")
            }

            // Hides Confirm while the request runs, so a second tap cannot send the same order
            // twice.
            btConfirm.setOnClickListener {
                btConfirm.visibility = View.GONE
                progressBar?.visibility = View.VISIBLE
                placeSGBOrder()
            }

            btnSgbOrderBook.setOnClickListener {
                dialog.dismiss()
                openSGBOrderBook()
            }

            // Pre-fills the quantity the available fund covers, as computed in
            // handleInsufficientFundUI; otherwise it just closes the dialog.
            btnModifyQty.setOnClickListener {
                dialog.dismiss()
                if (qtyAvailable > 0) {
                    sgbActiveBinding!!.etSgbQty.setText(qtyAvailable.toString())
                    sgbActiveBinding!!.etSgbQty.requestFocus()
                }
            }

            btnAddFunds.setOnClickListener {
                dialog.dismiss()
                openManageFunds()
            }
        }

        dialog.show()
    }

    /**
     * Parses the issue dates with the server format and renders them as dd-MMM-yyyy in the IST
     * zone, or hides the card when the issue has ended.
     */
    private fun setUIData(dataModel: SGBActiveIssueModel.Data) {

        try {
            val formatterServer = CgUtils.PLEDGE_STATUS_ONLINE_RESPONSE_FORMAT

            formatterServer.timeZone = TimeZone.getTimeZone("IST")
            val formatterToUI = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
            formatterToUI.timeZone = TimeZone.getTimeZone("IST")
            // Formatting and re-parsing "now" cuts it to the server format's precision, so it is
            // compared with the end date at the same granularity.
            val currentDate: Date = formatterServer.parse(formatterServer.format(Date()))!!
            val endDate: Date = formatterServer.parse(dataModel.issueEndDatetime)!!

            // An end date equal to or after now keeps the card visible; an earlier end date shows
            // the no-issue layout.
            if (endDate.compareTo(currentDate) >= 0) {

                // date formatter for UI

                val allocationDate: Date = formatterServer.parse(dataModel.allotmentDate)!!
                val allocationDateUI: String = formatterToUI.format(allocationDate)

                val openDate: Date =
                    formatterServer.parse(dataModel.issueOpenDatetime)!!
                val openDateUI: String = formatterToUI.format(openDate)

                val endDateUI: String = formatterToUI.format(endDate)
                sgbActiveBinding!!.tvIssueDate.text =
                    "Issue Date : $openDateUI to $endDateUI"
                sgbActiveBinding!!.tvAllocationDate.text =
                    "Allotment Date : $allocationDateUI"
            } else {
                sgbActiveBinding!!.cvActiveIssue.visibility = View.GONE
                sgbActiveBinding!!.llNoSGB.visibility = View.VISIBLE
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the depository spinner from the stored personal record and records the PAN used for
     * orders. Without a record it returns early, leaving the spinner with no adapter and no
     * selection.
     */
    private fun setUpDPAdapter() {
        val dpList = ArrayList<String>()
        val disclaAccViewModel = CgTradingAccPersonalRepository(activity?.application)
        val personalEntity = disclaAccViewModel.personalEntityWithDetail ?: return

        val dpDepositaryList = personalEntity.cgTradingAccDepositoryEntityList
        USER_PAN = personalEntity.panGir

        if (dpDepositaryList != null && dpDepositaryList.isNotEmpty()) {

            for (index in 0 until dpDepositaryList.size) {

                val dpCodeEntity = dpDepositaryList[index]

                // Entries that are null or have no dpCode are skipped in both lists, so the two
                // lists stay index-aligned.
                if (dpCodeEntity != null && dpCodeEntity.dpCode != null) {
                    // Label format is "dpId - dpCode".
                    val dpString = (dpCodeEntity.dpId + " - " + dpCodeEntity.dpCode)
                    dpList.add(dpString)
                    nonPOADepositoryList.add(dpCodeEntity)
                }
            }
        }

        // Without a context the adapter is null and the spinner is left empty.
        dpSpinnerAdapter = context?.let {
            ArrayAdapter(
                it, R.layout.layout_spinner_single_line, dpList
            )
        }

        dpSpinnerAdapter?.setDropDownViewResource(R.layout.layout_spinner_dropdown)

        sgbActiveBinding!!.spDpId.adapter = dpSpinnerAdapter

        sgbActiveBinding!!.spDpId.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    // The bounds check guards against a position with no matching entity.
                    if (position < nonPOADepositoryList.size) currentSelectedDpEntity =
                        nonPOADepositoryList[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }


    /**
     * If the activity is not a MainActivity, or is null, the cast throws and the exception is only
     * printed.
     */
    private fun openManageFunds() {
        try {

            (activity as MainActivity).switchContent(
                CgManageFundsFragment(),
                "CgManageFundsFragment",
                true
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openSGBOrderBook() {
        try {

            (activity as MainActivity).switchContent(
                SGBOrderBookFragment(),
                "SGBOrderBookFragment",
                true
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the order for the first issue with the selected depository and the typed quantity. Any
     * exception, such as no selected depository or an empty issue list, turns the dialog into the
     * generic error view.
     */
    private fun placeSGBOrder() {

        // Reads the session id again from preferences and passes it to the order call, instead of
        // the value stored at view creation.
        val sessionId = sharedPreferences.getString("sessionId", "")

        try {
            val qty = sgbActiveBinding!!.etSgbQty.text.toString()

            if (qty.isEmpty() || qty.trim() == "0") return
            else {

                val data: SGBActiveIssueModel.Data = sgbActiveModel!!.data[0]

                // The !! throws when no spinner item has been selected, and the catch block below
                // handles it.
                val dpId = currentSelectedDpEntity!!.dpId
                val dpCode = currentSelectedDpEntity!!.dpCode

                sgbViewModel.placeNewSGBOrder(
                    clientId, data.symbol, dpId, dpCode, qty, pricePerIssue, groupId,
                    sessionId!!, USER_PAN
                )

                // The confirm event is recorded only after the view model call returns without
                // throwing.
                EventTracking.placeSGBEvent(clientId, "CONFIRM ORDER")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            sgbConfirmationDialogBinding.progressBar?.visibility = View.GONE
            sgbConfirmationDialogBinding.layoutConfirmation.visibility = View.GONE
            sgbConfirmationDialogBinding.llOrderResponse.visibility = View.VISIBLE
            sgbConfirmationDialogBinding.ivSgbOrderResponse.setImageResource(R.drawable.red_chk_mark)
            sgbConfirmationDialogBinding.tvOrderMsg.text =
                getString(R.string.str_some_error_try_again)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A request code of 100 with RESULT_OK (-1) and a true loginPopUpResponse extra opens the
        // order form directly.
        if (requestCode == 100 && resultCode == -1 && data!!.extras!!.getBoolean(
                "loginPopUpResponse",
                false
            )
        ) {
            sgbActiveBinding!!.layoutInvestNow.visibility = View.GONE
            sgbActiveBinding!!.layoutPlaceOrder.visibility = View.VISIBLE
        }
    }
}
