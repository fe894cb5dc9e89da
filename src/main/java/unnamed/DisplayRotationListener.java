/*
 * Turns orientation-sensor degrees into one of four rotation values stored on a shared
 * RotationProvider, and notifies the provider's listeners only when that value changes. The first
 * reading maps by plain quadrants. Later readings leave 10-degree gaps around each boundary where
 * the previous rotation is kept, so small wobbles do not flip it.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.view.OrientationEventListener;

import java.util.Iterator;

public final class DisplayRotationListener extends OrientationEventListener {
    public final RotationProvider state;

    public DisplayRotationListener(Context context, RotationProvider q) {
        super(context);
        this.state = q;
    }

    @Override
    public final void onOrientationChanged(int i) {
        // OrientationEventListener reports -1 when it cannot determine an orientation, and such
        // readings are ignored.
        if (i != -1) {
            RotationProvider current = this.state;
            int rotation = current.rotation;
            // Without a previous rotation use exact quadrants, otherwise keep a dead zone around the edges.
            int newRotation = rotation == -1 ?
                    (i >= 0 && i < 45) || (315 <= i && i < 360) ? 0 :
                            (45 <= i && i < 135) ? 3 :
                                    (135 <= i && i < 225) ? 2 :
                                            (225 <= i && i < 315) ? 1 :
                                                    0 :
                    (i >= 0 && i < 40) || (320 <= i && i < 360) ? 0 :
                            (50 <= i && i < 130) ? 3 :
                                    (140 <= i && i < 220) ? 2 :
                                            (230 <= i && i < 310) ? 1 :
                                                    current.rotation;
            RotationProvider target = this.state;
            // With rotation 0, a reading of 42 falls in the 40 to 50 gap, keeps 0 and notifies
            // nobody. A reading of 60 gives 3 and notifies every listener.
            if (target.rotation != newRotation) {
                target.rotation = newRotation;
                Iterable listeners;
                // The listener values are copied under the lock, so the callbacks run outside it
                // on a snapshot.
                synchronized (target.lock) {
                    listeners = CollectionsKt.toList(target.listeners.values());
                }
                Iterator it = listeners.iterator();
                while (it.hasNext()) {
                    ((RotationListener) it.next()).a(newRotation);
                }
            }
        }
    }
}
