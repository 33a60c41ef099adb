// Stand-in for the Flutter embedding (io.flutter), which no registry serves: where the host activity
// forwards what its plugins may want, here activity results.
package io.flutter.embedding.engine.plugins.activity;

import android.content.Intent;

import androidx.annotation.Nullable;

public interface ActivityControlSurface {
    /** True when a plugin handled the result. */
    boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
}
