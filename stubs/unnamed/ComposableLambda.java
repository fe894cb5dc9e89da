package unnamed;

/** Stands in for Compose's ComposableLambda as some files name it (ComposableLambda); ComposableBlock is it. */
public interface ComposableLambda extends kotlin.jvm.functions.Function2 {
}
