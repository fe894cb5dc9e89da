/*
 * Keeps elements in content with size counting them; size starts at 0 whatever content already
 * holds, unlike Compose's MutableVector, whose constructor also takes the size.
 */
package unnamed;

import java.util.Arrays;

/**
 * Stands in for Compose's MutableVector: a growable array whose backing array (content) and
 * count (size) the code reads directly.
 */
public final class NodeVector {
    public Object[] content;
    public int size;

    public NodeVector(Object[] content) {
        this.content = content;
    }

    public void add(Object element) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(16, size * 2));
        }
        content[size++] = element;
    }

    public Object get(int index) {
        return content[index];
    }

    public Object removeAt(int index) {
        Object old = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return old;
    }

    public boolean remove(Object element) {
        for (int i = 0; i < size; i++) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(content[i], element)) {
                removeAt(i);
                return true;
            }
        }
        return false;
    }
}
