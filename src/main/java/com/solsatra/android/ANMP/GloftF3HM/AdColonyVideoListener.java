/*
 * AdServer.init registers an instance with AdColonyVideoAd, and the instance keeps its AdServer in
 * server.
 */
package com.solsatra.android.ANMP.GloftF3HM;

/**
 * Both callbacks do nothing, so every notification from this listener is dropped.
 */
final class AdColonyVideoListener implements com.jirbo.adcolony.m
{
	final AdServer server;
	
	AdColonyVideoListener(AdServer s)
	{
		server = s;
	}
	
	public final void a()
	{
		
	}
	
	public final void b()
	{
		
	}
}
