/*
 * Hosts a Flutter screen in a fragment bound to the same cached engine as the Contact Us fragment,
 * with the same setup. Its arguments come from withCachedEngine. onAttach creates the engine
 * through FlutterMethodChannelManager when the cache lacks it, and provideFlutterEngine returns
 * that shared engine. Unlike the Contact Us fragment, it leaves the activity title unchanged on
 * resume.
 */
package air.com.religare.iPhone.flutter

import air.com.religare.iPhone.utils.CgUtils

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache

@StabilityInferred(parameters = 0)
class NetMarginFlutterFragment : FlutterFragment() {
    var TAG = NetMarginFlutterFragment::class.java.simpleName

    companion object {
        fun newInstance(): NetMarginFlutterFragment {
            return NetMarginFlutterFragment().apply {
                // Takes only the builder's arguments, which carry the shared engine id and texture
                // render mode.
                arguments = withCachedEngine(FlutterMethodChannelManager.FLUTTER_ENGINE_ID)
                    .renderMode(RenderMode.texture).build<FlutterFragment>().arguments
            }
        }

    }

    fun ensureFlutterEngineAttached() {
        // Creates and caches the engine if absent; requireContext throws while detached.
        FlutterMethodChannelManager.getInstance(requireContext())
            .initializeFlutterEngine()
    }

    override fun provideFlutterEngine(context: Context): FlutterEngine {
        return FlutterMethodChannelManager.getInstance(context).initializeFlutterEngine()
    }

    override fun onAttach(context: Context) {
        CgUtils.showLog(TAG, "onAttach")
        // Runs before super.onAttach, which looks up the engine by id. It also hands this context
        // to the manager and plugin.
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
    }
}
