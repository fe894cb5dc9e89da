package unnamed;

import kotlinx.coroutines.Deferred;

/** Stands in for camera-pipe-integration's ZoomCompat: the zoom range and the requests that apply a zoom. */
public interface ZoomSource {
    float getMaxZoom();

    float getScale();

    Deferred cropRegionRequest(RequestControl control);

    Deferred zoomRequest(RequestControl control);
}
