package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The body of a panel (ContentLambda2 kind 0), composed by PanelViews.render. */
public interface PanelContent {
    /** busy reads whether the panel waits (a Boolean); onResult keeps what the body gives back. */
    void content(RouteController route, boolean interactive, Function0 busy, Function1 onResult, Composer composer);
}
