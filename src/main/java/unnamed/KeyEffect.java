package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Disposable-effect bodies of merged kinds; kind 17 registers a key's saved-state entry with its
 * SavedStateMapHolder, and on leaving takes it out and keeps what it saves in the holder's map.
 */
public final class KeyEffect implements Function1 {
    public final SavedStateMapHolder holder;
    public final Object key;
    public final SavedStateEntry entry;
    public final byte kind;

    public KeyEffect(SavedStateMapHolder holder, Object key, SavedStateEntry entry, byte kind) {
        this.holder = holder;
        this.key = key;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        switch (kind) {
            case 17: {
                holder.map.remove(key);
                holder.registry.set(key, entry);
                Disposable onDispose = () -> {
                    if (holder.registry.remove(key) == entry) {
                        Map saved = entry.performSave();
                        if (saved.isEmpty()) {
                            holder.map.remove(key);
                        } else {
                            holder.map.put(key, saved);
                        }
                    }
                };
                return onDispose;
            }
            default:
                throw new UnsupportedOperationException("KeyEffect kind " + kind);
        }
    }
}
