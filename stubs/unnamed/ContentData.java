package unnamed;

// Stands in for the data argument of a foundation slot composable (ContentLambda kinds 0 and 1);
// the files read no member of it, they only compare it between compositions.
public interface ContentData {
}
