// Stand-in for org.kaazing.net.sse.SseEventReader (Kaazing SSE client, not served by Maven Central): reads one event
// at a time from the stream (event/data fields, a blank line ends an event), EOS at the end or after close.
package org.kaazing.net.sse;

import java.io.IOException;

import okio.BufferedSource;

public class SseEventReader {
    private final BufferedSource source;
    volatile boolean closed;
    private String name;
    private CharSequence data;

    SseEventReader(BufferedSource source) {
        this.source = source;
    }

    public SseEventType next() throws IOException {
        name = null;
        data = null;
        StringBuilder dataBuffer = null;
        String eventName = null;
        boolean sawField = false;
        while (true) {
            String line;
            try {
                line = closed ? null : source.readUtf8Line();
            } catch (IOException e) {
                if (closed) {
                    line = null;
                } else {
                    throw e;
                }
            }
            if (line == null) {
                return SseEventType.EOS;
            }
            if (line.isEmpty()) {
                if (!sawField) {
                    continue;
                }
                name = eventName;
                if (dataBuffer == null) {
                    return SseEventType.EMPTY;
                }
                data = dataBuffer.toString();
                return SseEventType.DATA;
            }
            if (line.startsWith(":")) {
                continue;
            }
            int colon = line.indexOf(':');
            String field = colon < 0 ? line : line.substring(0, colon);
            String value = colon < 0 ? "" : line.substring(colon + 1);
            if (value.startsWith(" ")) {
                value = value.substring(1);
            }
            sawField = true;
            if (field.equals("data")) {
                if (dataBuffer == null) {
                    dataBuffer = new StringBuilder(value);
                } else {
                    dataBuffer.append('\n').append(value);
                }
            } else if (field.equals("event")) {
                eventName = value;
            }
        }
    }

    public CharSequence getData() {
        return data;
    }

    public String getName() {
        return name;
    }
}
