/*
 * An immutable pair of a friend's uid and the path of its avatar file, both fixed at construction.
 */
package com.solsatra.android.ANMP.GloftF3HM;

/**
 * A GL Live friend reported by native code (GLLiveFriendLoading): its uid and avatar file.
 */
final class GLLiveFriend {
    final String uid;
    final String avatarPath;

    GLLiveFriend(String uid, String avatarPath) {
        this.uid = uid;
        this.avatarPath = avatarPath;
    }
}
