package unnamed;

/** Stands in for CameraX's Logger as the shrunk code calls it: z is isLoggable. */
public final class f01 {
    private f01() {
    }

    public static boolean z(int priority, String tag) {
        return Logger.isLoggable(priority, tag);
    }
}
