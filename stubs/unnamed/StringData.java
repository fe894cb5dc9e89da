package unnamed;

// Stand-in for the string annotation of an AnnotatedString.
public final class StringData {
    public final String value;

    public StringData(String value) {
        this.value = value;
    }
}
