package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import com.alriria.messages.R;

import java.util.List;

/**
 * The keep row of the auto-backup settings (kind 4): how many backups stay in the folder. A tap on
 * the value moves to the next of the options (AutoDeleteSettings.keepDayOptions) and stores it as
 * "keep".
 */
public final class FolderLambda implements Function2 {
    private static final List KEEP_OPTIONS = CollectionsKt.listOf(new Integer[]{3, 7, 14, 30});

    public final AutoBackupStore store;
    public final MutableState keep;
    public final byte kind;

    public FolderLambda(AutoBackupStore store, MutableState keep, byte kind) {
        this.store = store;
        this.keep = keep;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) flagsArg).intValue();
        if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        int count = ((Number) keep.getValue()).intValue();
        String value = String.valueOf(count);
        Function2 trailing = (c, f) -> {
            Buttons.textButton(() -> {
                List options = KEEP_OPTIONS;
                // A stored count that is not an option goes back to the first one.
                int next = ((Number) options.get((options.indexOf(Integer.valueOf(count)) + 1) % options.size())).intValue();
                keep.setValue(Integer.valueOf(next));
                store.prefs.edit().putInt("keep", next).apply();
                return Unit.INSTANCE;
            }, null, true, null, null, null, (Function2) (c2, f2) -> {
                Texts.text(value, null, Color.UNSPECIFIED, 0L, null, 0L, null, 0L, 0, true, 0, 0, null, (Composer) c2, 0, 0, 0);
                return Unit.INSTANCE;
            }, (Composer) c, 0, 0);
            return Unit.INSTANCE;
        };
        LogUtil.Card(0, 20, trailing, composer, Icons.solid("History", false), null,
                ComposeStrings.stringResource(R.string.auto_keep, composer),
                ComposeStrings.stringResourceFormat(R.string.auto_keep_count, new Object[]{Integer.valueOf(count)}, composer));
        return Unit.INSTANCE;
    }
}
