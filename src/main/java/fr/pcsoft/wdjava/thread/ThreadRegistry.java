/*
 * Keeps a static map from each secondary WLanguage thread's normalized, lower-cased name to its
 * BaseWDThread, guarded by the class monitor. startThread resolves the callback by name and
 * argument count. createThread then checks the name, rejects duplicates, builds a CallbackThread
 * and registers it. After that it either binds the thread to a window listener or hands it to the
 * local service, or else launches it. Each thread removes itself through unregisterThread when run
 * ends, and hasPendingService tells that exit path whether the local service may stop.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.CallbackFunction;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.Trace;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.service.LocalService;
import fr.pcsoft.wdjava.core.util.StringHelper;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;

/**
 * Registre des threads WLanguage secondaires, indexés par nom normalisé.
 */
public final class ThreadRegistry
{
	/**
	 * La liste des threads existants
	 */
	private static HashMap			threads	= null;
	private static final String namePrefix;
	private static final String excludedName;
	public static final String defaultName;
	private static final String[] encodedStrings;

	public static final Object lock;

	static {
		// All strings are built by decode and toChars before the project listener is added,
		// because that listener is registered last in this block.
		String[] strings = new String[10];
		namePrefix = decode(toChars(""));
		excludedName = decode(toChars(""));
		defaultName = decode(toChars(""));
		strings[0] = decode(toChars(""));
		strings[1] = decode(toChars(""));
		strings[2] = decode(toChars(""));
		strings[3] = decode(toChars(""));
		strings[4] = decode(toChars(""));
		strings[5] = decode(toChars(""));
		strings[6] = decode(toChars(""));
		strings[7] = decode(toChars(""));
		strings[8] = decode(toChars(""));
		strings[9] = decode(toChars(""));
		encodedStrings = strings;
		lock = new Object();
		WDProjet.getInstance().ajouterEcouteurProjet(new ThreadProjectListener());
	}

	/**
	 * Supprime un thread de la liste des threads existants.
	 *
	 * @param thread
	 *            Thread à supprimer.
	 */
	public synchronized static void unregisterThread(BaseWDThread thread)
	{
		// The listener is told before the map entry goes, and this runs both from terminate and
		// from the finally of BaseWDThread.run.
		if (thread.getListener() != null) {
			thread.getListener().supprimerThread(thread);
		}
		// The key must be built exactly as in createThread, or the entry would stay in the map.
		final String key =StringHelper.normalize(thread.getThreadName().toLowerCase());
		if (threads != null) {
			threads.remove(key);
		}
	}

	private synchronized static BaseWDThread createThread(String nomThread, CallbackFunction fonctionRappel, WDObjet[] paramEntree, int flags)
			throws IllegalArgumentException {


		// Names are case-insensitive: "Calc" and "CALC" normalize to the same key, so the second
		// is rejected as a duplicate.
		final String nomNormalise = StringHelper.normalize(nomThread.toLowerCase());
		if (!isValidName(nomNormalise)) {
			throw new IllegalArgumentException(Messages.format(encodedStrings[4], nomThread));
		}
		// The duplicate check only runs once the map exists; the first thread ever created just
		// allocates it.
		if (threads == null) {
			threads = new HashMap();
		} else if (threads.containsKey(nomNormalise)) {
			throw new IllegalArgumentException(Messages.format(encodedStrings[1], nomThread));
		}
		Trace.check(true, encodedStrings[6]);

		// Traitement des paramètres d'un traitement non bloquant
		WDParametre.traiterParametreTraitementNonBloquant(paramEntree);

		// Création du thread d'appel

		// Donne une priorité normale au thread
		BaseWDThread thread = new CallbackThread(nomThread,fonctionRappel, paramEntree);
		thread.setNormalPriority();
		// Flag bit 1 calls a static hook found by reflection with the new thread. A missing class
		// is only traced, and the thread is still created.
		if ((flags & 1) > 0) {
			Class c = null;
			try {
				c = Class.forName(encodedStrings[2]);
			} catch (ClassNotFoundException e) {
				Trace.log(encodedStrings[3]);
			}
			if (c != null) {
				try {
					Method method = c.getMethod(encodedStrings[0], new Class[] { IWDThread.class });
					method.invoke(null, new Object[] { thread });
				} catch (Exception e) {
					WDErreurManager.raiseInternalError(encodedStrings[5], e.getStackTrace());
				}
			}
		}

		// The thread is registered before it can be launched; because this method holds the class
		// lock, a fast thread's final unregisterThread waits until registration completes.
		threads.put(nomNormalise, thread);
		WDProjet.getInstance().notifCreationThreadWLSecondaire();

		WDObjet objetBinding = fonctionRappel.getContextObject();

		// Bit 2 forces the non-window path. For example, flags = 4 with a window-bound callback
		// registers the thread with the window but does not launch it, while flags = 6 skips the
		// window and goes to the service.
		if (((flags & 2) <= 0) && objetBinding != null
				&& objetBinding.isFenetre()) {

			// La fenêtre devient le contrôleur du thread
			((ThreadListener) objetBinding).enregistrerThread(thread);
			thread.setListener((ThreadListener) objetBinding);
			if ((flags & 4) == 0) {
				thread.launch();
			}
		} else {
			// When a local service exists it takes the thread; otherwise the thread starts right
			// away.
			LocalService service = WDProjet.getInstance().getServiceLocal(true);

			if (service != null) {
				service.addThread(thread);
			} else {

				thread.launch();
			}

		}
		return thread;
	}

	public static BaseWDThread startThread(String nomThread, String nomFonction, WDObjet[] paramEntree, int flags) throws IllegalArgumentException {

		// A null argument array counts as zero arguments for the lookup.
		int nbParam = (paramEntree != null) ? paramEntree.length : 0;
		CallbackFunction fonctionRappel = CallbackFunction.find(nomFonction,nbParam);
		if (fonctionRappel == null) {
			WDErreurManager.raiseErrors(new String[] { Messages.format(
					encodedStrings[8],
					nomFonction) });
		}
		// Crée le thread et l'enregistre
		return createThread(nomThread, fonctionRappel, paramEntree, flags);
	}

	/**
	 * find an existing thread
	 * @param nomThread
	 *            String
	 * @return
	 *         la classe Thread associée au nom s'il est trouvé.<br>
	 *         null sinon.
	 */
	public static BaseWDThread findThread(final String nomThread) {
		// A null or empty name means the calling thread, if it is a WLanguage thread; a null name
		// from any other thread gives null.
		if (StringHelper.isEmpty(nomThread)) {
			final Thread currentThread = Thread.currentThread();
			if (currentThread != null && (currentThread instanceof BaseWDThread)) {
				return (BaseWDThread) currentThread;
			}
		}
		BaseWDThread thread;
		if (threads != null && nomThread != null) {
			synchronized (ThreadRegistry.class) {
				thread = (BaseWDThread) threads.get(StringHelper.normalize(nomThread.toLowerCase()));
			}
		} else {
			thread = null;
		}
		return thread;
	}

	public synchronized static void stopAll() {
		if (threads != null) {
			// The values are copied first, because terminate can unregister the thread and remove
			// entries from this map while the loop runs.
			Object obj[] = threads.values().toArray();
			for (int i = 0; i < obj.length; i++)
			{
				BaseWDThread thread = (BaseWDThread) obj[i];
				if (thread != null)
				{
					// 3000 is passed as duree to WDContexte.stopThread; threads it does not stop
					// stay registered.
					thread.terminate(3000);
				}
			}
		}
	}

	/**
	 * Gets the currentThread name even it's a @see BaseWDThread or not
	 * @return
	 *         le nom du thread en cours si c'est un @see BaseWDThread,<br>
	 *         une chaîne vide sinon.
	 */
	public static final String currentThreadName() {
		final Thread currentThread = Thread.currentThread();
		// Threads that are not WLanguage threads, including the main thread, give an empty string.
		return (currentThread instanceof BaseWDThread) ? currentThread.getName() : "";
	}

	/**
	 * @return true si un des threads a demandé le service local, sinon false.
	 */
	public synchronized static boolean hasPendingService() {
		if (threads == null) {
			return false;
		}
		// BaseWDThread.run clears its own flag before calling this, so the thread that is exiting
		// does not keep the service alive.
		for (final BaseWDThread thread : (Collection<BaseWDThread>) threads.values()) {
			if (thread.isServiceRequested()) {
				return true;
			}
		}
		return false;
	}

	private static boolean isValidName(final String nom) {
		// Rejects a name equal to excludedName or starting with namePrefix; either check is
		// skipped when that string is empty.
		return (excludedName.isEmpty() || !nom.equals(excludedName)) && (namePrefix.isEmpty() || !nom.startsWith(namePrefix));
	}

	// Déchiffrement des chaînes de la classe
	private static String decode(char[] chars) {
		int length = chars.length;
		for (int index = 0; length > index; index++) {
			char ch = chars[index];
			int key;
			switch (index % 5) {
				case 0:
					key = 28;
					break;
				case 1:
					key = 116;
					break;
				case 2:
					key = 91;
					break;
				case 3:
					key = 11;
					break;
				default:
					key = 9;
					break;
			}
			chars[index] = (char) (key ^ ch);
		}
		return new String(chars).intern();
	}

	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 9;
		}
		return chars;
	}
}
