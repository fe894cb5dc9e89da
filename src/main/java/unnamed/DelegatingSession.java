/*
 * Every method except getOwner, getOwnerInternal and getHolder forwards its call and result
 * unchanged to the wrapped session. Both owner getters return the owner given to the constructor,
 * and getHolder returns a SessionWrapper made once around the delegate's holder. The constructor
 * prepares the owner's frame, but getFrame and setFrame still reach the delegate's frame.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Session that forwards to another session but reports its own owner and holder.
 */
public final class DelegatingSession implements WindowSession {
	public final WindowSession delegate;
	public final SessionOwner owner;
	public final SessionWrapper wrapper;
	/**
	 * The delegate's holder is read once here, so getHolder keeps wrapping that holder even if the
	 * delegate later returns another.
	 */
	public DelegatingSession(WindowSession session, SessionOwner sessionOwner) {
		this.delegate = session;
		this.owner = sessionOwner;
		// The owner's frame is prepared before the wrapper is built and is not stored.
		Frame frame = sessionOwner.frame;
		Holder holder = session.getHolder();
		frame.prepare();
		this.wrapper = new SessionWrapper(holder);
	}
	@Override
	public final ListenableFuture getFuture() {
		return this.delegate.getFuture();
	}
	@Override
	public final Owner getOwner() {
        return this.owner;
	}
	@Override
	public final void setActiveMode(boolean z) {
		this.delegate.setActiveMode(z);
	}
	@Override
	public final void onListenerActive(Listener listener) {
		this.delegate.onListenerActive(listener);
	}
	@Override
	public final boolean isActive() {
		return this.delegate.isActive();
	}
	@Override
	public final boolean isReady() {
		return this.delegate.isReady();
	}
	@Override
	public final void attach(ArrayList arrayList) {
		this.delegate.attach(arrayList);
	}
	@Override
	public final void detach(ArrayList arrayList) {
		this.delegate.detach(arrayList);
	}
	@Override
	public final boolean isAvailable() {
		return this.delegate.isAvailable();
	}
	@Override
	public final void setPrimary(boolean z) {
		this.delegate.setPrimary(z);
	}
	@Override
	public final Owner getOwnerInternal() {
		return this.owner;
	}
	@Override
	public final void onListenerInactive(Listener listener) {
		this.delegate.onListenerInactive(listener);
	}
	@Override
	public final Holder getHolder() {
		return this.wrapper;
	}
	@Override
	public final void onListenerUpdated(Listener listener) {
		this.delegate.onListenerUpdated(listener);
	}
	@Override
	public final Frame getFrame() {
        return this.delegate.getFrame();
	}
	@Override
	public final void onListenerReset(Listener listener) {
		this.delegate.onListenerReset(listener);
	}
	@Override
	public final void setFrame(Frame frame) {
		this.delegate.setFrame(frame);
	}
}
