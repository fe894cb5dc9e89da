package unnamed;

import android.content.ContentProvider;
import android.content.Context;

import com.alriria.messages.R;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * kind 18 collects the flow (owner) into the producer (arg), in the context it is run with.
 * kind 19 restores the messages part the suite handed over (owner the backup provider, arg the
 * part's JSON text) and returns the line the suite shows: how many messages were added. A part
 * that is missing or not this app's throws, which the caller reports as a failed restore.
 */
public final class CollectOrRestoreTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object owner;
    public final Object arg;
    public final byte kind;
    public int label;

    public CollectOrRestoreTask(Object owner, Object arg, Continuation continuation, byte kind) {
        super(2, continuation);
        this.owner = owner;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CollectOrRestoreTask(owner, arg, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CollectOrRestoreTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (kind == 18) {
            if (label == 0) {
                ResultKt.throwOnFailure(result);
                label = 1;
                if (((Flow) owner).collect(new SendingCollector((ProducerScope) arg, (byte) 1), this) == suspended) return suspended;
            } else {
                ResultKt.throwOnFailure(result);
            }
            return Unit.INSTANCE;
        }
        Context context = ((ContentProvider) owner).getContext();
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                ArrayList<SmsRecord> records = new ArrayList<>();
                try {
                    JSONObject backup = new JSONObject((String) arg);
                    if (!"seca-messages".equals(backup.optString("app"))) {
                        throw new IllegalArgumentException("not a messages backup");
                    }
                    JSONArray array = backup.optJSONArray("messages");
                    for (int i = 0; array != null && i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        // Entries without a read flag are restored as read, as restoreBackup does.
                        records.add(new SmsRecord(item.optInt("type"), item.optLong("date"), item.optLong("dateSent"),
                                item.optString("address"), item.optString("body"), item.optBoolean("read", true)));
                    }
                } catch (JSONException e) {
                    throw new IllegalArgumentException("not a messages backup", e);
                }
                label = 1;
                result = new SuspendTask3(new ContactsSource(context, (byte) 1), records, null, (byte) 5)
                        .invoke(null, this);
                if (result == suspended) return suspended;
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        int added = ((Number) result).intValue();
        return context.getResources().getQuantityString(R.plurals.messages_added, added, added);
    }
}
