/*
 * Wraps a SnappyDB handle that the caller supplies and keeps open. The defaulting getters check
 * exists before reading, so each such read makes two database calls. Maps and lists are stored as
 * Serializable copies and read back through getObject.
 */
package com.rennero.synclibrary.utils;

import com.snappydb.DB;
import com.snappydb.SnappydbException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Typed get/put over one SnappyDB database. A missing key reads as 0 or false from the number and
 * boolean getters (the sync's "never synced" timestamp is 0); other reads of it throw
 * SnappydbException.
 */
public class KeyValueStore {

    private final DB db;

    public KeyValueStore(DB db) {
        this.db = db;
    }

    /**
     * Unlike getString, this read does not default a missing key.
     */
    public String get(String key) throws SnappydbException {
        return db.get(key);
    }

    /** A key never stored reads as "", as the callers that compare with "" expect. */
    public String getString(String key) throws SnappydbException {
        return db.exists(key) ? db.get(key) : "";
    }

    public void putString(String key, String value) throws SnappydbException {
        db.put(key, value);
    }

    public boolean getBoolean(String key) throws SnappydbException {
        return db.exists(key) && db.getBoolean(key);
    }

    public void putBoolean(String key, boolean value) throws SnappydbException {
        db.putBoolean(key, value);
    }

    public void toogleBoolean(String key) throws SnappydbException {
        // Reads through getBoolean, so a missing key becomes true on its first toggle.
        db.putBoolean(key, !getBoolean(key));
    }

    public int getInt(String key) throws SnappydbException {
        return db.exists(key) ? db.getInt(key) : 0;
    }

    public void putInt(String key, int value) throws SnappydbException {
        db.putInt(key, value);
    }

    public long getLong(String key) throws SnappydbException {
        return db.exists(key) ? db.getLong(key) : 0L;
    }

    public void putLong(String key, long value) throws SnappydbException {
        db.putLong(key, value);
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getMap(String key) throws SnappydbException {
        return db.getObject(key, HashMap.class);
    }

    public void put(String key, Map<String, ?> map) throws SnappydbException {
        // Copying into a HashMap lets any Map be stored, since the cast needs a Serializable type;
        // getMap reads it back as a HashMap.
        db.put(key, (Serializable) new HashMap<>(map));
    }

    public void saveArray(String key, List<?> list) throws SnappydbException {
        // Same copy as put: any List is saved as an ArrayList, and getArray reads it back as one.
        db.put(key, (Serializable) new ArrayList<>(list));
    }

    @SuppressWarnings("unchecked")
    public ArrayList<Object> getArray(String key) throws SnappydbException {
        return db.getObject(key, ArrayList.class);
    }

    public boolean isKeyPresent(String key) {
        try {
            // A database error is logged and reads as false, the same as an absent key.
            return db.exists(key);
        } catch (SnappydbException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void delete(String key) {
        try {
            // A failed delete is only logged, so the caller cannot tell it apart from success.
            db.del(key);
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    public boolean isEmpty() {
        try {
            return db.findKeys("").length == 0;
        } catch (SnappydbException e) {
            e.printStackTrace();
            // A database error reads as empty.
            return true;
        }
    }
}
