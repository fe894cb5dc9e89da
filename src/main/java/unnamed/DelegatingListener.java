/*
 * Adapter that forwards each payload and its int argument, unchanged and synchronously, to the
 * wrapped PayloadReceiver.
 */
package unnamed;

public final class DelegatingListener implements PayloadListener {
    public final PayloadReceiver delegate;

    public DelegatingListener(PayloadReceiver receiver) {
        this.delegate = receiver;
    }

    @Override
    public final void onPayload(LinkPayload payload, int i) {
        this.delegate.receive(payload, i);
    }
}
