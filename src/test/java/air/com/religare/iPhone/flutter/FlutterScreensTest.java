/*
 * Opens the Flutter contact-us screen from the drawer and exchanges messages with it over the
 * cached engine's method channel. Before each test the process-wide singletons and the engine are
 * cleared; the rule then builds the main screen and start() opens the contact screen. fromDart
 * posts a call on CHANNEL as if Dart had sent it and returns the app's answer, while sentToDart
 * lists the calls the app sent the other way.
 */
package air.com.religare.iPhone.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.manageFunds.upi.CgManageFundsFragment;
import air.com.religare.iPhone.cloudganga.reports.marginPledge.MarginPledgeParentFragment;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.host.DemoMainScreen;
import air.com.religare.iPhone.utils.CgConstants;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The Flutter contact-us screen from the drawer, on the Flutter stand-in's cached engine, and the
 * messages its Dart side sends on the app's method channel.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class FlutterScreensTest {

    /**
     * Must match the channel name the app registers, or the calls made here reach no handler.
     */
    private static final String CHANNEL = "dynami.flutter/channel";

    /**
     * The engine and the plugin are kept once per process; the tests run in one process, so the
     * ones an earlier test's main screen made are let go first, as a new process would start.
     */
    private static void newProcess() throws Exception {
        // Each of these classes keeps its singleton in a static field named instance, which is
        // cleared here by reflection.
        for (Class<?> type : new Class<?>[]{FlutterAppPlugin.class, FlutterMethodChannelManager.class}) {
            java.lang.reflect.Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Removing the cached engine makes the next main screen create and cache a new one.
        FlutterEngineCache.getInstance().remove(FlutterMethodChannelManager.FLUTTER_ENGINE_ID);
    }

    @Rule
    public final DemoMainScreen app = new DemoMainScreen() {
        @Override
        protected void before() throws Throwable {
            // Runs before super.before() builds the main screen, which would otherwise reuse the
            // previous test's singletons.
            newProcess();
            super.before();
        }
    };

    @Before
    public void start() throws Exception {
        // A click on the contact entry in the main screen's drawer opens the contact-us fragment.
        app.main().findViewById(R.id.relative_support_contact).performClick();
        AppHost.settle();
    }

    private static FlutterEngine engine() {
        // The engine is looked up by the same id the app caches it under.
        return FlutterEngineCache.getInstance().get(FlutterMethodChannelManager.FLUTTER_ENGINE_ID);
    }

    private static String fromDart(String data) {
        AtomicReference<Object> answer = new AtomicReference<>();
        // The payload is a map with a single key, data, holding the whole message, for example
        // AvailableFundUpdate=25000.5.
        engine().getDartExecutor().callFromDart(CHANNEL, new MethodCall(FlutterMethodChannelManager.RECEIVE_DATA_METHOD_FROM_FLUTTER,
                Collections.singletonMap("data", data)), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer.set(result);
            }

            @Override
            public void error(String code, String message, Object details) {
                // Errors and unimplemented methods are turned into strings so that every outcome
                // can be compared with assertEquals.
                answer.set("error " + code);
            }

            @Override
            public void notImplemented() {
                answer.set("not implemented");
            }
        });
        AppHost.settle();
        // String.valueOf turns a missing answer into the text null, so a call that never answers
        // fails the comparison instead of throwing.
        return String.valueOf(answer.get());
    }

    @Test
    public void contactUsOpensOnTheCachedEngineWithItsRoute() {
        assertTrue(app.shown() instanceof FlutterContactUsFragment);
        assertEquals(app.main().getString(R.string.contact_us_title), MainActivity.mainTitleTextView.getText().toString());
        MethodCall route = null;
        // Scans every call sent to Dart on the channel and keeps the last FRAGMENT_TO_LOAD call,
        // so a later route overrides an earlier one.
        for (MethodCall call : engine().getDartExecutor().sentToDart(CHANNEL)) {
            if (FlutterMethodChannelManager.FRAGMENT_TO_LOAD.equals(call.method)) {
                route = call;
            }
        }
        // The route is read from the call's fragment argument.
        assertEquals("/contactus", route.<String>argument("fragment"));
    }

    @Test
    public void dartMessagesReachTheAppsHandler() {
        // Worked value: 25000.5 comes back formatted with digit grouping and two decimals, as
        // 25,000.50.
        assertEquals("Data received: AvailableFundUpdate", fromDart("AvailableFundUpdate=25000.5"));
        assertEquals("25,000.50", CgConstants.AVAILABLE_FUND_from_FLUTTER);

        assertEquals("Data received: WithdrawFundClick", fromDart("WithdrawFundClick"));
        assertTrue(app.shown() instanceof CgManageFundsFragment);
        // WithdrawFundClick opens the funds screen on its second page, index 1.
        assertEquals(1, ((CgManageFundsFragment) app.shown()).fundsViewPager.getCurrentItem());
    }

    @Test
    public void dartMessagesOpenTheirScreenInTheRecreatedMainActivity() {
        // as after a rotation: a new main screen on the same engine
        MainActivity recreated = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        // The message is sent after the new activity exists, and its screen must appear in that
        // activity's content frame.
        assertEquals("Data received: MarginPledge", fromDart("MarginPledge"));
        assertTrue(String.valueOf(recreated.getSupportFragmentManager().findFragmentById(R.id.framelayout_main_content)),
                recreated.getSupportFragmentManager().findFragmentById(R.id.framelayout_main_content) instanceof MarginPledgeParentFragment);
    }
}
