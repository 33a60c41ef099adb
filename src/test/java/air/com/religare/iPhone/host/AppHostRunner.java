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
}
