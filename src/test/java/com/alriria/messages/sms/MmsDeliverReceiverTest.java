/*
 * Checks the WAP push path for MMS. A hand-built m-notification-ind is broadcast to
 * MmsDeliverReceiver, which must store an inbox row with the parsed headers and ask SmsManager to
 * download the message. notificationPdu and text build the bytes, and threadOf answers the thread
 * lookup the receiver makes. The results are read back from the shadow content resolver and the
 * shadow SmsManager.
 */
package com.alriria.messages.sms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class MmsDeliverReceiverTest {

    /** An m-notification-ind (OMA MMS encapsulation): from, class, size, a relative expiry, location. */
    static byte[] notificationPdu(String transactionId, String from, String location) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x8C); out.write(0x82);
        text(out, 0x98, transactionId);
        out.write(0x8D); out.write(0x92);
        // The address ends in a NUL, and that NUL is counted in address.length.
        byte[] address = (from + "/TYPE=PLMN\0").getBytes(StandardCharsets.US_ASCII);
        // The length byte covers the one byte written before the address plus the address itself;
        // for "+15551234" the address is 20 bytes, so 21 is written.
        out.write(0x89); out.write(address.length + 1); out.write(0x80); out.write(address, 0, address.length);
        out.write(0x8A); out.write(0x80);
        // After its count byte 0x02 come two value bytes, 0x3039, which is 12345, the MESSAGE_SIZE
        // asserted below.
        out.write(0x8E); out.write(0x02); out.write(0x30); out.write(0x39);
        // The last two bytes, 0x1C20, give 7200, which the test expects back unchanged as EXPIRY.
        out.write(0x88); out.write(0x04); out.write(0x81); out.write(0x02); out.write(0x1C); out.write(0x20);
        text(out, 0x83, location);
        return out.toByteArray();
    }

    static void text(ByteArrayOutputStream out, int header, String value) {
        out.write(header);
        // Each text value follows its header byte directly as NUL-terminated UTF-8, with no length
        // prefix.
        byte[] bytes = (value + "\0").getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
    }

    /** The telephony provider's thread lookup, which the host lacks: this address is thread 7. */
    public static void threadOf(String address) {
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(List.of("_id"));
        cursor.setResults(new Object[][] {{7L}});
        // The shadow resolver matches this exact URI, so the receiver gets 7 back only if it
        // queries mms-sms/threadID with the same recipient parameter.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(Uri.parse("content://mms-sms/threadID")
                .buildUpon().appendQueryParameter("recipient", address).build(), cursor);
    }

    @Test
    public void storesTheAnnouncementAndRequestsTheDownload() {
        Application app = RuntimeEnvironment.getApplication();
        threadOf("+15551234");
        app.sendBroadcast(new Intent(Telephony.Sms.Intents.WAP_PUSH_DELIVER_ACTION)
                .setClassName(app, MmsDeliverReceiver.class.getName())
                .putExtra("data", notificationPdu("T1-2/3", "+15551234", "http://mmsc.example/T123")));
        // Idling runs the broadcast on the main looper before the assertions read anything.
        shadowOf(Looper.getMainLooper()).idle();

        // The announcement's row is expected to be the first insert.
        ContentValues row = shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(7L, (long) row.getAsLong(Telephony.Mms.THREAD_ID));
        assertEquals(0x82, (int) row.getAsInteger(Telephony.Mms.MESSAGE_TYPE));
        assertEquals(Telephony.Mms.MESSAGE_BOX_INBOX, (int) row.getAsInteger(Telephony.Mms.MESSAGE_BOX));
        assertEquals("T1-2/3", row.getAsString(Telephony.Mms.TRANSACTION_ID));
        assertEquals("http://mmsc.example/T123", row.getAsString(Telephony.Mms.CONTENT_LOCATION));
        assertEquals(12345L, (long) row.getAsLong(Telephony.Mms.MESSAGE_SIZE));
        assertEquals(7200L, (long) row.getAsLong(Telephony.Mms.EXPIRY));

        ShadowSmsManager.DownloadMultimediaMessageParams download =
                shadowOf(app.getSystemService(SmsManager.class)).getLastDownloadedMultimediaMessageParams();
        assertEquals("http://mmsc.example/T123", download.getLocationUrl());
        // The file name T123.pdu follows the last path segment of the content location, not the
        // transaction id "T1-2/3".
        assertEquals(Uri.parse("content://com.alriria.messages.mms/mms/T123.pdu"), download.getContentUri());
        // The saved intent is the one broadcast when the download completes, and it names the
        // cache file.
        Intent done = shadowOf(download.getDownloadedIntent()).getSavedIntent();
        assertEquals("com.alriria.messages.MMS_DOWNLOADED", done.getAction());
        assertEquals(new File(app.getCacheDir(), "mms/T123.pdu").getPath(), done.getStringExtra("file"));
    }
}
