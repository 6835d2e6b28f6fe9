/*
 * Maps VisionData records to and from ContentValues rows of the vision_data table. toContentValues
 * writes four keys, fromContentValues reads the same keys back, and createObject delegates to it.
 */
package vision;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import storage.TableMapper;

public final class VisionDataMapper implements TableMapper {

    /**
     * The argument must be a VisionData, or the cast throws ClassCastException. The key names here
     * must match those read in fromContentValues.
     */
    @Override public final ContentValues toContentValues(Object object) {
        VisionData data = (VisionData) object;
        ContentValues values = new ContentValues();
        values.put("timestamp", data.timestamp);
        values.put("creative", data.creative);
        values.put("campaign", data.campaign);
        values.put("advertiser", data.advertiser);
        return values;
    }

    @NonNull public static VisionData fromContentValues(ContentValues contentValues) {
        // getAsLong returns a Long that is unboxed into the constructor's long parameter, so a row
        // lacking timestamp fails with NullPointerException.
        return new VisionData(
                contentValues.getAsLong("timestamp"),
                contentValues.getAsString("creative"),
                contentValues.getAsString("campaign"),
                contentValues.getAsString("advertiser"));
    }

    @Override public final String getTableName() {
        return "vision_data";
    }

    @NonNull @Override
    public final Object createObject(ContentValues contentValues) {
        return fromContentValues(contentValues);
    }

}
