package unnamed;

/** Stands in for the position arithmetic of Compose's Arrangement (start, end, center, spaced). */
final class Arrangements {
    private Arrangements() {
    }

    /**
     * Takes no layout direction, so positions never mirror for right-to-left as Compose's
     * horizontal arrangements do.
     */
    static void arrange(int kind, int spacingPx, int totalSize, int[] sizes, int[] out) {
        int n = sizes.length;
        int used = 0;
        for (int size : sizes) {
            used += size;
        }
        float gap = 0;
        float pos = 0;
        int free = Math.max(0, totalSize - used);
        switch (kind) {
            case 1: pos = totalSize - used; break;
            case 2: pos = (totalSize - used) / 2f; break;
            case 3: gap = n > 1 ? free / (float) (n - 1) : 0; break;
            case 4: gap = free / (float) (n + 1); pos = gap; break;
            case 5: gap = n > 0 ? free / (float) n : 0; pos = gap / 2; break;
            case 6: gap = spacingPx; break;
            default: break;
        }
        for (int i = 0; i < n; i++) {
            out[i] = Math.round(pos);
            pos += sizes[i] + gap;
        }
    }
}
