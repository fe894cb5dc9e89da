package unnamed;

/** Stands in for libphonenumber's metadata file-name provider, kept by the metadata source (no members are called). */
public final class ServiceContext {
}
