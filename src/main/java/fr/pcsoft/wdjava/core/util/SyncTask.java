package fr.pcsoft.wdjava.core.util;

import java.util.concurrent.Callable;

/**
 * Tâche exécutée par un autre thread, qui réveille celui qui attend son résultat.
 */
public abstract class SyncTask<T> implements Runnable, Callable<T>
{
	private T resultat;
	private Exception erreur;

	@Override
	public final void run()
	{
		try {
			resultat = call();
		} catch (Exception e) {
			// The failure is kept and rethrown by getResult.
			erreur = e;
		} finally {
			// Waiters are woken whether call succeeded or failed.
			synchronized (this) {
				notifyAll();
			}
		}
	}

	public T getResult() throws Exception
	{
		if (erreur != null) {
			throw erreur;
		}
		return resultat;
	}
}
