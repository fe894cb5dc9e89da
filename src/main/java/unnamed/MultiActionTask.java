/*
 * Collects many unrelated one-shot actions behind a single Function0. invoke() switches on kind,
 * casts subject and argument to the types that branch expects, and runs it. Branches launch
 * coroutines, request the SMS role, unregister observers and callbacks, pack float pairs into
 * BoxedOffset values for layout and text selection, read and restore a backup, and hand back a
 * camera executor. Any throwable raised inside a branch, checked ones included, leaves invoke()
 * through sneakyThrow with its own type.
 */
package unnamed;

import android.app.ActivityOptions;

import kotlin.io.ByteStreamsKt;

import androidx.lifecycle.ViewModelKt;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.app.PendingIntent;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.view.textclassifier.TextClassification;

import com.alriria.messages.MessagesSuiteBackup;
import com.alriria.messages.R;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * kind selects the action in invoke(), and subject and argument are cast to whatever that branch needs.
 * Cases 3, 14, 17 and the default return a value; the others return Unit.INSTANCE.
 */
public final class MultiActionTask implements Function0 {

    /**
     * Chooses the branch in invoke(). Any value without its own case, negative ones included, runs
     * the default camera-executor branch.
     */
    public final byte kind;
    public final Object subject;
    public final Object argument;


    /**
     * Nothing is checked here. A subject or argument of the wrong type for kind fails only later,
     * as a ClassCastException inside invoke().
     */
    public MultiActionTask(Object subject, Object argument, byte kind) {
        this.kind = kind;
        this.subject = subject;

        this.argument = argument;
    }

    @Override
    public Object invoke() {
        try {
            switch (kind) {
                case 0: {
                    KeyResolvingViewModel target = (KeyResolvingViewModel) subject;
                    String key = (String) argument;

                    // Both null checks throw NullPointerException before target.resolveKey runs.
                    target.getClass();
                    key.getClass();
                    String resolved = target.resolveKey(key);
                    // The ResolvedKeyTask is launched only when target.resolveKey resolves the key.
                    if (resolved != null) {
                        CoroutineScope scope = ViewModelKt.getViewModelScope(target);
                        ResolvedKeyTask task = new ResolvedKeyTask(target, resolved, null, (byte) 9);
                        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, task);
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    Context context = (Context) subject;
                    InputLauncher launcher = (InputLauncher) argument;

                    // When no RoleManager service is available, getSystemService returns null and
                    // the branch does nothing.
                    Object systemService = context.getSystemService(RoleManager.class);
                    if (systemService != null) {
                        RoleManager roleManager = (RoleManager) systemService;
                        // The request intent reaches launcher.J only when the device offers the
                        // SMS role and the app does not hold it yet.
                        if (roleManager.isRoleAvailable("android.app.role.SMS")) {
                            if (!roleManager.isRoleHeld("android.app.role.SMS")) {
                                Intent createRequestRoleIntent = roleManager.createRequestRoleIntent("android.app.role.SMS");
                                createRequestRoleIntent.getClass();
                                launcher.J(createRequestRoleIntent);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    WatchedContentSource source = (WatchedContentSource) subject;
                    ContentChangeObserver observer = (ContentChangeObserver) argument;

                    source.resolver.unregisterContentObserver(observer);
                    return Unit.INSTANCE;
                }
                case 3: {
                    DensityConverter density = (DensityConverter) subject;
                    MeasuredSize bounds = (MeasuredSize) argument;

                    // If density.S(56.0f) returns 168 and bounds.g() returns 1080, the box's left
                    // edge is (1080 - 168) / 2 = 456.0. An odd difference keeps its half, so 913 /
                    // 2 gives 456.5.
                    int button = density.S(56.0f);
                    float left = (bounds.g() - button) / 2.0f;
                    float top = density.z(12.0f);
                    long leftBits = Float.floatToRawIntBits(left);
                    // left's raw float bits go into the high 32 bits and top's into the low 32.
                    // Masking top with 0xFFFFFFFFL keeps its sign extension from overwriting the
                    // high half.
                    long packed = Float.floatToRawIntBits(top) & 0xFFFFFFFFL | leftBits << 32;

                    return new BoxedOffset(packed);
                }
                case 4: {
                    ConnectivityManager manager = (ConnectivityManager) subject;
                    NetworkStateCallback callback = (NetworkStateCallback) argument;

                    manager.unregisterNetworkCallback(callback);
                    return Unit.INSTANCE;
                }
                case 5: {
                    DrawContext value = (DrawContext) subject;
                    PendingDraw preview = (PendingDraw) argument;

                    // preview.a runs only while the DrawCounter reads zero.
                    if (((DrawCounter) value.U).get() == 0)
                        preview.a();

                    return Unit.INSTANCE;
                }
                case 6: {
                    ScatterSet set = (ScatterSet) subject;
                    CompositionControl consumer = (CompositionControl) argument;

                    // Walk the slot metadata groups and visit every occupied slot.
                    Object[] elements = set.b;
                    long[] keys = set.a;
                    // last indexes the final group that gets scanned, one before the array's end.
                    // With fewer than two metadata longs the loop never runs and nothing is
                    // visited.
                    int last = keys.length - 2;
                    if (last >= 0) {
                        for (int i = 0; ; i++) {
                            long slot = keys[i];
                            // A group is skipped without reading its slots when every byte has its
                            // high bit set and its low bit clear. Any other group is scanned byte
                            // by byte.
                            if ((~slot << 7 & slot & 0x8080808080808080L) != 0x8080808080808080L) {
                                // shift is 8 slots for every group except the last, where it is 7.
                                // ~(i - last) >>> 31 is 1 only when i - last is not negative,
                                // which happens only at i == last.
                                int shift = 8 - (~(i - last) >>> 31);
                                for (int shiftPrev = 0; shiftPrev < shift; shiftPrev++) {
                                    long mask = slot & 0xFF;

                                    // A byte below 128 marks an occupied slot, and its element is
                                    // passed to consumer.z. slot >>= 8 then brings the next byte
                                    // into the low position.
                                    if (mask < 128L) {
                                        // The element index is group * 8 + byte position, so group
                                        // 2, byte 3 reads elements[19].
                                        Object index = elements[i << 3 | shiftPrev];
                                        consumer.z(index);
                                    }
                                    slot >>= 8;
                                }
                                // Only the last group is scanned with fewer than 8 slots, so
                                // finishing it ends the walk.
                                if (shift != 8) break;
                            }
                            if (i == last) break;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    CapturedRef holder = (CapturedRef) subject;
                    ObserverNode source = (ObserverNode) argument;

                    holder.element = source.i0.a();
                    return Unit.INSTANCE;
                }
                case 8: {
                    LabelListViewModel model = (LabelListViewModel) subject;
                    LabelEntry entry = (LabelEntry) argument;

                    // Every call appends a new item, so passing the same entry twice gives two
                    // items for its label.
                    LabelItem item = new LabelItem(entry.label, false);
                    model.items.add(item);

                    return Unit.INSTANCE;
                }
                case 9: {
                    Function1 callback = (Function1) subject;
                    st1 textState = (st1) argument;

                    // toCharArray returns a fresh copy, so callback can change the array without
                    // affecting the string held by textState.
                    String text = (String) textState.getValue();
                    char[] array = text.toCharArray();
                    array.getClass();
                    callback.invoke(array);

                    return Unit.INSTANCE;
                }
                case 10: {
                    Function1 listener = (Function1) subject;
                    MessageEvent messageEvent = (MessageEvent) argument;

                    listener.invoke(messageEvent);
                    return Unit.INSTANCE;
                }
                case 11: {
                    LabelListViewModel model = (LabelListViewModel) subject;
                    ModelDocument document = (ModelDocument) argument;

                    CoroutineScope scope = ViewModelKt.getViewModelScope(model);
                    CollectOrRestoreTask task = new CollectOrRestoreTask(model, document, null, (byte) 4);

                    // No dispatcher is named here, unlike case 0's Dispatchers.getIO(), so the
                    // task runs on whatever dispatcher the view-model scope carries.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                    return Unit.INSTANCE;
                }
                case 12: {
                    MessagesSuiteBackup backup = (MessagesSuiteBackup) subject;
                    ParcelFileDescriptor descriptor = (ParcelFileDescriptor) argument;

                    Object readResult;
                    try {
                        // Any failure opening, reading or closing becomes a Result.Failure. The restore
                        // then still runs with null data.
                        ParcelFileDescriptor.AutoCloseInputStream in = new ParcelFileDescriptor.AutoCloseInputStream(descriptor);
                        try {
                            // Reads the descriptor through to its end and decodes all the bytes as
                            // UTF-8.
                            readResult = new String(ByteStreamsKt.readBytes(in), Charsets.UTF_8);
                        } catch (Throwable thrown) {
                            // closeFinally closes the stream, and if closing also fails it adds
                            // that failure to thrown as suppressed. thrown is then rethrown to the
                            // outer catch.
                            CloseableKt.closeFinally(in, thrown);
                            throw thrown;
                        }
                        // Reached only after a full read. A failing close here also becomes a
                        // Result.Failure.
                        in.close();
                    } catch (Throwable thrown) {
                        readResult = new Result.Failure(thrown);
                    }

                    String data;
                    if (readResult instanceof Result.Failure)
                        data = null;
                    else
                        data = (String) readResult;

                    Object restoreResult;
                    try {
                        // runBlocking waits on the calling thread until the restore coroutine
                        // finishes, so invoke() does not return before statusMessage is set.
                        CollectOrRestoreTask action = new CollectOrRestoreTask(backup, data, null, (byte) 19);
                        restoreResult = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, action);
                    } catch (final Throwable e) {
                        restoreResult = new Result.Failure(e);
                    }

                    // A failure replaces the restore output with the localized failure text.
                    Object error = restoreResult instanceof Result.Failure ? ((Result.Failure) restoreResult).exception : null;
                    String message;
                    if (error != null) {
                        // requireContext is called only on failure, to look up the localized
                        // suite_restore_failed text.
                        Context suiteContext = backup.requireContext();
                        message = suiteContext.getString(R.string.suite_restore_failed);
                        message.getClass();
                    } else
                        message = (String) restoreResult;

                    backup.statusMessage = message;
                    return Unit.INSTANCE;
                }
                case 13: {
                    Function1 function = (Function1) subject;
                    InputLauncher launcher = (InputLauncher) argument;

                    LauncherLambda launch = new LauncherLambda(launcher, (byte) 6);
                    function.invoke(launch);
                    return Unit.INSTANCE;
                }
                case 14: {
                    UseCaseOptions value3 = (UseCaseOptions) subject;
                    List controlInterface = (List) argument;

                    // Unlike most kinds, this returns the SupportedResolutionsOption.a result itself.
                    Object list = SupportedResolutionsOption.a(value3.options, controlInterface);

                    return list;
                }
                case 15: {
                    Context context = (Context) subject;
                    TextClassification classification = (TextClassification) argument;

                    String text = classification.getText();
                    // The request code is the text's hash, or 0 when there is no text.
                    // Classifications with equal text and an equivalent intent therefore share one
                    // PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras.
                    int requestCode = text != null ? text.hashCode() : 0;

                    Intent intent = classification.getIntent();
                    PendingIntent pendingIntent = PendingIntent.getActivity(
                            context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                    );

                    // Below API 34 the intent is sent directly. From 34 on, it is sent with background
                    // activity starts allowed.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        pendingIntent.send();
                    } else {
                        pendingIntent.send(ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED).toBundle());
                    }

                    return Unit.INSTANCE;
                }
                case 16: {
                    CoroutineScope receiver = (CoroutineScope) subject;
                    Function1 block = (Function1) argument;

                    LaunchedBlock h = new LaunchedBlock(block, null, (byte) 0);
                    // CoroutineStart.UNDISPATCHED runs the block at once on the current thread, up
                    // to its first suspension, before invoke() returns.
                    BuildersKt.launch(receiver, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, h);

                    return Unit.INSTANCE;
                }
                case 17: {
                    TextFieldSelectionManager manager = (TextFieldSelectionManager) subject;
                    // sizeBits holds a packed size whose high 32 bits are read below as a width.
                    // When all its bits are zero, the distance check is turned off.
                    IntSizes state = (IntSizes) ((st1) argument).getValue();
                    long sizeBits = state.a;

                    BoxedOffset pointer = manager.g();
                    // position keeps this fixed packed value unless the pointer, text, selection
                    // mode, layout and text lookups all succeed and the distance check passes.
                    long position = 9205357640488583168L;
                    if (pointer != null) {
                        long pointerBits = pointer.a;
                        AnnotatedText transformedText = manager.k();
                        if (transformedText != null && transformedText.U.length() != 0) {
                            SelectionHandle selectionMode = (SelectionHandle) manager.r.getValue();

                            int handleIndex;
                            if (selectionMode == null) {
                                handleIndex = -1;
                            } else {
                                handleIndex = HandleWhenMappings.$SwitchMap$unnamed$SelectionHandle[selectionMode.ordinal()];
                            }
                            // No selection mode gives -1 and keeps the fallback. Modes 1 and 2 use
                            // the high half of the range and mode 3 the low half. Anything else
                            // calls ThrowHelpers.b and returns null.
                            if (handleIndex != -1) {
                                long offsetBits;
                                if (handleIndex != 1 && handleIndex != 2) {
                                    if (handleIndex != 3) {
                                        ThrowHelpers.b();
                                        return null;
                                    }
                                    long range = manager.l().b;
                                    int ignored = TextRangeHelpers.c;
                                    offsetBits = range & 0xFFFFFFFFL;
                                } else {
                                    long range = manager.l().b;
                                    int ignored = TextRangeHelpers.c;
                                    offsetBits = range >> 32;
                                }
                                int offset = (int) offsetBits;

                                LegacyTextFieldState contentLayout = manager.d;
                                if (contentLayout != null) {
                                    TextLayoutResultProxy layoutResult = contentLayout.d();
                                    if (layoutResult != null) {
                                        LegacyTextFieldState contentLayout2 = manager.d;
                                        if (contentLayout2 != null) {
                                            AnnotatedText text3 = (AnnotatedText) contentLayout2.a.d;
                                            if (text3 != null) {
                                                // The offset is mapped through manager.b.r and
                                                // clamped into 0 to the text length. A mapped 15 in
                                                // a 10-character text becomes 10, and -2 becomes 0.
                                                int to = RangesKt.coerceIn(manager.b.r(offset), 0, text3.U.length());
                                                // x is the horizontal coordinate of
                                                // layoutResult.d(pointerBits), read as a float from
                                                // its high 32 bits.
                                                float x = Float.intBitsToFloat((int) (layoutResult.d(pointerBits) >> 32));
                                                ParagraphsLayout textLayout = layoutResult.a;
                                                MultiParagraph paragraphs = textLayout.b;

                                                int lineIndex = paragraphs.d(to);
                                                float left = textLayout.d(lineIndex);
                                                float right = textLayout.e(lineIndex);

                                                // Taking the min and max of the two edges lets the
                                                // clamp work whichever edge value is larger.
                                                float clamped = RangesKt.coerceIn(x, Math.min(left, right), Math.max(left, right));
                                                // The clamped x is kept when sizeBits is zero or
                                                // when x lies within half the width of the line.
                                                // With width 40 the allowed gap is 20, so x 130
                                                // against a line edge at 100 leaves the fallback in
                                                // place.
                                                if (IntSizes.a(sizeBits, 0L)
                                                        || !(Math.abs(x - clamped) > (int) (sizeBits >> 32) / 2)) {
                                                    float f2 = paragraphs.f(lineIndex);
                                                    // middle is halfway between paragraphs.f and
                                                    // paragraphs.b for the line, so 20 and 60 give 40.
                                                    float middle = (paragraphs.b(lineIndex) - f2) / 2f + f2;
                                                    // Packs clamped into the high 32 bits and middle
                                                    // into the low 32, the same layout as case 3.
                                                    position = (long) Float.floatToRawIntBits(clamped) << 32
                                                            | Float.floatToRawIntBits(middle) & 0xFFFFFFFFL;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return new BoxedOffset(position);
                }
                default: {
                    PipeConfigHolder holder = (PipeConfigHolder) subject;
                    ShutdownRegistry callbacks = (ShutdownRegistry) argument;

                    CameraThreadConfig config = (CameraThreadConfig) holder.threadConfig;
                    Executor executor = config.a;
                    // Without a configured executor, a single-thread pool is created and
                    // registered with callbacks under ShutdownKind.THREAD.
                    if (executor == null) {
                        ThreadNamer name = ThreadNames.b(ThreadNames.b, "CXCP-Camera-E");
                        // The new pool has exactly one thread, so its tasks run one at a time in
                        // submission order.
                        executor = Executors.newFixedThreadPool(1, new PriorityThreadFactory(-3, name));
                        executor.getClass();
                        ExecutorShutdownLambda task = new ExecutorShutdownLambda(executor, (byte) 28);
                        // Registering under ShutdownKind.THREAD hands the new pool's shutdown over
                        // to callbacks.
                        callbacks.a(ShutdownKind.THREAD, task);
                    }

                    return executor;
                }
            }
        } catch (Throwable undeclared) {
            // The throw keyword is there only so the branch ends for Java's flow rules.
            // sneakyThrow itself throws, so every throwable leaves invoke() with its own type.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so it raises no ClassCastException
        // and thrown keeps its real type.
        throw (T) thrown;
    }
}
