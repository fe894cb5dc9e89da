package unnamed;

import androidx.lifecycle.ViewModel;

/** A view model that resolves a key (f, null when it names nothing) and then works on the result off the main thread (g, run by fg). */
public abstract class gi1 extends ViewModel {
    public abstract String f(String key);

    public abstract void g(String resolved);
}
