/*
 * Coroutine body with two modes in one class. Mode 0 launches two undispatched child coroutines in
 * the given scope: one built from the StateOwner and StateSource, the other from the StateOwner
 * and EventSource. Mode 1 writes a byte array to a content Uri and returns a Boolean. create
 * copies the operands into a fresh instance of the same mode and stores the scope, and invoke
 * always goes through create and then invokeSuspend. In mode 1 any thrown error ends as false.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.io.CloseableKt;

import kotlin.ResultKt;

import kotlin.Result;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import android.net.Uri;

import java.io.OutputStream;

public final class FileSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the scope passed in, and read back by invokeSuspend in both modes.
     */
    public Object scope;
    /**
     * 0 selects the launches; every other value takes the file-writing path in both create and
     * invokeSuspend.
     */
    public final byte mode;
    public final Object source;
    public final Object target;
    public final Object data;

    public FileSaveCoroutine(Object source, Object target, Object data, Continuation continuation, byte mode) {
        // Arity 2 matches the Function2 shape: a scope and a continuation.
        super(2, continuation);
        this.mode = mode;
        this.source = source;
        this.target = target;
        this.data = data;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        byte b = this.mode;
        Object data = this.data;
        Object target = this.target;
        Object source = this.source;
        switch (b) {
            case 0:
                FileSaveCoroutine fileSaveCoroutine = new FileSaveCoroutine((StateOwner) source, (StateSource) target, (EventSource) data, continuation, (byte) 0);
                fileSaveCoroutine.scope = value;
                return fileSaveCoroutine;
            default:
                // Any non-zero mode is rebuilt as mode 1, so source, target and data must then be
                // a MessagesViewModel, a Uri and a byte array, or the casts throw.
                FileSaveCoroutine fileSaveCoroutine2 = new FileSaveCoroutine((MessagesViewModel) source, (Uri) target, (byte[]) data, continuation, (byte) 1);
                fileSaveCoroutine2.scope = value;
                return fileSaveCoroutine2;
        }
    }

    @Override
    public final Object invoke(Object value, Object continuationArg) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope taskScope = (CoroutineScope) value;
        Continuation continuation = (Continuation) continuationArg;
        switch (b) {
            case 0:
                FileSaveCoroutine fileSaveCoroutine = (FileSaveCoroutine) create(taskScope, continuation);
                // Mode 0 discards invokeSuspend's result and returns Unit; mode 1 returns its
                // Boolean outcome to the caller.
                fileSaveCoroutine.invokeSuspend(unit);
                return unit;
            default:
                return ((FileSaveCoroutine) create(taskScope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte b = this.mode;
        boolean z = false;
        Unit written = null;
        Unit unit = Unit.INSTANCE;
        Object data = this.data;
        Object target = this.target;
        Object source = this.source;
        switch (b) {
            case 0:
                // A failed resume result is rethrown here before any child coroutine starts.
                ResultKt.throwOnFailure(result);
                CoroutineScope taskScope = (CoroutineScope) this.scope;
                StateOwner stateOwner = (StateOwner) source;
                CollectLambda collectLambda = new CollectLambda(stateOwner, (StateSource) target, null, (byte) 0);
                // UNDISPATCHED runs each child in the current thread up to its first suspension,
                // so both have started before this body returns Unit.
                CoroutineStart startMode = CoroutineStart.UNDISPATCHED;
                BuildersKt.launch(taskScope, EmptyCoroutineContext.INSTANCE, startMode, collectLambda);
                BuildersKt.launch(taskScope, EmptyCoroutineContext.INSTANCE, startMode, new SharedSuspendLambda(stateOwner, (EventSource) data, null, (byte) 22));
                return unit;
            default:
                CoroutineScope taskScope2 = (CoroutineScope) this.scope;
                ResultKt.throwOnFailure(result);
                ApplicationHolder holder = (MessagesViewModel) source;
                Uri uri = (Uri) target;
                byte[] bArr = (byte[]) data;
                Object outcome;
                try {
                    // Mode "wt" opens for writing with truncation, so no old bytes remain past the
                    // new data.
                    OutputStream openOutputStream = holder.application.getContentResolver().openOutputStream(uri, "wt");
                    // A null stream leaves written null, which gives false without any exception.
                    if (openOutputStream != null) {
                        // A failed write still closes the stream before the error is passed on.
                        try {
                            openOutputStream.write(bArr);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(openOutputStream, th);
                            throw th;
                        }
                        // On success the stream is closed here; the failure path already closed it
                        // through closeFinally.
                        openOutputStream.close();
                        written = unit;
                    }
                    // z is false: a stream that was opened and written yields true, and a null
                    // stream yields false.
                    outcome = Boolean.valueOf(written != null ? true : z);
                } catch (Throwable th) {
                    // Errors from opening, writing or closing are caught and kept as a Result
                    // failure instead of leaving the coroutine.
                    outcome = new Result.Failure(th);
                }
                Boolean bool = Boolean.FALSE;
                // A captured failure becomes false, so callers only ever get true or false.
                if (outcome instanceof Result.Failure) {
                    outcome = bool;
                }
                return outcome;
        }
    }
}
