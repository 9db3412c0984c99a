// Stand-in for autobahn's de.tavendo.autobahn.WebSocketException (not served): a failure of a WebSocket connection.
package de.tavendo.autobahn;

public class WebSocketException extends Exception {
    public WebSocketException(String message) {
        super(message);
    }

    public WebSocketException(String message, Throwable cause) {
        super(message, cause);
    }
}
