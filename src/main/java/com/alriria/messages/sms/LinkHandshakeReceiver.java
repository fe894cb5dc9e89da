package com.alriria.messages.sms;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.ArraysKt;
import kotlinx.coroutines.CoroutineScopeKt;
import unnamed.LinkDecoder;
import unnamed.LinkOutcome;
import unnamed.SuspendAction;

/**
 * Receives data messages sent by another device running this app, decodes them and hands the
 * result to a background task.
 */
public final class LinkHandshakeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only data messages are handled here; their payload comes from getUserData rather than a
        // text body.
        if (!Telephony.Sms.Intents.DATA_SMS_RECEIVED_ACTION.equals(intent.getAction())) return;

        SmsMessage[] parts = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        SmsMessage first = parts.length == 0 ? null : parts[0];
        if (first == null) return;
        String from = first.getOriginatingAddress();
        if (from == null) return;

        // A binary message can arrive divided when it is large, so join their parts back up
        byte[] body = new byte[0];
        // Parts are joined in the order the intent lists them, and a part without user data adds
        // nothing.
        for (SmsMessage message : parts) {
            byte[] chunk = message.getUserData();
            body = ArraysKt.plus(body, chunk != null ? chunk : new byte[0]);
        }

        // Anything that does not decode as a link message is ignored
        LinkOutcome decoded = LinkDecoder.decode(body);
        if (decoded == null) return;

        // The pending result goes to the background task, which keeps the broadcast alive until
        // that task finishes it.
        PendingResult pending = goAsync();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SuspendAction(context, from, decoded, pending, null, (byte) 10));
    }
}
