package unnamed;

/** Stands in for kotlinx.coroutines' BufferedChannel constants: the segment size and the cell state markers. */
public final class ChannelConstants {
    /**
     * Fixed at 32 in this stub; kotlinx.coroutines reads the segment size from a system property,
     * with 32 as its default.
     */
    public static final int SEGMENT_SIZE = 32;
    public static final Object BUFFERED = new Marker("BUFFERED");
    public static final Object RESUMING_BY_RECEIVER = new Marker("RESUMING_BY_RCV");
    public static final Object RESUMING_BY_EXPANSION = new Marker("RESUMING_BY_EB");
    public static final Object DONE_RECEIVING = new Marker("DONE_RCV");
    public static final Object INTERRUPTED_SEND = new Marker("INTERRUPTED_SEND");
    public static final Object INTERRUPTED_RECEIVE = new Marker("INTERRUPTED_RCV");
    public static final Object CHANNEL_CLOSED = new Marker("CHANNEL_CLOSED");

    private ChannelConstants() {
    }

    private static final class Marker {
        private final String name;

        Marker(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
