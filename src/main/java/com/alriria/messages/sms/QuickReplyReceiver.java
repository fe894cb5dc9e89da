package com.alriria.messages.sms;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.RemoteInput;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.text.StringsKt;
import unnamed.SuspendAction;

/**
 * Receives a quick reply: a number and a text in the intent's extras.
 *
 * <p>The sending runs in a coroutine while the pending result keeps the broadcast alive.
 */
public final class QuickReplyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored.
        if (!"com.alriria.messages.action.QUICK_REPLY".equals(intent.getAction())) return;
        String number = intent.getStringExtra("number");
        // A blank number means there is no recipient, so nothing is sent.
        if (number == null || StringsKt.isBlank(number)) return;

        // A reply typed in the notification arrives as a RemoteInput result under the same key.
        Bundle reply = RemoteInput.getResultsFromIntent(intent);
        CharSequence input = reply != null ? reply.getCharSequence("text") : null;
        String typed = input != null ? input.toString() : intent.getStringExtra("text");
        String text = typed != null ? StringsKt.trim(typed).toString() : null;
        // The text is trimmed first, and one made only of whitespace sends nothing.
        if (text == null || text.length() == 0) return;

        // The pending result goes to the sending task, which keeps the broadcast alive until that
        // task finishes it.
        PendingResult pending = goAsync();

        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SuspendAction(context, number, text, pending, null, (byte) 13));
    }
}
