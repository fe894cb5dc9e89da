package unnamed;

/** Stands in for a CameraX use-case config: its options. */
public final class UseCaseOptions {
    public final OptionSnapshot options;

    public UseCaseOptions(OptionSnapshot options) {
        this.options = options;
    }
}
