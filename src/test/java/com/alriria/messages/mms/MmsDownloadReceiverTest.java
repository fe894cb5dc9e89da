/*
 * A Robolectric test of MmsDownloadReceiver. It writes a hand-built MMS retrieve PDU to the cache
 * file named in the download broadcast, then sends that broadcast through a PendingIntent with
 * RESULT_OK. Afterwards it checks, through ShadowContentResolver, the rows the receiver inserted,
 * the image bytes streamed into a part, the delete of the pending message, the removal of the
 * file, and the posted notification. The inserts are checked by index, so the test depends on the
 * receiver inserting in this order: message, text part, image part, sender address, recipient
 * address.
 */
package com.alriria.messages.mms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Telephony;

import com.alriria.messages.sms.MmsDeliverReceiverTest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class MmsDownloadReceiverTest {

    /**
     * These are the bytes of the image part, compared byte for byte with what the receiver writes
     * into the part's output stream.
     */
    public static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0x00, 0x10, 'J', 'F', 'I', 'F'};

    /** An m-retrieve-conf: from, to, subject, date, then a text part (general form, UTF-8) and a JPEG part (short form). */
    public static byte[] retrieveConfPdu() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, 0x8C, 0x84);
        write(out, 0x98, 'T', '1', '2', '3', 0);
        write(out, 0x8D, 0x92);
        write(out, 0x8B, 'm', '1', 0);
        write(out, 0x85, 0x04, 0x65, 0x53, 0xF1, 0x00);
        // The count written next is one more than the string's length because it also covers the
        // 0x80 byte before it. The string is 20 bytes with its NUL, so the count is 21.
        byte[] from = "+15551234/TYPE=PLMN\0".getBytes(StandardCharsets.US_ASCII);
        write(out, 0x89, from.length + 1, 0x80);
        out.write(from, 0, from.length);
        out.write(0x97);
        out.writeBytes("+15559876/TYPE=PLMN\0".getBytes(StandardCharsets.US_ASCII));
        out.write(0x96);
        out.writeBytes("Trip\0".getBytes(StandardCharsets.US_ASCII));
        write(out, 0x84, 0xA3);
        write(out, 0x02);
        byte[] text = "Hello from the trip".getBytes(StandardCharsets.UTF_8);
        // These header bytes carry the name text0.txt and the id <t0> that the assertions read
        // back without angle brackets.
        byte[] textHeaders = {0x0E, (byte) 0x83, (byte) 0x81, (byte) 0xEA, (byte) 0x85, 't', 'e', 'x', 't', '0', '.', 't', 'x', 't', 0,
                (byte) 0xC0, '<', 't', '0', '>', 0};
        // The header length and the data length come before the headers and data. Here they are 21
        // and 19 bytes.
        write(out, textHeaders.length, text.length);
        out.writeBytes(textHeaders);
        out.writeBytes(text);
        // The header length is 1, covering the single 0x9E byte, followed by JPEG.length, which is
        // 10.
        write(out, 0x01, JPEG.length, 0x9E);
        out.writeBytes(JPEG);
        return out.toByteArray();
    }

    static void write(ByteArrayOutputStream out, int... bytes) {
        // ByteArrayOutputStream.write(int) keeps only the low 8 bits of each value.
        for (int b : bytes) out.write(b);
    }

    @Test
    public void storesTheMessageItsPartsAndAddressesAndNotifies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The sender's thread is prepared before the broadcast. The expected thread id 7 below
        // relies on this call.
        MmsDeliverReceiverTest.threadOf("+15551234");
        // The file is named after the T123 written into the PDU. The receiver must delete it, as
        // checked near the end.
        File file = new File(app.getCacheDir(), "mms/T123.pdu");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), retrieveConfPdu());
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        // The host's resolver numbers its inserts: the message 1, the text part 2, the image part 3.
        resolver.registerOutputStream(Uri.parse("content://mms/1/part/3"), image);

        // Sending with Activity.RESULT_OK gives the receiver a successful result code for the
        // download.
        PendingIntent.getBroadcast(app, 0, new Intent(app, MmsDownloadReceiver.class)
                .setAction("com.alriria.messages.MMS_DOWNLOADED").putExtra("file", file.getPath()),
                PendingIntent.FLAG_IMMUTABLE).send(app, Activity.RESULT_OK, null);
        // Idling the main looper runs the broadcast so the resolver calls happen before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
        ContentValues message = inserts.get(0).getContentValues();
        assertEquals(0x84, (int) message.getAsInteger(Telephony.Mms.MESSAGE_TYPE));
        assertEquals(7L, (long) message.getAsLong(Telephony.Mms.THREAD_ID));
        assertEquals(1700000000L, (long) message.getAsLong(Telephony.Mms.DATE));
        assertEquals("Trip", message.getAsString(Telephony.Mms.SUBJECT));
        ContentValues text = inserts.get(1).getContentValues();
        assertEquals(Uri.parse("content://mms/1/part"), inserts.get(1).getUri());
        assertEquals("text/plain", text.getAsString(Telephony.Mms.Part.CONTENT_TYPE));
        assertEquals("Hello from the trip", text.getAsString(Telephony.Mms.Part.TEXT));
        assertEquals("text0.txt", text.getAsString(Telephony.Mms.Part.NAME));
        assertEquals("t0", text.getAsString(Telephony.Mms.Part.CONTENT_ID));
        assertEquals("image/jpeg", inserts.get(2).getContentValues().getAsString(Telephony.Mms.Part.CONTENT_TYPE));
        // The image bytes reach the test only through the stream registered above for part 3.
        assertArrayEquals(JPEG, image.toByteArray());
        assertEquals(Uri.parse("content://mms/1/addr"), inserts.get(3).getUri());
        assertEquals("+15551234", inserts.get(3).getContentValues().getAsString(Telephony.Mms.Addr.ADDRESS));
        // The expected address types are the bytes written before each address in the PDU: 0x89
        // before the sender and 0x97 before the recipient.
        assertEquals(0x89, (int) inserts.get(3).getContentValues().getAsInteger(Telephony.Mms.Addr.TYPE));
        assertEquals("+15559876", inserts.get(4).getContentValues().getAsString(Telephony.Mms.Addr.ADDRESS));
        assertEquals(0x97, (int) inserts.get(4).getContentValues().getAsInteger(Telephony.Mms.Addr.TYPE));
        ShadowContentResolver.DeleteStatement delete = resolver.getDeleteStatements().get(0);
        assertEquals(Telephony.Mms.CONTENT_URI, delete.getUri());
        // The first selection argument is the T123 carried by the PDU and used in the file name.
        assertArrayEquals(new String[] {"T123", "130"}, delete.getSelectionArgs());
        assertFalse(file.exists());

        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // The notification shows the sender as its title and the text part's body as its content.
        assertEquals("+15551234", shadowOf(notification).getContentTitle().toString());
        assertEquals("Hello from the trip", shadowOf(notification).getContentText().toString());
    }
}
