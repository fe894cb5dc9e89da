package unnamed;

import android.telephony.PhoneNumberUtils;

import java.util.List;
import java.util.Map;

/**
 * The saved contacts the conversation screen reads: contacts by address, their phone labels, the
 * quick reply templates and the encryption setting, with the formatter for unknown numbers.
 */
public final class ContactDirectory {
    public final PhoneFormatter formatter;
    public final Settings settings;
    public final List templates;
    public final Map<String, Contact> contacts;
    public final Map<String, PhoneLabel> labels;

    public ContactDirectory(PhoneFormatter formatter, boolean encryptionEnabled, List templates,
            Map<String, Contact> contacts, Map<String, PhoneLabel> labels) {
        this.formatter = formatter;
        this.settings = new Settings(encryptionEnabled);
        this.templates = templates;
        this.contacts = contacts;
        this.labels = labels;
    }

    /** The saved contact of address (numbers compared loosely), or null. */
    public Contact findContact(String address) {
        Contact contact = this.contacts.get(address);
        if (contact != null) {
            return contact;
        }
        for (Map.Entry<String, Contact> entry : this.contacts.entrySet()) {
            if (PhoneNumberUtils.compare(entry.getKey(), address)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /** The avatar palette of a contact, fixed by its address. */
    public int colorIndex(Contact contact) {
        return Math.floorMod(contact.id.hashCode(), AvatarPalettes.COUNT);
    }

    /** The contact's name, else the formatted number. */
    public String displayName(String address) {
        Contact contact = findContact(address);
        return contact != null && contact.name != null ? contact.name : this.formatter.format(address);
    }

    public PhoneLabel phoneLabel(Contact contact) {
        PhoneLabel label = this.labels.get(contact.id);
        return label != null ? label : PhoneLabel.NONE;
    }

    /** The quick reply templates offered in the conversation with address. */
    public List templatesFor(String address) {
        return this.templates;
    }

    public static final class Settings {
        public final boolean encryptionEnabled;

        public Settings(boolean encryptionEnabled) {
            this.encryptionEnabled = encryptionEnabled;
        }
    }
}
