/*
 * Every test's app start goes through here. start(false) takes the other branch: the installer is
 * built but never set up, and Game receives result code 0, Activity.RESULT_CANCELED.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.solsatra.android.ANMP.GloftF3HM.installer.GameInstaller;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Test helper. start() starts the app as its host does: the launcher activity Game asks for the
 * installer (request 100), the installer runs, its result is handed back, and Game resumes. The
 * app's statics outlive a test in Robolectric's sandbox, so the flags that gate the start are
 * cleared first. engine holds what reached the native engine, recorded by the test-side shadows
 * of the classes that declare its native methods.
 */
final class TestGame {
    /**
     * A thread-safe list, so entries the shadows add from other threads can be read by the tests'
     * polling.
     */
    static final List<String> engine = new CopyOnWriteArrayList<String>();

    static ActivityController<Game> start() {
        return start(true);
    }

    static ActivityController<Game> start(boolean installerSucceeds) {
        // Cleared on each start, so a test's contains checks see only its own calls.
        engine.clear();
        // installerLaunched and platformInitialized are private, so they are cleared through
        // reflection; the public flags below are set directly.
        clear("installerLaunched");
        clear("platformInitialized");
        Game.gameInitialized = false;
        Game.appStarted = false;
        GameInstaller.sbStarted = false;
        ActivityController<Game> game = Robolectric.buildActivity(Game.class).setup();
        // The installer request that Game made during setup; if Game made none, this is null and
        // the next line throws.
        ShadowActivity.IntentForResult request = shadowOf(game.get()).getNextStartedActivityForResult();
        ActivityController<GameInstaller> installer = Robolectric.buildActivity(GameInstaller.class, request.intent);
        if (installerSucceeds) {
            // setup takes the installer through create, start and resume; its result code is read
            // afterwards.
            installer.setup();
        }
        // Game is paused before the result arrives and resumed after it, the order Android uses
        // when a started activity returns a result.
        game.pause();
        shadowOf(game.get()).receiveResult(request.intent, installerSucceeds ? shadowOf(installer.get()).getResultCode() : 0, null);
        game.resume();
        // Runs the work that resume posted to the main looper, so it is done when start returns.
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    private static void clear(String flag) {
        try {
            // A missing field makes the test fail with an AssertionError instead of leaving the
            // flag as it was.
            Field field = Game.class.getDeclaredField(flag);
            field.setAccessible(true);
            field.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
