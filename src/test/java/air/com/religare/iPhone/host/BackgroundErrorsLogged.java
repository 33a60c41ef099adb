package air.com.religare.iPhone.host;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * The test JVM's default handler for exceptions that escape a background thread: it prints them.
 * Crashlytics, which the Application starts in every test, hands such an exception on to the
 * handler that was there before it, and when there is none it ends the process, which would end
 * the whole test run (surefire's one JVM) in whatever test happens to be running. Registered as
 * a listener in app.pom.xml.
 */
public class BackgroundErrorsLogged extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            System.err.println("Uncaught in background thread " + thread.getName() + ":");
            error.printStackTrace();
        });
    }
}
