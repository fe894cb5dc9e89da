package unnamed;

/**
 * A row of the conversation list: the newest message of one thread. id is the address, the key of
 * the pinned, archived and spam lists; name is the contact's name, once resolved.
 */
public final class Contact {
    public final String id;
    public final long threadId;
    public final String snippet;
    public final long date;
    public final boolean outgoing;
    public String name;

    public Contact(String id, long threadId, String snippet, long date, boolean outgoing) {
        this.id = id;
        this.threadId = threadId;
        this.snippet = snippet;
        this.date = date;
        this.outgoing = outgoing;
    }

    /** The name to show: the contact's, else the address. */
    public String title() {
        return name != null ? name : id;
    }
}
