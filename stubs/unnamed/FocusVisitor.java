package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for the focus-search callback (a (FocusTargetNode) -> Boolean lambda) that is offered each found target. */
public interface FocusVisitor extends Function1<FocusTargetNode, Boolean> {
}
