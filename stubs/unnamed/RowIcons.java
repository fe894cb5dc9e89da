package unnamed;

// Stand-in for the icon constants of the relay and clock rows (no path data in the files: plain solid shapes).
public final class RowIcons {
    public static final ImageVector t = Icons.solid("Schedule", true);
    public static final ImageVector j = Icons.solid("CloudDone", true);
    public static final ImageVector w = Icons.solid("CloudOff", false);
}
