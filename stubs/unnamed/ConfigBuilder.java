package unnamed;

/** Stands in for CameraX's use-case config builders, merged by kind (4: still capture): the options being set. */
public final class ConfigBuilder {
    public final MutableConfig config = new MutableConfig();
    public final byte kind;

    public ConfigBuilder(byte kind) {
        this.kind = kind;
    }
}
