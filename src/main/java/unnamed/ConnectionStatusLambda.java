/*
 * Draws one of three list rows inside a composition, taking a Composer and an int of change flags.
 * Each of the three constructors fixes kind and stores its four arguments in arg0 to arg3 in its
 * own order. invoke switches on kind: kind 0 draws a message item with one remembered
 * MessageAction, kind 1 draws a contact item with six remembered callbacks, and kind 2 builds a
 * relay connection status row from a ConnectionStatus, a relay URL, a StateUpdater and a
 * TimeProvider. In every branch a false shouldExecute result runs skipToGroupEnd instead of the
 * body, and each branch returns Unit.INSTANCE except the unlisted connection state path.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import com.alriria.messages.R;

public final class ConnectionStatusLambda implements Function2 {
    /**
     * Only the constructors set kind, always to 0, 1 or 2. The default branch of invoke handles
     * kind 2.
     */
    public final byte kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * The argument order in the fields differs from the parameter order: actions goes to arg2 and
     * conversationKey to arg3. The casts in case 0 of invoke depend on this layout.
     */
    public ConnectionStatusLambda(ChatMessage message, ConversationState state, String conversationKey, MessagesViewModel actions) {
        this.kind = 0;
        this.arg0 = message;
        this.arg1 = state;
        this.arg2 = actions;
        this.arg3 = conversationKey;
    }

    /**
     * Here settings goes to arg3 and is read back as a MutableState by ContactSettingsAction in
     * case 1.
     */
    public ConnectionStatusLambda(Contact contact, ConversationState state, MessagesViewModel actions, MutableState settings) {
        this.kind = 1;
        this.arg0 = contact;
        this.arg1 = state;
        this.arg2 = actions;
        this.arg3 = settings;
    }

    /**
     * relayUrl goes to arg3 and listeningState to arg1, the reverse of the parameter order. The
     * default branch of invoke casts them back in that layout.
     */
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
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                // The second argument is a set of bit flags. (changed & 3) != 2 is false only when
                // bit 1 is set and bit 0 is clear, for example changed = 2 or 6. When shouldExecute returns
                // false, skipToGroupEnd runs instead of the body.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    String conversationKey = (String) arg3;
                    MessagesViewModel actions = (MessagesViewModel) arg2;
                    ChatMessage message = (ChatMessage) arg0;
                    boolean actionsChanged = composer.changedInstance(actions);
                    boolean msgChanged = composer.changedInstance(message);
                    // rememberedValue returns what was stored at this position in the composition
                    // on the last pass, so it must be read right before the matching
                    // updateRememberedValue.
                    Object next = composer.rememberedValue();
                    // Single | rather than || makes both changedInstance calls run on every pass. With ||, a
                    // change in actions would skip changedInstance(message). A new MessageAction is built when
                    // either input changed or the stored value is the ByteConstants.TWENTY_THREE marker.
                    if (actionsChanged | msgChanged || next == ByteConstants.TWENTY_THREE) {
                        next = new MessageAction(actions, message, (byte) 3);
                        composer.updateRememberedValue(next);
                    }
                    // The MessageAction is handed over as a Function0, so it must implement
                    // Function0 for this cast to succeed.
                    ConversationItems.messageItem(message, (ConversationState) arg1, conversationKey, (Function0) next, composer, 64);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            case 1: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ConversationState state = (ConversationState) arg1;
                    MessagesViewModel actions = (MessagesViewModel) arg2;
                    Contact contact = (Contact) arg0;
                    // The pinned and labels flags are worked out again on every pass from the
                    // state sets by contact id and are not remembered. For example, a contact
                    // whose id is in pinnedIds but not in labelIds gives isPinned true and
                    // isLabels false.
                    boolean isPinned = state.pinnedIds.contains(contact.id);
                    boolean isLabels = state.labelIds.contains(contact.id);
                    // Remembered callbacks, recreated only when their inputs change
                    boolean openActionChanged = composer.changedInstance(actions) | composer.changedInstance(contact);
                    Object nextOpenAction = composer.rememberedValue();
                    if (openActionChanged || nextOpenAction == ByteConstants.TWENTY_THREE) {
                        nextOpenAction = new ContactAction(actions, contact, (byte) 0);
                        composer.updateRememberedValue(nextOpenAction);
                    }
                    // Each block reads with rememberedValue and writes with updateRememberedValue in turn. Keep the six blocks in
                    // this order so each callback lines up with the value stored for it.
                    boolean pinListenerChanged = composer.changedInstance(actions) | composer.changedInstance(contact);
                    Object nextPinListener = composer.rememberedValue();
                    if (pinListenerChanged || nextPinListener == ByteConstants.TWENTY_THREE) {
                        nextPinListener = new ContactAction(actions, contact, (byte) 1);
                        composer.updateRememberedValue(nextPinListener);
                    }
                    boolean shortcutListenerChanged = composer.changedInstance(actions) | composer.changedInstance(contact);
                    Object nextShortcutListener = composer.rememberedValue();
                    if (shortcutListenerChanged || nextShortcutListener == ByteConstants.TWENTY_THREE) {
                        nextShortcutListener = new ContactAction(actions, contact, (byte) 2);
                        composer.updateRememberedValue(nextShortcutListener);
                    }
                    // These two callbacks also capture state, so a changed ConversationState
                    // rebuilds them while the first three keep their stored instances.
                    boolean pinClickChanged = composer.changedInstance(actions) | composer.changedInstance(contact) | composer.changedInstance(state);
                    Object nextPinClick = composer.rememberedValue();
                    if (pinClickChanged || nextPinClick == ByteConstants.TWENTY_THREE) {
                        nextPinClick = new ContactStateAction(actions, contact, state, (byte) 0);
                        composer.updateRememberedValue(nextPinClick);
                    }
                    boolean labelsClickChanged = composer.changedInstance(actions) | composer.changedInstance(contact) | composer.changedInstance(state);
                    Object nextLabelsClick = composer.rememberedValue();
                    if (labelsClickChanged || nextLabelsClick == ByteConstants.TWENTY_THREE) {
                        nextLabelsClick = new ContactStateAction(actions, contact, state, (byte) 1);
                        composer.updateRememberedValue(nextLabelsClick);
                    }
                    // Only contact is checked here. A different Settings in arg3 keeps the old
                    // callback until contact changes or the stored value is ByteConstants.TWENTY_THREE.
                    boolean deleteConfirmChanged = composer.changedInstance(contact);
                    Object nextDeleteConfirm = composer.rememberedValue();
                    if (deleteConfirmChanged || nextDeleteConfirm == ByteConstants.TWENTY_THREE) {
                        nextDeleteConfirm = new ContactSettingsAction(contact, (MutableState) arg3, (byte) 2);
                        composer.updateRememberedValue(nextDeleteConfirm);
                    }
                    // The six callbacks go in the same order as the remember blocks above, each
                    // cast to Function0.
                    ConversationItems.contactItem(contact, state, false, isPinned, isLabels, (Function0) nextOpenAction, (Function0) nextPinListener, (Function0) nextShortcutListener, (Function0) nextPinClick, (Function0) nextLabelsClick, (Function0) nextDeleteConfirm, composer, 448);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            default: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ConnectionStatus connectionStatus = (ConnectionStatus) arg0;
                    StateUpdater listeningState = (StateUpdater) arg1;
                    TimeProvider clock = (TimeProvider) arg2;
                    // A null status, or any state other than Connected, picks RowIcons.w. Only
                    // Connected picks RowIcons.j.
                    ImageVector statusColor = (connectionStatus != null ? connectionStatus.state : null) == LinkState.Connected
                            ? RowIcons.j
                            : RowIcons.w;
                    // Strip the wss:// prefix
                    String relayUrl = StringsKt.removePrefix((String) arg3, "wss://");
                    // This is null both when connectionStatus itself is null and when its state
                    // field is null, and both cases take the branch below.
                    LinkState connectionState = connectionStatus != null ? connectionStatus.state : null;
                    String statusText;
                    // With no state the text depends only on listeningState.enabled: true picks
                    // not_listened_yet and false picks link_is_off.
                    if (connectionState == null) {
                        // Each branch opens a replace group with its own key and closes it with
                        // end(false) before leaving, so the composer's group nesting stays
                        // balanced whichever branch runs.
                        composer.startReplaceGroup(623026462);
                        statusText = RowStringResources.stringResource((listeningState.enabled ? R.string.not_listened_yet : R.string.link_is_off), composer);
                        composer.end(false);
                    } else {
                        switch (connectionState) {
                            case Connecting:
                                // For Connecting, the group key, the string id and false go to
                                // ComposerSteps.stringResourceGroup, so no startReplaceGroup or
                                // end call appears here.
                                statusText = ComposerSteps.stringResourceGroup(composer, 623031148, R.string.connecting, composer, false);
                                break;
                            case Disconnected:
                                composer.startReplaceGroup(623034377);
                                // EventValidator.timeAgo gets changedAt and clock.current(), and
                                // its result fills the placeholder in disconnected_ago.
                                statusText = RowStringResources.stringResource(R.string.disconnected_ago, new Object[]{EventValidator.timeAgo(connectionStatus.changedAt, clock.current(), composer)}, composer);
                                composer.end(false);
                                break;
                            case Connected:
                                composer.startReplaceGroup(623038652);
                                // A lastEnvelopeAt above 0 shows the time since the last envelope.
                                // At 0 or below the text falls back to the time since changedAt.
                                // For example, a connection with lastEnvelopeAt = 0 shows
                                // listening_since.
                                if (connectionStatus.lastEnvelopeAt > 0L) {
                                    composer.startReplaceGroup(2134353737);
                                    statusText = RowStringResources.stringResource(R.string.listening_last_envelope, new Object[]{EventValidator.timeAgo(connectionStatus.lastEnvelopeAt, clock.current(), composer)}, composer);
                                    composer.end(false);
                                } else {
                                    composer.startReplaceGroup(2134502010);
                                    statusText = RowStringResources.stringResource(R.string.listening_since, new Object[]{EventValidator.timeAgo(connectionStatus.changedAt, clock.current(), composer)}, composer);
                                    composer.end(false);
                                }
                                // This closes the outer Connected group after the inner one has
                                // been closed, keeping inner groups closed first.
                                composer.end(false);
                                break;
                            default:
                                composer.startReplaceGroup(623025286);
                                composer.end(false);
                                // An unlisted state closes its group, calls ThrowHelpers.b() and returns
                                // null rather than Unit.INSTANCE, and no row is drawn.
                                ThrowHelpers.b();
                                return null;
                        }
                    }
                    LogUtil.statusRow(0, 20, null, composer, statusColor, null, relayUrl, statusText);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
        }
    }
}
