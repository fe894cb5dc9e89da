package unnamed;

import android.content.Context;
import android.view.View;
import kotlin.jvm.functions.Function0;

/** Lazy initialisers of TaggedHolder; the tag picks the body. */
public final class TaggedInitializer implements Function0 {
    private final TaggedHolder holder;
    private final byte tag;

    public TaggedInitializer(TaggedHolder holder, byte tag) {
        this.holder = holder;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        switch (tag) {
            case 29:
                // The input method manager of the view's context
                return ((View) holder.first).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            default:
                throw new IllegalStateException("Unknown tag " + tag);
        }
    }
}
