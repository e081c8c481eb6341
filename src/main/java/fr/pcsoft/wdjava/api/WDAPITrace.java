/*
 * Forwards a WLanguage trace message unchanged to Trace.log.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.debug.Trace;

public final class WDAPITrace
{
	public static void trace(String message)
	{
		Trace.log(message);
	}
}
