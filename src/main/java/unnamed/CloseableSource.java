package unnamed;

/** A {@link DataSource} that can be closed. */
public interface CloseableSource extends DataSource, AutoCloseable {}
