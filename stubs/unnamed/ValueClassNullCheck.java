package unnamed;

/** Stands in for the outlined null check of CameraX's generated value classes: throws with the message. */
public final class ValueClassNullCheck {
    public static void a(String message) {
        throw new NullPointerException(message);
    }
}
