package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for a Compose semantics property key: values set twice in one merge go through merger. */
public final class Scheduler {
    public final Function2 merger;

    public Scheduler(Function2 merger) {
        this.merger = merger;
    }
}
