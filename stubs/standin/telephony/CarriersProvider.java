/*
 * Stand-in for the device's telephony carriers provider (content://telephony/carriers), a part of the
 * device that the host lacks. The start registers it for the "telephony" authority. Only what APNUtils
 * calls: an insert keeps the row and answers its uri; a query of a row's uri answers that row with its
 * _id (preferapn answers the preferred row, the carriers uri all rows); an update carrying apn_id, on
 * the carriers uri or on preferapn, makes that row the preferred APN.
 */
package standin.telephony;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class CarriersProvider extends ContentProvider {

    private final List<ContentValues> rows = new ArrayList<>();
    private long preferred = -1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put("_id", rows.size() + 1L);
        rows.add(row);
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String last = uri.getLastPathSegment();
        long id = "preferapn".equals(last) ? preferred : last != null && last.matches("\\d+") ? Long.parseLong(last) : 0;
        List<ContentValues> found = new ArrayList<>();
        for (ContentValues row : rows) {
            if (id == 0 || row.getAsLong("_id") == id) {
                found.add(row);
            }
        }
        String[] columns = projection != null ? projection
                : found.isEmpty() ? new String[]{"_id"} : found.get(0).keySet().toArray(new String[0]);
        MatrixCursor cursor = new MatrixCursor(columns);
        for (ContentValues row : found) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (values.getAsLong("apn_id") == null) {
            return 0;
        }
        preferred = values.getAsLong("apn_id");
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** The rows and the preferred APN's id, or null while no row exists. */
    public synchronized String describe() {
        return rows.isEmpty() ? null : rows + " preferred " + preferred;
    }
}
