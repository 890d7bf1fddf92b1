/*
 * Both row values are set once in the constructor and never change, since the fields are final.
 */
package com.solsatra.android.ANMP.GloftF3HM;

/**
 * One row of the GL Live invite lists (GLLiveAccountAdapter): the shown name and its image file.
 */
final class LiveAccountEntry {
    final String name;
    final String imagePath;

    LiveAccountEntry(String name, String imagePath) {
        this.name = name;
        this.imagePath = imagePath;
    }
}
