package unnamed;

/** Stands in for CameraX's SessionConfig.CloseableErrorListener: forwards session errors until closed (d). */
public final class CloseableErrorListener implements ActionListener {
    private ActionListener listener;

    public CloseableErrorListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Action error) {
        ActionListener current = listener;
        if (current != null) {
            current.accept(error);
        }
    }

    public void d() {
        listener = null;
    }
}
