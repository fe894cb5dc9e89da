package unnamed;

/** Stands in for Compose's Modifier.Node under the name ScaleModifier extends. */
public abstract class ScaleNodeBase extends ModifierNode {
}
