package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/** Stands in for androidx.activity's ActivityResultLauncher as the obfuscated code calls it: J launches with the input. */
public abstract class InputLauncher extends ActivityResultLauncher {
    public final void J(Object input) {
        launch(input, null);
    }
}
