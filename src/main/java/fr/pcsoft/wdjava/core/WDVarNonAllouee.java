package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * Variable non encore allouée : toute lecture est une erreur.
 */
public final class WDVarNonAllouee extends WDObjet
{
	/**
	 * Single shared instance; the private constructor prevents others.
	 */
	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	private WDVarNonAllouee()
	{
	}

	@Override
	public String getString()
	{
		WDErreurManager.raiseError("Variable non allouée");
		// Reached only if raiseError returns.
		return "";
	}
}
