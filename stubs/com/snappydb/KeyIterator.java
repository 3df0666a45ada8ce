// Stand-in for com.snappydb.KeyIterator (SnappyDB): walks the keys of a DB in order, a batch at a time.
package com.snappydb;

import java.util.Arrays;

public class KeyIterator {
    private final String[] keys;
    private int position = 0;

    KeyIterator(String[] keys) {
        this.keys = keys;
    }

    public boolean hasNext() {
        return position < keys.length;
    }

    /** Returns up to max further keys. */
    public String[] next(int max) {
        int end = Math.min(keys.length, position + max);
        String[] batch = Arrays.copyOfRange(keys, position, end);
        position = end;
        return batch;
    }

    public void close() {
        position = keys.length;
    }
}
