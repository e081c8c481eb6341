/*
 * Writes messages to the file log; check writes only when its condition is false.
 */
package fr.pcsoft.wdjava.core.debug;

import fr.pcsoft.wdjava.log.FileLogger;

public final class Trace
{
	public static void log(String message)
	{
		FileLogger.writeLine(message);
	}

	public static void check(boolean condition, String message)
	{
		if (!condition) {
			log(message);
		}
	}
}
