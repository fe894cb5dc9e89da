package unnamed;

/** Stands in for what Compose's source-information tracker attaches to a scope. */
public interface Attachment {
}
