/*
 * Opens MainActivity straight on one conversation through the intents it accepts and checks the
 * screen by its visible texts. One intent is SENDTO with an sms: URI and an sms_body extra. The
 * other is the app's OPEN_CONVERSATION action with an address extra. Each test registers a fresh
 * TestSmsProvider before starting the activity, so the conversation reads and writes that
 * provider's database. Sending is checked through the SmsManager shadow and the sms table, and day
 * grouping through the order of day headers against message bodies.
 */
package com.alriria.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.role.RoleManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;
import android.telephony.SmsManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;
import unnamed.ComposeHostView;

@RunWith(RobolectricTestRunner.class)
public class ConversationTest {

    /**
     * The sms: URI names the recipient, and sms_body carries the text the conversation should show
     * as its draft.
     */
    private static Intent sendTo(String data, String body) {
        return new Intent(Intent.ACTION_SENDTO, Uri.parse(data)).putExtra("sms_body", body);
    }

    @Test
    public void sendToOpensTheConversationWithTheBodyAsDraft() throws Exception {
        TestSmsProvider.register();

        ComposeHostView host = MainActivityTest.start(sendTo("sms:5551234", "Running late"));

        // The number, the draft text and the Send button all show, although the provider holds no
        // message.
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host,
                t -> t.contains("5551234") && t.contains("Running late") && t.contains("Send")));
    }

    @Test
    public void openConversationShowsItsMessages() throws Exception {
        TestSmsProvider sms = TestSmsProvider.register();
        sms.add("5550100", "See you at noon", 1_000L, Telephony.Sms.MESSAGE_TYPE_INBOX);
        sms.add("5550199", "Thanks!", 2_000L, Telephony.Sms.MESSAGE_TYPE_SENT);

        // Only 5550100 is opened, so the other address's body must not appear.
        ComposeHostView host = MainActivityTest.start(new Intent("com.alriria.messages.OPEN_CONVERSATION")
                .putExtra("address", "5550100"));

        assertTrue(host.getTexts().toString(), MainActivityTest.await(host,
                t -> t.contains("See you at noon") && !t.contains("Thanks!")));
    }

    @Test
    public void sendSendsTheDraftAndKeepsItSent() throws Exception {
        TestSmsProvider sms = TestSmsProvider.register();
        RoleManager roles = RuntimeEnvironment.getApplication().getSystemService(RoleManager.class);
        // The app holds the SMS role for this test before the activity starts.
        shadowOf(roles).addHeldRole(RoleManager.ROLE_SMS);
        ComposeHostView host = MainActivityTest.start(sendTo("sms:5551234", "Running late"));
        MainActivityTest.await(host, t -> t.contains("Running late"));

        assertTrue(host.performClick("Send"));
        // Runs pending main-looper work so the send has finished before the shadow and the table
        // are read.
        ShadowLooper.idleMainLooper();

        ShadowSmsManager.TextSmsParams sent = shadowOf(RuntimeEnvironment.getApplication()
                .getSystemService(SmsManager.class)).getLastSentTextMessageParams();
        assertEquals("5551234", sent.getDestinationAddress());
        assertEquals("Running late", sent.getText());
        // Exactly one row is written, the sent copy, checked as one joined string: 5551234 Running
        // late 2, where 2 is MESSAGE_TYPE_SENT.
        try (Cursor row = sms.db.rawQuery("SELECT address, body, type FROM sms", null)) {
            assertTrue(row.moveToFirst());
            assertEquals("5551234 Running late " + Telephony.Sms.MESSAGE_TYPE_SENT,
                    row.getString(0) + " " + row.getString(1) + " " + row.getInt(2));
            assertEquals(1, row.getCount());
        }
        // The field is empty again: with no text there is nothing to schedule.
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> !t.contains("Schedule")));
    }

    @Test
    public void messagesGetADayHeaderPerDayAndTheDraftItsPartCount() throws Exception {
        TestSmsProvider sms = TestSmsProvider.register();
        // Messages at one day (86,400,000 ms) ago, one minute after that, and at now, so a
        // Yesterday and a Today header are expected.
        long now = System.currentTimeMillis();
        sms.add("5550100", "Dinner?", now - 86_400_000L, Telephony.Sms.MESSAGE_TYPE_INBOX);
        sms.add("5550100", "Sure", now - 86_400_000L + 60_000L, Telephony.Sms.MESSAGE_TYPE_SENT);
        sms.add("5550100", "On my way", now, Telephony.Sms.MESSAGE_TYPE_INBOX);

        ComposeHostView host = MainActivityTest.start(sendTo("sms:5550100", "x".repeat(161)));

        // 161 GSM characters take two SMS parts.
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains("On my way")
                && t.indexOf("Yesterday") < t.indexOf("Dinner?") && t.indexOf("Sure") < t.indexOf("Today")
                && t.indexOf("Today") < t.indexOf("On my way") && t.contains("2")));
        // Exactly one Today header is counted, so headers come once per day rather than once per
        // message.
        assertEquals(1, host.getTexts().stream().filter("Today"::equals).count());
    }
}
