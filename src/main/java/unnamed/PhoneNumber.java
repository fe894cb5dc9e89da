package unnamed;

/** One phone number of a contact in the contact list. */
public final class PhoneNumber {
    public final String number;

    public PhoneNumber(String number) {
        this.number = number;
    }
}
