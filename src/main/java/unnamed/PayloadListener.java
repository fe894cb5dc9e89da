package unnamed;

/** Told of each link payload with its int argument. */
public interface PayloadListener {
    void onPayload(LinkPayload payload, int i);
}
