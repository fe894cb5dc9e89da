package unnamed;

/** Stands in for Compose's RecomposeScopeImpl as some files name it (rb2): d is the restart lambda, like RecomposeScope.block. */
public abstract class rb2 {
    public kotlin.jvm.functions.Function2 d;
}
