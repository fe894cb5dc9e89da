package unnamed;

import androidx.core.content.ContextCompat;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import kotlinx.coroutines.BuildersKt;

import android.content.Context;
import android.content.Intent;
import android.os.ParcelFileDescriptor;

import com.alriria.messages.MessagesSuiteBackup;

/**
 * One task type for several actions. kind picks the branch in invoke(), and the meaning of state,
 * subject and argument depends on it.
 */
public final class BackupTask implements Function0 {

    public final boolean state;

    /**
     * This constructor fixes kind 3, so invoke() takes the default branch and writes backup data to fd.
     */
    public BackupTask(ParcelFileDescriptor fd, MessagesSuiteBackup backup, boolean state) {
        this.kind = 3;
        this.state = state;
        this.subject = fd;
        this.argument = backup;
    }

    public final byte kind;
    public final Object subject;
    public final Object argument;

    public BackupTask(byte kind, Object subject, Object argument, boolean state) {
        this.kind = kind;
        this.state = state;
        this.subject = subject;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        try {
            switch (kind) {
                case 0: {
                    boolean remove = state;
                    ImageRingBuffer value = (ImageRingBuffer) subject;
                    String cacheKey = (String) argument;
                    // The cacheKey entry is removed only when state is true, under the lock on
                    // cache.c.
                    if (remove) {
                        KeyedCache cache = (KeyedCache) value.U;

                        synchronized (cache.lock) {
                            KeyedCacheEntry removedEntry = (KeyedCacheEntry) cache.entries.remove(cacheKey);
                        }
                    }
                    break;
                }
                case 1: {
                    boolean openSettings = state;
                    Context context = (Context) subject;
                    Function0 onAdded = (Function0) argument;
                    // When state is true the default-apps settings screen is opened. Otherwise the
                    // onAdded callback runs.
                    if (openSettings) {
                        context.getClass();
                        Intent intent = new Intent("android.settings.MANAGE_DEFAULT_APPS_SETTINGS");
                        ContextCompat.startActivity(context, intent, null);
                    } else {
                        onAdded.invoke();
                    }
                    break;
                }
                case 2: {
                    boolean unregister = state;
                    WatchedContent value = (WatchedContent) subject;
                    ContentChangeObserver observer = (ContentChangeObserver) argument;
                    // The observer is unregistered only when state is true.
                    if (unregister) {
                        value.resolver.unregisterContentObserver(observer);
                    }
                    break;
                }
                /* case 3 */
                default: {
                    ParcelFileDescriptor fd = (ParcelFileDescriptor) subject;
                    MessagesSuiteBackup backup = (MessagesSuiteBackup) argument;
                    boolean portable = state;
                    // Closing this stream also closes fd.
                    ParcelFileDescriptor.AutoCloseOutputStream out = new ParcelFileDescriptor.AutoCloseOutputStream(fd);

                    try {
                        Object result;
                        // A failure in the export becomes a Result.Failure and counts as no data. Nothing is
                        // written, but the stream is still closed.
                        try {
                            SuiteExportTask action = new SuiteExportTask(portable, backup, null);
                            result = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, action);
                        } catch (final Throwable e) {
                            result = new Result.Failure(e);
                        }
                        String data = (String) (result instanceof Result.Failure ? null : result);
                        if (data != null) {
                            byte[] bytes = data.getBytes(Charsets.UTF_8);
                            bytes.getClass();
                            out.write(bytes);
                        }
                    } catch (Throwable thrown) {
                        // On failure closeFinally gets the stream and the throwable before the original
                        // throwable propagates.
                        try {
                            throw thrown;
                        } finally {
                            CloseableKt.closeFinally(out, thrown);
                        }
                    }
                    out.close();
                    break;
                }
            }
            // Every kind returns Unit.INSTANCE.
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Lets checked exceptions such as IOException from write or close escape invoke() without
            // being declared.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
