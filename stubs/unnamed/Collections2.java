package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stands in for Kotlin's collection builders as DefaultValueFactory calls them: emptyList (EMPTY) and buildList's builder. */
public final class Collections2 {
    public static final List EMPTY = CollectionsKt.emptyList();

    private Collections2() {
    }

    public static ListBuilder newListBuilder() {
        return new ListBuilder();
    }

    /** The list the builder's add calls made. */
    public static List build(ListBuilder builder) {
        return builder.items;
    }
}
