/*
 * Invalidates the cached display and preview size in a DisplayInfoManager whenever any display is
 * added, changed or removed. The display id is ignored, so the next reader must rebuild both
 * values.
 */
package unnamed;

import android.hardware.display.DisplayManager;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {

    public final DisplayInfoManager owner;

    public DisplayChangeListener(DisplayInfoManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onDisplayAdded(int displayId) {
        DisplayInfoManager infoManager = owner;
        // Both fields are cleared in one synchronized block, so code that also locks on lock never
        // sees just one of them reset.
        synchronized(infoManager.lock) {
            infoManager.display = null;
            infoManager.previewSize = null;
        }
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        DisplayInfoManager infoManager = owner;
        synchronized(infoManager.lock) {
            infoManager.display = null;
            infoManager.previewSize = null;
        }
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
        DisplayInfoManager infoManager = owner;
        synchronized(infoManager.lock) {
            infoManager.display = null;
            infoManager.previewSize = null;
        }
    }
}
