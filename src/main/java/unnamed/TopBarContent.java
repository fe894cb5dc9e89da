package unnamed;

import com.alriria.messages.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Top-bar content lambdas; kind 7 is the backup screen's: a back button, which takes the screen off
 * the view model's stack, and the screen title.
 */
public final class TopBarContent implements Function2 {
	public final MessagesViewModel viewModel;
	public final byte kind;

	public TopBarContent(MessagesViewModel viewModel, byte kind) {
		this.viewModel = viewModel;
		this.kind = kind;
	}

	@Override
	public Object invoke(Object composer, Object changed) {
		Composer c = (Composer) composer;
		Function0 onBack = () -> {
			viewModel.removeLastEntry();
			return Unit.INSTANCE;
		};
		MaterialComponents.startNode(c, Rows.measurePolicy(Layouts.START, LayoutConstants.CENTER_VERTICALLY, c, 0), Paddings.paddingSymmetric(Sizes.FILL_WIDTH, 4f, 8f));
		Buttons.IconButton(onBack, null, true, null, null, null, MessageUi.BACK_ICON, c, 0, 2);
		Texts.text(ScreenHelpers.stringResource(kind == 8 ? R.string.safety_number : R.string.backup_title, c), null, Color.UNSPECIFIED, 0L, null, 0L, null, 0L, 0, true, 1, 0,
				((ThemeValues) c.consume(ThemeLocals.COLORS)).typography.titleLarge, c, 0, 0, 0);
		MaterialComponents.endNode(c);
		return Unit.INSTANCE;
	}
}
