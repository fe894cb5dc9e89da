package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import java.io.Serializable;

/**
 * Stands in for Compose's LocalSaveableStateRegistry and the check of what an Android Bundle can
 * hold (DisposableSaveableStateRegistry's canBeSavedToBundle).
 */
public final class ValueSavers {
    public static final LocalKey BUNDLE = new LocalKey(() -> null, (byte) 0);

    private ValueSavers() {
    }

    static boolean canBeSavedToBundle(Object value) {
        // Unlike Compose, a state's equality policy goes unchecked here.
        if (value instanceof MutableState) {
            return canBeSavedToBundle(((MutableState) value).getValue());
        }
        return value == null || value instanceof Serializable || value instanceof Parcelable
                || value instanceof CharSequence || value instanceof Bundle || value instanceof SparseArray
                || value instanceof Size || value instanceof SizeF;
    }
}
