package unnamed

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.alriria.core.suite.AutoBackupReceiver
import com.alriria.messages.R
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Keeps the daily auto-backup alarm registered once a folder is set, and runs that day's backup
 *  when it fires. */
object AutoBackupScheduler
{
    /** Daily run time, local. */
    @JvmField
    val BACKUP_TIME: LocalTime = LocalTime.of(3, 0)

    /** Registers the next run's alarm, or clears it when no backup folder is set. */
    @JvmStatic
    fun scheduleAlarm(context: Context)
    {
        val app = context.applicationContext
        val alarm = app.getSystemService(AlarmManager::class.java) ?: return
        val store = AutoBackupStore(app)

        // Request code, action and target must stay the same so cancel and re-set hit the same
        // alarm; FLAG_UPDATE_CURRENT makes a repeat call replace it rather than add one.
        val pending = PendingIntent.getBroadcast(app, 7301, Intent(app, AutoBackupReceiver::class.java).setAction("com.alriria.suite.AUTO_BACKUP"), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // Any stored folder string counts as set; only its absence clears the alarm.
        if (store.prefs.getString("folder", null)?.let { Uri.parse(it) } == null)
        {
            alarm.cancel(pending)
            return
        }

        try
        {
            // This alarm fires once and may run late under Doze, so each run must re-arm it.
            alarm.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextRunTimeMillis(store), pending)
        }
        catch (e: Throwable)
        {
            // A failure to set the alarm is ignored.
        }
    }

    /**
     * The next run's epoch millis. A first run (no last-run record) lands on the next plain
     * occurrence of the clock; after a run, the next lands rhythm-days after it. Either is moved
     * forward a day at a time until it lies in the future.
     */
    @JvmStatic
    fun nextRunTimeMillis(store: AutoBackupStore): Long
    {
        val zone = ZoneId.systemDefault()
        val lastRun = store.prefs.getLong("last_run", 0L)
        // A stored 0 means no run yet. Example: last run at 03:00 on the 10th with a 2-day
        // interval gives 03:00 on the 12th.
        val date = if (lastRun == 0L) LocalDate.now(zone) else Instant.ofEpochMilli(lastRun).atZone(zone).toLocalDate().plusDays(store.getRhythm().interval.toLong())

        var runAt = date.atTime(BACKUP_TIME).atZone(zone).toInstant().toEpochMilli()

        // Each step adds a fixed 24 hours, so across a daylight-saving change the run lands an
        // hour off 03:00.
        while (runAt <= System.currentTimeMillis()) runAt += TimeUnit.DAYS.toMillis(1)

        return runAt
    }

    /** One scheduled run: write the snapshot, tell the user only about failures, and re-arm the
     *  alarm. Returns the result. */
    suspend fun notifyBackupResult(context: Context): BackupResult
    {
        val app = context.applicationContext
        val result = withContext(Dispatchers.IO) { autoBackupTask(app) }

        when (result)
        {
            is BackupFailure ->
            {
                if (app.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)
                {
                    val manager = NotificationManagerCompat.from(app)

                    if (manager.areNotificationsEnabled())
                    {
                        // Re-creating an existing channel keeps the user's settings for it.
                        manager.createNotificationChannel(NotificationChannel("seca-auto-backup", app.getString(R.string.auto_channel), NotificationManager.IMPORTANCE_LOW))

                        val notification = NotificationCompat.Builder(app, "seca-auto-backup")
                            .setSmallIcon(android.R.drawable.stat_notify_error)
                            .setContentTitle(app.getString(R.string.auto_failed_title))
                            .setContentText(result.detail)
                            .setStyle(NotificationCompat.BigTextStyle().bigText(result.detail))
                            .setCategory(NotificationCompat.CATEGORY_ERROR)
                            .setOnlyAlertOnce(true)
                            .setAutoCancel(true)
                            .build()

                        try
                        {
                            // A fixed id replaces the earlier notice instead of stacking, and
                            // setOnlyAlertOnce keeps the update quiet.
                            manager.notify(1, notification)
                        }
                        catch (e: Throwable)
                        {
                            // A failure to post the notification is ignored.
                        }
                    }
                }
            }

            is BackupCompleted -> Log.i("SecaBackup", "wrote ${result.written.size} file(s)")
        }

        // Re-arms after every outcome, since the alarm fires only once.
        return result.also { scheduleAlarm(app) }
    }
}
