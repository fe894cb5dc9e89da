/*
 * Exercises encrypted backup and restore of SMS. One test drives the settings screen end to end:
 * it saves to a file, then restores that file twice into a newly registered provider. The other
 * calls BackupPasswordHandler directly to check its error toasts. Both read the outcome from the
 * latest toast, so each helper resets ShadowToast first and then polls for a new one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowToast;

import com.alriria.messages.MainActivityTest;
import com.alriria.messages.TestSmsProvider;

@RunWith(RobolectricTestRunner.class)
public class BackupPasswordHandlerTest {
    /**
     * Built per test, since JUnit creates a new instance of the class for every test method.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final MessagesViewModel model = new MessagesViewModel(app);

    /** Confirms the backup screen's password dialog (kind 0 saves, 1 restores) and waits for its toast. */
    private String confirm(Uri uri, String password, int kind) throws InterruptedException {
        ShadowToast.reset();
        new BackupPasswordHandler(model, uri, AppUtils.wrapValue(uri), (byte) kind).invoke(password.toCharArray());
        // Polls up to 200 times at 25 ms, about 5 s, idling the looper so the toast can post; the
        // method returns null if no toast appears.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text fields under node, in tree order. */
    private static void fields(LayoutNode node, List<LayoutNode> found) {
        // A node counts as a text field when its semantics carry a "setText" action; the node is
        // checked before its children, depth first.
        if (node.semantics().get("setText") != null) found.add(node);
        for (LayoutNode child : node.children) fields(child, found);
    }

    /** On the backup screen: presses button, picks file in the picker it starts, types password (twice if asked) and confirms. */
    private String throughTheScreen(ComposeHostView host, String button, File file, String password, String confirm) throws Exception {
        ShadowToast.reset();
        assertTrue(host.performClick(button));
        ShadowActivity activity = shadowOf((Activity) host.getContext());
        // The picker is never run; its request is taken and answered with RESULT_OK and the file's
        // URI.
        Intent pick = activity.getNextStartedActivityForResult().intent;
        activity.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        MainActivityTest.await(host, t -> t.contains(confirm));
        List<LayoutNode> found = new ArrayList<>();
        fields(host.root, found);
        // Typed into each field (the host's typing, field by field).
        for (LayoutNode field : found) ((Function1) field.semantics().get("setText")).invoke(password);
        MainActivityTest.await(host, t -> true);
        assertTrue(host.performClick(confirm));
        MainActivityTest.await(host, t -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void backupIsEncryptedAndRestoresIntoAnEmptyProviderOnce() throws Exception {
        TestSmsProvider sms = TestSmsProvider.register();
        sms.add("5551234", "Hello there", 1000L, 1);
        sms.add("5559876", "On my way", 2000L, 2);
        // Restoring writes SMS rows, which only the default SMS app may do.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
        ComposeHostView host = MainActivityTest.start(new Intent(Intent.ACTION_MAIN));
        host.performClick("Settings");
        MainActivityTest.await(host, t -> t.contains("Backup and restore"));
        host.performClick("Backup and restore");
        MainActivityTest.await(host, t -> t.contains("Save an encrypted backup"));
        File file = new File(app.getFilesDir(), "messages.seca");
        assertEquals("Backup saved", throughTheScreen(host, "Save an encrypted backup", file, "secret", "Encrypt"));
        // The saved file must not contain a message body in plain text.
        assertTrue(!new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("Hello there"));

        // The restore target starts empty, so the count of 2 can come only from the backup.
        TestSmsProvider empty = TestSmsProvider.register();
        assertEquals("Backup restored: 2 messages added", throughTheScreen(host, "Restore from a backup", file, "secret", "Restore"));
        assertEquals(2, empty.column("body").size());
        // By row order, the second body is "On my way", the later-dated of the two saved messages.
        assertEquals("On my way", empty.column("body").get(1));
        // The same file again adds nothing: address, date and body already stand.
        assertEquals("Backup restored: 0 messages added", throughTheScreen(host, "Restore from a backup", file, "secret", "Restore"));
        assertEquals(2, empty.column("body").size());
    }

    @Test
    public void restoreReportsWrongPasswordForeignAndUnreadableFiles() throws Exception {
        TestSmsProvider sms = TestSmsProvider.register();
        File file = new File(app.getFilesDir(), "other.seca");
        // The file is encrypted under "secret" but its JSON names another app, so the right
        // password gets past decryption to the app check.
        Files.write(file.toPath(), BackupCryptoKt.encryptBackup(new JSONObject().put("app", "seca-contacts").toString().getBytes("UTF-8"), "secret".toCharArray()));
        Uri uri = Uri.fromFile(file);
        assertEquals("Wrong password", confirm(uri, "guess", 1));
        assertEquals("This file is not a Messages backup", confirm(uri, "secret", 1));
        // gone.seca is never created, so the read fails before any password check.
        assertEquals("Could not read the file", confirm(Uri.fromFile(new File(app.getFilesDir(), "gone.seca")), "secret", 1));
        // None of the three attempts wrote a row.
        assertEquals(0, sms.column("body").size());
    }
}
