package unnamed;

/** Stands in for Compose's Updater under the name ContentLambda2 uses; it hands on to the runtime's Updater. */
public final class NodeUpdates {
    private NodeUpdates() {
    }

    public static void set(kotlin.jvm.functions.Function2 setter, Composer composer, Object value) {
        Updater.set(setter, composer, value);
    }

    public static void markKeyHash(Composer composer) {
        Updater.applyKeyHash(composer);
    }
}
