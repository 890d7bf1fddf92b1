/*
 * Plays the GL thread's renderer callbacks by hand and checks, in the engine call log that
 * InputJobsTest's shadows fill, the order in which init, resize and render reach the engine. The
 * GL test also checks that pad connection changes are reported on the following frame and that a
 * skipped frame is consumed by the next swap. The focus test checks that window focus pauses and
 * resumes the engine and keeps the open input field's text for a later reopen.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Display;
import android.view.MotionEvent;
import com.bda.controller.StateEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job 37: the GL view. EGL does not run here, so the test makes the GL thread's calls to the
 * renderer itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land", shadows = {InputJobsTest.EngineShadow.class, InputJobsTest.PadEngineShadow.class,
        InputJobsTest.RendererEngineShadow.class, InputJobsTest.ViewEngineShadow.class, InputJobsTest.GlDriver.class})
public class GlViewJobsTest {
    @Test
    public void glThreadInitsResizesAndRendersTheEngine() {
        // These statics are reset before start because a ready surface or an active pad left from
        // earlier would change what the first touch and the first frames send.
        GameGLSurfaceView.surfaceReady = false;
        POWERA.ready = false;
        GameController.activePadIndex = -1;
        ActivityController<Game> controller = TestGame.start();
        Game game = controller.get();
        Game.gameActive = true;
        // Input waits for the surface.
        InputJobsTest.touch(game, MotionEvent.ACTION_DOWN, 10, 10);
        // The log stays empty because surfaceReady is still false, so the touch is held back.
        assertEquals(asList(), TestGame.engine);

        Display display = game.getWindowManager().getDefaultDisplay();
        GameRenderer renderer = Game.glSurfaceView.renderer;
        renderer.onSurfaceCreated();
        renderer.onSurfaceChanged(400, 300);
        long start = System.nanoTime();
        renderer.onDrawFrame();
        // The assertion below expects one onDrawFrame to take at least 30 ms. That is about one
        // frame at 30 frames a second, since 1000 / 30 ≈ 33 ms.
        long frameMs = (System.nanoTime() - start) / 1000000;
        // onSurfaceCreated logs Game.nativeInit before the renderer's init, which gets the
        // manufacturer code, the display size and the SD folder; the resize then carries the 400
        // by 300 passed in.
        assertEquals(asList("Game.nativeInit", "GameRenderer.nativeInit " + Game.getManufacture() + " " + display.getWidth() + " "
                + display.getHeight() + " " + Game.sdFolderPath, "nativeResize 400 300", "nativeRender"), TestGame.engine);
        assertTrue(GameGLSurfaceView.surfaceReady);
        assertTrue("30 frames a second", frameMs >= 30);

        // A pad connecting or leaving is told at the next frame.
        TestGame.engine.clear();
        // The listener only records the change: the frame's nativeRender comes first, then
        // nativeIsMoga and nativeMogaConnected with 1 on connect and 0 on leave.
        POWERA.motionSink.a(new StateEvent(1, 1));
        renderer.onDrawFrame();
        POWERA.motionSink.a(new StateEvent(1, 0));
        renderer.onDrawFrame();
        assertEquals(asList("nativeRender", "nativeIsMoga 1", "nativeMogaConnected 1", "nativeRender", "nativeIsMoga 0",
                "nativeMogaConnected 0"), TestGame.engine);

        // The engine skips a frame: the next swap is left out (EGL is not reached).
        Game.SkipOneFrame();
        Game.SwapBuffers();
        // The flag set by SkipOneFrame is cleared by the swap it skipped, so only one swap is left
        // out.
        assertFalse(Game.frameSkipped);
    }

    @Test
    public void windowFocusPausesAndResumesTheEngine() {
        ActivityController<Game> controller = TestGame.start();
        // The arguments are the length, the flag that shows saved text, and the mode.
        Game.OpenInput(10, 0, 0);
        // OpenInput posts its work to the main looper; idling runs it so the field is up before
        // text is typed.
        shadowOf(Looper.getMainLooper()).idle();
        InputJobsTest.type(Game.inputField, "Jo");
        // Losing focus pauses the engine and saves the field's text; regaining focus resumes it.
        // The log holds just these two calls, so a focus change sends nothing else.
        controller.windowFocusChanged(false);
        assertFalse(GLSurfaceView.windowFocused);
        assertEquals("Jo", Game.savedInputText);
        controller.windowFocusChanged(true);
        assertTrue(GLSurfaceView.windowFocused);
        assertEquals(asList("nativePause", "nativeResume"), TestGame.engine);

        // Opened again with its flag set, the field shows the saved text.
        Game.OpenInput(10, 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Jo", Game.inputField.getText().toString());
    }
}
