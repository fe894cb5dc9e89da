/*
 * Launches MainActivity once with an intent built from system properties, idles the main looper,
 * then prints the content view's description and saves a PNG of what it draws. Both outputs come
 * from the first child of the content frame.
 */
package com.alriria.messages;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import unnamed.ComposeHostView;

/**
 * The start: MainActivity with the intent given by -Dstart.action, -Dstart.data and
 * -Dstart.extras (key=value pairs split by ';'); prints the screen's text and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Intent intent = new Intent(System.getProperty("start.action", Intent.ACTION_MAIN));
        String data = System.getProperty("start.data", "");
        // An empty data property leaves the intent without data.
        if (!data.isEmpty()) {
            intent.setData(Uri.parse(data));
        }
        // Each entry is split at its first '='; entries with no '=' or an empty key are skipped,
        // so "a=1;b=x=y" gives a="1" and b="x=y". Every value is put as a String.
        for (String pair : System.getProperty("start.extras", "").split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling runs the main-thread work already posted, so the screen has content before it is
        // read.
        ShadowLooper.idleMainLooper();
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Uses describe() when the child is a ComposeHostView, and otherwise its toString.
        System.out.println(content instanceof ComposeHostView ? ((ComposeHostView) content).describe() : String.valueOf(content));
        // Math.max(1, …) keeps createBitmap from being given a zero size when the view was never
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, content.getWidth()), Math.max(1, content.getHeight()), Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(bitmap));
        // The target directory must already exist; FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
