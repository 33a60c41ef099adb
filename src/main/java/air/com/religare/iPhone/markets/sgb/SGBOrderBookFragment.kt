/*
 * Lists the user's SGB orders and lets the user cancel one through a dialog. onCreateView inflates
 * the layout. onViewCreated then loads preferences, attaches the adapter, registers two LiveData
 * observers and requests the order book with the stored user name. The order-book observer
 * switches between the list and the empty view. The adapter's cancel callback builds a dialog
 * whose confirm button calls cancelSGBOrder. The cancel observer writes its result into that
 * dialog and, on success, reloads the order book. That observer reads cancelBinding, which only
 * the dialog code assigns.
 */
package air.com.religare.iPhone.markets.sgb

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.DialogCancelSgbOrderBinding
import air.com.religare.iPhone.databinding.FragmentSgbOrderbookBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.data.apiData.SGBCommonResponseModel
import air.com.religare.iPhone.markets.data.apiData.SGBOrderBookModel
import air.com.religare.iPhone.markets.equity.EquityFragment
import air.com.religare.iPhone.markets.equity.viewmodel.Status
import air.com.religare.iPhone.markets.sgb.viewmodel.SGBViewModel
import air.com.religare.iPhone.utils.CgUtils

import android.app.AlertDialog
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

class SGBOrderBookFragment : BaseFragment<SGBViewModel>(), SGBOrderBookAdapter.CancelBIDCallback {

    var TAG = EquityFragment::class.java.simpleName
    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! access assumes the
     * fragment's view currently exists.
     */
    var binding: FragmentSgbOrderbookBinding? = null

    lateinit var sgbViewModel: SGBViewModel
    /**
     * The adapter is built around this initially empty list; a successful response replaces the
     * reference and passes the new list through updateList.
     */
    var sgbOrderList: MutableList<SGBOrderBookModel.OrderBook> = ArrayList<SGBOrderBookModel.OrderBook>()
    lateinit var sgbOrderBookAdapter: SGBOrderBookAdapter
    var sgbOrderBookModel: SGBOrderBookModel? = null
    /**
     * Assigned only in onCancelSGBID and read by the cancel observer, so a cancel emission
     * arriving before any dialog is built would find it uninitialised.
     */
    lateinit var cancelBinding: DialogCancelSgbOrderBinding
    internal lateinit var sharedPreferences: SharedPreferences
    var cancelBIDAlert: AlertDialog? = null

    override fun getViewModel(): SGBViewModel {
        // This is the only place the lateinit sgbViewModel is assigned; getSGBOrders,
        // setUpObserver and the cancel button all depend on it.
        sgbViewModel = ViewModelProvider(this).get(SGBViewModel::class.java)
        return sgbViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Preferences must be loaded before getSGBOrders reads the "uname" key.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
        setUpAdapter()
        // Observers are registered before the first request, so the response and its progress-bar
        // handling have a consumer.
        setUpObserver()

        getSGBOrders()
    }

    private fun getSGBOrders() {
        // The spinner stays visible until the order-book observer hides it on its next emission.
        binding!!.genericProgressBar.setVisibility(View.VISIBLE)
        binding!!.rvSgbOb.setVisibility(View.GONE)
        val userName = sharedPreferences.getString("uname", "DEFAULT")!!
        sgbViewModel.getSGBOrderBook(userName)

    }

    override fun onResume() {
        super.onResume()
        if (activity != null) {
            CgUtils.isDrawerOpen = false
            // The toolbar is reset through MainActivity's static views each time this screen
            // resumes.
            MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button)
            MainActivity.imgHamburger.setVisibility(View.INVISIBLE)
            MainActivity.mainTitleTextView.text = activity?.resources?.getText(R.string.str_sgb_ob)
            (activity as MainActivity?)!!.imgSearch.visibility = View.VISIBLE
            (activity as MainActivity?)!!.setBellIconVisibility(View.VISIBLE)
        }
    }

    private fun setUpAdapter() {
        sgbOrderBookAdapter = SGBOrderBookAdapter(sgbOrderList)
        sgbOrderBookAdapter.setCancelListener(this)
        binding!!.rvSgbOb.setAdapter(sgbOrderBookAdapter)

    }

    private fun setUpObserver() {
        // Every emission hides the spinner. The list shows only when the response is SUCCESS, its
        // status flag is true and orderBook is non-empty. For example, SUCCESS with status false,
        // or any non-SUCCESS resource, shows the empty view instead.
        sgbViewModel.sgbOBLD.observe(getViewLifecycleOwner(), Observer { resource ->
            binding!!.genericProgressBar.setVisibility(View.GONE)
            if (resource != null && resource.status == Status.SUCCESS) {
                if (resource.data != null) {
                    try {
                        sgbOrderBookModel = resource.data
                        if (sgbOrderBookModel != null) {
                            val sgbIPOModel: SGBOrderBookModel? = sgbOrderBookModel
                            if (sgbIPOModel!!.status && !sgbIPOModel!!.orderBook.isEmpty()) {
                                binding!!.rvSgbOb.setVisibility(View.VISIBLE)
                                binding!!.llNoSGB.setVisibility(View.GONE)
                                // The response's list becomes the fragment's list; exceptions
                                // thrown here are printed and leave the views as they were.
                                sgbOrderList = sgbOrderBookModel?.orderBook as MutableList<SGBOrderBookModel.OrderBook>
                                sgbOrderBookAdapter.updateList(sgbOrderList)
                            } else {
                                binding!!.rvSgbOb.setVisibility(View.GONE)
                                binding!!.llNoSGB.setVisibility(View.VISIBLE)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                binding!!.rvSgbOb.setVisibility(View.GONE)
                binding!!.llNoSGB.setVisibility(View.VISIBLE)
            }
        })
        // The message text is set before branching, so any non-null response shows its msg. A
        // SUCCESS resource with null data only hides the progress bar.
        sgbViewModel.sgbCancelLD.observe(getViewLifecycleOwner(), Observer { resource ->
            cancelBinding.progressBar.setVisibility(View.GONE)
            if (resource != null && resource.status == Status.SUCCESS) {
                val sgbCancelModel: SGBCommonResponseModel? =
                    resource.data
                if (sgbCancelModel != null) {
                    try {
                        cancelBinding.tvOrderMsg.text = sgbCancelModel.msg
                        // Only status true with code 200 counts as success. For example, status
                        // true with code 201 falls to the when below and shows the
                        // insufficient-balance icon.
                        if (sgbCancelModel.status && sgbCancelModel.code == 200) {
                            cancelBinding.layoutConfirmation.setVisibility(View.GONE)
                            cancelBinding.llOrderResponse.setVisibility(View.VISIBLE)
                            cancelBinding.ivSgbOrderResponse.setImageResource(R.drawable.order_confirm)
                            // A successful cancel refreshes the list behind the dialog, which
                            // stays open showing the confirmation.
                            getSGBOrders()
                        } else {
                            when (sgbCancelModel.code) {

                                201 -> {
                                    cancelBinding.layoutConfirmation.setVisibility(View.GONE)
                                    cancelBinding.llOrderResponse.setVisibility(View.VISIBLE)
                                    cancelBinding.ivSgbOrderResponse.setImageResource(R.drawable.insuf_bal_icon)
                                }

                                205 -> {
                                    // On code 205, the switch to login happens only while the
                                    // fragment is attached and visible; otherwise nothing changes
                                    // in the dialog.
                                    if (isAdded() && isVisible) {
                                        CgUtils.switchToLoginIfSessionExpires(
                                            requireActivity()
                                        )
                                    }
                                }

                                else -> {
                                    cancelBinding.layoutConfirmation.setVisibility(View.GONE)
                                    cancelBinding.llOrderResponse.setVisibility(View.VISIBLE)
                                    cancelBinding.ivSgbOrderResponse.setImageResource(R.drawable.red_cross_mark)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                cancelBinding.layoutConfirmation.setVisibility(View.GONE)
                cancelBinding.llOrderResponse.setVisibility(View.VISIBLE)
                cancelBinding.ivSgbOrderResponse.setImageResource(R.drawable.red_cross_mark)
            }
        })
    }

    /**
     * Each call builds a fresh dialog and binding, replacing cancelBinding and cancelBIDAlert. The
     * cancel observer therefore always updates the most recently opened dialog.
     */
    override fun onCancelSGBID(orderData: SGBOrderBookModel.OrderBook) {
        try {
            val userName = sharedPreferences.getString("uname", "DEFAULT")!!
            val sessionID = sharedPreferences.getString("sessionId", "DEFAULT")!!
            val alertDialog = AlertDialog.Builder(activity)
            cancelBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_cancel_sgb_order, null, false
            )
            alertDialog.setView(cancelBinding.root)
            cancelBinding.cancelOrder = orderData
            cancelBIDAlert = alertDialog.create()

            cancelBinding.btCancelConfirm.setOnClickListener {
                // Hiding the confirm button stops further taps while the request runs; the cancel
                // observer later hides the whole confirmation layout.
                cancelBinding.btCancelConfirm.setVisibility(View.GONE)
                cancelBinding.progressBar.setVisibility(View.VISIBLE)
                // The order is identified by its transactionId, with the user name and session id
                // read when the dialog was opened.
                sgbViewModel.cancelSGBOrder(userName, sessionID, orderData.transactionId)
            }
            cancelBinding.btnClose.setOnClickListener { cancelBIDAlert?.dismiss() }
            cancelBinding.ivClose.setOnClickListener { cancelBIDAlert?.dismiss() }
            cancelBIDAlert?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSgbOrderbookBinding.inflate(inflater, container, false)

        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is gone relies on the view-lifecycle observers no
        // longer firing.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // A dialog still showing when the fragment is destroyed is dismissed here.
        if (cancelBIDAlert != null && cancelBIDAlert!!.isShowing) cancelBIDAlert!!.dismiss()
    }
}
