/*
 * Finishes a multimedia download started by MmsDeliverReceiver. The callback intent names a cache
 * file, whose bytes are read, deleted and parsed. When the parse yields a retrieve confirmation,
 * insertMessage writes the message row, one row per part and the address rows, then removes the
 * matching announcement row, and postNotification shows a short preview. Once a file path is
 * known, the file is deleted on every path, so a failed download or read leaves nothing in the
 * cache.
 */
package com.alriria.messages.mms;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony;
import android.util.Log;

import com.alriria.messages.R;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import unnamed.MmsPart;
import unnamed.MmsPdu;
import unnamed.MmsProvider;
import unnamed.MmsRetrieveConf;
import unnamed.Notifier;
import kotlin.text.StringsKt;

/**
 * Receives the result of a multimedia message download: parses the downloaded bytes, stores the
 * message and its parts in the system's MMS tables and posts a notification.
 */
public final class MmsDownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action must match the one MmsDeliverReceiver sets on its callback intent, so
        // unrelated broadcasts are ignored.
        if (!"com.alriria.messages.MMS_DOWNLOADED".equals(intent.getAction())) return;
        String filePath = intent.getStringExtra("file");
        if (filePath == null) return;

        File file = new File(filePath);
        // Any result code other than RESULT_OK means the system's download did not complete, and
        // the possibly empty file is discarded.
        if (getResultCode() != Activity.RESULT_OK) {
            Log.w("SecaMms", "carrier did not send the message (code " + getResultCode() + ")");
            file.delete();
            return;
        }

        byte[] pdu;
        try {
            // Any read failure becomes a null, so the file is still deleted below and the method
            // ends quietly.
            pdu = FilesKt.readBytes(file);
        } catch (Throwable e) {
            pdu = null;
        }
        file.delete();
        // An empty file is treated like a failed read because there is nothing to parse.
        if (pdu == null || pdu.length == 0) return;

        MmsPdu parsed = AppUtils.parseMmsPdu(pdu);
        // Only a retrieve confirmation carries the message content. A null result or any other pdu
        // type stops here without storing anything.
        MmsRetrieveConf conf = parsed instanceof MmsRetrieveConf ? (MmsRetrieveConf) parsed : null;
        if (conf == null) return;
        // The message is stored before the notification is posted, and the id it returns is not
        // needed here.
        insertMessage(context, conf);
        postNotification(context, conf);
    }

    /**
     * Returns the new message id, or -1 when no address is known or the message row could not be
     * inserted. Part and address rows are keyed by that id, so they are only written once the
     * message row exists.
     */
    private static long insertMessage(Context context, MmsRetrieveConf conf) {
        String sender = conf.from;
        // Without a From address, the first recipient is used as the thread address: from null and
        // to [A, B] gives A.
        if (sender == null) sender = CollectionsKt.firstOrNull(conf.to);
        if (sender == null) return -1;

        ContentValues values = new ContentValues();
        values.put(Telephony.Mms.THREAD_ID, MmsProvider.getOrCreateThreadId(context, sender));

        long sentMillis = conf.date;
        // DATE falls back to now when the pdu has no positive date. Both columns store seconds, so
        // 12345678 ms becomes 12345. DATE_SENT keeps the raw value and is 0 when the pdu date was
        // 0.
        long when = sentMillis > 0 ? sentMillis : System.currentTimeMillis();
        values.put(Telephony.Mms.DATE, when / 1000);
        values.put(Telephony.Mms.DATE_SENT, sentMillis / 1000);
        values.put(Telephony.Mms.MESSAGE_BOX, Telephony.Mms.MESSAGE_BOX_INBOX);
        values.put(Telephony.Mms.MESSAGE_TYPE, 0x84); // m-retrieve-conf
        values.put(Telephony.Mms.READ, 0);
        values.put(Telephony.Mms.SEEN, 0);
        values.put(Telephony.Mms.MMS_VERSION, 0x12);

        String messageEntry = conf.messageId;
        if (messageEntry != null) values.put(Telephony.Mms.MESSAGE_ID, messageEntry);
        String transaction = conf.transactionId;
        if (transaction != null) values.put(Telephony.Mms.TRANSACTION_ID, transaction);
        String subject = conf.subject;
        if (subject != null) values.put(Telephony.Mms.SUBJECT, subject);

        Uri messageUri = MmsProvider.insert(context, Telephony.Mms.CONTENT_URI, values);
        if (messageUri == null) return -1;
        long messageId = ContentUris.parseId(messageUri);

        // SEQ numbers the parts 0, 1, 2 and so on, in the order they appear in the pdu.
        int index = 0;
        for (MmsPart part : conf.parts) {
            int sequence = index++;
            // Each part is its own row under the message
            Uri partUri = Uri.parse(Telephony.Mms.CONTENT_URI + "/" + messageId + "/part");
            ContentValues row = new ContentValues();
            row.put(Telephony.Mms.Part.MSG_ID, messageId);
            row.put(Telephony.Mms.Part.SEQ, sequence);
            String contentType = part.contentType;
            byte[] bytes = part.data;
            row.put(Telephony.Mms.Part.CONTENT_TYPE, contentType);
            String contentId = part.contentId;
            if (contentId != null) row.put(Telephony.Mms.Part.CONTENT_ID, contentId);
            String name = part.name;
            // A part's name is also written as its content location.
            if (name != null) {
                row.put(Telephony.Mms.Part.NAME, name);
                row.put(Telephony.Mms.Part.CONTENT_LOCATION, name);
            }
            // Text parts keep their body inline in the TEXT column, and a null text is stored as
            // an empty string.
            if (StringsKt.startsWith(contentType, "text/", false)) {
                row.put(Telephony.Mms.Part.CHARSET, 0x6A); // UTF-8
                String body = part.getText();
                row.put(Telephony.Mms.Part.TEXT, body != null ? body : "");
            }
            Uri partRow = MmsProvider.insert(context, partUri, row);
            // Binary parts go to the part row's own stream. They are written only when the row
            // insert succeeded and there is data, and a write failure is logged while the
            // remaining parts are still stored.
            if (partRow != null && !StringsKt.startsWith(contentType, "text/", false)
                    && bytes.length != 0) {
                try (OutputStream output =
                             context.getContentResolver().openOutputStream(partRow)) {
                    if (output != null) output.write(bytes);
                } catch (Throwable e) {
                    Log.w("SecaMms", "part not written", e);
                }
            }
        }

        // Address rows: 0x89 is the sender, 0x97 each recipient
        MmsProvider.insertAddress(context, messageId, sender, 0x89);
        // Every recipient gets its own address row, including the one that may already serve as
        // the sender.
        for (String address : conf.to) {
            MmsProvider.insertAddress(context, messageId, address, 0x97);
        }

        // Remove the notification row that announced this message
        String transactionId = conf.transactionId;
        // This deletes the row of type 0x82 that MmsDeliverReceiver stored under the same
        // transaction id, so the thread does not show both the announcement and the downloaded
        // message. Without a transaction id, that row is left in place.
        if (transactionId != null) {
            try {
                context.getContentResolver().delete(
                        Telephony.Mms.CONTENT_URI, Telephony.Mms.TRANSACTION_ID + " = ? AND "
                                + Telephony.Mms.MESSAGE_TYPE + " = ?",
                        new String[]{transactionId, String.valueOf(0x82)});
            } catch (Throwable e) {
                Log.w("SecaMms", "notification row kept", e);
            }
        }
        return messageId;
    }

    /**
     * The preview is taken from the text parts, then the subject, then the kind of the first
     * non-text part. No notification is posted when the pdu has no From address.
     */
    private static void postNotification(Context context, MmsRetrieveConf conf) {
        String sender = conf.from;
        if (sender == null) return;

        List<String> texts = new ArrayList<>();
        for (MmsPart part : conf.parts) {
            String text = part.getText();
            if (text != null) texts.add(text);
        }
        List<String> freeText = new ArrayList<>();
        for (String text : texts) {
            if (!StringsKt.isBlank(text)) freeText.add(text);
        }
        // Non-blank text parts are joined with line breaks, so parts "Hi", " " and "there" give
        // "Hi\nthere". A limit of -1 means nothing is truncated.
        String text = CollectionsKt.joinToString(freeText, "\n", "", "", -1, "...", null);
        if (StringsKt.isBlank(text)) text = null;
        if (text == null) text = conf.subject;
        // A blank subject counts as absent, just like blank text.
        if (text != null && StringsKt.isBlank(text)) text = null;
        if (text == null) {
            MmsPart media = null;
            for (MmsPart part : conf.parts) {
                if (!StringsKt.startsWith(part.contentType, "text/", false)) {
                    media = part;
                    break;
                }
            }
            // When no part is non-text, the kind is empty and falls into the last branch.
            String kind = media != null ? media.contentType : null;
            if (kind == null) kind = "";
            if (StringsKt.startsWith(kind, "image/", false)) {
                text = context.getString(R.string.preview_photo);
            } else if (StringsKt.startsWith(kind, "audio/", false)) {
                text = context.getString(R.string.preview_voice);
            } else {
                text = context.getString(R.string.preview_photo);
            }
        }
        Notifier.showNotification(context, sender, text);
    }
}
