package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.CallbackFunction;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Base des collections de procédures globales.
 */
public abstract class WDCollProc
{
	protected static void initExecProcGlobale(String nomProcedure)
	{
		// Each debutAppel must be matched by finExecProcGlobale's finAppel.
		WDAppelContexte.getContexte().debutAppel(nomProcedure);
	}

	protected static void finExecProcGlobale()
	{
		WDAppelContexte.getContexte().finAppel();
	}

	/** Appelle une procédure WLanguage par son nom, ses paramètres passés comme chaînes. */
	public static WDObjet appelProcedureWL(String nomProcedure, String... params)
	{
		WDObjet[] valeurs = new WDObjet[params.length];
		for (int i = 0; i < params.length; i++) {
			// Each argument is passed as text; the callee converts it as needed.
			valeurs[i] = new WDChaineU(params[i]);
		}
		return CallbackFunction.callFunction(nomProcedure, valeurs);
	}
}
