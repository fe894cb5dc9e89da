/*
 * An open-addressing hash table with int keys and Object values. Each slot has one control byte,
 * and the bytes are packed eight to a long in control. Lookups hash the key, use the low 7 bits as
 * a tag and the remaining bits as the start slot, then compare the tag against a whole group of
 * eight control bytes at once. They probe further groups until the key or an empty byte is found.
 * equals, hashCode and toString all walk the control words group by group, treating a byte below
 * 128 as an occupied slot.
 */
package unnamed;

public abstract class ObjectIntMap {
    /**
     * Has one more long than the groups scanned by the iteration methods, because probing reads
     * control[wordIndex + 1] even for the last group.
     */
    public long[] control;
    public int[] keys;
    public int mask;
    public int size;
    public Object[] values;

    public final boolean containsKey(int key) {
        // Integer.hashCode(key) is the key itself, so the key is multiplied and then mixed with
        // its own upper-shifted copy. The low 7 bits become the tag, and hash >>> 7 masked by mask
        // becomes the first slot to probe.
        int hashCode = Integer.hashCode(key) * -862048943;
        int hash = hashCode ^ (hashCode << 16);
        int hashLow = hash & 127;
        int mask = this.mask;
        int probeOffset = (hash >>> 7) & mask;
        int probeIndex = 0;
        while (true) {
            long[] control = this.control;
            int wordIndex = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            // Reads the eight control bytes starting at probeOffset, which may straddle two words.
            // For example, offset 13 gives word 1 shifted by 40 plus the low five bytes of word 2.
            // When shift is 0, the final mask zeroes the second word, because shifting it by -0
            // would otherwise OR in all of it.
            long group = (control[wordIndex] >>> shift) | ((control[wordIndex + 1] << (-shift)) & ((-((long) shift)) >> 63));
            long pattern = ((long) hashLow) * 72340172838076673L;
            // matches has a set bit in each byte of the group that may hold the tag;
            // numberOfTrailingZeros >> 3 turns the lowest such bit into a byte offset from
            // probeOffset.
            long matches = ((~(group ^ pattern)) & ((group ^ pattern) - 72340172838076673L)) & -9187201950435737472L;
            while (true) {
                int index;
                if (matches != 0) {
                    index = ((Long.numberOfTrailingZeros(matches) >> 3) + probeOffset) & mask;
                    if (this.keys[index] != key) {
                        // A tag match with a different key clears that candidate's bit and tries
                        // the next one in the same group.
                        matches &= matches - 1;
                        continue;
                    }
                } else {
                    // no empty slot in this group: probe the next one
                    if ((group & ((~group) << 6) & -9187201950435737472L) == 0) {
                        // The stride grows by 8 on each group, so the offsets go start, start+8,
                        // start+24, start+48 and so on, each masked. With mask 63 and start 3 this
                        // gives 3, 11, 27, 51.
                        probeIndex += 8;
                        probeOffset = (probeOffset + probeIndex) & mask;
                        break;
                    }
                    // An empty byte in the group ends the probe, which means the key is absent.
                    index = -1;
                }
                return index >= 0;
            }
        }
    }

    /**
     * Uses the same probe as containsKey. A null result cannot tell an absent key from a key
     * stored with a null value.
     */
    public final Object get(int key) {
        int hashCode = Integer.hashCode(key) * -862048943;
        int hash = hashCode ^ (hashCode << 16);
        int hashLow = hash & 127;
        int mask = this.mask;
        int probeOffset = (hash >>> 7) & mask;
        int probeIndex = 0;
        while (true) {
            long[] control = this.control;
            int wordIndex = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            long group = (control[wordIndex] >>> shift) | ((control[wordIndex + 1] << (-shift)) & ((-((long) shift)) >> 63));
            long pattern = ((long) hashLow) * 72340172838076673L;
            long matches = ((~(group ^ pattern)) & ((group ^ pattern) - 72340172838076673L)) & -9187201950435737472L;
            while (true) {
                int index;
                if (matches != 0) {
                    index = ((Long.numberOfTrailingZeros(matches) >> 3) + probeOffset) & mask;
                    if (this.keys[index] != key) {
                        matches &= matches - 1;
                        continue;
                    }
                } else {
                    // no empty slot in this group: probe the next one
                    if ((group & ((~group) << 6) & -9187201950435737472L) == 0) {
                        probeIndex += 8;
                        probeOffset = (probeOffset + probeIndex) & mask;
                        break;
                    }
                    index = -1;
                }
                if (index >= 0) {
                    return this.values[index];
                }
                return null;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ObjectIntMap)) {
            return false;
        }
        ObjectIntMap other = (ObjectIntMap) obj;
        // Different sizes can never be equal, and this check makes the one-directional scan below
        // enough.
        if (other.size != this.size) {
            return false;
        }
        int[] keys = this.keys;
        Object[] values = this.values;
        long[] control = this.control;
        // The last word of control is excluded from the scan. With three words, last is 1: group 0
        // scans 8 slots and group 1 scans 7, 15 slots in all.
        int last = control.length - 2;
        if (last >= 0) {
            int groupIndex = 0;
            while (true) {
                long group = control[groupIndex];
                // A group is skipped whole when every one of its bytes has the high bit set and
                // the low bit clear, since none of them can be occupied.
                if (((-9187201950435737472L & ((~group) << 7)) & group) != -9187201950435737472L) {
                    // This yields 8 for every group before last and 7 for the group at last, and
                    // the break after the inner loop ends the scan there.
                    int count = 8 - (((groupIndex - last) ^ -1) >>> 31);
                    for (int slot = 0; slot < count; slot++) {
                        if ((255 & group) < 128) {
                            int index = (groupIndex << 3) + slot;
                            int key = keys[index];
                            Object value = values[index];
                            // For a null value, the other map must also return null and actually
                            // contain the key, because get alone returns null for absent keys.
                            if (value != null ? !value.equals(other.get(key)) : !(other.get(key) == null && other.containsKey(key))) {
                                return false;
                            }
                        }
                        group >>= 8;
                    }
                    if (count != 8) {
                        break;
                    }
                }
                if (groupIndex == last) {
                    break;
                }
                groupIndex++;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int valueHash;
        int[] keys = this.keys;
        Object[] values = this.values;
        long[] control = this.control;
        int last = control.length - 2;
        int hash = 0;
        if (last >= 0) {
            int groupIndex = 0;
            while (true) {
                long group = control[groupIndex];
                if (((-9187201950435737472L & ((~group) << 7)) & group) != -9187201950435737472L) {
                    int count = 8 - (((groupIndex - last) ^ -1) >>> 31);
                    for (int slot = 0; slot < count; slot++) {
                        if ((255 & group) < 128) {
                            int index = (groupIndex << 3) + slot;
                            int key = keys[index];
                            Object value = values[index];
                            if (value != null) {
                                valueHash = value.hashCode();
                            } else {
                                valueHash = 0;
                            }
                            // Entries are combined by addition of valueHash XOR key, so the result
                            // does not depend on slot order. An empty control array gives 0.
                            hash += valueHash ^ Integer.hashCode(key);
                        }
                        group >>= 8;
                    }
                    if (count != 8) {
                        return hash;
                    }
                }
                if (groupIndex != last) {
                    groupIndex++;
                } else {
                    return hash;
                }
            }
        }
        return 0;
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        int[] keys = this.keys;
        Object[] values = this.values;
        long[] control = this.control;
        int last = control.length - 2;
        if (last >= 0) {
            int groupIndex = 0;
            int written = 0;
            while (true) {
                long group = control[groupIndex];
                if (((-9187201950435737472L & ((~group) << 7)) & group) != -9187201950435737472L) {
                    int count = 8 - (((groupIndex - last) ^ -1) >>> 31);
                    for (int slot = 0; slot < count; slot++) {
                        if ((255 & group) < 128) {
                            int index = (groupIndex << 3) + slot;
                            int key = keys[index];
                            Object value = values[index];
                            sb.append(key);
                            sb.append("=");
                            // A map stored as its own value prints "(this)" instead of recursing
                            // into its own toString.
                            if (value == this) {
                                value = "(this)";
                            }
                            sb.append(value);
                            written++;
                            // The separator is added until written reaches size, so no trailing ",
                            // " remains; two entries print as {1=a, 2=b}.
                            if (written < this.size) {
                                sb.append(", ");
                            }
                        }
                        group >>= 8;
                    }
                    if (count != 8) {
                        break;
                    }
                }
                if (groupIndex == last) {
                    break;
                }
                groupIndex++;
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
