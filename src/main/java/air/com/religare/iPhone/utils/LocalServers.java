package air.com.religare.iPhone.utils;

/**
 * The one setting that points every server the app calls at this machine: the JVM system property
 * {@value #PROPERTY}, e.g. {@code -Dapp.servers=http://127.0.0.1:8470,ws://127.0.0.1:8471}.
 * <p>
 * When it is set, {@link #url(String)} sends every http(s) address to its http entry and every
 * ws(s) address to its ws entry, keeping the path and the query, so
 * {@code https://host:4000/v1/x?y=1} becomes {@code http://127.0.0.1:8470/v1/x?y=1}. When it is
 * unset or empty, every address stays as the code builds it. The app's network paths (the Volley
 * queues, the web service client, the OkHttp client of the Retrofit APIs, the feed websocket, the
 * order socket and the research alert socket) pass their addresses through here.
 */
public final class LocalServers {

    public static final String PROPERTY = "app.servers";

    private LocalServers() {
    }

    public static String url(String url) {
        String setting = System.getProperty(PROPERTY, "");
        if (url == null || setting.isEmpty()) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        String scheme = schemeEnd < 0 ? "" : url.substring(0, schemeEnd).trim().toLowerCase();
        boolean socket = scheme.equals("ws") || scheme.equals("wss");
        if (!socket && !scheme.equals("http") && !scheme.equals("https")) {
            return url;
        }
        // the path and query start at the first '/' or '?' after the host and port
        int rest = schemeEnd + 3;
        while (rest < url.length() && url.charAt(rest) != '/' && url.charAt(rest) != '?') {
            rest++;
        }
        for (String base : setting.split(",")) {
            base = base.trim();
            if (base.startsWith(socket ? "ws://" : "http://")) {
                return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + url.substring(rest);
            }
        }
        return url;
    }
}
