package unnamed;

import android.net.Uri;

/** The suite's profile provider (in the contacts app): profiles, lookup-key links to them, and the theme. */
public final class ProfileUris {
    private static final String BASE = "content://com.alriria.contacts.suite/";

    public static final Uri profiles = Uri.parse(BASE + "profiles");
    public static final Uri profileLinks = Uri.parse(BASE + "profile_links");
    public static final Uri theme = Uri.parse(BASE + "theme");

    private ProfileUris() {
    }
}
