package com.alriria.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import com.alriria.messages.link.LinkService;
import com.alriria.messages.link.LinkServiceTest;
import com.alriria.messages.sms.LinkHandshakeReceiverTest;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import unnamed.AccountStore;
import unnamed.ComposeHostView;
import unnamed.ContactLinkManager;
import unnamed.ContactStore;
import unnamed.DisappearingTimers;
import unnamed.HostKeyStore;
import unnamed.LinkDecoder;
import unnamed.LinkMediaStaging;
import unnamed.LinkMessage;
import unnamed.LinkStore;
import unnamed.NostrEvent;
import unnamed.NostrRelay;
import unnamed.PreferenceStore;
import unnamed.LinkPeer;
import unnamed.Reaction;
import unnamed.ReceiptState;
import unnamed.RelaySync;
import unnamed.SmsSender;
import unnamed.TaggedHolder;
import unnamed.TypingState;

@RunWith(RobolectricTestRunner.class)
public class ConversationActionsTest {

    /** TestSmsProvider telling observers of each change, as the phone's SMS provider does. */
    static TestSmsProvider notifyingSms() {
        TestSmsProvider provider = new TestSmsProvider() {
            @Override
            public Uri insert(Uri uri, ContentValues values) {
                Uri row = super.insert(uri, values);
                changed(row, 1);
                return row;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return changed(uri, super.update(uri, values, selection, args));
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return changed(uri, super.delete(uri, selection, args));
            }

            private int changed(Uri uri, int rows) {
                if (rows > 0) RuntimeEnvironment.getApplication().getContentResolver().notifyChange(uri, null);
                return rows;
            }
        };
        provider.onCreate();
        ShadowContentResolver.registerProviderInternal("sms", provider);
        ShadowContentResolver.registerProviderInternal("mms-sms", provider);
        return provider;
    }

    /** The conversation with address opened by SENDTO with body as its draft, the app being the SMS app. */
    static ComposeHostView sendTo(String address, String body) throws Exception {
        RoleManager roles = RuntimeEnvironment.getApplication().getSystemService(RoleManager.class);
        shadowOf(roles).addHeldRole(RoleManager.ROLE_SMS);
        return MainActivityTest.start(new Intent(Intent.ACTION_SENDTO, Uri.parse("sms:" + address)).putExtra("sms_body", body));
    }

    /** The relay of a linked test and the peer's link service, stopped after it; a peer's typing is forgotten. */
    private final NostrRelay[] relay = new NostrRelay[1];
    private ServiceController<LinkService> service;

    @After
    public void stopLink() throws Exception {
        TypingState.typing.setValue(Collections.emptyMap());
        if (service != null) service.destroy();
        if (relay[0] != null) relay[0].stop(1000);
    }

    static ComposeHostView open(String address) throws Exception {
        return MainActivityTest.start(new Intent("com.alriria.messages.OPEN_CONVERSATION").putExtra("address", address));
    }


    /** MainActivityTest.await for work over the link (keys made, relays): up to 15 s on a busy host. */
    static boolean awaitLink(ComposeHostView host, Predicate<List<String>> shown) throws InterruptedException {
        return MainActivityTest.await(host, shown) || MainActivityTest.await(host, shown) || MainActivityTest.await(host, shown);
    }

    @Test
    public void aSentMessageShowsInTheConversationAtOnce() throws Exception {
        TestSmsProvider sms = notifyingSms();
        sms.add("5550100", "Dinner?", System.currentTimeMillis() - 60_000L, Telephony.Sms.MESSAGE_TYPE_INBOX);
        ComposeHostView host = sendTo("5550100", "Running late");
        MainActivityTest.await(host, t -> t.contains("Dinner?") && t.contains("Running late"));

        assertTrue(host.performClick("Send"));

        // The draft is cleared (nothing to schedule) and the sent message is in the list.
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host,
                t -> !t.contains("Schedule") && t.indexOf("Dinner?") < t.indexOf("Running late")));
    }

    @Test
    public void aLongPressOnSendSendsFromTheSimChosen() throws Exception {
        TestSmsProvider sms = notifyingSms();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setDisplayName("Work").buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).setDisplayName("Home").buildSubscriptionInfo());
        ComposeHostView host = sendTo("5550100", "Running late");
        MainActivityTest.await(host, t -> t.contains("Running late"));

        assertTrue(host.describe(), host.performLongClick("Send"));
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains("Home")));
        assertTrue(host.performClick("Home"));

        MainActivityTest.await(host, t -> !t.contains("Schedule"));
        try (Cursor row = sms.db.rawQuery("SELECT body, sub_id FROM sms", null)) {
            assertTrue(row.moveToFirst());
            assertEquals("Running late 2", row.getString(0) + " " + row.getInt(1));
        }
    }

    /** Opens the menu of the bubble showing text and presses its entry. */
    private static void menu(ComposeHostView host, String text, String entry) throws Exception {
        assertTrue(host.describe(), host.performLongClick(text));
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains(entry)));
        assertTrue(host.performClick(entry));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void replyShowsWhatIsRepliedToAboveTheComposer() throws Exception {
        notifyingSms().add("5550100", "Dinner?", System.currentTimeMillis(), Telephony.Sms.MESSAGE_TYPE_INBOX);
        ComposeHostView host = open("5550100");
        MainActivityTest.await(host, t -> t.contains("Dinner?"));

        menu(host, "Dinner?", "Reply");

        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains("Replying to 5550100")));
    }

    @Test
    public void copyPutsTheTextOnTheClipboardAndDetailsToastsTheDate() throws Exception {
        notifyingSms().add("5550100", "Dinner?", System.currentTimeMillis(), Telephony.Sms.MESSAGE_TYPE_INBOX);
        ComposeHostView host = open("5550100");
        MainActivityTest.await(host, t -> t.contains("Dinner?"));

        menu(host, "Dinner?", "Copy");
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals("Dinner?", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        menu(host, "Dinner?", "Details");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(
                String.valueOf(java.time.Year.now().getValue())));
    }

    /**
     * The phone's MMS store for a test: one received message, _id 1 in thread, with a text part; deletes are
     * kept and told to the observers of mms-sms, as the phone's store does.
     */
    static class OneMms extends TestSmsProvider {
        final long thread;
        final List<Uri> deleted = new java.util.ArrayList<>();

        OneMms(long thread) {
            this.thread = thread;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String path = uri.getPath();
            Object[] row = path.endsWith("/addr") ? new Object[]{"+14155550100", 0x89}
                    : path.endsWith("/part") ? new Object[]{9L, "text/plain", "Here it is"}
                    : new Object[]{1L, thread, System.currentTimeMillis() / 1000L, Telephony.Mms.MESSAGE_BOX_INBOX, null};
            if (deleted.isEmpty()) cursor.addRow(row);
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            deleted.add(uri);
            RuntimeEnvironment.getApplication().getContentResolver().notifyChange(Telephony.MmsSms.CONTENT_URI, null);
            return 1;
        }
    }

    @Test
    public void eachMessageIsDeletedFromItsOwnStore() throws Exception {
        TestSmsProvider sms = notifyingSms();
        sms.add("+14155550100", "Dinner?", System.currentTimeMillis() - 2_000L, Telephony.Sms.MESSAGE_TYPE_INBOX);
        sms.add("+14155550100", "Sure", System.currentTimeMillis() - 1_000L, Telephony.Sms.MESSAGE_TYPE_SENT);
        OneMms mms = new OneMms(sms.threadId("+14155550100"));
        ShadowContentResolver.registerProviderInternal("mms", mms);
        Application app = RuntimeEnvironment.getApplication();
        LinkStore link = new LinkStore(app);
        link.insert(new LinkMessage("l1", "+14155550100", "Secret", System.currentTimeMillis(), ReceiptState.Received,
                false, null, null, 0L));
        ComposeHostView host = open("+14155550100");
        MainActivityTest.await(host, t -> t.contains("Sure") && t.contains("Here it is"));

        // The MMS (_id 1, as the first SMS) goes from mms, and no SMS with it.
        menu(host, "Here it is", "Delete");
        assertEquals(List.of(Uri.parse("content://mms/1")), mms.deleted);
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains("Dinner?") && !t.contains("Here it is")));
        // A link message goes from the link store.
        menu(host, "Secret", "Delete");
        assertTrue(link.messages("+14155550100").isEmpty());
        // An SMS from sms.
        menu(host, "Dinner?", "Delete");
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains("Sure") && !t.contains("Dinner?")));
        assertEquals(List.of("Sure"), sms.column("body"));
    }

    private static long scheduledShown(List<String> texts) {
        return texts.stream().filter(text -> text.startsWith("Scheduled for ")).count();
    }

    @Test
    public void aScheduledMessageShowsAndIsSentNowEditedOrCancelled() throws Exception {
        notifyingSms();
        Application app = RuntimeEnvironment.getApplication();
        TaggedHolder schedule = new TaggedHolder(app);
        long later = System.currentTimeMillis() + 3_600_000L;
        schedule.scheduleMessage(later, "5550100", "Happy birthday");
        schedule.scheduleMessage(later, "5550100", "Cake at six");
        schedule.scheduleMessage(later, "5550100", "See you");
        schedule.scheduleMessage(later, "5550199", "Not this one");
        ComposeHostView host = open("5550100");
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains("Happy birthday")
                && t.contains("Cake at six") && t.contains("See you") && !t.contains("Not this one")));
        assertEquals(3, scheduledShown(host.getTexts()));

        menu(host, "Happy birthday", "Send now");
        ShadowSmsManager smsManager = shadowOf(app.getSystemService(SmsManager.class));
        assertTrue(MainActivityTest.await(host, t -> t.contains("Happy birthday") && scheduledShown(t) == 2));
        assertEquals("5550100 Happy birthday", smsManager.getLastSentTextMessageParams().getDestinationAddress() + " "
                + smsManager.getLastSentTextMessageParams().getText());

        // Edit puts the text in the draft (the field's text) and takes it off the schedule.
        menu(host, "Cake at six", "Edit");
        assertTrue(host.describe(), MainActivityTest.await(host, t -> scheduledShown(t) == 1 && t.contains("Cake at six")));
        menu(host, "See you", "Cancel");
        assertTrue(MainActivityTest.await(host, t -> scheduledShown(t) == 0 && !t.contains("See you")));
        assertEquals(List.of("Not this one"), schedule.listMessages().stream().map(m -> m.body).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void aTapOnAFailedMessageSendsItAgain() throws Exception {
        TestSmsProvider sms = notifyingSms();
        sms.add("5550100", "Running late", System.currentTimeMillis(), Telephony.Sms.MESSAGE_TYPE_FAILED);
        ComposeHostView host = sendTo("5550100", "");
        MainActivityTest.await(host, t -> t.contains("Running late"));

        assertTrue(host.performClick("Running late"));

        ShadowSmsManager smsManager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SmsManager.class));
        MainActivityTest.await(host, t -> smsManager.getLastSentTextMessageParams() != null);
        ShadowSmsManager.TextSmsParams sent = smsManager.getLastSentTextMessageParams();
        assertEquals("5550100 Running late", sent.getDestinationAddress() + " " + sent.getText());
        // The one row goes from the outbox to sent once the send is done.
        assertTrue(MainActivityTest.await(host, t -> sms.column("type").equals(List.of(String.valueOf(Telephony.Sms.MESSAGE_TYPE_SENT)))));
    }

    @Test
    public void aLinkInAMessageOpensAndCallDials() throws Exception {
        notifyingSms().add("5550100", "Menu: https://example.org/menu", System.currentTimeMillis(),
                Telephony.Sms.MESSAGE_TYPE_INBOX);
        ComposeHostView host = open("5550100");
        MainActivityTest.await(host, t -> t.contains("https://example.org/menu"));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

        assertTrue(host.performClick("https://example.org/menu"));
        Intent view = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://example.org/menu", view.getAction() + " " + view.getData());

        assertTrue(host.performClick("Call"));
        Intent dial = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:5550100", dial.getAction() + " " + dial.getData());
    }

    @Test
    public void aLinkPhotoOpensFullScreenAndSavesToPicturesQuillet() throws Exception {
        notifyingSms();
        Application app = RuntimeEnvironment.getApplication();
        File photo = new LinkMediaStaging(app).fileFor("+14155550100", "p1", "image/webp");
        photo.getParentFile().mkdirs();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.WEBP, 80, new FileOutputStream(photo));
        new LinkStore(app).insert(new LinkMessage("p1", "+14155550100", "", System.currentTimeMillis(), ReceiptState.Received,
                false, "image/webp", null, 0L));
        ComposeHostView host = open("+14155550100");
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains("Photo")));

        assertTrue(host.performClick("Photo"));
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.stream().filter("Photo"::equals).count() == 2));
        // A tap anywhere on it closes it.
        host.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, host.getWidth() / 2f, host.getHeight() / 2f, 0));
        host.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, host.getWidth() / 2f, host.getHeight() / 2f, 0));
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.stream().filter("Photo"::equals).count() == 1));

        menu(host, "Photo", "Save photo");
        assertTrue(MainActivityTest.await(host, t -> "Photo saved".equals(ShadowToast.getTextOfLatestToast())));
        ContentValues saved = shadowOf(app.getContentResolver()).getInsertStatements().stream()
                .filter(i -> i.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)).findFirst().get().getContentValues();
        assertEquals("Pictures/Quillet image/webp", saved.getAsString("relative_path") + " " + saved.getAsString("mime_type"));
    }

    @Test
    public void aNumberWrittenToIsInvitedToTheLinkOnceADay() throws Exception {
        TestSmsProvider sms = notifyingSms();
        sms.add("+12015550123", "Hi", System.currentTimeMillis(), Telephony.Sms.MESSAGE_TYPE_SENT);
        sms.add("+12015550777", "Who is this?", System.currentTimeMillis(), Telephony.Sms.MESSAGE_TYPE_INBOX);
        Application app = RuntimeEnvironment.getApplication();
        HostKeyStore.install();
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS);
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("us");
        new AccountStore(app).setEnabled(true);
        ShadowSmsManager smsManager = shadowOf(app.getSystemService(SmsManager.class));

        // A number that has only written to us, and is not saved, is not invited.
        ComposeHostView host = open("+12015550777");
        MainActivityTest.await(host, t -> t.contains("Who is this?"));
        Thread.sleep(500);
        assertNull(smsManager.getLastSentDataMessageParams());

        host = open("+12015550123");

        assertTrue(awaitLink(host, t -> smsManager.getLastSentDataMessageParams() != null));
        ShadowSmsManager.DataMessageParams invite = smsManager.getLastSentDataMessageParams();
        assertEquals("+12015550123 19734", invite.getDestinationAddress() + " " + invite.getDestinationPort());
        // Opened again the same day, the number is not invited again.
        smsManager.clearLastSentDataMessageParams();
        host = open("+12015550123");
        MainActivityTest.await(host, t -> t.contains("Hi"));
        Thread.sleep(500);
        assertNull(smsManager.getLastSentDataMessageParams());
    }

    @Test
    public void anInvitationThatCameWhileTheLinkWasOffIsAcceptedWhenItsConversationOpens() throws Exception {
        String url = LinkHandshakeReceiverTest.startRelay(relay);
        Application app = RuntimeEnvironment.getApplication();
        notifyingSms().add(LinkHandshakeReceiverTest.A, "Hi", System.currentTimeMillis(), Telephony.Sms.MESSAGE_TYPE_SENT);
        // A (link on, its keys on the relay) invites this phone, whose link is off: A's keys are kept.
        LinkHandshakeReceiverTest.Peer a = LinkHandshakeReceiverTest.inviteWhileTheLinkIsOff(app, url);
        ShadowSmsManager sms = shadowOf(app.getSystemService(SmsManager.class));
        app.getSharedPreferences("seca_link", 0).edit().putBoolean("enabled", true).putString("relays", url).commit();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> RelaySync.sync(app, cont));

        ComposeHostView host = open(LinkHandshakeReceiverTest.A);

        // The Accept goes to A by data SMS; A takes it, and both sides are linked.
        assertTrue(awaitLink(host, t -> sms.getLastSentDataMessageParams() != null));
        assertEquals(LinkHandshakeReceiverTest.A, sms.getLastSentDataMessageParams().getDestinationAddress());
        assertTrue(new ContactLinkManager(app).links.get(LinkHandshakeReceiverTest.A).isActive());
        byte[] accept = sms.getLastSentDataMessageParams().getData();
        // The start's refresh took this phone's bundle off the relay (published_at 0); its link service's next round puts a new one.
        assertTrue(awaitLink(host, t -> app.getSharedPreferences("seca_link", 0).getLong("published_at", -1L) == 0L));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> RelaySync.sync(app, cont));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                SmsSender.INSTANCE.handleKeyExchange(a, LinkHandshakeReceiverTest.B, LinkDecoder.decode(accept), false, cont));
        assertTrue(new ContactLinkManager(a).links.get(LinkHandshakeReceiverTest.B).isActive());
    }

    /** A conversation with a ready link (encryption on), opened. */
    static ComposeHostView openLinked(String number, String body) throws Exception {
        notifyingSms().add(number, body, System.currentTimeMillis(), Telephony.Sms.MESSAGE_TYPE_INBOX);
        HostKeyStore.install();
        new AccountStore(RuntimeEnvironment.getApplication()).setEnabled(true);
        new ContactStore(RuntimeEnvironment.getApplication()).update(number, peer -> new LinkPeer(number,
                null, Collections.emptyList(), null, null, true, false, 0L, 0L, false, 0L, 0, 1L, 0L, 0L, 0L));
        ComposeHostView host = open(number);
        MainActivityTest.await(host, t -> t.contains(body));
        return host;
    }

    @Test
    public void thePeerTypingShowsInTheTopBarForSixSeconds() throws Exception {
        ComposeHostView host = openLinked("+14155550100", "Hi");

        TypingState.typing.setValue(Collections.singletonMap("+14155550100", System.currentTimeMillis() - 5_500L));
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains("typing…")));
        // Six seconds after the typing time the line goes (the screen looks again each second).
        Thread.sleep(600);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> !t.contains("typing…")));
    }

    @Test
    public void aLinkVoiceNotePlaysAndPauses() throws Exception {
        notifyingSms();
        Application app = RuntimeEnvironment.getApplication();
        File clip = new LinkMediaStaging(app).fileFor("+14155550100", "v1", "audio/ogg");
        clip.getParentFile().mkdirs();
        Files.write(clip.toPath(), new byte[] {1, 2, 3});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(3_000, 0));
        new LinkStore(app).insert(new LinkMessage("v1", "+14155550100", "", System.currentTimeMillis(), ReceiptState.Received,
                false, "audio/ogg", null, 0L));
        ComposeHostView host = open("+14155550100");
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains("Play")));

        assertTrue(host.performClick("Play"));
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains("Pause") && !t.contains("Play")));

        assertTrue(host.performClick("Pause"));
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains("Play")));
    }

    @Test
    public void aVoiceNoteIsRecordedAndSaysWhenItCannotGoOut() throws Exception {
        ComposeHostView host = openLinked("+14155550100", "Hi");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        assertTrue(host.performClick("Record a voice message"));
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains("Recording 0:00")));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(host.performClick("Record a voice message"));

        // No relay takes it: the note is not sent, and the screen says so.
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host,
                t -> "The voice message could not be sent".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(host.getTexts().toString(), host.getTexts().stream().noneMatch(t -> t.startsWith("Recording")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is read with ImageDecoder
    public void aPhotoAttachedGoesOverTheLinkAndShows() throws Exception {
        notifyingSms();
        Application app = RuntimeEnvironment.getApplication();
        LinkHandshakeReceiverTest.handshake(app, LinkHandshakeReceiverTest.startRelay(relay));
        File picked = new File(app.getCacheDir(), "picked.png");
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picked));
        ComposeHostView host = open(LinkHandshakeReceiverTest.A);
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains("Attach a photo")));

        assertTrue(host.performClick("Attach a photo"));
        ShadowActivity activity = shadowOf((Activity) host.getContext());
        Intent pick = activity.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT + " image/*", pick.getAction() + " " + pick.getType());
        activity.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        assertTrue(host.getTexts().toString(), awaitLink(host, t -> t.contains("Photo")));
    }

    @Test
    public void aVoiceNoteRecordedInALinkedConversationGoesOverTheLinkAndShows() throws Exception {
        notifyingSms();
        Application app = RuntimeEnvironment.getApplication();
        LinkHandshakeReceiverTest.handshake(app, LinkHandshakeReceiverTest.startRelay(relay));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ComposeHostView host = open(LinkHandshakeReceiverTest.A);
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains("Record a voice message")));

        // The recorder names its file by the wall clock at the press; Robolectric's recorder writes none,
        // so what a microphone would give is written under each name the press can have used.
        long before = System.currentTimeMillis();
        assertTrue(host.performClick("Record a voice message"));
        for (long at = before; at <= System.currentTimeMillis(); at++) {
            Files.write(new File(app.getCacheDir(), "voice-" + at + ".ogg").toPath(), new byte[] {0x4f, 0x67, 0x67, 0x53});
        }
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains("Recording 0:00")));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(host.performClick("Record a voice message"));

        assertTrue(host.getTexts().toString(), awaitLink(host, t -> t.contains("Play")
                && t.stream().noneMatch(text -> text.startsWith("Recording"))));
    }

    @Test
    public void aTextSentInALinkedConversationGoesOverTheLinkAndShows() throws Exception {
        notifyingSms();
        LinkHandshakeReceiverTest.handshake(RuntimeEnvironment.getApplication(), LinkHandshakeReceiverTest.startRelay(relay));
        ComposeHostView host = sendTo(LinkHandshakeReceiverTest.A, "Running late");
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains("Send encrypted")));

        assertTrue(host.performClick("Send encrypted"));

        assertTrue(host.getTexts().toString(), awaitLink(host, t -> t.contains("Running late") && !t.contains("Send encrypted")));
        assertNull(shadowOf(RuntimeEnvironment.getApplication().getSystemService(SmsManager.class)).getLastSentTextMessageParams());
    }

    @Test
    public void aTextThatNoRelayTakesSaysSo() throws Exception {
        notifyingSms();
        LinkHandshakeReceiverTest.handshake(RuntimeEnvironment.getApplication(), LinkHandshakeReceiverTest.startRelay(relay));
        relay[0].stop(1000);
        ComposeHostView host = sendTo(LinkHandshakeReceiverTest.A, "Running late");
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains("Send encrypted")));

        assertTrue(host.performClick("Send encrypted"));

        assertTrue(host.getTexts().toString(), awaitLink(host, t -> "No relay accepted the message".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** What the relay holds for a: the gift wraps of kind addressed to its key (awaited up to 15 s). */
    static List<?> fetchFor(ContactLinkManager a, String url, int kind) throws Exception {
        List<?> wraps = List.of();
        for (int i = 0; i < 300 && wraps.isEmpty(); i++) {
            Thread.sleep(50);
            wraps = LinkServiceTest.wrapsFor(url, a, kind);
        }
        return wraps;
    }

    @Test
    public void aLinkMessageShownIsReportedReadToThePeer() throws Exception {
        notifyingSms();
        Application app = RuntimeEnvironment.getApplication();
        String url = LinkHandshakeReceiverTest.startRelay(relay);
        ContactLinkManager a = new ContactLinkManager(LinkHandshakeReceiverTest.handshake(app, url));
        // A's message as A keeps it, and as it reached this phone (one store here: A's rows are under B).
        long at = System.currentTimeMillis();
        new LinkStore(app).insert(new LinkMessage("r1", LinkHandshakeReceiverTest.B, "Are you there?", at, ReceiptState.Sent,
                true, null, null, 0L));
        new LinkStore(app).insert(new LinkMessage("r1", LinkHandshakeReceiverTest.A, "Are you there?", at, ReceiptState.Received,
                false, null, null, 0L));

        ComposeHostView host = open(LinkHandshakeReceiverTest.A);
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains("Are you there?")));

        List<?> wraps = fetchFor(a, url, 1059);
        assertEquals(1, wraps.size());
        service = Robolectric.buildService(LinkService.class, new Intent(app, LinkService.class)).create();
        LinkService atA = service.get();
        NostrEvent wrap = (NostrEvent) wraps.get(0);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> atA.handleMessage(a, wrap, cont));
        assertEquals(ReceiptState.Read, new LinkStore(app).messages(LinkHandshakeReceiverTest.B).stream()
                .filter(m -> m.id.equals("r1")).findFirst().get().state);
    }

    @Test
    public void typingInALinkedConversationShowsAtThePeer() throws Exception {
        notifyingSms();
        Application app = RuntimeEnvironment.getApplication();
        String url = LinkHandshakeReceiverTest.startRelay(relay);
        ContactLinkManager a = new ContactLinkManager(LinkHandshakeReceiverTest.handshake(app, url));
        ComposeHostView host = open(LinkHandshakeReceiverTest.A);
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains("Encrypted message")));

        assertTrue(host.typeText("On my"));

        // The typing signal is an ephemeral gift wrap (kind 21059) for A; A shows B typing.
        List<?> wraps = fetchFor(a, url, 21059);
        assertEquals(1, wraps.size());
        service = Robolectric.buildService(LinkService.class, new Intent(app, LinkService.class)).create();
        LinkService atA = service.get();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> atA.handleMessage(a, (NostrEvent) wraps.get(0), cont));
        assertTrue(TypingState.typing.getValue().containsKey(LinkHandshakeReceiverTest.B));
    }

    @Test
    public void aReactionGoesToThePeerAndTheirsShows() throws Exception {
        notifyingSms();
        Application app = RuntimeEnvironment.getApplication();
        String url = LinkHandshakeReceiverTest.startRelay(relay);
        ContactLinkManager a = new ContactLinkManager(LinkHandshakeReceiverTest.handshake(app, url));
        // No read receipt goes to A first.
        new AccountStore(app).prefs.edit().putBoolean("read_receipts", false).commit();
        long at = System.currentTimeMillis();
        // A's message, as A keeps it (under B) and as it reached this phone (under A); and one of ours.
        LinkStore store = new LinkStore(app);
        store.insert(new LinkMessage("x1", LinkHandshakeReceiverTest.B, "Lunch?", at, ReceiptState.Sent, true, null, null, 0L));
        store.insert(new LinkMessage("x1", LinkHandshakeReceiverTest.A, "Lunch?", at, ReceiptState.Received, false, null, null, 0L));
        store.insert(new LinkMessage("x2", LinkHandshakeReceiverTest.A, "Sure", at + 1, ReceiptState.Sent, true, null, null, 0L));
        ComposeHostView host = open(LinkHandshakeReceiverTest.A);
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains("Sure")));
        service = Robolectric.buildService(LinkService.class, new Intent(app, LinkService.class)).create();
        LinkService link = service.get();

        // Ours to A's message reaches A, and shows here.
        menu(host, "Lunch?", "👍");
        assertTrue(host.getTexts().toString(), awaitLink(host, t -> t.contains("👍")));
        NostrEvent wrap = (NostrEvent) fetchFor(a, url, 1059).get(0);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> link.handleMessage(a, wrap, cont));
        try (Cursor row = store.db.rawQuery("SELECT their_reaction FROM messages WHERE id = 'x1' AND number = ?",
                new String[] {LinkHandshakeReceiverTest.B})) {
            assertTrue(row.moveToFirst());
            assertEquals("👍", row.getString(0));
        }

        // A's to ours shows beside it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> a.sendMessage(LinkHandshakeReceiverTest.B,
                new Reaction("x2", "😂"), cont));
        ContactLinkManager b = new ContactLinkManager(app);
        NostrEvent theirs = (NostrEvent) fetchFor(b, url, 1059).get(0);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> link.handleMessage(b, theirs, cont));
        assertTrue(host.getTexts().toString(), awaitLink(host, t -> t.contains("😂")));
    }


    @Test
    public void blockMovesTheNumberToSpamAndLeaves() throws Exception {
        notifyingSms().add("5550100", "Win a prize", System.currentTimeMillis(), Telephony.Sms.MESSAGE_TYPE_INBOX);
        ComposeHostView host = open("5550100");
        MainActivityTest.await(host, t -> t.contains("Win a prize"));

        assertTrue(host.performClick("More actions"));
        ShadowLooper.idleMainLooper();
        assertTrue(host.getTexts().toString(), host.performClick("Block"));

        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> !t.contains("Win a prize")));
        assertTrue(new PreferenceStore(RuntimeEnvironment.getApplication()).getStrings("spam").contains("5550100"));
    }

    @Test
    public void theTimerChosenIsKeptForTheNumber() throws Exception {
        ComposeHostView host = openLinked("+14155550100", "Hi");

        assertTrue(host.performClick("More actions"));
        ShadowLooper.idleMainLooper();
        assertTrue(host.getTexts().toString(), host.performClick("Disappearing messages"));
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains("1 hour")));
        assertTrue(host.performClick("1 hour"));

        assertEquals(3600, DisappearingTimers.get(RuntimeEnvironment.getApplication()).timerFor("+14155550100"));
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> !t.contains("1 hour")));
    }
}
