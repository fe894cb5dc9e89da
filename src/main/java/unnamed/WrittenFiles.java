/*
 * Wraps a non-null list of files as a write result. Equality and hash follow the list's own, so
 * two results are equal when their lists hold equal files in the same order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WrittenFiles implements FileWriteResult {
    public final List files;

    public WrittenFiles(List files) {
        // getClass() throws NullPointerException for a null list before it is stored.
        files.getClass();
        this.files = files;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WrittenFiles)) {
            return false;
        }
        WrittenFiles w = (WrittenFiles) o;
        if (!Intrinsics.areEqual(this.files, w.files)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.files.hashCode();
    }

    @Override
    public String toString() {
        return "Written(files=" + this.files + ")";
    }
}
