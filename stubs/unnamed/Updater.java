package unnamed;

/**
 * Stands in for Compose's Updater: sets a property of the node of the open node group through its
 * setter (a kotlin Function2 of node and value), only when the node is new or the value changed.
 */
public final class Updater {
    private Updater() {
    }

    public static void set(kotlin.jvm.functions.Function2 setter, Composer composer, Object value) {
        if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** What is left of the inlined key-hash check: the hash was already set through set(). */
    public static void update(Composer composer) {
    }

    /** As update: the key hash was already set through set(). */
    public static void applyKeyHash(Composer composer) {
    }
}
