package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import com.alriria.messages.R;

/**
 * Three kinds of callback share this class. kind picks the branch in invoke and how arg0..arg3 are
 * cast back. The constructors do not store arguments in parameter order (conversationKey, settings
 * and relayUrl all go to arg3, listeningState to arg1), so a constructor and its branch must
 * change together.
 */
public final class ConnectionStatusLambda implements Function2 {
    public final byte kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public ConnectionStatusLambda(ChatMessage message, ConversationState state, String conversationKey, MessagesViewModel actions) {
        this.kind = 0;
        this.arg0 = message;
        this.arg1 = state;
        this.arg2 = actions;
        this.arg3 = conversationKey;
    }

    public ConnectionStatusLambda(Contact contact, ConversationState state, MessagesViewModel actions, Settings settings) {
        this.kind = 1;
        this.arg0 = contact;
        this.arg1 = state;
        this.arg2 = actions;
        this.arg3 = settings;
    }

    public ConnectionStatusLambda(ConnectionStatus status, String relayUrl, StateUpdater listeningState, TimeProvider clock) {
        this.kind = 2;
        this.arg0 = status;
        this.arg1 = listeningState;
        this.arg2 = clock;
        this.arg3 = relayUrl;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte k = this.kind;
        Unit result = Unit.INSTANCE;

        switch (k) {
            case 0: {
                nw0 composer = (nw0) first;
                int changed = ((Number) second).intValue();
                // The second argument is a set of bit flags. (changed & 3) != 2 is false only when
                // bit 1 is set and bit 0 is clear, for example changed = 2 or 6. When N returns
                // false, Q runs instead of the body.
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    String conversationKey = (String) arg3;
                    MessagesViewModel actions = (MessagesViewModel) arg2;
                    ChatMessage message = (ChatMessage) arg0;
                    boolean actionsChanged = composer.h(actions);
                    boolean msgChanged = composer.h(message);
                    Object next = composer.K();
                    // Single | rather than || makes both h calls run on every pass. With ||, a
                    // change in actions would skip h(message). A new MessageAction is built when
                    // either input changed or the stored value is the h40.a marker.
                    if (actionsChanged | msgChanged || next == h40.a) {
                        next = new MessageAction(actions, message, (byte) 3);
                        composer.f0(next);
                    }
                    // The callback passed on is the stored one, so the same instance is reused
                    // while actions and message stay unchanged.
                    ConversationItems.messageItem(message, (ConversationState) arg1, conversationKey, (Function0) next, composer, 64);
                } else {
                    composer.Q();
                }
                return result;
            }
            case 1: {
                nw0 composer = (nw0) first;
                int changed = ((Number) second).intValue();
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    ConversationState state = (ConversationState) arg1;
                    MessagesViewModel actions = (MessagesViewModel) arg2;
                    Contact contact = (Contact) arg0;
                    // Both flags are recomputed from state on every pass, not stored. They depend
                    // on contact.id matching by equality in pinnedIds and labelIds.
                    boolean isPinned = state.pinnedIds.contains(contact.id);
                    boolean isLabels = state.labelIds.contains(contact.id);
                    // Remembered callbacks, recreated only when their inputs change
                    boolean openActionChanged = composer.h(actions) | composer.h(contact);
                    Object nextOpenAction = composer.K();
                    if (openActionChanged || nextOpenAction == h40.a) {
                        nextOpenAction = new ContactAction(actions, contact, (byte) 0);
                        composer.f0(nextOpenAction);
                    }
                    // Each block reads with K and writes with f0 in turn. Keep the six blocks in
                    // this order so each callback lines up with the value stored for it.
                    boolean pinListenerChanged = composer.h(actions) | composer.h(contact);
                    Object nextPinListener = composer.K();
                    if (pinListenerChanged || nextPinListener == h40.a) {
                        nextPinListener = new ContactAction(actions, contact, (byte) 1);
                        composer.f0(nextPinListener);
                    }
                    boolean shortcutListenerChanged = composer.h(actions) | composer.h(contact);
                    Object nextShortcutListener = composer.K();
                    if (shortcutListenerChanged || nextShortcutListener == h40.a) {
                        nextShortcutListener = new ContactAction(actions, contact, (byte) 2);
                        composer.f0(nextShortcutListener);
                    }
                    boolean pinClickChanged = composer.h(actions) | composer.h(contact) | composer.h(state);
                    Object nextPinClick = composer.K();
                    if (pinClickChanged || nextPinClick == h40.a) {
                        nextPinClick = new ContactStateAction(actions, contact, state, (byte) 0);
                        composer.f0(nextPinClick);
                    }
                    boolean labelsClickChanged = composer.h(actions) | composer.h(contact) | composer.h(state);
                    Object nextLabelsClick = composer.K();
                    if (labelsClickChanged || nextLabelsClick == h40.a) {
                        nextLabelsClick = new ContactStateAction(actions, contact, state, (byte) 1);
                        composer.f0(nextLabelsClick);
                    }
                    // Only contact is checked here. A different Settings in arg3 keeps the old
                    // callback until contact changes or the stored value is h40.a.
                    boolean deleteConfirmChanged = composer.h(contact);
                    Object nextDeleteConfirm = composer.K();
                    if (deleteConfirmChanged || nextDeleteConfirm == h40.a) {
                        nextDeleteConfirm = new ContactSettingsAction(contact, (Settings) arg3, (byte) 2);
                        composer.f0(nextDeleteConfirm);
                    }
                    ConversationItems.contactItem(contact, state, false, isPinned, isLabels, (Function0) nextOpenAction, (Function0) nextPinListener, (Function0) nextShortcutListener, (Function0) nextPinClick, (Function0) nextLabelsClick, (Function0) nextDeleteConfirm, composer, 448);
                } else {
                    composer.Q();
                }
                return result;
            }
            default: {
                nw0 composer = (nw0) first;
                int changed = ((Number) second).intValue();
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    ConnectionStatus connectionStatus = (ConnectionStatus) arg0;
                    StateUpdater listeningState = (StateUpdater) arg1;
                    TimeProvider clock = (TimeProvider) arg2;
                    // A null status, or any state other than Connected, picks dl2.w. Only
                    // Connected picks dl2.j.
                    v31 statusColor = (connectionStatus != null ? connectionStatus.state : null) == ConnectionState.Connected
                            ? dl2.j
                            : dl2.w;
                    // Strip the wss:// prefix
                    String relayUrl = StringsKt.removePrefix((String) arg3, "wss://");
                    // A null status falls into the null branch. The text there depends only on
                    // listeningState.enabled, and no time is shown.
                    ConnectionState connectionState = connectionStatus != null ? connectionStatus.state : null;
                    String statusText;
                    if (connectionState == null) {
                        // Each V call is matched by p(false) before the branch ends. In Connected,
                        // the inner and outer calls both close, which is why p(false) appears
                        // twice.
                        composer.V(623026462);
                        statusText = oq2.P((listeningState.enabled ? R.string.not_listened_yet : R.string.link_is_off), composer);
                        composer.p(false);
                    } else {
                        switch (connectionState) {
                            case Connecting:
                                statusText = ya0.m(composer, 623031148, R.string.connecting, composer, false);
                                break;
                            case Disconnected:
                                composer.V(623034377);
                                statusText = oq2.Q(R.string.disconnected_ago, new Object[]{EventValidator.timeAgo(connectionStatus.changedAt, clock.current(), composer)}, composer);
                                composer.p(false);
                                break;
                            case Connected:
                                composer.V(623038652);
                                // A positive lastEnvelopeAt shows time since the last envelope.
                                // Zero or below falls back to time since changedAt.
                                if (connectionStatus.lastEnvelopeAt > 0L) {
                                    composer.V(2134353737);
                                    statusText = oq2.Q(R.string.listening_last_envelope, new Object[]{EventValidator.timeAgo(connectionStatus.lastEnvelopeAt, clock.current(), composer)}, composer);
                                    composer.p(false);
                                } else {
                                    composer.V(2134502010);
                                    statusText = oq2.Q(R.string.listening_since, new Object[]{EventValidator.timeAgo(connectionStatus.changedAt, clock.current(), composer)}, composer);
                                    composer.p(false);
                                }
                                composer.p(false);
                                break;
                            default:
                                composer.V(623025286);
                                composer.p(false);
                                // An unlisted state closes its group, calls qa1.b() and returns
                                // null rather than o83.a, and no row is drawn.
                                qa1.b();
                                return null;
                        }
                    }
                    // The row shows relayUrl after the prefix has been stripped, not the value
                    // stored in arg3.
                    LogUtil.statusRow(0, 20, null, composer, statusColor, null, relayUrl, statusText);
                } else {
                    composer.Q();
                }
                return result;
            }
        }
    }
}
