package unnamed;

// Stand-in for the peer status indicators (no path data in the files: plain solid shapes).
public final class StatusColors {
    public static final ImageVector ACTIVE = Icons.solid("CheckCircle", true);
    public static final ImageVector INACTIVE = Icons.solid("Pending", false);
}
