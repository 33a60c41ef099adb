/*
 * Lists active NCD issues, fetching them again each time the screen resumes and showing them
 * through NCDActiveAdapter. onCreate reads the guest flag, and onViewCreated builds the adapter
 * with it and starts observing the view model's LiveData. The observer switches the progress bar,
 * the list and the empty message as the loading, error and success states arrive. Tapping apply on
 * a row opens the order screen for that item.
 */
package air.com.religare.iPhone.markets.ncd

import air.com.religare.iPhone.EventTracking
import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.databinding.FragmentNcdActiveBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.mvvm.model.ActiveNCDListModel
import air.com.religare.iPhone.markets.mvvm.network.APIResult
import air.com.religare.iPhone.utils.CgUtils
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager

@StabilityInferred(parameters = 0)
class NCDActiveFragment : BaseFragment<NCDViewModel>(), NCDActiveAdapter.NCDCallbackListener {

    private val TAG = NCDActiveFragment::class.java.simpleName

    lateinit var ncdViewModel : NCDViewModel

    lateinit var ncdActiveAdapter: NCDActiveAdapter

    internal lateinit var sharedPreferences: SharedPreferences

    var binding : FragmentNcdActiveBinding? = null

    var isGuestLogin = false

    var ncdActiveList : List<ActiveNCDListModel.Data> = ArrayList()

    override fun getViewModel(): NCDViewModel {
        // Scoped to this fragment. ncdViewModel is only assigned here, so this must have run
        // before setObserver and onResume read it.
        ncdViewModel = ViewModelProvider(this)[NCDViewModel::class.java]
        return ncdViewModel
    }

    private fun setObserver() {
        // Tied to the view's lifecycle, so no updates arrive after onDestroyView clears binding.
        ncdViewModel.ncdIssueLD.observe(viewLifecycleOwner) {
            when (it) {
                APIResult.Loading -> {
                    binding!!.genericProgressBar.visibility = View.VISIBLE
                    binding!!.rvNcb.visibility = View.GONE
                }
                APIResult.Error -> {
                    binding!!.genericProgressBar.visibility = View.GONE
                    binding!!.rvNcb.visibility = View.VISIBLE
                    Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                }

                is APIResult.Success -> {
                    val segmentResponse = it.data
                    CgUtils.showLog(TAG, "Success :  ${segmentResponse}.status")
                    binding!!.genericProgressBar.visibility = View.GONE
                    binding!!.rvNcb.visibility = View.VISIBLE
                    var ncdList = segmentResponse!!.data.toMutableList()
                    if (ncdList.isNotEmpty()) {
                        // Booleans sort false before true, so descending order puts applicable
                        // issues first. The sort is stable, so [A false, B true, C false] becomes
                        // [B, A, C].
                        if (ncdList.size > 1) {
                            ncdList.sortByDescending { it.apply }
                        }
                        ncdActiveAdapter.updateList(ncdList)
                        binding!!.tvNoNCD.visibility = View.GONE
                    } else {
                        binding!!.tvNoNCD.visibility = View.VISIBLE
                        binding!!.rvNcb.visibility = View.GONE
                    }
                }
            }

        }
    }

    private fun setUpAdapter() {
        // Reads isGuestLogin now, so onCreate must have set it first; a later change to the flag
        // does not reach the adapter.
        ncdActiveAdapter = NCDActiveAdapter(requireActivity(), ncdActiveList, isGuestLogin)
        ncdActiveAdapter.setNCDListener(this)
        binding!!.rvNcb.adapter = ncdActiveAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        // Any non-empty GUEST_USER value marks a guest session.
        isGuestLogin = !TextUtils.isEmpty(sharedPreferences.getString("GUEST_USER", ""))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNcdActiveBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not held; any binding!! call after this would throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUpAdapter()
        setObserver()

        binding!!.ivNCDBanner.setOnClickListener {
            CgUtils.openChromeCustomTab(requireActivity(), "https://www.religareonline.com/products/invest-in-NCD-Bonds/")
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than once at creation refreshes the list whenever the user comes
        // back, such as from the order screen.
        ncdViewModel.getNCDIssues()
    }

    override fun onApplyNCD(ncdData: ActiveNCDListModel.Data) {
        // Navigation runs first. If it or the uname lookup throws, the exception is only printed,
        // and a failed navigation means no event is tracked.
        try {
            (activity as MainActivity).switchContent(NCDPlaceOrderFragment.newInstance(ncdData), "NCDPlaceOrderFragment", true)
            EventTracking.placeNCDEvent(sharedPreferences.getString("uname", "")!!, "APPLY")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
