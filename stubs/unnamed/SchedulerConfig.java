package unnamed;

/** Stands in for kotlinx.coroutines' scheduler settings: the IO pool's thread limit. */
public final class SchedulerConfig {
    public static final int MAX_PARALLELISM = Math.max(64, Runtime.getRuntime().availableProcessors());

    private SchedulerConfig() {
    }
}
