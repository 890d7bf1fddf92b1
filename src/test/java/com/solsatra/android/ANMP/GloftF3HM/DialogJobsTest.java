/*
 * Drives the game's static dialog, spinner, toast and award entry points and checks what appears
 * on screen and what reaches the native engine. The two shadows replace native callbacks with text
 * appended to TestGame.engine, and the assertions on that list expect it to hold only what the
 * test itself caused after startGame. Game posts its dialog work to the main looper, so each test
 * calls idle after asking for a dialog and again after clicking it, before reading its state.
 * Localized text is checked against a tag built from Game.languageCodes for language indices 0 to
 * 9.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land", shadows = {DialogJobsTest.EngineShadow.class, DialogJobsTest.ViewEngineShadow.class})
public class DialogJobsTest {
    // Records each nativeIsShowDialog call with its argument instead of entering native code, so a
    // test can count how often the engine was told a dialog closed.
    @Implements(Game.class)
    public static class EngineShadow extends ShadowActivity {
        @Implementation protected static void nativeIsShowDialog(int shown) { TestGame.engine.add("nativeIsShowDialog " + shown); }
    }

    // Records award handoffs as "nativeUpdateAwardByADS id name", the exact form the award test
    // compares against.
    @Implements(GameGLSurfaceView.class)
    public static class ViewEngineShadow extends ShadowSurfaceView {
        @Implementation protected static void nativeUpdateAwardByADS(int id, String adsName) {
            TestGame.engine.add("nativeUpdateAwardByADS " + id + " " + adsName); }
    }

    @Before
    public void startGame() {
        TestGame.start();
    }

    @Test
    public void spinnerStyleZeroIsAMessageOnlyItsButtonCloses() {
        // Style 0 builds an AlertDialog that shows the message and one positive button labelled
        // with the first argument, and it sets spinnerVisible.
        Game.ShowSpinner("OK", "Saving your game", 0);
        idle();
        AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(message.isShowing());
        assertEquals("Saving your game", shadowOf(message).getMessage().toString());
        assertTrue(Game.spinnerVisible);

        // Releasing the back key must leave the message open, so only its own button can close it.
        message.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(message.isShowing());

        Button ok = message.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("OK", ok.getText().toString());
        ok.performClick();
        idle();
        assertFalse(message.isShowing());
        assertFalse(Game.spinnerVisible);
        // The list holds exactly one entry, so showing the message told the engine nothing and
        // only the close reported 0.
        assertEquals(Arrays.asList("nativeIsShowDialog 0"), TestGame.engine);
    }

    @Test
    public void spinnerStyleOneIsAWaitingDialogUntilDismissed() {
        // Asking twice for the same waiting dialog still leaves one ProgressDialog in
        // Game.progressDialog, and that is the last dialog shown, carrying the message.
        Game.ShowSpinner("", "Connecting", 1);
        Game.ShowSpinner("", "Connecting", 1);
        idle();
        ProgressDialog waiting = Game.progressDialog;
        assertTrue(waiting.isShowing());
        assertSame(waiting, ShadowDialog.getLatestDialog());
        assertEquals("Connecting", shadowOf(waiting).getMessage().toString());

        // DismissSpinner clears all three pieces of spinner state: the dialog field becomes null,
        // spinnerVisible false, and spinnerMode -1, the value meaning no spinner.
        Game.DismissSpinner();
        idle();
        assertFalse(waiting.isShowing());
        assertNull(Game.progressDialog);
        assertFalse(Game.spinnerVisible);
        assertEquals(-1, Game.spinnerMode);

        // ShowWaitingPopup shares the progressDialog field: 1 shows it and 0 closes it. The dialog
        // is kept in a local so it can still be checked after the 0 call.
        Game.ShowWaitingPopup(1);
        idle();
        assertTrue(Game.progressDialog.isShowing());
        Dialog popup = Game.progressDialog;
        Game.ShowWaitingPopup(0);
        idle();
        assertFalse(popup.isShowing());

        // The loading bar switches between VISIBLE and GONE at once, with no idle needed.
        Game.ShowLoadingView();
        assertEquals(View.VISIBLE, Game.loadingBar.getVisibility());
        Game.HideLoadingView();
        assertEquals(View.GONE, Game.loadingBar.getVisibility());
    }

    @Test
    public void alertShowsTitleMessageAndButton() {
        // The arguments are title, message and button text, in that order.
        Game.showAlert("Error", "Sorry. You have no friend in GLLive.", "OK");
        idle();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error", shadowOf(alert).getTitle().toString());
        assertEquals("Sorry. You have no friend in GLLive.", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(alert.isShowing());
    }

    @Test
    public void toastsSpeakTheGamesCurrentLanguage() {
        // A plain toast shows its text unchanged. The loop below checks that every canned message
        // ends with "[code]" for the language set last, e.g. language 0 appends "[" +
        // languageCodes[0] + "]".
        Game.ShowToastMessage("Game saved");
        assertEquals("Game saved", ShadowToast.getTextOfLatestToast());
        for (int language = 0; language < 10; language++) {
            Game.SetCurrentGameLanguage(language);
            String tag = "[" + Game.languageCodes[language] + "]";
            Game.AskSuccessMsg();
            assertToast("Request sent successfully " + tag);
            Game.SendSuccessMsg();
            assertToast("Sent successfully " + tag);
            // Argument 1 gives the "Invitation sent" text and 0 gives the "Friend invited" text.
            Game.showNotifInviteMsg(1);
            assertToast("Invitation sent " + tag);
            Game.showNotifInviteMsg(0);
            assertToast("Friend invited " + tag);
        }
        // The language is static state, so it is put back to 0 for the tests that follow.
        Game.SetCurrentGameLanguage(0);
    }

    @Test
    public void awardDialogInTheGivenLanguageHandsTheAwardToTheEngine() {
        for (int language = 0; language < 10; language++) {
            String tag = "[" + Game.languageCodes[language] + "]";
            // Language 1 awards 1 item and every other language 3, so both the singular and the
            // plural wording are checked; language 1 expects "You have been awarded [code] 1 item
            // [code]".
            Game.ShowAwardDialog(language, language == 1 ? 1 : 3, "credits");
            idle();
            AlertDialog award = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Reward " + tag, shadowOf(award).getTitle().toString());
            assertEquals("You have been awarded " + tag + (language == 1 ? " 1 item " : " 3 items ") + tag,
                    shadowOf(award).getMessage().toString());
            // The flag is cleared first so the check after the click shows that OK set it back to
            // true.
            Game.tapjoyAwardIdle = false;
            Button ok = award.getButton(DialogInterface.BUTTON_POSITIVE);
            assertEquals("OK " + tag, ok.getText().toString());
            ok.performClick();
            idle();
            assertTrue(Game.tapjoyAwardIdle);
        }
        // Each OK click hands one award to the engine in language order: language 0 gave 3,
        // language 1 gave 1, and ten languages gave ten entries.
        assertEquals("nativeUpdateAwardByADS 3 credits", TestGame.engine.get(0));
        assertEquals("nativeUpdateAwardByADS 1 credits", TestGame.engine.get(1));
        assertEquals(10, TestGame.engine.size());

        // A language index out of range shows nothing and frees the award for the next try.
        Dialog last = ShadowAlertDialog.getLatestAlertDialog();
        Game.tapjoyAwardIdle = false;
        Game.ShowAwardDialog(10, 3, "credits");
        idle();
        // The latest dialog is still the one from language 9, so index 10 built no dialog.
        assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(Game.tapjoyAwardIdle);
    }

    private static void assertToast(String text) {
        // Only the most recent toast is compared, so each call must be checked before the next
        // toast replaces it.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void idle() {
        // Runs every task queued on the main looper, where Game posts its UI work.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
