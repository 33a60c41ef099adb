/*
 * Builds feed answers by hand and passes them straight to SocketConnection.unCompressFeedData,
 * without opening a socket, to check how answers are reassembled across frame boundaries. answer
 * writes one header byte of 5, then the deflated length as five zero-padded digits, then the
 * deflated bytes. join concatenates two such arrays. The connection is the shared instance from
 * getInstance, so the listener registered under PAGE is removed after the test.
 */
package air.com.religare.iPhone.websocket;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.zip.Deflater;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The feed's websocket frames may carry several answers, or part of one: each answer (header byte,
 * five length digits, deflated text) reaches the listeners whole and once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocketConnectionFramingTest {

    /**
     * The key the listener is registered and removed under.
     */
    private static final int PAGE = 99;

    /** One answer as the feed server sends it. */
    private static byte[] answer(String text) {
        // A default Deflater writes zlib-wrapped output.
        Deflater deflater = new Deflater();
        deflater.setInput(text.getBytes(StandardCharsets.US_ASCII));
        deflater.finish();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[256];
        // Each pass takes up to 256 compressed bytes, until the whole input is flushed.
        while (!deflater.finished()) {
            body.write(buffer, 0, deflater.deflate(buffer));
        }
        byte[] compressed = body.toByteArray();
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(5);
        // A body of 312 bytes, for example, gets the length digits 00312.
        frame.writeBytes(String.format(Locale.ROOT, "%05d", compressed.length).getBytes(StandardCharsets.US_ASCII));
        frame.writeBytes(compressed);
        return frame.toByteArray();
    }

    private static byte[] join(byte[] a, byte[] b) {
        // copyOf makes room for both arrays, then b is copied in after a.
        byte[] joined = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, joined, a.length, b.length);
        return joined;
    }

    @After
    public void removeListener() {
        SocketConnection.getInstance(WSConstants.WS_URL_DEFAULT, "DEMO01").removeListener(PAGE);
    }

    @Test
    public void joinedAndSplitAnswersReachTheListenerWhole() {
        SocketConnection feed = SocketConnection.getInstance(WSConstants.WS_URL_DEFAULT, "DEMO01");
        List<String> received = new ArrayList<>();
        feed.setFeedListener(PAGE, new SocketConnection.ServerListener() {
            @Override
            public void onNewMessage(String message) {
                received.add(message);
            }

            @Override
            public void onStatusChange(SocketConnection.ConnectionStatus status) {
            }
        });
        String first = "63=FIX3.0|4=1000|64=348|1=1|7=1001|8=140250|399=100";
        String second = "63=FIX3.0|4=1000|64=348|1=1|7=1002|8=25510|399=100";
        String third = "63=FIX3.0|4=1000|64=209|1=1|7=9001|8=2145050|399=100";

        // two answers in one frame
        feed.unCompressFeedData(join(answer(first), answer(second)));
        // The listener runs inside unCompressFeedData, in order, with no looper idling needed.
        assertEquals(Arrays.asList(first, second), received);

        // one answer cut across two frames, the second also carrying the start of the next
        byte[] rest = join(answer(third), answer(first));
        // Ten bytes are the header byte, the five length digits and only four body bytes, so
        // nothing is delivered yet.
        feed.unCompressFeedData(Arrays.copyOfRange(rest, 0, 10));
        assertEquals(2, received.size());
        // This finishes the third answer and carries all but the last four bytes of the next one,
        // so only the third is delivered.
        feed.unCompressFeedData(Arrays.copyOfRange(rest, 10, rest.length - 4));
        assertEquals(Arrays.asList(first, second, third), received);
        // The last four bytes complete the held answer, which is delivered once.
        feed.unCompressFeedData(Arrays.copyOfRange(rest, rest.length - 4, rest.length));
        assertEquals(Arrays.asList(first, second, third, first), received);
    }
}
