/*
 * Immutable record of one API resource entry: id, name, a sync flag, a sync order and a sync
 * timestamp, set once by the constructor and read through accessors named after each field.
 */
package com.rennero.synclibrary;

public class APIResource {

    private int id;
    private String resourceName;
    private boolean isiPadSync;
    private int iPadSyncOrder;
    private long syncTimeStamp;

    public int id() {
        return id;
    }

    public String resourceName() {
        return resourceName;
    }

    public boolean isiPadSync() {
        return isiPadSync;
    }

    public int iPadSyncOrder() {
        return iPadSyncOrder;
    }

    public long syncTimeStamp() {
        return syncTimeStamp;
    }

    /**
     * No check is made here, but APIResources.findByName calls equalsIgnoreCase on resourceName,
     * so it must be non-null there.
     */
    public APIResource(int id, String resourceName, boolean isiPadSync, int iPadSyncOrder, long syncTimeStamp) {
        this.id = id;
        this.resourceName = resourceName;
        this.isiPadSync = isiPadSync;
        this.iPadSyncOrder = iPadSyncOrder;
        this.syncTimeStamp = syncTimeStamp;
    }


}
