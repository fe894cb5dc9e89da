package unnamed;

import java.util.ArrayList;

// Stand-in for the app's icon constants. Icons whose path data is in the files (the icon lambdas of
// DispatchFunction) are built from it; the others have no path data and are plain solid shapes, each in a
// colour of its own.
public final class Icons {
    /** The name prefix of the plain shapes, which IconViews draws in their own colour. */
    public static final String SHAPE = "Placeholder.";
    // clearly different colours; a shape's is picked by its name
    private static final int[] COLORS = {0xFF1565C0, 0xFFC62828, 0xFF2E7D32, 0xFFEF6C00, 0xFF6A1B9A, 0xFF00838F, 0xFFF9A825};

    public static final ImageVector PLACEHOLDER = solid("Person", true);
    public static final ImageVector CHAT = solid("Chat", false);
    public static final ImageVector TIMER = solid("Timer", true);
    public static final ImageVector LOCK = solid("Lock", false);
    public static final ImageVector REPLY = solid("Reply", false);
    public static final ImageVector SCHEDULE = solid("Schedule", true);
    public static final ImageVector PLAY = solid("PlayArrow", false);
    public static final ImageVector FOLDER = solid("Folder", false);
    public static final ImageVector BACKGROUND = solid("Background", true);
    public static final ImageVector LINK = solid("Link", false);

    /** A plain filled shape on the 24x24 viewport: a disc (round) or a square, in the colour picked by name. */
    public static ImageVector solid(String name, boolean round) {
        ArrayList nodes = new ArrayList();
        if (round) {
            // four quarter curves around (12, 12), radius 9
            nodes.add(new MoveTo(12f, 3f));
            nodes.add(new RelativeCurveTo(4.97f, 0f, 9f, 4.03f, 9f, 9f));
            nodes.add(new RelativeCurveTo(0f, 4.97f, -4.03f, 9f, -9f, 9f));
            nodes.add(new RelativeCurveTo(-4.97f, 0f, -9f, -4.03f, -9f, -9f));
            nodes.add(new RelativeCurveTo(0f, -4.97f, 4.03f, -9f, 9f, -9f));
        } else {
            nodes.add(new MoveTo(4f, 4f));
            nodes.add(new HorizontalLineTo(20f));
            nodes.add(new VerticalLineTo(20f));
            nodes.add(new HorizontalLineTo(4f));
        }
        nodes.add(ClosePath.INSTANCE);
        IconBuilder builder = new IconBuilder(SHAPE + name);
        long color = Color.fromArgb(COLORS[Math.floorMod(name.hashCode(), COLORS.length)]);
        IconBuilder.addPath(builder, nodes, new SolidColor(color), 14336);
        return builder.build();
    }
}
