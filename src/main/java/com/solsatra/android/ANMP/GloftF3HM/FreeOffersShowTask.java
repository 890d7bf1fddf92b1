/*
 * Runs on the UI thread with the offer list from OffersTask. It splits the list on '|' and tries
 * each network in order until tryOfferNetwork accepts one.
 */
package com.solsatra.android.ANMP.GloftF3HM;

final class FreeOffersShowTask implements Runnable
{
	final OffersTask task;
	final String offers;

	FreeOffersShowTask(OffersTask t, String o)
	{
		task = t;
		offers = o;
	}

	@Override
	public final void run()
	{
		String[] tabTypes = offers.split("\\|");
		String nextType;
		for (int ii = 0; ii < tabTypes.length; ii++)
		{
			nextType = tabTypes[ii];
			if (task.tryOfferNetwork(nextType))
			{
				break;
			}
		}
	}
}
