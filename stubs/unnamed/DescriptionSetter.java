package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for a merged semantics-block lambda; kind 4 is the image's: contentDescription is the
 * text and the role is Image.
 */
public final class DescriptionSetter implements Function1 {
    private static final Event CONTENT_DESCRIPTION = new Event(LayoutNode.CONTENT_DESCRIPTION);
    private static final Event ROLE = new Event(LayoutNode.ROLE);
    public final String text;
    public final byte kind;

    public DescriptionSetter(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        Observer observer = (Observer) receiver;
        observer.onEvent(CONTENT_DESCRIPTION, text);
        observer.onEvent(ROLE, new Role(5));
        return Unit.INSTANCE;
    }
}
