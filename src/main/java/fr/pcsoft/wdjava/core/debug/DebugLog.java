/*
 * Writes an error line to the file log, adding the stack trace when one is given.
 */
package fr.pcsoft.wdjava.core.debug;

import android.util.Log;

import fr.pcsoft.wdjava.log.FileLogger;

public final class DebugLog
{
	public static void logError(String message, Throwable erreur)
	{
		FileLogger.writeLine(erreur == null ? message : message + " : " + Log.getStackTraceString(erreur));
	}
}
