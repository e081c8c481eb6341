/*
 * Checked exception whose message names the minimum Android version, using the enum constant's
 * name.
 */
package fr.pcsoft.wdjava.core.exceptions;

import fr.pcsoft.wdjava.core.version.AndroidVersion;

public class UnsupportedVersionException extends Exception
{
	public UnsupportedVersionException(AndroidVersion versionMinimale)
	{
		super("Android " + versionMinimale + " ou plus récent nécessaire");
	}
}
