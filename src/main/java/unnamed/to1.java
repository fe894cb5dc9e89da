package unnamed;

import android.content.ContentResolver;

/** A content source watched for changes: b is the resolver its observer (e60) is registered with. */
public final class to1 {
    public final ContentResolver b;

    public to1(ContentResolver resolver) {
        this.b = resolver;
    }
}
