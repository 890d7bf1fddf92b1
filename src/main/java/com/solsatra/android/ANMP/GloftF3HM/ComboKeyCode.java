/*
 * Maps combo strings to combo codes 600 to 606. Each key is the held key codes in press order
 * joined by "+" with no spaces, exactly as ComboKey builds it, so "97+96" and "96+97" are
 * different entries.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import java.util.Hashtable;

public class ComboKeyCode implements GameInputListener
{
	/**
	 * The constants repeat the codes the table uses as literals, so changing one does not change
	 * the other.
	 */
	final int comboCodeA = 600;
	final int comboCodeB = 601;
	final int comboCodeC = 602;
	final int comboCodeD = 603;
	final int comboCodeE = 604;
	final int comboCodeF = 605;
	final int comboCodeG = 606;

	static final Hashtable<String, Integer> comboCodes;
	static
	{
		comboCodes = new Hashtable<String, Integer>();
		comboCodes.put("97+96", 600); // ---> button B and button A
		comboCodes.put("97+109", 601); // ---> button B and select
		comboCodes.put("97+103", 602); // ---> button B and R1
		comboCodes.put("97+102", 603);  // ---> button B and L1
		comboCodes.put("96+100", 604); // ---> button A and button Y
		comboCodes.put("21+20+22+109", 605); //---> left and down and right and select
		comboCodes.put("97+100", 606); //---> button B and button Y
	}
}
