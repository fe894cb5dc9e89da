package com.alriria.core.suite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppDispatchers;
import unnamed.AutoBackupScheduler;
import unnamed.BackupTask;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineRunner;

public final class AutoBackupReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!"com.alriria.suite.AUTO_BACKUP".equals(intent.getAction())) {
            AutoBackupScheduler.scheduleAlarm(context);
            return;
        }
        PendingResult pending = goAsync();
        CoroutineBuilders.launch(
                CoroutineRunner.scopeOf(AppDispatchers.IO),
                null,
                null,
                new BackupTask(context, pending, null, (byte) 4),
                3
        );
    }
}
