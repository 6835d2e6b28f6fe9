package storage;

import android.content.ContentValues;

/** Maps objects of one table to and from the ContentValues of their rows. */
public interface TableMapper {
    ContentValues toContentValues(Object object);

    String getTableName();

    Object createObject(ContentValues contentValues);
}
