/*
 * Empty abstract type with no members, carrying only a warning suppression.
 */
package air.com.religare.iPhone.websocket.data;

@SuppressWarnings("unused")
public abstract class WebSocketDataSupport {
}
