package air.com.religare.iPhone.utils;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.HiltAndroidApp;

/**
 * Base of the app's Application. It owns the Hilt singleton component (through Hilt_MyApplication)
 * and keeps the application context in a static field for code that has no context of its own.
 */
@HiltAndroidApp(Application.class)
public class MyApplication extends Hilt_MyApplication {

    private static Context context;

    @Override
    public void onCreate() {
        // Set before the component is built and anything is injected, so getContext() already
        // works there.
        context = getApplicationContext();
        super.onCreate();
    }

    /**
     * The application context; null only before the Application's onCreate.
     */
    public static Context getContext() {
        return context;
    }
}
