package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures the arguments for one PhotoMessage call so it can run later with a composer.
 */
public final class ComposeContentLambda implements Function2 {
    public final String title;
    public final RoundedShape modifierSource;
    public final long startMillis;
    public final long endMillis;
    public final String subtitle;
    public final Modifier onClick;

    /**
     * The trailing int argument is not stored.
     */
    public ComposeContentLambda(String title, RoundedShape state, long startMillis, long endMs, String subtitle, Modifier modifier, int i) {
        this.title = title;
        this.modifierSource = state;
        this.startMillis = startMillis;
        this.endMillis = endMs;
        this.subtitle = subtitle;
        this.onClick = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Always passes flag value 1 through ChangedFlags.update. No captured field affects it.
        int changed = ChangedFlags.update(1);
        MessageComposablesKt.PhotoBubble(this.title, this.modifierSource, this.startMillis, this.endMillis, this.subtitle, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
