/*
 * Robolectric tests that launch the Game activity through TestGame and check the static state a
 * successful start leaves behind, or the state a failed install leaves. After a successful start,
 * the test checks the view tree, with the GL view first and the loading bar and input field above
 * it, the ad and Facebook objects, and the SD folder that the installer stores in its preferences.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import com.solsatra.android.ANMP.GloftF3HM.GLUtils.SUtils;
import com.solsatra.android.ANMP.GloftF3HM.installer.GameInstaller;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class GameStartTest {
    @Test
    public void launcherThroughInstallerToAnInitializedGame() {
        Game game = TestGame.start().get();

        assertTrue(Game.gameInitialized);
        assertSame(game, Game.instance);
        ViewGroup root = Game.rootLayout;
        // The root layout must be the content frame's first child, so the activity set it as its
        // content directly.
        assertSame(root, ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0));
        // Index 0 puts the GL view beneath every other child of the root.
        assertSame(Game.glSurfaceView, root.getChildAt(0));
        // An index above 0 puts the view over the GL view; the -1 that indexOf returns for a
        // missing view also fails this check.
        assertTrue(indexOf(root, Game.loadingBar) > 0);
        assertTrue(indexOf(root, Game.inputField) > 0);
        assertNotNull(Game.adServer);
        assertNotNull(Game.facebookLib);
        // The path comes back from the installer's own preferences file, so the test checks that
        // the installer wrote it, that the folder exists and that Game read the same value.
        String folder = SUtils.getPreferenceString("SDFolder", GameInstaller.mPreferencesName);
        assertTrue(new File(folder).isDirectory());
        assertEquals(folder, Game.sdFolderPath);
    }

    @Test
    public void aFailedInstallLeavesTheGameUnstarted() {
        TestGame.start(false);

        // Only the flag passed to TestGame.start differs from the first test, and both statics
        // must keep their unset values.
        assertFalse(Game.gameInitialized);
        assertNull(Game.instance);
    }

    private static int indexOf(ViewGroup parent, Object child) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) == child) return i;
        }
        return -1;
    }
}
