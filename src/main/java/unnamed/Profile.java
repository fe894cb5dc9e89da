/*
 * Value type pairing an identifier with a display name, with one shared PRINCIPAL instance.
 * equals, hashCode and toString all use both fields.
 */
package unnamed;

public final class Profile {
    public final String displayName;
    public final String identifier;

    /**
     * The constructor takes the identifier first, so PRINCIPAL has id "principal" and name
     * "Principal".
     */
    public static final Profile PRINCIPAL = new Profile("principal", "Principal");

    public Profile(String identifier, String displayName) {
        this.identifier = identifier;
        this.displayName = displayName;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Profile) {
                Profile profile = (Profile) obj;
                if (this.identifier.equals(profile.identifier) && this.displayName.equals(profile.displayName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computed as identifier hash times 31 plus displayName hash; both fields must be non-null
        // or equals and hashCode throw.
        return this.displayName.hashCode() + (this.identifier.hashCode() * 31);
    }

    public final String toString() {
        return HashMath.concat("Profile(id=", this.identifier, ", name=", this.displayName, ")");
    }
}
