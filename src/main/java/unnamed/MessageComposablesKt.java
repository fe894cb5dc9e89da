/*
 * Builds the conversation screen of an SMS and encrypted messaging app from composable functions.
 * ConversationRoute loads the message list, tracks the message count and the address to show, and
 * passes everything to ConversationScreen. ConversationScreen keeps the screen-wide state (draft,
 * dialogs, recording, reply target, full-screen photo) and starts the side effects. It then hands
 * that state to a scaffold whose lambdas draw the top bar, the input bar and the list of
 * MessageBubble rows. Every composable works the same way: it opens a restart group, builds a bit
 * mask of changed arguments, and either runs its body or skips to the group end. It caches values
 * in the composer's remembered slots, rebuilding a value when a key compares different or when the
 * slot still holds EMPTY, and closes by storing a restart block with its arguments. At the end are
 * plain helpers that format durations, decide message grouping, choose preview text and load
 * thumbnails.
 */
package unnamed;

import kotlin.collections.ArraysKt;

import kotlin.collections.MapsKt;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.telephony.SmsMessage;
import android.text.format.DateFormat;

import com.alriria.messages.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

/**
 * Holds all the composables and helpers as static methods, so nothing is ever instantiated. Each
 * composable takes a Composer and a changed bit set as its last two arguments, and callers pass
 * their own knowledge of argument changes through that int.
 */
public abstract class MessageComposablesKt {
    /**
     * A fixed, ordered list of six emoji. It is built once when the class loads and never changes
     * afterwards.
     */
    public static final List QUICK_REACTIONS = CollectionsKt.listOf(new String[]{"❤️", "👍", "😂", "😮", "😢", "🙏"});

    /**
     * Draws one message row. A link-state message or an invitation replaces the whole bubble with
     * a centred notice. Any other message gets a column holding the bubble (photo, voice or text)
     * and its dropdown menu, then the reactions pill, a link button for URLs in incoming text, and
     * a status row. joinedAbove and joinedBelow say whether the neighbouring messages belong to
     * the same group. They change the corner radii, the top padding and whether a bare time is
     * shown.
     */
    public static final void MessageBubble(ChatMessage message, ChatMessage quotedMessage, String quotedAuthor,
            boolean joinedAbove, boolean joinedBelow, boolean showStatus, boolean canReact, Function0 onClick,
            Function0 onReply, Function0 onCopy, Function0 onDelete, Function1 onOpenPhoto, Function1 onSavePhoto,
            Function0 onInfo, Function1 onReact, Composer composer, int changed) {
        RectangleShape rectangleShape = MaterialComponents.RECTANGLE_SHAPE;
        HorizontalAlignment start = LayoutConstants.START;
        MessageStatus status = message.status;
        // Opens the restart group. Each exit below, including the two early returns, closes it
        // with endRestartGroup.
        composer.startRestartGroup(-1522219896);
        // Each argument owns a three-bit slot, starting at bit 1 and spaced by a factor of eight.
        // A slot holds 4 shifted into place when the value compared different from the last run,
        // and 2 when it compared the same. For example, message uses 4 or 2, quotedMessage 32 or
        // 16, quotedAuthor 256 or 128, and so on up to onCopy at 536870912 or 268435456.
        int dirtyHead = changed | (composer.changed(message) ? 4 : 2) | (composer.changed(quotedMessage) ? 32 : 16)
                | (composer.changed(quotedAuthor) ? 256 : 128);
        int dirtyMid = dirtyHead | (composer.changed(joinedAbove) ? 2048 : 1024);
        int dirty = dirtyMid | (composer.changed(joinedBelow) ? 16384 : 8192)
                | (composer.changed(showStatus) ? 131072 : 65536) | (composer.changed(canReact) ? 1048576 : 524288)
                | (composer.changedInstance(onClick) ? 8388608 : 4194304)
                | (composer.changedInstance(onReply) ? 67108864 : 33554432)
                | (composer.changedInstance(onCopy) ? 536870912 : 268435456);
        // The second mask covers the arguments after the first ten, restarting at slot 0. Slot 1
        // is filled with the constant 0x30 instead of a comparison. The onSavePhoto ternary is
        // written inverted, but it still yields 256 on a change and 128 otherwise, like the other
        // slots.
        int dirty1 = 0x30 | (composer.changedInstance(onDelete) ? 4 : 2)
                | (!composer.changedInstance(onSavePhoto) ? 128 : 256)
                | (composer.changedInstance(onInfo) ? 2048 : 1024) | (composer.changedInstance(onReact) ? 16384 : 8192);
        // The body runs when bit 0 is set or when any slot breaks the all-unchanged pattern.
        // 306783378 is 0x12492493 without bit 0, the value the mask gives when every slot holds 2.
        // Example: if only message changed, slot 0 holds 4, bit 1 is clear, the masked value
        // differs and the bubble recomposes. If nothing changed, skipToGroupEnd keeps the previous
        // output.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x2493) != 9362)) {
            LinkState linkState = message.linkState;
            boolean encrypted = message.encrypted;
            String text = message.text;
            // A message with a link state shows only a system notice. No bubble, menu, reactions
            // or status row is drawn for it.
            if (linkState != null) {
                composer.startReplaceGroup(2107268044);
                int ordinal = linkState.ordinal();
                int noticeRes;
                // Ordinal 0 selects the started notice and ordinal 1 the stopped notice. Any other
                // ordinal goes to Unreachable.fail.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        Unreachable.fail();
                        return;
                    }
                    noticeRes = R.string.link_conversation_stopped;
                } else {
                    noticeRes = R.string.link_conversation_started;
                }
                SystemNotice(UiResources.stringResource(noticeRes, composer), composer, 0);
                composer.end(false);
                // This early exit closes the restart group and registers its restart block itself,
                // because the shared ending at the bottom of the method is never reached from
                // here.
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new MessageBubbleRestart(message, quotedMessage, quotedAuthor, joinedAbove,
                            joinedBelow, showStatus, canReact, onClick, onReply, onCopy, onDelete, onOpenPhoto,
                            onSavePhoto, onInfo, onReact, changed, (byte) 2);
                    return;
                }
                return;
            }
            // An empty marker group stands in for the link branch, so every run that gets this far
            // leaves a group at the same position.
            composer.startReplaceGroup(2107268043);
            composer.end(false);
            // The invitation parse is cached against text. It runs again only when text compares
            // different or on the first run, when the slot holds EMPTY. Encrypted messages store
            // null and are never passed to parseInvitation.
            boolean textChanged = composer.changed(text);
            Object invitationValue = composer.rememberedValue();
            ByteKey empty = ByteConstants.TWENTY_THREE;
            String noPreview = null;
            if (textChanged || invitationValue == empty) {
                if (encrypted) {
                    invitationValue = null;
                } else {
                    invitationValue = LinkOutcome.parse(text);
                }
                composer.updateRememberedValue(invitationValue);
            }
            LinkOutcome invitation = (LinkOutcome) invitationValue;
            // A message that parses as an invitation is also shown only as a notice, with its own
            // restart block and an early return.
            if (invitation != null) {
                composer.startReplaceGroup(2107731432);
                InvitationNotice(invitation, message.isOutgoing(), composer, 0);
                composer.end(false);
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new MessageBubbleRestart(message, quotedMessage, quotedAuthor, joinedAbove,
                            joinedBelow, showStatus, canReact, onClick, onReply, onCopy, onDelete, onOpenPhoto,
                            onSavePhoto, onInfo, onReact, changed, (byte) 0);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(2107810234);
            composer.end(false);
            // The context is used to format the message time and is captured by the action that
            // opens a detected link.
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            // menuExpanded is created once as false and kept across recompositions. The
            // menu-opening handler, the dropdown's dismiss callback and BubbleMenu all receive
            // this same state.
            Object menuValue = composer.rememberedValue();
            if (menuValue == empty) {
                menuValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(menuValue);
            }
            MutableState menuExpanded = (MutableState) menuValue;
            boolean outgoing = message.isOutgoing();
            boolean failed;
            // Only MessageStatus.Failed counts as failed. Sending, Delivered and Read are all
            // treated as not failed.
            if (status == MessageStatus.Failed) {
                failed = true;
            } else {
                failed = false;
            }
            RoundedShape bubbleShape;
            // Corners default to a radius of 20, and a side joined to a neighbour drops to 6.
            // Outgoing bubbles vary the second and third radius arguments, and incoming bubbles
            // vary the first and fourth. Example: an outgoing bubble with joinedAbove true and
            // joinedBelow false gets (20, 6, 20, 20).
            if (outgoing) {
                bubbleShape = Shapes.roundedCorners(20.0F, joinedAbove ? 6.0F : 20.0F, joinedBelow ? 6.0F : 20.0F,
                        20.0F);
            } else {
                bubbleShape = Shapes.roundedCorners(joinedAbove ? 6.0F : 20.0F, 20.0F, 20.0F,
                        joinedBelow ? 6.0F : 20.0F);
            }
            ThemeLocal themeLocal = Theme.LOCAL_THEME;
            ColorScheme colors = ((ThemeValues) composer.consume(themeLocal)).colors;
            // Failure takes priority over direction. A failed bubble uses the error container
            // colours whether it is outgoing or incoming.
            long bubbleColor = failed ? colors.errorContainer
                    : outgoing ? colors.primaryContainer : colors.surfaceContainerHighest;
            long contentColor;
            if (failed) {
                contentColor = colors.onErrorContainer;
            } else if (outgoing) {
                contentColor = colors.onPrimaryContainer;
            } else {
                contentColor = colors.onSurface;
            }
            // statusText starts as the formatted time. The branches below replace it, wrap it in a
            // status phrase, keep it as is, or set it to null to drop the whole status row.
            String statusText = Formatting.formatTime(context, message.timestamp);
            int groupKey;
            int statusRes;
            // The order of checks matters. A failed encrypted message gets not_sent_retry before
            // the plain failure text is considered, and any failure is checked before Sending. The
            // delivery phrases apply only to messages that are neither failed nor sending.
            if (failed && encrypted) {
                groupKey = 1730599087;
                statusRes = R.string.not_sent_retry;
                statusText = ComposerSteps.stringResourceGroup(composer, groupKey, statusRes, composer, false);
            } else if (failed) {
                groupKey = 1730600946;
                statusRes = R.string.send_failed_retry;
                statusText = ComposerSteps.stringResourceGroup(composer, groupKey, statusRes, composer, false);
            } else if (status != MessageStatus.Sending) {
                // Example: showStatus true with Read gives read_at filled with the time.
                // showStatus false with joinedBelow false keeps the bare time. showStatus false
                // with joinedBelow true gives null. So inside a group, only the bubble with
                // nothing joined below it shows a time.
                if (showStatus && status == MessageStatus.Read) {
                    composer.startReplaceGroup(1730607182);
                    statusText = UiResources.stringResource(R.string.read_at, new Object[]{statusText}, composer);
                    composer.end(false);
                } else if (showStatus && status == MessageStatus.Delivered) {
                    composer.startReplaceGroup(1730610771);
                    statusText = UiResources.stringResource(R.string.delivered_at, new Object[]{statusText},
                            composer);
                    composer.end(false);
                } else if (showStatus) {
                    composer.startReplaceGroup(1730613070);
                    statusText = UiResources.stringResource(R.string.sent_at, new Object[]{statusText}, composer);
                    composer.end(false);
                } else if (!joinedBelow) {
                    composer.startReplaceGroup(1730615052);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(2109479893);
                    composer.end(false);
                    statusText = null;
                }
            } else {
                groupKey = 1730603944;
                statusRes = R.string.sending;
                statusText = ComposerSteps.stringResourceGroup(composer, groupKey, statusRes, composer, false);
            }
            String photoUri = message.photoUri;
            String voiceUri = message.voiceUri;
            // Outgoing rows align their children to the end edge and incoming rows to the start
            // edge. The same alignment applies to the reactions, the link button and the status
            // row.
            HorizontalAlignment columnAlignment = outgoing ? LayoutConstants.END : start;
            // Only the top padding varies: 2 for a bubble joined to the one above, and 8 for a
            // bubble that starts a new group.
            Modifier columnModifier = Paddings.padding(Sizes.FILL_WIDTH, 0.0F, joinedAbove ? 2.0F : 8.0F, 0.0F,
                    0.0F, 13);
            VerticalArrangement topArrangement = Layouts.TOP;
            // Every layout node in this class is built in the same sequence: measure policy, the
            // current composition locals, the compound key hash, then the materialized modifier.
            ColumnMeasurePolicy columnPolicy = Columns.measurePolicy(topArrangement, columnAlignment, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Layouts.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = NodeFactories.CONSTRUCTOR;
            // inserting is true when this position is new, so a node is created. On later runs the
            // existing node is reused and only the setters run.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocalMap = LayoutConstants.SET_LOCAL_MAP;
            Updater.set(setLocalMap, composer, localMap);
            Integer keyHashBoxed = keyHash;
            NodeSetter setKeyHash = LayoutConstants.SET_COMPOSITE_KEY_HASH;
            Updater.set(setKeyHash, composer, keyHashBoxed);
            Updater.update(composer);
            NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
            Updater.set(setModifier, composer, materialized);
            // A box groups the bubble with its dropdown menu, so the menu is composed inside the
            // same parent as the bubble.
            BoxMeasurePolicy boxPolicy = Boxes.measurePolicy(LayoutConstants.TOP_START, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier boxMaterialized = Layouts.materializeModifier(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, boxPolicy);
            Updater.set(setLocalMap, composer, boxLocalMap);
            ComposerSteps.setCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, boxMaterialized);
            // This label is passed to combinedClickable next to openMenu.
            String moreActionsLabel = UiResources.stringResource(R.string.more_actions, composer);
            // openMenu captures only the remembered menuExpanded, so it is created once and never
            // rebuilt.
            Object openMenuValue = composer.rememberedValue();
            if (openMenuValue == empty) {
                openMenuValue = new StateSetters(menuExpanded, (byte) 10);
                composer.updateRememberedValue(openMenuValue);
            }
            Function0 openMenu = (Function0) openMenuValue;
            // The tap handler is rebuilt when failed, onClick or photoUri changes. (dirty &
            // 0x1c00000) isolates onClick's slot at bits 22 to 24. It equals 8388608, which is 4
            // shifted left by 21, only when onClick compared as a different instance.
            boolean clickChanged = composer.changed(failed) | (dirty & 0x1c00000) == 8388608
                    | composer.changed(photoUri);
            Object clickValue = composer.rememberedValue();
            if (clickChanged || clickValue == empty) {
                clickValue = new BubbleClick(failed, onClick, photoUri, onOpenPhoto);
                composer.updateRememberedValue(clickValue);
            }
            // The same gesture modifier goes to whichever content branch runs below, so photo,
            // voice and text bubbles respond to the same tap and menu gestures.
            Modifier bubbleModifier = Layouts.combinedClickable(emptyModifier, null, moreActionsLabel, openMenu,
                    (Function0) clickValue, 231);
            // When a message carries more than one kind of content, a photo wins over voice and
            // voice wins over text. The photo branch shows message.text as its caption.
            if (photoUri != null) {
                composer.startReplaceGroup(1970299377);
                PhotoBubble(photoUri, bubbleShape, bubbleColor, contentColor, message.text, bubbleModifier, composer,
                        0);
                composer.end(false);
            } else if (voiceUri != null) {
                composer.startReplaceGroup(1970302915);
                VoiceBubble(voiceUri, bubbleShape, bubbleColor, contentColor, bubbleModifier, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1970306323);
                // Text bubbles are capped at width 300 (NaN leaves the minimum unset). They are
                // clipped to the bubble shape, filled with the bubble colour, given the gestures,
                // then padded inside by 14 and 10.
                Modifier textBubbleModifier = Paddings.paddingSymmetric(
                        Formatting.background(ComposeExtras.clip(Sizes.widthIn(Float.NaN, 300.0F), bubbleShape),
                                bubbleColor, rectangleShape).then(bubbleModifier), 14.0F, 10.0F);
                ColumnMeasurePolicy textColumnPolicy = Columns.measurePolicy(topArrangement, start, composer, 0);
                int textKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier textMaterialized = Layouts.materializeModifier(composer, textBubbleModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, textColumnPolicy);
                Updater.set(setLocalMap, composer, textLocalMap);
                ComposerSteps.setCompositeKeyHash(textKeyHash, composer, setKeyHash, composer);
                Updater.set(setModifier, composer, textMaterialized);
                // The quote block appears only when the message replies to something.
                // quotedMessage itself may still be null, and QuotedMessage handles that case.
                if (message.replyTo != null) {
                    composer.startReplaceGroup(-1343010879);
                    // dirty >> 3 & 0x7e moves the quotedMessage and quotedAuthor slots (bits 4 to
                    // 9) down to slots 0 and 1, where QuotedMessage reads them. Example: a changed
                    // quotedMessage gives 32 here, which arrives as 4.
                    QuotedMessage(quotedMessage, quotedAuthor, contentColor, composer, dirty >> 3 & 0x7e);
                } else {
                    composer.startReplaceGroup(1316372231);
                }
                composer.end(false);
                composer.startReplaceGroup(-1343007379);
                // An empty body falls back to the photo preview string. Text made only of spaces
                // is drawn as is, because only length zero is checked.
                String bodyText = text.length() == 0 ? UiResources.stringResource(R.string.preview_photo, composer)
                        : text;
                composer.end(false);
                Texts.text(bodyText, null, contentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((ThemeValues) composer.consume(themeLocal)).typography.bodyLarge, composer, 0, 0, 131066);
                // Closes the text column node, then the replace group opened for the text branch.
                composer.end(true);
                composer.end(false);
            }
            // The state is read here, in composition, so a change to menuExpanded recomposes this
            // bubble and shows or hides the menu.
            boolean expanded = (Boolean) menuExpanded.getValue();
            Object dismissValue = composer.rememberedValue();
            // Like openMenu, the dismiss callback captures only menuExpanded and is created once.
            if (dismissValue == empty) {
                dismissValue = new StateSetters(menuExpanded, (byte) 11);
                composer.updateRememberedValue(dismissValue);
            }
            // BubbleMenu receives every action callback, the message, the colour scheme and
            // menuExpanded. The entries it offers depend on canReact, photoUri, voiceUri and
            // failed.
            MessageUi.dropdownMenu(expanded, (Function0) dismissValue, null, 0L, null, null, null, 0L, 0.0F,
                    ComposeExtras.composableLambda(1771751465,
                            new BubbleMenu(canReact, onInfo, photoUri, onSavePhoto, voiceUri, onCopy, failed, onClick,
                                    message, onReply, onDelete, colors, onReact, menuExpanded),
                            composer),
                    composer, 48);
            // Closes the box holding the bubble and its menu. The reactions, link button and
            // status row that follow sit directly in the outer column.
            composer.end(true);
            // Drops null reactions and merges duplicates through a set. Example: myReaction and
            // reaction are both the same emoji, giving one entry. One null leaves only the other.
            // Both null gives an empty list, and no pill is drawn.
            Collection reactions = CollectionsKt.toList(
                    CollectionsKt.toSet(ArraysKt.filterNotNull(new String[]{message.myReaction, message.reaction})));
            if (!reactions.isEmpty()) {
                composer.startReplaceGroup(-1272221382);
                // Several reactions are joined with single spaces into one text.
                String reactionText = CollectionsKt.joinToString(reactions, " ", "", "", -1, "...", null);
                TextStyle reactionStyle = ((ThemeValues) composer.consume(themeLocal)).typography.bodyMedium;
                // The pill starts from a ReactionAnchor modifier padded on one axis. It is then
                // clipped to a circle, filled with surfaceContainerLow, and padded inside by 8 and
                // 2.
                Texts.text(reactionText,
                        Paddings.paddingSymmetric(Formatting.background(
                                ComposeExtras.clip(Paddings.paddingSymmetricMasked(new ReactionAnchor(), 8.0F, 0.0F, 2),
                                        Shapes.CIRCLE),
                                colors.surfaceContainerLow, rectangleShape), 8.0F, 2.0F),
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, reactionStyle, composer, 0, 0, 131068);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1271802076);
                composer.end(false);
            }
            // The link is cached against text, like the invitation. Only incoming messages are
            // scanned with firstUrl. Outgoing messages store noPreview, which is null, so they
            // never get a link button.
            boolean textChangedAgain = composer.changed(text);
            Object urlValue = composer.rememberedValue();
            if (textChangedAgain || urlValue == empty) {
                String url = !outgoing ? LinkDetector.firstUrl(text) : noPreview;
                composer.updateRememberedValue(url);
                urlValue = url;
            }
            String previewUrl = (String) urlValue;
            if (previewUrl == null) {
                composer.startReplaceGroup(-1271609970);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1271609969);
                // The open-link action is rebuilt when the context instance or the URL changes.
                boolean openChanged = composer.changedInstance(context) | composer.changed(previewUrl);
                Object openValue = composer.rememberedValue();
                if (openChanged || openValue == empty) {
                    openValue = new ContextActions(context, previewUrl, (byte) 0);
                    composer.updateRememberedValue(openValue);
                }
                Buttons.textButton((Function0) openValue, null, false, null, null, null,
                        ComposeExtras.composableLambda(794020515, new LinkLabel(previewUrl, (byte) 0), composer),
                        composer, 805306368, 510);
                composer.end(false);
            }
            // statusText is null only in the grouped case without a status. The whole row is then
            // skipped, including the timer and lock icons.
            if (statusText == null) {
                composer.startReplaceGroup(-1271254772);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1271254771);
                VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
                Modifier statusRowModifier = Paddings.paddingSymmetric(emptyModifier, 6.0F, 4.0F);
                RowMeasurePolicy rowPolicy = Rows.measurePolicy(Layouts.START, centerVertically, composer, 48);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = Layouts.materializeModifier(composer, statusRowModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, rowPolicy);
                Updater.set(setLocalMap, composer, rowLocalMap);
                ComposerSteps.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer);
                Updater.set(setModifier, composer, rowMaterialized);
                // A positive expiresAt marks a disappearing message and adds a timer icon of size
                // 12 before the status text.
                if (message.expiresAt > 0L) {
                    composer.startReplaceGroup(-962209864);
                    ImageVector timerIcon = Icons.TIMER;
                    String iconLabel = UiResources.stringResource(R.string.disappearing, composer);
                    long iconTint = colors.onSurfaceVariant;
                    IconViews.icon(timerIcon, iconLabel,
                            Sizes.size(Paddings.padding(emptyModifier, 0.0F, 0.0F, 4.0F, 0.0F, 11), 12.0F), iconTint,
                            composer, 384, 0);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-961862385);
                    composer.end(false);
                }
                if (encrypted) {
                    composer.startReplaceGroup(-961789442);
                    ImageVector lockIcon = Icons.LOCK;
                    String iconLabel = UiResources.stringResource(R.string.encrypted, composer);
                    // The lock turns error-coloured on a failed message, matching the colour of
                    // the status text that follows.
                    long lockTint = failed ? colors.error : colors.onSurfaceVariant;
                    IconViews.icon(lockIcon, iconLabel,
                            Sizes.size(Paddings.padding(emptyModifier, 0.0F, 0.0F, 4.0F, 0.0F, 11), 12.0F), lockTint,
                            composer, 384, 0);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-961416977);
                    composer.end(false);
                }
                TextStyle statusStyle = ((ThemeValues) composer.consume(themeLocal)).typography.labelMedium;
                Texts.text(statusText, null, failed ? colors.error : colors.onSurfaceVariant, 0L, null, 0L, null,
                        0L, 0, false, 0, 0, statusStyle, composer, 0, 0, 131066);
                composer.end(true);
                composer.end(false);
            }
            // Closes the outer column of the bubble row.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The shared exit. The restart block holds the same arguments, so the scope can run this
        // bubble again on its own.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new MessageBubbleRestart(message, quotedMessage, quotedAuthor, joinedAbove, joinedBelow,
                    showStatus, canReact, onClick, onReply, onCopy, onDelete, onOpenPhoto, onSavePhoto, onInfo,
                    onReact, changed, (byte) 1);
        }
    }

    /**
     * Stores z as a boxed Boolean in the given state. It does the same as setVisibilityValue and
     * setPanelValue.
     */
    public static final void setToggleValue(MutableState mutableState, boolean z) {
        mutableState.setValue(Boolean.valueOf(z));
    }

    /**
     * Draws the bottom input area. In order, it shows an optional disabled hint, an optional reply
     * preview, then either the recording row or the text row. The text row holds attach, the field
     * with lock, schedule and segment counter, and a send button. The send button starts recording
     * instead of sending while the text is blank. A long press on it can open a SIM picker.
     */
    public static final void ComposerBar(String text, Function1 onTextChange, boolean canSend, boolean encrypted,
            Function0 onSend, Function0 onSchedule, Function0 onAttach, ChatMessage replyTo, String replyName,
            Function0 onCancelReply, boolean recording, long recordingMillis, Function0 onStartRecording,
            Function0 onCancelRecording, Function0 onFinishRecording, List sims, Function1 onSimSelected,
            Composer composer, int changed) {
        VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
        HorizontalArrangement startArrangement = Layouts.START;
        composer.startRestartGroup(-1243508659);
        // Uses the same slot layout as MessageBubble: 4 or 2, shifted three bits further for each
        // argument. Slot 5 (onSchedule) is left empty, so the next value jumps to onAttach at bit
        // 19.
        int dirtyHead = changed | (composer.changed(text) ? 4 : 2)
                | (composer.changedInstance(onTextChange) ? 32 : 16);
        int dirtyEnabled = dirtyHead | (composer.changed(canSend) ? 256 : 128);
        int dirtyEncrypted = dirtyEnabled | (composer.changed(encrypted) ? 2048 : 1024);
        int dirtySend = dirtyEncrypted | (composer.changedInstance(onSend) ? 16384 : 8192);
        int dirty = dirtySend | (composer.changedInstance(onAttach) ? 1048576 : 524288)
                | (composer.changed(replyTo) ? 8388608 : 4194304) | (composer.changed(replyName) ? 67108864 : 33554432);
        // dirty1 starts with no bits from changed. It covers recording through onSimSelected,
        // beginning again at slot 0.
        int dirty1 = (composer.changed(recording) ? 4 : 2) | (composer.changed(recordingMillis) ? 32 : 16)
                | (composer.changedInstance(onStartRecording) ? 256 : 128)
                | (composer.changedInstance(onCancelRecording) ? 2048 : 1024)
                | (composer.changedInstance(onFinishRecording) ? 16384 : 8192)
                | (composer.changed(sims) ? 131072 : 65536)
                | (composer.changedInstance(onSimSelected) ? 1048576 : 524288);
        // (dirty1 & 0x92493) != 599186 is true unless all seven slots of dirty1 hold 2. 599186 is
        // the mask's value with bit 0 off.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x92493) != 599186)) {
            int textBits = dirty & 0xe;
            // The segment count is cached against text and encrypted. textBits == 4 means text
            // changed, and (dirty & 0x1c00) == 2048 means encrypted changed.
            int segmentsInvalid = (textBits == 4 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
            Object segmentsValue = composer.rememberedValue();
            ByteKey empty = ByteConstants.TWENTY_THREE;
            if (segmentsInvalid != 0 || segmentsValue == empty) {
                // SmsMessage.calculateLength returns an int array whose first element is the
                // number of SMS parts the text needs. Empty text and encrypted mode count as 0
                // parts, so no counter is shown.
                segmentsValue = text.length() == 0 || encrypted ? 0 : SmsMessage.calculateLength(text, false)[0];
                composer.updateRememberedValue(segmentsValue);
            }
            int segmentCount = ((Number) segmentsValue).intValue();
            ThemeLocal themeLocal = Theme.LOCAL_THEME;
            ColorScheme colors = ((ThemeValues) composer.consume(themeLocal)).colors;
            FillModifier fillWidth = Sizes.FILL_WIDTH;
            long surface = colors.surface;
            RectangleShape rectangleShape = MaterialComponents.RECTANGLE_SHAPE;
            // Paints the surface colour across the full width, then applies navigation-bar and
            // keyboard insets, then 12 and 8 of padding, so the bar sits above the on-screen
            // keyboard.
            Modifier barModifier = Paddings.paddingSymmetric(UiHelpers.windowInsetsPadding(
                    UiHelpers.windowInsetsPadding(Formatting.background(fillWidth, surface, rectangleShape),
                            UiHelpers.NAVIGATION_BARS),
                    UiHelpers.IME), 12.0F, 8.0F);
            VerticalArrangement topArrangement = Layouts.TOP;
            HorizontalAlignment start = LayoutConstants.START;
            ColumnMeasurePolicy columnPolicy = Columns.measurePolicy(topArrangement, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Layouts.materializeModifier(composer, barModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocalMap = LayoutConstants.SET_LOCAL_MAP;
            Updater.set(setLocalMap, composer, localMap);
            Integer keyHashBoxed = keyHash;
            NodeSetter setKeyHash = LayoutConstants.SET_COMPOSITE_KEY_HASH;
            Updater.set(setKeyHash, composer, keyHashBoxed);
            Updater.update(composer);
            NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
            Updater.set(setModifier, composer, materialized);
            // This group wraps every conditional part of the bar. Both the recording branch and
            // the text-row branch close it before the outer column ends.
            composer.startReplaceGroup(-45926506);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // When sending is disabled, a hint line is added above. The field and buttons below
            // are still drawn.
            if (!canSend) {
                composer.startReplaceGroup(-46124256);
                String disabledText = UiResources.stringResource(R.string.enable_to_send, composer);
                TextStyle disabledStyle = ((ThemeValues) composer.consume(themeLocal)).typography.bodyMedium;
                long hintColor = colors.onSurfaceVariant;
                Texts.text(disabledText, Paddings.padding(emptyModifier, 8.0F, 0.0F, 0.0F, 6.0F, 6), hintColor, 0L,
                        null, 0L, null, 0L, 0, false, 0, 0, disabledStyle, composer, 48, 0, 131064);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-45857749);
                composer.end(false);
            }
            // The reply preview is shown only while replyTo is set. Its close button calls
            // onCancelReply.
            if (replyTo == null) {
                composer.startReplaceGroup(-45787442);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-45787441);
                // A full-width strip with 6 of outer padding, a rounded background of radius 16 in
                // surfaceContainerHighest, and 12 of inner padding on one side. It holds a reply
                // icon, a title and preview column, and a close button.
                Modifier replyModifier = Paddings.padding(Formatting.background(
                        ComposeExtras.clip(Paddings.padding(fillWidth, 0.0F, 0.0F, 0.0F, 6.0F, 7),
                                Shapes.rounded(16.0F)),
                        colors.surfaceContainerHighest, rectangleShape), 12.0F, 0.0F, 0.0F, 0.0F, 14);
                RowMeasurePolicy replyRowPolicy = Rows.measurePolicy(startArrangement, centerVertically, composer, 48);
                int replyKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap replyLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier replyMaterialized = Layouts.materializeModifier(composer, replyModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, replyRowPolicy);
                Updater.set(setLocalMap, composer, replyLocalMap);
                ComposerSteps.setCompositeKeyHash(replyKeyHash, composer, setKeyHash, composer);
                Updater.set(setModifier, composer, replyMaterialized);
                ImageVector replyIcon = Icons.REPLY;
                long iconTint = colors.primary;
                IconViews.icon(replyIcon, null, Sizes.size(emptyModifier, 18.0F), iconTint, composer, 432, 0);
                Modifier replyColumnModifier = Paddings.paddingSymmetric(new LayoutWeight(1.0F, true), 10.0F, 6.0F);
                ColumnMeasurePolicy replyColumnPolicy = Columns.measurePolicy(topArrangement, start, composer, 0);
                int replyColumnKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap replyColumnLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier replyColumnMaterialized = Layouts.materializeModifier(composer, replyColumnModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, replyColumnPolicy);
                Updater.set(setLocalMap, composer, replyColumnLocalMap);
                ComposerSteps.setCompositeKeyHash(replyColumnKeyHash, composer, setKeyHash, composer);
                Updater.set(setModifier, composer, replyColumnMaterialized);
                String replyTitle;
                // Replying to one's own message uses the fixed reply_to_yourself title. Any other
                // message formats replyName into reply_to.
                if (replyTo.isOutgoing()) {
                    replyTitle = ComposerSteps.stringResourceGroup(composer, -1260641339, R.string.reply_to_yourself,
                            composer, false);
                } else {
                    composer.startReplaceGroup(-1260639801);
                    replyTitle = UiResources.stringResource(R.string.reply_to, new Object[]{replyName}, composer);
                    composer.end(false);
                }
                TextStyle titleStyle = ((ThemeValues) composer.consume(themeLocal)).typography.labelMedium;
                Texts.text(replyTitle, null, colors.primary, 0L, null, 0L, null, 0L, 2, false, 1, 0, titleStyle,
                        composer, 0, 24960, 110586);
                // previewText turns voice and photo messages into placeholders, so the preview
                // line is never taken from a voice URI.
                String replyPreview = previewText(replyTo, composer);
                TextStyle previewStyle = ((ThemeValues) composer.consume(themeLocal)).typography.bodyMedium;
                Texts.text(replyPreview, null, colors.onSurfaceVariant, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                        previewStyle, composer, 0, 24960, 110586);
                composer.end(true);
                Buttons.iconButton(onCancelReply, null, false, null, null, MessageUi.CLOSE_ICON, composer,
                        1572870, 62);
                composer.end(true);
                composer.end(false);
            }
            // While recording, the whole text row is replaced by a row of height 56. It holds a
            // cancel button, a red dot, the elapsed-time label and a finish button.
            if (recording) {
                composer.startReplaceGroup(-44190228);
                Modifier recordingModifier = Sizes.height(fillWidth, 56.0F);
                RowMeasurePolicy recordingRowPolicy = Rows.measurePolicy(startArrangement, centerVertically, composer,
                        48);
                int recordingKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap recordingLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier recordingMaterialized = Layouts.materializeModifier(composer, recordingModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, recordingRowPolicy);
                Updater.set(setLocalMap, composer, recordingLocalMap);
                ComposerSteps.setCompositeKeyHash(recordingKeyHash, composer, setKeyHash, composer);
                Updater.set(setModifier, composer, recordingMaterialized);
                // dirty1 >> 9 & 0xe moves onCancelRecording's slot (bits 10 to 12) into slot 0. A
                // changed lambda, 2048, arrives as 4.
                Buttons.iconButton(onCancelRecording, null, false, null, null,
                        ComposeExtras.composableLambda(-234105661, new ColoredIconContent(colors, (byte) 7), composer),
                        composer, dirty1 >> 9 & 0xe | 0x180000, 62);
                Boxes.box(Formatting.background(ComposeExtras.clip(
                        Sizes.size(Paddings.padding(emptyModifier, 4.0F, 0.0F, 0.0F, 0.0F, 14), 10.0F), Shapes.CIRCLE),
                        colors.error, rectangleShape), composer, 0);
                // The elapsed time is formatted by formatDuration. For example, recordingMillis
                // 125000 shows 2:05.
                String recordingLabel = UiResources.stringResource(R.string.recording,
                        new Object[]{formatDuration(recordingMillis)}, composer);
                TextStyle labelStyle = ((ThemeValues) composer.consume(themeLocal)).typography.bodyLarge;
                long labelColor = colors.onSurface;
                Texts.text(recordingLabel, Paddings.padding(new LayoutWeight(1.0F, true), 12.0F, 0.0F, 0.0F, 0.0F, 14),
                        labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131064);
                // dirty1 >> 12 & 0xe does the same for onFinishRecording: 16384 on a change
                // becomes 4.
                Buttons.filledIconButton(onFinishRecording, Sizes.size(emptyModifier, 56.0F), false, null, null,
                        MessageUi.SEND_VOICE_ICON, composer, dirty1 >> 12 & 0xe | 0x180030, 60);
                // Three closes: the recording row node, this branch's group, and the group opened
                // before the hint.
                composer.end(true);
                composer.end(false);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-42961109);
                composer.end(false);
                // Bottom alignment keeps the attach and send buttons level with the bottom edge of
                // the field when it grows to several lines.
                RowMeasurePolicy inputRowPolicy = Rows.measurePolicy(startArrangement, LayoutConstants.BOTTOM,
                        composer, 48);
                int inputKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap inputLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier inputMaterialized = Layouts.materializeModifier(composer, emptyModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, inputRowPolicy);
                Updater.set(setLocalMap, composer, inputLocalMap);
                ComposerSteps.setCompositeKeyHash(inputKeyHash, composer, setKeyHash, composer);
                Updater.set(setModifier, composer, inputMaterialized);
                // With a null onAttach there is no attach button. dirty >> 18 & 0xe brings its
                // slot, 1048576 on a change, down to 4.
                if (onAttach != null) {
                    composer.startReplaceGroup(-2105173310);
                    Buttons.iconButton(onAttach,
                            Sizes.size(Paddings.padding(emptyModifier, 0.0F, 0.0F, 4.0F, 4.0F, 3), 48.0F), false, null,
                            null, MessageUi.ATTACH_ICON, composer, 0x180030 | dirty >> 18 & 0xe, 60);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-2104853297);
                    composer.end(false);
                }
                // Encrypted mode shows a lock as the field's leading icon. The schedule action
                // below is never offered in that mode.
                ComposableLambda leadingIcon = encrypted ? MessageUi.LOCK_ICON : null;
                ComposableLambda trailingIcon;
                // Scheduling is offered only for sendable, unencrypted, non-blank text.
                // ButtonContents wraps onSchedule as the trailing icon.
                if (canSend && !encrypted && !Strings.isBlank(text)) {
                    composer.startReplaceGroup(-2104216247);
                    trailingIcon = ComposeExtras.composableLambda(-995770218, new ButtonContents(onSchedule, (byte) 2),
                            composer);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-2103957149);
                    composer.end(false);
                    trailingIcon = null;
                }
                ComposableLambda segmentLabel;
                // The counter appears from two parts upward. Text that fits one SMS, and encrypted
                // text (counted as 0), show none.
                if (segmentCount > 1) {
                    composer.startReplaceGroup(-2103862010);
                    segmentLabel = ComposeExtras.composableLambda(688899692, new SegmentCounter(segmentCount, (byte) 1),
                            composer);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-2103753789);
                    composer.end(false);
                    segmentLabel = null;
                }
                RoundedShape fieldShape = Shapes.rounded(28.0F);
                KeyboardOptions keyboardOptions = new KeyboardOptions(0, 0, 126);
                long containerColor = colors.surfaceContainerHighest;
                long transparent = Color.TRANSPARENT;
                long unspecified = Color.UNSPECIFIED;
                // Starts from the theme's default field colours and overrides only some slots. Two
                // take surfaceContainerHighest as the container colour, three become transparent,
                // and every slot marked unspecified is left as the defaults give it.
                TextFieldColors fieldColors = TextFieldColorDefaults.colors(
                        ((ThemeValues) composer.consume(themeLocal)).colors,
                        (TextSelectionColors) composer.consume(SelectionLocals.LOCAL_TEXT_SELECTION_COLORS))
                        .copy(unspecified, unspecified, unspecified, unspecified, containerColor, containerColor,
                                unspecified, unspecified, unspecified, unspecified, null, transparent, transparent,
                                transparent, unspecified, unspecified, unspecified, unspecified, unspecified,
                                unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                                unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                                unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                                unspecified, unspecified, unspecified, unspecified, unspecified, unspecified);
                // textBits | dirty & 0x70 forwards the text and onTextChange slots in place as the
                // field's first two arguments. The placeholder text depends on encrypted.
                TextFields.textField(text, onTextChange, new LayoutWeight(1.0F, true), false, null,
                        ComposeExtras.composableLambda(344968472, new PlaceholderContent((byte) 0, encrypted),
                                composer),
                        leadingIcon, trailingIcon, segmentLabel, null, keyboardOptions, null, 6, 0, fieldShape,
                        fieldColors, composer, textBits | 0xc00000 | dirty & 0x70);
                Function0 micAction;
                // Blank text turns the send button into the microphone. micAction becomes
                // onStartRecording, and the button runs it instead of onSend.
                if (Strings.isBlank(text)) {
                    micAction = onStartRecording;
                } else {
                    micAction = null;
                }
                // The SIM choice needs at least one SIM, plain SMS mode, sendable text, and
                // non-blank text (which makes micAction null). Example: two SIMs, encrypted false,
                // canSend true and text "hi" give 1. The same with text "" gives 0, because the
                // button is then the microphone.
                int showSimPicker = !sims.isEmpty() && !encrypted && micAction == null && canSend
                        && !Strings.isBlank(text) ? 1 : 0;
                // simDialogOpen is kept across recompositions. The SIM dialog is composed only
                // while it is true.
                Object simDialogValue = composer.rememberedValue();
                if (simDialogValue == empty) {
                    simDialogValue = StateFactory.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(simDialogValue);
                }
                MutableState simDialogOpen = (MutableState) simDialogValue;
                if ((Boolean) simDialogOpen.getValue()) {
                    composer.startReplaceGroup(-2102620398);
                    Object dismissValue = composer.rememberedValue();
                    if (dismissValue == empty) {
                        dismissValue = new StateSetters(simDialogOpen, (byte) 21);
                        composer.updateRememberedValue(dismissValue);
                    }
                    Function0 dismissSimDialog = (Function0) dismissValue;
                    // (dirty1 & 0x380000) == 1048576 is true when onSimSelected compared as a new
                    // instance. SimSelection captures it together with simDialogOpen.
                    int simChanged = (dirty1 & 0x380000) == 1048576 ? 1 : 0;
                    Object simSelectValue = composer.rememberedValue();
                    if (simChanged != 0 || simSelectValue == empty) {
                        simSelectValue = new SimSelection(onSimSelected, simDialogOpen, (byte) 10);
                        composer.updateRememberedValue(simSelectValue);
                    }
                    // dirty1 >> 15 & 0xe moves the sims slot (131072 on a change) into slot 0.
                    // 0x30 sets slot 1 for the remembered dismiss lambda.
                    SimPickerDialog(sims, dismissSimDialog, (Function1) simSelectValue, composer,
                            dirty1 >> 15 & 0xe | 0x30);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-2102315761);
                    composer.end(false);
                }
                Function0 sendAction = micAction == null ? onSend : micAction;
                // The microphone stays enabled even when canSend is false. Sending text needs
                // canSend and non-blank text. Example: text "" with canSend false gives true,
                // while text "hi" with canSend false gives false.
                boolean sendEnabled = micAction != null || canSend && !Strings.isBlank(text);
                // Adds 24 of padding on the last side when segmentCount > 1, the same condition
                // that shows the segment label.
                Modifier sendPadding = Paddings.padding(emptyModifier, 8.0F, 0.0F, 0.0F,
                        segmentCount > 1 ? 24.0F : 0.0F, 6);
                Modifier sendModifier = emptyModifier;
                Modifier sendSize = Sizes.size(sendPadding, 56.0F);
                // Without the SIM picker, sendModifier stays empty and the button responds only to
                // its plain action.
                if (showSimPicker == 0) {
                    composer.startReplaceGroup(-2101937809);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-2101821838);
                    String otherSimLabel = UiResources.stringResource(R.string.send_from_other_sim, composer);
                    Role buttonRole = new Role(0);
                    Object openSimValue = composer.rememberedValue();
                    if (openSimValue == empty) {
                        openSimValue = new StateSetters(simDialogOpen, (byte) 22);
                        composer.updateRememberedValue(openSimValue);
                    }
                    // Adds a second gesture to the send button. The remembered setter for
                    // simDialogOpen is paired with the send_from_other_sim label, and onSend is
                    // passed as the other action, so both sending and picking a SIM go through
                    // this modifier.
                    sendModifier = Layouts.combinedClickable(sendModifier, buttonRole, otherSimLabel,
                            (Function0) openSimValue, onSend, 227);
                    composer.end(false);
                }
                // sendAction is the microphone action or onSend. SendButtonContent chooses what to
                // draw from micAction and encrypted.
                Buttons.filledIconButton(sendAction, sendSize.then(sendModifier), sendEnabled, null, null,
                        ComposeExtras.composableLambda(1250854163, new SendButtonContent(micAction, encrypted),
                                composer),
                        composer, 1572864, 56);
                // Closes the text row node, then the group opened before the hint.
                composer.end(true);
                composer.end(false);
            }
            // Closes the bar's outer column.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block holds all seventeen arguments, so the bar can recompose on its own.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposerBarRestart(text, onTextChange, canSend, encrypted, onSend, onSchedule, onAttach,
                    replyTo, replyName, onCancelReply, recording, recordingMillis, onStartRecording,
                    onCancelRecording, onFinishRecording, sims, onSimSelected, changed);
        }
    }

    /**
     * Owns the screen-wide state and the values derived from it. It starts effects for
     * invitations, the encryption state, typing, message expiry and recording, then passes
     * everything to the scaffold lambdas and the two overlays. messages arrives already loaded
     * from ConversationRoute.
     */
    public static final void ConversationScreen(Conversation conversation, ContactDirectory contacts,
            MessagesViewModel viewModel, boolean canSend, List messages, Composer composer, int changed) {
        String address = conversation.address;
        boolean encryptionEnabled = contacts.settings.encryptionEnabled;
        composer.startRestartGroup(-1310151931);
        // Five slots: conversation, contacts, viewModel, canSend and messages. (dirty & 0x2493) !=
        // 9362 runs the body when any slot holds something other than 2 or bit 0 is set.
        int dirty = changed | (composer.changed(conversation) ? 4 : 2) | (composer.changedInstance(contacts) ? 32 : 16)
                | (composer.changedInstance(viewModel) ? 256 : 128) | (composer.changed(canSend) ? 2048 : 1024)
                | (composer.changed(messages) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            // One coroutine scope is created on the first run and reused afterwards.
            // MessageListContent receives it.
            Object scopeValue = composer.rememberedValue();
            ByteKey empty = ByteConstants.TWENTY_THREE;
            if (scopeValue == empty) {
                scopeValue = ComposeCore.rememberCoroutineScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            // The draft is saved with rememberSaveable under the address as its key. A different
            // address starts a fresh draft built by InitialValues from conversation, while the
            // same address keeps the saved one.
            Object[] saveKeys = {address};
            int conversationBits = dirty & 0xe;
            int conversationChanged = conversationBits != 4 ? 0 : 1;
            Object draftInit = composer.rememberedValue();
            if (conversationChanged != 0 || draftInit == empty) {
                draftInit = new InitialValues(conversation, (byte) 18);
                composer.updateRememberedValue(draftInit);
            }
            MutableState draft = (MutableState) StateProducers.rememberSaveable(saveKeys, (Function0) draftInit,
                    composer, 0);
            // Five holders, each created once: the confirm dialog flag, the schedule dialog flag,
            // the timer dialog flag, the photo shown full screen (null for none) and the message
            // being replied to (null for none).
            Object confirmValue = composer.rememberedValue();
            if (confirmValue == empty) {
                confirmValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(confirmValue);
            }
            MutableState confirmDialogOpen = (MutableState) confirmValue;
            Object scheduleValue = composer.rememberedValue();
            if (scheduleValue == empty) {
                scheduleValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(scheduleValue);
            }
            MutableState scheduleDialogOpen = (MutableState) scheduleValue;
            Object timerValue = composer.rememberedValue();
            if (timerValue == empty) {
                timerValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(timerValue);
            }
            MutableState timerDialogOpen = (MutableState) timerValue;
            Object photoValue = composer.rememberedValue();
            if (photoValue == empty) {
                photoValue = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(photoValue);
            }
            MutableState fullScreenPhoto = (MutableState) photoValue;
            Object replyValue = composer.rememberedValue();
            if (replyValue == empty) {
                replyValue = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(replyValue);
            }
            MutableState replyTarget = (MutableState) replyValue;
            // Templates are looked up again when the templates source or the address changes, and
            // the result is stored wrapped in WrappedList.
            boolean templatesChanged = composer.changed(contacts.templates) | composer.changed(address);
            Object templatesValue = composer.rememberedValue();
            if (templatesChanged || templatesValue == empty) {
                List templateList = contacts.templatesFor(address);
                WrappedList wrapped = new WrappedList(templateList);
                composer.updateRememberedValue(wrapped);
                templatesValue = wrapped;
            }
            List templates = (List) templatesValue;
            // messagesBits == 16384 means the messages list compared different. The id map, the
            // outgoing check and the expiry scan are all rebuilt from it.
            int messagesBits = 0xe000 & dirty;
            int messagesChanged = messagesBits != 16384 ? 0 : 1;
            Object byIdValue = composer.rememberedValue();
            if (messagesChanged != 0 || byIdValue == empty) {
                // Messages without an externalId are left out. For a repeated id, put overwrites,
                // so the later message wins. Example: ids a, null, a give a single entry for a,
                // holding the third message.
                ArrayList withIds = new ArrayList<>();
                for (Object item : messages) {
                    if (((ChatMessage) item).externalId != null) {
                        withIds.add(item);
                    }
                }
                // The capacity comes from mapCapacity of the filtered count and is never below 16.
                // The map keeps insertion order.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(withIds, 10));
                int minCapacity = capacity < 16 ? 16 : capacity;
                Map byId = new LinkedHashMap<>(minCapacity);
                int size = withIds.size();
                int index = 0;
                while (index < size) {
                    Object item = withIds.get(index);
                    index++;
                    byId.put(((ChatMessage) item).externalId, item);
                }
                composer.updateRememberedValue(byId);
                byIdValue = byId;
            }
            Map messagesById = (Map) byIdValue;
            String title = contacts.displayName(address);
            // session may be null, which means there is no session for this address yet.
            SecureSession session = Paddings.observeSession(address, composer);
            boolean secure;
            // secure needs both the encryption setting and an established session. A session that
            // exists but is not established gives false.
            if (encryptionEnabled && session != null && session.isEstablished()) {
                secure = true;
            } else {
                secure = false;
            }
            boolean hasPendingInvite;
            // The pending-invite check runs only while encryption is on and no session is
            // established, and its result is cached per address. In every other case
            // hasPendingInvite is false and the registry is not consulted.
            if (encryptionEnabled && (session == null || !session.isEstablished())) {
                composer.startReplaceGroup(1927871794);
                boolean addressChanged = composer.changed(address);
                Object inviteValue = composer.rememberedValue();
                if (addressChanged || inviteValue == empty) {
                    inviteValue = InviteRegistry.lookup(context, address) != null;
                    composer.updateRememberedValue(inviteValue);
                }
                hasPendingInvite = (Boolean) inviteValue;
                composer.end(false);
            } else {
                composer.startReplaceGroup(1927873029);
                composer.end(false);
                hasPendingInvite = false;
            }
            // Cached against the contact list, the messages and the address. A saved contact
            // counts as true straight away. Otherwise any outgoing message in the list makes it
            // true.
            boolean outgoingChanged = composer.changed(contacts.contacts) | messagesBits == 16384
                    | composer.changed(address);
            Object outgoingValue = composer.rememberedValue();
            if (outgoingChanged || outgoingValue == empty) {
                boolean anyOutgoing;
                resolve: {
                    // Labelled breaks pick the result. break scan falls through to false when the
                    // iterator runs out, and break resolve skips past that line once an outgoing
                    // message turns up. An empty list goes straight to false. Example: [incoming,
                    // outgoing] stops at the second message and yields true.
                    if (contacts.findContact(address) == null) {
                        scan: {
                            if (!messages.isEmpty()) {
                                Iterator iterator = messages.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break scan;
                                    }
                                } while (!((ChatMessage) iterator.next()).isOutgoing());
                                anyOutgoing = true;
                                break resolve;
                            }
                        }
                        anyOutgoing = false;
                    } else {
                        anyOutgoing = true;
                    }
                }
                outgoingValue = anyOutgoing;
                composer.updateRememberedValue(outgoingValue);
            }
            Boolean hasOutgoingBoxed = (Boolean) outgoingValue;
            boolean hasOutgoing = hasOutgoingBoxed;
            Boolean pendingBoxed = hasPendingInvite;
            // The invitation block is rebuilt when either flag, viewModel or conversation changes.
            // viewModelBits == 256 is viewModel's slot reporting a change.
            boolean inviteKeysChanged = composer.changed(hasPendingInvite) | composer.changed(hasOutgoing);
            int viewModelBits = dirty & 0x380;
            boolean inviteChanged = inviteKeysChanged | (viewModelBits == 256 || composer.changedInstance(viewModel))
                    | conversationBits == 4;
            Object inviteEffectValue = composer.rememberedValue();
            if (inviteChanged || inviteEffectValue == empty) {
                inviteEffectValue = new InviteEffect(hasPendingInvite, hasOutgoing, viewModel, conversation, null);
                composer.updateRememberedValue(inviteEffectValue);
            }
            Function2 inviteEffect = (Function2) inviteEffectValue;
            // The effect holder is replaced only when the address or one of the two boxed flags
            // changes, and storing it as the remembered value is what keeps it in place. A rebuilt
            // inviteEffect on its own does not replace the holder.
            CoroutineContext applyContext = composer.applyCoroutineContext;
            boolean effectKeysChanged = composer.changed(address) | composer.changed(pendingBoxed)
                    | composer.changed(hasOutgoingBoxed);
            Object effectValue = composer.rememberedValue();
            if (effectKeysChanged || effectValue == empty) {
                effectValue = new LaunchedEffectImpl(applyContext, inviteEffect);
                composer.updateRememberedValue(effectValue);
            }
            LaunchedEffectImpl launchedEffect = (LaunchedEffectImpl) effectValue;
            Boolean secureBoxed = secure;
            // The encryption-state block is keyed on address and secure through launchedEffect2.
            // Its body is rebuilt when secure, viewModel or conversation changes.
            boolean secureChanged = composer.changed(secure) | (viewModelBits == 256 || composer.changedInstance(viewModel))
                    | conversationBits == 4;
            Object secureEffectValue = composer.rememberedValue();
            if (secureChanged || secureEffectValue == empty) {
                secureEffectValue = new EffectBlocks(secure, viewModel, conversation, null);
                composer.updateRememberedValue(secureEffectValue);
            }
            ComposeCore.launchedEffect2(address, secureBoxed, (Function2) secureEffectValue, composer);
            // The timer is looked up by the session's peerId in the collected timers map. No
            // session, no peerId or no entry gives 0, which the top bar treats as no timer.
            State timersState = UiResources.collectAsState(DisappearingTimers.COMPANION.from(context).timers, composer);
            String peerKey;
            Integer storedTimer;
            int timerSeconds;
            if (session != null && (peerKey = session.peerId) != null
                    && (storedTimer = (Integer) ((Map) timersState.getValue()).get(peerKey)) != null) {
                timerSeconds = storedTimer;
            } else {
                timerSeconds = 0;
            }
            // lastTyped is the peer's latest typing time from the collected map. It is null
            // without a session or a peerId.
            State typingState = UiResources.collectAsState(TypingState.typing, composer);
            String typingKey;
            Long lastTyped;
            if (session != null && (typingKey = session.peerId) != null) {
                lastTyped = (Long) ((Map) typingState.getValue()).get(typingKey);
            } else {
                lastTyped = null;
            }
            // now starts at the clock time of the first composition. The block EffectBlocks builds
            // here is launched again whenever lastTyped changes, and it receives both lastTyped
            // and now.
            Object nowValue = composer.rememberedValue();
            if (nowValue == empty) {
                long currentTimeMillis = System.currentTimeMillis();
                LongState initialNow = new LongState(currentTimeMillis);
                composer.updateRememberedValue(initialNow);
                nowValue = initialNow;
            }
            LongState now = (LongState) nowValue;
            boolean typingChanged = composer.changed(lastTyped);
            Object typingEffectValue = composer.rememberedValue();
            if (typingChanged || typingEffectValue == empty) {
                typingEffectValue = new EffectBlocks(lastTyped, now, null, (byte) 19);
                composer.updateRememberedValue(typingEffectValue);
            }
            ComposeCore.launchedEffect((Function2) typingEffectValue, composer, lastTyped);
            boolean typing;
            // The typing line needs a secure conversation and a typing time less than 6000 ms
            // before now. Example: lastTyped 10000 and now 15000 differ by 5000, so typing is
            // true. At now 16000 the difference is 6000 and it becomes false.
            if (secure && lastTyped != null && now.getLongValue() - lastTyped < 6000L) {
                typing = true;
            } else {
                typing = false;
            }
            int expiryMessagesChanged = messagesBits != 16384 ? 0 : 1;
            Object expiryValue = composer.rememberedValue();
            // Finds the earliest positive expiresAt among the messages, or null when no message
            // expires. It runs again only when messages changes.
            if (expiryMessagesChanged != 0 || expiryValue == empty) {
                ArrayList expiring = new ArrayList<>();
                Iterator iterator = messages.iterator();
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    if (((ChatMessage) candidate).expiresAt > 0L) {
                        expiring.add(candidate);
                    }
                }
                Iterator expiringIterator = expiring.iterator();
                Long nextExpiry;
                if (expiringIterator.hasNext()) {
                    Long candidateExpiry = ((ChatMessage) expiringIterator.next()).expiresAt;
                    // continue search restarts the outer loop with the smaller candidate as the
                    // new minimum. When the inner loop runs out, the current value is the
                    // smallest. For 500, 300, 400: 500 is replaced by 300, 400 is not smaller, so
                    // 300 is kept.
                    search: while (true) {
                        nextExpiry = candidateExpiry;
                        while (expiringIterator.hasNext()) {
                            candidateExpiry = ((ChatMessage) expiringIterator.next()).expiresAt;
                            if (((Comparable) nextExpiry).compareTo((Object) candidateExpiry) > 0) {
                                continue search;
                            }
                        }
                        break;
                    }
                } else {
                    nextExpiry = null;
                }
                composer.updateRememberedValue(nextExpiry);
                expiryValue = nextExpiry;
            }
            Long nextExpiry = (Long) expiryValue;
            // The expiry effect is keyed on nextExpiry, so a new earliest expiry relaunches it.
            // Its block is rebuilt when nextExpiry or viewModel changes.
            boolean expiryChanged = composer.changed(nextExpiry)
                    | (viewModelBits == 256 || composer.changedInstance(viewModel));
            Object expiryEffectValue = composer.rememberedValue();
            if (expiryChanged || expiryEffectValue == empty) {
                expiryEffectValue = new EffectBlocks(nextExpiry, viewModel, null, (byte) 20);
                composer.updateRememberedValue(expiryEffectValue);
            }
            ComposeCore.launchedEffect((Function2) expiryEffectValue, composer, nextExpiry);
            // Launcher for the picker contract. Its result goes to a ConversationActions built
            // from viewModel and conversation, which is rebuilt when either changes.
            UiHelpers pickContract = new UiHelpers((byte) 3);
            int pickChanged = (viewModelBits != 256 && !composer.changedInstance(viewModel) ? 0 : 1)
                    | (conversationBits != 4 ? 0 : 1);
            Object pickResultValue = composer.rememberedValue();
            if (pickChanged != 0 || pickResultValue == empty) {
                pickResultValue = new ConversationActions(viewModel, conversation, (byte) 1);
                composer.updateRememberedValue(pickResultValue);
            }
            ActivityLauncher pickLauncher = ComposeExtras.rememberLauncher(pickContract, (Function1) pickResultValue,
                    composer, 0);
            // The recorder is created once with the first context and never rebuilt. The recording
            // flag and its start time are kept as separate states next to it.
            Object recorderValue = composer.rememberedValue();
            if (recorderValue == empty) {
                recorderValue = new AudioRecordingManager(context);
                composer.updateRememberedValue(recorderValue);
            }
            AudioRecordingManager recorder = (AudioRecordingManager) recorderValue;
            // These strings are resolved during composition and captured as plain values by
            // StartRecording and MessageListContent.
            String micUnavailable = UiResources.stringResource(R.string.mic_unavailable, composer);
            String photoSaved = UiResources.stringResource(R.string.photo_saved, composer);
            String saveFailed = UiResources.stringResource(R.string.save_failed, composer);
            Object recordingValue = composer.rememberedValue();
            if (recordingValue == empty) {
                recordingValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(recordingValue);
            }
            MutableState recording = (MutableState) recordingValue;
            Object startedValue = composer.rememberedValue();
            if (startedValue == empty) {
                startedValue = new LongState(0L);
                composer.updateRememberedValue(startedValue);
            }
            LongState recordingStartedAt = (LongState) startedValue;
            // finishRecording is rebuilt when the recorder, viewModel or conversation changes. A
            // rebuilt finishRecording also rebuilds the ticker block below.
            boolean finishChanged = composer.changedInstance(recorder)
                    | (viewModelBits == 256 || composer.changedInstance(viewModel)) | conversationBits == 4;
            Object finishValue = composer.rememberedValue();
            if (finishChanged || finishValue == empty) {
                // The recording is sent by the chat view model (a ChatController) of this screen's activity.
                DeferredAction finishActions = new DeferredAction(recorder, recording,
                        new ViewModelProvider((ViewModelStoreOwner) context).get(ChatViewModel.class), conversation,
                        (byte) 5);
                composer.updateRememberedValue(finishActions);
                finishValue = finishActions;
            }
            Function0 finishRecording = (Function0) finishValue;
            Boolean recordingFlag = (Boolean) recording.getValue();
            // The ticker is launched again every time the recording flag flips. It receives the
            // recorder, finishRecording, the flag and its start time.
            boolean tickerChanged = composer.changedInstance(recorder) | composer.changed(finishRecording);
            Object tickerValue = composer.rememberedValue();
            if (tickerChanged || tickerValue == empty) {
                tickerValue = new RecordingTicker(recorder, finishRecording, recording, recordingStartedAt, null,
                        (byte) 6);
                composer.updateRememberedValue(tickerValue);
            }
            ComposeCore.launchedEffect((Function2) tickerValue, composer, recordingFlag);
            boolean recorderChanged = composer.changedInstance(recorder);
            Object releaseValue = composer.rememberedValue();
            // Keyed on the constant Unit, the disposable effect is set up once and stays while
            // this screen is composed. RecorderRelease holds the recorder.
            if (recorderChanged || releaseValue == empty) {
                releaseValue = new RecorderRelease(recorder, (byte) 16);
                composer.updateRememberedValue(releaseValue);
            }
            Function1 releaseRecorder = (Function1) releaseValue;
            ComposeCore.disposableEffect(Unit.INSTANCE, releaseRecorder, composer);
            // startRecording captures the mic-unavailable message and the start-time and flag
            // states. The permission callback wraps it and is rebuilt whenever startRecording is.
            boolean startChanged = composer.changedInstance(recorder) | composer.changedInstance(context)
                    | composer.changed(micUnavailable);
            Object startValue = composer.rememberedValue();
            if (startChanged || startValue == empty) {
                startValue = new StartRecording(recorder, context, micUnavailable, recordingStartedAt, recording);
                composer.updateRememberedValue(startValue);
            }
            Function0 startRecording = (Function0) startValue;
            UiHelpers permissionContract = new UiHelpers((byte) 5);
            boolean permissionChanged = composer.changed(startRecording);
            Object permissionValue = composer.rememberedValue();
            if (permissionChanged || permissionValue == empty) {
                permissionValue = new PermissionCallback(startRecording, (byte) 0);
                composer.updateRememberedValue(permissionValue);
            }
            ActivityLauncher permissionLauncher = ComposeExtras.rememberLauncher(permissionContract,
                    (Function1) permissionValue, composer, 0);
            // The schedule picker is composed only while its flag is set. ScheduleConfirm receives
            // viewModel, conversation, the draft and the dialog flag, and is rebuilt when any of
            // the first three changes.
            if ((Boolean) scheduleDialogOpen.getValue()) {
                composer.startReplaceGroup(1931189786);
                Object closeValue = composer.rememberedValue();
                if (closeValue == empty) {
                    closeValue = new StateSetters(scheduleDialogOpen, (byte) 14);
                    composer.updateRememberedValue(closeValue);
                }
                Function0 closeSchedule = (Function0) closeValue;
                boolean scheduleChanged = (viewModelBits == 256 || composer.changedInstance(viewModel))
                        | conversationBits == 4 | composer.changed(draft);
                Object confirmScheduleValue = composer.rememberedValue();
                if (scheduleChanged || confirmScheduleValue == empty) {
                    ScheduleConfirm onSchedule = new ScheduleConfirm(viewModel, conversation, draft,
                            scheduleDialogOpen, (byte) 0);
                    composer.updateRememberedValue(onSchedule);
                    confirmScheduleValue = onSchedule;
                }
                UiHelpers.schedulePicker(closeSchedule, (Function1) confirmScheduleValue, composer, 6);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1931438685);
                composer.end(false);
            }
            // The timer dialog opens on the current timerSeconds. TimerSelection receives
            // viewModel, conversation and the dialog flag.
            if ((Boolean) timerDialogOpen.getValue()) {
                composer.startReplaceGroup(1931470770);
                Object closeValue = composer.rememberedValue();
                if (closeValue == empty) {
                    closeValue = new StateSetters(timerDialogOpen, (byte) 15);
                    composer.updateRememberedValue(closeValue);
                }
                Function0 closeTimer = (Function0) closeValue;
                int timerChanged = (viewModelBits != 256 && !composer.changedInstance(viewModel) ? 0 : 1)
                        | (conversationBits != 4 ? 0 : 1);
                Object timerSelectValue = composer.rememberedValue();
                if (timerChanged != 0 || timerSelectValue == empty) {
                    timerSelectValue = new TimerSelection(viewModel, conversation, timerDialogOpen, (byte) 5);
                    composer.updateRememberedValue(timerSelectValue);
                }
                DisappearingTimerDialog(timerSeconds, closeTimer, (Function1) timerSelectValue, composer, 48);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1931727357);
                composer.end(false);
            }
            // A saved contact selects its avatar palette index. Unknown addresses use index 0.
            Contact contact = contacts.findContact(address);
            int colorIndex = contact != null ? contacts.colorIndex(contact) : 0;
            Pair[] pairs = new Pair[2];
            long accent = AvatarPalettes.palette(colorIndex, composer, 0).accent.value;
            long surface = ((ThemeValues) composer.consume(Theme.LOCAL_THEME)).colors.surface;
            // The background has two layers. The first is a solid surface fill. The second is a
            // gradient from the palette accent at 55% alpha (stop 0) to the plain surface colour
            // at stop 0.32, so only the first 32% of the gradient's length is tinted.
            Modifier screenModifier = Formatting.background(Sizes.FILL_SIZE, surface,
                    MaterialComponents.RECTANGLE_SHAPE);
            Float firstStop = 0.0F;
            long accentFaded = Color.copyAlpha(0.55F, accent);
            Color fadedColor = new Color(accentFaded);
            pairs[0] = new Pair<>(firstStop, fadedColor);
            Float secondStop = 0.32F;
            Color surfaceColor = new Color(surface);
            pairs[1] = new Pair<>(secondStop, surfaceColor);
            Pair[] stops = Arrays.copyOf(pairs, 2);
            // Each point packs two floats into a long, the first float in the high 32 bits and the
            // second in the low. The start is (0, 0) and the end is (0, +infinity), so the
            // gradient runs along the second axis to the far edge.
            long gradientStart = (long) Float.floatToRawIntBits(0.0F) << 32
                    | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
            long gradientEnd = (long) Float.floatToRawIntBits(0.0F) << 32
                    | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xffffffffL;
            int length = stops.length;
            // Splits the stop pairs into parallel colour and offset lists, in the same order, for
            // LinearGradient.
            ArrayList colorList = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                Color color = (Color) stops[i].getSecond();
                colorList.add(color);
            }
            int stopCount = stops.length;
            ArrayList stopList = new ArrayList<>(stopCount);
            for (int i = 0; i < stopCount; i++) {
                stopList.add(Float.valueOf(((Number) stops[i].getFirst()).floatValue()));
            }
            LinearGradient gradient = new LinearGradient(colorList, stopList, gradientStart, gradientEnd);
            RectangleShape rectangleShape = MaterialComponents.RECTANGLE_SHAPE;
            Modifier backgroundModifier = screenModifier.then(new BackgroundElement(0L, gradient, rectangleShape, 1));
            BoxMeasurePolicy boxPolicy = Boxes.measurePolicy(LayoutConstants.TOP_START, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Layouts.materializeModifier(composer, backgroundModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(LayoutConstants.SET_MEASURE_POLICY, composer, boxPolicy);
            Updater.set(LayoutConstants.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashBoxed = keyHash;
            Updater.set(LayoutConstants.SET_COMPOSITE_KEY_HASH, composer, keyHashBoxed);
            Updater.update(composer);
            Updater.set(LayoutConstants.SET_MODIFIER, composer, materialized);
            long transparent = Color.TRANSPARENT;
            long onSurface = ((ThemeValues) composer.consume(Theme.LOCAL_THEME)).colors.onSurface;
            // The scaffold gets three lambdas. The top bar gets the session, typing, timer, invite
            // and dialog flags. The bottom bar gets the draft, the recording states, the
            // launchers, the reply target and the schedule flag. The list gets the messages,
            // templates, the id map, and the photo and reply states. Its container colour is
            // transparent, so the gradient box behind it shows through.
            UiResources.scaffold(null,
                    ComposeExtras.composableLambda(608428539,
                            new TopBarLambdas(viewModel, conversation, contacts, session, typing, secure, timerSeconds,
                                    hasPendingInvite, title, confirmDialogOpen, timerDialogOpen),
                            composer),
                    ComposeExtras.composableLambda(-1575847398,
                            new BottomBarContent(viewModel, canSend, secure, pickLauncher, context, startRecording,
                                    permissionLauncher, draft, conversation, title, recorder, finishRecording,
                                    replyTarget, recording, recordingStartedAt, scheduleDialogOpen),
                            composer),
                    null, null, 0, transparent, onSurface, null,
                    ComposeExtras.composableLambda(-326140272,
                            new MessageListContent(coroutineScope, viewModel, draft, fullScreenPhoto, replyTarget,
                                    context, title, photoSaved, saveFailed, messages, templates, messagesById, secure, conversation),
                            composer),
                    composer, 806879664, 313);
            // Closes the gradient box. The photo viewer and the confirm dialog follow outside it,
            // on top of the scaffold.
            composer.end(true);
            // A non-null fullScreenPhoto opens the viewer. Its close lambda captures only that
            // state and is created once.
            String photoUri = (String) fullScreenPhoto.getValue();
            if (photoUri == null) {
                composer.startReplaceGroup(1940389531);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1940389532);
                Object closeValue = composer.rememberedValue();
                if (closeValue == empty) {
                    closeValue = new StateSetters(fullScreenPhoto, (byte) 12);
                    composer.updateRememberedValue(closeValue);
                }
                FullScreenImage(photoUri, (Function0) closeValue, composer, 48);
                composer.end(false);
            }
            // The confirm dialog is composed while its flag is set. DialogButtons receives
            // viewModel, conversation and the flag, DismissButton only the flag, and the text
            // lambda the contact title.
            if ((Boolean) confirmDialogOpen.getValue()) {
                composer.startReplaceGroup(1940502279);
                Object closeValue = composer.rememberedValue();
                if (closeValue == empty) {
                    closeValue = new StateSetters(confirmDialogOpen, (byte) 13);
                    composer.updateRememberedValue(closeValue);
                }
                MaterialComponents.alertDialog((Function0) closeValue,
                        ComposeExtras.composableLambda(2001941466,
                                new DialogButtons(viewModel, conversation, confirmDialogOpen, (byte) 7), composer),
                        null,
                        ComposeExtras.composableLambda(-1794469028, new DismissButton(confirmDialogOpen, (byte) 7),
                                composer),
                        MessageUi.CONFIRM_DIALOG_ICON, MessageUi.CONFIRM_DIALOG_TITLE,
                        ComposeExtras.composableLambda(-1046633825, new NoticeLambdas(title, (byte) 1), composer), null,
                        0L, 0L, 0L, 0L, null, composer, 1797174, 0, 16260);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1941292221);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block holds all five arguments.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ConversationScreenRestart(conversation, contacts, viewModel, canSend, messages, changed);
        }
    }

    /**
     * Loads the messages for a conversation and draws ConversationScreen with them. Along the way
     * it tracks the message count and the address to show.
     */
    public static final void ConversationRoute(Conversation conversation, ContactDirectory contacts,
            MessagesViewModel viewModel, boolean canSend, Composer composer, int changed) {
        long conversationId = conversation.id;
        String address = conversation.address;
        composer.startRestartGroup(1586516626);
        int dirty = changed | (composer.changed(conversation) ? 4 : 2) | (composer.changedInstance(contacts) ? 32 : 16)
                | (composer.changedInstance(viewModel) ? 256 : 128) | (composer.changed(canSend) ? 2048 : 1024);
        int changedFlag = 1;
        // (dirty & 0x493) != 1170 compares the four slots with the all-unchanged value. 1170 is
        // 0x492, the mask without bit 0.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            Long idKey = conversationId;
            String addressKey = conversation.address;
            int viewModelBits = dirty & 0x380;
            int viewModelChanged = viewModelBits != 256 && !composer.changedInstance(viewModel) ? 0 : 1;
            int conversationBits = dirty & 0xe;
            int loaderChanged = viewModelChanged | (conversationBits != 4 ? 0 : 1);
            Object loaderValue = composer.rememberedValue();
            ByteKey empty = ByteConstants.TWENTY_THREE;
            if (loaderChanged != 0 || loaderValue == empty) {
                loaderValue = new ProducerBlocks(viewModel, conversation, null, (byte) 9);
                composer.updateRememberedValue(loaderValue);
            }
            Function2 loader = (Function2) loaderValue;
            // Starts as an empty list and loads again when the conversation id or the address
            // changes. The loader block itself is rebuilt when viewModel or conversation changes.
            State messages = StateProducers.produceStateTwoKeys(EmptyList.INSTANCE, idKey, addressKey, loader,
                    composer, 6);
            Long countKey = conversationId;
            Integer messageCount = ((List) messages.getValue()).size();
            int countChanged = (viewModelBits != 256 && !composer.changedInstance(viewModel) ? 0 : 1)
                    | (conversationBits != 4 ? 0 : changedFlag);
            Object countValue = composer.rememberedValue();
            if (countChanged != 0 || countValue == empty) {
                countValue = new ConversationActions(viewModel, conversation, (byte) 0);
                composer.updateRememberedValue(countValue);
            }
            // trackMessageCount is keyed on the conversation id. It receives the current count and
            // a ConversationActions built from viewModel and conversation.
            ConversationEffects.trackMessageCount(countKey, messageCount, null, (Function1) countValue, composer, 0);
            // Resolution is cached per raw address. A registry hit replaces the address, and
            // otherwise the raw address is kept. Example: with no entry for the address,
            // shownAddress equals conversation.address.
            boolean addressChanged = composer.changed(address);
            Object addressValue = composer.rememberedValue();
            if (addressChanged || addressValue == empty) {
                String resolved = InviteRegistry.lookup(context, address);
                if (resolved != null) {
                    address = resolved;
                }
                composer.updateRememberedValue(address);
                addressValue = address;
            }
            String shownAddress = (String) addressValue;
            boolean shownChanged = composer.changed(shownAddress);
            Object shownValue = composer.rememberedValue();
            if (shownChanged || shownValue == empty) {
                shownValue = new AddressEffect(shownAddress, (byte) 2);
                composer.updateRememberedValue(shownValue);
            }
            ConversationEffects.trackAddress(shownAddress, null, (Function1) shownValue, composer, 0);
            // Forwards the caller's slots for conversation, contacts, viewModel and canSend,
            // adding 0x40 and 0x200 in the contacts and viewModel slots. The messages slot is left
            // at 0, so ConversationScreen compares the list itself.
            ConversationScreen(conversation, contacts, viewModel, canSend, (List) messages.getValue(), composer,
                    conversationBits | 0x40 | dirty & 0x70 | 0x200 | viewModelBits | dirty & 0x1c00);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ConversationRouteRestart(conversation, contacts, viewModel, canSend, changed);
        }
    }

    /**
     * Draws the top bar as one row: a back button, the avatar, a column with the name and a second
     * line, a call button, and an overflow button with its dropdown. The second line shows typing,
     * an encryption label or a phone subtitle.
     */
    public static final void ConversationTopBar(String address, ContactDirectory contacts, boolean secure,
            boolean verified, boolean typing, int timerSeconds, Function0 onBack, Function0 onOpenContact,
            Function0 onDelete, Function0 onSetTimer, Function0 onBlock, Composer composer, int changed) {
        composer.startRestartGroup(-1814955167);
        int dirty = changed | (composer.changed(address) ? 4 : 2) | (composer.changedInstance(contacts) ? 32 : 16)
                | (composer.changed(secure) ? 256 : 128) | (composer.changed(verified) ? 2048 : 1024)
                | (composer.changed(typing) ? 16384 : 8192) | (composer.changed(timerSeconds) ? 131072 : 65536)
                | (composer.changedInstance(onBack) ? 1048576 : 524288)
                | (composer.changedInstance(onDelete) ? 67108864 : 33554432)
                | (composer.changedInstance(onSetTimer) ? 536870912 : 268435456);
        int dirty1 = composer.changedInstance(onBlock) ? 4 : 2;
        // dirty1 holds only onBlock's slot. (dirty1 & 3) != 2 is true for a changed onBlock (4) or
        // when the caller set bit 0 through changed.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 3) != 2)) {
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            Object menuValue = composer.rememberedValue();
            ByteKey empty = ByteConstants.TWENTY_THREE;
            if (menuValue == empty) {
                menuValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(menuValue);
            }
            MutableState menuExpanded = (MutableState) menuValue;
            // For a saved contact, the subtitle joins the phone label and the formatted number
            // with " · ". An unknown number gets the text from describeNumber. Example: label text
            // Mobile gives "Mobile · " followed by the formatted number. A NONE label leaves only
            // the number.
            Contact contact = contacts.findContact(address);
            PhoneFormatter formatter = contacts.formatter;
            String subtitle;
            if (contact != null) {
                composer.startReplaceGroup(14381162);
                composer.end(false);
                PhoneLabel label = contacts.phoneLabel(contact);
                // Labels are compared by key, so any label whose key matches PhoneLabel.NONE is
                // dropped.
                boolean isNone = label.key.equals(PhoneLabel.NONE.key);
                String noLabel = null;
                if (isNone) {
                    label = null;
                }
                subtitle = CollectionsKt.joinToString(
                        ArraysKt.filterNotNull(new String[]{label != null ? label.text : noLabel,
                                formatter.format(address)}),
                        " \u00b7 ", "", "", -1, "...", null);
            } else {
                composer.startReplaceGroup(14565085);
                subtitle = TextFields.describeNumber(formatter, address,
                        (Resources) composer.consume(AndroidLocals.LOCAL_RESOURCES));
                composer.end(false);
            }
            VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
            // Full width below the status-bar inset, height 64, with 4 of padding on one axis.
            Modifier barModifier = Paddings.paddingSymmetricMasked(
                    Sizes.height(UiHelpers.windowInsetsPadding(Sizes.FILL_WIDTH, UiHelpers.STATUS_BARS), 64.0F), 4.0F,
                    0.0F, 2);
            HorizontalArrangement startArrangement = Layouts.START;
            RowMeasurePolicy rowPolicy = Rows.measurePolicy(startArrangement, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Layouts.materializeModifier(composer, barModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocalMap = LayoutConstants.SET_LOCAL_MAP;
            Updater.set(setLocalMap, composer, localMap);
            Integer keyHashBoxed = keyHash;
            NodeSetter setKeyHash = LayoutConstants.SET_COMPOSITE_KEY_HASH;
            Updater.set(setKeyHash, composer, keyHashBoxed);
            Updater.update(composer);
            NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
            Updater.set(setModifier, composer, materialized);
            // dirty >> 18 & 0xe moves onBack's slot (1048576 on a change) into slot 0 for the
            // button.
            Buttons.iconButton(onBack, null, false, null, null, MessageUi.BACK_ICON, composer,
                    dirty >> 18 & 0xe | 0x180000, 62);
            // Avatar of size 40. dirty & 0x70 forwards the contacts slot in place.
            Avatars.avatar(contact, contacts, 40.0F, null, false, composer, 0x1c0 | dirty & 0x70, 24);
            Modifier titleModifier = Paddings.padding(new LayoutWeight(1.0F, true), 12.0F, 0.0F, 0.0F, 0.0F, 14);
            ColumnMeasurePolicy columnPolicy = Columns.measurePolicy(Layouts.TOP, LayoutConstants.START, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = Layouts.materializeModifier(composer, titleModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            Updater.set(setLocalMap, composer, columnLocalMap);
            ComposerSteps.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, columnMaterialized);
            String name = contacts.displayName(address);
            TextStyle nameStyle = ThemeAccess.typography(composer).titleMedium;
            Texts.text(name, null, ThemeAccess.colors(composer).onSurface, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    nameStyle, composer, 0, 24960, 110586);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // The second line follows a priority: typing first, then the encryption label when
            // secure, then the subtitle.
            if (typing) {
                composer.startReplaceGroup(-308114970);
                String typingLabel = UiResources.stringResource(R.string.typing, composer);
                TextStyle typingStyle = ThemeAccess.typography(composer).bodyMedium;
                Texts.text(typingLabel, null, ThemeAccess.colors(composer).primary, 0L, null, 0L, null, 0L, 0, false,
                        1, 0, typingStyle, composer, 0, 24576, 114682);
                composer.end(false);
            } else if (secure) {
                composer.startReplaceGroup(682807015);
                RowMeasurePolicy secureRowPolicy = Rows.measurePolicy(startArrangement, centerVertically, composer,
                        48);
                int secureKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap secureLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier secureMaterialized = Layouts.materializeModifier(composer, emptyModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, secureRowPolicy);
                Updater.set(setLocalMap, composer, secureLocalMap);
                ComposerSteps.setCompositeKeyHash(secureKeyHash, composer, setKeyHash, composer);
                Updater.set(setModifier, composer, secureMaterialized);
                // A positive timer swaps the lock for the timer icon, and the label for
                // encrypted_disappearing with the described duration. With no timer, verified
                // chooses encrypted_verified over encrypted_by_link.
                ImageVector secureIcon = timerSeconds > 0 ? Icons.TIMER : Icons.LOCK;
                long iconTint = ThemeAccess.colors(composer).primary;
                IconViews.icon(secureIcon, null, Sizes.size(emptyModifier, 14.0F), iconTint, composer, 432, 0);
                String secureLabel;
                if (timerSeconds > 0) {
                    composer.startReplaceGroup(-941665318);
                    secureLabel = UiResources.stringResource(R.string.encrypted_disappearing,
                            new Object[]{DisappearingTimers.describe(context, timerSeconds)}, composer);
                    composer.end(false);
                } else {
                    int groupKey;
                    int labelRes;
                    if (verified) {
                        groupKey = -941661235;
                        labelRes = R.string.encrypted_verified;
                    } else {
                        groupKey = -941658676;
                        labelRes = R.string.encrypted_by_link;
                    }
                    secureLabel = ComposerSteps.stringResourceGroup(composer, groupKey, labelRes, composer, false);
                }
                TextStyle secureStyle = ThemeAccess.typography(composer).bodyMedium;
                long labelColor = ThemeAccess.colors(composer).primary;
                Texts.text(secureLabel, Paddings.padding(emptyModifier, 4.0F, 0.0F, 0.0F, 0.0F, 14), labelColor, 0L,
                        null, 0L, null, 0L, 2, false, 1, 0, secureStyle, composer, 48, 24960, 110584);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-306727968);
                // A null subtitle draws no second line at all.
                if (subtitle == null) {
                    composer.startReplaceGroup(-306727969);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-306727968);
                    TextStyle subtitleStyle = ThemeAccess.typography(composer).bodyMedium;
                    Texts.text(subtitle, null, ThemeAccess.colors(composer).onSurfaceVariant, 0L, null, 0L, null, 0L,
                            2, false, 1, 0, subtitleStyle, composer, 0, 24960, 110586);
                    composer.end(false);
                }
                composer.end(false);
            }
            composer.end(true);
            // The call action is rebuilt when the context or the address changes. (dirty & 0xe) ==
            // 4 is the address slot reporting a change.
            boolean callChanged = composer.changedInstance(context) | (dirty & 0xe) == 4;
            Object callValue = composer.rememberedValue();
            if (callChanged || callValue == empty) {
                callValue = new ContextActions(context, address, (byte) 1);
                composer.updateRememberedValue(callValue);
            }
            Buttons.iconButton((Function0) callValue, null, false, null, null, MessageUi.CALL_ICON, composer,
                    1572864, 62);
            // The box holds the overflow button together with its dropdown.
            BoxMeasurePolicy boxPolicy = Boxes.measurePolicy(LayoutConstants.TOP_START, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = Layouts.materializeModifier(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, boxPolicy);
            Updater.set(setLocalMap, composer, boxLocalMap);
            ComposerSteps.setCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, boxMaterialized);
            Object openMenuValue = composer.rememberedValue();
            if (openMenuValue == empty) {
                openMenuValue = new StateSetters(menuExpanded, (byte) 23);
                composer.updateRememberedValue(openMenuValue);
            }
            Buttons.iconButton((Function0) openMenuValue, null, false, null, null, MessageUi.MORE_ICON, composer,
                    1572870, 62);
            boolean expanded = (Boolean) menuExpanded.getValue();
            Object dismissValue = composer.rememberedValue();
            if (dismissValue == empty) {
                dismissValue = new StateSetters(menuExpanded, (byte) 24);
                composer.updateRememberedValue(dismissValue);
            }
            // TopBarMenu receives the timer, delete, block and open-contact callbacks. It also
            // receives secure, contact, context, address and the menu flag.
            MessageUi.dropdownMenu(expanded, (Function0) dismissValue, null, 0L, null, null, null, 0L, 0.0F,
                    ComposeExtras.composableLambda(-1219339662,
                            new TopBarMenu(onSetTimer, onDelete, onBlock, secure, contact, context, address,
                                    onOpenContact, menuExpanded),
                            composer),
                    composer, 48);
            // Closes the menu box, then the bar row.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TopBarLambdas(address, contacts, secure, verified, typing, timerSeconds, onBack,
                    onOpenContact, onDelete, onSetTimer, onBlock, changed);
        }
    }

    /**
     * Stores z as a boxed Boolean in the given state, the same as setToggleValue.
     */
    public static final void setVisibilityValue(MutableState mutableState, boolean z) {
        mutableState.setValue(Boolean.valueOf(z));
    }

    /**
     * Draws a centred day label. It reads the clock each time it runs, so "today" is relative to
     * that moment.
     */
    public static final void DateHeader(long timestamp, Composer composer, int changed) {
        composer.startRestartGroup(1825885913);
        int dirty = changed | (composer.changed(timestamp) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            // Compares calendar dates only. The same date as today shows today, the day before
            // shows yesterday, and anything else gets a formatted date.
            LocalDate date = Formatting.toDateTime(timestamp).toLocalDate();
            LocalDate today = LocalDate.now();
            Locale locale = TextFields.currentLocale();
            String label;
            if (ComposeCore.areEqual(date, today)) {
                label = context.getString(R.string.today);
            } else if (ComposeCore.areEqual(date, today.minusDays(1L))) {
                label = context.getString(R.string.yesterday);
            } else {
                // getBestDateTimePattern orders weekday, day and month for the locale. The year is
                // added only for dates outside the current year. Example: a date in the current
                // year uses the pattern without yyyy.
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale,
                        date.getYear() == today.getYear() ? "EEEEdMMMM" : "EEEEdMMMMyyyy"), locale);
                label = date.format(formatter);
                // Only the first character is capitalised, with the locale's rules, because some
                // locales format weekday names in lowercase. An empty label is left unchanged.
                if (label.length() > 0) {
                    label = UiHelpers.titlecase(label.charAt(0), locale) + label.substring(1);
                }
            }
            ThemeLocal themeLocal = Theme.LOCAL_THEME;
            TextStyle labelStyle = ((ThemeValues) composer.consume(themeLocal)).typography.labelMedium;
            long labelColor = ((ThemeValues) composer.consume(themeLocal)).colors.onSurfaceVariant;
            Texts.text(label, Paddings.padding(Sizes.FILL_WIDTH, 0.0F, 16.0F, 0.0F, 8.0F, 5), labelColor, 0L, null,
                    0L, new TextAlign(3), 0L, 0, false, 0, 0, labelStyle, composer, 48, 0, 130040);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ClockSkewContent(changed, timestamp);
        }
    }

    /**
     * Chooses which notice text an invitation shows.
     */
    public static final void InvitationNotice(LinkOutcome invitation, boolean outgoing, Composer composer,
            int changed) {
        composer.startRestartGroup(-460428328);
        int dirty = (composer.changedInstance(invitation) ? 4 : 2) | changed | (composer.changed(outgoing) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // An Accept action shows conversation_encrypted in both directions. Any other action
            // shows invitation_sent for outgoing messages and invitation_received for incoming
            // ones.
            SystemNotice(UiResources.stringResource(invitation.action == LinkAction.Accept
                    ? R.string.conversation_encrypted
                    : outgoing ? R.string.invitation_sent : R.string.invitation_received, composer), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new InvitationNoticeRestart(invitation, outgoing, changed, (byte) 0);
        }
    }

    /**
     * Draws a full-width row with a centred pill holding a lock icon and the given text.
     * MessageBubble uses it for link-state and invitation notices.
     */
    public static final void SystemNotice(String text, Composer composer, int changed) {
        composer.startRestartGroup(1230901791);
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Alignment center = LayoutConstants.CENTER;
            // Full width, with 8 of padding on one axis only.
            Modifier outerModifier = Paddings.paddingSymmetricMasked(Sizes.FILL_WIDTH, 0.0F, 8.0F, 1);
            BoxMeasurePolicy boxPolicy = Boxes.measurePolicy(center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Layouts.materializeModifier(composer, outerModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
            Updater.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocalMap = LayoutConstants.SET_LOCAL_MAP;
            Updater.set(setLocalMap, composer, localMap);
            Integer keyHashBoxed = keyHash;
            NodeSetter setKeyHash = LayoutConstants.SET_COMPOSITE_KEY_HASH;
            Updater.set(setKeyHash, composer, keyHashBoxed);
            Updater.update(composer);
            NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
            Updater.set(setModifier, composer, materialized);
            VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
            RoundedShape circle = Shapes.CIRCLE;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier clipped = ComposeExtras.clip(emptyModifier, circle);
            ThemeLocal themeLocal = Theme.LOCAL_THEME;
            Modifier pillModifier = Paddings.paddingSymmetric(Formatting.background(clipped,
                    ((ThemeValues) composer.consume(themeLocal)).colors.surfaceContainerHighest,
                    MaterialComponents.RECTANGLE_SHAPE), 12.0F, 6.0F);
            RowMeasurePolicy rowPolicy = Rows.measurePolicy(Layouts.START, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = Layouts.materializeModifier(composer, pillModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            Updater.set(setLocalMap, composer, rowLocalMap);
            ComposerSteps.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, rowMaterialized);
            ImageVector lockIcon = Icons.LOCK;
            long iconTint = ((ThemeValues) composer.consume(themeLocal)).colors.primary;
            IconViews.icon(lockIcon, null, Sizes.size(emptyModifier, 14.0F), iconTint, composer, 432, 0);
            TextStyle noticeStyle = ((ThemeValues) composer.consume(themeLocal)).typography.labelMedium;
            long noticeColor = ((ThemeValues) composer.consume(themeLocal)).colors.onSurfaceVariant;
            // 0x30 | dirty & 0xe forwards the text slot and sets a fixed value in the modifier
            // slot.
            Texts.text(text, Paddings.padding(emptyModifier, 6.0F, 0.0F, 0.0F, 0.0F, 14), noticeColor, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, noticeStyle, composer, 0x30 | dirty & 0xe, 0, 131064);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new NoticeLambdas(text, changed, (byte) 0);
        }
    }

    /**
     * Draws a photo bubble: a thumbnail, or a blank placeholder while it loads, with an optional
     * caption under it, inside a clipped and filled column that carries the caller's gestures.
     */
    public static final void PhotoBubble(String uri, RoundedShape shape, long bubbleColor, long contentColor,
            String caption, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-670529470);
        int dirty = changed | (composer.changed(uri) ? 4 : 2) | (composer.changed(shape) ? 32 : 16)
                | (composer.changed(bubbleColor) ? 256 : 128) | (composer.changed(contentColor) ? 2048 : 1024)
                | (composer.changed(caption) ? 16384 : 8192) | (composer.changed(modifier) ? 131072 : 65536);
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // The thumbnail is loaded bounded by 900. It is null until loading finishes, and
            // meanwhile a blank 220 by 160 box holds the space.
            AndroidImageBitmap thumbnail = rememberThumbnail(uri, 900, composer, dirty & 0xe | 0x30);
            Modifier bubbleModifier = Formatting.background(
                    ComposeExtras.clip(Sizes.widthIn(Float.NaN, 260.0F), shape), bubbleColor,
                    MaterialComponents.RECTANGLE_SHAPE).then(modifier);
            ColumnMeasurePolicy columnPolicy = Columns.measurePolicy(Layouts.TOP, LayoutConstants.START, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Layouts.materializeModifier(composer, bubbleModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(LayoutConstants.SET_MEASURE_POLICY, composer, columnPolicy);
            Updater.set(LayoutConstants.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashBoxed = keyHash;
            Updater.set(LayoutConstants.SET_COMPOSITE_KEY_HASH, composer, keyHashBoxed);
            Updater.update(composer);
            Updater.set(LayoutConstants.SET_MODIFIER, composer, materialized);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            if (thumbnail == null) {
                composer.startReplaceGroup(-1811858881);
                Boxes.box(Sizes.fixedSize(emptyModifier, 220.0F, 160.0F), composer, 6);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1811755155);
                String description = UiResources.stringResource(R.string.photo, composer);
                Modifier widthModifier = Sizes.fillWidth(emptyModifier, 0.0F, 1);
                Bitmap bitmap = thumbnail.bitmap;
                // The aspect ratio is width divided by height. For example, 1200 by 900 gives
                // 1.333. The boolean is true for portrait images, where the height is greater than
                // the width.
                StateFactory.image(thumbnail, description,
                        AspectRatios.aspectRatio(widthModifier, (float) bitmap.getWidth() / bitmap.getHeight(),
                                bitmap.getHeight() > bitmap.getWidth()),
                        ContentScales.CROP, composer, 24576, 232);
                composer.end(false);
            }
            // A blank caption draws nothing below the image.
            if (!Strings.isBlank(caption)) {
                composer.startReplaceGroup(-1811323449);
                TextStyle captionStyle = ((ThemeValues) composer.consume(Theme.LOCAL_THEME)).typography.bodyLarge;
                // dirty >> 12 & 0xe moves the caption slot (16384 on a change) into the text slot.
                // dirty >> 3 & 0x380 moves contentColor's slot (2048 on a change) to 256, the
                // colour position.
                Texts.text(caption, Paddings.paddingSymmetric(emptyModifier, 14.0F, 10.0F), contentColor, 0L, null,
                        0L, null, 0L, 0, false, 0, 0, captionStyle, composer,
                        dirty >> 12 & 0xe | 0x30 | dirty >> 3 & 0x380, 0, 131064);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1811095382);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposeContentLambda(uri, shape, bubbleColor, contentColor, caption, modifier, changed);
        }
    }

    /**
     * Shows a photo in a dialog, loaded at a larger size than the bubble thumbnail.
     */
    public static final void FullScreenImage(String uri, Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(909734779);
        int dirty = (composer.changed(uri) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Uses rememberThumbnail with a bound of 2400. The dialog content receives onDismiss
            // and the image, which is null until the load completes.
            AndroidImageBitmap image = rememberThumbnail(uri, 2400, composer, dirty & 0xe | 0x30);
            MaterialComponents.dialog(onDismiss, new DialogProperties(3),
                    ComposeExtras.composableLambda(448359620, new FullScreenImageLambdas(onDismiss, image, (byte) 0),
                            composer),
                    composer, 438);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new FullScreenImageLambdas(uri, onDismiss, changed);
        }
    }

    /**
     * Draws the quote block inside a reply bubble: a title line and a preview of up to two lines,
     * tinted from the given colour.
     */
    public static final void QuotedMessage(ChatMessage message, String author, long color, Composer composer,
            int changed) {
        composer.startRestartGroup(1607410020);
        int dirty;
        // Respects what the caller already knows: if slot 0 of changed is already filled, no
        // comparison is made here. When bit 3 is set, the message is compared by instance, and
        // otherwise by equals.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(message) : composer.changedInstance(message)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        String title;
        if ((changed & 0x30) == 0) {
            title = author;
            dirty |= composer.changed(author) ? 32 : 16;
        } else {
            title = author;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(color) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The background is the content colour at 8% alpha, and the preview text below uses it
            // at 80%.
            Modifier quoteModifier = Paddings.paddingSymmetric(Formatting.background(
                    ComposeExtras.clip(Paddings.padding(EmptyModifier.INSTANCE, 0.0F, 0.0F, 0.0F, 6.0F, 7),
                            Shapes.rounded(12.0F)),
                    Color.copyAlpha(0.08F, color), MaterialComponents.RECTANGLE_SHAPE), 10.0F, 6.0F);
            ColumnMeasurePolicy columnPolicy = Columns.measurePolicy(Layouts.TOP, LayoutConstants.START, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Layouts.materializeModifier(composer, quoteModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(LayoutConstants.SET_MEASURE_POLICY, composer, columnPolicy);
            Updater.set(LayoutConstants.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashBoxed = keyHash;
            Updater.set(LayoutConstants.SET_COMPOSITE_KEY_HASH, composer, keyHashBoxed);
            Updater.update(composer);
            Updater.set(LayoutConstants.SET_MODIFIER, composer, materialized);
            // The title depends on the message. A null message gives the generic message label,
            // the user's own message gives "you", and anything else keeps the author passed in.
            if (message == null) {
                title = ComposerSteps.stringResourceGroup(composer, -277222534, R.string.message, composer, false);
            } else if (message.isOutgoing()) {
                title = ComposerSteps.stringResourceGroup(composer, -277220362, R.string.you, composer, false);
            } else {
                composer.startReplaceGroup(-277218683);
                composer.end(false);
            }
            ThemeLocal themeLocal = Theme.LOCAL_THEME;
            Texts.text(title, null, color, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    TextStyle.copy(((ThemeValues) composer.consume(themeLocal)).typography.labelMedium, 0L, 0L,
                            FontWeights.STRONG, null, 0L, 0L, null, 16777211),
                    composer, dirty & 0x380, 24960, 110586);
            String preview;
            // preview is null only when the message is missing. In that case message_deleted is
            // shown instead.
            if (message == null) {
                composer.startReplaceGroup(-3570478);
                composer.end(false);
                preview = null;
            } else {
                composer.startReplaceGroup(-3570477);
                preview = previewText(message, composer);
                composer.end(false);
            }
            if (preview == null) {
                preview = ComposerSteps.stringResourceGroup(composer, -277209022, R.string.message_deleted, composer,
                        false);
            } else {
                composer.startReplaceGroup(-277210045);
                composer.end(false);
            }
            TextStyle previewStyle = ((ThemeValues) composer.consume(themeLocal)).typography.bodyMedium;
            Texts.text(preview, null, Color.copyAlpha(0.8F, color), 0L, null, 0L, null, 0L, 2, false, 2, 0,
                    previewStyle, composer, 0, 24960, 110586);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new QuotedMessageRestart(message, author, color, changed);
        }
    }

    /**
     * Draws a message waiting to be sent at a set time. It is an end-aligned outlined bubble with
     * a dropdown of send-now, edit and cancel, and a status row below.
     */
    public static final void ScheduledBubble(ScheduledMessage scheduled, Function0 onSendNow, Function0 onEdit,
            Function0 onCancel, Composer composer, int changed) {
        composer.startRestartGroup(1767066887);
        int dirty = changed | (composer.changed(scheduled) ? 4 : 2) | (composer.changedInstance(onSendNow) ? 32 : 16)
                | (composer.changedInstance(onEdit) ? 256 : 128) | (composer.changedInstance(onCancel) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            Object menuValue = composer.rememberedValue();
            ByteKey empty = ByteConstants.TWENTY_THREE;
            if (menuValue == empty) {
                menuValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(menuValue);
            }
            MutableState menuExpanded = (MutableState) menuValue;
            ThemeLocal themeLocal = Theme.LOCAL_THEME;
            ColorScheme colors = ((ThemeValues) composer.consume(themeLocal)).colors;
            RoundedShape bubbleShape = Shapes.rounded(20.0F);
            // due is read from the clock each time the body runs. A sendAt at or before now shows
            // waiting_to_send, and a later one shows scheduled_at with the formatted date and
            // time.
            int due = scheduled.at <= System.currentTimeMillis() ? 1 : 0;
            HorizontalAlignment end = LayoutConstants.END;
            Modifier columnModifier = Paddings.padding(Sizes.FILL_WIDTH, 0.0F, 8.0F, 0.0F, 0.0F, 13);
            // The column aligns its children to the end edge, the same side as outgoing bubbles.
            ColumnMeasurePolicy columnPolicy = Columns.measurePolicy(Layouts.TOP, end, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Layouts.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocalMap = LayoutConstants.SET_LOCAL_MAP;
            Updater.set(setLocalMap, composer, localMap);
            Integer keyHashBoxed = keyHash;
            NodeSetter setKeyHash = LayoutConstants.SET_COMPOSITE_KEY_HASH;
            Updater.set(setKeyHash, composer, keyHashBoxed);
            Updater.update(composer);
            NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
            Updater.set(setModifier, composer, materialized);
            BoxMeasurePolicy boxPolicy = Boxes.measurePolicy(LayoutConstants.TOP_START, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier boxMaterialized = Layouts.materializeModifier(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, boxPolicy);
            Updater.set(setLocalMap, composer, boxLocalMap);
            ComposerSteps.setCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, boxMaterialized);
            String body = scheduled.body;
            TextStyle bodyStyle = ((ThemeValues) composer.consume(themeLocal)).typography.bodyLarge;
            long bodyColor = colors.onSurface;
            Modifier widthModifier = Sizes.widthIn(Float.NaN, 300.0F);
            long primary = colors.primary;
            SolidColor borderBrush = new SolidColor(primary);
            // A 1.5 border in the primary colour is drawn in the bubble shape, then the content is
            // clipped to it. There is no fill colour.
            Modifier bubbleModifier = ComposeExtras.clip(widthModifier.then(new BorderElement(1.5F, borderBrush,
                    bubbleShape)), bubbleShape);
            String moreActions = UiResources.stringResource(R.string.more_actions, composer);
            // Both gestures get setters built on menuExpanded, each created once, so both work
            // only on the menu state.
            Object longClickValue = composer.rememberedValue();
            if (longClickValue == empty) {
                longClickValue = new StateSetters(menuExpanded, (byte) 25);
                composer.updateRememberedValue(longClickValue);
            }
            Function0 openMenu = (Function0) longClickValue;
            Object clickValue = composer.rememberedValue();
            if (clickValue == empty) {
                clickValue = new StateSetters(menuExpanded, (byte) 26);
                composer.updateRememberedValue(clickValue);
            }
            Texts.text(body, Paddings.paddingSymmetric(Layouts.combinedClickable(bubbleModifier, null, moreActions,
                    openMenu, (Function0) clickValue, 231), 14.0F, 10.0F), bodyColor, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, bodyStyle, composer, 0, 0, 131064);
            boolean expanded = (Boolean) menuExpanded.getValue();
            Object dismissValue = composer.rememberedValue();
            if (dismissValue == empty) {
                dismissValue = new StateSetters(menuExpanded, (byte) 27);
                composer.updateRememberedValue(dismissValue);
            }
            // ScheduledMenu receives the three actions and menuExpanded.
            MessageUi.dropdownMenu(expanded, (Function0) dismissValue, null, 0L, null, null, null, 0L, 0.0F,
                    ComposeExtras.composableLambda(-2096622714,
                            new ScheduledMenu(onSendNow, onEdit, onCancel, menuExpanded, (byte) 2), composer),
                    composer, 48);
            composer.end(true);
            VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
            Modifier statusRowModifier = Paddings.paddingSymmetric(emptyModifier, 6.0F, 4.0F);
            RowMeasurePolicy rowPolicy = Rows.measurePolicy(Layouts.START, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = Layouts.materializeModifier(composer, statusRowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            Updater.set(setLocalMap, composer, rowLocalMap);
            ComposerSteps.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, rowMaterialized);
            ImageVector scheduleIcon = Icons.SCHEDULE;
            long iconTint = colors.primary;
            IconViews.icon(scheduleIcon, null, Sizes.size(emptyModifier, 14.0F), iconTint, composer, 432, 0);
            String statusLabel;
            if (due != 0) {
                statusLabel = ComposerSteps.stringResourceGroup(composer, 586758357, R.string.waiting_to_send,
                        composer, false);
            } else {
                composer.startReplaceGroup(586759863);
                statusLabel = UiResources.stringResource(R.string.scheduled_at,
                        new Object[]{Formatting.formatDateTime(context, scheduled.at)}, composer);
                composer.end(false);
            }
            TextStyle statusStyle = ((ThemeValues) composer.consume(themeLocal)).typography.labelMedium;
            long statusColor = colors.onSurfaceVariant;
            Texts.text(statusLabel, Paddings.padding(emptyModifier, 4.0F, 0.0F, 0.0F, 0.0F, 14), statusColor, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer, 48, 0, 131064);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScheduledBubbleRestart(scheduled, onSendNow, onEdit, onCancel, changed, (byte) 1);
        }
    }

    /**
     * Stores z as a boxed Boolean in the given state, the same as setToggleValue.
     */
    public static final void setPanelValue(MutableState mutableState, boolean z) {
        mutableState.setValue(Boolean.valueOf(z));
    }

    /**
     * Shows an alert dialog listing the SIMs. DialogButtons draws the list with the colours and
     * onSelect, and ButtonContents draws the dismiss button from onDismiss.
     */
    public static final void SimPickerDialog(List sims, Function0 onDismiss, Function1 onSelect, Composer composer,
            int changed) {
        composer.startRestartGroup(1436093112);
        int dirty;
        // Same rule as QuotedMessage: a filled slot from the caller is trusted, and bit 3 chooses
        // an instance comparison for sims.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(sims) : composer.changedInstance(sims)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ColorScheme colors = ((ThemeValues) composer.consume(Theme.LOCAL_THEME)).colors;
            // dirty >> 3 & 0xe moves onDismiss's slot (32 on a change) into slot 0 for the
            // dialog's dismiss argument.
            MaterialComponents.alertDialog(onDismiss,
                    ComposeExtras.composableLambda(324434288, new ButtonContents(onDismiss, (byte) 3), composer), null,
                    null, MessageUi.SIM_DIALOG_ICON, MessageUi.SIM_DIALOG_TITLE,
                    ComposeExtras.composableLambda(-2134271349, new DialogButtons(sims, colors, onSelect, (byte) 0),
                            composer),
                    null, 0L, 0L, 0L, 0L, null, composer, dirty >> 3 & 0xe | 0x1b6030, 0, 16268);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SimPickerRestart(sims, onDismiss, onSelect, changed);
        }
    }

    /**
     * Shows an alert dialog of timer options. The option list starts from currentSeconds and
     * reports the choice through onSelect.
     */
    public static final void DisappearingTimerDialog(int currentSeconds, Function0 onDismiss, Function1 onSelect,
            Composer composer, int changed) {
        composer.startRestartGroup(1031242827);
        // onDismiss is never compared, so slot 1 carries only what the caller passed in changed.
        int dirty = changed | (composer.changed(currentSeconds) ? 4 : 2)
                | (composer.changedInstance(onSelect) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            MaterialComponents.alertDialog(onDismiss,
                    ComposeExtras.composableLambda(-1229169405, new ButtonContents(onDismiss, (byte) 1), composer),
                    null, null, MessageUi.TIMER_DIALOG_ICON, MessageUi.TIMER_DIALOG_TITLE,
                    ComposeExtras.composableLambda(-50778530, new TimerOptions(currentSeconds, onSelect), composer),
                    null, 0L, 0L, 0L, 0L, null, composer, 1794102, 0, 16268);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TimerDialogRestart(currentSeconds, onDismiss, onSelect, changed);
        }
    }

    /**
     * Draws a voice message: a play or pause button, a progress bar and the clip duration, with
     * playback state that is reset for each uri.
     */
    public static final void VoiceBubble(String uri, RoundedShape shape, long bubbleColor, long contentColor,
            Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1950143775);
        int dirty = changed | (composer.changed(uri) ? 4 : 2) | (composer.changed(shape) ? 32 : 16)
                | (composer.changed(bubbleColor) ? 256 : 128) | (composer.changed(contentColor) ? 2048 : 1024)
                | (composer.changed(modifier) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // player, playing and progress are created again when uri changes, so a new clip
            // starts stopped, at progress 0, with no player.
            int uriBits = dirty & 0xe;
            int playerChanged = uriBits == 4 ? 1 : 0;
            Object playerValue = composer.rememberedValue();
            ByteKey empty = ByteConstants.TWENTY_THREE;
            if (playerChanged != 0 || playerValue == empty) {
                playerValue = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(playerValue);
            }
            MutableState player = (MutableState) playerValue;
            int playingChanged = uriBits == 4 ? 1 : 0;
            Object playingValue = composer.rememberedValue();
            if (playingChanged != 0 || playingValue == empty) {
                playingValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(playingValue);
            }
            State playing = (MutableState) playingValue;
            int progressChanged = uriBits == 4 ? 1 : 0;
            Object progressValue = composer.rememberedValue();
            if (progressChanged != 0 || progressValue == empty) {
                progressValue = new FloatState(0.0F);
                composer.updateRememberedValue(progressValue);
            }
            FloatState progress = (FloatState) progressValue;
            Long initialDuration = 0L;
            int durationChanged = uriBits == 4 ? 1 : 0;
            Object durationProducer = composer.rememberedValue();
            if (durationChanged != 0 || durationProducer == empty) {
                durationProducer = new ProducerBlocks(uri, null, (byte) 11);
                composer.updateRememberedValue(durationProducer);
            }
            // The duration starts at 0 and is produced again for each uri. dirty << 3 & 0x70 moves
            // the uri slot into slot 1, where the key sits.
            State duration = StateProducers.produceState(initialDuration, uri, (Function2) durationProducer, composer,
                    dirty << 3 & 0x70 | 6);
            boolean cleanupChanged = composer.changed(player);
            Object cleanupValue = composer.rememberedValue();
            if (cleanupChanged || cleanupValue == empty) {
                cleanupValue = new PlayerCleanup(player, (byte) 2);
                composer.updateRememberedValue(cleanupValue);
            }
            // The disposable effect is keyed on uri and built with PlayerCleanup on the player
            // state, so a new uri disposes the previous one.
            ComposeCore.disposableEffect(uri, (Function1) cleanupValue, composer);
            Boolean playingFlag = (Boolean) playing.getValue();
            boolean tickerChanged = composer.changed(playing) | composer.changed(player) | composer.changed(progress);
            Object tickerValue = composer.rememberedValue();
            if (tickerChanged || tickerValue == empty) {
                tickerValue = new ProducerBlocks(playing, player, progress, null, (byte) 10);
                composer.updateRememberedValue(tickerValue);
            }
            // The ticker is launched again whenever the playing flag flips, and receives playing,
            // player and progress.
            ComposeCore.launchedEffect((Function2) tickerValue, composer, playingFlag);
            VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
            // The bubble is between 220 and 280 wide. It is clipped to the shape, filled, given
            // the caller's gestures, then padded 4, 4, 14 and 4.
            Modifier rowModifier = Paddings.paddingEdges(Formatting.background(
                    ComposeExtras.clip(Sizes.widthIn(220.0F, 280.0F), shape), bubbleColor,
                    MaterialComponents.RECTANGLE_SHAPE).then(modifier), 4.0F, 4.0F, 14.0F, 4.0F);
            RowMeasurePolicy rowPolicy = Rows.measurePolicy(Layouts.START, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Layouts.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(LayoutConstants.SET_MEASURE_POLICY, composer, rowPolicy);
            Updater.set(LayoutConstants.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashBoxed = keyHash;
            Updater.set(LayoutConstants.SET_COMPOSITE_KEY_HASH, composer, keyHashBoxed);
            Updater.update(composer);
            Updater.set(LayoutConstants.SET_MODIFIER, composer, materialized);
            // The play toggle is rebuilt when uri or any of the three playback states changes.
            boolean toggleChanged = composer.changed(player) | uriBits == 4 | composer.changed(playing)
                    | composer.changed(progress);
            Object toggleValue = composer.rememberedValue();
            if (toggleChanged || toggleValue == empty) {
                DeferredAction togglePlayback = new DeferredAction(player, uri, playing, progress, (byte) 4);
                composer.updateRememberedValue(togglePlayback);
                toggleValue = togglePlayback;
            }
            Buttons.iconButton((Function0) toggleValue, null, false, null, null,
                    ComposeExtras.composableLambda(-825806883, new PlayButtonContent((byte) 1, contentColor, playing),
                            composer),
                    composer, 1572864, 62);
            // The track is the content colour at 25% alpha. The bar reads progress through a
            // provider lambda rather than a fixed value.
            long trackColor = Color.copyAlpha(0.25F, contentColor);
            Modifier barModifier = ComposeExtras.clip(Sizes.height(new LayoutWeight(1.0F, true), 4.0F),
                    Shapes.CIRCLE);
            boolean progressReaderChanged = composer.changed(progress);
            Object progressReaderValue = composer.rememberedValue();
            if (progressReaderChanged || progressReaderValue == empty) {
                progressReaderValue = new InitialValues(progress, (byte) 17);
                composer.updateRememberedValue(progressReaderValue);
            }
            Function0 progressProvider = (Function0) progressReaderValue;
            // dirty >> 3 & 0x380 moves contentColor's slot (2048 on a change) to 256, slot 2,
            // which is the colour position in both calls.
            int colorBits = dirty >> 3 & 0x380;
            ProgressIndicators.linearProgressIndicator(progressProvider, barModifier, contentColor, trackColor, 0,
                    0.0F, null, composer, colorBits);
            String durationText = formatDuration(((Number) duration.getValue()).longValue());
            TextStyle durationStyle = ((ThemeValues) composer.consume(Theme.LOCAL_THEME)).typography.labelMedium;
            Texts.text(durationText, Paddings.padding(EmptyModifier.INSTANCE, 10.0F, 0.0F, 0.0F, 0.0F, 14),
                    contentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, durationStyle, composer, colorBits | 0x30,
                    0, 131064);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new VoiceBubbleRestart(uri, shape, bubbleColor, contentColor, modifier, changed);
        }
    }

    /** Formats milliseconds as minutes and zero-padded seconds, e.g. 1:05. */
    public static final String formatDuration(long millis) {
        // Integer division truncates, so 999 ms shows 0:00. Minutes are not capped, so 3723000 ms
        // shows 62:03.
        long seconds = millis / 1000L;
        // padWithZeros(2, ...) gives two-digit seconds, so 5 becomes 05.
        return seconds / 60L + ":" + Strings.padWithZeros(2, String.valueOf(seconds % 60L));
    }

    /**
     * Decides whether two messages are drawn as one group. It is symmetric in its arguments.
     */
    public static final boolean isSameGroup(ChatMessage first, ChatMessage second) {
        boolean outgoing = first.isOutgoing();
        long time = first.timestamp;
        boolean otherOutgoing = second.isOutgoing();
        long otherTime = second.timestamp;
        // Both messages must have the same direction, be less than 120000 ms (two minutes) apart
        // in either order, and fall on the same calendar date. Example: 23:59:30 and 00:00:30 the
        // next day are 60 s apart but on different dates, so the result is false.
        return outgoing == otherOutgoing && Math.abs(otherTime - time) < 120000L
                && ComposeCore.areEqual(Formatting.toDateTime(time).toLocalDate(),
                        Formatting.toDateTime(otherTime).toLocalDate());
    }

    /**
     * Gives a one-line preview of a message for reply and quote blocks.
     */
    public static final String previewText(ChatMessage message, Composer composer) {
        String voiceUri = message.voiceUri;
        String text = message.text;
        // A voice message always gives the voice placeholder, whatever its text.
        if (voiceUri != null) {
            return ComposerSteps.stringResourceGroup(composer, -943801867, R.string.preview_voice, composer, false);
        }
        // A photo with a blank caption gives the photo placeholder. For plain text only length
        // zero is checked, so text made only of spaces is returned as is.
        if (message.photoUri != null) {
            composer.startReplaceGroup(807077249);
            String preview = Strings.isBlank(text) ? UiResources.stringResource(R.string.preview_photo, composer)
                    : text;
            composer.end(false);
            return preview;
        }
        composer.startReplaceGroup(807152641);
        String preview = text.length() == 0 ? UiResources.stringResource(R.string.preview_photo, composer) : text;
        composer.end(false);
        return preview;
    }

    /**
     * Loads a bitmap for a uri, bounded by maxSize, and returns the current result: null until the
     * load completes.
     */
    public static final AndroidImageBitmap rememberThumbnail(String uri, int maxSize, Composer composer, int changed) {
        ContentResolver contentResolver = ((Context) composer.consume(AndroidLocals.LOCAL_CONTEXT))
                .getContentResolver();
        Integer maxSizeBoxed = maxSize;
        // A slot is compared only when the caller left it undecided, and a slot of 4 counts as
        // changed without comparing. Example: PhotoBubble passes uri's slot as 4 when it changed
        // (true) or 2 when not (false, no comparison). The maxSize slot is always 0x30, which
        // passes neither test, so maxSize never triggers a reload.
        boolean loaderChanged = composer.changedInstance(contentResolver)
                | ((changed & 0xe ^ 6) > 4 && composer.changed(uri) || (changed & 6) == 4)
                | ((changed & 0x70 ^ 0x30) > 32 && composer.changed(maxSize) || (changed & 0x30) == 32);
        Object loaderValue = composer.rememberedValue();
        if (loaderChanged || loaderValue == ByteConstants.TWENTY_THREE) {
            loaderValue = new ThumbnailLoad(contentResolver, uri, maxSize, null);
            composer.updateRememberedValue(loaderValue);
        }
        Function2 loader = (Function2) loaderValue;
        int shifted = changed << 3;
        // changed << 3 moves the uri and maxSize slots up by one, into slots 1 and 2, where the
        // two keys of produceStateTwoKeys sit.
        return (AndroidImageBitmap) StateProducers.produceStateTwoKeys(null, uri, maxSizeBoxed, loader, composer,
                shifted & 0x70 | 6 | shifted & 0x380).getValue();
    }
}
