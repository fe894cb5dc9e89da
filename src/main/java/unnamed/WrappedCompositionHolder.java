/*
 * Ties a composition to an AndroidComposeView, its parent control and a lifecycle. b gives the
 * content to the view as a callback to run once the view is ready for composition. o disposes on
 * ON_DESTROY and sets the content again on ON_CREATE unless already disposed. a does its teardown
 * only once: it clears the view tag, unregisters from the lifecycle and releases the view's
 * composition attachment.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import com.alriria.messages.R;

public final class WrappedCompositionHolder implements CompositionHandle, LifecycleEventListener {

    public final AndroidComposeView view;
    public final CompositionControl host;
    public LifecycleCopy lifecycle;
    public boolean disposed;
    public d30 content;

    public WrappedCompositionHolder(AndroidComposeView owner, CompositionControl parent) {
        this.view = owner;
        this.host = parent;
        this.content = DrawModifiers.emptyContent;
    }

    public final void a() {
        if (!disposed) {
            disposed = true;

            view.getView().setTag(R.id.wrapped_composition_tag, null);
            LifecycleCopy registry = lifecycle;
            if (registry != null) {
                registry.f(this);
            }
            lifecycle = null;
            CompositionAttachment composition = view.c0;
            if (composition != null) {
                composition.U.a();
            }
            view.c0 = null;
        }

        // host.m() runs on every call, including calls made after disposal.
        host.m();
    }

    public final void b(Function2 composable) {
        ResultCallback callback = new ResultCallback(this, (d30) composable, (byte) 22);
        view.setOnReadyForComposition(callback);
    }

    @Override
    public final void o(LifecycleEventSource source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            a();
            return;
        }
        if (event == LifecycleEvent.ON_CREATE && !disposed) {
            b(content);
        }
    }
}
