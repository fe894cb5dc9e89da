package unnamed;

/**
 * The conversation a screen shows: its SMS thread id and the address it is with, and the text its
 * draft starts with (from another app's SENDTO or a new message).
 */
public final class Conversation {
    public final long id;
    public final String address;
    public final String draft;

    public Conversation(long id, String address) {
        this(id, address, "");
    }

    public Conversation(long id, String address, String draft) {
        this.id = id;
        this.address = address;
        this.draft = draft;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Conversation && ((Conversation) other).id == this.id
                && ((Conversation) other).address.equals(this.address);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.id) * 31 + this.address.hashCode();
    }

    @Override
    public String toString() {
        return "Conversation(id=" + this.id + ", address=" + this.address + ")";
    }
}
