package unnamed;

// Stands in for a camera library's holder of the sink that items are forwarded to.
public final class SinkHolder {
    public final Object target;

    public SinkHolder(Object target) {
        this.target = target;
    }
}
