package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.ContextHolder;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.service.LocalService;
import fr.pcsoft.wdjava.database.hf.DataAccessSession;
import fr.pcsoft.wdjava.notification.NotificationCallback;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;

/**
 * Implémentation de base d'un thread WLanguage.
 */
public abstract class BaseWDThread extends Thread implements IWDThread
{
	private static final String[] encodedStrings = {decode(toChars("")),
			decode(toChars("")),
			decode(toChars(""))};

	private ContextHolder	context				= null;	// Classe conteneur unique des informations de contexte
	private ThreadListener				listener			= null;	// Eventuel controleur du thread
	private BaseWDThread parentThread		= null;	// Thread englobant ayant créé l'instance
	private boolean				fini				= false;	// Indique si le travail du thread est terminé
	private final Object		monitor				= new Object();
	private DataAccessSession dataSession		= null;
	private LinkedList			compteurs			= null;				// Liste des compteurs attachés au thread
	private boolean				serviceAttente		= false;							// Indique si le thread a demandé le service local
	private ThreadOwner proprietaire = null;
	protected int				repetitions			= 1;
	protected long				delais				= 0;

	public BaseWDThread(final String nomThread) {
		setName(nomThread);
		Thread threadEnCours = Thread.currentThread();
		if (threadEnCours instanceof BaseWDThread)
			parentThread = (BaseWDThread) threadEnCours;
		repetitions = Math.abs(repetitions);
		delais = Math.abs(delais);
	}

	/**
	 * @return le thread parent.
	 */
	@Override
	public final IWDThread getParentThread() {
		return parentThread;
	}

	/**
	 * Permet de supprimer un compteur de la liste des compteurs attachés à un thread.
	 *
	 * @param cpt
	 *            Compteur à supprimer.
	 */
	public final void removeCounter(ThreadCounter cpt) {
		if (compteurs != null) {
			compteurs.remove(cpt);
		}
	}

	/**
	 * Renseigne le contrôleur du thread.
	 *
	 * @param controleurThread
	 *            Controleur du thread
	 */
	public final void setListener(ThreadListener controleurThread)
	{
		listener = controleurThread;
	}

	/**
	 * Attache une session d'accès aux données à un thread.
	 *
	 * @param session
	 *            session d'accès aux données
	 */
	@Override
	public final void setDataSession(DataAccessSession session)
	{
		dataSession = session;
	}

	/**
	 * Demande le service local du projet.
	 *
	 * @param traitement
	 *            Réceptacle du traitement transmis au service.
	 * @throws WDException
	 *             si le thread a un contrôleur ou si aucun service local n'existe.
	 */
	public final void requestService(NotificationCallback traitement) throws WDException {
		if (listener != null) {
			throw new WDException(Messages.get(encodedStrings[0]),
					Messages.get(encodedStrings[1]));
		}
		LocalService service = WDProjet.getInstance().getServiceLocal(false);
		if (service == null) {
			throw new WDException(
					Messages.get(encodedStrings[0]),
					Messages.get(encodedStrings[2]));
		}
		serviceAttente = true;
		service.addNotification(traitement);
	}

	/**
	 * Arrête le thread via son contexte.
	 *
	 * @param duree
	 * @return true si le thread a été retiré de la liste des threads, sinon false.
	 */
	@Override
	public final boolean terminate(int duree)
	{
		boolean retour = false;
		WDContexte contexte = getContext().get(WDContexte.class);
		if (contexte.stopThread(duree, this)) {
			ThreadRegistry.unregisterThread(this);
			retour = true;
		}
		return retour;
	}

	/**
	 * @return la session d'accès aux données liée au thread.
	 */
	@Override
	public final <T extends DataAccessSession> T getDataSession() {
		return (T) dataSession;
	}

	/**
	 * @return le controleur du thread.
	 */
	public final ThreadListener getListener() {
		return listener;
	}

	/**
	 * Fixe la priorité du thread à la valeur normale.
	 */
	public final void setNormalPriority() {
		setPriority(Thread.NORM_PRIORITY);
	}

	@Override
	public final ContextHolder getContext()
	{
		if(context == null) {
			context = new ContextHolder();
		}
		return context;
	}

	@Override
	public final synchronized void launch() {
		start();
	}

	@Override
	public boolean equals(final Object obj) {
		return (obj instanceof BaseWDThread) && ((BaseWDThread)obj).getName().equals(getName());
	}

	public final String getThreadName() {
		return getName();
	}

	@Override
	public int hashCode() {
		return getName().hashCode();
	}

	/**
	 * Exécute le travail du thread.
	 */
	protected abstract void doWork() throws InvocationTargetException;

	/**
	 * Libère les références du thread.
	 */
	public synchronized void reset() {
		listener = null;
		parentThread = null;
		if (context != null)
		{
			context.release();
			context = null;
		}
		dataSession = null;
		if (compteurs != null)
		{
			compteurs.clear();
			compteurs = null;
		}
		proprietaire = null;
	}

	public final synchronized int getFinishedFlag() {
		return fini ? 1 : 0;
	}

	public final boolean isServiceRequested() {
		return serviceAttente;
	}

	@Override
	public void run() {
		try {
			doWork();
		} catch (InvocationTargetException e) {
			Throwable erreurAffichable = e.getTargetException();
			if (!(erreurAffichable instanceof ThreadDeath))
				WDErreurManager.handleException(erreurAffichable);
		} finally {
			synchronized (this) {
				fini = true;
			}
			try {
				// Libération des Wait dépendant du thread
				if (compteurs != null) {
					while (compteurs.size() > 0) {
						((ThreadCounter) compteurs.removeLast()).release();
					}
				}

				// Arrêt du service local si plus aucun thread ne l'a demandé
				if (serviceAttente) {
					serviceAttente = false;
					if (!ThreadRegistry.hasPendingService()) {
						LocalService serviceLocal = WDProjet.getInstance().getServiceLocal(false);
						if (serviceLocal != null) {
							serviceLocal.stop();
						}
						WDProjet.getInstance().checkFinApplication(null);
					}
				}
			} finally {
				ThreadRegistry.unregisterThread(this);
				parentThread = null;
				reset();
			}
		}
	}

	// Déchiffrement des chaînes de la classe
	private static String decode(char[] chars) {
		int length = chars.length;
		for (int index = 0; length > index; index++) {
			char ch = chars[index];
			int key;
			switch (index % 5) {
				case 0:
					key = 8;
					break;
				case 1:
					key = 71;
					break;
				case 2:
					key = 31;
					break;
				case 3:
					key = 93;
					break;
				default:
					key = 64;
					break;
			}
			chars[index] = (char) (key ^ ch);
		}
		return new String(chars).intern();
	}

	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x40;
		}
		return chars;
	}
}
