package unnamed;

import android.content.Context;
import android.view.ActionMode;
import android.view.PointerIcon;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's AndroidComposeView: the ComposeHostView with the owner services the code
 * reads off it: text input, saved state (from the view tree's owner), whether a scroll capture runs,
 * the input mode (1 touch, 2 keyboard), the keyboard, the text toolbar shown (null while none is)
 * and the pointer icon. Its lifecycle is created when the view is attached and destroyed when it is
 * detached; callbacks waiting to compose get it then (at once when attached). c0 is an attachment
 * disposed with its composition.
 */
public class AndroidComposeView extends ComposeHostView implements LifecycleSource {
    public final LifecycleCopy lifecycle = new LifecycleCopy(this);
    private final List<Function1> readyCallbacks = new ArrayList<>();
    public CompositionAttachment c0;
    private final TextInputSession.Service textInputService = new TextInputSession.Service();
    public boolean scrollCaptureInProgress;
    public ActionMode textToolbar;

    public AndroidComposeView(Context context) {
        super(context);
    }

    public View getView() {
        return this;
    }

    public void setOnReadyForComposition(Function1 callback) {
        if (isAttachedToWindow()) {
            callback.invoke(lifecycle);
        } else {
            readyCallbacks.add(callback);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        lifecycle.handle(LifecycleEvent.ON_CREATE);
        List<Function1> callbacks = new ArrayList<>(readyCallbacks);
        readyCallbacks.clear();
        for (Function1 callback : callbacks) {
            callback.invoke(lifecycle);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        lifecycle.handle(LifecycleEvent.ON_DESTROY);
        super.onDetachedFromWindow();
    }

    public TextInputSession.Service getTextInputService() {
        return textInputService;
    }

    public SavedStateRegistry getSavedStateRegistry() {
        SavedStateRegistryOwner owner = ViewTreeSavedStateRegistryOwner.get(this);
        return owner != null ? owner.getSavedStateRegistry() : null;
    }

    public boolean getScrollCaptureInProgress() {
        return scrollCaptureInProgress;
    }

    public int getInputModeManager_2() {
        return isInTouchMode() ? 1 : 2;
    }

    public InputMethodManager getSoftwareKeyboardController() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public ActionMode getTextToolbar() {
        return textToolbar;
    }

    public PointerIcon getPointerIconService() {
        return getPointerIcon();
    }
}
