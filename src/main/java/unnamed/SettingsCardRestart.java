/*
 * Holds the arguments of one SettingsCard call so Compose can run it again on recomposition.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUtils.SettingsCard: composes it again with the same arguments. */
public final class SettingsCardRestart implements Function2 {
	public final Modifier modifier;
	public final boolean enabled;
	public final Function1 content;
	public final int flags;

	public SettingsCardRestart(Modifier modifier, boolean enabled, Function1 content, int flags) {
		this.modifier = modifier;
		this.enabled = enabled;
		this.content = content;
		this.flags = flags;
	}

	@Override
	public Object invoke(Object composer, Object changed) {
		AppUtils.SettingsCard(modifier, enabled, content, (Composer) composer, flags | 1);
		return Unit.INSTANCE;
	}
}
