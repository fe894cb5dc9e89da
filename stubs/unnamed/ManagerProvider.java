package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraManager;

/** Stands in for camera-pipe's provider of the system CameraManager. */
public final class ManagerProvider {
    public final Context context;

    public ManagerProvider(Context context) {
        this.context = context;
    }

    public Object get() {
        return context.getSystemService(CameraManager.class);
    }
}
