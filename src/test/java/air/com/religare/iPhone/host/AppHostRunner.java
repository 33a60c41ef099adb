package air.com.religare.iPhone.host;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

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
            Class.forName("org.robolectric.shadows.ShadowLooper", true, bootstrappedMethod.getDeclaringClass().getClassLoader())
                    .getMethod("idleMainLooper").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            super.afterTest(method, bootstrappedMethod);
        }
    }
}
