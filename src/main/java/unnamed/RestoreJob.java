package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Background work started by a receiver, which hands over its pending result: kind 4 the
 * automatic backup, kind 28 the run after a boot or an update of the app. The pending result is
 * finished when the work ends, failed or not.
 */
public final class RestoreJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BroadcastReceiver.PendingResult pending;
    public final Context context;
    public final byte kind;
    public int label;

    public RestoreJob(BroadcastReceiver.PendingResult pending, Context context, Continuation continuation, byte kind) {
        super(2, continuation);
        this.pending = pending;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RestoreJob(pending, context, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RestoreJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Kind 4, the daily automatic backup (AutoBackupReceiver): runs it and re-arms its alarm.
     * Kind 28, after a boot or an update (ScheduleRestoreReceiver): the erase alarms of one-time
     * codes do not survive a reboot, so the codes whose lifetime ended meanwhile are erased first;
     * then the link invitations queued while the phone was off are sent
     * (SmsSender.sendQueuedMessages).
     */
    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (kind == 4) {
            switch (label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    label = 1;
                    try {
                        if (AutoBackupScheduler.INSTANCE.notifyBackupResult(context, this) == suspended) return suspended;
                    } catch (Throwable e) {
                        // a failed run is retried at the next alarm
                    }
                case 1:
                    label = 2;
                    pending.finish();
                    return Unit.INSTANCE;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        }
        // Each step runs even when the one before failed; a failure only ends its own step.
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                try {
                    if (new SmsCodeManager((byte) 0).eraseExpiredCodes(context, this) == suspended) return suspended;
                } catch (Throwable e) {
                    // the codes stay until the next erase
                }
            case 1:
                label = 2;
                try {
                    if (SmsSender.INSTANCE.sendQueuedMessages(context, this) == suspended) return suspended;
                } catch (Throwable e) {
                    // the invitations stay queued for the next run
                }
            case 2:
                label = 3;
                pending.finish();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
