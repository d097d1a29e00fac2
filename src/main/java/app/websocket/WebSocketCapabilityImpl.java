/*
 * Ktor client engine capability marker. The private constructor makes INSTANCE its only instance,
 * and toString gives a readable name.
 */
package app.websocket;

import io.ktor.client.engine.HttpClientEngineCapability;

public final class WebSocketCapabilityImpl implements HttpClientEngineCapability {

    public static final WebSocketCapabilityImpl INSTANCE = new WebSocketCapabilityImpl();

    private WebSocketCapabilityImpl() {
    }

    @Override
    public String toString() {
        return "WebSocketCapability";
    }
}
