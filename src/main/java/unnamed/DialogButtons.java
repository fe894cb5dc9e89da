/*
 * Draws one of two dialog contents from three untyped fields, whose types depend on which
 * constructor filled them. invoke only tests whether kind is 0; any other kind is read as the
 * delete button and casts the fields to its types. So a kind of 0 must come with the SIM
 * constructor and a nonzero kind with the view-model constructor, or the casts throw.
 */
package unnamed;

import android.content.ContentUris;
import android.provider.Telephony;

import com.alriria.messages.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Dialog contents of the conversation screen. Kind 0 lists the SIMs of the SIM dialog, a tap hands
 * the SimCard to onSelect. Kind 7 is the confirm button of the delete-conversation dialog: the
 * dialog closes, the thread is deleted, and the screen goes back to the refreshed list.
 */
public final class DialogButtons implements Function2 {
    /**
     * This holds either the SIM list or the view model, and second and third follow the same
     * pairing.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public DialogButtons(List sims, ColorScheme colors, Function1 onSelect, byte kind) {
        this.first = sims;
        this.second = colors;
        this.third = onSelect;
        this.kind = kind;
    }

    public DialogButtons(MessagesViewModel viewModel, Conversation conversation, MutableState dialogOpen, byte kind) {
        this.first = viewModel;
        this.second = conversation;
        this.third = dialogOpen;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The composer decides from the low two bits of changed whether this content must run. If
        // it need not, the group is skipped and nothing is drawn.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (this.kind == 0) {
            long color = ((ColorScheme) this.second).onSurface;
            Function1 onSelect = (Function1) this.third;
            MaterialComponents.startNode(composer, Columns.measurePolicy(Layouts.TOP, LayoutConstants.START, composer, 0),
                    Sizes.FILL_WIDTH);
            // The SIM rows go in a full-width column; an empty list gives an empty column.
            for (Object item : (List) this.first) {
                SimCard sim = (SimCard) item;
                // Each lambda captures its own sim, so a tap hands that row's card to onSelect.
                Buttons.Item((Function0) () -> onSelect.invoke(sim), Sizes.FILL_WIDTH, false, null, null, null, null, null,
                        label(sim.name, color), composer, 0, 252);
            }
            MaterialComponents.endNode(composer);
        } else {
            MessagesViewModel viewModel = (MessagesViewModel) this.first;
            Conversation conversation = (Conversation) this.second;
            MutableState dialogOpen = (MutableState) this.third;
            // The steps run in order on the calling thread: the dialog closes, the thread is
            // deleted through the provider, the current entry is popped, and the list reload is
            // requested.
            Buttons.textButton(() -> {
                dialogOpen.setValue(Boolean.FALSE);
                viewModel.context.getContentResolver().delete(
                        ContentUris.withAppendedId(Telephony.Threads.CONTENT_URI, conversation.id), null, null);
                viewModel.removeLastEntry();
                viewModel.ensureLoading();
                return Unit.INSTANCE;
            }, null, false, null, null, null, label(UiResources.stringResource(R.string.delete, composer), 0L), composer, 0, 124);
        }
        return Unit.INSTANCE;
    }

    private static Function2 label(String text, long color) {
        return (c, f) -> {
            Texts.text(text, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) c, 0, 0,
                    color == 0L ? 262142 : 262138);
            return Unit.INSTANCE;
        };
    }
}
