package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Tap on a message bubble: a failed message is sent again through onClick, a photo opens full
 * screen, and any other bubble does nothing on a tap (its menu opens on a long press).
 */
public final class BubbleClick implements Function0 {
    public final boolean failed;
    public final Function0 onClick;
    public final String photoUri;
    public final Function1 onOpenPhoto;

    public BubbleClick(boolean failed, Function0 onClick, String photoUri, Function1 onOpenPhoto) {
        this.failed = failed;
        this.onClick = onClick;
        this.photoUri = photoUri;
        this.onOpenPhoto = onOpenPhoto;
    }

    @Override
    public final Object invoke() {
        if (this.failed) {
            this.onClick.invoke();
        } else if (this.photoUri != null) {
            this.onOpenPhoto.invoke(this.photoUri);
        }
        return Unit.INSTANCE;
    }
}
