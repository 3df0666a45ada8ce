package com.rennero.sellquick.registrationlibrary.db;

import com.snappydb.DB;

/**
 * The registration screens' name for the app's key-value store: the same class over the same DB.
 */
public class KeyValueStore extends com.rennero.synclibrary.utils.KeyValueStore {

    public KeyValueStore(DB db) {
        super(db);
    }
}
