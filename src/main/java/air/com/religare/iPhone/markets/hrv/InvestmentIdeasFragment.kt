/*
 * Shows up to five open research ideas, either equity investment ideas or trading calls, in a list
 * and keeps their prices live from a websocket feed. On resume it reuses the list from
 * MarketConstants.ideaListCache if that list has items; otherwise it queries Firebase, first
 * probing for one child, then reading the last 30 entries by UT and keeping those with ST "OPEN".
 * updateIdeaListAndSubscribe builds "SID-TN" tokens into firebaseTokenList and tempScripMap,
 * subscribes non-guest users to the feed and refreshes the adapter. Feed messages are matched by
 * token and written into the row at that token's index. The feed is unsubscribed in onPause and
 * before every reload.
 */
package air.com.religare.iPhone.markets.hrv

import air.com.religare.iPhone.BasePostLoginFragment
import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.research.equityInvestment.CgEquityInvestment
import air.com.religare.iPhone.cloudganga.research.equityInvestment.CgEquityInvestmentChildFragment
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils
import air.com.religare.iPhone.databinding.InvestIdeaBinding
import air.com.religare.iPhone.markets.InvestmentIdeaHomeAdapter
import air.com.religare.iPhone.markets.MarketConstants
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.mvvm.presentation.composeui.research.ResearchParentFragment
import air.com.religare.iPhone.utils.CgConstants
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.websocket.SocketConnection
import air.com.religare.iPhone.websocket.WSConstants

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.math.min

class InvestmentIdeasFragment : BasePostLoginFragment() {
    var TAG: String = InvestmentIdeasFragment::class.java.simpleName
    /**
     * Row order must match firebaseTokenList, because onNewMessage finds a row by the position of
     * its token in that list.
     */
    private var ideasDataList: ArrayList<CgEquityInvestment> = ArrayList()
    private var equityInvestmentAdapter: InvestmentIdeaHomeAdapter? = null
    /**
     * Holds one "SID-TN" token per idea, in the same order as ideasDataList, and is used for both
     * subscribing and unsubscribing.
     */
    var firebaseTokenList: ArrayList<String> = ArrayList()
    /**
     * Maps each token to its idea so feed messages for unknown tokens can be dropped quickly.
     */
    var tempScripMap = linkedMapOf<String, CgEquityInvestment>()
    /**
     * A value of 1 means trading calls and any other value means equity ideas; it starts from the
     * stored INVEST_CAT preference.
     */
    var selectedCategory = 0
    /**
     * Index into the sub-category names chosen in getDataFromFirebase; it starts from
     * INVEST_SUB_CAT.
     */
    var selectedSubCategory = 0
    lateinit var sharedPreferences: SharedPreferences
    private var isGuestLogin = false
    private var isDormantAccount = false
    var _binding: InvestIdeaBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        selectedCategory = sharedPreferences.getInt("INVEST_CAT", 0)
        selectedSubCategory = sharedPreferences.getInt("INVEST_SUB_CAT", 0)
        isGuestLogin = CgUtils.isGuestLogin(requireActivity())
        isDormantAccount = CgConstants.Dormant == CgConstants.CMC_ACCOUNT_CSTATUS
        // Assigns the cached list, so onResume can skip Firebase when that list already has items.
        ideasDataList = MarketConstants.ideaListCache
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = InvestIdeaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle()
        setupRecyclerData()
        if (isGuestLogin) {
            binding.ivFilterIdeas.visibility = View.GONE
        }
        binding.ivFilterIdeas.setOnClickListener {
            openBottomSheetInvestmentSetting()
        }
        binding.ivDetail.setOnClickListener {

            // For trading calls the research screen opens at type 1, on the tab matching the
            // selected sub-category; for every other category it opens at type 0.
            val ProductDetailsFragment: Fragment = ResearchParentFragment()
            val bundl = Bundle()
            if (selectedCategory == 1) {
                bundl.putInt("ResearchType", 1)
                bundl.putInt("ResearchViewpagerSelectedPosition", selectedSubCategory)
            } else {
                bundl.putInt("ResearchType", 0)
            }

            ProductDetailsFragment.arguments = bundl
            (context as MainActivity).handleMarketSwitchContent(
                ProductDetailsFragment, TAG,true
            )
        }

    }

    override fun onPause() {
        super.onPause()
        CgUtils.hiddenKeyboard(context)
        // Stops price updates while the screen is hidden; onResume subscribes again through
        // updateIdeaListAndSubscribe or a fresh load.
        unsubscribeWebsocket()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReSubscribeCall(event: MessageTokenEvent.SubscribeScreenEvent) {
        val screenCode = event.screenCode
    }

    override fun onResume() {
        super.onResume()
        // reuse the cached ideas when present, otherwise load them from Firebase
        if (ideasDataList.isNotEmpty()) {
            updateIdeaListAndSubscribe()
        } else {
            getDataFromFirebase()
        }
    }

    private val socketListener: SocketConnection.ServerListener =
        object : SocketConnection.ServerListener {
            override fun onStatusChange(status: SocketConnection.ConnectionStatus) {
            }

            // Prices arrive scaled by DL. For example, LTP 10250, PC 10000 and DL 100 give LTP
            // 102.5, PC 100, CV 2.5 and CP 2.5 percent. A zero PC zeroes both change values, so
            // the code never divides by zero.
            override fun onNewMessage(message: String) {
                try {
                    val m = WSConstants.parseCompactFeedData(message)
                    if (!tempScripMap.containsKey(m.KEY)) {
                        return
                    }
                    m.LTP /= m.DL
                    val ltp = m.LTP
                    if (m.PC == 0F) {
                        m.CP = 0F
                        m.CV = 0F
                    } else {
                        m.PC /= m.DL
                        m.CV = ltp - m.PC
                        m.CP = m.CV / m.PC * 100
                    }

                    // The list and adapter change only on the main thread; the checks are repeated
                    // here because a reload may have cleared the tokens after the message was
                    // parsed.
                    activity?.runOnUiThread {
                        var instrument: CgEquityInvestment? = null
                        if (tempScripMap[m.KEY] == null || firebaseTokenList.isEmpty()) {
                            return@runOnUiThread
                        }
                        val recyclerIndex = firebaseTokenList.indexOf(m.KEY)
                        instrument = tempScripMap[m.KEY]
                        if (instrument != null) {
                            instrument.LTP = m.LTP
                            instrument.CV = m.CV
                            instrument.CP = m.CP
                            instrument.SID = m.SID
                            instrument.TN = m.TN
                            tempScripMap[m.KEY] = instrument
                            // The bounds check stops a stale index from writing past the end of a
                            // list that has since shrunk.
                            if (recyclerIndex > -1 && recyclerIndex < ideasDataList.size) {
                                ideasDataList[recyclerIndex] = instrument
                            }
                            equityInvestmentAdapter?.notifyItemChanged(recyclerIndex)
                        }
                    }

                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                    // Records parse or update failures to Crashlytics with the thread name, so a
                    // malformed message does not crash the listener.
                    FirebaseCrashlytics.getInstance().recordException(Exception(TAG + "Current Thread: " + Thread.currentThread().name + ex.message))
                }
            }
        }

    /**
     * Resets the screen to the shimmer state and unsubscribes the old tokens before the list is
     * replaced.
     */
    private fun getDataFromFirebase() {
        var currentCategory = "EQ_I"
        var currentSubCategory: String = "All_Ideas"
        ideasDataList.clear()
        equityInvestmentAdapter?.let {
            equityInvestmentAdapter!!.update(ideasDataList)
        }
        binding.shimmerViewContainer.visibility = View.VISIBLE
        binding.investIdeasNoData.visibility = View.GONE
        binding.rvInvestIdeas.visibility = View.GONE
        unsubscribeWebsocket()

        // Turns the indexes into path names. For example, category 1 with sub-category 2 gives
        // TR_C/CO. An unknown sub-category falls back to the first name, and a category other than
        // 0 or 1 keeps EQ_I/All_Ideas.
        when (selectedCategory) {
            0 -> {
                currentCategory = "EQ_I"
                currentSubCategory = when (selectedSubCategory) {
                    0 -> "All_Ideas"
                    1 -> "Long_Term"
                    2 -> "Medium_Term"
                    3 -> "Short_Term"
                    else -> "All_Ideas"
                }
            }
            1 -> {
                currentCategory = "TR_C"
                currentSubCategory = when (selectedSubCategory) {
                    0 -> "EQ"
                    1 -> "DE"
                    2 -> "CO"
                    3 -> "CU"
                    else -> "EQ"
                }
            }
        }
        CgUtils.showLog("Categories currentSubCategory", "currentCategory${currentCategory}currentSubCategory$currentSubCategory")

        // Trading-call paths have an extra "All" level below the sub-category.
        var keyRef = FirebaseUtils.getResearchNotificationDatabase(activity).reference.child("RESEARCH-CALL").child(currentCategory).child(currentSubCategory).child("All")
        if (selectedCategory == 1) {
            keyRef = keyRef.child("All")
        }
        if (activity != null && !requireActivity().isFinishing) {

            // Fetches only the last child, to tell an empty path from a filled one before the
            // larger read in setupRecyclerView.
            keyRef.limitToLast(1).addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {
                    CgUtils.showLog(CgEquityInvestmentChildFragment.TAG, error.message)
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    // The result is ignored once the fragment is no longer resumed, since the
                    // binding may already be gone.
                    if (!isResumed) {
                        return
                    }
                    if (snapshot.exists()) {
                        setupRecyclerView(keyRef)
                    } else {
                        binding.investIdeasNoData.visibility = View.VISIBLE
                        binding.rvInvestIdeas.visibility = View.GONE
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.visibility = View.GONE
                    }
                }
            })
        }
    }

    private fun openBottomSheetInvestmentSetting() {
        if (isAdded) {
            // Opens the sheet with the current selection; a new choice comes back through
            // updateSelectedFilters.
            InvestmentBottomSheetFragment.newInstance(
                selectedCategory, selectedSubCategory
            ).showNow(childFragmentManager, "Dashboard- InvestmentBottomSheetFragment")
        }
    }

    private fun setTitle() {
        if (selectedCategory == 1) {
            binding.title.setText(getString(R.string.str_trading_calls))
        } else {
            binding.title.setText(getString(R.string.str_eq_investment_ideas))

        }
    }

    private fun setupRecyclerData() {
        equityInvestmentAdapter =
            InvestmentIdeaHomeAdapter(ideasDataList,  isGuestLogin, isDormantAccount)
        binding.rvInvestIdeas.adapter = equityInvestmentAdapter


    }

    private fun subscribeToMarketWatchFeed() {
        if (firebaseTokenList.isNotEmpty()) {
            // feed message code and segment type code
            subscribeToWSFeeds(
                socketListener,
                firebaseTokenList.toTypedArray(),
                TAG,
                347,
                22
            )
        }
    }


    private fun unsubscribeWebsocket() {
        if (firebaseTokenList.isNotEmpty()) {
            // unsubscribe message code and segment type code
            unSubscribeFeed(
                firebaseTokenList.toTypedArray(),
                347,
                22
            )
        }
    }

    /**
     * Rebuilds the tokens from the current list; guests see the ideas but get no live prices.
     */
    private fun updateIdeaListAndSubscribe() {
        firebaseTokenList.clear()
        ideasDataList.forEach {
            val token = it.SID.toString() + "-" + it.TN
            firebaseTokenList.add(token)
            tempScripMap[token] = it
        }

        if (!isGuestLogin) {
            subscribeToMarketWatchFeed()
        }

        equityInvestmentAdapter?.let {
            it.update(ideasDataList)
        }
        binding.rvInvestIdeas.scrollToPosition(0)
        binding.rvInvestIdeas.visibility = View.VISIBLE
        // Removing the item animator lets the frequent notifyItemChanged calls redraw rows without
        // change animations.
        binding.rvInvestIdeas.setItemAnimator(null)
        binding.investIdeasNoData.visibility = View.GONE
        binding.shimmerViewContainer.stopShimmer()
        binding.shimmerViewContainer.visibility = View.GONE
    }

    fun setupRecyclerView(keyReference: Query) {
        // Reads up to the last 30 entries, sorted by their UT child.
        val keyRefNew = keyReference.limitToLast(30).orderByChild("UT")
        keyRefNew.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
                if (!isResumed) {
                    return
                }
                CgUtils.showLog(CgEquityInvestmentChildFragment.TAG, error.message)
                binding.shimmerViewContainer.stopShimmer()
                binding.shimmerViewContainer.visibility = View.GONE
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                try {
                    if (!isResumed) {
                        return
                    }
                    if (snapshot.exists()) {

                        for (postSnapshot in snapshot.children) {
                            val string = postSnapshot.getValue(CgEquityInvestment::class.java)!!
                            if (string.ST.equals("OPEN")) {
                                // key format: "<SID>-<TN>&..."
                                val rootKey = postSnapshot.key!!
                                // Only the part before "&" is used; "1234-22&x" gives SID 1234 and
                                // TN 22, and a key without "-" throws, which the outer catch
                                // absorbs.
                                val idToken = rootKey.split("&");
                                val tokens = idToken[0].split("-")
                                string.SID = tokens[0].toInt()
                                string.TN = tokens[1].toInt()
                                // Appends to ideasDataList, which getDataFromFirebase cleared
                                // before this query.
                                ideasDataList.add(string)
                            }
                        }

                        if (ideasDataList.isNotEmpty()) {
                            // Reverses the UT order and keeps the first five. With 12 open ideas
                            // the last five read are kept, newest UT first; with 3 ideas all 3 are
                            // kept.
                            val limit = min(ideasDataList.size, 5)

                            // The new list object replaces ideasDataList, so the cache and the
                            // later adapter update both receive this list.
                            ideasDataList = java.util.ArrayList(ideasDataList.reversed().take(limit))

                            MarketConstants.ideaListCache = ideasDataList
                            updateIdeaListAndSubscribe()
                        } else {
                            binding.rvInvestIdeas.visibility = View.GONE
                            binding.investIdeasNoData.visibility = View.VISIBLE
                        }

                    }
                    // Runs for both found and missing snapshots, so the shimmer is hidden on every
                    // path that does not throw.
                    binding.shimmerViewContainer.stopShimmer()
                    binding.shimmerViewContainer.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })

    }


    /**
     * Applies a new filter choice by updating the title and reloading from Firebase; exceptions,
     * such as a missing view, are printed and dropped.
     */
    fun updateSelectedFilters(currentCategory: Int, currentSubCategory: Int) {
        selectedCategory = currentCategory
        selectedSubCategory = currentSubCategory
        try {
            setTitle()
            getDataFromFirebase()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
