/*
 * A manual run with no assertions. It starts the launcher and lets the main looper run three
 * seconds, so ad loads answer and any launch ad shows. It then prints every captured log line and
 * saves PNG snapshots under target of the activity window and of each dialog still showing.
 * GraphicsMode NATIVE makes Robolectric draw real pixels, so the files show the rendered layout.
 */
package com.renleria.puzzlegames;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android would: Robolectric creates the manifest's Application, then the
 * launcher activity. Run with: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        save(activity.getWindow().getDecorView(), "target/launch-activity.png");
        // Counts only dialogs still showing, so the files are numbered 1, 2, and so on, with no
        // gaps for dismissed ones.
        int i = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                save(dialog.getWindow().getDecorView(), "target/launch-dialog-" + ++i + ".png");
            }
        }
    }

    private static void save(View view, String path) throws Exception {
        // The view must already be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + path);
    }
}
