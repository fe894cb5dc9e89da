/*
 * Stores a URI, shape, two colors, caption and modifier, and passes them unchanged to
 * MessageComposablesKt.PhotoBubble each time the runtime calls invoke with a Composer and an
 * Integer. The trailing int constructor argument is not stored anywhere.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures the arguments for one PhotoBubble call so it can run later with a composer.
 */
public final class ComposeContentLambda implements Function2 {
    public final String uri;
    public final RoundedShape shape;
    public final long bubbleColor;
    public final long contentColor;
    public final String caption;
    public final Modifier modifier;

    public ComposeContentLambda(String uri, RoundedShape shape, long bubbleColor, long contentColor, String caption, Modifier modifier, int i) {
        this.uri = uri;
        this.shape = shape;
        this.bubbleColor = bubbleColor;
        this.contentColor = contentColor;
        this.caption = caption;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags are always built from the constant 1, so every replay passes
        // PhotoBubble the same flags.
        int changed = ChangedFlags.update(1);
        MessageComposablesKt.PhotoBubble(this.uri, this.shape, this.bubbleColor, this.contentColor, this.caption, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
