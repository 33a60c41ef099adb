package air.com.religare.iPhone.host;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The part of Android that starts and shows the app, under Robolectric: it starts the manifest's
 * launcher activity with the launcher's intent, then starts each activity that the app itself
 * asks for (Robolectric records a startActivity but starts nothing), closes the ones the app
 * finishes, resumes the one that comes to the front again, and reads what is on the screen: the
 * text of every visible window and a picture of them. It never decides anything for the app.
 */
public final class AppHost {

    /** Most hops one launch follows: the splash, the pre-login screen, the main screen. */
    private static final int MAX_HOPS = 10;

    private final Application application = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    private final List<Intent> permissionRequests = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stopped = new ArrayList<>();

    public AppHost() {
        // Android binds an app's own services when it asks: Firebase Sessions (in the app through
        // Crashlytics) binds its SessionLifecycleService and sends it the app's lifecycle.
        bindOwnService("com.google.firebase.sessions.SessionLifecycleService");
    }

    @SuppressWarnings("unchecked")
    private void bindOwnService(String name) {
        try {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(name, true, application.getClassLoader());
            Intent intent = new Intent().setClassName(application, name);
            Service service = Robolectric.buildService(type, intent).create().get();
            shadowOf(application).setComponentNameAndServiceForBindService(new ComponentName(application, name), service.onBind(intent));
        } catch (ClassNotFoundException e) {
            // not in this app
        }
    }

    /**
     * Starts the app as the launcher does and follows it until it stops starting activities.
     * Returns the activity in front.
     */
    public Activity launch() {
        startLauncher();
        return follow();
    }

    /**
     * Starts the manifest's launcher activity as the launcher does, and only that one: what it
     * starts next waits for follow().
     */
    public Activity startLauncher() {
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("The manifest has no launcher activity");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(intent);
        idle();
        return front();
    }

    /**
     * Starts the activities that the app has asked for since the last call, in order, closes the
     * ones it finished and resumes the one in front if it was stopped. Returns the activity in front.
     */
    public Activity follow() {
        for (int hop = 0; hop < MAX_HOPS; hop++) {
            idle();
            closeFinished();
            Intent next = shadowOf(application).getNextStartedActivity();
            if (next == null) {
                if (!resumeFront()) {
                    break;
                }
                continue;
            }
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                // The system's permission dialog: it stays up unanswered, as the user has not
                // answered it yet; the request is kept for whoever acts as the user.
                permissionRequests.add(next);
                continue;
            }
            start(next);
        }
        idle();
        closeFinished();
        return front();
    }

    /** The permission requests that the app has made and that nobody has answered. */
    public List<Intent> permissionRequests() {
        return permissionRequests;
    }

    /** The activity in front, or null when the app has none left. */
    public Activity front() {
        for (int i = running.size() - 1; i >= 0; i--) {
            Activity activity = running.get(i).get();
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    private void start(Intent intent) {
        Class<? extends Activity> type = activityClass(intent);
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> controller : running) {
                controller.get().finish();
            }
            closeFinished();
        }
        // An activity already running gets the intent, and the ones above it close, as Android
        // does for CLEAR_TOP with SINGLE_TOP.
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
            for (int i = running.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = running.get(i);
                if (controller.get().getClass() == type && !controller.get().isFinishing()) {
                    for (int j = running.size() - 1; j > i; j--) {
                        running.get(j).get().finish();
                    }
                    closeFinished();
                    controller.newIntent(intent);
                    resumeFront();
                    return;
                }
            }
        }
        ActivityController<? extends Activity> previous = running.isEmpty() ? null : running.get(running.size() - 1);
        if (previous != null && !previous.get().isFinishing()) {
            previous.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        running.add(controller);
        controller.setup();
        if (previous != null && !previous.get().isFinishing()) {
            previous.stop();
            stopped.add(previous);
        }
    }

    /**
     * Restarts and resumes the activity that has come to the front again, stopped while another
     * was above it, as Android does when the one above finishes. Returns whether it did.
     */
    private boolean resumeFront() {
        ActivityController<? extends Activity> front = running.isEmpty() ? null : running.get(running.size() - 1);
        if (front == null || front.get().isFinishing() || !stopped.remove(front)) {
            return false;
        }
        front.restart().resume().topActivityResumed(true);
        return true;
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) {
        if (intent.getComponent() == null) {
            throw new IllegalStateException("The app started an activity by action only: " + intent);
        }
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName(), true, application.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("The app started " + intent.getComponent().getClassName() + ", which is not in the build", e);
        }
    }

    /** Ends the activities that the app finished: pause, stop, destroy, as Android does. */
    private void closeFinished() {
        for (int i = running.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = running.get(i);
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
                running.remove(i);
                stopped.remove(controller);
            } else if (controller.get().isDestroyed()) {
                running.remove(i);
                stopped.remove(controller);
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---------------------------------------------------------------------------------------
    // The screen
    // ---------------------------------------------------------------------------------------

    /**
     * Lets the screen settle (animations, such as a sheet sliding up, run their course), as a
     * person looking at it would wait a moment.
     */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Settles that many times over (screens whose loads chain one answer after another). */
    public static void settle(int passes) {
        for (int i = 0; i < passes; i++) {
            settle();
        }
    }

    /**
     * A finger's tap in the middle of a view of the list (down, then up 50 ms later), as the touch
     * screen hands it to the list (lists that react to touches, not clicks); then the screen settles.
     */
    public static void tap(ViewGroup list, View view) {
        float x = view.getLeft() + view.getWidth() / 2f;
        float y = view.getTop() + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /**
     * The root views of the windows on screen (activity, dialogs, sheets), bottom first: in the
     * order of their window types, as the window manager stacks them, and of their adding.
     */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        List<View> shown = new ArrayList<>();
        try {
            Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
            views.setAccessible(true);
            for (View view : new ArrayList<>((List<View>) views.get(WindowManagerGlobal.getInstance()))) {
                if (view.getVisibility() == View.VISIBLE && view.isAttachedToWindow() && view.getWidth() > 0) {
                    shown.add(view);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shown.sort(Comparator.comparingInt(view -> view.getLayoutParams() instanceof WindowManager.LayoutParams
                ? ((WindowManager.LayoutParams) view.getLayoutParams()).type : 0));
        return shown;
    }

    /** The text that the screen shows, one window after another, one view a line. */
    public static String screenText() {
        StringBuilder text = new StringBuilder();
        for (View window : windows()) {
            int type = window.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? ((WindowManager.LayoutParams) window.getLayoutParams()).type : 0;
            text.append(type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? "[screen]\n" : "[over it: dialog or sheet]\n");
            appendText(window, text);
        }
        return text.toString();
    }

    /** The text that the view and the views in it show, one view a line (as screenText writes a window). */
    public static String text(View view) {
        StringBuilder text = new StringBuilder();
        appendText(view, text);
        return text.toString();
    }

    private static void appendText(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            if (shown.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                shown = "(" + ((EditText) view).getHint() + ")";
            }
            if (shown.toString().trim().length() > 0) {
                text.append("  ").append(shown.toString().trim().replace("\n", " / ")).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                appendText(group.getChildAt(i), text);
            }
        }
    }

    /**
     * Draws the windows on screen into a PNG of the screen's size (native graphics must be on),
     * each at its place, a dimming window's shade under it.
     */
    public static File screenshot(File png) throws IOException {
        DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View window : windows()) {
            if (window.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
                if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb(Math.round(params.dimAmount * 255), 0, 0, 0));
                }
            }
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        File dir = png.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot make " + dir);
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
