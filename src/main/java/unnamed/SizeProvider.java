/*
 * Returns a new FloatHolder from SizeCalculator.lerp of 24 and 16 at the source's current
 * fraction; both kinds compute the same value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SizeProvider implements Function0 {

	public final byte kind;
	public final SizeSource source;

	public SizeProvider(SizeSource source, byte kind) {
		this.kind = kind;
		this.source = source;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				return new FloatHolder(SizeCalculator.lerp(24.0F, 16.0F, this.source.getFraction()));
			default:
				return new FloatHolder(SizeCalculator.lerp(24.0F, 16.0F, this.source.getFraction()));
		}
	}
}
