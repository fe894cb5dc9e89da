package unnamed;

// Stands in for the string-template helper the compiler emitted for "a" + b + "c": j joins its parts.
public final class JsonTemplate {
    private JsonTemplate() {
    }

    public static String j(String first, String second, String third) {
        return first + second + third;
    }
}
