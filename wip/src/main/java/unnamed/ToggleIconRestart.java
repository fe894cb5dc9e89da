package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUtils.ToggleIcon: composes it again with the same arguments. */
public final class ToggleIconRestart implements Function2 {
	public final boolean checked;
	public final Modifier modifier;
	public final boolean enabled;
	public final long tint;
	public final float radius;
	public final int flags;

	public ToggleIconRestart(boolean checked, Modifier modifier, boolean enabled, long tint, float radius, int flags) {
		this.checked = checked;
		this.modifier = modifier;
		this.enabled = enabled;
		this.tint = tint;
		this.radius = radius;
		this.flags = flags;
	}

	@Override
	public Object invoke(Object composer, Object changed) {
		AppUtils.ToggleIcon(checked, modifier, enabled, tint, radius, (Composer) composer, flags | 1);
		return Unit.INSTANCE;
	}
}
