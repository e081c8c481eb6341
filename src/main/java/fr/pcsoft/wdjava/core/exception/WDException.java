package fr.pcsoft.wdjava.core.exception;

/**
 * Erreur fatale levée par le moteur des threads.
 */
public class WDException extends fr.pcsoft.wdjava.core.erreur.WDException
{
	/**
	 * Subclass of the erreur WDException, so handlers of that type catch this one too.
	 */
	public WDException(String message, String details)
	{
		super(message, details);
	}
}
