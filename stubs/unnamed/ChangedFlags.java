package unnamed;

/**
 * Stands in for Compose's updateChangedFlags: the changed flags a restart lambda passes again (slot i
 * is bits 3i+1 to 3i+3: 01 same, 10 different, 11 static, 100 stable). Each
 * argument's 3-bit slot that said "same" keeps saying so only as far as it is still known; a
 * "static" slot stays static.
 */
public final class ChangedFlags {
    private static final int LOW = 0x12492492;
    private static final int HIGH = LOW << 1;
    private static final int MASK = ~(LOW | HIGH);

    private ChangedFlags() {
    }

    public static int update(int flags) {
        int low = flags & LOW;
        int high = flags & HIGH;
        return (flags & MASK) | (low | (high >> 1)) | ((low << 1) & high);
    }
}
