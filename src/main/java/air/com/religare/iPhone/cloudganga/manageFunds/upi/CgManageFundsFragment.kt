/*
 * Runs the manage-funds screen: a tabbed pager of fund pages, with header labels for available
 * margin and ledger cash balance. On view creation it binds views and preferences, starts the
 * previous-payment call, loads bank lists into an activity-scoped view model, and starts a ledger
 * report request covering the current financial year. The report task calls back into
 * onLedgerReportTaskComplete, which reads the total from Dictionary.NNETTOTAL and fills the cash
 * label. Every resume resets the toolbar and rebuilds the pager on the tab chosen by the
 * arguments. Header taps open other screens through switchFragment, which acts only when the host
 * is MainActivity.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.upi

import air.com.religare.iPhone.CleverTapManager
import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.manageFunds.CgViewTransactionFragment
import air.com.religare.iPhone.cloudganga.manageFunds.upi.manageFundsOverview.CgManageFundsPagerAdapter
import air.com.religare.iPhone.cloudganga.utils.CloudGangaUtils
import air.com.religare.iPhone.codec.Dictionary
import air.com.religare.iPhone.dashboard.CustomViewPager
import air.com.religare.iPhone.flutter.FlutterAppPlugin
import air.com.religare.iPhone.reports.ReportsFragment
import air.com.religare.iPhone.reports.TradingFragment
import air.com.religare.iPhone.utils.CgConstants
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.SlidingTabLayout
import air.com.religare.iPhone.webservice.LedgerReportAPI
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import java.util.Calendar
import java.util.HashMap

/**
 * Acts as the LedgerReportAPI listener so the request started in getCashAvailable can report back
 * with an Int status code.
 */
class CgManageFundsFragment : Fragment(), LedgerReportAPI.LedgerReportListener<Any> {
    private val TAG = CgManageFundsFragment::class.simpleName
    lateinit var fragmentView: View
    lateinit var slidingTabLayout: SlidingTabLayout
    lateinit var fundsViewPager: CustomViewPager
    lateinit var pagerAdapter: CgManageFundsPagerAdapter
    lateinit var bankAccountsViewModel: CgBankAccountsViewModel
    /**
     * Page index applied on every resume; it stays 0 when the arguments lack "DefaultTab", because
     * Bundle.getInt returns 0 for a missing key.
     */
    private var defaultSelectedTab: Int = 0
    /**
     * userId and sessionId are filled in onCreateView from "uname" and "access_token" and are
     * passed to the UPI bank list fetch; getCashAvailable reads the preferences itself instead,
     * using the "uname" and "sessionId" keys.
     */
    var userId: String = ""
    var sessionId: String = ""
    lateinit var sharedPreferences: SharedPreferences
    lateinit var txtAvailableMargin: TextView
    lateinit var txtViewMargin: TextView
    lateinit var txtAllTransaction: TextView
    lateinit var txtCashAvailable: TextView
    lateinit var llAvailMargin: LinearLayout
    lateinit var llCashAvailable: LinearLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            defaultSelectedTab = it.getInt("DefaultTab")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentView = inflater.inflate(R.layout.fragment_cg_manage_funds, container, false)
        // Must run first: it assigns sharedPreferences and the views that the lines below and
        // getCashAvailable use, and reading a lateinit property before assignment throws.
        initializeControls()
        CloudGangaUtils.callPreviousPayDetailApi(this.activity)
        // The UPI observer registered here gets values only once the view lifecycle is started,
        // which is after userId and sessionId are assigned below.
        setupViewModel()
        // Both keys default to "", so a missing entry yields an empty id rather than a null that
        // the !! would reject.
        userId = sharedPreferences?.getString("uname", "")!!
        sessionId = sharedPreferences?.getString("access_token", "")!!
        getCashAvailable()
        return fragmentView
    }

    override fun onResume() {
        super.onResume()
        setToolbarTitle()
        // A new adapter is built on each resume, so the pager returns to defaultSelectedTab rather
        // than keeping the last page the user viewed.
        setupTabLayoutWithViewPager()
    }


    // Observes the UPI bank accounts and fetches the UPI bank list when none is available for the current user.
    private fun checkIfUPIBankAvailable() {
        bankAccountsViewModel.setUPIBankAccountList()
        bankAccountsViewModel.upiBankAccountLD.observe(viewLifecycleOwner, { upiBankData ->
            if (upiBankData == null || upiBankData.isEmpty()) {
                // In Case there is no UPI Bank account available for the current user
                CgUtils.getUPIBankList(requireActivity(), userId, sessionId)
            }
        })
    }

    private fun setToolbarTitle() {
        // The flag selects between two toolbar states: drawer unlocked with hamburger, search and
        // logo, or hamburger hidden with a back icon. CgUtils.isDrawerOpen is set to match, and
        // the title is set in both cases.
        if (CgUtils.isManageCallFromNavigation) {
            (activity as MainActivity).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            (activity as MainActivity).imgSearch.visibility = View.VISIBLE
            MainActivity.imgHamburger.visibility = View.VISIBLE
            MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo)
            CgUtils.isDrawerOpen = true
        } else {
            CgUtils.isDrawerOpen = false
            MainActivity.imgHamburger.visibility = View.INVISIBLE
            MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button)
        }
        MainActivity.mainTitleTextView.text = resources.getString(R.string.nav_manage_funds)
    }

    private fun setupTabLayoutWithViewPager() {

        pagerAdapter = CgManageFundsPagerAdapter(childFragmentManager, this)
        fundsViewPager.adapter = pagerAdapter
        slidingTabLayout.setDistributeEvenly(true)
        slidingTabLayout.setSelectedIndicatorColors(
            ContextCompat.getColor(
                requireActivity(),
                R.color.app_green
            )
        )
        slidingTabLayout.setViewPager(fundsViewPager, true)
        // Set after the tab strip is attached, so the screen opens on the page passed in the
        // arguments.
        fundsViewPager.currentItem = defaultSelectedTab
    }

    private fun setupViewModel() {
        activity?.let {
            // Scoping to the activity means fragments that ask the activity's ViewModelProvider
            // for this class get the same instance and the same lists.
            bankAccountsViewModel =
                ViewModelProvider(it).get(CgBankAccountsViewModel::class.java)
        } ?: CgUtils.showLog(TAG, "activity got null while creating viewModel")
        // Fetch the bank lists into the activity-scoped view model while setting it up
        bankAccountsViewModel.setBankAccountList()
        bankAccountsViewModel.setBankAccountListByType()

        checkIfUPIBankAvailable()
    }

    fun getCashAvailable() {
        // Cleared before each request so that a total from an earlier call is never displayed; the
        // callback skips display when it is still empty.
        Dictionary.NNETTOTAL = ""
        val calendar = Calendar.getInstance()
        val currentYear: Int = calendar[Calendar.YEAR]
        val currentMonth: Int = calendar[Calendar.MONTH]
        // This is the last day of the current month, not today, so the range ends at month end,
        // for example 31 in August.
        val currentDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val todayDate: String
        val cFromDate: String
        // Months before April (index 3) belong to the financial year that started in the previous year.
        if (calendar[Calendar.MONTH] < 3) {
            // For example, in February of year Y (month index 1) the range is (Y-1)/4/1 to Y/3/31,
            // which is the whole financial year.
            cFromDate = "${currentYear - 1}/4/1"
            todayDate = "${currentYear}/3/31"
        } else {
            cFromDate = "${currentYear}/4/1"
            // Calendar.MONTH is zero-based, hence +1; values are not zero-padded, so August of
            // year Y gives "Y/8/31".
            todayDate = "${currentYear}/${currentMonth + 1}/$currentDay"
        }
        CgUtils.showLog(TAG, "  fromDate $cFromDate   toDate $todayDate")
        val exchange = "RBL"
        val segment: String = ""
        // The task runs on the executor from CgUtils.getExecutorType(); passing this fragment as
        // listener routes its result to onLedgerReportTaskComplete.
        LedgerReportAPI(
            context,
            "FOR-000001",
            CgUtils.getSpinnerYear(1)[0],
            cFromDate,
            todayDate,
            sharedPreferences.getString("uname", ""),
            "",
            "0",
            "0",
            exchange,
            segment,
            sharedPreferences.getString("sessionId", ""),
            " ",
            this,
            false
        ).executeOnExecutor(CgUtils.getExecutorType())
    }

    fun initializeControls() {
        txtAvailableMargin = fragmentView.findViewById(R.id.txt_available_margin_value)
        txtViewMargin = fragmentView.findViewById(R.id.txt_view_balance)
        txtCashAvailable = fragmentView.findViewById(R.id.txt_cash_available_value)
        slidingTabLayout = fragmentView.findViewById(R.id.sliding_tab_layout_funds)
        fundsViewPager = fragmentView.findViewById(R.id.pager_manage_funds)
        txtAllTransaction = fragmentView.findViewById(R.id.layout_view_all_transactions)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        llAvailMargin = fragmentView.findViewById(R.id.llAvailMargin)
        llCashAvailable = fragmentView.findViewById(R.id.llCashAvailable)
        txtAvailableMargin.visibility = View.VISIBLE
        // The margin label shows whatever CgConstants.AVAILABLE_FUND_from_FLUTTER holds when the
        // view is created; this fragment does not update it again.
        txtAvailableMargin.text = CgConstants.AVAILABLE_FUND_from_FLUTTER
        txtAllTransaction.setOnClickListener {
            val bundle = Bundle()
            val cgViewTransactionFragment = CgViewTransactionFragment()
            // Page 0 opens the transaction list with FROM_ADD_FUNDS true; any other page passes
            // false.
            when (fundsViewPager.currentItem) {
                0 -> {
                    bundle.putBoolean(CgConstants.FROM_ADD_FUNDS, true)
                }
                else -> {
                    bundle.putBoolean(CgConstants.FROM_ADD_FUNDS, false)
                }
            }
            cgViewTransactionFragment.arguments = bundle
            switchFragment(activity, cgViewTransactionFragment, TAG.toString(), true)
        }
        llAvailMargin.setOnClickListener {
            val map: HashMap<String,String>  = HashMap()
            map.put("fragment", "/tradingLimit")
            //posting to flutter
            FlutterAppPlugin.getInstance(requireActivity()).sendDataToFlutter(
                "fragment",
                map
            )
            // After the route is posted to Flutter, the native funds view opens 500 ms later, and
            // only if the margin label is still visible then.
            Handler(Looper.getMainLooper()).postDelayed( {
                if (txtAvailableMargin.visibility == View.VISIBLE) {
                    var fundsReport = TradingFragment.newInstance(TradingFragment.FUNDS_VIEW, false)
                    switchFragment(activity, fundsReport, "TradingFragment", false)
                }
            }, 500)
        }
        llCashAvailable.setOnClickListener {
            var otherReports = ReportsFragment.newInstance(ReportsFragment.OTHER_REPORTS)
            switchFragment(activity, otherReports, "ReportsFragment", false)
        }
        // A formatting or analytics failure here is printed and ignored, so view creation still
        // completes.
        try{
            var availableMargin = CgUtils.getDecimalFormattedValue(CgConstants.AVAILABLE_FUND_from_FLUTTER)
            CleverTapManager.getInstance(requireActivity()).pushSingleValueUpdate("AvailableMargin",availableMargin)
        }
        catch (ex: java.lang.Exception){
            ex.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun switchFragment(
            context: Context?,
            newContent: Fragment,
            backPressedTag: String,
            addToBackStack: Boolean
        ) {
            // Null contexts and hosts other than MainActivity are ignored without any message, so
            // no navigation happens.
            if (context == null)
                return
            if (context is MainActivity) {
                context.switchContent(newContent, backPressedTag, addToBackStack)
            }
        }
    }

    override fun onLedgerReportTaskComplete(result: Any?) {
        try {
            // A null result, or a fragment that is no longer attached, skips all handling; the
            // activity check also keeps requireActivity and requireContext below from throwing.
            if (result != null && activity != null) {
                val status: Int
                // Only Int status codes are handled; results of any other type are ignored.
                if (result is Int) {
                    CgUtils.showLog(TAG, "identified result as Int successfully")
                    status = result
                    when (status) {
                        // Status 1: the label is filled only when the report wrote a non-empty
                        // total.
                        1 -> {
                            val strCrValue: String = Dictionary.NNETTOTAL!!
                            /**
                             * Dictionary.NNETTOTAL holds the balance as a negative value, so it is negated for display.
                             */
                            if (strCrValue.isNotEmpty()) {
                                // For example, a stored "-1500" becomes 1500.0 before rounding and
                                // currency formatting; a non-numeric value throws here and is
                                // caught by the outer handler, leaving the label unchanged.
                                val strTotalCash = CgUtils.roundFloatValue(1, (strCrValue.toFloat()) * -1)
                                val cashAvailableBalance = CgUtils.getCurrencyFormatedValue(
                                    strTotalCash.toString(), false
                                )
                                txtCashAvailable.text = cashAvailableBalance

                                try{
                                    // The analytics push has its own try, so a failure there does
                                    // not undo the label already set.
                                    CleverTapManager.getInstance(requireActivity()).pushSingleValueUpdate("LedgerBalance",cashAvailableBalance!!)
                                }
                                catch (ex: java.lang.Exception){
                                    ex.printStackTrace()
                                }
                            }
                        }
                        2 -> {
                            // Status 2 sends the user to login instead of changing the label.
                            CgUtils.switchToLoginIfSessionExpires(requireActivity())
                        }
                        // Status 4 and any other code both show "NA" in the label, but with
                        // different snackbar messages.
                        4 -> {
                            CgUtils.showSnackBar(
                                requireContext(),
                                resources.getString(R.string.data_not_refreshed)
                            )
                            txtCashAvailable.text = "NA"
                        }
                        else -> {
                            CgUtils.showSnackBar(
                                activity,
                                resources.getString(R.string.stringServerConnFailure)
                            )
                            txtCashAvailable.text = "NA"
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception during parsing or view updates is printed and swallowed, so the cash
            // label keeps its previous text.
            e.printStackTrace()
        }
    }

}
