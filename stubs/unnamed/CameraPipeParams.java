package unnamed;

import android.content.Context;

/** Stands in for CameraPipe.Config: the application context, the thread policy and the backend config. */
public final class CameraPipeParams {
    public final Context appContext;
    public final ThreadPolicy threads;
    public final CameraPipeConfig backends;

    public CameraPipeParams(Context appContext, ThreadPolicy threads, CameraPipeConfig backends) {
        this.appContext = appContext;
        this.threads = threads;
        this.backends = backends;
    }
}
