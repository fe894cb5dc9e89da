package unnamed;

/** Stands in for the extra argument of the push-reset task (okhttp's error code); not kept. */
public final class RegistryContext {
}
