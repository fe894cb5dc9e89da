/*
 * Renders the settings section for automatic backups to a chosen folder. Content reads the folder
 * URI, rhythm, keep count, portable flag and last run time from AutoBackupStore preferences once,
 * and holds them in remembered MutableState along with several dialog flags. It also builds a
 * folder picker launcher. The header, the folder row and a passphrase hint always appear, while
 * five further rows appear only once a folder is set. Dialogs for a passphrase, a portable choice,
 * an info notice and a backup result each show while their state is non-null or true, and their
 * callbacks receive those same states.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.net.Uri;

import com.alriria.messages.R;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.List;

public abstract class AutoDeleteSettings {
    /**
     * Fixed day counts for keeping backups; the keep preference read in Content defaults to 7,
     * which is one of these values.
     */
    public static final List keepDayOptions = CollectionsKt.listOf(new Integer[]{3, 7, 14, 30});
    public static final DateTimeFormatter dateTimeFormatter;

    static {
        // Localized formatter with medium date and short time. The zone comes from
        // ZoneId.systemDefault() once at class initialization, so a later change of the device
        // zone is not picked up.
        DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
                .withZone(ZoneId.systemDefault());
        dateTimeFormatter = formatter;
    }

    /**
     * Every remembered slot below is read with rememberedValue in a fixed order on each pass, so
     * adding, removing or reordering a remember block shifts every slot after it. changed is the
     * caller's change mask and is passed on as it is when the group restarts.
     */
    public static final void Content(int changed, Composer composer) {
        composer.startRestartGroup(1608207610);
        // When shouldExecute reports nothing to redraw, the whole body is skipped through
        // skipToGroupEnd and the earlier output stays.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            Context context = (Context) composer.consume(Locals.LocalContext);
            Object scopeValue = composer.rememberedValue();
            // empty is the marker rememberedValue returns for a slot not yet filled; each block
            // compared against it creates its value only on the first pass.
            ByteKey empty = ByteConstants.TWENTY_THREE;
            if (scopeValue == empty) {
                // The coroutine scope is created once and later handed to the row 4 click handler.
                scopeValue = ObjectsEq.rememberCoroutineScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            Object storeValue = composer.rememberedValue();
            if (storeValue == empty) {
                // One AutoBackupStore per slot. Its prefs are read only on the first pass, so
                // later writes to the preferences show up here only through the states the
                // callbacks receive.
                storeValue = new AutoBackupStore(context);
                composer.updateRememberedValue(storeValue);
            }
            AutoBackupStore store = (AutoBackupStore) storeValue;
            Object folderValue = composer.rememberedValue();
            if (folderValue == empty) {
                // A stored folder string becomes a Uri, and a missing one stays null, which hides
                // rows 1 to 5 below.
                String it = store.prefs.getString("folder", null);
                folderValue = AppUtils.wrapValue(it != null ? Uri.parse(it) : null);
                composer.updateRememberedValue(folderValue);
            }
            MutableState folder = (MutableState) folderValue;
            Object frequencyValue = composer.rememberedValue();
            if (frequencyValue == empty) {
                frequencyValue = AppUtils.wrapValue(store.getRhythm());
                composer.updateRememberedValue(frequencyValue);
            }
            MutableState frequency = (MutableState) frequencyValue;
            Object keepDaysValue = composer.rememberedValue();
            if (keepDaysValue == empty) {
                // Defaults when a key is absent: keep 7, portable false, last run 0.
                keepDaysValue = AppUtils.wrapValue(Integer.valueOf(store.prefs.getInt("keep", 7)));
                composer.updateRememberedValue(keepDaysValue);
            }
            MutableState keepDays = (MutableState) keepDaysValue;
            Object portableValue = composer.rememberedValue();
            if (portableValue == empty) {
                portableValue = AppUtils.wrapValue(Boolean.valueOf(store.prefs.getBoolean("portable", false)));
                composer.updateRememberedValue(portableValue);
            }
            MutableState portable = (MutableState) portableValue;
            Object lastRunValue = composer.rememberedValue();
            if (lastRunValue == empty) {
                lastRunValue = AppUtils.wrapValue(Long.valueOf(store.prefs.getLong("last_run", 0L)));
                composer.updateRememberedValue(lastRunValue);
            }
            MutableState lastRun = (MutableState) lastRunValue;
            Object exportHintValue = composer.rememberedValue();
            if (exportHintValue == empty) {
                // Holds a Uri while the passphrase dialog should show; null keeps the dialog
                // closed.
                exportHintValue = AppUtils.wrapValue(null);
                composer.updateRememberedValue(exportHintValue);
            }
            MutableState showExportHint = (MutableState) exportHintValue;
            Object savePortableValue = composer.rememberedValue();
            if (savePortableValue == empty) {
                // savePortable gates the portable confirmation dialog, and passphraseAnswered
                // gates the info dialog.
                savePortableValue = AppUtils.wrapValue(Boolean.FALSE);
                composer.updateRememberedValue(savePortableValue);
            }
            MutableState savePortable = (MutableState) savePortableValue;
            Object answeredValue = composer.rememberedValue();
            if (answeredValue == empty) {
                answeredValue = AppUtils.wrapValue(Boolean.FALSE);
                composer.updateRememberedValue(answeredValue);
            }
            MutableState passphraseAnswered = (MutableState) answeredValue;
            Object resultValue = composer.rememberedValue();
            if (resultValue == empty) {
                // Holds a BackupResult for the result dialog, or null when there is none.
                resultValue = AppUtils.wrapValue(null);
                composer.updateRememberedValue(resultValue);
            }
            MutableState backupResult = (MutableState) resultValue;
            AutoSettingsHelpers folderSaver = new AutoSettingsHelpers((byte) 2);
            // The picker callback is rebuilt when context changes and holds showExportHint, the
            // state that opens the passphrase dialog.
            boolean contextChanged = composer.changed(context);
            Object saverValue = composer.rememberedValue();
            if (contextChanged || saverValue == empty) {
                saverValue = new SaverLambda(context, showExportHint, (byte) 0);
                composer.updateRememberedValue(saverValue);
            }
            // rememberSaveableLambda receives the freshly built folderSaver and the remembered
            // callback, and returns the launcher that the folder row starts.
            ResultLauncher pickFolder = ComposableLambdas.rememberSaveableLambda(folderSaver, (Function1) saverValue, composer, 0);
            SettingsHeaders.header(Resources.stringResource(R.string.auto_section, composer), null, composer, 0);
            // Without a chosen folder the folder row is the only entry
            int folderRowType = (Uri) folder.getValue() == null ? 1 : 6;
            // The row type is 1 when no folder is set and 6 otherwise, the same value the later
            // rows use. The click lambda is keyed on the launcher, so a new launcher yields a new
            // lambda.
            boolean launcherChanged = composer.changed(pickFolder);
            Object pickValue = composer.rememberedValue();
            if (launcherChanged || pickValue == empty) {
                pickValue = new BackupLambda(pickFolder, (byte) 0);
                composer.updateRememberedValue(pickValue);
            }
            SettingsWidgets.entry(0, folderRowType, null, (Function0) pickValue, ComposableLambdas.composableLambda(-115603157, new AutoSettingsLambda(folder, (byte) 1), composer), composer, 1572870, 52);
            // Each branch opens a replaceable group with its own key, and the empty else group
            // keeps the slot layout distinct when the folder switches between set and unset.
            if ((Uri) folder.getValue() != null) {
                composer.startReplaceableGroup(-245357972);
                SettingsWidgets.entry(1, 6, null, null, ComposableLambdas.composableLambda(999790406, new KeepDaysLambda(store, context, frequency, (byte) 5), composer), composer, 1572918, 60);
                SettingsWidgets.entry(2, 6, null, null, ComposableLambdas.composableLambda(1760948605, new FolderLambda(store, keepDays, (byte) 4), composer), composer, 1572918, 60);
                SettingsWidgets.entry(3, 6, null, null, ComposableLambdas.composableLambda(1375581822, new ToggleLambda(store, portable, savePortable, (byte) 0), composer), composer, 1572918, 60);
                // The bitwise or makes every changed call run, since each one compares against and
                // records its own slot; a short-circuit || would skip some and misalign the next
                // pass.
                boolean runChanged = composer.changed(scope) | composer.changed(context) | composer.changed(store);
                Object runValue = composer.rememberedValue();
                if (runChanged || runValue == empty) {
                    // The row 4 action gets the scope, context and store, plus the
                    // passphraseAnswered, backupResult and lastRun states that drive the dialogs
                    // and the last-run row below.
                    runValue = new DeleteLambda(scope, passphraseAnswered, context, store, backupResult, lastRun);
                    composer.updateRememberedValue(runValue);
                }
                SettingsWidgets.entry(4, 6, null, (Function0) runValue, ComposableLambdas.composableLambda(990215039, new AutoSettingsLambda(lastRun, (byte) 2), composer), composer, 1572918, 52);
                boolean setupChanged = composer.changed(context) | composer.changed(store);
                Object setupValue = composer.rememberedValue();
                if (setupChanged || setupValue == empty) {
                    // The row 5 action captures the folder, portable and lastRun states along with
                    // store and context, and is rebuilt when context or store change.
                    setupValue = new SetupLambda(store, context, folder, portable, lastRun, (byte) 1);
                    composer.updateRememberedValue(setupValue);
                }
                SettingsWidgets.entry(5, 6, null, (Function0) setupValue, AutoSettingsHelpers.actionRowContent, composer, 1572918, 52);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-240503000);
                composer.endGroup(false);
            }
            // The passphrase hint shows whether or not a folder is set.
            SettingsHeaders.hint(Resources.stringResource(R.string.auto_passphrase_hint, composer), null, composer, 0);
            // The Uri is read once, so the dialog's callback is built with the same value that was
            // checked for null.
            Uri exportUri = (Uri) showExportHint.getValue();
            if (exportUri == null) {
                composer.startReplaceableGroup(-240312320);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-240312319);
                String title = Resources.stringResource(R.string.auto_passphrase_title, composer);
                String accept = Resources.stringResource(R.string.suite_encrypt, composer);
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    // The dismiss lambda is remembered without keys because it only captures the
                    // remembered showExportHint state.
                    dismissValue = new ClickLambda(showExportHint, (byte) 1);
                    composer.updateRememberedValue(dismissValue);
                }
                Function0 onDismiss = (Function0) dismissValue;
                // The confirm callback is rebuilt when store, context or the export Uri change, so
                // it always holds the Uri currently shown.
                boolean passphraseChanged = composer.changed(store) | composer.changed(exportUri) | composer.changed(context);
                Object passphraseValue = composer.rememberedValue();
                if (passphraseChanged || passphraseValue == empty) {
                    passphraseValue = new PassphraseLambda(store, exportUri, context, showExportHint, folder, (byte) 3);
                    composer.updateRememberedValue(passphraseValue);
                }
                ComposeUtils.PasswordDialog(title, accept, true, onDismiss, (Function1) passphraseValue, composer, 3456);
                composer.endGroup(false);
            }
            // The portable confirmation shows while savePortable is true. Its content lambda takes
            // the same store and states as row 3, but with portable and savePortable in swapped
            // order.
            if ((Boolean) savePortable.getValue()) {
                composer.startReplaceableGroup(-239769695);
                Object dismissPortable = composer.rememberedValue();
                if (dismissPortable == empty) {
                    dismissPortable = new ClickLambda(savePortable, (byte) 4);
                    composer.updateRememberedValue(dismissPortable);
                }
                SettingsWidgets.button((Function0) dismissPortable,
                        ComposableLambdas.composableLambda(190306692, new ToggleLambda(store, savePortable, portable, (byte) 1), composer), null,
                        ComposableLambdas.composableLambda(-1782858686, new AutoSettingsLambda(savePortable, (byte) 4), composer),
                        AutoSettingsHelpers.portableDialogIcon, AutoSettingsHelpers.portableDialogTitle,
                        AutoSettingsHelpers.portableDialogText, null, 0L, 0L, 0L, 0L, null, composer, 1797174, 0, 16260);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-238994168);
                composer.endGroup(false);
            }
            // The info dialog shows while passphraseAnswered is true; among the shown code, that
            // state is otherwise passed only to the row 4 action.
            if ((Boolean) passphraseAnswered.getValue()) {
                composer.startReplaceableGroup(-238966113);
                Object dismissInfo = composer.rememberedValue();
                if (dismissInfo == empty) {
                    dismissInfo = new ResetLambda((byte) 14);
                    composer.updateRememberedValue(dismissInfo);
                }
                SettingsWidgets.button((Function0) dismissInfo, AutoSettingsHelpers.infoDialogConfirm, null, null, null,
                        AutoSettingsHelpers.infoDialogTitle, AutoSettingsHelpers.infoDialogText, null, 0L, 0L, 0L, 0L, null,
                        composer, 1769526, 0, 16284);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-238680696);
                composer.endGroup(false);
            }
            // The result is read once, so the three ResultLambda slots all render the same
            // snapshot; dismissal goes through a ClickLambda holding backupResult.
            BackupResult backupState = (BackupResult) backupResult.getValue();
            if (backupState == null) {
                composer.startReplaceableGroup(-238635375);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-238635374);
                Object dismissResult = composer.rememberedValue();
                if (dismissResult == empty) {
                    dismissResult = new ClickLambda(backupResult, (byte) 5);
                    composer.updateRememberedValue(dismissResult);
                }
                SettingsWidgets.button((Function0) dismissResult,
                        ComposableLambdas.composableLambda(272706823, new AutoSettingsLambda(backupResult, (byte) 5), composer), null, null,
                        ComposableLambdas.composableLambda(-1852389174, new ResultLambda(backupState, (byte) 2), composer),
                        ComposableLambdas.composableLambda(-1129098741, new ResultLambda(backupState, (byte) 0), composer),
                        ComposableLambdas.composableLambda(-405808308, new ResultLambda(backupState, (byte) 1), composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1794102, 0, 16268);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // When the composer returns a restart scope, its block is set to rerun Content with the
        // same changed mask on invalidation.
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new UpdateLambda(changed, (byte) 11);
        }
    }
}
