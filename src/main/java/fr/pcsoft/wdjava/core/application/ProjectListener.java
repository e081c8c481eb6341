package fr.pcsoft.wdjava.core.application;

/**
 * Ecouteur des événements du projet.
 */
public interface ProjectListener
{
	/**
	 * Called by fermerProjet outside the project lock, before the local service threads are
	 * awaited.
	 */
	public void onFermetureProjet();

	public void onLowMemory();
}
