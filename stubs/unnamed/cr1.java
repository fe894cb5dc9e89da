package unnamed;

/** Stands in for Compose's Modifier.Node under the name ScaleModifier extends. */
public abstract class cr1 extends ModifierNode {
}
