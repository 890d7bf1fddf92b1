/*
 * A plain mutable holder whose four string fields start empty rather than null; the two-argument
 * constructor leaves id and avatar empty.
 */
package com.solsatra.android.ANMP.GloftF3HM;

/**
 * A Facebook friend (or the player, Game.myInfo) as handed to native code by Game's getters.
 */
final class FriendInfo {
    String id = "";
    String name = "";
    String uid = "";
    String avatar = "";

    FriendInfo() {
    }

    FriendInfo(String name, String uid) {
        this.name = name;
        this.uid = uid;
    }
}
