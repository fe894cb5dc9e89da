/*
 * Immutable state value holding one CameraFailure. Equality compares that failure with Kotlin's
 * null-safe areEqual, while the hash reads only the failure's integer code, and toString prints it
 * as Error(lastCameraError=...).
 */
package unnamed;

public final class CameraError implements CameraState {
    public final CameraFailure lastCameraError;

    public CameraError(CameraFailure failure) {
        this.lastCameraError = failure;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraError)) {
            return false;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.lastCameraError, ((CameraError) obj).lastCameraError)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        CameraFailure failure = this.lastCameraError;
        // A null failure hashes to 0; otherwise the hash is just Integer.hashCode of the code, so
        // failures that share a code share a hash.
        return failure == null ? 0 : Integer.hashCode(failure.code);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Error(lastCameraError=");
        sb.append(this.lastCameraError);
        sb.append(")");
        return sb.toString();
    }
}
