package unnamed;

/** One contact row: id, lookup key, display name, starred flag and thumbnail uri (may be null). */
public final class ContactEntry {
    public final long id;
    public final String lookupKey;
    public final String displayName;
    public final boolean starred;
    public final String photoUri;

    public ContactEntry(long id, String lookupKey, String displayName, boolean starred, String photoUri) {
        this.id = id;
        this.lookupKey = lookupKey;
        this.displayName = displayName;
        this.starred = starred;
        this.photoUri = photoUri;
    }
}
