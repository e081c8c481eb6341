/*
 * Resolves a WLanguage procedure name to a Java method by reflection and invokes it. find turns
 * the name into a method name and a class, and chercher scans that class for a method with the
 * right parameter count. callFunction combines both, unwrapping exceptions thrown by the
 * procedure. A found window procedure keeps its window as invocation target until release clears
 * it.
 */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.util.StringHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Procédure WLanguage désignée par son nom ("COL_Collection.Procedure", "FEN_Fenetre.Procedure"
 * ou "Procedure" pour une procédure globale de l'une des collections du projet).
 */
public final class CallbackFunction
{
	private Method methode;
	private WDObjet contexte;

	private CallbackFunction(Method methode, WDObjet contexte)
	{
		this.methode = methode;
		this.contexte = contexte;
	}

	/** La procédure de ce nom à nbParam paramètres, ou null. */
	public static CallbackFunction find(String nom, int nbParam)
	{
		WDProjet projet = WDProjet.getInstance();
		String paquet = projet.getPackageRacine() + ".wdgen.";
		String nomSimple = StringHelper.normalize(nom);
		int point = nomSimple.lastIndexOf('.');
		String procedure = nomSimple.substring(point + 1);
		// For example "FEN_Main.MaProc" gives procedure "MaProc", method "fWD_maProc" and element
		// "FEN_Main".
		String nomMethode = "fWD_" + Character.toLowerCase(procedure.charAt(0)) + procedure.substring(1);
		if (point < 0) {
			// Without a dot, collections are tried in declared order and the first match wins.
			for (String collection : projet.getNomsCollectionProcedure()) {
				CallbackFunction f = chercher(paquet + collection, null, nomMethode, nbParam);
				if (f != null) {
					return f;
				}
			}
			return null;
		}
		String element = nomSimple.substring(0, point);
		WDObjet fenetre = projet.getFenetre(element);
		// A registered window is searched with the window itself as target; any other element is
		// taken as a procedure collection class named paquet + "GWDCP" + element.
		return fenetre != null ? chercher(fenetre.getClass().getName(), fenetre, nomMethode, nbParam) : chercher(paquet + "GWDCP" + element, null, nomMethode, nbParam);
	}

	private static CallbackFunction chercher(String nomClasse, WDObjet contexte, String nomMethode, int nbParam)
	{
		try {
			for (Method m : Class.forName(nomClasse).getDeclaredMethods()) {
				// Without a target object only static methods qualify, since an instance method
				// cannot be invoked on null.
				if (m.getName().equals(nomMethode) && m.getParameterTypes().length == nbParam && (contexte != null || Modifier.isStatic(m.getModifiers()))) {
					m.setAccessible(true);
					return new CallbackFunction(m, contexte);
				}
			}
		} catch (ClassNotFoundException e) {
			// pas de collection ni de fenêtre de ce nom
		}
		return null;
	}

	/** Appelle la procédure sur le thread en cours. */
	public static WDObjet callFunction(String nom, WDObjet... params)
	{
		CallbackFunction f = find(nom, params.length);
		if (f == null) {
			WDErreurManager.raiseError("Procédure " + nom + " inconnue");
		}
		try {
			Object resultat = f.execute(params, 0);
			// A method returning void or a non-WDObjet yields a WDVoid named after the procedure.
			return resultat instanceof WDObjet ? (WDObjet) resultat : new fr.pcsoft.wdjava.core.types.WDVoid(nom);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getTargetException();
			// The procedure's own exception is rethrown unwrapped, a checked one wrapped in
			// RuntimeException.
			throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
		}
	}

	public Object execute(WDObjet[] params, int mode) throws InvocationTargetException
	{
		try {
			return methode.invoke(contexte, (Object[]) (params == null ? new WDObjet[0] : params));
		} catch (IllegalAccessException e) {
			throw new InvocationTargetException(e);
		}
	}

	/** La fenêtre dont la procédure est membre, null pour une procédure globale. */
	public WDObjet getContextObject()
	{
		return contexte;
	}

	public void release()
	{
		contexte = null;
	}
}
