/*
 * Composable content lambda that takes padding values and a Composer and lays out a lazy list
 * inside those paddings. It builds a ContentAction from the view model, conversation state,
 * updater, items, context, config and callback. It caches that action in the composer's remembered
 * slot and passes it to ListLayouts.lazyList as the content builder. When the composer reports
 * that nothing needs to run, it skips to the end of its group.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import android.content.Context;

import java.util.List;

public final class ComposeContent implements Function3 {
    public final MessagesViewModel actions;
    public final ConversationState conversationState;
    public final StateUpdater stateUpdater;
    public final ContentCallback callback;
    public final StateValue stateValue;
    public final List items;
    public final Context context;
    public final ContentConfig config;

    public ComposeContent(StateUpdater stateUpdater, Context context, MutableState stateValue, List list, MessagesViewModel actions, ConversationState conversationState, ContentCallback callback, ContentConfig config) {
        this.stateUpdater = stateUpdater;
        this.context = context;
        this.stateValue = stateValue;
        this.items = list;
        this.actions = actions;
        this.conversationState = conversationState;
        this.callback = callback;
        this.config = config;
    }

    @Override // unnamed.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Paddings sizes = (Paddings)obj;
        Composer composer = (Composer)obj2;
        int i = (Integer)obj3;
        sizes.getClass();
        // When the low flag bits don't yet record whether the paddings changed, the composer is
        // asked, and the lambda sets 4 if they changed or 2 if they did not.
        if ((i & 6) == 0) {
            i |= composer.changed(sizes) ? 4 : 2;
        }
        // Work runs only when the composer allows it; otherwise the else branch skips the group so
        // the earlier output stays in place.
        if (composer.shouldExecute(i & 1, (i & 19) != 18)) {
            Modifier modifier = Paddings.padding(EmptyModifier.INSTANCE, sizes);
            float f = 32.0f;
            Paddings insets = Paddings.paddingValues(f, 7);
            // The changed flags for the captured values are OR-ed together, so a change in any
            // single one of them is enough to force a rebuild.
            boolean changed = composer.changedInstance(this.stateUpdater);
            changed |= composer.changedInstance(this.context);
            changed |= composer.changed(this.stateValue);
            changed |= composer.changedInstance(this.items);
            changed |= composer.changedInstance(this.actions);
            changed |= composer.changedInstance(this.conversationState);
            changed |= composer.changedInstance(this.callback);
            Object contentBuilder = composer.rememberedValue();
            // A new builder is made when a checked capture changed or when the slot still holds
            // the EMPTY sentinel, as on first composition. It is stored so later recompositions
            // can reuse it.
            if (changed || contentBuilder == Composer_androidKt.EMPTY) {
                ContentAction action = new ContentAction(this.stateUpdater, this.items, this.context, this.stateValue, this.config, this.actions, this.conversationState, this.callback);
                composer.updateRememberedValue(action);
                contentBuilder = action;
            }
            ListLayouts.lazyList(384, 506, null, null, null, null, contentBuilder, composer, null, modifier, insets, false, false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
