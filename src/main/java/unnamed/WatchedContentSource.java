package unnamed;

import android.content.ContentResolver;

/** A content source watched for changes: resolver is the one its observer (ContentChangeObserver) is registered with. */
public final class WatchedContentSource {
    public final ContentResolver resolver;

    public WatchedContentSource(ContentResolver resolver) {
        this.resolver = resolver;
    }
}
