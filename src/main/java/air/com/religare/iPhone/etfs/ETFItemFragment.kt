/*
 * Shows one ETF category tab as an expandable, swipeable Firebase-backed list. onCreate reads the
 * page index and tab name from the arguments. onViewCreated then builds the list: the tab name is
 * mapped to a category node under ETF/LIST ordered by ORD, and a separate CG-SCRIPS/FEED reference
 * is handed to the same adapter. That adapter is wrapped by the expandable manager and then by the
 * swipe manager, and the outer wrapper is set on the RecyclerView. onPause and onDestroyView both
 * call the adapter's cleanup, and onDestroyView also releases the managers and wrapper chain
 * before dropping the binding.
 */
package air.com.religare.iPhone.etfs

import air.com.religare.iPhone.cloudganga.market.postlogin.CgMarketExpandableSwipeableAdapter
import air.com.religare.iPhone.cloudganga.utils.CustomLinearLayoutManager
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils
import air.com.religare.iPhone.databinding.FragmentEtfItemBinding
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils

class ETFItemFragment : Fragment() {

    var binding: FragmentEtfItemBinding? = null
    /**
     * Handed to the expandable item manager's constructor in initAdapter as its saved state; it is
     * read there each time the view is rebuilt.
     */
    internal var eimSavedState: Parcelable? = null

    private var mLayoutManager: RecyclerView.LayoutManager? = null

    var expandableSwipeableAdapter: CgMarketExpandableSwipeableAdapter? = null
    var page: Int = 0
    private val TAG = ETFItemFragment::class.java.simpleName
    var tabName = ""

    var mRecyclerViewExpandableItemManager: RecyclerViewExpandableItemManager? = null
    var mRecyclerViewSwipeManager: RecyclerViewSwipeManager? = null
    var mRecyclerViewTouchActionGuardManager: RecyclerViewTouchActionGuardManager? = null
    /**
     * Outermost adapter in the wrapper chain and the one actually set on the RecyclerView; kept so
     * onDestroyViewActions can release every layer at once.
     */
    var wrappedAdapter: RecyclerView.Adapter<*>? = null


    companion object {
        /**
         * The argument keys written here must match the ones onCreate reads back.
         */
        fun newInstance(position: Int, tabName: String): ETFItemFragment {
            val f = ETFItemFragment()
            // Supply position and tab name as arguments.
            val args = Bundle()
            args.putInt("position", position)
            args.putString("tabName", tabName)
            f.arguments = args
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertions make a missing argument Bundle or a missing tabName throw, so
        // the fragment must be created through newInstance.
        page = arguments!!.getInt("position")
        tabName = arguments!!.getString("tabName")!!
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEtfItemBinding.inflate(inflater, container, false)
        // The binding is only valid between here and onDestroyView, which sets it back to null.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (expandableSwipeableAdapter != null) {
            FirebaseCrashlytics.getInstance().log("Calling cleanup from inside onDestroyView in $TAG")
            // Cleanup also runs in onPause, so by the time the view is destroyed it has normally
            // already been called once for this adapter.
            expandableSwipeableAdapter!!.cleanup()
        }
        CgUtils.hiddenKeyboard(context)
        // Runs before the binding is cleared and after the adapter cleanup, because
        // onDestroyViewActions nulls the adapter reference that the cleanup above uses.
        onDestroyViewActions()
        binding = null

    }

    override fun onPause() {
        super.onPause()
        if (mLayoutManager != null) {
            // Detaches the current child views from the layout manager while the fragment is
            // paused.
            mLayoutManager!!.removeAllViews()
        }
        if (expandableSwipeableAdapter != null) {
            FirebaseCrashlytics.getInstance().log("Calling cleanup from inside of onPause of $TAG")
            expandableSwipeableAdapter!!.cleanup()
        }
        CgUtils.hiddenKeyboard(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
    }

    @Suppress("DEPRECATION")
    private fun initAdapter() {
        mLayoutManager = CustomLinearLayoutManager(activity, TAG)
        // A fresh manager is built on every view creation, seeded with eimSavedState.
        mRecyclerViewExpandableItemManager = RecyclerViewExpandableItemManager(eimSavedState)
        mRecyclerViewTouchActionGuardManager = RecyclerViewTouchActionGuardManager()
        // Blocks vertical scroll gestures while an item animation is still running.
        mRecyclerViewTouchActionGuardManager!!.setInterceptVerticalScrollingWhileAnimationRunning(true)
        mRecyclerViewTouchActionGuardManager!!.isEnabled = true

        // The tab title is translated into the database node name, and the query returns that
        // category's ETFs sorted by their ORD child.
        val catName = FirebaseUtils.mapCategoryName(tabName)
        val connection = FirebaseUtils.getFirProjectDatabase(context).reference.child("ETF").child("LIST")
                .child(catName).orderByChild("ORD")

        val mFeedRef = FirebaseUtils.getScripsDatabase(activity).reference.child("CG-SCRIPS").child("FEED")

        // The adapter receives both the ordered list query and the live FEED reference.
        expandableSwipeableAdapter = CgMarketExpandableSwipeableAdapter(activity, mRecyclerViewExpandableItemManager, connection, mFeedRef, "ETF", true, false)
        mRecyclerViewSwipeManager = RecyclerViewSwipeManager()

        wrappedAdapter = mRecyclerViewExpandableItemManager?.createWrappedAdapter(expandableSwipeableAdapter!!)
        // Wrapping order matters: the expandable wrapper sits inside and the swipe wrapper sits
        // outside, so the RecyclerView receives the swipe-level adapter.
        wrappedAdapter = mRecyclerViewSwipeManager?.createWrappedAdapter(wrappedAdapter!!)

        val animator = SwipeDismissItemAnimator()
        // With change animations off, item change notifications update rows in place instead of
        // cross-fading them.
        animator.supportsChangeAnimations = false

        binding!!.rvEtf.addItemDecoration(SimpleDividerItemDecoration(activity))
        binding!!.rvEtf.layoutManager = mLayoutManager
        binding!!.rvEtf.adapter = wrappedAdapter
        binding!!.rvEtf.itemAnimator = animator
        binding!!.rvEtf.setHasFixedSize(false)

        // The managers are attached only after the adapter, layout manager and animator are set on
        // the RecyclerView.
        mRecyclerViewTouchActionGuardManager?.attachRecyclerView(binding!!.rvEtf)
        mRecyclerViewSwipeManager?.attachRecyclerView(binding!!.rvEtf)
        mRecyclerViewExpandableItemManager?.attachRecyclerView(binding!!.rvEtf)
    }

    /**
     * Releases the managers first (swipe, then touch guard, then expandable) and then the wrapper
     * chain. Nulling every field means the next initAdapter call starts from new instances.
     */
    private fun onDestroyViewActions() {
        CgUtils.showLog(TAG, "Inside onDestroyViewActions")

        mRecyclerViewSwipeManager?.apply {
            release()
            mRecyclerViewSwipeManager = null
        }

        mRecyclerViewTouchActionGuardManager?.apply {
            release()
            mRecyclerViewTouchActionGuardManager = null
        }

        mRecyclerViewExpandableItemManager?.apply {
            release()
            mRecyclerViewExpandableItemManager = null
        }

        wrappedAdapter?.apply {
            // Releases each adapter in the wrapper chain, starting from the outermost one.
            WrapperAdapterUtils.releaseAll(this)
            wrappedAdapter = null
        }

        mLayoutManager = null
        expandableSwipeableAdapter = null
    }

}
