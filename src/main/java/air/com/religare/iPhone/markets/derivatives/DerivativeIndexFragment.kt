/*
 * Shows index futures quotes for a chosen expiry date in a two-column grid, each paired with a
 * spot index price. When the view is created, the view model is asked for expiry dates. Their
 * arrival fills the date spinner and selects the first date, and that selection asks the view
 * model for the future tokens of that expiry. Each token gets a Firebase listener on its feed, and
 * each feed update attaches a listener on a spot index feed. Each spot update writes SPOT_LTP into
 * the future and inserts or replaces it in dervIndicesList. Every listener is kept in
 * feedListeners, so a new token list or the end of the view removes them all.
 */
package air.com.religare.iPhone.markets.derivatives

import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.login.CgIndices
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils
import air.com.religare.iPhone.databinding.FragmentDerivativeIndexBinding
import air.com.religare.iPhone.markets.MarketUtils
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.equity.viewmodel.Status

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

class DerivativeIndexFragment : BaseFragment<DerivativeViewModel>() {

    var TAG = DerivativeIndexFragment::class.java.simpleName

    /**
     * Expiry dates as shown in the spinner; the spinner adapter is filled from this list, so a
     * spinner position indexes it directly.
     */
    var futureDateList: List<String> = ArrayList()
    /**
     * Future tokens of the selected expiry. Spot updates also check it, so futures not in the
     * current list are not added.
     */
    var derIndexTokenList: List<String> = ArrayList()

    var binding: FragmentDerivativeIndexBinding? = null

    /**
     * One entry per future KEY, kept in descending SY order; it is handed to the adapter at
     * construction.
     */
    var dervIndicesList: MutableList<CgIndices> = ArrayList()
    /**
     * Every feed listener of the shown expiry (each future's and its spot index's) with its
     * reference, so that all of them are removed on a new list and when the view goes.
     */
    private val feedListeners = ArrayList<Pair<DatabaseReference, ValueEventListener>>()
    lateinit var indicesAdapter: DerivativeIndexAdapter

    lateinit var marketViewModel: DerivativeViewModel
    /**
     * Also stores the instance in marketViewModel, which initComponents, setObserver and
     * onViewCreated read, so that field is unset until this runs.
     */
    override fun getViewModel(): DerivativeViewModel {
        marketViewModel = ViewModelProvider(this).get(DerivativeViewModel::class.java)
        return marketViewModel
    }

    /**
     * pos must be a valid index into futureDateList. The date string is turned into an epoch value
     * by MarketUtils and sent as text. The grid and error text stay hidden until the index
     * observer answers.
     */
    private fun callIndexAPI(pos: Int) {
        binding!!.genericProgressBar.visibility = View.VISIBLE
        binding!!.rvMarketNew.visibility = View.GONE
        binding!!.tvError.visibility = View.GONE
        marketViewModel.getDerivativeIndex(MarketUtils.getEPOCHfromDate(futureDateList[pos]).toString())

    }

    private lateinit var spinnerDatesAdapter: ArrayAdapter<String>

    private fun initComponents() {
        // Two columns, one card per future.
        binding!!.rvMarketNew.layoutManager = GridLayoutManager(activity, 2)

        indicesAdapter = DerivativeIndexAdapter(dervIndicesList)
        binding!!.rvMarketNew.adapter = indicesAdapter


        // Starts empty; the date observer fills it once expiry dates arrive.
        spinnerDatesAdapter = ArrayAdapter(requireActivity(), R.layout.mover_category_item, ArrayList())

        spinnerDatesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding!!.spinnerDate.adapter = spinnerDatesAdapter

        binding!!.spinnerDate?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // This method is called when an item is selected

                if (futureDateList.isNotEmpty()) {
                    if (futureDateList.isNotEmpty()) {
                        // The guard stops a selection made before any dates have loaded from
                        // indexing an empty list.
                        callIndexAPI(position)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // This method is called when no item is selected
            }
        }

    }


    @SuppressLint("NotifyDataSetChanged")
    private fun setObserver() {
        // Turns the date response into spinner entries. A failed response shows the error text.
        marketViewModel.derivativeDateLD.observe(viewLifecycleOwner) { it ->
            if (it != null) {
                when (it.status) {
                    Status.ERROR -> {
                        // No dates, so no index request follows: the error text replaces the
                        // progress bar.
                        binding!!.genericProgressBar.visibility = View.GONE
                        binding!!.rvMarketNew.visibility = View.GONE
                        binding!!.tvError.visibility = View.VISIBLE
                    }
                    Status.LOADING -> {}
                    Status.SUCCESS -> {
                        it.data?.let {

                            // Replaces the whole date list, so the spinner always mirrors the
                            // latest response and never merges it with the previous one.
                            futureDateList = it.data!!
                            spinnerDatesAdapter.clear()
                            spinnerDatesAdapter.addAll(futureDateList)
                            spinnerDatesAdapter.notifyDataSetChanged()

                            if (futureDateList.isNotEmpty()) {
                                // Selecting the first date leads to onItemSelected, which calls
                                // callIndexAPI(0) and requests that expiry's tokens.
                                binding!!.spinnerDate.setSelection(0)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }

        // The progress bar is hidden on every emission, LOADING and ERROR included, before the
        // status is checked.
        marketViewModel.derivativeIndexLD.observe(viewLifecycleOwner) { it ->
            binding!!.genericProgressBar.visibility = View.GONE
            if (it != null) {
                when (it.status) {
                    Status.ERROR -> {
                    }
                    Status.LOADING -> {}
                    Status.SUCCESS -> {
                        it.data?.let {

                            derIndexTokenList = it.data!!

                            // An empty list, or a first token that is null or empty, counts as no
                            // data and shows the error text instead of subscribing.
                            if (derIndexTokenList.isNotEmpty() && !derIndexTokenList[0].isNullOrEmpty()) {
                                binding!!.rvMarketNew.visibility = View.VISIBLE
                                binding!!.tvError.visibility = View.GONE
                                subscribeIndexList()
                            } else {

                                binding!!.rvMarketNew.visibility = View.GONE
                                binding!!.tvError.visibility = View.VISIBLE
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun subscribeIndexList() {
        // Clears the shown items and detaches every listener of the previous expiry before
        // subscribing, so updates from old futures cannot reach the new list.
        dervIndicesList.clear()
        indicesAdapter.clearItems()
        feedListeners.forEach { (reference, listener) -> reference.removeEventListener(listener) }
        feedListeners.clear()
        for (idx in derIndexTokenList.indices) {
            if (derIndexTokenList[idx] == null) return
            // Each future's feed is read from the scrips database at CG-SCRIPS/FEED/<token>; the
            // returned listener is stored with its reference for later removal.
            val reference = FirebaseUtils.getScripsDatabase(activity).reference.child("CG-SCRIPS")
                .child("FEED")
                .child(derIndexTokenList[idx])
            feedListeners.add(reference to reference.addValueEventListener(object : ValueEventListener {
                    // The spot-index listener added on this future's last update, removed before
                    // the next update adds its own.
                    var spotQuery: DatabaseReference? = null
                    var spotListener: ValueEventListener? = null

                    override fun onCancelled(error: DatabaseError) {

                    }

                    override fun onDataChange(snapshot: DataSnapshot) {
                        // Updates that arrive while the fragment has no activity are ignored.
                        if (snapshot.exists() && activity != null) {
                            try {
                                val futureIndices: CgIndices? =
                                    snapshot.getValue(CgIndices::class.java)
                                if (futureIndices != null) {
                                    futureIndices.KEY = snapshot.key
                                    // SY is trimmed so that padded names still match the
                                    // comparisons below.
                                    val currentSY = futureIndices.SY.trim()
                                    // spot index token of the future's underlying
                                    val key = if (currentSY == "BANKNIFTY") "26009"
                                    else if (currentSY == "NIFTY") "26000" else "26008"

                                    // Unlike the future feed, the spot feed comes from the default
                                    // database instance, under CG-INDICES/FEED.
                                    val query = FirebaseDatabase.getInstance().reference.child("CG-INDICES")
                                        .child("FEED")
                                        .child(key)

                                    // Removes the spot listener from this future's previous
                                    // update, and its pair from feedListeners (pairs compare by
                                    // their parts), so repeated updates never leave more than one
                                    // spot listener per future.
                                    spotListener?.let { spotQuery?.removeEventListener(it); feedListeners.remove(spotQuery to it) }
                                    spotQuery = query
                                    spotListener = query.addValueEventListener(object : ValueEventListener {
                                        override fun onCancelled(error: DatabaseError) {

                                        }

                                        override fun onDataChange(snapshot1: DataSnapshot) {
                                            if (snapshot1.exists()) {
                                                val data: CgIndices = snapshot1.getValue(CgIndices::class.java)!!
                                                data.KEY = snapshot1.key
                                                // futureIndices is the object parsed on this
                                                // future's latest update, and every spot update
                                                // overwrites its SPOT_LTP.
                                                futureIndices.SPOT_LTP = data.LTP
                                                // Matching by KEY replaces the earlier entry, so
                                                // each future appears once however often either feed
                                                // fires.
                                                if (dervIndicesList.any { it.KEY == futureIndices.KEY }) {
                                                    val indexOfFirst = dervIndicesList.indexOf(dervIndicesList.find { it.KEY == futureIndices.KEY })
                                                    dervIndicesList[indexOfFirst] = futureIndices
                                                    // Ascending sort by SY followed by a reverse gives
                                                    // descending order; for example, BANKNIFTY then
                                                    // NIFTY becomes NIFTY then BANKNIFTY. Entries with
                                                    // equal SY end up in reverse of their prior order.
                                                    dervIndicesList.sortBy { it.SY }
                                                    dervIndicesList.reverse()
                                                    indicesAdapter.notifyDataSetChanged()
                                                } else {
                                                    // Only futures in the current token list are added;
                                                    // the check runs only for new KEYs, since known ones
                                                    // are replaced above.
                                                    if (derIndexTokenList.contains(futureIndices.KEY)) {
                                                        dervIndicesList.add(futureIndices)
                                                        dervIndicesList.sortBy { it.SY }
                                                        dervIndicesList.reverse()
                                                        indicesAdapter.notifyDataSetChanged()
                                                    }
                                                }
                                            }
                                        }
                                    })
                                    // Registered so that subscribeIndexList and onDestroyView
                                    // remove it along with the future listeners.
                                    feedListeners.add(query to spotListener!!)

                                }
                            } catch (ex: Exception) {
                                // A snapshot that fails to parse is logged and that update is
                                // dropped; the listener stays attached.
                                ex.printStackTrace()
                            }
                        }
                    }

                }))
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here; the framework adds the returned root.
        binding = FragmentDerivativeIndexBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The feed listeners go with the view; onViewCreated asks for the dates again and
        // subscribes anew.
        feedListeners.forEach { (reference, listener) -> reference.removeEventListener(listener) }
        feedListeners.clear()
        // The binding is cleared only after the listeners are gone. The observers use
        // viewLifecycleOwner, so they stop with this view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initComponents()
        setObserver()

        // The progress bar stays visible until the first index response, or a failed date
        // request, hides it.
        binding!!.genericProgressBar.visibility = View.VISIBLE
        // Only the date request starts here; the token request follows from the date observer's
        // spinner selection.
        marketViewModel.getDerivativeDates("https://www.brokerage.example:4000/derivatives/getExpiryDate/FUTIDX")


    }
}
