package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result callback of a document picker: kind 10 keeps the Uri picked to export a backup to, 11 the
 * Uri picked to restore one from. The state holds the Uri until its password dialog closes; a
 * cancelled pick gives null and leaves no dialog. Kinds 3 and 4 (StateSetterLambda) set
 * ContentLambda2's states to the value given.
 */
public final class UriResultHandler implements Function1 {
	public final MutableState state;
	public final byte kind;

	public UriResultHandler(MutableState state, byte kind) {
		this.state = state;
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object uri) {
		switch (kind) {
			case 3, 4, 10, 11 -> state.setValue(uri);
			default -> throw new IllegalStateException("kind " + kind);
		}
		return Unit.INSTANCE;
	}
}
