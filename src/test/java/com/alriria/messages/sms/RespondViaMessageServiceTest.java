/*
 * Drives the service that answers the system's respond-via-message intent. Recipients come from
 * the smsto URI and the text from EXTRA_TEXT. Each recipient must get an SMS and a row in the SMS
 * table. sentRows reads those rows back from the shadow resolver as "address:body" strings.
 */
package com.alriria.messages.sms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony;
import android.telephony.SmsManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class RespondViaMessageServiceTest {

    private static Intent respond(String data, String text) {
        Intent intent = new Intent("android.intent.action.RESPOND_VIA_MESSAGE", Uri.parse(data));
        // A null text leaves EXTRA_TEXT off, so the service sees a missing extra rather than an
        // empty one.
        return text == null ? intent : intent.putExtra(Intent.EXTRA_TEXT, text);
    }

    private static List<String> sentRows() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        List<String> rows = new ArrayList<>();
        for (ShadowContentResolver.InsertStatement insert : shadowOf(resolver).getInsertStatements()) {
            // Inserts to other URIs are skipped, so only SMS table rows are listed, in insert
            // order.
            if (insert.getUri().equals(Telephony.Sms.CONTENT_URI)) {
                rows.add(insert.getContentValues().getAsString(Telephony.Sms.ADDRESS) + ":"
                        + insert.getContentValues().getAsString(Telephony.Sms.BODY));
            }
        }
        return rows;
    }

    @Test
    public void sendsTheTextToEachRecipientAndKeepsIt() {
        // The "?x" after the last number belongs to no address, so the second recipient comes out
        // as plain "456".
        Robolectric.buildService(RespondViaMessageService.class, respond("smsto:123, ;456?x", "On my way"))
                .create().startCommand(0, 1);

        // Split on ',' and ';', trimmed, the empty entry dropped: two messages, two rows.
        assertEquals(List.of("123:On my way", "456:On my way"), sentRows());
        Application app = RuntimeEnvironment.getApplication();
        SmsManager manager = app.getSystemService(SmsManager.class);
        ShadowSmsManager.TextSmsParams last = shadowOf(manager).getLastSentTextMessageParams();
        // The last message went to 456, so recipients are sent to in the order they appear.
        assertEquals("456", last.getDestinationAddress());
        assertEquals("On my way", last.getText());
    }

    @Test
    public void blankTextSendsNothing() {
        Robolectric.buildService(RespondViaMessageService.class, respond("smsto:123", "  "))
                .create().startCommand(0, 1);
        // A second start id runs the missing-text case on a new service instance.
        Robolectric.buildService(RespondViaMessageService.class, respond("smsto:123", null))
                .create().startCommand(0, 2);

        assertEquals(List.of(), sentRows());
        SmsManager manager = RuntimeEnvironment.getApplication().getSystemService(SmsManager.class);
        assertEquals(null, shadowOf(manager).getLastSentTextMessageParams());
    }
}
