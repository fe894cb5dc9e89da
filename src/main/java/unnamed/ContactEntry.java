package unnamed;

/** One contact row: id, lookup key, display name, starred flag and thumbnail uri (may be null). */
public final class ContactEntry {
    public final long id;
    public final String lookup;
    public final String displayName;
    public final boolean starred;
    public final String photoThumbUri;

    public ContactEntry(long id, String lookup, String displayName, boolean starred, String photoThumbUri) {
        this.id = id;
        this.lookup = lookup;
        this.displayName = displayName;
        this.starred = starred;
        this.photoThumbUri = photoThumbUri;
    }
}
