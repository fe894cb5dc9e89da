package com.alriria.messages.sms;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import unnamed.RestoreJob;
import unnamed.ScheduledMessage;
import unnamed.TaggedHolder;

/**
 * Sets the alarms of scheduled messages again after a boot, an update of the app or a change of
 * the exact-alarm permission. After a boot or an update it also starts the link service and runs
 * a background restore job.
 */
public final class ScheduleRestoreReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) return;
        switch (action) {
            // Alarms do not survive a reboot, so every stored message gets its alarm set again.
            case "android.intent.action.BOOT_COMPLETED",
                    "android.intent.action.MY_PACKAGE_REPLACED" -> {
                TaggedHolder store = new TaggedHolder(context);
                for (ScheduledMessage message : store.listMessages()) {
                    store.scheduleAlarm(message);
                }
                AppUtils.startLinkService(context);
                // The pending result goes to the restore job, which keeps the broadcast alive
                // until that job finishes it.
                PendingResult pending = goAsync();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new RestoreJob(pending, context, null, (byte) 28));
            }
            // A permission change only sets the alarms again. The link service and the restore job
            // are not started.
            case "android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED" -> {
                TaggedHolder store = new TaggedHolder(context);
                for (ScheduledMessage message : store.listMessages()) {
                    store.scheduleAlarm(message);
                }
            }
            // Any other action is ignored.
            default -> {
            }
        }
    }
}
