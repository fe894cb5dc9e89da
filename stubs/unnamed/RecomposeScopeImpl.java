package unnamed;

/** Stands in for Compose's RecomposeScopeImpl: d is the restart lambda, like RecomposeScope.block. */
public abstract class RecomposeScopeImpl {
    public kotlin.jvm.functions.Function2 d;
}
