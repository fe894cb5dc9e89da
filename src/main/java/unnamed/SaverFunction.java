/*
 * Saves the child states of a SavedStateMapHolder into its map. It walks every slot of the
 * holder's registry and keeps only the full ones; any kind other than 11 throws.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function2;

/** Save lambdas of merged kinds; kind 11 saves every key of a SavedStateMapHolder (its map, null when empty). */
public final class SaverFunction implements Function2 {
    public final byte kind;

    public SaverFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object value) {
        switch (kind) {
            case 11: {
                SavedStateMapHolder holder = (SavedStateMapHolder) value;
                Map map = holder.map;
                Registry registry = holder.registry;
                for (int i = 0; i < registry.keys.length; i++) {
                    // A control byte below 128 marks a full slot.
                    if ((registry.metadata[i >> 3] >> ((i & 7) << 3) & 0xFFL) < 128L) {
                        Map saved = ((SaverState) registry.values[i]).performSave();
                        // An empty child save drops the key, so a child that is now empty leaves
                        // no stale entry in the map.
                        if (saved.isEmpty()) {
                            map.remove(registry.keys[i]);
                        } else {
                            map.put(registry.keys[i], saved);
                        }
                    }
                }
                // Gives null instead of an empty map.
                return map.isEmpty() ? null : map;
            }
            default:
                throw new UnsupportedOperationException("SaverFunction kind " + kind);
        }
    }
}
