package unnamed;

import android.content.ContentResolver;

/** A content source watched for changes: a is the resolver its observer (e60) is registered with. */
public final class f60 {
    public final ContentResolver a;

    public f60(ContentResolver resolver) {
        this.a = resolver;
    }
}
