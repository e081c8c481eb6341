package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.thread.BaseWDThread;

/**
 * Etat d'exécution d'un thread WLanguage.
 */
public final class WDContexte
{
	private volatile boolean arretDemande = false;

	/**
	 * Demande l'arrêt du thread, qui s'arrête à son prochain Multitâche.
	 * @return true : le thread peut être retiré de la liste.
	 */
	public boolean stopThread(int duree, BaseWDThread thread)
	{
		// Flag set before the interrupt, so a thread woken from a wait already sees the stop
		// request.
		arretDemande = true;
		thread.interrupt();
		return true;
	}

	public boolean isArretDemande()
	{
		return arretDemande;
	}
}
