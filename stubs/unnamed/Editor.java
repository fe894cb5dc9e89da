package unnamed;

import android.util.Size;

/** Stands in for a CameraX capture/analysis use case as its session error listener rebuilds it: G builds its session for a size. */
public class Editor extends Target {
    public SessionBuilder G(Size size) {
        return new SessionBuilder(size);
    }
}
