/*
 * Handles the ad library's completion callback: on success it sends a capping request on a new
 * thread and, when Game.adsEnabled is set, grants the reward through AdServer.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import com.solsatra.android.ANMP.GloftF3HM.GLUtils.Device;

final class AdColonyListener implements com.jirbo.adcolony.j {
  final AdServer adServer;

  AdColonyListener(AdServer server) {
    adServer = server;
  }

  @Override
  public final void a(boolean success, String reward, int amount) {
    if (success) {
      final String deviceId = Device.getDeviceId();
      // The GAME_CODE and UDID placeholders in the URL template are filled before the request is
      // sent.
      String cappingUrlStr = adServer.cappingUrl.replace("GAME_CODE", adServer.gameCode).replace("UDID", deviceId);
      new Thread(new AdServerRequestRunnable(this, cappingUrlStr)).start();
      if (Game.adsEnabled)
        AdServer.grantReward(adServer, amount, reward, "ADCOLONY");
    }
  }
}
