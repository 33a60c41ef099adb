/*
 * Shows the signed-in client's NCD order book as a list and lets the user cancel the bids of an
 * order. onCreate reads the client id and name from default shared preferences. onResume and
 * swipe-to-refresh ask NCDViewModel for the order book, and the ncdOrderBookLD observer switches
 * between progress, list and empty-state views. A cancel tap from the adapter opens a confirmation
 * dialog, then cancelBid sends a cancel request through placeNCDOrder. The placeOrderBookLD
 * observer shows a status dialog and, on success, fetches the order book again. ncdViewModel is
 * lateinit and is assigned only in getViewModel, so that must run before onViewCreated or onResume
 * use it.
 */
package air.com.religare.iPhone.markets.ncd

import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentNcdOrderBookBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.mvvm.model.NCDOrderBookModel
import air.com.religare.iPhone.markets.mvvm.model.NCDPlaceOrderModel
import air.com.religare.iPhone.markets.mvvm.model.NCDPlaceOrderResponseModel
import air.com.religare.iPhone.markets.mvvm.network.APIResult
import air.com.religare.iPhone.utils.CgConstants
import air.com.religare.iPhone.utils.CgUtils

import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager

class NCDOrderBookFragment : BaseFragment<NCDViewModel>(), NCDOrderBookAdapter.NCDCallbackListener {

    private val TAG = NCDOrderBookFragment::class.java.simpleName

    lateinit var ncdViewModel: NCDViewModel
    /**
     * Set in onCreateView and cleared in onDestroyView. The observers dereference it with !!,
     * which relies on LiveData no longer calling them once the view lifecycle owner is destroyed.
     */
    var binding: FragmentNcdOrderBookBinding? = null
    /**
     * This empty list is only the adapter's starting data. Fetched orders reach the adapter
     * through updateList, and this field is never reassigned.
     */
    var ncdActiveList: List<NCDOrderBookModel.OrderBook> = ArrayList()
    /**
     * Read from the "uname" preference. It is both the key for fetching the order book and the
     * userId on cancel requests, and it stays "" when the preference is absent.
     */
    var clientId = ""
    var clientName = ""
    var isGuestLogin = false
    /**
     * Holds the most recent status dialog so onDestroyView can dismiss it. Each showStatusDialog
     * call replaces it.
     */
    var orderCancelDialog: Dialog? = null

    internal lateinit var sharedPreferences: SharedPreferences

    lateinit var ncdActiveAdapter: NCDOrderBookAdapter
    override fun getViewModel(): NCDViewModel {
            // Scoped to this fragment, so the same instance survives configuration changes while
            // the fragment stays in place.
            ncdViewModel = ViewModelProvider(this).get(NCDViewModel::class.java)
            return ncdViewModel
        }

    /**
     * Builds one cancel request for every bid in the order. Each bid keeps its price, quantity,
     * series and cut-off flag, but its action becomes "cancel". The order-level fields are copied
     * onto the request, and clientName comes from preferences rather than from the order.
     */
    private fun cancelBid(orderDetail: NCDOrderBookModel.OrderBook.OrderDetail) {
        val modelReq = NCDPlaceOrderModel()

        var request: NCDPlaceOrderModel.Request

        orderDetail?.let {
            modelReq.appStartRange = ""
            modelReq.appEndRange = ""
            modelReq.userId = clientId

            val bids: MutableList<NCDPlaceOrderModel.Request.Bid> = mutableListOf()

            // Because i grows by one each pass, every bid is appended at the end, so the request
            // keeps the order of orderDetail.bids. An order with no bids yields an empty bid list.
            var i = 0
            for (bid in orderDetail.bids) {
                val bidReq = NCDPlaceOrderModel.Request.Bid(
                        "cancel"
                        , bid.amount?.toInt()?.toDouble()
                        , bid.atCutOff
                        , bid?.bidReferenceNumber?: 0
                        , ""
                        , bid?.price
                        , bid?.quantity
                        , bid?.series)

                bids.add(i++,bidReq)
            }

            request = NCDPlaceOrderModel.Request(bids = bids)
            request?.companyName = orderDetail?.companyName
            request?.symbol = orderDetail?.symbol
            request?.category = orderDetail?.category
            request?.applicationNumber = orderDetail?.applicationNumber
            request?.clientName = clientName
            request?.clientBenId = orderDetail?.clientBenId
            request?.pan = orderDetail?.pan
            request?.referenceNumber = orderDetail?.referenceNumber
            request?.upi = orderDetail?.upi
            request?.dpId = orderDetail.dpId
            // The depository is derived from the DP id
            if (orderDetail?.dpId.equals(CgConstants.RELIGARE_NSDL_DP_ID, true)) {
                request?.depository = "NSDL"
            } else {
                request?.depository = "CDSL"

            }

            modelReq.request = request

            // The response is not returned here. It arrives through placeOrderBookLD, which is
            // handled in setObserver.
            ncdViewModel.placeNCDOrder(modelReq)
        }
    }

    private fun setObserver() {
        // Both observers are bound to the view lifecycle owner, so they stop when the view is
        // destroyed and are registered anew each time onViewCreated runs.
        ncdViewModel.ncdOrderBookLD.observe(
            getViewLifecycleOwner(),
            object : Observer<APIResult<NCDOrderBookModel?>> {
                override fun onChanged(apiResult: APIResult<NCDOrderBookModel?>) {
                    // here you can update your UI
                    when (apiResult) {
                        is APIResult.Success<*> -> {
                            val response = apiResult.data as NCDOrderBookModel
                            CgUtils.showLog(TAG, "Success :  " + response + ".status")

                            binding!!.genericProgressBar.visibility = View.GONE
                            binding!!.swipeRefresh?.isRefreshing = false
                            // When the list is empty, the adapter is not updated. It keeps its
                            // previous rows, but the list is hidden behind the empty-state text.
                            if (response.orderBook.isNotEmpty()) {
                                ncdActiveAdapter.updateList(response.orderBook)
                                binding!!.rvNcdOb.visibility = View.VISIBLE
                                binding!!.tvNoItem.visibility = View.GONE
                            } else {
                                binding!!.tvNoItem.visibility = View.VISIBLE
                                binding!!.rvNcdOb.visibility = View.GONE
                            }

                        }

                        is APIResult.Error -> {
                            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                            binding!!.genericProgressBar.visibility = View.GONE
                            // Resetting isRefreshing here and in the Success branch ends the swipe
                            // spinner. Loading leaves it unchanged.
                            binding!!.swipeRefresh?.isRefreshing = false

                        }

                        is APIResult.Loading -> {
                            // Hiding both the list and the empty text leaves only the progress bar
                            // visible while the fetch runs.
                            binding!!.genericProgressBar.visibility = View.VISIBLE
                            binding!!.rvNcdOb.visibility = View.GONE
                            binding!!.tvNoItem.visibility = View.GONE
                        }
                    }
                }
            })

        ncdViewModel.placeOrderBookLD.observe(
            getViewLifecycleOwner(),
            object : Observer<APIResult<NCDPlaceOrderResponseModel?>> {
                override fun onChanged(apiResult: APIResult<NCDPlaceOrderResponseModel?>) {
                    // here you can update your UI
                    when (apiResult) {
                        is APIResult.Success<*> -> {
                            val nseResponse = apiResult.data as NCDPlaceOrderResponseModel
                            CgUtils.showLog(TAG, "Success :  " + nseResponse + ".status")

                            // The status must equal "success" ignoring case. Anything else,
                            // including an empty status, takes the failure branch.
                            if (nseResponse.status.length > 0 && nseResponse.status.equals("success", true)) {
                                CgUtils.showLog(TAG, "Success")
                                binding!!.genericProgressBar.visibility = View.GONE
                                binding!!.rvNcdOb.visibility = View.VISIBLE
                                ncdActiveAdapter.notifyDataSetChanged()
                                var sMsg = getString(R.string.str_order_cancel)
                                // Fetching the order book again makes the cancelled order's new
                                // state appear. This goes through ncdOrderBookLD, which cycles
                                // through its Loading and Success views.
                                ncdViewModel.getNCDOrderBook(clientId)
                                showStatusDialog(sMsg, R.drawable.red_chk_mark)
                            } else {
                                // On failure, the reason appears both in a snackbar and inside the
                                // status dialog text.
                                CgUtils.showSnackBar(requireActivity(), nseResponse.reason)
                                var sFailedMsg =
                                    "Order Cancellation failed. \n\n${nseResponse.reason}"
                                binding!!.genericProgressBar.visibility = View.GONE
                                binding!!.rvNcdOb.visibility = View.VISIBLE
                                showStatusDialog(sFailedMsg, R.drawable.red_cross_mark)
                            }
                        }
                        is APIResult.Error -> {
                            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                            binding?.genericProgressBar?.visibility = View.GONE
                            binding?.rvNcdOb?.visibility = View.VISIBLE
                        }
                        is APIResult.Loading -> {
                            binding!!.genericProgressBar.visibility = View.VISIBLE
                            binding!!.rvNcdOb.visibility = View.GONE
                        }
                    }
                }
            })
    }

    private fun setUpAdapter() {
        // The adapter is lateinit and is created here, so it must exist before the order-book
        // observer's Success branch calls updateList.
        ncdActiveAdapter = NCDOrderBookAdapter(requireContext(), ncdActiveList)
        ncdActiveAdapter.setNCDListener(this)
        binding!!.rvNcdOb.adapter = ncdActiveAdapter
    }

    private fun showStatusDialog(sMsg: String, drawable: Int) {
        // A new full-screen dialog without a title is built on every call. Its close icon and its
        // check-status button both only dismiss it.
        orderCancelDialog = Dialog(requireActivity())
        orderCancelDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        orderCancelDialog?.window
            ?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        orderCancelDialog!!.setCancelable(true)
        orderCancelDialog!!.setContentView(R.layout.dialog_ncd_cancel_order)

        var tvStatus = orderCancelDialog!!.findViewById<TextView>(R.id.tvStatus)
        orderCancelDialog?.let {
            tvStatus.text = sMsg
            val ivIcon = orderCancelDialog!!.findViewById<ImageView>(R.id.icIcon)
            ivIcon.setImageDrawable(ContextCompat.getDrawable(requireActivity(), drawable))

            val ivClose = orderCancelDialog!!.findViewById<ImageView>(R.id.ivClose)
            ivClose.setOnClickListener { orderCancelDialog?.dismiss() }
            val btCheckStatus = orderCancelDialog!!.findViewById<Button>(R.id.btCheckStatus)
            btCheckStatus.setOnClickListener { orderCancelDialog?.dismiss() }

            btCheckStatus.setOnClickListener {
                orderCancelDialog?.dismiss()
            }
            orderCancelDialog?.show()
        }

    }

    /**
     * Asks for confirmation before cancelling. Only "Yes" calls cancelBid. If the fragment has no
     * activity, no dialog is built and nothing happens. Any exception is printed and swallowed.
     */
    override fun onCancelNCD(order: NCDOrderBookModel.OrderBook.OrderDetail) {
        try {
            var alertDialog = activity?.let {
                val builder = AlertDialog.Builder(it)

                builder.setPositiveButton("Yes") { dialog, _ ->
                    cancelBid(order)
                    dialog.dismiss()
                }

                builder.setNegativeButton("No") { dialog, _ -> dialog?.cancel() }

                builder.create()
            }

            alertDialog?.setMessage("Are you sure to Cancel Bid?")
            alertDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        clientId = sharedPreferences.getString("uname", "")!!
        // The user counts as a guest whenever the GUEST_USER preference holds any non-empty text.
        isGuestLogin = !TextUtils.isEmpty(sharedPreferences.getString("GUEST_USER", ""))
        // The default "" keeps the !! from failing when the key is missing.
        clientName = sharedPreferences.getString("uesrFullName", "")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNcdOrderBookBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here keeps an open status dialog from outliving the view it was shown over.
        orderCancelDialog?.dismiss()
        binding = null
    }


    override fun onResume() {
        super.onResume()
        // The order book is re-requested on every resume, so returning to this screen always
        // reloads it.
        ncdViewModel.getNCDOrderBook(clientId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is set up before the observers because the order-book observer's Success
        // branch uses ncdActiveAdapter.
        setUpAdapter()
        setObserver()

        // A pull to refresh sends the same request as onResume. The observer then stops the
        // refresh spinner on Success or Error.
        binding!!.swipeRefresh.setOnRefreshListener { ncdViewModel.getNCDOrderBook(clientId) }
    }
}
