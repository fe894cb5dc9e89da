package unnamed;

import java.util.Collection;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Stands in for CameraX's SessionConfigAdapter over a set of use cases (b93): e validates their
 * session configs together, f is the merged config, a reports a surface that can no longer be used.
 */
public final class cq2 {
    public final Collection b;
    public final boolean c;
    public final Set d = java.util.Collections.synchronizedSet(new java.util.LinkedHashSet());
    public final Lazy e;
    public final Lazy f;

    public cq2(Collection useCases, boolean isPrimary) {
        this.b = useCases;
        this.c = isPrimary;
        this.e = LazyKt.lazy(() -> {
            zp2 builder = new zp2();
            for (Object useCase : useCases) {
                builder.a(((b93) useCase).o);
            }
            return builder;
        });
        this.f = LazyKt.lazy(() -> ((zp2) e.getValue()).b());
    }

    public final void a(Object surface) {
        d.add(surface);
    }
}
