/*
 * Runs the auto-backup alarm broadcast. Any other broadcast reschedules the alarm. The backup
 * broadcast hands off to a RestoreJob coroutine on the IO dispatcher.
 */
package com.alriria.core.suite;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.Dispatchers;
import unnamed.AutoBackupScheduler;
import unnamed.RestoreJob;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

public final class AutoBackupReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null action also fails equals here, so it reschedules rather than running a job.
        if (!"com.alriria.suite.AUTO_BACKUP".equals(intent.getAction())) {
            AutoBackupScheduler.scheduleAlarm(context);
            return;
        }
        // goAsync keeps the broadcast alive after onReceive returns. The PendingResult is passed
        // into RestoreJob.
        PendingResult pending = goAsync();
        BuildersKt.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new RestoreJob(pending, context, null, (byte) 4)
        );
    }
}
