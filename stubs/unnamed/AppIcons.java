package unnamed;

// Stand-in for the app's second set of icon constants (no path data in the files but the chat bubble).
public final class AppIcons {
    public static final ImageVector link = Icons.solid("Link", false);
    public static final ImageVector network = Icons.solid("Network", true);
    public static final ImageVector fingerprint = Icons.solid("Fingerprint", true);
    public static final ImageVector NO_RESULTS = Icons.solid("SearchOff", true);
    public static final ImageVector NO_CONVERSATIONS = Icons.CHAT;
}
