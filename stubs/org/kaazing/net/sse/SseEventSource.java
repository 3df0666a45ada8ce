// Stand-in for org.kaazing.net.sse.SseEventSource (Kaazing SSE client, not served by Maven Central): opens a
// text/event-stream over HTTP with okhttp and hands its body to an SseEventReader.
package org.kaazing.net.sse;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SseEventSource {
    private final URI location;
    private Response response;
    private SseEventReader reader;

    SseEventSource(URI location) {
        this.location = location;
    }

    public synchronized void connect() throws IOException {
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();
        Request request = new Request.Builder().url(location.toString()).header("Accept", "text/event-stream").build();
        response = client.newCall(request).execute();
        if (!response.isSuccessful() || response.body() == null) {
            response.close();
            throw new IOException("Event source " + location + " answered " + response.code());
        }
        reader = new SseEventReader(response.body().source());
    }

    public synchronized SseEventReader getEventReader() throws IOException {
        if (reader == null) {
            throw new IOException("Event source is not connected");
        }
        return reader;
    }

    public synchronized void close() {
        if (reader != null) {
            reader.closed = true;
        }
        if (response != null) {
            response.close();
        }
    }
}
