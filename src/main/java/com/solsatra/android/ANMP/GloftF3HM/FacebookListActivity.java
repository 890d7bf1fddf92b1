/*
 * Holds two AccountItem lists, each shown through its own FacebookAccountAdapter that wraps the
 * list itself. Each ListView has its own tap listener, FriendAddClickListener for the friend list
 * and FriendRemoveClickListener for the invite list. onCreate publishes this instance and a
 * ProgressDismissHandler in static fields, shows a progress dialog and starts FriendListSorter on
 * its own thread. Cancel ends the flow through cancelInvite and finishInvite.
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
 * The Facebook friend picker: a tap moves a friend between the friend list (top) and the invite
 * list (bottom); Invite hands the chosen uids to Game (FriendInviteThread), Cancel just closes.
 */
public class FacebookListActivity extends Activity {
    /**
     * Static, so code outside this instance can reach the current screen. It is overwritten by
     * each new onCreate, so only the latest instance is reachable.
     */
    static FacebookListActivity instance;
    static Handler handler;
    static ProgressDialog progressDialog;
    /**
     * Reset to 0 in each onCreate. Being static, it is shared by every instance.
     */
    static int selectedCount;
    final ArrayList<AccountItem> selectedFriends = new ArrayList<AccountItem>();
    final ArrayList<AccountItem> unselectedFriends = new ArrayList<AccountItem>();
    FacebookAccountAdapter selectedAdapter;
    FacebookAccountAdapter unselectedAdapter;
    final Runnable refreshTask = new FriendListBuilder(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        handler = new ProgressDismissHandler();
        selectedCount = 0;
        // The adapters wrap these lists directly, so addEntry and removeEntry change what they
        // show once the adapters are notified.
        unselectedAdapter = new FacebookAccountAdapter(this, R.layout.profile_login_item, unselectedFriends);
        selectedAdapter = new FacebookAccountAdapter(this, R.layout.profile_login_item, selectedFriends);

        ListView unselectedList = new ListView(this);
        unselectedList.setAdapter(unselectedAdapter);
        unselectedList.setOnItemClickListener(new FriendAddClickListener(this));
        ListView selectedList = new ListView(this);
        selectedList.setAdapter(selectedAdapter);
        selectedList.setOnItemClickListener(new FriendRemoveClickListener(this));
        Button inviteButton = new Button(this);
        inviteButton.setText("Invite");
        inviteButton.setOnClickListener(new FacebookListInviteClickListener(this));
        Button cancelButton = new Button(this);
        cancelButton.setText("Cancel");
        cancelButton.setOnClickListener(new FacebookListCancelClickListener(this));

        LinearLayout buttons = new LinearLayout(this);
        // Zero width with weight 1 splits the row evenly between the two buttons.
        buttons.addView(inviteButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Zero height with weight 1 gives the two lists equal shares of the space above the
        // buttons.
        layout.addView(unselectedList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(selectedList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(buttons);
        setContentView(layout);

        // FriendListSorter fills the list once the friend request is answered and then dismisses this.
        progressDialog = ProgressDialog.show(this, "", "Loading...");
        // The dialog is already showing when the sorter starts, so its dismissal cannot come
        // before the dialog exists.
        new FriendListSorter(this).start();
    }

    /**
     * Changes only the list. Because the ListView reads the same list, changes belong on the UI
     * thread, followed by a notify on the adapter.
     */
    void addEntry(ArrayList<AccountItem> list, AccountItem item) {
        list.add(item);
    }

    void removeEntry(ArrayList<AccountItem> list, int position) {
        // Removes by index, so position must belong to this same list; an index out of range
        // throws.
        list.remove(position);
    }

    void finishInvite() {
        Game.fbInviteShowing = false;
        Game.nativeResumeSound();
        finish();
    }

    /**
     * Cancel sends no invitations; it only runs the common teardown.
     */
    void cancelInvite() {
        finishInvite();
    }
}
