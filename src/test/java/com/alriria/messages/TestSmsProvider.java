package com.alriria.messages;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.Telephony;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The phone's SMS store for a test: "sms" rows in an in-memory table (a row without a thread gets
 * its address's, one inserted into "inbox" the inbox type; a uri ending in an id picks that row),
 * "mms-sms/threadID" finds or makes the thread of a recipient.
 */
public class TestSmsProvider extends ContentProvider {
    /**
     * Stays null until onCreate runs, and every other method reads it, so the provider is unusable
     * before then.
     */
    public SQLiteDatabase db;

    /** Registers a fresh store under both authorities. */
    public static TestSmsProvider register() {
        TestSmsProvider provider = new TestSmsProvider();
        // register calls onCreate itself because nothing else creates the database for a provider
        // built with new.
        provider.onCreate();
        ShadowContentResolver.registerProviderInternal("sms", provider);
        ShadowContentResolver.registerProviderInternal("mms-sms", provider);
        return provider;
    }

    @Override
    public boolean onCreate() {
        // SQLiteDatabase.create(null) opens a fresh in-memory database, so each registered
        // provider starts empty.
        db = SQLiteDatabase.create(null);
        // Rows inserted without a status get -1.
        db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, thread_id INTEGER, address TEXT, body TEXT, date INTEGER,"
                + " date_sent INTEGER, type INTEGER, status INTEGER DEFAULT -1, read INTEGER, seen INTEGER, sub_id INTEGER)");
        // The UNIQUE address is what lets threadId's INSERT OR IGNORE do nothing for an address it
        // already knows.
        db.execSQL("CREATE TABLE threads (_id INTEGER PRIMARY KEY, address TEXT UNIQUE)");
        return true;
    }

    /**
     * Finds an address's thread, or makes one. The first call for an address inserts a row and
     * returns its new _id, for example 1, and any later call for that address returns 1 again. The
     * next new address gets 2.
     */
    public long threadId(String address) {
        db.execSQL("INSERT OR IGNORE INTO threads (address) VALUES (?)", new Object[]{address});
        try (Cursor c = db.rawQuery("SELECT _id FROM threads WHERE address = ?", new String[]{address})) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /** The column's values, in the order the rows came. */
    public java.util.List<String> column(String name) {
        java.util.List<String> values = new java.util.ArrayList<>();
        // Ordering by _id returns values in insertion order.
        try (Cursor c = db.query("sms", new String[]{name}, null, null, null, null, "_id")) {
            while (c.moveToNext()) values.add(c.getString(0));
        }
        return values;
    }

    /** Adds a message as the phone would have it. */
    public void add(String address, String body, long date, int type) {
        ContentValues values = new ContentValues();
        values.put(Telephony.Sms.ADDRESS, address);
        values.put(Telephony.Sms.BODY, body);
        values.put(Telephony.Sms.DATE, date);
        values.put(Telephony.Sms.TYPE, type);
        // Going through insert gives the row the thread of its address.
        insert(Telephony.Sms.CONTENT_URI, values);
    }

    private static String where(Uri uri, String selection) {
        String last = uri.getLastPathSegment();
        if (last == null || !last.matches("\\d+")) return selection;
        return "_id = " + last + (selection == null ? "" : " AND (" + selection + ")");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Projection and selection are ignored here: the answer is a single _id row holding the
        // thread of the recipient query parameter, which is created if it is new.
        if (uri.getAuthority().equals("mms-sms")) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
            cursor.addRow(new Object[]{threadId(uri.getQueryParameter("recipient"))});
            return cursor;
        }
        return db.query("sms", projection, where(uri, selection), args, null, null, order);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // This writes into the caller's ContentValues and replaces any type the caller gave.
        if ("inbox".equals(uri.getLastPathSegment())) values.put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_INBOX);
        // A thread id supplied by the caller is kept as it is.
        if (!values.containsKey(Telephony.Sms.THREAD_ID)) {
            values.put(Telephony.Sms.THREAD_ID, threadId(values.getAsString(Telephony.Sms.ADDRESS)));
        }
        // The returned uri is always under Sms.CONTENT_URI, even for inserts into inbox. If
        // db.insert fails it returns -1, and the uri ends in -1.
        return ContentUris.withAppendedId(Telephony.Sms.CONTENT_URI, db.insert("sms", null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("sms", values, where(uri, selection), args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // content://mms-sms/conversations/<id> is the whole thread
        if (uri.getAuthority().equals("mms-sms")) return db.delete("sms", "thread_id = ?", new String[]{uri.getLastPathSegment()});
        return db.delete("sms", where(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME types are reported.
        return null;
    }
}
