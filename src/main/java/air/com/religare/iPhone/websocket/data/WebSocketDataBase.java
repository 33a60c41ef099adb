/*
 * Empty abstract base type that declares no fields or methods.
 */
package air.com.religare.iPhone.websocket.data;

abstract public class WebSocketDataBase {
}
