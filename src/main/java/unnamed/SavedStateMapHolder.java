package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.util.Map;

/**
 * Supplies each key's content with saved state restored from map.
 */
public final class SavedStateMapHolder implements KeyedContentProvider {
    public static final BigTextData saver = new BigTextData(new SaverFunction((byte) 11), new RestorerFunction((byte) 19), (byte) 13);
    public final Map map;
    public final Registry registry;
    public SaverState state;
    public final Producer keyValidator;

    public SavedStateMapHolder(Map map) {
        this.map = map;
        long[] emptyLongs = ArrayConstants.EMPTY_LONGS;
        this.registry = new Registry();
        this.keyValidator = new Producer(this, (byte) 21);
    }

    @Override
    public final void provideContent(Object key, ComposableBlock composableFn, Composer composer, int changed) {
        composer.startRestartGroup(533563200);
        int dirty;
        // Each parameter uses two bits: key 6, content 48, this 384. 0 means the caller did not
        // know, so the composer is asked, and the result is 4 (or 32, 256) for changed and 2 (or
        // 16, 128) for unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(key) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(composableFn) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(this) ? 256 : 128;
        }
        // 147 keeps the values 1, 2, 16 and 128. A result of 146 (2+16+128) means key, content and
        // holder all reported unchanged, which allows the skip.
        if (!composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            composer.skipToGroupEnd();
        } else {
            composer.recordUsage(key);
            Object entryValue = composer.rememberedValue();
            ByteKey empty = ByteConstants.TWENTY_THREE;
            // First composition for this key. The key is checked before any state is built, and
            // the restored values come from map, null if none were saved.
            if (entryValue == empty) {
                Producer producer = this.keyValidator;
                if (!((Boolean) producer.invoke(key)).booleanValue()) {
                    NativeGetterFunction.failArgumentWithValues("Type of the key ", key, " is not supported. On Android you can only use types which can be stored inside the Bundle.");
                    return;
                }
                Map restored = (Map) this.map.get(key);
                LocalKey bundleKey = ValueSavers.BUNDLE;
                StateProvider provider = new StateProvider(restored, producer);
                SavedStateEntry created = new SavedStateEntry(provider);
                composer.updateRememberedValue(created);
                entryValue = created;
            }
            ProvidedValue[] providedValueArr = new ProvidedValue[2];
            SavedStateEntry entry = (SavedStateEntry) entryValue;
            // The same entry is provided under both locals, so either lookup sees one state.
            providedValueArr[0] = ValueSavers.BUNDLE.provides(entry);
            providedValueArr[1] = MapSavers.ANY.provides(entry);
            CompositionLocals.provide(providedValueArr, composableFn, composer, dirty & 112 | 8);
            // The effect is rebuilt when holder, key or entry changes, so it always refers to the
            // current combination.
            boolean invalid = composer.changed(this) | composer.changed(key) | composer.changed(entry);
            Object effectValue = composer.rememberedValue();
            if (invalid || effectValue == empty) {
                effectValue = new KeyEffect(this, key, entry, (byte) 17);
                composer.updateRememberedValue(effectValue);
            }
            ComposeCore.disposableEffect(Unit.INSTANCE, (Function1) effectValue, composer);
            // Ends reuse mode once the group that started it is being closed.
            if (composer.reusing) {
                if (composer.slotTable.groupIndex == composer.reusingGroup) {
                    composer.reusingGroup = -1;
                    composer.reusing = false;
                }
            }
            composer.endGroup(false);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        // Restarts with the same arguments and the original changed flags, not dirty.
        restartScope.block = new ScopeUpdater(this, key, composableFn, changed, (byte) 12);
    }
}
