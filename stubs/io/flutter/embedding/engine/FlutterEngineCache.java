// Stand-in for the Flutter embedding (io.flutter), which no registry serves: the process-wide
// engines, by id, that FlutterFragment.withCachedEngine finds.
package io.flutter.embedding.engine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds engines by id in one process-wide instance, where putting null removes the id; unlike
 * Flutter's class, this stub has no clear().
 */
public class FlutterEngineCache {
    private static FlutterEngineCache instance;
    private final Map<String, FlutterEngine> engines = new HashMap<>();

    @NonNull
    public static synchronized FlutterEngineCache getInstance() {
        if (instance == null) {
            instance = new FlutterEngineCache();
        }
        return instance;
    }

    public synchronized boolean contains(@NonNull String engineId) {
        return engines.containsKey(engineId);
    }

    @Nullable
    public synchronized FlutterEngine get(@NonNull String engineId) {
        return engines.get(engineId);
    }

    public synchronized void put(@NonNull String engineId, @Nullable FlutterEngine engine) {
        if (engine == null) {
            engines.remove(engineId);
        } else {
            engines.put(engineId, engine);
        }
    }

    public synchronized void remove(@NonNull String engineId) {
        engines.remove(engineId);
    }
}
