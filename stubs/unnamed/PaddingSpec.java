package unnamed;

/** Stands in for Compose's PaddingValues as ContentLambda2 holds button padding; Paddings implements it. */
public interface PaddingSpec {
}
