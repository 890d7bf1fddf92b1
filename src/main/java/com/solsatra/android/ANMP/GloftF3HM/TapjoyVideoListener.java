/*
 * Video ad listener whose three callbacks do nothing; no state of the server changes.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import com.tapjoy.ao;

final class TapjoyVideoListener implements ao {

    
    final AdServer adServer;
	
	TapjoyVideoListener(AdServer server){
		adServer = server;
}
    
    public final void a() { }

    public final void a(int i) { }

    public final void b() { }
}
