package unnamed;

import kotlin.jvm.functions.Function0;

// Stands in for the foundation slot composable ContentLambda kinds 0 and 1 call: a box laid out
// by the modifier; content, a plain callback, runs when the box is tapped.
public final class ComposeRenderer {
    private ComposeRenderer() {
    }

    public static void render(Modifier modifier, ContentData data, Function0 content, Composer composer, int changed) {
        Boxes.box(Layouts.clickable(MaterialComponents.orEmpty(modifier), true, null, content), composer, 0);
    }
}
