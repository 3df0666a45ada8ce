// Stand-in for com.google.firebase.database.DataSnapshot (realtime database, not served by Maven Central): the
// stand-in database delivers no data, so a snapshot holds no value.
package com.google.firebase.database;

public class DataSnapshot {
    public <T> T getValue(Class<T> valueType) {
        return null;
    }
}
