/*
 * Deletes vision_data rows whose _id lies more than keepCount below the current maximum _id, and
 * returns null or rethrows SQL failures as DatabaseHelper.DBException.
 */
package storage;

import android.database.SQLException;

import java.util.concurrent.Callable;

/**
 * Task that deletes all but the last N records from the vision_data table.
 */
public final class VisionDataTrimmer implements Callable<Object> {
    public final AdStore store;
    public final int keepCount;

    public VisionDataTrimmer(AdStore store, int keepCount) {
        this.store = store;
        this.keepCount = keepCount;
    }

    @Override
    public Object call() throws Exception {
        String offset = "( SELECT MAX( _id ) FROM vision_data )";
        // With MAX(_id) 100 and keepCount 20, rows with _id <= 80 go, leaving ids 81 to 100. Gaps
        // in ids leave fewer rows, and on an empty table MAX is NULL so nothing matches.
        String where = "_id <= " + offset + " - ?";
        String[] whereargs = {Integer.toString(keepCount)};
        DatabaseHelper database = store.database;
        try {
            database.getDatabase().delete("vision_data", where, whereargs);
            return null;
        } catch (SQLException e) {
            throw new DatabaseHelper.DBException(e.getMessage());
        }
    }
}
