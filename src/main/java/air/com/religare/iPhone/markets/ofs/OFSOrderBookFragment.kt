/*
 * Shows the client's OFS order book in a list with pull-to-refresh, and opens a bottom sheet to
 * modify or cancel a chosen order. onCreate reads the credentials from default shared preferences.
 * onViewCreated then builds the adapter, subscribes to the view model's order book LiveData and
 * requests the book, and each swipe sends the same request again. The observer turns loading,
 * success and error results into the matching progress bar, list and empty-message views. The
 * adapter calls back into onEditOFS and onCancelOFS, which copy the tapped order into an
 * ActiveOFSModel.Result for the sheet.
 */
package air.com.religare.iPhone.markets.ofs

import air.com.religare.iPhone.databinding.FragmentNcdOrderBookBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.mvvm.model.ActiveOFSModel
import air.com.religare.iPhone.markets.mvvm.network.APIResult
import air.com.religare.iPhone.mvvm.data.remote.model.response.OrderBookDataList
import air.com.religare.iPhone.utils.CgUtils

import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager

class OFSOrderBookFragment : BaseFragment<OFSViewModel>(), OFSOrderBookAdapter.OFSCallbackListener {


    private val TAG = OFSOrderBookFragment::class.java.simpleName

    private var ofsOrderBookList: List<OrderBookDataList> = listOf()
    var binding: FragmentNcdOrderBookBinding? = null
    private lateinit var ncdActiveAdapter: OFSOrderBookAdapter
    /**
     * Assigned only inside getViewModel, so that call must happen before onViewCreated uses this
     * property, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var ofsViewModel: OFSViewModel

    internal lateinit var sharedPreferences: SharedPreferences
    var isGuestLogin: Boolean = false
    var clientId: String = ""
    var sessionID: String = ""
    var clientName: String = ""

    override fun getViewModel(): OFSViewModel {
        ofsViewModel = ViewModelProvider(this).get(OFSViewModel::class.java)
        return ofsViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        // A missing key returns the empty default, so clientId and sessionID hold empty strings
        // rather than null when nothing is stored.
        clientId = sharedPreferences.getString("uname", "")!!
        sessionID = sharedPreferences.getString("access_token", "")!!
        // Any non-empty GUEST_USER value counts as a guest login.
        isGuestLogin = !TextUtils.isEmpty(sharedPreferences.getString("GUEST_USER", ""))
        clientName = sharedPreferences.getString("uesrFullName", "")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding lives only between here and onDestroyView, which clears it.
        binding = FragmentNcdOrderBookBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter must exist before the observer runs, because a success result calls
        // updateList on it.
        setUpAdapter()
        setObserver()

        binding!!.swipeRefresh.setOnRefreshListener {
            callOrderBookAPI()
        }

        callOrderBookAPI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    private fun callOrderBookAPI() {
        ofsViewModel.getOFSOrderBook(clientId, sessionID)
    }

    private fun setObserver() {
        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        ofsViewModel.orderBookOfsLD.observe(viewLifecycleOwner, Observer { data ->
            when (data) {
                is APIResult.Loading -> {
                    // While loading, both the list and the empty message are hidden, so only the
                    // spinner shows.
                    binding!!.genericProgressBar.visibility = View.VISIBLE
                    binding!!.rvNcdOb.visibility = View.GONE
                    binding!!.tvNoItem.visibility = View.GONE
                }
                is APIResult.Success -> {
                    CgUtils.showLog(TAG, "Success :  ${data.data}.status")
                    binding!!.genericProgressBar.visibility = View.GONE
                    // The pull-to-refresh spinner is stopped on both success and error, so a swipe
                    // never leaves it spinning.
                    if(binding!!.swipeRefresh != null)
                        binding!!.swipeRefresh.isRefreshing = false

                    val response = data.data

                    // On an empty response the adapter keeps its previous rows, but they are
                    // hidden behind the no-item message.
                    if(response.isNotEmpty()) {
                        ofsOrderBookList = response as List<OrderBookDataList>
                        ncdActiveAdapter.updateList(ofsOrderBookList)
                        binding!!.rvNcdOb.visibility = View.VISIBLE
                        binding!!.tvNoItem.visibility = View.GONE
                    }
                    else {
                        binding!!.tvNoItem.visibility = View.VISIBLE
                        binding!!.rvNcdOb.visibility = View.GONE
                    }
                }
                is APIResult.Error -> {
                    binding!!.genericProgressBar.visibility = View.GONE
                    if(binding!!.swipeRefresh != null)
                        binding!!.swipeRefresh.isRefreshing = false
                }
            }
        })
    }

    private fun setUpAdapter() {
        ncdActiveAdapter = OFSOrderBookAdapter(requireContext(), ofsOrderBookList)
        ncdActiveAdapter.setOFSListener(this@OFSOrderBookFragment)
        binding!!.rvNcdOb.adapter = ncdActiveAdapter
    }

    override fun onEditOFS(order: OrderBookDataList) {
        try {
            val obj = ActiveOFSModel.Result("", "", "", order.exchange, order.scrip_token, order.order_price.toDouble()*100, "", 0, "", order.series, order.symbol, "", order.exchange, order.exchange_order_no, order.order_id, order.order_price.toDouble(), 0.0, order.total_quantity, 5)
            // showNow commits the sheet at once on the child fragment manager under this tag.
            OFSPlaceOrderBottomFragment.newInstance(obj, OFSFragment.ORDER_TYPE_MODIFY).showNow(childFragmentManager, "OFSPlaceOrderBottomFragment")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCancelOFS(order: OrderBookDataList) {
        try {
            // Builds the same record as onEditOFS, but passes the unscaled price in the sixth
            // argument and uses cancel mode.
            val obj = ActiveOFSModel.Result("","","",order.exchange,order.scrip_token,order.order_price.toDouble(),"",0,"",order.series,order.symbol,"",order.exchange,order.exchange_order_no, order.order_id, order.order_price.toDouble(), 0.0, order.total_quantity, 5)
            OFSPlaceOrderBottomFragment.newInstance(obj, OFSFragment.ORDER_TYPE_CANCEL).showNow(childFragmentManager, "OFSPlaceOrderBottomFragment")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
