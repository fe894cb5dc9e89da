/*
 * Handles the push that announces a multimedia message. When the parsed pdu is a notification and
 * has a sender, a row of type 0x82 is stored in the sender's thread, so the message appears before
 * its content exists. When a content location is present, a cache file name is derived, a
 * FileProvider uri for that file is granted to the phone process for writing, and the system is
 * asked to download into it. The callback carries the file path, so MmsDownloadReceiver reads and
 * deletes that same file once the download reports back.
 */
package com.alriria.messages.sms;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.alriria.messages.mms.MmsDownloadReceiver;

import java.io.File;

import unnamed.AppUtils;
import unnamed.MmsNotification;
import unnamed.MmsPdu;
import unnamed.MmsProvider;
import kotlin.text.StringsKt;

/**
 * The system delivers here the push that announces a multimedia message.
 *
 * <p>It does not bring the full message, only the announcement. That is stored as a
 * not-yet-downloaded row, and the download itself is handed to the system, which reports back
 * to {@link MmsDownloadReceiver}.
 */
public final class MmsDeliverReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only WAP push deliveries are handled, and the raw pdu comes in the data extra.
        if (!Telephony.Sms.Intents.WAP_PUSH_DELIVER_ACTION.equals(intent.getAction())) return;
        byte[] data = intent.getByteArrayExtra("data");
        if (data == null) return;

        MmsPdu parsed = AppUtils.parseMmsPdu(data);
        MmsNotification notice = parsed instanceof MmsNotification ? (MmsNotification) parsed : null;
        if (notice == null) {
            // Pushes other than a notification carry nothing to download
            Log.w("SecaMms", "a push arrived that is not a message anyone can read");
            return;
        }

        String locationUrl = notice.contentLocation;
        String transactionId = notice.transactionId;

        String sender = notice.from;
        // Without a sender no announcement row is written, but the download below still starts
        // when a location is known.
        if (sender != null) {
            ContentValues values = new ContentValues();
            values.put(Telephony.Mms.THREAD_ID,
                    MmsProvider.getOrCreateThreadId(context, sender));
            // DATE is the arrival time in seconds.
            values.put(Telephony.Mms.DATE, System.currentTimeMillis() / 1000);
            values.put(Telephony.Mms.MESSAGE_BOX, Telephony.Mms.MESSAGE_BOX_INBOX);
            values.put(Telephony.Mms.MESSAGE_TYPE, 0x82); // m-notification
            values.put(Telephony.Mms.READ, 0);
            values.put(Telephony.Mms.SEEN, 0);
            if (transactionId != null) values.put(Telephony.Mms.TRANSACTION_ID, transactionId);
            if (locationUrl != null) values.put(Telephony.Mms.CONTENT_LOCATION, locationUrl);
            String subject = notice.subject;
            if (subject != null) values.put(Telephony.Mms.SUBJECT, subject);
            values.put(Telephony.Mms.MESSAGE_SIZE, notice.size);
            values.put(Telephony.Mms.EXPIRY, notice.expiry);
            MmsProvider.insert(context, Telephony.Mms.CONTENT_URI, values);
        }

        // A value of -1 means the intent had no subscription extra, and the default SmsManager is
        // used.
        int subscription = intent.getIntExtra("subscription", -1);
        if (locationUrl != null && !StringsKt.isBlank(locationUrl)) {
            File cacheDir = new File(context.getCacheDir(), "mms");
            cacheDir.mkdirs();
            // File name from the transaction id's letters and digits, or else the current time
            String stamp;
            // Only letters and digits are kept, so the name cannot contain separators or dots. For
            // example, "T-12.ab" gives "T12ab", and an id with neither letters nor digits falls
            // back to the current time.
            if (transactionId != null) {
                StringBuilder builder = new StringBuilder();
                int length = transactionId.length();
                for (int i = 0; i < length; i++) {
                    char c = transactionId.charAt(i);
                    if (Character.isLetterOrDigit(c)) {
                        builder.append(c);
                    }
                }
                stamp = builder.toString();
                if (stamp.length() <= 0) {
                    stamp = String.valueOf(System.currentTimeMillis());
                }
            } else {
                stamp = String.valueOf(System.currentTimeMillis());
            }

            File file;
            try {
                file = new File(cacheDir, stamp + ".pdu");
                // A leftover file with the same name is removed so that the download starts fresh.
                if (file.exists()) {
                    file.delete();
                }
            } catch (Throwable e) {
                file = null;
            }
            if (file == null) return;

            Uri contentUri;
            try {
                // getUriForFile throws when the file lies outside the paths configured for this
                // authority, and in that case no download is requested.
                contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".mms", file);
            } catch (Throwable error) {
                Log.w("SecaMms", "no uri for the download", error);
                return;
            }

            // The phone process downloads the message and writes it to our uri
            context.grantUriPermission("com.android.phone", contentUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            // The request code is the file name's hash, so different files get separate pending
            // intents. FLAG_UPDATE_CURRENT refreshes the extras of an existing intent with the
            // same name.
            PendingIntent callback = PendingIntent.getBroadcast(context, file.getName().hashCode(),
                    new Intent(context, MmsDownloadReceiver.class)
                            .setAction("com.alriria.messages.MMS_DOWNLOADED")
                            .putExtra("file", file.getAbsolutePath()),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            try {
                SmsManager manager = context.getSystemService(SmsManager.class);
                // A non-negative subscription id routes the download through that subscription's
                // manager.
                if (subscription >= 0) {
                    manager = manager.createForSubscriptionId(subscription);
                }
                // The result arrives later at MmsDownloadReceiver. A refusal here is only logged,
                // and the announcement row stays.
                manager.downloadMultimediaMessage(context, locationUrl, contentUri, null, callback);
            } catch (Throwable e) {
                Log.w("SecaMms", "download refused", e);
            }
        }
    }
}
