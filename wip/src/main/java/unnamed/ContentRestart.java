package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUtils.DrawLabeledContent: composes it again with the same arguments. */
public final class ContentRestart implements Function2 {
	public final ContentHolder content;
	public final String text;
	public final Modifier modifier;
	public final ContentScales contentScale;
	public final int flags;

	public ContentRestart(ContentHolder content, String text, Modifier modifier, ContentScales contentScale, int flags) {
		this.content = content;
		this.text = text;
		this.modifier = modifier;
		this.contentScale = contentScale;
		this.flags = flags;
	}

	@Override
	public Object invoke(Object composer, Object changed) {
		AppUtils.DrawLabeledContent(content, text, modifier, contentScale, (Composer) composer, flags | 1);
		return Unit.INSTANCE;
	}
}
