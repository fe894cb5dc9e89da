package unnamed;

/** Stands in for CameraX's OptionsBundle.from: a fixed copy of options set so far. */
public final class Configs {
    private Configs() {
    }

    public static OptionSnapshot from(MutableConfig config) {
        return OptionSnapshot.from(config);
    }
}
