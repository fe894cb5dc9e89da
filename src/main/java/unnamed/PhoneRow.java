package unnamed;

/** One phone number row of a contact, as read from the phone data table. */
public final class PhoneRow {
    public final long contactId;
    public final String number;

    public PhoneRow(long contactId, String number) {
        this.contactId = contactId;
        this.number = number;
    }
}
