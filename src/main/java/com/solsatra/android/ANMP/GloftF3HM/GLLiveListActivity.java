/*
 * Builds its whole screen in code: two equal-height lists above a row of two equal-width buttons,
 * each list backed by its own ArrayList through a GLLiveAccountAdapter. Taps on the lists go to
 * the add and remove click listeners, and the buttons go to onOkClicked and onCancelClicked. Every
 * way out ends in onCancelClicked, which clears Game.glLiveInviteShowing, resumes native sound and
 * finishes. The static fields let other code reach the current screen, its invite count and the
 * sending dialog.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * The GL Live invite list: a tap moves a friend between the available list (top) and the invite
 * list (bottom); OK hands the invited uids to native code, Cancel just closes.
 */
public class GLLiveListActivity extends Activity {
    /**
     * Set on each onCreate and never cleared here, so it keeps pointing at the last created screen
     * after that screen finishes.
     */
    static GLLiveListActivity instance;
    /**
     * Reset to 0 on each onCreate; onOkClicked sends nothing unless it is above 0.
     */
    static int inviteCount;
    static ProgressDialog progressDialog;
    private final Handler handler = new LiveListDismissHandler();
    final ArrayList<LiveAccountEntry> availableFriends = new ArrayList<LiveAccountEntry>();
    final ArrayList<LiveAccountEntry> inviteFriends = new ArrayList<LiveAccountEntry>();
    GLLiveAccountAdapter availableAdapter;
    GLLiveAccountAdapter inviteAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        inviteCount = 0;
        availableAdapter = new GLLiveAccountAdapter(this, R.layout.gllive_account_item, availableFriends);
        inviteAdapter = new GLLiveAccountAdapter(this, R.layout.gllive_account_item, inviteFriends);

        ListView availableList = new ListView(this);
        availableList.setAdapter(availableAdapter);
        availableList.setOnItemClickListener(new LiveListAddClickListener(this));
        ListView inviteList = new ListView(this);
        inviteList.setAdapter(inviteAdapter);
        inviteList.setOnItemClickListener(new LiveListRemoveClickListener(this));
        Button okButton = new Button(this);
        okButton.setText("OK");
        okButton.setOnClickListener(new LiveListOkClickListener(this));
        Button cancelButton = new Button(this);
        cancelButton.setText("Cancel");
        cancelButton.setOnClickListener(new LiveListCancelClickListener(this));

        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // A height of 0 with a weight of 1 makes the two lists split the height left over after
        // the button row equally.
        layout.addView(availableList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(inviteList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(buttons);
        setContentView(layout);

        // onCreate already runs on the UI thread, so runOnUiThread runs the task at once, before
        // onCreate returns.
        runOnUiThread(new LiveListPopulateTask(this));
    }

    /**
     * Changes only the list; refreshing the adapter that shows it is left to the caller.
     */
    void addEntry(ArrayList<LiveAccountEntry> list, LiveAccountEntry entry) {
        list.add(entry);
    }

    void removeEntry(ArrayList<LiveAccountEntry> list, int position) {
        list.remove(position);
    }

    /**
     * Queues each invited uid in native code and sends the invitation (uids joined by commas, as
     * Game.AddFriendToBeInvited joins them); LiveListDismissHandler then shows the sent toast.
     */
    void onOkClicked() {
        if (inviteCount > 0) {
            // The dialog is kept in the static field because the handler message sent below is
            // handled only after this method, including the finish in onCancelClicked, has run.
            progressDialog = ProgressDialog.show(this, "", "Sending...");
            String ids = "";
            for (LiveAccountEntry entry : inviteFriends) {
                Game.nativeAddInviteFriend(entry.name);
                // For entries named "a", "b" and "c", ids becomes "a,b,c"; the entry's name is
                // what is sent as the uid.
                ids = ids.length() == 0 ? entry.name : ids + "," + entry.name;
            }
            Game.nativeSendGLInvitation(ids);
            handler.sendEmptyMessage(0);
        }
        onCancelClicked();
    }

    // Back closes the list as Cancel does, so that the game does not open it again on resume.
    @Override
    public void onBackPressed() {
        onCancelClicked();
    }

    void onCancelClicked() {
        Game.glLiveInviteShowing = false;
        Game.nativeResumeSound();
        finish();
    }
}
