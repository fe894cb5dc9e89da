/*
 * Supplies the message app's Compose content as function objects. The two-argument invoke draws
 * the root screen for the activity. The five-argument invoke, chosen by kind, either renders a
 * scoped content block or sends selected text to another app's text-processing activity. The root
 * picks one private screen function from the lock state and the type of the back stack's top
 * entry. Each screen builds its remembered state, callbacks and scaffold, and navigates by adding
 * to or removing from the view model's labelSet. Loading, deleting and settings work runs as
 * coroutines in the view model's scope, and several of them launch a reload once they finish.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import androidx.activity.OnBackPressedCallback;

import android.app.role.RoleManager;
import android.provider.Telephony;
import android.view.WindowManager;
import android.telephony.PhoneNumberUtils;
import android.text.format.DateUtils;

import com.alriria.messages.MainActivity;
import com.alriria.messages.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import kotlinx.coroutines.Deferred;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

public final class ContentLambda implements Function2, Function5 {
    /**
     * Selects the branch of the five-argument invoke: 0 and 1 render the same content block, and
     * any other value handles a text-processing choice.
     */
    public final byte kind;
    /**
     * Null when the kind-only constructor is used, yet the two-argument invoke reads it directly,
     * so the root screen needs the activity constructor.
     */
    public final MainActivity activity;

    public ContentLambda(byte kind) {
        this.kind = kind;
        this.activity = null;
    }

    /** The root composable of MainActivity (kind 0). */
    public ContentLambda(MainActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        byte kind = this.kind;
        boolean z2 = false;
        // i5, i4 and i3 are the values recorded when content, data and scope are unchanged; the
        // matching values for a change are 256, 32 and 4.
        int i5 = 128;
        int i4 = 16;
        int i3 = 2;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                ContentScope scope = (ContentScope) arg1;
                ContentData data = (ContentData) arg2;
                Function0 content = (Function0) arg3;
                Composer composer = (Composer) arg4;
                int intValue = (Integer) arg5;
                // bits of the changed mask record which arguments changed since the last composition
                int i6;
                // Scope's slot in the mask is bits 6. Only when both bits are clear is scope
                // checked here: with changedInstance if bit 8 is set, else with changed.
                if ((intValue & 6) == 0) {
                    i6 = intValue | (((intValue & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : i3);
                } else {
                    i6 = intValue;
                }
                // Data takes the next slot: 48 masks its known state, 64 picks changedInstance,
                // and 32 or 16 records changed or unchanged.
                if ((intValue & 48) == 0) {
                    i6 |= ((intValue & 64) == 0 ? composer.changed(data) : composer.changedInstance(data)) ? 32 : i4;
                }
                // Content is always compared by instance; 256 records a change and 128 none.
                if ((intValue & 384) == 0) {
                    i6 |= composer.changedInstance(content) ? 256 : i5;
                }
                // The lowest bit goes to shouldExecute on its own. The second argument is false
                // only when the bits under 1171 equal exactly 1170. If scope changed, its slot
                // holds 4 instead of 2, the comparison differs, and render runs.
                if (composer.shouldExecute(i6 & 1, (i6 & 1171) != 1170 ? true : z2)) {
                    // i6 & 1022 drops the lowest bit, the one already handed to shouldExecute, and
                    // keeps the argument slots for render.
                    ComposeRenderer.render((Modifier) scope, data, content, composer, i6 & 1022);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same steps as kind 0, line for line.
            case 1: {
                ContentScope scope = (ContentScope) arg1;
                ContentData data = (ContentData) arg2;
                Function0 content = (Function0) arg3;
                Composer composer = (Composer) arg4;
                int intValue = (Integer) arg5;
                int i6;
                if ((intValue & 6) == 0) {
                    i6 = intValue | (((intValue & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : i3);
                } else {
                    i6 = intValue;
                }
                if ((intValue & 48) == 0) {
                    i6 |= ((intValue & 64) == 0 ? composer.changed(data) : composer.changedInstance(data)) ? 32 : i4;
                }
                if ((intValue & 384) == 0) {
                    i6 |= composer.changedInstance(content) ? 256 : i5;
                }
                if (composer.shouldExecute(i6 & 1, (i6 & 1171) != 1170 ? true : z2)) {
                    ComposeRenderer.render((Modifier) scope, data, content, composer, i6 & 1022);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Any other kind handles a text-processing menu choice. arg1 is the context, arg2
                // the resolved activity, arg3 the read-only flag, arg4 the text and arg5 the
                // selection.
                Context context = (Context) arg1;
                ResolveInfo resolveInfo = (ResolveInfo) arg2;
                boolean readOnly = (Boolean) arg3;
                CharSequence text = (CharSequence) arg4;
                long packedValue = ((TextRange) arg5).packedValue;
                // Takes the text between the selection's min and max offsets, so a selection
                // dragged backwards, say from 7 to 2, still yields characters 2 to 6.
                String selectedText = text.subSequence(TextRange.getMin(packedValue), TextRange.getMax(packedValue)).toString();
                Intent intent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain")
                        .putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly);
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                // setClassName makes the intent explicit, aimed at the resolved activity's package
                // and class rather than at any handler of the action.
                Intent processIntent = intent.setClassName(activityInfo.packageName, activityInfo.name);
                processIntent.putExtra("android.intent.extra.PROCESS_TEXT", selectedText);
                // Started from the passed context; no result is read back here.
                context.startActivity(processIntent);
                return unit;
            }
        }
    }

    /**
     * The root composable (MainActivity): the screen on top of the view model's back stack, the
     * conversation list, one of its folders or the link screen (a Filter), or a new message (a
     * Notice with no recipient). The link and privacy settings are read into the state when it
     * first composes.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        // When shouldExecute declines, given the lowest bit and whether the low two bits differ
        // from 2, the whole root group is skipped and nothing below runs.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The view model comes from the activity's lazy state, and state is the latest value
        // collected from the view model's UI flow, so a new emission recomposes this screen.
        MessagesViewModel viewModel = (MessagesViewModel) activity.viewModelState.getValue();
        ConversationState state = (ConversationState) UiResources.collectAsState(viewModel.getUiState(), composer).getValue();
        // Each rememberedValue call reads the next remembered slot in turn, so these blocks must
        // keep their order from one composition to the next. The first slot holds a launched
        // effect that runs PrivacyUpdateCoroutine once, on first composition.
        if (composer.rememberedValue() == Composer_androidKt.EMPTY) {
            composer.updateRememberedValue(new LaunchedEffectImpl(composer.applyCoroutineContext,
                    new PrivacyUpdateCoroutine(null, viewModel, true, false)));
        }
        // Second slot: the contact awaiting the delete dialog, null when there is none; it is
        // handed to folderList and to each of its rows.
        Object pending = composer.rememberedValue();
        if (pending == Composer_androidKt.EMPTY) {
            pending = StateFactory.mutableStateOf(null);
            composer.updateRememberedValue(pending);
        }
        // The lists load again when MainActivity finds a permission they need newly granted.
        String permissions = activity.hasSmsPermission.getValue() + "," + activity.hasContactsPermission.getValue();
        // Only the first composition stores the string, and it triggers no refresh. If it stored
        // "false,true" and SMS access is later granted, the string becomes "true,true", differs,
        // and a labels refresh is launched. The array's single element is overwritten, so each
        // comparison uses the previous composition's string.
        Object seen = composer.rememberedValue();
        if (seen == Composer_androidKt.EMPTY) {
            composer.updateRememberedValue(new String[]{permissions});
        } else if (!((String[]) seen)[0].equals(permissions)) {
            ((String[]) seen)[0] = permissions;
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> ViewModelTasksKt.runLabelsRefresh(viewModel, null, (byte) 0, (Continuation) continuation));
        }
        LabelSet labels = viewModel.labelSet;
        // Back leaves the screen on top while there is one under it.
        Object back = composer.rememberedValue();
        // The callback is created and registered with the activity's dispatcher only on first
        // composition; later compositions only change its enabled flag.
        if (back == Composer_androidKt.EMPTY) {
            back = new OnBackPressedCallback(false) {
                @Override
                public void handleOnBackPressed() {
                    viewModel.removeLastEntry();
                }
            };
            activity.getOnBackPressedDispatcher().addCallback(activity, (OnBackPressedCallback) back);
            composer.updateRememberedValue(back);
        }
        ((OnBackPressedCallback) back).setEnabled(labels.size() > 1);
        // Back pops the top entry while two or more entries exist, and is disabled with one.
        // labelSet must never be empty here, or this index would be -1.
        Object top = labels.get(labels.size() - 1);
        SessionState lock = (SessionState) activity.sessionLock.getValue();
        boolean locked = (Boolean) lock.locked.getValue();
        // The theme's colours: the pure black scheme while the theme asks for it.
        boolean blackChanged = composer.changed(state.theme.black);
        Object theme = composer.rememberedValue();
        if (blackChanged || theme == Composer_androidKt.EMPTY) {
            ColorScheme colors = new ColorScheme(state.theme.black);
            theme = new ProvidedValue[]{Theme.LOCAL_THEME.provides(new ThemeValues(colors,
                    ((ThemeValues) composer.consume(Theme.LOCAL_THEME)).typography)),
                    ColorLocals.LOCAL_COLOR.provides(new ColorHolder(colors.onSurface))};
            composer.updateRememberedValue(theme);
        }
        // The providers wrap whichever screen follows, so it reads the rebuilt theme and content
        // colour; endProviders at the end closes this.
        composer.startProviders(composer.getCurrentCompositionLocalMap().plus((ProvidedValue[]) theme));
        // The group key follows the screen: -1 while locked, else the top entry's hash. Moving to
        // another screen therefore starts a new group instead of reading the previous screen's
        // remembered slots.
        composer.startReplaceGroup(locked ? -1 : top.hashCode());
        // The lock screen takes precedence over whatever the back stack holds.
        if (locked) {
            lockScreen(lock, composer);
        } else if (top == Filter.Link.INSTANCE) {
            linkScreen(viewModel, state, composer);
        } else if (top == Filter.Settings.INSTANCE) {
            settingsScreen(viewModel, state, lock, composer);
        } else if (top == Filter.Backup.INSTANCE) {
            // Back from the backup screen pops it, just as the system Back callback does.
            Action onBack = () -> {
                viewModel.removeLastEntry();
                return Unit.INSTANCE;
            };
            AppUtils.BackupRestoreSection(new BackupState(activity), viewModel, true, onBack, composer, 0);
        } else if (top instanceof Filter.Verify) {
            verifyScreen(viewModel, ((Filter.Verify) top).address, composer);
        } else if (top instanceof Filter) {
            // Reached by any Filter that matched none of the checks above, such as the default,
            // archived or spam list, so those checks must stay before this one.
            folderList(viewModel, state, (Filter) top, (MutableState) pending, composer);
        } else if (((Notice) top).recipient.isEmpty()) {
            // A top that is not a Filter is cast to Notice; an empty recipient comes here, and any
            // other recipient goes to conversation.
            newMessage(viewModel, state, (Notice) top, composer);
        } else {
            conversation(viewModel, state, (Notice) top, composer);
        }
        // Closes the replace group and then the providers, the reverse of the order in which they
        // were opened.
        composer.end(false);
        composer.endProviders();
        return Unit.INSTANCE;
    }

    /**
     * The conversation list (DefaultFilter): the banner while the app is not the default SMS app,
     * the pinned conversations, the others by day, the search hits and the archived and spam
     * folders. A folder (Archived, Spam) lists its own conversations only.
     */
    private void folderList(MessagesViewModel viewModel, ConversationState state, Filter filter, MutableState pending,
            Composer composer) {
        // main is true only for the default list. Pinning, the archived and spam counts, the
        // banner, the header actions and the search field all depend on it.
        boolean main = filter == Filter.DefaultFilter.INSTANCE;
        ArrayList pinned = new ArrayList();
        LinkedHashMap<String, List> sections = new LinkedHashMap<>();
        // Every row is counted before the folder and search filters run, so these counts cover all
        // conversations, not just the visible ones.
        int archived = 0;
        int spam = 0;
        // needle is the trimmed query normalised for search, and an empty needle disables the
        // search filter. Titles are matched against the needle, but ids are matched against the
        // raw, untrimmed query.
        String needle = SearchTextUtils.normalizeForSearch(state.query.trim());
        // Holds every row's title by id, filtered or not; it backs the names lookup below, which
        // falls back to the address itself.
        Map<String, String> titles = new HashMap<>();
        for (Object item : state.labels) {
            Contact row = (Contact) item;
            titles.put(row.id, row.title());
            boolean isSpam = state.spamIds.contains(row.id);
            // Spam takes precedence: a row in both spamIds and labelIds counts only as spam.
            boolean isArchived = !isSpam && state.labelIds.contains(row.id);
            if (isSpam) {
                spam++;
            } else if (isArchived) {
                archived++;
            }
            // The Spam folder keeps only spam rows and Archived only archived rows, while any
            // other filter drops both; an archived row, for example, is skipped on the default
            // list.
            if (filter == Filter.Spam.INSTANCE ? !isSpam : filter == Filter.Archived.INSTANCE ? !isArchived : isSpam || isArchived) {
                continue;
            }
            // While searching, only the conversations whose name or number holds the query stay.
            if (!needle.isEmpty() && !SearchTextUtils.normalizeForSearch(row.title()).contains(needle) && !row.id.contains(state.query)) {
                continue;
            }
            // Pinned rows appear only on the main list, and there they leave the day sections.
            if (main && state.pinnedIds.contains(row.id)) {
                pinned.add(row);
                continue;
            }
            // Rows are grouped under a relative day label computed against state.now. The
            // LinkedHashMap keeps the order in which each label first appears, which follows the
            // order of state.labels.
            String day = DateUtils.getRelativeTimeSpanString(row.date, state.now, DateUtils.DAY_IN_MILLIS).toString();
            sections.computeIfAbsent(day, key -> new ArrayList()).add(row);
        }
        // Pinned rows follow pinnedIds order: with pinnedIds [b, a], b's index 0 minus a's index 1
        // is negative, so b comes first.
        pinned.sort((a, b) -> state.pinnedIds.indexOf(((Contact) a).id) - state.pinnedIds.indexOf(((Contact) b).id));
        LabelProvider names = address -> titles.getOrDefault(address, address);
        // Asks for the default SMS role with request code 1, but only when a role manager exists
        // and offers that role; otherwise the tap does nothing.
        Function0 requestRole = () -> {
            RoleManager roles = activity.getSystemService(RoleManager.class);
            if (roles != null && roles.isRoleAvailable(RoleManager.ROLE_SMS)) {
                activity.startActivityForResult(roles.createRequestRoleIntent(RoleManager.ROLE_SMS), 1);
            }
            return Unit.INSTANCE;
        };
        Function0 openSettings = () -> {
            activity.startActivity(new Intent("android.settings.MANAGE_DEFAULT_APPS_SETTINGS"));
            return Unit.INSTANCE;
        };
        // Each row is drawn by ConnectionStatusLambda with the shared state, the view model and
        // the pending slot.
        ComposableBlock row = new ComposableBlock(-1291829484, true, (Function3) (item, c, flags) ->
                new ConnectionStatusLambda((Contact) item, state, viewModel, pending).invoke(c, flags));
        boolean searching = !state.query.isEmpty();
        // empty is true only when there is nothing pinned, no day section and no search hit.
        boolean empty = pinned.isEmpty() && sections.isEmpty() && state.hits.isEmpty();
        // The banner shows only on the main list while the app is not the default SMS app, and the
        // archived and spam counts passed are zero off the main list.
        FolderListContent content = new FolderListContent(main && !(Boolean) activity.isDefaultSmsApp.getValue(), empty,
                pinned, sections, state.hits, main ? archived : 0, main ? spam : 0, requestRole, openSettings, searching,
                state.query, row, names, viewModel);
        // Any filter that is neither the default nor Archived gets the spam title.
        int title = main ? R.string.app_name : filter == Filter.Archived.INSTANCE ? R.string.archived : R.string.spam;
        Function1 search = query -> {
            viewModel.search((String) query);
            return Unit.INSTANCE;
        };
        String link = UiResources.stringResource(R.string.link_title, composer);
        String compose = UiResources.stringResource(R.string.new_message, composer);
        // Each of these three actions adds an entry to labelSet, and the root then draws that
        // entry as the new top screen.
        Function0 newMessage = () -> {
            viewModel.labelSet.add(Notice.EMPTY_RECIPIENT);
            return Unit.INSTANCE;
        };
        Function0 openLink = () -> {
            viewModel.labelSet.add(Filter.Link.INSTANCE);
            return Unit.INSTANCE;
        };
        Function0 openSettingsScreen = () -> {
            viewModel.labelSet.add(Filter.Settings.INSTANCE);
            return Unit.INSTANCE;
        };
        Function2 topBar = (c, flags) -> {
            ThemeValues theme = (ThemeValues) ((Composer) c).consume(Theme.LOCAL_THEME);
            // The title, then the actions in one row; the search field below it.
            MaterialComponents.startNode((Composer) c, Rows.measurePolicy(Layouts.START, LayoutConstants.CENTER_VERTICALLY,
                    (Composer) c, 0), Sizes.FILL_WIDTH);
            Texts.text(UiResources.stringResource(title, (Composer) c), Paddings.paddingSymmetric(new LayoutWeight(1f, true), 16f, 16f),
                    Color.UNSPECIFIED, 0L, null, 0L, null, 0L, 0, true, 1, 0, theme.typography.titleLarge, (Composer) c, 0, 0, 0);
            if (main) {
                Buttons.IconButton(newMessage, null, true, null, null, null, IconSet.of(Icons.CHAT, compose), (Composer) c, 0, 0);
                Buttons.IconButton(openLink, null, true, null, null, null, IconSet.of(Icons.LINK, link), (Composer) c, 0, 0);
                Buttons.IconButton(openSettingsScreen, null, true, null, null, null, Actions.Settings, (Composer) c, 0, 0);
            }
            MaterialComponents.endNode((Composer) c);
            if (main) {
                TextFields.textField(state.query, search, Paddings.paddingSymmetric(Sizes.FILL_WIDTH, 16f, 8f), false,
                        label(R.string.search), null, null, null, null, null, null, null, 1, 1, null, null, (Composer) c, 0);
            }
            return Unit.INSTANCE;
        };
        Function3 list = (padding, c, flags) -> {
            ListLayouts.lazyList(0, 0, null, null, null, null, content, (Composer) c, null, Sizes.FILL_SIZE, padding, false, true);
            return Unit.INSTANCE;
        };
        // The delete dialog is composed after the scaffold whenever pending holds a contact;
        // clearing pending removes it on the next composition.
        UiResources.scaffold(null, topBar, null, null, null, 0, 0L, 0L, null, list, composer, 0, 0);
        Contact deleting = (Contact) pending.getValue();
        if (deleting != null) {
            deleteDialog(viewModel, deleting, pending, composer);
        }
    }

    /**
     * A conversation (a Notice with a recipient): the thread of its row in the list, else the one the
     * provider finds or makes for the address; the Notice's text is the draft it opens with.
     */
    private void conversation(MessagesViewModel viewModel, ConversationState state, Notice notice, Composer composer) {
        // The saved contacts (ContinuationTask kind 1), by each of their numbers.
        Map<String, Contact> contacts = new HashMap<>();
        // When two contacts share a number, putIfAbsent keeps the first contact's name for it.
        for (Object item : state.contacts) {
            for (PhoneNumber phone : ((ContactItem) item).numbers) {
                Contact saved = new Contact(phone.number, -1, "", 0, false);
                saved.name = ((ContactItem) item).displayName;
                contacts.putIfAbsent(phone.number, saved);
            }
        }
        Contact row = null;
        // PhoneNumberUtils.compare tolerates formatting differences. The loop does not stop early,
        // so when several rows match, the last one wins.
        for (Object item : state.labels) {
            if (PhoneNumberUtils.compare(((Contact) item).id, notice.recipient)) {
                row = (Contact) item;
            }
        }
        // The Conversation is remembered on first composition only, so its thread, recipient and
        // opening draft stay fixed while this screen remains on top.
        Object remembered = composer.rememberedValue();
        if (remembered == Composer_androidKt.EMPTY) {
            long threadId;
            try {
                // A row already in the list supplies its thread id; otherwise the telephony
                // provider is asked to find or create one for the recipient.
                threadId = row != null ? row.threadId : Telephony.Threads.getOrCreateThreadId(activity, notice.recipient);
            } catch (RuntimeException e) {
                // no thread yet to read from: the first message sent makes one
                threadId = -1;
            }
            remembered = new Conversation(threadId, notice.recipient, notice.text);
            composer.updateRememberedValue(remembered);
        }
        // Rebuilt on every composition from the saved contacts and from whether the link setting
        // is enabled.
        ContactDirectory directory = new ContactDirectory(new PhoneFormatter(activity),
                viewModel.getRepository().settings.isEnabled(), new ArrayList(), contacts, new HashMap<>());
        // 0x240 marks contacts and viewModel as unsure, so ConversationRoute compares them on every run.
        MessageComposablesKt.ConversationRoute((Conversation) remembered, directory, viewModel,
                (Boolean) activity.isDefaultSmsApp.getValue(), composer, 0x240);
    }

    /**
     * A new message (a Notice with no recipient yet): ContentLambda2's panel, where the number typed
     * (at the keyboard's action), or a number of a contact picked from the list below it (narrowed by
     * what is typed), opens its conversation with the text.
     */
    private void newMessage(MessagesViewModel viewModel, ConversationState state, Notice notice, Composer composer) {
        // Two remembered slots, in this order: the typed text, starting empty, and then the focus
        // handle.
        Object remembered = composer.rememberedValue();
        if (remembered == Composer_androidKt.EMPTY) {
            remembered = StateFactory.mutableStateOf("");
            composer.updateRememberedValue(remembered);
        }
        MutableState typed = (MutableState) remembered;
        Object focus = composer.rememberedValue();
        if (focus == Composer_androidKt.EMPTY) {
            focus = new FocusHandle();
            composer.updateRememberedValue(focus);
        }
        // RouteController receives the back stack and the typed-text state; the notice's text is
        // passed as the draft for the conversation it opens.
        ContentLambda2 panel = new ContentLambda2(false, new RouteController(viewModel.labelSet, typed), notice.text, (FocusHandle) focus,
                (ObservableState) typed, new PanelConfig(true), state.contacts);
        UiResources.scaffold(null, new TopBarContent(viewModel, R.string.new_message), null, null, null, 0, 0L, 0L, null, panel, composer, 0, 0);
    }

    /**
     * The link screen (Filter.Link): ComposeContent's rows, with the relays' connection states. A
     * tap on the status turns the link on when it is off and starts the link service; while shown,
     * the peers' states are refreshed.
     */
    private void linkScreen(MessagesViewModel viewModel, ConversationState state, Composer composer) {
        // relays follows LinkStatus.states, so the screen recomposes whenever the relays' states
        // change.
        MutableState relays = (MutableState) UiResources.collectAsState(LinkStatus.states, composer);
        // The refresh of active links is launched once, on this screen's first composition.
        if (composer.rememberedValue() == Composer_androidKt.EMPTY) {
            composer.updateRememberedValue(new LaunchedEffectImpl(composer.applyCoroutineContext,
                    new RefreshActiveLinksTask(null, viewModel, true, false)));
        }
        ContentCallback callback = key -> {
            AccountStore settings = viewModel.getRepository().settings;
            // Only a tap on "status" while the link is off has an effect: it enables the link,
            // starts the service and rereads the settings. Any other key, or a link that is
            // already on, is ignored.
            if (key.equals("status") && !settings.isEnabled()) {
                settings.setEnabled(true);
                AppUtils.startLinkService(activity);
                reloadLinkSettings(viewModel);
            }
        };
        ComposeContent content = new ComposeContent(state.settings, activity, relays,
                new ArrayList(state.settings.peerStates.values()), viewModel, state, callback,
                new ContentConfig(System::currentTimeMillis));
        UiResources.scaffold(null, new TopBarContent(viewModel, R.string.link_title), null, null, null, 0, 0L, 0L, null, content, composer, 0, 0);
    }

    /**
     * Asks to delete a conversation: Delete removes its thread, link messages, timer and shortcut,
     * Clear messages only its messages (ShortcutRemovalContinuation 0 and 1); then the list is reloaded.
     */
    private void deleteDialog(MessagesViewModel viewModel, Contact contact, MutableState pending, Composer composer) {
        Function0 dismiss = () -> {
            // Dismissing only clears pending; no removal runs.
            pending.setValue(null);
            return Unit.INSTANCE;
        };
        Function1 remove = clear -> {
            // pending is cleared first, so the dialog goes away before the removal coroutine
            // starts.
            pending.setValue(null);
            ChatController chats = new androidx.lifecycle.ViewModelProvider(activity).get(ChatViewModel.class);
            // The argument order of ShortcutRemovalContinuation picks the variant: thread id first
            // for clearing messages, the controller first for a full delete.
            Function2 removal = (Boolean) clear ? new ShortcutRemovalContinuation(contact.threadId, chats, contact.id, null)
                    : new ShortcutRemovalContinuation(chats, contact.threadId, contact.id, null);
            // invokeOnCompletion runs however the removal ends, whether by success, failure or
            // cancellation, so the labels are reloaded in every case.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, removal)
                    .invokeOnCompletion(cause -> {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                                CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.loadLabels((Continuation) continuation));
                        return Unit.INSTANCE;
                    });
            return Unit.INSTANCE;
        };
        // Close and Clear messages share the dismiss slot, and Delete takes the confirm slot. Both
        // removing buttons go through remove, Clear with true and Delete with false.
        Function2 close = button(R.string.close, dismiss);
        Function2 clear = button(R.string.clear_messages, () -> remove.invoke(true));
        Function2 dismissButtons = (c, flags) -> {
            close.invoke(c, flags);
            return clear.invoke(c, flags);
        };
        // The confirmation text is filled in with the contact's title.
        String text = activity.getString(R.string.delete_conversation_text, contact.title());
        MaterialComponents.alertDialog(dismiss, button(R.string.delete, () -> remove.invoke(false)), null, dismissButtons, null,
                label(R.string.delete_conversation), label(text), null, 0L, 0L, 0L, 0L, null, composer, 0, 0, 0);
    }

    /**
     * The settings (Filter.Settings): the link with its read receipts, typing indicator and Tor;
     * the app lock and the private screen; the pure black theme, which the suite's theme provider
     * keeps; background reception; how long one-time codes are kept; and backup and restore. A tap
     * on a row changes it; the link's values are then read into the state again.
     */
    private void settingsScreen(MessagesViewModel viewModel, ConversationState state, SessionState lock, Composer composer) {
        // prefs holds the app's own toggles, while link.prefs holds the link's, so each flip
        // writes to the store its value was first read from.
        SharedPreferences prefs = lock.settings.prefs;
        AccountStore link = viewModel.getRepository().settings;
        // The initial values are read once, on first composition; after that, the states change
        // only through the taps below, never by rereading the preferences.
        Object remembered = composer.rememberedValue();
        if (remembered == Composer_androidKt.EMPTY) {
            // Tor, lock, private screen, pure black, code lifetime
            remembered = new MutableState[]{StateFactory.mutableStateOf(link.prefs.getBoolean("use_tor", false)),
                    StateFactory.mutableStateOf(prefs.getBoolean("lock", false)),
                    StateFactory.mutableStateOf(prefs.getBoolean("private_screen", false)),
                    StateFactory.mutableStateOf(state.theme.black),
                    StateFactory.mutableStateOf(SmsCodeManager.getCodeLifetime(activity))};
            composer.updateRememberedValue(remembered);
        }
        MutableState[] values = (MutableState[]) remembered;
        StateUpdater status = state.settings;
        Function1 rows = builder -> {
            ListBuilder list = (ListBuilder) builder;
            // settingsRow's index and count place each row within its group. The link rows are 0
            // to 3 of 4; lock, private screen and pure black are 0 to 2 of 3; background, codes
            // and backup are another 0 to 2 of 3.
            settingsRow(list, 0, 4, R.string.link_title, new LinkPeerContent(status, (byte) 6), () -> {
                link.setEnabled(!link.isEnabled());
                AppUtils.startLinkService(activity);
                reloadLinkSettings(viewModel);
            });
            settingsRow(list, 1, 4, R.string.read_receipts, new LinkPeerContent(status, (byte) 4), () -> {
                // Writes the opposite of the value the status currently shows (shown on means
                // false is written) and then rereads the link settings so the toggle follows.
                link.prefs.edit().putBoolean("read_receipts", !status.primaryToggle).apply();
                reloadLinkSettings(viewModel);
            });
            settingsRow(list, 2, 4, R.string.typing_indicator, new LinkPeerContent(status, (byte) 5), () -> {
                link.prefs.edit().putBoolean("typing_indicator", !status.secondaryToggle).apply();
                reloadLinkSettings(viewModel);
            });
            settingsRow(list, 3, 4, R.string.use_tor, new AutoSettingsLambda(values[0], (byte) 3), () -> {
                flip(values[0], link.prefs, "use_tor");
                reloadLinkSettings(viewModel);
            });
            // Flipping the lock only changes the shown state and the stored preference; nothing is
            // locked here.
            settingsRow(list, 0, 3, R.string.app_lock, new AutoSettingsLambda(values[1], (byte) 8), () -> flip(values[1], prefs, "lock"));
            settingsRow(list, 1, 3, R.string.private_screen, new AutoSettingsLambda(values[2], (byte) 9), () -> {
                // As MainActivity.onStart sets it
                activity.getWindow().setFlags(flip(values[2], prefs, "private_screen") ? WindowManager.LayoutParams.FLAG_SECURE : 0,
                        WindowManager.LayoutParams.FLAG_SECURE);
            });
            settingsRow(list, 2, 3, R.string.pure_black, new AutoSettingsLambda(values[3], (byte) 11), () -> {
                // The shown value flips at once. PrivacyUpdateCoroutine then stores it, and when
                // that job ends for any reason, the settings are loaded again.
                boolean black = !(Boolean) values[3].getValue();
                values[3].setValue(black);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new PrivacyUpdateCoroutine(viewModel, black, null, (byte) 1)).invokeOnCompletion(error -> {
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    (scope, continuation) -> viewModel.loadSettings((Continuation) continuation));
                            return Unit.INSTANCE;
                        });
            });
            // Opens the system request to ignore battery optimisations for this package. The row's
            // toggle is read from AppUtils afresh on each composition rather than remembered.
            Function0 background = () -> {
                activity.startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                        Uri.parse("package:" + activity.getPackageName())));
                return Unit.INSTANCE;
            };
            // Item keys must stay distinct: settingsRow uses the title resource as the key, and
            // these rows use fixed strings.
            list.item("background", "row", (Function3) (scope, c, flags) -> {
                SettingsWidgets.entry(0, 3, null, background, new AutoSettingsLambda(
                        StateFactory.mutableStateOf(AppUtils.isIgnoringBatteryOptimizations(activity)), (byte) 6), (Composer) c, 0, 0);
                return Unit.INSTANCE;
            });
            // A tap moves the one-time codes' lifetime to the next one, after the last back to the first.
            Function0 lifetime = () -> {
                CodeLifetime[] all = CodeLifetime.values();
                // With three lifetimes and the current one at ordinal 2, for example, (2 + 1) % 3
                // gives 0.
                CodeLifetime next = all[(((CodeLifetime) values[4].getValue()).ordinal() + 1) % all.length];
                // Kind 8 reaches DeferredAction's default branch, which sets values[4], saves the
                // name under "lifetime" and launches a sync in the view model's scope.
                return new DeferredAction(next, activity, ViewModelKt.getViewModelScope(viewModel), values[4], (byte) 8).invoke();
            };
            list.item("codes", "row", (Function3) (scope, c, flags) -> {
                Long millis = ((CodeLifetime) values[4].getValue()).durationMillis;
                // A null duration means codes are kept always; otherwise milliseconds become whole
                // seconds, so 3600000 is described as 3600.
                String kept = millis == null ? UiResources.stringResource(R.string.code_lifetime_always, (Composer) c)
                        : DisappearingTimers.describe(activity, (int) (millis / 1000));
                SettingsWidgets.entry(1, 3, null, lifetime, (Function2) (c2, f) -> {
                    LogUtil.Card(0, 20, null, (Composer) c2, Icons.TIMER, null, UiResources.stringResource(R.string.code_lifetime, (Composer) c2), kept);
                    return Unit.INSTANCE;
                }, (Composer) c, 0, 0);
                return Unit.INSTANCE;
            });
            Function0 backup = () -> {
                // Backup opens as its own screen on the back stack rather than inline in this
                // list.
                viewModel.labelSet.add(Filter.Backup.INSTANCE);
                return Unit.INSTANCE;
            };
            list.item("backup", "row", (Function3) (scope, c, flags) -> {
                SettingsWidgets.entry(2, 3, null, backup, (Function2) (c2, f) -> {
                    LogUtil.Card(0, 20, null, (Composer) c2, Icons.FOLDER, null, UiResources.stringResource(R.string.backup_title, (Composer) c2), null);
                    return Unit.INSTANCE;
                }, (Composer) c, 0, 0);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        };
        Function3 content = (padding, c, flags) -> {
            ListLayouts.lazyList(0, 0, null, null, null, null, rows, (Composer) c, null, Sizes.FILL_SIZE, padding, false, true);
            return Unit.INSTANCE;
        };
        UiResources.scaffold(null, new TopBarContent(viewModel, R.string.settings), null, null, null, 0, 0L, 0L, null, content, composer, 0, 0);
    }

    /** Reads the link's settings into the state again (PrivacyUpdateCoroutine 0 reads them only while not loaded). */
    private static void reloadLinkSettings(MessagesViewModel viewModel) {
        // The flag must be cleared before the launch; otherwise the coroutine could still see the
        // settings as loaded and skip the read.
        viewModel.setLoadingFlag(false);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new PrivacyUpdateCoroutine(null, viewModel, true, false));
    }

    /** One settings row of a group: its title and the toggle showing its value; a tap runs onClick. */
    private static void settingsRow(ListBuilder list, int index, int count, int title, Function2 toggle, Runnable onClick) {
        // Wraps the Runnable as the Function0 that SettingsWidgets.entry expects; the toggle is
        // drawn inside the row's card.
        Function0 click = () -> {
            onClick.run();
            return Unit.INSTANCE;
        };
        // The title resource doubles as the item key, so two rows with the same title would share
        // a key.
        list.item(title, "row", (Function3) (scope, c, flags) -> {
            SettingsWidgets.entry(index, count, null, click, (Function2) (c2, f) -> {
                LogUtil.Card(0, 20, toggle, (Composer) c2, null, null, UiResources.stringResource(title, (Composer) c2), null);
                return Unit.INSTANCE;
            }, (Composer) c, 0, 0);
            return Unit.INSTANCE;
        });
    }

    /** Turns a stored toggle over: the shown value and the preference; returns the new value. */
    private static boolean flip(MutableState value, SharedPreferences prefs, String key) {
        // The new value comes from the shown state, not from the preference, so the two must
        // agree: shown false becomes true in both.
        boolean on = !(Boolean) value.getValue();
        value.setValue(on);
        // apply writes asynchronously, but the state is already set, so the screen shows the new
        // value without waiting.
        prefs.edit().putBoolean(key, on).apply();
        return on;
    }

    /**
     * The app lock (SessionState.locked, set by MainActivity.onStart): Unlock asks for the device's
     * own screen lock; a device that has none unlocks at once.
     */
    private void lockScreen(SessionState lock, Composer composer) {
        Function1 onResult = result -> {
            // Only RESULT_OK unlocks; a cancelled or failed check leaves the lock on, and Unlock
            // can be tapped again.
            if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
                lock.locked.setValue(Boolean.FALSE);
            }
            return Unit.INSTANCE;
        };
        ActivityLauncher launcher = ComposeExtras.rememberLauncher(new ActivityResultContracts.StartActivityForResult(), onResult, composer, 0);
        String title = UiResources.stringResource(R.string.app_locked, composer);
        Function0 unlock = () -> {
            KeyguardManager keyguard = activity.getSystemService(KeyguardManager.class);
            // A missing KeyguardManager is handled like a device with no lock, so the screen
            // unlocks at once.
            Intent check = keyguard == null ? null : keyguard.createConfirmDeviceCredentialIntent(title, null);
            if (check == null) {
                lock.locked.setValue(Boolean.FALSE);
            } else {
                launcher.launch(check, null);
            }
            return Unit.INSTANCE;
        };
        Function3 content = (padding, c, flags) -> {
            MaterialComponents.startNode((Composer) c, Columns.measurePolicy(Layouts.TOP, LayoutConstants.START, (Composer) c, 0),
                    Paddings.padding(Sizes.FILL_WIDTH, (Paddings) padding));
            LogUtil.Card(0, 20, null, (Composer) c, Icons.LOCK, null, title, null);
            Buttons.textButton(unlock, null, true, null, null, null, label(R.string.unlock), (Composer) c, 0, 0);
            MaterialComponents.endNode((Composer) c);
            return Unit.INSTANCE;
        };
        UiResources.scaffold(null, label(R.string.app_name), null, null, null, 0, 0L, 0L, null, content, composer, 0, 0);
    }

    /**
     * A linked contact's safety number (Filter.Verify): the digits both phones show, and the same
     * as a QR code; Scan reads the other phone's code with the camera (asking for it first). Codes
     * that match mark the contact verified and acknowledge a changed key.
     */
    private void verifyScreen(MessagesViewModel viewModel, String address, Composer composer) {
        ContactLinkManager repository = viewModel.getRepository();
        Object remembered = composer.rememberedValue();
        // All six states and the safety-number request are created once; the request runs on the
        // IO dispatcher in the view model's scope.
        if (remembered == Composer_androidKt.EMPTY) {
            // the safety number (a FingerprintResult), scanning, camera granted, the preview, the code read, the outcome
            MutableState[] values = {StateFactory.mutableStateOf(null), StateFactory.mutableStateOf(false),
                    StateFactory.mutableStateOf(activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED),
                    StateFactory.mutableStateOf(null), StateFactory.mutableStateOf(null), StateFactory.mutableStateOf(null)};
            Deferred number = BuildersKt.async(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> repository.sendLinkKeyMessage(address, (Continuation) continuation));
            // Any failure or cancellation leaves values[0] null. That shows the unavailable text
            // and hides the QR code and the Scan button.
            number.invokeOnCompletion(error -> {
                values[0].setValue(error == null ? number.getCompleted() : null);
                return Unit.INSTANCE;
            });
            composer.updateRememberedValue(values);
            remembered = values;
        }
        MutableState[] values = (MutableState[]) remembered;
        FingerprintResult fingerprint = (FingerprintResult) values[0].getValue();
        Function1 onGrant = granted -> {
            values[2].setValue(granted);
            return Unit.INSTANCE;
        };
        ActivityLauncher permission = ComposeExtras.rememberLauncher(new ActivityResultContracts.RequestPermission(), onGrant, composer, 0);
        boolean scanning = (Boolean) values[1].getValue();
        // Groups keyed first by scanning and then by granted, so the permission and camera effects
        // are remembered afresh each time those flags turn on.
        composer.startReplaceGroup(scanning ? 1 : 0);
        if (scanning) {
            if (composer.rememberedValue() == Composer_androidKt.EMPTY) {
                // Remembered once per scanning session; the permission result reaches values[2]
                // through onGrant.
                PermissionRequester requester = name -> permission.launch(name, null);
                composer.updateRememberedValue(new LaunchedEffectImpl(composer.applyCoroutineContext,
                        new SuspendTask2(requester, values[2], null, (byte) 16)));
            }
            // the camera runs once it is allowed
            boolean granted = (Boolean) values[2].getValue();
            composer.startReplaceGroup(granted ? 1 : 0);
            // The camera is bound only after permission is granted, and it receives the preview
            // and code-read states, values[3] and values[4].
            if (granted && composer.rememberedValue() == Composer_androidKt.EMPTY) {
                composer.updateRememberedValue(new LaunchedEffectImpl(composer.applyCoroutineContext, (scope, continuation) ->
                        CameraLifecycleBinderKt.bindCameraToLifecycle(activity, (LifecycleHost) activity, values[3], values[4], (Continuation) continuation)));
            }
            composer.end(false);
        }
        composer.end(false);
        String scanned = (String) values[4].getValue();
        // A read code is handled once: scanning stops and values[4] is cleared, so the next
        // composition does not compare it again.
        if (scanned != null) {
            values[1].setValue(false);
            values[4].setValue(null);
            // Spaces are stripped from both sides, so "1234 5678" matches "12345678"; with no
            // safety number loaded, nothing matches.
            boolean match = fingerprint != null && scanned.replace(" ", "").equals(fingerprint.display.replace(" ", ""));
            if (match) {
                // verified, and a changed key acknowledged; every other field kept
                repository.links.update(address, peer -> LinkPeer.copy$default(peer, null, null, null, null, true, 0L, 0L,
                        false, 0L, 0, 0L, 0L, 0L, 0L, 65343));
            }
            // The outcome is stored as a string resource id, and the content shows it while not
            // scanning.
            values[5].setValue(match ? R.string.codes_match : R.string.codes_differ);
        }
        Object outcome = values[5].getValue();
        // Scan clears the previous outcome and starts a new scanning session.
        Function0 scan = () -> {
            values[5].setValue(null);
            values[1].setValue(true);
            return Unit.INSTANCE;
        };
        Function3 content = (padding, c, flags) -> {
            Composer cc = (Composer) c;
            ThemeValues theme = (ThemeValues) cc.consume(Theme.LOCAL_THEME);
            MaterialComponents.startNode(cc, Columns.measurePolicy(Layouts.TOP, LayoutConstants.START, cc, 0),
                    Paddings.padding(Sizes.FILL_WIDTH, (Paddings) padding));
            String digits = fingerprint != null ? fingerprint.display : UiResources.stringResource(R.string.safety_number_unavailable, cc);
            Texts.text(digits, Paddings.paddingSymmetric(Sizes.FILL_WIDTH, 16f, 16f), Color.UNSPECIFIED, 0L, null, 0L, null, 0L, 0, true,
                    0, 0, theme.typography.titleLarge, cc, 0, 0, 0);
            if (fingerprint != null) {
                StateFactory.image(qrCode(fingerprint.display), UiResources.stringResource(R.string.safety_number, cc),
                        Sizes.size(EmptyModifier.INSTANCE, 240f), ContentScales.FIT, cc, 0, 0);
                // Disabled while a scan runs, so a second session cannot start on top of the
                // first.
                Buttons.textButton(scan, null, !scanning, null, null, null, label(R.string.scan_code), cc, 0, 0);
            }
            // While scanning, the pointing hint replaces any earlier outcome.
            if (scanning || outcome instanceof Integer) {
                Texts.text(UiResources.stringResource(scanning ? R.string.scan_pointing : (Integer) outcome, cc),
                        Paddings.paddingSymmetric(Sizes.FILL_WIDTH, 16f, 8f), Color.UNSPECIFIED, 0L, null, 0L, null, 0L, 0, true, 0, 0,
                        null, cc, 0, 0, 0);
            }
            MaterialComponents.endNode(cc);
            return Unit.INSTANCE;
        };
        UiResources.scaffold(null, new TopBarContent(viewModel, R.string.safety_number), null, null, null, 0, 0L, 0L, null, content, composer, 0, 0);
    }

    /** text as a QR code, black on white. */
    private static AndroidImageBitmap qrCode(String text) {
        try {
            // Both the matrix and the bitmap are 240 by 240; each set module becomes a black pixel
            // and every other pixel white.
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
            for (int y = 0; y < 240; y++) {
                for (int x = 0; x < 240; x++) {
                    bitmap.setPixel(x, y, code.get(x, y) ? android.graphics.Color.BLACK : android.graphics.Color.WHITE);
                }
            }
            return new AndroidImageBitmap(bitmap);
        } catch (WriterException e) {
            // An encoding failure surfaces as an unchecked IllegalArgumentException, so the
            // composable callers need no catch.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * A text-button slot that runs onClick; the delete dialog's Close, Clear messages and Delete
     * buttons are built with it.
     */
    private static Function2 button(int text, Function0 onClick) {
        return (c, flags) -> {
            Buttons.textButton(onClick, null, true, null, null, null, label(text), (Composer) c, 0, 0);
            return Unit.INSTANCE;
        };
    }

    /** A text slot: a string resource (Integer) or a plain string. */
    private static Function2 label(Object text) {
        return (c, flags) -> {
            // Any argument that is neither an Integer nor a String fails here with
            // ClassCastException.
            String value = text instanceof Integer ? UiResources.stringResource((Integer) text, (Composer) c) : (String) text;
            Texts.text(value, null, Color.UNSPECIFIED, 0L, null, 0L, null, 0L, 0, true, 0, 0, null, (Composer) c, 0, 0, 0);
            return Unit.INSTANCE;
        };
    }
}
