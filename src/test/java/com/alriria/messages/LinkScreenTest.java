/*
 * Exercises the Encrypted link screen reached from MainActivity, backed by a local NostrRelay,
 * LinkService, the seca_link preferences and ContactLinkManager. Tests that need a relay start
 * one, either through LinkHandshakeReceiverTest or directly, and keep it in the relay field. Most
 * then write enabled and relays into seca_link before the activity starts. Where the screen must
 * show a connected relay, the service is built from the intent the activity started. stop tears
 * down whichever of these were set and resets TimeOffset to 0. Results are read from screen texts,
 * toasts and the SmsManager shadow's last data message.
 */
package com.alriria.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.telephony.SmsManager;

import com.alriria.messages.link.LinkService;
import com.alriria.messages.sms.LinkHandshakeReceiverTest;
import com.alriria.messages.sms.LinkKeyChangeTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import kotlin.jvm.functions.Function1;

import unnamed.ComposeHostView;
import unnamed.ContactLinkManager;
import unnamed.HostKeyStore;
import unnamed.LinkPeer;
import unnamed.TimeOffset;
import unnamed.NostrRelay;

@RunWith(RobolectricTestRunner.class)
public class LinkScreenTest {

    /**
     * Set only by tests that start a relay, so stop can shut it down; null otherwise.
     */
    NostrRelay relay;
    /**
     * Set only where a test builds the service itself, so stop can destroy it.
     */
    ServiceController<LinkService> service;

    @After
    public void stop() throws Exception {
        // The null checks let tests that set neither field share this teardown.
        if (service != null) service.destroy();
        if (relay != null) relay.stop(1000);
        // The clock offset is static state, so it goes back to 0 seconds before the next test.
        TimeOffset.setSeconds(0L);
    }

    String startRelay() throws Exception {
        // A one-element array works as an out parameter: the helper returns the URL and hands the
        // relay back through the array.
        NostrRelay[] holder = new NostrRelay[1];
        String url = LinkHandshakeReceiverTest.startRelay(holder);
        relay = holder[0];
        return url;
    }

    @Test
    public void linkScreenShowsTheLinkItsKeysTheNetworkAndTheConnectedRelay() throws Exception {
        String url = startRelay();
        HostKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        // The link is turned on with this single relay URL before the activity starts.
        app.getSharedPreferences("seca_link", 0).edit().putBoolean("enabled", true).putString("relays", url).commit();

        ComposeHostView host = MainActivityTest.start(new Intent(Intent.ACTION_MAIN));
        // The activity starts the link service on resume; the host runs it as the system would.
        service = Robolectric.buildService(LinkService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        assertTrue(host.performClick("Encrypted link"));

        // The fingerprint must be sixteen groups of four lowercase hex digits joined by single
        // spaces, 64 digits in all.
        boolean shown = ConversationActionsTest.awaitLink(host, t -> t.contains("Link is on")
                && t.stream().anyMatch(s -> s.matches("Fingerprint: ([0-9a-f]{4} ){15}[0-9a-f]{4}"))
                && t.contains("Network") && t.contains("Direct connection") && t.contains("Your clock is on time") && t.contains("1 relay")
                && t.contains(url) && t.stream().anyMatch(s -> s.startsWith("Listening")));
        assertTrue(host.getTexts().toString(), shown);
    }

    @Test
    public void theClockRowSaysHowFarThisPhonesClockIsFromTheRelays() throws Exception {
        // Port 0 asks the system for a free port. try-with-resources closes the socket before the
        // relay binds that port.
        int port;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) { port = socket.getLocalPort(); }
        // A relay whose clock runs two minutes ahead of this phone's.
        relay = new NostrRelay(port, 120);
        relay.start();
        HostKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("seca_link", 0).edit().putBoolean("enabled", true).putString("relays", "ws://127.0.0.1:" + port).commit();

        ComposeHostView host = MainActivityTest.start(new Intent(Intent.ACTION_MAIN));
        service = Robolectric.buildService(LinkService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        assertTrue(host.performClick("Encrypted link"));

        // The Date header is whole seconds: 119 or 120 behind.
        assertTrue(host.getTexts().toString(), ConversationActionsTest.awaitLink(host,
                t -> t.stream().anyMatch(s -> s.matches("Your clock is 1(19|20) seconds behind"))));
    }

    @Test
    public void aPeerWhoseKeyChangedIsShownSo() throws Exception {
        String url = startRelay();
        // A is linked first, then set up anew and invites again; A's row must then read Security
        // key changed.
        LinkHandshakeReceiverTest.handshake(RuntimeEnvironment.getApplication(), url);
        LinkKeyChangeTest.setUpAnewAndInvite(RuntimeEnvironment.getApplication(), url);

        ComposeHostView host = MainActivityTest.start(new Intent(Intent.ACTION_MAIN));
        assertTrue(host.performClick("Encrypted link"));

        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains(LinkHandshakeReceiverTest.A) && t.contains("Security key changed")));
    }

    @Test
    public void aTapOnTheStatusTurnsTheLinkOn() throws Exception {
        // Keys are installed but enabled is never written, so the screen opens on Link is off.
        HostKeyStore.install();
        ComposeHostView host = MainActivityTest.start(new Intent(Intent.ACTION_MAIN));
        assertTrue(host.performClick("Encrypted link"));
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains("Link is off") && t.contains("Turn it on in Settings")));

        assertTrue(host.performClick("Link is off"));
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains("Link is on")
                && t.stream().anyMatch(s -> s.startsWith("Fingerprint: "))));
        // The link service is started at once, as at the app's start with the link on.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The next started-service intent must name LinkService.
        assertEquals(LinkService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aContactNotLinkedYetIsInvitedFromItsRow() throws Exception {
        String url = startRelay();
        HostKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        // SEND_SMS is granted because the invitation is expected to leave as a data SMS.
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS);
        app.getSharedPreferences("seca_link", 0).edit().putBoolean("enabled", true).putString("relays", url).commit();
        // Registers the number in the link list through an update that returns the peer as given.
        // The raw Function1 cast lets Java pass the lambda.
        new ContactLinkManager(app).links.update("+12015550150", (Function1) peer -> peer);
        ComposeHostView host = MainActivityTest.start(new Intent(Intent.ACTION_MAIN));
        assertTrue(host.performClick("Encrypted link"));
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains("+12015550150") && t.contains("Invite")));

        assertTrue(host.performClick("Invite"));
        ShadowSmsManager sms = shadowOf(app.getSystemService(SmsManager.class));
        // The wait's boolean is not asserted; the assertions below fail if no data message was
        // sent.
        ConversationActionsTest.awaitLink(host, t -> sms.getLastSentDataMessageParams() != null);
        // The invitation is a data SMS to the contact's number on destination port 19734.
        assertEquals("+12015550150", sms.getLastSentDataMessageParams().getDestinationAddress());
        assertEquals(19734, sms.getLastSentDataMessageParams().getDestinationPort());
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.stream().anyMatch(s -> s.startsWith("Invitation sent"))));
    }

    @Test
    public void aRequestLinkThatFailsSaysWhy() throws Exception {
        HostKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        // The URL of a relay that can't be reached, used both as this phone's relay and as the
        // contact's.
        String closed = LinkHandshakeReceiverTest.closedRelay();
        app.getSharedPreferences("seca_link", 0).edit().putBoolean("enabled", true).putString("relays", closed).commit();
        // A contact whose invitation came (its keys named), whose relays can't be reached.
        new ContactLinkManager(app).links.update("+12015550150", (Function1) peer -> new LinkPeer("+12015550150", "ab".repeat(32),
                List.of(closed), "0011223344556677", null, false, false, 0L, 0L, false, 0L, 0, 0L, 0L, 0L, 0L));
        ComposeHostView host = MainActivityTest.start(new Intent(Intent.ACTION_MAIN));
        assertTrue(host.performClick("Encrypted link"));
        // Waiting for the fingerprint too means the press comes after this phone's own keys exist.
        assertTrue(host.getTexts().toString(), ConversationActionsTest.awaitLink(host, t -> t.contains("Request link")
                && t.stream().anyMatch(s -> s.startsWith("Fingerprint: "))));

        assertTrue(host.performClick("Request link"));

        // The failure is reported as a toast, read through ShadowToast.
        assertTrue(host.getTexts().toString(), ConversationActionsTest.awaitLink(host,
                t -> "Could not find this contact's keys".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aContactWhoseKeyCameWhileTheLinkWasOffIsAskedForTheLinkFromItsRow() throws Exception {
        String url = startRelay();
        Application app = RuntimeEnvironment.getApplication();
        // A (link on, its keys on the relay) invites this phone, whose link is still off: A's keys are kept.
        LinkHandshakeReceiverTest.inviteWhileTheLinkIsOff(app, url);
        // Taken before the request so the later wait can watch for its data message.
        ShadowSmsManager sms = shadowOf(app.getSystemService(SmsManager.class));
        // This phone's list also names a relay that can't be reached: the one that is up is enough.
        app.getSharedPreferences("seca_link", 0).edit().putBoolean("enabled", true)
                .putString("relays", url + "\n" + LinkHandshakeReceiverTest.closedRelay()).commit();
        ComposeHostView host = MainActivityTest.start(new Intent(Intent.ACTION_MAIN));
        assertTrue(host.performClick("Encrypted link"));
        // Pressed once this phone's own keys are made (its fingerprint shows), as a user sees them.
        assertTrue(host.getTexts().toString(), ConversationActionsTest.awaitLink(host, t -> t.contains("Request link")
                && t.stream().anyMatch(s -> s.startsWith("Fingerprint: "))));

        assertTrue(host.performClick("Request link"));

        // A's keys are fetched from the relay, the session is set up and the accept goes to A by data SMS.
        ConversationActionsTest.awaitLink(host, t -> sms.getLastSentDataMessageParams() != null);
        // The accept goes to A's number.
        assertEquals(LinkHandshakeReceiverTest.A, sms.getLastSentDataMessageParams().getDestinationAddress());
        // A fresh ContactLinkManager reads the stored state, so A's session was saved as active.
        assertTrue(new ContactLinkManager(app).links.get(LinkHandshakeReceiverTest.A).isActive());
        // Once the session is active, Request link leaves A's row.
        assertTrue(host.getTexts().toString(), ConversationActionsTest.awaitLink(host, t -> !t.contains("Request link")));
    }
}
