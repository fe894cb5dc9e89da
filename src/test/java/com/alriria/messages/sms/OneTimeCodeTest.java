/*
 * Checks that an incoming SMS taken as a one-time code is deleted when its set lifetime runs out,
 * while an ordinary text stays. Messages enter through SmsDeliverReceiver into TestSmsProvider.
 * The erase alarm is then read from the shadow AlarmManager, the rows are made older, and the
 * alarm's pending intent is fired by hand.
 */
package com.alriria.messages.sms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Telephony;

import java.util.ArrayList;
import java.util.List;

import com.alriria.messages.TestSmsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class OneTimeCodeTest {

    private static void deliver(Application app, String from, String text) {
        app.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION)
                .setClassName(app, SmsDeliverReceiver.class.getName())
                .putExtra("pdus", new Object[] {SmsDeliverReceiverTest.deliverPdu(from, text)})
                .putExtra("format", "3gpp"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads every SMS body ordered by _id, so the list follows insert order.
     */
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
        TestSmsProvider.register();
        // commit writes synchronously, so the receiver already sees the five-minute lifetime when
        // the first message arrives.
        app.getSharedPreferences("seca_codes", 0).edit().putString("lifetime", "FiveMinutes").commit();

        deliver(app, "5550001", "Your login code is 482913");
        deliver(app, "5550002", "See you at 6");

        // Only the code message arms an erase alarm, five minutes on.
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        assertEquals(1, scheduled.size());
        ShadowAlarmManager.ScheduledAlarm alarm = scheduled.get(0);
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        // 300,000 ms is five minutes; an exact match is possible because the test clock has not
        // moved since delivery.
        assertEquals(SystemClock.elapsedRealtime() + 300_000L, alarm.getTriggerAtMs());

        // Ten minutes pass (the rows are dated back, the app reads the wall clock), then the alarm fires.
        ContentValues older = new ContentValues();
        older.put(Telephony.Sms.DATE, System.currentTimeMillis() - 600_000L);
        // The null selection backdates both rows, so the survival of "See you at 6" shows that age
        // alone does not get a message erased.
        app.getContentResolver().update(Telephony.Sms.CONTENT_URI, older, null, null);
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        // The delete finishes off the main thread, so this polls until only one row is left.
        QuickReplyReceiverTest.await(() -> bodies(app).size() == 1);
        assertEquals(List.of("See you at 6"), bodies(app));
    }
}
