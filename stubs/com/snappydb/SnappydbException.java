// Stand-in for com.snappydb.SnappydbException (SnappyDB, whose native LevelDB library cannot load on a desktop JVM).
package com.snappydb;

public class SnappydbException extends Exception {
    public SnappydbException(String message) {
        super(message);
    }

    public SnappydbException(String message, Throwable cause) {
        super(message, cause);
    }
}
