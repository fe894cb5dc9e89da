package unnamed;

import android.view.OrientationEventListener;

import java.util.HashMap;

/**
 * Stands in for CameraX's RotationProvider: under lock a, its orientation listener (b), the
 * rotation listeners by key (c) and the last rotation (d, -1 while unknown).
 */
public final class RotationProvider {
    public final Object a = new Object();
    public OrientationEventListener b;
    public final HashMap<Object, RotationListener> c = new HashMap<>();
    public int d = -1;
}
