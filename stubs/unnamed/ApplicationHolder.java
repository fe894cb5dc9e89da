package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/** Stands in for androidx.lifecycle AndroidViewModel as the code reads it: the application as a field. */
public abstract class ApplicationHolder extends AndroidViewModel {
    public final Application application;

    public ApplicationHolder(Application application) {
        super(application);
        this.application = application;
    }
}
