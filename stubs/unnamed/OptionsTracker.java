package unnamed;

/** Stands in for Camera2CameraControl's store of capture request options (kind 0); snapshot fixes the current ones. */
public final class OptionsTracker {
    public final byte kind;
    public final MutableConfig options = new MutableConfig();

    public OptionsTracker(byte kind) {
        this.kind = kind;
    }

    public OptionSnapshot snapshot() {
        return OptionSnapshot.from(options);
    }
}
