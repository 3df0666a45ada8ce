// Stand-in for org.kaazing.net.sse.SseEventSourceFactory (Kaazing SSE client, not served by Maven Central).
package org.kaazing.net.sse;

import java.net.URI;

public class SseEventSourceFactory {
    public static SseEventSourceFactory createEventSourceFactory() {
        return new SseEventSourceFactory();
    }

    public SseEventSource createEventSource(URI location) {
        return new SseEventSource(location);
    }
}
