/*
 * Robolectric tests that drive the Game activity through pause, resume, stop, restart and destroy,
 * and through its back key. The shadow replaces the engine's native calls: some log their
 * arguments into TestGame.engine and one returns the static loadingState. Each test starts with
 * startActiveGame, then checks sensor listeners, the GL render thread, the input field, ads,
 * notifications and started activities through Robolectric shadows. Game keeps its flags in static
 * fields that outlive the activity, so engineStops resets them after every test. renderThread
 * reads the render thread's private fields by reflection.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land", shadows = {LifecycleJobsTest.EngineShadow.class})
public class LifecycleJobsTest {
    // Value the shadowed nativeIsInLoadingState returns. A test sets it to 1 to make the engine
    // report loading, and engineStops puts it back to 0.
    static int loadingState;

    // Lets Game run without the engine's native library. Two of these methods append a line to
    // TestGame.engine in call order, so tests can compare that list exactly.
    @Implements(Game.class)
    public static class EngineShadow extends ShadowActivity {
        @Implementation protected static void nativeSendEventPush(int from, int type) {
            TestGame.engine.add("nativeSendEventPush " + from + " " + type); }
        @Implementation protected static int nativeIsInLoadingState() { return loadingState; }
        @Implementation protected static void nativeOnKeyUp(int key) { TestGame.engine.add("nativeOnKeyUp " + key); }
    }

    // These statics survive the activity. Without this reset, the next test would begin with an
    // active game, a ready surface, a showing invitation or a nonzero loading state.
    @After
    public void engineStops() {
        Game.gameActive = false;
        GameGLSurfaceView.surfaceReady = false;
        Game.showHomeOnBack = true;
        Game.glLiveInviteShowing = false;
        loadingState = 0;
    }

    // The accelerometer is added before start so the tests can check that Game registers itself as
    // its listener. Activities launched during start-up are cleared, so later
    // getNextStartedActivity calls see only what the test triggers.
    private static ActivityController<Game> startActiveGame() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ActivityController<Game> game = TestGame.start();
        shadowOf(game.get()).clearNextStartedActivities();
        Game.gameActive = true;
        GameGLSurfaceView.surfaceReady = true;
        return game;
    }

    @Test
    public void pauseStopsSensorsRenderingAdsAndInputThenResumeRestartsThem() throws Exception {
        ActivityController<Game> controller = startActiveGame();
        Game game = controller.get();
        SensorManager sensors = (SensorManager) game.getSystemService(Context.SENSOR_SERVICE);
        assertTrue(shadowOf(sensors).hasListener(game));
        // idle runs what OpenInput left on the main looper before the input field is used.
        Game.OpenInput(20, 1, 0);
        idle();
        Game.inputField.setText("Joe");
        Game.FriendList_ShowGLLiveInvitation();
        // The invitation only records a started intent. The list activity is built from that
        // intent so the test can check that pause finishes it.
        GLLiveListActivity list = Robolectric.buildActivity(GLLiveListActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        Game.adServer.currentProvider = "SOLSATRA";
        Game.adServer.webView.setVisibility(View.VISIBLE);
        Game.adVisible = true;

        // Pausing must unregister the sensor, pause the GL thread, hide the input while keeping
        // its text in savedInputText, finish the list and hide the ad web view.
        controller.pause();
        idle();
        assertFalse(shadowOf(sensors).hasListener(game));
        assertTrue(renderThread("paused"));
        assertEquals(View.GONE, Game.inputField.getVisibility());
        assertEquals("Joe", Game.savedInputText);
        assertTrue(list.isFinishing());
        assertEquals(View.GONE, Game.adServer.webView.getVisibility());
        assertFalse(Game.adVisible);

        // Resume undoes each step: the invitation list is started again, and reopening input
        // restores "Joe".
        controller.resume();
        assertTrue(shadowOf(sensors).hasListener(game));
        assertFalse(renderThread("paused"));
        assertEquals(GLLiveListActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        Game.OpenInput(20, 1, 0);
        idle();
        assertEquals("Joe", Game.inputField.getText().toString());
    }

    @Test
    public void pushShownWhileStoppedReachesTheEngineOnResume() {
        ActivityController<Game> controller = startActiveGame();
        // Stopping writes PNShow.dat under sdFolderPath and posts a notification. Its content
        // intent carries push type "10" in GAME_LAUNCH_FROM_PN.
        controller.pause().stop();
        File shown = new File(Game.sdFolderPath, "PNShow.dat");
        assertTrue(shown.exists());
        NotificationManager notifications = (NotificationManager) controller.get().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification push = shadowOf(notifications).getAllNotifications().get(0);
        Intent launch = shadowOf(push.contentIntent).getSavedIntent();
        assertEquals("10", launch.getStringExtra("GAME_LAUNCH_FROM_PN"));

        // Delivering that intent sends two engine events of type 10, first with from 1 and then
        // with from 0. It also deletes the marker file and cancels the notification.
        controller.restart().newIntent(launch).resume();
        assertEquals(Arrays.asList("nativeSendEventPush 1 10", "nativeSendEventPush 0 10"), TestGame.engine);
        assertFalse(shown.exists());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // A launch intent whose push type is not a number reports nothing.
        TestGame.engine.clear();
        controller.pause().newIntent(new Intent().putExtra("GAME_LAUNCH_FROM_PN", "news")).resume();
        assertTrue(TestGame.engine.isEmpty());
    }

    @Test
    public void backKeySendsTheGameHomeUnlessWaitingLoadingOrPastTheFirstLaunch() {
        Game game = startActiveGame().get();
        // With spinnerMode at -1 and loadingState 0, a back press starts the home screen.
        Game.spinnerMode = -1;
        pressBack(game);
        Intent home = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));

        // While a spinner shows, the back press dismisses it (progressDialog becomes null) and
        // starts nothing.
        Game.ShowSpinner("", "Connecting", 1);
        idle();
        pressBack(game);
        idle();
        assertNull(Game.progressDialog);
        assertNull(shadowOf(game).getNextStartedActivity());

        // When the engine reports loading, the press is swallowed and a toast appears. With the
        // language set to 1, its text ends in "[FR]".
        loadingState = 1;
        Game.SetCurrentGameLanguage(1);
        pressBack(game);
        assertNull(shadowOf(game).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("[FR]"));

        loadingState = 0;
        // After NotFirstLaunch, back no longer starts home. It reaches the engine as nativeOnKeyUp
        // with KEYCODE_BACK, which is 4.
        Game.NotFirstLaunch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the back key's debounce
        pressBack(game);
        assertNull(shadowOf(game).getNextStartedActivity());
        assertTrue(TestGame.engine.contains("nativeOnKeyUp 4"));
    }

    @Test
    public void destroyReleasesSensorsAndReceiverThenExitSendsTheGameHome() {
        ActivityController<Game> controller = startActiveGame();
        Game game = controller.get();
        SensorManager sensors = (SensorManager) game.getSystemService(Context.SENSOR_SERVICE);
        Game.appStarted = false; // else onDestroy calls Exit, which ends in System.exit(0)
        // Destroy unregisters the sensor and the NFL2012BroadcastReceiver and nulls receiver, but
        // leaves Game.instance pointing at this activity.
        controller.pause().stop().destroy();
        assertFalse(shadowOf(sensors).hasListener(game));
        assertNull(game.receiver);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(r -> r.broadcastReceiver instanceof NFL2012BroadcastReceiver));
        assertSame(game, Game.instance);

        // Exit starts home and clears glSurfaceView and instance. It then kills its own process,
        // which ShadowProcess only records.
        Game.Exit();
        assertTrue(shadowOf(game).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertNull(Game.glSurfaceView);
        assertNull(Game.instance);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    // Sends key down then key up, as a real press would. The engine sees only the up event.
    private static void pressBack(Game game) {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    // Reads GLSurfaceView's private "thread" field, then the boolean field named flag on that
    // thread object. It throws if either field is missing.
    private static boolean renderThread(String flag) throws ReflectiveOperationException {
        Field thread = GLSurfaceView.class.getDeclaredField("thread");
        thread.setAccessible(true);
        Object glThread = thread.get(Game.glSurfaceView);
        Field field = glThread.getClass().getDeclaredField(flag);
        field.setAccessible(true);
        return field.getBoolean(glThread);
    }

    // Runs the tasks due now on the main looper. Delayed tasks need idleFor instead.
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
