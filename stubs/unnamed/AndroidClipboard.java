package unnamed;

import android.content.ClipboardManager;
import android.content.Context;

// Stands in for Compose's AndroidClipboard: a holds the platform clipboard, x() gives it.
public final class AndroidClipboard {
    public final Platform a;

    public AndroidClipboard(Context context) {
        this.a = new Platform(context.getSystemService(ClipboardManager.class));
    }

    public static final class Platform {
        private final ClipboardManager manager;

        Platform(ClipboardManager manager) {
            this.manager = manager;
        }

        public ClipboardManager x() {
            return manager;
        }
    }
}
