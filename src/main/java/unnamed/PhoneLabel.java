package unnamed;

/**
 * The type label of a contact's phone number (mobile, home, work...): key identifies it, text is
 * what the top bar shows. NONE is a number without a label.
 */
public final class PhoneLabel {
    public static final PhoneLabel NONE = new PhoneLabel("", "");
    public final String key;
    public final String text;

    public PhoneLabel(String key, String text) {
        this.key = key;
        this.text = text;
    }
}
