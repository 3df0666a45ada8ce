// Stand-in for com.snappydb.DBFactory (SnappyDB, whose native LevelDB library cannot load on a desktop JVM): opens
// the file-backed store of the given name under the app's files dir.
package com.snappydb;

import android.content.Context;

import java.io.File;

public class DBFactory {
    private DBFactory() {
    }

    public static DB open(Context context, String dbName) throws SnappydbException {
        return open(new File(context.getFilesDir(), dbName).getAbsolutePath());
    }

    public static DB open(String folder) throws SnappydbException {
        File dir = new File(folder);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new SnappydbException("Can't create the database folder " + folder);
        }
        return new DB(dir);
    }
}
