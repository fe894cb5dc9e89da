/*
 * Runs one of six small view-model tasks, chosen by kind, as a coroutine body. The tasks are a
 * local proxy check written into the state flow, photo or voice failure toasts, turning the
 * notifier off or clearing it, and listing SIM subscriptions. create binds a fresh instance to the
 * given continuation, and invoke runs its invokeSuspend at once. invokeSuspend does all its work
 * without suspending. Only kind 4 returns something other than Unit: a list of SimCard.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.alriria.messages.R;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public final class StatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * kind selects the task: 0 proxy status, 1 photo toast, 2 voice toast, 3 notifier off, 4 SIM
     * list, and any other value clears the notifier.
     */
    public final byte kind;
    public final MessagesViewModel viewModel;

    public StatusCoroutine(MessagesViewModel viewModel, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * Every kind of 5 or above maps to 5, which invokeSuspend handles in its default branch, so
     * the task does not change.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new StatusCoroutine(this.viewModel, continuation, (byte) 0);
            case 1:
                return new StatusCoroutine(this.viewModel, continuation, (byte) 1);
            case 2:
                return new StatusCoroutine(this.viewModel, continuation, (byte) 2);
            case 3:
                return new StatusCoroutine(this.viewModel, continuation, (byte) 3);
            case 4:
                return new StatusCoroutine(this.viewModel, continuation, (byte) 4);
            default:
                return new StatusCoroutine(this.viewModel, continuation, (byte) 5);
        }
    }

    /**
     * obj is the CoroutineScope and obj2 the continuation. Only kind 4 returns invokeSuspend's
     * result; the other kinds discard it and return Unit.
     */
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                ((StatusCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                ((StatusCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 2:
                ((StatusCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 3:
                ((StatusCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 4:
                return ((StatusCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
            default:
                ((StatusCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    public final Object invokeSuspend(Object result) {
        // ready starts true and is cleared when the proxy is not installed or its state is not
        // Ready. i is the loop index for the SIM list in kind 4.
        boolean ready = true;
        int i = 0;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Each branch first rethrows a failed result passed in; invoke always passes Unit.
                ResultKt.throwOnFailure(result);
                ProxyHolder proxyHolder = new ProxyHolder(this.viewModel.context);
                boolean installed = proxyHolder.isInstalled();
                if (installed) {
                    // isInstalled is asked a second time. If this call returns false, the state
                    // becomes NotInstalled and ready is cleared while installed stays true.
                    boolean stillInstalled = proxyHolder.isInstalled();
                    ProxyState proxyState = ProxyState.Ready;
                    ProxyState currentState;
                    if (!stillInstalled) {
                        currentState = ProxyState.NotInstalled;
                    } else {
                        // Check whether the local proxy port accepts connections
                        Object connectResult;
                        try {
                            Socket socket = new Socket();
                            try {
                                // A connect that fails or passes the 500 ms timeout throws and
                                // ends as NotRunning. A successful connect closes the socket at
                                // once.
                                socket.connect(new InetSocketAddress("127.0.0.1", 9050), 500);
                            } catch (Throwable connectError) {
                                // The socket goes to closeFinally with the error before the rethrow, so
                                // the outer catch records it as a Result.Failure.
                                CloseableKt.closeFinally(socket, connectError);
                                throw connectError;
                            }
                            socket.close();
                            connectResult = unit;
                        } catch (Throwable e) {
                            connectResult = new Result.Failure(e);
                        }
                        // Only a Result.Failure means failure; a completed connect gives Ready.
                        currentState = !(connectResult instanceof Result.Failure) ? proxyState : ProxyState.NotRunning;
                    }
                    if (currentState != proxyState) {
                        ready = false;
                    }
                } else {
                    ready = false;
                }
                MutableStateFlow mutableStateFlow = this.viewModel.stateFlow;
                // Retries until no other writer changes the flow between getValue and
                // compareAndSet, so concurrent changes to other fields are not overwritten.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    ConversationState conversationState = (ConversationState) value;
                    // StateUpdater.copy builds the new status from the current one, passing
                    // installed and ready. That status goes into a ConversationState.copy of the
                    // value just read.
                    if (mutableStateFlow.compareAndSet(value, ConversationState.copy(conversationState, null, null, null, null, null, null, null, null, null, null, StateUpdater.copy(conversationState.status, false, null, null, null, null, false, false, false, false, installed, ready, 511), 4095))) {
                        return unit;
                    }
                }
            case 1:
                ResultKt.throwOnFailure(result);
                MessagesViewModel messagesViewModel = this.viewModel;
                messagesViewModel.showToast(messagesViewModel.formatString(R.string.photo_not_sent));
                return unit;
            case 2:
                ResultKt.throwOnFailure(result);
                MessagesViewModel messagesViewModel2 = this.viewModel;
                messagesViewModel2.showToast(messagesViewModel2.formatString(R.string.voice_not_sent));
                return unit;
            case 3:
                ResultKt.throwOnFailure(result);
                this.viewModel.notifier.setActive(false);
                return unit;
            case 4:
                ResultKt.throwOnFailure(result);
                Context context = this.viewModel.context;
                List emptyList = EmptyList.INSTANCE;
                List subscriptions;
                SubscriptionManager subscriptionManager;
                // If READ_PHONE_STATE is not granted or no SubscriptionManager is available, the
                // result is the empty list.
                if (context.checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED
                        && (subscriptionManager = context.getSystemService(SubscriptionManager.class)) != null) {
                    Object loaded;
                    try {
                        Iterable activeList = subscriptionManager.getActiveSubscriptionInfoList();
                        // A null list is treated as having no subscriptions.
                        Iterable iterable = activeList == null ? emptyList : activeList;
                        ArrayList inSlot = new ArrayList();
                        for (Object item : iterable) {
                            // Only entries with a slot index of 0 or above are kept.
                            if (((SubscriptionInfo) item).getSimSlotIndex() >= 0) {
                                inSlot.add(item);
                            }
                        }
                        ArrayList simCards = new ArrayList(CollectionsKt.collectionSizeOrDefault(inSlot, 10));
                        int size = inSlot.size();
                        while (i < size) {
                            SubscriptionInfo info = (SubscriptionInfo) inSlot.get(i);
                            i++;
                            int subscriptionId = info.getSubscriptionId();
                            CharSequence displayName = info.getDisplayName();
                            String name = displayName != null ? displayName.toString() : null;
                            // A null display name, or one isBlank accepts, becomes "SIM".
                            if (name == null || StringsKt.isBlank(name)) {
                                name = "SIM";
                            }
                            // Slot numbers are 1-based: slot index 0 becomes 1 and index 1 becomes
                            // 2.
                            int slotNumber = info.getSimSlotIndex() + 1;
                            simCards.add(new SimCard(name, subscriptionId, slotNumber));
                        }
                        // Cards are ordered with SortComparator 19. Any Throwable while reading or
                        // building the list is caught and yields the empty list below.
                        loaded = CollectionsKt.sortedWith(simCards, new SortComparator((byte) 19));
                    } catch (Throwable e) {
                        loaded = new Result.Failure(e);
                    }
                    subscriptions = (List) (loaded instanceof Result.Failure ? emptyList : loaded);
                } else {
                    subscriptions = emptyList;
                }
                // Zero or one card gives the empty list, so callers only receive cards when at
                // least two exist. For example, one card gives EmptyList and two give both cards.
                List list = subscriptions.size() > 1 ? subscriptions : null;
                return list == null ? emptyList : list;
            default:
                ResultKt.throwOnFailure(result);
                // The default branch clears the notifier.
                this.viewModel.notifier.clear();
                return unit;
        }
    }
}
