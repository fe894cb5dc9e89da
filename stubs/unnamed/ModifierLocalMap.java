package unnamed;

/** Stands in for Compose's ModifierLocalMap: the modifier locals a node provides, asked by key. */
public abstract class ModifierLocalMap {
    public abstract boolean isEqualTo(ModifierKey key);

    public abstract Object getValue();
}
