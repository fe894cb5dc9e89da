/*
 * Drives the home screen of MainActivity under Robolectric and acts on the rendered
 * ComposeHostView by its visible texts. Each test calls home first, which seeds a fresh
 * TestSmsProvider with two conversations and sets the sms and host fields. Only after that can
 * menu and back be used, since both read host. Row and section order is judged by comparing
 * indexOf positions in the ordered list of screen texts. Effects off the screen are read from the
 * provider's database, LinkStore, DisappearingTimers and the ShortcutManager shadow.
 */
package com.alriria.messages;

import static com.alriria.messages.MainActivityTest.await;
import static com.alriria.messages.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.KeyEvent;
import android.provider.ContactsContract;
import android.provider.Telephony;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import unnamed.ComposeHostView;
import unnamed.DisappearingTimers;
import unnamed.LinkMessage;
import unnamed.LinkStore;
import unnamed.ReceiptState;

/** The conversation list's row menu (a long press) and its folders, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {
    /**
     * Set by home. Its db is queried directly to confirm which sms rows survive a delete or clear,
     * and its threadId builds the expected shortcut id.
     */
    private TestSmsProvider sms;
    /**
     * The shortcut test replaces this with the host of a second activity built from the pinned
     * shortcut's intent.
     */
    private ComposeHostView host;

    /** The home screen over two conversations. */
    private void home() throws Exception {
        sms = TestSmsProvider.register();
        // Two conversations with distinct addresses, bodies and times: 5550100 inbound at 1000 ms
        // and 5550199 sent at 2000 ms. Tests can tell them apart by either text and by their
        // order.
        sms.add("5550100", "See you at noon", 1_000L, Telephony.Sms.MESSAGE_TYPE_INBOX);
        sms.add("5550199", "Thanks!", 2_000L, Telephony.Sms.MESSAGE_TYPE_SENT);
        host = start(new Intent(Intent.ACTION_MAIN));
        // Waiting for the first snippet means every test starts from a rendered list; the boolean
        // await returns is not checked here.
        await(host, t -> t.contains("See you at noon"));
    }

    /** Long-presses the row of address and presses the menu entry. */
    private void menu(String address, String entry) throws Exception {
        // The row is found by its address text, so a false result means no row with that address
        // was on screen.
        assertTrue(host.performLongClick(address));
        assertTrue(await(host, t -> t.contains(entry)));
        // The screen's texts become the failure message, so a missing entry shows what the menu
        // offered instead.
        assertTrue(host.getTexts().toString(), host.performClick(entry));
    }

    /**
     * Goes back through the activity's OnBackPressedDispatcher, as a system back would, then waits
     * for the home screen's Search text.
     */
    private void back() throws Exception {
        ((MainActivity) host.getContext()).getOnBackPressedDispatcher().onBackPressed();
        await(host, t -> t.contains("Search"));
    }

    @Test
    public void pinMovesTheRowIntoThePinnedSectionInPinningOrder() throws Exception {
        home();
        menu("5550100", "Pin");
        // indexOf gives -1 for an absent text, hence the first check. The order proves the Pinned
        // header sits above 5550100, which sits above 5550199 even though 5550199 has the newer
        // message.
        assertTrue(host.getTexts().toString(), await(host, t -> t.indexOf("Pinned") >= 0
                && t.indexOf("Pinned") < t.indexOf("5550100") && t.indexOf("5550100") < t.indexOf("5550199")));

        // The newer conversation pinned second stays under the first.
        menu("5550199", "Pin");
        // With both pinned, 5550100, pinned first, still precedes 5550199 although 5550199 is
        // newer.
        assertTrue(host.getTexts().toString(), await(host, t -> !t.contains("Jan 1, 1970")
                && t.indexOf("5550100") < t.indexOf("5550199")));
        menu("5550100", "Unpin");
        // Once 5550100 is unpinned it drops below the still pinned 5550199.
        assertTrue(host.getTexts().toString(), await(host, t -> t.indexOf("5550199") < t.indexOf("5550100")));
    }

    @Test
    public void archiveMovesTheRowIntoTheArchivedFolder() throws Exception {
        home();
        menu("5550199", "Archive");
        // The archived row leaves the main list and an Archived entry appears.
        assertTrue(host.getTexts().toString(), await(host, t -> !t.contains("5550199") && t.contains("Archived")));

        assertTrue(host.performClick("Archived"));
        // The folder lists only the archived conversation.
        assertTrue(host.getTexts().toString(), await(host, t -> t.contains("5550199") && !t.contains("5550100")));
        menu("5550199", "Unarchive");
        // Unarchive leaves the folder open, so back returns home. There 5550199 is listed again
        // and, with nothing archived, the Archived entry is gone.
        back();
        assertTrue(host.getTexts().toString(), await(host, t -> t.contains("5550199") && !t.contains("Archived")));
    }

    @Test
    public void spamMovesTheRowIntoTheSpamFolder() throws Exception {
        home();
        menu("5550100", "Move to spam");
        assertTrue(host.getTexts().toString(), await(host, t -> !t.contains("5550100") && t.contains("Spam")));

        assertTrue(host.performClick("Spam"));
        // Bodies are checked here because the folder shows the spam conversation's snippet and not
        // the other one's.
        assertTrue(host.getTexts().toString(), await(host, t -> t.contains("See you at noon") && !t.contains("Thanks!")));
        // In the folder the row's entry takes it out of spam again.
        menu("5550100", "Not spam");
        back();
        // Back on the home screen the row is restored and no Spam entry remains.
        assertTrue(host.getTexts().toString(), await(host, t -> t.contains("5550100") && !t.contains("Spam")));
    }

    @Test
    public void deleteAsksThenRemovesTheConversationAndItsLinkMessages() throws Exception {
        home();
        // A link message for the same address, so the delete must clear LinkStore as well as the
        // sms table.
        LinkStore links = new LinkStore(RuntimeEnvironment.getApplication());
        links.insert(new LinkMessage("m1", "5550100", "Over the link", 3_000L, ReceiptState.Received, false, null, null, 0L));
        menu("5550100", "Delete");
        // The first Delete only opens a confirmation; nothing is removed until the dialog's own
        // Delete is pressed.
        assertTrue(host.getTexts().toString(), await(host, t -> t.contains("Delete this conversation?")));

        assertTrue(host.performClick("Delete"));
        assertTrue(host.getTexts().toString(), await(host, t -> !t.contains("5550100") && t.contains("5550199")));
        // group_concat over the remaining rows yields just 5550199. So every sms row of 5550100 is
        // gone and the other conversation is untouched.
        assertEquals("5550199", DatabaseUtils.stringForQuery(sms.db, "SELECT group_concat(address) FROM sms", null));
        assertEquals(0, links.messages("5550100").size());
    }

    @Test
    public void clearRemovesTheMessagesButKeepsTheTimer() throws Exception {
        home();
        // A 3600-second timer on the conversation, to be read back after clearing.
        DisappearingTimers.get(RuntimeEnvironment.getApplication()).setTimer(3600, "5550100");
        menu("5550100", "Delete");
        // The same Delete entry also offers Clear messages.
        assertTrue(await(host, t -> t.contains("Clear messages")));

        assertTrue(host.performClick("Clear messages"));
        assertTrue(host.getTexts().toString(), await(host, t -> !t.contains("5550100") && t.contains("5550199")));
        assertEquals("5550199", DatabaseUtils.stringForQuery(sms.db, "SELECT group_concat(address) FROM sms", null));
        // Clearing removed the rows, yet the timer set before still reads 3600.
        assertEquals(3600, DisappearingTimers.get(RuntimeEnvironment.getApplication()).timerFor("5550100"));
    }

    @Test
    public void addToHomeScreenPinsAShortcutThatOpensTheConversation() throws Exception {
        home();
        ShortcutManager shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        // The shadow ShortcutManager reports pin requests as supported; the test then reads the
        // first pinned shortcut.
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true);
        menu("5550100", "Add to home screen");

        ShortcutInfo pinned = shortcuts.getPinnedShortcuts().get(0);
        // The id joins chat_, the provider's thread id and the address, as chat_<thread>_5550100.
        assertEquals("chat_" + sms.threadId("5550100") + "_5550100", pinned.getId());
        // A fresh activity is built from the shortcut's own intent, and only the 5550100
        // conversation may show.
        host = MainActivityTest.host(Robolectric.buildActivity(MainActivity.class, pinned.getIntent()).setup().get());
        assertTrue(host.getTexts().toString(), await(host, t -> t.contains("See you at noon") && !t.contains("Thanks!")));
    }

    @Test
    public void newMessageOpensTheTypedNumbersConversation() throws Exception {
        home();
        assertTrue(host.performClick("New message"));
        await(host, t -> t.contains("Name or number"));
        host.typeText("5550123");
        await(host, t -> t.contains("5550123"));

        // Enter submits the typed number. The conversation screen is recognised by its Back text
        // together with the number.
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(host.getTexts().toString(), await(host, t -> t.contains("Back") && t.contains("5550123")));
    }

    @Test
    public void newMessageOpensThePickedContactsConversation() throws Exception {
        // One contact with id 7 and starred 0, plus a phone table that ties id 7 to 5550142.
        MatrixCursor contacts = new MatrixCursor(new String[]{"_id", "lookup", "display_name", "starred", "photo_thumb_uri"});
        contacts.addRow(new Object[]{7L, "ada", "Ada Lovelace", 0, null});
        MatrixCursor phones = new MatrixCursor(new String[]{"contact_id", "data1"});
        phones.addRow(new Object[]{7L, "5550142"});
        // The contacts authority is served by a TestSmsProvider subclass. Its query returns the
        // contacts cursor for paths under /contacts and the phones cursor for any other path,
        // ignoring projection, selection and arguments.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new TestSmsProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                return uri.getPath().startsWith("/contacts") ? contacts : phones;
            }
        });
        // Granted before home, so the permission is already held when the activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        home();
        assertTrue(host.performClick("New message"));
        await(host, t -> t.contains("Name or number"));
        // Only part of the name is typed; the contact must still be offered.
        host.typeText("ada");
        assertTrue(host.getTexts().toString(), await(host, t -> t.contains("Ada Lovelace")));

        assertTrue(host.performClick("Ada Lovelace"));
        // The conversation is titled with her saved name.
        assertTrue(host.getTexts().toString(), await(host, t -> t.contains("Call") && t.contains("Ada Lovelace")));
    }
}
