package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * Réception des paramètres des procédures.
 */
public final class WDParametre
{
	/** Paramètre passé par référence (local : par copie). */
	public static WDObjet traiterParametre(WDObjet param, int indice, boolean local, int type)
	{
		if (param == null) {
			WDErreurManager.raiseError("Paramètre " + indice + " absent");
		}
		// A local parameter gets a shallow copy, so assignments inside the procedure do not reach
		// the caller's variable.
		return local ? param.getClone() : param;
	}

	public static WDObjet traiterParametreClasse(WDObjet param, int indice, boolean local, Class classe, int type)
	{
		// The type is checked on the value behind a reference. The parameter itself is returned,
		// even when local.
		if (param == null || !classe.isInstance(param.getValeur())) {
			WDErreurManager.raiseError("Paramètre " + indice + " : " + classe.getSimpleName() + " attendu");
		}
		return param;
	}

	/** Un traitement non bloquant reçoit une copie de ses paramètres. */
	public static void traiterParametreTraitementNonBloquant(WDObjet[] params)
	{
		for (int i = 0; params != null && i < params.length; i++) {
			// Copies are made in place. A null array is accepted, but a null element is not.
			params[i] = params[i].getClone();
		}
	}
}
