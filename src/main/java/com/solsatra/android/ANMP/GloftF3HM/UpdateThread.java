/*
 * Runs on its own thread: opens the item-list URL held by the server info, hands the response
 * stream to its parseXml, and then always calls Game.GetUpdateProfileInfo_CB. Network or parse
 * errors are swallowed, so the callback still fires.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import java.net.HttpURLConnection;
import java.net.URL;

import org.xml.sax.InputSource;

/**
 * Fetches the offline item list, parses it into the server info (which saves the prices), then
 * tells the game: 1 when a list was read, 0 otherwise.
 */
final class UpdateThread extends Thread {
    final OfflineItemServerInfo serverInfo;

    UpdateThread(OfflineItemServerInfo info) {
        serverInfo = info;
    }

    public final void run() {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(serverInfo.itemListUrl).openConnection();
            serverInfo.parseXml(new InputSource(conn.getInputStream()));
            conn.disconnect();
        } catch (Exception e) {
        }
        // Reads itemInfo after the try, so a failed fetch reports whatever itemInfo already held,
        // 0 only while it is still null.
        Game.GetUpdateProfileInfo_CB(serverInfo.itemInfo != null ? 1 : 0);
    }
}
