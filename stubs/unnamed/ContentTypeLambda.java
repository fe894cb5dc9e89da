package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

// Stand-in for the contentType lambda LazyListScope.items(list) makes: index -> contentType(list[index]).
// The conversation list leaves contentType at its default, which gives null for every item (kinds 1-3).
public final class ContentTypeLambda implements Function1 {
    public final List items;
    public final byte kind;

    public ContentTypeLambda(List items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        items.get((Integer) index);
        return null;
    }
}
