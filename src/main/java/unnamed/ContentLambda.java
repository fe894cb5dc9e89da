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

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

/**
 * One lambda class shared by several call sites. Kind 0 and 1 render content, and every other kind
 * value falls through to the process-text branch.
 */
public final class ContentLambda implements Function2, Function5 {
    public final byte kind;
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
                // Each argument has a slot in the changed mask: 6 for scope, 48 for data, 384 for
                // content. An empty slot is filled from the composer with the higher bit when the
                // argument changed and the lower bit when it did not, so scope gets 4 or 2. Flags
                // 8 and 64 switch the check to changedInstance.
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
                // The body runs unless the mask under 1171 is exactly 1170, that is, bits 2, 16,
                // 128 and 1024 set and bit 1 clear. The mask 1022 strips bit 0 and every bit from
                // 1024 up before the mask is passed on.
                if (composer.shouldExecute(i6 & 1, (i6 & 1171) != 1170 ? true : z2)) {
                    ComposeRenderer.render((Modifier) scope, data, content, composer, i6 & 1022);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same body as kind 0. A change to one branch must be mirrored in the other.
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
            // Sends the selected text to one resolved PROCESS_TEXT activity. getMin and getMax
            // keep a reversed selection valid, and a collapsed selection sends an empty string.
            default: {
                Context context = (Context) arg1;
                ResolveInfo resolveInfo = (ResolveInfo) arg2;
                boolean readOnly = (Boolean) arg3;
                CharSequence text = (CharSequence) arg4;
                long packedValue = ((TextRange) arg5).packedValue;
                String selectedText = text.subSequence(TextRange.getMin(packedValue), TextRange.getMax(packedValue)).toString();
                Intent intent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain")
                        .putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly);
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                Intent processIntent = intent.setClassName(activityInfo.packageName, activityInfo.name);
                processIntent.putExtra("android.intent.extra.PROCESS_TEXT", selectedText);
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
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        MessagesViewModel viewModel = (MessagesViewModel) activity.viewModelState.getValue();
        ConversationState state = (ConversationState) UiResources.collectAsState(viewModel.getUiState(), composer).getValue();
        if (composer.rememberedValue() == Composer_androidKt.EMPTY) {
            composer.updateRememberedValue(new LaunchedEffectImpl(composer.applyCoroutineContext,
                    new PrivacyUpdateCoroutine(null, viewModel, true, false)));
        }
        Object pending = composer.rememberedValue();
        if (pending == Composer_androidKt.EMPTY) {
            pending = StateFactory.mutableStateOf(null);
            composer.updateRememberedValue(pending);
        }
        // The lists load again when MainActivity finds a permission they need newly granted.
        String permissions = activity.hasSmsPermission.getValue() + "," + activity.hasContactsPermission.getValue();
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
        Object top = labels.get(labels.size() - 1);
        composer.startReplaceGroup(top.hashCode());
        if (top == Filter.Link.INSTANCE) {
            linkScreen(viewModel, state, composer);
        } else if (top instanceof Filter) {
            folderList(viewModel, state, (Filter) top, (MutableState) pending, composer);
        } else if (((Notice) top).recipient.isEmpty()) {
            newMessage(labels, state, (Notice) top, composer);
        } else {
            conversation(viewModel, state, (Notice) top, composer);
        }
        composer.end(false);
        return Unit.INSTANCE;
    }

    /**
     * The conversation list (DefaultFilter): the banner while the app is not the default SMS app,
     * the pinned conversations, the others by day, the search hits and the archived and spam
     * folders. A folder (Archived, Spam) lists its own conversations only.
     */
    private void folderList(MessagesViewModel viewModel, ConversationState state, Filter filter, MutableState pending,
            Composer composer) {
        boolean main = filter == Filter.DefaultFilter.INSTANCE;
        ArrayList pinned = new ArrayList();
        LinkedHashMap<String, List> sections = new LinkedHashMap<>();
        int archived = 0;
        int spam = 0;
        String needle = SearchTextUtils.normalizeForSearch(state.query.trim());
        Map<String, String> titles = new HashMap<>();
        for (Object item : state.labels) {
            Contact row = (Contact) item;
            titles.put(row.id, row.title());
            boolean isSpam = state.spamIds.contains(row.id);
            boolean isArchived = !isSpam && state.labelIds.contains(row.id);
            if (isSpam) {
                spam++;
            } else if (isArchived) {
                archived++;
            }
            if (filter == Filter.Spam.INSTANCE ? !isSpam : filter == Filter.Archived.INSTANCE ? !isArchived : isSpam || isArchived) {
                continue;
            }
            // While searching, only the conversations whose name or number holds the query stay.
            if (!needle.isEmpty() && !SearchTextUtils.normalizeForSearch(row.title()).contains(needle) && !row.id.contains(state.query)) {
                continue;
            }
            if (main && state.pinnedIds.contains(row.id)) {
                pinned.add(row);
                continue;
            }
            String day = DateUtils.getRelativeTimeSpanString(row.date, state.now, DateUtils.DAY_IN_MILLIS).toString();
            sections.computeIfAbsent(day, key -> new ArrayList()).add(row);
        }
        pinned.sort((a, b) -> state.pinnedIds.indexOf(((Contact) a).id) - state.pinnedIds.indexOf(((Contact) b).id));
        LabelProvider names = address -> titles.getOrDefault(address, address);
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
        ComposableBlock row = new ComposableBlock(-1291829484, true, (Function3) (item, c, flags) ->
                new ConnectionStatusLambda((Contact) item, state, viewModel, pending).invoke(c, flags));
        boolean searching = !state.query.isEmpty();
        boolean empty = pinned.isEmpty() && sections.isEmpty() && state.hits.isEmpty();
        FolderListContent content = new FolderListContent(main && !(Boolean) activity.isDefaultSmsApp.getValue(), empty,
                pinned, sections, state.hits, main ? archived : 0, main ? spam : 0, requestRole, openSettings, searching,
                state.query, row, names, viewModel);
        int title = main ? R.string.app_name : filter == Filter.Archived.INSTANCE ? R.string.archived : R.string.spam;
        Function1 search = query -> {
            viewModel.search((String) query);
            return Unit.INSTANCE;
        };
        String link = UiResources.stringResource(R.string.link_title, composer);
        String compose = UiResources.stringResource(R.string.new_message, composer);
        Function0 newMessage = () -> {
            viewModel.labelSet.add(Notice.EMPTY_RECIPIENT);
            return Unit.INSTANCE;
        };
        Function0 openLink = () -> {
            viewModel.labelSet.add(Filter.Link.INSTANCE);
            return Unit.INSTANCE;
        };
        Function2 topBar = (c, flags) -> {
            ThemeValues theme = (ThemeValues) ((Composer) c).consume(Theme.LOCAL_THEME);
            Texts.text(UiResources.stringResource(title, (Composer) c), Paddings.paddingSymmetric(Sizes.FILL_WIDTH, 16f, 16f),
                    Color.UNSPECIFIED, 0L, null, 0L, null, 0L, 0, true, 1, 0, theme.typography.titleLarge, (Composer) c, 0, 0, 0);
            if (main) {
                Buttons.IconButton(newMessage, null, true, null, null, null, IconSet.of(Icons.CHAT, compose), (Composer) c, 0, 0);
                Buttons.IconButton(openLink, null, true, null, null, null, IconSet.of(Icons.LINK, link), (Composer) c, 0, 0);
                TextFields.textField(state.query, search, Paddings.paddingSymmetric(Sizes.FILL_WIDTH, 16f, 8f), false,
                        label(R.string.search), null, null, null, null, null, null, null, 1, 1, null, null, (Composer) c, 0);
            }
            return Unit.INSTANCE;
        };
        Function3 list = (padding, c, flags) -> {
            ListLayouts.lazyList(0, 0, null, null, null, null, content, (Composer) c, null, Sizes.FILL_SIZE, padding, false, true);
            return Unit.INSTANCE;
        };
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
        Map<String, Contact> contacts = new HashMap<>();
        Contact row = null;
        for (Object item : state.labels) {
            contacts.put(((Contact) item).id, (Contact) item);
            if (PhoneNumberUtils.compare(((Contact) item).id, notice.recipient)) {
                row = (Contact) item;
            }
        }
        Object remembered = composer.rememberedValue();
        if (remembered == Composer_androidKt.EMPTY) {
            long threadId;
            try {
                threadId = row != null ? row.threadId : Telephony.Threads.getOrCreateThreadId(activity, notice.recipient);
            } catch (RuntimeException e) {
                // no thread yet to read from: the first message sent makes one
                threadId = -1;
            }
            remembered = new Conversation(threadId, notice.recipient, notice.text);
            composer.updateRememberedValue(remembered);
        }
        ContactDirectory directory = new ContactDirectory(new PhoneFormatter(activity),
                viewModel.getRepository().settings.isEnabled(), new ArrayList(), contacts, new HashMap<>());
        // 0x240 marks contacts and viewModel as unsure, so ConversationRoute compares them on every run.
        MessageComposablesKt.ConversationRoute((Conversation) remembered, directory, viewModel,
                (Boolean) activity.isDefaultSmsApp.getValue(), composer, 0x240);
    }

    /**
     * A new message (a Notice with no recipient yet): a typed number, or a number of a contact picked
     * from the list below it (narrowed by what is typed), opens its conversation with the text.
     */
    private void newMessage(LabelSet labels, ConversationState state, Notice notice, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer_androidKt.EMPTY) {
            remembered = StateFactory.mutableStateOf("");
            composer.updateRememberedValue(remembered);
        }
        MutableState typed = (MutableState) remembered;
        String query = ((String) typed.getValue()).trim();
        Function1 open = number -> {
            labels.set(labels.size() - 1, new Notice((String) number, notice.text));
            return Unit.INSTANCE;
        };
        ArrayList<String[]> numbers = new ArrayList<>();
        String needle = SearchTextUtils.normalizeForSearch(query);
        for (Object item : state.contacts) {
            ContactItem contact = (ContactItem) item;
            for (PhoneNumber phone : contact.numbers) {
                if (SearchTextUtils.normalizeForSearch(contact.displayName).contains(needle) || phone.number.contains(query)) {
                    numbers.add(new String[]{contact.displayName, phone.number});
                }
            }
        }
        Function2 topBar = (c, flags) -> {
            ThemeValues theme = (ThemeValues) ((Composer) c).consume(Theme.LOCAL_THEME);
            Texts.text(UiResources.stringResource(R.string.new_message, (Composer) c), Paddings.paddingSymmetric(Sizes.FILL_WIDTH, 16f, 16f),
                    Color.UNSPECIFIED, 0L, null, 0L, null, 0L, 0, true, 1, 0, theme.typography.titleLarge, (Composer) c, 0, 0, 0);
            Function1 onType = text -> {
                typed.setValue(text);
                return Unit.INSTANCE;
            };
            TextFields.textField((String) typed.getValue(), onType, Paddings.paddingSymmetric(Sizes.FILL_WIDTH, 16f, 8f), false,
                    label(R.string.recipient_hint), null, null, null, null, null, null, null, 1, 1, null, null, (Composer) c, 0);
            if (!query.isEmpty()) {
                Function0 openTyped = () -> open.invoke(query);
                LogUtil.Card(0, 0, null, (Composer) c, null, Layouts.clickable(EmptyModifier.INSTANCE, true, null, openTyped),
                        query, null);
            }
            return Unit.INSTANCE;
        };
        Function1 rows = builder -> {
            Function4 row = (scope, index, c, flags) -> {
                String[] entry = numbers.get((Integer) index);
                Function0 onClick = () -> open.invoke(entry[1]);
                LogUtil.Card(0, 0, null, (Composer) c, null, Layouts.clickable(EmptyModifier.INSTANCE, true, null, onClick),
                        entry[0], entry[1]);
                return Unit.INSTANCE;
            };
            ((ListBuilder) builder).items(numbers.size(), index -> index, index -> "contact", row);
            return Unit.INSTANCE;
        };
        Function3 list = (padding, c, flags) -> {
            ListLayouts.lazyList(0, 0, null, null, null, null, rows, (Composer) c, null, Sizes.FILL_SIZE, padding, false, true);
            return Unit.INSTANCE;
        };
        UiResources.scaffold(null, topBar, null, null, null, 0, 0L, 0L, null, list, composer, 0, 0);
    }

    /**
     * The link screen (Filter.Link): ComposeContent's rows, with the relays' connection states. A
     * tap on the status turns the link on when it is off; while shown, the peers' states are
     * refreshed.
     */
    private void linkScreen(MessagesViewModel viewModel, ConversationState state, Composer composer) {
        MutableState relays = (MutableState) UiResources.collectAsState(LinkStatus.states, composer);
        if (composer.rememberedValue() == Composer_androidKt.EMPTY) {
            composer.updateRememberedValue(new LaunchedEffectImpl(composer.applyCoroutineContext,
                    new RefreshActiveLinksTask(null, viewModel, true, false)));
        }
        ContentCallback callback = key -> {
            AccountStore settings = viewModel.getRepository().settings;
            if (key.equals("status") && !settings.isEnabled()) {
                settings.setEnabled(true);
                viewModel.setLoadingFlag(false);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new PrivacyUpdateCoroutine(null, viewModel, true, false));
            }
        };
        ComposeContent content = new ComposeContent(state.settings, activity, relays,
                new ArrayList(state.settings.peerStates.values()), viewModel, state, callback,
                new ContentConfig(System::currentTimeMillis));
        UiResources.scaffold(null, label(R.string.link_title), null, null, null, 0, 0L, 0L, null, content, composer, 0, 0);
    }

    /**
     * Asks to delete a conversation: Delete removes its thread, link messages, timer and shortcut,
     * Clear messages only its messages (ShortcutRemovalContinuation 0 and 1); then the list is reloaded.
     */
    private void deleteDialog(MessagesViewModel viewModel, Contact contact, MutableState pending, Composer composer) {
        Function0 dismiss = () -> {
            pending.setValue(null);
            return Unit.INSTANCE;
        };
        Function1 remove = clear -> {
            pending.setValue(null);
            ChatController chats = new androidx.lifecycle.ViewModelProvider(activity).get(ChatViewModel.class);
            Function2 removal = (Boolean) clear ? new ShortcutRemovalContinuation(contact.threadId, chats, contact.id, null)
                    : new ShortcutRemovalContinuation(chats, contact.threadId, contact.id, null);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, removal)
                    .invokeOnCompletion(cause -> {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                                CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.loadLabels((Continuation) continuation));
                        return Unit.INSTANCE;
                    });
            return Unit.INSTANCE;
        };
        Function2 close = button(R.string.close, dismiss);
        Function2 clear = button(R.string.clear_messages, () -> remove.invoke(true));
        Function2 dismissButtons = (c, flags) -> {
            close.invoke(c, flags);
            return clear.invoke(c, flags);
        };
        String text = activity.getString(R.string.delete_conversation_text, contact.title());
        MaterialComponents.alertDialog(dismiss, button(R.string.delete, () -> remove.invoke(false)), null, dismissButtons, null,
                label(R.string.delete_conversation), label(text), null, 0L, 0L, 0L, 0L, null, composer, 0, 0, 0);
    }

    private static Function2 button(int text, Function0 onClick) {
        return (c, flags) -> {
            Buttons.textButton(onClick, null, true, null, null, null, label(text), (Composer) c, 0, 0);
            return Unit.INSTANCE;
        };
    }

    /** A text slot: a string resource (Integer) or a plain string. */
    private static Function2 label(Object text) {
        return (c, flags) -> {
            String value = text instanceof Integer ? UiResources.stringResource((Integer) text, (Composer) c) : (String) text;
            Texts.text(value, null, Color.UNSPECIFIED, 0L, null, 0L, null, 0L, 0, true, 0, 0, null, (Composer) c, 0, 0, 0);
            return Unit.INSTANCE;
        };
    }
}
