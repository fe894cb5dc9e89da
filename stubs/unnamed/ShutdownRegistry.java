package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/** Stands in for camera-pipe's shutdown registry: a keeps a release action by kind. */
public final class ShutdownRegistry {
    public final List<Pair<ShutdownKind, Function0>> actions = new ArrayList<>();

    public synchronized void a(ShutdownKind kind, Function0 action) {
        actions.add(new Pair<>(kind, action));
    }
}
