/*
 * Exercises the settings screen through MainActivityTest's start and await. Toggled settings must
 * survive into a fresh activity, the lock must show only after a long enough stop, and the
 * battery, link and Tor rows must reach the system or show its state. SuiteTheme answers under the
 * contacts suite authority and keeps the pure-black flag in a static field that the theme test
 * reads back. Screen state is read from describe() text through toggle and from drawn pixels
 * through background.
 */
package com.alriria.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.WindowManager;
import androidx.test.platform.app.InstrumentationRegistry;
import com.alriria.messages.link.LinkService;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import unnamed.ComposeHostView;
import unnamed.HostKeyStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The suite's theme, as the contacts app keeps it: one row, palette and black. */
    public static class SuiteTheme extends ContentProvider {
        /**
         * Static, so the test reads through the class whatever update stored; it is 0 until an
         * update arrives.
         */
        static int black;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Only the /theme path answers; any other path gets null.
            if (!uri.getPath().equals("/theme")) return null;
            MatrixCursor cursor = new MatrixCursor(new String[] {"palette", "black"});
            // One row: the palette is fixed to "teal" and black holds the last stored value.
            cursor.addRow(new Object[] {"teal", black});
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] a) {
            // Only the black value is kept; anything else in the update is ignored.
            black = values.getAsInteger("black");
            return 1;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    }

    private static ComposeHostView openSettings() throws Exception {
        ComposeHostView host = MainActivityTest.start(new Intent(Intent.ACTION_MAIN));
        // The empty-list text shows the home screen has loaded before Settings is tapped.
        MainActivityTest.await(host, t -> t.contains("No conversations yet"));
        host.performClick("Settings");
        // "Read receipts" marks that the settings screen is showing.
        MainActivityTest.await(host, t -> t.contains("Read receipts"));
        return host;
    }

    /** The toggle beside the row titled title. */
    private static String toggle(ComposeHostView host, String title) {
        String screen = host.describe();
        // Finds the quoted title, then the first "[toggle=" after it, and returns the text up to
        // the next ']'; for "Private screen" … [toggle=true] that is "true". The 8 skipped is the
        // length of "[toggle=".
        int row = screen.indexOf('"' + title + '"');
        int at = screen.indexOf("[toggle=", row);
        return screen.substring(at + 8, screen.indexOf(']', at));
    }

    /** The screen's background, at its bottom left corner. */
    private static int background(ComposeHostView host) {
        // Draws the whole host into an offscreen ARGB bitmap of its own size.
        Bitmap bitmap = Bitmap.createBitmap(host.getWidth(), host.getHeight(), Bitmap.Config.ARGB_8888);
        host.draw(new Canvas(bitmap));
        // Samples one pixel in from the left edge and two up from the bottom.
        return bitmap.getPixel(1, host.getHeight() - 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the background's colour is drawn
    public void settingsAreStoredAndShownAfterARestart() throws Exception {
        TestSmsProvider.register();
        Robolectric.setupContentProvider(SuiteTheme.class, "com.alriria.contacts.suite");
        ComposeHostView host = openSettings();
        // The default opaque background, checked first so the later switch to black is a real
        // change.
        assertEquals(0xFFFEF7FF, background(host));
        // Five rows are tapped in turn, each flipping its setting; Typing indicator is left alone.
        host.performClick("Read receipts");
        host.performClick("Connect through Tor");
        host.performClick("Private screen");
        host.performClick("Pure black theme");
        host.performClick("Keep one-time codes");
        // Waits for "5 minutes", the text shown once one-time codes are kept.
        assertTrue(MainActivityTest.await(host, t -> t.contains("5 minutes")));
        // The pure black tap reached the suite theme provider as 1.
        assertEquals(1, SuiteTheme.black);
        // background redraws on every poll until the sampled pixel turns black.
        assertTrue(MainActivityTest.await(host, t -> background(host) == Color.BLACK));
        Activity activity = (Activity) host.getContext();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        // A new activity, so the values shown now come from storage and not from the earlier
        // screen.
        ComposeHostView again = openSettings();
        assertTrue(again.getTexts().toString(), MainActivityTest.await(again, t -> t.contains("5 minutes")));
        assertEquals("false", toggle(again, "Read receipts"));
        // Typing indicator was never tapped and stays on.
        assertEquals("true", toggle(again, "Typing indicator"));
        assertEquals("true", toggle(again, "Connect through Tor"));
        assertEquals("true", toggle(again, "Private screen"));
        assertEquals("true", toggle(again, "Pure black theme"));
        assertTrue(MainActivityTest.await(again, t -> background(again) == Color.BLACK));
    }

    @Test
    public void lockedAfter30SecondsInTheBackgroundUntilTheScreenLockIsConfirmed() throws Exception {
        TestSmsProvider.register();
        ComposeHostView host = openSettings();
        host.performClick("Lock after 30 seconds in the background");
        MainActivity activity = (MainActivity) host.getContext();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Stop and start are called directly, and ShadowSystemClock moves time forward in between.
        instrumentation.callActivityOnStop(activity);
        // 20 s is under the 30 s limit, so no lock.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(20));
        instrumentation.callActivityOnStart(activity);
        MainActivityTest.await(host, t -> t.contains("Read receipts"));
        assertFalse(host.getTexts().contains("Messages is locked"));

        instrumentation.callActivityOnStop(activity);
        // 31 s passes the limit, and the lock screen must replace settings.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
        instrumentation.callActivityOnStart(activity);
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains("Messages is locked") && !t.contains("Read receipts")));

        // With a secure device, Unlock is expected to ask the system to confirm the screen lock.
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        host.performClick("Unlock");
        ShadowActivity shadow = shadowOf(activity);
        Intent check = shadow.getNextStartedActivityForResult().intent;
        assertEquals("android.app.action.CONFIRM_DEVICE_CREDENTIAL", check.getAction());
        // RESULT_OK with no data confirms the credential, which lifts the lock.
        shadow.receiveResult(check, Activity.RESULT_OK, null);
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains("Read receipts") && !t.contains("Messages is locked")));
    }

    @Test
    public void backgroundReceptionAsksTheSystemAndShowsItsAnswer() throws Exception {
        TestSmsProvider.register();
        ComposeHostView host = openSettings();
        assertTrue(host.getTexts().contains("Tap to allow running in the background"));
        host.performClick("Background reception");
        // A plain start, not one for a result, so it comes from getNextStartedActivity.
        Intent ask = shadowOf((Activity) host.getContext()).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, ask.getAction());
        // The app's own package goes in a package: URI.
        assertEquals("package:com.alriria.messages", ask.getDataString());

        // The system's answer is set afterwards, and a fresh settings screen must show it.
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations("com.alriria.messages", true);
        assertTrue(openSettings().getTexts().contains("Allowed to run in the background"));
    }

    @Test
    public void turningTheLinkOnStartsTheLinkService() throws Exception {
        TestSmsProvider.register();
        HostKeyStore.install();
        ComposeHostView host = openSettings();
        // Opening settings alone starts no service.
        assertNull(shadowOf(app).getNextStartedService());
        host.performClick("Encrypted link");
        // Tapping Encrypted link starts LinkService, matched by class name.
        assertEquals(LinkService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void torOnWithTheTorAppNotRunningIsShownOnTheLinkScreen() throws Exception {
        PackageInfo tor = new PackageInfo();
        tor.packageName = "org.torproject.android";
        // Only the package is installed, so the Tor app counts as present while nothing answers on
        // its port.
        shadowOf(app.getPackageManager()).installPackage(tor);
        ComposeHostView host = linkScreenWithTorOn();
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains("Tor is not responding")));
    }

    @Test
    public void torOnWithoutTheTorAppShowsTheNetworkBlocked() throws Exception {
        // Without that package the link screen reports blocked network access instead.
        ComposeHostView host = linkScreenWithTorOn();
        assertTrue(host.getTexts().toString(), MainActivityTest.await(host, t -> t.contains("Network access is blocked")));
    }

    /** The link screen after Tor was turned on in the settings (the link on); nothing listens on Tor's port here. */
    private ComposeHostView linkScreenWithTorOn() throws Exception {
        TestSmsProvider.register();
        HostKeyStore.install();
        // The link is switched on in its own preferences file before launch.
        app.getSharedPreferences("seca_link", 0).edit().putBoolean("enabled", true).commit();
        ComposeHostView host = openSettings();
        host.performClick("Connect through Tor");
        ((MainActivity) host.getContext()).getOnBackPressedDispatcher().onBackPressed();
        // Back has left settings; this waits for the home screen's Encrypted link action.
        MainActivityTest.await(host, t -> t.contains("Encrypted link"));
        host.performClick("Encrypted link");
        return host;
    }
}
