package fr.pcsoft.wdjava.ui.utils;

import fr.pcsoft.wdjava.thread.MainThreadHelper;

/**
 * Exécution différée sur le thread de l'interface.
 */
public final class UiScheduler
{
	/**
	 * Only hands the task to MainThreadHelper; the caller gets no result back from it.
	 */
	public static void post(Runnable tache)
	{
		MainThreadHelper.postRunnable(tache);
	}
}
