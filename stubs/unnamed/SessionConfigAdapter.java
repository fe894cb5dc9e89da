package unnamed;

import java.util.Collection;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Stands in for CameraX's SessionConfigAdapter over a set of use cases (SessionUseCase): e validates their
 * session configs together, f is the merged config, a reports a surface that can no longer be used.
 */
public final class SessionConfigAdapter {
    public final Collection b;
    public final boolean c;
    public final Set d = java.util.Collections.synchronizedSet(new java.util.LinkedHashSet());
    public final Lazy e;
    public final Lazy f;

    public SessionConfigAdapter(Collection useCases, boolean isPrimary) {
        this.b = useCases;
        this.c = isPrimary;
        this.e = LazyKt.lazy(() -> {
            SessionConfigValidator builder = new SessionConfigValidator();
            for (Object useCase : useCases) {
                builder.a(((SessionUseCase) useCase).o);
            }
            return builder;
        });
        this.f = LazyKt.lazy(() -> ((SessionConfigValidator) e.getValue()).b());
    }

    public final void a(Object surface) {
        d.add(surface);
    }
}
