/*
 * Besides the start, the run advances the main looper in 16 ms steps, sixty for each requested
 * second. NATIVE graphics mode makes the decor view draw real pixels into the PNG named by
 * app.screenshot, which is target/app.png by default.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app in its host, Robolectric: the launcher activity Game, then the installer it asks
 * for, whose result the runner hands back as Android would, then Game's resume, which initializes
 * the game. Prints the log and the view tree and writes a screenshot. Not a test (surefire skips
 * it); run with `mvn -q test -Dtest=RunApp [-Dapp.seconds=N]`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "land")
public class RunApp {
    @Test
    public void run() throws Exception {
        // Routes Robolectric's log to standard output, so the app's log lines are printed during
        // the run.
        ShadowLog.stream = System.out;
        int seconds = Integer.getInteger("app.seconds", 2);
        String out = System.getProperty("app.screenshot", "target/app.png");
        ActivityController<Game> c = TestGame.start();
        // With the default of 2 seconds this idles 120 times, which is 1.92 s of simulated time.
        for (int frame = 0; frame < seconds * 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        View root = c.get().getWindow().getDecorView();
        dump(root, "");
        // The size comes from the laid-out decor view; Bitmap.createBitmap throws if either side
        // is 0.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File f = new File(out);
        // Taking the absolute form first gives a bare relative name such as app.png a parent
        // folder to create.
        f.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("game initialized: " + Game.gameInitialized + "; screenshot: " + f.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        // Each printed line holds the indent, class name and size, plus a TextView's text in
        // quotes; children are printed two spaces deeper.
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
