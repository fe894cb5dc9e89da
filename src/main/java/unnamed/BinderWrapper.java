/*
 * Exposes a publicly settable binder as an IInterface by returning it from asBinder.
 */
package unnamed;

import android.os.IInterface;

import android.os.IBinder;

public final class BinderWrapper implements IInterface {
	public IBinder binder;

	@Override
	public final IBinder asBinder() {
		return this.binder;
	}
}
