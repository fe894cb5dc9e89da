package com.alriria.messages.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Telephony;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.ServerSocket;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;
import org.signal.libsignal.protocol.SignalProtocolAddress;

import unnamed.ContactLinkManager;
import unnamed.HostKeyStore;
import unnamed.LinkDecoder;
import unnamed.LinkPeer;
import unnamed.NostrRelay;
import unnamed.RelaySync;
import unnamed.SessionStore;
import unnamed.SmsSender;

@RunWith(RobolectricTestRunner.class)
public class LinkHandshakeReceiverTest {

    public static final String A = "+12015550123";
    public static final String B = "+12015550124";

    /** The second phone: the app's own prefs and files under their own names in this process. */
    public static final class Peer extends ContextWrapper {
        public Peer(Context base) { super(base); }
        @Override public Context getApplicationContext() { return this; }
        @Override public SharedPreferences getSharedPreferences(String name, int mode) { return super.getSharedPreferences("peer_" + name, mode); }
        @Override public File getFilesDir() { File dir = new File(super.getFilesDir(), "peer"); dir.mkdirs(); return dir; }
    }

    NostrRelay relay;

    /** An SMS-DELIVER PDU from [from] (international) carrying 8-bit [data] to port 19734. */
    static byte[] dataPdu(String from, byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00);
        out.write(0x44);
        String digits = from.substring(1);
        out.write(digits.length());
        out.write(0x91);
        for (int i = 0; i < digits.length(); i += 2) {
            int low = digits.charAt(i) - '0';
            int high = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF;
            out.write(high << 4 | low);
        }
        out.write(0x00);
        out.write(0x04);
        out.write(new byte[] {0x62, 0x21, 0x61, 0x21, 0x43, 0x65, 0x00}, 0, 7);
        out.write(7 + data.length);
        out.write(new byte[] {0x06, 0x05, 0x04, 0x4D, 0x16, 0x4D, 0x16}, 0, 7);
        out.write(data, 0, data.length);
        return out.toByteArray();
    }

    static void linkOn(Context context, String relayUrl) throws Exception {
        context.getSharedPreferences("seca_link", 0).edit().putBoolean("enabled", true).putString("relays", relayUrl).commit();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> RelaySync.sync(context, cont));
    }

    @After
    public void stopRelay() throws Exception {
        if (relay != null) relay.stop(1000);
    }

    /** Starts a relay on a free port for this run; its URL. */
    public static String startRelay(NostrRelay[] holder) throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) { port = socket.getLocalPort(); }
        holder[0] = new NostrRelay(port);
        holder[0].start();
        return "ws://127.0.0.1:" + port;
    }

    @Test
    public void invitedPhoneAnswersAndBothHoldASession() throws Exception {
        NostrRelay[] holder = new NostrRelay[1];
        String url = startRelay(holder);
        relay = holder[0];
        Peer a = handshake(RuntimeEnvironment.getApplication(), url);
        ContactLinkManager ma = new ContactLinkManager(a);
        ContactLinkManager mb = new ContactLinkManager(RuntimeEnvironment.getApplication());
        assertTrue(ma.links.get(B).isActive());
        assertTrue(mb.links.get(A).isActive());
        assertTrue(((SessionStore) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> ma.getLinkSession(cont))).containsSession(new SignalProtocolAddress(B, 1)));
        assertTrue(((SessionStore) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> mb.getLinkSession(cont))).containsSession(new SignalProtocolAddress(A, 1)));
    }

    @Test
    public void invitedPhoneAnswersWhileOneRelayOfItsListIsDown() throws Exception {
        NostrRelay[] holder = new NostrRelay[1];
        String url = startRelay(holder);
        relay = holder[0];
        // A second relay that nothing listens on: it answers nothing, and the one that is up does.
        Peer a = handshake(RuntimeEnvironment.getApplication(), url + "\n" + closedRelay());
        assertTrue(new ContactLinkManager(a).links.get(B).isActive());
        ContactLinkManager mb = new ContactLinkManager(RuntimeEnvironment.getApplication());
        assertTrue(mb.links.get(A).isActive());
        // What every app start runs (RefreshActiveLinksTask) goes through as well.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> mb.refreshActiveLinks(cont));
    }

    /** The URL of a relay that can't be reached: a free port on this machine. */
    public static String closedRelay() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) { return "ws://127.0.0.1:" + socket.getLocalPort(); }
    }

    /**
     * A second phone (A, link on, its keys on the relay at url) invites the app (B), whose link is still off: B keeps
     * A's keys and answers nothing. A, with no data SMS left sent.
     */
    public static Peer inviteWhileTheLinkIsOff(Application app, String url) throws Exception {
        Peer a = secondPhone(app, url);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> SmsSender.INSTANCE.sendMessageWithReceipt(a, B, cont));
        ShadowSmsManager sms = shadowOf(app.getSystemService(android.telephony.SmsManager.class));
        byte[] invite = sms.getLastSentDataMessageParams().getData();
        sms.clearLastSentDataMessageParams();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                SmsSender.INSTANCE.handleKeyExchange(app, A, LinkDecoder.decode(invite), false, cont));
        return a;
    }

    /** A second phone (A) whose link is on with the relay at url, the app allowed to send SMS in the US. */
    static Peer secondPhone(Application app, String url) throws Exception {
        HostKeyStore.install();
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS);
        shadowOf(app.getSystemService(android.telephony.TelephonyManager.class)).setSimCountryIso("us");
        Peer a = new Peer(app);
        linkOn(a, url);
        return a;
    }

    /** Turns the link on for the app (B) and a second phone (A), A invites B by data SMS, B's receiver answers, A takes the answer. */
    public static Peer handshake(Application app, String url) throws Exception {
        Peer a = secondPhone(app, url);
        linkOn(app, url);

        // A invites B.
        assertTrue((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> SmsSender.INSTANCE.sendMessageWithReceipt(a, B, cont)));
        ShadowSmsManager sms = shadowOf(app.getSystemService(android.telephony.SmsManager.class));
        ShadowSmsManager.DataMessageParams invite = sms.getLastSentDataMessageParams();
        assertEquals(B, invite.getDestinationAddress());
        assertEquals(19734, invite.getDestinationPort());
        sms.clearLastSentDataMessageParams();

        // B's receiver gets it and answers with an accept.
        app.sendBroadcast(new Intent(Telephony.Sms.Intents.DATA_SMS_RECEIVED_ACTION)
                .setClassName(app, LinkHandshakeReceiver.class.getName())
                .putExtra("pdus", new Object[] {dataPdu(A, invite.getData())})
                .putExtra("format", "3gpp"));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowSmsManager.DataMessageParams accept = null;
        for (int i = 0; i < 200 && accept == null; i++) {
            Thread.sleep(50);
            accept = sms.getLastSentDataMessageParams();
        }
        assertNotNull(accept);
        assertEquals(A, accept.getDestinationAddress());

        // A processes the answer.
        byte[] answer = accept.getData();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                SmsSender.INSTANCE.handleKeyExchange(a, B, LinkDecoder.decode(answer), false, cont));

        return a;
    }
}
