/*
 * Covers the inline reply on a message notification. An SMS delivered through SmsDeliverReceiver
 * yields a notification whose reply action, fired with typed text, must send an SMS, store it as
 * sent and remove the notification. A second test sends QuickReplyReceiver's intent directly with
 * blank values and expects nothing to happen. Other tests in the package also use await, for work
 * that finishes on a background dispatcher.
 */
package com.alriria.messages.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class QuickReplyReceiverTest {

    /** Idles the main looper until the condition holds (the work runs on the IO dispatcher), 5 s at most. */
    static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps 50 ms and then idles the looper, so results posted back to the main
        // thread run; 100 rounds cap the wait at 5 s.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checking once more after the loop makes a timeout fail the test instead of returning
        // quietly.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void theNotificationsReplySendsTheTypedText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        app.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION)
                .setClassName(app, SmsDeliverReceiver.class.getName())
                .putExtra("pdus", new Object[] {SmsDeliverReceiverTest.deliverPdu("5551234", "Lunch?")})
                .putExtra("format", "3gpp"));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The first notification is the one just posted, and its first action carries the
        // RemoteInput.
        Notification.Action reply = shadowOf(notifications).getAllNotifications().get(0).actions[0];

        // The user types into the reply field: the text comes back as the RemoteInput's result.
        Intent typed = new Intent();
        Bundle results = new Bundle();
        // The key "text" must equal the RemoteInput's result key, or the receiver finds no reply.
        results.putCharSequence("text", "  Sure, at noon ");
        RemoteInput.addResultsToIntent(reply.getRemoteInputs(), typed, results);
        // Sending with the filled intent merges the RemoteInput results into the action's
        // broadcast.
        reply.actionIntent.send(app, 0, typed);
        shadowOf(Looper.getMainLooper()).idle();

        ShadowSmsManager sms = shadowOf(app.getSystemService(SmsManager.class));
        await(() -> sms.getLastSentTextMessageParams() != null
                && shadowOf(notifications).getAllNotifications().isEmpty());
        assertEquals("5551234", sms.getLastSentTextMessageParams().getDestinationAddress());
        // The spaces around "  Sure, at noon " are trimmed before sending.
        assertEquals("Sure, at noon", sms.getLastSentTextMessageParams().getText());
        // Kept as a sent message: the outbox row is turned sent once the SmsManager took it.
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        // Index 1, because insert 0 is the incoming "Lunch?" stored on delivery.
        ShadowContentResolver.InsertStatement row = resolver.getInsertStatements().get(1);
        assertEquals(Telephony.Sms.CONTENT_URI, row.getUri());
        assertEquals("Sure, at noon", row.getContentValues().getAsString(Telephony.Sms.BODY));
        ShadowContentResolver.UpdateStatement update = resolver.getUpdateStatements().get(0);
        assertEquals((Integer) Telephony.Sms.MESSAGE_TYPE_SENT, update.getContentValues().getAsInteger(Telephony.Sms.TYPE));
    }

    @Test
    public void aBlankReplyOrNumberSendsNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent reply = new Intent("com.alriria.messages.action.QUICK_REPLY").setClassName(app, QuickReplyReceiver.class.getName());
        // A reply of only spaces here, and a number of one space on the next line, are each
        // expected to be turned away.
        app.sendBroadcast(new Intent(reply).putExtra("number", "5551234").putExtra("text", "   "));
        app.sendBroadcast(new Intent(reply).putExtra("number", " ").putExtra("text", "Hi"));
        shadowOf(Looper.getMainLooper()).idle();
        // The sleep gives any background work time to act, so the checks below would catch a send
        // that came late.
        Thread.sleep(200);

        assertEquals(null, shadowOf(app.getSystemService(SmsManager.class)).getLastSentTextMessageParams());
        assertTrue(shadowOf(app.getContentResolver()).getInsertStatements().isEmpty());
    }
}
