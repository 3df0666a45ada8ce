package com.rennero.synclibrary.manager;

/**
 * Outcome of a background sync: success, or the exception that stopped it.
 */
public class SyncStatus {
    private final boolean success;
    private final Exception exception;

    public SyncStatus(boolean success, Exception exception) {
        this.success = success;
        this.exception = exception;
    }

    public boolean isSuccess() {
        return success;
    }

    public Exception getException() {
        return exception;
    }
}
