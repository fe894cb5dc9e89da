/*
 * Forwards image-available callbacks to a listener by queuing an ImageDispatchTask on the given
 * executor, unless the holder is already closed.
 */
package unnamed;

import android.media.ImageReader;

import java.util.concurrent.Executor;

public final class ImageAvailableForwarder implements ImageReader.OnImageAvailableListener
{
    public final ImageReaderHolder holder;
    public final Executor dispatchExecutor;
    public final ImageListener listener;

    public ImageAvailableForwarder(final ImageReaderHolder holder, final Executor dispatchExecutor, final ImageListener listener) {
        this.holder = holder;
        this.dispatchExecutor = dispatchExecutor;
        this.listener = listener;
    }

    @Override
    public final void onImageAvailable(final ImageReader imageReader) {
        final ImageReaderHolder holder = this.holder;
        final Executor dispatchExecutor = this.dispatchExecutor;
        final ImageListener listener = this.listener;
        synchronized (holder.lock) {
            if (!holder.closed) {
                dispatchExecutor.execute(new ImageDispatchTask(holder, listener, (byte)1));
            }
        }
    }
}
