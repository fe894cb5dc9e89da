package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Stands in for camera-pipe's thread naming: a prefix followed by a running number. */
public final class ThreadNamer {
    public final String prefix;
    public final AtomicInteger count = new AtomicInteger();

    public ThreadNamer(String prefix) {
        this.prefix = prefix;
    }

    public String next() {
        return prefix + "-" + count.incrementAndGet();
    }
}
