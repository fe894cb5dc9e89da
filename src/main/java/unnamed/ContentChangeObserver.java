package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import kotlin.jvm.functions.Function0;

/** The observer behind a content-change flow: each change runs onChange. */
public final class ContentChangeObserver extends ContentObserver {
    public final Function0 onChange;

    public ContentChangeObserver(Handler handler, Function0 onChange) {
        super(handler);
        this.onChange = onChange;
    }

    @Override
    public void onChange(boolean selfChange) {
        onChange.invoke();
    }
}
