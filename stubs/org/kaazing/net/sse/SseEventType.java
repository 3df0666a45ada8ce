// Stand-in for org.kaazing.net.sse.SseEventType (Kaazing SSE client, not served by Maven Central).
package org.kaazing.net.sse;

public enum SseEventType {
    EOS, EMPTY, DATA
}
