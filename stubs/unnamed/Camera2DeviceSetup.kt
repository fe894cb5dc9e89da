package unnamed

import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager

/**
 * Stands in for the Camera2 CameraDeviceSetupCompat: the system's CameraDeviceSetup for one camera.
 * Creating it throws what the system throws (CameraAccessException, or UnsupportedOperationException
 * where the device has no setup).
 */
class Camera2DeviceSetup(manager: CameraManager, cameraId: String) {
    @JvmField val a: CameraDevice.CameraDeviceSetup = manager.getCameraDeviceSetup(cameraId)
}
