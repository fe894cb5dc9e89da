/*
 * Renders one linked peer as a status line. The icon colour follows ready, the label is the peer
 * number formatted by the conversation state, and the status text comes from a priority chain over
 * the peer's timestamps and flags. An action slot is added for peers that are not ready when
 * verification is enabled. All of it is passed to LogUtil.statusLine.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import com.alriria.messages.R;

public final class PeerStatusRow implements Function2 {
    public final StateUpdater verificationConfig;
    public final LinkPeer peerState;
    public final ConversationState addressFormatter;
    public final TaggedHolder clock;
    public final ActionHandler actionHandler;

    public PeerStatusRow(LinkPeer linkPeer, ConversationState stateFlowValue, StateUpdater verificationConfig, TaggedHolder clock, ActionHandler actionHandler) {
        this.peerState = linkPeer;
        this.addressFormatter = stateFlowValue;
        this.verificationConfig = verificationConfig;
        this.clock = clock;
        this.actionHandler = actionHandler;
    }

    @Override
    public final Object invoke(Object obj, Object p1) {
        String stringResourceArgs;
        ComposableFn actions;
        Composer composer = (Composer) obj;
        int changed = ((Number) p1).intValue();
        // The body is skipped through skipToGroupEnd when shouldExecute reports no work.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            LinkPeer peer = this.peerState;
            boolean ready = peer.ready;
            long invitedAt = peer.invitedAt;
            long attemptedAt = peer.attemptedAt;
            long leftAt = peer.leftAt;
            String publicKey = peer.nostrPublicKey;
            ImageVector color = ready ? StatusColors.ACTIVE : StatusColors.INACTIVE;
            String label = this.addressFormatter.format(peer.number);
            TaggedHolder clock = this.clock;
            // Read once so every relative time below uses the same now.
            long now = clock.now();
            // The first match wins: left; then, for active peers, key changed, verified,
            // encrypted; then, for inactive peers, invited with retry time, invited, invitation
            // sent, and finally nothing. A peer with leftAt above 0 shows left even if active and
            // verified, and an active peer with keyChangedAt above 0 shows key changed even when
            // verified.
            if (leftAt > 0) {
                // Branches that format a time open their own replaceable group, and
                // stringResourceGroup gets a distinct key, so switching branch replaces the slots
                // instead of reusing them.
                composer.startReplaceableGroup(-1833854700);
                stringResourceArgs = Resources.stringResourceArgs(R.string.peer_left, new Object[]{EventValidator.timeAgo(leftAt, now, composer)}, composer);
                composer.endGroup(false);
            } else if (peer.isActive() && peer.keyChangedAt > 0) {
                stringResourceArgs = ComposerSteps.stringResourceGroup(composer, -1833851452, R.string.peer_key_changed, composer, false);
            } else if (peer.isActive() && peer.verified) {
                stringResourceArgs = ComposerSteps.stringResourceGroup(composer, -1833848959, R.string.peer_verified, composer, false);
            } else if (peer.isActive()) {
                stringResourceArgs = ComposerSteps.stringResourceGroup(composer, -1833847102, R.string.peer_encrypted, composer, false);
            } else if (publicKey != null && attemptedAt > 0) {
                composer.startReplaceableGroup(-1833843900);
                stringResourceArgs = Resources.stringResourceArgs(R.string.peer_invited_retried, new Object[]{EventValidator.timeAgo(attemptedAt, now, composer)}, composer);
                composer.endGroup(false);
            } else if (publicKey != null) {
                stringResourceArgs = ComposerSteps.stringResourceGroup(composer, -1833840448, R.string.peer_invited, composer, false);
            } else if (invitedAt > 0) {
                composer.startReplaceableGroup(-1833838366);
                stringResourceArgs = Resources.stringResourceArgs(R.string.peer_invitation_sent, new Object[]{EventValidator.timeAgo(invitedAt, now, composer)}, composer);
                composer.endGroup(false);
            } else {
                stringResourceArgs = ComposerSteps.stringResourceGroup(composer, -1833835712, R.string.peer_nothing, composer, false);
            }
            String status = stringResourceArgs;
            // Actions are only offered for peers that are not ready yet
            if (!peer.ready && this.verificationConfig.enabled) {
                ActionHandler action = this.actionHandler;
                // A known public key selects ActionLambda variant 0 and a missing one variant 1;
                // each sits in its own keyed group.
                if (publicKey != null) {
                    composer.startReplaceableGroup(813767782);
                    actions = ComposableLambdas.composableLambda(-2119507767, new ActionLambda(action, peer, (byte) 0), composer);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(813962276);
                    actions = ComposableLambdas.composableLambda(-551027351, new ActionLambda(action, peer, (byte) 1), composer);
                    composer.endGroup(false);
                }
            } else {
                // An empty group keeps the slot layout distinct when no actions are shown.
                composer.startReplaceableGroup(813699488);
                composer.endGroup(false);
                actions = null;
            }
            LogUtil.statusLine(0, 4, actions, composer, color, null, label, status);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
