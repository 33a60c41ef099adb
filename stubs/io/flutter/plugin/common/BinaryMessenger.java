// Stand-in for the Flutter embedding (io.flutter), which no registry serves: the link between the
// native side and the Dart side of a Flutter engine, as channel name plus method call.
package io.flutter.plugin.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BinaryMessenger {
    /** Sends a call to the Dart side of the channel; reply (may be null) gets Dart's answer. */
    void send(@NonNull String channel, @NonNull MethodCall call, @Nullable MethodChannel.Result reply);

    /** Sets (or, with null, clears) the native handler of the calls that Dart sends on a channel. */
    void setMessageHandler(@NonNull String channel, @Nullable MethodChannel.MethodCallHandler handler);
}
