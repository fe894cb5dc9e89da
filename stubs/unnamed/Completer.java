package unnamed;

/** Stands in for the completer side of a resolvable future (androidx.concurrent): set completes it. */
public class Completer extends AbstractResolvableFuture {
    public Completer() {
        super(null);
    }

    public final boolean set(Object value) {
        return setValue(value);
    }

    public final boolean setException(Throwable failure) {
        return setFailure(failure);
    }
}
