/*
 * Immutable snapshot of a back gesture that copies touch position, progress, swipe edge and frame
 * time from a BackEventSource at construction and prints them in toString.
 */
package unnamed;

public final class BackEventCompat {
    public final long frameTimeMillis;
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;

    public BackEventCompat(BackEventSource backEventSource) {
        // getClass() makes a null source fail with NullPointerException before any field is read.
        backEventSource.getClass();
        float touchX = backEventSource.touchX;
        float touchY = backEventSource.touchY;
        float progress = backEventSource.progress;
        int swipeEdge = backEventSource.swipeEdge;
        long frameTimeMillis = backEventSource.frameTimeMillis;
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public final String toString() {
        return "BackEventCompat(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress
                + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ")";
    }
}
