/*
 * Changes the status of report rows for one placement and app from 0 to 1 in a single update, then
 * returns null. SQL failures surface as DatabaseHelper.DBException carrying the original message.
 */
package storage;

import android.content.ContentValues;
import android.database.SQLException;

import java.util.concurrent.Callable;

/**
 * Updates the status of persisted report
 */
public final class ReportStatusUpdater implements Callable<Object> {
    public final AdStore store;
    public final String placementId;
    public final int oldStatus;
    public final int newStatus;
    public final String appId;

    public ReportStatusUpdater(AdStore store, String placementId, String appId) {
        this.store = store;
        // Both statuses are fixed here, so every instance moves rows only from 0 to 1; rows
        // already at 1 or at any other status are untouched.
        this.oldStatus = 0;
        this.newStatus = 1;
        this.placementId = placementId;
        this.appId = appId;
    }

    @Override
    public Object call() throws Exception {
        // Create the ContentValues objec we will use to update the rows
        ContentValues values = new ContentValues();
        values.put("status", newStatus);

        // Create the query where
        String where = "placementId = ?  AND status = ?  AND appId = ? ";
        // The order must match the three placeholders in the where clause: placementId, oldStatus
        // as a string, then appId.
        String[] whereargs = {placementId, String.valueOf(oldStatus), appId};
        DatabaseHelper database = store.database;
        try {
            database.getDatabase().update("report", values, where, whereargs);
            return null;
        } catch (SQLException e) {
            throw new DatabaseHelper.DBException(e.getMessage());
        }
    }

}
