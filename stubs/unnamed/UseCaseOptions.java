package unnamed;

/** Stands in for a CameraX use-case config: its options (a). */
public final class UseCaseOptions {
    public final OptionSnapshot a;

    public UseCaseOptions(OptionSnapshot options) {
        this.a = options;
    }
}
