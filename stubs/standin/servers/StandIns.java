package standin.servers;

import air.com.religare.iPhone.utils.LocalServers;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in servers: the entry point that starts every stand-in back end of the app on this machine
 * (127.0.0.1) and points the app at them.
 * <p>
 * All HTTP back ends share one port (HttpFront) and all websocket back ends another (SocketFront);
 * they share one Store, seeded from stubs/standin-servers-seed.json, whose prices tick every
 * second. {@link #start()} starts them on free ports and sets the app's one setting, the system
 * property {@code app.servers} that air.com.religare.iPhone.utils.LocalServers reads, to
 * "http://127.0.0.1:&lt;http port&gt;,ws://127.0.0.1:&lt;websocket port&gt;"; {@link #stop()}
 * stops them and clears it. {@link #main} starts them on fixed ports (8470 and 8471 unless given)
 * and prints the setting to give a separate app run; "mvn -o -q -P standins process-classes" runs
 * it (the standins profile of app.pom.xml).
 * <p>
 * While they run, HTTP(S) calls of this process to any other host fail (see
 * keepCallsOnThisMachine), and each request is logged on standard output ("[stand-in] ...",
 * silenced by -Dstandin.quiet=true). -Dstandin.tickMillis sets the price tick (0 stops it).
 */
public final class StandIns {

    public static final int HTTP_PORT = 8470;
    public static final int WEBSOCKET_PORT = 8471;

    private final Store store;
    private final HttpFront http = new HttpFront();
    private SocketFront sockets;
    private ScheduledExecutorService ticker;
    private ProxySelector previousProxySelector;
    private PortfolioTree portfolioTree;
    private PositionWatchlistTree positionWatchlistTree;
    private volatile FeedTree feedTree;

    private StandIns(Store store) {
        this.store = store;
    }

    /** The ports of the last start in this process, 0 before the first. */
    private static int lastHttpPort;
    private static int lastWebsocketPort;

    /**
     * Starts the stand-ins and points the app at them: on the ports of the previous start in this
     * process when they are free again, else on free ports. The app reads the setting once where it
     * makes a lasting connection (the order socket of OrderSocketManager, a process-wide object), so
     * stand-ins started again for the next test stay where that connection goes.
     */
    public static StandIns start() throws Exception {
        if (lastWebsocketPort != 0) {
            try {
                return start(lastHttpPort, lastWebsocketPort);
            } catch (IOException | IllegalStateException taken) {
                log("the previous ports are taken (" + taken + "): free ports");
            }
        }
        return start(0, 0);
    }

    public static StandIns start(int httpPort, int websocketPort) throws Exception {
        StandIns standIns = new StandIns(Store.seeded());
        try {
            standIns.run(httpPort, websocketPort);
        } catch (IOException | IllegalStateException e) {
            standIns.stopFronts();
            throw e;
        }
        lastHttpPort = standIns.httpPort();
        lastWebsocketPort = standIns.websocketPort();
        System.setProperty(LocalServers.PROPERTY, standIns.setting());
        standIns.keepCallsOnThisMachine();
        standIns.joinAppDatabase();
        log("started: -D" + LocalServers.PROPERTY + "=" + standIns.setting());
        return standIns;
    }

    private void run(int httpPort, int websocketPort) throws Exception {
        new McgServer(store).register(http);
        new MiddlewareServer(store).register(http);
        new McgDataServer(store).register(http);
        new NodeServer(store).register(http);
        new SearchServer(store).register(http);
        new McgTradingServer(store).register(http);
        new PaymentServer(store).register(http);
        new PortfolioServer(store).register(http);
        new ResearchServer(store).register(http);
        new MarketServer(store).register(http);
        new ReportServer(store).register(http);
        new PledgeServer(store).register(http);
        new EdisServer(store).register(http);
        new IpoServer(store).register(http);
        http.start(httpPort);
        sockets = new SocketFront(websocketPort);
        sockets.on("/", new FeedServer(store));
        sockets.on("/socket.io/", new OrderSocketServer(store));
        sockets.on("/blink/", new ResearchAlertServer(store));
        sockets.startAndWait();
        long every = Long.getLong("standin.tickMillis", 1000L);
        ticker = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "standin-ticker");
            thread.setDaemon(true);
            return thread;
        });
        if (every > 0) {
            ticker.scheduleAtFixedRate(() -> {
                try {
                    store.tick();
                    if (feedTree != null) {
                        feedTree.publish();
                    }
                } catch (RuntimeException e) {
                    log("tick failed: " + e);
                }
            }, every, every, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * While the stand-ins run, an HTTP(S) connection of this process to any host but this machine
     * (a library's own call home, an image URL) goes to a closed local port and fails, and is
     * logged, so that no run or test reaches another host.
     */
    private void keepCallsOnThisMachine() throws IOException {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        List<Proxy> nowhere = Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), closedPort)));
        List<Proxy> direct = Collections.singletonList(Proxy.NO_PROXY);
        previousProxySelector = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = uri.getHost() == null ? "" : uri.getHost();
                if (host.equals("127.0.0.1") || host.equals("localhost") || host.equals("::1") || host.equals("[::1]")) {
                    return direct;
                }
                log("blocked a call to " + uri.getScheme() + "://" + host);
                return nowhere;
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    /**
     * Where the app runs in this process, its realtime database is the in-process stand-in: the
     * portfolio back end answers the portfolio requests filed there (PortfolioTree), the user's
     * net-position and holding watchlists follow the fills (PositionWatchlistTree), and the
     * market-data back end writes each tick's prices into its feed nodes (FeedTree). The database
     * starts from its seed, as the back ends from theirs: what an earlier start's app wrote there
     * (the watchlists of another test's client) is not kept. Run alone, without the app's Android
     * classes, there is nothing to watch.
     */
    private void joinAppDatabase() {
        try {
            com.google.firebase.database.FirebaseDatabase.reseed();
            com.google.firebase.database.FirebaseDatabase database = com.google.firebase.database.FirebaseDatabase.getInstance();
            portfolioTree = PortfolioTree.watch(store, database);
            positionWatchlistTree = PositionWatchlistTree.watch(store, database);
            feedTree = FeedTree.watch(store, database);
        } catch (RuntimeException | LinkageError e) {
            log("no app database in this process: portfolio requests are not answered, position watchlists and feed nodes not written (" + e + ")");
        }
    }

    public Store store() {
        return store;
    }

    public int httpPort() {
        return http.port();
    }

    public int websocketPort() {
        return sockets.getPort();
    }

    /** The value of the app's setting that points it at these stand-ins. */
    public String setting() {
        return "http://127.0.0.1:" + httpPort() + ",ws://127.0.0.1:" + websocketPort();
    }

    /** Closes what a start that failed had opened. */
    private void stopFronts() {
        if (ticker != null) {
            ticker.shutdownNow();
        }
        try {
            http.stop();
        } catch (RuntimeException notStarted) {
            // the HTTP port did not open
        }
        if (sockets != null) {
            try {
                sockets.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public void stop() {
        if (previousProxySelector != null) {
            ProxySelector.setDefault(previousProxySelector);
        }
        ticker.shutdownNow();
        if (portfolioTree != null) {
            portfolioTree.stop();
        }
        if (positionWatchlistTree != null) {
            positionWatchlistTree.stop();
        }
        http.stop();
        try {
            sockets.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (setting().equals(System.getProperty(LocalServers.PROPERTY))) {
            System.clearProperty(LocalServers.PROPERTY);
        }
    }

    static void log(String line) {
        if (!Boolean.getBoolean("standin.quiet")) {
            System.out.println("[stand-in] " + line);
        }
    }

    /** Runs the stand-ins until the process is stopped: [http port] [websocket port]. */
    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : HTTP_PORT;
        int websocketPort = args.length > 1 ? Integer.parseInt(args[1]) : WEBSOCKET_PORT;
        StandIns standIns = start(httpPort, websocketPort);
        System.out.println("Stand-in servers running. Point the app at them with -D" + LocalServers.PROPERTY + "=" + standIns.setting());
        Thread.currentThread().join();
    }
}
