/*
 * Follows a scheduled message from the conversation screen's confirmation through to sending.
 * ScheduleConfirm stores the draft and sets a wall-clock alarm. ScheduleRestoreReceiver sets that
 * alarm again from the store on boot. Firing the alarm sends the SMS and removes the stored
 * message, which the view model's listMessages confirms at the end.
 */
package com.alriria.messages.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSmsManager;

import unnamed.Conversation;
import unnamed.MessagesViewModel;
import unnamed.ScheduleConfirm;
import unnamed.StateFactory;

@RunWith(RobolectricTestRunner.class)
public class ScheduledMessageTest {

    @Test
    public void scheduledRearmedAfterBootThenSentAndRemovedByItsAlarm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MessagesViewModel viewModel = new MessagesViewModel(app);
        // One hour ahead, so the alarm is still pending when it is inspected.
        long at = System.currentTimeMillis() + 3_600_000L;
        // The conversation screen's schedule picker confirms a moment for the draft.
        new ScheduleConfirm(viewModel, new Conversation(7L, "5551234"), StateFactory.mutableStateOf("Happy birthday"),
                StateFactory.mutableStateOf(true), (byte) 0).invoke(at);

        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(at, alarm.getTriggerAtMs());
        // RTC_WAKEUP matches a target taken from currentTimeMillis, and the trigger must be
        // exactly the chosen moment.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());

        // A reboot loses the alarm; BOOT_COMPLETED sets it again from the stored message.
        alarms.cancel(alarm.operation);
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setClassName(app, ScheduleRestoreReceiver.class.getName()));
        shadowOf(Looper.getMainLooper()).idle();
        alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The restored alarm keeps the original trigger time, so the store holds the moment itself
        // rather than a delay.
        assertEquals(at, alarm.getTriggerAtMs());

        // The alarm fires: the message goes out and leaves the store, its alarm with it.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowSmsManager sms = shadowOf(app.getSystemService(SmsManager.class));
        // Waits until the message is sent and its stored entry is gone, since sending finishes off
        // the main thread.
        QuickReplyReceiverTest.await(() -> sms.getLastSentTextMessageParams() != null && viewModel.clock.listMessages().isEmpty());
        assertEquals("5551234", sms.getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("Happy birthday", sms.getLastSentTextMessageParams().getText());
        // Once the message is removed, no alarm is left for it.
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }
}
