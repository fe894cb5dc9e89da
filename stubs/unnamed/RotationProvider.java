package unnamed;

import android.view.OrientationEventListener;

import java.util.HashMap;

/**
 * Stands in for CameraX's RotationProvider: under its lock, its orientation listener, the
 * rotation listeners by key and the last rotation (-1 while unknown).
 */
public final class RotationProvider {
    public final Object lock = new Object();
    public OrientationEventListener orientationListener;
    public final HashMap<Object, RotationListener> listeners = new HashMap<>();
    public int rotation = -1;
}
