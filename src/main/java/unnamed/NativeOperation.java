/*
 * Wraps one string for native calls: run_3 passes it to CryptographicHash.e, and run_2 passes it
 * to AccountEntropyPool.b for kind 0, ServiceId.a for kind 2 and Username.d for any other kind.
 */
package unnamed;

public final class NativeOperation implements FilterExceptions.ThrowingNativeOperation, FilterExceptions.ThrowingNativeLongOperation {
	public final String value;
	public final byte kind;

	public NativeOperation(String value, byte kind) {
		this.kind = kind;
		this.value = value;
	}

	@Override
	public long run_3() {
		return CryptographicHash.e(this.value);
	}

	@Override
	public Object run_2() {
		String str = this.value;
		switch (this.kind) {
			case 0: return AccountEntropyPool.b(str);
			case 2: return ServiceId.a(str);
			default: return Username.d(str);
		}
	}
}
