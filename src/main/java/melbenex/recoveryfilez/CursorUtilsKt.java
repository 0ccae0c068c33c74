/*
 * Reads a long or a string from the cursor's current row by column name, looking up the index
 * again on every call.
 */
package melbenex.recoveryfilez;

import android.database.Cursor;

import kotlin.jvm.internal.Intrinsics;

public abstract class CursorUtilsKt {
    public static final long getLongColumn(Cursor cursor, String key) {
        Intrinsics.checkNotNullParameter(cursor, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // A name missing from the cursor gives index -1, which goes straight to the read, and the
        // cursor must sit on a valid row.
        int columnIndex = cursor.getColumnIndex(key);
        return cursor.getLong(columnIndex);
    }

    public static final String getStringColumn(Cursor cursor, String key) {
        Intrinsics.checkNotNullParameter(cursor, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        int columnIndex = cursor.getColumnIndex(key);
        return cursor.getString(columnIndex);
    }
}
