package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.notification.NotificationCallback;
import fr.pcsoft.wdjava.thread.BaseWDThread;
import fr.pcsoft.wdjava.thread.ThreadRegistry;

/**
 * Fonctions WLanguage des threads.
 */
public final class WDAPIThread
{
	public static void threadExecute(String nom, int mode, WDObjet procedure)
	{
		// Without parameters, an empty array is passed.
		threadExecute(nom, mode, procedure, new WDObjet[0]);
	}

	/** Lance la procédure dans un nouveau thread de ce nom ; un nom déjà pris est une erreur. */
	public static void threadExecute(String nom, int mode, WDObjet procedure, WDObjet[] params)
	{
		try {
			// The procedure is designated by its name. Registry rejections such as a name already
			// in use come back as IllegalArgumentException.
			ThreadRegistry.startThread(nom, procedure.getString(), params, mode);
		} catch (IllegalArgumentException e) {
			WDErreurManager.raiseError("ThreadExécute " + nom + " : " + e.getMessage());
		}
	}

	/** -1 si aucun thread ne porte ce nom, 1 s'il est en cours. */
	public static WDObjet threadEtat(String nom)
	{
		// Only two states exist here: any registered thread counts as running.
		return new WDEntier(ThreadRegistry.findThread(nom) == null ? -1 : 1);
	}

	/** Le thread continue dans le service local, sa notification au premier plan. */
	public static void threadPersistant(String nom, WDObjet notification)
	{
		BaseWDThread thread = ThreadRegistry.findThread(nom);
		if (thread == null) {
			WDErreurManager.raiseError("ThreadPersistant : pas de thread " + nom);
		}
		// The notification value must be a NotificationCallback; otherwise a ClassCastException is
		// thrown.
		thread.requestService((NotificationCallback) notification.getValeur());
	}
}
