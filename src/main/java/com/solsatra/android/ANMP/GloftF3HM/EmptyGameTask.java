package com.solsatra.android.ANMP.GloftF3HM;

final class EmptyGameTask implements Runnable {
	final Game game;
	
	EmptyGameTask(Game owner){
		game = owner;
	}
    /**
     * run() does nothing, and the Game reference is never used.
     */
    public final void run()
    {
    }

}
