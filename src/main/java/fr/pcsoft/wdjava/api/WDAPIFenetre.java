/*
 * WLanguage window functions. Each public call resolves its target, given as a window object or a
 * name, through getFenetre. It then either opens the window through ouvrir, which starts the
 * Android activity class nested in the window's class, or closes it with fermer. The front window
 * is found by matching the current activity against every registered window, and the sliding-menu
 * functions act only on that front window.
 */
package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;

/**
 * Fonctions WLanguage de gestion des fenêtres.
 */
public final class WDAPIFenetre
{
	/** La fenêtre désignée par elle-même ou par son nom. */
	private static WDFenetre getFenetre(WDObjet fenetre)
	{
		WDObjet valeur = fenetre.getValeur();
		// A name is looked up in the project registry, whose keys are normalized and lowercased,
		// so "FEN_Main" and "fen_main" find the same window.
		WDFenetre f = valeur instanceof WDFenetre ? (WDFenetre) valeur : WDProjet.getInstance().getFenetre(valeur.getString());
		if (f == null) {
			WDErreurManager.raiseError("Fenêtre " + valeur.getString() + " inconnue");
		}
		return f;
	}

	/** La fenêtre de devant, null si aucune. */
	public static WDFenetre getFenetreEnCours()
	{
		Activity activite = ActivityHelper.getCurrentActivity();
		for (WDFenetre f : WDProjet.getInstance().getFenetres()) {
			// Without the null test, a window whose getActivite returns null would be taken for
			// the front one whenever no activity is current.
			if (f.getActivite() == activite && activite != null) {
				return f;
			}
		}
		return null;
	}

	/** Ouvre la fenêtre dans son activité, ou la remet devant si elle est déjà ouverte. */
	private static void ouvrir(WDFenetre fenetre, WDObjet[] parametres)
	{
		Activity courante = ActivityHelper.getCurrentActivity();
		// With no activity in front, the application context starts the activity instead.
		Context contexte = courante != null ? courante : WDAppManager.getContext();
		Intent intent;
		try {
			// The activity class is the window's runtime class name plus "$WDActiviteFenetre"; a
			// missing class ends as an IllegalStateException.
			intent = new Intent(contexte, Class.forName(fenetre.getClass().getName() + "$WDActiviteFenetre"));
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		if (courante == null) {
			// Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
			// that is not an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		if (fenetre.isOuverte()) {
			// An open window is brought forward rather than recreated, so parameters passed when
			// reopening it are not stored.
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			ActivityHelper.activiteDevant(fenetre.getActivite());
		} else {
			fenetre.setParametresOuverture(parametres);
		}
		contexte.startActivity(intent);
	}

	public static void ouvreFille(WDObjet fenetre)
	{
		ouvrir(getFenetre(fenetre), null);
	}

	public static void ouvreFille(WDObjet fenetre, WDObjet[] parametres)
	{
		ouvrir(getFenetre(fenetre), parametres);
	}

	public static void ouvreSoeur(WDObjet fenetre)
	{
		ouvrir(getFenetre(fenetre), null);
	}

	public static void ouvreSoeur(WDObjet fenetre, WDObjet[] parametres)
	{
		ouvrir(getFenetre(fenetre), parametres);
	}

	/** Ouvre la fenêtre et ferme toutes les autres. */
	public static void utilise(WDObjet fenetre)
	{
		WDFenetre f = getFenetre(fenetre);
		// Every other registered window is closed before the target is opened.
		for (WDFenetre autre : WDProjet.getInstance().getFenetres()) {
			if (autre != f) {
				autre.fermer();
			}
		}
		ouvrir(f, null);
	}

	/** Ferme la fenêtre de devant. */
	public static void ferme()
	{
		WDFenetre f = getFenetreEnCours();
		if (f != null) {
			f.fermer();
		}
	}

	public static void ferme(WDObjet fenetre)
	{
		getFenetre(fenetre).fermer();
	}

	public static WDObjet fenEnCours()
	{
		WDFenetre f = getFenetreEnCours();
		return new WDChaineU(f != null ? f.getNom() : "");
	}

	/** 0 tant que la fenêtre est ouverte, -1 sinon. */
	public static WDObjet fenEtat(WDObjet fenetre)
	{
		return new WDEntier(getFenetre(fenetre).isOuverte() ? 0 : -1);
	}

	private static WDSlidingMenu getSlidingMenu(int indice)
	{
		WDFenetre f = getFenetreEnCours();
		WDSlidingMenu menu = f != null ? f.getSlidingMenu(indice) : null;
		if (menu == null) {
			WDErreurManager.raiseError("Pas de fenêtre coulissante " + indice + " dans la fenêtre en cours");
		}
		return menu;
	}

	public static WDObjet fenCoulissanteVisible(int indice)
	{
		return new WDBooleen(getSlidingMenu(indice).isOuvert());
	}

	public static void fenCoulissanteVisible(int indice, boolean visible)
	{
		getSlidingMenu(indice).setOuvert(visible);
	}
}
