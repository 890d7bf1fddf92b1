/*
 * Plain holder whose fields are set once by the constructor. Mind the argument order: the first
 * argument becomes imagePath, followed by name and uid.
 */
package com.solsatra.android.ANMP.GloftF3HM;

/**
 * One row of the Facebook friend picker (FacebookAccountAdapter): the shown name, the uid sent in
 * the invitation and the image file of the row (given as the friend's id).
 */
final class AccountItem {
    final String name;
    final String uid;
    final String imagePath;

    AccountItem(String id, String name, String uid) {
        this.imagePath = id;
        this.name = name;
        this.uid = uid;
    }
}
