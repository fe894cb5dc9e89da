/*
 * Checks the delivery path for the default SMS app. An SMS-DELIVER PDU is broadcast to
 * SmsDeliverReceiver, which must store the text in the inbox and post a notification with a reply
 * action, except while the main activity is in the foreground. deliverPdu builds the PDU and
 * deliver sends it; OneTimeCodeTest and QuickReplyReceiverTest also call deliverPdu.
 */
package com.alriria.messages.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;

import java.io.ByteArrayOutputStream;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;
import com.alriria.messages.MainActivityTest;
import com.alriria.messages.TestSmsProvider;
import org.junit.Test;
import org.robolectric.shadows.ShadowNotificationManager;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class SmsDeliverReceiverTest {

    /** An SMS-DELIVER PDU (3GPP 23.040) from a national number, GSM 7-bit text, no SMSC. */
    static byte[] deliverPdu(String from, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00);
        out.write(0x04);
        // The address length counts digits, not bytes, so "5551234" writes 7.
        out.write(from.length());
        out.write(0x81);
        // Digits go two to a byte, low nibble first, with F filling the last byte when the count
        // is odd; "5551234" becomes 0x55, 0x15, 0x32, 0xF4.
        for (int i = 0; i < from.length(); i += 2) {
            int low = from.charAt(i) - '0';
            int high = i + 1 < from.length() ? from.charAt(i + 1) - '0' : 0xF;
            out.write(high << 4 | low);
        }
        out.write(0x00);
        out.write(0x00);
        // These seven bytes fill the time stamp position and are written unchanged in every PDU.
        out.write(new byte[] {0x62, 0x21, 0x61, 0x21, 0x43, 0x65, 0x00}, 0, 7);
        // The user data length counts characters, not packed bytes.
        out.write(text.length());
        int bits = 0;
        int acc = 0;
        // Each character's low 7 bits join a bit accumulator, and whole bytes are flushed low end
        // first; "Hi" (0x48, 0x69) packs to 0xC8, 0x34.
        for (char c : text.toCharArray()) {
            acc |= (c & 0x7F) << bits;
            bits += 7;
            while (bits >= 8) {
                out.write(acc & 0xFF);
                acc >>= 8;
                bits -= 8;
            }
        }
        // Leftover bits go into one final partial byte.
        if (bits > 0) out.write(acc & 0xFF);
        return out.toByteArray();
    }

    /** The text from, delivered to the app as the phone's SMS app. */
    static void deliver(Application app, String from, String text) {
        app.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION)
                .setClassName(app, SmsDeliverReceiver.class.getName())
                .putExtra("pdus", new Object[] {deliverPdu(from, text)})
                .putExtra("format", "3gpp"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storesNotifiesAndOffersAQuickReply() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        deliver(app, "5551234", "Hello there");

        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
        // The incoming row must be the first insert and must go to the inbox URI.
        assertEquals(Telephony.Sms.Inbox.CONTENT_URI, inserts.get(0).getUri());
        ContentValues row = inserts.get(0).getContentValues();
        assertEquals("5551234", row.getAsString(Telephony.Sms.ADDRESS));
        assertEquals("Hello there", row.getAsString(Telephony.Sms.BODY));
        assertTrue(row.getAsLong(Telephony.Sms.DATE) > 0);

        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Hello there", shadowOf(notification).getContentText().toString());
        assertEquals(1, notification.actions.length);
        // The one action carries one RemoteInput, the inline reply that QuickReplyReceiverTest
        // fires.
        assertEquals(1, notification.actions[0].getRemoteInputs().length);
    }

    @Test
    public void aTextArrivingWhileTheAppIsOpenIsNotNotified() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        TestSmsProvider.register();
        // start returns a host whose context is the started activity, which is paused below.
        Activity activity = (Activity) MainActivityTest.start(new Intent(Intent.ACTION_MAIN)).getContext();
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));

        deliver(app, "5551234", "Hello there");
        // No notification is posted while the activity is resumed.
        assertEquals(0, notifications.size());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        deliver(app, "5551234", "Still there?");
        // After the pause, the next message is notified.
        assertEquals(1, notifications.size());
    }
}
