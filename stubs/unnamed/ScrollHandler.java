package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for the content block of a settings list: it adds the caller's items (content) to the
 * list builder; tracker and enabled are kept with it.
 */
public final class ScrollHandler implements Function1 {
    public final ScrollTracker tracker;
    public final Function1 content;
    public final boolean enabled;

    public ScrollHandler(ScrollTracker tracker, Function1 content, boolean enabled) {
        this.tracker = tracker;
        this.content = content;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object builder) {
        content.invoke(builder);
        return Unit.INSTANCE;
    }
}
