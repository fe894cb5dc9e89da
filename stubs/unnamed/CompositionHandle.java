package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for Compose's Composition: a disposes it, b sets its content. */
public interface CompositionHandle {
    void a();

    void b(Function2 content);
}
