// Stands in for Kotlin stdlib collection helpers: buildList's builder (createListBuilder/build)
// and listOf(element); the single-key marker of a one-entry map.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class CollectionsUtil {
    public static final Object SINGLE_KEY = new Object();

    public static LongList newListBuilder() {
        return new LongList();
    }

    /** Hands back the built rows; the builder is not used after this. */
    public static LongList build(LongList builder) {
        builder.trimToSize();
        return builder;
    }

    public static List I(Object element) {
        return Collections.singletonList(element);
    }

    private CollectionsUtil() {
    }
}
