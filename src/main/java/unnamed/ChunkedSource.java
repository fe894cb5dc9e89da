package unnamed;

import okio.Buffer;

/**
 * Source that ends once the underlying source reports the end of its input.
 */
public final class ChunkedSource extends SourceBase {

	public boolean exhausted;

	public ChunkedSource(SourceEvent event, SourceHandle handle) {
		super(event, handle);
	}

	@Override
	public final long read(long j, Buffer buffer) {
        if (!this.closed) {
        	if (this.exhausted) {
        		return -1;
        	}

            long b = super.read(j, buffer);
            if (b != -1) {
            	return b;
            }
            // Set before finish, so later reads return -1 without reading the underlying source
            // again.
            this.exhausted = true;
            finish(DefaultEvents.EXHAUSTED);
            return -1;
        }
		CoroutineErrors.illegalState("closed");
        return 0;
	}

	@Override
	public final void close() {
		if (this.closed) {
			return;
		}

		// closing if not exhausted
		if (!this.exhausted) {
			// A close before the end reports FAILED, because an exhausted source has already
			// reported EXHAUSTED.
			finish(SourceEvent.FAILED);
		}

		// close it
		this.closed = true;
	}
}
