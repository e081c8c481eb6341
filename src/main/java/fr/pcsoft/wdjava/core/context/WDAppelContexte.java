/*
 * Tracks a stack of running procedure names for each thread. Threads implementing IWDThread keep
 * it in their own ContextHolder; other threads keep it in a ThreadLocal. debutAppel and finAppel
 * must be paired around each call. The top entry decides event checks, while a flag on any entry
 * turns on automatic non-fatal error handling.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.thread.IWDThread;
import fr.pcsoft.wdjava.ui.UiControl;

import java.util.ArrayDeque;

/**
 * Pile des procédures en cours d'un thread.
 */
public final class WDAppelContexte
{
	private static final ThreadLocal<WDAppelContexte> contextes = new ThreadLocal<WDAppelContexte>();

	private static final class Appel
	{
		final String nom;
		boolean gestionAutoErreurNonFatale;

		Appel(String nom)
		{
			this.nom = nom;
		}
	}

	private final ArrayDeque<Appel> pile = new ArrayDeque<Appel>();

	public static WDAppelContexte getContexte()
	{
		Thread t = Thread.currentThread();
		if (t instanceof IWDThread) {
			return ((IWDThread) t).getContext().get(WDAppelContexte.class);
		}
		WDAppelContexte contexte = contextes.get();
		if (contexte == null) {
			contexte = new WDAppelContexte();
			contextes.set(contexte);
		}
		return contexte;
	}

	public void debutAppel(String nom)
	{
		pile.push(new Appel(nom));
	}

	public void finAppel()
	{
		// Uses poll rather than pop, so an unmatched finAppel on an empty stack does nothing.
		pile.poll();
	}

	/** Les erreurs non fatales de la procédure en cours lèvent WDErreurNonFatale. */
	public void activerGestionAutoErreurNonFatale(int options, Object traitement)
	{
		if (!pile.isEmpty()) {
			// The flag goes on the current call only; with an empty stack the request is dropped.
			pile.peek().gestionAutoErreurNonFatale = true;
		}
	}

	public boolean isGestionAutoErreurNonFatale()
	{
		// Walks the whole stack, so a flag set by a caller still applies to the procedures it
		// calls.
		for (Appel appel : pile) {
			if (appel.gestionAutoErreurNonFatale) {
				return true;
			}
		}
		return false;
	}

	public boolean isEventRunning(int evenement, UiControl champ)
	{
		// True only when the top call is named after the control and the event, e.g. "BTN#3" for a
		// control named BTN and event 3.
		return !pile.isEmpty() && champ != null && pile.peek().nom.equals(champ.getNom() + "#" + evenement);
	}
}
