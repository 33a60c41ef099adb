/*
 * Shows a withdraw-funds form with a withdrawable balance, a bank spinner and an amount field,
 * then submits the withdrawal through a Volley save request. onCreate reads the bank and edit
 * state from the arguments, and onCreateView binds the views before initializeValues starts one of
 * two loads: pending detail for an edit, funds detail otherwise. A load sets
 * fundsWithdrawClientDetail and fundsWithdrawBankEntity, and submit needs both before it validates
 * and opens the confirmation dialog. Verify opens the status dialog, sends the save request and
 * updates that dialog from the reply. isViewVisible, set by onStart and onStop, keeps late
 * callbacks from touching views.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.upi.fundsWithdraw

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.manageFunds.CgViewTransactionFragment
import air.com.religare.iPhone.cloudganga.manageFunds.upi.addFunds.BankNamesSpinnerAdapter
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccBankInfoEntity
import air.com.religare.iPhone.cloudganga.utils.CloudGangaUtils
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue
import air.com.religare.iPhone.database.FundsWithdrawBankEntity
import air.com.religare.iPhone.database.FundsWithdrawClientDetail
import air.com.religare.iPhone.markets.MarketUtils
import air.com.religare.iPhone.utils.CgConstants
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.DecimalDigitsInputFilter

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide

import java.util.ArrayList
import java.util.Locale

/**
 * Also handles clicks on its own form and on the views inside the status dialog, so one onClick
 * serves both screens.
 */
class CgWithdrawMoneyFragment : Fragment(), View.OnClickListener {
    /**
     * Used as the log tag, as the Volley tag whose requests are cancelled before a save, and as
     * the back-pressed tag passed to switchFragment.
     */
    val TAG = CgWithdrawMoneyFragment::class.simpleName
    lateinit var fragmentView: View

    // widgets
    lateinit var spinnerBankList: Spinner
    lateinit var includeViewWthdraw: View
    lateinit var textWithdrableBalance: EditText
    lateinit var includeViewAmout: View
    lateinit var editTextAmount: EditText
    lateinit var textSubmit: TextView
    lateinit var progressBar: ProgressBar
    lateinit var groupProgress: Group
    lateinit var groupTransactionType: Group
    lateinit var imageViewWithdrawInfo: TextView
    lateinit var mLayout: ConstraintLayout

    // Dialog widgets
    lateinit var alertDialogConfirm: AlertDialog
    lateinit var alertDialogStatus: AlertDialog
    lateinit var imageViewWithdrawStatus: ImageView
    lateinit var textWithdrawStatusDes: TextView
    lateinit var textWithdrawAck: TextView
    lateinit var textButton: TextView
    lateinit var textDialogName: TextView
    lateinit var textStatus: TextView
    lateinit var textAmount: TextView

    //SharedPreferences
    lateinit var preference: SharedPreferences
    var minAmt = 50.0
    var maxAmt = 100000.0
    lateinit var selected: String
    /**
     * Set from the IS_EDIT argument, and decides in initializeValues whether the pending-detail or
     * funds-detail load runs.
     */
    private var isEditRequest = false
    lateinit var receivedBankName: String
    lateinit var receivedBankAccountNumber: String
    /**
     * Sent as the action argument of the save request: "I" by default, switched to "U" when the
     * arguments hold IS_EDIT.
     */
    internal var userAction = "I"
    /**
     * Passed first to the save request; stays "0" unless the edit arguments supply a token.
     */
    internal var tokenNumber = "0"
    /**
     * Filled into the amount field after the pending-detail response is parsed in edit mode.
     */
    var amountToWithdraw = 0F

    /**
     * Set only by a successful load; onClick checks isInitialized because inputIsCorrect reads its
     * eligible amount.
     */
    lateinit var fundsWithdrawClientDetail: FundsWithdrawClientDetail
    /**
     * Supplies the bank code, account number, IFSC and payment mode to the save request and the
     * bank text in both dialogs.
     */
    lateinit var fundsWithdrawBankEntity: FundsWithdrawBankEntity
    var preSelected = ""
    /**
     * Cleared in onStop so API callbacks that arrive after the fragment stops skip all view
     * updates.
     */
    private var isViewVisible = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        fragmentView = inflater.inflate(R.layout.layout_withdraw_funds_form, container, false);

        // While this screen is shown, the toolbar shows a back icon and the withdraw title, and
        // the hamburger is hidden.
        CgUtils.isDrawerOpen = false;
        MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button)
        MainActivity.mainTitleTextView.text = requireActivity().resources.getString(R.string.str_withdraw_funds)
        // The save request reads "uname" and "sessionId" from these preferences, with "" as the
        // default for both.
        preference = PreferenceManager.getDefaultSharedPreferences(activity)
        MainActivity.imgHamburger.visibility = View.INVISIBLE

        // Controls must be bound first, because initializeValues changes the progress views and
        // starts requests whose callbacks use them.
        initializeCantrols()
        initializeValues()

        return fragmentView
    }


    /**
     * Runs before onCreateView, so the received bank fields and the edit state already exist when
     * initializeValues picks a load path.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Both keys are required whenever arguments exist; !! throws if either is absent. With
            // no arguments at all, these lateinit fields stay unset, and
            // bindFundsWithdrawClientDetail checks that before reading them.
            receivedBankName = it.getString("BANK_NAME")!!
            receivedBankAccountNumber = it.getString("BANK_ACC_NO")!!

            // The presence of the key switches userAction and the token. isEditRequest takes the
            // stored boolean, so a key holding false still sends "U" but loads through funds
            // detail.
            if (it.containsKey("IS_EDIT")) {
                isEditRequest = it.getBoolean("IS_EDIT")
                userAction = "U"
                tokenNumber = it.getString(CgUtils.TOKEN_NO)!!
                amountToWithdraw = it.getFloat("AMOUNT_TO_WITHDRAW")

                //for edit withdraw money
                fundsWithdrawBankEntity = FundsWithdrawBankEntity()
                fundsWithdrawBankEntity.bankName = receivedBankName
                fundsWithdrawBankEntity.bankAccNumber = receivedBankAccountNumber
                fundsWithdrawBankEntity.bankCode = it.getString("BANK_CODE")
                fundsWithdrawBankEntity.bankCifsCode = it.getString("BANK_IFSC_CODE")
                fundsWithdrawBankEntity.bankPaymentMode = it.getString("BANK_PAYMENT_MODE")
            }
        }
    }


    /**
     * Both amount fields come from include layouts that share the id etxt_amount, so each is
     * looked up inside its own include view.
     */
    private fun initializeCantrols() {
        spinnerBankList = fragmentView.findViewById<View>(R.id.spinner_bank_list) as Spinner

        includeViewWthdraw = fragmentView.findViewById(R.id.layout_withdrawable_balance)
        textWithdrableBalance = includeViewWthdraw.findViewById(R.id.etxt_amount)

        includeViewAmout = fragmentView.findViewById(R.id.layout_amount_to_withdraw)
        editTextAmount = includeViewAmout.findViewById(R.id.etxt_amount)
        // The length filter caps the typed amount at 12 characters; the decimal filter receives 2
        // as its argument.
        editTextAmount.setFilters(
            arrayOf<InputFilter>(
                DecimalDigitsInputFilter(2),
                InputFilter.LengthFilter(12)
            )
        )
        CgUtils.setVectorForPreLollipop(editTextAmount, R.drawable.ic_rupee_indian_16, context, 0)
        CgUtils.setVectorForPreLollipop(textWithdrableBalance, R.drawable.ic_rupee_indian_16, context, 0)

        textSubmit = fragmentView.findViewById<View>(R.id.txt_submit) as TextView
        progressBar = fragmentView.findViewById(R.id.progressBar_withdraw_funds)
        // groupProgress is toggled opposite the progress bar; groupTransactionType is shown only
        // after a successful funds-detail load.
        groupProgress = fragmentView.findViewById(R.id.except_progressbar)
        groupTransactionType = fragmentView.findViewById(R.id.except_transaction_type)
        imageViewWithdrawInfo = fragmentView.findViewById(R.id.iv_withdraw_info)
        mLayout = fragmentView.findViewById(R.id.container)
    }


    private fun initializeValues() {
        // The withdrawable balance is display-only and is filled from whichever load succeeds.
        textWithdrableBalance.isEnabled = false

        if (isEditRequest) {
            callPendingDetailAPI()
        } else {
            callFundsDetailAPI()
        }

        textSubmit.setOnClickListener(this)
        imageViewWithdrawInfo.setOnClickListener(this)
    }

    /**
     * Hides the form behind the progress bar. Only String results are processed, so other result
     * types leave the spinner showing.
     */
    private fun callPendingDetailAPI() {
        progressBar.visibility = View.VISIBLE
        groupProgress.visibility = View.GONE

        CloudGangaUtils.callPendingRequestDetailRequestAPI(
            context,
            "FOR-000001"
        ) { result ->
            if (isViewVisible && result is String) {
                processPendingDetailResponse(result)
            }
        }
    }



    /**
     * Expects records separated by "^^" and takes the last non-empty one. For
     * "hdr^^f0|f1|f2|f3|f4|5000.00|", that record splits on "|" with the trailing empty field
     * dropped, giving six fields, and fields[5] = "5000.00" becomes the eligible amount.
     */
    internal fun processPendingDetailResponse(response: String) {
        if (response.contains("^^")) {
            val sa = response.split("\\^\\^".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val r = sa[sa.size - 1]
            if (r != null) {
                CgUtils.showLog(TAG, "String to Decode: $r")
                val fields = r.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                try {
                    if (fields[5] != null) {
                        progressBar.visibility = View.GONE
                        groupProgress.visibility = View.VISIBLE
                        textWithdrableBalance.setText(
                            CgUtils.getCurrencyFormatedValue(
                                fields[5],
                                true
                            )
                        )

                        // A detail holding only the eligible amount, so the submit check and
                        // inputIsCorrect work in edit mode.
                        fundsWithdrawClientDetail = FundsWithdrawClientDetail()
                        fundsWithdrawClientDetail.setClientEligibleAmt(fields[5])
                        // Float.toString renders, for example, 250.5F as "250.5".
                        editTextAmount.setText(amountToWithdraw.toString())

                        // A single-entry spinner with the received bank, disabled so an edit
                        // cannot move the request to another bank.
                        val bankList = ArrayList<CgTradingAccBankInfoEntity>()
                        val entity = CgTradingAccBankInfoEntity()
                        entity.bankAccNumber = receivedBankAccountNumber
                        entity.bankName = receivedBankName
                        bankList.add(entity)
                        context?.let {
                            spinnerBankList.adapter =
                                BankNamesSpinnerAdapter(it, R.layout.layout_bank_account_info, bankList)
                            spinnerBankList.isEnabled = false
                        }
                    }
                } catch (e: Exception) {
                    // Reached when the record has fewer than six fields, among other failures; OK
                    // dismisses the dialog and pops the back stack, leaving this screen.
                    progressBar.visibility = View.GONE
                    val builder = AlertDialog.Builder(activity)
                    builder.setMessage(requireActivity().resources.getString(R.string.str_some_error_try_again))
                    builder.setPositiveButton("Ok") { dialog, whichButton ->
                        dialog.dismiss()
                        requireFragmentManager().popBackStack()
                    }
                    builder.create()
                    builder.show()
                }
            }
        } else {
            // A response without "^^" is treated as a message: it is shown in a snackbar and the
            // form is revealed again.
            progressBar.visibility = View.GONE
            groupProgress.visibility = View.VISIBLE
            if (activity != null && isAdded) {
                CgUtils.showSnackBar(activity, response)
            }
        }
    }


    /**
     * The type of the callback result picks the branch: a FundsWithdrawClientDetail on success, an
     * Int status code, or a String status message.
     */
    private fun callFundsDetailAPI() {
        groupProgress.visibility = View.GONE
        progressBar.visibility = View.VISIBLE

        CloudGangaUtils.callFundsDetailAPI(context, "FOR-000001") { results -> if (isViewVisible) {
            if (results is FundsWithdrawClientDetail) {
                fundsWithdrawClientDetail = results
                bindFundsWithdrawClientDetail(fundsWithdrawClientDetail)

                progressBar.visibility = View.GONE
                groupTransactionType.visibility = View.VISIBLE
                groupProgress.visibility = View.VISIBLE
            } else if (activity != null && results is Int) {
                progressBar.visibility = View.GONE
                groupProgress.visibility = View.VISIBLE
                groupTransactionType.visibility = View.GONE
                // 4: no data available, 2: session expired
                if (results == 4) {
                    CgUtils.showSnackBar(requireActivity(), context?.resources?.getString(R.string.data_not_available))
                } else if (results == 2) {
                    CgUtils.switchToLoginIfSessionExpires(context)
                } else {
                    CgUtils.showSnackBar(requireActivity(), context?.resources?.getString(R.string.stringServerConnFailure))
                }
            } else if (results is String) {
                progressBar.visibility = View.GONE
                groupProgress.visibility = View.VISIBLE
                groupTransactionType.visibility = View.GONE
                // The lowercase match catches any casing of "pending" and replaces the server text
                // with a fixed message.
                if (activity != null && results.lowercase(Locale.getDefault())
                        .contains("pending")
                ) {
                    CgUtils.showSnackBar(requireActivity(), "Previous request is already pending")
                } else if (activity != null && results.lowercase(Locale.getDefault())
                        .contains("underprocess") || results.lowercase(Locale.getDefault())
                        .contains("underprogress")
                ) {
                    CgUtils.showSnackBar(requireActivity(), "Previous request is under process, try after some time")
                } else {
                    // The appended dot guarantees indexOf finds one. The text runs from after the
                    // first "~" through the first ".": "E~Limit exceeded" becomes "Limit
                    // exceeded.". With no "~", indexOf gives -1 and the text starts at 0.
                    val statusMessage = "$results."
                    val statusResult = statusMessage.substring(statusMessage.indexOf("~") + 1, statusMessage.indexOf(".") + 1)
                    if (activity != null && isAdded) {
                        CgUtils.showSnackBar(activity, statusResult)
                    }
                }
            }
        } }
    }


    /**
     * Fills the balance and turns each bank entity into a spinner row, preselecting the account
     * that was passed in the arguments.
     */
    private fun bindFundsWithdrawClientDetail(fundsWithdrawClientDetail: FundsWithdrawClientDetail?) {
        textWithdrableBalance.setText(CgUtils.getCurrencyFormatedValue(fundsWithdrawClientDetail?.getClientEligibleAmt(), true))
        var selectedIndex = 0
        var isPreSelected = false
        val bankList = ArrayList<CgTradingAccBankInfoEntity>()
        if (fundsWithdrawClientDetail?.getFundsWithdrawBankEntities().isNullOrEmpty().not()) {
            val bankDetailList = fundsWithdrawClientDetail?.getFundsWithdrawBankEntities()
            var index = 0
            for (detail in bankDetailList!!) {
                val entity = CgTradingAccBankInfoEntity()
                // index advances only inside this check, so selectedIndex can move off 0 only when
                // an account number was received. With accounts [A, B, C] and B received,
                // selectedIndex is 1 and B becomes the submit bank.
                if (this::receivedBankAccountNumber.isInitialized && receivedBankAccountNumber.isNullOrBlank().not()) {
                    // Each bank entity is expected to carry an account number; a null one throws
                    // here.
                    val preAccountNumber = detail.bankAccNumber!!
                    if (preAccountNumber.contentEquals(receivedBankAccountNumber)) {
                        fundsWithdrawBankEntity = detail
                        isPreSelected = true
                        selectedIndex = index
                    }
                    index++
                }
                entity.bankName = detail.bankName
                entity.bankAccNumber = detail.bankAccNumber
                bankList.add(entity)
            }
            // Without a match, the first bank is used, which matches the spinner's default
            // position 0.
            if (!isPreSelected) {
                fundsWithdrawBankEntity = bankDetailList[0]
            }
            // The adapter and selection are applied only while a context is attached.
            context?.let {
                spinnerBankList.adapter = BankNamesSpinnerAdapter(it, R.layout.layout_bank_account_info, bankList)
                spinnerBankList.setSelection(selectedIndex)
            }
        }
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.txt_submit -> {
                try {
                    // Short-circuiting keeps inputIsCorrect from running before a load has set
                    // both fields. Submit stays disabled until the confirm dialog is cancelled;
                    // after verify it stays disabled.
                    if (this::fundsWithdrawClientDetail.isInitialized && this::fundsWithdrawBankEntity.isInitialized && inputIsCorrect()) {
                        textSubmit.isEnabled = false
                        CgUtils.showLog(TAG, "txtWithdrawMoney disabled")
                        showConfirmationDialog()
                    }
                } catch (e: Exception) {
                    // Any exception from validation, such as a failed number parse, is printed,
                    // and the click then does nothing.
                    e.printStackTrace()
                }
            }

            // Close button of the status dialog: dismisses it, calls the previous-pay-detail API,
            // then navigates back.
            R.id.image_close -> {
                if (alertDialogStatus != null) {
                    alertDialogStatus.dismiss()
                }
                CloudGangaUtils.callPreviousPayDetailApi(activity)
                activity?.onBackPressed()
            }

            R.id.iv_withdraw_info -> {
                MarketUtils.showWithdrawInfoDialog(requireActivity())
            }

            // View-transactions button of the status dialog: opens the transaction list with
            // FROM_ADD_FUNDS set to false, without adding to the back stack.
            R.id.text_place_order -> {
                if (alertDialogStatus != null) {
                    alertDialogStatus.dismiss()
                }
                CgUtils.showLog(TAG, "Show transaction history clicked")
                CloudGangaUtils.callPreviousPayDetailApi(activity)

                val bundle = Bundle()
                bundle.putBoolean(CgConstants.FROM_ADD_FUNDS, false)
                val cgViewTransactionFragment = CgViewTransactionFragment()
                cgViewTransactionFragment.arguments = bundle
                switchFragment(activity, cgViewTransactionFragment, TAG.toString(), false)
            }
        }
    }


    /**
     * Stores the dialog's text and image views in fields so changeAlertStatusDialog can update
     * them when the save reply arrives. It must run before callFundsWSaveDetails, which loads the
     * GIF into imageViewWithdrawStatus.
     */
    fun showOrderStatusDialog() {
        val builder = AlertDialog.Builder(context)
        val view = layoutInflater.inflate(R.layout.dialog_upi_addfund_status, null, false)
        builder.setView(view)
        alertDialogStatus = builder.create()
        alertDialogStatus.window!!.attributes.windowAnimations = R.style.dialog_animation

        textDialogName = view.findViewById<View>(R.id.text_dialog_name) as TextView
        textAmount = view.findViewById<View>(R.id.text_amount) as TextView
        CgUtils.setVectorForPreLollipop(textAmount, R.drawable.ic_rupee_indian_16, context, 0)
        textWithdrawStatusDes = view.findViewById<View>(R.id.test_status_des) as TextView
        textButton = view.findViewById<View>(R.id.text_place_order) as TextView
        val imageClose = view.findViewById<View>(R.id.image_close) as ImageView
        textStatus = view.findViewById<View>(R.id.text_status) as TextView
        textWithdrawAck = view.findViewById<View>(R.id.text_status2) as TextView
        imageViewWithdrawStatus = view.findViewById<View>(R.id.img_status) as ImageView

        textStatus.text = context?.resources?.getString(R.string.str_withdraw_status)
        textDialogName.text = context?.resources?.getString(R.string.str_withdraw_ack)
        textWithdrawStatusDes.text = fundsWithdrawBankEntity.bankName + " " + fundsWithdrawBankEntity.bankAccNumber
        // Reads the amount before verify clears the field.
        textAmount.text = CgUtils.getCurrencyFormatedValue(editTextAmount.text.toString(), true)
        textButton.text = context?.resources?.getString(R.string.view_all_transactions)
        textWithdrawAck.text = context?.resources?.getString(R.string.str_withdraw_process)

        textButton.setOnClickListener(this)
        imageClose.setOnClickListener(this)

        // Not cancelable, so the dialog is left only through its close or view-transactions
        // buttons.
        alertDialogStatus.setCancelable(false)
        alertDialogStatus.show()
    }


    /**
     * Confirmation dialog listing the amount and the chosen bank before the request is sent.
     */
    fun showConfirmationDialog() {
        val builder = AlertDialog.Builder(context)
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.withdraw_funds_confirm_dailog, null, false)
        builder.setView(view)
        alertDialogConfirm = builder.create()
        alertDialogConfirm.window!!.attributes.windowAnimations = R.style.dialog_animation
        alertDialogConfirm.setCancelable(false)

        val verifyButton = view.findViewById<Button>(R.id.btn_verify)
        val cancelButton = view.findViewById<Button>(R.id.btn_cancel)
        val textWithdrawnAmt = view.findViewById<TextView>(R.id.text_withdrawn_amt)
        val textBankName = view.findViewById<TextView>(R.id.text_bank_name)
        val textBankAccNo = view.findViewById<TextView>(R.id.text_bank_acc_no)

        verifyButton.isEnabled = true
        textWithdrawnAmt.text = CgUtils.getCurrencyFormatedValue(editTextAmount.text.toString(), true)
        textBankAccNo.text = fundsWithdrawBankEntity.bankAccNumber
        textBankName.text = fundsWithdrawBankEntity.bankName
        // The listener is removed on the first tap to block double submits. The order matters: the
        // status dialog creates the views the save call uses, and the save call reads the amount
        // before the field is cleared.
        verifyButton.setOnClickListener {
            verifyButton.isEnabled = false
            verifyButton.setOnClickListener(null)
            CgUtils.showLog(TAG, "verifyButton disabled")

            showOrderStatusDialog()

            callFundsWSaveDetails()

            editTextAmount.setText("")
            alertDialogConfirm.dismiss()
        }

        // Cancel re-enables submit so the user can change the amount and try again.
        cancelButton.setOnClickListener {
            textSubmit.isEnabled = true
            CgUtils.showLog(TAG, "txtWithdrawMoney enabled")
            alertDialogConfirm.dismiss()
        }

        // Fires only if the dialog is cancelled rather than dismissed, and restores the submit
        // button the same way.
        alertDialogConfirm.setOnCancelListener {
            textSubmit.isEnabled = true
            CgUtils.showLog(TAG, "txtWithdrawMoney enabled")
        }

        alertDialogConfirm.show()
    }


    /**
     * Shows a GIF in the status image while waiting, and cancels requests tagged with TAG before
     * queuing the save.
     */
    internal fun callFundsWSaveDetails() {
        Glide.with(requireActivity()).asGif().load(R.raw.gif_buy).into(imageViewWithdrawStatus)

        VolleyRequestQueue.getInstance(context).getRequestQueue().cancelAll(TAG)
        // Arguments: token, fixed id, stored user and session, the bank fields, the typed amount,
        // "PENDING", an empty field, and userAction.
        VolleyRequestQueue.getInstance(context).addToRequestQueue(CgWebRequestGenerator.getPayDetailsSaveRequest(tokenNumber, "FOR-000001", preference.getString("uname", ""), preference.getString("sessionId", ""), fundsWithdrawBankEntity.bankCode, fundsWithdrawBankEntity.bankAccNumber, fundsWithdrawBankEntity.bankCifsCode, fundsWithdrawBankEntity.bankPaymentMode, editTextAmount.text.toString(), "PENDING", "", userAction, { responseObject: Any? ->
            try {
                val response = responseObject as String
                CgUtils.showLog(TAG, "PayDetailsSaveRequest response: $response")
                val result = response.trim()
                // An empty reply after trimming shows the generic error. "0^^" closes the status
                // dialog and shows a no-data snackbar.
                if (result.contentEquals("")) {
                    changeAlertStatusDialog(0)
                } else if (result.contentEquals("0^^")) {
                    if(alertDialogStatus != null) {
                        alertDialogStatus.dismiss()
                    }
                    CgUtils.showSnackBar(requireActivity(), context?.resources?.getString(R.string.data_not_available))
                } else if (response.contains("19=Session expired")) {
                    CgUtils.switchToLoginIfSessionExpires(context)
                } else if (response.equals(context?.resources?.getString(R.string.stringServerConnFailure), ignoreCase = true)) {
                    CgUtils.showSnackBar(requireActivity(), context?.resources?.getString(R.string.stringServerConnFailure))
                    changeAlertStatusDialog(R.string.stringServerConnFailure)
                } else {
                    // Any reply containing "true" in any case counts as sent; any other reply gets
                    // the red cross.
                    if (response.lowercase(Locale.getDefault()).contains("true")) {
                        changeAlertStatusDialog(R.string.str_withdraw_sent)
                    } else {
                        changeAlertStatusDialog(0)
                        // Set after changeAlertStatusDialog so the raw server reply replaces the
                        // generic error text.
                        textWithdrawAck.text = response
                    }
                }

            } catch (e: Exception) {
                // For example, a reply that is not a String fails the cast here, and the status
                // dialog keeps showing the GIF.
                e.printStackTrace()
            }
        }) { error ->
            changeAlertStatusDialog(R.string.str_withdraw_error)
            CgUtils.showLog(TAG, "Volleyerror in PayClient Save api: $error")
        })
    }


    /**
     * 0 means the default withdraw-error string, and any other value is a string resource id. For
     * example, passing stringServerConnFailure shows that text with a red cross. Nothing changes
     * unless the status dialog is showing.
     */
    fun changeAlertStatusDialog(msg: Int) {
        var message = context?.resources?.getString(R.string.str_withdraw_error)
        if (context != null && msg != 0) {
            message = requireContext().resources.getString(msg)
        }

        if (alertDialogStatus != null && alertDialogStatus.isShowing) {
            if (textWithdrawAck != null && imageViewWithdrawStatus != null) {
                textWithdrawAck.text = message
                // setPadding takes pixels, so this is 10 px on every side.
                imageViewWithdrawStatus.setPadding(10, 10, 10, 10)

                // Only the sent message gets the green tick; every other id and 0 get the red
                // cross.
                if (msg == R.string.str_withdraw_sent) {
                    imageViewWithdrawStatus.setImageResource(R.drawable.green_chk_mark)
                } else {
                    imageViewWithdrawStatus.setImageResource(R.drawable.red_cross_mark) // Set Red Cross mark
                }
            }
        }
    }


    /**
     * Runs the checks in order, and the first failure shows a snackbar and returns false.
     */
    private fun inputIsCorrect(): Boolean {
        val amount = editTextAmount.text.toString()
        val eligibleAmt = fundsWithdrawClientDetail.clientEligibleAmt
        if (amount.isEmpty()) {
            CgUtils.showSnackBar(requireActivity(), context?.resources?.getString(R.string.str_withdraw_amount_cant_be_empty))
            return false
        }
        if (amount.trim { it <= ' ' }.equals(".", ignoreCase = true)) {
            CgUtils.showSnackBar(requireActivity(), context?.resources?.getString(R.string.str_invalid_amount))
            return false
        }
        if (amount.toDouble() <= 0) {
            CgUtils.showSnackBar(requireActivity(), context?.resources?.getString(R.string.str_amt_zero))
            return false
        } else if (!eligibleAmt.isNullOrEmpty() && amount.toDouble() > eligibleAmt.toDouble()) {
            CgUtils.showSnackBar(requireActivity(), context?.resources?.getString(R.string.str_amt_greater_than_available))
            return false
        } else if (!eligibleAmt.isNullOrEmpty() &&
                amount.toDouble() != CgUtils.getDecimalFormattedValue(eligibleAmt) &&
                eligibleAmt.toDouble() - amount.toDouble() < 10) {
                CgUtils.showSnackBar(requireActivity(), context?.resources?.getString(R.string.str_withdraw_error_amount))
                return false
        }
        return true
    }

    override fun onStart() {
        super.onStart()
        // Re-enables callback handling when the fragment becomes visible again.
        isViewVisible = true
    }

    override fun onStop() {
        super.onStop()
        isViewVisible = false
    }


    /**
     * Only a MainActivity host can switch content; a null or any other context does nothing.
     */
    fun switchFragment(context: Context?, newContent: Fragment, backPressedTag: String, addToBackStack: Boolean) {
        if (context == null) {
            return
        } else if (context is MainActivity) {
            val mainActivity = context
            mainActivity.switchContent(newContent, backPressedTag, addToBackStack)
        }
    }


}
