/*
 * Composable content with two modes chosen by the constructor. The single-argument form renders a
 * clock row whose text depends on the offset. The two-argument form renders a date header for the
 * offset.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.alriria.messages.R;

public final class ClockSkewContent implements Function2 {
	public final byte kind;
	public final long offset;

	public ClockSkewContent(long offset) {
		this.kind = 0;
		this.offset = offset;
	}

	/**
	 * marker only selects this constructor; its value is not stored.
	 */
	public ClockSkewContent(int marker, long offset) {
		this.kind = 1;
		this.offset = offset;
	}

	@Override
	public Object invoke(Object composerArg, Object changedArg) {
		byte kind = this.kind;
		Unit unit = Unit.INSTANCE;
		long offset = this.offset;
		return switch (kind) {
			case 0 -> {
				Composer composer = (Composer) composerArg;
				int changed = (Integer) changedArg;
				// When the composer reports nothing to recompose, the group is skipped and Unit is
				// returned.
				if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
					composer.skipToGroupEnd();
					yield unit;
				}
				ImageVector icon = RowIcons.t;
				String clockTitle = RowStringResources.stringResource(R.string.clock, composer);
				String expectedText;
				// An offset of -2 to 2 shows the on-time text; 5 shows the behind plural with
				// count 5; -7 shows the ahead plural with count 7.
				if (Math.abs(offset) < 3L) {
					expectedText = ComposerSteps.stringResourceGroup(composer, 177102246, R.string.clock_on_time, composer, false);
				} else if (offset > 0L) {
					composer.startReplaceGroup(177104868);
					// The cast to int chooses the plural form, while the long value is passed as
					// the format argument.
					expectedText = RowStringResources.pluralStringResource(R.plurals.clock_behind, (int) offset, new Object[]{offset}, composer);
					composer.end(false);
				} else {
					composer.startReplaceGroup(177108231);
					long ahead = -offset;
					expectedText = RowStringResources.pluralStringResource(R.plurals.clock_ahead, (int) ahead, new Object[]{ahead}, composer);
					composer.end(false);
				}

				LogUtil.g(0, 20, null, composer, icon, null, clockTitle, expectedText);
				yield unit;
			}
			default -> {
				Composer composer = (Composer) composerArg;
				MessageComposablesKt.DateHeader(offset, composer, ChangedFlags.update(1));
				yield unit;
			}
		};
	}
}
