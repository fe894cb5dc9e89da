package unnamed;

import android.content.ClipboardManager;
import android.content.Context;

// Stands in for Compose's AndroidClipboard: nativeClipboard holds the platform clipboard, manager() gives it.
public final class AndroidClipboard {
    public final Platform nativeClipboard;

    public AndroidClipboard(Context context) {
        this.nativeClipboard = new Platform(context.getSystemService(ClipboardManager.class));
    }

    public static final class Platform {
        private final ClipboardManager manager;

        Platform(ClipboardManager manager) {
            this.manager = manager;
        }

        public ClipboardManager manager() {
            return manager;
        }
    }
}
