package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.thread.IWDThread;
import fr.pcsoft.wdjava.thread.MainThreadHelper;
import fr.pcsoft.wdjava.ui.UiControl;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Fonctions WLanguage du moteur d'exécution.
 */
public final class WDAPIVM
{
	/** Ce moteur ne s'exécute que sur Android (appareil ou hôte de test), jamais dans le simulateur. */
	public static WDObjet enModeSimulateur()
	{
		return new WDBooleen(false);
	}

	public static WDObjet enModeSimulateurAndroid()
	{
		return enModeSimulateur();
	}

	/** Exécute une procédure sur le thread principal et rend son résultat. */
	public static WDObjet executeThreadPrincipal(WDObjet procedure)
	{
		// The procedure is designated by its name.
		return MainThreadHelper.callByName(procedure.getString());
	}

	public static void executeTraitement(UiControl champ, int traitement)
	{
		champ.executerTraitement(traitement);
	}

	/**
	 * Rend la main aux autres threads : -1 le temps d'un court sommeil, sinon pendant la durée donnée
	 * en centièmes de seconde. Un thread dont l'arrêt est demandé s'arrête ici.
	 */
	public static void multitache(int duree)
	{
		Thread t = Thread.currentThread();
		WDContexte contexte = t instanceof IWDThread ? ((IWDThread) t).getContext().get(WDContexte.class) : null;
		try {
			// Duration is in hundredths of a second, for example 50 gives 500 ms, and a negative
			// value sleeps 10 ms. The long product avoids int overflow.
			Thread.sleep(duree < 0 ? 10 : duree * 10L);
		} catch (InterruptedException e) {
			// Restores the interrupt flag so callers still see the interruption.
			t.interrupt();
		}
		// Checked after the pause, so a stop request takes effect at most one pause later.
		// ThreadDeath unwinds the whole WLanguage call stack.
		if (contexte != null && contexte.isArretDemande()) {
			throw new ThreadDeath();
		}
	}

	/** Ferme toutes les fenêtres puis le projet (ses écouteurs arrêtent les threads). */
	public static void finProgramme()
	{
		// Every window is closed before the project itself.
		for (WDFenetre fenetre : WDProjet.getInstance().getFenetres()) {
			fenetre.fermer();
		}
		WDProjet.getInstance().fermerProjet();
	}
}
