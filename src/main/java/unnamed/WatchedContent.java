package unnamed;

import android.content.ContentResolver;

/** A content source watched for changes: resolver is the one its observer (ContentChangeObserver) is registered with. */
public final class WatchedContent {
    public final ContentResolver resolver;

    public WatchedContent(ContentResolver resolver) {
        this.resolver = resolver;
    }
}
