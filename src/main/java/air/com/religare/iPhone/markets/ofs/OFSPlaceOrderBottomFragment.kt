/*
 * Shows a bottom sheet for placing, modifying or cancelling an order in an offer for sale, with a
 * form panel, a confirmation panel and a status panel inside one layout that are switched by
 * visibility. The order data and order type arrive as fragment arguments, and the session values
 * come from default shared preferences, in onCreate. The flow runs from form input through
 * isValidInput to the confirmation panel, then to placeOFSOrder, which calls one of three view
 * model methods. setObserver watches the view model's result and moves the sheet on to the status
 * panel on success.
 */
package air.com.religare.iPhone.markets.ofs

import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.placeOrder.PlaceOrderModel
import air.com.religare.iPhone.cloudganga.placeOrder.ScripInfo
import air.com.religare.iPhone.databinding.BottomSheetOfsPlaceOrderBinding
import air.com.religare.iPhone.databinding.LayoutOfsOrderConfirmationBinding
import air.com.religare.iPhone.databinding.LayoutOfsOrderStatusBinding
import air.com.religare.iPhone.markets.base.BaseBottomSheetFragment
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.markets.mvvm.model.ActiveOFSModel
import air.com.religare.iPhone.markets.mvvm.network.APIResult
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.DecimalDigitsInputFilter

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager

import com.bumptech.glide.Glide

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * The view model this sheet uses is the one returned by getViewModel, and setObserver reads it
 * through the ofsViewModel field.
 */
class OFSPlaceOrderBottomFragment : BaseBottomSheetFragment<OFSViewModel>() {


    private val TAG = OFSPlaceOrderBottomFragment::class.java.simpleName

    /**
     * Both session values are read once in onCreate and passed unchanged to every view model call
     * in placeOFSOrder.
     */
    var clientId = ""
    var sessionID = ""
    /**
     * Starts as a new order; onCreate replaces it when the arguments carry an "orderType" entry.
     */
    var orderType: Int = OFSFragment.ORDER_TYPE_NEW
    /**
     * When this stays null, onViewCreated skips prefilling the form and placeOFSOrder sends
     * nothing.
     */
    var ofsDataModel: ActiveOFSModel.Result? = null
    /**
     * Assigned only in getViewModel, so getViewModel must have run before setObserver and
     * placeOFSOrder touch this field.
     */
    lateinit var ofsViewModel: OFSViewModel
    internal lateinit var sharedPreferences: SharedPreferences
    lateinit var binding: BottomSheetOfsPlaceOrderBinding
    lateinit var layoutOfsOrderConfirm: LayoutOfsOrderConfirmationBinding
    lateinit var layoutOfsOrderStatus: LayoutOfsOrderStatusBinding
    /**
     * setOrderStatusValues fills both texts from the order type; the before text shows while the
     * request runs and the after text shows two seconds after a success.
     */
    var beforeOrderText = ""
    var afterOrderText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogEditTheme)
        val preferenceManager = PreferenceManager.getDefaultSharedPreferences(
            requireActivity()
        )
        sharedPreferences = preferenceManager
        clientId = sharedPreferences.getString("uname", "")!!
        sessionID = sharedPreferences.getString("access_token", "")!!


        // The keys "ofsDataModel" and "orderType" must match the ones written by newInstance.
        arguments?.let {
            ofsDataModel = it.getParcelable("ofsDataModel")
            orderType = it.getInt("orderType")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_ofs_place_order, container, false)

    }

    override fun getViewModel(): OFSViewModel {
        // Scoping the view model to this fragment gives the sheet its own instance and its own
        // placeOfsOrderLD.
        ofsViewModel = ViewModelProvider(this)[OFSViewModel::class.java]
        return ofsViewModel
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Binds to the view already inflated in onCreateView instead of inflating a second time.
        binding = BottomSheetOfsPlaceOrderBinding.bind(view)

        layoutOfsOrderConfirm = binding.layoutOfsOrderConfirm
        layoutOfsOrderStatus = binding.layoutOfsOrderStatus

        // An empty category is filled in place on the model before binding. For example, series
        // "is" becomes "Non Retail" and series "EQ" becomes "Retail".
        ofsDataModel?.let {
            if (it.category.isEmpty()) {
                if (it.series.equals("IS", ignoreCase = true)) {
                    it.category = "Non Retail"
                } else {
                    it.category = "Retail"
                }
            }
            binding.ofsData = ofsDataModel
            // A cancel skips the form entirely and opens straight on the confirmation panel,
            // filled from the existing order.
            if (orderType == OFSFragment.ORDER_TYPE_CANCEL) {
                binding.layoutPlaceOrder.visibility = View.GONE
                layoutOfsOrderConfirm.root.visibility = View.VISIBLE
                layoutOfsOrderConfirm.tvOrderConfirmation.text = "Cancel Order"
                binding.layoutOfsOrderConfirm.tvEnteredQty.text = it.qty.toString()
                // A zero order price means the order was placed at cut-off
                if (it.op == 0.0) {
                    binding.layoutOfsOrderConfirm.tvTotalAmt.text = "Cut off"
                    binding.layoutOfsOrderConfirm.tvEnteredPrice.text = "Cut off"
                } else {
                    // Total is the order price times quantity, so op 101.5 with qty 10 shows "₹
                    // 1015.00".
                    binding.layoutOfsOrderConfirm.tvTotalAmt.text =
                        String.format("\u20B9 %.2f", it.op * it.qty)
                    binding.layoutOfsOrderConfirm.tvEnteredPrice.text =
                        String.format("\u20B9 %.2f", it.op)
                }
                // The form's quantity field is hidden here, so its keyboard and focus are dropped.
                CgUtils.hiddenKeyboard(requireActivity(), binding.etQty)
                binding.etQty.clearFocus()

            } else if (orderType == OFSFragment.ORDER_TYPE_MODIFY) {
                binding.tvModify.visibility = View.VISIBLE

                // A modify prefills the existing order, and a zero price ticks the cut-off box
                // instead of filling the price.
                binding.etQty.setText(it.qty.toString())
                if (it.op == 0.0) {
                    binding.checkBox.isChecked = true
                } else {
                    binding.etPrice.setText(String.format("%.2f", it.op))
                    binding.checkBox.isChecked = false
                }
                binding.etQty.requestFocus()
            } else {
                // A new order starts at the floor price scaled down by 100, so a floorPrice of
                // 25000 prefills "250.00".
                binding.etPrice.setText(String.format("%.2f", it.floorPrice / 100))
                binding.tvModify.visibility = View.GONE
                binding.etQty.requestFocus()
            }
        }

        // The filters cap the price at two decimal places and ten characters.
        val decimalDigitsInputFilter = DecimalDigitsInputFilter(2)
        binding.etPrice.filters = arrayOf<InputFilter>(
            decimalDigitsInputFilter,
            InputFilter.LengthFilter(10)
        )

        // The observer is attached before any button can send a request, so no result goes unseen.
        setObserver()
        // Runs before any click, so beforeOrderText and afterOrderText are set by the time
        // placeOFSOrder reads them.
        setOrderStatusValues(orderType)


        // This match is case-sensitive, unlike the category check above. Only series exactly "IS"
        // hides the cut-off option.
        val seriesName = ofsDataModel?.series?.equals("IS")
        if (seriesName!!) {
            binding.checkBox.visibility = View.GONE
        } else {
            binding.checkBox.visibility = View.VISIBLE

        }
        binding.btCancel.setOnClickListener {
            CgUtils.hiddenKeyboard(requireContext(), binding.etQty)
            CgUtils.hiddenKeyboard(requireContext(), binding.etPrice)
            dismissAllowingStateLoss()
        }
        // Failed validation shows a toast and leaves the form in place. A parse failure inside the
        // try is caught and printed, which also leaves the form showing.
        binding.btProceed.setOnClickListener {
            try {
                if (isValidInput()) {
                    CgUtils.hiddenKeyboard(requireContext(), binding.etQty)
                    CgUtils.hiddenKeyboard(requireContext(), binding.etPrice)

                    // The price is read before the confirm panel shows, so one that is not a
                    // number leaves the form in place.
                    val price = if (binding.checkBox.isChecked) 0.0 else binding.etPrice.text.toString().toDouble()
                    binding.layoutPlaceOrder.visibility = View.GONE
                    layoutOfsOrderConfirm.root.visibility = View.VISIBLE
                    layoutOfsOrderConfirm.tvEnteredQty.text = binding.etQty.text

                    if (binding.checkBox.isChecked) {
                        layoutOfsOrderConfirm.tvTotalAmt.text = "Cut off"
                        layoutOfsOrderConfirm.tvEnteredPrice.text = "Cut off"
                    } else {
                        layoutOfsOrderConfirm.tvEnteredPrice.text =
                            String.format("\u20B9 %.2f", price)
                        // Total is the entered price times the entered quantity. For example,
                        // 250.05 with quantity 4 shows "₹ 1000.20".
                        layoutOfsOrderConfirm.tvTotalAmt.text = String.format(
                            "\u20B9 %.2f",
                            price * binding.etQty.text.toString()
                                .toDouble()
                        )

                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }

        // For a cancel there is no form to return to, so the sheet closes. Other order types go
        // back to the form with the values still entered.
        layoutOfsOrderConfirm.btCancel.setOnClickListener {
            if (orderType == OFSFragment.ORDER_TYPE_CANCEL) {
                dismissAllowingStateLoss()
                CgUtils.hiddenKeyboard(requireActivity(), binding.etPrice)
            } else {
                binding.layoutPlaceOrder.visibility = View.VISIBLE
                layoutOfsOrderConfirm.root.visibility = View.GONE
            }
        }

        // Confirming is the only path that sends a request.
        layoutOfsOrderConfirm.btConfirm.setOnClickListener {
            placeOFSOrder()
        }

        // Closes the sheet and posts a page-switch event with index 1 on the default EventBus for
        // whoever listens for it.
        layoutOfsOrderStatus.btOfsOrderBook.setOnClickListener {
            dismiss()
            EventBus.getDefault().post(MessageTokenEvent.SwitchViewPagerEvent(1))
        }


        // Cut-off locks and greys the price field; unticking restores focus in touch mode, which
        // the locked state had cleared.
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.etPrice.isFocusable = false
                binding.etPrice.isEnabled = false
                binding.etPrice.alpha = CgUtils.isDisableView
                binding.llROI.setBackgroundResource(R.drawable.rounded_button_gray)
            } else {
                binding.etPrice.isFocusable = true
                binding.etPrice.isEnabled = true
                binding.etPrice.isFocusableInTouchMode = true
                binding.etPrice.alpha = CgUtils.isEnableView
                binding.llROI.setBackgroundResource(R.drawable.round_rect_green)
            }
            // The padding is set again after the background swap, because setting a background can
            // replace a view's padding with the drawable's. At density 2.75, for example, this is
            // 22 px on each side.
            val dpToPx = (8 * requireContext().resources.displayMetrics.density).toInt()
            binding.llROI.setPadding(dpToPx, dpToPx, dpToPx, dpToPx)
        }
        // A box ticked before the listener was set gets the cut-off styling here.
        if (binding.checkBox.isChecked) {
            // The change listener only fires on a change, so toggling off and on forces it to
            // apply the locked styling.
            binding.checkBox.isChecked = false
            binding.checkBox.isChecked = true
        }

    }

    /**
     * Returns false at the first failed check after showing a toast for it, and true otherwise.
     */
    private fun isValidInput(): Boolean {
        val price = binding.etPrice.text
        val qty = binding.etQty.text

        // Quantity is always required; only its presence is checked here, not its value.
        if (qty == null || qty.isEmpty()) {
            CgUtils.showToast(activity, getString(R.string.convert_plz_enter_quantity))
            return false
        }
        // With cut-off ticked, price needs no checks at all. Range and tick checks run only for
        // new orders, so a modify needs just a non-empty price.
        if (!binding.checkBox.isChecked) {
            if (price == null || price.isEmpty()) {
                CgUtils.showToast(activity, getString(R.string.str_price_not_zero))
                return false
            } else if (orderType == OFSFragment.ORDER_TYPE_NEW) {

                // Price limits from the model are in paise
                ofsDataModel?.let {
                    // With floorPrice 25000, highPriceRange 30000 and priceTick 5, a new order's
                    // price must lie between 250 and 300 in steps of 0.05.
                    if (!binding.checkBox.isChecked && (price.isNotEmpty()) && (price.toString()
                            .toDouble() < (it.floorPrice / 100))
                    ) {
                        CgUtils.showToast(activity, getString(R.string.error_ofs_floor_price))
                        return false
                    } else if (!binding.checkBox.isChecked && price.isNotEmpty() && price.toString()
                            .toDouble() > (it.highPriceRange / 100.0)
                    ) {
                        CgUtils.showToast(
                            activity, getString(
                                R.string.error_ofs_high_price,
                                (it.highPriceRange / 100.0).toString()
                            )
                        )
                        return false
                    } else if (!CgUtils.isPriceMultipleOfTickPrice(
                            price.toString(),
                            (it.priceTick / 100.0).toString()
                        )
                    ) {
                        CgUtils.showToast(activity, "Entered price should be multiple of 0.05")
                        return false
                    }
                }

            }
        }
        return true
    }

    /**
     * Builds the request from the form and the model and hands it to the view model. The result
     * arrives through the LiveData watched in setObserver.
     */
    private fun placeOFSOrder() {
        layoutOfsOrderStatus.tvOrderMsg.text = beforeOrderText
        val placeOrderModel = PlaceOrderModel()
        val scripInfo = ScripInfo()
        ofsDataModel?.let {
            // A cancel sends neither price nor quantity and takes the exchange from the existing
            // order. It posts the page-switch event as soon as the request is built, without
            // waiting for the result.
            if (orderType == OFSFragment.ORDER_TYPE_CANCEL) {
                scripInfo.exchange = it.ex
                EventBus.getDefault()
                    .post(MessageTokenEvent.SwitchViewPagerEvent(1))

            } else {
                // A cut-off order is sent with price 0, matching the zero price that onViewCreated
                // reads back as cut-off.
                if (binding.checkBox.isChecked) {
                    placeOrderModel.price = 0.0f
                } else {
                    placeOrderModel.price = binding.etPrice.text.toString().toFloat()
                }
                // Quantity is parsed as a whole number here, while the confirmation total parsed
                // it as a double.
                placeOrderModel.quantity = binding.etQty.text.toString().toInt()
                // Every new or modified order goes to the fixed exchange "NSE_OTS", whatever
                // exchange the model holds.
                scripInfo.exchange = "NSE_OTS"

            }
            // Token, series and symbol come from the model for all three order types.
            scripInfo.scrip_token = it.token
            scripInfo.series = it.series
            scripInfo.symbol = it.symbol
            placeOrderModel.scrip_info = scripInfo

            // These order fields are fixed for every request this sheet sends.
            placeOrderModel.transaction_type = "BUY"
            placeOrderModel.product_type = "INTRADAY"
            placeOrderModel.order_type = "RL"
            placeOrderModel.validity = "DAY"
            placeOrderModel.validity_days = 0

            // Cancel and modify identify the existing order by the model's con value. A new order
            // sends only the built model.
            if (orderType == OFSFragment.ORDER_TYPE_CANCEL) {
                ofsViewModel.placeCancelOFSOrder(
                    clientId,
                    sessionID,
                    it.con,
                    it.ex,
                    placeOrderModel.validity,
                    placeOrderModel.validity_days
                )

            } else if (orderType == OFSFragment.ORDER_TYPE_MODIFY) {
                ofsViewModel.placeModifyOFSOrder(clientId, sessionID, placeOrderModel, it.con)

            } else {
                ofsViewModel.placeOFSOrder(clientId, sessionID, placeOrderModel)
            }
        }


    }

    private fun setObserver() {
        // The observer is tied to the view's lifecycle, so results stop arriving once the view is
        // destroyed.
        ofsViewModel.placeOfsOrderLD.observe(viewLifecycleOwner) {
            when (it) {
                is APIResult.Loading -> {

                }

                is APIResult.Success -> {
                    val response = it.data
                    // The response is turned back into text and parsed as JSON. getJSONObject
                    // throws if "mcg_data" is missing or not an object.
                    val jsonObject = JSONObject(response.toString())
                    val mcg_data = jsonObject.getJSONObject("mcg_data")
                    CgUtils.showLog(TAG, "Success :  $response")
                    // Only status "success" moves the sheet on. "error" shows the server's
                    // message, and any other status, or none at all, is reported as still in
                    // process.
                    if (mcg_data.has("status")) {
                        if (mcg_data.getString("status") == "success") {
                            CgUtils.showSnackBarNormal(
                                requireActivity(),
                                "Order Place Successfully"
                            )
                            // The status panel replaces the confirmation panel and keeps showing
                            // beforeOrderText while the animation plays.
                            layoutOfsOrderStatus.root.visibility = View.VISIBLE
                            layoutOfsOrderConfirm.root.visibility = View.GONE

                            layoutOfsOrderStatus.tvOrderMsg.text = beforeOrderText
                            Glide.with(this)
                                .asGif()
                                .load(R.raw.gif_buy)
                                .into(layoutOfsOrderStatus.ivConfirmIcon)
                            // Swap the animation for the final status icon after a short delay
                            Handler(Looper.getMainLooper()).postDelayed({
                                // After 2000 ms the message changes to afterOrderText, with a red
                                // check mark for a cancel and the success icon otherwise.
                                layoutOfsOrderStatus?.let {
                                    layoutOfsOrderStatus.tvOrderMsg.text = afterOrderText
                                    if (orderType == OFSFragment.ORDER_TYPE_CANCEL) {
                                        it.ivConfirmIcon.setImageResource(R.drawable.red_chk_mark)
                                    } else {
                                        it.ivConfirmIcon.setImageResource(R.drawable.order_success_icon)
                                    }
                                }
                            }, 2000)
                        } else if (mcg_data.getString("status") == "error") {
                            CgUtils.showSnackBar(requireActivity(), mcg_data.getString("message"))
                        } else {
                            CgUtils.showToast(
                                requireActivity(),
                                getString(R.string.str__order_in_process)
                            )
                        }
                    } else {
                        CgUtils.showToast(
                            requireActivity(),
                            getString(R.string.str__order_in_process)
                        )
                    }
                }

                is APIResult.Error -> {
                    // Any failed result shows the same short "Error" toast, and the confirmation
                    // panel stays up, so the user can confirm again.
                    Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    companion object {
        /**
         * The only place the argument keys are written; onCreate reads them back under the same
         * names.
         */
        fun newInstance(
            placeOrderModel: ActiveOFSModel.Result,
            orderType: Int,
        ): OFSPlaceOrderBottomFragment {
            val args = Bundle()
            args.putParcelable("ofsDataModel", placeOrderModel)
            args.putInt("orderType", orderType)
            val fragment = OFSPlaceOrderBottomFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * The new-order texts are the defaults, and modify or cancel overwrite both of them. Any other
     * type value keeps the new-order texts.
     */
    private fun setOrderStatusValues(type: Int) {
        beforeOrderText = getString(R.string.str_order_sent)
        afterOrderText = getString(R.string.str_order_placed)
        if (type == OFSFragment.ORDER_TYPE_MODIFY) {
            beforeOrderText = getString(R.string.str_order_modification)
            afterOrderText = getString(R.string.str_modify_placed)
        } else if (type == OFSFragment.ORDER_TYPE_CANCEL) {
            beforeOrderText = getString(R.string.str_order_cancellation)
            afterOrderText = getString(R.string.str_order_cancel)
        }
    }

}
