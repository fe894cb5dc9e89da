/*
 * Turns a BiConsumer into a one-argument Consumer that always passes the stored future first. Kind
 * 0 forwards the value as it is; any other kind casts it to Throwable, so a value of another type
 * throws ClassCastException there.
 */
package unnamed;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.signal.libsignal.internal.CompletableFuture;

public final class FutureCompletionConsumer implements Consumer {

	public final byte kind;
	public final BiConsumer consumer;
	public final CompletableFuture future;

	public FutureCompletionConsumer(BiConsumer consumer, CompletableFuture future, byte kind) {
        this.kind = kind;
        this.consumer = consumer;
        this.future = future;
    }

	@Override
	public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.consumer.accept(this.future, obj);
                return;
            default:
                this.consumer.accept(this.future, (Throwable) obj);
                return;
        }
	}
}
