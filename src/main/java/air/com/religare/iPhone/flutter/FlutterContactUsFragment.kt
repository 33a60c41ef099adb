/*
 * Shows the Flutter Contact Us screen in a fragment that runs on the shared cached engine instead
 * of an engine of its own. newInstance builds its arguments with withCachedEngine. onAttach makes
 * sure the engine exists under FLUTTER_ENGINE_ID before the superclass looks it up.
 * provideFlutterEngine returns the same engine through FlutterMethodChannelManager. Each lifecycle
 * callback logs its name, and resuming sets the activity title.
 */
package air.com.religare.iPhone.flutter

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.utils.CgUtils

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache

@StabilityInferred(parameters = 0)
class FlutterContactUsFragment : FlutterFragment() {
    var TAG = FlutterContactUsFragment::class.java.simpleName

    companion object {
        fun newInstance(): FlutterContactUsFragment {
            return FlutterContactUsFragment().apply {
                // Only the arguments bundle is taken from the standard builder, so this subclass
                // gets the engine id and texture render mode.
                arguments = withCachedEngine(FlutterMethodChannelManager.FLUTTER_ENGINE_ID)
                    .renderMode(RenderMode.texture).build<FlutterFragment>().arguments
            }
        }

    }

    fun ensureFlutterEngineAttached() {
        // Creates and caches the engine if absent; requireContext throws if the fragment is not
        // attached.
        FlutterMethodChannelManager.getInstance(requireContext())
            .initializeFlutterEngine()
    }

    override fun provideFlutterEngine(context: Context): FlutterEngine {
        return FlutterMethodChannelManager.getInstance(context).initializeFlutterEngine()
    }

    override fun onAttach(context: Context) {
        CgUtils.showLog(TAG, "onAttach")
        // Done before super.onAttach because the superclass looks up the cached engine there. It
        // also hands this context to the manager and plugin.
        if (FlutterEngineCache.getInstance()
                .get(FlutterMethodChannelManager.FLUTTER_ENGINE_ID) == null
        ) {
            FlutterMethodChannelManager.getInstance(context).initializeFlutterEngine()
        }
        super.onAttach(context)
    }

    override fun onDestroyView() {
        CgUtils.showLog(TAG, "onDestroyView")
        (view as? FlutterView)?.detachFromFlutterEngine()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        CgUtils.showLog(TAG, "onDetach")

    }

    override fun onPause() {
        CgUtils.showLog(TAG, "onPause")
        super.onPause()
    }

    override fun onResume() {
        CgUtils.showLog(TAG, "onResume")
        super.onResume()
        // Set after super.onResume, on the title view held statically by MainActivity.
        MainActivity.mainTitleTextView
            .text = (getString(R.string.contact_us_title))

    }
}
