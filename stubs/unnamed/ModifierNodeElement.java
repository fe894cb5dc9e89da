package unnamed;

/** Stands in for Compose's ModifierNodeElement: creates its node once and updates it on recomposition. */
public abstract class ModifierNodeElement implements Modifier {
    public abstract ModifierNode create();

    public abstract void update(ModifierNode node);
}
