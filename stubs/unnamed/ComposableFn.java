package unnamed;

/** Stands in for Compose's ComposableLambda as some files name it (ComposableFn); ComposableBlock is it. */
public interface ComposableFn extends kotlin.jvm.functions.Function2 {
}
