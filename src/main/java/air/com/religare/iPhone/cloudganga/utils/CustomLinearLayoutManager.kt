/*
 * Acts as a LinearLayoutManager except that any exception thrown while laying out children is
 * caught, printed, logged under the tag given at construction and reported to Crashlytics, so that
 * layout pass ends without crashing the app.
 */
package air.com.religare.iPhone.cloudganga.utils

import air.com.religare.iPhone.utils.CgUtils
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CustomLinearLayoutManager(activity: FragmentActivity?, tag: String)  : LinearLayoutManager(activity) {

    var TAG = ""

    init {
        TAG = tag
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            e.printStackTrace()
            CgUtils.showLog(TAG,"$e")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

}
