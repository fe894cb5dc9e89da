package unnamed;

import android.content.Context;

/** Stands in for small inlined composer steps of Compose UI (a node's key hash, a string in its own group). */
public final class ComposerSteps {
    private ComposerSteps() {
    }

    /** Sets the composite key hash of the open node when it is new or the hash changed. */
    public static void setCompositeKeyHash(int hash, Composer composer, kotlin.jvm.functions.Function2 setter, Composer same) {
        if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), hash)) {
            composer.updateRememberedValue(hash);
            composer.apply(hash, setter);
        }
    }

    /** The string resource res read inside a replace group keyed by key. */
    public static String stringResourceGroup(Composer composer, int key, int res, Composer same, boolean unused) {
        composer.startReplaceGroup(key);
        String text = ((Context) composer.consume(AndroidLocals.LOCAL_CONTEXT)).getString(res);
        composer.end(false);
        return text;
    }
}
