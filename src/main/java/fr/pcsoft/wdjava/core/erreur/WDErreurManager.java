package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Lève les erreurs WLanguage.
 */
public final class WDErreurManager
{
	/** Erreur fatale. */
	public static void raiseError(String message)
	{
		throw new WDException(message);
	}

	public static void raiseErrors(String[] lignes)
	{
		// The lines are joined with newlines into one fatal error.
		raiseError(String.join("\n", lignes));
	}

	public static void raiseErrorLines(String[] lignes)
	{
		raiseErrors(lignes);
	}

	public static void raiseErrorWithDetails(String message, String titre, String details)
	{
		// Details follow the message on a new line unless they are null or empty.
		throw new WDException(message, details);
	}

	public static void raiseInternalError(String message, StackTraceElement[] pile)
	{
		WDException e = new WDException(message);
		// The exception reports the given stack instead of this method's.
		e.setStackTrace(pile);
		throw e;
	}

	/**
	 * Erreur non fatale : levée si la procédure en cours l'a demandé, sinon seulement mémorisée.
	 */
	public static void raiseNonFatalError(String message)
	{
		// Checked over the whole call stack of the current thread. Otherwise the error is only
		// logged and execution goes on.
		if (WDAppelContexte.getContexte().isGestionAutoErreurNonFatale()) {
			throw new WDErreurNonFatale(message);
		}
		DebugLog.logError(message, null);
	}

	/** Erreur qui n'a été traitée par aucune procédure : elle est affichée. */
	public static void handleException(Throwable erreur)
	{
		DebugLog.logError("Erreur non traitée", erreur);
		// valueOf keeps a null message printable.
		WDAPIDialogue.info("Erreur", new String[] {String.valueOf(erreur.getMessage())});
	}
}
