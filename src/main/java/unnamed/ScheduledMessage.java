package unnamed;

/**
 * A message waiting to be sent at a wall-clock time in milliseconds; stored as JSON in the
 * "seca_scheduled" preferences (see TaggedHolder's scheduled store).
 */
public final class ScheduledMessage {
    public final long id;
    public final long at;
    public final String address;
    public final String body;

    public ScheduledMessage(long id, long at, String address, String body) {
        this.id = id;
        this.at = at;
        this.address = address;
        this.body = body;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ScheduledMessage)) return false;
        ScheduledMessage other = (ScheduledMessage) obj;
        return id == other.id && at == other.at && address.equals(other.address) && body.equals(other.body);
    }

    @Override
    public int hashCode() {
        return ((Long.hashCode(id) * 31 + Long.hashCode(at)) * 31 + address.hashCode()) * 31 + body.hashCode();
    }

    @Override
    public String toString() {
        return "ScheduledMessage(id=" + id + ", at=" + at + ", address=" + address + ", body=" + body + ")";
    }
}
