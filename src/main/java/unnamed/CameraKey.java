/*
 * Value key that pairs a lifecycle-owner hash with a camera identifier, and compares, hashes and
 * prints both fields.
 */
package unnamed;

public final class CameraKey {
    public final int lifecycleOwnerHash;
    public final CameraIdentifier cameraIdentifier;

    public CameraKey(int lifecycleOwnerHash, CameraIdentifier identifier) {
        this.lifecycleOwnerHash = lifecycleOwnerHash;
        this.cameraIdentifier = identifier;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Two keys are equal only when the hashes match and the identifiers are equal, and an
        // object of any other type is never equal.
        if (object instanceof CameraKey) {
            CameraKey other = (CameraKey)object;
            if (this.lifecycleOwnerHash != other.lifecycleOwnerHash) return false;
            if (this.cameraIdentifier.equals(other.cameraIdentifier)) return true;
        }
        return false;
    }

    public final int hashCode() {
        int n = this.lifecycleOwnerHash;
        // Multiplies the owner hash mixed with 1000003, then XORs in the identifier's hash, so
        // equal keys always hash alike.
        return (1000003 * (n ^ 1000003)) ^ this.cameraIdentifier.hashCode();
    }

    public final String toString() {
        return "Key{lifecycleOwnerHash=" + this.lifecycleOwnerHash + ", cameraIdentifier=" + this.cameraIdentifier + "}";
    }
}
