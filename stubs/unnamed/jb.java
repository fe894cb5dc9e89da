package unnamed;

/** Stands in for camera-pipe's thread-name helper object (b is its instance); b(b, prefix) names threads prefix-1, prefix-2, ... */
public final class jb {
    public static final jb b = new jb();

    private jb() {
    }

    public static hb b(jb self, String prefix) {
        return new hb(prefix);
    }
}
