package unnamed;

import androidx.lifecycle.ViewModel;

/** A view model that resolves a key (resolveKey, null when it names nothing) and then works on the result off the main thread (handleResolved, run by ResolvedKeyTask). */
public abstract class KeyResolvingViewModel extends ViewModel {
    public abstract String resolveKey(String key);

    public abstract void handleResolved(String resolved);
}
