/*
 * Unchecked fatal error; with non-empty details, the message becomes the message, a newline, then
 * the details.
 */
package fr.pcsoft.wdjava.core.erreur;

/**
 * Erreur fatale WLanguage.
 */
public class WDException extends RuntimeException
{
	public WDException(String message)
	{
		super(message);
	}

	public WDException(String message, String details)
	{
		super(details == null || details.isEmpty() ? message : message + "\n" + details);
	}
}
