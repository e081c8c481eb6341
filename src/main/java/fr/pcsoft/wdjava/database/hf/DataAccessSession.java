package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.thread.IWDThread;

import java.util.HashMap;

/**
 * Session d'accès aux données d'un thread : buffer et position de chaque fichier.
 */
public class DataAccessSession
{
	/**
	 * Volatile because oublier replaces the ThreadLocal for every thread at once.
	 */
	private static volatile ThreadLocal<DataAccessSession> sessions = new ThreadLocal<DataAccessSession>();
	private final HashMap<String, HashMap<String, WDChaineU>> buffers = new HashMap<String, HashMap<String, WDChaineU>>();
	private final HashMap<String, Long> positions = new HashMap<String, Long>();

	/**
	 * @return la session du thread courant, créée au besoin.
	 */
	public static DataAccessSession getCurrent()
	{
		Thread t = Thread.currentThread();
		if (t instanceof IWDThread) {
			IWDThread thread = (IWDThread) t;
			if (thread.getDataSession() == null) {
				// A WLanguage thread keeps its session on the thread object, out of reach of
				// oublier.
				thread.setDataSession(new DataAccessSession());
			}
			return thread.getDataSession();
		}
		DataAccessSession session = sessions.get();
		if (session == null) {
			session = new DataAccessSession();
			sessions.set(session);
		}
		return session;
	}

	/**
	 * Oublie les sessions des threads non WLanguage.
	 */
	static void oublier()
	{
		// Drops the sessions of every non-WLanguage thread at once. Sessions held by WLanguage
		// threads stay.
		sessions = new ThreadLocal<DataAccessSession>();
	}

	/**
	 * @return le buffer du fichier : une valeur par rubrique.
	 */
	public HashMap<String, WDChaineU> getBuffer(String fichier, String[] rubriques)
	{
		HashMap<String, WDChaineU> buffer = buffers.get(fichier);
		if (buffer == null) {
			buffer = new HashMap<String, WDChaineU>();
			// rubriques only count on first use; later calls return the existing buffer unchanged.
			for (String rubrique : rubriques) {
				buffer.put(rubrique, new WDChaineU());
			}
			buffers.put(fichier, buffer);
		}
		return buffer;
	}

	/**
	 * @return le rowid de l'enregistrement en cours, null si aucun.
	 */
	public Long getPosition(String fichier)
	{
		return positions.get(fichier);
	}

	public void setPosition(String fichier, Long rowid)
	{
		// Null means no current record.
		positions.put(fichier, rowid);
	}
}
