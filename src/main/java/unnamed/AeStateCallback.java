/*
 * Watches completed capture results and completes the future passed in at construction with 0 once
 * auto-exposure has settled while exposure compensation reads 0; any other frame leaves the future
 * pending for later results.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

public final class AeStateCallback implements CaptureCallback {
   public final ResolvableFuture emitter;

   public AeStateCallback(ResolvableFuture emitter) {
      this.emitter = emitter;
   }

   @Override
   public final void onCaptureCompleted(Config config, long frameNumber, ResultHolder holder) {
      Integer zero = 0;
      CaptureResultData data = (CaptureResultData) holder.result;
      CaptureResult.Key<Integer> stateKey = CaptureResult.CONTROL_AE_STATE;
      Integer aeState = data.captureResult.get(stateKey);
      CaptureResult.Key<Integer> compensationKey = CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION;
      Integer compensation = data.captureResult.get(compensationKey);
      Completer completer = this.emitter;
      if (aeState != null && compensation != null) {
         int state = aeState;
         // In camera2, AE states 2, 3 and 4 are converged, locked and flash required, so searching
         // or inactive frames fall through and wait.
         if ((state == 2 || state == 3 || state == 4) && compensation.intValue() == 0) {
            completer.set(zero);
            return;
         }
      } else if (compensation != null && compensation.intValue() == 0) {
         completer.set(zero);
      }
   }
}
