/*
 * Drives the push path end to end in Robolectric. A push is a RECEIVE intent with a JSON data
 * extra, handed straight to GCMIntentService.onStartCommand. The tests then poll the
 * NotificationManager shadow and PNShow.dat until the service's work shows up. Next, the
 * notification's saved content intent is fed back to Game as a new intent. The engine calls that
 * EngineShadow records in TestGame.engine show what Game reported. Game.gameActive is a static
 * that tests switch on, so it is switched off again after each test.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land", shadows = {PushJobsTest.EngineShadow.class})
public class PushJobsTest {
    // Replaces Game's static native nativeSendEventPush, so each call is logged as
    // "nativeSendEventPush launched type", for example "nativeSendEventPush 0 7", instead of
    // reaching the engine.
    @Implements(Game.class)
    public static class EngineShadow extends ShadowActivity {
        @Implementation
        protected static void nativeSendEventPush(int launched, int type) {
            TestGame.engine.add("nativeSendEventPush " + launched + " " + type);
        }
    }

    @After
    public void engineStops() {
        // Robolectric keeps the app's statics between tests, so a flag left true here would leak
        // into the next test.
        Game.gameActive = false;
    }

    @Test
    public void aPushShowsANotificationWhoseTapTheGameHandsToTheEngine() throws Exception {
        ActivityController<Game> game = TestGame.start();
        Game.gameActive = true;
        File shown = new File(Game.sdFolderPath, "PNShow.dat");
        GCMIntentService pushHost = pushHost(game.get());
        // Subject and body arrive URL-encoded; the asserts below expect each %20 decoded to a
        // space in the title and the text.
        push(pushHost, 1, "{\"id\":\"p1\",\"type\":\"7\",\"subject\":\"Season%20starts\",\"body\":\"Play%20now\"}");

        SplashJobsTest.waitFor(() -> !notifications(game.get()).isEmpty());
        Notification notification = notifications(game.get()).get(0);
        assertEquals("Season starts", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Play now", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent launch = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Game.class.getName(), launch.getComponent().getClassName());
        assertEquals("7", launch.getStringExtra("GAME_LAUNCH_FROM_PN"));
        // The service writes PNShow.dat on its worker thread, so this polls until the file holds
        // the expected lines, the last being the push's type 7.
        SplashJobsTest.waitFor(() -> Arrays.asList("2", "7").equals(lines(shown)));

        // Delivers the tapped notification's intent between a pause and a resume, as Android does
        // for a running activity; that resume must delete the file and clear the posted
        // notifications.
        game.pause().newIntent(launch).resume();
        assertTrue(TestGame.engine.contains("nativeSendEventPush 1 7"));
        assertTrue(TestGame.engine.contains("nativeSendEventPush 0 7"));
        assertFalse(shown.exists());
        assertEquals(0, notifications(game.get()).size());
    }

    @Test
    public void duplicateBlockedAndIncompletePushesAreDroppedAndAUrlPushOpensIt() throws Exception {
        ActivityController<Game> game = TestGame.start();
        GCMIntentService pushHost = pushHost(game.get());
        // Only this push and r4 are expected to show: the repeated id r1, the promo type, the push
        // without a body and the one without data are all dropped, and each startId is distinct so
        // every push is its own start.
        push(pushHost, 1, "{\"id\":\"r1\",\"type\":\"3\",\"body\":\"First\"}");
        push(pushHost, 2, "{\"id\":\"r1\",\"type\":\"3\",\"body\":\"Again\"}");
        push(pushHost, 3, "{\"id\":\"r2\",\"type\":\"promo\",\"body\":\"Blocked\"}");
        push(pushHost, 4, "{\"id\":\"r3\",\"type\":\"3\"}");
        push(pushHost, 5, null);
        push(pushHost, 6, "{\"id\":\"r4\",\"type\":\"4\",\"body\":\"Last\",\"url\":\"http://shop.example/x\"}");

        SplashJobsTest.waitFor(() -> notifications(game.get()).size() == 2);
        Notification first = notifications(game.get()).get(0);
        assertEquals("First", first.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // This push carries no subject, so its title falls back to the app's name.
        assertEquals(game.get().getString(R.string.app_name), first.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(notifications(game.get()).get(1).contentIntent).getSavedIntent();
        assertEquals("http://shop.example/x", open.getDataString());
        // The expected lines end with the two shown pushes' types, 3 then 4; the dropped pushes
        // leave nothing in the file.
        SplashJobsTest.waitFor(() -> Arrays.asList("3", "3", "4").equals(lines(new File(Game.sdFolderPath, "PNShow.dat"))));
    }

    @Test
    public void stoppingTheGameShowsItsOwnPushWhichTheNextResumeReportsAndClears() throws Exception {
        ActivityController<Game> game = TestGame.start();
        Game.gameActive = true;
        // With gameActive set, pausing and stopping the game is expected to post Game's own
        // notification, which is checked here by its text.
        game.pause().stop();
        assertEquals("Helllloooooooooooooo", notifications(game.get()).get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The next start reports that push to the engine as launched 0, type 10, and removes the
        // notification.
        game.restart().resume();
        assertTrue(TestGame.engine.contains("nativeSendEventPush 0 10"));
        assertEquals(0, notifications(game.get()).size());
    }

    private static GCMIntentService pushHost(Context context) {
        // Fails early if the manifest does not declare the service, then builds and creates it so
        // that onStartCommand can run on it.
        assertNotNull(context.getPackageManager().resolveService(new Intent(context, GCMIntentService.class), 0));
        return Robolectric.buildIntentService(GCMIntentService.class).create().get();
    }

    private static void push(GCMIntentService pushHost, int startId, String data) {
        // The GCM receive action; data is left out when null, which gives a push with no payload.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        if (data != null) {
            message.putExtra("data", data);
        }
        pushHost.onStartCommand(message, 0, startId);
    }

    /** The file's lines, or null while it is not there yet (the push service writes it on its worker thread). */
    private static List<String> lines(File file) {
        try {
            return Files.readAllLines(file.toPath());
        } catch (IOException e) {
            return null;
        }
    }

    private static List<Notification> notifications(Context context) {
        // Posted notifications in the order the shadow keeps them; the tests read index 0 as the
        // first push shown.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }
}
