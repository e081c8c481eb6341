/*
 * Text helpers. normalize decomposes to NFD and drops combining marks, so "Élève" becomes "Eleve";
 * isEmpty treats null as empty.
 */
package fr.pcsoft.wdjava.core.util;

import java.text.Normalizer;

public final class StringHelper
{
	/** Le texte sans ses accents. */
	public static String normalize(String texte)
	{
		return Normalizer.normalize(texte, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
	}

	public static boolean isEmpty(String texte)
	{
		return texte == null || texte.isEmpty();
	}
}
