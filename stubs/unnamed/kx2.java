package unnamed;

/** Stands in for a CameraX use-case config: its options (a). */
public final class kx2 {
    public final OptionSnapshot a;

    public kx2(OptionSnapshot options) {
        this.a = options;
    }
}
