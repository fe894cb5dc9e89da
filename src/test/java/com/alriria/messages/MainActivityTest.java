/*
 * Drives MainActivity under Robolectric and checks what its screen shows. launch clears androidx's
 * cached view-model factory, grants READ_SMS and sets the activity up. start then takes the
 * ComposeHostView that fills the content frame, and await pumps the main looper until a predicate
 * on the screen's texts holds. The backup and settings tests reuse start and await, so changes to
 * these helpers reach those tests as well.
 */
package com.alriria.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.role.RoleManager;
import android.content.SharedPreferences;
import android.content.Intent;
import android.provider.Telephony;
import android.view.ViewGroup;
import android.view.WindowManager;
import androidx.lifecycle.ViewModelProvider;
import java.lang.reflect.Field;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import unnamed.ComposeHostView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** MainActivity started with intent, its screen once the main looper settled. */
    public static ComposeHostView start(Intent intent) throws ReflectiveOperationException {
        return host(launch(intent).get());
    }

    /**
     * Expects the content frame's first child to be a ComposeHostView; the cast throws
     * ClassCastException if it is anything else.
     */
    static ComposeHostView host(MainActivity activity) {
        return (ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** MainActivity created, started and resumed with intent. */
    static ActivityController<MainActivity> launch(Intent intent) throws ReflectiveOperationException {
        // androidx keeps the first Application its AndroidViewModelFactory saw; each test has a new one.
        Field first = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        // The field is private, so access has to be forced before it can be cleared.
        first.setAccessible(true);
        // The target is null because the field is static; the factory's next use then binds to
        // this test's Application.
        first.set(null, null);
        // Granted before setup, so the permission is already in place while the activity is
        // created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
        // setClass makes the caller's intent explicit for MainActivity and keeps its action, data
        // and extras.
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Lets the app's background work finish until the screen shows what is awaited (at most 5 s). */
    public static boolean await(ComposeHostView host, Predicate<java.util.List<String>> shown) throws InterruptedException {
        // 100 rounds with a 50 ms sleep give the 5 s ceiling; the predicate runs right after each
        // idle, so a screen that is already ready returns on the first pass without sleeping.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            if (shown.test(host.getTexts())) {
                return true;
            }
            // The sleep gives background threads time to work; anything they post to the main
            // looper runs at the next idle.
            Thread.sleep(50);
        }
        // Returns false rather than throwing: callers that assert on the result fail, and others
        // carry on regardless.
        return false;
    }

    @Test
    public void homeListsConversations() throws Exception {
        // Two conversations, one received and one sent, with different timestamps.
        TestSmsProvider sms = TestSmsProvider.register();
        sms.add("5550100", "See you at noon", 1_000L, Telephony.Sms.MESSAGE_TYPE_INBOX);
        sms.add("5550199", "Thanks!", 2_000L, Telephony.Sms.MESSAGE_TYPE_SENT);

        ComposeHostView host = start(new Intent(Intent.ACTION_MAIN));

        // The screen's text list is the failure message, so a timeout shows what was actually on
        // screen.
        assertTrue(host.getTexts().toString(), await(host, t -> t.contains("5550100") && t.contains("See you at noon")
                && t.contains("5550199") && t.contains("Thanks!")));
        // The title's actions stand in its row, the search field below them.
        assertEquals(top(host, "New message"), top(host, "Encrypted link"), 0f);
        assertEquals(top(host, "New message"), top(host, "Settings"), 0f);
        // Search must start more than 24 units below the title row's top, so it sits on its own
        // row and is not just slightly offset.
        assertTrue(top(host, "Search") > top(host, "New message") + 24f);
    }

    /** The top of the first node with text, as the screen describes it. */
    static float top(ComposeHostView host, String text) {
        // Finds the text in quotes followed by a bracketed pair of numbers and takes the second
        // number as the top; for a description holding "Settings" [12.0,48.5] the result is 48.5.
        Matcher bounds = Pattern.compile('"' + text + "\" \\[[\\d.]+,([\\d.]+)\\]").matcher(host.describe());
        // The full description is the failure message, so a missing node shows the whole screen.
        assertTrue(host.describe(), bounds.find());
        return Float.parseFloat(bounds.group(1));
    }

    @Test
    public void searchShowsHitsThenNoResults() throws Exception {
        TestSmsProvider sms = TestSmsProvider.register();
        sms.add("5550100", "See you at noon", 1_000L, Telephony.Sms.MESSAGE_TYPE_INBOX);
        sms.add("5550199", "Thanks!", 2_000L, Telephony.Sms.MESSAGE_TYPE_SENT);
        ComposeHostView host = start(new Intent(Intent.ACTION_MAIN));
        await(host, t -> t.contains("Thanks!"));

        // An upper-case query against a lower-case body, so the hit depends on the search ignoring
        // case.
        host.typeText("NOON");
        // The other conversation must drop out while the matching message is shown under
        // "Messages".
        assertTrue(host.getTexts().toString(), await(host, t -> t.contains("Messages") && t.contains("See you at noon")
                && !t.contains("Thanks!")));

        // No stored address or body matches this query, so the list must end empty.
        host.typeText("pizza");
        assertTrue(host.getTexts().toString(), await(host, t -> t.contains("No results")));
    }

    @Test
    public void privateScreenSecuresTheWindowWhileOn() throws Exception {
        // commit, not apply, so the value is written before the activity is launched.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("seca_settings", 0);
        prefs.edit().putBoolean("private_screen", true).commit();
        ActivityController<MainActivity> app = launch(new Intent(Intent.ACTION_MAIN));
        // FLAG_SECURE is one bit of the window flags; a non-zero masked value means it is set.
        assertTrue((app.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        prefs.edit().putBoolean("private_screen", false).commit();
        // Stopping and restarting the same activity, rather than launching a new one, checks that
        // the flag is evaluated again when the activity comes back.
        app.pause().stop().restart().start().resume();
        assertEquals(0, app.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Test
    public void defaultAppBannerAsksForTheSmsRole() throws Exception {
        TestSmsProvider.register();
        // Marks ROLE_SMS as available in the shadow RoleManager before launch.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_SMS);
        ComposeHostView host = start(new Intent(Intent.ACTION_MAIN));
        // The result is not asserted here; if the banner never shows, performClick on the next
        // line returns false and the test fails.
        await(host, t -> t.contains("Messages is not your default SMS app"));

        assertTrue(host.performClick("Messages is not your default SMS app"));
        // The role request goes out through startActivityForResult, so it is read from the
        // shadow's queue of activities started for a result.
        Intent asked = shadowOf((MainActivity) host.getContext()).getNextStartedActivityForResult().intent;
        assertEquals(RoleManager.ROLE_SMS, asked.getStringExtra(Intent.EXTRA_ROLE_NAME));
    }
}
