package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A screen's top bar: a back button, which takes the screen off the view model's stack, and the screen
 * title (a string resource).
 */
public final class TopBarContent implements Function2 {
	public final MessagesViewModel viewModel;
	public final int title;

	public TopBarContent(MessagesViewModel viewModel, int title) {
		this.viewModel = viewModel;
		this.title = title;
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
		Texts.text(ScreenHelpers.stringResource(title, c), null, Color.UNSPECIFIED, 0L, null, 0L, null, 0L, 0, true, 1, 0,
				((ThemeValues) c.consume(ThemeLocals.COLORS)).typography.titleLarge, c, 0, 0, 0);
		MaterialComponents.endNode(c);
		return Unit.INSTANCE;
	}
}
