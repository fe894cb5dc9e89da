/*
 * Simulates a linked contact reinstalling, so that B flags A's key change. A and B first complete
 * a handshake through a local relay. A's side is then rebuilt on a context with separate prefs and
 * files and invites B again. The invite is taken from the shadow SmsManager and handed back to
 * LinkHandshakeReceiver as an incoming data SMS from A, so both ends run on one application in one
 * process. setUpAnewAndInvite is public and static so other tests can reach the same state.
 */
package com.alriria.messages.sms;

import static com.alriria.messages.sms.LinkHandshakeReceiverTest.A;
import static com.alriria.messages.sms.LinkHandshakeReceiverTest.B;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Telephony;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSmsManager;

import unnamed.ContactLinkManager;
import unnamed.NostrRelay;
import unnamed.SmsSender;

@RunWith(RobolectricTestRunner.class)
public class LinkKeyChangeTest {

    /** A's phone set up anew: empty prefs and files, so new link keys under the same number. */
    public static final class Reinstalled extends ContextWrapper {
        public Reinstalled(Context base) { super(base); }
        /**
         * Returning the wrapper itself keeps any code that calls getApplicationContext on the
         * fresh prefs and files, rather than letting it reach the base application's.
         */
        @Override public Context getApplicationContext() { return this; }
        /**
         * The "again_" prefix gives every preference file a new name, so nothing written during
         * the first handshake is read back here.
         */
        @Override public SharedPreferences getSharedPreferences(String name, int mode) { return super.getSharedPreferences("again_" + name, mode); }
        /**
         * Files go to an "again" subfolder, created on first use, so files stored by the first
         * setup are not found.
         */
        @Override public File getFilesDir() { File dir = new File(super.getFilesDir(), "again"); dir.mkdirs(); return dir; }
    }

    NostrRelay relay;

    @After
    public void stopRelay() throws Exception {
        if (relay != null) relay.stop(1000);
    }

    @Test
    public void aPeerWithNewKeysGivesTheKeyChangedNotice() throws Exception {
        NostrRelay[] holder = new NostrRelay[1];
        String url = LinkHandshakeReceiverTest.startRelay(holder);
        // startRelay returns the relay's URL and passes the relay itself back through the
        // one-element array.
        relay = holder[0];
        Application app = RuntimeEnvironment.getApplication();
        LinkHandshakeReceiverTest.handshake(app, url);
        Notification notice = setUpAnewAndInvite(app, url);

        // B's record of A tells of the new key, and B is told.
        assertTrue(new ContactLinkManager(app).links.get(A).keyChangedAt > 0);
        assertEquals(app.getString(com.alriria.messages.R.string.key_changed), notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /** After a handshake, A is set up anew and invites B again; B's receiver answers. The first notification B then shows. */
    public static Notification setUpAnewAndInvite(Application app, String url) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Reinstalled again = new Reinstalled(app);
        LinkHandshakeReceiverTest.linkOn(again, url);
        // runBlocking bridges into the suspend function; the cast unboxes its result, which must
        // be true.
        assertTrue((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> SmsSender.INSTANCE.sendMessageWithReceipt(again, B, cont)));
        ShadowSmsManager sms = shadowOf(app.getSystemService(android.telephony.SmsManager.class));
        byte[] invite = sms.getLastSentDataMessageParams().getData();
        // Clearing the last sent data message means the assertNotNull below passes only if the
        // receiver sent its own reply after the invite.
        sms.clearLastSentDataMessageParams();
        app.sendBroadcast(new Intent(Telephony.Sms.Intents.DATA_SMS_RECEIVED_ACTION)
                .setClassName(app, LinkHandshakeReceiver.class.getName())
                .putExtra("pdus", new Object[] {LinkHandshakeReceiverTest.dataPdu(A, invite)})
                .putExtra("format", "3gpp"));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowNotificationManager notices = shadowOf(app.getSystemService(NotificationManager.class));
        // The notification may come from a background thread, so this polls up to 200 times at 50
        // ms, about 10 s, and stops as soon as one notification exists.
        for (int i = 0; i < 200 && notices.size() == 0; i++) Thread.sleep(50);
        assertNotNull(sms.getLastSentDataMessageParams());
        // If the poll ran out with no notification, get(0) throws and the test fails.
        return notices.getAllNotifications().get(0);
    }
}
