// Stand-in for the Flutter embedding (io.flutter), which no registry serves: the view a Flutter
// screen draws in. Nothing draws here; it stays empty and only knows its engine.
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterView extends FrameLayout {
    private FlutterEngine flutterEngine;

    public FlutterView(@NonNull Context context) {
        super(context);
    }

    public void attachToFlutterEngine(@NonNull FlutterEngine engine) {
        flutterEngine = engine;
    }

    public void detachFromFlutterEngine() {
        flutterEngine = null;
    }

    @Nullable
    public FlutterEngine getAttachedFlutterEngine() {
        return flutterEngine;
    }
}
