/*
 * Robolectric tests of how touch, touchpad, keys, pads, the accelerometer and text entry reach the
 * engine. The shadows replace the native methods of Game, GameController, GameRenderer and
 * GameGLSurfaceView, and each call appends one text line with its arguments to TestGame.engine.
 * Each test then compares that log with the expected calls, and GlViewJobsTest uses the same
 * shadows. startRunning brings the game to the point where input is accepted. The helpers build
 * motion and key events, deliver keys through the decor view as the window would, and commit text
 * through the field's input connection.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputType;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import com.bda.controller.StateEvent;
import java.time.Duration;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSurfaceView;

/** Jobs 3 to 6: touch and touchpad, keys and pads, accelerometer and orientation, text entry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land", shadows = {InputJobsTest.EngineShadow.class, InputJobsTest.PadEngineShadow.class,
        InputJobsTest.RendererEngineShadow.class, InputJobsTest.ViewEngineShadow.class, InputJobsTest.GlDriver.class})
public class InputJobsTest {
    // Logs each Game native call; none return a value, so the Java side goes on as if the engine
    // took the call.
    @Implements(Game.class)
    public static class EngineShadow extends ShadowActivity {
        /**
         * Logged as action, x, y and pointer id; the touch test shows down as 1, move as 2 and up
         * as 0.
         */
        @Implementation protected static void nativeOnTouch(int a, int x, int y, int id) { add("nativeOnTouch " + a + " " + x + " " + y + " " + id); }
        @Implementation protected void nativeTouchPadPressed(int x, int y, int id) { add("nativeTouchPadPressed " + x + " " + y + " " + id); }
        @Implementation protected void nativeTouchPadMoved(int x, int y, int id) { add("nativeTouchPadMoved " + x + " " + y + " " + id); }
        @Implementation protected void nativeTouchPadReleased(int x, int y, int id) { add("nativeTouchPadReleased " + x + " " + y + " " + id); }
        @Implementation protected static void nativeOnKeyDown(int k) { add("nativeOnKeyDown " + k); }
        @Implementation protected static void nativeOnKeyUp(int k) { add("nativeOnKeyUp " + k); }
        @Implementation protected static void nativeAccelerator(float x, float y, float z) { add("nativeAccelerator " + x + " " + y + " " + z); }
        @Implementation protected static void nativeSetOrientation(int o) { add("nativeSetOrientation " + o); }
        @Implementation protected static void nativeOnEditorEnd(String text) { add("nativeOnEditorEnd " + text); }
        @Implementation protected static void nativeHideKeyboard() { add("nativeHideKeyboard"); }
        @Implementation protected static void nativeInit() { add("Game.nativeInit"); }
        @Implementation protected static void nativeIsMoga(int a) { add("nativeIsMoga " + a); }
        @Implementation protected static void nativeMogaConnected(int a) { add("nativeMogaConnected " + a); }
    }

    @Implements(GameController.class)
    public static class PadEngineShadow {
        /**
         * Stick motion is logged with the pad's name and its two axis values; a thumb release is
         * logged with no arguments.
         */
        @Implementation protected static void nativeOnMotion(String pad, float x, float y) { add("nativeOnMotion " + pad + " " + x + " " + y); }
        @Implementation protected static void nativeOnThumbTickUp() { add("nativeOnThumbTickUp"); }
    }

    @Implements(GameRenderer.class)
    public static class RendererEngineShadow {
        /**
         * GlViewJobsTest checks these values: maker is Game.getManufacture(), w and h are the
         * default display's size, and dir is Game.sdFolderPath.
         */
        @Implementation protected static void nativeInit(int maker, int w, int h, String dir) { add("GameRenderer.nativeInit " + maker + " " + w + " " + h + " " + dir); }
        @Implementation protected static void nativeResize(int w, int h) { add("nativeResize " + w + " " + h); }
        @Implementation protected static void nativeRender() { add("nativeRender"); }
    }

    @Implements(GameGLSurfaceView.class)
    public static class ViewEngineShadow extends ShadowSurfaceView {
        @Implementation protected static void nativePause() { add("nativePause"); }
        @Implementation protected static void nativeResume() { add("nativeResume"); }
    }

    /** The GL driver's answers on the GL thread, where a context is current. */
    @Implements(android.opengl.GLES10.class)
    public static class GlDriver {
        /**
         * Returns one fixed string for one name and an extension list for every other name, so the
         * renderer's queries get a non-null answer without a GL context.
         */
        @Implementation protected static String glGetString(int name) { return name == 7937 ? "Test GPU" : "GL_OES_rgb8_rgba8"; }
    }

    /** An Xperia Play: D-pad navigation and no keyboard. */
    @Implements(ActivityManager.class)
    public static class XperiaPlay extends ShadowActivityManager {
        /**
         * Reports D-pad navigation and no keyboard. With the manufacturer and the navexposed
         * qualifier set by the test, this leads the launch to set Game.xperiaDevice, as that test
         * asserts.
         */
        @Implementation protected ConfigurationInfo getDeviceConfigurationInfo() {
            ConfigurationInfo info = new ConfigurationInfo();
            info.reqNavigation = Configuration.NAVIGATION_DPAD;
            info.reqKeyboardType = Configuration.KEYBOARD_NOKEYS;
            return info;
        }
    }

    // Every shadow writes here; tests clear the list before each part they check.
    static void add(String call) {
        TestGame.engine.add(call);
    }

    /** Starts the game, plays the GL thread's surface callbacks and the engine's start of play. */
    static Game startRunning() {
        // These statics are reset before start so that device or pad state left from earlier does
        // not change how input is routed.
        Game.xperiaDevice = false;
        POWERA.ready = false;
        GameController.activePadIndex = -1; // no pad stick has moved yet
        Game game = TestGame.start().get();
        // Without these calls GameGLSurfaceView.surfaceReady stays false and input is held back,
        // as GlViewJobsTest shows.
        Game.glSurfaceView.renderer.onSurfaceCreated();
        Game.glSurfaceView.renderer.onSurfaceChanged(GameGLSurfaceView.viewWidth, GameGLSurfaceView.viewHeight);
        // Touches and keys are dropped while gameActive is false, as the touch and key tests show.
        Game.gameActive = true;
        // Clearing drops the init and resize entries, so each test's log starts with its own
        // input.
        TestGame.engine.clear();
        return game;
    }

    /** An event with one pointer (id i) per x, y pair. */
    static MotionEvent event(int action, int source, float... xy) {
        // An odd count drops the last value; four values give two pointers, ids 0 and 1.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        // Down and event time are 0, meta and button state 0, precision 1 by 1, device id 0, edge
        // flags 0, and flags 0; only the source differs between callers.
        return MotionEvent.obtain(0, 0, action, n, ids, at, 0, 0, 1, 1, 0, 0, source, 0);
    }

    static void touch(Game game, int action, float... xy) {
        game.dispatchTouchEvent(event(action, InputDevice.SOURCE_TOUCHSCREEN, xy));
    }

    /** A key as the window delivers it: first to the focused view before the IME, then on. */
    static void key(Game game, int action, int code) {
        KeyEvent event = new KeyEvent(action, code);
        View decor = game.getWindow().getDecorView();
        // A key consumed before the IME stops here, and only an unconsumed one goes on to the
        // normal dispatch.
        if (!decor.dispatchKeyEventPreIme(event)) decor.dispatchKeyEvent(event);
    }

    static void press(Game game, int... codes) {
        // All downs come before all ups, so a press of several codes holds them together, which is
        // how the combos below are formed.
        for (int code : codes) key(game, KeyEvent.ACTION_DOWN, code);
        for (int code : codes) key(game, KeyEvent.ACTION_UP, code);
    }

    static void frames(int n) {
        // Each SendTouch is one engine frame in which the pads are polled and their stick motion
        // is sent.
        for (int i = 0; i < n; i++) GameController.SendTouch();
    }

    @Test
    public void touchesReachTheEngineAsDownMoveUpPerPointer() {
        Game game = startRunning();
        touch(game, MotionEvent.ACTION_DOWN, 100, 50);
        // Index 1 in the action's pointer bits selects the second pointer, so only id 1 at 200, 60
        // is logged and not pointer 0 again.
        touch(game, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 50, 200, 60);
        // Pointer 0 is logged as a move. Pointer 1 at x 9000 is logged as a release (action 0) at
        // that point, and the later pointer up still logs a second release for id 1.
        touch(game, MotionEvent.ACTION_MOVE, 110, 55, 9000, 60);
        touch(game, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 110, 55, 210, 60);
        touch(game, MotionEvent.ACTION_UP, 110, 55);
        assertEquals(asList("nativeOnTouch 1 100 50 0", "nativeOnTouch 1 200 60 1", "nativeOnTouch 2 110 55 0",
                "nativeOnTouch 0 9000 60 1", "nativeOnTouch 0 210 60 1", "nativeOnTouch 0 110 55 0"), TestGame.engine);

        // No touch reaches the engine before it starts play, nor while the input field is up.
        Game.gameActive = false;
        touch(game, MotionEvent.ACTION_DOWN, 100, 50);
        Game.gameActive = true;
        // Once the posted work runs, the field opened with length 5 is up, and a touch then is
        // dropped.
        Game.OpenInput(5, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        touch(game, MotionEvent.ACTION_DOWN, 100, 50);
        // The count is still 6, as after the first part, so both later touches were dropped.
        assertEquals(6, TestGame.engine.size());
    }

    @Test
    @Config(qualifiers = "+navexposed", shadows = XperiaPlay.class)
    public void xperiaPlayTouchpadAndPad() {
        // startRunning clears xperiaDevice, so its true value must come from the launch with this
        // manufacturer and the shadowed configuration.
        ShadowBuild.setManufacturer("Sony Ericsson");
        Game game = startRunning();
        assertTrue(Game.xperiaDevice);
        // Touchpad-source events go to the touchpad natives with the pointer id, while a
        // touchscreen event still goes to nativeOnTouch.
        game.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, InputDevice.SOURCE_TOUCHPAD, 100, 200));
        game.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, InputDevice.SOURCE_TOUCHPAD, 130, 180));
        touch(game, MotionEvent.ACTION_DOWN, 300, 100);
        assertEquals(asList("nativeTouchPadPressed 100 200 0", "nativeTouchPadMoved 130 180 0", "nativeOnTouch 1 300 100 0"),
                TestGame.engine);

        // The slid-out pad (ZEUS): the touchpad is its thumbstick, its keys are mapped.
        frames(3);
        // contains is used because each of the three frames may log motion.
        assertTrue(TestGame.engine.contains("nativeOnMotion ZEUS 30.0 16.0"));
        key(game, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
        // Centre on this pad logs 96, the same code that BUTTON_A gives in the key test.
        assertTrue(TestGame.engine.contains("nativeOnKeyDown 96"));
    }

    @Test
    public void keysReachTheEngineWithCombosAndBackDebounce() {
        Game game = startRunning();
        press(game, KeyEvent.KEYCODE_BUTTON_A);
        // These two presses of held keys add only four entries after A's pair, among them 600 down
        // and up, so keys held together are sent as one combined code and not one by one.
        press(game, KeyEvent.KEYCODE_BUTTON_B, KeyEvent.KEYCODE_BUTTON_A);
        press(game, KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_CAMERA);
        assertEquals(asList("nativeOnKeyDown 96", "nativeOnKeyUp 96", "nativeOnKeyDown 97", "nativeOnKeyDown 600",
                "nativeOnKeyUp 600", "nativeOnKeyUp 0"), TestGame.engine);

        // Back: a second press within 500 ms is dropped.
        TestGame.engine.clear();
        Game.NotFirstLaunch();
        // Idling one second runs anything NotFirstLaunch posted and moves the looper clock on, so
        // the first Back press is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        press(game, KeyEvent.KEYCODE_BACK);
        // The looper clock has not moved since the previous press, so this one falls within 500 ms
        // and is dropped.
        press(game, KeyEvent.KEYCODE_BACK);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second later, 1000 ms is past the 500 ms limit, so this press goes through.
        press(game, KeyEvent.KEYCODE_BACK);
        assertEquals(asList("nativeOnKeyDown 4", "nativeOnKeyUp 4", "nativeOnKeyDown 4", "nativeOnKeyUp 4"), TestGame.engine);

        TestGame.engine.clear();
        // With gameActive false, keys are dropped the same way touches are.
        Game.gameActive = false;
        press(game, KeyEvent.KEYCODE_BUTTON_A);
        assertEquals(asList(), TestGame.engine);
    }

    @Test
    public void padsMapTheirKeysAndSticks() {
        Game game = startRunning();
        // SMACON: its input method is the default one; centre is its X button.
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.smaconime/.SmaconIME");
        press(game, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(asList("nativeOnKeyDown 99", "nativeOnKeyUp 99"), TestGame.engine);
        // Its letter keys move the stick (D right, Q left); each release brings it back to rest.
        for (int code : new int[] {KeyEvent.KEYCODE_D, KeyEvent.KEYCODE_Q}) {
            key(game, KeyEvent.ACTION_DOWN, code);
            // Eight frames with the key held take the stick to 15 or -15 on x; eight more after
            // release bring it back to 0, which is the last log entry.
            frames(8);
            key(game, KeyEvent.ACTION_UP, code);
            frames(8);
        }
        assertTrue(TestGame.engine.containsAll(asList("nativeOnMotion SMACON 15.0 0.0", "nativeOnMotion SMACON -15.0 0.0")));
        assertEquals("nativeOnMotion SMACON 0.0 0.0", TestGame.engine.get(TestGame.engine.size() - 1));
        // The setting is reset to empty so later keys in this test are not read as this pad's.
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "");

        // MOGA (POWERA): its SDK reports the connection, keys and the stick to the listener.
        TestGame.engine.clear();
        // The pad's SDK calls motionSink.a for state, key and motion events alike. The key events
        // are logged as 100 down, then 100 up, and the motion event's two non-zero axes, 0.5 and
        // -0.5, are logged as the stick.
        POWERA.motionSink.a(new StateEvent(1, 1));
        POWERA.motionSink.a(new com.bda.controller.KeyEvent(0, 0, PoweraKeyCodes.BUTTON_X));
        POWERA.motionSink.a(new com.bda.controller.KeyEvent(0, 1, PoweraKeyCodes.BUTTON_X));
        POWERA.motionSink.a(new com.bda.controller.MotionEvent(0, 0, 0f, 0f, 0.5f, -0.5f, 0f, 0f));
        assertEquals(asList("nativeOnKeyDown 100", "nativeOnKeyUp 100", "nativeOnMotion POWERA 0.5 -0.5"), TestGame.engine);
        // The engine polls the pads each frame; the stand-in pad's stick is at rest, so it is released.
        frames(2);
        assertTrue(TestGame.engine.contains("nativeOnThumbTickUp"));
        // Reports the pad gone so POWERA is not left connected.
        POWERA.motionSink.a(new StateEvent(1, 0));
    }

    @Test
    public void accelerometerAndOrientationReachTheEngine() {
        SensorManager sensors = (SensorManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The sensor is added before start so it exists when the game registers its listener;
        // callLockSensor(1) and EnableReorientation(1) turn sensor and orientation reporting on.
        shadowOf(sensors).addSensor(accelerometer);
        Game.callLockSensor(1);
        Game.EnableReorientation(1);
        Game game = startRunning();
        game.onAccuracyChanged(accelerometer, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);

        sense(sensors, accelerometer, 9f, 1f, 3f);
        // The sensor manager calls its listeners in no set order.
        assertEquals(new HashSet<String>(asList("nativeAccelerator -1.0 -9.0 3.0", "nativeSetOrientation 0")),
                new HashSet<String>(TestGame.engine));
        // A strong negative x turns the device the other way and sends orientation 1.
        sense(sensors, accelerometer, -9f, 1f, 3f);
        assertTrue(TestGame.engine.contains("nativeSetOrientation 1"));
        TestGame.engine.clear();
        // After orientation 1, (1, 2, 9) is logged as (2, 1, 9), and this mostly flat reading
        // sends no orientation entry.
        sense(sensors, accelerometer, 1f, 2f, 9f);
        assertEquals(asList("nativeAccelerator 2.0 1.0 9.0"), TestGame.engine);

        // The engine locks the sensor and the orientation.
        TestGame.engine.clear();
        Game.callLockSensor(0);
        Game.EnableReorientation(0);
        // With both locks set to 0, the reading that gave two entries before now gives none.
        sense(sensors, accelerometer, 9f, 1f, 3f);
        assertEquals(asList(), TestGame.engine);
    }

    static void sense(SensorManager sensors, Sensor sensor, float... values) {
        // The event goes to every listener registered with the shadow sensor manager for this
        // sensor.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
    }

    @Test
    public void textEntryInItsModesEndsWithEnter() {
        Game game = startRunning();
        // Length 10, no saved text, mode 0.
        Game.OpenInput(10, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        GameEditText field = Game.inputField;
        assertEquals(View.VISIBLE, field.getVisibility());
        assertTrue(field.hasFocus());
        InputMethodManager ime = (InputMethodManager) game.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(ime).isSoftInputVisible());
        // The 12-character commit keeps only its first 10 characters, so the length limit cuts
        // text as it is typed.
        type(field, "Joe Smith 12");
        assertEquals("Joe Smith ", field.getText().toString());
        // DEL removes the trailing space, so the engine gets the trimmed text. Enter then ends
        // input and hides the keyboard, and Enter still reaches the engine as 66.
        press(game, KeyEvent.KEYCODE_DEL);
        press(game, KeyEvent.KEYCODE_ENTER);
        assertEquals(View.GONE, field.getVisibility());
        // The field lets the key go on, so the engine gets Enter too.
        assertEquals(asList("nativeOnEditorEnd Joe Smith", "nativeHideKeyboard", "nativeOnKeyDown 66", "nativeOnKeyUp 66"),
                TestGame.engine);

        // Password mode, closed by the keyboard's Done action.
        TestGame.engine.clear();
        Game.OpenInput(8, 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Mode 1 gives the field the text password input type.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, field.getInputType());
        type(field, "secret");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(asList("nativeOnEditorEnd secret", "nativeHideKeyboard"), TestGame.engine);

        // Limited mode takes letters and digits only; Back closes without handing the text on.
        TestGame.engine.clear();
        // Mode 3, length 5, and flag 0, so the field opens empty.
        Game.OpenInput(5, 0, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", field.getText().toString());
        type(field, "ab!");
        type(field, "abc123");
        // "ab!" was refused as a whole, not trimmed to "ab", because the result starts "abc";
        // "abc123" is then cut to 5 characters.
        assertEquals("abc12", field.getText().toString());
        press(game, KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, field.getVisibility());
        // Back only hides the keyboard; no nativeOnEditorEnd is logged before it.
        assertEquals("nativeHideKeyboard", TestGame.engine.get(0));

        // No length: nothing opens.
        Game.OpenInput(0, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, field.getVisibility());
    }

    static void type(GameEditText field, String text) {
        // A fresh input connection commits the text as a soft keyboard would, so the field's
        // length and character limits apply.
        field.onCreateInputConnection(new EditorInfo()).commitText(text, 1);
    }
}
