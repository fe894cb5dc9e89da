package com.alriria.messages.sms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Telephony;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class OneTimeCodeTest {

    /** The "sms" provider the host lacks: one table; an inbox insert is type 1, a uri ending in an id picks that row. */
    public static final class SmsProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, thread_id INTEGER DEFAULT 1, address TEXT, body TEXT,"
                    + " date INTEGER, date_sent INTEGER, type INTEGER, status INTEGER DEFAULT -1, read INTEGER, seen INTEGER, sub_id INTEGER)");
            return true;
        }

        private static String where(Uri uri, String selection) {
            String last = uri.getLastPathSegment();
            if (last == null || !last.matches("\\d+")) return selection;
            return "_id = " + last + (selection == null ? "" : " AND (" + selection + ")");
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if ("inbox".equals(uri.getLastPathSegment())) values.put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_INBOX);
            return ContentUris.withAppendedId(Telephony.Sms.CONTENT_URI, db.insert("sms", null, values));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query("sms", projection, where(uri, selection), args, null, null, order);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update("sms", values, where(uri, selection), args);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete("sms", where(uri, selection), args);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    private static void deliver(Application app, String from, String text) {
        app.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION)
                .setClassName(app, SmsDeliverReceiver.class.getName())
                .putExtra("pdus", new Object[] {SmsDeliverReceiverTest.deliverPdu(from, text)})
                .putExtra("format", "3gpp"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> bodies(Application app) {
        List<String> bodies = new ArrayList<>();
        try (Cursor c = app.getContentResolver().query(Telephony.Sms.CONTENT_URI, new String[] {Telephony.Sms.BODY}, null, null, "_id")) {
            while (c.moveToNext()) bodies.add(c.getString(0));
        }
        return bodies;
    }

    @Test
    public void aCodeIsErasedWhenItsLifetimeEndsAndOtherMessagesStay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(SmsProvider.class, "sms");
        app.getSharedPreferences("seca_codes", 0).edit().putString("lifetime", "FiveMinutes").commit();

        deliver(app, "5550001", "Your login code is 482913");
        deliver(app, "5550002", "See you at 6");

        // Only the code message arms an erase alarm, five minutes on.
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        assertEquals(1, scheduled.size());
        ShadowAlarmManager.ScheduledAlarm alarm = scheduled.get(0);
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        assertEquals(SystemClock.elapsedRealtime() + 300_000L, alarm.getTriggerAtMs());

        // Ten minutes pass (the rows are dated back, the app reads the wall clock), then the alarm fires.
        ContentValues older = new ContentValues();
        older.put(Telephony.Sms.DATE, System.currentTimeMillis() - 600_000L);
        app.getContentResolver().update(Telephony.Sms.CONTENT_URI, older, null, null);
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        QuickReplyReceiverTest.await(() -> bodies(app).size() == 1);
        assertEquals(List.of("See you at 6"), bodies(app));
    }
}
