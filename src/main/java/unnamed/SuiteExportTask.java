/*
 * Runs as a coroutine body with no suspension point. It builds a ContactsSource over the
 * provider's context and returns the chosen export in one step.
 */
package unnamed;

import android.content.ContentProvider;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The data the suite reads from this app's backup provider: the backup JSON, or with portable
 * set, the plain XML export of the messages.
 */
public final class SuiteExportTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean portable;
    public final ContentProvider provider;

    public SuiteExportTask(boolean portable, ContentProvider provider, Continuation continuation) {
        super(2, continuation);
        this.portable = portable;
        this.provider = provider;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each call gets a fresh instance carrying the same flag and provider, as a SuspendLambda
        // instance holds one run's state.
        return new SuiteExportTask(portable, provider, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is ignored; the new instance runs at once with Unit as its input.
        return ((SuiteExportTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine is resumed with a failure result, before any work starts.
        ResultKt.throwOnFailure(result);
        ContactsSource source = new ContactsSource(provider.getContext(), (byte) 1);
        return portable ? source.portableXml() : source.backupJson();
    }
}
