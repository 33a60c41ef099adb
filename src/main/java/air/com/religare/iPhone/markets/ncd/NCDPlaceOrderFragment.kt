/*
 * Lets a client pick one or more series of an NCD issue, set a bid amount for each, choose a demat
 * account and a UPI ID, and then passes the assembled order to a confirmation bottom sheet. The
 * issue arrives as a parcelable argument through newInstance. onViewCreated fills the DP spinner
 * from the local personal-account repository, loads saved UPI IDs and VPA handles from Firebase,
 * and builds the series list adapter. The adapter calls back through onCheckSeriesNCD and
 * onSaveBidAmt, which keep selectedSeriesMap and totalBidAmt in step and hold the running total at
 * or below Rs. 500000. On submit, validateInput checks the UPI choice and the minimum total before
 * the selected series are turned into bids.
 */
package air.com.religare.iPhone.markets.ncd

import air.com.religare.iPhone.EventTracking
import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccDepositoryEntity
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccPersonalEntity
import air.com.religare.iPhone.cloudganga.room.repositories.CgTradingAccPersonalRepository
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils
import air.com.religare.iPhone.databinding.FragmentNcdPlaceOrderBinding
import air.com.religare.iPhone.markets.mvvm.model.ActiveNCDListModel.Data
import air.com.religare.iPhone.markets.mvvm.model.NCDPlaceOrderModel
import air.com.religare.iPhone.utils.CgConstants
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration

import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.databinding.DataBindingUtil
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

/**
 * Implements the series adapter's callback interface, so checkbox toggles and bid edits in the
 * list arrive here as onCheckSeriesNCD and onSaveBidAmt.
 */
class NCDPlaceOrderFragment : Fragment(), NCDPlaceOrderSeriesAdapter.NCDSeriesCallbackListener {

    var placeOrderBinding: FragmentNcdPlaceOrderBinding? = null
    /**
     * Running sum of bidAmt over every series in selectedSeriesMap; each add, remove or edit of a
     * selected series adjusts it by that series' amount.
     */
    private var totalBidAmt: Int = 0
    var ncdData: Data? = null
    var currentSelectedDpEntity: CgTradingAccDepositoryEntity? = null

    /**
     * Both values are derived from ncdData in setUpSeriesAdapter and stay at these defaults if no
     * issue data was passed.
     */
    private var minBidAmt: Int = 0
    private var unitOfMultiples: Int = 1
    private lateinit var ncdPlaceOrderAdapter: NCDPlaceOrderSeriesAdapter
    /**
     * Keyed by the adapter's key for each series; insertion order is kept, so the bids sent on
     * submit follow the order in which series were checked.
     */
    var selectedSeriesMap: LinkedHashMap<Int, Data.Sery> = LinkedHashMap()
    /**
     * True means the manual VPA entry field is in use; false means a saved UPI ID from spSelectVPA
     * is used. validateInput and the submit handler both branch on it.
     */
    var isSelectUPITextVisible: Boolean = false
    internal lateinit var sharedPreferences: SharedPreferences
    var clientId: String = ""
    val TAG = NCDPlaceOrderFragment::class.java.simpleName
    /**
     * Filled in the same order as the spinner's text list in setUpDPAdapter, so a spinner position
     * maps to the entity at the same index.
     */
    var nonPOADepositoryList = ArrayList<CgTradingAccDepositoryEntity>()

    var upiList = ArrayList<String>()
    var vpaHandleList = ArrayList<String>()
    private var selectedUPI: String? = null
    private var selectedVPAHandle: String? = null
    var clientName: String = ""
    var clientPan: String = ""
    var isGuestLogin: Boolean = false
    private var dpSpinnerAdapter: ArrayAdapter<String>? = null
    private var upiSpinnerAdapter: ArrayAdapter<String>? = null
    private var vpaHandleSpinnerAdapter: ArrayAdapter<String>? = null


    /**
     * Shows the unchanged total and warns about the cap; callers use it when a new amount would
     * push the total past Rs. 500000.
     */
    private fun hideProceedButton() {
        placeOrderBinding!!.tvTotalAmt.text =
            "${getString(R.string.rs)}$totalBidAmt"
        CgUtils.showSnackBar(
            requireContext(),
            "Maximum Bidding amount is allowed up to Rs. 500000"
        )
    }


    companion object {
        /**
         * The issue data is stored under the "ncdData" key, which onCreate reads back.
         */
        fun newInstance(data: Data): NCDPlaceOrderFragment {
            val args = Bundle()
            val fragment = NCDPlaceOrderFragment()
            args.putParcelable("ncdData", data)
            fragment.arguments = args
            return fragment
        }
    }

    private fun setUpDPAdapter() {
        val dpIdList = ArrayList<String>()
        // Returns without building the spinner when no personal entity is found, which leaves
        // currentSelectedDpEntity null and the order without DP details.
        val personalEntity: CgTradingAccPersonalEntity =
            CgTradingAccPersonalRepository((activity?.application)).getPersonalEntityWithDetail()
                ?: return
        clientPan = personalEntity.panGir
        if (personalEntity.cgTradingAccDepositoryEntityList != null && personalEntity.cgTradingAccDepositoryEntityList.size > 0) {
            for (i in personalEntity.cgTradingAccDepositoryEntityList.indices) {
                val entity: CgTradingAccDepositoryEntity =
                    personalEntity.cgTradingAccDepositoryEntityList[i]
                        ?: continue
                // Only entries with a dpCode are listed, and each one is shown as "dpId - dpCode".
                if (entity.dpCode != null) {
                    dpIdList.add(entity.dpId + " - " + entity.dpCode)
                    nonPOADepositoryList.add(entity)
                }
            }
        }
        dpSpinnerAdapter = context?.let { ArrayAdapter(it, R.layout.layout_ncd_spinner, dpIdList) }
        dpSpinnerAdapter?.setDropDownViewResource(R.layout.layout_ncd_spinner_dropdown)
        placeOrderBinding!!.spDpId.adapter = dpSpinnerAdapter
        placeOrderBinding!!.spDpId.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                l: Long
            ) {
                // The bounds check guards against a position with no matching entity in the
                // parallel list.
                if (position < nonPOADepositoryList.size) {
                    currentSelectedDpEntity = nonPOADepositoryList[position]
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    private fun setUpFirebaseVPAList() {
        // Saved VPAs for this client, ordered by their "TS" child; both reads are one-shot, so
        // later database changes do not refresh the spinners.
        val vpaReference: Query =
            FirebaseUtils.getWatchlistDatabase(activity).reference.child(FirebaseUtils.cgUpiNode)
                .child(FirebaseUtils.vpaKey)
                .child(clientId).orderByChild("TS")
        vpaReference.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Firebase answers after an unknown delay, and onDestroyView sets the binding to
                // null, so the callback only touches views while a binding is still attached.
                if (placeOrderBinding?.enterVPALayout != null && placeOrderBinding?.tvAddSelectUPI != null) {
                    if (dataSnapshot.exists()) {
                        placeOrderBinding!!.enterVPALayout.visibility = GONE
                        placeOrderBinding!!.tvAddSelectUPI.text = "Add UPI"
                        upiList = ArrayList()
                        for (vpaSnapshot in dataSnapshot.children) {
                            // Firebase keys may not contain '.', so the stored key holds '|' in
                            // its place and is turned back into a normal VPA here.
                            upiList.add(vpaSnapshot.key.toString().replace("|", "."))
                        }
                        setUpUPIAdapter(upiList)
                        CgUtils.showLog(TAG, "")
                    } else {
                        // With no saved VPA the screen switches to manual entry mode and hides the
                        // toggle text, so the user can only type a VPA.
                        upiList.clear()
                        placeOrderBinding!!.tvAddSelectUPI.visibility = GONE
                        placeOrderBinding!!.enterVPALayout.visibility = VISIBLE
                        isSelectUPITextVisible = true
                    }
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {}
        })
        // The list of VPA handles (the part after the user name) is shared by all clients and
        // ordered by its "ORD" child.
        val vpaDomainReference: Query =
            FirebaseUtils.getWatchlistDatabase(activity).reference.child(FirebaseUtils.cgUpiNode)
                .child(FirebaseUtils.vpaHandleKey)
                .orderByChild("ORD")
        vpaDomainReference.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (placeOrderBinding?.enterVPALayout != null && placeOrderBinding?.tvAddSelectUPI != null) {
                    if (dataSnapshot.exists()) {
                        vpaHandleList = ArrayList()
                        for (vpaSnapshot in dataSnapshot.children) {
                            vpaHandleList.add(vpaSnapshot.key.toString().replace("|", "."))
                        }
                        setUpVPAHandleAdapter(vpaHandleList)
                    } else {
                        vpaHandleList.clear()
                        placeOrderBinding!!.tvAddSelectUPI.visibility = VISIBLE
                        placeOrderBinding!!.enterVPALayout.visibility = GONE
                    }
                }
            }


            override fun onCancelled(databaseError: DatabaseError) {}
        })
    }

    private fun setUpSeriesAdapter() {
        ncdData?.let { data ->
            minBidAmt = data.minBidQty * data.lotSize * data.minPrice
            unitOfMultiples = data.lotSize * data.minPrice
            ncdPlaceOrderAdapter =
                NCDPlaceOrderSeriesAdapter(
                    requireContext(),
                    minBidAmt,
                    unitOfMultiples,
                    data.series
                )
            placeOrderBinding!!.rvSeries.adapter = ncdPlaceOrderAdapter
            placeOrderBinding!!.rvSeries.addItemDecoration(SimpleDividerItemDecoration(activity))
            placeOrderBinding!!.rvSeries.isNestedScrollingEnabled = false
            // Registers this fragment for the adapter's check and save callbacks.
            ncdPlaceOrderAdapter.setNCDSeriesListener(this)
        }

    }

    private fun setUpUPIAdapter(vpaList: ArrayList<String>) {
        upiSpinnerAdapter =
            context?.let { ArrayAdapter(it, R.layout.layout_ncd_spinner, vpaList) }
        upiSpinnerAdapter?.setDropDownViewResource(R.layout.layout_ncd_spinner_dropdown)
        placeOrderBinding!!.spSelectVPA.adapter = upiSpinnerAdapter
        placeOrderBinding!!.spSelectVPA.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                l: Long
            ) {
                // vpaList is the same list that backs the spinner, so the position indexes the
                // chosen VPA directly.
                selectedUPI = vpaList[position]
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    private fun setUpVPAHandleAdapter(vpaList: ArrayList<String>) {
        vpaHandleSpinnerAdapter = context?.let {
            ArrayAdapter<String>(
                it, android.R.layout.simple_spinner_item,
                vpaList
            )
        }
        vpaHandleSpinnerAdapter?.setDropDownViewResource(R.layout.layout_spinner_dropdown)
        placeOrderBinding!!.spinnerVpa.adapter = vpaHandleSpinnerAdapter
        placeOrderBinding!!.spinnerVpa.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                l: Long
            ) {
                // The chosen handle is appended to the typed VPA text when the order is built in
                // manual mode.
                selectedVPAHandle = vpaList[position]
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    /**
     * Updates the total and makes the submit button fully opaque and clickable.
     */
    private fun showProceedButton() {
        placeOrderBinding!!.tvTotalAmt.text = "${getString(R.string.rs)}$totalBidAmt"
        placeOrderBinding!!.btSubmit.alpha = 1.0f
        placeOrderBinding!!.btSubmit.isClickable = true
    }


    /**
     * Switches between the submit bar and the "Select Series" prompt according to how many series
     * are selected.
     */
    private fun showSelectedSeriesCount() {
        val selectedSeriesCount = selectedSeriesMap.size
        if (selectedSeriesCount > 0) {
            placeOrderBinding!!.layoutOrderSubmit.visibility = VISIBLE
            placeOrderBinding!!.layoutSelectSeries.visibility = GONE
            placeOrderBinding!!.tvSelectedSeriesCount.text = "$selectedSeriesCount Series Selected"
        } else {
            placeOrderBinding!!.layoutOrderSubmit.visibility = GONE
            placeOrderBinding!!.layoutSelectSeries.visibility = VISIBLE
            placeOrderBinding!!.tvSelectedSeriesCount.text = "Select Series"
        }
    }

    private fun validateInput(): Boolean {
        // In manual mode the typed VPA must be non-empty; otherwise a saved UPI must have been
        // picked from the spinner.
        if (isSelectUPITextVisible) {
            if (TextUtils.isEmpty(placeOrderBinding!!.etEnterVPA.text)) {
                CgUtils.showSnackBar(context, "Please enter VPA ID")
                return false
            }
        } else {
            if (selectedUPI.isNullOrEmpty()) {
                CgUtils.showSnackBar(context, "Please select any UPI")
                return false
            }
        }
        // This minimum-total check runs for both saved and manually entered UPI IDs.
        if (totalBidAmt < minBidAmt) {
            CgUtils.showSnackBar(
                context,
                "Total Bidding amount can’t be less than $minBidAmt"
            )
            return false
        }
        return true
    }

    /**
     * Called by the adapter when a series checkbox changes; key identifies the series in
     * selectedSeriesMap.
     */
    override fun onCheckSeriesNCD(isChecked: Boolean, key: Int, series: Data.Sery) {
        if (isChecked) {
            // The total of all selected bids is capped at Rs. 500000
            if ((series.bidAmt.toInt()) <= 500000 - totalBidAmt) {
                selectedSeriesMap[key] = series
                totalBidAmt += (series.bidAmt.toInt())
                showProceedButton()
            } else {
                hideProceedButton()
            }
        } else {
            // The total is only reduced when the key was actually selected, so a repeated uncheck
            // cannot subtract twice. The series amount is then reset to minBidAmt, so checking it
            // again starts from the minimum.
            if (selectedSeriesMap.remove(key) != null && totalBidAmt >= series.bidAmt.toInt()) {
                totalBidAmt -= series.bidAmt.toInt()
                series.bidAmt = minBidAmt.toString()
                placeOrderBinding!!.tvTotalAmt.text =
                    getString(R.string.rs) + "" + totalBidAmt
            }
        }
        showSelectedSeriesCount()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Reads back the issue data that newInstance stored under "ncdData".
            ncdData = requireArguments().getParcelable("ncdData")
        }
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        isGuestLogin = !TextUtils.isEmpty(sharedPreferences.getString("GUEST_USER", ""))
        // clientId is used as the Firebase path for saved VPAs and as the order's userId, so it
        // must be set here before onViewCreated runs.
        clientId = sharedPreferences.getString("uname", "")!!
        clientName = sharedPreferences.getString("uesrFullName", "")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a nullable field that is cleared in onDestroyView; every other
        // use goes through that field.
        placeOrderBinding = FragmentNcdPlaceOrderBinding.inflate(
            inflater,
            container,
            false
        )
        return placeOrderBinding!!.root
    }

    override fun onDestroyView() {
        // Clearing the binding lets the pending Firebase callbacks detect that the view is gone.
        placeOrderBinding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (activity != null) {
            // Sets the shared toolbar in MainActivity to show a back button and the NCD title
            // while this screen is visible.
            CgUtils.isDrawerOpen = false
            MainActivity.imgHamburger.visibility = INVISIBLE
            MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button)
            MainActivity.mainTitleTextView.text =
                activity?.resources?.getText(R.string.str_ncd_title)
            (activity as MainActivity?)?.imgSearch?.visibility = VISIBLE
            (activity as MainActivity?)?.setBellIconVisibility(VISIBLE)
        }
    }

    /**
     * Called by the adapter when the user saves an edited bid amount for a selected series. Any
     * parse failure or missing key lands in the catch block, and the totals stay unchanged.
     */
    override fun onSaveBidAmt(key: Int, etBidAmt: AppCompatEditText) {
        try {
            // Takes the series' old amount out of the total first, so the new amount is checked
            // against the other selections only.
            var updatedTotalBidAmt: Int = totalBidAmt - selectedSeriesMap[key]!!.bidAmt.toInt()
            // Example: total 30000, old amount 10000 and new amount 480000 gives 480000 + 20000 =
            // 500000, which is accepted and becomes the new total.
            if (etBidAmt.text.toString().toInt() + updatedTotalBidAmt <= 500000) {
                selectedSeriesMap[key]!!.bidAmt = etBidAmt.text.toString()
                updatedTotalBidAmt += etBidAmt.text.toString().toInt()
                totalBidAmt = updatedTotalBidAmt
                showProceedButton()
            } else {
                // Over the cap, the total is rebuilt as if this series held minBidAmt. Example:
                // 20000 for the others plus minBidAmt 10000 gives 30000.
                totalBidAmt = updatedTotalBidAmt + minBidAmt
                ncdPlaceOrderAdapter.resetBidAmt(key, etBidAmt)
                hideProceedButton()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: the DP spinner, the Firebase VPA lists and the series adapter are all set
        // up before the click handlers can use their state.
        placeOrderBinding = DataBindingUtil.bind(view)
        ncdData?.let { placeOrderBinding!!.ncdData = it }
        setUpDPAdapter()
        setUpFirebaseVPAList()
        setUpSeriesAdapter()
        // Toggles between picking a saved UPI and typing a VPA; the label shows the mode the user
        // can switch to.
        placeOrderBinding!!.tvAddSelectUPI.setOnClickListener {
            if (isSelectUPITextVisible) {
                placeOrderBinding!!.tvAddSelectUPI.text = "Add UPI"
                placeOrderBinding!!.enterVPALayout.visibility = GONE
                isSelectUPITextVisible = false
            } else {
                placeOrderBinding!!.tvAddSelectUPI.text = "Select UPI"
                placeOrderBinding!!.enterVPALayout.visibility = VISIBLE
                isSelectUPITextVisible = true
                CgUtils.hiddenKeyboard(requireActivity(), placeOrderBinding!!.etEnterVPA)
            }
        }
        placeOrderBinding!!.btSubmit.setOnClickListener {
            if (selectedSeriesMap.isNotEmpty()) {
                try {
                    if (!validateInput())
                        return@setOnClickListener
                    // Builds the order model from the issue data, the client details and one bid
                    // for each selected series.
                    val placeOrder = NCDPlaceOrderModel()
                    val data = ncdData ?: return@setOnClickListener
                    placeOrder.appStartRange = data.appStartRange.toString()
                    placeOrder.appEndRange = data.appEndRange.toString()
                    placeOrder.userId = clientId
                    placeOrder.bidEndDateTime = data.bidEndDateTime
                    val biddingList = ArrayList<NCDPlaceOrderModel.Request.Bid>()
                    val request = NCDPlaceOrderModel.Request()
                    var index = 0
                    selectedSeriesMap.values.forEach {
                        val bid = NCDPlaceOrderModel.Request.Bid()
                        bid.activityType = "new"
                        bid.series = it.seriesName
                        bid.amount = it.bidAmt.toDouble()
                        bid.cpnRt = it.couponRate.toString()
                        bid.bidReferenceNumber = 0L
                        // Every bid uses the issue's minPrice as its price.
                        bid.price = ncdData!!.minPrice
                        // Integer division, so for example a bid of 25500 at price 1000 gives
                        // quantity 25.
                        bid.quantity = it.bidAmt.toInt() / (bid.price)
                        biddingList.add(index, bid)
                        ++index
                    }
                    request.bids = biddingList
                    request.companyName = data.companyName
                    request.symbol = data.symbol
                    request.applicationNumber = ""
                    request.clientName = clientName
                    request.category = data.CategoryValue
                    request.pan = clientPan
                    request.referenceNumber = ""

                    // In manual mode the UPI is the typed text followed directly by the selected
                    // handle; otherwise it is the saved UPI chosen in the spinner.
                    if (isSelectUPITextVisible) {
                        request.upi = "${placeOrderBinding!!.etEnterVPA.text}$selectedVPAHandle"
                    } else request.upi = selectedUPI!!
                    // DP fields are set only when a DP entry has been selected. The depository is
                    // chosen by comparing dpId, ignoring case, with the NSDL DP id constant.
                    currentSelectedDpEntity?.let {
                        request.dpId = it.dpId
                        request.clientBenId = it.dpCode
                        if (CgConstants.RELIGARE_NSDL_DP_ID.equals(request.dpId, ignoreCase = true))
                            request.depository = "NSDL"
                        else request.depository =
                            "CDSL"
                    }
                    placeOrder.request = request
                    // showNow adds the confirmation sheet at once; the sheet receives the total as
                    // text together with the full order model.
                    NCDBidConfirmationBottomSheetFragment.newInstance(
                        totalBidAmt.toString(), placeOrder
                    ).showNow(childFragmentManager, "FingerprintBottomFragment")
                    EventTracking.placeNCDEvent(clientId, "PROCEED")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Submit without any checked series only shows this message; no validation or
                // order building runs.
                CgUtils.showSnackBar(context, "Select at least one series to proceed")
            }
        }
    }
}
