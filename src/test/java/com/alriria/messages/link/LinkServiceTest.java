/*
 * Robolectric tests of LinkService as the receiving phone B. Each test starts a relay on a free
 * port and pairs a second phone A with the app through the shared handshake helper. It then sends
 * A's payload through the relay, starts B's service, and polls until B's stores, shared typing
 * state or timers show the result. The relay and service are kept in fields so stop() shuts both
 * down after every test, including failed ones. wrapsFor reads the relay directly to see what was
 * addressed to whom. await idles the main looper on each pass so posted work can run.
 */
package com.alriria.messages.link;

import static com.alriria.messages.sms.LinkHandshakeReceiverTest.A;
import static com.alriria.messages.sms.LinkHandshakeReceiverTest.B;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.os.Looper;

import com.alriria.messages.MainActivityTest;
import com.alriria.messages.sms.LinkHandshakeReceiverTest;

import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.ContactLinkManager;
import unnamed.Delivered;
import unnamed.FetchResult;
import unnamed.LinkPayload;
import unnamed.LinkStopped;
import unnamed.DisappearingTimers;
import unnamed.LinkMessage;
import unnamed.LinkStore;
import unnamed.NostrEvent;
import unnamed.NostrRelay;
import unnamed.Reaction;
import unnamed.ReadReceipt;
import unnamed.ReceiptState;
import unnamed.TextMessage;
import unnamed.TimerChange;
import unnamed.TorConfig;
import unnamed.Typing;
import unnamed.TypingState;

@RunWith(RobolectricTestRunner.class)
public class LinkServiceTest {

    NostrRelay relay;
    ServiceController<LinkService> service;

    @After
    public void stop() throws Exception {
        // Either field is null when a test ended before creating it.
        if (service != null) service.destroy();
        if (relay != null) relay.stop(1000);
    }

    @SuppressWarnings("unchecked")
    static List<NostrEvent> wrapsFor(String url, ContactLinkManager to) throws Exception {
        // Uses 1059 as the default kind.
        return wrapsFor(url, to, 1059);
    }

    /** The events of kind the relay at url holds addressed to to's key. */
    public static List<NostrEvent> wrapsFor(String url, ContactLinkManager to, int kind) throws Exception {
        // The filter targets the recipient's own public Nostr key, fetched through runBlocking.
        String key = ((FetchResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> to.getSelfIdentity(cont))).nostrKeys.publicKey;
        // Builds a Nostr filter as JSON. For kind 1059 and key "ab" this gives
        // {"kinds":[1059],"#p":["ab"]}.
        String filter = "{\"kinds\":[" + kind + "],\"#p\":[\"" + key + "\"]}";
        // Fetches events from the relay at url directly, without going through either phone's
        // service.
        return (List<NostrEvent>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new TorConfig(false).fetchEvents(url, filter, cont));
    }

    @Test
    public void textReachesTheOtherPhoneAndComesBackDelivered() throws Exception {
        NostrRelay[] holder = new NostrRelay[1];
        String url = LinkHandshakeReceiverTest.startRelay(holder);
        relay = holder[0];
        Application app = RuntimeEnvironment.getApplication();
        LinkHandshakeReceiverTest.Peer a = LinkHandshakeReceiverTest.handshake(app, url);
        ContactLinkManager ma = new ContactLinkManager(a);

        // A sends a text; kept as ConversationActions.sendLink keeps it once a relay took it.
        TextMessage text = new TextMessage("m1", "Hello over the link", System.currentTimeMillis(), null, 0);
        assertSame(Delivered.INSTANCE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> ma.sendMessage(B, text, cont)));
        // Stores A's own copy of the sent text in state Sent, so that a later receipt has a row to
        // update.
        new LinkStore(a).insert(new LinkMessage(text.id, B, text.body, text.createdAt, ReceiptState.Sent, true, null, null, DisappearingTimers.expiresAt(0, text.createdAt)));
        // Exactly one event on the relay is addressed to B's key at this point.
        assertEquals(1, wrapsFor(url, new ContactLinkManager(app)).size());

        // B's link service receives it, stores it and acknowledges it.
        service = Robolectric.buildService(LinkService.class, new Intent(app, LinkService.class)).create().startCommand(0, 1);
        List<LinkMessage> atB = List.of();
        // Polls up to 200 times with 50 ms sleeps, about 10 s in all, and idles the main looper
        // before each check.
        for (int i = 0; i < 200 && atB.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            atB = new LinkStore(app).messages(A);
        }
        assertEquals("Hello over the link", atB.get(0).body);
        assertFalse(atB.get(0).outgoing);
        List<NostrEvent> receipts = List.of();
        // Waits, again for at most about 10 s, for B's acknowledgement addressed to A's key to
        // show up on the relay.
        for (int i = 0; i < 200 && receipts.isEmpty(); i++) {
            Thread.sleep(50);
            receipts = wrapsFor(url, ma);
        }

        // A takes the receipt: its message is delivered.
        NostrEvent receipt = receipts.get(0);
        // The handler is given A's manager, so the receipt is processed as A would process it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> service.get().handleMessage(ma, receipt, cont));
        assertEquals(ReceiptState.Delivered, new LinkStore(a).messages(B).get(0).state);
    }

    /** A and B linked over a relay of this run, B's link service started; A's manager. */
    ContactLinkManager linkedWithServiceAtB() throws Exception {
        NostrRelay[] holder = new NostrRelay[1];
        String url = LinkHandshakeReceiverTest.startRelay(holder);
        relay = holder[0];
        Application app = RuntimeEnvironment.getApplication();
        ContactLinkManager ma = new ContactLinkManager(LinkHandshakeReceiverTest.handshake(app, url));
        service = Robolectric.buildService(LinkService.class, new Intent(app, LinkService.class)).create().startCommand(0, 1);
        return ma;
    }

    static Object send(ContactLinkManager from, LinkPayload payload) throws Exception {
        // Sends from A to B, and returns what sendMessage returns so tests can compare it with
        // Delivered.INSTANCE.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> from.sendMessage(B, payload, cont));
    }

    /** Lets B's service work until [done] holds (at most 10 s). */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        // Gives up after 200 passes of about 50 ms each and returns false, so assertTrue fails
        // instead of hanging.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** B's message b1 to A, kept as ConversationActions.sendLink keeps it, and one with the same id to someone else. */
    static void messagesWithOneId(Application app) {
        // Two rows share the id b1 under different numbers. The tests then check that an update
        // keyed on the id alone would touch the wrong row as well.
        new LinkStore(app).insert(new LinkMessage("b1", A, "Lunch?", 1_000L, ReceiptState.Sent, true, null, null, 0L));
        new LinkStore(app).insert(new LinkMessage("b1", "+12015550199", "Dinner?", 1_000L, ReceiptState.Sent, true, null, null, 0L));
    }

    @Test
    public void reactionIsStoredOnTheMessageAtTheOtherPhone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        messagesWithOneId(app);
        ContactLinkManager ma = linkedWithServiceAtB();

        assertSame(Delivered.INSTANCE, send(ma, new Reaction("b1", "👍")));
        assertTrue(await(() -> "👍".equals(reaction(app, A))));
        // reaction returns "none" when no row matches, so null here means the other b1 row exists
        // but got no reaction.
        assertNull(reaction(app, "+12015550199"));
    }

    @Test
    public void aReadReceiptMarksOnlyTheMessageToItsSender() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        messagesWithOneId(app);
        ContactLinkManager ma = linkedWithServiceAtB();

        assertSame(Delivered.INSTANCE, send(ma, new ReadReceipt(List.of("b1"))));
        // Only A's b1 row must become Read, and the other number's b1 row must stay Sent.
        assertTrue(await(() -> new LinkStore(app).messages(A).get(0).state == ReceiptState.Read));
        assertEquals(ReceiptState.Sent, new LinkStore(app).messages("+12015550199").get(0).state);
    }

    @Test
    public void theServiceDeclaresTheForegroundTypeItStartsWith() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceInfo info = app.getPackageManager().getServiceInfo(new ComponentName(app, LinkService.class), 0);
        // Reads the service's foregroundServiceType from the package manager, which must be the
        // remote-messaging type.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_REMOTE_MESSAGING, info.getForegroundServiceType());
    }

    static String reaction(Application app, String number) {
        try (Cursor row = new LinkStore(app).db.query("messages", new String[] {"their_reaction"}, "id = 'b1' AND number = ?", new String[] {number}, null, null, null)) {
            // Returns the column value, which may be null, when the row exists, and "none" when no
            // row has id b1 for that number.
            return row.moveToFirst() ? row.getString(0) : "none";
        }
    }

    @Test
    public void typingSignalMarksThePeerTyping() throws Exception {
        ContactLinkManager ma = linkedWithServiceAtB();

        // TypingState.typing is static, so it is cleared first so that an entry for A left behind
        // by another test cannot satisfy this one.
        TypingState.typing.setValue(java.util.Map.of());
        assertSame(Delivered.INSTANCE, send(ma, Typing.INSTANCE));
        assertTrue(await(() -> TypingState.typing.getValue().containsKey(A)));
    }

    @Test
    public void timerChangeSetsTheThreadTimerAtTheOtherPhone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContactLinkManager ma = linkedWithServiceAtB();

        assertSame(Delivered.INSTANCE, send(ma, new TimerChange(3600)));
        assertTrue(await(() -> DisappearingTimers.get(app).timerFor(A) == 3600));
    }

    @Test
    public void aTextOverAStoppedLinkTakesItUpAgainWithoutAKeyNotice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Notifications are allowed, so the absence of a key-changed notification below is not
        // just a missing permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ContactLinkManager ma = linkedWithServiceAtB();

        assertSame(Delivered.INSTANCE, send(ma, LinkStopped.INSTANCE));
        // The stop must first make B's link to A inactive before the text is sent.
        assertTrue(await(() -> !new ContactLinkManager(app).links.get(A).isActive()));
        assertSame(Delivered.INSTANCE, send(ma, new TextMessage("m2", "Back again", System.currentTimeMillis(), null, 0)));
        assertTrue(await(() -> new LinkStore(app).messages(A).stream().anyMatch(m -> m.body.equals("Back again"))));

        // The plain text alone must make the link active again, and no notification may carry the
        // key_changed text.
        assertTrue(new ContactLinkManager(app).links.get(A).isActive());
        String keyChanged = app.getString(com.alriria.messages.R.string.key_changed);
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .noneMatch(n -> keyChanged.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))));
    }

    @Test
    public void aTextWhileTheAppIsInFrontIsNotNotified() throws Exception {
        ContactLinkManager ma = linkedWithServiceAtB();
        Application app = RuntimeEnvironment.getApplication();
        // With notifications allowed, the only reason for the text to go unnotified is the
        // activity started next being in front.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivityTest.start(new Intent(Intent.ACTION_MAIN));
        send(ma, new TextMessage("f1", "Seen in the app", System.currentTimeMillis(), null, 0));
        // Waits until B has stored the text, so the notification check runs after B handled it.
        assertTrue(await(() -> !new LinkStore(app).messages(A).isEmpty()));
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .noneMatch(n -> String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).contains("Seen in the app")));
    }
}
