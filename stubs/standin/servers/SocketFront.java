package standin.servers;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Stand-in servers: the one websocket port (on 127.0.0.1) that every stand-in websocket back end
 * answers on. The app's setting sends each ws(s) address here with its path kept, and the front
 * hands each connection to the back end that registered the longest matching path prefix: the
 * socket.io order socket under /socket.io/, the research alert socket under /blink/, the binary
 * market feed for the rest.
 */
public final class SocketFront extends WebSocketServer {

    /** A websocket back end: it gets the connections of its path and their messages. */
    public interface Endpoint {
        void opened(WebSocket connection, String resource);

        default void text(WebSocket connection, String message) {
        }

        default void binary(WebSocket connection, ByteBuffer message) {
        }

        default void closed(WebSocket connection) {
        }
    }

    private final List<String> prefixes = new ArrayList<>();
    private final List<Endpoint> endpoints = new ArrayList<>();
    private final CountDownLatch started = new CountDownLatch(1);
    /** why the port did not open (taken, say, by a server that is still closing) */
    private volatile Exception startFailure;

    public SocketFront(int port) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        setReuseAddr(true);
        setConnectionLostTimeout(0);
    }

    public synchronized void on(String pathPrefix, Endpoint endpoint) {
        prefixes.add(pathPrefix);
        endpoints.add(endpoint);
    }

    synchronized Endpoint find(String resource) {
        String path = resource == null ? "/" : resource;
        Endpoint best = null;
        int bestLength = -1;
        for (int i = 0; i < prefixes.size(); i++) {
            if (path.startsWith(prefixes.get(i)) && prefixes.get(i).length() > bestLength) {
                best = endpoints.get(i);
                bestLength = prefixes.get(i).length();
            }
        }
        return best;
    }

    /** Starts listening and waits until the port is bound. */
    public void startAndWait() throws InterruptedException {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("the stand-in websocket port did not open");
        }
        if (startFailure != null) {
            throw new IllegalStateException("the stand-in websocket port did not open: " + startFailure);
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket connection, ClientHandshake handshake) {
        String resource = handshake.getResourceDescriptor();
        Endpoint endpoint = find(resource);
        StandIns.log("WS open " + resource + (endpoint == null ? " (no stand-in)" : ""));
        if (endpoint == null) {
            connection.close(1008, "no stand-in serves " + resource);
            return;
        }
        connection.setAttachment(endpoint);
        endpoint.opened(connection, resource);
    }

    @Override
    public void onClose(WebSocket connection, int code, String reason, boolean remote) {
        Endpoint endpoint = connection.getAttachment();
        if (endpoint != null) {
            endpoint.closed(connection);
        }
    }

    @Override
    public void onMessage(WebSocket connection, String message) {
        Endpoint endpoint = connection.getAttachment();
        if (endpoint != null) {
            endpoint.text(connection, message);
        }
    }

    @Override
    public void onMessage(WebSocket connection, ByteBuffer message) {
        Endpoint endpoint = connection.getAttachment();
        if (endpoint != null) {
            endpoint.binary(connection, message);
        }
    }

    @Override
    public void onError(WebSocket connection, Exception e) {
        StandIns.log("WS error " + e);
        if (connection == null) {
            if (started.getCount() > 0) {
                startFailure = e;
            }
            started.countDown();
        }
    }
}
