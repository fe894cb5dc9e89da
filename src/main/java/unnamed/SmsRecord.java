package unnamed;

/** An SMS read from a backup, as it goes back into the provider; times in milliseconds. */
public final class SmsRecord {
    public final String address;
    public final String body;
    public final long date;
    public final long dateSent;
    public final int type;
    public final boolean read;

    public SmsRecord(int type, long date, long dateSent, String address, String body, boolean read) {
        this.address = address;
        this.body = body;
        this.date = date;
        this.dateSent = dateSent;
        this.type = type;
        this.read = read;
    }
}
