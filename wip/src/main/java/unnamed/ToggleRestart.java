package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUtils.ThemedToggleIcon: composes it again with the same arguments. */
public final class ToggleRestart implements Function2 {
	public final boolean checked;
	public final Modifier modifier;
	public final boolean enabled;
	public final ToggleColors colors;
	public final int flags;

	public ToggleRestart(boolean checked, Modifier modifier, boolean enabled, ToggleColors colors, int flags) {
		this.checked = checked;
		this.modifier = modifier;
		this.enabled = enabled;
		this.colors = colors;
		this.flags = flags;
	}

	@Override
	public Object invoke(Object composer, Object changed) {
		AppUtils.ThemedToggleIcon(checked, modifier, enabled, colors, (Composer) composer, flags | 1);
		return Unit.INSTANCE;
	}
}
