// Stand-in for the Flutter embedding (io.flutter), which no registry serves. There is no Dart VM:
// this is the Dart side of an engine's channels. Calls that native code sends to Dart are kept, in
// order (sentToDart); calls from Dart are played with callFromDart, which hands them to the native
// handler of their channel, as the engine does.
package io.flutter.embedding.engine.dart;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final List<String> sentChannels = new ArrayList<>();
    private final List<MethodCall> sentCalls = new ArrayList<>();
    private DartEntrypoint entrypoint;

    public void executeDartEntrypoint(@NonNull DartEntrypoint dartEntrypoint) {
        if (entrypoint != null) {
            throw new IllegalStateException("This DartExecutor has already run an entrypoint");
        }
        entrypoint = dartEntrypoint;
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
    }

    @Override
    public synchronized void send(@NonNull String channel, @NonNull MethodCall call, @Nullable MethodChannel.Result reply) {
        sentChannels.add(channel);
        sentCalls.add(call);
        if (reply != null) {
            reply.notImplemented();
        }
    }

    @Override
    public synchronized void setMessageHandler(@NonNull String channel, @Nullable MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** A call from Dart on a channel: handed to its native handler, or answered notImplemented. */
    public void callFromDart(@NonNull String channel, @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(call, result);
        }
    }

    /** The calls sent to Dart on a channel, oldest first. */
    @NonNull
    public synchronized List<MethodCall> sentToDart(@NonNull String channel) {
        List<MethodCall> calls = new ArrayList<>();
        for (int i = 0; i < sentCalls.size(); i++) {
            if (sentChannels.get(i).equals(channel)) {
                calls.add(sentCalls.get(i));
            }
        }
        return Collections.unmodifiableList(calls);
    }

    public static class DartEntrypoint {
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(@NonNull String dartEntrypointFunctionName) {
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        @NonNull
        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("main");
        }
    }
}
