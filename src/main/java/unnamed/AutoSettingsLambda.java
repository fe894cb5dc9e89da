/*
 * Composable bodies for a settings screen, gathered in one Function2 class whose byte variant
 * picks which of thirteen branches runs when it is invoked with a Composer and an Integer flags
 * value. Each branch first asks the composer whether it must run and skips its group if not.
 * Otherwise it reads the shared state's current value and draws a card, a toggle or a button from
 * it, or, in variant 0, hands work on Dispatch.IO to ObjectsEq.runIn. Click handlers are built
 * once per slot and remembered, so recompositions reuse the same handler bound to the same state.
 * Every call returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import android.net.Uri;

import com.alriria.messages.R;

import java.time.Instant;

import kotlin.jvm.functions.Function0;

/**
 * One instance serves as one composable body, and variant is fixed at construction. Cases 0 to 11
 * each have their own branch, and any other byte, negative values included, falls to the default
 * branch.
 */
public final class AutoSettingsLambda implements Function2 {
    public final byte variant;
    /**
     * Read through getValue inside each branch rather than captured at construction, so each
     * invocation uses the value current at that moment. Its type depends on the variant:
     * Function2, Uri, Long, Boolean.
     */
    public final State state;

    /**
     * The argument order is state first, then variant, which is the reverse of the field order.
     */
    public AutoSettingsLambda(State state, byte variant) {
        this.variant = variant;
        this.state = state;
    }

    /**
     * composerArg must be a Composer and flagsArg an Integer; every branch casts both without
     * checks.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Sentinel for an empty slot. When rememberedValue returns it, a lambda is built once and stored
        // with updateRememberedValue. Later recompositions reuse the stored one.
        ByteKey empty = ByteConstants.TWENTY_THREE;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The body runs only when changed returns true for the low flag bit and the test
                // (flags & 3) != 2. For flags 2 that test is false and the low bit is 0. Otherwise
                // skipToGroupEnd skips the whole group, and this shape repeats in every branch.
                if (composer.changed(((Integer) flagsArg).intValue() & 1, (((Integer) flagsArg).intValue() & 3) != 2)) {
                    Object nextSlot = composer.nextSlot();
                    if (nextSlot == empty) {
                        nextSlot = new ContinuationLambda((byte) 8);
                        composer.updateValue(nextSlot);
                    }
                    Function1 block = (Function1) nextSlot;
                    // The remembered block is launched on Dispatch.IO, and that result goes to
                    // runIn together with the Function2 currently held in state.
                    ObjectsEq.runIn(Effects.launch(Dispatch.IO, false, block), (Function2) this.state.getValue(), composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ImageVector icon = Icons.FOLDER;
                    String stringResource = ComposeStrings.stringResource(R.string.auto_folder, composer);
                    String str = null;
                    // A null Uri in state leaves str null, which the check further down turns into
                    // the "none" text.
                    Uri uri = (Uri) this.state.getValue();
                    if (uri != null) {
                        String lastPathSegment = uri.getLastPathSegment();
                        if (lastPathSegment != null) {
                            // The subtitle is the result of substringAfterLast on the last path
                            // segment with ':' as separator. If that result is null or blank, str
                            // stays null and the full uri string is used instead.
                            String substringAfterLast = StringSplitter.substringAfterLast(lastPathSegment, ':');
                            if (!StringSplitter.isNullOrBlank(substringAfterLast)) {
                                str = substringAfterLast;
                            }
                            if (str == null) {
                                str = uri.toString();
                            }
                        } else {
                            // A Uri with no last path segment is shown in full through toString.
                            str = uri.toString();
                        }
                    }
                    // Each branch opens and closes one replace group under its own key: 574521460
                    // around the "none" resource lookup, and an empty group 574520561 when a path
                    // is already known.
                    if (str == null) {
                        str = ComposerSteps.stringResourceGroup(composer, 574521460, R.string.auto_folder_none, composer, false);
                    } else {
                        composer.startReplaceGroup(574520561);
                        composer.endGroup(false);
                    }
                    LogUtil.Card(0, 20, null, composer, icon, null, stringResource, str);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ImageVector icon = Icons.PLAY;
                    String stringResource = ComposeStrings.stringResource(R.string.auto_run_now, composer);
                    String subtitle;
                    // State holds epoch milliseconds, and 0 means the job has never run. Any other
                    // value, for example 1000, becomes Instant.ofEpochMilli(1000), is formatted
                    // with AutoDeleteSettings.dateTimeFormatter and is passed as the single
                    // argument of auto_last_run.
                    if (((Number) this.state.getValue()).longValue() == 0) {
                        subtitle = ComposerSteps.stringResourceGroup(composer, 1661018932, R.string.auto_never_run, composer, false);
                    } else {
                        composer.startReplaceGroup(1661104585);
                        Object[] objArr = new Object[1];
                        String format = AutoDeleteSettings.dateTimeFormatter.format(Instant.ofEpochMilli(((Number) this.state.getValue()).longValue()));
                        objArr[0] = format;
                        subtitle = ComposeStrings.stringResourceFormat(R.string.auto_last_run, objArr, composer);
                        composer.endGroup(false);
                    }
                    LogUtil.Card(0, 20, null, composer, icon, null, stringResource, subtitle);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    // Variants 3, 8, 9 and 11 render the same toggle from the Boolean in state;
                    // they differ only in which state instance each is built with.
                    Switch.Toggle((Boolean) this.state.getValue(), null, false, null, composer, 48, 124);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    Object nextSlot = composer.nextSlot();
                    if (nextSlot == empty) {
                        // Variants 4, 5 and 7 build a StateLambda over the same state with
                        // variants 3, 2 and 20 respectively. Each stores it once in its slot and
                        // passes it as the IconButton click handler.
                        nextSlot = new StateLambda(this.state, (byte) 3);
                        composer.updateValue(nextSlot);
                    }
                    Buttons.IconButton((Function0) nextSlot, null, false, null, null, null, IconSet.Edit, composer, 805306374, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    Object nextSlot = composer.nextSlot();
                    if (nextSlot == empty) {
                        nextSlot = new StateLambda(this.state, (byte) 2);
                        composer.updateValue(nextSlot);
                    }
                    Buttons.IconButton((Function0) nextSlot, null, false, null, null, null, IconSet.Refresh, composer, 805306374, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ImageVector icon = Icons.BACKGROUND;
                    // The subtitle resource is chosen from the Boolean in state:
                    // background_granted when true, background_tap when false.
                    LogUtil.Card(0, 20, null, composer, icon, null, ComposeStrings.stringResource(R.string.background_reception, composer), ComposeStrings.stringResource(((Boolean) this.state.getValue()).booleanValue() ? R.string.background_granted : R.string.background_tap, composer));
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    Object nextSlot = composer.nextSlot();
                    if (nextSlot == empty) {
                        nextSlot = new StateLambda(this.state, (byte) 20);
                        composer.updateValue(nextSlot);
                    }
                    Buttons.IconButton((Function0) nextSlot, null, false, null, null, null, Actions.Settings, composer, 805306374, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    Switch.Toggle((Boolean) this.state.getValue(), null, false, null, composer, 48, 124);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    Switch.Toggle((Boolean) this.state.getValue(), null, false, null, composer, 48, 124);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                if (composer.changed(((Integer) flagsArg).intValue() & 1, (((Integer) flagsArg).intValue() & 3) != 2)) {
                    Object nextSlot = composer.nextSlot();
                    if (nextSlot == empty) {
                        // Unlike the icon buttons, this branch passes the remembered ActionLambda
                        // variant 8 to Buttons.Item with CoroutineRunner.itemContent as its
                        // content.
                        nextSlot = new ActionLambda(this.state, (byte) 8);
                        composer.updateValue(nextSlot);
                    }
                    Buttons.Item((Function0) nextSlot, null, false, null, null, null, null, null, CoroutineRunner.itemContent, composer, 805306374, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    Switch.Toggle((Boolean) this.state.getValue(), null, false, null, composer, 48, 124);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Reached for variant 12 and for any byte not matched above; it remembers an
            // ActionLambda variant 14 for an IconButton.
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    Object nextSlot = composer.nextSlot();
                    if (nextSlot == empty) {
                        nextSlot = new ActionLambda(this.state, (byte) 14);
                        composer.updateValue(nextSlot);
                    }
                    Buttons.IconButton((Function0) nextSlot, null, false, null, null, null, Buttons.iconContent, composer, 805306374, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
        }
        // Every branch ends in break, so control always reaches this return whether the body ran
        // or was skipped.
        return unit;
    }
}
