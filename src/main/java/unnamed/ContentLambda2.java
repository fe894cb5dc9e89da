package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.List;

/**
 * Fields serve two variants: content is PanelContent or a String label, callback a NoArgCallback
 * or FocusHandle, extra an State or List.
 */
public final class ContentLambda2 implements Function3
{
    public final Object callback;
    public final boolean composeEnabled;
    public final PanelConfig config;
    public final Object content;
    public final State enabled;
    public final Object extra;
    public final byte kind;
    public final RouteController route;

    public ContentLambda2(final PanelConfig config, final RouteController route, final PanelContent content, final boolean composeEnabled, final Function0 callback, final State enabled, final State extra) {
        this.kind = 0;
        this.config = config;
        this.route = route;
        this.content = content;
        this.composeEnabled = composeEnabled;
        this.callback = callback;
        this.enabled = enabled;
        this.extra = extra;
    }

    /**
     * Kind 1. Here enabled holds a String, while kind 0 reads it as a Boolean.
     */
    public ContentLambda2(final boolean composeEnabled, final RouteController route, final String label, final FocusHandle callback, final State enabled, final PanelConfig config, final List extra) {
        this.kind = 1;
        this.composeEnabled = composeEnabled;
        this.route = route;
        this.content = label;
        this.callback = callback;
        this.enabled = enabled;
        this.config = config;
        this.extra = extra;
    }

    @Override
    public final Object invoke(final Object scope, final Object composerArg, final Object changedArg) {
        final ContentPadding padding = (ContentPadding) scope;
        final Composer composer = (Composer) composerArg;
        int flags = (Integer) changedArg;
        switch (this.kind) {
            case 0: {
                final PanelContent panelContent = (PanelContent) this.content;
                final Function0 onDismiss = (Function0) this.callback;
                final State extraState = (State) this.extra;
                // bits 1-2 record whether the padding argument changed
                if ((flags & 0x6) == 0x0) {
                    // Fills in the padding bits only when the caller left them unknown: 2 means
                    // unchanged, 4 changed.
                    flags |= !composer.changed(padding) ? 2 : 4;
                }
                // Bit 0 is passed as the first argument. With flags 0x12 the masked value is 0x12,
                // so the second argument is false; with 0x02 it is true.
                if (composer.shouldExecute(flags & 0x1, (flags & 0x13) != 0x12)) {
                    final Modifier paddedModifier = PaddingModifiers.applyPadding(ModifierRoots.ROOT, padding);
                    final LayoutPolicy policy = BoxLayouts.policyFor(LayoutKeys.TOP_START, false);
                    // Long.hashCode folds the 64-bit key into an int by XOR of its high and low
                    // halves.
                    final int keyHash = Long.hashCode(composer.compoundKeyHash);
                    final LocalsMap locals = composer.currentLocals();
                    final Modifier materialized = LayoutSupport.materialize(composer, paddedModifier);
                    ComposeUiNodes.COMPANION.getClass();
                    // The node opened here must be closed by end(true) below, whichever
                    // branch runs.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(UiNodeDefaults.CONSTRUCTOR);
                    }
                    else {
                        composer.useNode();
                    }
                    NodeUpdates.set(LayoutKeys.SET_MEASURE_POLICY, composer, policy);
                    NodeUpdates.set(LayoutKeys.SET_LOCALS, composer, locals);
                    final Integer boxedKeyHash = keyHash;
                    NodeUpdates.set(LayoutKeys.SET_KEY_HASH, composer, boxedKeyHash);
                    NodeUpdates.markKeyHash(composer);
                    NodeUpdates.set(LayoutKeys.SET_MODIFIER, composer, materialized);
                    final PanelConfig config = this.config;
                    if (config.shown) {
                        // Each branch uses its own group key, so switching between shown and
                        // hidden replaces the group rather than reusing its slots.
                        composer.startReplaceGroup(930650494);
                        final boolean interactive = !this.composeEnabled && !(Boolean) this.enabled.getValue();
                        // Remembered values are read in slot order, so these two reads must keep
                        // this order. Each lambda is built only when its slot is empty and is
                        // never rebuilt afterwards.
                        Object showAction = composer.rememberedValue();
                        if (showAction == ComposerSlots.EMPTY) {
                            showAction = new StateGetterLambda(this.enabled, (byte) 29);
                            composer.updateRememberedValue(showAction);
                        }
                        Object updateAction = composer.rememberedValue();
                        if (updateAction == ComposerSlots.EMPTY) {
                            updateAction = new StateSetterLambda(extraState, (byte) 3);
                            composer.updateRememberedValue(updateAction);
                        }
                        PanelViews.render(config, this.route, panelContent, interactive, onDismiss, (Function0) showAction, (Function1) updateAction, composer, 1769544);
                        composer.endGroup(false);
                    }
                    else {
                        // An empty group keeps the group structure balanced when the panel is
                        // hidden.
                        composer.startReplaceGroup(931055075);
                        composer.endGroup(false);
                    }
                    composer.endGroup(true);
                }
                else {
                    // Skipping leaves the previously emitted content in place.
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                final String label = (String) this.content;
                final FocusHandle focus = (FocusHandle) this.callback;
                final List items = (List) this.extra;
                if ((flags & 0x6) == 0x0) {
                    // Same encoding as kind 0, written with the condition reversed.
                    flags |= composer.changed(padding) ? 4 : 2;
                }
                if (composer.shouldExecute(flags & 0x1, (flags & 0x13) != 0x12)) {
                    final Modifier paddedModifier = PaddingModifiers.applyPadding(ModifierRoots.ROOT, padding);
                    final ColumnPolicy policy = ColumnLayouts.policy(LayoutSupport.DEFAULT_ARRANGEMENT, LayoutKeys.START, composer, 0);
                    final int keyHash = Long.hashCode(composer.compoundKeyHash);
                    final LocalsMap locals = composer.currentLocals();
                    final Modifier materialized = LayoutSupport.materialize(composer, paddedModifier);
                    ComposeUiNodes.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(UiNodeDefaults.CONSTRUCTOR);
                    }
                    else {
                        composer.useNode();
                    }
                    NodeUpdates.set(LayoutKeys.SET_MEASURE_POLICY, composer, policy);
                    NodeUpdates.set(LayoutKeys.SET_LOCALS, composer, locals);
                    final Integer boxedKeyHash = keyHash;
                    NodeUpdates.set(LayoutKeys.SET_KEY_HASH, composer, boxedKeyHash);
                    NodeUpdates.markKeyHash(composer);
                    NodeUpdates.set(LayoutKeys.SET_MODIFIER, composer, materialized);
                    final String value = (String) this.enabled.getValue();
                    final TextStyle style = ((TextStyleConfig) composer.consume(ThemeLocals.TYPOGRAPHY)).styles.body;
                    final KeyboardOptions keyboard = new KeyboardOptions(0, 2, 119);
                    final boolean composeEnabled = this.composeEnabled;
                    final boolean flagChanged = composer.changedFlag(composeEnabled);
                    final RouteController route = this.route;
                    final boolean submitChanged = flagChanged | composer.changedInstance(route) | composer.changed(label);
                    Object submitAction = composer.rememberedValue();
                    // The submit lambda is rebuilt when composeEnabled, the route instance or the
                    // label changes, or on first composition.
                    if (submitChanged || submitAction == ComposerSlots.EMPTY) {
                        submitAction = new SubmitLambda(composeEnabled, route, label);
                        composer.updateRememberedValue(submitAction);
                    }
                    final KeyboardActionsConfig actions = new KeyboardActionsConfig(null, (Function1) submitAction, null, 61);
                    final Modifier fieldModifier = FocusModifiers.withRequester(PaddingModifiers.paddingWithDefaults(ModifierRoots.PLAIN, 16.0f, 0.0f, 2), focus);
                    final boolean stateChanged = composer.changed(this.enabled);
                    Object valueAction = composer.rememberedValue();
                    // Rebuilt when the state object itself changes, not when its value does.
                    if (stateChanged || valueAction == ComposerSlots.EMPTY) {
                        valueAction = new StateSetterLambda(this.enabled, (byte) 4);
                        composer.updateRememberedValue(valueAction);
                    }
                    TextFields.textField(value, (Function1) valueAction, fieldModifier, false, null, SharedLambdas.LABEL_CONTENT, SharedLambdas.PLACEHOLDER_CONTENT, null, false, null, keyboard, actions, true, 0, 0, style, null, composer, 14155776, 12779520, 6061880);
                    final PaddingSpec buttonPadding = PaddingModifiers.createPadding(32.0f, 7);
                    final boolean confirmChanged = composer.changed(composeEnabled) | composer.changedInstance(route) | composer.changed(label);
                    final PanelConfig config = this.config;
                    // Extends the submit checks with the config and items instances; the confirm
                    // lambda captures all five values.
                    final boolean allChanged = confirmChanged | composer.changedInstance(config) | composer.changedInstance(items);
                    Object confirmAction = composer.rememberedValue();
                    if (allChanged || confirmAction == ComposerSlots.EMPTY) {
                        final ConfirmLambda confirm = new ConfirmLambda(composeEnabled, items, route, label, config, (byte) 1);
                        composer.updateRememberedValue(confirm);
                        confirmAction = confirm;
                    }
                    ActionButtons.show(384, 507, null, null, null, null, (Function1) confirmAction, composer, null, null, buttonPadding, false, false);
                    // Closes the reusable node started above; this variant opens no replace group.
                    composer.endGroup(true);
                }
                else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
