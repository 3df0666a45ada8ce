package com.rennero.synclibrary.utils;

import java.util.Map;

/**
 * Finds the model class for a table name: the table map first, else the class of that name in the
 * models package.
 */
public class ModelClassLoader {
    private final String modelsPackageName;
    private final Map<String, Class> tablesClassMap;

    public ModelClassLoader(String modelsPackageName, Map<String, Class> tablesClassMap) {
        this.modelsPackageName = modelsPackageName;
        this.tablesClassMap = tablesClassMap;
    }

    public Class defensiveClassLoadForTable(String tableName) throws ClassNotFoundException {
        if (tablesClassMap != null && tablesClassMap.containsKey(tableName)) {
            return tablesClassMap.get(tableName);
        }
        return Class.forName(modelsPackageName + "." + tableName);
    }
}
