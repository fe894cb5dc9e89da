package unnamed;

/** Stands in for Compose's ProvidedValue: a local and the value a provider gives it. */
public final class ProvidedValue {
    final LocalKey key;
    final Object value;

    ProvidedValue(LocalKey key, Object value) {
        this.key = key;
        this.value = value;
    }
}
