/*
 * Window shown by an activity. afficher binds it, rebuilds its controls from the opening
 * parameters, and sets the activity's content and title. fermer unbinds it, ends the threads it
 * registered and finishes the activity. Threads add and remove themselves through the
 * ThreadListener methods, and that list is guarded by its own lock.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.Activity;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.thread.IWDThread;
import fr.pcsoft.wdjava.thread.ThreadListener;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fenêtre : affichée par son activité, contrôleur des threads qu'elle lance.
 */
public abstract class WDFenetre extends WDFenetreInterne implements ThreadListener
{
	/**
	 * Null while the window is closed; isOuverte tests it. It is volatile so a change made on one
	 * thread is seen on others.
	 */
	private volatile Activity activite;
	private WDObjet[] parametresOuverture;
	private String titre = "";
	/**
	 * Keys are lower-cased names.
	 */
	private final HashMap<String, WDObjet> variablesGlobales = new HashMap<String, WDObjet>();
	private final HashMap<Integer, WDSlidingMenu> menus = new HashMap<Integer, WDSlidingMenu>();
	private final List<IWDThread> threads = new ArrayList<IWDThread>();

	public abstract String getNomGabarit();

	/** La barre de titre (barre d'action) affiche le titre de la fenêtre. */
	public abstract boolean isAvecBarreDeTitre();

	/** Code d'initialisation de la fenêtre : son titre est donné à l'activité. */
	public void init()
	{
		activite.setTitle(titre);
	}

	/** Construit la fenêtre dans son activité avec les paramètres d'ouverture. */
	public void afficher(Activity activite)
	{
		this.activite = activite;
		// Menus and globals from an earlier display are dropped before construire adds them again.
		menus.clear();
		variablesGlobales.clear();
		// Builds the view on the front activity, which WDActivite registers before calling this.
		construire(parametresOuverture);
		if (!isAvecBarreDeTitre() && activite.getActionBar() != null) {
			activite.getActionBar().hide();
		}
		activite.setContentView(vue);
		init();
	}

	/** Les paramètres d'ouverture sont passés par valeur. */
	public void setParametresOuverture(WDObjet[] parametres)
	{
		// clone copies only the array; the objects in it are shared.
		parametresOuverture = parametres == null ? null : parametres.clone();
		fr.pcsoft.wdjava.core.application.WDParametre.traiterParametreTraitementNonBloquant(parametresOuverture);
	}

	public boolean isOuverte()
	{
		return activite != null;
	}

	public Activity getActivite()
	{
		return activite;
	}

	/** Ferme la fenêtre et arrête ses threads. */
	public void fermer()
	{
		Activity a = activite;
		// A window that is already closed returns at once, so a second call does nothing.
		if (a == null) {
			return;
		}
		// Cleared before the threads end, so isOuverte is already false while they stop.
		activite = null;
		IWDThread[] liste;
		synchronized (threads) {
			// The copy is taken under the lock and the loop runs without it, so a thread may call
			// supprimerThread meanwhile.
			liste = threads.toArray(new IWDThread[0]);
		}
		for (IWDThread t : liste) {
			t.terminate(0);
		}
		ActivityHelper.activiteFermee(a);
		a.finish();
	}

	protected void ajouterVariableGlobale(String nom, WDObjet variable)
	{
		// Names ignore case: Total and TOTAL end up in one entry, and the later one wins.
		variablesGlobales.put(nom.toLowerCase(), variable);
	}

	protected void erreurPassageParametreFenetre(int nbRecus, int nbAttendus)
	{
		WDErreurManager.raiseError("La fenêtre " + nom + " attend " + nbAttendus + " paramètre(s), " + nbRecus + " reçu(s)");
	}

	protected void initExecProcLocale(String nomProcedure)
	{
		WDAppelContexte.getContexte().debutAppel(nom + "." + nomProcedure);
	}

	protected void finExecProcLocale()
	{
		WDAppelContexte.getContexte().finAppel();
	}

	protected void ajouterSlidingMenu(WDSlidingMenu menu, int indice)
	{
		menus.put(indice, menu);
		// The menu is also added as a control named #menu plus its index, for example #menu2, so
		// its view joins the window layout.
		ajouter("#menu" + indice, menu);
	}

	public WDSlidingMenu getSlidingMenu(int indice)
	{
		return menus.get(indice);
	}

	public void setTitre(String titre)
	{
		this.titre = titre;
	}

	public String getTitre()
	{
		return titre;
	}

	public void setCouleur(int couleur)
	{
		proprietes.put("couleur", couleur);
	}

	public void setPersistant(boolean persistant)
	{
		proprietes.put("persistant", persistant);
	}

	public void setGFI(boolean gfi)
	{
		proprietes.put("gfi", gfi);
	}

	public void setAnimationFenetre(int animation)
	{
		proprietes.put("animation", animation);
	}

	public void setImageFond(String image, int mode, int x, int y)
	{
		int id = fr.pcsoft.wdjava.core.application.WDProjet.getInstance().getIdRessource(image);
		if (id != 0) {
			// An id of 0, meaning a missing resource, leaves the background unchanged.
			vue.setBackgroundResource(id);
		}
	}

	public WDFenetre getWDFenetreThis()
	{
		return this;
	}

	@Override
	public boolean isFenetre()
	{
		return true;
	}

	@Override
	public void enregistrerThread(IWDThread t)
	{
		synchronized (threads) {
			threads.add(t);
		}
	}

	@Override
	public void supprimerThread(IWDThread t)
	{
		synchronized (threads) {
			threads.remove(t);
		}
	}
}
