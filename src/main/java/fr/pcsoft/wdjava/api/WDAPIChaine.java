/*
 * String helpers that return WD types: a substring test with optional case folding, and
 * lowercasing.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public final class WDAPIChaine
{
	/** Le texte contient-il la chaîne cherchée ? Option 4 : la casse est ignorée. */
	public static WDObjet contient(WDObjet texte, WDObjet cherche, int options)
	{
		String t = texte.getString(), c = cherche.getString();
		// Bit 4 lowercases both strings, so options 5 finds "AB" in "xab".
		if ((options & 4) != 0) {
			t = t.toLowerCase();
			c = c.toLowerCase();
		}
		return new WDBooleen(t.contains(c));
	}

	public static WDObjet minuscule(WDObjet texte)
	{
		return new WDChaineU(texte.getString().toLowerCase());
	}
}
