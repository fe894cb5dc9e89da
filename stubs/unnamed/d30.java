package unnamed;

/** Stands in for Compose's ComposableLambda type as some files name it (d30); ComposableBlock is it. */
public interface d30 extends kotlin.jvm.functions.Function2 {
}
