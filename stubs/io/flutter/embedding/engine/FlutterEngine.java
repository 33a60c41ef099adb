// Stand-in for the Flutter embedding (io.flutter), which no registry serves: an engine without a
// Dart VM. It has a DartExecutor (the Dart side of the channels), attaches the plugins added to it,
// and detaches them when destroyed.
package io.flutter.embedding.engine;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final List<FlutterPlugin> plugins = new ArrayList<>();
    private final FlutterPlugin.FlutterPluginBinding binding;
    private boolean destroyed;

    private final PluginRegistry pluginRegistry = new PluginRegistry() {
        @Override
        public void add(@NonNull FlutterPlugin plugin) {
            // Only the same plugin object is skipped here, where Flutter skips any second plugin
            // of the same class.
            if (destroyed || plugins.contains(plugin)) {
                return;
            }
            plugins.add(plugin);
            plugin.onAttachedToEngine(binding);
        }
    };

    private final ActivityControlSurface activityControlSurface = new ActivityControlSurface() {
        @Override
        public boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            // Always false here, unlike Flutter, which hands the result to the result listeners of
            // activity-aware plugins.
            return false;
        }
    };

    public FlutterEngine(@NonNull Context context) {
        Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        binding = new FlutterPlugin.FlutterPluginBinding(applicationContext, this, dartExecutor);
    }

    @NonNull
    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    @NonNull
    public PluginRegistry getPlugins() {
        return pluginRegistry;
    }

    @NonNull
    public ActivityControlSurface getActivityControlSurface() {
        return activityControlSurface;
    }

    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        for (FlutterPlugin plugin : new ArrayList<>(plugins)) {
            plugin.onDetachedFromEngine(binding);
        }
        plugins.clear();
    }
}
