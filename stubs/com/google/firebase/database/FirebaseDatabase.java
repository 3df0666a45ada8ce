// Stand-in for com.google.firebase.database.FirebaseDatabase (realtime database service, not served by Maven
// Central): the hosted database is not reachable from here; useEmulator points it at a local server that answers the
// database's REST reads (GET /<path>.json), as the backend stand-in does.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    String emulatorUrl;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public void useEmulator(String host, int port) {
        emulatorUrl = "http://" + host + ":" + port;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }
}
