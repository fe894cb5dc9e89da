package unnamed;

/** Stands in for Compose's updateChangedFlags as some files name it (h51.D). */
public final class h51 {
    private h51() {
    }

    public static int D(int flags) {
        return ChangedFlags.update(flags);
    }
}
