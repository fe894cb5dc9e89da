/*
 * Each time invoke runs, it supplies one of many default values, chosen by a byte kind fixed at
 * construction: flags, empty flows, state holders, a dispatcher, HTTP clients and more. Several
 * kinds return null, kind 1 throws, and any unlisted kind returns UnitValue2.INSTANCE. The
 * BackportedFixes constructor fixes kind 26 without reading its argument; that kind reads a device
 * system property and turns its list of longs into a set of set-bit indices.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.PathMeasure;

import java.net.Proxy;
import java.util.BitSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;


public final class DefaultValueFactory implements Function0 {
    public final byte kind;

    public DefaultValueFactory(BackportedFixes fixes) {
        this.kind = 26;
    }

    public DefaultValueFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte current = this.kind;
        TimeUnit unit = TimeUnit.SECONDS;
        Unit unitValue = Unit.INSTANCE;
        int index = 0;
        String aliasList = "";
        switch (current) {
            case 0:
                {
                    LocalKey key = LocalDefaults.KEY;
                    return UnitValue1.INSTANCE;
                }
            case 1:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 2:
                return Boolean.FALSE;
            case 3:
                return new TextStyleConfig(LongArrays.of(
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        -1, 65535),
                        new TextOptions(null, null, null, null, null, null, null, null, null, null, null, 32767),
                        new StateHolderBase(), DefaultsHolder.INSTANCE);
            case 4:
                return NativeKt.a();
            case 5:
                {
                    PluginScope scope = CoroutineRunner.create(RunnerKey.INSTANCE);
                    // The scope is disposed before it is returned, so callers receive one that is
                    // already disposed.
                    CoroutineRunner.dispose(scope, null);
                    return scope;
                }
            case 6:
                return StateFlowKt.MutableStateFlow("");
            case 7:
                return new ActionQueue();
            case 8:
                return new MeasureWrapper(new PathMeasure());
            case 9:
                return null;
            case 10:
                {
                    Dispatchers config = Dispatchers.INSTANCE;
                    return Dispatchers.getIO();
                }
            case 11:
                return null;
            case 12:
                return unitValue;
            case 13:
                {
                    RequestBuilder builder = new RequestBuilder();
                    // A fresh client with one retry interceptor, a timeout of 10 and an interval
                    // of 45 made through DurationFactory.
                    builder.interceptors.add(new RetryInterceptor((byte) 4));
                    unit.getClass();
                    builder.timeout = DurationFactory.create(10L, "timeout");
                    builder.interval = DurationFactory.create(45L, "interval");
                    return new HttpClient(builder);
                }
            case 14:
                {
                    RequestBuilder builder = ((HttpClient) ClientHolder.instance.getValue()).newBuilder();
                    Proxy proxy = ProxyHolder.proxy.getValue();
                    // Derives from the shared client's builder; the cache is dropped only when the
                    // new proxy differs from the builder's, and the timeout is set to 30.
                    if (!ObjectsEq.areEqual(proxy, builder.proxy)) {
                        builder.cache = null;
                    }
                    builder.proxy = proxy;
                    unit.getClass();
                    builder.timeout = DurationFactory.create(30L, "timeout");
                    return new HttpClient(builder);
                }
            case 15:
                return StateFlowKt.MutableStateFlow("");
            case 16:
                return Collections2.EMPTY;
            case 17:
                return new SavedStateMapHolder(new LinkedHashMap());
            case 18:
                return null;
            case 19:
                return new ConnectionStateHolder(0);
            case 20:
                return Boolean.FALSE;
            case 21:
            case 22:
                return null;
            case 23:
                return new StateHolderBase();
            case 24:
                return unitValue;
            case 25:
                return new FloatHolder(0.0F);
            case 26:
                {
                    // Reads the comma-separated longs from the system property and collects the set bit indices.
                    try {
                        // SystemProperties is reached by reflection; any failure is swallowed and
                        // aliasList keeps its initial value.
                        Class propertiesClass = Class.forName("android.os.SystemProperties");
                        Object value = propertiesClass.getMethod("get", String.class, String.class)
                                .invoke(propertiesClass, "ro.build.backported_fixes.alias_bitset.long_list", "");
                        value.getClass();
                        aliasList = (String) value;
                    } catch (Exception e) {}
                    ListBuilder words = Collections2.newListBuilder();
                    // Parsing stops at the first part that is not a long and keeps those before
                    // it, so "3,x,1" keeps only 3.
                    for (String part : (List<String>) StringSplitting.split(aliasList, new char[]{','})) {
                        try {
                            words.add(Long.valueOf(Long.parseLong(part)));
                            continue;
                        } catch (NumberFormatException e) {}
                        break;
                    }
                    BitSet bits = BitSet.valueOf(ArrayConversions.toLongArray(Collections2.build(words)));
                    // BitSet.valueOf drops trailing zero words and size() counts 64 bits per kept
                    // word, so size is zero when no nonzero word was parsed; otherwise it serves
                    // as the capacity hint.
                    int size = bits.size();
                    if (size != 0) {
                        IntSetBuilder aliases = new IntSetBuilder(size);
                        // The first pass tests bit 0 directly, and later passes jump with
                        // nextSetBit, which returns -1 past the last set bit and ends the loop.
                        // Example: the word 5 sets bits 0 and 2, so 0 and 2 are added and
                        // nextSetBit(3) gives -1.
                        for (; index >= 0; index++, index = bits.nextSetBit(index)) {
                            if (bits.get(index)) {
                                aliases.add(index);
                            }
                            // Stops before index++ could overflow past Integer.MAX_VALUE.
                            if (index == Integer.MAX_VALUE) {
                                break;
                            }
                        }
                        BackingMap backing = aliases.backing;
                        backing.seal();
                        // The backing map is sealed before the count check, and an empty result is
                        // swapped for the shared IntSetBuilder.EMPTY.
                        return backing.count > 0 ? aliases : IntSetBuilder.EMPTY;
                    }
                    return EmptySetValue.INSTANCE;
                }
            case 27:
            case 28:
                return null;
            default:
                return UnitValue2.INSTANCE;
        }
    }
}
