package standin.servers;

import org.java_websocket.WebSocket;

/**
 * Stand-in server for the research alert websocket (the app's
 * websocket.research.ResearchAlertSocketManager, path /blink/ws/dashboard/notifier?userId=&type=).
 * Each ping the app sends ("user id,epoch seconds") is answered with the tips of the open
 * research calls, as a JSON array of {servertime, activetips:{tipid, tips:{tipmsg, createdon (epoch milliseconds),
 * occuredTime}}}.
 */
public final class ResearchAlertServer implements SocketFront.Endpoint {

    private final Store store;

    public ResearchAlertServer(Store store) {
        this.store = store;
    }

    @Override
    public void opened(WebSocket connection, String resource) {
        if (!resource.contains("userId=") || resource.contains("userId=&") || resource.endsWith("userId=")) {
            connection.close(1008, "userId is required");
        }
    }

    @Override
    public void text(WebSocket connection, String message) {
        String[] ping = message.split(",");
        if (ping.length != 2 || ping[0].trim().isEmpty()) {
            StandIns.log("RESEARCH ALERTS unreadable ping: " + message);
            return;
        }
        try {
            connection.send(ResearchServer.tips(store).toString());
        } catch (Exception e) {
            StandIns.log("RESEARCH ALERTS cannot answer: " + e);
        }
    }
}
