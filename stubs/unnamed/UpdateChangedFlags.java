package unnamed;

/** Stands in for Compose's updateChangedFlags (D). */
public final class UpdateChangedFlags {
    private UpdateChangedFlags() {
    }

    public static int D(int flags) {
        return ChangedFlags.update(flags);
    }
}
