/*
 * Starts the game under Robolectric and calls Game's static methods the way the native engine
 * does. Each test checks what reaches the engine and what is stored on the device. EngineShadow
 * records native callbacks in TestGame.engine, and GlShadow supplies the GL strings that
 * GetPhoneInfo reads. Device and locale values are set through shadows before the call that reads
 * them.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.opengl.GLES10;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Surface;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.solsatra.android.ANMP.GloftF3HM.GLUtils.Device;
import com.solsatra.android.ANMP.GloftF3HM.GLUtils.SUtils;
import com.solsatra.android.ANMP.GloftF3HM.GLiveHTML.GLLiveActivity;
import com.solsatra.android.ANMP.GloftF3HM.installer.GameInstaller;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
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
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 11, 12 and 18: device facts, files and the in-game promotion, called as the engine calls them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land", shadows = {DeviceJobsTest.EngineShadow.class, DeviceJobsTest.GlShadow.class})
public class DeviceJobsTest {
    // The device ID the telephony shadow reports in tests that set it.
    static final String IMEI = "356938035643809";

    // Each native setter is recorded as its name followed by its arguments.
    @Implements(Game.class)
    public static class EngineShadow extends ShadowActivity {
        @Implementation protected static void nativeGetUDID(String udid) { TestGame.engine.add("nativeGetUDID " + udid); }
        @Implementation protected static void nativeGetMAC(String mac) { TestGame.engine.add("nativeGetMAC " + mac); }
        @Implementation protected static void nativeGetSDCard(String folder) { TestGame.engine.add("nativeGetSDCard " + folder); }
        @Implementation protected static void nativeSet4(String country, String model, String firmware, String os) {
            TestGame.engine.add("nativeSet4 " + country + " " + model + " " + firmware + " " + os);
        }
    }

    /** The GL driver's part: the engine calls GetPhoneInfo on its GL thread. */
    @Implements(GLES10.class)
    public static class GlShadow {
        /**
         * Returns an extension list for GL_EXTENSIONS and one renderer name for any other query,
         * so GetTextureFormat and GetPhoneGPUName get fixed inputs.
         */
        @Implementation protected static String glGetString(int name) {
            return name == GLES10.GL_EXTENSIONS ? "GL_OES_depth24 GL_AMD_compressed_ATC_texture" : "Adreno (TM) 320";
        }
    }

    // The test application's telephony service, whose shadow lets a test set or clear the device
    // ID.
    private static TelephonyManager phone() {
        return (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Test
    public void theStartHandsTheDeviceFactsToNative() {
        // Set before start, because start passes the ID to native.
        shadowOf(phone()).setDeviceId(IMEI);
        TestGame.start();

        // containsAll, because start records other native calls too and their order is not
        // checked.
        assertTrue(TestGame.engine.containsAll(Arrays.asList("nativeGetUDID " + IMEI, "nativeGetMAC 02:00:00:00:00:00",
                "nativeSet4 US robolectric_robolectric 15 en", "nativeGetSDCard " + Game.sdFolderPath)));
        assertEquals("1.5.0", Game.versionName);
        assertFalse(Game.tabletMode); // a phone turned to landscape
        // A tablet: landscape is its natural orientation.
        shadowOf(Game.instance.getWindowManager().getDefaultDisplay()).setRotation(Surface.ROTATION_0);
        // isTablet reads the rotation at call time, while tabletMode keeps the value computed at
        // start.
        assertTrue(Game.isTablet());
        Game.Vibrate();
        // Vibrate runs the vibrator for 300 ms.
        assertEquals(300, shadowOf((Vibrator) Game.instance.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void phoneInfoAndManufacturer() {
        TestGame.start();
        // Build values are set before GetPhoneInfo, which reads them and the GL strings at that
        // call.
        ShadowBuild.setManufacturer("Samsung");
        ShadowBuild.setDevice("GT-I9100");
        Game.GetPhoneInfo();

        assertEquals(2, Game.GetTextureFormat());
        // The renderer name comes back lowercased.
        assertEquals("adreno (tm) 320", Game.GetPhoneGPUName());
        // The result depends on the device name as well as the maker. Samsung with GT-I9100 gives
        // 6 and with GT-I9300 gives 2, but the new value appears only after GetPhoneInfo is called
        // again.
        assertEquals(6, Game.getManufacture());
        ShadowBuild.setDevice("GT-I9300");
        Game.GetPhoneInfo();
        assertEquals(2, Game.getManufacture());
    }

    @Test
    public void phoneLanguageInTheGamesOrder() {
        // Each locale is paired with its expected number: de-DE gives 3 and pt-BR gives 5, while
        // pt-PT and zh-TW give 0.
        String[] locales = { "es-ES", "de-DE", "pt-BR", "zh-CN", "pt-PT", "zh-TW" };
        int[] expected = { 2, 3, 5, 7, 0, 0 };
        for (int i = 0; i < locales.length; i++) {
            Locale.setDefault(Locale.forLanguageTag(locales[i])); // the sandbox sets it back for the next test
            // The locale tag is the assert message, so a failure names the entry.
            assertEquals(locales[i], expected[i], Game.GetPhoneLanguage());
        }
    }

    @Test
    public void identifiersFallBackToAnIdKeptOnTheCard() throws Exception {
        // No device ID, so the game has to fall back to an ID of its own.
        shadowOf(phone()).setDeviceId(null);
        TestGame.start();

        String id = Game.getIMEI();
        // The fallback ID is 32 characters long and serves both getIMEI and getIdentifier. It
        // stays the same on a second call and is written to .nomedia in the data folder.
        assertEquals(32, id.length());
        assertEquals(id, Game.getIdentifier());
        assertEquals(id, Game.getIMEI());
        assertEquals(id, new String(Files.readAllBytes(new File(Game.sdFolderPath, ".nomedia").toPath())));

        // Once ANDROID_ID is set, getIMEI returns it rather than the kept ID, so the ID is looked
        // up on each call.
        Settings.Secure.putString(Game.instance.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals("9774d56d682e549c", Game.getIMEI());
        shadowOf(phone()).setDeviceId(IMEI);
        // Device.getDeviceId returns the telephony value when there is one.
        assertEquals(IMEI, Device.getDeviceId());
    }

    @Test
    public void dataFolderFilesAndObb() throws Exception {
        TestGame.start();
        String folder = Game.sdFolderPath + "/moved";
        // Points the stored data folder at a path that does not exist yet.
        SUtils.setPreference("SDFolder", folder, GameInstaller.mPreferencesName);
        // getSDFolder returns the stored path and leaves the folder in place: isFileExisted gives
        // 0 before the call and 1 after it.
        assertEquals(0, Game.isFileExisted(folder));
        assertEquals(folder, Game.getSDFolder());
        assertEquals(1, Game.isFileExisted(folder));

        // Two OBB files, for versions 140 and 150, sit in the package's OBB folder.
        File obb = new File(Environment.getExternalStorageDirectory(), "Android/obb/com.solsatra.android.ANMP.GloftF3HM");
        obb.mkdirs();
        new File(obb, "main.140.com.solsatra.android.ANMP.GloftF3HM.obb").createNewFile();
        new File(obb, "main.150.com.solsatra.android.ANMP.GloftF3HM.obb").createNewFile();
        // With both present, 0 gives the full path of the 150 file, and 1 gives only the folder
        // with a trailing slash.
        assertEquals(obb + "/main.150.com.solsatra.android.ANMP.GloftF3HM.obb", Game.getObbFileName(0));
        assertEquals(obb + "/", Game.getObbFileName(1));
    }

    @Test
    public void trophiesAreKeptOneLineEach() throws Exception {
        TestGame.start();
        // Only trophies 3 and 5 are notified.
        Game.notifyTrophy(3);
        Game.notifyTrophy(5);

        // The file has one line per GLiveMain.trophies entry: the notified ones hold 1 and every
        // other line holds 127.
        List<String> lines = Files.readAllLines(new File(Game.sdFolderPath, "androidTrophy.dat").toPath());
        assertEquals(GLiveMain.trophies.length, lines.size());
        for (int i = 0; i < lines.size(); i++) {
            assertEquals(i == 3 || i == 5 ? "1" : "127", lines.get(i));
        }
    }

    @Test
    public void theFirstShutdownIsKeptUntilTheEngineClearsIt() throws InterruptedException {
        TestGame.start();
        // No shutdown has been seen yet, so the result is 0.
        assertEquals(0, Game.getPassedTime(0));

        // The value later expected from getElapsedTimeWhenFirstShutdown.
        long firstShutdown = SystemClock.elapsedRealtime();
        Game.instance.sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(100); // the clock time passed since the first shutdown
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        Game.instance.sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
        shadowOf(Looper.getMainLooper()).idle();

        // passed must be at least 100 and under a minute, so the 5-minute SystemClock advance is
        // not counted in it.
        long passed = Game.getPassedTime(1);
        assertTrue(passed >= 100 && passed < 60000);
        // The second shutdown leaves the first one's time in place.
        assertEquals(firstShutdown, Game.getElapsedTimeWhenFirstShutdown());
        // getPassedTime(0) still gives 0 after both shutdowns.
        assertEquals(0, Game.getPassedTime(0));
    }

    @Test
    public void glLiveAccountIsStoredAndErased() {
        TestGame.start();
        // The account fields are static, so they are emptied first; otherwise a value left by
        // another test could pass the checks.
        ReflectionHelpers.setStaticField(GLLiveActivity.class, "username", "");
        ReflectionHelpers.setStaticField(GLLiveActivity.class, "password", "");
        Game.setUsernameGLLive("player1");
        Game.setPasswordGLLive("secret");
        assertEquals("player1", Game.getUsernamGllive());
        assertEquals("secret", Game.getPasswordGllive());

        // Erasing empties both the username and the password.
        Game.EraseGLLiveAccount();
        assertEquals("", Game.getUsernamGllive());
        assertEquals("", Game.getPasswordGllive());
    }

    @Test
    public void promotionOpensInTheGamesLanguage() {
        TestGame.start();
        // openIGP(4) starts the promotion activity, and the running flag is 1 while it lives.
        Game.openIGP(4);
        Intent intent = shadowOf(Game.instance).getNextStartedActivity();
        assertEquals(1, Game.IGPFreemium_isRunning());

        ActivityController<IGPFreemiumActivity> igp = Robolectric.buildActivity(IGPFreemiumActivity.class, intent).setup();
        // The page WebView is the content view's first child.
        WebView page = (WebView) ((ViewGroup) igp.get().findViewById(android.R.id.content)).getChildAt(0);
        // Language 4 appears as lg=IT in the promotion URL.
        assertEquals("http://ingameads.example/redir/?from=F3HM&op=ANMP&ctg=IGP&ver=1.5.0&lg=IT", shadowOf(page).getLastLoadedUrl());
        // Destroying the activity clears the running flag.
        igp.destroy();
        assertEquals(0, Game.IGPFreemium_isRunning());

        // openIGP(-1) starts the page with language 4, the value passed last, and launchIGP(-2)
        // starts it with 0.
        Game.openIGP(-1);
        assertEquals(4, shadowOf(Game.instance).getNextStartedActivity().getIntExtra("language", -1));
        Game.launchIGP(-2);
        assertEquals(0, shadowOf(Game.instance).getNextStartedActivity().getIntExtra("language", -1));
    }
}
