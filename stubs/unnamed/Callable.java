package unnamed;

import kotlin.jvm.functions.Function0;

// Stands in for the camera library's no-argument factory function type (a Kotlin () -> T).
public interface Callable extends Function0 {
}
