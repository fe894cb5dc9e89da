package unnamed;

import com.alriria.messages.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The folder rows at the end of the conversation list: kind 0 the archived conversations, 1 the
 * spam, with their count. A tap opens the folder on top of the back stack. rows is how many folder
 * rows the list shows.
 */
public final class FolderRowLambda implements Function3 {
    public final int rows;
    public final MessagesViewModel viewModel;
    public final int count;
    public final byte kind;

    public FolderRowLambda(int rows, MessagesViewModel viewModel, int count, byte kind) {
        this.rows = rows;
        this.viewModel = viewModel;
        this.count = count;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        Function0 open = () -> {
            viewModel.labelSet.add(kind == 0 ? Filter.Archived.INSTANCE : Filter.Spam.INSTANCE);
            return Unit.INSTANCE;
        };
        String title = UiResources.stringResource(kind == 0 ? R.string.archived : R.string.spam, c);
        LogUtil.Card(0, 0, null, c, Icons.FOLDER, Layouts.clickable(EmptyModifier.INSTANCE, true, null, open), title,
                String.valueOf(count));
        return Unit.INSTANCE;
    }
}
