package unnamed;

/** Stands in for a Compose modifier node whose block (i0) is read again when what it read changes. */
public final class ObserverNode {
    public interface Block {
        Object a();
    }

    public Block i0;

    public ObserverNode(Block block) {
        this.i0 = block;
    }
}
