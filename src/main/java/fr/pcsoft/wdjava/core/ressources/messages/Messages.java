/*
 * Returns message texts as given and fills in numbered placeholders from the parameters.
 */
package fr.pcsoft.wdjava.core.ressources.messages;

/**
 * Textes des messages : %1, %2... sont remplacés par les paramètres.
 */
public final class Messages
{
	public static String get(String message)
	{
		return message;
	}

	public static String format(String message, String... parametres)
	{
		String texte = message;
		for (int i = 0; i < parametres.length; i++) {
			// Each %n is replaced by parameter n, e.g. "%1 sur %2" with 3 and 10 gives "3 sur 10".
			texte = texte.replace("%" + (i + 1), parametres[i]);
		}
		// An empty template yields the parameters joined with a comma and a space.
		return texte.isEmpty() ? String.join(", ", parametres) : texte;
	}

	public static String getMessage(String message, String... parametres)
	{
		return format(message, parametres);
	}

	public static String getErrorMessage(String message)
	{
		return message;
	}
}
