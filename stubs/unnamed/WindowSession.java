package unnamed;

import java.util.ArrayList;

/** Stands in for CameraX's CameraInternal: a camera as the use cases attached to it see it. */
public interface WindowSession {
    ListenableFuture getFuture();

    Owner getOwner();

    void setActiveMode(boolean active);

    void onListenerActive(Listener useCase);

    boolean isActive();

    boolean isReady();

    void attach(ArrayList useCases);

    void detach(ArrayList useCases);

    boolean isAvailable();

    void setPrimary(boolean primary);

    Owner getOwnerInternal();

    void onListenerInactive(Listener useCase);

    Holder getHolder();

    void onListenerUpdated(Listener useCase);

    Frame getFrame();

    void onListenerReset(Listener useCase);

    void setFrame(Frame frame);
}
