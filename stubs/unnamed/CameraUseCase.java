package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;

/** Stands in for camera-pipe-integration's UseCaseCamera: its graph context, session state, surface manager, and whether it is closed. */
public final class CameraUseCase {
    public final AtomicBoolean closeFlag = new AtomicBoolean();
    public final CameraController controller;
    public final Lazy useCaseState;
    public final Lazy surfaceManager;

    public CameraUseCase(CameraController controller, Lazy useCaseState, Lazy surfaceManager) {
        this.controller = controller;
        this.useCaseState = useCaseState;
        this.surfaceManager = surfaceManager;
    }
}
