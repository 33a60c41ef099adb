package air.com.religare.iPhone.host;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Robolectric as the app's host, doing one more part of what Android does when it starts an app:
 * the content providers of the manifest (Firebase's and Facebook's initialisers) are created before
 * the Application's onCreate, as Android's ActivityThread creates them. Robolectric has the step
 * (AndroidTestEnvironment.setInstallContentProviders) but leaves it off by default. And a
 * bindService to one of the app's services reaches that service (created then, its own binder
 * handed to the caller), as on Android, where Robolectric would otherwise hand every caller a
 * null binder (Firebase Sessions binds its service at the start and sends to it).
 */
public class AppHostRunner extends RobolectricTestRunner {

    public AppHostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        TestEnvironment environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        System.setProperty("robolectric.bindRealServices", "true");
        super.beforeTest(sandbox, method, bootstrappedMethod);
        repostComposeDispatch(bootstrappedMethod.getDeclaringClass().getClassLoader());
    }

    /**
     * Compose's AndroidUiDispatcher.Main outlives the test in the sandbox. A dispatch made off the
     * main thread after the last test's looper ran (a late feed or socket message) left it waiting
     * for its one post to the main looper and one frame callback, which Robolectric's reset then
     * dropped; it never posts again, and no screen of this test would recompose. The dropped post
     * and frame callback are made again, as Android, which drops neither, would run them.
     */
    private static void repostComposeDispatch(ClassLoader app) throws ReflectiveOperationException {
        Class<?> type = Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher", true, app);
        Field main = type.getDeclaredField("Main$delegate");
        main.setAccessible(true);
        Class<?> lazy = Class.forName("kotlin.Lazy", true, app);
        Object delegate = main.get(null);
        if (!(Boolean) lazy.getMethod("isInitialized").invoke(delegate)) {
            return;
        }
        Class<?> context = Class.forName("kotlin.coroutines.CoroutineContext", true, app);
        Object key = Class.forName("kotlin.coroutines.ContinuationInterceptor", true, app).getField("Key").get(null);
        Object dispatcher = context.getMethod("get", Class.forName("kotlin.coroutines.CoroutineContext$Key", true, app))
                .invoke(lazy.getMethod("getValue").invoke(delegate), key);
        Object lock = field(type, "lock").get(dispatcher);
        Object callback = field(type, "dispatchCallback").get(dispatcher);
        synchronized (lock) {
            if (field(type, "scheduledTrampolineDispatch").getBoolean(dispatcher)) {
                Object handler = field(type, "handler").get(dispatcher);
                handler.getClass().getMethod("post", Runnable.class).invoke(handler, callback);
            }
            if (field(type, "scheduledFrameDispatch").getBoolean(dispatcher)) {
                Object choreographer = field(type, "choreographer").get(dispatcher);
                Class<?> frameCallback = Class.forName("android.view.Choreographer$FrameCallback", true, app);
                choreographer.getClass().getMethod("postFrameCallback", frameCallback).invoke(choreographer, callback);
            }
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Once the test and its own after-steps are done (the stand-ins, and with them the feed, stopped),
     * the main looper runs what is still queued, as Android never drops a posted message, before
     * Robolectric's reset drops it. A feed tick that wrote Compose state off the main thread has
     * Compose's process-wide AndroidUiDispatcher.Main post once to the main looper and wait for it:
     * dropped, the dispatcher never posts again, and no later test of the class recomposes.
     */
    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            ClassLoader app = bootstrappedMethod.getDeclaringClass().getClassLoader();
            Class.forName("org.robolectric.shadows.ShadowLooper", true, app).getMethod("idleMainLooper").invoke(null);
            endFeedConnection(app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            super.afterTest(method, bootstrappedMethod);
        }
    }

    /**
     * Ends the app's feed connection with its process, as Android does: the next test's app opens its
     * own. SocketConnection is one static instance that keeps its pages' listeners and subscriptions,
     * and the sandbox keeps it, with the earlier tests' screens, from test to test; kept, the next test's
     * app connected it to its feed with their listeners and subscriptions, re-subscribed their pages, and
     * their screens replaced the new screens' listeners and subscriptions under the same page (page 21
     * holds three kinds of movers). The old instance is disconnected and keeps no listener, so the
     * earlier screens that still hold it hear nothing more.
     */
    private static void endFeedConnection(ClassLoader app) throws ReflectiveOperationException {
        Class<?> type = Class.forName("air.com.religare.iPhone.websocket.SocketConnection", true, app);
        Field instance = type.getDeclaredField("single_instance");
        Field listeners = type.getDeclaredField("listeners");
        instance.setAccessible(true);
        listeners.setAccessible(true);
        Object connection = instance.get(null);
        if (connection != null) {
            ((Map<?, ?>) listeners.get(connection)).clear();
            type.getMethod("disconnect").invoke(connection);
            instance.set(null, null);
        }
    }
}
