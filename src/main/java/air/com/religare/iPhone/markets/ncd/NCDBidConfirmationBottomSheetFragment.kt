/*
 * Shows a bottom sheet that confirms an NCD bid, places the order and reports the outcome in the
 * same sheet. newInstance packs the order model and total amount into arguments, and onCreate
 * reads them back. onViewCreated binds the model and the bid list, wires the buttons and starts
 * observing the view model's place-order result. Submit calls placeNCDOrder, and the observer
 * moves the sheet between loading, success or failure, and error states. The binding lives only
 * between onCreateView and onDestroyView, and every !! on it assumes the view still exists.
 */
package air.com.religare.iPhone.markets.ncd

import air.com.religare.iPhone.EventTracking
import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.BottomSheetNcdBidConfirmationBinding
import air.com.religare.iPhone.markets.base.BaseBottomSheetFragment
import air.com.religare.iPhone.markets.mvvm.model.NCDPlaceOrderModel
import air.com.religare.iPhone.markets.mvvm.model.NCDPlaceOrderResponseModel
import air.com.religare.iPhone.markets.mvvm.network.APIResult
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

class NCDBidConfirmationBottomSheetFragment :
    BaseBottomSheetFragment<NCDViewModel>() {

    private val TAG = NCDBidConfirmationBottomSheetFragment::class.java.simpleName

    /**
     * Assigned only inside getViewModel, so getViewModel must have run before onViewCreated or any
     * click reaches this property.
     */
    lateinit var ncdViewModel: NCDViewModel


    /**
     * Filled from arguments in onCreate; when it is null no summary is bound and submit does
     * nothing.
     */
    var orderModel: NCDPlaceOrderModel? = null
    var totalBidAmt: String? = null
    var bidConfirmationBinding: BottomSheetNcdBidConfirmationBinding? = null


    override fun getViewModel(): NCDViewModel {
        ncdViewModel = ViewModelProvider(this)[NCDViewModel::class.java]
        return ncdViewModel
    }


    /**
     * Assumes the host activity is MainActivity; any other host makes the cast throw.
     */
    private fun redirectToOrderbook() {
        val fragmentClass = NCDOrderBookFragment()
        (activity as MainActivity).switchContent(fragmentClass, TAG, false)
    }

    private fun setObserver() {
        // Observing with viewLifecycleOwner ties the subscription to the view, so updates stop
        // once onDestroyView has nulled the binding.
        ncdViewModel.placeOrderBookLD.observe(viewLifecycleOwner) { result ->
            when (result) {
                is APIResult.Success -> {
                    (result.data as NCDPlaceOrderResponseModel).let {
                        CgUtils.showLog(TAG, "Success :  ${it.status}")
                        bidConfirmationBinding!!.genericProgressBar.visibility = View.GONE
                        // Any Success result replaces the confirm layout with the result layout;
                        // the status text decides whether it reads as success or failure.
                        bidConfirmationBinding!!.layoutSuccess.root.visibility = View.VISIBLE
                        bidConfirmationBinding!!.layoutConfirm.visibility = View.GONE
                        // The match ignores case, so "SUCCESS" or "Success" both count; any other
                        // status, including empty, takes the failure branch.
                        if (it.status.isNotEmpty() && it.status.equals("success", true)) {
                            CgUtils.showLog(TAG, "Success")
                            CgUtils.showSnackBar(requireActivity(),it.status)
                        } else {
                            // On failure the check-status button is hidden, so only the close icon
                            // stays in the result layout.
                            bidConfirmationBinding!!.layoutSuccess.btCheckStatus.visibility =
                                View.GONE
                            // Fall back to the error text when no reason is given
                            val desc =
                                if (it.reason.isNullOrEmpty() && it.error != null) it.error else it.reason
                            bidConfirmationBinding!!.layoutSuccess.tvStatus.text = desc
                            bidConfirmationBinding!!.layoutSuccess.ivIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireActivity(),
                                    R.drawable.red_cross_mark
                                )
                            )
                        }
                    }
                }
                is APIResult.Error -> {
                    // The confirm layout is not touched here and stays visible, so re-enabling
                    // submit lets the user retry from the same sheet.
                    Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                    bidConfirmationBinding!!.layoutSuccess.root.visibility = View.GONE
                    bidConfirmationBinding!!.genericProgressBar.visibility = View.GONE
                    bidConfirmationBinding!!.btSubmit.isClickable = true
                }
                is APIResult.Loading -> {
                    bidConfirmationBinding!!.genericProgressBar.visibility = View.VISIBLE
                    // Submit stays unclickable until an error comes back, so repeat taps cannot
                    // send the same order twice while it is in flight.
                    bidConfirmationBinding!!.btSubmit.isClickable = false
                }
            }
        }
    }


    /**
     * A null list leaves the RecyclerView without an adapter or divider.
     */
    private fun setUpSeriesAdapter(data: List<NCDPlaceOrderModel.Request.Bid>?) {
        data?.let {
            val adapter = NCDOrderConfirmSeriesAdapter(it)
            bidConfirmationBinding!!.rvSeries.adapter = adapter
            bidConfirmationBinding!!.rvSeries.addItemDecoration(
                SimpleDividerItemDecoration(context)
            )

        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the bottom-sheet theme applies to it.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        arguments?.let {
            // The keys must match those written in newInstance.
            orderModel = it.getParcelable("orderModel")
            totalBidAmt = it.getString("totalBidAmt")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bidConfirmationBinding =
            BottomSheetNcdBidConfirmationBinding.inflate(
                inflater,
                container,
                false
            )
        // This returned root is the view that onViewCreated binds again.
        return bidConfirmationBinding!!.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference after the view is gone keeps the destroyed view hierarchy from
        // being held by the fragment.
        bidConfirmationBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bidConfirmationBinding = DataBindingUtil.bind(view)
        orderModel?.let { orderModel ->
            bidConfirmationBinding?.ncdPlaceData = orderModel
            // A present orderModel must carry a non-null request, or this line throws.
            val demo = orderModel.request!!
            setUpSeriesAdapter(demo.bids)
            bidConfirmationBinding?.tvTotalAmt?.text = (getString(R.string.rs) + totalBidAmt)
        }
        // Each tap sends the order again; only the Loading state makes the button unclickable.
        bidConfirmationBinding!!.btSubmit.setOnClickListener {
            orderModel?.let {
                ncdViewModel.placeNCDOrder(it)
                // A missing userId is tracked as an empty string, so the event is still recorded.
                EventTracking.placeNCDEvent(it.userId ?: "", "SUBMIT")
            }
        }
        bidConfirmationBinding!!.ivClose.setOnClickListener {
            dismiss()
        }
        // The sheet is dismissed first, then the host activity switches to the order book.
        bidConfirmationBinding!!.layoutSuccess.btCheckStatus.setOnClickListener {
            dismiss()
            redirectToOrderbook()
        }

        bidConfirmationBinding!!.layoutSuccess.ivClose.setOnClickListener {
            dismiss()
        }
        setObserver()
    }

    companion object {
        /**
         * Build the sheet here so the order model and amount arrive in arguments and survive
         * fragment recreation.
         */
        fun newInstance(totalBidAmt:String , placeOrderModel: NCDPlaceOrderModel) =
            NCDBidConfirmationBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("orderModel",placeOrderModel)
                    putString("totalBidAmt",totalBidAmt)
                }
            }
    }
}
