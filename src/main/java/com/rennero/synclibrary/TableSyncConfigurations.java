/*
 * Stores configurations as a list and indexes each one by apiEndPoint, so configurationForResource
 * can find it by exact URI; only add(E) feeds the index.
 */
package com.rennero.synclibrary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TableSyncConfigurations extends ArrayList<TableSyncConfiguration> {
    private Map<String, TableSyncConfiguration> index = new HashMap<>();

    @Override
    public boolean add(TableSyncConfiguration tableSyncConfiguration) {
        boolean added = super.add(tableSyncConfiguration);

        if(added) {
            // A repeated endpoint replaces the earlier index entry, while both objects stay in the
            // list.
            index.put(tableSyncConfiguration.apiEndPoint(), tableSyncConfiguration);
        }

        return added;
    }

    public TableSyncConfiguration configurationForResource(String resourceUri) {
        return index.get(resourceUri);
    }
}
