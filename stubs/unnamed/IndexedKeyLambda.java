package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

// Stand-in for the key lambda LazyListScope.items(list, key) makes: index -> key(list[index]) (kinds 7-9
// differ only in the list they serve).
public final class IndexedKeyLambda implements Function1 {
    public final Function1 key;
    public final List items;
    public final byte kind;

    public IndexedKeyLambda(Function1 key, List items, byte kind) {
        this.key = key;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        return key.invoke(items.get((Integer) index));
    }
}
