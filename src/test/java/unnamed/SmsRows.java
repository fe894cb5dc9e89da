package unnamed;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.Telephony;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** The "sms" provider the host lacks: rows kept in memory, every query answering all of them. */
public class SmsRows extends ContentProvider {
    public final List<ContentValues> rows = new ArrayList<>();

    public static SmsRows install() {
        return Robolectric.setupContentProvider(SmsRows.class, "sms");
    }

    public SmsRows add(String address, String body, long date, int type) {
        ContentValues row = new ContentValues();
        row.put(Telephony.Sms.ADDRESS, address);
        row.put(Telephony.Sms.BODY, body);
        row.put(Telephony.Sms.DATE, date);
        row.put(Telephony.Sms.TYPE, type);
        insert(Telephony.Sms.CONTENT_URI, row);
        return this;
    }

    @Override public boolean onCreate() { return true; }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : rows) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows.add(new ContentValues(values));
        return ContentUris.withAppendedId(Telephony.Sms.CONTENT_URI, rows.size());
    }

    @Override public String getType(Uri uri) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
