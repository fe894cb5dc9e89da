/*
 * Draws a QR code into a PNG with ZXing and Robolectric's native graphics, then names that file in
 * the messages.camera.image property. bindCameraToLifecycle then runs in a coroutine on the main
 * dispatcher. The main looper is pumped until the result state is set or two seconds pass. The
 * tests check that the preview state is set and that the result is the encoded text, or null for a
 * blank picture.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The contact-verification scan: the camera (a picture) bound with the scan's analyzer reads the code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrScanTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    /** file made a PNG of the picture: a QR code of text, or plain white when text is null. */
    public static File picture(File file, String text) throws Exception {
        // The bitmap has the same 240 size as the encode call, so each matrix bit maps to one
        // pixel; dark bits are painted black on white.
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (text != null) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            for (int y = 0; y < 240; y++)
                for (int x = 0; x < 240; x++) if (code.get(x, y)) bitmap.setPixel(x, y, Color.BLACK);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality of 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Binds preview and analysis on the main dispatcher as a screen would, runs 2 s or until a read; [preview, result]. */
    private Object[] scan(File picture) throws InterruptedException {
        // The property is set before launch so it is in place when binding starts. System
        // properties last for the JVM, so the next scan overwrites it.
        System.setProperty("messages.camera.image", picture.getPath());
        MutableState preview = new FlagState(null, StructuralPolicy.INSTANCE);
        MutableState result = new FlagState(null, StructuralPolicy.INSTANCE);
        // With DEFAULT start the coroutine is only posted to the main looper; it runs when the
        // loop below idles that looper.
        Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> CameraLifecycleBinderKt.bindCameraToLifecycle(RuntimeEnvironment.getApplication(), new LifecycleHost() {}, preview, result, continuation));
        long end = System.currentTimeMillis() + 2000;
        // The loop polls every 20 ms. Each idle runs posted main-thread work, and the sleep lets
        // work on other threads progress. A null result after 2 s means nothing was read.
        while (result.getValue() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The job is cancelled and the looper idled once more, so the cancellation runs on the
        // main thread before the states are read.
        job.cancel(null);
        ShadowLooper.idleMainLooper();
        return new Object[] {preview.getValue(), result.getValue()};
    }

    @Test
    public void readsTheCodeInThePicture() throws Exception {
        Object[] seen = scan(picture(dir.newFile("camera.png"), "05 12345 67890 12345"));
        // The preview state is set even when no code is read.
        assertNotNull(seen[0]);
        assertEquals("05 12345 67890 12345", seen[1]);
    }

    @Test
    public void aPictureWithNoCodeGivesNoResult() throws Exception {
        Object[] seen = scan(picture(dir.newFile("camera.png"), null));
        assertNotNull(seen[0]);
        assertNull(seen[1]);
    }
}
