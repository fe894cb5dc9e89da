package unnamed;

import java.io.File;

/** Stands in for the camera device of this host: frames come from an image file (see GUIDE, Camera). */
public final class FrameProvider {
    public final File imageFile;

    public FrameProvider(File imageFile) {
        this.imageFile = imageFile;
    }
}
