/*
 * Shows live data for one market index: onCreate reads the segment, token and name from the
 * arguments and builds a single "segment-token" subscription key. onViewCreated binds the layout
 * and sets up a tab pager. It adds a small chart child fragment only when the screen was opened
 * from "OVERVIEW". While resumed, the websocket listener is subscribed with that key, and onPause
 * unsubscribes it; each matching message is rescaled, gets its change values computed, and goes to
 * the binding and, when the chart is shown, to the chart on the UI thread.
 */
package air.com.religare.iPhone.markets.index

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.chart.ChartUtils
import air.com.religare.iPhone.databinding.IndicesDataBinding
import air.com.religare.iPhone.markets.equity.viewmodel.MarketViewModel
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.overview.GQSmallTVChartFragment
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.websocket.SocketConnection
import air.com.religare.iPhone.websocket.WSConstants

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class IndexDetailFragment : Hilt_IndexDetailFragment<MarketViewModel>() {

    var LTT = 0L
    internal var SID: Int = 0
    lateinit var indexPagerAdapter: IndexPagerAdapter
    lateinit var indicesDataBinding: IndicesDataBinding
    lateinit var marketViewModel: MarketViewModel
    internal lateinit var sharedPreferences: SharedPreferences
    internal var indexName: String? = ""
    var isSmallChartVisible = false
    internal var indexToken: String = "0"
    internal var openedFrom: String = "OVERVIEW"
    /**
     * Holds one entry, set by getBundleData to "SID-indexToken"; onResume subscribes with it and
     * onPause unsubscribes with it.
     */
    private var subscribedTokenArray: Array<String>? = arrayOf("")
    var TAG: String = IndexDetailFragment::class.java.simpleName
    var smallChartFragment: GQSmallTVChartFragment? = null

    companion object {

        /**
         * Puts no "from" value, so getBundleData falls back to "OVERVIEW" and the small chart is
         * shown.
         */
        fun newInstance(indexName: String, indexToken: String, segmentId : Int) =
            IndexDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(CgUtils.SEGMENT_ID, segmentId)
                    putString(CgUtils.INDEX_NAME, indexName)
                    putString(CgUtils.INDEX_TOKEN, indexToken)
                }
            }

        /**
         * Any from value other than "OVERVIEW" hides the small chart; key is stored only in the
         * arguments, which are passed on to the tab pager.
         */
        fun newInstance(indexName: String, indexToken: String, segmentId : Int,key :String,from : String) =
            IndexDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(CgUtils.SEGMENT_ID, segmentId)
                    putString(CgUtils.INDEX_NAME, indexName)
                    putString(CgUtils.INDEX_TOKEN, indexToken)
                    putString(CgUtils.INDEX_KEY, key)
                    putString("from", from)
                }
            }

    }

    private var socketListener: SocketConnection.ServerListener? = object : SocketConnection.ServerListener {
        override fun onNewMessage(message: String) {
            try {
                val indices = WSConstants.parseIndexData(message)
                // The listener receives every index message, so messages for other tokens are
                // dropped here.
                if (indexToken != indices.TN.toString())
                    return
                // Feed values arrive scaled by DL
                indices.LTP = indices.LTP / indices.DL
                indices.OP = indices.OP / indices.DL
                indices.HP = indices.HP / indices.DL
                indices.LP = indices.LP / indices.DL
                // PC is tested before scaling, and a zero previous close zeroes both change values
                // instead of dividing by zero. Example with DL 100: LTP 10050 becomes 100.5 and PC
                // 10000 becomes 100, so CV is 0.5 and CP is 0.5 percent.
                if (indices.PC == 0.0f) {
                    indices.CV = 0.0f
                    indices.CP = 0.0f
                } else {
                    indices.PC = indices.PC / indices.DL
                    indices.CV = indices.LTP - indices.PC
                    indices.CP = (indices.CV / indices.PC) * 100
                }

                // Binding and chart updates run on the main thread; if the fragment is detached,
                // activity is null and the update is skipped.
                activity?.runOnUiThread {
                    indicesDataBinding.run {
                        index = indices
                    }

                    // Keeps the converted last trade time; smallChartFragmentSetUp passes LTT to
                    // the chart when it creates it.
                    LTT = ChartUtils.getLongForLTT(indices.LTT)
                    if (isSmallChartVisible) {
                        smallChartFragment?.updateChartIndexData(indices)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                // Records the failure with the tag and thread name so parse errors do not stop the
                // feed.
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception(TAG + "Current Thread: " + Thread.currentThread().name + e.message))
            }
        }

        override fun onStatusChange(status: SocketConnection.ConnectionStatus) {}
    }

    override fun getViewModel(): MarketViewModel {
        // Also stores the model in marketViewModel for direct use.
        marketViewModel = ViewModelProvider(this).get(MarketViewModel::class.java)
        return marketViewModel
    }

    private fun getBundleData(){
        arguments?.let {
           try {
               // SID becomes -1 when no segment was passed.
               SID = it.getInt(CgUtils.SEGMENT_ID,-1)
               indexToken = it.getString(CgUtils.INDEX_TOKEN, "")
               indexName = it.getString(CgUtils.INDEX_NAME, "")
               openedFrom = it.getString("from", "OVERVIEW")
               // Example: segment 1 and token "26000" give the key "1-26000".
               subscribedTokenArray?.set(0, SID.toString()+"-"+indexToken)
           }catch (e : Exception){e.printStackTrace()}

        }
    }
    private fun initPagerAdapter() {
        indicesDataBinding.run {
            llTabPager.visibility = View.VISIBLE
            val tabTitles =
                requireActivity().resources.getStringArray(R.array.array_index_detail_tabs)
            // The pager gets the fragment's own arguments, so the tabs see the same segment, token
            // and name.
            indexPagerAdapter = IndexPagerAdapter(childFragmentManager,tabTitles, requireArguments())
            pagerIndex.adapter = indexPagerAdapter
            // Swiping between tabs is turned off.
            pagerIndex.setPagingEnabled(false)
        }
    }

    /**
     * Clears isSmallChartVisible only when a fragment with the chart tag is found and removed.
     */
    private fun removeExistingChartFragment() {
        val existingFragment = childFragmentManager.findFragmentByTag("small_chart_fragment")
        existingFragment?.let {
            childFragmentManager.beginTransaction().remove(it).commitNow()
            isSmallChartVisible = false
        }
    }

    private fun smallChartFragmentSetUp(){
        smallChartFragment = GQSmallTVChartFragment.newInstance(indexToken,SID,LTT.toString(),indexName.toString())
        // commitNow attaches the chart at once, under the tag that removeExistingChartFragment
        // looks up.
        childFragmentManager.beginTransaction().replace(R.id.indexContainerViewSmallTVChart, smallChartFragment!!,"small_chart_fragment").commitNow()
        // The listener forwards ticks to the chart only while this is true.
        isSmallChartVisible = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the arguments here sets openedFrom and the key before onViewCreated and onResume
        // use them.
        getBundleData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_index_detail, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the listener once the fragment is destroyed.
        socketListener = null
    }

    override fun onPause() {
        super.onPause()
        // Uses the same key and codes as the subscribe call in onResume, so no updates arrive
        // while the screen is paused.
        unSubscribeFeed(subscribedTokenArray!!, 206, 16)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReSubscribeCall(event: MessageTokenEvent.SubscribeScreenEvent) {
        val screenCode = event.screenCode
    }


    override fun onResume() {
        super.onResume()
       (activity as MainActivity).run {
           drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
           MainActivity.imgHamburger.visibility = View.INVISIBLE
           MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button)
           CgUtils.isDrawerOpen = false
           MainActivity.mainTitleTextView.text = indexName
           imgSearch.visibility = View.VISIBLE
           setBellIconVisibility(View.VISIBLE)
           MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button)
       }
        if (!requireActivity().isFinishing) {
            // Subscribes only while the activity is not finishing and a key exists.
            if (subscribedTokenArray != null && subscribedTokenArray!!.size != 0) {
                subscribeToWSFeeds(socketListener,subscribedTokenArray!!, TAG, 206, 16)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Posts a back-press event each time the fragment stops.
        EventBus.getDefault().post(MessageTokenEvent.MarketBackPressEvent())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the inflated layout has no data binding.
        indicesDataBinding = DataBindingUtil.bind(view)!!
        initPagerAdapter()
        // Only the "OVERVIEW" entry point shows the small chart; every other entry point hides its
        // container.
        if (openedFrom == "OVERVIEW"){
            smallChartFragmentSetUp()
            indicesDataBinding.indexContainerViewSmallTVChart.visibility = View.VISIBLE
        }else{
            indicesDataBinding.indexContainerViewSmallTVChart.visibility = View.GONE
        }
    }
}
