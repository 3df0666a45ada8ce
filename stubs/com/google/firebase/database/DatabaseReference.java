// Stand-in for com.google.firebase.database.DatabaseReference (realtime database service, not served by Maven
// Central): a read fetches the value at the path from the server useEmulator named, over its REST API, and is
// delivered on the main thread as the SDK delivers; without that server, or when it fails, the read is cancelled.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final String server = database.emulatorUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Runnable delivery;
                try {
                    if (server == null) throw new IOException("The database at " + path + " is not reachable");
                    HttpURLConnection connection = (HttpURLConnection) new URL(server + path + ".json").openConnection();
                    String body;
                    try (InputStream in = connection.getInputStream()) {
                        body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                    final DataSnapshot snapshot = new DataSnapshot(body.isEmpty() ? null : JsonParser.parseString(body));
                    delivery = () -> listener.onDataChange(snapshot);
                } catch (Exception e) {
                    delivery = () -> listener.onCancelled(new DatabaseError(DatabaseError.DISCONNECTED, e.getMessage()));
                }
                new Handler(Looper.getMainLooper()).post(delivery);
            }
        }).start();
    }

    public void removeEventListener(ValueEventListener listener) {
    }
}
