/*
 * Function1 that performs one of ten operations on a stored compose view, chosen by kind. It can
 * start a text input session for a coroutine scope, run or post a callback on the view's handler,
 * or move focus in a direction. The remaining kinds return one of the view's services.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import android.os.Handler;
import android.os.Looper;

public final class OwnerAccessor implements Function1 {
   public final byte kind;
   public final AndroidComposeView owner;

   public OwnerAccessor(AndroidComposeView owner, byte kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public Object invoke(Object value) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      AndroidComposeView owner = this.owner;
      switch (kind) {
         case 0 -> {
            CoroutineScope scope = (CoroutineScope) value;
            // Each call creates a new session tied to the given scope and the view's text input
            // service.
            return new PlatformTextInputSession(owner, owner.getTextInputService(), scope);
         }
         case 1 -> {
            Function0 handleEvent = (Function0) value;
            Handler handler = owner.getHandler();
            // Runs directly on the view's handler thread, otherwise posts to it
            if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
               handleEvent.invoke();
            } else {
               Handler postHandler = owner.getHandler();
               // When the view has no handler and the current thread is not on its looper, the
               // callback is dropped.
               if (postHandler != null) {
                  postHandler.post(new HandlerRunnable(handleEvent, (byte) 0));
               }
            }

            return unit;
         }
         case 2 -> {
            FocusDirection direction = (FocusDirection) value;
            FocusOwner focusOwner = owner.getFocusOwner();
            int focusDirection = direction.value;
            ((FocusOwnerImpl) focusOwner).g(focusDirection, false);
            return unit;
         }
         case 3 -> {
            return owner.getSavedStateRegistry();
         }
         case 4 -> {
            return owner.getScrollCaptureInProgress();
         }
         case 5 -> {
            return owner.getInputModeManager_2();
         }
         case 6 -> {
            return owner.getTextInputService();
         }
         case 7 -> {
            return owner.getSoftwareKeyboardController();
         }
         case 8 -> {
            return owner.getTextToolbar();
         }
         default -> {
            return owner.getPointerIconService();
         }
      }
   }
}
