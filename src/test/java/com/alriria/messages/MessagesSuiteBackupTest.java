/*
 * Checks the suite backup provider in both directions: it exports the test SMS store through the
 * "complete" path and imports parts back, and each import's result is read through the provider's
 * call method. A second test writes an encrypted whole-suite file and restores it through the
 * settings screens. ContactsApp is registered under the contacts suite authority to answer for one
 * app, and the toast is expected to hold one line per app.
 */
package com.alriria.messages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;


import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.BackupCryptoKt;
import unnamed.ComposeHostView;
import unnamed.MultiActionTask;

@RunWith(RobolectricTestRunner.class)
public class MessagesSuiteBackupTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();
    private static final Uri SUITE = Uri.parse("content://com.alriria.messages.suite");

    /**
     * Polls "import_result" up to 400 times, 25 ms apart (10 s in total); it returns null on
     * timeout, so the caller's assertEquals fails.
     */
    private String importResult(Uri uri) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            String result = resolver.call(uri, "import_result", null, null).getString("result");
            if (result != null) return result;
            Thread.sleep(25);
        }
        return null;
    }

    /**
     * Hands a part over as openFile("part") does. The host's ParcelFileDescriptor.createPipe is a
     * file, not a pipe: the provider's reader thread would meet its end before the suite writes, so
     * the part goes in a file and the restore (MultiActionTask 12) runs on it here.
     */
    private void push(MessagesSuiteBackup provider, String part) throws Exception {
        // A fixed name in the cache directory, so each push overwrites the previous part.
        File file = new File(app.getCacheDir(), "part");
        Files.write(file.toPath(), part.getBytes("UTF-8"));
        // Cleared before each restore so the second push's result is not mistaken for the first.
        provider.statusMessage = null;
        // The descriptor is read-only, since the restore only reads the part.
        new MultiActionTask(provider, ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), (byte) 12).invoke();
    }

    @Test
    public void suiteReadsTheBackupAndPushesAPartBack() throws Exception {
        TestSmsProvider sms = TestSmsProvider.register();
        // One inbox message (type 1) for the export to read.
        sms.add("5551234", "Hello there", 1000L, 1);
        String backup;
        try (InputStream in = resolver.openInputStream(Uri.withAppendedPath(SUITE, "complete"))) {
            // The host's pipe is a file: wait for the export thread's write before reading.
            for (int i = 0; i < 200 && in.available() == 0; i++) Thread.sleep(25);
            backup = new String(in.readAllBytes(), "UTF-8");
        }
        // The backup is JSON tagged "seca-messages", and the body sits in the first entry of its
        // messages array.
        assertEquals("seca-messages", new JSONObject(backup).getString("app"));
        assertEquals("Hello there", new JSONObject(backup).getJSONArray("messages").getJSONObject(0).getString("body"));

        // A second register gives an empty store, so the address found after the restore can only
        // come from the pushed backup.
        TestSmsProvider empty = TestSmsProvider.register();
        // The provider instance is created directly so push can pass it to MultiActionTask and
        // reset its status.
        MessagesSuiteBackup provider = Robolectric.setupContentProvider(MessagesSuiteBackup.class, SUITE.getAuthority());
        push(provider, backup);
        assertEquals("1 message added", importResult(SUITE));
        assertEquals("5551234", empty.column("address").get(0));

        // A part tagged for the contacts app is turned down by the messages provider with the
        // suite-wide failure text.
        push(provider, "{\"app\":\"seca-contacts\"}");
        assertEquals("Could not restore the suite", importResult(SUITE));
    }

    /** Another app of the suite: takes a part and reports what it restored. */
    public static class ContactsApp extends ContentProvider {
        /**
         * The same file is shared by openFile, which the suite writes into, and by call, which
         * reads it back.
         */
        File part;

        /**
         * onCreate runs before openFile or call, so part is always set before either uses it.
         */
        @Override public boolean onCreate() { part = new File(getContext().getCacheDir(), "contacts-part"); return true; }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                // parseMode turns the caller's mode string into descriptor flags, so a caller
                // asking for "w" gets a writable file.
                return ParcelFileDescriptor.open(part, ParcelFileDescriptor.parseMode(mode));
            } catch (Exception e) {
                // Rethrown unchecked, because openFile here declares no checked exceptions.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle result = new Bundle();
            try {
                // Counts the entries of the "cards" array; the two names written below give "2
                // contacts added".
                int count = new JSONObject(new String(Files.readAllBytes(part.toPath()), "UTF-8")).getJSONArray("cards").length();
                result.putString("result", count + " contacts added");
            } catch (Exception e) {
                // A failure becomes the result text, so the toast assertion shows the exception
                // itself.
                result.putString("result", e.toString());
            }
            return result;
        }

        /**
         * Only openFile and call take part in the restore; the other operations return null or 0.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }

    @Test
    public void wholeSuiteFileGivesOneLinePerApp() throws Exception {
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.alriria.contacts.suite";
        info.name = ContactsApp.class.getName();
        info.packageName = "com.alriria.contacts";
        // Makes the contacts provider known to the package manager; no calls provider is
        // registered, which is what produces "Calls: Not installed".
        shadowOf(app.getPackageManager()).addOrUpdateProvider(info);
        // Creates the provider and binds it to the authority so that resolver calls reach it.
        Robolectric.setupContentProvider(ContactsApp.class, "com.alriria.contacts.suite");

        // Two parts: contacts with two cards, and calls with an empty list.
        JSONObject parts = new JSONObject()
                .put("contacts", new JSONObject().put("cards", new JSONArray().put("Ada").put("Bo")))
                .put("calls", new JSONObject().put("calls", new JSONArray()));
        File file = new File(app.getFilesDir(), "suite.seca");
        // The plain JSON, tagged "seca-suite", is encrypted with the same password the test types
        // later.
        Files.write(file.toPath(), BackupCryptoKt.encryptBackup(
                new JSONObject().put("app", "seca-suite").put("parts", parts).toString().getBytes("UTF-8"), "secret".toCharArray()));

        ComposeHostView host = MainActivityTest.start(new Intent(Intent.ACTION_MAIN));
        host.performClick("Settings");
        MainActivityTest.await(host, t -> t.contains("Backup and restore"));
        host.performClick("Backup and restore");
        MainActivityTest.await(host, t -> t.contains("Restore a whole-suite backup"));
        host.performClick("Restore a whole-suite backup");
        ShadowActivity activity = shadowOf((Activity) host.getContext());
        // The document picker is started for a result; the test answers it with the file's Uri.
        Intent pick = activity.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        activity.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        MainActivityTest.await(host, t -> t.contains("Open the suite backup"));
        host.typeText("secret");
        // Waits until the typed password shows before tapping Restore.
        MainActivityTest.await(host, t -> t.contains("secret"));
        host.performClick("Restore");
        // Polls for the toast up to 200 times, 25 ms apart, idling the looper each time so the
        // restore's main-thread work runs.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        // Contacts comes from ContactsApp.call, and Calls finds no installed provider.
        assertEquals("Contacts: 2 contacts added\nCalls: Not installed", ShadowToast.getTextOfLatestToast());
    }
}
