/*
 * Tapjoy callback: the no-argument a() shows the Tapjoy daily reward ad, and the int variant does
 * nothing.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import com.tapjoy.TapjoyConnect;

final class DailyRewardListener implements com.tapjoy.o
{
	final AdServer adServer;

	DailyRewardListener(AdServer s)
	{
		adServer = s;
	}

	@Override
	public final void a(int i)
	{
	}

	@Override
	public final void a()
	{
		TapjoyConnect.getTapjoyConnectInstance().showDailyRewardAd();
	}
}
