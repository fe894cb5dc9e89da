/*
 * Wraps an ImageSource so that each call to it runs inside synchronized(lock). Acquired images are
 * handed out as ProxyImage objects that carry the listeners object as their close listener, and
 * each one is counted in proxyIndex. closeWhenIdle marks the reader closed and flushes it, closing
 * at once only if no image was handed out. The other constructor fills the same fields from a
 * proxy configuration and builds the ordered proxy list that hasRemaining walks with proxyIndex.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.collections.EmptyList;

import android.view.Surface;

import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class LockedSurfaceReader implements ImageSource {
    public final Object lock;
    public final Object delegate;
    public final Object surface;
    public int proxyIndex = 0;
    public boolean closed;
    public final Object listeners;
    public Object proxies;

    public LockedSurfaceReader(ProxyConfig proxyConfig, ReaderDelegate delegate, SurfaceHolder surfaceHolder, boolean closed) {
        delegate.getClass();
        this.lock = proxyConfig;
        this.delegate = delegate;
        this.surface = surfaceHolder;
        this.closed = closed;
        this.proxies = EmptyList.INSTANCE;
        this.listeners = new ArrayList();
        ServerUri serverUri = proxyConfig.serverUri;
        Proxy proxy = proxyConfig.proxy;
        surfaceHolder.wrapper.getClass();
        List proxyList;
        // Proxy order: an explicit proxy is used alone, and a URI without a host gives only
        // Proxy.NO_PROXY. Otherwise the selector's list is copied, or NO_PROXY is used when the
        // selector throws IllegalArgumentException or returns null or an empty list.
        if (proxy != null) {
            proxyList = CollectionsKt.listOf(proxy);
        } else {
            URI uri = serverUri.toUri();
            if (uri.getHost() == null) {
                proxyList = DurationFactory.of(new Proxy[]{Proxy.NO_PROXY});
            } else {
                List<Proxy> selected = null;
                try {
                    selected = proxyConfig.proxySelector.select(uri);
                } catch (IllegalArgumentException e) {
                    // falls back to a direct connection below
                }
                // A selector answer of two proxies becomes a two-entry list, which counts as
                // remaining until proxyIndex reaches 2.
                proxyList = selected != null && !selected.isEmpty()
                        ? DurationFactory.copyOf(selected)
                        : DurationFactory.of(new Proxy[]{Proxy.NO_PROXY});
            }
        }
        this.proxies = proxyList;
        // proxyIndex restarts at 0 so hasRemaining begins at the first proxy.
        this.proxyIndex = 0;
        SurfaceWrapper wrapper = surfaceHolder.wrapper;
        List list = (List) this.proxies;
        wrapper.getClass();
        list.getClass();
    }

    @Override
    public final int getWidth() {
        int width;
        synchronized (this.lock) {
            width = ((ImageSource) this.delegate).getWidth();
        }
        return width;
    }

    @Override
    public final int getHeight() {
        int height;
        synchronized (this.lock) {
            height = ((ImageSource) this.delegate).getHeight();
        }
        return height;
    }

    @Override
    public final ImageProxy acquireNextImage() {
        synchronized (this.lock) {
            // A null from the delegate means no image is ready; it is passed back without being
            // counted.
            ImageProxy image = ((ImageSource) this.delegate).acquireNextImage();
            if (image == null) {
                return null;
            }
            // The count is raised under the lock, and closeWhenIdle reads it to decide whether to
            // close right away.
            this.proxyIndex++;
            WrappedImage wrapped = new ProxyImage(image);
            wrapped.addCloseListener((ProxyListener) this.listeners);
            return wrapped;
        }
    }

    @Override
    public final void close() {
        synchronized (this.lock) {
            // The surface captured at construction is released before the delegate closes.
            Surface surface = (Surface) this.surface;
            if (surface != null) {
                surface.release();
            }
            ((ImageSource) this.delegate).close();
        }
    }

    @Override
    public final int getImageFormat() {
        int imageFormat;
        synchronized (this.lock) {
            imageFormat = ((ImageSource) this.delegate).getImageFormat();
        }
        return imageFormat;
    }

    public final boolean hasRemaining() {
        if (this.proxyIndex < ((List) this.proxies).size()) {
            return true;
        }
        // Once the proxy list is used up, a non-empty listeners list still counts as remaining.
        return !((ArrayList) this.listeners).isEmpty();
    }

    @Override
    public final void flush() {
        synchronized (this.lock) {
            ((ImageSource) this.delegate).flush();
        }
    }

    @Override
    public final void setImageListener(ImageListener imageListener, Executor executor) {
        synchronized (this.lock) {
            ((ImageSource) this.delegate).setImageListener(new ImageListenerWrapper(this, imageListener, (byte) 11), executor);
        }
    }

    @Override
    public final Surface getSurface() {
        Surface surface;
        synchronized (this.lock) {
            surface = ((ImageSource) this.delegate).getSurface();
        }
        return surface;
    }

    public final void closeWhenIdle() {
        synchronized (this.lock) {
            this.closed = true;
            ((ImageSource) this.delegate).flush();
            // The reader closes here only when no image was handed out; otherwise it stays open
            // with closed set.
            if (this.proxyIndex == 0) {
                close();
            }
        }
    }

    @Override
    public final int getMaxImages() {
        int maxImages;
        synchronized (this.lock) {
            maxImages = ((ImageSource) this.delegate).getMaxImages();
        }
        return maxImages;
    }

    @Override
    public final ImageProxy acquireLatestImage() {
        synchronized (this.lock) {
            ImageProxy image = ((ImageSource) this.delegate).acquireLatestImage();
            if (image == null) {
                return null;
            }
            this.proxyIndex++;
            WrappedImage wrapped = new ProxyImage(image);
            wrapped.addCloseListener((ProxyListener) this.listeners);
            return wrapped;
        }
    }

    public LockedSurfaceReader(ImageSource imageSource) {
        // A new private lock object, so only this instance's methods contend for it.
        this.lock = new Object();
        this.proxyIndex = 0;
        this.closed = false;
        this.listeners = new ProxyListener(this, (byte) 1);
        this.delegate = imageSource;
        // The surface is fetched once here, and it is the one close releases.
        this.surface = imageSource.getSurface();
    }
}
