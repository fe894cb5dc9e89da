package unnamed;

/** Stands in for the camera info a forwarding camera reports as its own, with the config (frame) it readies. */
public final class SessionOwner implements Owner {
    public final Frame frame;

    public SessionOwner(Frame frame) {
        this.frame = frame;
    }
}
