/*
 * Loads a plain string and a plural from the app's resources inside Robolectric's application
 * context.
 */
package com.alriria.messages;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's generated R and resource package reach the app under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void appResourcesLoad() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Messages", context.getString(R.string.app_name));
        // The first 3 picks the plural form and the second fills the format argument.
        assertEquals("3 messages added", context.getResources().getQuantityString(R.plurals.messages_added, 3, 3));
    }
}
