package unnamed;

import kotlin.Unit;

/**
 * Dismiss callback of a backup password dialog: kind 10 closes the export dialog, 11 the restore
 * dialog, by clearing the Uri state that shows it.
 */
public final class ClearStateAction implements Action {
	public final MutableState state;
	public final byte kind;

	public ClearStateAction(MutableState state, byte kind) {
		this.state = state;
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 10, 11 -> state.setValue(null);
			default -> throw new IllegalStateException("kind " + kind);
		}
		return Unit.INSTANCE;
	}
}
