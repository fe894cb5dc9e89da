/*
 * Sends the EXTRA_TEXT text as a plain SMS to each address in the intent's data uri, then stops
 * itself; a blank text sends nothing.
 */
package com.alriria.messages.sms;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import unnamed.PlainSmsSender;
import kotlin.text.StringsKt;

/**
 * Handles the system's "respond via message" requests: the text is sent to every recipient
 * listed in the intent's data uri.
 */
public final class RespondViaMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so work arrives only through start requests.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Uri uri = intent != null ? intent.getData() : null;
        String to = uri != null ? uri.getSchemeSpecificPart() : null;
        // For smsto:123,456?body=x, the scheme-specific part is "123,456?body=x", and cutting at
        // '?' leaves "123,456". Without a '?', the whole part is kept.
        String recipients = to != null ? StringsKt.substringBefore(to, '?', to) : null;
        if (recipients == null) recipients = "";
        String body = intent != null ? intent.getStringExtra(Intent.EXTRA_TEXT) : null;

        if (body != null && !StringsKt.isBlank(body)) {
            PlainSmsSender sender = new PlainSmsSender(this);
            List<String> receivers = new ArrayList<>();
            // Addresses are split on commas and semicolons, trimmed, and empty pieces are dropped,
            // so "1; ,2" gives 1 and 2.
            for (String part : StringsKt.split(recipients, new char[]{',', ';'}, false, 0)) {
                receivers.add(StringsKt.trim(part).toString());
            }
            List<String> nonEmpty = new ArrayList<>();
            for (String receiver : receivers) {
                if (receiver.length() > 0) {
                    nonEmpty.add(receiver);
                }
            }
            for (String recipient : nonEmpty) {
                sender.send(-1, recipient, body);
            }
        }
        // stopSelf(startId) only stops the service if no newer start request has arrived, and
        // START_NOT_STICKY keeps the system from restarting it without a new request.
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
