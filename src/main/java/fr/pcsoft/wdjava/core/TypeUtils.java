/*
 * Converts text to int, with 0 for unparsable input, and maps four type codes to names.
 */
package fr.pcsoft.wdjava.core;

public final class TypeUtils
{
	public static int toInt(String valeur)
	{
		try {
			// For example " 12 " gives 12 and "1.5" gives 0.
			return Integer.parseInt(valeur.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static String getTypeName(int type)
	{
		switch (type) {
			case 1: return "booléen";
			case 8: return "entier";
			case 16: return "chaîne";
			case 36: return "structure";
			default: return "type " + type;
		}
	}
}
