/*
 * Displays the client's active OFS entries and lets the user start an application for one. In
 * onCreate the client id is read from the default SharedPreferences under "uname". onViewCreated
 * then builds the adapter, subscribes to the view model's activeOFSLD and requests the data. The
 * adapter has to be set up before observing, because the observer calls ofsActiveAdapter, which is
 * lateinit until setUpAdapter runs. Loading, success and error results toggle the progress bar,
 * the list and the empty-text view. A tap on a row's apply button comes back through onApplyOFS,
 * which shows a bottom sheet for a new order.
 */
package air.com.religare.iPhone.markets.ofs

import air.com.religare.iPhone.databinding.FragmentActiveOfsBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.mvvm.model.ActiveOFSModel
import air.com.religare.iPhone.markets.mvvm.network.APIResult
import air.com.religare.iPhone.utils.CgUtils

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager

class ActiveOFSFragment : BaseFragment<OFSViewModel>(), OFSActiveAdapter.OFSCallbackListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only between those two
     * calls; every binding!! relies on that.
     */
    var binding: FragmentActiveOfsBinding?=null
    override fun getViewModel(): OFSViewModel {
        // ofsViewModel is assigned only here, so this must run before onViewCreated reads the
        // field.
        ofsViewModel = ViewModelProvider(this).get(OFSViewModel::class.java)
        return ofsViewModel
    }

    lateinit var ofsViewModel: OFSViewModel
    lateinit var ofsActiveAdapter: OFSActiveAdapter
    internal lateinit var sharedPreferences: SharedPreferences
    /**
     * Given to the adapter as its starting list; updateList later swaps in the result list, so
     * this list itself stays empty.
     */
    var ofsActiveList: MutableList<ActiveOFSModel.Result> = mutableListOf()
    private val TAG = ActiveOFSFragment::class.java.simpleName
    var clientId = ""
    private fun setObserver() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, which
        // keeps the binding!! calls from running after binding is nulled.
        ofsViewModel.activeOFSLD.observe(viewLifecycleOwner) {
            when (it) {
                is APIResult.Success -> {
                    val model: ActiveOFSModel = it.data as ActiveOFSModel
                    CgUtils.showLog(TAG, "Success :  ${model}.status")
                    binding!!.apply {
                        genericProgressBar.visibility = View.GONE
                        rvOfs.visibility = View.VISIBLE
                        // A false status and an empty result lead to the same empty state: the
                        // list is hidden and tvNoOFS is shown.
                        if (model.status && model.result.isNotEmpty()) {
                            ofsActiveAdapter.updateList(model.result)
                            tvNoOFS.visibility=View.GONE
                        } else {
                            tvNoOFS.visibility=View.VISIBLE
                            rvOfs.visibility=View.GONE
                        }
                    }

                }
                is APIResult.Error -> {
                    binding!!.apply {
                        genericProgressBar.visibility = View.GONE
                        // On error the list is made visible again, still holding whatever it
                        // showed before the request.
                        rvOfs.visibility = View.VISIBLE
                    }
                    // The message is always the fixed word "Error", whatever the failure was.
                    Toast.makeText(context,"Error",Toast.LENGTH_SHORT).show()
                }
                APIResult.Loading -> {
                    binding!!.apply {
                        genericProgressBar.visibility = View.VISIBLE
                        rvOfs.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun setUpAdapter() {
        ofsActiveAdapter = OFSActiveAdapter(ofsActiveList)
        ofsActiveAdapter.setOFSListener(this)
        binding!!.rvOfs.adapter = ofsActiveAdapter
    }

    override fun onApplyOFS(order: ActiveOFSModel.Result) {
        // Any exception from building or showing the sheet is only printed, so a failed tap does
        // nothing visible.
        try {
            val bottomSheet = OFSPlaceOrderBottomFragment.newInstance(
                order,
                OFSFragment.ORDER_TYPE_NEW
            )
            // showNow commits immediately instead of queueing the transaction, and the fixed tag
            // names the sheet in childFragmentManager.
            bottomSheet.showNow(childFragmentManager, "OFSPlaceOrderBottomFragment")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())

        // A missing key yields "", so clientId is never null, and the !! depends on that non-null
        // default.
        clientId = sharedPreferences.getString("uname", "")!!

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        val fragmentBinding = FragmentActiveOfsBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        // Returns the root of the binding just assigned, so the !! cannot fail here.
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpAdapter()
        setObserver()
        // The request is sent even when clientId is empty.
        ofsViewModel.getActiveOFS(clientId)
    }
}
