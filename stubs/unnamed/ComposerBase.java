/*
 * Forwards each short-named member to the matching Composer method by casting this to Composer, so
 * any subclass other than Composer throws ClassCastException on every call.
 */
package unnamed;

/**
 * Stands in for the Compose Composer under the short member names some files call it by;
 * each member is the Composer's own under another name. Composer is its only subclass.
 */
public abstract class ComposerBase {
    private Composer self() {
        return (Composer) this;
    }

    public final boolean N(int forced, boolean changed) {
        return self().shouldExecute(forced, changed);
    }

    public final void Q() {
        self().skipToGroupEnd();
    }

    public final void V(int key) {
        self().startReplaceGroup(key);
    }

    public final void p(boolean isNode) {
        self().end(isNode);
    }

    public final ComposerBase W(int key) {
        return self().startRestartGroup(key);
    }

    public final RecomposeScopeImpl r() {
        return self().endRestartGroup();
    }

    public final void S() {
        self().startDefaults();
    }

    public final boolean x() {
        return self().getDefaultsInvalid();
    }

    public final void q() {
        self().endDefaults();
    }

    public final boolean c(float value) {
        return self().changed(value);
    }

    public final boolean f(Object value) {
        return self().changed(value);
    }

    public final boolean g(boolean value) {
        return self().changed(value);
    }

    public final boolean h(Object value) {
        return self().changedInstance(value);
    }

    public final Object j(LocalKey key) {
        return self().consume(key);
    }

    public final Object K() {
        return self().rememberedValue();
    }

    public final void f0(Object value) {
        self().updateRememberedValue(value);
    }
}
