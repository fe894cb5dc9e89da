package com.alriria.messages.sms;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import kotlin.collections.ArraysKt;

import unnamed.CodeMatcher;
import unnamed.ContactsSource;
import unnamed.DispatchFunction;
import unnamed.Notifier;
import unnamed.SmsCodeManager;

/**
 * As the default SMS app, this is where the system delivers a received SMS: it is stored in the
 * inbox, notified, and, when it carries a one-time code, set to be erased after the code lifetime.
 */
public final class SmsDeliverReceiver extends BroadcastReceiver {

    /** Flags of the PendingIntents built for a received message. */
    public static final int FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Telephony.Sms.Intents.SMS_DELIVER_ACTION.equals(intent.getAction())) return;
        SmsMessage[] parts = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (parts == null || parts.length == 0 || parts[0] == null) return;
        String sender = parts[0].getDisplayOriginatingAddress();
        if (sender == null) return;

        // The parts of a long message arrive together, in order, and are joined into one body
        // (DispatchFunction 14 gives a part's text).
        String body = ArraysKt.joinToString(parts, "", "", "", -1, "", new DispatchFunction((byte) 14));

        int subscription = intent.getIntExtra("subscription", -1);
        Uri uri = new ContactsSource(context, (byte) 1)
                .insertInboxMessage(sender, body, parts[0].getTimestampMillis(), subscription);
        Notifier.showNotification(context, sender, body);

        // Only a message that carries a code is set to be erased.
        if (uri != null && CodeMatcher.match(body) != null) {
            SmsCodeManager.scheduleErase(context, uri, threadOf(context, uri));
        }
    }

    /** The thread the provider gave the new row; -1 when it cannot be read. */
    private static long threadOf(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{Telephony.Sms.THREAD_ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getLong(0);
        } catch (Throwable e) {
            // no thread: the erase still runs
        }
        return -1L;
    }
}
