package unnamed;

/** Stands in for Compose's ModifierLocal, the key a modifier local is provided and read by; no member is called. */
public final class ModifierKey {
}
