/*
 * Holds the running project as a singleton: each constructor call replaces the instance returned
 * by getInstance. Windows, internal windows, global variables and image resources are registered
 * by name into maps keyed through cle, so those lookups ignore case. initialiserProjet runs
 * declarerRessources then initProjet, and fermerProjet notifies the listeners then waits on the
 * local service.
 */
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.service.LocalService;
import fr.pcsoft.wdjava.core.util.StringHelper;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Projet WLanguage : fenêtres, ressources, variables globales, écouteurs.
 */
public abstract class WDProjet
{
	private static WDProjet instance;

	/**
	 * LinkedHashMap keeps windows in declaration order, which getFenetres and every loop over
	 * windows follow.
	 */
	private final LinkedHashMap<String, WDFenetre> fenetres = new LinkedHashMap<String, WDFenetre>();
	private final HashMap<String, String> fenetresInternes = new HashMap<String, String>();
	private final HashMap<String, WDObjet> variablesGlobales = new HashMap<String, WDObjet>();
	private final HashMap<String, Integer> fichiersAssocies = new HashMap<String, Integer>();
	private final List<ProjectListener> ecouteurs = new ArrayList<ProjectListener>();
	private String[] nomsCollectionProcedure = new String[0];
	private String nomAnalyse;
	private boolean creationAutomatiqueFichiers;
	private boolean modeGestionFichier;
	private int[] langues;
	private int nbThreadsSecondaires = 0;

	protected WDProjet()
	{
		instance = this;
	}

	public static WDProjet getInstance()
	{
		return instance;
	}

	public abstract void initProjet();

	protected abstract void declarerRessources();

	public abstract String getPackageRacine();

	public abstract String getIdentifiantAdMob();

	public void initialiserProjet(String nom, String description, String options)
	{
		// Clearing first means a second initialisation keeps only the resources redeclared by
		// declarerRessources.
		fichiersAssocies.clear();
		declarerRessources();
		initProjet();
	}

	public void lancerProjet(String nomFenetre)
	{
		WDAPIFenetre.ouvreFille(getFenetre(nomFenetre));
	}

	private static String cle(String nom)
	{
		return StringHelper.normalize(nom).toLowerCase();
	}

	protected void ajouterFenetre(String nom, WDFenetre fenetre)
	{
		// Registering a second window under the same key replaces the first one.
		fenetres.put(cle(nom), fenetre);
		fenetre.setNom(nom);
	}

	public WDFenetre getFenetre(String nom)
	{
		return fenetres.get(cle(nom));
	}

	public List<WDFenetre> getFenetres()
	{
		// A copy is returned, so later registrations do not affect a caller's iteration.
		return new ArrayList<WDFenetre>(fenetres.values());
	}

	protected void ajouterFenetreInterne(String nom)
	{
		// The class name uses nom as given, not the key: "Detail" gives package +
		// ".wdgen.GWDFIDetail".
		fenetresInternes.put(cle(nom), getPackageRacine() + ".wdgen.GWDFI" + nom);
	}

	/** Nom de la classe de la fenêtre interne, null si elle n'est pas déclarée. */
	public String getClasseFenetreInterne(String nom)
	{
		return fenetresInternes.get(cle(nom));
	}

	protected void ajouterVariableGlobale(String nom, WDObjet variable)
	{
		variablesGlobales.put(cle(nom), variable);
	}

	/** Associe le nom de fichier d'une image (sans chemin ni suffixe "?...") à sa ressource. */
	protected void ajouterFichierAssocie(String chemin, int idRessource, String options)
	{
		fichiersAssocies.put(nomFichier(chemin), idRessource);
	}

	/** Ressource de l'image désignée par un chemin, 0 si aucune. */
	public int getIdRessource(String chemin)
	{
		Integer id = fichiersAssocies.get(nomFichier(chemin));
		// A miss returns 0 instead of unboxing null.
		return id != null ? id : 0;
	}

	private static String nomFichier(String chemin)
	{
		int suffixe = chemin.indexOf('?');
		String nom = suffixe >= 0 ? chemin.substring(0, suffixe) : chemin;
		// Strips the "?..." suffix, then everything up to the last slash or backslash, then
		// lowercases: "C:\img\Logo.PNG?x=1" gives "logo.png".
		return nom.substring(Math.max(nom.lastIndexOf('\\'), nom.lastIndexOf('/')) + 1).toLowerCase();
	}

	public void setLangueProjet(int[] langues, int[] alphabets, int langueDefaut)
	{
		this.langues = langues;
	}

	public void setNomAnalyseProjet(String nom)
	{
		nomAnalyse = nom;
	}

	public String getNomAnalyse()
	{
		return nomAnalyse;
	}

	public void setModeGestionFichier(boolean mode)
	{
		modeGestionFichier = mode;
	}

	public void setCreationAutomatiqueFichierDonnees(boolean creation)
	{
		creationAutomatiqueFichiers = creation;
	}

	public boolean isCreationAutomatiqueFichierDonnees()
	{
		return creationAutomatiqueFichiers;
	}

	public void setNomCollectionProcedure(String[] noms)
	{
		nomsCollectionProcedure = noms;
	}

	public String[] getNomsCollectionProcedure()
	{
		return nomsCollectionProcedure;
	}

	public synchronized void ajouterEcouteurProjet(ProjectListener ecouteur)
	{
		ecouteurs.add(ecouteur);
	}

	public synchronized void notifCreationThreadWLSecondaire()
	{
		nbThreadsSecondaires++;
	}

	public LocalService getServiceLocal(boolean creer)
	{
		return LocalService.getInstance(creer);
	}

	/** Ferme le projet quand plus aucune fenêtre n'est ouverte. */
	public void checkFinApplication(Object activite)
	{
		// Returns on the first open window; only when none is open is the project closed.
		for (WDFenetre fenetre : getFenetres()) {
			if (fenetre.isOuverte()) {
				return;
			}
		}
		fermerProjet();
	}

	/** Prévient les écouteurs de la fermeture du projet, puis attend la fin des threads du service local. */
	public void fermerProjet()
	{
		// The service is fetched with creer false; a null result skips the wait below.
		LocalService service = getServiceLocal(false);
		ProjectListener[] liste;
		synchronized (this) {
			// The listeners are copied under the lock and notified outside it, so a listener that
			// adds another listener or blocks does not hold the project lock.
			liste = ecouteurs.toArray(new ProjectListener[0]);
		}
		for (ProjectListener ecouteur : liste) {
			ecouteur.onFermetureProjet();
		}
		if (service != null) {
			service.terminer(3000);
		}
		// The secondary-thread counter restarts at zero once the project is closed.
		nbThreadsSecondaires = 0;
	}
}
