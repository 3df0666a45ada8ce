// Stands in for Realm's Java API (io.realm.CompactOnLaunchCallback): kept by the configuration; an in-memory store
// has no file to compact.
package io.realm;

public interface CompactOnLaunchCallback {
    boolean shouldCompact(long totalBytes, long usedBytes);
}
