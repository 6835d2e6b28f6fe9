/*
 * Moves every advertisement row whose state is 2 to state 3 in one SQL update and returns null. A
 * SQLException from the update is rethrown as DatabaseHelper.DBException with the same message.
 */
package storage;

import android.content.ContentValues;
import android.database.SQLException;

import java.util.concurrent.Callable;

/**
 * Task for moving advertisements in state 2 to state 3.
 */
public final class AdStateResetTask implements Callable<Object> {
    public final AdStore store;

    public AdStateResetTask(AdStore store) {
        this.store = store;
    }

    @Override
    public Object call() throws Exception {
        // The returned database is discarded; the update below fetches it again through the same
        // helper.
        store.database.getDatabase();

        ContentValues values = new ContentValues();
        values.put("state", 3);

        String where = "state=?";
        // The 2 is bound as a string to the single state=? placeholder; rows in any other state
        // are left alone.
        String[] whereargs = {Integer.toString(2)};

        DatabaseHelper database = store.database;
        try {
            database.getDatabase().update("advertisement", values, where, whereargs);
            return null;
        } catch (SQLException e) {
            throw new DatabaseHelper.DBException(e.getMessage());
        }
    }
}
