/*
 * Shows one page of a funds pager: either an add-funds overview or a list of recent withdrawals,
 * chosen by a transaction type stored in the arguments. newInstance writes that type, and onCreate
 * reads it back. onCreateView then finds the views, takes the bank accounts from an
 * activity-scoped view model and builds the matching adapter. For withdrawals, a Firebase value
 * listener on a per-user node refills recentWithdrawalsList and rebuilds the adapter on each
 * change. onResume registers that listener again and onStop passes it to removeEventListener on
 * the stored reference.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.upi.manageFundsOverview

import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw.CgFundsWithdraw
import air.com.religare.iPhone.cloudganga.manageFunds.upi.CgBankAccountsViewModel
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccBankInfoEntity
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

class CgManageFundsPagerFragment : Fragment() {
    val TAG : String? = CgManageFundsPagerFragment::class.simpleName
    var fragmentView: View? = null
    var fundsRecyclerView: RecyclerView? = null
    lateinit var fragment: Fragment
    lateinit var sharedPreferences: SharedPreferences
    var overviewProgressBar : ProgressBar? = null
    lateinit var bankAccountViewModel : CgBankAccountsViewModel

    /**
     * Filled only by the Firebase listener; entries are nullable because getValue can return null
     * for a child.
     */
    var recentWithdrawalsList : ArrayList<CgFundsWithdraw?> = ArrayList()
    var recentUpiTransactionList : ArrayList<CgUPITransaction> = ArrayList()
    /**
     * Stays empty unless the view model already holds a list; it is handed to every withdraw
     * adapter built here.
     */
    var bankAccountList : List<CgTradingAccBankInfoEntity> = ArrayList()

    var addFundsAdapter : CgAddFundsOverviewAdapter? = null
    var withdawFundsAdapter : CgWithdrawFundsOverviewAdapter? = null

    //Firebase Variables
    var continuousFundWithdrawListener : ValueEventListener? = null
    /**
     * Set to the CG-FW/<uname> node; while it and the listener are non-null, they mark a
     * registration that the next setupWithdrawalAdapter or onStop will remove.
     */
    var fundWithdrawDBRef: DatabaseReference? = null
    /**
     * True only between onStart and onStop.
     */
    private var isViewVisible = false

    /**
     * Stays 0 when the argument is absent, in which case neither adapter is built.
     */
    var transactionType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            if(it.containsKey("TRANSACTION_TYPE")){
                transactionType = it.getInt("TRANSACTION_TYPE", 0)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        fragmentView = inflater.inflate(R.layout.fragment_cg_manage_funds_pager, container, false)

        // Must run first because both adapter setups use fundsRecyclerView, and
        // setupWithdrawalAdapter reads the lateinit sharedPreferences.
        initialiseControls()

        // Runs before the adapters so that bankAccountList is ready for the withdraw adapter.
        getBankAccountsList()

        // 100 = add funds, 101 = withdraw funds
        if(transactionType == 100){
            setupAddFundsAdapter()
        }else if(transactionType == 101){
            setupWithdrawalAdapter()
        }

        return fragmentView
    }

    override fun onResume() {
        super.onResume()

        // Only the withdraw page needs this because its listener is removed in onStop; the
        // add-funds adapter is built once in onCreateView.
        if(transactionType == 101){
            // A non-empty list means Firebase data has already arrived, so the adapter is rebuilt
            // from the cached list and the listener is attached again.
            if(recentWithdrawalsList.isEmpty()) {
                setupWithdrawalAdapter()
            }else {
                setWithdrawDataToAdapter()
                setupWithdrawalAdapter()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        isViewVisible = true
    }

    override fun onStop() {
        super.onStop()
        isViewVisible = false
        if (fundWithdrawDBRef != null && continuousFundWithdrawListener != null){
            fundWithdrawDBRef!!.removeEventListener(continuousFundWithdrawListener!!)
        }
    }

    private fun getBankAccountsList(){
        if(activity != null){
            // Scoping the view model to the activity shares one instance with every fragment of
            // that activity.
            bankAccountViewModel = ViewModelProvider(activity as FragmentActivity).get(CgBankAccountsViewModel::class.java)
        }else{
            CgUtils.showLog(TAG, "activity got null while creating viewModel")
        }
        // A null list leaves the previous value, initially empty, in place.
        bankAccountViewModel.bankAccountList?.let {
            bankAccountList = it
        }
    }

    fun initialiseControls(){
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        fundsRecyclerView = fragmentView?.findViewById(R.id.rv_add_withdraw_funds)
        overviewProgressBar = fragmentView?.findViewById(R.id.progressbar_overview)
    }

    fun setMasterFragment(fragment: Fragment){
        this.fragment = fragment
    }

    fun setWithdrawDataToAdapter(){
        // A new adapter is made on every call, so each data change replaces the whole list shown.
        withdawFundsAdapter = CgWithdrawFundsOverviewAdapter(requireActivity(), bankAccountList, recentWithdrawalsList)
        fundsRecyclerView?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // This call repeats on every Firebase update, so the count check keeps dividers from
        // stacking.
        if (fundsRecyclerView?.itemDecorationCount == 0) {
            fundsRecyclerView?.addItemDecoration(SimpleDividerItemDecoration(activity))
        }
        fundsRecyclerView?.adapter = withdawFundsAdapter
        overviewProgressBar?.visibility = View.GONE
    }

    fun setupAddFundsAdapter(){
        addFundsAdapter = CgAddFundsOverviewAdapter(requireActivity())
        fundsRecyclerView?.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        // This path has no count check; it runs once per onCreateView.
        fundsRecyclerView?.addItemDecoration(SimpleDividerItemDecoration(activity))
        fundsRecyclerView?.adapter = addFundsAdapter
        overviewProgressBar?.visibility = View.GONE
    }

    fun setupWithdrawalAdapter(){
        // On first display, onCreateView and then onResume both call this, so the earlier listener
        // is dropped first and the adapter is not rebuilt twice per change.
        if (fundWithdrawDBRef != null && continuousFundWithdrawListener != null){
            fundWithdrawDBRef!!.orderByChild("ORD").limitToFirst(5).removeEventListener(continuousFundWithdrawListener!!)
        }

        continuousFundWithdrawListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Updates that arrive after the fragment has left its activity are ignored, since
                // setWithdrawDataToAdapter calls requireActivity.
                if (activity != null) {
                    try {
                        // When the node is missing, the old list is kept and the adapter is still
                        // rebuilt, which also hides the progress bar.
                        if (dataSnapshot.exists()) {
                            recentWithdrawalsList.clear()

                            for (dsc in dataSnapshot.children) {
                                recentWithdrawalsList.add(dsc.getValue(CgFundsWithdraw::class.java))
                            }
                        }
                        setWithdrawDataToAdapter()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                CgUtils.showLog(TAG, databaseError.message)
            }
        }

        // The user node comes from the "uname" preference, or an empty key if it is unset.
        fundWithdrawDBRef = FirebaseUtils.getWatchlistDatabase(requireActivity()).reference
            .child("CG-FW")
            .child(sharedPreferences.getString("uname", "")!!)
        // orderByChild then limitToFirst(5) returns the five children with the lowest ORD values,
        // in that order.
        val objQuery = fundWithdrawDBRef!!
            .orderByChild("ORD").limitToFirst(5)

        objQuery.addValueEventListener(continuousFundWithdrawListener!!)
    }

    companion object {
        fun newInstance(transactionType : Int, fragment: Fragment): CgManageFundsPagerFragment {
            val fragmentBundle = Bundle()
            //Offset 100 maps the pager index to the transaction type (100 = add funds, 101 = withdraw funds).
            fragmentBundle.putInt("TRANSACTION_TYPE", transactionType+100)
            val f = CgManageFundsPagerFragment()
            f.setMasterFragment(fragment)
            f.arguments = fragmentBundle
            return f
        }
    }
}
