// Stand-in for com.google.firebase.database.DatabaseReference (realtime database service, not served by Maven
// Central): the service is not reachable, so a read is cancelled (on the main thread, as the SDK delivers).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path + "/" + pathString);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCancelled(new DatabaseError(DatabaseError.DISCONNECTED, "The database at " + path + " is not reachable"));
            }
        });
    }

    public void removeEventListener(ValueEventListener listener) {
    }
}
