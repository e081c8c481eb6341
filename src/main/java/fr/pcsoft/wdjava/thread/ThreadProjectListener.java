package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.application.ProjectListener;

/**
 * Arrête les threads à la fermeture du projet.
 */
final class ThreadProjectListener implements ProjectListener
{
	@Override
	public final void onFermetureProjet()
	{
		// Closing the project stops every registered thread.
		ThreadRegistry.stopAll();
	}

	@Override
	public final void onLowMemory()
	{
	}
}
