/*
 * Holds one contact of the contact list in fields set once by the constructor. ConfirmLambda pairs
 * displayName with each entry of numbers to build one suggestion row per number.
 */
package unnamed;

import java.util.List;

/** A contact of the contact list, its phone numbers deduplicated (ContinuationTask kind 1). */
public final class ContactItem {
    public final long id;
    public final String displayName;
    public final List<PhoneNumber> numbers;
    public final boolean starred;
    public final String photoUri;
    public final String lookupKey;

    public ContactItem(long id, String displayName, List<PhoneNumber> numbers, boolean starred, String photoUri, String lookupKey) {
        this.id = id;
        this.displayName = displayName;
        this.numbers = numbers;
        this.starred = starred;
        this.photoUri = photoUri;
        this.lookupKey = lookupKey;
    }
}
