package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Stands in for Compose's AndroidPlatformTextInputSession: a text input session of a view, run in scope. */
public final class PlatformTextInputSession {
    public final AndroidComposeView view;
    public final TextInputSession.Service textInputService;
    public final CoroutineScope scope;

    public PlatformTextInputSession(AndroidComposeView view, TextInputSession.Service textInputService, CoroutineScope scope) {
        this.view = view;
        this.textInputService = textInputService;
        this.scope = scope;
    }
}
