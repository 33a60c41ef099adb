package air.com.religare.iPhone.host;

import android.app.Activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.servers.StandIns;

/**
 * The README's start command (mvn -q -Pstart test): the app run by Robolectric, its host, from
 * the launcher, as a user starts it. The stand-in servers start first and point the app at
 * themselves (the app.servers setting). Robolectric creates the manifest's Application (its content
 * providers first, as Android does); AppHost starts the launcher activity and each activity the
 * app then starts itself; when the app stops moving, the text of the screen is printed and its
 * picture written to target/start-screen.png (the text also to target/start-screen.txt).
 * <p>
 * Not a test of anything: it is named so that the ordinary test runs leave it out, and the start
 * profile runs it alone.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static StandIns standIns;

    @BeforeClass
    public static void startServers() throws Exception {
        standIns = StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        if (standIns != null) {
            standIns.stop();
        }
    }

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        Activity front = host.launch();
        AppHost.settle();

        String text = "Screen: " + (front == null ? "(the app closed)" : front.getClass().getName()) + "\n" + AppHost.screenText();
        File dir = new File(System.getProperty("start.outputDirectory", "target"));
        Files.createDirectories(dir.toPath());
        Files.write(new File(dir, "start-screen.txt").toPath(), text.getBytes(StandardCharsets.UTF_8));
        File png = AppHost.screenshot(new File(dir, "start-screen.png"));
        System.out.println();
        System.out.println(text);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
