package unnamed;

import java.util.List;

/**
 * Stands in for Compose's LazyLayoutItemProvider as findIndexByKey reads it: the items' keys in
 * order; keyIndexMap gives a key's index (-1 when absent).
 */
public class ListHolder {
    public final List keyIndexMap;

    public ListHolder(List keys) {
        this.keyIndexMap = keys;
    }

    public int getItemCount() {
        return keyIndexMap.size();
    }

    public Object getKey(int index) {
        return keyIndexMap.get(index);
    }
}
