package unnamed;

// Stands in for Compose's PasswordVisualTransformation: a field shown with it is never copied.
public final class PasswordTransformation {
}
