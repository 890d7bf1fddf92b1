/*
 * Turns held keys into combo codes: each key press rebuilds a "+"-joined string of the held key
 * codes in the order they were pressed and looks it up in ComboKeyCode.comboCodes. keyDown reports
 * a combo code as soon as the held set matches one. keyUp reports the combo once, on the first
 * release, and the static comboTriggered flag then turns every later release into 0 until all keys
 * are up.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import java.util.ArrayList;
import java.util.Iterator;

public class ComboKey
{
	/**
	 * @uml.property  name="pressedKeys"
	 */
	private ArrayList<Integer>	pressedKeys	= new ArrayList<Integer>();
	/**
	 * @uml.property  name="comboSequence"
	 */
	private String				comboSequence;
	/**
	 * Static, so one triggered combo mutes key releases for every ComboKey instance, not just the
	 * one that fired.
	 */
	private static boolean		comboTriggered;
	static
	{
		comboTriggered = false;
	}

	public ComboKey()
	{
		comboSequence = "";
	}

	/**
	 * Returns 0 for any sequence that is not in the table, so 0 always means "no combo".
	 */
	private static int getKeyCode(String sequence)
	{
		return ComboKeyCode.comboCodes.containsKey(sequence) ? (ComboKeyCode.comboCodes.get(sequence)).intValue() : 0;
	}

	public final int keyDown(int keyCode)
	{
		if (!pressedKeys.contains(keyCode))
		{
			pressedKeys.add(keyCode);
		}
		// Builds the string in press order, so pressing 97 then 96 gives "97+96" (code 600), but
		// 96 then 97 gives "96+97", which misses the table, and 97 is returned.
		Iterator<Integer> iterator = pressedKeys.iterator();
		comboSequence = "";
		while (iterator.hasNext())
		{
			int tmpKeyCode = iterator.next().intValue();
			if (comboSequence.length() == 0)
			{
				comboSequence = comboSequence + tmpKeyCode;
			}
			else
			{
				comboSequence = comboSequence + "+" + tmpKeyCode;
			}
		}
		return getKeyCode(comboSequence) > 0 ? getKeyCode(comboSequence) : keyCode;
	}

	public final int keyUp(int keyCode)
	{
		if (pressedKeys.contains(keyCode))
		{
			pressedKeys.remove(Integer.valueOf(keyCode));
		}
		// After a combo has fired, every release returns 0; the flag stays set while any key is
		// still held and clears once none are.
		if (comboTriggered)
		{
			keyCode = 0;
			comboTriggered = false;
			Iterator<Integer> iterator = pressedKeys.iterator();
			while (iterator.hasNext())
			{
				iterator.next().intValue();
				comboTriggered = true;
			}
			if (!comboTriggered)
			{
				pressedKeys.clear();
			}
		}
		else
		{
			// Uses the sequence from the last keyDown; clearing it means only the first release
			// after a match reports the combo code.
			if (getKeyCode(comboSequence) > 0)
			{
				if (comboSequence.length() > 0)
				{
					keyCode = getKeyCode(comboSequence);
					comboSequence = "";
					comboTriggered = true;
				}
				else
				{
					keyCode = 0;
				}
			}
		}
		return keyCode;
	}
}
