package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stands in for Compose's TextInputSession: a text field's input session. service keeps the session
 * that is current (a newer one replaces it); platformService is the platform side that is told
 * where the focused field's cursor is.
 */
public final class TextInputSession {
    public final Service service;
    public final PlatformService platformService;

    public TextInputSession(Service service, PlatformService platformService) {
        this.service = service;
        this.platformService = platformService;
        service.currentSession.set(this);
    }

    /** Stands in for TextInputService: holds the current session. */
    public static final class Service {
        public final AtomicReference<TextInputSession> currentSession = new AtomicReference<>();
    }

    /** Stands in for PlatformTextInputService, as far as a session reports to it. */
    public interface PlatformService {
        void notifyFocusedRect(FocusRect rect);
    }
}
