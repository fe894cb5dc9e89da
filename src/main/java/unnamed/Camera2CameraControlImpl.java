package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

import kotlin.Pair;

public final class Camera2CameraControlImpl implements CaptureCallback {
   public ResolvableFuture pendingCallback;
   public ResolvableFuture previousCallback;
   public OptionsTracker optionsTracker;
   public final Object stateLock;
   public final Object listenerLock;

   public Camera2CameraControlImpl() {
      this.stateLock = new Object();
      this.listenerLock = new Object();
      this.optionsTracker = new OptionsTracker((byte) 0);
   }

   /**
    * Returns a future that resolves when a captured frame carries this request's tag.
    */
   public final ResolvableFuture applyOptions(OptionsUpdater updater, boolean replace) {
      ResolvableFuture future = new ResolvableFuture();
      OptionSnapshot snapshot;
      synchronized (this.stateLock) {
         // The snapshot is taken under stateLock before listenerLock is held, so the two locks are
         // never held together here.
         snapshot = this.optionsTracker.snapshot();
      }

      synchronized (this.listenerLock) {
         if (updater != null) {
            ResolvableFuture previous = this.pendingCallback;
            // Replacing fails the earlier pending future with an exception. Otherwise the earlier
            // future is linked to the new one.
            if (replace) {
               if (previous != null) {
                  previous.setException(new CameraControlException("Camera2CameraControl was updated with new options."));
               }
            } else if (previous != null) {
               Coroutines.propagate(future, previous);
            }

            this.pendingCallback = future;
            // The future's hashCode serves as the tag that onCaptureCompleted matches against each
            // frame's options.
            Integer tag = future.hashCode();
            updater.update(snapshot, MapsKt.mapOf(new Pair<>("Camera2CameraControl.tag", tag)));
         } else {
            // Without an updater, only the previous future is swapped. A still-unresolved one is
            // failed first.
            ResolvableFuture previous = this.previousCallback;
            if (previous != null) {
               previous.setException(new CameraControlException("Camera2CameraControl was updated with new options."));
            }

            this.previousCallback = future;
         }
      }

      return future;
   }

   @Override
   public final void onCaptureCompleted(Config config, long frameNumber, ResultHolder holder) {
      synchronized (this.listenerLock) {
         Completer pending = this.pendingCallback;
         if (pending != null) {
            Integer tag = pending.hashCode();
            OptionValue options = (OptionValue) config.retrieve(OptionKeys.OPTION_TAG, OptionValue.EMPTY);
            // Only a frame carrying the current pending tag resolves it. Frames from older option
            // sets are ignored.
            if (ObjectsEq.areEqual(options.map.get("Camera2CameraControl.tag"), tag)) {
               pending.set(null);
               this.pendingCallback = null;
               // The matching frame also settles the previous future, so both waiters complete
               // together.
               Completer previous = this.previousCallback;
               if (previous != null) {
                  previous.set(null);
                  this.previousCallback = null;
               }
            }
         }
      }
   }
}
